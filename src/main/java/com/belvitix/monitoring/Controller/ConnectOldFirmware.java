/*
 * Shows the screen for connecting a controller through its access point. It has a toolbar with an
 * up arrow, a button that opens the controller's settings page in a browser, a button that opens
 * the system Wi‑Fi settings, and a hidden web view holding an embedded instruction video. initUI
 * builds every view once from onCreate, and onClick routes both buttons by view id. The demo login
 * is stopped at the confirm button by a dialog and never reaches the browser.
 */
package com.belvitix.monitoring.Controller;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Settings;

import java.util.Objects;

public class ConnectOldFirmware extends AppCompatActivity implements View.OnClickListener{

    private Toolbar toolbar;
    private Button confirm_btn;
    private Button chooseNetwork;
    private WebView webView;
    private Button btnShowInstruct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIU();
    }

    private void initIU(){
        setContentView(R.layout.activity_connect_old_firmware);
        toolbar =  findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.smart_config);
        setSupportActionBar(toolbar);
        // requireNonNull makes a missing action bar fail here instead of on the next line;
        // setSupportActionBar just above is what provides it.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        confirm_btn = findViewById(R.id.confirm_btn);
        confirm_btn.setOnClickListener(this);

        chooseNetwork = findViewById(R.id.chooseNetwork);
        chooseNetwork.setOnClickListener(this);

        webView = findViewById(R.id.webView);
        // The video stays hidden, but the page loads now, so the toggle below only changes
        // visibility and pauses or resumes the web view.
        webView.setVisibility(View.GONE);
        // JavaScript and a WebChromeClient are set so the embedded player inside the iframe can
        // run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadData("<iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/Luth6Xok-5Y?start=362\" frameborder=\"0\" allow=\"accelerometer; autoplay; encrypted-media; gyroscope; picture-in-picture\" allowfullscreen></iframe>", "text/html", "utf-8" );

        btnShowInstruct = findViewById(R.id.btnShowInstruct);
        btnShowInstruct.setOnClickListener(view -> {
            if(webView.getVisibility() == View.VISIBLE){
                webView.setVisibility(View.GONE);
                btnShowInstruct.setText(getString(R.string.video_instruct));
                // Pausing the web view when it is hidden keeps it from running on unseen, and it
                // is resumed before it is shown again.
                webView.onPause();
            }else{
                webView.onResume();
                webView.setVisibility(View.VISIBLE);
                btnShowInstruct.setText(getString(R.string.video_instruct_hide));
            }
        });
    }

    /**
     * Shows a dialog under the forbidden title that cannot be cancelled. With forbidden true,
     * pressing OK also closes this activity; otherwise OK only dismisses the dialog.
     */
    private void dialog(String message, boolean forbidden){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.forbidden)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text,
                        (DialogInterface dialog, int id) -> {
                            if(forbidden){
                                finish();
                            }
                            dialog.cancel();
                        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.confirm_btn: {
                Settings settings = new Settings(this);
                // The demo login gets the demo notice with forbidden false, so the screen stays
                // open and no browser is launched.
                if(settings.getLogin().equals("demo@vendor.example")){
                    dialog(getString(R.string.this_is_demo_text), false);
                    return;
                }
                Intent i = new Intent(Intent.ACTION_VIEW);
                // The browser opens whatever address getControllerSettingsPageOld returns from
                // Settings.
                i.setData(Uri.parse(settings.getControllerSettingsPageOld()));
                startActivity(i);
                break;
            }
            case R.id.chooseNetwork:
                // Opens the system Wi‑Fi settings through the action string so the user can pick a
                // network.
                Intent i = new Intent("android.settings.WIFI_SETTINGS");
                startActivity(i);
                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
