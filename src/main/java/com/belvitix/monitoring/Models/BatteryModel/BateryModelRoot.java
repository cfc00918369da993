package com.belvitix.monitoring.Models.BatteryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

/**
 * Gson reply envelope for the battery history. data is a JSON object of date -> value, so it is
 * kept as a map rather than a model class.
 */
public class BateryModelRoot {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("errors")
    @Expose
    private ArrayList<BatteryError> errors;
    @SerializedName("data")
    @Expose
    private Map<String, Double> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<BatteryError> getErrors() {
        return errors;
    }

    public void setErrors(ArrayList<BatteryError> errors) {
        this.errors = errors;
    }

    public Map<String, Double> getData() {
        return data;
    }

    public void setData(Map<String, Double> data) {
        this.data = data;
    }

}
