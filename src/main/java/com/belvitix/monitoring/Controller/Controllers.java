/*
 * Lists the user's controllers and starts adding a new one. Neither the controller list nor the
 * object list is loaded here: initUI takes both from static fields of MainMeterActivity.
 * setAdapter then hands the controller list to a ControllersAdapter in a RecyclerView. The
 * floating add button leads to the manual setup screen when the object list is not empty, and
 * otherwise to a prompt to create an object first.
 */
package com.belvitix.monitoring.Controller;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvitix.monitoring.Controller.Adapters.ControllersAdapter;
import com.belvitix.monitoring.Controller.instruction.ManualSetup;
import com.belvitix.monitoring.MainMeters.MainMeterActivity;
import com.belvitix.monitoring.Models.MetersModel.Sensor;
import com.belvitix.monitoring.Models.SpinnerModel.SpinnerModel;
import com.belvitix.monitoring.Objects.CreateObject;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.UniqueSettings;
import com.belvitix.monitoring.Utils.Settings;

import java.util.ArrayList;

public class Controllers extends AppCompatActivity implements View.OnClickListener{

    public static final String TAG = "happy";

    private Settings settings;

    private Toolbar toolbar;

    private RecyclerView controllerRecycler;
    private Button addControllerBtn;
    private Button smartConfigBtn;
    private Button settingsControllerBtn;
    private FloatingActionButton fab;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Starts empty and is replaced in initUI by the list from MainMeterActivity.
     */
    private ArrayList<Sensor> controllerArray = new ArrayList<>();
    private ControllersAdapter controllersAdapter;

    /**
     * Static and public, so it keeps the list MainMeterActivity last provided and can be read from
     * other classes. onClick uses its size to decide whether any objects exist.
     */
    public static ArrayList<SpinnerModel> spinnerModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initUI must run first because it sets the content view and finds controllerRecycler,
        // which setAdapter needs.
        initUI();
        setTexts();
        setAdapter();
    }

    private void initUI(){
        setContentView(R.layout.activity_controllers);
        toolbar =  findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.controllers);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        controllerRecycler = findViewById(R.id.controllerRecycler);
        fab = findViewById(R.id.fab);
        fab.setOnClickListener(this);

        // The add button is hidden when the app-wide ADD_CONTROLLER_BUTTON flag is off.
        if(!UniqueSettings.ADD_CONTROLLER_BUTTON){
            fab.hide();
        }

        // The demo login also loses the add button, whatever that flag says.
        if(new Settings(this).getLogin().equals("demo@vendor.example")) {
            findViewById(R.id.fab).setVisibility(View.GONE);
        }

        settings = new Settings(this);
        // These assignments share MainMeterActivity's list objects instead of copying them, so
        // both activities refer to the same lists.
        controllerArray = MainMeterActivity.controllers;
        spinnerModels = MainMeterActivity.spinnerModels;
    }

    private void setTexts(){

    }

    private void setAdapter(){
        // A LinearLayoutManager with default settings lays the controllers out as a vertical
        // scrolling list.
        linearLayoutManager = new LinearLayoutManager(this);
        controllerRecycler.setLayoutManager(linearLayoutManager);

        controllersAdapter = new ControllersAdapter(this, controllerArray);
        controllerRecycler.setAdapter(controllersAdapter);
    }

    private void noObjectsAlert(){
        // Offers to create an object. OK only dismisses the dialog, while the add button opens
        // CreateObject and finishes this activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.begin_add_object)
                .setCancelable(true)
                .setPositiveButton(R.string.OK_button_text,
                        (DialogInterface dialog, int id) -> {
                            dialog.cancel();
                        })
                .setNegativeButton(R.string.add_object_button_text,
                        (DialogInterface dialog, int id) -> {

                            startActivity(new Intent(this, CreateObject.class));
                            finish();
                        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void wifiAlert(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.for_smart_config_24_ghz)
                .setCancelable(true)
                .setNegativeButton(R.string.in_acces_point_mode,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                startActivity(new Intent(Controllers.this, ConnectOldFirmware.class));
                            }
                        })
                .setPositiveButton(R.string.choise_smart_config,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                Intent i = new Intent("android.settings.WIFI_SETTINGS");
                                startActivity(i);
                            }
                        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
           case R.id.fab:
               // An empty spinnerModels counts as having no objects, so the user gets the
               // create-object prompt instead of ManualSetup.
               if (spinnerModels.size() == 0){
                   noObjectsAlert();
               }
               else {
                   startActivity(new Intent(this, ManualSetup.class));
               }
               break;
        }
        }


    @Override
    public boolean onSupportNavigateUp() {

        // The toolbar's up arrow acts as the back button.
        onBackPressed();
        return true;
    }


}
