/*
 * Decodes the reply to posting a notice: a status, a list of errors and one data object, all
 * through getters and setters keyed by the serialized names.
 */
package com.belvitix.monitoring.Models.NoticePostModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belvitix.monitoring.Models.SchedulersModel.SchedulersError;
import com.belvitix.monitoring.Models.SchedulersPostModel.SchedulerPostData;

import java.util.ArrayList;

public class NoticePostRootModel {

    /**
     * Data and errors reuse the scheduler packages' SchedulerPostData and SchedulersError types,
     * so this reply must match their JSON shape to decode.
     */
    @SerializedName("data")
    @Expose
    private SchedulerPostData data;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("errors")
    @Expose
    private ArrayList<SchedulersError> errors = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<SchedulersError> getErrors() {
        return errors;
    }

    public void setErrors(ArrayList<SchedulersError> errors) {
        this.errors = errors;
    }

    public SchedulerPostData getData() {
        return data;
    }

    public void setData(SchedulerPostData data) {
        this.data = data;
    }

}
