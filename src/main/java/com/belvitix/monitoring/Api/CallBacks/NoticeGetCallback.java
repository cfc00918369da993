/*
 * Reports a notice fetch: a list of NoticeData on success, or a failure message string.
 */
package com.belvitix.monitoring.Api.CallBacks;

import com.belvitix.monitoring.Models.NoticeModel.NoticeData;

import java.util.ArrayList;

public interface NoticeGetCallback {

    void getSuccess(ArrayList<NoticeData> noticeData);
    void getFailure(String errorMsg);
}
