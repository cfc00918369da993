/*
 * Renders one card per controller (a Sensor model), showing firmware, hardware, period, last
 * readout, Wi-Fi strength, battery, power and warning states. onBindViewHolder first copies every
 * nullable model value into adapter fields with "" or 0 defaults, then formats the card from those
 * fields. Because the fields are overwritten on each bind, the click listener receives the row's
 * values as arguments when it is built, and those values travel as Intent extras to
 * ControllerSettings. NB-IoT data arrives as an untyped object: it is turned into JSON through
 * Gson and read with org.json, both to show a traffic-disabled notice and to pass SIM details to
 * the settings screen.
 */
package com.belvitix.monitoring.Controller.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.belvitix.monitoring.Controller.ControllerSettings;
import com.belvitix.monitoring.Models.MetersModel.Sensor;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Settings;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter holds no per-row state between binds; every field below describes only the row most
 * recently bound.
 */
public class ControllersAdapter extends RecyclerView.Adapter<ControllersAdapter.ControllerViewHolder> {

    private Context context;
    ArrayList<Sensor> sensorarray;
    LayoutInflater inflater;
    Sensor sensormodel;
    private Settings settings;

    public final static String TAG = "happy";
    /**
     * Scratch values for the current bind; strings default to "" so the equals("") checks below
     * never meet null.
     */
    private String hardware, firmware, controllerName, sn, ip, ssid, new_firmware, online, readout_dt_lastReadDate, request_dt_lastUpdatedDate, lastConnectionWarning = "", rssi;
    private float battery, log;
    int check_period_display, check_hours, requests, scan;
    private ArrayList<String> available_firmwares;
    private boolean power_supply, isLastConnectionWarning;
    /**
     * Any object; null, or one whose toString is "false", means the controller has no NB-IoT data.
     */
    private Object nbIot;
    /**
     * Filled while binding and again on each click, so they hold whatever was parsed last.
     */
    String nbIot_msisdn, nbIot_status, nbIot_dt, nbIot_tariff, nbIot_active, nbIot_balance;
    private String vol;
    private boolean capState, active, empty_inputs;
    private String stateName;
    int stateNumber;
    // В конструкторе передаем в адаптер необходимые компоненты: данные, context и производим инициализацию inflater
    public ControllersAdapter(Context context, ArrayList<Sensor> dataarray)
    {
        this.context=context;
        this.sensorarray=dataarray;

        inflater = LayoutInflater.from(context);

        settings = new Settings(context);
    }

    @NonNull
    @Override
    public ControllersAdapter.ControllerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        //Получаем layout из вспомогательного файла
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.controllers_item, parent, false);
        //Передаем layout в конструктор
        return new ControllersAdapter.ControllerViewHolder(view);
    }

    @SuppressLint({"ResourceType", "NewApi"})
    @Override
    public void onBindViewHolder(@NonNull ControllersAdapter.ControllerViewHolder controllerViewHolder, int i) {

        sensormodel = sensorarray.get(i);

        // Null model values become "" or 0 here, so every later check can compare against those
        // defaults.
        hardware = sensormodel.getHardware() != null ? sensormodel.getHardware() : "";
        firmware = sensormodel.getFirmware() != null ? sensormodel.getFirmware() : "";
        sn = sensormodel.getSn() != null ? sensormodel.getSn() : "";
        controllerName = sensormodel.getName() != null ? sensormodel.getName() : "";
        ip = sensormodel.getLocalIp() != null ? sensormodel.getLocalIp() : "";
        ssid = sensormodel.getSsid() != null ? sensormodel.getSsid() : "";
        hardware = sensormodel.getHardware() != null ? sensormodel.getHardware() : "";
        new_firmware = sensormodel.getNewFirmware() != null ? sensormodel.getNewFirmware() : "";
        online = sensormodel.getLastConnection() != null ? sensormodel.getLastConnection() : "";
        // intValue drops the fraction before the value is widened back to float, so a battery of
        // 87.6 is stored as 87.0.
        battery = sensormodel.getBat() != null ? sensormodel.getBat().intValue() : 0;
        // A missing rssi or the text "None" becomes "0", which the card later shows as "-" and
        // passes on as "0".
        rssi = sensormodel.getRssi() != null && !sensormodel.getRssi().equals("None") ? sensormodel.getRssi() : "0";
        readout_dt_lastReadDate = sensormodel.getReadoutDt() != null ? sensormodel.getReadoutDt() : "";
        request_dt_lastUpdatedDate = sensormodel.getReadoutDt() != null ? sensormodel.getReadoutDt() : "";
        check_hours = sensormodel.getCheckHours() != null ? sensormodel.getCheckHours() : 0;
        requests = sensormodel.getRequests() != null ? sensormodel.getRequests() : 0;
        log = sensormodel.getLog() !=null ? sensormodel.getLog() : 0;
        scan = sensormodel.getScan() != null ? sensormodel.getScan() : 0;
        vol = sensormodel.getVol() != null ? sensormodel.getVol() : "";
        // The send interval is passed as the middle argument of timeIntoCloserDate, which turns it
        // into the period text.
        check_period_display = sensormodel.getSend() != null ? sensormodel.getSend() : 0;

        lastConnectionWarning = sensormodel.getLastConnectionWarning() != null ? sensormodel.getLastConnectionWarning() : "";
        stateName = sensormodel.getState() != null && sensormodel.getState().getName() != null ? sensormodel.getState().getName() : "";
        stateNumber = sensormodel.getState() != null && sensormodel.getState().getNumber() != null ? sensormodel.getState().getNumber() : 0;
        power_supply = sensormodel.isPower_supply();
        active = sensormodel.isActive();
        available_firmwares = sensormodel.getAvailable_firmwares();

        //Если true - значит корпус вскрыт и нужно показать ошибку. если false значит все в порядке
        capState = sensormodel.isCap_state();
        //Если true - значит на контроллере отсутствуют все счетчики и нужно показать ошибку. если false значит все в порядке
        empty_inputs = sensormodel.isEmpty_inputs();;
        // Any non-empty warning text counts as a warning.
        isLastConnectionWarning = hasLastConnectionWarning(lastConnectionWarning);

        nbIot = sensormodel.getNbIot();

        controllerViewHolder.firmware.setText(!firmware.equals("") ? firmware: "-");
        // A known hardware string gets the label from Settings.hardwareVersionCheck in front of
        // the raw value; an empty one shows "-".
        controllerViewHolder.hardware.setText(!hardware.equals("") ? Settings.hardwareVersionCheck(hardware) + " " + hardware : "-");

        controllerViewHolder.period.setText(settings.timeIntoCloserDate(0, check_period_display, 0));
        controllerViewHolder.lastDt.setText(!readout_dt_lastReadDate.equals("") ?  Settings.getOnlineDate(readout_dt_lastReadDate): "-");

        // Settings maps the rssi text and the battery level to drawable resource ids, which are
        // then loaded from the resources.
        controllerViewHolder.mWifiStrengthImgView.setImageDrawable(context.getResources().getDrawable(Settings.setWifiStrengthImage(rssi)));
        controllerViewHolder.batteryAlert.setImageDrawable(context.getResources().getDrawable(Settings.setBatteryLevelImage(battery)));


        controllerViewHolder.controllerName.setText(!controllerName.equals("") ? controllerName : context.getString(R.string.controller));
        controllerViewHolder.sn.setText(!sn.equals("") ? sn : "-");
        // An empty result from getOnlineDate, including for an empty timestamp, is shown as "-".
        controllerViewHolder.online.setText(!Settings.getOnlineDate(online).equals("") ? Settings.getOnlineDate(online) : "-");
        // Math.round turns 87.0 into 87, so the text is "87" followed by the percent string; zero
        // becomes "0 " followed by it.
        controllerViewHolder.battery.setText((battery != 0 ? Math.round(battery): "0 ") + context.getString(R.string.percent));
        controllerViewHolder.wifiSignalTv.setText(!rssi.equals("0") ?  rssi + " " + "dBm": "-");

        // The values are passed in now because the fields will hold another row's data after the
        // next bind, and each card must open its own controller.
        controllerViewHolder.rootLl.setOnClickListener(getOnClickListener(battery, log, controllerName, firmware, sn,  rssi, readout_dt_lastReadDate,
               request_dt_lastUpdatedDate,ssid, ip, check_period_display, check_hours, new_firmware, online, requests,
                scan, vol, hardware, power_supply, available_firmwares, nbIot, sensormodel.getLic_channels() != null ? sensormodel.getLic_channels() : 0));



        // Each view's visibility is set in both directions, because a recycled card may still show
        // the previous controller's state.
        if (power_supply) {
            controllerViewHolder.plugIcon.setVisibility(View.VISIBLE);
        } else {
            controllerViewHolder.plugIcon.setVisibility(View.GONE);
        }


        // The bottom error strip appears when there is a connection warning, an open case or no
        // meters on any input.
        if (isLastConnectionWarning || capState || empty_inputs) {
            controllerViewHolder.llBottomError.setVisibility(View.VISIBLE);
        } else {
            controllerViewHolder.llBottomError.setVisibility(View.GONE);
        }

        if (!active){
            controllerViewHolder.tvControllerActive.setVisibility(View.VISIBLE);
        } else {
            controllerViewHolder.tvControllerActive.setVisibility(View.GONE);
        }
        // errorName is always hidden; stateName is hidden first and then shown only by one of the
        // branches below.
        controllerViewHolder.errorName.setVisibility(View.GONE);
        controllerViewHolder.stateName.setVisibility(View.GONE);

        if (empty_inputs){
            controllerViewHolder.empty_inputs.setVisibility(View.VISIBLE);
        } else {
            controllerViewHolder.empty_inputs.setVisibility(View.GONE);
        }


        // Warning only shows the warning text, open case only shows the cap message, both show the
        // cap message above the warning, and neither leaves stateName hidden.
        if (isLastConnectionWarning && !capState){
            controllerViewHolder.stateName.setText(lastConnectionWarning);
            controllerViewHolder.stateName.setVisibility(View.VISIBLE);
        } else  if(!isLastConnectionWarning && capState){
            controllerViewHolder.stateName.setText(R.string.cap_is_open);
            controllerViewHolder.stateName.setVisibility(View.VISIBLE);
        } else if (isLastConnectionWarning) {
            controllerViewHolder.stateName.setText(context.getString(R.string.cap_is_open) + "\n" + lastConnectionWarning);
            controllerViewHolder.stateName.setVisibility(View.VISIBLE);
        }

        // Gson serialises the untyped object and org.json reads it back; if msisdn, status or dt
        // is missing, or the JSON is not an object, status falls back to "".
        if (checkNbiot()) {
            Gson gson = new Gson();
            String hash = gson.toJson(nbIot);

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(hash);
                nbIot_msisdn = jsonObject.getString("msisdn");
                nbIot_status = jsonObject.getString("status");
                nbIot_dt = jsonObject.getString("dt");
            } catch (JSONException e) {
                nbIot_status = jsonObject != null ? jsonObject.optString("status", "") : "";
                e.printStackTrace();
            }

            // The tariff array is read by index as tariff, active and balance; a missing or short
            // array, or a null jsonObject, leaves these fields unchanged.
            JSONArray tariff;
            try {
                tariff = Objects.requireNonNull(jsonObject).getJSONArray("tariff");
                nbIot_tariff = String.valueOf(tariff.get(0));
                nbIot_active = String.valueOf(tariff.get(1));
                nbIot_balance = String.valueOf(tariff.get(2));
            } catch (JSONException | NullPointerException e) {
                e.printStackTrace();
            }
        }

        // The notice shows only when the parsed status equals the nbiot_status_disable string
        // resource.
        if (checkNbiot()) {
            if (nbIot_status.equals(context.getString(R.string.nbiot_status_disable))) {
                controllerViewHolder.nbIotStatus.setVisibility(View.VISIBLE);
                controllerViewHolder.nbIotStatus.setText(R.string.nbiot_traffic_disable);
            } else {
                controllerViewHolder.nbIotStatus.setVisibility(View.GONE);
            }

        } else {
            controllerViewHolder.nbIotStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the nbIot field, so it always describes the row currently being bound.
     */
    private boolean checkNbiot() {
        return nbIot != null && !nbIot.toString().equals("false");
    }

    private boolean hasLastConnectionWarning(String value) {
        if (value.equals("")) {
            return false;
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return sensorarray.size();
    }


    //получаем виджеты
    public class ControllerViewHolder extends RecyclerView.ViewHolder{

        private TextView controllerName;
        private TextView firmware;
        private TextView sn;
        private TextView online;
        private TextView battery;
        public LinearLayout rootLl;
        public ImageView mWifiStrengthImgView;
        public ImageView batteryAlert;
        private TextView wifiSignalTv;
        private TextView errorName;
        private TextView stateName;
        public LinearLayout llBottomError;
        public ImageView plugIcon;
        private TextView lastDt;
        private TextView period;
        private TextView hardware;
        private TextView empty_inputs;
        private TextView nbIotStatus;
        private TextView tvControllerActive;

        public ControllerViewHolder(@NonNull View itemView) {
            super(itemView);

            controllerName = (TextView) itemView.findViewById(R.id.controllerName);
            firmware = (TextView) itemView.findViewById(R.id.firmware);
            sn = (TextView) itemView.findViewById(R.id.sn);
            online = (TextView) itemView.findViewById(R.id.online);
            battery = (TextView) itemView.findViewById(R.id.battery);
            rootLl = (LinearLayout) itemView.findViewById(R.id.rootLl);
            mWifiStrengthImgView = (ImageView) itemView.findViewById(R.id.mWifiStrengthImgView);
            batteryAlert = (ImageView) itemView.findViewById(R.id.batteryAlert);
            wifiSignalTv = (TextView) itemView.findViewById(R.id.wifiSignalTv);
            errorName = (TextView) itemView.findViewById(R.id.errorName);
            stateName = (TextView) itemView.findViewById(R.id.stateName);
            llBottomError = (LinearLayout) itemView.findViewById(R.id.llBottomError);
            plugIcon = (ImageView) itemView.findViewById(R.id.plugIcon);
            lastDt = (TextView) itemView.findViewById(R.id.lastDt);
            period = (TextView) itemView.findViewById(R.id.period);
            hardware = (TextView) itemView.findViewById(R.id.hardware);
            empty_inputs = (TextView) itemView.findViewById(R.id.empty_inputs);
            nbIotStatus = (TextView) itemView.findViewById(R.id.nbIotStatus);
            tvControllerActive = (TextView) itemView.findViewById(R.id.tvControllerActive);
        }


    }

    /**
     * Builds the card's click action from values captured at bind time; the Intent extras are the
     * input ControllerSettings reads.
     */
    public View.OnClickListener getOnClickListener(float bat, float log, String controllerName, String firmware, String sn, String rssi,
                                                   String readout_dt_lastReadDate, String request_dt_lastUpdatedDate,
                                                   String ssid, String ip, int check_period_display, int check_hours,
                                                   String new_firmware, String online, int requests, int scan,
                                                   String vol, String hardware, boolean power_supply,  ArrayList<String> available_firmwares, Object nbIot, int lic_chanel) {
        return v -> {

            Intent intent = new Intent(context, ControllerSettings.class);

            intent.putExtra("sn", sn);
            intent.putExtra("name", controllerName);
            intent.putExtra("ip", ip);
            intent.putExtra("ssid", ssid);
            intent.putExtra("hardware", hardware);
            intent.putExtra("firmware", firmware);
            intent.putExtra("new_firmware", new_firmware);
            intent.putExtra("last_connections", online);
            intent.putExtra("bat", bat);
            intent.putExtra("rssi", rssi);
            intent.putExtra("readout_dt_lastReadDate", readout_dt_lastReadDate);
            intent.putExtra("request_dt_lastUpdatedDate", request_dt_lastUpdatedDate);
            intent.putExtra("check_hours", check_hours);
            intent.putExtra("requests", requests);
            intent.putExtra("log", log);
            intent.putExtra("scan", scan);
            intent.putExtra("vol", vol);
            intent.putExtra("check_period_display", check_period_display);
            intent.putExtra("power_supply", power_supply);
            intent.putExtra("available_firmwares", available_firmwares);
            intent.putExtra("lic_chanel", lic_chanel);
            // Uses the clicked controller's NB-IoT data, not the last bound one
            if (nbIot != null && !nbIot.toString().equals("false")) {
                Gson gson = new Gson();
                String hash = gson.toJson(nbIot);

                // CurrentUser's NB-IoT flag is set when the card is clicked, not when it is bound,
                // so it matches the controller being opened.
                intent.putExtra("nbIot", true);
                CurrentUser.setNbiot(true);

                // The three SIM extras are added only after msisdn, status and dt have all been
                // read, so one missing key leaves all three out.
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(hash);

                    nbIot_msisdn = jsonObject.getString("msisdn");
                    nbIot_status = jsonObject.getString("status");
                    nbIot_dt = jsonObject.getString("dt");

                    intent.putExtra("nbIot_msisdn", nbIot_msisdn);
                    intent.putExtra("nbIot_status", nbIot_status);
                    intent.putExtra("nbIot_dt", nbIot_dt);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // An array with fewer than three elements throws here, and the catch overwrites
                // all three tariff extras with "-", even any already put.
                JSONArray tariff;
                try {
                    tariff = Objects.requireNonNull(jsonObject).getJSONArray("tariff");

                    nbIot_tariff = String.valueOf(tariff.get(0));
                    nbIot_active = String.valueOf(tariff.get(1));
                    nbIot_balance = String.valueOf(tariff.get(2));

                    intent.putExtra("nbIot_tariff", nbIot_tariff);
                    intent.putExtra("nbIot_active", nbIot_active);
                    intent.putExtra("nbIot_balance", nbIot_balance);
                } catch (JSONException e) {

                    intent.putExtra("nbIot_tariff", "-");
                    intent.putExtra("nbIot_active", "-");
                    intent.putExtra("nbIot_balance", "-");

                    e.printStackTrace();
                }
            } else {
                // Cleared for controllers without NB-IoT, so a flag set by an earlier click is not
                // carried over.
                CurrentUser.setNbiot(false);
            }

            context.startActivity(intent);
        };

    }


}
