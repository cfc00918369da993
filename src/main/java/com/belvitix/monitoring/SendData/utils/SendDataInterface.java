/*
 * Callback for the case where a list of notices is present but no notice alert applies.
 */
package com.belvitix.monitoring.SendData.utils;

import android.content.Context;

import com.belvitix.monitoring.Models.NoticeModel.NoticeData;

import java.util.ArrayList;

public interface SendDataInterface {
    void noNoticesAlert(ArrayList<NoticeData> noticeDataArrayList, Context context);
}
