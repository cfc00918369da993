/*
 * A RecyclerView list of sensor inputs to be created, one editable row per entry, where the user
 * ticks an input and types its name, serial and account value. The constructor resets every entry
 * of the caller's list and derives its three field keys, and the same list object becomes the
 * static arrayOfSensors. onBindViewHolder copies the entry into the row and then attaches
 * listeners that write each tick or edit back into that entry by position. Other code can
 * therefore read the edited entries through arrayOfSensors after the user has filled the rows.
 */
package com.belvitix.monitoring.Controller.Adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.monitoring.Models.GetSensorModel.SensorCreateArray;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.UniqueSettings;
import com.belvitix.monitoring.Utils.Settings;

import java.util.ArrayList;

/**
 * Rows never hold data of their own; every edit lands in an element of arrayOfSensors, so the list
 * itself is the result of the form.
 */
public class AddSensorAdapter extends RecyclerView.Adapter<AddSensorAdapter.AddSensorViewHolder> {

    public final static String TAG = "happy";
    private LayoutInflater inflater;
    private Context context;
    /**
     * Static, so it is shared by every instance, and constructing a new adapter replaces the list
     * that all bound rows write to.
     */
    public static ArrayList<SensorCreateArray> arrayOfSensors;
    /**
     * Set again on every bind, so it only refers to the most recently bound entry.
     */
    private SensorCreateArray sensorCreateArray;
    private Settings settings;

    //constructor
    public AddSensorAdapter(Context context, ArrayList<SensorCreateArray> dataArray)
    {
        this.context=context;
        // Stores a reference to the caller's list, not a copy, so the caller sees every change
        // made through the rows.
        this.arrayOfSensors=dataArray;
        inflater = LayoutInflater.from(context);

        // Every entry starts ticked and with empty serial, name and account texts, whatever it
        // held before it reached the adapter.
        for (int i=0; i<dataArray.size(); i++)
        {
            dataArray.get(i).setChecked(true);
            dataArray.get(i).setSensorSerial("");
            dataArray.get(i).setSensorName("");
            dataArray.get(i).setSensorEirc("");

            // The keys come from the input number, so when getFirstField returns "2" they become
            // "2_eirc", "2_name" and "2_sn".
            dataArray.get(i).setEircField(dataArray.get(i).getFirstField()+"_eirc");
            dataArray.get(i).setNameField(dataArray.get(i).getFirstField()+"_name");
            dataArray.get(i).setSnField(dataArray.get(i).getFirstField()+"_sn");
        }
    }

    @NonNull
    @Override
    public AddSensorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent with attachToRoot false, because RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_sensor_view_item, parent, false);
        return new AddSensorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddSensorViewHolder createObjectViewHolder, int i) {

        sensorCreateArray = arrayOfSensors.get(i);

        // A new Settings is built on every bind, and it is only used to turn the second field into
        // a readable type name.
        settings = new com.belvitix.monitoring.Utils.Settings(context);

        //Обрабатываем текстовые данные
        createObjectViewHolder.numberOfInput.setText(sensorCreateArray.getFirstField());
        createObjectViewHolder.typeOfSensor.setText(settings.meterTypeName(sensorCreateArray.getSecondField()));
        // ACTION_VIEW hands the help URL to whatever app on the device handles web links.
        createObjectViewHolder.eircBtn.setOnClickListener(v ->
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.meters.example/kb/article-3914/"))));
        // The account help button belongs only to the BELVITIX app type and is hidden for every
        // other one.
        if (UniqueSettings.type!= UniqueSettings.TypeApp.BELVITIX) {
            createObjectViewHolder.eircBtn.setVisibility(View.GONE);
        }

        // The lambda captures i, so a tick writes into the entry at the position this row was
        // bound for, not into sensorCreateArray.
        createObjectViewHolder.checkSensor.setOnCheckedChangeListener((buttonView, isChecked) -> arrayOfSensors.get(i).setChecked(isChecked));
        // A recycled row still shows the last entry it was bound to, so each view is set from this
        // entry once its old listener is replaced or removed.
        createObjectViewHolder.checkSensor.setChecked(sensorCreateArray.isChecked());

        // The old watcher must come off before setText, or that call would fire it and copy this
        // entry's text into the entry the recycled row showed before.
        createObjectViewHolder.nameOfSensor.removeTextChangedListener(createObjectViewHolder.nameWatcher);
        createObjectViewHolder.nameOfSensor.setText(sensorCreateArray.getSensorName());
        // Each bind installs a fresh watcher tied to position i, and it replaces the stored name
        // with the full field text after every change.
        createObjectViewHolder.nameWatcher = new TextWatcher() {

            public void afterTextChanged(Editable s) {
                arrayOfSensors.get(i).setSensorName(createObjectViewHolder.nameOfSensor.getText().toString());
            }

            // Required by the TextWatcher interface and left empty, because only the final text
            // matters.
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        };
        // Added only after setText, so it reacts to the user's typing and not to the text filled
        // in by the bind.
        createObjectViewHolder.nameOfSensor.addTextChangedListener(createObjectViewHolder.nameWatcher);

        // Same remove, fill, re-add order as the name field, applied to the serial number.
        createObjectViewHolder.snSensor.removeTextChangedListener(createObjectViewHolder.snWatcher);
        createObjectViewHolder.snSensor.setText(sensorCreateArray.getSensorSerial());
        createObjectViewHolder.snWatcher = new TextWatcher() {

            public void afterTextChanged(Editable s) {
                arrayOfSensors.get(i).setSensorSerial(createObjectViewHolder.snSensor.getText().toString());
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        };
        createObjectViewHolder.snSensor.addTextChangedListener(createObjectViewHolder.snWatcher);

        // Same order again for the account field, which writes through setSensorEirc.
        createObjectViewHolder.eircSensor.removeTextChangedListener(createObjectViewHolder.eircWatcher);
        createObjectViewHolder.eircSensor.setText(sensorCreateArray.getSensorEirc());
        createObjectViewHolder.eircWatcher = new TextWatcher() {

            public void afterTextChanged(Editable s) {
                arrayOfSensors.get(i).setSensorEirc(createObjectViewHolder.eircSensor.getText().toString());
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        };
        createObjectViewHolder.eircSensor.addTextChangedListener(createObjectViewHolder.eircWatcher);

    }

    @Override
    public int getItemCount() {
        // The row count follows the static list, so it reflects whichever list the latest
        // constructor stored.
        return arrayOfSensors.size();
    }

    public class AddSensorViewHolder extends RecyclerView.ViewHolder{
        public CheckBox checkSensor;
        public TextView typeOfSensor;
        public TextView numberOfInput;
        public EditText nameOfSensor;
        public EditText snSensor;
        public EditText eircSensor;
        public ImageButton eircBtn;
        /**
         * The holder keeps each watcher it was given, so the next bind can remove that exact
         * instance before installing a new one.
         */
        private TextWatcher nameWatcher;
        private TextWatcher snWatcher;
        private TextWatcher eircWatcher;

        public AddSensorViewHolder(@NonNull View itemView) {
            super(itemView);
            checkSensor = (CheckBox) itemView.findViewById(R.id.checkSensor);
            typeOfSensor = (TextView) itemView.findViewById(R.id.typeOfSensor);
            numberOfInput = (TextView) itemView.findViewById(R.id.numberOfInput);
            nameOfSensor = (EditText) itemView.findViewById(R.id.nameOfSensor);
            snSensor = (EditText) itemView.findViewById(R.id.snSensor);
            eircSensor = (EditText) itemView.findViewById(R.id.eircSensor);
            eircBtn = (ImageButton) itemView.findViewById(R.id.eircBtn);
        }
    }

}
