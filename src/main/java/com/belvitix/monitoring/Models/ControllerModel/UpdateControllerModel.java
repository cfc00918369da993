/*
 * Gson maps the reply's status, errors and data keys onto these fields; a missing key leaves its
 * field null, so a reply with only status makes getErrors and getData return null.
 */
package com.belvitix.monitoring.Models.ControllerModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson reply envelope for the firmware update request.
 */
public class UpdateControllerModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("errors")
    @Expose
    private ArrayList<UpdateControllerError> errors;
    /**
     * Data here resolves to the Data class of this package, not to the GraphicsModel or
     * MetersModel classes of that name.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<UpdateControllerError> getErrors() {
        return errors;
    }

    public void setErrors(ArrayList<UpdateControllerError> errors) {
        this.errors = errors;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

}
