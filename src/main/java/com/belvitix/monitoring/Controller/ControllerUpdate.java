/*
 * Lets the user pick a firmware version for one controller and ask the server to install it, or
 * cancel a pending install. All controller data arrives as intent extras in initUI: serial, name,
 * current fw/hw, available versions, last connection time and battery. initUI also builds the
 * version list and the buttons. Requests go through ApiRequests, which reports back through the
 * UpdateControllerCallback and RenewSidCallback methods of this activity. Cancel and success store
 * the version and serial in CurrentUser, and setUpdate reads them to decide whether the
 * pending-firmware block is shown.
 */
package com.belvitix.monitoring.Controller;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.monitoring.Api.ApiRequests;
import com.belvitix.monitoring.Api.CallBacks.RenewSidCallback;
import com.belvitix.monitoring.Api.CallBacks.UpdateControllerCallback;
import com.belvitix.monitoring.Controller.Adapters.UpdateFirmwareAdapter;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.UniqueSettings;
import com.belvitix.monitoring.Utils.Settings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public class ControllerUpdate extends AppCompatActivity
        implements UpdateFirmwareAdapter.SingleClickListener,
        View.OnClickListener,
        UpdateControllerCallback, RenewSidCallback {

    public static final String TAG = "happy";

    private Settings settings;

    private Toolbar toolbar;

    private TextView new_firmwareTv;
    private RecyclerView firmwaresRecycler;
    private TextView noAvailaibleFirmwaresTv;
    private LinearLayout newFirmwareLl;
    private Button tvLinkToInstruct;
    private Button btnUpdate;

    private Button btnCancelUpdate;
    private Button btnBeginUpdate;

    private String firmware;
    private String hardware = "";
    private String serialNumber;
    private String name;
    private ArrayList<String> available_firmwares;
    private ArrayList<String> firmwareList;
    private UpdateFirmwareAdapter mAdapter;
    private int radioPosition;

    private String last_connections;
    private float battery;
    private int check_hours;
    private String new_firmware;

    private ApiRequests apiRequests;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_controller_update);

        setToolbar();
        initUI();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void initUI(){
        apiRequests = new ApiRequests();
        // This activity must be registered for both callback kinds before any doUpdate, because
        // success, failure and renewSid are delivered here.
        apiRequests.registerUpdateControllerCallback(this);
        apiRequests.registerRenewSidCallback(this);

        settings = new Settings(this);
        available_firmwares = new ArrayList<>();

        // The instruction block is shown only for the BELVITIX app type.
        if(UniqueSettings.type != UniqueSettings.TypeApp.BELVITIX){
            findViewById(R.id.instructLl).setVisibility(View.GONE);
        }

        try{
            new_firmware = getIntent().getStringExtra("new_firmware");
            serialNumber = getIntent().getStringExtra("sn");
            name = getIntent().getStringExtra("name");
            firmware = getIntent().getStringExtra("fw");
            hardware = getIntent().getStringExtra("hw");
            available_firmwares = getIntent().getStringArrayListExtra("available_firmwares");
            check_hours = getIntent().getIntExtra("check_hours", 0);
            last_connections = getIntent().getStringExtra("last_connections");
            battery = getIntent().getFloatExtra("battery", 0);
        }catch (Exception e){
            e.printStackTrace();
        }

        // getStringArrayListExtra returns null when the extra is absent, so the list is reset to
        // empty; the size checks below rely on it being non-null.
        if(available_firmwares == null){
            available_firmwares = new ArrayList<>();
        }


        firmwaresRecycler = findViewById(R.id.firmwaresRecycler);
        noAvailaibleFirmwaresTv = findViewById(R.id.noAvailaibleFirmwaresTv);

        newFirmwareLl = findViewById(R.id.newFirmwareLl);
        new_firmwareTv = findViewById(R.id.new_firmwareTv);


        // When versions exist and nothing is pending, the first entry becomes the target but the
        // text view stays empty, so setUpdate hides the pending block. For example, list [A, B]
        // with "" gives new_firmware A. Otherwise the pending version is shown.
        if(!(available_firmwares.size()==0) && new_firmware.equals("")){
            new_firmware = available_firmwares.get(0);
        }
        else {new_firmwareTv.setText(new_firmware);};

        // Preselects the radio button of the pending version: pending B in [A, B] gives
        // radioPosition 1. If no entry matches, radioPosition keeps its default of 0.
        if(!(available_firmwares.size() == 0) && !new_firmware.equals("")){
            for (int i = 0; i < available_firmwares.size(); i++) {
                if(available_firmwares.get(i).equals(new_firmware)) {
                    radioPosition = i;
                }
            }

        }

        btnCancelUpdate = findViewById(R.id.btnCancelUpdate);
        // Cancel first records in CurrentUser that this serial has nothing pending, then sends an
        // update request with an empty version. setUpdate therefore hides the block next time,
        // even if the extras still carry a version.
        btnCancelUpdate.setOnClickListener(view -> {
            new_firmware="";
            radioPosition = 0;
            CurrentUser.setNewFirmwareControllerUpdate("");
            CurrentUser.setSnControllerUpdate(serialNumber);
            doUpdate();
        });

        btnBeginUpdate = findViewById(R.id.btnBeginUpdate);
        btnBeginUpdate.setOnClickListener(view -> {
            // Demo accounts only see the forbidden notice, and no request is made.
            if(!settings.isDemo()) {
                if (available_firmwares != null) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    format.setLenient(false);
                    Date currDate = new Date();
                    String s = last_connections;
                    Date last_connect = null;
                    // Проверяем время последней активности и заряд батареи. Если контроллер не выходил
                    // на связь в последние 15 суток или заряд ниже 30%, то запрещаем обновление
                    try {
                        if (s != null) {
                            last_connect = format.parse(s);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // An unknown last connection counts as a gap longer than 15 days.
                    long duration = last_connect == null
                            ? Long.MAX_VALUE
                            : currDate.getTime() - last_connect.getTime();
                    // Fifteen days in milliseconds: 24 × 60 × 60 × 1000 × 15 = 1,296,000,000.
                    long h_15 = 24L * 60 * 60 * 1000 * 15; //15 суток
                    // Each failing combination shows its own message and stops here. Last seen 20
                    // days ago with 25% battery gets the combined message, 3 days ago with 25% the
                    // battery-only one, and 20 days ago with 80% the connection-only one.
                    if (duration > h_15 && battery < 30.0f) {
                        dialog(getString(R.string.update_imposible_15_30));
                        return;
                    }
                    if (duration < h_15 && battery < 30.0f) {
                        dialog(getString(R.string.update_imposible_30));
                        return;
                    }
                    if (duration > h_15 && battery > 30.0f) {
                        dialog(getString(R.string.update_imposible_15));
                        return;
                    }
                    // Sends whatever new_firmware holds, either the preselected version or the
                    // last tapped list item.
                    doUpdate();
                }
            }else{
                dialogDemo(getString(R.string.this_is_demo_text));
            }
        });




        // With no versions there is nothing to choose, so the start button is hidden.
        if(available_firmwares.size() == 0){
            noAvailaibleFirmwaresTv.setText(R.string.not_available_versions_to_update);
            btnBeginUpdate.setVisibility(View.GONE);
        }else{
            noAvailaibleFirmwaresTv.setText(R.string.available_versions_to_update);
            btnBeginUpdate.setVisibility(View.VISIBLE);
        }

        tvLinkToInstruct = findViewById(R.id.tvLinkToInstruct);
        tvLinkToInstruct.setOnClickListener(this);

        btnUpdate = findViewById(R.id.btnUpdate);
        btnUpdate.setOnClickListener(this);

        // The adapter gets the same list and the preselected radioPosition, and item taps come
        // back through onItemClickListener.
        mAdapter = new UpdateFirmwareAdapter(this, available_firmwares, radioPosition);
        firmwaresRecycler.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(this);
        setUpdate();
    }

    private void setToolbar(){
        toolbar =  findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.controller_firmware);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void doUpdate(){
        // Reads the session id from CurrentUser at call time; renewSid calls this again, so getSid
        // is read anew.
        apiRequests.doUpdateController(serialNumber, new_firmware, CurrentUser.getSid());
    }

    /**
     * Shows an attention dialog that cannot be cancelled, with one OK button that only dismisses
     * it. The pre-check refusals and server errors use it.
     */
    private void dialog(String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(R.string.attention)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text,
                        (DialogInterface dialog, int id) -> {
                            dialog.cancel();
                        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void dialogDemo(String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(R.string.forbidden)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text,
                        (DialogInterface dialog, int id) -> {
                            dialog.cancel();
                        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onItemClickListener(int position, View v) {
        // Tells the adapter to update its selection, then stores the tapped version as the one
        // doUpdate will send. position indexes available_firmwares, the list the adapter was built
        // with.
        mAdapter.selectedItem();
        String new_firmware = available_firmwares.get(position);
        this.new_firmware = new_firmware;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnUpdate:
                // Release notes open for the controller's current firmware and hardware, not for
                // the selected version.
                Intent intent1 = new Intent(this, ReleaseNotes.class);
                intent1.putExtra("fw", firmware);
                intent1.putExtra("hw", hardware);
                startActivity(intent1);
                break;
            case R.id.tvLinkToInstruct:
                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                intent2.setData(Uri.parse("https://www.vendor.example/kb/article-2476/"));
                startActivity(intent2);
        }
    }

    private void setUpdate(){
        // The block is first shown only when a pending version is displayed. CurrentUser then
        // overrides that for this serial: an empty stored version hides it and a non-empty one
        // shows it. Data stored for another serial changes nothing.
        if(new_firmwareTv.getText().toString().equals("")){
            newFirmwareLl.setVisibility(View.GONE);
        }
        else {
            newFirmwareLl.setVisibility(View.VISIBLE);
        }

        if(CurrentUser.getNewFirmwareControllerUpdate() != null
                && CurrentUser.getSnControllerUpdate() != null){
            if(CurrentUser.getNewFirmwareControllerUpdate().equals("")
                    && CurrentUser.getSnControllerUpdate().equals(serialNumber)){
                newFirmwareLl.setVisibility(View.GONE);
            }else if(!CurrentUser.getNewFirmwareControllerUpdate().equals("")
                    && CurrentUser.getSnControllerUpdate().equals(serialNumber)){
                newFirmwareLl.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void success() {
        // On success the balance is flagged for refresh, and the requested version and serial go
        // into CurrentUser. The activity then closes, so those stored values matter when the
        // screen is opened again.
        CurrentUser.setNeedUpdateBalance(true);
        this.new_firmwareTv.setText(new_firmware);
        CurrentUser.setNewFirmwareControllerUpdate(new_firmware);
        CurrentUser.setSnControllerUpdate(serialNumber);
        setUpdate();
        finish();
    }

    @Override
    public void failure(String error) {
        // The server's error text is shown unchanged in the attention dialog.
        dialog(error);
    }

    @Override
    public void renewSid() {
        doUpdate();
    }

    @Override
    public void badSid() {

    }

    @Override
    public void renewSidException(String error, String where) {

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
