package com.belvitix.monitoring.Models.UserObjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Error entry shared by several replies. email is a single message here, while active_text and
 * passive_text hold lists of messages. This class shadows java.lang.Error where it is imported.
 */
public class Error {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("active_text")
    @Expose
    private List<String> active_text;
    @SerializedName("passive_text")
    @Expose
    private List<String> passive_text;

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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public List<String> getActive_text() {
        return active_text;
    }

    public void setActive_text(List<String> active_text) {
        this.active_text = active_text;
    }

    public List<String> getPassive_text() {
        return passive_text;
    }

    public void setPassive_text(List<String> passive_text) {
        this.passive_text = passive_text;
    }

}
