/*
 * Represents one controller row on the meters screen. The constructor stores the given fields and,
 * when NB-IoT data is present, reads its msisdn, status and dt by serializing the raw object with
 * Gson and parsing the result with org.json. onBindViewHolder fills a ControllerViewHolder with
 * name, serial, check period, dates, battery and Wi-Fi signal, toggles the warning, state, NB-IoT,
 * power and setup indicators, and can raise a dialog leading to SensorAdd for unbound inputs. The
 * row's click listener packs the same fields plus the NB-IoT details and tariff into an Intent for
 * ControllerSettings. The constructor and the click handler both write the shared CurrentUser
 * NB-IoT flag, so its value depends on which controller was constructed or clicked last.
 */
package com.belvitix.monitoring.MainMeters.MainModels;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.belvitix.monitoring.Controller.ControllerSettings;
import com.belvitix.monitoring.Controller.SensorAdd;
import com.belvitix.monitoring.MainMeters.Adapters.RowType;
import com.belvitix.monitoring.MainMeters.Adapters.ViewHolderFactory;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Settings;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ControllerModel implements RowType {

    public static final String TAG = "happy";
    private String controllerName;
    private Context context;
    private String sn;
    private String online;
    private float battery;
    private String hardware;
    private String ip;
    private String ssid;
    private String firmware;
    private String new_firmware;
    private String rssi;
    private String readout_dt_lastReadDate;
    private String request_dt_lastUpdatedDate;
    private int check_period_display;
    private int scan;
    private String vol;
    int check_hours;
    int requests;
    private float log;
    int stateNumber;
    private String stateName;
    private String lastConnectionWarning;
    private boolean power_supply;
    private boolean cap_state;
    /**
     * Put into the Intent through the Serializable overload of putExtra.
     */
    private ArrayList<String> available_firmwares;
    private int lic_chanel;

    private boolean active;
    /**
     * Raw NB-IoT value of whatever type was passed in; checkNbiot decides whether it holds data,
     * and its keys are read only after turning it back into JSON text.
     */
    private Object nbIot;
    private boolean empty_inputs;
    /**
     * Only tested for null: any non-null value makes onBindViewHolder raise the unbound-inputs
     * dialog.
     */
    private Object unbound;

    private Settings settings;

    public ControllerModel(Context context, String controllerName, String sn, String online, float battery, String ip, String ssid, String hardware, String firmware, String new_firmware, String rssi, String readout_dt_lastReadDate, int check_period_display, int check_hours, int requests, float log, int scan, String vol, int stateNumber, String stateName, String lastConnectionWarning, boolean power_supply, boolean cap_state, ArrayList<String> available_firmwares, int lic_chanel, boolean active, Object nbiot, boolean empty_inputs, Object unbound) {
        this.controllerName = controllerName;
        this.context = context;
        this.sn = sn;
        this.online = online;
        this.battery = battery;
        this.hardware = hardware;
        this.ip = ip;
        this.ssid = ssid;
        this.firmware = firmware;
        this.new_firmware = new_firmware;
        this.rssi = rssi;
        this.readout_dt_lastReadDate = readout_dt_lastReadDate;
        this.request_dt_lastUpdatedDate = request_dt_lastUpdatedDate;
        this.check_period_display = check_period_display;
        this.scan = scan;
        this.vol = vol;
        this.check_hours = check_hours;
        this.requests = requests;
        this.log = log;
        this.stateNumber = stateNumber;
        this.stateName = stateName;
        this.lastConnectionWarning = lastConnectionWarning;
        this.power_supply = power_supply;
        this.cap_state = cap_state;
        this.available_firmwares = available_firmwares;
        this.lic_chanel = lic_chanel;
        this.active = active;
        this.nbIot = nbiot;
        this.empty_inputs = empty_inputs;
        this.unbound = unbound;

        settings = new Settings(context);

        if (checkNbiot()) {
            // Gson turns whatever object nbIot holds into JSON text so org.json can read named
            // keys. A missing key throws JSONException, which is only printed, so that key and any
            // read after it keep their defaults ("" for msisdn and status, null for dt).
            Gson gson = new Gson();
            String json = gson.toJson(nbIot);
            try {
                JSONObject jsonObj = new JSONObject(json);

                nbIot_msisdn = jsonObj.getString("msisdn");
                nbIot_status = jsonObj.getString("status");
                nbIot_dt = jsonObj.getString("dt");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else {
            // Only false is written here; true is written only when a row with NB-IoT data is
            // clicked.
            CurrentUser.setNbiot(false);
        }
    }


    // NB-IoT data is present unless the server sent nothing or a literal "false"
    private boolean checkNbiot(){
        if (nbIot != null){
            return !nbIot.toString().equals("false");
        }

        return false;
    }



    /**
     * Each call returns a new lambda, and onBindViewHolder installs one on every bind. NB-IoT data
     * is parsed again at click time instead of reusing the constructor's values.
     */
    public View.OnClickListener getOnClickListener(){
        return (View v)-> {
            Intent intent = new Intent(context, ControllerSettings.class);
            intent.putExtra("sn", sn);
            intent.putExtra("name", controllerName);
            intent.putExtra("ip", ip);
            intent.putExtra("ssid", ssid);
            intent.putExtra("hardware", hardware);
            intent.putExtra("firmware", firmware);
            intent.putExtra("new_firmware", new_firmware);
            intent.putExtra("last_connections", online);
            intent.putExtra("bat", battery);
            intent.putExtra("rssi", rssi);
            intent.putExtra("readout_dt_lastReadDate", readout_dt_lastReadDate);
            intent.putExtra("check_hours", check_hours);
            intent.putExtra("requests", requests);
            intent.putExtra("log", log);
            intent.putExtra("scan", scan);
            intent.putExtra("vol", vol);
            intent.putExtra("check_period_display", check_period_display);
            intent.putExtra("power_supply", power_supply);
            intent.putExtra("available_firmwares", available_firmwares);
            intent.putExtra("lic_chanel", lic_chanel);
            intent.putExtra("active", active);

            if (checkNbiot()) {
                Gson gson = new Gson();
                String json = gson.toJson(nbIot);
                JSONObject jsonObj = null;
                // The nbIot extra and the CurrentUser flag are set before parsing, so both are
                // true even when msisdn, status or dt can't be read; in that case none of those
                // three extras is added.
                intent.putExtra("nbIot", true);
                CurrentUser.setNbiot(true);

                try {
                    jsonObj = new JSONObject(json);

                    nbIot_msisdn = jsonObj.getString("msisdn");
                    nbIot_status = jsonObj.getString("status");
                    nbIot_dt = jsonObj.getString("dt");

                    intent.putExtra("nbIot_msisdn", nbIot_msisdn);
                    intent.putExtra("nbIot_status", nbIot_status);
                    intent.putExtra("nbIot_dt", nbIot_dt);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    // The tariff array is read by position as tariff, active, balance.
                    // JSONArray.get throws JSONException past the end, and requireNonNull throws
                    // when the object never parsed, so either all three tariff extras carry values
                    // or all three are "-".
                    tariff = Objects.requireNonNull(jsonObj).getJSONArray("tariff");
                    nbIot_tariff = String.valueOf(tariff.get(0));
                    nbIot_active = String.valueOf(tariff.get(1));
                    nbIot_balance = String.valueOf(tariff.get(2));
                    intent.putExtra("nbIot_tariff", nbIot_tariff);
                    intent.putExtra("nbIot_active", nbIot_active);
                    intent.putExtra("nbIot_balance", nbIot_balance);
                } catch (JSONException | NullPointerException e) {
                    intent.putExtra("nbIot_tariff", "-");
                    intent.putExtra("nbIot_active", "-");
                    intent.putExtra("nbIot_balance", "-");
                    e.printStackTrace();
                }
            }
            else{
                CurrentUser.setNbiot(false);
            }
            // The activity starts whether or not the NB-IoT parsing succeeded.
            context.startActivity(intent);
        };
    }

    /**
     * NB-IoT values written by the constructor and again by each click. nbIot_dt has no initial
     * value, so it stays null until a dt key is parsed.
     */
    String nbIot_active = "";
    String nbIot_msisdn = "";
    String nbIot_status = "";
    String nbIot_dt;
    String nbIot_balance = "";
    String nbIot_tariff = "";
    JSONArray tariff;

    /**
     * The cast in onBindViewHolder assumes this type number is paired with a ControllerViewHolder.
     */
    @Override
    public int getItemViewType() {
        return 1;
    }


    /**
     * Converts milliseconds to a duration String in days, hours, minutes and seconds.
     *
     * @param milliseconds the number of milliseconds that need to be converted
     * @return the formatted duration, or null for -1
     */
    public static String millisecondsToDate(long milliseconds) {

        // Each unit is taken modulo the next larger one. For 90,061,000 ms: 90,061 s, day 1, hours
        // 25 % 24 = 1, withoutHours 86,461, minutes 1441 % 60 = 1, seconds 86,401 % 60 = 1, so all
        // four fields print as 01.
        long seconds = milliseconds / 1000L;

        int day = (int) (seconds / 86400L);
        int hours = (int) (seconds / 3600L) % 24;
        long withoutHours = seconds - hours * 3600;
        int minutes = (int) (withoutHours / 60L) % 60;
        int second = (int) (withoutHours - minutes * 60) % 60;

        // -1 yields null rather than a string, so the result must be null-checked before use.
        if (milliseconds == -1){
            return null;
        }
        else if (day == 0 && hours != 0) {
            return String.format("%02dч %02dм %02dс", hours, minutes, second);
        } else if (day == 0 && hours == 0){
            return String.format("%02dм %02dс", minutes, second);
        } else if (day != 0 && hours == 0) {
            return String.format("%02dд %02dч %02dм %02dс", day, hours, minutes, second);
        }
        else {
            return String.format("%02dд %02dч %02dм %02dс", day, hours, minutes, second);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // Each String field compared with equals below must be non-null, or binding throws
        // NullPointerException.
        ViewHolderFactory.ControllerViewHolder controllerViewHolder = (ViewHolderFactory.ControllerViewHolder) holder;


        // The bottom error strip shows for either a connection warning or a non-zero state number,
        // even when both text lines below end up hidden.
        if ((!lastConnectionWarning.equals("")) || (stateNumber != 0))
        {
            controllerViewHolder.llBottomError.setVisibility(View.VISIBLE);
        }
        else {
            controllerViewHolder.llBottomError.setVisibility(View.GONE);
        }

        if (!active){
            controllerViewHolder.llControllerActive.setVisibility(View.VISIBLE);
        }
        else {
            controllerViewHolder.llControllerActive.setVisibility(View.GONE);
        }


        // Four cases of warning text and open cap: cap only shows the cap-open state line, warning
        // only shows the warning, both shows both lines, neither hides both.
        if (lastConnectionWarning.equals("") && cap_state) {
            controllerViewHolder.stateName.setText(R.string.cap_is_open);
            controllerViewHolder.stateName.setVisibility(View.VISIBLE);
            controllerViewHolder.errorName.setVisibility(View.GONE);
        }
        else if (!lastConnectionWarning.equals("") && !cap_state)
        {
            controllerViewHolder.errorName.setText(lastConnectionWarning);
            controllerViewHolder.errorName.setVisibility(View.VISIBLE);
            controllerViewHolder.stateName.setVisibility(View.GONE);
        }
        else if (!lastConnectionWarning.equals("") && cap_state)
        {
            controllerViewHolder.errorName.setText(lastConnectionWarning);
            controllerViewHolder.stateName.setText(R.string.cap_is_open);
            controllerViewHolder.errorName.setVisibility(View.VISIBLE);
            controllerViewHolder.stateName.setVisibility(View.VISIBLE);
        }
        else {
            controllerViewHolder.errorName.setVisibility(View.GONE);
            controllerViewHolder.stateName.setVisibility(View.GONE);
        }

        // The NB-IoT error line appears only when the parsed status equals the text of a string
        // resource, which is resolved from the context's current resources at bind time.
        if (checkNbiot())
        {
            if (nbIot_status.equals(context.getString(R.string.nbiot_status_disable))){
                controllerViewHolder.nbIotStatus.setVisibility(View.VISIBLE);
                controllerViewHolder.nbIotStatus.setText(R.string.nbiot_error);
            }
            else
                controllerViewHolder.nbIotStatus.setVisibility(View.GONE);
        }
        else {
            controllerViewHolder.nbIotStatus.setVisibility(View.GONE);
        }

        if (power_supply)
            controllerViewHolder.plugIcon.setVisibility(View.VISIBLE);
        else
            controllerViewHolder.plugIcon.setVisibility(View.GONE);


        if (empty_inputs)
            controllerViewHolder.needSetupMessage.setVisibility(View.VISIBLE);
        else
            controllerViewHolder.needSetupMessage.setVisibility(View.GONE);


        // The demo account never gets the unbound inputs prompt
        if (!(new Settings(context).getLogin().equals("demo@meters.example"))){

            // The dialog is built on every bind, so it appears again each time this row is rebound
            // while unbound is non-null. It can't be cancelled, so the user must choose between
            // SensorAdd (with this serial and lic_chanel) and dismissing it.
            if (unbound != null) {

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(R.string.alert_title_attention)
                        .setMessage(context.getString(R.string.in_controller) + " " + (!controllerName.equals("") ? controllerName : sn) + " " + context.getString(R.string.non_added_inputs))
                        .setCancelable(false)
                        .setPositiveButton(R.string.add_btn_text,
                                (dialog, id) -> {
                                    Intent intent = new Intent(context, SensorAdd.class);
                                    intent.putExtra("CONTROLLER_SERIAL_NUMBER", sn);
                                    intent.putExtra("CONTROLLER_LIC_CHANNEL_NUMBER", lic_chanel);

                                    context.startActivity(intent);
                                    dialog.cancel();
                                })
                        .setNegativeButton(R.string.remove_in_controller,
                                (dialog, id) -> dialog.cancel());

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        }


        // An empty name or serial falls back to a generic label or "-", and an empty online or
        // readout date shows "-" instead of a formatted date.
        controllerViewHolder.controllerName.setText(!controllerName.equals("") ? controllerName : context.getString(R.string.controller));
        controllerViewHolder.sn.setText(!sn.equals("") ? sn : "-");
        controllerViewHolder.period.setText(settings.timeIntoCloserDate(0, check_period_display, 0));
        controllerViewHolder.online.setText(!online.equals("") ? Settings.getOnlineDate(online) : "-");
        controllerViewHolder.lastDt.setText(!readout_dt_lastReadDate.equals("") ?  Settings.getOnlineDate(readout_dt_lastReadDate) : "-");
        // Battery is rounded to a whole percent, so 87.6 shows as 88; exactly 0 shows "0 " with a
        // trailing space before the percent string.
        controllerViewHolder.battery.setText((battery != 0 ? String.valueOf(Math.round(battery)) : "0 ") + context.getString(R.string.percent));
        // An rssi of "0" shows "-", otherwise "-67" shows as "-67 dBm". The same raw rssi string
        // and battery value choose the Wi-Fi and battery icons.
        controllerViewHolder.wifiSignalTv.setText(!rssi.equals("0") ? rssi + " dBm" : "-");
        // Replacing the listener on each bind makes a recycled holder open this controller's
        // settings, not a previous row's.
        controllerViewHolder.rootLl.setOnClickListener(getOnClickListener());
        controllerViewHolder.mWifiStrengthImgView.setImageDrawable(context.getResources().getDrawable(Settings.setWifiStrengthImage(rssi)));
        controllerViewHolder.batteryAlert.setImageDrawable(context.getResources().getDrawable(Settings.setBatteryLevelImage(battery)));

    }
}
