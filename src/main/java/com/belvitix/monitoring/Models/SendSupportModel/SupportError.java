/*
 * Maps one error entry of the support reply with Gson; only the name key is read, and it stays
 * null when the reply has no name.
 */
package com.belvitix.monitoring.Models.SendSupportModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Error entry of the support reply.
 */
public class SupportError {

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
