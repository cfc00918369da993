/*
 * Collects the first part of a new object: city, street, house number, object type and UTC offset,
 * then hands them to InputINN. The two spinners write their choices into objectType and utc
 * through a shared listener, and the button copies all values, checks that city and street are
 * non-empty, and packs them with the session sid into fieldsMap, which travels as an Intent extra.
 * When InputINN later reports success through the CurrentUser balance flag, onRestart closes this
 * screen.
 */
package com.belvitix.monitoring.Objects;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Constants;
import com.belvitix.monitoring.Utils.Settings;

import java.util.HashMap;
import java.util.Objects;

public class CreateObject extends AppCompatActivity implements View.OnClickListener {
    /**
     * Reused across clicks; every key is overwritten on each valid click, and being a HashMap it
     * can be passed as a Serializable extra.
     */
    private HashMap<String, String> fieldsMap = new HashMap<>();
    public static final String TAG = "happy";
    private Toolbar toolbar;
    private EditText city, adress;
    private Spinner object, timeZone;
    private String cityStr, streetStr, numberStr;
    private Button createBtn;
    private ArrayAdapter arrayAdapter;
    /**
     * Only emptyNumber has an explicit initializer; emptyCity and emptyStreet start false by
     * default and are recomputed on every click.
     */
    private boolean emptyCity, emptyStreet, emptyNumber = false;
    private Settings settings;
    /**
     * Snapshot of objectType and utc taken when the button is pressed.
     */
    private int typeStr, utcStr;
    private int objectType, utc;
    private EditText number;

    @Override
    protected void onRestart() {
        super.onRestart();
        // InputINN sets this flag after a successful create, so coming back to this stopped screen
        // closes it instead of showing stale input.
        if (CurrentUser.isNeedUpdateBalance()) finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
    }

    private void initUI() {
        {
            setContentView(R.layout.activity_create_object2);
            toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle(R.string.create_object);

            setSupportActionBar(toolbar);
            // requireNonNull throws if no action bar exists; the previous call has just installed
            // the toolbar as one, so the second getSupportActionBar call relies on the same bar.
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        {
            // Must be created before the spinners are set up, because the time zone listener calls
            // settings.utc.
            settings = new Settings(this);
        }

        object = findViewById(R.id.object);
        timeZone = findViewById(R.id.timeZone);
        number = findViewById(R.id.number);
        city = findViewById(R.id.city);
        adress = findViewById(R.id.adress);
        rootLl = findViewById(R.id.rootLl);

        createBtn = findViewById(R.id.createBtn);
        createBtn.setOnClickListener(this);

        // Starts on the first object type, which the listener turns into objectType 1 once the
        // spinner reports that selection.
        setSpinner(R.array.createObject, object, 0);
        // Starts the time zone list at position 15; the listener converts that position through
        // settings.utc rather than storing the index.
        setSpinner(R.array.timeZone, timeZone, 15);

    }

    private void setSpinner(int array, Spinner spinner, int time) {
        {
            // The arrayAdapter field is overwritten by each call, so after initUI it points at the
            // time zone adapter; each spinner still keeps the adapter it was given.
            arrayAdapter = ArrayAdapter.createFromResource(this, array, R.layout.create_object_adapter);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(arrayAdapter);
            spinner.setSelection(time);

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // object types are numbered from 1
                    if (spinner == object) objectType = i + 1;
                    else if (spinner == timeZone) {
                        // utc holds the value settings.utc returns for position i, not the
                        // position itself.
                        utc = settings.utc(i);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        }
    }

    private void getTextsFromFields() {
        cityStr = city.getText().toString();
        streetStr = adress.getText().toString();
        // If a spinner listener has not fired yet, objectType and utc are still 0 and that 0 is
        // what gets sent.
        typeStr = objectType;
        numberStr = number.getText().toString();
        utcStr = utc;
    }

    private void stringToMap(String sid, String cityStr, String streetStr, int typeStr, String numberStr, int utcStr) {
        fieldsMap.put("sid", sid);
        fieldsMap.put("city", cityStr);
        fieldsMap.put("street", streetStr);
        fieldsMap.put("number", numberStr);
        // Numbers are stored as text, e.g. type 3 becomes "3"; InputINN parses "type" and "utc"
        // back with Integer.parseInt.
        fieldsMap.put("utc", String.valueOf(utcStr));
        fieldsMap.put("type", String.valueOf(typeStr));
    }

    private ConstraintLayout rootLl;

    private void emptyFieldError(EditText editText) {
        // Only the hint color changes, which is visible exactly when the field is empty.
        editText.setHintTextColor(Constants.registerErrorField());
    }

    @Override
    public void onClick(View v) {
        // This local Settings hides the field of the same name for the rest of the method.
        Settings settings = new Settings(this);
        // the demo account is not allowed to create objects
        if (settings.isDemo()) {
            Toast.makeText(this, R.string.this_is_demo_text, Toast.LENGTH_SHORT).show();
            return;
        }
        if (v.getId() == R.id.createBtn) {
            getTextsFromFields();
            // Only a truly empty string counts as missing; a field holding spaces passes the
            // check.
            if (cityStr.equals("")) {
                emptyFieldError(city);
                emptyCity = true;
            } else emptyCity = false;

            if (streetStr.equals("")) {
                emptyFieldError(adress);
                emptyStreet = true;
            } else emptyStreet = false;

            // The map is sent only when both city and street are filled; the house number may be
            // empty.
            if (!emptyStreet && !emptyCity) {
                stringToMap(CurrentUser.getSid(), cityStr, streetStr, typeStr, numberStr, utcStr);
                // The extra key "fieldsMap" must match the key InputINN reads with
                // getSerializableExtra.
                Intent intent = new Intent(CreateObject.this, InputINN.class).putExtra("fieldsMap", fieldsMap);
                startActivity(intent);
            }


        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Opens ObjectsList explicitly and finishes this screen instead of just popping the back
        // stack.
        Intent intent = new Intent(this, ObjectsList.class);
        startActivity(intent);
        finish();
        return true;
    }


}
