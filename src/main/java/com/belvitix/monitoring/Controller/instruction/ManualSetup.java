/*
 * Serves as the setup menu. It has two sections that expand and collapse when their titles are
 * tapped, and buttons that open the other setup and instruction screens. Smart config is only
 * opened directly when Settings reports a Wi-Fi connection with wifiFrequency() at or below 4500.
 * Otherwise an alert offers access-point setup or the system Wi-Fi settings. Before smart config
 * starts, the user must confirm a non-cancelable attention dialog.
 */
package com.belvitix.monitoring.Controller.instruction;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belvitix.monitoring.Controller.ConnectOldFirmware;
import com.belvitix.monitoring.Controller.SensorAdd;
import com.belvitix.monitoring.Controller.SmartConfig;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Settings;

import java.util.Objects;

public class ManualSetup extends AppCompatActivity {

    public static final String TAG = "happy";

    private Toolbar toolbar;

    private LinearLayout smartConfigLl;
    private LinearLayout wifiConfigLl;

    private Settings settings;

    private boolean isSmartConfigExpanded;
    private boolean isSWifiConfigExpanded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_setup);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.setup_and_connect);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The navigation icon acts as back. This is handled here on the toolbar rather than
        // through onSupportNavigateUp.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // The Settings helper is built with this activity and is queried for the Wi-Fi state each
        // time the smart-config button is pressed.
        settings = new Settings(this);

        // расскрываемый список SmCFG
        smartConfigLl = findViewById(R.id.smartConfigLl);
        // The section starts hidden to match its flag, which defaults to false. Changing one
        // without the other would make the first tap do nothing visible.
        smartConfigLl.setVisibility(View.GONE);
        View smartConfigTitle = (View) findViewById(R.id.smartConfigTitle);
        smartConfigTitle.setOnClickListener(v -> {
            // Each tap flips the flag and shows or hides the section to match it, so the first tap
            // opens it and the second closes it.
            isSmartConfigExpanded = !isSmartConfigExpanded;
            smartConfigLl.setVisibility(
                    isSmartConfigExpanded?
                            View.VISIBLE:
                            View.GONE);
        });

        // расскрываемый список WifiCFG
        wifiConfigLl = findViewById(R.id.wifiConfigLl);
        wifiConfigLl.setVisibility(View.GONE);
        View wifiConfigTitle = (View) findViewById(R.id.wifiConfigTitle);
        wifiConfigTitle.setOnClickListener(v -> {
            isSWifiConfigExpanded = !isSWifiConfigExpanded;
            wifiConfigLl.setVisibility(
                    isSWifiConfigExpanded?
                            View.VISIBLE:
                            View.GONE);
        });

        // настройка SmCFG
        View btnSmartConfig = findViewById(R.id.btnSmartConfig);
        btnSmartConfig.setOnClickListener(v -> {
            // Both conditions must hold. For example, a frequency value of 2437 passes and 5180
            // leads to the alert, as does having no Wi-Fi connection.
            if(settings.isWifiConnectinon() && settings.wifiFrequency() <= 4500){
                dialogSmartConfig(getString(R.string.smart_config_attention));
            } else {
                wifiAlert();
            }
        });

        // настройка WiFiCFG
        View btnManualSetup = findViewById(R.id.btnManualSetup);
        btnManualSetup.setOnClickListener(v -> startActivity(new Intent(ManualSetup.this, ConnectOldFirmware.class)));

        // open инструкцию по подключению счетчиков
        View metersConnectInstruct = findViewById(R.id.metersConnectInstruct);
        metersConnectInstruct.setOnClickListener(v -> startActivity(new Intent(ManualSetup.this, ListInstruction.class)));

        // open добавление датчика
        View addSensor = findViewById(R.id.addSensorBtn);
        addSensor.setOnClickListener(v -> startActivity(new Intent(ManualSetup.this, SensorAdd.class)));
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap. Its only button, attached as the
     * negative one, starts SmartConfig, so the user must acknowledge the message first.
     */
    private void dialogSmartConfig(String mess) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.attention)
                .setMessage(mess)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text,
                        (dialog, id) -> startActivity(new Intent(this, SmartConfig.class)));
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Unlike the smart-config dialog, this alert can be dismissed. Its negative button opens the
     * access-point setup screen, and its positive button opens the system Wi-Fi settings so the
     * user can switch networks and try again.
     */
    private void wifiAlert(){
        androidx.appcompat.app.AlertDialog.Builder builderAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
        builderAlert.setMessage(R.string.for_smart_config_24_ghz)
                .setCancelable(true)
                .setNegativeButton(getString(R.string.in_acces_point_mode),
                        (dialog, id) -> startActivity(new Intent(this, ConnectOldFirmware.class)))
                .setPositiveButton(getString(R.string.choise_smart_config),
                        (dialog, which) -> startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS)));
        androidx.appcompat.app.AlertDialog alert = builderAlert.create();
        alert.show();
    }
}
