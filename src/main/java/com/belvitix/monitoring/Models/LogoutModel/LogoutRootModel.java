/*
 * Decodes a logout reply whose only mapped value is its status string, readable but not settable.
 */
package com.belvitix.monitoring.Models.LogoutModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogoutRootModel {

    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }

}
