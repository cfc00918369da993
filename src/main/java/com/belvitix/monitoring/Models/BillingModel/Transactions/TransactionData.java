/*
 * Wraps the transactions array of the reply. A missing key leaves it null, and [] gives an empty
 * list.
 */
package com.belvitix.monitoring.Models.BillingModel.Transactions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Data of the transactions reply.
 */
public class TransactionData {

    @SerializedName("transactions")
    @Expose
    private ArrayList<Transaction> transactions;

    public ArrayList<Transaction> getTransactions() {
        return transactions;
    }

    public void setTransactions(ArrayList<Transaction> transactions) {
        this.transactions = transactions;
    }

}
