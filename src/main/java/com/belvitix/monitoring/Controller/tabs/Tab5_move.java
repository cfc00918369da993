/*
 * Moves one controller, given by the "sn" intent extra, from the object CurrentUser currently
 * points at to another object picked from a list. The list is MainMeterActivity's spinnerModels,
 * and the entry whose id matches the source object sets the adapter's initial position. Tapping an
 * item sets the target id. Save posts the move when online, and renewSid retries it after the
 * session is renewed. A successful move shows an alert whose OK finishes the hosting activity.
 */
package com.belvitix.monitoring.Controller.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.monitoring.Api.ApiRequests;
import com.belvitix.monitoring.Api.CallBacks.MoveControllerCallback;
import com.belvitix.monitoring.Api.CallBacks.RenewSidCallback;
import com.belvitix.monitoring.Controller.Adapters.ObjectsTabAdapter;
import com.belvitix.monitoring.MainMeters.MainMeterActivity;
import com.belvitix.monitoring.Models.SpinnerModel.SpinnerModel;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Settings;

import java.util.ArrayList;

public class Tab5_move extends Fragment implements ObjectsTabAdapter.ObjectClickListener, RenewSidCallback, MoveControllerCallback, View.OnClickListener {

    /**
     * This static field is assigned MainMeterActivity.spinnerModels in onCreateView, so it refers
     * to that same list object.
     */
    public static ArrayList<SpinnerModel> spinnerModels = new ArrayList<>();
    private ApiRequests apiRequests;
    /**
     * toId starts equal to fromId, so saving without tapping an item sends the same object as both
     * source and target.
     */
    private int fromId, toId, radioPosition = 0;
    private ObjectsTabAdapter objectsAdapter;
    public static final String TAG = "happy";
    private RecyclerView recycler;
    private Button saveBtn;
    private String sn;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab5_move, container, false);
        apiRequests = new ApiRequests();
        apiRequests.registerMoveControllerCallback(this);
        apiRequests.registerRenewSidCallback(this);
        saveBtn = view.findViewById(R.id.saveBtn);
        saveBtn.setOnClickListener(this);

        // If reading fails, the exception is only printed, and whatever was not yet read keeps its
        // default of null or 0.
        try {
            sn = requireActivity().getIntent().getStringExtra("sn");
            fromId = CurrentUser.getObject_id();
            toId = fromId;
        } catch (Exception e) {
            e.printStackTrace();
        }

        spinnerModels = MainMeterActivity.spinnerModels;
        // Picks the last index whose id equals fromId. With no match, radioPosition stays 0 when
        // passed to the adapter.
        for (int i=0; i< spinnerModels.size(); i++) {
            if (fromId == spinnerModels.get(i).getId()) {
                radioPosition = i;
            }
        }

        recycler = view.findViewById(R.id.recycler);
        objectsAdapter = new ObjectsTabAdapter(getActivity(), spinnerModels, radioPosition);

        recycler.setAdapter(objectsAdapter);
        objectsAdapter.setOnItemClickListener(this);

        return view;
    }


    @Override
    public void onItemClickListener(int itemPosition, View v) {
        // Only the target id changes; fromId stays the object this screen was opened for.
        toId = spinnerModels.get(itemPosition).getId();
        objectsAdapter.selectedItem();
    }

    /**
     * Offline, nothing is sent and the alert leaves the screen open.
     */
    private void postMove() {
        if (Settings.isOnline(requireActivity())) {
            // Sends the sid current at call time; the outcome arrives through successMove or
            // errorMove.
            apiRequests.postMoveController(CurrentUser.getSid(), fromId, toId, sn);
        } else {
            errorAlert(getString(R.string.no_internet_connection));
        }
    }

    /**
     * OK sets CurrentUser's need-update-balance flag and finishes the hosting activity.
     */
    private void textAlert(String message) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setMessage(message)
                .setCancelable(false)
                .setNegativeButton(getString(R.string.OK_button_text),
                        (dialog, id) -> {
                            CurrentUser.setNeedUpdateBalance(true);
                            requireActivity().finish();
                        });
        android.app.AlertDialog alert11 = builder.create();
        alert11.show();
    }

    private void errorAlert(String message) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setMessage(message)
                .setCancelable(false)
                .setNegativeButton(getString(R.string.OK_button_text),
                        (dialog, id) -> dialog.cancel());
        android.app.AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Retries through postMove, so the connectivity check runs again and the renewed sid is read.
     */
    @Override
    public void renewSid() {
        postMove();
    }

    @Override
    public void successMove() {
        textAlert(getString(R.string.success));

    }

    @Override
    public void errorMove(@NonNull String message) {
        errorAlert(message);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.saveBtn) {
            postMove();
        }
    }

    @Override
    public void renewSidException(@NonNull String message, @NonNull String log_error_message) {

    }
}
