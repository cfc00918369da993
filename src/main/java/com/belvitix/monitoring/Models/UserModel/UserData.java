/*
 * Parsed user data made up of sid, an api number, a role and a telegram flag, each mapped by Gson
 * from its key and each with a setter.
 */
package com.belvitix.monitoring.Models.UserModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserData {

    @SerializedName("sid")
    @Expose
    private String sid;

    /**
     * The primitive int and boolean fields default to 0 and false when their keys are absent,
     * whereas role is an Integer and stays null.
     */
    @SerializedName("api")
    @Expose
    private int api;


    @SerializedName("role")
    @Expose
    private Integer role;

    @SerializedName("telegram")
    @Expose
    private boolean telegram;


    public boolean isTelegram() {
        return telegram;
    }

    public void setTelegram(boolean telegram) {
        this.telegram = telegram;
    }

    public int getApi() {
        return api;
    }

    public void setApi(int api) {
        this.api = api;
    }

    public Integer getRole() {
        return role;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

}
