/*
 * Keeps the home-screen widget's meter list current by polling the server on a timer. Each handled
 * intent reads the API root and the update interval from the "AppPrefs" preferences, builds the
 * widget state and then restarts one shared static Timer. The Timer fires at once and then every
 * period. On each tick with a stored email, getData fetches the meters, turns every meter of every
 * sensor into a WidgetModel row, stores the rows in CurrentUser and tells every BelvitixWidget to
 * reload its list. A "bad" status calls renewSid, which stores a new sid and calls getData again,
 * at most three times per tick.
 */
package com.belvitix.monitoring.Widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.belvitix.monitoring.Api.RetroClient;
import com.belvitix.monitoring.Models.MetersModel.Meter;
import com.belvitix.monitoring.Models.MetersModel.RootMeters;
import com.belvitix.monitoring.Models.MetersModel.Sensor;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.Models.UserModel.UserRootModel;
import com.belvitix.monitoring.Models.UserModel.WidgetModel;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Constants;
import com.belvitix.monitoring.Utils.Settings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Background job that starts a repeating Timer to fetch meter readings and hand them to the
 * BelvitixWidget list. Each handled intent replaces the previously started Timer.
 */
public class WidgetIntentService extends JobIntentService {

    /**
     * Static so the timer task and the network callbacks can read it; onHandleWork assigns it
     * before timer() runs, and every later read depends on that.
     */
    private static SharedPreferences sPrefs;
    Intent intent;
    public static final String TAG = "happy";
    public static final int JOB_ID = 1;
    /**
     * Shared formatter for the time shown on the widget and in logs, e.g. 14:05:09.
     */
    public static final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
    AppWidgetManager appWidgetManager;
    ComponentName thisWidget;
    RemoteViews remoteViews;
    /**
     * Text of the current meter's readings, rebuilt for each meter inside getData.
     */
    String vals = "";
    /**
     * Position of the current reading within its meter, counting from 1; it is reset to 0 after
     * each meter.
     */
    int rows = 0;
    /**
     * Counts "bad" responses since the last tick; getData calls renewSid only while this is 3 or
     * less.
     */
    public static int renews = 0;
    /**
     * Interval between ticks in milliseconds, set in onHandleWork before timer() uses it.
     */
    long period;
    /**
     * Static so a later job can cancel the Timer started by an earlier one; timer() cancels before
     * it replaces, so at most one schedule stays active.
     */
    private static Timer sTimer;
    /**
     * Sum of the current meter's readings; it stays 0 for a meter with no readings.
     */
    float value = 0;


    /**
     * Queues the intent under JOB_ID; an exception from scheduling is only printed, so the caller
     * cannot tell that the work was not queued.
     */
    public static void enqueueWork(Context context, Intent intent) {
        Log.d(TAG, "enqueueWork: ");
        try {
            enqueueWork(context, WidgetIntentService.class, JOB_ID, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the job's background thread. period, remoteViews, thisWidget and appWidgetManager
     * must all be set before timer(), because the first tick runs with no delay and uses them at
     * once.
     */
    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        Log.d(TAG, "WidgetIntentService onHandleWork: ");
        this.intent = intent;
        try {
            sPrefs = getApplicationContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
            CurrentUser.setRoot_api(sPrefs.getString(Constants.ROOT_API, Constants.REAL_API_URL));
            // The preference holds hours as a string, and the default "24" gives 86,400,000 ms.
            // A non-numeric value throws here, and then no timer is started.
            period = 3600000L * (Integer.parseInt(Objects.requireNonNull(sPrefs
                    .getString(Constants.WIDGET_UPDATE, "24"))));
            // Built once per job and reused by every tick. Each update sets only the changed views
            // and pushes them with partiallyUpdateAppWidget.
            remoteViews = new RemoteViews(this.getApplicationContext().getPackageName(),
                    R.layout.belvitix_widget);
            thisWidget = new ComponentName(this.getApplicationContext(), BelvitixWidget.class);
            appWidgetManager = AppWidgetManager.getInstance(this.getApplicationContext());
            timer();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Schedules a task that runs at once and then every period ms, e.g. every 3,600,000 ms when
     * the preference is "1". Timer.schedule throws IllegalArgumentException when the period is 0
     * or negative, and onHandleWork catches only NumberFormatException.
     */
    private void timer() {
        if (sTimer != null) sTimer.cancel();
        sTimer = new Timer();
        sTimer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            // Resets the renewal count on every tick, so failed renewals in
                            // earlier ticks never stop renewals now.
                            renews = 0;
                            // No request is made while the stored email is empty or absent.
                            if (!sPrefs.getString(Constants.USER_EMAIL, "").equals("")) getData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 0, period);
    }

    /**
     * Adds every reading of one meter; an empty list gives 0, and [3.0, 4.5] gives 7.5.
     */
    private float valsSum(ArrayList<Float> ar) {
        float sum = 0;
        for (float a : ar) {
            sum += a;
        }
        return sum;
    }

    /**
     * Sends the current sid (or "" if it is null), the stored object id (0 if absent) and the date
     * string from Settings with its space replaced by "T". The call is asynchronous: results reach
     * only the callbacks, and widgetModels is the list those callbacks fill.
     */
    public void getData() {
        ArrayList<WidgetModel> widgetModels = new ArrayList<>();
        RetroClient.getApiService()
                .getMeters(CurrentUser.getSid() != null ? CurrentUser.getSid() : ""
                        , sPrefs.getInt(Constants.USER_OBJECT_ID, 0)
                        , Settings.nowDateWithDashReverse().replace(" ", "T"))
                .enqueue(new Callback<RootMeters>() {
                    @Override
                    public void onResponse(Call<RootMeters> call, Response<RootMeters> response) {
                        // An HTTP error shows update_problem. A body status of "ok" rebuilds the
                        // list and "bad" tries to renew the sid. Any other status leaves the
                        // widget as it is.
                        if (response.isSuccessful()) {
                            if (response.body().getStatus().equals("ok")) {

                                try {
                                    widgetModels.clear();
                                    for (int i = 0; i < response.body().getData().getSensors().size(); i++) {
                                        for (int j = 0; j < response.body().getData().getSensors().get(i).getMeters().size(); j++) {
                                            // Reset for each meter, so a meter with no readings
                                            // gets "" and 0 rather than the previous meter's
                                            // figures.
                                            vals = "";
                                            value = 0;
                                            if (response.body().getData().getSensors().get(i).getMeters().get(j).getVals().size() != 0) {
                                                for (int l = 0; l < response.body().getData().getSensors().get(i).getMeters().get(j).getVals().size(); l++) {
                                                    // For readings [3.0, 4.5] vals becomes "T1: 3.0" +
                                                    // isRowEnd(1, 2) + five spaces + "T2: 4.5" +
                                                    // isRowEnd(2, 2) + five spaces.
                                                    rows++;
                                                    vals += "T" + (l + 1) + ": "
                                                            + response.body().getData().getSensors().get(i).getMeters().get(j).getVals().get(l)
                                                            + Settings.isRowEnd(rows, response.body().getData().getSensors().get(i).getMeters().get(j).getVals().size()) + "     ";
                                                    // Repeated on every pass, but it depends only on the
                                                    // whole list, so the result is the meter's total,
                                                    // e.g. 7.5.
                                                    value = valsSum(response.body().getData().getSensors().get(i).getMeters().get(j).getVals());
                                                }
                                                // Restarts the numbering so the next meter's first
                                                // reading is passed to isRowEnd as 1.
                                                rows = 0;
                                            }

                                            // A null or empty name, type, state, id, unit or text
                                            // falls back to "" or 0. An exception while building
                                            // one row skips only that meter.
                                            try {
                                                widgetModels.add(new WidgetModel(
                                                        (response.body().getData().getSensors().get(i).getMeters().get(j).getMeterName() == null || response.body().getData().getSensors().get(i).getMeters().get(j).getMeterName().equals("")) ? "" : response.body().getData().getSensors().get(i).getMeters().get(j).getMeterName(),
                                                        vals,
                                                        value,
                                                        response.body().getData().getSensors().get(i).getMeters().get(j).getType() != null ? response.body().getData().getSensors().get(i).getMeters().get(j).getType().getNumber().intValue() : 0,
                                                        response.body().getData().getSensors().get(i).getMeters().get(j).getType() != null ? response.body().getData().getSensors().get(i).getMeters().get(j).getType().getName() : "",
                                                        response.body().getData().getSensors().get(i).getMeters().get(j).getState() != null && response.body().getData().getSensors().get(i).getMeters().get(j).getState().getNumber() != null ? response.body().getData().getSensors().get(i).getMeters().get(j).getState().getNumber().intValue() : 0,
                                                        response.body().getData().getSensors().get(i).getMeters().get(j).getMeterId() != null ? response.body().getData().getSensors().get(i).getMeters().get(j).getMeterId().intValue() : 0,
                                                        response.body().getData().getSensors().get(i).getMeters().get(j).getUnit() != null ? response.body().getData().getSensors().get(i).getMeters().get(j).getUnit() : "",
                                                        response.body().getData().getSensors().get(i).getMeters().get(j).getActive_text() != null ? response.body().getData().getSensors().get(i).getMeters().get(j).getActive_text() : "",
                                                        response.body().getData().getSensors().get(i).getMeters().get(j).getPassive_text() != null ? response.body().getData().getSensors().get(i).getMeters().get(j).getPassive_text() : ""
                                                ));

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    }
                                    // Stored before the notify call below, so any reload it starts
                                    // comes after the new rows are in place.
                                    CurrentUser.setWidgetData(widgetModels);
                                    Log.d(TAG, "WidgetIntentService закончил получение данных");
                                    // Hides the cloud view and shows the send_in text followed by
                                    // the time, e.g. 14:05:09.
                                    remoteViews.setInt(R.id.cloud, "setVisibility", View.GONE);
                                    remoteViews.setTextViewText(R.id.tvUpdate,
                                            getString(R.string.send_in)
                                                    + sdf.format(new Date(System.currentTimeMillis())));

                                    Context context = getApplicationContext();
                                    AppWidgetManager gm = AppWidgetManager.getInstance(context);
                                    // The ids are read at this moment, so widgets added since the
                                    // job began are included.
                                    int[] ids = gm.getAppWidgetIds(new ComponentName(context, BelvitixWidget.class));
                                    // Makes every BelvitixWidget instance re-read the data behind
                                    // its lvList.
                                    gm.notifyAppWidgetViewDataChanged(ids, R.id.lvList);
                                    // A partial update changes only the views set on remoteViews
                                    // and leaves the list adapter as it is.
                                    gm.partiallyUpdateAppWidget(ids, remoteViews);
                                } catch (Exception e) {
                                    // Reached when the parsing fails, e.g. when the body has no
                                    // sensor list. If that happens before setWidgetData,
                                    // CurrentUser keeps the previous rows.
                                    remoteViews.setTextViewText(R.id.tvUpdate, getString(R.string.update_problem));
                                    appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(thisWidget), remoteViews);
                                    e.printStackTrace();
                                }

                            } else if (response.body().getStatus().equals("bad")) {
                                // The first three "bad" responses in a tick each start a renewal.
                                // The fourth is only logged, and nothing more is tried until the
                                // next tick resets the count.
                                renews++;
                                if (renews <= 3) {
                                    renewSid();
                                } else {
                                    Log.d(TAG, "onResponse: badSidWidget");
                                }
                            }
                        } else {
                            // A non-2xx response leaves the list as it was and changes only the
                            // status text.
                            remoteViews.setTextViewText(R.id.tvUpdate, getString(R.string.update_problem));
                            appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(thisWidget), remoteViews);
                        }
                    }

                    @Override
                    public void onFailure(Call<RootMeters> call, Throwable t) {
                        // A network or conversion failure shows the same problem text; no renewal
                        // is tried.
                        Log.d(TAG, "onResponse: badWidget");
                        remoteViews.setTextViewText(R.id.tvUpdate, getString(R.string.update_problem));
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(thisWidget), remoteViews);
                    }
                });
    }

    /**
     * Logs in again with the stored email and password. On "ok" it stores the new sid and calls
     * getData, which may come back here while renews stays within three. A "bad" status or a
     * failure is only logged, and the widget text is not changed.
     */
    public void renewSid() {
        RetroClient.getApiService().renewSid(
                sPrefs.getString(Constants.USER_EMAIL, ""),
                sPrefs.getString(Constants.USER_PASSWORD, "")).enqueue(new Callback<UserRootModel>() {
            @Override
            public void onResponse(Call<UserRootModel> call, Response<UserRootModel> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getStatus().equals("ok")) {
                            Log.d(TAG, "reSidWidget: " + sdf.format(new Date(System.currentTimeMillis())));
                            // getData reads this sid through CurrentUser.getSid, so it must be set
                            // before the call below.
                            CurrentUser.setSid(response.body().getData().getSid());
                            // Requests the data again only if an email is still stored.
                            if (!sPrefs.getString(Constants.USER_EMAIL, "").equals("")) getData();
                        } else if (response.body().getStatus().equals("bad")) {
                            Log.d(TAG, "onResponse: badWidget");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<UserRootModel> call, Throwable t) {
                Log.d(TAG, "onResponse: badWidget");
            }
        });
    }
}
