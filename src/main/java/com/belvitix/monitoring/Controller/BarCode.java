/*
 * Scans one barcode with the camera and leaves the screen. onCreate builds the scanner view, the
 * camera runs only between onResume and onPause, and the first decoded result closes the activity.
 */
package com.belvitix.monitoring.Controller;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.databinding.ActivityBarCodeBinding;
import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Camera scanner for a controller's serial (started by SensorAdd once CAMERA is granted). The
 * scanned text is left in CurrentUser, which SensorAdd reads when it starts again.
 */
public class BarCode extends AppCompatActivity implements ZXingScannerView.ResultHandler {

    public static final String TAG = "happy";

    private ActivityBarCodeBinding binding;
    private ZXingScannerView scannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBarCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The scanner view is made in code and placed into contentFrame, so the layout only has to
        // provide the empty frame.
        scannerView = new ZXingScannerView(this);
        binding.contentFrame.addView(scannerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler is set again on each resume, before the camera starts, so any decode reaches
        // this activity.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is released whenever the screen leaves the foreground, which includes the
        // pause that follows finish().
        scannerView.stopCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        // Only the decoded text is kept. finish() right after means one scan per visit.
        CurrentUser.setCodeResult(rawResult.getText());
        finish();
    }
}
