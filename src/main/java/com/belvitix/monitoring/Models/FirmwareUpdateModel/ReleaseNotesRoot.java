/*
 * Gson reads status and the data array into a list of ReleaseNotesData, kept in reply order. The
 * class has no errors field, so any errors key in the reply is ignored, and a missing data key
 * leaves getData null.
 */
package com.belvitix.monitoring.Models.FirmwareUpdateModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson reply envelope for the firmware release notes.
 */
public class ReleaseNotesRoot {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private ArrayList<ReleaseNotesData> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<ReleaseNotesData> getData() {
        return data;
    }

    public void setData(ArrayList<ReleaseNotesData> data) {
        this.data = data;
    }

}
