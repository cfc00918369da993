/*
 * Completes object creation: it reads the address, type and UTC values from CreateObject's
 * fieldsMap, asks for four INN and account values, and sends everything through
 * ApiRequests.createObject. ApiRequests answers through the callbacks this activity registers:
 * renewSid re-sends the same values with the current sid, success stores the new object id and
 * sets the CurrentUser flags, and failure or exception show an error dialog. The last click's
 * values are kept in fields so the resend after renewSid repeats that request.
 */
package com.belvitix.monitoring.Objects;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belvitix.monitoring.Api.ApiRequests;
import com.belvitix.monitoring.Api.CallBacks.CreateObjectCallback;
import com.belvitix.monitoring.Api.CallBacks.RenewSidCallback;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Constants;
import com.belvitix.monitoring.Utils.Settings;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class InputINN extends AppCompatActivity implements View.OnClickListener, RenewSidCallback, CreateObjectCallback {
    private HashMap<String, String> fieldsMap;
    public static final String TAG = "happy";

    private ApiRequests apiRequests;
    private Toolbar toolbar;
    private String cityStr, streetStr, numberStr, errorText, buildingStr;
    private Button createBtn;

    private EditText management_inn_manage_company, personal_account_manage_company;
    private EditText management_inn, personal_account;
    private SharedPreferences sPrefs;
    /**
     * Editor kept open from initUI so succesCreateObject can store the new object id.
     */
    private SharedPreferences.Editor ed;
    private String management_innStr, personal_accountStr, install_innStr, account_idStr;
    private int typeStr, utcStr;
    private Settings settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
    }

    private void initUI() {
        {
            setContentView(R.layout.activity_input_inn2);
            toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle(R.string.create_object);

            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }
        // Uses the "AppPrefs" file, where the saved building company INN and the object id are
        // read and written.
        sPrefs = getSharedPreferences("AppPrefs",
                MODE_PRIVATE);
        ed = sPrefs.edit();


        settings = new Settings(this);

        apiRequests = new ApiRequests();
        // Both callbacks are registered before any request can be sent from onClick.
        apiRequests.registerRenewSidCallback(this);
        apiRequests.registerCreateObjectCallbacks(this);

        // Unchecked cast of the map CreateObject put under "fieldsMap"; if the extra is missing,
        // the following get calls throw.
        fieldsMap = (HashMap<String, String>) getIntent().getSerializableExtra("fieldsMap");

        cityStr = fieldsMap.get("city");
        streetStr = fieldsMap.get("street");
        // CreateObject does not put a "building" key, so buildingStr is null when the map comes
        // from there.
        buildingStr = fieldsMap.get("building");
        // requireNonNull throws if "type" is absent, and parseInt throws if it is not an integer
        // string.
        typeStr = Integer.parseInt(Objects.requireNonNull(fieldsMap.get("type")));
        numberStr = fieldsMap.get("number");
        utcStr = Integer.parseInt(Objects.requireNonNull(fieldsMap.get("utc")));

        management_inn_manage_company = findViewById(R.id.management_inn_manage_company);
        personal_account_manage_company = findViewById(R.id.personal_account_manage_company);
        management_inn = findViewById(R.id.management_inn);
        personal_account = findViewById(R.id.personal_account);

        createBtn = findViewById(R.id.createBtn);
        createBtn.setOnClickListener(this);

        // a fixed building company INN locks the field, otherwise the last saved one is offered
        if (!Settings.innBuildingCompany().equals("")) {
            management_inn.setText(Settings.innBuildingCompany());
            management_inn.setEnabled(false);
        } else {
            // With no fixed INN, the field stays editable and shows the stored value, or an empty
            // string if none was saved.
            management_inn.setText(sPrefs.getString(Constants.INN_BUILD_COMPANY, ""));
        }
    }

    private void sendToApi(String sid, String cityStr, String streetStr, String buildingStr, int typeStr, String numberStr, int utcStr,
                           String management_innStr, String personal_accountStr, String install_innStr, String account_idStr) {
        // Parameters pass through in the same order createObject declares them, so swapping two
        // strings here would send them under the wrong names.
        apiRequests.createObject(sid, cityStr, streetStr, buildingStr, typeStr, numberStr, utcStr, management_innStr,
                personal_accountStr, install_innStr, account_idStr);
    }

    private void dialog(String message, boolean isOnlyPositive, boolean isSuccess) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(isSuccess ? getString(R.string.success) : getString(R.string.text_alert_error))
                .setIcon(isSuccess ? R.drawable.ic_success : R.drawable.ic_fail)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text,
                        (dialog, id) -> {
                            // isOnlyPositive is true only after a successful create; finishing
                            // here returns to CreateObject, whose onRestart then closes it because
                            // the balance flag is set.
                            if (isOnlyPositive) finish();
                            dialog.cancel();
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void getTexts() {
        // The fields map crosswise: the two "_manage_company" fields feed management_inn and
        // personal_account, while management_inn feeds install_inn and personal_account feeds
        // account_id.
        management_innStr = management_inn_manage_company.getText().toString();
        personal_accountStr = personal_account_manage_company.getText().toString();
        install_innStr = management_inn.getText().toString();
        account_idStr = personal_account.getText().toString();
    }

    @Override
    public void onClick(View v) {
        // This local Settings hides the field of the same name.
        Settings settings = new Settings(this);
        // the demo account is not allowed to create objects
        if (settings.isDemo()) {
            dialog(getString(R.string.this_is_demo_text), false, false);
            return;
        }
        if (v.getId() == R.id.createBtn) {
            // Values are read at click time and kept in fields, so a later renewSid resend uses
            // what was typed at that click.
            getTexts();

            sendToApi(CurrentUser.getSid(), cityStr, streetStr, buildingStr,
                    typeStr, numberStr, utcStr, management_innStr,
                    personal_accountStr, install_innStr, account_idStr);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Goes back to CreateObject, which is still on the back stack.
        onBackPressed();
        return true;
    }

    @Override
    public void renewSid() {
        // Called through RenewSidCallback; it reads CurrentUser.getSid() again, so the resent
        // request carries the sid current at that moment with the last clicked values.
        sendToApi(CurrentUser.getSid(), cityStr, streetStr, buildingStr,
                typeStr, numberStr, utcStr, management_innStr,
                personal_accountStr, install_innStr, account_idStr);
    }

    @Override
    public void renewSidException(String error, String description) {

    }

    @Override
    public void succesCreateObject(int object_id) {
        // The new object id is stored both in preferences and in CurrentUser. The flags make
        // CreateObject finish in onRestart and make balance and meters reload.
        ed.putInt(Constants.USER_OBJECT_ID, object_id);
        ed.apply();
        CurrentUser.setObject_id(object_id);
        CurrentUser.setNeedUpdateBalance(true);
        CurrentUser.setNeedReloadMeters(true);
        dialog(getString(R.string.object_created), true, true);
    }

    @Override
    public void failureCreateObject(Map<String, String> statusDescription) {
        // Reset so that text from an earlier failure does not pile up.
        errorText = "";

        for (Map.Entry entry : statusDescription.entrySet()) {
            // Each message is put on its own line, e.g. values "Bad INN" and "Bad account" give
            // "\nBad INN\nBad account", in the map's iteration order.
            errorText += "\n" + entry.getValue();
        }
        dialog(errorText, false, false);
    }

    @Override
    public void exceptionCreateObject(String strEx) {
        // The exception text is shown as is, and the screen stays open so the user can retry.
        dialog(strEx, false, false);
    }
}
