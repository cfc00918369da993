/*
 * Read-only parsed result holding a status, an errors list and a data object; with no setters,
 * these values come only from Gson parsing.
 */
package com.belvitix.monitoring.Models.SendSupportModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SendSupportRoot {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("errors")
    @Expose
    private ArrayList<SupportError> errors = null;
    /**
     * Data has no fields, so this records only whether data came back non-null.
     */
    @SerializedName("data")
    @Expose
    private Data data = null;

    public String getStatus() {
        return status;
    }

    public ArrayList<SupportError> getErrors() {
        return errors;
    }

    public Data getData() {
        return data;
    }

}
