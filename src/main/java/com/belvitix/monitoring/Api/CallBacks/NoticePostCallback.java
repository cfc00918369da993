/*
 * Posting a notice reuses the scheduler models: success passes SchedulerPostData, bad passes a
 * SchedulersError list, and failure passes a message string.
 */
package com.belvitix.monitoring.Api.CallBacks;

import com.belvitix.monitoring.Models.SchedulersModel.SchedulersError;
import com.belvitix.monitoring.Models.SchedulersPostModel.SchedulerPostData;

import java.util.ArrayList;

public interface NoticePostCallback {

    void success(SchedulerPostData errorData);

    void bad(ArrayList<SchedulersError> errors);

    void failure(String errorMsg);
}
