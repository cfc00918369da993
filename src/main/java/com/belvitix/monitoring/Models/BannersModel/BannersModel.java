/*
 * Gson builds status, errors and data from the keys named in @SerializedName. The lists are
 * declared as ArrayList, so Gson creates that type directly. Nothing here checks status against
 * the contents of errors or data.
 */
package com.belvitix.monitoring.Models.BannersModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson reply envelope. errors and data stay null when the reply leaves them out.
 */
public class BannersModel {

    /**
     * The raw status string. It is not compared with anything in this class.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("errors")
    @Expose
    private ArrayList<BannerErrors> errors;
    @SerializedName("data")
    @Expose
    private ArrayList<BannerData> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<BannerErrors> getErrors() {
        return errors;
    }

    public void setErrors(ArrayList<BannerErrors> errors) {
        this.errors = errors;
    }

    public ArrayList<BannerData> getData() {
        return data;
    }

    public void setData(ArrayList<BannerData> data) {
        this.data = data;
    }

}
