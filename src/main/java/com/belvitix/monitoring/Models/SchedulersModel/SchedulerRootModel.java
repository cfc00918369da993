/*
 * Parsed scheduler list response with a status, a list of errors and a list of SchedulerData
 * entries, each mapped by Gson from its JSON key. Either list stays null when its key is missing,
 * so code that iterates getData or getErrors needs a null check first.
 */
package com.belvitix.monitoring.Models.SchedulersModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SchedulerRootModel {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("errors")
    @Expose
    private ArrayList<SchedulersError> errors = null;
    @SerializedName("data")
    @Expose
    private ArrayList<SchedulerData> data = null;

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

    public ArrayList<SchedulerData> getData() {
        return data;
    }

    public void setData(ArrayList<SchedulerData> data) {
        this.data = data;
    }
}
