/*
 * Lists payment transactions as rows from billing_transactions_tab4, one per Transaction in the
 * list given to the constructor. onBindViewHolder turns null fields into empty strings or 0, then
 * fills in date, description, status, service, tariff and amount. The status both labels the row
 * through its display text and picks a background drawable through statusColor. Rows are display
 * only, since no click listeners are set.
 */
package com.belvitix.monitoring.Tariffs.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.monitoring.Models.BillingModel.Transactions.Transaction;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Settings;

import java.util.ArrayList;

public class TransactionsAdapter extends RecyclerView.Adapter<TransactionsAdapter.TransactionsViewHolder> {

    public static final String TAG = "happy";
    ArrayList<Transaction> arrayList;
    LayoutInflater layoutInflater;
    Context context;

    public TransactionsAdapter(Context ctx, ArrayList<Transaction> arrayList) {
        this.arrayList = arrayList;
        this.layoutInflater = LayoutInflater.from(ctx);
        this.context = ctx;
    }

    @NonNull
    @Override
    public TransactionsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.billing_transactions_tab4, parent, false);
        return new TransactionsViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull TransactionsViewHolder holder, int position) {

        String tariff, status, statusDisplay, text, date, service;
        int value;

        date = arrayList.get(position).getDate() != null ? arrayList.get(position).getDate() : "";
        tariff = arrayList.get(position).getTariff() != null ? arrayList.get(position).getTariff() : "";
        service = arrayList.get(position).getService() != null ? arrayList.get(position).getService() : "";
        // intValue drops any fractional part, so an amount of 250.75 is shown as 250 followed by
        // the currency suffix.
        value = arrayList.get(position).getValue() != null ? arrayList.get(position).getValue().intValue() : 0;
        // Defaulting to an empty string matters here: statusColor switches on this value, and a
        // switch on a null String would throw NullPointerException.
        status = arrayList.get(position).getStatus() != null ? arrayList.get(position).getStatus() : "";
        statusDisplay = arrayList.get(position).getStatusDisplay() != null ? arrayList.get(position).getStatusDisplay() : "";
        text = arrayList.get(position).getText() != null ? arrayList.get(position).getText() : "";

        // Both branches are needed because holders are recycled: a row that hid an empty service
        // must show it again for the next transaction that has one.
        if (service.equals("")) {
            holder.transactionService.setVisibility(View.GONE);
        } else {
            holder.transactionService.setVisibility(View.VISIBLE);
        }

        // The raw status code picks the background, while statusDisplay supplies the visible
        // label, so the label text comes from the data rather than from this code.
        holder.tranactionStatus.setBackgroundResource(statusColor(status));
        // An absent date reaches the formatter as an empty string, never as null.
        holder.tranactionDate.setText(Settings.setNormalDatesWithClock(date));
        holder.tranactionDescription.setText(text);
        holder.tranactionStatus.setText(statusDisplay);
        holder.transactionService.setText(service);
        holder.transactionTariff.setText(tariff);
        holder.tranactionPrice.setText(value + " руб.");
    }

    @SuppressLint("NonConstantResourceId")
    private int statusColor(String status) {

        switch (status) {
            case "canceled":
                return R.drawable.transaction_canceled;
            case "pending":
                return R.drawable.transaction_pending;
            case "succeeded":
                return R.drawable.transaction_succeed;
            case "waiting_for_capture":
                return R.drawable.transaction_waiting;
            default:
                return R.drawable.transaction_invoiced;
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public static class TransactionsViewHolder extends RecyclerView.ViewHolder {

        TextView tranactionStatus, tranactionPrice, tranactionDescription, tranactionDate, transactionTariff, transactionService;

        public TransactionsViewHolder(@NonNull View itemView) {
            super(itemView);

            transactionTariff = itemView.findViewById(R.id.transactionTariff);
            transactionService = itemView.findViewById(R.id.transactionService);
            tranactionPrice = itemView.findViewById(R.id.tranactionPrice);
            tranactionStatus = itemView.findViewById(R.id.tranactionStatus);
            tranactionDescription = itemView.findViewById(R.id.tranactionDescription);
            tranactionDate = itemView.findViewById(R.id.tranactionDate);
        }
    }
}
