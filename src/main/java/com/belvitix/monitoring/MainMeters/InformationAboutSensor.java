/*
 * Shows the stored details of one meter input and lets the user edit and save them. onCreate reads
 * the values passed in the launching Intent, fills the widgets, and wires the save button, which
 * builds a request map and posts it through ApiRequests. Results come back through the callback
 * methods this activity registers. successEdit closes the screen, badEdit and errorControl show an
 * error dialog, and renewSid resends the last request, chosen by commandId, from the shared map.
 * The approval-date field is edited only through a picker that reads and writes text in
 * year-month-day form.
 */
package com.belvitix.monitoring.MainMeters;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belvitix.monitoring.Api.ApiRequests;
import com.belvitix.monitoring.Api.CallBacks.ControlCallback;
import com.belvitix.monitoring.Api.CallBacks.EditInputsCallback;
import com.belvitix.monitoring.Api.CallBacks.RenewSidCallback;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.UniqueSettings;
import com.belvitix.monitoring.Utils.Constants;
import com.belvitix.monitoring.Utils.Settings;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

public class InformationAboutSensor extends AppCompatActivity implements RenewSidCallback,
        ControlCallback, EditInputsCallback {

    public static final String TAG = "happy";
    private Toolbar toolbar;
    private Settings settings;
    private ApiRequests apiRequests;

    /**
     * input, meterType and meterId come from Intent extras and default to 0 when an extra is
     * absent; meterId is sent as the "id" of the edit request.
     */
    private int input;
    private int meterType;
    private int meterId;

    /**
     * These empty defaults are replaced by getStringExtra, which yields null for a missing extra,
     * so every later use checks for both null and empty.
     */
    private String sn = "";
    private String meterName = "";
    private String approveDt = "";
    private String eircNum = "";
    private String meterTypeName = "";
    private String passiveText = "";
    private String activeText = "";
    private String controlFrom;
    private String commandName;
    private String description;
    private String value;

    /**
     * Defaults to true when the extra is absent, so the screen is editable unless the caller
     * passes false.
     */
    private boolean isEdit;
    private ImageButton eircBtn;
    private TextView typeTv;
    private TextView typeTvField;
    private TextView inputTv;
    private TextView inputTvField;
    private TextView descriptionTv;
    private TextView approve_dtField;
    private TextView approve_dtTv;
    private TextView eircNumTvField;
    private EditText snTv;
    private EditText nameTv;
    private EditText eircNumTv;
    private EditText passiveTv;
    private EditText activeTv;
    private LinearLayout topLevelLl;
    private LinearLayout activeLl;
    private ImageView icon;
    private Button saveBtn;

    /**
     * Selects what renewSid resends: 1 repeats the control command, and any other value reposts
     * the edit map; the save button sets it to 2.
     */
    private int commandId;
    /**
     * Holds the parameters of the last edit request, so renewSid can post the same fields again
     * without rereading the widgets.
     */
    private HashMap<String, String> map;
    private Menu menuNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_about_sensor);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.sensorToolbar);
        setSupportActionBar(toolbar);

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        settings = new Settings(this);
        apiRequests = new ApiRequests();
        // The activity receives the outcome of every request made through this ApiRequests
        // instance via these three callback registrations.
        apiRequests.registerRenewSidCallback(this);
        apiRequests.registerControlCallback(this);
        apiRequests.registerEditInputsCallback(this);

        map = new HashMap<>();

        // When an extra cannot be read, an error dialog is shown but setup continues with the
        // values read so far.
        try {
            input = getIntent().getIntExtra("input",0);
            meterId = getIntent().getIntExtra("meterId",0);
            meterType = getIntent().getIntExtra("meterType",0);
            meterTypeName = getIntent().getStringExtra("typeName");
            sn = getIntent().getStringExtra("sn");
            meterName = getIntent().getStringExtra("meterName");
            approveDt = getIntent().getStringExtra("approveDt");
            eircNum = getIntent().getStringExtra("eircNum");
            description = getIntent().getStringExtra("description");
            value = getIntent().getStringExtra("value");
            passiveText = getIntent().getStringExtra("passiveText");
            activeText = getIntent().getStringExtra("activeText");
            isEdit = getIntent().getBooleanExtra("isEdit",true);
        } catch (Exception e) {
            e.printStackTrace();

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.text_alert_error)
                    .setMessage(R.string.later)
                    .setNegativeButton(R.string.OK_button_text, (dialog, id) -> dialog.cancel());
            builder.create().show();
        }

        saveBtn = findViewById(R.id.saveBtn);
        // Demo accounts are blocked here: the stored email, defaulting to empty, is compared with
        // the demo address, and a match shows the forbidden dialog instead of sending anything.
        saveBtn.setOnClickListener(v -> {
                SharedPreferences prefs = getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
                if(prefs.getString(Constants.USER_EMAIL,"").equals(getString(R.string.demo_email))){
                    alert();
                } else {
                    commandId = 2;
                    // Clearing first keeps keys from an earlier request out of this one.
                    map.clear();
                    map.put("sid", CurrentUser.getSid());
                    map.put("id", String.valueOf(meterId));
                    map.put("name", nameTv.getText().toString());
                    map.put("sn", snTv.getText().toString());
                    map.put("eirc_num", eircNumTv.getText().toString());
                    map.put("approve_dt", approve_dtTv.getText().toString());
                    // Only these three meter types show the active and passive text row (see the
                    // switch below), so only they send those two fields.
                    if(meterType==6 || meterType==9 || meterType==1001) {
                        map.put("passive_text", passiveTv.getText().toString());
                        map.put("active_text", activeTv.getText().toString());
                    }
                    apiRequests.postEditInputs(map);
                }
        });

        icon = findViewById(R.id.icon);
        approve_dtField = findViewById(R.id.approve_dtField);
        inputTv = findViewById(R.id.inputTv);
        typeTv = findViewById(R.id.typeTv);
        eircNumTvField = findViewById(R.id.eircNumTvField);
        topLevelLl = findViewById(R.id.topLevelLl);
        descriptionTv = findViewById(R.id.descriptionTv);
        passiveTv = findViewById(R.id.passiveTv);
        activeTv = findViewById(R.id.activeTv);
        activeLl = findViewById(R.id.activeLl);

        typeTv.setText(Settings.meterTypeName(meterType));
        // Appends the input number to the localized label, so input 3 shows the label followed by
        // 3.
        inputTv.setText(getString(R.string.controller_input)+input);

        nameTv = findViewById(R.id.nameTv);
        snTv = findViewById(R.id.snTv);
        eircNumTv = findViewById(R.id.eircNumTv);
        approve_dtTv = findViewById(R.id.approve_dtTv);
        // The date text view opens a picker on tap instead of accepting typed text, which keeps
        // its text in the form datePiker parses.
        approve_dtTv.setOnClickListener(v -> {
            datePiker();
        });
        eircBtn = findViewById(R.id.eircBtn);
        eircBtn.setOnClickListener(v -> {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/kb/article-3914/"));
            startActivity(i);
        });
        // The knowledge-base button appears only in the BELVITIX build type.
        if(UniqueSettings.type != UniqueSettings.TypeApp.BELVITIX){
            eircBtn.setVisibility(View.GONE);
        }

        // Read-only mode disables the four editable fields and hides the save button. The active
        // and passive fields are left enabled, but with save hidden nothing can send them.
        if(!isEdit){
            nameTv.setEnabled(false);
            snTv.setEnabled(false);
            eircNumTv.setEnabled(false);
            approve_dtTv.setEnabled(false);
            saveBtn.setVisibility(View.GONE);
        }

        // Text is set only for non-empty values, so an absent or empty extra leaves whatever the
        // layout provides.
        if (meterName!=null && !meterName.equals("")) {
            nameTv.setText(meterName);
        }
        if (sn!=null && !sn.equals("")) {
            snTv.setText(sn);
        }
        try {
            if (approveDt != null && !approveDt.equals("")) {
                approve_dtTv.setText(approveDt);
            }
        }catch (Exception e){e.printStackTrace();}

        if (activeText!=null && !activeText.equals("")) {
            activeTv.setText(activeText);
        }
        if (passiveText!=null && !passiveText.equals("")) {
            passiveTv.setText(passiveText);
        }

        if (eircNum!=null && !eircNum.equals("")) {
            eircNumTv.setText(eircNum);
        }

        topLevelLl.setAnimation(Settings.animationFadeIn());

        // Only null hides the description; an empty string still makes the view visible, with no
        // text.
        if(description!=null) {
            descriptionTv.setVisibility(View.VISIBLE);
            descriptionTv.setText(description);
        }else{
            descriptionTv.setVisibility(View.GONE);
        }
        // Picks the icon drawable for each known meter type number, with a fallback for any other
        // value. Types 6, 9 and 1001 also reveal the active and passive text row.
        switch (meterType){
            case 1:
                icon.setImageResource(R.drawable.ic_cold_water);
                break;
            case 2:
                icon.setImageResource(R.drawable.ic_warm_water);
                break;
            case 4:
                icon.setImageResource(R.drawable.ic_leak);
                break;
            case 5:
                icon.setImageResource(R.drawable.ic_temper);
                break;
            case 7:
            case 11:
            case 12:
            case 13:
                icon.setImageResource(R.drawable.ic_heat);
                break;
            case 8:
                icon.setImageResource(R.drawable.ic_electro);
                break;
            case 3:
                icon.setImageResource(R.drawable.ic_gaz);
                break;
            case 10:
                icon.setImageResource(R.drawable.ic_kran);
                break;
            case 6:
                activeLl.setVisibility(View.VISIBLE);
                icon.setImageResource(R.drawable.ic_state);
                break;
            case 9:
                activeLl.setVisibility(View.VISIBLE);
                icon.setImageResource(R.drawable.ic_sensor);
                break;
            case 1001:
                activeLl.setVisibility(View.VISIBLE);
                icon.setImageResource(R.drawable.ic_state);
                break;
            case 14:
                icon.setImageResource(R.drawable.ic_barometer);
                break;
            default:
                icon.setImageResource(R.drawable.ic_unknown);
                break;
        }
    }
    /**
     * Opens a date picker that starts on the current field date, or on today when the field is
     * empty, and writes the chosen date back to the field.
     */
    private void datePiker(){
        int year, month, day;
        if(approve_dtTv.getText().toString().length()==0) {
            //дата сейчас
            Date myDate = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(myDate);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            month = calendar.get(Calendar.MONTH);
            year = calendar.get(Calendar.YEAR);
        }else{
            //дата в edittext
            String sDay = String.valueOf(approve_dtTv.getText().toString().charAt(8));
            sDay+=String.valueOf(approve_dtTv.getText().toString().charAt(9));
            String sMonth = String.valueOf(approve_dtTv.getText().toString().charAt(5));
            sMonth+=String.valueOf(approve_dtTv.getText().toString().charAt(6));
            String sYear = String.valueOf(approve_dtTv.getText().toString().charAt(0));
            sYear+=String.valueOf(approve_dtTv.getText().toString().charAt(1));
            sYear+=String.valueOf(approve_dtTv.getText().toString().charAt(2));
            sYear+=String.valueOf(approve_dtTv.getText().toString().charAt(3));
            day = Integer.parseInt(sDay);
            // Calendar and DatePickerDialog count months from zero, so a field month of "04"
            // becomes 3 here.
            month = Integer.parseInt(sMonth)-1;
            year = Integer.parseInt(sYear);
        }

        // The listener's parameters shadow the local year, month and day; inside it they are the
        // values the user picked.
        DatePickerDialog dpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // Display Selected date in textbox
                String sDay = String.valueOf(day);
                // Adds one back to the zero-based month and pads day and month to two digits.
                // Picked month 3 and day 9 give "04" and "09", keeping the fixed character
                // positions that the parser above expects.
                String sMonth = String.valueOf(month+1);
                if (sDay.length()==1) sDay="0"+sDay;
                if (sMonth.length()==1) sMonth="0"+sMonth;
                approve_dtTv.setText(year+"-"+sMonth+"-"+sDay);
            }
        }, year, month, day);
        dpd.show();
    }

    /**
     * A non-null text means a command is pending: the text is shown, both valve items are hidden
     * and the clear item is shown. Null hides the text and restores one valve item.
     */
    @Override
    public void successControl(String s) {
        if(s!=null) {
            descriptionTv.setVisibility(View.VISIBLE);
            descriptionTv.setText(s);
            menuNew.findItem(R.id.closeValve).setVisible(false);
            menuNew.findItem(R.id.openValve).setVisible(false);
            menuNew.findItem(R.id.clearTask).setVisible(true);
        }else {
            descriptionTv.setVisibility(View.GONE);
            // When the current value is the string "0.0" the close item is shown, and for any
            // other value the open item is shown.
            menuNew.findItem(value.equals("0.0")?R.id.closeValve:R.id.openValve).setVisible(true);
            menuNew.findItem(R.id.clearTask).setVisible(false);
        }
    }

    @Override
    public void errorControl(String s) {
        errorAlert(s);
    }

    /**
     * Non-cancelable notice shown when a demo account tries to save; only the OK button dismisses
     * it.
     */
    private void alert(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.forbidden)
                .setMessage(R.string.this_is_demo_text)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text,
                        (dialog, id) -> dialog.cancel());
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Shared by errorControl and badEdit, so control failures and edit failures look the same to
     * the user.
     */
    private void errorAlert(String description){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.text_alert_error)
                .setMessage(description)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text,
                        (dialog, id) -> dialog.cancel());
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void exceptionControl(String s) {

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back button and returns to the previous screen
        // rather than a fixed parent.
        onBackPressed();
        return true;
    }

    @Override
    public void renewSidException(String textErr, String requestFrom) {

    }

    /**
     * Called after the session id is renewed, and repeats whichever request commandId marks as the
     * last one sent. The edit branch reposts the saved map unchanged.
     */
    @Override
    public void renewSid() {
        if(commandId==1){
            apiRequests.controlToPost(CurrentUser.getSid(), meterId, commandName);
        }else{
            apiRequests.postEditInputs(map);
        }
    }

    /**
     * A successful edit flags the current user for a balance refresh and closes the screen.
     */
    @Override
    public void successEdit() {
        CurrentUser.setNeedUpdateBalance(true);
        finish();
    }

    /**
     * The description text from the edit response is shown as-is in the error dialog.
     */
    @Override
    public void badEdit(String description) {
        errorAlert(description);
    }
}
