package com.belvitix.monitoring.Models.RegistrationModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Error entry of the register and recover replies. email holds the messages for that field.
 */
public class RegisterError {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private List<String> email;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getEmail() {
        return email;
    }

    public void setEmail(List<String> email) {
        this.email = email;
    }

}
