/*
 * Attaches inputs to a controller that is identified by a serial number. The serial comes from
 * typing, from a scanned code held in CurrentUser, or from an intent extra, and an extra triggers
 * validation at once. dataToPost checks the length and characters, stores the serial in
 * CurrentUser and asks the server for the controller's inputs. sensorAddCallbackSuccess turns the
 * returned map into editable rows. Save collects the checked rows into a field-to-value map and
 * posts it, and renewSid repeats whichever request CurrentUser.isIsThisGet selects. A demo login
 * blocks every button.
 */
package com.belvitix.monitoring.Controller;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.monitoring.Api.ApiRequests;
import com.belvitix.monitoring.Api.CallBacks.GetSensorAddCallback;
import com.belvitix.monitoring.Api.CallBacks.PostSensorInputsCallback;
import com.belvitix.monitoring.Api.CallBacks.RenewSidCallback;
import com.belvitix.monitoring.Controller.Adapters.AddSensorAdapter;
import com.belvitix.monitoring.Models.GetSensorModel.SensorCreateArray;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SensorAdd extends AppCompatActivity implements View.OnClickListener, GetSensorAddCallback, RenewSidCallback, PostSensorInputsCallback {
    public static final String TAG = "happy";
    /**
     * Request code used to recognise the camera permission answer in onRequestPermissionsResult.
     */
    private static final int ZXING_CAMERA_PERMISSION = 1;
    /**
     * Remembers which activity to open while the permission dialog is pending.
     */
    private Class<?> mClss;

    private Button sendBtn;
    private ImageButton codeReader;
    private Button saveBtn;
    private LinearLayout licenseChannelLl;
    private CheckBox licenseCheckbox;
    private Toolbar toolbar;
    private EditText serialInputEt;
    private ApiRequests apiRequests;
    private RecyclerView recyclerSensor;
    private TextView lic_channel_tv;
    private LinearLayoutManager linearLayoutManager;
    private AddSensorAdapter addSensorAdapter;
    private boolean isAdditionalChannel;
    private String controllerSnFromList;

    /**
     * Parallel lists: the key and the value at the same index together form one row in
     * arrayOfSensors.
     */
    private ArrayList<String> arrayOfKeys = new ArrayList<>();
    private ArrayList<Integer> arrayOfValues = new ArrayList<>();
    private ArrayList<SensorCreateArray> arrayOfSensors = new ArrayList<>();

    /**
     * Request body for the post; its keys are the field names reported by each checked row.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * The pattern is anchored at both ends, so find succeeds only if the whole string is digits:
     * "123456" passes, while "12345a" and "" fail.
     */
    public final static Pattern VALID_SN_ADDRESS_REGEX_6_8 = Pattern.compile("^[0-9]+$");
    public final static Pattern VALID_SN_ADDRESS_REGEX_12 = Pattern.compile("^[a-fA-F0-9]+$");
    /**
     * Channel count shown in the license checkbox text; it is 8 unless the intent supplies another
     * value.
     */
    private int lic_chanel = 8;

    @Override
    protected void onStart() {
        super.onStart();
        // A stored scan result replaces the field text whenever the activity becomes visible.
        if (CurrentUser.getCodeResult() != null) {
            serialInputEt.setText(CurrentUser.getCodeResult());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing the result on stop means the same scan is not re-applied on a later return.
        CurrentUser.setCodeResult(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
    }

    private void initUI() {
        setContentView(R.layout.activity_sensor_add);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.settings_of_input);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        apiRequests = new ApiRequests();
        apiRequests.registerGetSensorAddCallback(this);
        apiRequests.registerRenewSidCallback(this);
        apiRequests.registerPostSensorAddCallback2(this);


        sendBtn = findViewById(R.id.sendBtn);
        sendBtn.setOnClickListener(this);

        codeReader = findViewById(R.id.codeReader);
        codeReader.setOnClickListener(this);

        saveBtn = findViewById(R.id.saveBtn);
        saveBtn.setOnClickListener(this);

        licenseChannelLl = findViewById(R.id.licenseChannelLl);

        serialInputEt = findViewById(R.id.serialInputEt);

        licenseCheckbox = findViewById(R.id.licenseCheckbox);

        recyclerSensor = findViewById(R.id.recyclerSensor);

        lic_channel_tv = findViewById(R.id.lic_channel_tv);
        lic_channel_tv.setText(getString(R.string.agree_more_than_devices_start)+lic_chanel+ getString(R.string.agree_more_than_devices_end));

        // The checkbox state is mirrored into isAdditionalChannel and sent later as "add_lic".
        licenseCheckbox.setOnCheckedChangeListener((compoundButton, b) -> isAdditionalChannel = b);

        // Opening from a controller list pre-fills the serial and runs validation and the input
        // lookup immediately.
        if (getIntent().getStringExtra("CONTROLLER_SERIAL_NUMBER") != null) {
            try {
                controllerSnFromList = (getIntent().getStringExtra("CONTROLLER_SERIAL_NUMBER"));
                lic_chanel = getIntent().getIntExtra("CONTROLLER_LIC_CHANNEL_NUMBER", 8);

                serialInputEt.setText(controllerSnFromList);
                lic_channel_tv.setText(getString(R.string.agree_more_than_devices_start)+lic_chanel+ getString(R.string.agree_more_than_devices_end));
                // This must follow setText because dataToPost reads the text field.
                dataToPost();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static boolean validateSn68(final String serialNumber) {

        Matcher matcher = VALID_SN_ADDRESS_REGEX_6_8.matcher(serialNumber);

        return matcher.find();

    }

    public static boolean validateSn12(final String serialNumber) {

        Matcher matcher = VALID_SN_ADDRESS_REGEX_12.matcher(serialNumber);

        return matcher.find();

    }

    // Serial numbers are 6-8 digits or 12 hex characters
    private void dataToPost() {
        // The length is the number of characters currently in the field.
        int countSymbol = serialInputEt.length();

        // Only lengths 6, 7, 8 and 12 get past this check: 5 or 10 characters show the length
        // dialog.
        if (countSymbol < 6 || countSymbol > 12 || (countSymbol > 8 && countSymbol < 12)) {
            dialog(getString(R.string.length_6_8_12_chars));

        } else {
            // Example: "1234567" passes, while "12345A7" shows the digits-only dialog.
            if ((countSymbol == 6 || countSymbol == 7 || countSymbol == 8) && !validateSn68(serialInputEt.getText().toString())) {
                dialog(getString(R.string.only_0_9_chars));

            } else {
                // Twelve characters must all be hexadecimal, so "00A1B2C3D4E5" passes.
                if (countSymbol == 12 && !validateSn12(serialInputEt.getText().toString())) {
                    dialog(getString(R.string.only_o_9_a_f_chars));
                } else {
                    // The serial is stored in CurrentUser, and postRequest and getInputs use that
                    // stored value rather than re-reading the field.
                    CurrentUser.setControllerSnAdded(serialInputEt.getText().toString());
                    getInputs();
                }
            }
        }
    }

    private void postRequest() {

        // Sends the map built on save together with the stored serial, session id and object id.
        apiRequests.addSensorToPost(map, CurrentUser.getControllerSnAdded(), CurrentUser.getSid(), CurrentUser.getObject_id());
        Log.d(TAG, "postRequest: " + map.toString());
    }

    private void getInputs() {
        apiRequests.getSensorAdd(CurrentUser.getSid(),
                CurrentUser.getControllerSnAdded());
    }

    /**
     * Opens the target only when camera permission is already granted; otherwise it remembers the
     * target and asks for permission.
     */
    public void launchActivity(Class<?> clss) {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            mClss = clss;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    ZXING_CAMERA_PERMISSION);
        } else {
            Intent intent = new Intent(this, clss);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case ZXING_CAMERA_PERMISSION:
                // The result arrays can be empty when the permission request is interrupted, so
                // the length is checked before index 0 is read.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (mClss != null) {
                        Intent intent = new Intent(this, mClss);
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(this, R.string.need_camera_access, Toast.LENGTH_SHORT).show();
                }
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
        Settings settings = new Settings(this);
        String login = settings.getLogin();
        // The demo check runs before dispatch, so no button does anything for the demo account.
        if (login.equals(getString(R.string.demo_email))) {
            Toast.makeText(this, getString(R.string.this_is_demo_text), Toast.LENGTH_SHORT).show();
        } else {
            switch (view.getId()) {
                case R.id.sendBtn:
                    dataToPost();
                    break;

                case R.id.codeReader:
                    launchActivity(BarCode.class);
                    break;

                case R.id.saveBtn:
                    // Clearing first drops any rows that were checked in an earlier save.
                    map.clear();
                    // Reads the static list on AddSensorAdapter rather than this activity's own
                    // arrayOfSensors field.
                    for (int i = 0; i < AddSensorAdapter.arrayOfSensors.size(); i++) {
                        if (AddSensorAdapter.arrayOfSensors.get(i).isChecked()) {
                            map.put((AddSensorAdapter.arrayOfSensors.get(i).getNameField()), (AddSensorAdapter.arrayOfSensors.get(i).getSensorName()));
                            map.put((AddSensorAdapter.arrayOfSensors.get(i).getSnField()), (AddSensorAdapter.arrayOfSensors.get(i).getSensorSerial()));
                            map.put((AddSensorAdapter.arrayOfSensors.get(i).getEircField()), (AddSensorAdapter.arrayOfSensors.get(i).getSensorEirc()));
                            // The same flag is written once per checked row; if no row is checked
                            // the map stays empty and is still posted.
                            map.put("add_lic", String.valueOf(isAdditionalChannel));
                        }
                    }
                    Log.d(TAG, "onClick: " + map);
                    postRequest();
                    break;
            }
        }
    }

    @Override
    public void sensorAddCallbackSuccess(Map<String, Integer> map) {
        // A successful lookup reveals the save button and the license row.
        saveBtn.setVisibility(View.VISIBLE);
        licenseChannelLl.setVisibility(View.VISIBLE);

        // Resetting keeps a repeated lookup from appending to the rows of the previous one.
        resetArrays();

        for (Map.Entry<String, Integer> entry : map.entrySet()) {

            String key = entry.getKey();
            Integer value = entry.getValue();
            arrayOfKeys.add(key);
            arrayOfValues.add(value);
        }

        // Rows follow the iteration order of the returned map.
        if (arrayOfKeys.size() == arrayOfValues.size()) {
            for (int i = 0; i < arrayOfValues.size(); i++) {
                arrayOfSensors.add(new SensorCreateArray(arrayOfKeys.get(i), arrayOfValues.get(i)));
            }
        }

        linearLayoutManager = new LinearLayoutManager(this);
        recyclerSensor.setLayoutManager(linearLayoutManager);
        addSensorAdapter = new AddSensorAdapter(this, arrayOfSensors);
        recyclerSensor.setAdapter(addSensorAdapter);
        // The view cache is sized to the row count so that off-screen rows keep their views
        // instead of being rebound.
        recyclerSensor.setItemViewCacheSize(arrayOfSensors.size());
    }

    private void dialog(String str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The message is parsed as HTML: the given text, a blank line, then the five instruction
        // strings.
        builder.setMessage(Html.fromHtml(str + "<br/><br/> " + getString(R.string.instruct_1) + getString(R.string.instruct_2) + getString(R.string.instruct_3) + getString(R.string.instruct_4) + getString(R.string.instruct_5)));
        builder.setCancelable(false);
        // The empty listener means the button only dismisses the dialog.
        builder.setPositiveButton(
                "Ок",
                (dialog, id) -> {
                });

        AlertDialog alert11 = builder.create();
        alert11.show();
        TextView msg = alert11.findViewById(android.R.id.message);
        // This runs after show() because the message view exists only once the dialog is shown; it
        // makes links in the text clickable.
        msg.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void successCreateInput(String str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.success)
                .setIcon(R.drawable.ic_success)
                .setMessage(str)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text,
                        (dialog, id) -> {
                            dialog.cancel();
                            // Confirming the success dialog closes this activity.
                            finish();
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void resetArrays() {
        arrayOfKeys.clear();
        arrayOfValues.clear();
        arrayOfSensors.clear();
    }


    @Override
    public void sensorAddCallbackError(String error) {
        // Server errors reuse the validation dialog, so they also show the instructions.
        dialog(error);
    }

    @Override
    public void sensorAddCallbackException(String exception) {
        Toast.makeText(this, exception, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void renewSid() {
        // After the session is renewed, the stored flag decides whether the input lookup or the
        // save post is repeated.
        if (CurrentUser.isIsThisGet()) {
            getInputs();
        } else {
            postRequest();
        }
    }

    @Override
    public void succesAttachInputs() {
        // Marks in CurrentUser that the balance needs updating before the success dialog is shown.
        CurrentUser.setNeedUpdateBalance(true);
        successCreateInput(getString(R.string.inputs_added));
    }

    @Override
    public void badAttachInputs() {
        Toast.makeText(this, R.string.error_try_later, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void exception(String exception) {

    }

    @Override
    public void renewSidException(String exception, String url) {

    }
}
