/*
 * Reports a scheduler fetch: a SchedulerData list on success, or one of three failures: bare, with
 * a message, or bad SID.
 */
package com.belvitix.monitoring.Api.CallBacks;

import com.belvitix.monitoring.Models.SchedulersModel.SchedulerData;

import java.util.ArrayList;

public interface SchedullersCallback {

    void successCallback(ArrayList<SchedulerData> schedullers);
    void failure();
    void failureCallback(String error);
    void badSidCallback();
}
