/*
 * Creates or edits a push notification schedule. Values for an existing schedule are read from the
 * launching intent and used to fill the template, day, time and fraction spinners, the receiver
 * field and five resource switches. Listeners then copy each user change into fields. Pressing
 * save checks that the receiver is an email address, collects the codes of the switches that are
 * on, and sends a create request when the intent carried no id, otherwise an edit request. Server
 * replies come back through the callback methods, which either close the screen or show a dialog
 * whose OK button allows saving again.
 */
package com.belvitix.monitoring.SendData.Schedulers;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
 * Registers itself as the request callback, the session-renewal callback, the switch listener and
 * the save click listener, so every reply and input event for this screen lands in the methods
 * below.
 */
public class PushAdd extends AppCompatActivity implements SchedulersPostCallback, RenewSidCallback, CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    public static final String TAG = "happy";
    private Toolbar toolbar;
    private ApiRequests apiRequests;
    private ArrayAdapter arrayAdapter;
    private Spinner spnTemplate, spnDay, spnTime, spnFraction;
    private EditText etSignature, etPersonalAccount, tvUserSchedule;
    private Switch chkColdWater, chkHotWater, chkGas, chkHeat, chkElectro;
    private Button saveBtn;
    private Settings settings;
    private ArrayList<Integer> scheduleTypes;
    private ArrayList<Integer> scheduleTypesToPost;
    /**
     * The field is static, so the list is shared by all instances of this activity, and each call
     * to initUI replaces it with the current user's templates.
     */
    static ArrayList<TemplatesArrayModel> templatesArray = new ArrayList<>();
    private int templateId;
    private int scheduleDay;
    private String scheduleTime;
    private boolean scheduleFraction;
    private String scheduleReceiver;
    private String scheduleSignature;
    private String schedulePersonalAccount;
    /**
     * Sent unchanged with both create and edit requests; nothing on this screen changes it.
     */
    private String scheduleType = "push";
    private int scheduleId;
    /**
     * The position in this array equals the hour, so spinner position 13 maps to "13:00". The time
     * spinner resource must list its entries in this same order.
     */
    private String[] timesArray = new String[]{
            "0:00", "1:00", "2:00", "3:00", "4:00", "5:00", "6:00", "7:00", "8:00",
            "9:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00",
            "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00"
    };
    /**
     * These flags mirror the five switches and are what onClick reads when it builds the resource
     * list; they are kept in sync both by onCheckedChanged and by explicit assignment.
     */
    private boolean blnColdWater;
    private boolean blnHotWater;
    private boolean blnGas;
    private boolean blnHeat;
    private boolean blnElectro;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_scheduler_push);
        setToolbar();
        initUI();
    }

    /**
     * The callbacks must be registered before any request can be sent, and the views must be
     * looked up before setFields and the spinner setup use them.
     */
    private void initUI() {
        apiRequests = new ApiRequests();
        apiRequests.registerSchedulersPostCallback(this);
        apiRequests.registerRenewSidCallback(this);

        settings = new Settings(this);

        scheduleTypes = new ArrayList<>();
        scheduleTypesToPost = new ArrayList<>();

        spnTemplate = (Spinner) findViewById(R.id.spnTemplate);
        spnDay = (Spinner) findViewById(R.id.spnDay);
        spnTime = (Spinner) findViewById(R.id.spnTime);
        spnFraction = (Spinner) findViewById(R.id.spnFraction);
        tvUserSchedule = findViewById(R.id.tvUserSchedule);
        chkColdWater = (Switch) findViewById(R.id.chkColdWater);
        chkColdWater.setOnCheckedChangeListener(this);
        chkHotWater = (Switch) findViewById(R.id.chkHotWater);
        chkHotWater.setOnCheckedChangeListener(this);
        chkGas = (Switch) findViewById(R.id.chkGas);
        chkGas.setOnCheckedChangeListener(this);
        chkHeat = (Switch) findViewById(R.id.chkHeat);
        chkHeat.setOnCheckedChangeListener(this);
        chkElectro = (Switch) findViewById(R.id.chkElectro);
        chkElectro.setOnCheckedChangeListener(this);
        saveBtn = (Button) findViewById(R.id.saveBtn);
        saveBtn.setOnClickListener(this);
        // Opens the instructions page in whatever app handles a view intent for the link.
        findViewById(R.id.tvLinkToInstructMosRu).setOnClickListener((View v) -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/kb/article-2487/"));
            startActivity(intent);
        });

        // The instructions block is shown only for the BELVITIX app type.
        if (UniqueSettings.type != UniqueSettings.TypeApp.BELVITIX) {
            findViewById(R.id.instructLl).setVisibility(View.GONE);
        }

        // If reading any extra throws, the catch block resets every value to the same defaults
        // used for a new schedule: template 1, day 0, "0:00", no fraction, no resource types, the
        // user's own email and id 0.
        try {
            templatesArray = CurrentUser.getTemplatesArraymap();
            templateId = getIntent().getIntExtra("template", 1);
            scheduleDay = getIntent().getIntExtra("day", 0);
            scheduleTime = getIntent().getStringExtra("time") != null ? getIntent().getStringExtra("time") : "0:00";
            scheduleFraction = getIntent().getBooleanExtra("fraction", false);
            // The list is copied into the switches by setResorcesType; if it is missing or empty,
            // all switches are turned on instead.
            scheduleTypes = getIntent().getIntegerArrayListExtra("resourceTypes") != null ? getIntent().getIntegerArrayListExtra("resourceTypes") : new ArrayList<>();
            // When no receiver is passed in, the current user's email fills the field.
            scheduleReceiver = getIntent().getStringExtra("receiver") != null ? getIntent().getStringExtra("receiver") : CurrentUser.getEmail();
            // An id of 0 marks a new schedule and makes save send a create request instead of an
            // edit.
            scheduleId = getIntent().getIntExtra("id", 0);
        } catch (Exception e) {
            e.printStackTrace();
            scheduleDay = 0;
            scheduleTime = "0:00";
            scheduleFraction = false;
            scheduleTypes = new ArrayList<>();
            scheduleReceiver = CurrentUser.getEmail();
            scheduleId = 0;
            templateId = 1;
            templatesArray = new ArrayList<>();
        }

        // templates are ordered by their numeric id
        if (templatesArray != null) Collections.sort(templatesArray, Comparator.comparing((TemplatesArrayModel model) -> Integer.valueOf(model.getId())));
        else templatesArray = new ArrayList<>();

        setFields();

        // A schedule with an empty type list is treated like a new one, so it opens with all five
        // resources switched on.
        if (scheduleTypes.size() != 0) {
            setResorcesType();
        } else {
            setAllChecked();
        }
        // Template ids must be numeric strings, because both the sort above and setSpinnerTemplate
        // parse them with Integer.
        setSpinnerTemplate(templatesArray, spnTemplate, templateId);
        setSpinnerDay(R.array.scheduleDay, spnDay, scheduleDay);
        // Expects a whole-hour string. For example, "13:00" becomes "13", which parses to 13 and
        // selects the fourteenth entry. A string with other minutes still contains a colon after
        // the replace, so parsing it would throw.
        setSpinnerTime(R.array.scheduleTime, spnTime, Integer.parseInt(scheduleTime.replace(":00", "")));
        // Position 1 of the fraction spinner means true and position 0 means false; the listener
        // in setSpinnerFraction uses the same mapping.
        setSpinnerFraction(R.array.scheduleFraction, spnFraction, scheduleFraction ? 1 : 0);
    }

    /**
     * The watcher is added after setText, so filling in the initial value does not trigger it.
     */
    private void setFields() {
        tvUserSchedule.setText(scheduleReceiver);
        tvUserSchedule.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears a red error border left by a failed check in onClick or by a
                // receiver error from the server.
                tvUserSchedule.setBackgroundDrawable(ContextCompat.getDrawable(PushAdd.this, R.drawable.spinner_border));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The flags are set directly as well, because setChecked fires the listener only when a
     * switch's state actually changes.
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

    /**
     * Maps codes to switches: 1 is cold water, 2 hot water, 3 gas, 7 heat and 8 electricity. Codes
     * outside this set are ignored. Each flag is assigned directly because a switch that is
     * already off does not call the listener.
     */
    private void setResorcesType() {

        if (scheduleTypes.contains(1)) {
            chkColdWater.setChecked(true);
            blnColdWater = true;
        } else {
            chkColdWater.setChecked(false);
            blnColdWater = false;
        }
        if (scheduleTypes.contains(2)) {
            chkHotWater.setChecked(true);
            blnHotWater = true;
        } else {
            chkHotWater.setChecked(false);
            blnHotWater = false;
        }
        if (scheduleTypes.contains(3)) {
            chkGas.setChecked(true);
            blnGas = true;
        } else {
            chkGas.setChecked(false);
            blnGas = false;
        }
        if (scheduleTypes.contains(7)) {
            chkHeat.setChecked(true);
            blnHeat = true;
        } else {
            chkHeat.setChecked(false);
            blnHeat = false;
        }
        if (scheduleTypes.contains(8)) {
            chkElectro.setChecked(true);
            blnElectro = true;
        } else {
            chkElectro.setChecked(false);
            blnElectro = false;
        }
    }

    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.add_push_schedule);
        setSupportActionBar(toolbar);
        // Throws if no action bar exists after setSupportActionBar; the following line relies on
        // that check having passed.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }


    /**
     * Finds the spinner position whose template id matches the requested id. If no template
     * matches, position 0 is selected. If several match, the last one wins. For example, ids 1, 2,
     * 5 with a requested id of 5 select position 2.
     */
    private void setSpinnerTemplate(ArrayList<TemplatesArrayModel> templatesArray, Spinner spnTemplate, int id) {
        int idInSpinner = 0;
        for (int i = 0; i < templatesArray.size(); i++) {
            int templateId = Integer.parseInt(templatesArray.get(i).getId());
            if (templateId == id) idInSpinner = i;
        }
        arrayAdapter = new TemplatesAdapter(this, templatesArray);
        spnTemplate.setAdapter(arrayAdapter);
        spnTemplate.setSelection(idInSpinner);
        spnTemplate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int id, long l) {
                // The callback's position argument is named id here; it indexes the sorted list,
                // and the template's own id is stored.
                templateId = Integer.parseInt(templatesArray.get(id).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * The stored day is the spinner position itself, so the day resource order has to match the
     * day numbers the server expects.
     */
    private void setSpinnerDay(int id, Spinner spinner, int numberInSpinner) {
        arrayAdapter = ArrayAdapter.createFromResource(this, id, R.layout.schedule_adapter);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        spinner.setSelection(numberInSpinner);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int id, long l) {
                scheduleDay = id;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void setSpinnerTime(int id, Spinner spinner, int numberInSpinner) {
        arrayAdapter = ArrayAdapter.createFromResource(this, id, R.layout.schedule_adapter);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        spinner.setSelection(numberInSpinner);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int id, long l) {
                // Turns the spinner position back into a time string through timesArray; for
                // example, position 7 gives "7:00".
                scheduleTime = timesArray[id];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void setSpinnerFraction(int id, Spinner spinner, int numberInSpinner) {
        arrayAdapter = ArrayAdapter.createFromResource(this, id, R.layout.schedule_adapter);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        spinner.setSelection(numberInSpinner);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int id, long l) {
                scheduleFraction = id == 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each switch updates only its own flag; unknown view ids change nothing.
        switch (buttonView.getId()) {
            case R.id.chkColdWater:
                blnColdWater = isChecked;
                break;
            case R.id.chkHotWater:
                blnHotWater = isChecked;
                break;
            case R.id.chkGas:
                blnGas = isChecked;
                break;
            case R.id.chkHeat:
                blnHeat = isChecked;
                break;
            case R.id.chkElectro:
                blnElectro = isChecked;
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.saveBtn:
                Settings settings = new Settings(Objects.requireNonNull(this));
                // A demo login never reaches the network; it only sees the forbidden dialog.
                if (settings.getLogin().equals("demo@vendor.example")) {
                    thisIsDemo();
                } else if (tvUserSchedule.getText().toString().isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(tvUserSchedule.getText().toString()).matches()) {
                    // An empty or invalid address only turns the field border red; no request is
                    // sent and the button stays enabled.
                    tvUserSchedule.setBackgroundDrawable(ContextCompat.getDrawable(PushAdd.this, R.drawable.red_spinner_border));
                } else {
                    tvUserSchedule.setBackgroundDrawable(ContextCompat.getDrawable(PushAdd.this, R.drawable.spinner_border));
                    // The list is rebuilt on every save so that codes from an earlier attempt are
                    // not sent twice. Codes are always added in the order 1, 2, 3, 7, 8, and
                    // nothing here stops the list from being empty when every switch is off.
                    scheduleTypesToPost.clear();
                    if (blnColdWater) scheduleTypesToPost.add(1);

                    if (blnHotWater) scheduleTypesToPost.add(2);

                    if (blnGas) scheduleTypesToPost.add(3);

                    if (blnHeat) scheduleTypesToPost.add(7);

                    if (blnElectro) scheduleTypesToPost.add(8);

                    // The button stays disabled while the request is in flight. It is enabled
                    // again by the error, failure, badSid and badAnswer callbacks, by
                    // renewSidException and by the OK button of any dialog.
                    saveBtn.setEnabled(false);
                    if (scheduleId == 0) postCreateEmailSchedule();
                    else postEditEmailSchedule();
                }
                break;
        }
    }

    /**
     * Reads the receiver from the text field at the moment the request is sent, along with the
     * session id and object id from CurrentUser.
     */
    private void postCreateEmailSchedule() {
        apiRequests.postCreateSchedule(CurrentUser.getSid(), tvUserSchedule.getText().toString(),
                CurrentUser.getObject_id(), scheduleType, scheduleDay, scheduleTime, scheduleFraction, templateId, scheduleTypesToPost, null);
    }

    /**
     * Sends the schedule id instead of an object id, so this path only runs when the intent
     * supplied a non-zero id.
     */
    private void postEditEmailSchedule() {
        apiRequests.postEditSchedule(CurrentUser.getSid(), tvUserSchedule.getText().toString(), scheduleId, scheduleType, scheduleDay,
                scheduleTime, scheduleFraction, templateId, scheduleTypesToPost, null);
    }

    private void thisIsDemo() {
        AlertDialog.Builder builder = new AlertDialog.Builder(PushAdd.this);
        builder.setTitle(R.string.forbidden)
                .setMessage(R.string.this_is_demo_text)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text,
                        (dialog, id) -> {
                            // Clears the resource list and re-enables the button so the user can
                            // try saving again.
                            scheduleTypesToPost.clear();
                            saveBtn.setEnabled(true);
                            dialog.cancel();
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Shared by all error paths. Dismissing the dialog resets the same state as the demo dialog,
     * so every shown error leaves the screen ready for another save.
     */
    private void alertDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(PushAdd.this);
        builder.setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text,
                        (dialog, id) -> {
                            scheduleTypesToPost.clear();
                            saveBtn.setEnabled(true);
                            dialog.cancel();
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Called after the session has been renewed. It repeats whichever request matches scheduleId,
     * using the field values current at that moment, including the already built resource list.
     */
    @Override
    public void renewSid() {
        if (scheduleId == 0) postCreateEmailSchedule();
        else postEditEmailSchedule();
    }

    /**
     * The title from the renewal is not used; the dialog always shows the generic error title with
     * the given message.
     */
    @Override
    public void renewSidException(String title, String message) {
        saveBtn.setEnabled(true);
        alertDialog(getString(R.string.text_alert_error), message);
    }

    /**
     * A non-null field in the reply means the server rejected that input. Fields are checked in
     * the order day, time, receiver, personal account, resource, and only the first hit is shown.
     * When none is set, the save counts as done and the screen closes.
     */
    @Override
    public void success(SchedulerPostData schedulerPostData) {
        if (schedulerPostData.getDay() != null) {
            alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
        } else if (schedulerPostData.getTime() != null) {
            alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
        } else if (schedulerPostData.getReceiver() != null) {
            // For receiver and resource problems, the first server message is shown as is; other
            // fields get a generic prompt to check the data.
            alertDialog(getString(R.string.attention), (String) schedulerPostData.getReceiver().get(0));
        } else if (schedulerPostData.getPersonal_account() != null) {
            alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
        } else if (schedulerPostData.getResource() != null) {
            alertDialog(getString(R.string.attention), (String) schedulerPostData.getResource().get(0));
        } else finish();
    }

    /**
     * Re-enables saving without any message.
     */
    @Override
    public void badSid() {
        saveBtn.setEnabled(true);
    }

    @Override
    public void failure(String failureMessage) {
        saveBtn.setEnabled(true);
        alertDialog(getString(R.string.text_alert_error), failureMessage);
    }

    /**
     * Only the first error object is read, so the list must hold at least one element. If none of
     * its fields is set, the button is re-enabled but no dialog appears.
     */
    @Override
    public void error(ArrayList<SchedulersError> errorMessage) {
        saveBtn.setEnabled(true);
        if (errorMessage.get(0).getDay() != null) {
            alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
        } else if (errorMessage.get(0).getTime() != null) {
            alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
        } else if (errorMessage.get(0).getReceiver() != null) {
            alertDialog(getString(R.string.attention), (String) errorMessage.get(0).getReceiver().get(0));
            // Marks the receiver field red. The next edit clears the mark through the watcher
            // added in setFields.
            tvUserSchedule.setBackgroundDrawable(ContextCompat.getDrawable(PushAdd.this, R.drawable.red_spinner_border));
        } else if (errorMessage.get(0).getPersonal_account() != null) {
            alertDialog(getString(R.string.attention), (String) errorMessage.get(0).getPersonal_account().get(0));
            // this screen has no personal account field
            if (etPersonalAccount != null) {
                etPersonalAccount.setBackgroundDrawable(ContextCompat.getDrawable(PushAdd.this, R.drawable.red_spinner_border));
            }
        } else if (errorMessage.get(0).getResource() != null) {
            alertDialog(getString(R.string.attention), (String) errorMessage.get(0).getResource().get(0));
        } else if (errorMessage.get(0).getMsg() != null) {
            alertDialog(getString(R.string.attention), errorMessage.get(0).getMsg());
        }
    }

    /**
     * Like badSid, this only makes the button usable again.
     */
    @Override
    public void badAnswer() {
        saveBtn.setEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
