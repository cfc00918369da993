/*
 * Top-level response with a status string, an errors list and a data object, filled by Gson
 * through the mapped keys. Setters let code build or change one directly, and keys missing from
 * the JSON leave the matching field null.
 */
package com.belvitix.monitoring.Models.RegistrationModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RegisterRootModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("errors")
    @Expose
    private ArrayList<RegisterError> errors = null;
    /**
     * RegisterData declares no fields, so parsing keeps only whether data was present or null.
     */
    @SerializedName("data")
    @Expose
    private RegisterData data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<RegisterError> getErrors() {
        return errors;
    }

    public void setErrors(ArrayList<RegisterError> errors) {
        this.errors = errors;
    }

    public RegisterData getData() {
        return data;
    }

    public void setData(RegisterData data) {
        this.data = data;
    }

}
