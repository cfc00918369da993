/*
 * Lists firmware release notes in a RecyclerView, with one item_release_notes row per
 * ReleaseNotesData entry. Each row shows the entry's version and its description, and every line
 * of the description after the first gets a check mark in front. The list is kept by reference, so
 * its size at each getItemCount call sets the row count.
 */
package com.belvitix.monitoring.MainMeters.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.monitoring.Models.FirmwareUpdateModel.ReleaseNotesData;
import com.belvitix.monitoring.R;

import java.util.ArrayList;

public class ReleaseNotesAdapter extends RecyclerView.Adapter<ReleaseNotesAdapter.ReleaseNotesViewholder>{
   public static final String TAG = "happy";
   private ArrayList<ReleaseNotesData> releaseArray;
   private LayoutInflater layoutInflater ;
   private Context context;
   private ReleaseNotesData releaseNotesData;

    public ReleaseNotesAdapter(Context context, ArrayList<ReleaseNotesData> releaseArray) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.releaseArray = releaseArray;
    }
    @NonNull
    @Override
    public ReleaseNotesViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_release_notes, parent,false);
        return new ReleaseNotesViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReleaseNotesViewholder viewHolder, int position) {
        releaseNotesData = releaseArray.get(position);
        viewHolder.tvVersion.setText(releaseNotesData.getVersion());
        // Replacing each newline with a newline plus a check mark marks every line but the first:
        // "Fix A\nFix B" becomes "Fix A", then a new line with a check mark and "Fix B". A null
        // description throws here.
        viewHolder.tvReleaseNotes.setText(releaseNotesData.getDescription().replace("\n","\n\u2713 "));
    }

    @Override
    public int getItemCount() {
        return releaseArray.size();
    }

    public static class ReleaseNotesViewholder extends RecyclerView.ViewHolder{
        /**
         * These views are looked up once per holder, so rebinding a recycled row only sets text.
         */
        TextView tvVersion,tvReleaseNotes;
        public ReleaseNotesViewholder(@NonNull View itemView) {
            super(itemView);
            tvVersion = itemView.findViewById(R.id.tvVersion);
            tvReleaseNotes = itemView.findViewById(R.id.tvReleaseNotes);

        }
    }

}
