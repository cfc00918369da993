package com.belvitix.monitoring.Models.GetSensorModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

/**
 * Gson reply envelope for the sensor-add requests. data is a JSON object of input -> meter type,
 * so it is kept as a map rather than a model class.
 */
public class GetSensorAddRootModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("errors")
    @Expose
    private ArrayList<GetSensorAddError> errors;
    @SerializedName("data")
    @Expose
    private Map<String, Integer> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<GetSensorAddError> getErrors() {
        return errors;
    }

    public void setErrors(ArrayList<GetSensorAddError> errors) {
        this.errors = errors;
    }

    public Map<String, Integer> getData() {
        return data;
    }

    public void setData(Map<String, Integer> data) {
        this.data = data;
    }

}
