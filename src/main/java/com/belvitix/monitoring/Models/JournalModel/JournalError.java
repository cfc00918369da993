/*
 * Gson binds only the name key; any other key in the error entry, such as a message, is ignored.
 */
package com.belvitix.monitoring.Models.JournalModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Error entry of the journal reply.
 */
public class JournalError {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
