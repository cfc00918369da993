/*
 * Models one meter row in a RecyclerView list: it fills a SensorViewHolder with the meter's name,
 * value, icon and state, and drives a bottom-sheet menu and an on/off switch that send control
 * commands or a delete through ApiRequests. onBindViewHolder must run before any user action,
 * because it creates the ApiRequests instance, registers this object as each of its callbacks and
 * stores the holder that later callbacks update. A control command runs in steps: a confirmation
 * dialog sends a check request, successCheckCommand posts the command, and successControl
 * refreshes the row. The command field records whether the last request was a control (1) or a
 * delete (2), so renewSid can resend it with a fresh session. Delete success and failed checks are
 * reported to static listeners that are shared by all rows.
 */
package com.belvitix.monitoring.MainMeters.MainModels;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.belvitix.monitoring.Api.ApiRequests;
import com.belvitix.monitoring.Api.CallBacks.CheckControlCallback;
import com.belvitix.monitoring.Api.CallBacks.ControlCallback;
import com.belvitix.monitoring.Api.CallBacks.DeleteMeterCallback;
import com.belvitix.monitoring.Api.CallBacks.RenewSidCallback;
import com.belvitix.monitoring.Graphics.GraphicAbsolute;
import com.belvitix.monitoring.Graphics.GraphicView;
import com.belvitix.monitoring.MainMeters.Adapters.RowType;
import com.belvitix.monitoring.MainMeters.Adapters.ViewHolderFactory;
import com.belvitix.monitoring.MainMeters.InformationAboutSensor;
import com.belvitix.monitoring.MainMeters.callbacks.UpdateSensorsOnControl;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Constants;
import com.belvitix.monitoring.Utils.Settings;

import java.text.DecimalFormat;

/**
 * The object listens to its own switch and receives every ApiRequests callback it registers, so
 * each row keeps its own pending-command state.
 */
public class SensorModel implements RowType, RenewSidCallback, ControlCallback, DeleteMeterCallback, CompoundButton.OnCheckedChangeListener, CheckControlCallback {

    public static final String TAG = "happy";
    private ApiRequests apiRequests;
    /**
     * value is compared as a string throughout: "0.0" counts as off, any other text as on, and ""
     * as no reading; vals is extra text that is only used for meterType 8.
     */
    private String meterName, value, typeName, commandType, measureItems, sn, eircNum, description, approveDt, stateName, activeText, passiveText, vals;
    /**
     * command is 1 for a control request and 2 for a delete, and renewSid reads it; typeCommandId
     * holds the type given to alert(int), and successCheckCommand reads it.
     */
    private int meterType, input, meterId, stateNumber, command, typeCommandId;
    private Context context;
    private PopupMenu popup2;
    private Settings settings;
    /**
     * Holds the command string last posted or about to be posted; renewSid resends it after a
     * session renewal.
     */
    private String commandName;
    /**
     * The holder from the latest bind; dialogs and callbacks reset its switch and commandState, so
     * they need onBindViewHolder to have run first.
     */
    private ViewHolderFactory.SensorViewHolder sensorViewHolder2;

    /**
     * Static, so one listener serves every row; the most recently registered one receives update()
     * from alertCommand.
     */
    public static UpdateSensorsOnControl updateSensorsOnControl;

    public static void registerUpdateSensorsOnControlListener(UpdateSensorsOnControl updateSensorsOnControl1) {
        updateSensorsOnControl = updateSensorsOnControl1;
    }

    /**
     * A new sheetView is inflated on each row click.
     */
    View sheetView;

    public interface OnDeleteNoteListener {
        void onDelete();
    }

    /**
     * Static and shared by all rows; successDelete calls it, so it must be registered before any
     * delete completes.
     */
    public static OnDeleteNoteListener onDeleteNoteListener;

    public static void registerOnDeleteListener(OnDeleteNoteListener OnDeleteNoteListener) {
        onDeleteNoteListener = OnDeleteNoteListener;
    }

    /**
     * Only stores values; the API objects and callbacks are set up later, in onBindViewHolder.
     */
    public SensorModel(Context context, int meterId, String vals, String meterName, String sn, String value,
                       String typeName, int meterType, int input, String approveDt, String eircNum,
                       String stateName, int stateNumber, String description, String commandType,
                       String measureItems, String activeText, String passiveText) {
        this.meterId = meterId;
        this.context = context;
        this.vals = vals;
        this.meterName = meterName;
        this.sn = sn;
        this.value = value;
        this.typeName = typeName;
        this.meterType = meterType;
        this.input = input;
        this.approveDt = approveDt;
        this.eircNum = eircNum;
        this.stateName = stateName;
        this.stateNumber = stateNumber;
        this.description = description;
        this.commandType = commandType;
        this.measureItems = measureItems;
        this.activeText = activeText;
        this.passiveText = passiveText;
    }

    /**
     * Confirms a control command of type 0, 1 or 2, but shows the demo "forbidden" dialog when the
     * saved user email is the demo account. The icon and the appended state text come from value.
     * For example, with value "1.0" and type 0 the message is Settings.typeCommand(0) + " " +
     * passiveText; type 2 adds no state text.
     */
    private void alert(int type) {
        SharedPreferences preferences = context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        if (preferences.getString(Constants.USER_EMAIL, "").equals("demo@vendor.example")) {
            alert();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.attention)
                    .setIcon(value.equals("0.0") ? R.drawable.ic_state : R.drawable.ic_state_active)
                    .setMessage(Settings.typeCommand(type) + " " + (type != 2 ? (value.equals("0.0") ? activeText : passiveText) : ""))
                    .setCancelable(false).setNegativeButton(R.string.NOT,
                    (dialog, which) -> {
                        // The switch has already flipped on the press, so cancelling puts it back
                        // to match value. onCheckedChanged acts only on a pressed switch, so this
                        // programmatic reset does not open another dialog.
                        sensorViewHolder2.stateSwitch.setChecked(!value.equals("0.0"));
                        dialog.cancel();
                    }).setPositiveButton(R.string.YES,
                    (dialog, id) -> {
                        // The check result arrives later through successCheckCommand, which reads
                        // the type from this field, so it must be stored before the request goes
                        // out. commandName is what renewSid resends if the session has expired.
                        typeCommandId = type;
                        commandName = Settings.sendCommand(type);
                        // Sends the check with the session id, object id, today's date as
                        // formatted by Settings, the command type and meterId; the answer comes
                        // back through successCheckCommand or notSuccessCheckCommand.
                        apiRequests.getMetersForCheckCommand(CurrentUser.getSid(), CurrentUser.getObject_id(), Settings.nowDateWithDashReverse(), type, meterId);
                    });
            AlertDialog alert11 = builder.create();
            alert11.show();
        }
    }

    /**
     * Used for control errors, control exceptions and delete failures alike; OK resets the switch
     * from value, because the failed request changed nothing.
     */
    private void errorAlert(String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.text_alert_error).setMessage(text)
                .setCancelable(false).setNegativeButton(R.string.OK_button_text,
                (dialog, id) -> {
                    if (value.equals("0.0")) sensorViewHolder2.stateSwitch.setChecked(false);
                    else sensorViewHolder2.stateSwitch.setChecked(true);
                    dialog.cancel();
                });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Demo-account dialog; like the others, it resyncs the switch with value when it is dismissed.
     */
    private void alert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.forbidden)
                .setMessage(R.string.this_is_demo_text)
                .setCancelable(false).setPositiveButton("Ок",
                (dialog, id) -> {
                    if (value.equals("0.0")) sensorViewHolder2.stateSwitch.setChecked(false);
                    else sensorViewHolder2.stateSwitch.setChecked(true);
                    dialog.cancel();
                });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Shown when the check rejects the command; OK calls the static updateSensorsOnControl, which
     * must already be registered.
     */
    private void alertCommand() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.attention).setMessage(R.string.state_change_try)
                .setCancelable(false).setPositiveButton("Ок",
                (dialog, id) -> {
                    updateSensorsOnControl.update();
                    dialog.cancel();
                });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * The delete request is sent from the negative button, which carries the yes label, and the
     * positive button with the no label only cancels.
     */
    private void deleteAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.attention).setMessage(context.getString(R.string.really_delete) + setNameToDelete() + context.getString(R.string.and_send_data))
                .setCancelable(false).setNegativeButton(R.string.acces_text_yes, (dialog, which) -> {
                    // Setting command to 2 makes a session renewal retry the delete rather than a
                    // control command.
                    command = 2;
                    apiRequests.getDeleteMeter(CurrentUser.getSid(), meterId);
                }).setPositiveButton(R.string.text_no, (dialog, id) -> dialog.cancel());
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The isPressed filter limits this to user taps; the setChecked calls made during binding
        // and by the dialogs pass through with no effect.
        if (Settings.isOnline(context) && buttonView.isPressed()) {
            command = 1;
            // With no description, the type follows the current state: "0.0" gives type 1 and
            // anything else gives type 0. When a description is present, both value cases give
            // type 2.
            if (value.equals("0.0") && description == null) {
                alert(1);
            } else if (!value.equals("0.0") && description == null) {
                alert(0);
            } else if (value.equals("0.0") && description != null) {
                alert(2);
            } else if (!value.equals("0.0") && description != null) {
                alert(2);
            }
        }
    }

    @Override
    public void successCheckCommand() {
        Log.d(TAG, "successCheckCommand: ");
        // The type comes from typeCommandId, which the YES handler in alert(int) stored before the
        // check was sent.
        sendCommandToApi(Settings.sendCommand(typeCommandId));
    }

    @Override
    public void notSuccessCheckCommand() {
        alertCommand();
    }

    /**
     * Builds the name used in the delete prompt. For example, meterName "Kitchen" gives "Kitchen
     * (" + meterTypeName(meterType) + ")"; an empty meterName gives the type name alone.
     */
    private String setNameToDelete() {
        if (!meterName.equals("")) {
            return meterName + " (" + Settings.meterTypeName(meterType) + ")";
        }
        return Settings.meterTypeName(meterType);
    }

    @Override
    public void successControl(String text) {
        // Non-null text becomes the new description and is shown, so later switch taps choose type
        // 2; null clears it and hides the label.
        if (text != null) {
            description = text;
            sensorViewHolder2.commandState.setVisibility(View.VISIBLE);
            sensorViewHolder2.commandState.setText(text);
        } else {
            description = null;
            sensorViewHolder2.commandState.setVisibility(View.GONE);
        }
        // This callback does not change value, so the switch goes back to the stored state until
        // the row is rebound with new data.
        if (value.equals("0.0")) {
            sensorViewHolder2.stateSwitch.setChecked(false);
        } else sensorViewHolder2.stateSwitch.setChecked(true);

    }

    @Override
    public void errorControl(String note) {
        errorAlert(note);
    }

    @Override
    public void exceptionControl(String note) {
        errorAlert(note);
    }

    @Override
    public void renewSid() {
        // Resends the last request with the renewed session id from CurrentUser; while command is
        // still 0 nothing is resent.
        if (command == 1) {
            apiRequests.controlToPost(CurrentUser.getSid(), meterId, commandName);
        } else if (command == 2) apiRequests.getDeleteMeter(CurrentUser.getSid(), meterId);
    }

    @Override
    public void renewSidException(String throwable, String note) {

    }

    @Override
    public int getItemViewType() {
        // The adapter uses this view type to create a SensorViewHolder, and the cast in
        // onBindViewHolder depends on that.
        return 2;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolderFactory.SensorViewHolder sensorViewHolder = (ViewHolderFactory.SensorViewHolder) holder;
        sensorViewHolder2 = sensorViewHolder;
        if (sensorViewHolder.stateSwitch != null) {
            // The listener is attached before the setChecked call below, so that call reaches
            // onCheckedChanged but is ignored because the switch is not pressed.
            sensorViewHolder.stateSwitch.setOnCheckedChangeListener(this);
        }
        settings = new Settings(context);
        // A new ApiRequests is made on every bind, with this row registered for all four callback
        // kinds.
        apiRequests = new ApiRequests();
        apiRequests.registerRenewSidCallback(this);
        apiRequests.registerControlCallback(this);
        apiRequests.registerDeleteMeterCallback(this);
        apiRequests.registerCheckControlCallback(this);
        // A non-zero stateNumber shows stateName as an error label; zero hides it.
        if (stateNumber != 0) {
            sensorViewHolder.errorName.setText(stateName);
            sensorViewHolder.errorName.setVisibility(View.VISIBLE);
        } else sensorViewHolder.errorName.setVisibility(View.GONE);
        if (description != null) {
            sensorViewHolder.commandState.setVisibility(View.VISIBLE);
            sensorViewHolder.commandState.setText(description);
        } else sensorViewHolder.commandState.setVisibility(View.GONE);
        // Only meterType 6 shows the switch in place of the icon.
        if (meterType != 6) {
            sensorViewHolder.icon.setVisibility(View.VISIBLE);
            sensorViewHolder.stateSwitch.setVisibility(View.GONE);
        } else {
            sensorViewHolder.icon.setVisibility(View.GONE);
            sensorViewHolder.stateSwitch.setVisibility(View.VISIBLE);
        }
        sensorViewHolder.stateSwitch.setChecked(!value.equals("0.0"));
        // Each row tap builds a fresh bottom sheet whose buttons are wired to this row's fields.
        sensorViewHolder.rootLl.setOnClickListener(v -> {
            final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetThemeCustom);
            sheetView = LayoutInflater.from(context).inflate(R.layout.sheet, null);
            Button buttonModalGraphic = sheetView.findViewById(R.id.mainGraph);
            Button deleteMeter = sheetView.findViewById(R.id.deleteMeter);
            Button modalAbsolutGraph = sheetView.findViewById(R.id.absGraph);
            Button informationSensor = sheetView.findViewById(R.id.sensorInfo);
            Button copyDataToClipboard = sheetView.findViewById(R.id.copyInfo);
            Button openVal = sheetView.findViewById(R.id.openValve);
            Button closeVal = sheetView.findViewById(R.id.closeValve);
            Button clearVal = sheetView.findViewById(R.id.clearTask);
            Button mainEvents = sheetView.findViewById(R.id.mainEvents);
            Button graphic = sheetView.findViewById(R.id.graph);
            // The meterType groups decide which sheet buttons become visible here, and every
            // branch makes deleteMeter visible.
            if (meterType == 1 || meterType == 2 || meterType == 3 || meterType == 7 || meterType == 8 || meterType == 11 || meterType == 12 || meterType == 13) {
                copyDataToClipboard.setVisibility(View.VISIBLE);
                modalAbsolutGraph.setVisibility(View.VISIBLE);
                buttonModalGraphic.setVisibility(View.VISIBLE);
                deleteMeter.setVisibility(View.VISIBLE);
            } else if (meterType == 5 || meterType == 14 || meterType == 1000) {
                graphic.setVisibility(View.VISIBLE);
                deleteMeter.setVisibility(View.VISIBLE);
            } else if (meterType == 6) {
                mainEvents.setVisibility(View.VISIBLE);
                deleteMeter.setVisibility(View.VISIBLE);
            } else {
                mainEvents.setVisibility(View.VISIBLE);
                deleteMeter.setVisibility(View.VISIBLE);
            }
            deleteMeter.setOnClickListener(v1 -> {
                SharedPreferences preferences = context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
                // Demo users cannot delete; for others, confirming sets command 2 so a session
                // renewal retries the delete.
                if (preferences.getString(Constants.USER_EMAIL, "").equals("demo@vendor.example")) {
                    alert();
                } else {
                    deleteAlert();
                    // Only the non-demo path closes the sheet; for the demo account the sheet
                    // stays open behind the forbidden dialog.
                    dialog.dismiss();
                }
            });
            // The mainEvents, graphic and buttonModalGraphic buttons all open GraphicView with the
            // same ten extras, and only when online; offline they just close the sheet.
            mainEvents.setOnClickListener(view -> {
                if (Settings.isOnline(context)) {
                    Intent intent = new Intent(context, GraphicView.class);
                    intent.putExtra("meterName", meterName);
                    intent.putExtra("input", input);
                    intent.putExtra("meterType", meterType);
                    intent.putExtra("typeName", typeName);
                    intent.putExtra("sn", sn);
                    intent.putExtra("approveDt", approveDt);
                    intent.putExtra("eircNum", eircNum);
                    intent.putExtra("description", description);
                    intent.putExtra("value", value);
                    intent.putExtra("meterId", meterId);
                    context.startActivity(intent);
                }
                dialog.dismiss();
            });
            graphic.setOnClickListener(view -> {
                if (Settings.isOnline(context)) {
                    Intent intent = new Intent(context, GraphicView.class);
                    intent.putExtra("meterName", meterName);
                    intent.putExtra("input", input);
                    intent.putExtra("meterType", meterType);
                    intent.putExtra("typeName", typeName);
                    intent.putExtra("sn", sn);
                    intent.putExtra("approveDt", approveDt);
                    intent.putExtra("eircNum", eircNum);
                    intent.putExtra("description", description);
                    intent.putExtra("value", value);
                    intent.putExtra("meterId", meterId);
                    context.startActivity(intent);
                }
                dialog.dismiss();
            });
            buttonModalGraphic.setOnClickListener(view -> {
                if (Settings.isOnline(context)) {
                    Intent intent = new Intent(context, GraphicView.class);
                    intent.putExtra("meterName", meterName);
                    intent.putExtra("input", input);
                    intent.putExtra("meterType", meterType);
                    intent.putExtra("typeName", typeName);
                    intent.putExtra("sn", sn);
                    intent.putExtra("approveDt", approveDt);
                    intent.putExtra("eircNum", eircNum);
                    intent.putExtra("description", description);
                    intent.putExtra("value", value);
                    intent.putExtra("meterId", meterId);
                    context.startActivity(intent);
                }
                dialog.dismiss();
            });
            modalAbsolutGraph.setOnClickListener(view -> {
                if (Settings.isOnline(context)) {
                    // Same extras as the chart buttons above, but this one opens GraphicAbsolute.
                    Intent intent = new Intent(context, GraphicAbsolute.class);
                    intent.putExtra("meterName", meterName);
                    intent.putExtra("input", input);
                    intent.putExtra("meterType", meterType);
                    intent.putExtra("typeName", typeName);
                    intent.putExtra("sn", sn);
                    intent.putExtra("approveDt", approveDt);
                    intent.putExtra("eircNum", eircNum);
                    intent.putExtra("description", description);
                    intent.putExtra("value", value);
                    intent.putExtra("meterId", meterId);
                    context.startActivity(intent);
                }
                dialog.dismiss();
            });
            // Opens without an online check and also passes activeText and passiveText.
            informationSensor.setOnClickListener(view -> {
                Intent intent = new Intent(context, InformationAboutSensor.class);
                intent.putExtra("meterName", meterName);
                intent.putExtra("input", input);
                intent.putExtra("meterType", meterType);
                intent.putExtra("typeName", typeName);
                intent.putExtra("sn", sn);
                intent.putExtra("approveDt", approveDt);
                intent.putExtra("eircNum", eircNum);
                intent.putExtra("description", description);
                intent.putExtra("value", value);
                intent.putExtra("meterId", meterId);
                intent.putExtra("activeText", activeText);
                intent.putExtra("passiveText", passiveText);
                context.startActivity(intent);
                dialog.dismiss();
            });
            copyDataToClipboard.setOnClickListener(view -> {
                // For meterType 8 with vals set, the copied text is value, a newline, then vals;
                // for example "12.5\n" + vals. Other types copy value alone.
                String copied = value;
                if (meterType == 8 && vals != null)
                    copied += ("\n" + vals);
                android.content.ClipboardManager clipboard =
                        (android.content.ClipboardManager)
                                context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip has an empty label; only the text matters.
                ClipData clip = ClipData.newPlainText("", copied);
                clipboard.setPrimaryClip(clip);
                Snackbar.make(sensorViewHolder.rootLl, R.string.data_copied, Snackbar.LENGTH_SHORT).show();
                dialog.dismiss();
            });
            // The open, close and clear buttons set command 1 and call alert with 0, 1 and 2
            // directly, skipping the value-based choice made in onCheckedChanged.
            openVal.setOnClickListener(view -> {
                command = 1;
                if (Settings.isOnline(context))
                    alert(0);
                dialog.dismiss();
            });
            closeVal.setOnClickListener(view -> {
                command = 1;
                if (Settings.isOnline(context))
                    alert(1);
                dialog.dismiss();
            });
            clearVal.setOnClickListener(view -> {
                command = 1;
                if (Settings.isOnline(context))
                    alert(2);
                dialog.dismiss();
            });
            dialog.setContentView(sheetView);
            dialog.show();
        });
        // The title is meterName, or typeName when meterName is empty, followed by a space and sn
        // when sn is not empty. For example, meterName "", typeName "X" and sn "123" give "X 123".
        String nameSen;
        String snName = "";
        if (!meterName.equals("")) {
            nameSen = meterName;
        } else nameSen = typeName;
        if (!sn.equals("")) {
            snName = " " + sn;
        }
        sensorViewHolder.name.setText(nameSen + snName);
        // mIt puts a space before the units; an empty value shows "0" followed directly by
        // measureItems.
        String mIt = " " + measureItems;
        String val = "";
        // Each meterType picks the icon and the value text; types without a case fall to the
        // unknown icon and text.
        switch (meterType) {
            case 0:
                sensorViewHolder.icon.setImageResource(R.drawable.ic_unknown);
                if (!value.equals("")) {
                    val = value + mIt;
                } else val = "0" + measureItems;
                sensorViewHolder.value.setText(val);
                break;
            case 1:
                sensorViewHolder.icon.setImageResource(R.drawable.ic_cold_water);
                if (!value.equals("")) {
                    val = value + mIt;
                } else val = "0" + measureItems;
                sensorViewHolder.value.setText(val);
                break;
            case 2:
                sensorViewHolder.icon.setImageResource(R.drawable.ic_warm_water);
                if (!value.equals("")) {
                    val = value + mIt;
                } else val = "0" + measureItems;
                sensorViewHolder.value.setText(val);
                break;
            case 3:
                sensorViewHolder.icon.setImageResource(R.drawable.ic_gaz);
                if (!value.equals("")) {
                    val = value + mIt;
                } else val = "0" + measureItems;
                sensorViewHolder.value.setText(val);
                break;
            case 4:
                // Three states: an empty value shows unknown, "0.0" shows not active, and any
                // other value shows active.
                sensorViewHolder.value.setText(!value.equals("") ? (!value.equals("0.0") ? context.getString(R.string.active_text) : context.getString(R.string.not_active_text)) : context.getString(R.string.unknown_text));
                sensorViewHolder.icon.setImageResource(!value.equals("") ? (!value.equals("0.0") ? R.drawable.ic_leak_active : R.drawable.ic_leak) : R.drawable.ic_leak);
                break;
            case 5:
                // The icon here follows stateNumber rather than value, and the text is the raw
                // value plus units.
                sensorViewHolder.icon.setImageResource(stateNumber != 0 ? R.drawable.ic_temper_active : R.drawable.ic_temper);
                sensorViewHolder.value.setText(value + " " + measureItems);
                break;
            case 6:
                sensorViewHolder.value.setText(!value.equals("0.0") ? activeText : passiveText);
                sensorViewHolder.icon.setImageResource(!value.equals("0.0") ? R.drawable.ic_state_active : R.drawable.ic_state);
                break;
            case 7:
            case 11:
            case 12:
            case 13:
                sensorViewHolder.icon.setImageResource(R.drawable.ic_heat);
                if (!value.equals("")) {
                    val = value + mIt;
                } else val = "0" + measureItems;
                sensorViewHolder.value.setText(val);
                break;
            case 8:
                sensorViewHolder.icon.setImageResource(R.drawable.ic_electro);
                if (!value.equals("")) {
                    // The "###.###" pattern keeps at most three fraction digits and drops trailing
                    // zeros, so "1234.56789" becomes "1234.568" and "5.0" becomes "5"; commas from
                    // a comma-decimal locale are turned into dots.
                    DecimalFormat df = new DecimalFormat("###.###");

                    @SuppressLint("DefaultLocale")
                    String valD = df.format(Double.parseDouble(value)).replace(",", ".");
                    val = valD + mIt;
                } else val = "0" + measureItems;
                sensorViewHolder.value.setText(val);
                break;
            case 9:
                sensorViewHolder.value.setText(!value.equals("") ? (!value.equals("0.0") ? activeText : passiveText) : context.getString(R.string.unknown_text));
                sensorViewHolder.icon.setImageResource(!value.equals("") ? (!value.equals("0.0") ? R.drawable.ic_sensor_active : R.drawable.ic_sensor) : R.drawable.ic_sensor);
                break;
            case 10:
                // Matches exact strings: "0.0", "1.0" and "-1.0" each get their own text, and any
                // other value shows the unknown-sensor text.
                if (value.equals("0.0")) {
                    sensorViewHolder.value.setText(context.getString(R.string.open));
                    sensorViewHolder.icon.setImageResource(R.drawable.ic_kran);
                } else if (value.equals("1.0")) {
                    sensorViewHolder.value.setText(context.getString(R.string.close));
                    sensorViewHolder.icon.setImageResource(R.drawable.ic_kran_active);
                } else if (value.equals("-1.0")) {
                    sensorViewHolder.value.setText(context.getString(R.string.unknown_text));
                    sensorViewHolder.icon.setImageResource(R.drawable.ic_unknown);
                } else {
                    sensorViewHolder.icon.setImageResource(R.drawable.ic_unknown);
                    sensorViewHolder.value.setText(context.getString(R.string.unknown_sensor));
                }
                break;
            case 14:
                sensorViewHolder.icon.setImageResource(R.drawable.ic_barometer);
                sensorViewHolder.value.setText(value + " " + measureItems);
                break;
            default:
                sensorViewHolder.icon.setImageResource(R.drawable.ic_unknown);
                sensorViewHolder.value.setText(context.getString(R.string.unknown_text));
        }
        // The extra vals line is shown only for meterType 8, the same condition the clipboard copy
        // uses.
        if (vals != null && meterType == 8) {
            sensorViewHolder.vals.setVisibility(View.VISIBLE);
            sensorViewHolder.vals.setText(vals);
        } else {
            sensorViewHolder.vals.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the command string before posting, so renewSid can resend it if the session has
     * expired.
     */
    private void sendCommandToApi(String typeCommand) {
        commandName = typeCommand;
        apiRequests.controlToPost(CurrentUser.getSid(), meterId, typeCommand);
    }

    @Override
    public void successDelete() {
        // Passes the delete result to the static listener, which must be registered through
        // registerOnDeleteListener.
        onDeleteNoteListener.onDelete();
    }

    @Override
    public void failureDelete(String note) {
        // Uses the same error dialog as control failures, which also resyncs the switch.
        errorAlert(note);
    }

}
