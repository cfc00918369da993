/*
 * Gson binds the description and type keys as strings. type is text, not a number, so comparing it
 * needs equals rather than ==, and either field is null when absent.
 */
package com.belvitix.monitoring.Models.MetersModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Pending command of a meter.
 */
public class Command {

    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("type")
    @Expose
    private String type;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
