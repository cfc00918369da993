/*
 * Maps the whole reply with Gson. status is kept as text, errors becomes a list of this package's
 * Error entries, and data becomes a nested Data object holding the objects list. Any member
 * missing from the reply leaves its field null.
 */
package com.belvitix.monitoring.Models.UserObjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson reply envelope for the user's objects and for object removal.
 */
public class RootUserObjects {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("errors")
    @Expose
    private ArrayList<Error> errors;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<Error> getErrors() {
        return errors;
    }

    public void setErrors(ArrayList<Error> errors) {
        this.errors = errors;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

}
