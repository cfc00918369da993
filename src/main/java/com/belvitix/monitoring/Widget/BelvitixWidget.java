/*
 * Draws the home-screen widget for the meter list and handles its buttons. onUpdate queues
 * WidgetIntentService work, then updateAppWidget rebuilds each widget id. The rebuild sets a
 * status line based on whether a user email is stored and whether CurrentUser has widget data,
 * binds the list to WidgetService, and wires a refresh button and a row-click template. Row clicks
 * return here as ACTION_ON_CLICK broadcasts and open MainActivity. onEnabled and onDisabled keep
 * Constants.WIDGET_ENABLED in "AppPrefs" in step with whether any widget instance exists. The
 * static sPrefs and rv are shared by every call in the process.
 */
package com.belvitix.monitoring.Widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.belvitix.monitoring.MainActivity;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Constants;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BelvitixWidget extends AppWidgetProvider {
    public static final String ACTION_ON_CLICK = "com.belvitix.monitoring.itemonclick";
    public static final String ITEM_POSITION = "item_position";
    public static final String ITEM_ID = "item_id";

    static Context context;
    static AppWidgetManager appWidgetManager;
    static int[] appWidgetIds;
    public static final String TAG = "happy";
    public static final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
    static RemoteViews rv;
    private static SharedPreferences sPrefs;
    private static SharedPreferences.Editor ed;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class dispatches the standard widget broadcasts (update, enabled, disabled) to
        // the on* methods. So onUpdate can run here before sPrefs is assigned below.
        super.onReceive(context, intent);
        Log.d(TAG, "BelvitixWidget onReceive: ");
        sPrefs = context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        // This action comes from the list template set in updateAppWidget, merged with each row's
        // fill-in extras from WidgetFactory. The extras are not read here, so every row opens
        // MainActivity the same way.
        if (intent.getAction().equalsIgnoreCase(ACTION_ON_CLICK)) {
            PendingIntent configPendingIntent;

            Intent updateIntent = new Intent(context, MainActivity.class);

            // Android S and newer require a mutability flag on each PendingIntent, so the flag is
            // chosen by SDK level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                Log.d(TAG, "onReceive 1: ");
                configPendingIntent = PendingIntent.getActivity(context, 0, updateIntent, PendingIntent.FLAG_MUTABLE);
            } else {
                Log.d(TAG, "onReceive 2: ");
                configPendingIntent = PendingIntent.getActivity(context, 0, updateIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            try {
                // The PendingIntent is sent right away to start MainActivity. If it was cancelled,
                // the exception is only printed.
                configPendingIntent.send();
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        sPrefs = context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        ed = sPrefs.edit();
        // The system calls onEnabled when the first instance of this widget is added, so the flag
        // turns true then.
        ed.putBoolean(Constants.WIDGET_ENABLED, true);
        ed.apply();
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        sPrefs = context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        ed = sPrefs.edit();
        // onDisabled runs when the last instance is removed, so the flag returns to false.
        ed.putBoolean(Constants.WIDGET_ENABLED, false);
        ed.apply();
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        Log.d(TAG, "BelvitixWidget onUpdate: ");
        // Background work is queued with an empty intent. The redraws below run at once and do not
        // wait for it.
        WidgetIntentService.enqueueWork(context, new Intent());
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * Builds the full layout for one widget id and pushes it. If any step throws, the exception is
     * printed and the widget keeps its previous layout, because the final updateAppWidget call is
     * never reached.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Log.d(TAG, "BelvitixWidget updateAppWidget: ");
        try {
            rv = new RemoteViews(context.getPackageName(), R.layout.belvitix_widget);
            // On a fresh process, onUpdate is reached through super.onReceive before sPrefs is
            // set, so the preferences are loaded here if still null.
            if (sPrefs == null) {
                sPrefs = context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
            }
            String userEmail = sPrefs.getString(Constants.USER_EMAIL, "");
            // A missing or empty email shows the login prompt, and the data state is not checked
            // in that case.
            if (userEmail.equals("")) {
                rv.setTextViewText(R.id.tvUpdate, context.getString(R.string.login_in_app));
            } else {
                // Before any data the cloud icon shows with an empty status. Otherwise the status
                // shows the current time, not the data's time, e.g. "<send_in>14:05:09".
                if (CurrentUser.getWidgetData().isEmpty()) {
                    rv.setTextViewText(R.id.tvUpdate, "");
                    rv.setInt(R.id.cloud, "setVisibility", View.VISIBLE);
                } else {
                    rv.setInt(R.id.cloud, "setVisibility", View.GONE);
                    rv.setTextViewText(R.id.tvUpdate, context.getString(R.string.send_in) + sdf.format(new Date(System.currentTimeMillis())));
                }
            }
            sPrefs = context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
            ed = sPrefs.edit();

            //запускаем WidgetService
            Intent intent = new Intent(context, WidgetService.class);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // Intent.filterEquals ignores extras. Putting the intent's own URI in its data makes
            // the intents for different widget ids distinct, so each widget gets its own list
            // binding.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
            //подключаем адаптер списка
            rv.setRemoteAdapter(R.id.lvList, intent);

            PendingIntent updateIntent;
            //(request) в ответ на клик нажатия по андроид виджету
            Intent intent1 = new Intent(context, BelvitixWidget.class);
            // The refresh button rebroadcasts ACTION_APPWIDGET_UPDATE to this provider with only
            // this widget's id. onUpdate then redraws just that widget and queues the service work
            // again.
            intent1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = {appWidgetId};
            intent1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                Log.d(TAG, "updateAppWidget 1: ");
                // The request code is the widget id, so each widget keeps its own
                // refresh PendingIntent. The older branch does the same with FLAG_UPDATE_CURRENT,
                // so each widget's ids extra stays its own.
                updateIntent = PendingIntent.getBroadcast(context, appWidgetId, intent1, PendingIntent.FLAG_MUTABLE);
            } else {
                Log.d(TAG, "updateAppWidget 2: ");
                updateIntent = PendingIntent.getBroadcast(context, appWidgetId, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            rv.setOnClickPendingIntent(R.id.refrIv, updateIntent);

            //шаблон нажатия на элементы списка
            Intent intent2 = new Intent(context, BelvitixWidget.class);
            intent2.setAction(ACTION_ON_CLICK);
            // The template carries no per-widget data, so request code 0 is shared. FLAG_MUTABLE
            // lets each row's fill-in intent be merged into it when the row is tapped.
            PendingIntent clickPendingIntent = PendingIntent.getBroadcast(context, 0, intent2, PendingIntent.FLAG_MUTABLE);
            rv.setPendingIntentTemplate(R.id.lvList, clickPendingIntent);

            // None of the settings above reach the screen until this call replaces the whole
            // widget layout.
            appWidgetManager.updateAppWidget(appWidgetId, rv);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
