/*
 * Wraps the tariffs array of the reply. A missing key leaves it null, and [] gives an empty list.
 */
package com.belvitix.monitoring.Models.BillingModel.Tariffs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Data of the tariffs reply.
 */
public class TariffData {

    @SerializedName("tariffs")
    @Expose
    private ArrayList<Tariff> tariffs;

    public ArrayList<Tariff> getTariffs() {
        return tariffs;
    }

    public void setTariffs(ArrayList<Tariff> tariffs) {
        this.tariffs = tariffs;
    }

}
