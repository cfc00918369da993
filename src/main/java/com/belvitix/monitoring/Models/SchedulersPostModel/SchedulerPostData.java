/*
 * Maps the data object of a schedule or notice post reply with Gson. id is a single number, and
 * each of the six list fields carries the messages for the request field of the same name. The
 * accessors only read or replace the fields as stored.
 */
package com.belvitix.monitoring.Models.SchedulersPostModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Data of the schedule and notice post replies. A non-null list means the field of the same name
 * was rejected, and holds its messages.
 */
public class SchedulerPostData {

    /**
     * id has a getter but no setter, so once Gson has filled it, it stays as the reply gave it; it
     * is null when the reply has no id key.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("day")
    @Expose
    private List<String> day;
    @SerializedName("time")
    @Expose
    private List<String> time;
    /**
     * Unlike SchedulersError, this class also carries messages under the type key.
     */
    @SerializedName("type")
    @Expose
    private List<String> type;
    @SerializedName("receiver")
    @Expose
    private List<String> receiver;
    @SerializedName("personal_account")
    @Expose
    private List<String> personal_account;
    @SerializedName("resource")
    @Expose
    private List<String> resource;

    public Integer getId() {
        return id;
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

    public List<String> getType() {
        return type;
    }

    public void setType(List<String> type) {
        this.type = type;
    }

    public List<String> getReceiver() {
        return receiver;
    }

    public void setReceiver(List<String> receiver) {
        this.receiver = receiver;
    }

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
