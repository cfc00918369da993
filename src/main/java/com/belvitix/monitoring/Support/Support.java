/*
 * Support message form: the user picks a reason from a spinner, types a message and taps send.
 * Send checks the input, then passes the message to the static MailHelper.sendEmail together with
 * profile fields from shared preferences and device details. A help paragraph has a clickable
 * range that opens the knowledge base page. The demo-account refusal and a finished send both show
 * an undismissable dialog whose OK closes the activity. In onCreate, this activity registers
 * itself with a MailHelper instance as the SendCallback.
 */
package com.belvitix.monitoring.Support;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belvitix.monitoring.R;
import com.belvitix.monitoring.UniqueSettings;
import com.belvitix.monitoring.Utils.Constants;
import com.belvitix.monitoring.Utils.Settings;

import java.util.Objects;

public class Support extends AppCompatActivity implements View.OnClickListener,
                                                          SendCallback {

    public static final String TAG = "happy";

    private EditText textMessage;
    private TextView prichina, supportText;
    private Button inputEt;

    private Spinner spinner;
    private ArrayAdapter arrayAdapter;
    private Toolbar toolbar;
    /**
     * The spinner listener sets this to the chosen item's text. It stays null until the spinner
     * reports a selection.
     */
    private String subject;
    private String textTop;
    private MailHelper mailHelper = new MailHelper();

    /**
     * Opened from "AppPrefs" in mode 0, which is private to the app. It supplies the user's email,
     * name and phone for the mail.
     */
    public SharedPreferences sPrefs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);


        //Регистрируем коллбеки формы отправки письма
        mailHelper.registerSendCallBacks(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.support_title);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        textMessage = (EditText)findViewById(R.id.textMessage);
        prichina = (TextView) findViewById(R.id.prichina);
        inputEt = (Button) findViewById(R.id.inputEt);
        supportText = (TextView) findViewById(R.id.supportText);

        inputEt.setOnClickListener(this);

        //Получение настроечных данных из шареда
        sPrefs = getSharedPreferences("AppPrefs", 0);

        // For the BELVITIX build the text is hidden, but its clickable span is still set up below.
        if (UniqueSettings.type == UniqueSettings.TypeApp.BELVITIX) supportText.setVisibility(View.GONE);

        //Спинер причины звонка в поддержку
        spinner = (Spinner)findViewById(R.id.spinner);
        // SRC_ATOP recolors the spinner background's visible pixels gray and keeps the drawable's
        // shape.
        spinner.getBackground().setColorFilter(getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);

        // Items come from the support string array. The platform's simple layouts draw the closed
        // spinner and its dropdown.
        arrayAdapter = ArrayAdapter.createFromResource(this, R.array.support, android.R.layout.simple_spinner_item);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);

        AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                // The label text is stored, not the index, so the mail subject is the reason
                // string the user sees.
                subject = parent.getItemAtPosition(selectedItemPosition).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        };
        spinner.setOnItemSelectedListener(itemSelectedListener);

        //Кликабельное слово
        textTop = getString(R.string.text_before_support);

        SpannableString spanString = new SpannableString(textTop);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.meters.example/kb/")));
            }
        };

        // The span covers characters 44 through 70 of text_before_support, with 71 excluded.
        // setSpan throws IndexOutOfBoundsException when the string is shorter than 71 characters,
        // so every translation of that string has to stay in step with these offsets.
        spanString.setSpan(clickableSpan, 44, 71, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        supportText.setText(spanString);
        // LinkMovementMethod lets the ClickableSpan receive taps. Without it, the text renders but
        // clicks on it are ignored.
        supportText.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @Override
    public void onClick(View v) {
        // Only the send button is routed here.
        switch (v.getId()) {
            case R.id.inputEt:
                send();
                break;
        }
    }

    private void send() {
        // The check is for an exactly empty string, so a message of only spaces still goes
        // through.
        if(textMessage.getText().toString().equals("")){
            Toast.makeText(this, R.string.empty_support_text, Toast.LENGTH_SHORT).show();
        } else if(new Settings(this).getLogin().equals(getString(R.string.demo_email))){
            dialog(getString(R.string.this_is_demo_text));
        } else {
            // Missing preference keys fall back to empty strings. The device text joins
            // manufacturer, model and Android release, and subject may still be null if no
            // selection has been reported.
            MailHelper.sendEmail(this,
                    "support@meters.example",
                    sPrefs.getString(Constants.USER_EMAIL, ""),
                    "3.7.3",
                    Build.MANUFACTURER + " " + Build.MODEL + " "
                            + "(Android " + Build.VERSION.RELEASE + ")",
                    sPrefs.getString(Constants.USER_FIRSTNAME, ""),
                    sPrefs.getString(Constants.USER_LASTNAME, ""),
                    sPrefs.getString(Constants.USER_PHONE, ""),
                    subject,
                    textMessage.getText().toString()
            );

            // The confirmation appears as soon as sendEmail returns.
            dialog(getString(R.string.support_ok_text));
        }
    }

    /**
     * The dialog has an empty title and cannot be dismissed. OK closes it and finishes the
     * activity, so every path through send except the empty-text toast leaves this screen.
     */
    private void dialog(final String alertText) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("")
                .setMessage(alertText)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, final int id) {
                                dialog.cancel();
                                Support.this.finish();
                            }
                        });
        builder.create().show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow acts like the back button.
        onBackPressed();
        return true;
    }

    @Override
    public void successSend() {
    }

    @Override
    public void badSend() {
    }
}
