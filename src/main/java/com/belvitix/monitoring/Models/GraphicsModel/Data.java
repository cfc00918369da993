/*
 * Gson fills one meter's chart reply: points is a list of Point, average, min and max are single
 * Float values, total is a list of Floats, and the remaining fields describe the meter as strings
 * and integers. GraphicsRoot holds it as its data member. Boxed types let a caller tell an absent
 * key from a real zero.
 */
package com.belvitix.monitoring.Models.GraphicsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Chart data of one meter. Boxed numbers stay null when their keys are absent.
 */
public class Data {

    @SerializedName("points")
    @Expose
    private ArrayList<Point> points;
    /**
     * Float keeps about seven significant digits, so a reply value of 123456789 is held as
     * 123456792, and large values lose their last digits.
     */
    @SerializedName("average")
    @Expose
    private Float average;
    /**
     * total is a list rather than one number, so its length is whatever the reply sends; it can be
     * empty, or null when the key is missing.
     */
    @SerializedName("total")
    @Expose
    private ArrayList<Float> total;
    @SerializedName("min")
    @Expose
    private Float min;
    @SerializedName("max")
    @Expose
    private Float max;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("sn")
    @Expose
    private String sn;
    @SerializedName("unit")
    @Expose
    private String unit;
    /**
     * type and input are Integer, so unboxing either into an int when its key is absent throws
     * NullPointerException.
     */
    @SerializedName("type")
    @Expose
    private Integer type;
    @SerializedName("input")
    @Expose
    private Integer input;
    /**
     * eirc_num and approve_dt map to eircNum and approveDt, while active_text and passive_text
     * keep the JSON spelling; approve_dt is kept as a raw string and is not parsed as a date.
     */
    @SerializedName("eirc_num")
    @Expose
    private String eircNum;
    @SerializedName("approve_dt")
    @Expose
    private String approveDt;
    @SerializedName("active_text")
    @Expose
    private String active_text;
    @SerializedName("passive_text")
    @Expose
    private String passive_text;

    public ArrayList<Point> getPoints() {
        return points;
    }

    public void setPoints(ArrayList<Point> points) {
        this.points = points;
    }

    public Float getAverage() {
        return average;
    }

    public void setAverage(Float average) {
        this.average = average;
    }

    public ArrayList<Float> getTotal() {
        return total;
    }

    public void setTotal(ArrayList<Float> total) {
        this.total = total;
    }

    public Float getMin() {
        return min;
    }

    public void setMin(Float min) {
        this.min = min;
    }

    public Float getMax() {
        return max;
    }

    public void setMax(Float max) {
        this.max = max;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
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

    public String getActive_text() {
        return active_text;
    }

    public void setActive_text(String active_text) {
        this.active_text = active_text;
    }

    public String getPassive_text() {
        return passive_text;
    }

    public void setPassive_text(String passive_text) {
        this.passive_text = passive_text;
    }

}
