/*
 * Row contract for MultipleAdapter: each row reports one of these constants and binds the holder
 * built for it.
 */
package com.belvitix.monitoring.MainMeters.Adapters;

import androidx.recyclerview.widget.RecyclerView;

public interface RowType {

    int  BANNER_TYPE = 0;
    int  CONTROLLER_TYPE = 1;
    int  SENSOR_TYPE = 2;
    int  VIEW_TYPE_FOOTER = 3;
    int VIEW_TYPE_NO_SENSOR = 4;
    int VIEW_TYPE_NO_OBJECT = 5;

    int getItemViewType();

    void onBindViewHolder(RecyclerView.ViewHolder holder);
}
