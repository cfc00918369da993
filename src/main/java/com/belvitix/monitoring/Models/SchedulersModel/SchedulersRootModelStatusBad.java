package com.belvitix.monitoring.Models.SchedulersModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply envelope for the schedule list read only for its errors. Any data member is dropped.
 */
public class SchedulersRootModelStatusBad {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("errors")
    @Expose
    private ArrayList<SchedulersError> errors;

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

}
