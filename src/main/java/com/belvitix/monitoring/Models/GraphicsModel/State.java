/*
 * Gson binds the number and name keys. number is an Integer, so it stays null when absent, and
 * unboxing it to an int then throws NullPointerException.
 */
package com.belvitix.monitoring.Models.GraphicsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * State of a chart point: its number and display name.
 */
public class State {

    @SerializedName("number")
    @Expose
    private Integer number;
    @SerializedName("name")
    @Expose
    private String name;

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
