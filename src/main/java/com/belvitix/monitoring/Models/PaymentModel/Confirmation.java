/*
 * Holds the confirmation_url string that Gson reads from JSON; the getter returns null when that
 * key is absent.
 */
package com.belvitix.monitoring.Models.PaymentModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Confirmation {
    @SerializedName("confirmation_url")
    @Expose
    private String confirmation_url;

    public String getConfirmation_url() {
        return confirmation_url;
    }
}
