/*
 * Gson fills one billing transaction from its keys, and the getters and setters only copy each
 * field. date, status and the text fields stay raw strings, and value is a boxed Float, so any of
 * them may be null.
 */
package com.belvitix.monitoring.Models.BillingModel.Transactions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One billing transaction of an object.
 */
public class Transaction {

    /**
     * Kept as sent; nothing here parses or sorts by it.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("tariff")
    @Expose
    private String tariff;
    @SerializedName("service")
    @Expose
    private String service;
    /**
     * May be null, and Float keeps float precision, so amounts are not exact decimals.
     */
    @SerializedName("value")
    @Expose
    private Float value;
    /**
     * status and status_display are separate keys, and nothing here derives one from the other.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("status_display")
    @Expose
    private String statusDisplay;
    /**
     * A free-text string, kept as sent.
     */
    @SerializedName("text")
    @Expose
    private String text;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTariff() {
        return tariff;
    }

    public void setTariff(String tariff) {
        this.tariff = tariff;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public Float getValue() {
        return value;
    }

    public void setValue(Float value) {
        this.value = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusDisplay() {
        return statusDisplay;
    }

    public void setStatusDisplay(String statusDisplay) {
        this.statusDisplay = statusDisplay;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
