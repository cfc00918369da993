/*
 * Builds a form for creating or editing a mos_ru schedule, with a day, an hour, a fraction flag, a
 * personal account and a water switch, prefilled from intent extras or the current user. initUI
 * reads the extras and sets up the spinners, whose listeners write each choice back into fields.
 * onClick validates the account, builds the resource list, disables the save button and posts a
 * create or an edit request depending on whether an id was passed. ApiRequests answers through the
 * callback methods below, which re-enable saving on failure. renewSid repeats the same post, and a
 * clean success stores the returned id and closes the screen.
 */
package com.belvitix.monitoring.SendData.Schedulers;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.belvitix.monitoring.UniqueSettings;
import com.belvitix.monitoring.Utils.Settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * The activity is its own callback target for the API, the water switch and the save button, so
 * every result lands in this one instance's fields.
 */
public class MosruAdd extends AppCompatActivity implements SchedulersPostCallback, RenewSidCallback,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    public static final String TAG = "happy";

    private ApiRequests apiRequests;
    private Settings settings;
    private Toolbar toolbar;
    private ArrayAdapter arrayAdapter;

    private Spinner spnDay;
    private Spinner spnTime;
    private Spinner spnFraction;
    private EditText etPersonalAccount;
    private Switch chkWater;
    private Button saveBtn;

    /**
     * Zero means a new schedule; any other value makes onClick and renewSid send the edit request
     * instead of the create request.
     */
    private int scheduleId;
    /**
     * Holds the day in the form the spinner listener writes, which is the position plus 15, so
     * position 0 gives day 15.
     */
    private int scheduleDay;
    private boolean scheduleFraction;
    private String scheduleType = "mos_ru";
    private String scheduleTime;
    /**
     * Resource type ids from the intent; they are only used to set the water switch when the
     * screen opens.
     */
    private ArrayList<Integer> scheduleTypes;
    private String scheduleReceiver;
    private String schedulePersonalAccount;
    private String scheduleSignature;
    /**
     * Rebuilt on each save from blnWater, and cleared again when any dialog is dismissed.
     */
    private ArrayList<Integer> scheduleTypesToPost;

    /**
     * Mirrors the water switch through onCheckedChanged and decides whether ids 1 and 2 are
     * posted.
     */
    private boolean blnWater;

    private int clickSaveBtn = 0;
    /**
     * Fifteen whole hours from 8:00 to 22:00; time spinner position p maps to timesArray[p], so
     * the hour is p plus 8.
     */
    private String[] timesArray = {"8:00", "9:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_scheduler_mosru);
        setToolbar();
        initUI();
    }

    private void initUI() {
        // Callbacks are registered before the save button can send anything, so every response
        // reaches this activity.
        apiRequests = new ApiRequests();
        apiRequests.registerSchedulersPostCallback(this);
        apiRequests.registerRenewSidCallback(this);
        settings = new Settings(this);

        scheduleTypes = new ArrayList<>();
        scheduleTypesToPost = new ArrayList<>();

        spnDay = findViewById(R.id.spnDay);
        spnTime = findViewById(R.id.spnTime);
        spnFraction = findViewById(R.id.spnFraction);

        etPersonalAccount = findViewById(R.id.etPersonalAccount);

        chkWater = findViewById(R.id.chkWater);
        // Registered before setAllChecked or setResorcesType runs, so their setChecked calls also
        // pass through onCheckedChanged.
        chkWater.setOnCheckedChangeListener(this);

        saveBtn = findViewById(R.id.saveBtn);
        saveBtn.setOnClickListener(this);

        findViewById(R.id.tvLinkToInstructMosRu).setOnClickListener((View v) -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/kb/article-2489/")));
        });

        // The instruction link is shown only in the BELVITIX build of the app.
        if (UniqueSettings.type != UniqueSettings.TypeApp.BELVITIX) {
            findViewById(R.id.instructLl).setVisibility(View.GONE);
        }

        try {
            // Missing extras fall back to defaults: day 0, time "0:00", fraction off, an empty
            // type list, empty strings and id 0.
            scheduleDay = getIntent().getIntExtra("day", 0);
            scheduleTime = getIntent().getStringExtra("time") != null ? getIntent().getStringExtra("time") : "0:00";
            scheduleFraction = getIntent().getBooleanExtra("fraction", false);
            scheduleTypes = getIntent().getIntegerArrayListExtra("resourceTypes") != null ? getIntent().getIntegerArrayListExtra("resourceTypes") : new ArrayList<>();
            scheduleReceiver = getIntent().getStringExtra("receiver") != null ? getIntent().getStringExtra("receiver") : "";
            scheduleSignature = getIntent().getStringExtra("signature") != null ? getIntent().getStringExtra("signature") : "";
            scheduleId = getIntent().getIntExtra("id", 0);

            // When editing, the account comes from the extras; for a new schedule it is taken from
            // the current user, or left empty if that is null.
            if (scheduleId != 0) {
                schedulePersonalAccount = getIntent().getStringExtra("personalAccount") != null ? getIntent().getStringExtra("personalAccount") : "";
            } else {
                schedulePersonalAccount = CurrentUser.getPersonal_account() != null ? CurrentUser.getPersonal_account() : "";
            }
        } catch (Exception e) {
            e.printStackTrace();

            scheduleDay = 0;
            scheduleTime = "0:00";
            scheduleFraction = false;
            scheduleTypes = new ArrayList<>();
            scheduleReceiver = "";
            schedulePersonalAccount = "";
            scheduleSignature = "";
            scheduleId = 0;
        }

        setFields();

        // An empty type list, as with a new schedule, turns water on; otherwise the stored types
        // decide the switch.
        if (scheduleTypes.size() != 0) {
            setResorcesType();
        } else {
            setAllChecked();
        }
        // In edit mode the stored day is turned back into a position by subtracting 15, the
        // inverse of the listener; for example day 20 selects position 5.
        setSpinnerDay(R.array.scheduleDayMosRu, spnDay, scheduleId == 0 ? scheduleDay : scheduleDay - 15);
        // The hour is found by removing ":00" and parsing; in edit mode 8 is subtracted, so
        // "14:00" gives 14 - 8 = 6 and timesArray[6] is "14:00" again. A time whose minutes are
        // not :00 keeps its colon, and Integer.parseInt then throws NumberFormatException.
        setSpinnerTime(R.array.scheduleTimeMosRu, spnTime, scheduleId == 0 ? Integer.parseInt(scheduleTime.replace(":00", "")) : Integer.parseInt(scheduleTime.replace(":00", "")) - 8);
        // Position 1 of the fraction list stands for true, matching the listener in
        // setSpinnerFraction.
        setSpinnerFraction(R.array.scheduleFraction, spnFraction, scheduleFraction ? 1 : 0);

    }

    private void setFields() {
        etPersonalAccount.setText(schedulePersonalAccount);
        etPersonalAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit restores the normal border, clearing the red mark left by an empty save
                // or a server-side account error.
                etPersonalAccount.setBackgroundDrawable(ContextCompat.getDrawable(MosruAdd.this, R.drawable.spinner_border));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setAllChecked() {
        chkWater.setChecked(true);
        blnWater = true;
    }

    /**
     * The second test overrides the first, so the switch ends up on when the types contain 1 or 2,
     * and off otherwise.
     */
    private void setResorcesType() {
        if (scheduleTypes.contains(1)) {
            chkWater.setChecked(true);
            blnWater = true;
        } else {
            chkWater.setChecked(false);
            blnWater = false;
        }
        if (scheduleTypes.contains(1) || scheduleTypes.contains(2)) {
            chkWater.setChecked(true);
            blnWater = true;
        } else {
            chkWater.setChecked(false);
            blnWater = false;
        }
    }

    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.add_mosru_schedule);
        setSupportActionBar(toolbar);

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void setSpinnerDay(final int resource, final Spinner spinner, int position) {
        // All three spinner setups reuse this one adapter field, each call replacing it; the
        // spinners keep their own adapter references.
        arrayAdapter = ArrayAdapter.createFromResource(this, resource, R.layout.schedule_adapter);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        spinner.setSelection(position);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Converts the position to the stored day number, for example position 3 becomes
                // day 18.
                scheduleDay = position + 15;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void setSpinnerTime(final int resource, final Spinner spinner, int position) {
        arrayAdapter = ArrayAdapter.createFromResource(this, resource, R.layout.schedule_adapter);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        spinner.setSelection(position);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the label string such as "10:00" directly, and that string is what the
                // requests send.
                scheduleTime = timesArray[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void setSpinnerFraction(final int resource, final Spinner spinner, int position) {
        arrayAdapter = ArrayAdapter.createFromResource(this, resource, R.layout.schedule_adapter);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        spinner.setSelection(position);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any position other than 1 counts as false.
                scheduleFraction = position == 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the water switch is registered with this listener; other ids fall through
        // unchanged.
        switch (buttonView.getId()) {
            case R.id.chkWater:
                blnWater = isChecked;
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.saveBtn:
                // The demo login is stopped before validation or any request and only sees the
                // demo dialog.
                if (new Settings(Objects.requireNonNull(this)).getLogin().equals("demo@vendor.example")) {
                    thisIsDemo();
                    return;
                }

                // An empty account blocks saving and marks the field red; a filled one resets the
                // border before sending.
                if (etPersonalAccount.getText().toString().isEmpty()) {
                    etPersonalAccount.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.red_spinner_border));
                    return;
                } else {
                    etPersonalAccount.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.spinner_border));
                }

                // Cleared first so that repeated saves never accumulate duplicate ids.
                scheduleTypesToPost.clear();

                // Water is sent as both ids 1 and 2; with water off the list goes out empty.
                if (blnWater) {
                    scheduleTypesToPost.add(1);
                    scheduleTypesToPost.add(2);
                }

                // Stays disabled until a callback or a dialog's OK re-enables it, so a second
                // request cannot start while one is pending.
                saveBtn.setEnabled(false);

                if (scheduleId == 0) {
                    postCreateSchedule();
                } else {
                    postEditSchedule();
                }
                break;
        }
    }

    private void cancelSend() {
        Map<String, Integer> data = new HashMap<>();
        data.put("mos_ru_remove", scheduleId);
        apiRequests.postRequestSchedule(data, CurrentUser.getSid());
        data.clear();
    }

    private void postCreateSchedule() {
        // Reads the sid, the object id and the account text at call time, so a retry from renewSid
        // sends the refreshed sid and the current field values.
        apiRequests.postCreateSchedule(CurrentUser.getSid(), null,
                CurrentUser.getObject_id(), scheduleType, scheduleDay, scheduleTime, scheduleFraction,
                null, scheduleTypesToPost, etPersonalAccount.getText().toString());
    }

    private void postEditSchedule() {
        // Same arguments as the create request except that scheduleId takes the place of the
        // object id.
        apiRequests.postEditSchedule(CurrentUser.getSid(), null, scheduleId, scheduleType,
                scheduleDay, scheduleTime, scheduleFraction, null, scheduleTypesToPost, etPersonalAccount.getText().toString());
    }

    /**
     * Диалог с текстом про demo
     */
    private void thisIsDemo() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.forbidden)
                .setMessage(R.string.this_is_demo_text)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text, (dialog, id) -> {
                    scheduleTypesToPost.clear();
                    saveBtn.setEnabled(true);
                    dialog.cancel();
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void alertDialog(String alertTitle, String alertMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(alertTitle)
                .setMessage(alertMessage)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text, (dialog, id) -> {
                    // The dialog is not cancelable, so the user must press OK, which empties the
                    // pending id list and makes saving possible again.
                    scheduleTypesToPost.clear();
                    saveBtn.setEnabled(true);
                    dialog.cancel();
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void renewSid() {
        // Runs after the session id was renewed and repeats the request chosen by scheduleId, now
        // with the new sid from CurrentUser.
        if (scheduleId == 0) {
            postCreateSchedule();
        } else {
            postEditSchedule();
        }
    }

    @Override
    public void renewSidException(String message, String type) {
        saveBtn.setEnabled(true);
        // Shows the type argument, not the message, as the dialog text.
        alertDialog(getString(R.string.text_alert_error), type);
    }

    @Override
    public void success(SchedulerPostData data) {
        // The server marks rejected fields as non-null members of the data; the first one found
        // shows a warning, leaving the button disabled until OK, and the save counts as done only
        // when all are null.
        if (data.getDay() != null) {
            alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
        } else if (data.getTime() != null) {
            alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
        } else if (data.getType() != null) {
            alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
        } else if (data.getReceiver() != null) {
            alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
        } else if (data.getPersonal_account() != null) {
            alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
            // An account problem also marks the field red, which the text watcher clears on the
            // next edit.
            etPersonalAccount.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.red_spinner_border));
        } else if (data.getResource() != null) {
            alertDialog(getString(R.string.attention), data.getResource().get(0));
        } else {
            // Stores the returned id and sets the mos_ru-or-EIRC flag in CurrentUser before
            // closing the screen.
            CurrentUser.setScheduleId(data.getId());
            CurrentUser.setMosRuOrEircSchedulerExit(true);
            finish();
        }
    }

    @Override
    public void badSid() {
        // Only re-enables saving; no message is shown.
        saveBtn.setEnabled(true);
    }

    @Override
    public void failure(String text) {
        // Re-enables saving, logs the text under TAG and shows it in an error dialog.
        saveBtn.setEnabled(true);
        Log.d(TAG, "failure: " + text);
        alertDialog(getString(R.string.text_alert_error), text);
    }

    @Override
    public void error(ArrayList<SchedulersError> error) {
        saveBtn.setEnabled(true);
        // Only the first error entry is examined, and an empty list would make get(0) throw. If
        // none of its fields is set, saving is re-enabled but no dialog appears.
        if (error.get(0).getDay() != null) {
            alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
        } else if (error.get(0).getTime() != null) {
            alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
        } else if (error.get(0).getReceiver() != null) {
            alertDialog(getString(R.string.attention), error.get(0).getReceiver().get(0));
        } else if (error.get(0).getPersonal_account() != null) {
            alertDialog(getString(R.string.attention), error.get(0).getPersonal_account().get(0));
            etPersonalAccount.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.red_spinner_border));
        } else if (error.get(0).getResource() != null) {
            alertDialog(getString(R.string.attention), error.get(0).getResource().get(0));
        } else if (error.get(0).getMsg() != null) {
            alertDialog(getString(R.string.attention), error.get(0).getMsg());
        }
    }

    @Override
    public void badAnswer() {
        // Only re-enables saving, without any message.
        saveBtn.setEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation acts like back and closes the screen without saving.
        onBackPressed();
        return true;
    }
}
