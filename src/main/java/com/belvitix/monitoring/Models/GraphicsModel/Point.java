/*
 * Carries one graphics point decoded by Gson: each field takes the JSON value under its serialized
 * key, and a missing key leaves it null.
 */
package com.belvitix.monitoring.Models.GraphicsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Point {

    /**
     * Has no setter, so only deserialization fills it.
     */
    @SerializedName("state")
    @Expose
    private State state;
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("vals")
    @Expose
    private ArrayList<Float> vals = null;

    public State getState() {
        return state;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public ArrayList<Float> getVals() {
        return vals;
    }

    public void setVals(ArrayList<Float> vals) {
        this.vals = vals;
    }

}
