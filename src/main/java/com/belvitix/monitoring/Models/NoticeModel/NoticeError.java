/*
 * Gson binds only the name key of each error entry; name is null when absent, and every other key
 * is dropped.
 */
package com.belvitix.monitoring.Models.NoticeModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Error entry of the notice reply.
 */
public class NoticeError {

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
