/*
 * Gson fills confirmation_url and status as strings, named as the JSON spells them. Either is null
 * when its key is absent, so code that opens the URL has to check it first.
 */
package com.belvitix.monitoring.Models.PaymentModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Data of the payment reply: its status and the confirmation URL.
 */
public class PaymentData {

    @SerializedName("confirmation_url")
    @Expose
    private String confirmation_url;
    @SerializedName("status")
    @Expose
    private String status;

    public String getConfirmation_url() {
        return confirmation_url;
    }

    public void setConfirmation_url(String confirmation_url) {
        this.confirmation_url = confirmation_url;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
