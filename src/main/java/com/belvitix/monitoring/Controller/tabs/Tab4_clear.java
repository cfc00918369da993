/*
 * Offers two actions on one controller, identified by the "sn" intent extra: clearing its data and
 * deleting it. Each button first asks for confirmation and records its choice in position. The
 * dialog's Yes sends the matching ApiRequests call with the current session id. Results come back
 * through ClearControllerCallback, which shows either a finishing alert or an error.
 * RenewSidCallback's renewSid repeats the recorded action after the session is renewed.
 */
package com.belvitix.monitoring.Controller.tabs;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belvitix.monitoring.Api.ApiRequests;
import com.belvitix.monitoring.Api.CallBacks.ClearControllerCallback;
import com.belvitix.monitoring.Api.CallBacks.RenewSidCallback;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;

public class Tab4_clear extends Fragment implements ClearControllerCallback, RenewSidCallback {
    private Button clearBtn, deleteBtn;
    private ApiRequests apiRequests;
    private String sn;
    /**
     * 0 for clear and 1 for delete; renewSid reads it to know which request to repeat.
     */
    private int position;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab4_clear, container, false);
        apiRequests = new ApiRequests();
        // Both registrations are needed. One delivers the clear and delete results, and the other
        // lets a renewed session trigger a retry.
        apiRequests.registerClearControllerCallback(this);
        apiRequests.registerRenewSidCallback(this);

        sn = getActivity().getIntent().getStringExtra("sn");

        clearBtn = view.findViewById(R.id.clearBtn);
        deleteBtn = view.findViewById(R.id.deleteBtn);

        clearBtn.setOnClickListener(v -> {
            textAlertClear(getString(R.string.clear_all_controller_data), getString(R.string.are_you_sure_clear_controller_data));
            // Set right after the dialog is shown but before the user answers, so it already holds
            // this choice when Yes sends the request.
            position = 0;
        });

        deleteBtn.setOnClickListener(v -> {
            textAlertDelete(getString(R.string.delete_controller), getString(R.string.are_you_sure_delete_controller_data));
            position = 1;
        });

        return view;
    }

    private void textAlertClear(String message, String message2) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(message)
                .setMessage(message2)
                .setCancelable(false)
                .setNegativeButton(getString(R.string.no_text),
                        (dialog, id) -> dialog.cancel())
                .setPositiveButton(getString(R.string.yes_text),
                        (dialog, id) -> {
                            // The sid is read when Yes is tapped, not when the dialog is built.
                            apiRequests.getClearController(CurrentUser.getSid(), sn);
                            dialog.cancel();
                        });
        android.app.AlertDialog alert11 = builder.create();
        alert11.show();
    }

    private void textAlertDelete(String message, String message2) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(message)
                .setMessage(message2)
                .setCancelable(false)
                .setNegativeButton(R.string.no_text, (dialog, id) -> dialog.cancel())
                .setPositiveButton(R.string.yes_text,
                        (dialog, id) -> {
                            apiRequests.getDeleteController(CurrentUser.getSid(), sn);
                            dialog.cancel();
                        });

        android.app.AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * On OK, the success alert sets CurrentUser's need-update-balance flag and finishes the
     * hosting activity, so the user leaves the controller screen.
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

    /**
     * OK only closes the dialog, which leaves the tab open for another try.
     */
    private void errorAlert(String message) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setMessage(message)
                .setCancelable(false)
                .setNegativeButton(getString(R.string.OK_button_text),
                        (dialog, id) -> dialog.cancel());
        android.app.AlertDialog alert11 = builder.create();
        alert11.show();
    }

    @Override
    public void successDelete() {
        textAlert(getString(R.string.controller_success_delete));

    }

    @Override
    public void successClear() {
        textAlert(getString(R.string.controller_success_cleared));

    }

    @Override
    public void error(@NonNull String message) {
        errorAlert(message);
    }

    /**
     * Repeats the last chosen action with the sid current at this moment. Position 1 sends delete,
     * and any other value, including the default 0, sends clear.
     */
    @Override
    public void renewSid() {
        if (position == 1)
            apiRequests.getDeleteController(CurrentUser.getSid(), sn);
        else
            apiRequests.getClearController(CurrentUser.getSid(), sn);
    }

    @Override
    public void renewSidException(@NonNull String message, @NonNull String log_error_message) {

    }
}
