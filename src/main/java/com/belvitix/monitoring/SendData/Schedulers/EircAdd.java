/*
 * Screen for creating or editing a recurring schedule of type "mosobleirc". It reads any existing
 * schedule from Intent extras, then fills a personal-account field, three resource switches and
 * the day, time and fraction spinners, and sends the result through ApiRequests. A nonzero "id"
 * extra selects edit mode and zero selects create mode; the same choice is made again when a
 * session renewal triggers a retry. The listeners keep the resource flags and the day, time and
 * fraction fields current, and onClick turns the flags into resource codes just before posting.
 * Replies arrive through the callback methods, which either show a dialog or store the returned id
 * and finish.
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
import java.util.Objects;

/**
 * Registers itself as the listener for both API callback interfaces, the three switches and the
 * save button, so every event on this screen is handled by this one object.
 */
public class EircAdd extends AppCompatActivity implements SchedulersPostCallback, RenewSidCallback, CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Log tag, used only when failure() logs the error message.
     */
    public final static String TAG = "happy";

    private Toolbar toolbar;
    private Spinner spnDay, spnTime, spnFraction;
    private Switch chkWater, chkHeat, chkElectro;
    private EditText etPersonalAccount;
    private Button saveBtn;

    /**
     * Reassigned by each setSpinner method, so it holds only the last adapter built; each spinner
     * keeps its own adapter.
     */
    private ArrayAdapter arrayAdapter;

    /**
     * The time listener reads position i as timesArray[i], so index 0 sends "8:00" and index 14
     * sends "22:00". The spinner's array resource must list its entries in the same order.
     */
    private String[] timesArray = new String[]{
            "8:00", "9:00", "10:00", "11:00", "12:00", "13:00", "14:00",
            "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00"
    };

    /**
     * scheduleId 0 means a new schedule. scheduleDay is kept 1-based because the day listener adds
     * 1 to the spinner position.
     */
    private int scheduleId, scheduleDay;
    /**
     * scheduleType is fixed and is passed with both the create and the edit request.
     */
    private String scheduleType = "mosobleirc", scheduleTime, schedulePersonalAccount, scheduleSignature, scheduleReceiver;
    /**
     * The three resource flags mirror the switches and are the only input used to build the posted
     * codes.
     */
    private boolean scheduleFraction, blnWater, blnHeat, blnElectro;

    /**
     * scheduleTypes holds the codes from the extras and sets the initial switches.
     * scheduleTypesToPost is rebuilt from the flags on every save.
     */
    private ArrayList<Integer> scheduleTypes, scheduleTypesToPost;

    private Settings settings;

    private ApiRequests apiRequests;

    /**
     * The toolbar is set up before initUI, so the layout and the action bar exist before any views
     * are wired.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_scheduler_eirc);

        setToolbar();
        initUI();

    }

    private void initUI() {
        // Both callbacks are registered before any request can be sent, so every reply reaches
        // this activity.
        apiRequests = new ApiRequests();
        apiRequests.registerSchedulersPostCallback(this);
        apiRequests.registerRenewSidCallback(this);

        settings = new Settings(EircAdd.this);

        scheduleTypes = new ArrayList<>();
        scheduleTypesToPost = new ArrayList<>();

        spnDay = findViewById(R.id.spnDay);
        spnTime = findViewById(R.id.spnTime);
        spnFraction = findViewById(R.id.spnFraction);

        etPersonalAccount = findViewById(R.id.etPersonalAccount);

        chkHeat = findViewById(R.id.chkHeat); // ОТОПЛЕНИЕ
        chkHeat.setOnCheckedChangeListener(EircAdd.this);

        chkWater = findViewById(R.id.chkWater); // ХВС + ГВС
        chkWater.setOnCheckedChangeListener(EircAdd.this);

        chkElectro = findViewById(R.id.chkElectro); // ЭЛЕКТРИЧЕСТВО
        chkElectro.setOnCheckedChangeListener(EircAdd.this);

        saveBtn = findViewById(R.id.saveBtn);
        saveBtn.setOnClickListener(EircAdd.this);

        // КЛИК НА ССЫЛКУ С ИНСТРУКЦИЕЙ
        findViewById(R.id.tvLinkToInstructMosRu).setOnClickListener(v -> {
            Intent i = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.company.example/kb/article-3936/"));
            startActivity(i);
        });

        // The instruction link is shown only in the BELVITIX build type.
        if (UniqueSettings.type != UniqueSettings.TypeApp.BELVITIX) {
            findViewById(R.id.instructLl).setVisibility(View.GONE);
        }

        // Each missing string or list extra falls back to a default. Any exception while reading
        // resets every field to the create-mode defaults, including id 0.
        try {
            scheduleDay = getIntent().getIntExtra("day", 0);
            scheduleTime = getIntent().getStringExtra("time") != null ? getIntent().getStringExtra("time") : "0:00";
            scheduleFraction = getIntent().getBooleanExtra("fraction", false);
            scheduleTypes = getIntent().getIntegerArrayListExtra("resourceTypes") != null ?
                    getIntent().getIntegerArrayListExtra("resourceTypes") : new ArrayList<>();
            scheduleReceiver = getIntent().getStringExtra("receiver") != null ? getIntent().getStringExtra("receiver") : "";
            scheduleSignature = getIntent().getStringExtra("signature") != null ? getIntent().getStringExtra("signature") : "";

            scheduleId = getIntent().getIntExtra("id", 0);
            // Edit mode takes the account from the extras. Create mode prefills it from the
            // current user's account, or leaves it empty when that is null.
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

        // Runs before the switches are set, so the account field is filled first.
        setFields();

        // An empty code list, as in create mode, checks all three switches; otherwise each switch
        // follows the codes.
        if (scheduleTypes.size() != 0) {
            setResorcesType();
        } else {
            setAllChecked();
        }

        // Day and time positions are shifted only for an existing schedule. A 1-based day 3
        // selects position 2. A time of "14:00" parses to 14 and becomes position 6, which
        // timesArray maps back to "14:00". In create mode the defaults 0 and "0:00" both select
        // position 0.
        setSpinnerDay(R.array.scheduleDayEirc, spnDay, scheduleId != 0 ? scheduleDay - 1 : scheduleDay);
        // Time list starts at 8:00, so an existing schedule's hour is shifted by 8
        setSpinnerTime(R.array.scheduleTimeMosRu, spnTime, scheduleId != 0 ?
                Integer.parseInt(scheduleTime.replace(":00", "")) - 8 :
                Integer.parseInt(scheduleTime.replace(":00", "")));
        // A true fraction selects position 1 and false selects position 0, matching the listener's
        // test.
        setSpinnerFraction(R.array.scheduleFraction, spnFraction, scheduleFraction ? 1 : 0);

    }

    /**
     * Prefills the account field and adds a watcher that resets the field's border on every edit.
     */
    private void setFields() {
        etPersonalAccount.setText(schedulePersonalAccount);
        etPersonalAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Replaces the red border, set by onClick or by error replies, with the normal one
                // as soon as the user types.
                etPersonalAccount.setBackgroundDrawable(ContextCompat.getDrawable(EircAdd.this, R.drawable.spinner_border));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The switch listeners are already registered, so setChecked also reaches onCheckedChanged
     * when the state changes. The explicit flag assignments keep the flags right even when it does
     * not.
     */
    private void setAllChecked() {
        chkWater.setChecked(true);
        blnWater = true;

        chkHeat.setChecked(true);
        blnHeat = true;

        chkElectro.setChecked(true);
        blnElectro = true;
    }

    /**
     * Maps the received codes onto the switches: water code 1 or 2 checks water, 7 checks heat and
     * 8 checks electricity, and each switch without a match is unchecked. For example, [2, 8]
     * checks water and electricity and clears heat.
     */
    private void setResorcesType() {
        if (scheduleTypes.contains(1)) {
            chkWater.setChecked(true);
            blnWater = true;
        } else {
            chkWater.setChecked(false);
            blnWater = false;
        }

        if (scheduleTypes.contains(1) || scheduleTypes.contains(2)) { // ХВС + ГВС
            chkWater.setChecked(true);
            blnWater = true;
        } else {
            chkWater.setChecked(false);
            blnWater = false;
        }

        if (scheduleTypes.contains(7)) { // ОТОПЛЕНИЕ
            chkHeat.setChecked(true);
            blnHeat = true;
        } else {
            chkHeat.setChecked(false);
            blnHeat = false;
        }

        if (scheduleTypes.contains(8)) { // ЭЛЕКТРИЧЕСТВО
            chkElectro.setChecked(true);
            blnElectro = true;
        } else {
            chkElectro.setChecked(false);
            blnElectro = false;
        }

    }

    /**
     * Enables the up arrow, whose press is handled by onSupportNavigateUp.
     */
    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.add_eirc_schedule);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Turns the selected position back into a 1-based day, so position 0 stores day 1.
     */
    private void setSpinnerDay(int scheduleDays, Spinner spnDays, int position) {
        arrayAdapter = ArrayAdapter.createFromResource(EircAdd.this, scheduleDays, R.layout.schedule_adapter);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spnDays.setAdapter(arrayAdapter);
        spnDays.setSelection(position);

        spnDays.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                scheduleDay = i + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Stores the timesArray string at the selected position rather than the adapter's text;
     * position 2 stores "10:00".
     */
    private void setSpinnerTime(int scheduleTimes, Spinner spnTimes, int position) {
        arrayAdapter = ArrayAdapter.createFromResource(EircAdd.this, scheduleTimes, R.layout.schedule_adapter);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spnTimes.setAdapter(arrayAdapter);
        spnTimes.setSelection(position);

        spnTimes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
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
     * Position 1 means true and any other position means false.
     */
    private void setSpinnerFraction(int scheduleFractions, Spinner spnFractions, int position) {
        arrayAdapter = ArrayAdapter.createFromResource(EircAdd.this, scheduleFractions, R.layout.schedule_adapter);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spnFractions.setAdapter(arrayAdapter);
        spnFractions.setSelection(position);

        spnFractions.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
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
     * Shared by the three switches; the view id picks which flag takes the new checked state.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.chkHeat:
                blnHeat = b;
                break;
            case R.id.chkWater:
                blnWater = b;
                break;
            case R.id.chkElectro:
                blnElectro = b;
                break;
        }
    }

    /**
     * Checks run in order. A demo login is refused first. Then the account must be exactly 8
     * characters; a wrong length, including an empty field, marks the field red and shows a
     * dialog. Only then are the codes built and the request sent.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.saveBtn) {
            Settings settings = new Settings(Objects.requireNonNull(EircAdd.this));
            if (settings.getLogin().equals(getString(R.string.demo_email))) {
                thisIsDemo();
            } else if (etPersonalAccount.getText().toString().isEmpty() || etPersonalAccount.getText().toString().length() != 8) {
                if (etPersonalAccount.getText().toString().length() != 8) {
                    alertDialog(getString(R.string.attention), getString(R.string.personal_account_must_8_chars));
                    etPersonalAccount.setBackgroundDrawable(ContextCompat.getDrawable(EircAdd.this, R.drawable.red_spinner_border));
                } else {
                    etPersonalAccount.setBackgroundDrawable(ContextCompat.getDrawable(EircAdd.this, R.drawable.red_spinner_border));
                }
            } else {
                etPersonalAccount.setBackgroundDrawable(ContextCompat.getDrawable(EircAdd.this, R.drawable.spinner_border));

                // Cleared first so that repeated saves do not pile up codes. Water adds both 1 and
                // 2, so water plus electricity gives [1, 2, 8].
                scheduleTypesToPost.clear();

                if (blnWater) {
                    scheduleTypesToPost.add(1); // ХВС
                    scheduleTypesToPost.add(2); // ГВС
                }

                if (blnHeat) {
                    scheduleTypesToPost.add(7); // ОТОПЛЕНИЕ
                }

                if (blnElectro) {
                    scheduleTypesToPost.add(8); // ЭЛЕКТРИЧЕСТВО
                }

                // Disabled while the request is in flight; the failure callbacks or a dialog's OK
                // button enable it again. A zero id creates a schedule and any other id edits one.
                saveBtn.setEnabled(false);
                if (scheduleId == 0) {
                    postCreateSchedule();
                } else {
                    postEditSchedule();
                }
            }

        }
    }

    /**
     * Sends the current session and object id. The account is read from the field when the request
     * is sent, so a retry from renewSid uses the field's current text.
     */
    private void postCreateSchedule() {
        apiRequests.postCreateSchedule(CurrentUser.getSid(), null, CurrentUser.getObject_id(), scheduleType, scheduleDay, scheduleTime, scheduleFraction, null, scheduleTypesToPost, etPersonalAccount.getText().toString());
    }

    /**
     * Takes the same arguments as the create request, except that the schedule id replaces the
     * object id.
     */
    private void postEditSchedule() {
        apiRequests.postEditSchedule(CurrentUser.getSid(), null, scheduleId, scheduleType, scheduleDay, scheduleTime, scheduleFraction, null, scheduleTypesToPost, etPersonalAccount.getText().toString());
    }

    /**
     * Shows a dialog that cannot be cancelled. Its OK button clears the pending codes and
     * re-enables saving.
     */
    private void thisIsDemo() {
        AlertDialog.Builder adb = new AlertDialog.Builder(EircAdd.this);
        adb.setTitle(R.string.forbidden)
                .setMessage(R.string.this_is_demo_text)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text, (dialogInterface, i) -> {
                    scheduleTypesToPost.clear();
                    saveBtn.setEnabled(true);
                    dialogInterface.cancel();
                });
        AlertDialog alertDialog = adb.create();
        alertDialog.show();
    }

    /**
     * Shared dialog for validation and server errors. Its OK button is what re-enables saving
     * after success() rejects the data, because success() does not touch the button itself.
     */
    private void alertDialog(String title, String message) {
        AlertDialog.Builder adb = new AlertDialog.Builder(EircAdd.this);
        adb.setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text, (dialogInterface, i) -> {
                    scheduleTypesToPost.clear();
                    saveBtn.setEnabled(true);
                    dialogInterface.cancel();
                });
        AlertDialog alertDialog = adb.create();
        alertDialog.show();
    }

    /**
     * Called after the session is renewed. It repeats the request that matches scheduleId, using
     * the codes built on the last save.
     */
    @Override
    public void renewSid() {
        if (scheduleId == 0) {
            postCreateSchedule();
        } else {
            postEditSchedule();
        }
    }

    /**
     * Re-enables saving and shows the renewal error message from the server.
     */
    @Override
    public void renewSidException(String errorCode, String errorMessage) {
        saveBtn.setEnabled(true);
        alertDialog(getString(R.string.text_alert_error), errorMessage);
    }

    /**
     * A reply counts as success only when every field-error getter returns null. The first
     * non-null one, checked in the order day, time, type, receiver, account, resource, decides
     * which dialog appears. Otherwise the new id and the exit flag are stored on CurrentUser and
     * the activity closes.
     */
    @Override
    public void success(SchedulerPostData schedulerPostData) {
        if (schedulerPostData.getDay() != null) {
            alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
        } else if (schedulerPostData.getTime() != null) {
            alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
        } else if (schedulerPostData.getType() != null) {
            alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
        } else if (schedulerPostData.getReceiver() != null) {
            alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
        } else if (schedulerPostData.getPersonal_account() != null) {
            alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
            etPersonalAccount.setBackgroundDrawable(ContextCompat.getDrawable(EircAdd.this, R.drawable.red_spinner_border));
        } else if (schedulerPostData.getResource() != null) {
            // Only the first resource message is shown.
            alertDialog(getString(R.string.attention), schedulerPostData.getResource().get(0));
        } else {
            CurrentUser.setScheduleId(schedulerPostData.getId());
            CurrentUser.setMosRuOrEircSchedulerExit(true);
            finish();
        }
    }

    @Override
    public void badAnswer() {
        saveBtn.setEnabled(true);
        alertDialog(getString(R.string.text_alert_error), getString(R.string.check_entered_data));
    }

    /**
     * Re-enables saving without showing any dialog.
     */
    @Override
    public void badSid() {
        saveBtn.setEnabled(true);
    }

    @Override
    public void failure(String errorMessage) {
        saveBtn.setEnabled(true);
        Log.d(TAG, "failure: " + errorMessage);
        alertDialog(getString(R.string.text_alert_error), errorMessage);
    }

    /**
     * Needs a non-empty list, because get(0) is read at once. Only that first entry is checked, in
     * the order day, time, receiver, account, resource, msg. An entry with none of these set only
     * re-enables saving.
     */
    @Override
    public void error(ArrayList<SchedulersError> listError) {
        saveBtn.setEnabled(true);

        if (listError.get(0).getDay() != null) {
            alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
        } else if (listError.get(0).getTime() != null) {
            alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
        } else if (listError.get(0).getReceiver() != null) {
            alertDialog(getString(R.string.attention), listError.get(0).getReceiver().get(0));
        } else if (listError.get(0).getPersonal_account() != null) {
            alertDialog(getString(R.string.attention), listError.get(0).getPersonal_account().get(0));
            etPersonalAccount.setBackgroundDrawable(ContextCompat.getDrawable(EircAdd.this, R.drawable.red_spinner_border));
        } else if (listError.get(0).getResource() != null) {
            alertDialog(getString(R.string.attention), listError.get(0).getResource().get(0));
        } else if (listError.get(0).getMsg() != null) {
            alertDialog(getString(R.string.attention), listError.get(0).getMsg());
        }

    }

    /**
     * Makes the toolbar's up arrow act like the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
