/*
 * Gson parses the chart reply into status, errors and a Data of this package. A missing key leaves
 * its field null, so a reply without data makes getData return null.
 */
package com.belvitix.monitoring.Models.GraphicsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson reply envelope for a meter's chart. errors use the UserObjects error model, so they can be
 * stored in ApiRequests.errorsArray.
 */
public class GraphicsRoot {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The error type is written fully qualified because a bare Error would resolve to
     * java.lang.Error, which is imported implicitly.
     */
    @SerializedName("errors")
    @Expose
    private ArrayList<com.belvitix.monitoring.Models.UserObjects.Error> errors;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<com.belvitix.monitoring.Models.UserObjects.Error> getErrors() {
        return errors;
    }

    public void setErrors(ArrayList<com.belvitix.monitoring.Models.UserObjects.Error> errors) {
        this.errors = errors;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

}
