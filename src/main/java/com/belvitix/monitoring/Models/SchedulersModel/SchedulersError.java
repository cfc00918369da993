/*
 * Maps one error entry of a reply with Gson. name and msg are single strings, while the other five
 * fields are lists matched to the JSON keys of the same name. Each getter returns its field as
 * stored and each setter replaces it, with no copying or validation.
 */
package com.belvitix.monitoring.Models.SchedulersModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Error entry of the schedule and notice replies. The lists hold the messages for the request
 * field of the same name and are null when that field has none.
 */
public class SchedulersError {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("day")
    @Expose
    private List<String> day;
    @SerializedName("time")
    @Expose
    private List<String> time;
    @SerializedName("receiver")
    @Expose
    private List<String> receiver;
    @SerializedName("personal_account")
    @Expose
    private List<String> personal_account;
    @SerializedName("resource")
    @Expose
    private List<String> resource;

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

    public List<String> getDay() {
        return day;
    }

    public void setDay(List<String> day) {
        this.day = day;
    }

    public List<String> getTime() {
        return time;
    }

    public void setTime(List<String> time) {
        this.time = time;
    }

    public List<String> getReceiver() {
        return receiver;
    }

    public void setReceiver(List<String> receiver) {
        this.receiver = receiver;
    }

    /**
     * Returns the stored list, not a copy; it is null when the reply has no messages for
     * personal_account.
     */
    public List<String> getPersonal_account() {
        return personal_account;
    }

    public void setPersonal_account(List<String> personal_account) {
        this.personal_account = personal_account;
    }

    public List<String> getResource() {
        return resource;
    }

    public void setResource(List<String> resource) {
        this.resource = resource;
    }

}
