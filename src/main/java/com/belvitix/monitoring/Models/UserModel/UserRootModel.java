/*
 * Parsed user response wrapping a status, a list of UserObjects Error and a UserData object; it
 * has no setters, so its values come only from Gson parsing.
 */
package com.belvitix.monitoring.Models.UserModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belvitix.monitoring.Models.UserObjects.Error;

import java.util.ArrayList;

public class UserRootModel {
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Error here is the imported UserObjects type, which shadows java.lang.Error in this file.
     */
    @SerializedName("errors")
    @Expose
    private ArrayList<Error> errors = null;

    @SerializedName("data")
    @Expose
    private UserData data;


    public UserData getData() {
        return data;
    }

    public ArrayList<Error> getErrors() {
        return errors;
    }

    public String getStatus() {
        return status;
    }


}
