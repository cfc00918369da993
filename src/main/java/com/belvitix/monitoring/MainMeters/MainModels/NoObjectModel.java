/*
 * Empty-state row shown when there are no objects: binding puts the given message into a
 * NoObjectViewHolder and makes its button open CreateObject.
 */
package com.belvitix.monitoring.MainMeters.MainModels;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.monitoring.MainMeters.Adapters.RowType;
import com.belvitix.monitoring.MainMeters.Adapters.ViewHolderFactory;
import com.belvitix.monitoring.Objects.CreateObject;

public class NoObjectModel implements RowType {

    private String informMessage;
    public static final String TAG = "happy";
    private Context context;

    public NoObjectModel(Context context, String informMessage) {
        this.context = context;
        this.informMessage = informMessage;
    }

    /**
     * The cast in onBindViewHolder assumes this type number is paired with a NoObjectViewHolder.
     */
    @Override
    public int getItemViewType() {
        return  5;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {

        ViewHolderFactory.NoObjectViewHolder noObjHolder = (ViewHolderFactory.NoObjectViewHolder) holder;
        noObjHolder.tvEmptyObject.setText(informMessage);

        // Attached again on every bind, replacing any listener left on the recycled holder by a
        // previous row.
        noObjHolder.addObjectBtn.setOnClickListener(view -> {
            context.startActivity(new Intent(context, CreateObject.class));
        });
    }


}
