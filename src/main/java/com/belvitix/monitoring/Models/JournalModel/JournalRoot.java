/*
 * Wraps a journal response envelope that Gson decodes from JSON: a status string, a list of errors
 * and a single data object, each read from its serialized key and exposed through plain getters
 * and setters.
 */
package com.belvitix.monitoring.Models.JournalModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JournalRoot {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Stays null when the response has no errors key.
     */
    @SerializedName("errors")
    @Expose
    private ArrayList<JournalError> errors = null;
    @SerializedName("data")
    @Expose
    private JournalData data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<JournalError> getErrors() {
        return errors;
    }

    public void setErrors(ArrayList<JournalError> errors) {
        this.errors = errors;
    }

    public JournalData getData() {
        return data;
    }

    public void setData(JournalData data) {
        this.data = data;
    }

}
