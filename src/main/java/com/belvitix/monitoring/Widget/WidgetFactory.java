/*
 * Supplies the rows of the widget list. onDataSetChanged reloads the static data list from
 * CurrentUser.getWidgetData(). It also stamps the header of every BelvitixWidget instance with the
 * current time and hides the cloud icon. getViewAt maps each WidgetModel's meter type to an icon
 * and value text. It then attaches a fill-in intent carrying the row position and meter id, which
 * merges with the click template BelvitixWidget sets on the list. Because data is static, every
 * factory in the process reads the same list, and getCount treats null as zero rows.
 */
package com.belvitix.monitoring.Widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.Models.UserModel.WidgetModel;
import com.belvitix.monitoring.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class WidgetFactory implements RemoteViewsService.RemoteViewsFactory {
    public static final String TAG = "happy";

    RemoteViews remoteViews;
    private Context context;
    /**
     * Names the provider so onDataSetChanged can look up the ids of all its instances.
     */
    ComponentName thisWidget;
    AppWidgetManager appWidgetManager;
    /**
     * Static, so every factory instance shares it. A constructor sets it to empty if unset, and each
     * onDataSetChanged replaces it with CurrentUser.getWidgetData(), which can be null.
     */
    public static ArrayList<WidgetModel> data;
    /**
     * Holds the unit of the row being drawn and carries over between getViewAt calls.
     */
    private String measureItems = "";
    private SimpleDateFormat sdf;
    private int widgetID;

    WidgetFactory(Context context, Intent intent) {
        this.context = context;
        sdf = new SimpleDateFormat("HH:mm:ss");
        // Falls back to INVALID_APPWIDGET_ID when the intent has no widget id extra.
        widgetID = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        // Only fills an empty list when data is null, so a list already loaded by another factory
        // is kept.
        if (data == null) data = new ArrayList<>();
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.belvitix_widget);
        // соединяемся с виджетом
        thisWidget = new ComponentName(context, BelvitixWidget.class);
        appWidgetManager = AppWidgetManager.getInstance(context);
    }

    @Override
    public void onCreate() {
        Log.d(TAG, "onCreate: ");
    }

    @Override
    public int getCount() {
        // onDataSetChanged may store null, which is reported as zero rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as its id, and hasStableIds reports true.
        return position;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        Log.d(TAG, "WidgetFactory getViewAt: рисую " + data.size());
        // определяем RemoteViews из файла widget_item
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_item);
        try {
            // If getUnit throws, measureItems keeps the unit of the previously drawn row.
            measureItems = data.get(position).getUnit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String tvEmail = data.get(position).getName();
        // An empty name falls back to the meter type name.
        remoteViews.setTextViewText(R.id.tvItemText, !tvEmail.equals("") ? data.get(position).getName() : data.get(position).getMeterTypeName());
        // These defaults (plain value, cold-water icon, hidden tvVals) apply before the switch.
        // Most cases overwrite the icon and text, and only the energy case can show tvVals again.
        remoteViews.setTextViewText(R.id.tvValueText, data.get(position).getValue() + "");
        remoteViews.setImageViewResource(R.id.icon, R.drawable.ic_cold_water);
        remoteViews.setInt(R.id.tvVals, "setVisibility", View.GONE);
        // The icon and text depend on the meter type. For example, type 4 with value 0.0 shows
        // ic_leak and not_active_text, while value 1.5 shows ic_leak_active and active_text.
        switch (data.get(position).getMeterType()) {
            case 0:
                remoteViews.setImageViewResource(R.id.icon, R.drawable.ic_unknown);
                remoteViews.setTextViewText(R.id.tvValueText, data.get(position).getValue() + measureItems);
                break;
            //Water
            case 1:
                remoteViews.setImageViewResource(R.id.icon, R.drawable.ic_cold_water);
                remoteViews.setTextViewText(R.id.tvValueText, data.get(position).getValue() + measureItems);
                break;
            //Warm water
            case 2:
                remoteViews.setImageViewResource(R.id.icon, R.drawable.ic_warm_water);
                remoteViews.setTextViewText(R.id.tvValueText, data.get(position).getValue() + measureItems);
                break;
            //Gas
            case 3:
                remoteViews.setImageViewResource(R.id.icon, R.drawable.ic_gaz);
                remoteViews.setTextViewText(R.id.tvValueText, data.get(position).getValue() + measureItems);
                break;
            //Leak sensor
            case 4:
                // Values are compared as floats, so any nonzero value counts as active.
                remoteViews.setImageViewResource(R.id.icon, data.get(position).getValue().floatValue() != 0.0 ? R.drawable.ic_leak_active : R.drawable.ic_leak);
                remoteViews.setTextViewText(R.id.tvValueText, data.get(position).getValue().floatValue() != 0.0 ? context.getString(R.string.active_text) : context.getString(R.string.not_active_text));
                break;
            //Temperature
            case 5:
                // Temperature here and barometer (type 14) choose the active icon from the error
                // number, not from the value.
                remoteViews.setImageViewResource(R.id.icon, data.get(position).getErrorNumber() != 0 ? R.drawable.ic_temper_active : R.drawable.ic_temper);
                remoteViews.setTextViewText(R.id.tvValueText, data.get(position).getValue() + measureItems);
                break;
            //State
            case 6:
                remoteViews.setImageViewResource(R.id.icon, data.get(position).getValue().floatValue() != 0.0 ? R.drawable.ic_state_active : R.drawable.ic_state);
                remoteViews.setTextViewText(R.id.tvValueText, data.get(position).getValue().floatValue() != 0.0 ? data.get(position).getActive_text() : data.get(position).getPassive_text());
                break;
            //Heat
            case 7:
                remoteViews.setImageViewResource(R.id.icon, R.drawable.ic_heat);
                remoteViews.setTextViewText(R.id.tvValueText, !data.get(position).getValue().equals("") ? data.get(position).getValue() + measureItems : "");
                break;
            //Energy
            case 8:
                remoteViews.setImageViewResource(R.id.icon, R.drawable.ic_electro);
                remoteViews.setTextViewText(R.id.tvValueText, !data.get(position).getValue().equals("") ? data.get(position).getValue() + measureItems : "");
                // The extra tvVals line appears only for energy meters, and only when getVals is
                // non-empty.
                if (!data.get(position).getVals().equals("")) {
                    remoteViews.setInt(R.id.tvVals, "setVisibility", View.VISIBLE);
                    remoteViews.setTextViewText(R.id.tvVals, data.get(position).getVals() + "");
                }
                break;
            //Tumbler
            case 9:
                remoteViews.setImageViewResource(R.id.icon, data.get(position).getValue().floatValue() != 0.0 ? R.drawable.ic_sensor_active : R.drawable.ic_sensor);
                remoteViews.setTextViewText(R.id.tvValueText, data.get(position).getValue().floatValue() != 0.0 ? data.get(position).getActive_text() : data.get(position).getPassive_text());
                break;
            //Valve
            case 10:
                // Valve states use exact float matches: 0 shows open, 1 shows close, and -1 shows
                // unknown_text. Any other value, such as 0.5, shows unknown_sensor.
                if (data.get(position).getValue().floatValue() == 0.0) {
                    remoteViews.setImageViewResource(R.id.icon, R.drawable.ic_kran);
                    remoteViews.setTextViewText(R.id.tvValueText, context.getString(R.string.open));
                } else if (data.get(position).getValue().floatValue() == 1.0) {
                    remoteViews.setImageViewResource(R.id.icon, R.drawable.ic_kran_active);
                    remoteViews.setTextViewText(R.id.tvValueText, context.getString(R.string.close));
                } else if (data.get(position).getValue().floatValue() == -1.0) {
                    remoteViews.setImageViewResource(R.id.icon, R.drawable.ic_unknown);
                    remoteViews.setTextViewText(R.id.tvValueText, context.getString(R.string.unknown_text));
                } else {
                    remoteViews.setImageViewResource(R.id.icon, R.drawable.ic_unknown);
                    remoteViews.setTextViewText(R.id.tvValueText, context.getString(R.string.unknown_sensor));
                }
                break;
            //Heat11Energy
            case 11:
                remoteViews.setImageViewResource(R.id.icon, R.drawable.ic_heat);
                remoteViews.setTextViewText(R.id.tvValueText, !data.get(position).getValue().equals("") ? data.get(position).getValue() + measureItems : "");
                break;
            //Heat12Energy
            case 12:
                remoteViews.setImageViewResource(R.id.icon, R.drawable.ic_heat);
                remoteViews.setTextViewText(R.id.tvValueText, !data.get(position).getValue().equals("") ? data.get(position).getValue() + measureItems : "");
                break;
            //Heat13Energy
            case 13:
                remoteViews.setImageViewResource(R.id.icon, R.drawable.ic_heat);
                remoteViews.setTextViewText(R.id.tvValueText, !data.get(position).getValue().equals("") ? data.get(position).getValue() + measureItems : "");
                break;
            //Barometer
            case 14:
                remoteViews.setImageViewResource(R.id.icon, data.get(position).getErrorNumber() != 0 ? R.drawable.ic_barometer_active : R.drawable.ic_barometer);
                remoteViews.setTextViewText(R.id.tvValueText, data.get(position).getValue() + measureItems);
                break;
            // Meter types outside 0 to 14 show the unknown icon and unknown_text.
            default:
                remoteViews.setImageViewResource(R.id.icon, R.drawable.ic_unknown);
                remoteViews.setTextViewText(R.id.tvValueText, context.getString(R.string.unknown_text));
                break;
        }
        // заполняем Intent нашим идентификатором из позиции
        Intent clickIntent = new Intent();
        // These extras are merged into the ACTION_ON_CLICK template when rootLl, the row's
        // clickable area, is tapped.
        clickIntent.putExtra(BelvitixWidget.ITEM_POSITION, position);
        clickIntent.putExtra(BelvitixWidget.ITEM_ID, data.get(position).getMeterId());
        remoteViews.setOnClickFillInIntent(R.id.rootLl, clickIntent);
        return remoteViews;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null makes the system use its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        // Every row uses the single widget_item layout.
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public void onDataSetChanged() {
        // The system calls this before it re-reads rows, so getCount and getViewAt see the new
        // list. The list is replaced by reference, not copied.
        data = CurrentUser.getWidgetData();
        RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.belvitix_widget);
        remoteView.setInt(R.id.cloud, "setVisibility", View.GONE);
        remoteView.setTextViewText(R.id.tvUpdate, context.getString(R.string.send_in) + sdf.format(new Date(System.currentTimeMillis())));
        // This partial update touches every instance of the provider, not just widgetID. Only the
        // cloud icon and tvUpdate change, and the other views are kept.
        appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(thisWidget), remoteView);
        Log.d(TAG, "onDataSetChanged: ");
    }

}
