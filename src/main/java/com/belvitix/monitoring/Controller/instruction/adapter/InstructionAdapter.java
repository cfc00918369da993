/*
 * Binds a list of InstructionItem values to rows that show an icon and a title, with even rows
 * tinted and odd rows keeping their layout background. Tapping a row branches on the item's icon.
 * The link icon opens linkToSource with an ACTION_VIEW Intent. Any other icon opens
 * DetailInstruction and passes the title, text and video link as extras under the keys that screen
 * reads.
 */
package com.belvitix.monitoring.Controller.instruction.adapter;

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

import com.belvitix.monitoring.Controller.instruction.DetailInstruction;
import com.belvitix.monitoring.R;

import java.util.ArrayList;

public class InstructionAdapter extends RecyclerView.Adapter<InstructionAdapter.InstructionViewHolder> {

    private ArrayList<InstructionItem> instructionItems;
    private Context context;

    public InstructionAdapter(Context context, ArrayList<InstructionItem> instructionItems){
        this.instructionItems = instructionItems;
        this.context = context;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public InstructionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.instruction_item, parent, false);
        return new InstructionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull InstructionViewHolder holder, int position) {

        holder.bind(instructionItems.get(position));
        // Holders are reused, so odd rows must restore the saved background. Without that, a
        // holder tinted at position 0 and rebound at position 1 would stay tinted.
        if(position % 2 == 0){
            holder.rootLlItem.setBackground(new ColorDrawable(Color.parseColor("#EFF5F9")));
        } else {
            holder.rootLlItem.setBackground(holder.defaultBackground);
        }
    }

    @Override
    public int getItemCount() {
        return instructionItems.size();
    }

    public class InstructionViewHolder extends RecyclerView.ViewHolder {

        private TextView titleItem;
        private ImageView iconItem;
        private LinearLayout rootLlItem;
        private Drawable defaultBackground;

        public InstructionViewHolder(@NonNull View itemView) {
            super(itemView);
            titleItem = itemView.findViewById(R.id.titleItem);
            iconItem = itemView.findViewById(R.id.iconItem);
            rootLlItem = itemView.findViewById(R.id.rootLlItem);
            // The layout's own background is captured once, before any tint is applied, so that it
            // can be restored later.
            defaultBackground = rootLlItem.getBackground();
        }

        public void bind(InstructionItem instructionItem){

            // iconItem is used both as the drawable shown and as the row type that the click
            // handler checks.
            iconItem.setImageResource(instructionItem.iconItem);
            titleItem.setText(instructionItem.titleItem);

            // The listener is replaced on every bind, so the item it captures always belongs to
            // the row's current position.
            rootLlItem.setOnClickListener(v -> {
                // Only an item whose icon is ic_link opens its external link. Every other item
                // opens the detail screen, and its linkToSource is not used.
                if(instructionItem.iconItem != R.drawable.ic_link){
                    Intent i = new Intent(context, DetailInstruction.class);
                    // These extra keys must match the ones DetailInstruction reads in initUI, or
                    // that screen receives null values.
                    i.putExtra("titleDetailItem", instructionItem.titleDetailItem);
                    i.putExtra("textItem", instructionItem.textItem);
                    i.putExtra("linkToVideoItem", instructionItem.linkToVideo);
                    context.startActivity(i);
                } else {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(instructionItem.linkToSource)));
                }
            });
        }
    }

}
