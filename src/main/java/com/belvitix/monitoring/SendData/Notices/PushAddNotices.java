/*
 * Lets the user create or edit a push notice subscription through the same flow as the email
 * screen, differing in its layout, title, default dispatch "push", instruction page and
 * renewal-error handling. Intent extras fill the form, two switches feed boolean flags, and save
 * sends a create or edit request through ApiRequests. Replies come back through the
 * NoticePostCallback and RenewSidCallback methods. Error paths show a dialog whose OK button
 * re-enables saving, and a reply with no field errors finishes the activity.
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

public class PushAddNotices extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener,
        View.OnClickListener, NoticePostCallback, RenewSidCallback {

    public static final String TAG = "happy";
    /**
     * Zero selects create in onClick and renewSid, and any nonzero id from the Intent selects
     * edit.
     */
    private int noticeId = 0;
    /**
     * dispatch defaults to "push" and only postCreateNotice sends it, because edit requests leave
     * it out.
     */
    private String noticeType, noticeReceiver, dispatch = "push";
    /**
     * Mirrors of the two switches, kept in step by onCheckedChanged and turned into the type
     * string by getType.
     */
    private boolean blnError, blnNotice;
    private Button saveBtn;
    private Switch chkError, chkNotice;
    private EditText tvUserSchedule;
    private Toolbar toolbar;
    private ApiRequests apiRequests;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first, because setToolbar and initUI look up views from this
        // layout.
        setContentView(R.layout.activity_add_notice_push);
        setToolbar();
        initUI();
    }

    private void initUI() {
        // Callbacks are registered before the save listener exists, so no request can be sent
        // before its handlers are in place.
        apiRequests = new ApiRequests();
        apiRequests.registerNoticePostCallback(this);
        apiRequests.registerRenewSidCallback(this);
        tvUserSchedule = findViewById(R.id.tvUserSchedule);
        saveBtn = findViewById(R.id.saveBtn);
        saveBtn.setOnClickListener(this);
        chkNotice = findViewById(R.id.chkNotice);
        chkError = findViewById(R.id.chkError);
        chkNotice.setOnCheckedChangeListener(this);
        chkError.setOnCheckedChangeListener(this);
        try {
            // Fallbacks: type to "notice+error", dispatch to "push", receiver to the current
            // user's email, id to 0. Any exception here shows an error dialog and leaves the
            // earlier field values.
            noticeType = getIntent().getStringExtra("type") != null ? getIntent().getStringExtra("type") : "notice+error";
            dispatch = getIntent().getStringExtra("dispatch") != null ? getIntent().getStringExtra("dispatch") : "push";
            noticeReceiver = getIntent().getStringExtra("receiver") != null ? getIntent().getStringExtra("receiver") : CurrentUser.getEmail();
            noticeId = getIntent().getIntExtra("id", 0);
        } catch (Exception e) {
            e.printStackTrace();
            alertDialog(getString(R.string.text_alert_error), getString(R.string.later));
        }
        // The switches and flags are set together, so the flags stay correct even when setChecked
        // fires no callback because the state is already the same. An unknown type string changes
        // neither.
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
            // A new notice starts with both notice and error enabled.
            chkNotice.setChecked(true);
            blnNotice = true;
            chkError.setChecked(true);
            blnError = true;
        }
        findViewById(R.id.tvLinkToInstructMosRu)
                .setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.docs.example/kb/article-2487/"))));
        // Only one app type keeps the instruction block, and every other type hides it.
        if(UniqueSettings.type != UniqueSettings.TypeApp.BELVITIX) findViewById(R.id.instructLl).setVisibility(View.GONE);
        // The text is filled before the watcher is added, so the initial value does not trigger
        // it.
        tvUserSchedule.setText(noticeReceiver);
        tvUserSchedule.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the red border left by a failed check or a server receiver
                // error.
                tvUserSchedule.setBackgroundDrawable(ContextCompat.getDrawable(PushAddNotices.this, R.drawable.spinner_border));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Настройка тулбара: заголовок и кнопка назад.
     */
    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.edit_notice_push);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * The dialog cannot be cancelled, and pressing OK re-enables save. success relies on this,
     * since its error branches leave the button disabled.
     */
    private void alertDialog(String titleText, String bodyText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(titleText)
                .setMessage(bodyText)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text,
                        (dialog, id) -> {
                            saveBtn.setEnabled(true);
                            dialog.cancel();
                        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Blocks saving for the demo login, and its OK button re-enables save.
     */
    private void thisIsDemo() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.forbidden)
                .setMessage(R.string.this_is_demo_text)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text, (dialog, id) -> {
                    saveBtn.setEnabled(true);
                    dialog.cancel();
                });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.saveBtn: {
                // The stored login is compared with the demo email string, and a match stops any
                // request being sent.
                if (new Settings(Objects.requireNonNull(this)).getLogin().equals(getString(R.string.demo_email))) {    //берем из настроек (sharedpref) логин
                    thisIsDemo();
                } else {
                    // The receiver field is checked against Android's email address pattern even
                    // on this push screen. An empty or non-matching value turns the border red and
                    // sends nothing.
                    if (tvUserSchedule.getText().toString().isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(tvUserSchedule.getText().toString()).matches()) {
                        tvUserSchedule.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.red_spinner_border));
                    } else {
                        tvUserSchedule.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.spinner_border));
                        // If neither kind is selected, a dialog asks for one. The break exits the
                        // switch statement before save is disabled.
                        if (!blnError && !blnNotice) {
                            alertDialog(getString(R.string.attention), getString(R.string.choise_notify_type));
                            break;
                        }
                        // Save is disabled here to stop the request from being sent twice until a
                        // reply handler or dialog re-enables it.
                        saveBtn.setEnabled(false);
                        if (noticeId == 0) postCreateNotice();
                        else postEditNotice();
                    }
                }
            }
            break;
        }
    }

    /**
     * Метод обработки нажатия на кнопку назад на тулбаре.
     *
     * @return boolean
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Обрботчик событий смены чекбоксов
     *
     * @param buttonView CompoundButton
     * @param isChecked  boolean
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.chkError:
                blnError = isChecked;
                break;
            case R.id.chkNotice:
                blnNotice = isChecked;
                break;
        }
    }

    private void postCreateNotice() {
        // For example, with both switches on, create sends type "notice+error" and dispatch "push"
        // along with the session and object ids.
        apiRequests.postCreateNotice(CurrentUser.getSid(), CurrentUser.getObject_id(), getType(blnNotice, blnError), tvUserSchedule.getText().toString(), dispatch);
    }

    private void postEditNotice() {
        // Edit identifies the record by noticeId and sends no dispatch.
        apiRequests.postEditNotice(CurrentUser.getSid(), noticeId, getType(blnNotice, blnError), tvUserSchedule.getText().toString());
    }

    @Override
    public void success(SchedulerPostData schedulerPostData) {
        // The checks run in the order day, time, receiver, personal account, resource. The first
        // non-null one shows its dialog, and only a reply with all five null closes the screen.
        if (schedulerPostData.getDay() != null)
            alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
        else if (schedulerPostData.getTime() != null)
            alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
        else if (schedulerPostData.getReceiver() != null) {
            // Shows the first receiver message from the server and marks the field red until the
            // next edit.
            alertDialog(getString(R.string.attention), schedulerPostData.getReceiver().get(0));
            tvUserSchedule.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.red_spinner_border));
        } else if (schedulerPostData.getPersonal_account() != null)
            alertDialog(getString(R.string.attention), getString(R.string.check_entered_data));
        else if (schedulerPostData.getResource() != null)
            alertDialog(getString(R.string.attention), schedulerPostData.getResource().get(0));
        else finish();
    }

    @Override
    public void bad(ArrayList<SchedulersError> errors) {
        // Re-enables save, then shows the first error's receiver message or, failing that, its
        // msg. If neither is present, no dialog appears.
        saveBtn.setEnabled(true);
        if (errors.get(0).getReceiver() != null)
            alertDialog(getString(R.string.text_alert_error), errors.get(0).getReceiver().get(0));
        else if (errors.get(0).getMsg() != null)
            alertDialog(getString(R.string.attention), errors.get(0).getMsg());
    }


    @Override
    public void failure(String error) {
        // A transport failure re-enables save and shows the error text in a dialog.
        saveBtn.setEnabled(true);
        alertDialog(getString(R.string.text_alert_error), error);
    }

    @Override
    public void renewSid() {
        // When the session is renewed, the same create or edit is sent again with the current
        // values and a freshly read sid.
        if (noticeId == 0) postCreateNotice();
        else postEditNotice();
    }

    @Override
    public void renewSidException(String s, String s1) {
        // On this screen a renewal failure also shows the second argument as the dialog message.
        saveBtn.setEnabled(true);
        alertDialog(getString(R.string.text_alert_error), s1);
    }

    private String getType(boolean blnNotice, boolean blnError){
        // notice=false and error=true give "error", and notice=true and error=false give
        // "notification". onClick prevents the case where both are false.
        if(blnNotice && blnError)
            return "notice+error";
        else if(blnNotice)
            return "notification";
        else return "error";
    }

}
