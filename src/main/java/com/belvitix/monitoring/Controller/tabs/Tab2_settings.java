/*
 * Loads one controller's editable settings from the server and lets the user change and save them.
 * onCreateView registers this fragment for both callbacks on a SensorRequests instance and reads
 * the serial number from the activity's Intent. onViewCreated then requests the current settings,
 * and successGetSensorSettings fills the form. Saving validates in two stages, first in the click
 * handler and then in postSettings, before sending a map of string values. The outcome comes back
 * through successSaveSettings or errorSaveSettings, and both are shown as alerts.
 */
package com.belvitix.monitoring.Controller.tabs;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvitix.monitoring.Api.ApiRequests;
import com.belvitix.monitoring.Api.CallBacks.EditControllerSettingsCallback;
import com.belvitix.monitoring.Api.CallBacks.SensorSettingsCallback;
import com.belvitix.monitoring.Api.Requests.SensorRequests;
import com.belvitix.monitoring.Models.SensorSettingsModel.ControllerData;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Settings;

import java.util.HashMap;
import java.util.Map;

public class Tab2_settings extends Fragment implements EditControllerSettingsCallback, SensorSettingsCallback {

        public static final String TAG = "happy";

    private TextView snTv;

    private EditText nameTv;
    private EditText periodTv;
    private EditText scanTv;
    private EditText volumeTv;
    private EditText checkHoursTv;
    private EditText journalTv;

    private LinearLayout tariffsLink;

    private Button saveBtn;

    private Button tvLinkToMore;
    private Button tvLinkToTariffs;

    private String sn, name;
    /**
     * Hold the last values loaded from the server or parsed from the form; postSettings overwrites
     * them before sending.
     */
    private int checkHours, period, scan, volume, journal;

    private ApiRequests apiRequests;

    private SensorRequests sensorRequests;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.tab2_settings, container, false);

        sensorRequests = new SensorRequests();
        // Both callbacks are registered here, before onViewCreated issues the first request.
        sensorRequests.registerSensorSettingsCallback(this);
        sensorRequests.registerEditControllerCallback(this);

        try {
            // sn stays null if the extra is missing, and is passed as is to the load and save
            // requests.
            sn = getActivity().getIntent().getStringExtra("sn");
        } catch (Exception e) {
            e.printStackTrace();
        }

        snTv = (TextView) v.findViewById(R.id.sn_tv);
        nameTv = (EditText) v.findViewById(R.id.name_tv);
        periodTv = (EditText) v.findViewById(R.id.period_tv);
        scanTv = (EditText) v.findViewById(R.id.scan_tv);
        volumeTv = (EditText) v.findViewById(R.id.volume_tv);
        checkHoursTv = (EditText) v.findViewById(R.id.check_hours_tv);
        journalTv = (EditText) v.findViewById(R.id.journal_tv);

        saveBtn = (Button) v.findViewById(R.id.saveBtn);
        tvLinkToMore = (Button) v.findViewById(R.id.tvLinkToMore);
        tvLinkToTariffs = (Button) v.findViewById(R.id.tvLinkToTariffs);
        tariffsLink = (LinearLayout) v.findViewById(R.id.tariffsLink);

        Settings settings = new Settings(requireActivity());
        // Demo accounts do not see the tariffs link row.
        if(settings.isDemo()){
            tariffsLink.setVisibility(View.GONE);
        }

        tvLinkToMore.setOnClickListener(v1 -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/kb/article-4843/"));
            startActivity(intent);
        });

        tvLinkToTariffs.setOnClickListener(v1 -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://lk.vendor.example/tariffs"));
            startActivity(intent);
        });

        saveBtn.setOnClickListener(v12 -> {
            // Only the name length is checked at this stage. Empty numeric fields are caught here,
            // so postSettings never parses an empty string, and its range checks run afterwards.
            if(nameTv.getText().toString().length() > 30){
                textAlert(getString(R.string.length_30));
            } else if (periodTv.getText().toString().equals("")
                    || scanTv.getText().toString().equals("")
                    || volumeTv.getText().toString().equals("")
                    || checkHoursTv.getText().toString().equals("")
                    || journalTv.getText().toString().equals("")) {
                textAlert(getString(R.string.non_empty_field));
            } else {
                postSettings();
            }

        });

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request is made once the view exists, so the callback has form fields to write into.
        getSensorSettings();
    }

    private void getSensorSettings() {
        // Pairs the session id from CurrentUser with this controller's serial number.
        sensorRequests.getSensorSettings(CurrentUser.getSid(), sn);
    }

    @Override
    public void successGetSensorSettings(ControllerData controllerData) {

        Log.d(TAG, "successGetSensorSettings: " + controllerData);

        // The server field send fills the period box and log fills the journal box; postSettings
        // uses the same names as keys when saving.
        period = controllerData.getSend();
        checkHours = controllerData.getCheckHours();
        scan = controllerData.getScan();
        volume = controllerData.getVol();
        journal = controllerData.getLog();
        name = controllerData.getName();

        snTv.setText(sn);
        nameTv.setText(name);
        checkHoursTv.setText(String.valueOf(checkHours));
        periodTv.setText(String.valueOf(period));
        journalTv.setText(String.valueOf(journal));
        volumeTv.setText(String.valueOf(volume));
        scanTv.setText(String.valueOf(scan));
    }


    private void postSettings() {

        // The caller already rejected empty fields. Text that is not an int, or is outside int
        // range, shows a message and nothing is sent.
        try {
            period = Integer.parseInt(periodTv.getText().toString());
            checkHours = Integer.parseInt(checkHoursTv.getText().toString());
            scan = Integer.parseInt(scanTv.getText().toString());
            volume = Integer.parseInt(volumeTv.getText().toString());
            journal = Integer.parseInt(journalTv.getText().toString());
        } catch (NumberFormatException e) {
            textAlert("Значение недоступно");
            return;
        }
        name = nameTv.getText().toString();

        // Each check returns on failure, so only the first out-of-range field is reported. For
        // example, period 20000 together with journal 2000 shows only the period message.
        if (checkHours > 999) {
            textAlert("Уведомлять при отсутствии связи \n Значение больше 999 недоступно");
            return;
        }

        if (period < 0 || period > 14400) {
            textAlert("Период выхода на связь \n Значение больше 14400 недоступно");
            return;
        }

        if (journal < 0 || journal > 1440) {
            textAlert("Период журналирования \n Значение больше 1440 недоступно");
            return;
        }

        if (volume < 0 || volume > 1000000) {
            textAlert("Отправка л, Вт, ккал  \n Значение больше 1000000 недоступно");
            return;
        }

        if (scan < 0 || scan > 999) {
            textAlert("Период контактных датчиков  \n Значение больше 999 недоступно");
            return;
        }

        // Every value is sent as a string, and the keys send and log carry period and journal.
        Map<String, String> data = new HashMap<>();
        data.put("sid", CurrentUser.getSid());
        data.put("name", name);
        data.put("check_hours", String.valueOf(checkHours));
        data.put("log", String.valueOf(journal));
        data.put("scan", String.valueOf(scan));
        data.put("vol", String.valueOf(volume));
        data.put("send", String.valueOf(period));
        data.put("sn", sn);


        // Sends only when Settings.isOnline reports a connection. Otherwise the no-connection
        // alert is shown and the form keeps what the user typed.
        if(Settings.isOnline(requireActivity())){
            sensorRequests.postEditControllerSettings(data);
        } else {
            textAlert(getString(R.string.no_internet_connection));
        }

    }


    @Override
    public void successSaveSettings() {
        textAlert(getString(R.string.settings_saved));
        // After a successful save, sets a flag in CurrentUser asking for the balance to be
        // refreshed.
        CurrentUser.setNeedUpdateBalance(true);
    }

    @Override
    public void errorSensorSettings(String title) {

    }

    @Override
    public void errorSaveSettings(String title) {
        // Shows the text supplied with the error as the alert message.
        textAlert(title);
    }

    /**
     * Every validation, save and error message in this fragment goes through here. The dialog is
     * not cancelable, so only OK closes it.
     */
    private void textAlert(String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(text)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text, (dialog, id) -> dialog.cancel());
        android.app.AlertDialog alert = builder.create();
        alert.show();

    }


}
