/*
 * Lists the user's objects as rows, each showing address, two account numbers, creation date and
 * type or access text, and lets the user pick or delete one. Tapping a row stores its id in
 * Settings, flags that the balance must be reloaded and finishes the hosting Activity. The delete
 * button either refuses for the demo login or asks for confirmation and sends a delete request
 * through ApiRequests. The adapter is itself that request's callback: objectId and elementId,
 * saved when the button is pressed, let it retry after a session renewal and remove the right row
 * once the server confirms.
 */
package com.belvitix.monitoring.Objects.Adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.monitoring.Api.ApiRequests;
import com.belvitix.monitoring.Api.CallBacks.DeleteObjectCalback;
import com.belvitix.monitoring.Api.CallBacks.RenewSidCallback;
import com.belvitix.monitoring.Models.SpinnerModel.SpinnerModel;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Constants;
import com.belvitix.monitoring.Utils.Settings;

import java.util.ArrayList;

public class ObjectsAdapter extends RecyclerView.Adapter<ObjectsAdapter.ObjectsViewHolder> implements DeleteObjectCalback, RenewSidCallback {
    public static final String TAG = "happy";
    ArrayList<SpinnerModel> spinnerModelArrayList;
    SpinnerModel spinnerModel;
    LayoutInflater inflater;
    private ApiRequests apiRequests;
    private Context context;
    private Settings settings;
    /**
     * Id of the object whose deletion is pending, kept so renewSid can resend the request for the
     * same object.
     */
    private int objectId;
    /**
     * List position of that object, captured at bind time; successDelete removes the row at this
     * index.
     */
    private int elementId;

    public ObjectsAdapter(Context context, ArrayList<SpinnerModel> spinnerModelArrayList) {
        this.context = context;
        this.spinnerModelArrayList = spinnerModelArrayList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ObjectsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.objects_list_item, viewGroup, false);
        return new ObjectsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ObjectsViewHolder viewHolder, int i) {
        // Settings and ApiRequests are rebuilt on every bind, and both callbacks are registered to
        // this adapter each time, so the fields always hold the instances from the most recent
        // bind, which all click listeners use.
        settings = new Settings(context);

        apiRequests = new ApiRequests();
        apiRequests.registerDeleteObjectCallback(this);
        apiRequests.registerRenewSidCallback(this);

        SpinnerModel obj = spinnerModelArrayList.get(i);

        if (obj != null) {
            String address;
            // getNumber must be non-null here. Example: house "Green St 5" with number "12" gives
            // "Green St 5, 12"; an empty number leaves just "Green St 5".
            if (!obj.getNumber().equals("")) {
                address = obj.getHouse() + ", " + obj.getNumber();
            } else {
                address = obj.getHouse();
            }

            viewHolder.objectAdres.setText(address);
            // A null account adds an empty string, so the row shows only the label text instead of
            // "null".
            viewHolder.personal_account.setText(context.getString(R.string.personal_account_in_manage_company) +
                    (obj.getPersonalAccount() != null ? obj.getPersonalAccount() : ""));
            viewHolder.object_company_account.setText(context.getString(R.string.personal_account_in_build_company) +
                    (obj.getObject_company_account() != null ? obj.getObject_company_account() : ""));

            viewHolder.object_create_date.setText(context.getString(R.string.creating_date) +
                    (obj.getCreateDt() != null ? Settings.setNormalDates(obj.getCreateDt()) : ""));

            // A non-empty label is shown with the access level appended after the separator
            // string; an empty label falls back to the generic flat text.
            if (!obj.getLabel().equals("")) {
                viewHolder.objectType.setText(obj.getLabel() + context.getString(R.string.access_with_comma) + obj.getAccess_level());
            } else {
                viewHolder.objectType.setText(context.getString(R.string.flat));
            }

        }

        // Each bind builds fresh listeners that capture this row's object id and position.
        viewHolder.rootLl.setOnClickListener(getOnClickListener(obj.getId()));
        viewHolder.deleteBtn.setOnClickListener(getOnClickListenerDelete(obj.getId(), i));
    }

    @Override
    public int getItemCount() {
        return spinnerModelArrayList.size();
    }

    /**
     * Selecting an object works by side effects: the chosen id is saved, a balance refresh is
     * requested and the screen closes. The context must be an Activity, or the cast fails on
     * click.
     */
    public View.OnClickListener getOnClickListener(int id) {

        return view -> {
            settings.setObjectId(id);
            CurrentUser.setNeedUpdateBalance(true);
            ((Activity) context).finish();
        };
    }

    /**
     * The login is read from the same preference file the rest of the app uses; an unset login is
     * the empty string and goes on to the confirmation dialog.
     */
    public View.OnClickListener getOnClickListenerDelete(int id, int i) {

        return view -> {
            SharedPreferences sPrefs = context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
            String login = sPrefs.getString(Constants.USER_EMAIL, "");

            // The demo account is not allowed to delete objects
            if (login.equals(context.getString(R.string.demo_email))) {
                alert();
            } else {
                // Stored before the dialog opens because the asynchronous callbacks receive no id
                // or position of their own.
                objectId = id;
                elementId = i;
                deleteAlert(id);
            }
        };
    }

    /**
     * Only the negative-slot button sends the delete request with the current session id; the
     * positive-slot button just closes the dialog.
     */
    private void deleteAlert(int id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.attention)
                .setMessage(R.string.really_delete_object)
                .setCancelable(false)
                .setNegativeButton("Да",
                        (dialog, id1) -> apiRequests.getDeleteObject(CurrentUser.getSid(), id))
                .setPositiveButton("Нет",
                        (dialog, id12) -> dialog.cancel());
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void alert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.forbidden)
                .setMessage(R.string.this_is_demo_text)
                .setCancelable(false)
                .setPositiveButton("Ок",
                        (dialog, id1) -> dialog.cancel());
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void errorAlert(String code) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.text_alert_error)
                .setMessage(code)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text,
                        (dialog, id) -> dialog.cancel());
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * After the server confirms, the row is removed by its saved position and every row is
     * rebound, which also refreshes the positions captured in the listeners.
     */
    @Override
    public void successDelete() {
        CurrentUser.setNeedUpdateBalance(true);
        spinnerModelArrayList.remove(elementId);
        notifyDataSetChanged();
    }

    @Override
    public void failureDelete(String code) {
        errorAlert(code);
    }

    /**
     * Called once the session id has been renewed; repeats the pending delete with the new sid and
     * the saved object id.
     */
    @Override
    public void renewSid() {
        apiRequests.getDeleteObject(CurrentUser.getSid(), objectId);
    }

    @Override
    public void renewSidException(String code, String message) {
    }

    /**
     * Looks up each row's views once when the row is created, so binding only sets text and
     * listeners.
     */
    public class ObjectsViewHolder extends RecyclerView.ViewHolder {
        TextView objectAdres;
        TextView personal_account;
        TextView object_company_account;
        TextView object_create_date;
        TextView objectType;
        LinearLayout rootLl;
        ImageButton deleteBtn;

        public ObjectsViewHolder(View itemView) {
            super(itemView);

            objectAdres = (TextView) itemView.findViewById(R.id.objectAdres);
            objectType = (TextView) itemView.findViewById(R.id.objectType);
            rootLl = (LinearLayout) itemView.findViewById(R.id.rootLl);
            deleteBtn = (ImageButton) itemView.findViewById(R.id.deleteBtn);
            personal_account = (TextView) itemView.findViewById(R.id.personal_account);
            object_create_date = (TextView) itemView.findViewById(R.id.object_create_date);
            object_company_account = (TextView) itemView.findViewById(R.id.object_company_account);
        }
    }
}
