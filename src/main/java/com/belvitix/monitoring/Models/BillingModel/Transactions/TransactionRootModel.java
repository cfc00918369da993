/*
 * Gson mapping of the transactions response envelope, with a status, a list of errors and one
 * TransactionData object under the keys status, errors and data. The errors list reuses
 * TariffErrors from the tariffs package. Any key missing from the JSON leaves its field null.
 */
package com.belvitix.monitoring.Models.BillingModel.Transactions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belvitix.monitoring.Models.BillingModel.Tariffs.TariffErrors;

import java.util.ArrayList;

public class TransactionRootModel {

    @SerializedName("status")
    @Expose
    private String  status;

    @SerializedName("errors")
    @Expose
    private ArrayList<TariffErrors> errors = null;

    @SerializedName("data")
    @Expose
    private TransactionData data = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<TariffErrors> getErrors() {
        return errors;
    }

    public void setErrors(ArrayList<TariffErrors> errors) {
        this.errors = errors;
    }

    public TransactionData getData() {
        return data;
    }

    public void setData(TransactionData data) {
        this.data = data;
    }




}
