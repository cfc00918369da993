/*
 * Holds the description string from the control reply's data. Gson sets it from the description
 * key, and it stays null when that key is absent.
 */
package com.belvitix.monitoring.Models.ControlModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Data of the control reply.
 */
public class ControlData {

    @SerializedName("description")
    @Expose
    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
