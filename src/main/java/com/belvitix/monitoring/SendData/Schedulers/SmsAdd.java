/*
 * Screen for creating or editing an SMS schedule. It reads an existing schedule's values from the
 * launching intent, or falls back to defaults, and uses them to fill the template, day, hour and
 * fraction spinners and five resource switches. Fields follow the user's changes. On save it
 * checks for the demo login and validates the phone number and personal account. It then builds
 * the list of resource type ids and asks ApiRequests to create the schedule (id 0) or edit it.
 * ApiRequests replies through the callback methods below, which show alerts, resend after a
 * session renewal, re-enable the save button or close the screen on success.
 */
package com.belvitix.monitoring.SendData.Schedulers;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.belvitix.monitoring.Api.ApiRequests;
import com.belvitix.monitoring.Api.CallBacks.RenewSidCallback;
import com.belvitix.monitoring.Api.CallBacks.SchedulersPostCallback;
import com.belvitix.monitoring.Models.SchedulersModel.SchedulersError;
import com.belvitix.monitoring.Models.SchedulersPostModel.SchedulerPostData;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.SendData.adapter.TemplatesAdapter;
import com.belvitix.monitoring.SendData.adapter.TemplatesArrayModel;
import com.belvitix.monitoring.UniqueSettings;
import com.belvitix.monitoring.Utils.Settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Objects;

/**
 * Registers itself with ApiRequests as both the schedule-post and sid-renewal callback, and as the
 * listener for the switches and the save button, so every reply and UI event lands in this one
 * instance.
 */
public class SmsAdd  extends AppCompatActivity implements SchedulersPostCallback, RenewSidCallback, CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Log tag used when a request failure is reported.
     */
    public static final String TAG = "happy";
    /**
     * Flags that mirror the five resource switches; only these flags are read on save to build the
     * type list.
     */
    private boolean blnColdWater, blnHotWater, blnGas, blnHeat, blnElectro;
    private Spinner spnTemplate, spnDay, spnTime, spnFraction;
    private EditText tvUserSchedule;
    /**
     * Sent as the schedule type in every create and edit request.
     */
    private String scheduleType = "sms";
    private String scheduleReceiver;
    private String scheduleTime;
    private int scheduleDay;
    private boolean scheduleFraction;
    /**
     * Resource ids from the intent, used only to set the switches when the screen opens.
     */
    private ArrayList<Integer> scheduleTypes;
    /**
     * Rebuilt from the flags on each save, kept for a resend after sid renewal, and cleared when
     * an alert or the demo dialog is dismissed.
     */
    private ArrayList<Integer> scheduleTypesToPost;
    private ApiRequests apiRequests;
    private Button saveBtn;
    private Switch chkColdWater, chkHotWater, chkGas, chkHeat, chkElectro;
    /**
     * scheduleId 0 means a new schedule; any other value is sent as the id of the schedule to
     * edit.
     */
    private int scheduleId, templateId;
    /**
     * Reused by all four spinner setups, so after initUI it holds the fraction spinner's adapter.
     */
    private ArrayAdapter arrayAdapter;
    /**
     * Static, so the template list is shared by every instance of this screen; initUI replaces it
     * with the current user's templates and sorts it in place.
     */
    static ArrayList<TemplatesArrayModel> templatesArray = new ArrayList<>();
    private Settings settings;
    private EditText etPersonalAccount;
    private String schedulePersonalAccount;
    private EditText etSignature;

    /**
     * Indexed by the hour spinner's position, so position 13 stores "13:00"; the spinner's
     * resource array is matched to these 24 entries position by position.
     */
    private String [] timesArray = {
            "0:00", "1:00", "2:00", "3:00", "4:00",
            "5:00", "6:00", "7:00", "8:00", "9:00", "10:00",
            "11:00", "12:00", "13:00", "14:00", "15:00",
            "16:00", "17:00", "18:00", "19:00", "20:00",
            "21:00", "22:00", "23:00"
    };
    private Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState){
        // setContentView must come first, because setToolbar and initUI both look up views in the
        // inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_scheduler_sms);
        setToolbar();
        initUI();
    }

    private void initUI(){
        // Callbacks are registered here, before the save button can send any request.
        apiRequests = new ApiRequests();
        apiRequests.registerSchedulersPostCallback(this);
        apiRequests.registerRenewSidCallback(this);
        settings = new Settings(this);

        scheduleTypes = new ArrayList<>();
        scheduleTypesToPost = new ArrayList<>();

        spnTemplate = findViewById(R.id.spnTemplate);
        spnDay = findViewById(R.id.spnDay);
        spnTime = findViewById(R.id.spnTime);
        spnFraction = findViewById(R.id.spnFraction);
        tvUserSchedule = findViewById(R.id.tvUserSchedule);
        etPersonalAccount = findViewById(R.id.etPersonalAccount);
        chkColdWater = findViewById(R.id.chkColdWater);
        chkColdWater.setOnCheckedChangeListener(this);
        chkHotWater = findViewById(R.id.chkHotWater);
        chkHotWater.setOnCheckedChangeListener(this);
        chkGas = findViewById(R.id.chkGas);
        chkGas.setOnCheckedChangeListener(this);
        chkHeat = findViewById(R.id.chkHeat);
        chkHeat.setOnCheckedChangeListener(this);
        chkElectro = findViewById(R.id.chkElectro);
        chkElectro.setOnCheckedChangeListener(this);
        saveBtn = findViewById(R.id.saveBtn);
        saveBtn.setOnClickListener(this);

        // Opens the fixed instructions address with ACTION_VIEW in whatever app handles it.
        findViewById(R.id.tvLinkToInstructMosRu).setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.meters-vendor.example/o-sisteme/prices/"))));

        // The instructions block is shown only when the app type is BELVITIX.
        if (UniqueSettings.type != UniqueSettings.TypeApp.BELVITIX) {
            findViewById(R.id.instructLl).setVisibility(View.GONE);
        }


        // Missing extras fall back to defaults: template 1, day 32, time "0:00", fraction off, no
        // resource types, empty receiver and account, id 0. If anything in the block throws, every
        // value, the template list included, is reset to those defaults.
        try {

            templatesArray = CurrentUser.getTemplatesArraymap();
            templateId = getIntent().getIntExtra("template", 1);
            scheduleDay = getIntent().getIntExtra("day", 32);
            scheduleTime = (getIntent().getStringExtra("time")!=null)? getIntent().getStringExtra("time") : "0:00";
            scheduleFraction = getIntent().getBooleanExtra("fraction", false);
            scheduleTypes = (getIntent().getIntegerArrayListExtra("resourceTypes")!=null)? getIntent().getIntegerArrayListExtra("resourceTypes") : new ArrayList<>();
            scheduleReceiver = (getIntent().getStringExtra("receiver")!=null)? getIntent().getStringExtra("receiver") : "";
            scheduleId = getIntent().getIntExtra("id", 0);
            schedulePersonalAccount = (getIntent().getStringExtra("personalAccount")!=null)? getIntent().getStringExtra("personalAccount") : "";
        } catch (Exception e){
            e.printStackTrace();
            scheduleDay = 32;
            scheduleTime = "0:00";
            scheduleFraction = false;
            scheduleTypes = new ArrayList<>();
            scheduleReceiver = "";
            scheduleId = 0;
            schedulePersonalAccount = "";
            templateId = 1;
            templatesArray = new ArrayList<>();
        }

        // Compares the numeric value of each id, so "10" sorts after "9" instead of before "2" as
        // a text comparison would.
        Collections.sort(templatesArray, new Comparator<TemplatesArrayModel>() {
            @Override
            public int compare(TemplatesArrayModel teamHistoryModel, TemplatesArrayModel t1) {
                Integer val1 = Integer.valueOf(teamHistoryModel.getId());
                Integer val2 = Integer.valueOf(t1.getId());
                return val1.compareTo(val2);
            }
        });

        setFields();
        // A missing or empty resource list turns all five switches on; otherwise only the listed
        // types are switched on.
        if (scheduleTypes.size()!=0){
            setResorcesType();
        } else {
            setAllChecked();
        }
        setSpinnerTemplate(templatesArray, spnTemplate, templateId);
        setSpinnerDay(R.array.scheduleDay, spnDay, scheduleDay);
        // The hour position comes from the time text with ":00" stripped: "13:00" becomes 13 and
        // "0:00" becomes 0, the matching spinner positions.
        setSpinnerTime(R.array.scheduleTime, spnTime, Integer.parseInt(scheduleTime.replace(":00", "")));
        // Fraction true selects position 1, false position 0.
        setSpinnerFraction(R.array.scheduleFraction, spnFraction, (scheduleFraction)?1:0);

    }

    /**
     * Prefills the account and receiver fields, then adds watchers that restore the normal border
     * on any edit, clearing a red border set by validation or by a server error.
     */
    private void setFields() {
        etPersonalAccount.setText(schedulePersonalAccount);

        // A new schedule starts with "+7" and the cursor after it, so typing continues behind the
        // prefix; an existing schedule shows its stored receiver.
        if (scheduleId == 0){
            tvUserSchedule.setText("+7");
            tvUserSchedule.setSelection(tvUserSchedule.getText().length());
        } else {
            tvUserSchedule.setText(scheduleReceiver);
        }

        tvUserSchedule.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tvUserSchedule.setBackgroundDrawable(ContextCompat.getDrawable(SmsAdd.this, R.drawable.spinner_border));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etPersonalAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                etPersonalAccount.setBackgroundDrawable(ContextCompat.getDrawable(SmsAdd.this, R.drawable.spinner_border));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Flags are set directly as well, so they are true even when a switch was already checked and
     * no change event fires.
     */
    private void setAllChecked() {
        chkColdWater.setChecked(true);
        chkHotWater.setChecked(true);
        chkGas.setChecked(true);
        chkHeat.setChecked(true);
        chkElectro.setChecked(true);

        blnColdWater = true;
        blnHotWater = true;
        blnGas = true;
        blnHeat = true;
        blnElectro = true;
    }

    // Resource type ids: 1 cold water, 2 hot water, 3 gas, 7 heat, 8 electricity
    private void setResorcesType() {
        if (scheduleTypes.contains(1)){
            chkColdWater.setChecked(true);
            blnColdWater = true;
        } else {
            chkColdWater.setChecked(false);
            blnColdWater = false;
        }

        if (scheduleTypes.contains(2)){
            chkHotWater.setChecked(true);
            blnHotWater = true;
        } else {
            chkHotWater.setChecked(false);
            blnHotWater = false;
        }

        if (scheduleTypes.contains(3)){
            chkGas.setChecked(true);
            blnGas = true;
        } else {
            chkGas.setChecked(false);
            blnGas = false;
        }

        if (scheduleTypes.contains(7)){
            chkHeat.setChecked(true);
            blnHeat = true;
        } else {
            chkHeat.setChecked(false);
            blnHeat = false;
        }

        if (scheduleTypes.contains(8)){
            chkElectro.setChecked(true);
            blnElectro = true;
        } else {
            chkElectro.setChecked(false);
            blnElectro = false;
        }
    }


    /**
     * Enables the Up arrow, which leads to onSupportNavigateUp; requireNonNull throws if no
     * support action bar exists after setSupportActionBar.
     */
    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.add_sms_schedule);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }


    /**
     * Selects the template whose numeric id equals selection. If none matches, position 0 is used;
     * if several match, the last one wins. A later pick stores the item's id, not its position, in
     * templateId.
     */
    private void setSpinnerTemplate(ArrayList<TemplatesArrayModel> templates, Spinner spinner, int selection){
        int position = 0;
        for (int i = 0; i < templates.size(); i++){
            if (Integer.parseInt(templates.get(i).getId()) == selection){
                position = i;
            }
        }
        arrayAdapter = new TemplatesAdapter(this, templates);
        spinner.setAdapter(arrayAdapter);
        spinner.setSelection(position);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                templateId = Integer.parseInt(templates.get(i).getId());


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * The spinner position and scheduleDay are the same number: the intent's day is the initial
     * position, and each pick writes the position back into scheduleDay.
     */
    private void setSpinnerDay(int arrayId, Spinner spinner, int selection){
        arrayAdapter = ArrayAdapter.createFromResource(this,
                arrayId, R.layout.schedule_adapter);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);

        spinner.setSelection(selection);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                scheduleDay = i;

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * The chosen hour text is taken from timesArray by position, not read from the adapter.
     */
    private void setSpinnerTime(int arrayId, Spinner spinner, int selection){
        arrayAdapter = ArrayAdapter.createFromResource(this,
                arrayId, R.layout.schedule_adapter);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);

        spinner.setSelection(selection);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                scheduleTime = timesArray[i];

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Position 1 means true and any other position false, the same 1/0 mapping used to set the
     * initial selection.
     */
    private void setSpinnerFraction(int arrayId, Spinner spinner, int selection){
        arrayAdapter = ArrayAdapter.createFromResource(this,
                arrayId, R.layout.schedule_adapter);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);

        spinner.setSelection(selection);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                scheduleFraction = i == 1;

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Keeps the flags in step with the switches; views other than the five switches are ignored.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        switch (compoundButton.getId()){
            case R.id.chkColdWater:
                blnColdWater = b;
                break;
            case R.id.chkHotWater:
                blnHotWater = b;
                break;
            case R.id.chkGas:
                blnGas = b;
                break;
            case R.id.chkHeat:
                blnHeat = b;
                break;
            case R.id.chkElectro:
                blnElectro = b;
                break;
        }


    }

    /**
     * Save runs its checks in order. The demo login gets a refusal dialog. An empty or non-phone
     * receiver then gets a red border, and an account that is too long gets an alert and a red
     * border. Only when all checks pass is a request sent.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.saveBtn:
                Settings settings = new Settings(Objects.requireNonNull(this));
                if (settings.getLogin().equals(getString(R.string.demo_email))){
                    thisIsDemo();
                } else if (tvUserSchedule.getText().toString().isEmpty() ||
                        !Patterns.PHONE.matcher(tvUserSchedule.getText().toString()).matches()) {
                    tvUserSchedule.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.red_spinner_border));
                } else {
                    tvUserSchedule.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.spinner_border));
                    // An account of 21 or more characters is rejected; an empty one or one of up
                    // to 20 characters passes.
                    if (etPersonalAccount.getText().toString().length()!=0 && etPersonalAccount.getText().toString().length()>20){
                        alertDialog(getString(R.string.attention), getString(R.string.personal_account_must_20_chars));
                        etPersonalAccount.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.red_spinner_border));
                    }else {
                        // Type ids are added in a fixed order from the flags: with cold water and
                        // gas on, the list is [1, 3].
                        scheduleTypesToPost.clear();
                        if (blnColdWater) {
                            scheduleTypesToPost.add(1);
                        }
                        if (blnHotWater) {
                            scheduleTypesToPost.add(2);
                        }
                        if (blnGas) {
                            scheduleTypesToPost.add(3);
                        }
                        if (blnHeat) {
                            scheduleTypesToPost.add(7);
                        }
                        if (blnElectro) {
                            scheduleTypesToPost.add(8);
                        }

                        // Stays disabled until a callback or an alert's OK button re-enables it,
                        // so a second tap cannot send another request while one is pending.
                        saveBtn.setEnabled(false);

                        if (scheduleId == 0) {
                            postCreateEmailSchedule();
                        } else {
                            postEditEmailSchedule();
                        }
                    }
                }
                break;
        }
    }


    /**
     * Sends the receiver and account as typed, the current user's sid and object id, and the
     * selected day, time, fraction, template and type list.
     */
    private void postCreateEmailSchedule(){
        apiRequests.postCreateSchedule(
                CurrentUser.getSid(),
                tvUserSchedule.getText().toString(),
                CurrentUser.getObject_id(),
                scheduleType,
                scheduleDay,
                scheduleTime,
                scheduleFraction,
                templateId,
                scheduleTypesToPost,
                etPersonalAccount.getText().toString());
    }


    /**
     * Same values as the create request, except that scheduleId replaces the object id.
     */
    private void postEditEmailSchedule(){
        apiRequests.postEditSchedule(
                CurrentUser.getSid(),
                tvUserSchedule.getText().toString(),
                scheduleId,
                scheduleType,
                scheduleDay,
                scheduleTime,
                scheduleFraction,
                templateId,
                scheduleTypesToPost,
                etPersonalAccount.getText().toString());
    }

    /**
     * Called after the session id is renewed. It repeats the create or edit call with the current
     * form values and the type list kept from the save click.
     */
    @Override
    public void renewSid() {
        if (scheduleId==0){
            postCreateEmailSchedule();
        } else {
            postEditEmailSchedule();
        }
    }

    /**
     * Renewal failed, so the button is re-enabled and the error text is shown.
     */
    @Override
    public void renewSidException(String request, String error) {
        saveBtn.setEnabled(true);
        alertDialog(getString(R.string.text_alert_error), error);
    }

    /**
     * A successful reply can still carry field errors. They are checked in the order day, time,
     * receiver, personal account, resource, and only the first non-null one is shown. With none
     * set, the screen closes. The button is not re-enabled here; the alert's OK button does that.
     */
    @Override
    public void success(SchedulerPostData body) {
        if (body.getDay()!=null){
            alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
        } else if (body.getTime()!=null){
            alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
        } else if (body.getReceiver()!=null){
            // Receiver and resource errors show the server's first message, and a receiver error
            // also marks the phone field red; day, time and account errors show a generic
            // check-your-data prompt.
            alertDialog(getString(R.string.attention), (String) body.getReceiver().get(0));
            tvUserSchedule.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.red_spinner_border));
        } else if (body.getPersonal_account()!=null){
            alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
        }else if (body.getResource()!=null){
            alertDialog(getString(R.string.attention), (String) body.getResource().get(0));
        } else {
            finish();
        }
    }

    /**
     * Only re-enables the button; no message is shown.
     */
    @Override
    public void badSid() {

        saveBtn.setEnabled(true);

    }

    @Override
    public void failure(String message) {
        // Re-enables the button and both logs and shows the failure text.
        saveBtn.setEnabled(true);

        Log.d(TAG, "failure: " + message);

        alertDialog(getString(R.string.text_alert_error), message);
    }

    /**
     * Only the first error object is examined. It is checked for the same fields as success, plus
     * a general msg, and the first non-null field decides the alert. An account error also marks
     * that field red.
     */
    @Override
    public void error(ArrayList<SchedulersError> errors) {
        saveBtn.setEnabled(true);
        if (errors.get(0).getDay()!=null){
            alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
        } else if (errors.get(0).getTime()!=null){
            alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
        } else if (errors.get(0).getReceiver()!=null){
            alertDialog(getString(R.string.attention), (String) errors.get(0).getReceiver().get(0));
        } else if (errors.get(0).getPersonal_account()!=null){
            alertDialog(getString(R.string.attention), (String) errors.get(0).getPersonal_account().get(0));
            etPersonalAccount.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.red_spinner_border));
        } else if (errors.get(0).getResource()!=null){
            alertDialog(getString(R.string.attention), (String) errors.get(0).getResource().get(0));

        } else if (errors.get(0).getMsg()!=null){
            alertDialog(getString(R.string.attention), errors.get(0).getMsg());
        }

    }

    /**
     * Only re-enables the button; no message is shown.
     */
    @Override
    public void badAnswer() {
        saveBtn.setEnabled(true);

    }


    /**
     * Shown instead of sending a request when logged in with the demo address. OK clears the type
     * list and re-enables the button.
     */
    private void thisIsDemo(){
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(R.string.forbidden)
                .setMessage(R.string.this_is_demo_text)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text, (dialog, id) -> {
                    scheduleTypesToPost.clear();
                    saveBtn.setEnabled(true);
                    dialog.cancel();
                });
        AlertDialog dialog = alert.create();
        dialog.show();
    }

    /**
     * Not cancelable, so OK is the only way to close it. OK clears scheduleTypesToPost and
     * re-enables save for the next attempt.
     */
    private void alertDialog(String title, String message){
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text, (dialog, id) -> {
                    scheduleTypesToPost.clear();
                    saveBtn.setEnabled(true);
                    dialog.cancel();
                });
        AlertDialog dialog = alert.create();
        dialog.show();
    }

    /**
     * Up in the toolbar behaves like Back and reports the event as handled.
     */
    @Override
    public boolean onSupportNavigateUp(){
        onBackPressed();
        return true;
    }

}
