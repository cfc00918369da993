/*
 * Gson mapping of the banners response envelope, holding a status, a list of BannerErrors and one
 * BannerDataResponse under the keys status, errors and data.
 */
package com.belvitix.monitoring.Models.BannersModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BannersModelResponse {

    @SerializedName("status")
    @Expose
    private String  status;

    /**
     * The explicit null matches the default, so the list stays null when the JSON has no errors
     * key.
     */
    @SerializedName("errors")
    @Expose
    private ArrayList<BannerErrors>  errors = null;

    @SerializedName("data")
    @Expose
    private BannerDataResponse data = null;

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

    public BannerDataResponse getData() {
        return data;
    }

    public void setData(BannerDataResponse data) {
        this.data = data;
    }




}
