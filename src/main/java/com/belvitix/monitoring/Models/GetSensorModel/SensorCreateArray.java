/*
 * Mutable holder for one sensor entry, made up of several string fields, an int channel value and
 * two checked flags. The constructor sets only firstField and secondField. Those two have no
 * setters, so they never change after construction. Every other field keeps its default (null for
 * strings, 0 for ints, false for flags) until its setter runs.
 */
package com.belvitix.monitoring.Models.GetSensorModel;

public class SensorCreateArray {
    /**
     * sensorSerial and snField are separate fields, and setting one leaves the other unchanged.
     * The same holds for sensorName and nameField.
     */
    private String sensorSerial, sensorName, firstField;
    private int secondField;
    /**
     * The two flags are independent, because setChecked and setCheckedLicChannel each change only
     * their own. One can be true while the other is false.
     */
    private boolean isChecked, isCheckedLicChannel;
    private  String sensorEirc;
    private  String eircField;
    private  String nameField;
    private  String snField;
    /**
     * Starts at 0 until setLic_channel is called, so a stored 0 cannot be told apart from a value
     * never set.
     */
    private int  lic_channel;

    public SensorCreateArray(String firstField, int secondField) {
        this.firstField = firstField;
        this.secondField = secondField;
    }

    public boolean isCheckedLicChannel() {
        return isCheckedLicChannel;
    }

    public void setCheckedLicChannel(boolean checkedLicChannel) {
        isCheckedLicChannel = checkedLicChannel;
    }

    public int getLic_channel() {
        return lic_channel;
    }

    public void setLic_channel(int lic_channel) {
        this.lic_channel = lic_channel;
    }

    public String getSensorEirc() {
        return sensorEirc;
    }

    public void setSensorEirc(String sensorEirc) {
        this.sensorEirc = sensorEirc;
    }

    public String getEircField() {
        return eircField;
    }

    public void setEircField(String eircField) {
        this.eircField = eircField;
    }

    public String getNameField() {
        return nameField;
    }

    public void setNameField(String nameField) {
        this.nameField = nameField;
    }

    public String getSnField() {
        return snField;
    }

    public void setSnField(String snField) {
        this.snField = snField;
    }



    public String getSensorName() {
        return sensorName;
    }

    public void setSensorName(String sensorName) {
        this.sensorName = sensorName;
    }

    public String getSensorSerial() {
        return sensorSerial;
    }

    public void setSensorSerial(String sensorSerial) {
        this.sensorSerial = sensorSerial;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getFirstField() {
        return firstField;
    }

    public int getSecondField() {
        return secondField;
    }
}
