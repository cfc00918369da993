/*
 * Each instance is one element of the data list in ReleaseNotesRoot. Gson reads version and
 * description as strings, so a numeric version such as 1.2 arrives as the text "1.2".
 */
package com.belvitix.monitoring.Models.FirmwareUpdateModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One firmware release and its notes.
 */
public class ReleaseNotesData {

    @SerializedName("version")
    @Expose
    private String version;
    @SerializedName("description")
    @Expose
    private String description;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
