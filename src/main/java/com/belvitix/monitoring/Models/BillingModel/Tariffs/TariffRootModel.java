/*
 * Gson mapping of the tariffs response envelope, with a status, a list of TariffErrors and one
 * TariffData object under the keys status, errors and data. A key absent from the JSON leaves its
 * field null, as the explicit initialisers already set.
 */
package com.belvitix.monitoring.Models.BillingModel.Tariffs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TariffRootModel {

    @SerializedName("status")
    @Expose
    private String  status;

    @SerializedName("errors")
    @Expose
    private ArrayList<TariffErrors> errors = null;

    @SerializedName("data")
    @Expose
    private TariffData data = null;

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

    public TariffData getData() {
        return data;
    }

    public void setData(TariffData data) {
        this.data = data;
    }




}
