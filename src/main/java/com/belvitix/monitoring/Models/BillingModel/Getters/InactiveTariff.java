/*
 * Plain holder for one tariff's details: a numeric id, an active flag, and end date, name,
 * description, receiver and balance kept as strings. The constructor fills every field at once.
 * Each field can later be changed through its own setter.
 */
package com.belvitix.monitoring.Models.BillingModel.Getters;

public class InactiveTariff {

    /**
     * Takes values in the same order as the fields below. The five String parameters share one
     * type, so swapped arguments still compile.
     */
    public InactiveTariff(int id_child, boolean active_child, String end_dt_child, String name_child,
                          String description_child, String receiver_child, String balance_child) {
        this.id_child = id_child;
        this.active_child = active_child;
        this.end_dt_child = end_dt_child;
        this.name_child   = name_child;
        this.description_child = description_child;
        this.receiver_child   = receiver_child;
        this.balance_child    = balance_child;
    }

    /**
     * Package-private, so classes in this package can read and write the fields directly without
     * going through the accessors.
     */
    int id_child;
    boolean active_child;
    /**
     * The end date is kept as raw text, and nothing here parses it or checks its format.
     */
    String  end_dt_child;
    String  name_child;
    String  description_child;
    String  receiver_child;
    /**
     * The balance is also a string, so any arithmetic needs the caller to parse it first.
     */
    String  balance_child;

    public int getId_child() {
        return id_child;
    }

    public void setId_child(int id_child) {
        this.id_child = id_child;
    }

    public boolean isActive_child() {
        return active_child;
    }

    public void setActive_child(boolean active_child) {
        this.active_child = active_child;
    }

    public String getEnd_dt_child() {
        return end_dt_child;
    }

    public void setEnd_dt_child(String end_dt_child) {
        this.end_dt_child = end_dt_child;
    }

    public String getName_child() {
        return name_child;
    }

    public void setName_child(String name_child) {
        this.name_child = name_child;
    }

    public String getDescription_child() {
        return description_child;
    }

    public void setDescription_child(String description_child) {
        this.description_child = description_child;
    }

    public String getReceiver_child() {
        return receiver_child;
    }

    public void setReceiver_child(String receiver_child) {
        this.receiver_child = receiver_child;
    }

    public String getBalance_child() {
        return balance_child;
    }

    public void setBalance_child(String balance_child) {
        this.balance_child = balance_child;
    }
}
