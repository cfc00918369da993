/*
 * Gson parses the create-object reply into status, a list of CreateObjectError entries and a
 * CreateObjectData that holds the new id. A missing key leaves its field null, so a reply without
 * data makes getData return null and getData().getId() throw NullPointerException.
 */
package com.belvitix.monitoring.Models.CreateAccountModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson reply envelope for creating an object.
 */
public class CreateObjectRoot {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("errors")
    @Expose
    private ArrayList<CreateObjectError> errors;
    @SerializedName("data")
    @Expose
    private CreateObjectData data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<CreateObjectError> getErrors() {
        return errors;
    }

    public void setErrors(ArrayList<CreateObjectError> errors) {
        this.errors = errors;
    }

    public CreateObjectData getData() {
        return data;
    }

    public void setData(CreateObjectData data) {
        this.data = data;
    }

}
