/*
 * Value holder for one entry's name, vals text, Float value, meter type number and name, error
 * number, meter id, unit, and active and passive texts. The constructor sets every field, and most
 * have setters, but active_text and passive_text cannot be changed after construction.
 */
package com.belvitix.monitoring.Models.UserModel;

public class WidgetModel {
    private String name, vals, meterTypeName, unit, active_text, passive_text;
    /**
     * This is a Float rather than a float, so value may be null, and unboxing a null into a float
     * throws NullPointerException.
     */
    private Float value;
    private int meterType, errorNumber, meterId;

    /**
     * Types are interleaved in the parameter list: vals (a String) comes second and value (a
     * Float) third, and errorNumber and meterId sit between meterTypeName and unit. Arguments must
     * follow this order rather than the field declaration order.
     */
    public WidgetModel(String name, String vals, Float value, int meterType, String meterTypeName, int errorNumber, int meterId, String unit, String active_text, String passive_text) {
        this.name = name;
        this.value = value;
        this.vals = vals;
        this.meterType = meterType;
        this.meterTypeName = meterTypeName;
        this.errorNumber = errorNumber;
        this.meterId = meterId;
        this.unit = unit;
        this.active_text = active_text;
        this.passive_text = passive_text;
    }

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

    public String getVals() {
        return vals;
    }

    public void setVals(String vals) {
        this.vals = vals;
    }

    public Float getValue() {
        return value;
    }

    public void setValue(Float value) {
        this.value = value;
    }

    public int getMeterId() {
        return meterId;
    }

    public void setMeterId(int meterId) {
        this.meterId = meterId;
    }

    public int getErrorNumber() {
        return errorNumber;
    }

    public void setErrorNumber(int errorNumber) {
        this.errorNumber = errorNumber;
    }

    public String getMeterTypeName() {
        return meterTypeName;
    }

    public void setMeterTypeName(String meterTypeName) {
        this.meterTypeName = meterTypeName;
    }

    public int getMeterType() {
        return meterType;
    }

    public void setMeterType(int meterType) {
        this.meterType = meterType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
