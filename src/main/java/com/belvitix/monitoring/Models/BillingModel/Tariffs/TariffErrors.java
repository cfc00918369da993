/*
 * A billing error entry holding only name and msg. Unlike the battery and access error entries, it
 * has no list of per-field messages, and either string may be null.
 */
package com.belvitix.monitoring.Models.BillingModel.Tariffs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Error entry of the billing replies.
 */
public class TariffErrors {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("msg")
    @Expose
    private String msg;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
