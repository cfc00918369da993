/*
 * Gson fills one tariff, and from the available key builds its nested Available list, so a single
 * parse produces the whole tree. Scalar fields are boxed or strings and may be null, and available
 * is null when its key is missing.
 */
package com.belvitix.monitoring.Models.BillingModel.Tariffs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One tariff of an object and the options available for it.
 */
public class Tariff {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * A Boolean, unlike Available's boolean: a missing key gives null here, not false.
     */
    @SerializedName("active")
    @Expose
    private Boolean active;
    @SerializedName("end_dt")
    @Expose
    private String endDt;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The receiver string, kept as sent.
     */
    @SerializedName("receiver")
    @Expose
    private String receiver;
    /**
     * Stored as a String; any arithmetic needs a null check and a parse first.
     */
    @SerializedName("balance")
    @Expose
    private String balance;
    /**
     * [] gives an empty list, while a missing key gives null.
     */
    @SerializedName("available")
    @Expose
    private ArrayList<Available> available;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public String getEndDt() {
        return endDt;
    }

    public void setEndDt(String endDt) {
        this.endDt = endDt;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public ArrayList<Available> getAvailable() {
        return available;
    }

    public void setAvailable(ArrayList<Available> available) {
        this.available = available;
    }

}
