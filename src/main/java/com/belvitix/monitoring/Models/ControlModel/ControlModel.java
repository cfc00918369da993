/*
 * Gson mapping of the control response envelope, with a status, a list of ErrorControl entries and
 * one ControlData object under the keys status, errors and data. Keys absent from the JSON leave
 * their fields null.
 */
package com.belvitix.monitoring.Models.ControlModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ControlModel {

    @SerializedName("status")
    @Expose
    private String  status;

    @SerializedName("errors")
    @Expose
    private ArrayList<ErrorControl> errors = null;

    @SerializedName("data")
    @Expose
    private ControlData data = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<ErrorControl> getErrors() {
        return errors;
    }

    public void setErrors(ArrayList<ErrorControl> errors) {
        this.errors = errors;
    }

    public ControlData getData() {
        return data;
    }

    public void setData(ControlData data) {
        this.data = data;
    }




}
