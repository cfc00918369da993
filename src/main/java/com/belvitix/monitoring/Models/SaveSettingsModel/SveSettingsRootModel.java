package com.belvitix.monitoring.Models.SaveSettingsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson reply envelope for the controller clear, delete and move requests. Any data member is
 * dropped.
 */
public class SveSettingsRootModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("errors")
    @Expose
    private ArrayList<SveSettingsError> errors;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<SveSettingsError> getErrors() {
        return errors;
    }

    public void setErrors(ArrayList<SveSettingsError> errors) {
        this.errors = errors;
    }

}
