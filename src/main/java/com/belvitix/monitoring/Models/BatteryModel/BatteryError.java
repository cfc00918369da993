/*
 * Gson copies name and msg as strings and sn as a list, and the getters and setters copy nothing.
 * Any key missing from the reply leaves its field null.
 */
package com.belvitix.monitoring.Models.BatteryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Error entry of the battery reply; sn holds the messages for that request field.
 */
public class BatteryError {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * A JSON [] gives an empty list, not null, so callers may need to check for both.
     */
    @SerializedName("sn")
    @Expose
    private List<String> sn;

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

    public List<String> getSn() {
        return sn;
    }

    public void setSn(List<String> sn) {
        this.sn = sn;
    }

}
