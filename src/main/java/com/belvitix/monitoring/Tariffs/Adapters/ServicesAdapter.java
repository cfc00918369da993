/*
 * Lists billing services as rows with an on/off switch, one per Service in the list given to the
 * constructor. onBindViewHolder copies each item's fields into the row, replacing null text with
 * empty strings, a null price with 0, null ids with -1 and a null active flag with false. The
 * switch state mirrors the active flag. A user toggle sends the service id, its tariff id and the
 * new state to the OnServicePluginListener supplied by the owner. Nothing here changes the item
 * itself, so the switch and the list stay in step only if the owner updates the data and rebinds.
 */
package com.belvitix.monitoring.Tariffs.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.monitoring.Models.BillingModel.Services.Service;
import com.belvitix.monitoring.R;

import java.util.ArrayList;

public class ServicesAdapter extends RecyclerView.Adapter<ServicesAdapter.ServicesViewHolder> {

    public static final String TAG = "happy";
    ArrayList<Service> arrayList;
    LayoutInflater layoutInflater;
    Context context;
    OnServicePluginListener onServicePluginListener;

    public ServicesAdapter(Context ctx, ArrayList<Service> arrayList, OnServicePluginListener onServicePluginListener) {
        this.arrayList = arrayList;
        this.layoutInflater = LayoutInflater.from(ctx);
        this.context = ctx;
        this.onServicePluginListener = onServicePluginListener;
    }


    @NonNull
    @Override
    public ServicesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.billing_services_tab3, parent, false);
        return new ServicesViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ServicesViewHolder holder, int position) {

        String serviceName, serviceCoastType, serviceTariff, serviceDate;
        int serviceCoast, id, tariffId;
        boolean array_child_active;

        serviceName = arrayList.get(position).getName() != null ? arrayList.get(position).getName() : "";
        serviceCoastType = arrayList.get(position).getBillingType() != null ? arrayList.get(position).getBillingType() : "";
        serviceTariff = arrayList.get(position).getTariff() != null ? arrayList.get(position).getTariff() : "";
        serviceDate = arrayList.get(position).getDt() != null ? arrayList.get(position).getDt() : "";
        // The price is narrowed with intValue, so any fractional part is dropped: a price of
        // 149.90 would show as 149 followed by the currency suffix.
        serviceCoast = arrayList.get(position).getPrice() != null ? arrayList.get(position).getPrice().intValue() : 0;
        // A value of -1 marks a missing id and is passed unchanged to the listener, so the
        // receiving code has to treat -1 as unknown.
        id = arrayList.get(position).getId() != null ? arrayList.get(position).getId() : -1;
        tariffId = arrayList.get(position).getTariffId() != null ? arrayList.get(position).getTariffId() : -1;
        array_child_active = arrayList.get(position).getActive() != null ? arrayList.get(position).getActive() : false;

        holder.serviceName.setText(serviceName);
        holder.serviceCoast.setText(serviceCoast + " руб.");
        holder.serviceCoastType.setText(serviceCoastType);
        holder.serviceDate.setText(serviceDate);
        holder.serviceTariff.setText(serviceTariff);
        // The status text and the switch come from the same flag, so a null active value shows the
        // non-active string and an unchecked switch.
        holder.serviceStatus.setText(context.getString(array_child_active ? R.string._active : R.string._non_active));
        // Detach the listener of a recycled holder so setChecked does not report the previous item
        holder.servicePlug.setOnCheckedChangeListener(null);
        holder.servicePlug.setChecked(array_child_active);


        // This listener is set only after setChecked, so the programmatic change above never fires
        // it. Only user toggles reach the listener, carrying this row's captured id and tariffId.
        holder.servicePlug.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onServicePluginListener.onServicePlug(id, tariffId, isChecked);
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public static class ServicesViewHolder extends RecyclerView.ViewHolder {

        TextView serviceName, serviceCoast, serviceCoastType, serviceDate, serviceTariff, serviceStatus;
        SwitchCompat servicePlug;

        public ServicesViewHolder(@NonNull View itemView) {
            super(itemView);

            serviceName = itemView.findViewById(R.id.serviceName);
            serviceCoast = itemView.findViewById(R.id.serviceCoast);
            serviceCoastType = itemView.findViewById(R.id.serviceCoastType);
            serviceDate = itemView.findViewById(R.id.serviceDate);
            serviceTariff = itemView.findViewById(R.id.serviceTariff);
            serviceStatus = itemView.findViewById(R.id.serviceStatus);
            servicePlug = itemView.findViewById(R.id.servicePlug);
        }
    }

    public interface OnServicePluginListener {
        void onServicePlug(int id_child, int id_array_child, boolean isEnabled);
    }
}
