/*
 * Activity that creates or edits an email report schedule, taking its starting values from the
 * launching Intent and the current user. onCreate sets up the toolbar and then initUI. initUI
 * reads the extras and fills the fields, switches and four spinners; their listeners keep the
 * schedule fields and the resource flags in step with the screen. The save button validates the
 * input, builds the list of resource codes, disables itself and posts a create or an edit request.
 * The results come back through the SchedulersPostCallback and RenewSidCallback methods, which
 * re-enable the button or close the screen.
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
import com.belvitix.monitoring.SendData.adapter.TemplatesAdapter;
import com.belvitix.monitoring.SendData.adapter.TemplatesArrayModel;
import com.belvitix.monitoring.UniqueSettings;
import com.belvitix.monitoring.Utils.Settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Objects;

/**
 * The activity registers itself with ApiRequests as the receiver of both post results and
 * session-renewal results, so every server answer lands in the callback methods at the bottom of
 * this class.
 */
public class EmailAdd extends AppCompatActivity implements SchedulersPostCallback, RenewSidCallback, CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private ApiRequests apiRequests;

    /**
     * scheduleDay is the day spinner position. scheduleId is 0 for a new schedule and otherwise
     * selects the edit request. templateId holds a template's numeric id, not its spinner
     * position.
     */
    private int scheduleDay, scheduleId, templateId;

    /**
     * Static, so the list is shared by every instance of this activity; initUI replaces it with
     * the current user's templates on each creation and then sorts it in place.
     */
    static ArrayList<TemplatesArrayModel> templatesArray = new ArrayList<>();

    private Toolbar toolbar;
    private ArrayAdapter arrayAdapter;
    private Spinner spnDay, spnTime, spnFraction, spnTemplate;
    /**
     * Resource codes received from the Intent, used only to set the initial switch states;
     * scheduleTypesToPost is rebuilt from the flags on each save.
     */
    private ArrayList<Integer> scheduleTypes;
    private Settings settings;
    private ArrayList<Integer> scheduleTypesToPost;
    /**
     * The bln flags mirror the five switches and are the only source read when the resource codes
     * are built in onClick.
     */
    private boolean scheduleFraction, blnColdWater, blnHotWater, blnGas, blnHeat, blnElectro;
    private String scheduleReceiver, scheduleTime, schedulePersonalAccount, scheduleSignature;
    private EditText tvUserSchedule;
    private EditText etPersonalAccount;
    private Button saveBtn;

    /**
     * Sent as the schedule type in both create and edit requests; this screen never changes it.
     */
    private String scheduleType = "email";

    /**
     * Indexed by the time spinner position, so entry 13 is "13:00"; the order must match the
     * scheduleTime resource array.
     */
    private String[] timesArray = new String[]{ "0:00", "1:00", "2:00", "3:00", "4:00", "5:00", "6:00", "7:00", "8:00", "9:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00" };

    private Switch chkColdWater, chkHotWater, chkGas, chkHeat, chkElectro;

    public static final String TAG = "happy";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_scheduler_email);
        setToolbar();
        initUI();
    }

    /**
     * Order matters here: the switch listeners are attached before setResorcesType or
     * setAllChecked run, and the extras are read before setFields and the spinners use them.
     */
    private void initUI(){
        apiRequests = new ApiRequests();
        apiRequests.registerSchedulersPostCallback(this);
        apiRequests.registerRenewSidCallback(this);

        settings = new Settings(EmailAdd.this);

        scheduleTypes = new ArrayList<>();
        scheduleTypesToPost = new ArrayList<>();

        spnDay = findViewById(R.id.spnDay);
        spnTime = findViewById(R.id.spnTime);
        spnFraction = findViewById(R.id.spnFraction);
        etPersonalAccount = findViewById(R.id.etPersonalAccount);
        tvUserSchedule = findViewById(R.id.tvUserSchedule);
        spnTemplate = findViewById(R.id.spnTemplate);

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

        findViewById(R.id.tvLinkToInstructMosRu).setOnClickListener(view -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.meters.example/kb/article-3587/"));
            startActivity(browserIntent);
        });

        // The instruction block is hidden for every app type except the one this check names.
        if (UniqueSettings.type != UniqueSettings.TypeApp.BELVITIX) findViewById(R.id.instructLl).setVisibility(View.GONE);

        // Each extra falls back to a default when it is absent. The receiver defaults to the
        // user's email, and the time defaults to "0:00", which maps to spinner position 0.
        try {
            templatesArray = CurrentUser.getTemplatesArraymap();

            scheduleDay = getIntent().getIntExtra("day", 0);

            templateId = getIntent().getIntExtra("template", 1);
            scheduleTime = getIntent().getStringExtra("time") != null ? getIntent().getStringExtra("time") : "0:00";
            scheduleFraction = getIntent().getBooleanExtra("fraction", false);

            scheduleTypes = getIntent().getIntegerArrayListExtra("resourceTypes") != null ? getIntent().getIntegerArrayListExtra("resourceTypes") : new ArrayList<>();

            scheduleReceiver = getIntent().getStringExtra("receiver") != null ? getIntent().getStringExtra("receiver") : CurrentUser.getEmail();

            scheduleSignature = getIntent().getStringExtra("signature") != null ? getIntent().getStringExtra("signature") : "";

            scheduleId = getIntent().getIntExtra("id", 0);

            // An existing schedule (non-zero id) keeps its own personal account, even if that is
            // empty. A new one starts from the user's account, or an empty string if the user has
            // none.
            if (scheduleId != 0) {
                schedulePersonalAccount = getIntent().getStringExtra("personalAccount") != null ? getIntent().getStringExtra("personalAccount") : "";

            } else {
                schedulePersonalAccount = CurrentUser.getPersonal_account() != null ? CurrentUser.getPersonal_account() : "";
            }

        } catch (Exception e) {
            e.printStackTrace();

            // Any exception while reading the extras resets every field to the defaults of a blank
            // new schedule with an empty template list.
            scheduleDay = 0;
            scheduleTime = "0:00";
            scheduleFraction = false;
            scheduleTypes = new ArrayList<>();
            scheduleReceiver = "";
            schedulePersonalAccount = "";
            scheduleSignature = "";
            scheduleId = 0;
            templateId = 1;
            templatesArray = new ArrayList<>();
        }
        // Sorts by the numeric value of the string ids, so "9" comes before "10"; a plain string
        // comparison would put "10" first.
        Collections.sort(templatesArray, new Comparator<TemplatesArrayModel>() {
            @Override
            public int compare(TemplatesArrayModel lhs, TemplatesArrayModel rhs) {
                return Integer.valueOf(lhs.getId()).compareTo(Integer.valueOf(rhs.getId()));
            }
        });
        setFields();
        // An empty list, as for a new schedule, turns all five switches on; otherwise only the
        // codes present are switched on.
        if (scheduleTypes.size() != 0) {
            setResorcesType();
        } else {
            setAllChecked();
        }

        setSpinnerTemplate(templatesArray, spnTemplate, templateId);
        setSpinnerDay(R.array.scheduleDay, spnDay, scheduleDay);
        // Turns the stored time into a spinner position by removing ":00", for example "13:00"
        // becomes 13. This assumes the time is always a whole hour in the same format as
        // timesArray.
        setSpinnerTime(R.array.scheduleTime, spnTime, Integer.parseInt(scheduleTime.replace(":00", "")));
        // The fraction spinner has position 1 for true and position 0 for false; onItemSelected
        // applies the same mapping in reverse.
        setSpinnerFraction(R.array.scheduleFraction, spnFraction, scheduleFraction ? 1 : 0);
    }

    /**
     * Fills the receiver and personal account fields, then adds a watcher to the receiver field.
     */
    private void setFields() {
        tvUserSchedule.setText(scheduleReceiver);
        etPersonalAccount.setText(schedulePersonalAccount);

        tvUserSchedule.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the receiver restores the normal border, clearing the red error
                // border that onClick sets for an invalid address.
                tvUserSchedule.setBackgroundDrawable(ContextCompat.getDrawable(EmailAdd.this, R.drawable.spinner_border));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Switches every resource on for a new schedule or one with no stored codes.
     */
    private void setAllChecked() {
        chkColdWater.setChecked(true);
        chkHotWater.setChecked(true);
        chkGas.setChecked(true);
        chkHeat.setChecked(true);
        chkElectro.setChecked(true);

        // The listeners are already attached, so setChecked also updates these flags through
        // onCheckedChanged when the state changes. Setting them directly covers switches that were
        // already checked, for which no change event fires.
        blnColdWater = true;
        blnHotWater = true;
        blnGas = true;
        blnHeat = true;
        blnElectro = true;
    }

    /**
     * Maps each resource code to one switch: 1, 2, 3, 7 and 8 go, in order, to the cold water, hot
     * water, gas, heat and electro switches. onClick uses the same mapping to build the list it
     * posts.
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

    /**
     * requireNonNull throws right away if the layout's toolbar did not become the action bar,
     * rather than failing later at the second getSupportActionBar call.
     */
    private void setToolbar(){
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.add_email_schedule);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Finds the spinner position whose template id equals selectedValue. If there is no match, or
     * the list is empty, position 0 is selected. If ids repeat, the last match wins.
     */
    private void setSpinnerTemplate(ArrayList<TemplatesArrayModel> templates, Spinner spinner, int selectedValue) {
        int positionNumber = 0;
        for (int i = 0; i < templates.size(); i++) {
            if (Integer.parseInt(templates.get(i).getId()) == selectedValue) positionNumber = i;
        }

        arrayAdapter = new TemplatesAdapter(this, templates);

        spinner.setAdapter(arrayAdapter);
        spinner.setSelection(positionNumber);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the selected template's parsed id, not its position, because the server
                // request takes the id.
                templateId = Integer.parseInt(templates.get(position).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * The day is stored as the spinner position itself, so the scheduleDay resource array order
     * must match the day values the server expects.
     */
    private void setSpinnerDay(int array, Spinner spinner, int selectedValue) {
        arrayAdapter = ArrayAdapter.createFromResource(this, array, R.layout.schedule_adapter);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(arrayAdapter);
        spinner.setSelection(selectedValue);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                scheduleDay = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setSpinnerTime(int array, Spinner spinner, int selectedValue) {
        arrayAdapter = ArrayAdapter.createFromResource(this, array, R.layout.schedule_adapter);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(arrayAdapter);
        spinner.setSelection(selectedValue);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Turns the position back into the time string sent to the server, for example
                // position 7 gives "7:00".
                scheduleTime = timesArray[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setSpinnerFraction(int array, Spinner spinner, int selectedValue) {
        arrayAdapter = ArrayAdapter.createFromResource(this, array, R.layout.schedule_adapter);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(arrayAdapter);
        spinner.setSelection(selectedValue);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                scheduleFraction = position == 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Copies each switch's new state into its flag; other views that use this listener are
     * ignored.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()){
            case R.id.chkColdWater:
                blnColdWater = b;
                break;

            case R.id.chkElectro:
                blnElectro = b;
                break;

            case R.id.chkGas:
                blnGas = b;
                break;

            case R.id.chkHeat:
                blnHeat = b;
                break;

            case R.id.chkHotWater:
                blnHotWater = b;
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.saveBtn:
                // The demo account can never save; it only gets the forbidden dialog, and no
                // request is sent.
                if (new Settings(Objects.requireNonNull(this)).getLogin().equals(getString(R.string.demo_email))) {
                    thisIsDemo();
                    break;
                } else {
                    // An empty or badly formed receiver address marks the field red and stops the
                    // save; the button stays enabled because no request was started.
                    if (tvUserSchedule.getText().toString().isEmpty() || !android.util.Patterns.EMAIL_ADDRESS.matcher(tvUserSchedule.getText().toString()).matches()) {
                        tvUserSchedule.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.red_spinner_border));

                    } else {
                        tvUserSchedule.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.spinner_border));
                        // Personal accounts longer than 20 characters are rejected with a dialog
                        // before any request is built; an empty account is allowed.
                        if (etPersonalAccount.getText().toString().length() != 0 && etPersonalAccount.getText().toString().length() > 20) {
                            alertDialog(getString(R.string.attention), getString(R.string.personal_account_must_20_chars));
                            etPersonalAccount.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.red_spinner_border));
                            break;
                        }
                        // The list is cleared before it is rebuilt, so codes from an earlier
                        // failed attempt are not sent twice.
                        scheduleTypesToPost.clear();

                        if (blnColdWater) scheduleTypesToPost.add(1);
                        if (blnHotWater) scheduleTypesToPost.add(2);
                        if (blnGas) scheduleTypesToPost.add(3);
                        if (blnHeat) scheduleTypesToPost.add(7);
                        if (blnElectro) scheduleTypesToPost.add(8);
                        // The button is disabled while a request is in flight; each callback path
                        // below re-enables it, except success that closes the screen.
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
     * Create request: it sends the user's object id, reads the receiver and personal account live
     * from the fields, and takes the other values from the spinner-driven fields.
     */
    private void postCreateEmailSchedule() {
        apiRequests.postCreateSchedule(CurrentUser.getSid(), tvUserSchedule.getText().toString(), CurrentUser.getObject_id(), scheduleType, scheduleDay,
                scheduleTime, scheduleFraction, templateId, scheduleTypesToPost,
                etPersonalAccount.getText().toString());
    }

    /**
     * Edit request: the same as create, except that it sends scheduleId in place of the object id.
     */
    private void postEditEmailSchedule() {
        apiRequests.postEditSchedule(CurrentUser.getSid(), tvUserSchedule.getText().toString(), scheduleId, scheduleType, scheduleDay,
                scheduleTime, scheduleFraction, templateId, scheduleTypesToPost,
                etPersonalAccount.getText().toString());
    }

    /**
     * Blocking dialog for the demo account. Its OK button resets the post list and re-enables
     * save.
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

    /**
     * Generic blocking dialog. Its OK handler also clears the post list and re-enables the save
     * button, which is how the save becomes available again after validation failures and
     * server-reported problems.
     */
    private void alertDialog(String title, String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text, (dialog, id) -> {
                    scheduleTypesToPost.clear();
                    saveBtn.setEnabled(true);
                    dialog.cancel();
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Called once the session has been renewed. It repeats the same create or edit call, reading
     * the current field values again.
     */
    @Override
    public void renewSid() {
        if (scheduleId == 0) {
            postCreateEmailSchedule();
        } else {
            postEditEmailSchedule();
        }
    }

    /**
     * Renewal failed: the request is dropped and the button is re-enabled without a message.
     */
    @Override
    public void renewSidException(String errorCode, String errorMessage) {
        saveBtn.setEnabled(true);
    }

    /**
     * A successful response can still carry field problems. They are checked in a fixed order
     * (day, time, receiver, personal account, resource) and only the first one is shown. The
     * screen closes only when none is set.
     */
    @Override
    public void success(SchedulerPostData response) {
        if (response.getDay() != null) {
            alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
        } else if (response.getTime() != null) {
            alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
        } else if (response.getReceiver() != null) {
            alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
        } else if (response.getPersonal_account() != null) {
            alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
        } else if (response.getResource() != null) {
            // For a resource problem, the first server message is shown as it is, instead of the
            // generic check-your-data text.
            alertDialog(getString(R.string.attention), response.getResource().get(0));
        } else {
            finish();
        }
    }

    /**
     * Invalid session reported: only the button is re-enabled, so the user can try again.
     */
    @Override
    public void badSid() {
        saveBtn.setEnabled(true);
    }

    /**
     * Transport-level failure: the message is logged under TAG and shown in an error dialog.
     */
    @Override
    public void failure(String errorMessage) {
        saveBtn.setEnabled(true);
        Log.d(TAG, "failure: " + errorMessage);
        alertDialog(getString(R.string.text_alert_error), errorMessage);
    }

    /**
     * Only the first error entry is looked at, and its fields are checked in the same order as in
     * success. If none of them is set, no dialog appears and only the button is re-enabled.
     */
    @Override
    public void error(ArrayList<SchedulersError> errors) {
        saveBtn.setEnabled(true);
        if (errors.get(0).getDay() != null) {
            alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
        } else if (errors.get(0).getTime() != null) {
            alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
        } else if (errors.get(0).getReceiver() != null) {
            alertDialog(getString(R.string.attention), (errors.get(0).getReceiver().get(0)));
        } else if (errors.get(0).getPersonal_account() != null) {
            alertDialog(getString(R.string.attention), (errors.get(0).getPersonal_account().get(0)));
            // A personal-account error also gives that field the red border; receiver errors only
            // show their message.
            etPersonalAccount.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.red_spinner_border));
        } else if (errors.get(0).getResource() != null) {
            alertDialog(getString(R.string.attention), errors.get(0).getResource().get(0));
        } else if (errors.get(0).getMsg() != null) {
            alertDialog(getString(R.string.attention), (errors.get(0).getMsg()));
        }
    }

    /**
     * Unreadable server answer: the button is re-enabled and nothing is shown to the user.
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
