/*
 * Gson mapping of the account response envelope, with a status string, a list of UserObjects
 * errors and a single Data object under the keys status, errors and data. Here the data key holds
 * one object, not a list. A key absent from the JSON leaves its field null, and callers must check
 * for that before using it.
 */
package com.belvitix.monitoring.Models.AccountUserModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AccountRootModel {

    @SerializedName("status")
    @Expose
    private String mStatus;
    @SerializedName("errors")
    @Expose
    private java.util.ArrayList<com.belvitix.monitoring.Models.UserObjects.Error> mErrors;
    @SerializedName("data")
    @Expose
    private Data mData;
    public Data getData() {
        return mData;
    }

    public void setData(Data mData) {
        this.mData = mData;
    }

    public java.util.ArrayList<com.belvitix.monitoring.Models.UserObjects.Error> getErrors() {
        return mErrors;
    }

    public void setErrors(java.util.ArrayList<com.belvitix.monitoring.Models.UserObjects.Error> mErrors) {
        this.mErrors = mErrors;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }
}
