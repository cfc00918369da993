/*
 * Gson fills count and an events list of JournalEvent. count is read as sent and never checked
 * against events.size(), so paging code must compare the two itself; either field stays null when
 * its key is missing.
 */
package com.belvitix.monitoring.Models.JournalModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of the journal and the total number of events.
 */
public class JournalData {

    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("events")
    @Expose
    private ArrayList<JournalEvent> events;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public ArrayList<JournalEvent> getEvents() {
        return events;
    }

    public void setEvents(ArrayList<JournalEvent> events) {
        this.events = events;
    }

}
