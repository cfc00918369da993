/*
 * Reads the phone's current Wi-Fi name and BSSID into fields when the screen opens. Confirm runs
 * one EspTouch task with those values, the typed password and a device count, and the result list
 * is written into the message view. The other buttons open ConnectOldFirmware or a help dialog,
 * and the instruction video toggles in place. The running task is held in a field so onDestroy can
 * interrupt it.
 */
package com.belvitix.monitoring.Controller;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belvitix.monitoring.R;
import com.belvitix.monitoring.databinding.ActivitySmartConfigBinding;
import com.espressif.iot.esptouch.EsptouchTask;
import com.espressif.iot.esptouch.IEsptouchResult;

import java.util.List;
import java.util.Objects;

/**
 * Smart config: hands the phone's current Wi-Fi network (2.4 GHz, checked by the caller) and its
 * password to the controller through EspTouch. The run blocks, so it goes on its own thread and
 * the result comes back to the UI thread.
 */
public class SmartConfig extends AppCompatActivity implements View.OnClickListener {

    public static final String TAG = "happy";

    private ActivitySmartConfigBinding binding;
    private Toolbar toolbar;

    /**
     * Both start empty and stay empty when no Wi-Fi info can be read. setWifiInfo sets them once,
     * and every run reuses them.
     */
    private String ssid = "";
    private String bssid = "";
    /**
     * Holds the latest run only. Each confirm replaces it, and onDestroy interrupts whichever run
     * is held.
     */
    private EsptouchTask esptouchTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
        // initUI has to run first, because setWifiInfo writes into views that the binding creates.
        setWifiInfo();
    }

    private void initUI() {
        binding = ActivitySmartConfigBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.smart_config);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the bar is expected here;
        // requireNonNull throws at once if it is missing.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        binding.confirmBtn.setOnClickListener(this);
        binding.manualConnect.setOnClickListener(this);
        binding.radioHelp.setOnClickListener(this);

        // The same video and toggle as on ConnectOldFirmware: loaded once, then shown and hidden.
        binding.webView.setVisibility(View.GONE);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.loadData("<iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/Luth6Xok-5Y?start=362\" frameborder=\"0\" allow=\"accelerometer; autoplay; encrypted-media; gyroscope; picture-in-picture\" allowfullscreen></iframe>", "text/html", "utf-8" );

        // Hiding the video calls onPause so playback stops. Showing it calls onResume before the
        // view becomes visible.
        binding.btnShowInstruct.setOnClickListener(view -> {
            if (binding.webView.getVisibility() == View.VISIBLE) {
                binding.webView.setVisibility(View.GONE);
                binding.btnShowInstruct.setText(getString(R.string.video_instruct));
                binding.webView.onPause();
            } else {
                binding.webView.onResume();
                binding.webView.setVisibility(View.VISIBLE);
                binding.btnShowInstruct.setText(getString(R.string.video_instruct_hide));
            }
        });
    }

    /**
     * The system gives the SSID in quotes ("MyWifi"); they are stripped.
     */
    private void setWifiInfo() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // If there is no WifiManager or no connection info, ssid and bssid keep their empty
        // values.
        WifiInfo wifiInfo = wifiManager != null ? wifiManager.getConnectionInfo() : null;
        if (wifiInfo != null) {
            if (wifiInfo.getSSID() != null) {
                ssid = wifiInfo.getSSID();
                // The length check keeps a lone quote character intact. Example: "\"Home\""
                // becomes Home, while "\"" stays as it is.
                if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                    ssid = ssid.substring(1, ssid.length() - 1);
                }
            }
            if (wifiInfo.getBSSID() != null) bssid = wifiInfo.getBSSID();
        }
        binding.apSsidText.setText(ssid);
        binding.apBssidText.setText(bssid);
    }

    private void startSmartConfig() {
        String password = binding.apPasswordEdit.getText().toString();
        int count;
        // An empty or non-numeric count falls back to 1, and so does a count of 0 or less.
        // Example: "3" gives 3, "" gives 1, "-2" gives 1.
        try {
            count = Integer.parseInt(binding.deviceCountEdit.getText().toString().trim());
        } catch (NumberFormatException e) {
            count = 1;
        }
        if (count < 1) count = 1;
        boolean broadcast = binding.packageBroadcast.isChecked();
        // A final copy is needed because the worker lambda captures the count.
        final int deviceCount = count;

        // Confirm stays disabled until showResult runs, so two runs cannot overlap from this
        // button.
        binding.confirmBtn.setEnabled(false);
        binding.message.setText(R.string.smart_config_progress);

        esptouchTask = new EsptouchTask(ssid, bssid, password, getApplicationContext());
        esptouchTask.setPackageBroadcast(broadcast);
        // A local copy keeps the thread bound to this run's task, even if the field is replaced
        // later.
        EsptouchTask task = esptouchTask;
        new Thread(() -> {
            // executeForResults blocks until devices answer or the run ends, so it runs off the UI
            // thread.
            List<IEsptouchResult> results = task.executeForResults(deviceCount);
            // Views may only be touched on the UI thread, so the list is handed back there.
            runOnUiThread(() -> showResult(results));
        }).start();
    }

    private void showResult(List<IEsptouchResult> results) {
        // A run can finish after the screen has closed. In that case no view is updated.
        if (isFinishing() || isDestroyed()) return;
        binding.confirmBtn.setEnabled(true);
        // No results, or a first result marked cancelled, clears the message and shows nothing
        // else.
        if (results == null || results.isEmpty() || results.get(0).isCancelled()) {
            binding.message.setText("");
            return;
        }
        StringBuilder text = new StringBuilder();
        for (IEsptouchResult result : results) {
            // Only successful results are listed, one line each with the BSSID and the IP. The IP
            // is left blank when there is no address.
            if (result.isSuc()) {
                text.append(getString(R.string.smart_config_device))
                        .append(result.getBssid())
                        .append(", IP: ")
                        .append(result.getInetAddress() != null ? result.getInetAddress().getHostAddress() : "")
                        .append("\n");
            }
        }
        // An empty builder means no result succeeded, so the no-device text is shown instead of a
        // list.
        if (text.length() == 0) {
            binding.message.setText(R.string.smart_config_no_device);
        } else {
            // trim removes the newline that follows the last device line.
            binding.message.setText(getString(R.string.smart_config_success) + "\n" + text.toString().trim());
        }
    }

    private void radioHelpDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.smart_config_package_help)
                .setCancelable(true)
                .setNegativeButton(R.string.OK_button_text,
                        (dialog, id) -> dialog.cancel());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Any view id not listed here is ignored.
        switch (v.getId()) {
            case R.id.confirm_btn:
                startSmartConfig();
                break;
            case R.id.manualConnect:
                startActivity(new Intent(this, ConnectOldFirmware.class));
                break;
            case R.id.radio_help:
                radioHelpDialog();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops a run still waiting for devices.
        if (esptouchTask != null) esptouchTask.interrupt();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves the same as the back button.
        onBackPressed();
        return true;
    }
}
