/*
 * Shows SupportModel entries as rows with an icon and a label, and a tap opens the row's link with
 * an ACTION_VIEW intent. Even positions get a light tint. The holder saves each row's default
 * background when it is created, so recycled rows can be put back to it. The list is shared by
 * reference with the caller, so its order and size are what the screen shows.
 */
package com.belvitix.monitoring.Support;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.monitoring.Models.SupportModel.SupportModel;
import com.belvitix.monitoring.R;

import java.util.ArrayList;

public class SupportAdapter extends RecyclerView.Adapter<SupportAdapter.SupportViewholder>{

    public static final String TAG = "happy";

    ArrayList<SupportModel> arrayList;
    LayoutInflater layoutInflater;
    Context context;

    public SupportAdapter(Context context, ArrayList<SupportModel> values) {
        // Keeps the caller's list rather than a copy, and getItemCount reads its live size.
        this.arrayList = values;
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @NonNull
    @Override
    public SupportViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.support_item, parent, false);
        return new SupportAdapter.SupportViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SupportViewholder holder, int position) {
        holder.text.setText(arrayList.get(position).getLinkText());
        holder.icon.setImageResource(arrayList.get(position).getIcon());
        // The listener reads arrayList.get(position) at tap time, using the position from the bind
        // that set it. Each rebind replaces the listener with one for the new position.
        holder.rootLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(arrayList.get(position).getLink())));
            }
        });
        // Even positions get the tint and odd positions get the saved default, so rows 0 and 2 are
        // tinted while rows 1 and 3 are plain. Both branches are needed because a recycled holder
        // may still carry the tint from an earlier even row.
        if (position % 2 == 0) {
            holder.rootLl.setBackground(new ColorDrawable(Color.parseColor("#EFF5F9")));
        } else {
            holder.rootLl.setBackground(holder.defaultBackground);
        }
    }

    @Override
    public int getItemCount() {
        // The count is read live from the shared list.
        return arrayList.size();
    }

    /**
     * Caches the row's views and its original background once per inflated item.
     */
    public static class SupportViewholder extends RecyclerView.ViewHolder {

        TextView text;
        ImageView icon;
        LinearLayout rootLl;
        Drawable defaultBackground;

        public SupportViewholder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
            icon = itemView.findViewById(R.id.icon);
            rootLl = itemView.findViewById(R.id.rootLl);
            // This is captured before any bind changes the background, so it is the layout's own
            // drawable, which the odd rows restore.
            defaultBackground = rootLl.getBackground();

        }
    }
}
