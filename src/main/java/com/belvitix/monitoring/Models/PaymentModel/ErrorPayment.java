/*
 * Gson reads only the name key of a payment error; it stays null when absent, and any other key is
 * dropped.
 */
package com.belvitix.monitoring.Models.PaymentModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Error entry of the payment reply.
 */
public class ErrorPayment {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
