/*
 * Reports a scheduler post: SchedulerPostData on success, a message on failure, a SchedulersError
 * list on error, and badSid and badAnswer as signals with no parameters.
 */
package com.belvitix.monitoring.Api.CallBacks;

import com.belvitix.monitoring.Models.SchedulersModel.SchedulersError;
import com.belvitix.monitoring.Models.SchedulersPostModel.SchedulerPostData;

import java.util.ArrayList;

public interface SchedulersPostCallback {

    void success(SchedulerPostData data);

    void failure(String errorMsg);

    void error(ArrayList<SchedulersError> errors);

    void badSid();

    void badAnswer();
}
