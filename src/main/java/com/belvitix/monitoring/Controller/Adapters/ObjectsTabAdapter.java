/*
 * A single-choice list of objects in which each row shows an address and a radio button. The
 * selected position lives in a static field that the constructor sets and a row click changes. A
 * click also reports the position to a static listener, which must be registered through
 * setOnItemClickListener before any row is clicked. Calling selectedItem rebinds every row, so
 * only the row at the stored position ends up checked.
 */
package com.belvitix.monitoring.Controller.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.monitoring.Models.SpinnerModel.SpinnerModel;
import com.belvitix.monitoring.R;

import java.util.ArrayList;

public class ObjectsTabAdapter extends RecyclerView.Adapter<ObjectsTabAdapter.ObjectsTabViewHolder> {

    public final static String TAG = "happy";
    private Context context;
    ArrayList<SpinnerModel> spinnerModelArrayList;

    LayoutInflater inflater;
    /**
     * Static so the static holder class can write it on click; it is shared by every instance, and
     * each constructor overwrites it.
     */
    private static int sSelected;
    SpinnerModel spinnerModel;
    /**
     * Static as well, so the listener set last applies to rows of every instance.
     */
    private static ObjectClickListener sClickListener;

    public ObjectsTabAdapter(Context context, ArrayList<SpinnerModel> dataarray, int select)
    {
        this.spinnerModelArrayList=dataarray;
        this.context=context;
        this.sSelected = select;

        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(ObjectClickListener clickListener) {
        sClickListener = clickListener;
    }

    public interface ObjectClickListener {
        void onItemClickListener(int position, View view);
    }

    /**
     * Rebinds all rows so that the radio buttons match sSelected after a click has changed it.
     */
    public void selectedItem() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ObjectsTabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tab_5_adapter, parent, false);
        return new ObjectsTabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ObjectsTabViewHolder objectsTabViewHolder, int i) {
        spinnerModel = spinnerModelArrayList.get(i);

        if (spinnerModel != null) {
            // The number is appended after a comma only when it is non-empty, so house "House 5"
            // and number "12" show as "House 5, 12".
            objectsTabViewHolder.objectAdress.setText(!spinnerModel.getNumber().equals("") ? spinnerModel.getHouse() + ", " + spinnerModel.getNumber() : spinnerModel.getHouse());
        }
        // Each row is set to checked or unchecked explicitly, so a recycled row never keeps
        // another row's state.
        if (sSelected == i) {
            objectsTabViewHolder.mRadioButton.setChecked(true);
        }else{
            objectsTabViewHolder.mRadioButton.setChecked(false);
        }

    }

    @Override
    public int getItemCount() {
        return spinnerModelArrayList.size();
    }

    public static class ObjectsTabViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private final TextView objectAdress;
        private final RadioButton mRadioButton;

        public ObjectsTabViewHolder(@NonNull View itemView) {
            super(itemView);

            objectAdress = itemView.findViewById(R.id.objectAdress);
            mRadioButton = itemView.findViewById(R.id.single_list_item_check_button);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns -1 when the row is no longer in the adapter, and then no
            // row matches the selection.
            sSelected = getAdapterPosition();
            sClickListener.onItemClickListener(getAdapterPosition(), view);
        }

    }


}
