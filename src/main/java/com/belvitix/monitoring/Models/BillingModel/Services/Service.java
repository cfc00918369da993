/*
 * Gson fills one service record from its keys, and the getters and setters only copy each field.
 * Every field is boxed or a String, so each may be null and must be checked before it is unboxed
 * or compared.
 */
package com.belvitix.monitoring.Models.BillingModel.Services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One service of an object.
 */
public class Service {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * tariff_id and tariff are separate keys, and nothing here keeps them in step.
     */
    @SerializedName("tariff_id")
    @Expose
    private Integer tariffId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("billing_type")
    @Expose
    private String billingType;
    @SerializedName("tariff")
    @Expose
    private String tariff;
    /**
     * The server's string, kept as sent. Nothing here parses it as a date.
     */
    @SerializedName("dt")
    @Expose
    private String dt;
    /**
     * A Float keeps float precision, so an amount such as 0.1 is not stored exactly.
     */
    @SerializedName("price")
    @Expose
    private Float price;
    /**
     * A Boolean, not boolean: a missing key gives null, and if (getActive()) would then throw a
     * NullPointerException.
     */
    @SerializedName("active")
    @Expose
    private Boolean active;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTariffId() {
        return tariffId;
    }

    public void setTariffId(Integer tariffId) {
        this.tariffId = tariffId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBillingType() {
        return billingType;
    }

    public void setBillingType(String billingType) {
        this.billingType = billingType;
    }

    public String getTariff() {
        return tariff;
    }

    public void setTariff(String tariff) {
        this.tariff = tariff;
    }

    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

}
