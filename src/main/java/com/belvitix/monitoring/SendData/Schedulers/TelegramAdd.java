/*
 * Screen that creates or edits a scheduled Telegram report. It reads an existing schedule from the
 * launching Intent, or falls back to defaults from CurrentUser, and uses them to fill the
 * spinners, switches and text fields. Widget listeners then keep the chosen values in fields. On
 * save it checks that the receiver is an e-mail address, gathers the resource codes of the
 * switches that are on, and asks ApiRequests for a create request when scheduleId is 0 or an edit
 * request otherwise. The activity is also the callback target: a renewed session repeats the same
 * request, and the failure callbacks or the closing of a result dialog re-enable the save button.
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
 * Serves as its own listener for the switches and the save button and as the callback target for
 * ApiRequests, so every handler writes to the same fields that the post methods read.
 */
public class TelegramAdd extends AppCompatActivity implements
        SchedulersPostCallback,
        RenewSidCallback,
        CompoundButton.OnCheckedChangeListener,
        View.OnClickListener {

    public static final String TAG = "happy";
    private ApiRequests apiRequests;
    /**
     * Sent as the schedule type in both create and edit requests and never changed.
     */
    private String scheduleType = "telegram";
    private Spinner spnTemplate, spnDay, spnTime, spnFraction;
    private Toolbar toolbar;
    private Switch chkColdWater, chkHotWater, chkGas, chkHeat, chkElectro;
    private ArrayList<Integer> scheduleTypes;
    private boolean scheduleFraction;
    /**
     * A scheduleId of 0 means a new schedule and selects the create request; scheduleDay and
     * templateId are kept in step with their spinners.
     */
    private int scheduleDay, scheduleId, templateId;
    /**
     * scheduleTime is always in "H:00" form, either from the Intent, the default, or timesArray.
     */
    private String scheduleTime, scheduleSignature, scheduleReceiver, schedulePersonalAccount;
    /**
     * Static, so it is shared by every instance of this activity; initUI replaces it with the list
     * from CurrentUser and sorts that list in place.
     */
    static ArrayList<TemplatesArrayModel> templatesArray = new ArrayList<>();
    /**
     * Rebuilt from the bln flags on each save and cleared again when a result dialog is dismissed.
     */
    private ArrayList<Integer> scheduleTypesToPost;
    /**
     * Mirror the five switches; kept in step by onCheckedChanged and by the two setup methods.
     */
    private boolean blnColdWater, blnHotWater, blnGas, blnHeat, blnElectro;
    private EditText tvUserSchedule, etPersonalAccount;
    private Settings settings;
    private Button saveBtn;
    private ArrayAdapter arrayAdapter;


    /**
     * Indexed by the time spinner position, so its order must match the R.array.scheduleTime
     * entries: position 9 yields "9:00".
     */
    private String[] timesArray = new String[]{
            "0:00", "1:00", "2:00",
            "3:00", "4:00", "5:00",
            "6:00", "7:00", "8:00",
            "9:00", "10:00", "11:00",
            "12:00", "13:00", "14:00",
            "15:00", "16:00", "17:00",
            "18:00", "19:00", "20:00",
            "21:00", "22:00", "23:00"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_scheduler_telegram);
        setToolbar();
        initUI();

        findViewById(R.id.tvLinkToInstructMosRu).setOnClickListener(
                view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/kb/article-3945/"))));

        // The instructions block is shown only when the app type is BELVITIX.
        if (UniqueSettings.type != UniqueSettings.TypeApp.BELVITIX) {
            findViewById(R.id.instructLl).setVisibility(View.GONE);
        }

        findViewById(R.id.tgBot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The current session id is passed as the bot start parameter.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("tg://resolve?domain=vendorbot&start=" + CurrentUser.getSid())));
                    // Reached only when startActivity did not throw, so the refresh flag stays
                    // unchanged when no app can open the tg link.
                    CurrentUser.setNeedUpdateTelegram(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception from starting the Intent, such as no app handling the tg
                    // scheme, leads to the install prompt.
                    goToTGapp();
                }
            }
        });
    }

    /**
     * Offers to open the Play Store page for Telegram; the dialog can only be closed through its
     * two buttons.
     */
    private void goToTGapp() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(R.string.not_instal_telegram)
                .setMessage(R.string.go_to_play_market)
                .setCancelable(false)
                .setNegativeButton(R.string.no_text, (dialog, id) ->
                        dialog.cancel())
                .setPositiveButton(R.string.yes_text, (dialog, id) -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=org.telegram.messenger"));
                    startActivity(intent);
                });
        alert.create().show();
    }

    /**
     * The callbacks are registered before any request can be sent, and the Intent values are read
     * before setFields and the spinner setup, which depend on them.
     */
    private void initUI() {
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

        findViewById(R.id.tvLinkToInstructMosRu).setOnClickListener(view -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/kb/article-2487/")));
        });

        // получение данных с интента
        try {
            // Any exception in this block, including one from CurrentUser, drops to the defaults
            // in the catch.
            templatesArray = CurrentUser.getTemplatesArraymap();
            // Defaults when an extra is absent: template 1, day 0, time "0:00", fraction off,
            // receiver the user's e-mail.
            templateId = getIntent().getIntExtra("template", 1);
            scheduleDay = getIntent().getIntExtra("day", 0);
            scheduleTime = getIntent().getStringExtra("time") != null ? getIntent().getStringExtra("time") : "0:00";
            scheduleFraction = getIntent().getBooleanExtra("fraction", false);
            scheduleTypes = getIntent().getIntegerArrayListExtra("resourceTypes") != null
                    ? getIntent().getIntegerArrayListExtra("resourceTypes")
                    : new ArrayList<>();
            scheduleReceiver = getIntent().getStringExtra("receiver") != null
                    ? getIntent().getStringExtra("receiver")
                    : CurrentUser.getEmail();
            // An id of 0 means a new schedule, so the personal account comes from the current user
            // rather than from the Intent.
            scheduleId = getIntent().getIntExtra("id", 0);
            if (scheduleId != 0) {
                schedulePersonalAccount = getIntent().getStringExtra("personalAccount") != null
                        ? getIntent().getStringExtra("personalAccount")
                        : "";
            } else {
                schedulePersonalAccount = CurrentUser.getPersonal_account() != null
                        ? CurrentUser.getPersonal_account()
                        : "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            scheduleDay = 0;
            scheduleTime = "0:00";
            scheduleFraction = false;
            scheduleTypes = new ArrayList<>();
            scheduleReceiver = CurrentUser.getEmail();
            scheduleId = 0;
            templateId = 1;
            // The catch also empties templatesArray, so the template spinner starts with no
            // entries.
            templatesArray = new ArrayList<>();
            schedulePersonalAccount = "";
        }

        // Sorts by id compared as numbers, so "9" comes before "10"; an id that is not a number
        // throws here.
        Collections.sort(templatesArray, new Comparator<TemplatesArrayModel>() {
            @Override
            public int compare(TemplatesArrayModel o1, TemplatesArrayModel o2) {
                return Integer.valueOf(o1.getId()).compareTo(Integer.valueOf(o2.getId()));
            }
        });

        setFields();

        // An empty list, as for a new schedule, turns every resource on.
        if (scheduleTypes.size() != 0) {
            setResorcesType();
        } else {
            setAllChecked();
        }

        setSpinnerTemplate(templatesArray, spnTemplate, templateId);
        setSpinnerDay(R.array.scheduleDay, spnDay, scheduleDay);
        // Strips the ":00" suffix to get the spinner position: "13:00" becomes 13. A time not in
        // "H:00" form makes parseInt throw. A true fraction selects position 1.
        setSpinnerTime(R.array.scheduleTime, spnTime, Integer.parseInt(scheduleTime.replace(":00", "")));
        setSpinnerFraction(R.array.scheduleFraction, spnFraction, scheduleFraction ? 1 : 0);
    }

    /**
     * The watcher is added after setText, so filling the field here does not run it.
     */
    private void setFields() {
        etPersonalAccount.setText(schedulePersonalAccount);
        tvUserSchedule.setText(scheduleReceiver);

        tvUserSchedule.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the red border that onClick or error() puts on an invalid
                // receiver.
                tvUserSchedule.setBackgroundDrawable(ContextCompat.getDrawable(TelegramAdd.this, R.drawable.spinner_border));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * setChecked fires onCheckedChanged only when the state changes, so the flags are also set
     * directly.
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
     * Each switch maps to one code: 1 cold water, 2 hot water, 3 gas, 7 heat, 8 electro. onClick
     * builds the posted list from the same codes.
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
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.add_telegram_schedule);
        setSupportActionBar(toolbar); // Setting toolbar as the ActionBar with setSupportActionBar() call
        // requireNonNull throws if the theme gives no support action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Selects the index whose parsed id equals id. If none matches, index 0 stays selected; if
     * several match, the last one wins.
     */
    private void setSpinnerTemplate(final ArrayList<TemplatesArrayModel> templates, Spinner spinner, int id) {
        int selected = 0;
        for (int i = 0; i < templates.size(); i++) {
            if (Integer.parseInt(templates.get(i).getId()) == id)
                selected = i;
        }
        arrayAdapter = new TemplatesAdapter(this, templates);
        spinner.setAdapter(arrayAdapter);
        spinner.setSelection(selected);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the numeric template id of the chosen row, not its position.
                templateId = Integer.parseInt(templates.get(position).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void setSpinnerDay(int entries, Spinner spinner, int position) {
        arrayAdapter = ArrayAdapter.createFromResource(this, entries, R.layout.schedule_adapter);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        spinner.setSelection(position);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the position itself, so the day value sent equals the index in
                // R.array.scheduleDay.
                scheduleDay = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void setSpinnerTime(int entries, Spinner spinner, int position) {
        arrayAdapter = ArrayAdapter.createFromResource(this, entries, R.layout.schedule_adapter);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        spinner.setSelection(position);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the position back to its "H:00" text; position 0 gives "0:00".
                scheduleTime = timesArray[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void setSpinnerFraction(int entries, Spinner spinner, int position) {
        arrayAdapter = ArrayAdapter.createFromResource(this, entries, R.layout.schedule_adapter);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        spinner.setSelection(position);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 1 means true; any other position means false.
                scheduleFraction = position == 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Ids not listed here are ignored.
        switch (compoundButton.getId()) {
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

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onClick(View view) {
        // Save runs in this order: demo check, receiver check, then collecting codes, disabling
        // the button and sending the request.
        if (view.getId() == R.id.saveBtn) {
            // The demo check comes before validation; the button has not been disabled yet on this
            // path.
            if (new Settings(Objects.requireNonNull(this)).getLogin().equals("demo@vendor.example")) {
                thisIsDemo();
                return;
            }
            // The receiver must match Android's e-mail pattern. If it does not, the field turns
            // red and nothing is sent.
            if (tvUserSchedule.getText().toString().isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(tvUserSchedule.getText().toString()).matches()) {
                tvUserSchedule.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.red_spinner_border));
                return;
            } else {
                tvUserSchedule.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.spinner_border));
            }

            // Cleared first so that repeated saves do not add codes twice. For example, with only
            // gas and heat on, the list becomes [3, 7].
            scheduleTypesToPost.clear();
            if (blnColdWater) scheduleTypesToPost.add(1);
            if (blnHotWater) scheduleTypesToPost.add(2);
            if (blnGas) scheduleTypesToPost.add(3);
            if (blnHeat) scheduleTypesToPost.add(7);
            if (blnElectro) scheduleTypesToPost.add(8);
            // Stays disabled until a callback or a dialog re-enables it, so a second tap cannot
            // send another request meanwhile.
            saveBtn.setEnabled(false);
            if (scheduleId == 0) {
                postCreateEmailSchedule();
            } else {
                postEditEmailSchedule();
            }
        }
    }

    private void postCreateEmailSchedule() {
        // A new schedule is tied to the current user's object id. The text fields are read at call
        // time, so a retry from renewSid sends their current content.
        apiRequests.postCreateSchedule(CurrentUser.getSid(), tvUserSchedule.getText().toString(), CurrentUser.getObject_id(),
                scheduleType, scheduleDay, scheduleTime, scheduleFraction, templateId, scheduleTypesToPost, etPersonalAccount.getText().toString());
    }

    private void postEditEmailSchedule() {
        // Edits address the schedule by scheduleId; the other values match those of the create
        // request.
        apiRequests.postEditSchedule(CurrentUser.getSid(), tvUserSchedule.getText().toString(), scheduleId,
                scheduleType, scheduleDay, scheduleTime, scheduleFraction, templateId, scheduleTypesToPost, etPersonalAccount.getText().toString());
    }

    // ТУТ ДЕМОНСТРАНТУ немножко нельзя
    private void thisIsDemo() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(R.string.forbidden)
                .setMessage(R.string.this_is_demo_text)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text, (dialog, id) -> {
                    // Same reset as alertDialog. The button is still enabled here because onClick
                    // returned before disabling it.
                    scheduleTypesToPost.clear();
                    saveBtn.setEnabled(true);
                    dialog.cancel();
                });
        alert.create().show();
    }

    /**
     * Shared result dialog; only its OK button closes it, and doing so resets the posted codes and
     * re-enables save.
     */
    private void alertDialog(String title, String message) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text, (dialog, id) -> {
                    scheduleTypesToPost.clear();
                    saveBtn.setEnabled(true);
                    dialog.cancel();
                });
        alert.create().show();
    }

    @Override
    public void renewSid() {
        // Runs after the session id is renewed. It repeats the request that needed it, choosing
        // create or edit by scheduleId as onClick does, and reuses the scheduleTypesToPost built
        // then.
        if (scheduleId == 0) {
            postCreateEmailSchedule();
        } else {
            postEditEmailSchedule();
        }
    }

    @Override
    public void renewSidException(String text, String code) {
        // Without a renewed session the request is dropped; only the button is restored.
        saveBtn.setEnabled(true);
    }

    @Override
    public void success(SchedulerPostData schedulerPostData) {
        // The response may carry per-field errors. The first non-null one, in the order day, time,
        // receiver, personal account, resource, is shown and the screen stays open. Receiver and
        // resource errors show the server's first message. Only a response with none of them
        // closes the activity.
        if (schedulerPostData.getDay() != null) {
            alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
        } else if (schedulerPostData.getTime() != null) {
            alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
        } else if (schedulerPostData.getReceiver() != null) {
            alertDialog(getString(R.string.attention), (String) schedulerPostData.getReceiver().get(0));
        } else if (schedulerPostData.getPersonal_account() != null) {
            alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
        } else if (schedulerPostData.getResource() != null) {
            alertDialog(getString(R.string.attention), (String) schedulerPostData.getResource().get(0));
        } else {
            finish();
        }
    }

    @Override
    public void badSid() {
        saveBtn.setEnabled(true);
    }

    @Override
    public void failure(String text) {
        // Logs the failure text and shows it to the user in the error dialog.
        saveBtn.setEnabled(true);
        Log.d(TAG, "failure: " + text);
        alertDialog(getString(R.string.text_alert_error), text);
    }

    @Override
    public void error(final ArrayList<SchedulersError> schedulersErrorArrayList) {
        saveBtn.setEnabled(true);
        // Reads only the first element, so the list must hold at least one entry. If none of the
        // checked fields is set, no dialog appears and only the button is re-enabled.
        if (schedulersErrorArrayList.get(0).getDay() != null) {
            alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
        } else if (schedulersErrorArrayList.get(0).getTime() != null) {
            alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
        } else if (schedulersErrorArrayList.get(0).getReceiver() != null) {
            alertDialog(getString(R.string.attention), (String) schedulersErrorArrayList.get(0).getReceiver().get(0));
            // Marks the receiver red; the text watcher clears the mark on the next edit.
            tvUserSchedule.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.red_spinner_border));
        } else if (schedulersErrorArrayList.get(0).getPersonal_account() != null) {
            alertDialog(getString(R.string.attention), (String) schedulersErrorArrayList.get(0).getPersonal_account().get(0));
            // Marks the account field red; nothing in this class resets it except another save
            // attempt.
            etPersonalAccount.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.red_spinner_border));
        } else if (schedulersErrorArrayList.get(0).getResource() != null) {
            alertDialog(getString(R.string.attention), (String) schedulersErrorArrayList.get(0).getResource().get(0));
        } else if (schedulersErrorArrayList.get(0).getMsg() != null) {
            alertDialog(getString(R.string.attention), schedulersErrorArrayList.get(0).getMsg());
        }


    }

    @Override
    public void badAnswer() {
        // An unusable answer only restores the button, with no message.
        saveBtn.setEnabled(true);
    }
}
