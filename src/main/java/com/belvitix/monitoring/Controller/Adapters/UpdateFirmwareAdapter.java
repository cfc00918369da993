/*
 * Backs a single-choice list of strings in which each row shows a text and a radio button, and the
 * checked row is the one whose position equals a selected index. The selected index and the click
 * listener are static fields, so every instance of this adapter shares them. The constructor seeds
 * the index. A row click stores the clicked position and forwards it to the listener. The radio
 * buttons are redrawn only when selectedItem() asks the RecyclerView to rebind every row.
 */
package com.belvitix.monitoring.Controller.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.monitoring.R;

import java.util.ArrayList;

public class UpdateFirmwareAdapter extends RecyclerView.Adapter<UpdateFirmwareAdapter.DataObjectHolder> {

    public static final String TAG = "happy";

    private ArrayList<String> mData;
    private Context context;
    /**
     * Static, so the constructor and row clicks of any instance overwrite the same selection.
     */
    private static int sSelected;

    private static SingleClickListener sClickListener;

    LayoutInflater inflater;

    private int radioPosition;

    /**
     * Rebinds all rows so the radio buttons match the index stored by the last click.
     */
    public void selectedItem(){
        notifyDataSetChanged();
    }

    public interface SingleClickListener {
        void onItemClickListener(int position, View v);
    }

    public void setOnItemClickListener(SingleClickListener clickListener) {
        // The listener is called without a null check in onClick, so it must be set before a row
        // can be tapped.
        UpdateFirmwareAdapter.sClickListener = clickListener;
    }

    static class DataObjectHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        TextView mTextView;
        RadioButton mRadioButton;

        public DataObjectHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.single_list_item_text);
            mRadioButton = itemView.findViewById(R.id.single_list_item_check_button);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is recorded before the listener runs, so a listener that calls
            // selectedItem() already sees the new selection.
            sSelected=getAdapterPosition();
            sClickListener.onItemClickListener(getAdapterPosition(), v);
        }
    }

    public UpdateFirmwareAdapter(Context context, ArrayList<String> myData, int selectedTag) {
        mData = myData;
        this.context = context;
        sSelected = selectedTag;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public UpdateFirmwareAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.update_list_item, parent, false);
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        holder.mTextView.setText(mData.get(position));
        // The else branch is needed because holders are reused. With sSelected 2, only the third
        // row is checked, and a value outside 0..size-1 leaves every row unchecked.
        if(sSelected == position){
            holder.mRadioButton.setChecked(true);
        } else {
            holder.mRadioButton.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

}
