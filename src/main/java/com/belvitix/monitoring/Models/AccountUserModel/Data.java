/*
 * Gson mapping of a user's account details. Phone, email, first name and last name are strings,
 * and role is a number, each read from the JSON key named in its annotation.
 */
package com.belvitix.monitoring.Models.AccountUserModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("phone")
    @Expose
    private String mPhone;

    /**
     * Boxed Long, so a missing or null role in the JSON stays null rather than 0. A caller that
     * unboxes it to a primitive must check for null first.
     */
    @SerializedName("role")
    @Expose
    private Long mRole;

    @SerializedName("email")
    @Expose
    private String mEmail;

    @SerializedName("firstname")
    @Expose
    private String mFirstname;

    @SerializedName("lastname")
    @Expose
    private String mLastname;

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public String getFirstname() {
        return mFirstname;
    }

    public void setFirstname(String mFirstname) {
        this.mFirstname = mFirstname;
    }

    public String getLastname() {
        return mLastname;
    }

    public void setLastname(String mLastname) {
        this.mLastname = mLastname;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String mPhone) {
        this.mPhone = mPhone;
    }

    public Long getRole() {
        return mRole;
    }

    public void setRole(Long mRole) {
        this.mRole = mRole;
    }
}
