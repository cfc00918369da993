/*
 * Describes one meter as Gson decodes it from JSON, each field bound to the snake_case key in its
 * annotation. Values arrive as text, lists of floats, integers and nested State, Type and Command
 * objects; keys absent from the reply leave fields null. Callers read and edit the result through
 * getters and setters, except for the two text fields that only have getters.
 */
package com.belvitix.monitoring.Models.MetersModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Meter {

    @SerializedName("sn")
    @Expose
    private String sn;
    @SerializedName("type")
    @Expose
    private Type type;
    /**
     * Declared as String, so Gson also accepts a JSON number or boolean here and keeps it as text,
     * for example 12.5 becomes "12.5".
     */
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("unit")
    @Expose
    private String unit;
    /**
     * Each JSON number becomes a Float, so values beyond float precision are rounded.
     */
    @SerializedName("vals")
    @Expose
    private ArrayList<Float> vals = null;
    @SerializedName("state")
    @Expose
    private State state;
    @SerializedName("meter_name")
    @Expose
    private String meterName;
    /**
     * Integer fields fail parsing when the JSON holds a number with a fractional part such as 2.5.
     */
    @SerializedName("meter_id")
    @Expose
    private Integer meterId;
    @SerializedName("input")
    @Expose
    private Integer input;
    @SerializedName("command")
    @Expose
    private Command command;
    @SerializedName("eirc_num")
    @Expose
    private String eircNum;
    @SerializedName("approve_dt")
    @Expose
    private String approveDt;
    /**
     * These two have getters only, so deserialization is the sole way to fill them.
     */
    @SerializedName("active_text")
    @Expose
    private String active_text;
    @SerializedName("passive_text")
    @Expose
    private String passive_text;

    public String getActive_text() {
        return active_text;
    }

    public String getPassive_text() {
        return passive_text;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Command getCommand() {
        return command;
    }

    public void setCommand(Command command) {
        this.command = command;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public ArrayList<Float> getVals() {
        return vals;
    }

    public void setVals(ArrayList<Float> vals) {
        this.vals = vals;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public String getMeterName() {
        return meterName;
    }

    public void setMeterName(String meterName) {
        this.meterName = meterName;
    }

    public Integer getMeterId() {
        return meterId;
    }

    public void setMeterId(Integer meterId) {
        this.meterId = meterId;
    }

    public Integer getInput() {
        return input;
    }

    public void setInput(Integer input) {
        this.input = input;
    }

    public String getEircNum() {
        return eircNum;
    }

    public void setEircNum(String eircNum) {
        this.eircNum = eircNum;
    }

    public String getApproveDt() {
        return approveDt;
    }

    public void setApproveDt(String approveDt) {
        this.approveDt = approveDt;
    }

}
