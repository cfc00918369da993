/*
 * Keeps the tariffs, services and transactions lists in static fields, so all code in the process
 * shares one copy through the static getters and setters. Each list starts empty rather than null.
 * A setter stores the caller's list itself, and a getter hands back that same list, so a change
 * made through either reference shows up for every user. Passing null to a setter makes later
 * getters return null.
 */
package com.belvitix.monitoring.Models.BillingModel.Getters;

import com.belvitix.monitoring.Models.BillingModel.Services.Service;
import com.belvitix.monitoring.Models.BillingModel.Tariffs.Tariff;
import com.belvitix.monitoring.Models.BillingModel.Transactions.Transaction;

import java.util.ArrayList;

public final class Billing {

    static ArrayList<Tariff> tariffs = new ArrayList<Tariff>();
    static ArrayList<Service> services = new ArrayList<Service>();
    static ArrayList<Transaction> transactions = new ArrayList<Transaction>();

    public static ArrayList<Transaction> getTransactions() {
        return Billing.transactions;
    }

    public static void setTransactions(ArrayList<Transaction> transactions) {
        Billing.transactions = transactions;
    }

    public static ArrayList<Service> getServices() {
        return Billing.services;
    }

    public static void setServices(ArrayList<Service> services) {
        Billing.services = services;
    }

    public static ArrayList<Tariff> getTariffs() {
        return Billing.tariffs;
    }

    public static void setTariffs(ArrayList<Tariff> tariffs) {
        Billing.tariffs = tariffs;
    }
}
