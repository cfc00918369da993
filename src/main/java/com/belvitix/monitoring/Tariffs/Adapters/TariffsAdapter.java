/*
 * Shows the tariffs that can be paid as rows, one per Tariff in the list given to the constructor.
 * onBindViewHolder fills in name, description, receiver and balance, shows null fields as empty
 * and hides an empty description. The pay button opens the YooKassa activity and passes it the
 * displayed name, receiver and balance plus the tariff id as intent extras. The payment screen
 * therefore starts from the same values the row shows.
 */
package com.belvitix.monitoring.Tariffs.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.monitoring.Models.BillingModel.Tariffs.Tariff;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Tariffs.Yookassa.YooKassa;

import java.util.ArrayList;

public class TariffsAdapter extends RecyclerView.Adapter<TariffsAdapter.TariffsViewHolder> {

    public static final String TAG = "happy";
    ArrayList<Tariff> arrayList;
    LayoutInflater layoutInflater;
    Context context;

    public TariffsAdapter(Context ctx, ArrayList<Tariff> arrayList) {
        this.arrayList = arrayList;
        this.layoutInflater = LayoutInflater.from(ctx);
        this.context = ctx;
    }

    @NonNull
    @Override
    public TariffsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.billing_payment_tab1, parent, false);
        return new TariffsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TariffsViewHolder holder, int position) {

        String tariffName, tariffDescription, tariffReceiver, tariffBalance;
        int id;

        // The id is narrowed to int with intValue. A missing id becomes -1 and is still sent with
        // the pay intent.
        id = arrayList.get(position).getId() != null ? arrayList.get(position).getId().intValue() : -1;
        tariffName = arrayList.get(position).getName() != null ? arrayList.get(position).getName() : "";
        tariffDescription = arrayList.get(position).getDescription() != null ? arrayList.get(position).getDescription() : "";
        tariffReceiver = arrayList.get(position).getReceiver() != null ? arrayList.get(position).getReceiver() : "";
        // Every occurrence of the text of string resource r in the balance is replaced by the text
        // of rub_dot. The replaced text is both displayed and sent as TARIFFBALANCE.
        tariffBalance = arrayList.get(position).getBalance() != null
                ? arrayList.get(position).getBalance().replace(context.getString(R.string.r), context.getString(R.string.rub_dot))
                : "";

        // Visibility is set in both branches because a recycled holder may carry the GONE state
        // from a previous tariff.
        if (tariffDescription.equals("")) holder.tariffDescription.setVisibility(View.GONE);
        else holder.tariffDescription.setVisibility(View.VISIBLE);

        holder.tariffName.setText(tariffName);
        holder.tariffDescription.setText(tariffDescription);
        holder.tariffReceiver.setText(tariffReceiver);
        holder.tariffBalance.setText(tariffBalance);

        // The extras are keyed by string literals, so code that reads them must use the same
        // spelling. A new listener with this row's values replaces the old one on each bind.
        holder.btnPay.setOnClickListener(view -> {
            Intent intent = new Intent(context, YooKassa.class);
            intent.putExtra("TARIFFNAME", tariffName);
            intent.putExtra("TARIFFRECEIVER", tariffReceiver);
            intent.putExtra("TARIFFBALANCE", tariffBalance);
            intent.putExtra("TARIFFID", id);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public static class TariffsViewHolder extends RecyclerView.ViewHolder {

        TextView tariffName, tariffDescription, tariffReceiver, tariffBalance;
        Button btnPay;
        LinearLayout rootLl;

        public TariffsViewHolder(@NonNull View itemView) {
            super(itemView);

            tariffName = itemView.findViewById(R.id.tariffName);
            tariffDescription = itemView.findViewById(R.id.tariffDescription);
            tariffReceiver = itemView.findViewById(R.id.tariffReceiver);
            tariffBalance = itemView.findViewById(R.id.tariffBalance);
            btnPay = itemView.findViewById(R.id.btnPay);
            rootLl = itemView.findViewById(R.id.rootLl);
        }
    }
}
