/*
 * Shows a mixed list of rows in a RecyclerView, where each row object supplies its own view type
 * and fills its own holder. The adapter asks a row for its type, has ViewHolderFactory build the
 * matching holder, then hands that holder back to the same row to bind.
 */
package com.belvitix.monitoring.MainMeters.Adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class MultipleAdapter extends RecyclerView.Adapter {

    private ArrayList<RowType> dataSet;
    private int SENSOR_TYPE = RowType.SENSOR_TYPE;
    public static final String TAG = "happy";

    public MultipleAdapter(ArrayList<RowType> data) {
        this.dataSet = data;
    }


    @Override
    public int getItemViewType(int position) {
        if (position == dataSet.size()) {
            return SENSOR_TYPE;
        } else {
            return dataSet.get(position).getItemViewType();
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ViewHolderFactory.create(parent, viewType);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // RecyclerView binds a holder created for the type this position reported, so the row
        // receives the holder class it asked for.
        dataSet.get(position).onBindViewHolder(holder);
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

}
