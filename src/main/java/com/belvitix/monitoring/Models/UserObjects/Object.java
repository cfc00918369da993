/*
 * A Gson data model for one user object: each field is filled from the JSON key in its
 * @SerializedName, and @Expose includes every field when Gson is set to honor that annotation. The
 * getters and setters only read and replace fields, with no validation or conversion, so every
 * value stays in the form the JSON delivered.
 */
package com.belvitix.monitoring.Models.UserObjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Object {

    /**
     * Kept as the raw string from the JSON; nothing in this class interprets its values.
     */
    @SerializedName("access_level")
    @Expose
    private String access_level;

    @SerializedName("label")
    @Expose
    private String label;

    @SerializedName("object_company_name")
    @Expose
    private String object_company_name;

    @SerializedName("object_company_inn")
    @Expose
    private String object_company_inn;

    @SerializedName("object_company_account")
    @Expose
    private String object_company_account;

    @SerializedName("object_company_url")
    @Expose
    private String object_company_url;

    /**
     * Balance is held as text, so any arithmetic needs a parse by the caller, which must handle a
     * missing or non-numeric value.
     */
    @SerializedName("balance")
    @Expose
    private String balance;

    /**
     * A boxed Integer, so it is null when the JSON has no "id" key rather than defaulting to 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("number")
    @Expose
    private String number;

    @SerializedName("house")
    @Expose
    private String house;

    @SerializedName("personal_account")
    @Expose
    private String personalAccount;

    /**
     * Boxed Boolean with three states: true, false, or null when the key is absent, so unboxing it
     * directly can throw a NullPointerException.
     */
    @SerializedName("enable")
    @Expose
    private Boolean enable;

    @SerializedName("connect_dt")
    @Expose
    private String connect_dt;

    /**
     * Starts as an empty list, so when the JSON lacks "tariffs" the getter returns an empty list
     * instead of null.
     */
    @SerializedName("tariffs")
    @Expose
    private ArrayList<Tariffs> tariffs = new ArrayList<>();

    public ArrayList<Tariffs> getTariffs() {
        // Returns the stored list itself, so changes made by the caller change this object's
        // tariffs.
        return tariffs;
    }

    public void setTariffs(ArrayList<Tariffs> tariffs) {
        // Stores the given reference as is; passing null makes getTariffs return null afterwards.
        this.tariffs = tariffs;
    }

    public void setObject_company_url(String object_company_url) {
        this.object_company_url = object_company_url;
    }

    public String getConnect_dt() {
        return connect_dt;
    }

    public void setConnect_dt(String connect_dt) {
        this.connect_dt = connect_dt;
    }

    public String getObject_company_url() {
        return object_company_url;
    }

    public void setObject_company_name(String object_company_name) {
        this.object_company_name = object_company_name;
    }

    public String getAccess_level() {
        return access_level;
    }

    public void setAccess_level(String access_level) {
        this.access_level = access_level;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getObject_company_name() {

        return object_company_name;
    }

    public String getObject_company_inn() {
        return object_company_inn;
    }

    public void setObject_company_inn(String object_company_inn) {
        this.object_company_inn = object_company_inn;
    }

    public String getObject_company_account() {
        return object_company_account;
    }

    public void setObject_company_account(String object_company_account) {
        this.object_company_account = object_company_account;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getPersonalAccount() {
        return personalAccount;
    }

    public void setPersonalAccount(String personalAccount) {
        this.personalAccount = personalAccount;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }
}
