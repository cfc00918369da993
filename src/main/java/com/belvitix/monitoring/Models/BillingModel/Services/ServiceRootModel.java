/*
 * Gson mapping of the services response envelope, with a status, a list of errors and one
 * ServiceData object under the keys status, errors and data. The errors list reuses the
 * TariffErrors type from the tariffs package, so both responses read error entries with the same
 * class. Keys absent from the JSON leave their fields null.
 */
package com.belvitix.monitoring.Models.BillingModel.Services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belvitix.monitoring.Models.BillingModel.Tariffs.TariffErrors;

import java.util.ArrayList;

public class ServiceRootModel {

    @SerializedName("status")
    @Expose
    private String  status;

    @SerializedName("errors")
    @Expose
    private ArrayList<TariffErrors> errors = null;

    @SerializedName("data")
    @Expose
    private ServiceData data = null;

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

    public ServiceData getData() {
        return data;
    }

    public void setData(ServiceData data) {
        this.data = data;
    }




}
