/*
 * Gson fills one tariff option from its keys. id is boxed and may be null, and end_dt, name,
 * description and balance are kept as raw strings.
 */
package com.belvitix.monitoring.Models.BillingModel.Tariffs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An option available for a tariff. active is a primitive, so an absent key reads as false.
 */
public class Available {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("active")
    @Expose
    private boolean active;
    /**
     * Kept as sent; nothing here parses it as a date.
     */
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
     * Stored as a String, not a number, so any arithmetic needs a null check and a parse first.
     */
    @SerializedName("balance")
    @Expose
    private String balance;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Named isActive because the field is a primitive, unlike Tariff, whose Boolean active is read
     * through getActive.
     */
    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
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

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

}
