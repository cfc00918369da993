/*
 * Empty-state row for when there are no meter inputs: binding shows the given message and wires
 * two buttons, one opening SensorAdd and one opening SendData.
 */
package com.belvitix.monitoring.MainMeters.MainModels;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.monitoring.Controller.SensorAdd;
import com.belvitix.monitoring.MainMeters.Adapters.RowType;
import com.belvitix.monitoring.MainMeters.Adapters.ViewHolderFactory;
import com.belvitix.monitoring.SendData.SendData;

public class NoSensorModel implements RowType {


    private String informMessage;
    public static final String TAG = "happy";
    private Context context;

    public NoSensorModel(Context context, String informMessage) {
        this.context = context;
        this.informMessage = informMessage;
    }

    /**
     * The cast in onBindViewHolder relies on this type number being paired with a
     * NoSensorViewHolder.
     */
    @Override
    public int getItemViewType() {
        return  4;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {

        ViewHolderFactory.NoSensorViewHolder noSensorHolder = (ViewHolderFactory.NoSensorViewHolder) holder;

        noSensorHolder.tvEmptyMeters.setText(informMessage);

        // Opens SensorAdd with no extras, unlike the unbound-inputs dialog in ControllerModel,
        // which passes a controller serial and lic_chanel.
        noSensorHolder.addMetersInputBtn.setOnClickListener(view -> {
            context.startActivity(new Intent(context, SensorAdd.class));
        });


        noSensorHolder.addNoticesBtn.setOnClickListener(view -> {
            context.startActivity(new Intent(context, SendData.class));
        });
    }
}
