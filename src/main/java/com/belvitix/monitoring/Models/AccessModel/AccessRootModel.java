/*
 * Gson mapping of a response envelope with a status string, a list of errors and a list of
 * AccessModel items, read from the JSON keys status, errors and data. The nested static class
 * carries only status and errors, for bodies that hold no data list. Each getter returns the
 * stored reference as it is. Any key missing from the JSON leaves its field null.
 */
package com.belvitix.monitoring.Models.AccessModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AccessRootModel{
    @SerializedName("status")
    @Expose
    private String mStatus;
    @SerializedName("errors")
    @Expose
    private java.util.ArrayList<com.belvitix.monitoring.Models.AccessModel.Error> mErrors;
    @SerializedName("data")
    @Expose
    ArrayList<AccessModel> mData;

    public ArrayList<AccessModel> getmData() {
        return mData;
    }

    public void setmData(ArrayList<AccessModel> mData) {
        this.mData = mData;
    }

    public ArrayList<com.belvitix.monitoring.Models.AccessModel.Error> getErrors() {
        return mErrors;
    }

    public void setErrors(ArrayList<com.belvitix.monitoring.Models.AccessModel.Error> mErrors) {
        this.mErrors = mErrors;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }


    /**
     * Static, so it can be created without an enclosing AccessRootModel instance.
     */
    public static class AccessRootModelForPost {

        @SerializedName("status")
        @Expose
        private String mStatus;
        @SerializedName("errors")
        @Expose
        private java.util.ArrayList<com.belvitix.monitoring.Models.AccessModel.Error> mErrors;


        public ArrayList<com.belvitix.monitoring.Models.AccessModel.Error> getErrors() {
            return mErrors;
        }

        public void setErrors(ArrayList<com.belvitix.monitoring.Models.AccessModel.Error> mErrors) {
            this.mErrors = mErrors;
        }

        public String getStatus() {
            return mStatus;
        }

        public void setStatus(String mStatus) {
            this.mStatus = mStatus;
        }


    }


}
