/*
 * Gson-mapped record carrying sid, receiver, id, type, day, time, a fraction flag and the
 * resource_types list, each serialised under its annotated key. The constructor sets all eight
 * fields in one call, and the setters allow edits before the object is serialised.
 */
package com.belvitix.monitoring.Models.SchedulersPostModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ArrayListOfResourcesType {

    /**
     * These fields are package-private, so classes in the same package can read or write them
     * without going through the setters.
     */
    @SerializedName("sid")
    @Expose
    String sid;

    @SerializedName("receiver")
    @Expose
    String receiver;

    /**
     * Boxed types such as Integer and Boolean allow null, and by default Gson leaves null fields
     * out of its output unless serializeNulls is enabled.
     */
    @SerializedName("id")
    @Expose
    Integer id;

    @SerializedName("type")
    @Expose
    String type;

    @SerializedName("day")
    @Expose
    Integer day;

    @SerializedName("time")
    @Expose
    String time;

    @SerializedName("fraction")
    @Expose
    Boolean fraction;

    /**
     * The Java name differs from the JSON key, so this list is written and read as resource_types.
     * The constructor stores the caller's list reference, which means later changes to that list
     * show up here.
     */
    @SerializedName("resource_types")
    @Expose
    ArrayList<Integer> scheduleTypesToPost;

    public ArrayListOfResourcesType(String sid, String receiver, Integer id, String type, Integer day, String time, Boolean fraction, ArrayList<Integer> scheduleTypesToPost) {
        this.sid = sid;
        this.receiver = receiver;
        this.id = id;
        this.type = type;
        this.day = day;
        this.time = time;
        this.fraction = fraction;
        this.scheduleTypesToPost = scheduleTypesToPost;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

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

    public Boolean getFraction() {
        return fraction;
    }

    public void setFraction(Boolean fraction) {
        this.fraction = fraction;
    }

    public ArrayList<Integer> getScheduleTypesToPost() {
        return scheduleTypesToPost;
    }

    public void setScheduleTypesToPost(ArrayList<Integer> scheduleTypesToPost) {
        this.scheduleTypesToPost = scheduleTypesToPost;
    }

}
