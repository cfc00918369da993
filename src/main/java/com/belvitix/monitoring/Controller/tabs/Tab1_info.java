/*
 * Shows a read-only summary of one controller: onCreateView copies values from the host activity's
 * launch Intent extras into fields, reformats some of them, binds them into the inflated layout
 * and wires three click handlers. The settings button chooses a setup path from the firmware
 * string, the demo flag and the phone's Wi-Fi state, all read through a Settings helper. It then
 * either shows one of the dialogs below or starts a setup activity directly. The dialog helpers
 * only build and show alerts, and their buttons start SmartConfig, ConnectOldFirmware or the
 * system Wi-Fi settings screen. The offered firmware value is also stored in CurrentUser.
 */
package com.belvitix.monitoring.Controller.tabs;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.belvitix.monitoring.Controller.ConnectOldFirmware;
import com.belvitix.monitoring.Controller.SensorAdd;
import com.belvitix.monitoring.Controller.SmartConfig;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Settings;

import java.util.ArrayList;

public class Tab1_info extends Fragment {

        public static final String TAG = "happy";

    private Toolbar toolbar;
    private Typeface tf_light;
    private Typeface tf_regular;
    private Typeface tf_semibold;
    private Typeface tf_bold;

    private String isNewFirmware;
    private int lic_chanel;
    private int check_period_display;
    private int requests;
    private int scan;
    private boolean power_supply;
    private String ip;
    private String firmware;
    private String new_firmware;
    private String hardware;
    private String rssi;
    private String vol;
    private String last_connections;
    private String ssid;
    private String request_dt_lastUpdatedDate;
    private String readout_dt_lastReadDate;
    private String serialNumber;
    private String name;
    private float battery;

    private LinearLayout licenseChannelLl;

    private ImageView plugIcon;
    private ImageView eircBtn;
    private ImageView mWifiStrengthImgView;
    private ImageView batteryAlert;

    private TextView nameTv;
    private TextView licenseChannelTv;
    private TextView serialNumberTv;
    private TextView chargeTv;
    private TextView ipTv;
    private TextView firmvareVersionTv;
    private TextView wifiSignalTv;
    private TextView hardwareTv;
    private TextView new_firmwareTv;
    private TextView readout_dt_lastReadDateTv;
    private TextView sSidTv;
    private TextView lastConnDate;
    private TextView check_period_displayField;
    private TextView check_period_displayTv;
    private TextView serverCheckTv;
    private TextView requestsTv;
    private TextView logTv;
    private TextView volTv;
    private TextView scanTv;

    private TextView hardwareTvField;
    private TextView new_firmwareTvField;
    private TextView sSidTvField;
    private TextView serverCheckField;
    private TextView readout_dt_lastReadDateTvField;
    private TextView request_dt_lastUpdatedDateTvField;
    private TextView requestsField;
    private TextView logField;
    private TextView scanField;
    private TextView volField;
    private TextView ipTvField;
    private TextView firmvareVersionTvField;
    private TextView new_firmware_label;

    private Button controllerSettingsBtn;
    private Button addSensorsBtn;


    /**
     * Hours count, passed as the first argument to settings.timeIntoCloserDate for the requestsTv
     * label.
     */
    private int check_hours;
    /**
     * Read from the intent as a float but cast to int before formatting, so 90.9 is formatted as
     * 90.
     */
    private float log;

    /**
     * Created empty if null, then replaced by the intent's list; getStringArrayListExtra returns
     * null when the extra is absent.
     */
    private ArrayList<String> available_firmwares;

    private String firmwareToUpdate = "";
    private String logToString;
    /**
     * Temporary pieces of the SSID, used only while splitting it into display lines.
     */
    private String tempSsid1, tempSsid2, tempSsid3, tempSsid4;

    /**
     * Created in onCreateView from the activity. Provides the demo flag, Wi-Fi checks and duration
     * formatting for the labels and the settings button.
     */
    private Settings settings;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching; the fragment manager adds the returned view to container
        // itself.
        View v = inflater.inflate(R.layout.tab1_information, container, false);


        if (available_firmwares == null) {
            available_firmwares = new ArrayList<>();
        }


        // Every extra is read inside this one try. An exception, such as a null last_connections
        // or readout date reaching replace, skips the remaining reads and leaves those fields at
        // their defaults.
        try {
            serialNumber = getActivity().getIntent().getStringExtra("sn");
            name = getActivity().getIntent().getStringExtra("name");
            ip = getActivity().getIntent().getStringExtra("ip");
            ssid = getActivity().getIntent().getStringExtra("ssid");
            // Defaults to 0 when absent, and 0 later hides the license-channel row.
            lic_chanel = getActivity().getIntent().getIntExtra("lic_chanel", 0);
            available_firmwares = getActivity().getIntent().getStringArrayListExtra("available_firmwares");
            hardware = getActivity().getIntent().getStringExtra("hardware");
            firmware = getActivity().getIntent().getStringExtra("firmware");
            new_firmware = getActivity().getIntent().getStringExtra("new_firmware");
            last_connections = getActivity().getIntent().getStringExtra("last_connections");
            // Dates arrive with a 'T' between the date part and the time part; replacing it with a
            // space shows them as two readable parts.
            last_connections = last_connections.replace("T", " ");
            if (!last_connections.equals("")) {
                last_connections = last_connections.replace("T", " ");
            }
            // Battery level as a float. The label uses a rounded value and the icon choice uses
            // the raw value.
            battery = getActivity().getIntent().getFloatExtra("bat", 0);
            rssi = getActivity().getIntent().getStringExtra("rssi");
            readout_dt_lastReadDate = getActivity().getIntent().getStringExtra("readout_dt_lastReadDate");
            readout_dt_lastReadDate = readout_dt_lastReadDate.replace("T", " ");

            // These counts are formatted below by settings.timeIntoCloserDate, each in a different
            // argument slot: check_hours first, check_period_display and log second, scan third.
            check_period_display = getActivity().getIntent().getIntExtra("check_period_display", 0);
            check_hours = getActivity().getIntent().getIntExtra("check_hours", 0);
            requests = getActivity().getIntent().getIntExtra("requests", 0);
            log = getActivity().getIntent().getFloatExtra("log", 0);
            scan = getActivity().getIntent().getIntExtra("scan", 0);
            vol = getActivity().getIntent().getStringExtra("vol");
            power_supply = getActivity().getIntent().getBooleanExtra("power_supply", false);

            // Side effect of building this view: the offered firmware string is stored in
            // CurrentUser.
            CurrentUser.setNewFirmwareControllerUpdate(new_firmware);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Break long SSIDs into several lines for display
        if (ssid.length() > 35 && ssid.length() < 70) {
            // For a 50-character SSID, the first line holds characters 0 to 34 and the second 35
            // to 49. Lengths of exactly 35, 70 or 140, and of 280 or more, match no branch and
            // stay on one line.
            tempSsid1 = ssid.substring(0, 35);
            tempSsid2 = ssid.substring(35);
            ssid = tempSsid1 + "\n" + tempSsid2;
        } else if (ssid.length() > 70 && ssid.length() < 140) {
            tempSsid1 = ssid.substring(0, 35);
            tempSsid2 = ssid.substring(35, 70);
            tempSsid3 = ssid.substring(70);
            ssid = tempSsid1 + "\n" + tempSsid2 + "\n" + tempSsid3;
        } else if (ssid.length() > 140 && ssid.length() < 280) {
            tempSsid1 = ssid.substring(0, 35);
            tempSsid2 = ssid.substring(35, 70);
            tempSsid3 = ssid.substring(70, 106);
            tempSsid4 = ssid.substring(106);
            ssid = tempSsid1 + "\n" + tempSsid2 + "\n" + tempSsid3 + "\n" + tempSsid4;
        }

        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        settings = new Settings(requireActivity());

        controllerSettingsBtn = (Button) v.findViewById(R.id.controllerSettingsBtn);
        eircBtn = (ImageView) v.findViewById(R.id.eircBtn);
        nameTv = (TextView) v.findViewById(R.id.nameTv);
        addSensorsBtn = (Button) v.findViewById(R.id.addSensorsBtn);
        licenseChannelTv = (TextView) v.findViewById(R.id.licenseChannelTv);
        serialNumberTv = (TextView) v.findViewById(R.id.serialNumberTv);
        licenseChannelLl = (LinearLayout) v.findViewById(R.id.licenseChannelLl);
        chargeTv = (TextView) v.findViewById(R.id.chargeTv);
        ipTv = (TextView) v.findViewById(R.id.ipTv);
        firmvareVersionTv = (TextView) v.findViewById(R.id.firmvareVersionTv);
        plugIcon = (ImageView) v.findViewById(R.id.plugIcon);
        sSidTv = (TextView) v.findViewById(R.id.sSidTv);
        wifiSignalTv = (TextView) v.findViewById(R.id.wifiSignalTv);
        new_firmware_label = (TextView) v.findViewById(R.id.new_firmware_label);

        hardwareTv = (TextView) v.findViewById(R.id.hardwareTv);
        new_firmwareTv = (TextView) v.findViewById(R.id.new_firmwareTv);
        readout_dt_lastReadDateTv = (TextView) v.findViewById(R.id.readout_dt_lastReadDateTv);
        lastConnDate = (TextView) v.findViewById(R.id.last_connections);

        readout_dt_lastReadDateTvField = (TextView) v.findViewById(R.id.readout_dt_lastReadDateTvField);
        request_dt_lastUpdatedDateTvField = (TextView) v.findViewById(R.id.request_dt_lastUpdatedDateTvField);

        check_period_displayField = (TextView) v.findViewById(R.id.check_period_displayField);
        check_period_displayTv = (TextView) v.findViewById(R.id.check_period_displayTv);
        serverCheckTv = (TextView) v.findViewById(R.id.serverCheckTv);
        requestsTv = (TextView) v.findViewById(R.id.requestsTv);
        logTv = (TextView) v.findViewById(R.id.logTv);
        scanTv = (TextView) v.findViewById(R.id.scanTv);
        volTv = (TextView) v.findViewById(R.id.volTv);

        serverCheckField = (TextView) v.findViewById(R.id.serverCheckField);
        requestsField = (TextView) v.findViewById(R.id.requestsField);
        logField = (TextView) v.findViewById(R.id.logField);
        scanField = (TextView) v.findViewById(R.id.scanField);
        volField = (TextView) v.findViewById(R.id.volField);

        ipTvField = (TextView) v.findViewById(R.id.ipTvField);
        firmvareVersionTvField = (TextView) v.findViewById(R.id.firmvareVersionTvField);
        sSidTvField = (TextView) v.findViewById(R.id.sSidTvField);
        hardwareTvField = (TextView) v.findViewById(R.id.hardwareTvField);
        readout_dt_lastReadDateTvField = (TextView) v.findViewById(R.id.readout_dt_lastReadDateTvField);
        request_dt_lastUpdatedDateTvField = (TextView) v.findViewById(R.id.request_dt_lastUpdatedDateTvField);

        mWifiStrengthImgView = v.findViewById(R.id.mWifiStrengthImgView);
        batteryAlert = (ImageView) v.findViewById(R.id.batteryAlert);

        // An empty name shows a fixed default label; equals is called on name, so a null name
        // throws here.
        nameTv.setText(name.equals("") ? "Контроллер" : name);
        serialNumberTv.setText(serialNumber);

        // Math.round on a float returns an int, so 87.6 is shown as 88%.
        chargeTv.setText(Math.round(battery) + "%");
        ipTv.setText(ip);
        firmvareVersionTv.setText(firmware);
        sSidTv.setText(ssid);
        wifiSignalTv.setText(rssi + " dBm");
        // Joins the result of Settings.hardwareVersionCheck(hardware) and the raw hardware string
        // with a space.
        hardwareTv.setText(Settings.hardwareVersionCheck(hardware) + " " + hardware);
        new_firmwareTv.setText(new_firmware);
        readout_dt_lastReadDateTv.setText(readout_dt_lastReadDate);
        lastConnDate.setText(last_connections);
        check_period_displayTv.setText(settings.timeIntoCloserDate(0, check_period_display, 0));
        serverCheckTv.setText(String.valueOf(requests));
        requestsTv.setText(settings.timeIntoCloserDate(check_hours, 0, 0));
        logTv.setText(settings.timeIntoCloserDate(0, (int) log, 0));
        scanTv.setText(settings.timeIntoCloserDate(0, 0, scan));

        // Both an empty string and "0" show the off text. Otherwise, for vol "10", the label is
        // the every-string, then 10, then a fixed unit suffix.
        volTv.setText(!vol.equals("") && !vol.equals("0") ? getString(R.string.every) + vol + " л" : getString(R.string.off_text));
        // Settings helpers map the rssi string and the battery level to drawable resource ids.
        mWifiStrengthImgView.setImageDrawable(getResources().getDrawable(Settings.setWifiStrengthImage(rssi)));
        batteryAlert.setImageDrawable(getResources().getDrawable(Settings.setBatteryLevelImage(battery)));


        if (power_supply) {
            plugIcon.setVisibility(View.VISIBLE);
        } else {
            plugIcon.setVisibility(View.GONE);
        }


        // 0 is the default for a missing extra; the whole row is hidden rather than showing 0.
        if (lic_chanel == 0) {
            licenseChannelLl.setVisibility(View.GONE);
        } else {
            licenseChannelTv.setText(String.valueOf(lic_chanel));
        }


        // Sends this controller's serial number and license channel as extras to SensorAdd.
        addSensorsBtn.setOnClickListener(v1 -> {
            Intent intent = new Intent(getActivity(), SensorAdd.class);
            intent.putExtra("CONTROLLER_SERIAL_NUMBER", serialNumber);
            intent.putExtra("CONTROLLER_LIC_CHANNEL_NUMBER", lic_chanel);
            startActivity(intent);
        });

        // Demo mode stops both setup paths with the forbidden dialog. The NB-IoT check applies
        // only on the older-firmware branch.
        controllerSettingsBtn.setOnClickListener(v12 -> {

            // Reads single characters at indexes 0 and 2, so firmware must start in the form
            // "d.d". For example, "4.3" and "5.0" pass, while "4.2" and "3.9" take the
            // older-firmware branch. A non-digit at either index throws NumberFormatException.
            if (Integer.parseInt(String.valueOf(firmware.charAt(0))) > 4
                    || Integer.parseInt(String.valueOf(firmware.charAt(0))) == 4
                    && Integer.parseInt(String.valueOf(firmware.charAt(2))) >= 3) {
                if(settings.isDemo()){
                    dialog(getString(R.string.this_is_demo_text));
                } else {
                    // Smart config needs an active Wi-Fi connection whose settings.wifiFrequency()
                    // is at most 4500. Otherwise wifiAlert offers access-point setup or the system
                    // Wi-Fi settings.
                    if(settings.isWifiConnectinon() && settings.wifiFrequency() <= 4500){
                        dialogSmartConfig(getString(R.string.smart_config_attention));
                    } else {
                        wifiAlert();
                    }
                }
            } else {
                // An ssid containing "NB-IoT:" ends with an informational alert, and no setup
                // screen opens.
                if (ssid.contains("NB-IoT:")) {
                    nbIotAlert();
                } else {
                    if (settings.isDemo()) {
                        dialog(getString(R.string.this_is_demo_text));
                    } else {
                        Intent intent = new Intent(getActivity(), ConnectOldFirmware.class);
                        startActivity(intent);
                    }
                }
            }
        });

        eircBtn.setOnClickListener(v13 -> {
            goToLink();
        });


        return v;
    }




    /**
     * Negative button starts access-point setup through ConnectOldFirmware; positive opens the
     * system Wi-Fi settings by action string. The dialog is cancelable, so back dismisses it with
     * no action.
     */
    private void wifiAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.for_smart_config_24_ghz)
                .setCancelable(true)
                .setNegativeButton(R.string.access_point_mode, (dialog, id) -> {
                    Intent intent = new Intent(getActivity(), ConnectOldFirmware.class);
                    startActivity(intent);
                })
                .setPositiveButton(R.string.choise_smart_config, (dialog, id) -> {
                    Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                    startActivity(intent);
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Information only: the OK handler is empty, and the click just dismisses the dialog.
     */
    private void nbIotAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.attention)
                .setMessage(R.string.device_imposible_setup)
                .setCancelable(true)
                .setPositiveButton("ОК", (dialog, id) -> {
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Uses the framework android.app.AlertDialog rather than the AppCompat one imported above. It
     * is not cancelable, so only the OK button closes it.
     */
    private void dialog(String text){
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.forbidden)
                .setMessage(text)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text,
                        (dialog, id) ->
                                dialog.cancel());
        android.app.AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Not cancelable, so OK is the only way on, and OK starts SmartConfig.
     */
    private void dialogSmartConfig(String text){
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.attention)
                .setMessage(text)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text,
                        (dialog, id) -> {
                            Intent intent = new Intent(getActivity(), SmartConfig.class);
                            startActivity(intent);
                        });
        android.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Opens a fixed knowledge-base page in whatever app handles ACTION_VIEW; startActivity throws
     * ActivityNotFoundException if no app does.
     */
    private void goToLink() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/kb/article-4843/"));
        startActivity(intent);
    }

}
