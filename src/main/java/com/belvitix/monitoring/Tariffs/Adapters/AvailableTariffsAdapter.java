/*
 * Shows tariffs that can be added as rows of a RecyclerView, one row per InactiveTariff in the
 * list given to the constructor. onCreateViewHolder inflates billing_tariffs_tab2, and the holder
 * looks up its views once. onBindViewHolder then fills those views from the item at each position,
 * turning null text fields into empty strings. Pressing a row's add button passes that tariff's
 * child id to the OnTariffPluginListener supplied by the owner, which decides what adding means.
 */
package com.belvitix.monitoring.Tariffs.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.monitoring.Models.BillingModel.Getters.InactiveTariff;
import com.belvitix.monitoring.R;

import java.util.ArrayList;

public class AvailableTariffsAdapter  extends RecyclerView.Adapter<AvailableTariffsAdapter.TariffsViewHolder> {

    public static final String TAG = "happy";
    /**
     * The list is held by reference, not copied, and getItemCount and onBindViewHolder read it
     * directly. After changing it, the owner must call one of the adapter's notify methods.
     */
    ArrayList<InactiveTariff> arrayList;
    LayoutInflater layoutInflater;
    Context context;
    OnTariffPluginListener onTariffPluginListener;

    public AvailableTariffsAdapter(Context ctx, ArrayList<InactiveTariff> arrayList, OnTariffPluginListener onTariffPluginListener) {
        this.arrayList = arrayList;
        this.layoutInflater = LayoutInflater.from(ctx);
        this.context = ctx;
        this.onTariffPluginListener = onTariffPluginListener;
    }

    @NonNull
    @Override
    public TariffsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.billing_tariffs_tab2, parent, false);
        return new TariffsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TariffsViewHolder holder, int position) {

        String tariffName, tariffDescription, tariffReceiver, tariffEndDt;
        int id;

        tariffName = arrayList.get(position).getName_child() != null ? arrayList.get(position).getName_child() : "";
        tariffDescription = arrayList.get(position).getDescription_child() != null ? arrayList.get(position).getDescription_child() : "";
        tariffEndDt = arrayList.get(position).getEnd_dt_child() != null ? arrayList.get(position).getEnd_dt_child() : "";
        tariffReceiver = arrayList.get(position).getReceiver_child() != null ? arrayList.get(position).getReceiver_child() : "";
        id = arrayList.get(position).getId_child();

        holder.tariffName.setText(tariffName);
        holder.tariffDescription.setText(tariffDescription);
        holder.tariffReceiver.setText(tariffReceiver);
        holder.tariffEndDt.setText(tariffEndDt);

        // Both branches are needed because holders are recycled: a row that hid an empty
        // description must be made visible again when it is rebound to a tariff that has one.
        if (tariffDescription.equals("")) holder.tariffDescription.setVisibility(View.GONE);
        else holder.tariffDescription.setVisibility(View.VISIBLE);

        // The lambda captures this row's id instead of reading the position on click, so a tap
        // reports the tariff bound at that moment. The listener is replaced on every bind.
        holder.btnAdd.setOnClickListener(view -> {
            onTariffPluginListener.onTariffPlug(id);
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public static class TariffsViewHolder extends RecyclerView.ViewHolder {

        TextView tariffName, tariffDescription, tariffReceiver, tariffEndDt;
        Button btnAdd;
        LinearLayout rootLl;

        public TariffsViewHolder(@NonNull View itemView) {
            super(itemView);

            tariffName = itemView.findViewById(R.id.tariffName);
            tariffDescription = itemView.findViewById(R.id.tariffDescription);
            tariffReceiver = itemView.findViewById(R.id.tariffReceiver);
            tariffEndDt = itemView.findViewById(R.id.tariffEndDt);
            btnAdd = itemView.findViewById(R.id.btnAdd);
            rootLl = itemView.findViewById(R.id.rootLl);
        }
    }

    /**
     * Receives only the id_child value of the tapped row, not its position or the whole item.
     */
    public interface OnTariffPluginListener {
        void onTariffPlug(int id_child);
    }
}
