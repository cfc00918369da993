/*
 * Carries a payment response as a Gson-mapped errors list, data object and status, along with
 * value and sid strings. The constructor sets value, sid and status but leaves errors and data
 * unset, and setData can attach data afterwards.
 */
package com.belvitix.monitoring.Models.PaymentModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PaymentModel {

    @SerializedName("errors")
    @Expose
    private ArrayList<ErrorPayment> errors = null;

    @SerializedName("data")
    @Expose
    private PaymentData data;

    private String value, sid;

    @SerializedName("status")
    @Expose
    private String status;

    public PaymentModel(String value, String sid, String status) {
        this.value = value;
        this.sid = sid;
        this.status = status;
    }

    public ArrayList<ErrorPayment> getErrors() {
        return errors;
    }

    public PaymentData getData() {
        return data;
    }

    public void setData(PaymentData data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getSid() {
        return sid;
    }
}
