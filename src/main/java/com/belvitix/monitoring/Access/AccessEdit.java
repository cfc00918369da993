/*
 * Form for creating or editing one access entry, with an email field and a level spinner. initUI
 * reads the entry from the Intent extras, makes this activity the AccessRequest callback and wires
 * the save button; setTexts and setSpinnerLevel then fill the form. On save, a valid email goes to
 * postCreateAccess or postEditAccess, depending on isThisCreate, together with the level currently
 * chosen in the spinner. A success callback closes the screen, and an error callback shows the
 * server's message in a dialog.
 */
package com.belvitix.monitoring.Access;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belvitix.monitoring.Api.CallBacks.AccessCallback;
import com.belvitix.monitoring.Api.Requests.AccessRequest;
import com.belvitix.monitoring.Models.AccessModel.AccessModel;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;

import java.util.ArrayList;
import java.util.Objects;

public class AccessEdit extends AppCompatActivity implements AccessCallback {
    public static final String TAG = "happy";
    private String name;
    private String email;
    private int accessLevel;
    private int accessId;
    /**
     * Decides which request save sends, and whether the email field stays editable.
     */
    private Boolean isThisCreate = false;

    private Spinner spnLevel;
    private EditText emailAccess;
    private Button saveBtn;
    private ArrayAdapter arrayAdapter;
    private AccessRequest accessRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_edit);

        setToolbar();
        initUI();
    }

    private void initUI() {
        // Extras that are missing give null strings and 0/false defaults. If reading the Intent
        // throws, the catch sets every field to empty or zero and leaves the form in edit mode.
        try {
            name = getIntent().getStringExtra("accessName");
            email = getIntent().getStringExtra("accessEmail");
            accessLevel = getIntent().getIntExtra("accessLevel", 0);
            // In edit mode this is the entry id. In create mode Access puts the current object id
            // here.
            accessId = getIntent().getIntExtra("accessId", 0);
            isThisCreate = getIntent().getBooleanExtra("isThisCreate", false);
        } catch (Exception e) {
            name = "";
            email = "";
            accessLevel = 0;
            accessId = 0;
            isThisCreate = false;
            e.printStackTrace();
        }

        accessRequest = new AccessRequest();
        accessRequest.registerAccessCallback(this);

        spnLevel = findViewById(R.id.spnLevel);
        emailAccess = findViewById(R.id.emailAccess);
        saveBtn = findViewById(R.id.saveBtn);

        saveBtn.setOnClickListener(view -> {
            // An empty field is ignored without any feedback; the text is not turned to the error
            // color.
            if (emailAccess.getText().toString().length() == 0) return;

            // A valid email gets the normal text color back, and an invalid one is drawn in
            // #ff0000 until the next save attempt.
            if (checkForEmail(emailAccess)) {
                emailAccess.setTextColor(Color.parseColor("#4B5C65"));
                if (isThisCreate) {
                    // accessLevel here is the spinner position chosen last, which may differ from
                    // the level passed in the Intent.
                    accessRequest.postCreateAccess(CurrentUser.getSid(), emailAccess.getText().toString(), accessLevel, accessId);
                } else {
                    accessRequest.postEditAccess(CurrentUser.getSid(), emailAccess.getText().toString(), accessLevel, accessId);
                }

            } else {
                emailAccess.setTextColor(Color.parseColor("#ff0000"));
            }

        });
        setTexts();
        setSpinnerLevel(R.array.userLevel, spnLevel, accessLevel);
    }

    private void setTexts() {
        // In edit mode the email is locked, so only the level can change. In create mode the field
        // starts with whatever email extra was passed.
        if (!isThisCreate) {
            emailAccess.setEnabled(false);
        }
        emailAccess.setText(email);
    }

    public boolean checkForEmail(EditText editText) {
        CharSequence email = editText.getText().toString();
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private void setToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.access_data);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);
    }

    /**
     * Spinner positions are used directly as level numbers, in the order of the array resource:
     * position 0 means level 0, position 1 means level 1. setSelection(level) shows the level that
     * came in the Intent.
     */
    private void setSpinnerLevel(int choose, Spinner spinner, int level) {
        arrayAdapter = ArrayAdapter.createFromResource(this, choose, R.layout.schedule_adapter);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        spinner.setSelection(level);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner normally calls this once for its first selection too, so accessLevel
                // matches the shown position when save is tapped.
                accessLevel = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp(){
        onBackPressed();
        return true;
    }

    @Override
    public void accessBad(String errorString) {
        // setCancelable(false) means the dialog closes only through its button. The form stays
        // open so the user can try again.
        AlertDialog.Builder builder = new AlertDialog.Builder(AccessEdit.this);
        builder.setTitle(R.string.text_alert_error).setMessage(errorString).setCancelable(false)
                .setPositiveButton("Ок",
                        (dialog, id) -> dialog.cancel());
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void accessSuccess(ArrayList<AccessModel> accessModels) {

    }

    @Override
    public void accessPostEditSuccess() {
        // Closing returns to Access, whose onStart reloads the list with the change.
        this.finish();
    }

    @Override
    public void accessDeleteSuccess() {

    }
}
