/*
 * Parsed response with a status, an errors list that reuses SchedulersError from the scheduler
 * list model, and a single SchedulerPostData object. Gson fills each field from its key, and
 * absent keys leave the field null.
 */
package com.belvitix.monitoring.Models.SchedulersPostModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belvitix.monitoring.Models.SchedulersModel.SchedulersError;

import java.util.ArrayList;

public class SchedulerPostRootModel {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("errors")
    @Expose
    private ArrayList<SchedulersError> errors = null;
    /**
     * Unlike SchedulerRootModel, data here is typed as one SchedulerPostData rather than as a
     * list.
     */
    @SerializedName("data")
    @Expose
    private SchedulerPostData data;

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
