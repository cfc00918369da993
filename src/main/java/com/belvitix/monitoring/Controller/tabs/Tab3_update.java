/*
 * Lets the user schedule or cancel a firmware update for one controller. onCreateView reads the
 * controller's state from the hosting activity's intent extras, preselects the offered firmware in
 * a list and wires two buttons. Cancel sends an update request with an empty firmware. Begin first
 * checks how long ago the controller last connected and its battery level. Both requests go
 * through doUpdate, and the shared fields new_firmware and setUpdateCode decide what success()
 * stores in CurrentUser and which message it shows.
 */
package com.belvitix.monitoring.Controller.tabs;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.monitoring.Api.ApiRequests;
import com.belvitix.monitoring.Api.CallBacks.UpdateControllerCallback;
import com.belvitix.monitoring.Controller.Adapters.UpdateFirmwareAdapter;
import com.belvitix.monitoring.Controller.ReleaseNotes;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.UniqueSettings;
import com.belvitix.monitoring.Utils.Settings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public class Tab3_update extends Fragment implements UpdateFirmwareAdapter.SingleClickListener, View.OnClickListener, UpdateControllerCallback {
    public static final String TAG = "happy";
    private String firmware, new_firmware, serialNumber, last_connections, name, new_firmware_temp;
    private String hardware ="";
    private int check_hours;
    private float battery;
    private Button btnBeginUpdate, btnCancelUpdate;
    private ApiRequests apiRequests;
    private ArrayList<String> available_firmwares;
    private Toolbar toolbar;
    private Button btnUpdate, tvLinkToInstruct;
    private ArrayList<String> firmwareList ;
    private RecyclerView firmwaresRecycler;
    private UpdateFirmwareAdapter mAdapter;
    /**
     * Index of the firmware to preselect in the adapter. It stays 0 when the offered firmware is
     * not in the list, and cancel resets it to 0.
     */
    private int radioPosition;
    private LinearLayout newFirmwareLl;
    private TextView new_firmwareTv, noAvailaibleFirmwaresTv;
    private Settings settings;
    /**
     * 0 after cancel and 1 after begin. success() reads it to choose between the cancelled and the
     * scheduled message, so it must be set before doUpdate runs.
     */
    private int setUpdateCode;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab3_update, container, false);
        apiRequests = new ApiRequests();
        // Registering this fragment routes the result of doUpdateController to success() or
        // failure().
        apiRequests.registerUpdateControllerCallback(this);
        settings = new Settings(requireActivity());
        available_firmwares = new ArrayList<>();
        // For every app type other than UniqueSettings.TypeApp.BELVITIX, the instruction row is
        // hidden.
        if (UniqueSettings.type != UniqueSettings.TypeApp.BELVITIX)
            view.findViewById(R.id.instructLl).setVisibility(View.GONE);
        // If any read throws, the exception is only printed, and the fields after the failing read
        // keep their earlier values; for example, hardware stays an empty string.
        try {
            new_firmware = requireActivity().getIntent().getStringExtra("new_firmware");
            new_firmware_temp = new_firmware;
            serialNumber = requireActivity().getIntent().getStringExtra("sn");
            name = requireActivity().getIntent().getStringExtra("name");
            firmware = requireActivity().getIntent().getStringExtra("firmware");
            hardware = requireActivity().getIntent().getStringExtra("hardware");
            available_firmwares = requireActivity().getIntent().getStringArrayListExtra("available_firmwares");
            // Missing numeric extras default to 0, and a missing "bat" value of 0 counts as a low
            // battery in the begin checks.
            check_hours =  requireActivity().getIntent().getIntExtra("check_hours", 0);
            last_connections =  requireActivity().getIntent().getStringExtra("last_connections");
            battery = requireActivity().getIntent().getFloatExtra("bat", 0f);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The extra may be missing, so null is replaced with an empty list; later code calls
        // size() without checking.
        if (available_firmwares == null)
            available_firmwares = new ArrayList<>();

        firmwaresRecycler = view.findViewById(R.id.firmwaresRecycler);
        noAvailaibleFirmwaresTv = view.findViewById(R.id.noAvailaibleFirmwaresTv);
        newFirmwareLl = view.findViewById(R.id.newFirmwareLl);
        new_firmwareTv = view.findViewById(R.id.new_firmwareTv);


        // The loop keeps the last index whose entry equals new_firmware. With no match, or a null
        // new_firmware, radioPosition keeps its default 0. For example, the list [a, b, c] with
        // new_firmware b gives 1.
        if (available_firmwares.size() != 0 && new_firmware != null || !Objects.equals(new_firmware, "")) {
            for (int i=0; i < available_firmwares.size(); i++) {
                if (available_firmwares.get(i).equals(new_firmware)) {
                    radioPosition = i;
                }
            }
        }

        btnCancelUpdate = view.findViewById(R.id.btnCancelUpdate);
        // Cancelling sends the same request as begin but with an empty firmware, and no connection
        // or battery check is made. success() then stores that empty value in CurrentUser, and
        // setUpdate hides the pending row.
        btnCancelUpdate.setOnClickListener(view1 -> {
            setUpdateCode = 0;
            new_firmware = "";
            radioPosition = 0;
            CurrentUser.setSnControllerUpdate(serialNumber);
            doUpdate();
        });

        btnBeginUpdate = view.findViewById(R.id.btnBeginUpdate);
        btnBeginUpdate.setOnClickListener(view12 -> {

            // When nothing was picked, the first entry is sent. This matches radioPosition's
            // default of 0 when the offered firmware was not found.
            if (available_firmwares.size() != 0) {

                if (new_firmware == null || new_firmware.equals("")) {
                    new_firmware = available_firmwares.get(0);
                    new_firmware_temp = available_firmwares.get(0);
                }
            }
            // Set before any request is sent, so a later success() reports a scheduled update.
            setUpdateCode = 1;
            // In demo mode no request is sent, and only the forbidden dialog appears.
            if (!settings.isDemo()) {
                if (available_firmwares != null) {

                    // 2592000000 ms is 30 days; halving it gives 1296000000 ms, which is 15 days.
                    long howManyDays15 = (long) 2592000000L / 2;
                    long howManyDays30 = (long) 2592000000L / 2;
                    long now = 0;
                    long last_connections_time = 0;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // Strict parsing rejects out-of-range fields, such as a month of 13, instead
                    // of rolling them over, and sends them to the ParseException branch.
                    sdf.setLenient(false);
                    Date data = new Date();
                    // Any T separator is turned into a space so that an ISO-style timestamp
                    // matches the pattern above.
                    String last_connections_str = last_connections.replace("T"," ");
                    try {
                        Date date31 = sdf.parse(last_connections_str);
                        now = data.getTime();
                        last_connections_time = date31.getTime();
                    } catch (ParseException e) {
                        Log.d(TAG, "onCreateViewExeption: ");
                        e.printStackTrace();
                    }
                    long delta = now - last_connections_time;

                    // Branches are tried in order. With 20 days (1728000000 ms) since the last
                    // connection and battery 25, the combined message shows. With 3 days and
                    // battery 25, the second one shows. With 20 days and battery 80, the third one
                    // shows. With 3 days and battery 80, no branch matches and the request is
                    // sent.
                    if (delta > howManyDays15 && battery < 30)
                        dialog(getString(R.string.update_imposible_15_30));
                    else if (delta < howManyDays30 && battery < 30)
                        dialog(getString(R.string.update_imposible_30));
                    else if (delta > howManyDays15 && battery > 30)
                        dialog(getString(R.string.update_imposible_15));
                    else
                        doUpdate();
                }
            } else {
                dialogDemo(getString(R.string.this_is_demo_text));
            }

        });

        // With no firmware to offer, the begin button is hidden, so begin cannot be tapped in that
        // state.
        if (available_firmwares.size() == 0) {
            noAvailaibleFirmwaresTv.setText(getText(R.string.not_available_versions_to_update));
            btnBeginUpdate.setVisibility(View.GONE);
        } else {
            noAvailaibleFirmwaresTv.setText(getText(R.string.available_versions_to_update));
            btnBeginUpdate.setVisibility(View.VISIBLE);
        }

        tvLinkToInstruct = view.findViewById(R.id.tvLinkToInstruct);
        tvLinkToInstruct.setOnClickListener(this);

        btnUpdate = view.findViewById(R.id.btnUpdate);
        btnUpdate.setOnClickListener(this);

        // radioPosition gives the adapter its initial selection. Item clicks come back through
        // onItemClickListener because this fragment is set as the listener.
        mAdapter = new UpdateFirmwareAdapter (getActivity(), available_firmwares, radioPosition);

        firmwaresRecycler.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(this);

        Log.d(TAG, "onCreateView: new_firmware " + new_firmware);
        // Shows the firmware already pending for the controller, as read from the intent, before
        // the user changes anything.
        setUpdate();

        return view;
    }

    /**
     * Sends the current serial number, new_firmware and session id. The outcome comes back through
     * success() or failure().
     */
    private void doUpdate() {
        apiRequests.doUpdateController(serialNumber,new_firmware, CurrentUser.getSid());
    }

    /**
     * The dialog is not cancelable, so the only way out is OK, which finishes the hosting
     * activity.
     */
    private void messageOk(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.success)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text,
                        (dialog, id) -> requireActivity().finish());
        android.app.AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Used both for the pre-update warnings and for server errors. OK only closes the dialog, so
     * the user stays on this tab.
     */
    private void dialog(String error) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.attention)
                .setMessage(error)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text, (dialog, id) -> dialog.cancel());
        android.app.AlertDialog alert11 = builder.create();
        alert11.show();
    }
    private void dialogDemo(String error) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.forbidden)
                .setMessage(error)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text, (dialog, id) -> dialog.cancel());
        android.app.AlertDialog alert11 = builder.create();
        alert11.show();
    }


    /**
     * Both firmware fields take the clicked entry, so the next begin tap sends it instead of the
     * default first entry.
     */
    @Override
    public void onItemClickListener(int itemPosition, View v) {
        mAdapter.selectedItem();
        new_firmware = available_firmwares.get(itemPosition);
        new_firmware_temp = available_firmwares.get(itemPosition);
    }


    /**
     * btnUpdate opens ReleaseNotes with the current firmware and hardware under the extras fw and
     * hw. The instruction link opens an article in a browser through ACTION_VIEW.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnUpdate) {
            Intent intent = new Intent(getActivity(), ReleaseNotes.class);
            intent.putExtra("fw", firmware);
            intent.putExtra("hw", hardware);
            startActivity(intent);
        } else if (id == R.id.tvLinkToInstruct) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.meters.example/kb/article-2476/")));
        }
    }

    /**
     * A null or empty new_firmware hides the pending-firmware row. Any other value is written to
     * new_firmwareTv, and the row is shown.
     */
    private void setUpdate() {
        if (new_firmware == null || new_firmware.equals("")) {
            Log.d(TAG, "setUpdate new_firmware: 1 " + new_firmware);
            newFirmwareLl.setVisibility(View.GONE);
        } else {
            Log.d(TAG, "setUpdate new_firmware: 2 " + new_firmware);
            new_firmwareTv.setText(new_firmware);
            newFirmwareLl.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Runs after a successful cancel or schedule. new_firmware is empty after cancel and holds the
     * chosen version after begin. That value and the serial number are stored in CurrentUser
     * before the row is refreshed.
     */
    @Override
    public void success() {
        CurrentUser.setNeedUpdateBalance(true);
        new_firmwareTv.setText(new_firmware);
        CurrentUser.setNewFirmwareControllerUpdate(new_firmware);
        CurrentUser.setSnControllerUpdate(serialNumber);
        setUpdate();
        messageOk(setUpdateCode == 0 ? "Запланированное обновление отменено" : "Обновление запланировано");
    }

    /**
     * The server message is shown as it is in the attention dialog.
     */
    @Override
    public void failure(@NonNull String message) {
        dialog(message);
    }

    @Override
    public void badSid() {

    }
}
