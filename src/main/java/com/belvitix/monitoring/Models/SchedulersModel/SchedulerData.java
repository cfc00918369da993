/*
 * Holds one schedule entry as Gson maps it from the reply JSON. Each private field is filled from
 * the key named in its @SerializedName. The getters and setters only read and write those fields,
 * with no checks. Every field is a wrapper or reference type, so a key missing from the reply
 * leaves its field null rather than zero or false.
 */
package com.belvitix.monitoring.Models.SchedulersModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One schedule of an object.
 */
public class SchedulerData {

    /**
     * A boxed Integer rather than an int, so callers must check for null before unboxing; a reply
     * without an id would otherwise throw on auto-unboxing.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("day")
    @Expose
    private Integer day;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("fraction")
    @Expose
    private Boolean fraction;
    /**
     * Read from the JSON key resource_types, which Gson turns from a JSON array of numbers into an
     * ArrayList of Integer.
     */
    @SerializedName("resource_types")
    @Expose
    private ArrayList<Integer> resourceTypes;
    @SerializedName("personal_account")
    @Expose
    private String personalAccount;
    @SerializedName("signature")
    @Expose
    private String signature;
    @SerializedName("receiver")
    @Expose
    private String receiver;
    @SerializedName("template")
    @Expose
    private Integer template;
    @SerializedName("last_dt")
    @Expose
    private String lastDt;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * A Boolean, not a boolean, so it has three states: true, false, or null when the reply has no
     * fraction key.
     */
    public Boolean getFraction() {
        return fraction;
    }

    public void setFraction(Boolean fraction) {
        this.fraction = fraction;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the returned list
     * changes this model.
     */
    public ArrayList<Integer> getResourceTypes() {
        return resourceTypes;
    }

    public void setResourceTypes(ArrayList<Integer> resourceTypes) {
        this.resourceTypes = resourceTypes;
    }

    public String getPersonalAccount() {
        return personalAccount;
    }

    public void setPersonalAccount(String personalAccount) {
        this.personalAccount = personalAccount;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public Integer getTemplate() {
        return template;
    }

    public void setTemplate(Integer template) {
        this.template = template;
    }

    public String getLastDt() {
        return lastDt;
    }

    public void setLastDt(String lastDt) {
        this.lastDt = lastDt;
    }

}
