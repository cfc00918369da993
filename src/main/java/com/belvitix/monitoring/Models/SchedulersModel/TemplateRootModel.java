package com.belvitix.monitoring.Models.SchedulersModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

/**
 * Gson reply envelope for the message templates. data is a JSON object of id -> text, so it is
 * kept as a map rather than a model class.
 */
public class TemplateRootModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("errors")
    @Expose
    private ArrayList<SchedulersError> errors;
    @SerializedName("data")
    @Expose
    private Map<String, String> data;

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

    public Map<String, String> getData() {
        return data;
    }

    public void setData(Map<String, String> data) {
        this.data = data;
    }

}
