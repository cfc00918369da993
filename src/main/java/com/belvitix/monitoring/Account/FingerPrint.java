/*
 * Login screen that signs the user in by fingerprint and opens the main meters screen on success.
 * Scanning runs only while the screen is in the foreground: it starts in onResume and stops in
 * onPause. A button switches to the ordinary sign-in screen instead. The helper reports results
 * and unsupported-device cases through the callback methods here.
 */
package com.belvitix.monitoring.Account;

import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.multidots.fingerprintauth.FingerPrintAuthCallback;
import com.multidots.fingerprintauth.FingerPrintAuthHelper;
import com.belvitix.monitoring.MainMeters.MainMeterActivity;
import com.belvitix.monitoring.R;

//Экран входа в приложение по отпечатку пальца
public class FingerPrint extends AppCompatActivity implements FingerPrintAuthCallback, View.OnClickListener {

    //Включаем вспомогательный класс для работы со сканером отпечатков
    private FingerPrintAuthHelper mFingerPrintAuthHelper;

    private ImageView fpIv;
    private Button fpButton;
    private LinearLayout rootLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finger_print);
        //получаем ссылку на Root Layout для вывода сообщений
        rootLl = (LinearLayout) findViewById(R.id.rootLl);
        fpIv = (ImageView) findViewById(R.id.fpIv);
        fpIv.setOnClickListener(this);
        //устанавливаем слушатель нажатия на кнопку перехода к обычному входу
        fpButton = (Button) findViewById(R.id.fpButton);
        fpButton.setOnClickListener(this);
        //получаем доступ к работе со сканером
        mFingerPrintAuthHelper = FingerPrintAuthHelper.getHelper(this, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fpButton:
                // Fallback to password sign-in. finish() removes this screen from the back stack.
                startActivity(new Intent(FingerPrint.this, SignInActivity.class));
                finish();
                break;
            case R.id.fpIv:
                Snackbar.make(rootLl, getString(R.string.fingerPrintText), Snackbar.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning starts each time the screen becomes visible and is stopped again in onPause.
        mFingerPrintAuthHelper.startAuth();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mFingerPrintAuthHelper.stopAuth();
    }

    @Override
    public void onNoFingerPrintHardwareFound() {
        Toast.makeText(this, R.string.non_sensor, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNoFingerPrintRegistered() {
        Toast.makeText(this, "NoFingerPrintRegistered", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBelowMarshmallow() {
        Toast.makeText(this, R.string.not_fingerprint, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAuthSuccess(FingerprintManager.CryptoObject cryptoObject) {

        // On a recognised fingerprint the main meters screen opens, and this screen finishes so
        // Back does not return to it.
        startActivity(new Intent(FingerPrint.this, MainMeterActivity.class));
        finish();

    }

    @Override
    public void onAuthFailed(int errorCode, String errorMessage) {

        // Only error code 456 gets a toast. Every other failure code is ignored, and scanning is
        // left to the helper.
        if (errorCode == 456) {
            Toast.makeText(this, "Cannot recognize!", Toast.LENGTH_SHORT).show();
        }

    }

}
