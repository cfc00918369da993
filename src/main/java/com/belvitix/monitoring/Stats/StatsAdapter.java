/*
 * Binds TypeValueModel entries to rows that show a type label, the value with its unit, an icon
 * for the type and a copy button. Labels and units come from Settings helpers keyed by the integer
 * type. Tapping copy puts only the numeric value on the clipboard and confirms with a Snackbar
 * anchored on the row.
 */
package com.belvitix.monitoring.Stats;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belvitix.monitoring.Models.MetersModel.TypeValueModel;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Settings;

import java.util.ArrayList;

public class StatsAdapter extends RecyclerView.Adapter<StatsAdapter.StatsViewholder> {

    public static final String TAG = "happy";

    ArrayList<TypeValueModel> arrayList;
    LayoutInflater layoutInflater;
    Context context;
    /**
     * Scratch field that every bind overwrites, so it only ever holds the row bound most recently.
     */
    TypeValueModel typeValueModel;
    String measureItems;

    public StatsAdapter(Context context, ArrayList<TypeValueModel> values) {
        // The caller's list is kept by reference, and the row count follows its current size.
        this.arrayList = values;
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @NonNull
    @Override
    public StatsViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stats_item, parent, false);
        return new StatsViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StatsViewholder statsViewholder, int position) {
        typeValueModel = arrayList.get(position);
        // This local final reference pins this row's model for the click listener below. Reading
        // the shared field at click time would give whichever row was bound last.
        final TypeValueModel copiedModel = typeValueModel;

        statsViewholder.name.setText(Settings.meterTypeNameInStats(typeValueModel.getType()));

        // The unit string from Settings.measures is appended right after String.valueOf of the
        // value, with no separator added here.
        statsViewholder.value.setText(
                String.valueOf(typeValueModel.getValue())
                        + Settings.measures(context, typeValueModel.getType())

        );

        //Иконка по типу счётчика
        switch (typeValueModel.getType()) {
            case 1:
                statsViewholder.icon.setImageResource(R.drawable.ic_cold_water);
                break;
            case 2:
                statsViewholder.icon.setImageResource(R.drawable.ic_warm_water);
                break;
            case 3:
                statsViewholder.icon.setImageResource(R.drawable.ic_gaz);
                break;
            case 7:
                statsViewholder.icon.setImageResource(R.drawable.ic_heat);
                break;
            case 8:
                statsViewholder.icon.setImageResource(R.drawable.ic_electro);
                break;
            // Any type other than 1, 2, 3, 7 or 8 clears the image, so a recycled holder does not
            // keep the previous row's icon.
            default:
                statsViewholder.icon.setImageDrawable(null);
                break;
        }

        // An opaque gray tint (alpha 255, RGB 189,189,189) is applied again on every bind.
        statsViewholder.ivCopy.setColorFilter(Color.argb(255, 189, 189, 189));

        //Копируем данные в буфер
        statsViewholder.ivCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip has an empty label, and its text is the bare value without the unit
                // shown in the row.
                ClipData clip = ClipData.newPlainText("", String.valueOf(copiedModel.getValue()));
                clipboard.setPrimaryClip(clip);
                // The Snackbar is anchored on this row's root layout, so it appears in the list's
                // window.
                Snackbar.make(statsViewholder.rootLl, R.string.data_copied, Snackbar.LENGTH_SHORT).show();

            }
        });

    }

    @Override
    public int getItemCount() {
        // The size is read on every call, so later list changes show up once the adapter is
        // notified.
        return arrayList.size();
    }

    /**
     * Looks up the row's views once per inflated item, so later binds only set data on them.
     */
    public static class StatsViewholder extends RecyclerView.ViewHolder {

        public TextView name;
        public TextView value;
        public ImageView icon, ivCopy;
        private LinearLayout rootLl;

        public StatsViewholder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            value = itemView.findViewById(R.id.value);
            icon = itemView.findViewById(R.id.icon);
            ivCopy = itemView.findViewById(R.id.ivCopy);
            rootLl = itemView.findViewById(R.id.rootLl);
        }
    }
}
