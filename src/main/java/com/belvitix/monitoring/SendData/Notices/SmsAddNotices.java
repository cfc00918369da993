/*
 * Lets the user create or edit an SMS notice. The screen fills a phone field and two switches from
 * the launching Intent, checks them on save and posts the result through ApiRequests, which
 * answers through the NoticePostCallback and RenewSidCallback methods this activity implements. A
 * nonzero "id" extra selects edit mode, and zero means create. blnNotice and blnError mirror the
 * two switches, and getType combines them into the type string sent to the server. The save button
 * is locked while a request runs and is unlocked by a failure callback or by dismissing any alert
 * from alertDialog; a success with no field errors closes the activity.
 */
package com.belvitix.monitoring.SendData.Notices;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.belvitix.monitoring.Api.ApiRequests;
import com.belvitix.monitoring.Api.CallBacks.NoticePostCallback;
import com.belvitix.monitoring.Api.CallBacks.RenewSidCallback;
import com.belvitix.monitoring.Models.SchedulersModel.SchedulersError;
import com.belvitix.monitoring.Models.SchedulersPostModel.SchedulerPostData;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.UniqueSettings;
import com.belvitix.monitoring.Utils.Settings;

import java.util.ArrayList;
import java.util.Objects;

public class SmsAddNotices extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, NoticePostCallback, RenewSidCallback {
    public static final String TAG = "happy";
    private Toolbar toolbar;
    private EditText tvUserSchedule;
    private Switch chkNotice, chkError;
    private Button saveBtn;
    /**
     * Mirror the switch states; onClick reads them to refuse a save with neither set, and getType
     * reads them to build the request.
     */
    private boolean blnNotice, blnError;
    /**
     * Zero means create mode; any other value is the notice id passed to postEditNotice.
     */
    private int noticeId = 0;
    private String noticeType;
    /**
     * Channel sent with create requests only; an Intent "dispatch" extra replaces this default.
     */
    private String dispatch = "sms";
    private String noticeReceiver;
    private ApiRequests apiRequests;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_add_notices);

        setToolbar();
        initUI();
    }

    private void initUI() {
        // Registering this activity on both callbacks before any request is sent routes every
        // server reply and every session renewal back to the callback methods at the end of this
        // class.
        apiRequests = new ApiRequests();
        apiRequests.registerNoticePostCallback(SmsAddNotices.this);
        apiRequests.registerRenewSidCallback(SmsAddNotices.this);

        tvUserSchedule = findViewById(R.id.tvUserSchedule);
        saveBtn = findViewById(R.id.saveBtn);
        saveBtn.setOnClickListener(this);

        chkNotice = findViewById(R.id.chkNotice);
        chkError = findViewById(R.id.chkError);

        chkNotice.setOnCheckedChangeListener(this);
        chkError.setOnCheckedChangeListener(this);

        // Missing extras fall back to defaults: the combined notice+error type, sms dispatch, an
        // empty receiver and id 0, which means create. If reading fails, the fields keep their
        // earlier values and an error alert is shown.
        try {
            noticeType = getIntent().getStringExtra("type") != null ? getIntent().getStringExtra("type") : "notice+error";
            dispatch = getIntent().getStringExtra("dispatch") != null ? getIntent().getStringExtra("dispatch") : "sms";
            noticeReceiver = getIntent().getStringExtra("receiver") != null ? getIntent().getStringExtra("receiver") : "";
            noticeId = getIntent().getIntExtra("id", 0);
        } catch (Exception e) {
            e.printStackTrace();
            alertDialog(getString(R.string.text_alert_error), getString(R.string.later));
        }

        // The flags are set next to each setChecked call because setChecked calls onCheckedChanged
        // only when the state changes, so a switch already in the wanted state would leave its
        // flag untouched. In edit mode a type other than the three known strings leaves both flags
        // false, so save is refused until a switch is turned on.
        if (noticeId != 0) {
            if (noticeType.equals("notice+error")) {
                chkNotice.setChecked(true);
                chkError.setChecked(true);
                blnNotice = true;
                blnError = true;
            } else if (noticeType.equals("notification")) {
                chkNotice.setChecked(true);
                chkError.setChecked(false);
                blnNotice = true;
                blnError = false;
            } else if (noticeType.equals("error")) {
                chkNotice.setChecked(false);
                chkError.setChecked(true);
                blnNotice = false;
                blnError = true;
            }
        } else {
            chkNotice.setChecked(true);
            blnNotice = true;
            chkError.setChecked(true);
            blnError = true;
        }

        // New notices start with a "+7" prefix and the cursor placed after it; edits show the
        // stored receiver.
        if (noticeId == 0) {
            tvUserSchedule.setText("+7");
            tvUserSchedule.setSelection(tvUserSchedule.getText().length());
        } else {
            tvUserSchedule.setText(noticeReceiver);
        }

        // Added after the prefill so the programmatic setText does not count as an edit; any
        // typing clears the red border left by a failed check.
        tvUserSchedule.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tvUserSchedule.setBackgroundDrawable(ContextCompat.getDrawable(SmsAddNotices.this, R.drawable.spinner_border));
            }
            @Override
            public void afterTextChanged(Editable editable) {}
        });

        findViewById(R.id.tvLinkToInstructMosRu).setOnClickListener(view -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/o-sisteme/prices/"));
            startActivity(browserIntent);
        });

        // The instruction block stays visible only for the TypeApp value tested here.
        if(UniqueSettings.type != UniqueSettings.TypeApp.BELVITIX) {
            findViewById(R.id.instructLl).setVisibility(View.GONE);
        }

    }

    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.edit_notice_sms);
        setSupportActionBar(toolbar);
        // requireNonNull throws if setSupportActionBar left no action bar; the next call relies on
        // that same check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Non-cancelable, so the user must press OK, and that button re-enables save; this is how the
     * button is unlocked after a server validation message.
     */
    private void alertDialog(String title, String message) {
        AlertDialog.Builder adb = new AlertDialog.Builder(SmsAddNotices.this);
        adb.setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text, (dialog, id) -> {
                    saveBtn.setEnabled(true);
                    dialog.cancel();
                });
        adb.create().show();
    }

    private void thisIsDemo() {
        AlertDialog.Builder adb = new AlertDialog.Builder(SmsAddNotices.this);
        adb.setTitle(R.string.forbidden)
                .setMessage(R.string.this_is_demo_text)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text, (dialog, id) -> {
                    saveBtn.setEnabled(true);
                    dialog.cancel();
                });
        adb.create().show();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.saveBtn) {
            // The demo login may not save; its dialog re-enables the button and no request is
            // made.
            if (new Settings(SmsAddNotices.this).getLogin().equals("demo@vendor.example")) {
                thisIsDemo();
                return;
            }
            // Empty or non-phone input marks the field red and stops; valid input restores the
            // normal border.
            if (tvUserSchedule.getText().toString().isEmpty() || !Patterns.PHONE.matcher(tvUserSchedule.getText().toString()).matches()) {
                tvUserSchedule.setBackgroundDrawable(ContextCompat.getDrawable(SmsAddNotices.this, R.drawable.red_spinner_border));
                return;
            } else {
                tvUserSchedule.setBackgroundDrawable(ContextCompat.getDrawable(SmsAddNotices.this, R.drawable.spinner_border));
            }
            if (!blnError && !blnNotice) {
                alertDialog(getString(R.string.attention), getString(R.string.choise_notify_type));
                return;
            }
            // Stays disabled until a callback or an alert's OK button enables it again, so a
            // double tap cannot send two requests.
            saveBtn.setEnabled(false);
            if (noticeId == 0) postCreateNotice();
            else postEditNotice();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.chkNotice:
                blnNotice = b;
                break;
            case R.id.chkError:
                blnError = b;
                break;
        }
    }


    /**
     * Create requests carry the current object id and the dispatch channel; edits send only the
     * notice id, type and receiver.
     */
    private void postCreateNotice() {
        apiRequests.postCreateNotice(CurrentUser.getSid(), CurrentUser.getObject_id(), getType(blnNotice, blnError), tvUserSchedule.getText().toString(), dispatch);
    }

    private void postEditNotice() {
        apiRequests.postEditNotice(CurrentUser.getSid(), noticeId, getType(blnNotice, blnError), tvUserSchedule.getText().toString());
    }

    /**
     * Maps the flags to the type string: both true give "notice+error", notice alone gives
     * "notification", and anything else gives "error". Both false would also yield "error", but
     * onClick returns before posting in that case.
     */
    private String getType(boolean notice, boolean error) {
        if (notice && error) return "notice+error";
        else if (notice) return "notification";
        else return "error";
    }

    @Override
    public void success(SchedulerPostData data) {
        if (data.getDay() != null) alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
        else if (data.getTime() != null) alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
        else if (data.getReceiver() != null) {
            alertDialog(getString(R.string.attention), data.getReceiver().get(0));
            tvUserSchedule.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.red_spinner_border));
        }
        else if (data.getPersonal_account() != null) alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
        else if (data.getResource() != null) alertDialog(getString(R.string.attention), data.getResource().get(0));
        else {
            finish();
        }
    }

    @Override
    public void bad(ArrayList<SchedulersError> schedulersPostBad) {
        saveBtn.setEnabled(true);
        if (schedulersPostBad.get(0).getReceiver() != null) alertDialog(getString(R.string.text_alert_error), schedulersPostBad.get(0).getReceiver().get(0));
        else if (schedulersPostBad.get(0).getMsg() != null) alertDialog(getString(R.string.attention), schedulersPostBad.get(0).getMsg());
    }

    @Override
    public void failure(String error) {
        saveBtn.setEnabled(true);
        alertDialog(getString(R.string.text_alert_error), error);
    }

    @Override
    public void renewSid() {
        if (noticeId == 0) postCreateNotice();
        else postEditNotice();
    }

    @Override
    public void renewSidException(String method, String error) {
        saveBtn.setEnabled(true);
        alertDialog(getString(R.string.text_alert_error), error);
    }
}
