/*
 * Describes one sensor device and the meters attached to it, as Gson decodes it from JSON by the
 * key in each field's annotation. Nested meters become Meter objects and the state becomes a
 * State_ object, while two untyped fields keep whatever JSON shape arrives. Boolean flags are
 * primitives, so a missing or null key leaves them false, whereas every boxed or object field
 * stays null. Most fields have getters and setters; send, scan, empty_inputs, nbIot and unbound
 * can be read but only deserialization sets them.
 */
package com.belvitix.monitoring.Models.MetersModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Sensor {

    /**
     * A String field, so a numeric JSON value is kept as its literal text rather than parsed.
     */
    @SerializedName("vol")
    @Expose
    private String vol;
    @SerializedName("firmware")
    @Expose
    private String firmware;
    /**
     * Primitive boolean: when the key is absent or null, Gson leaves it false rather than null, so
     * callers can't tell a missing flag from a false one.
     */
    @SerializedName("active")
    @Expose
    private boolean active;
    @SerializedName("lic_channels")
    @Expose
    private Integer lic_channels;
    /**
     * Null when the key is missing; an empty JSON array gives an empty list instead.
     */
    @SerializedName("available_firmwares")
    @Expose
    private ArrayList<String> available_firmwares = null;
    @SerializedName("new_firmware")
    @Expose
    private String newFirmware;
    @SerializedName("hardware")
    @Expose
    private String hardware;
    @SerializedName("ssid")
    @Expose
    private String ssid;
    @SerializedName("local_ip")
    @Expose
    private String localIp;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("sn")
    @Expose
    private String sn;
    /**
     * Decoded as an Integer, so a fractional JSON number here makes parsing fail.
     */
    @SerializedName("check_hours")
    @Expose
    private Integer checkHours;
    @SerializedName("check_period_display")
    @Expose
    private String checkPeriodDisplay;
    @SerializedName("last_connection")
    @Expose
    private String lastConnection;
    @SerializedName("last_connection_warning")
    @Expose
    private String lastConnectionWarning;
    /**
     * Boxed Integer, so it can be null; unboxing it into an int without a check throws
     * NullPointerException.
     */
    @SerializedName("bat")
    @Expose
    private Integer bat;
    /**
     * Typed as Object, so Gson builds a generic value: JSON objects become maps, arrays become
     * lists, numbers become Double and text stays String.
     */
    @SerializedName("nbiot")
    @Expose
    private Object nbIot;
    @SerializedName("rssi")
    @Expose
    private String rssi;
    @SerializedName("readout_dt")
    @Expose
    private String readoutDt;
    /**
     * Each element is decoded as a full Meter with its own fields and nested objects.
     */
    @SerializedName("meters")
    @Expose
    private ArrayList<Meter> meters = null;
    /**
     * Any JSON number fits here but is narrowed to float precision.
     */
    @SerializedName("log")
    @Expose
    private Float log;
    @SerializedName("requests")
    @Expose
    private Integer requests;
    /**
     * Uses State_, a different type from the State used by Meter.
     */
    @SerializedName("state")
    @Expose
    private State_ state;
    @SerializedName("scan")
    @Expose
    private Integer scan;
    /**
     * Like active, a missing or null key leaves these flags false.
     */
    @SerializedName("power_supply")
    @Expose
    private boolean power_supply;
    @SerializedName("cap_state")
    @Expose
    private boolean cap_state;
    @SerializedName("send")
    @Expose
    private Integer send;
    @SerializedName("empty_inputs")
    @Expose
    private boolean empty_inputs;
    /**
     * Also an untyped Object, decoded into maps, lists, Double or String just as nbIot is.
     */
    @SerializedName("unbound")
    @Expose
    private Object unbound;

    public Integer getSend() {
        return send;
    }

    public boolean isEmpty_inputs() {
        return empty_inputs;
    }

    public Object getUnbound() {
        return unbound;
    }

    public Object getNbIot() {
        return nbIot;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public Integer getLic_channels() {
        return lic_channels;
    }

    public void setLic_channels(Integer lic_channels) {
        this.lic_channels = lic_channels;
    }

    public ArrayList<String> getAvailable_firmwares() {
        return available_firmwares;
    }

    public void setAvailable_firmwares(ArrayList<String> available_firmwares) {
        this.available_firmwares = available_firmwares;
    }

    public boolean isCap_state() {
        return cap_state;
    }

    public void setCap_state(boolean cap_state) {
        this.cap_state = cap_state;
    }

    public boolean isPower_supply() {
        return power_supply;
    }

    public void setPower_supply(boolean power_supply) {
        this.power_supply = power_supply;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocalIp() {
        return localIp;
    }

    public void setLocalIp(String localIp) {
        this.localIp = localIp;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getHardware() {
        return hardware;
    }

    public void setHardware(String hardware) {
        this.hardware = hardware;
    }

    public String getFirmware() {
        return firmware;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public String getNewFirmware() {
        return newFirmware;
    }

    public void setNewFirmware(String newFirmware) {
        this.newFirmware = newFirmware;
    }


    public String getLastConnection() {
        return lastConnection;
    }

    public void setLastConnection(String lastConnection) {
        this.lastConnection = lastConnection;
    }

    public String getLastConnectionWarning() {
        return lastConnectionWarning;
    }

    public void setLastConnectionWarning(String lastConnectionWarning) {
        this.lastConnectionWarning = lastConnectionWarning;
    }

    public Integer getBat() {
        return bat;
    }

    public void setBat(Integer bat) {
        this.bat = bat;
    }

    public String getRssi() {
        return rssi;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    public String getReadoutDt() {
        return readoutDt;
    }

    public void setReadoutDt(String readoutDt) {
        this.readoutDt = readoutDt;
    }

    public Integer getCheckHours() {
        return checkHours;
    }

    public void setCheckHours(Integer checkHours) {
        this.checkHours = checkHours;
    }

    public String getCheckPeriodDisplay() {
        return checkPeriodDisplay;
    }

    public void setCheckPeriodDisplay(String checkPeriodDisplay) {
        this.checkPeriodDisplay = checkPeriodDisplay;
    }

    public Integer getRequests() {
        return requests;
    }

    public void setRequests(Integer requests) {
        this.requests = requests;
    }

    public Float getLog() {
        return log;
    }

    public void setLog(Float log) {
        this.log = log;
    }

    public Integer getScan() {
        return scan;
    }

    public String getVol() {
        return vol;
    }

    public void setVol(String vol) {
        this.vol = vol;
    }

    /**
     * Returns the stored ArrayList typed as List, so callers can still modify it in place; the
     * setter requires an ArrayList.
     */
    public List<Meter> getMeters() {
        return meters;
    }

    public void setMeters(ArrayList<Meter> meters) {
        this.meters = meters;
    }

    public State_ getState() {
        return state;
    }

    public void setState(State_ state) {
        this.state = state;
    }
}
