/*
 * Wraps the services array of the reply. A missing key leaves it null, and [] gives an empty list.
 */
package com.belvitix.monitoring.Models.BillingModel.Services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Data of the services reply.
 */
public class ServiceData {

    @SerializedName("services")
    @Expose
    private ArrayList<Service> services;

    public ArrayList<Service> getServices() {
        return services;
    }

    public void setServices(ArrayList<Service> services) {
        this.services = services;
    }

}
