/*
 * Gson binds one entry of the errors list in CreateObjectRoot. name and msg are single strings,
 * while the eight list fields are keyed by the request's field names. Each getter hands back the
 * list Gson built, not a copy, so changes a caller makes show in the entry.
 */
package com.belvitix.monitoring.Models.CreateAccountModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Error entry of the create-object reply. Each list holds the messages for the request field of
 * the same name and is null when that field has none.
 */
public class CreateObjectError {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * install_inn and management_inn map to installInn and managementInn. Renaming the Java field
     * keeps the binding, but editing the annotation string stops that key from being read.
     */
    @SerializedName("install_inn")
    @Expose
    private List<String> installInn;
    @SerializedName("management_inn")
    @Expose
    private List<String> managementInn;
    /**
     * If the reply sends one of these keys as a plain string instead of an array, Gson throws
     * JsonSyntaxException and the whole reply fails to parse.
     */
    @SerializedName("personal_account")
    @Expose
    private List<String> personalAccount;
    @SerializedName("account_id")
    @Expose
    private List<String> accountId;
    @SerializedName("city")
    @Expose
    private List<String> city;
    @SerializedName("street")
    @Expose
    private List<String> street;
    @SerializedName("building")
    @Expose
    private List<String> building;
    @SerializedName("number")
    @Expose
    private List<String> number;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getInstallInn() {
        return installInn;
    }

    public void setInstallInn(List<String> installInn) {
        this.installInn = installInn;
    }

    public List<String> getManagementInn() {
        return managementInn;
    }

    public void setManagementInn(List<String> managementInn) {
        this.managementInn = managementInn;
    }

    public List<String> getPersonalAccount() {
        return personalAccount;
    }

    public void setPersonalAccount(List<String> personalAccount) {
        this.personalAccount = personalAccount;
    }

    public List<String> getAccountId() {
        return accountId;
    }

    public void setAccountId(List<String> accountId) {
        this.accountId = accountId;
    }

    public List<String> getCity() {
        return city;
    }

    public void setCity(List<String> city) {
        this.city = city;
    }

    public List<String> getStreet() {
        return street;
    }

    public void setStreet(List<String> street) {
        this.street = street;
    }

    public List<String> getBuilding() {
        return building;
    }

    public void setBuilding(List<String> building) {
        this.building = building;
    }

    public List<String> getNumber() {
        return number;
    }

    public void setNumber(List<String> number) {
        this.number = number;
    }

}
