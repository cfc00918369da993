/*
 * Wraps the notice list response that Gson decodes from JSON: a status string, a list of errors
 * and a list of notice data entries, each taken from its serialized key.
 */
package com.belvitix.monitoring.Models.NoticeModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NoticeRootModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("errors")
    @Expose
    private ArrayList<NoticeError> errors = null;
    /**
     * Data is a JSON array here, so an absent key yields null and an empty array an empty list.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<NoticeData> data = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<NoticeError> getErrors() {
        return errors;
    }

    public void setErrors(ArrayList<NoticeError> errors) {
        this.errors = errors;
    }

    public ArrayList<NoticeData> getData() {
        return data;
    }

    public void setData(ArrayList<NoticeData> data) {
        this.data = data;
    }

}
