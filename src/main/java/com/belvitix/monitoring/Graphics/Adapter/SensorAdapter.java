/*
 * Shows one row per Point, with a state text, an indicator icon and a formatted time. Each bind
 * reads the point at that position and the entry at the same index of daypoints. It picks the
 * state text from the static GraphicView.meterType and the point's first value. It also sets the
 * header indicator on the hosting GraphicView from the first point, so the context passed in must
 * be a GraphicView or the cast throws. A state number other than 0 replaces all of this with the
 * state name in red and the error icon on both the row and the header.
 */
package com.belvitix.monitoring.Graphics.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.monitoring.Graphics.GraphicView;
import com.belvitix.monitoring.Models.GraphicsModel.Point;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Settings;

import java.util.ArrayList;

public class SensorAdapter extends RecyclerView.Adapter<SensorAdapter.SensorViewholder> {
    public static final String TAG = "happy";
    Context context;
    /**
     * activeText and passiveText are shown for meter types 9, 1001 and 6, chosen by whether the
     * first value equals 1.
     */
    String activeText;
    String passiveText;

    /**
     * daypoints is read in parallel with arrayList by position, so it needs at least as many
     * entries, each a Long in milliseconds.
     */
    public SensorAdapter(Context context, ArrayList<Point> arrayList, ArrayList daypoints, long timeToNow, String activeText, String passiveText) {
        this.layoutInflater = LayoutInflater.from(context);
        this.arrayList = arrayList;
        this.context = context;
        this.daypoints = daypoints;
        this.timeToNow = timeToNow;
        this.activeText = activeText;
        this.passiveText = passiveText;
    }

    ArrayList daypoints;
    ArrayList<Point> arrayList;
    LayoutInflater layoutInflater;
    View view;
    long timeToNow;
    /**
     * list and dateList are overwritten on every bind, so they hold the values of the most
     * recently bound row, not of any one row.
     */
    Point list;
    String dateList;

    @NonNull
    @Override
    public SensorViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.graphic_active_noactive_period, parent, false);
        return new SensorViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SensorViewholder viewholder, int position) {
        list = arrayList.get(position);
        // The cast needs a boxed Long: a missing index throws IndexOutOfBoundsException and
        // another boxed type throws ClassCastException.
        dateList = Settings.millisecondsToDate2((Long) (daypoints.get(position)));

        // Only an exact first value of 1 counts as active. For example 1.0 gives the active icon,
        // while 0 or 0.5 give the plain one.
        if (((Float) list.getVals().get(0)) == 1) {
            viewholder.indicatorIv.setImageResource(R.drawable.notification_active);
        } else {
            viewholder.indicatorIv.setImageResource(R.drawable.notification);
        }

        // The header indicator follows the first point of the list
        if (((Float) arrayList.get(0).getVals().get(0)) == 1) {
            ((GraphicView) context).indicatorIv.setImageResource(R.drawable.notification_active);
        } else {
            ((GraphicView) context).indicatorIv.setImageResource(R.drawable.notification);
        }

        // State number 0 is the normal case. Any other number goes to the error branch below.
        if (list.getState().getNumber() == 0) {
            // Restores the layout's original text color, because a recycled holder may still carry
            // the red from an earlier error row.
            viewholder.stateTv.setTextColor(viewholder.defaultStateColors);
            // Meter types 9, 1001 and 6 use the constructor texts, 4 uses the active and
            // not-active strings, and 10 maps 1 to close and anything else to open. For any other
            // type the text is not set here, so a recycled row keeps its earlier text.
            if (GraphicView.meterType == 9 || GraphicView.meterType == 1001) {
                viewholder.stateTv.setText(((Float) list.getVals().get(0)) == 1 ? activeText : passiveText);
            } else if (GraphicView.meterType == 4) {
                viewholder.stateTv.setText(((Float) list.getVals().get(0)) == 1 ? context.getString(R.string.active_text) : context.getString(R.string.not_active_text));
            } else if (GraphicView.meterType == 6) {
                viewholder.stateTv.setText(((Float) list.getVals().get(0)) == 1 ? activeText : passiveText);
            } else if (GraphicView.meterType == 10) {
                viewholder.stateTv.setText(((Float) list.getVals().get(0)) == 1 ? context.getString(R.string.close) : context.getString(R.string.open));
            }
            if (((Float) list.getVals().get(0)) == 1) {
                viewholder.indicatorIv.setImageResource(R.drawable.notification_active);
            } else {
                viewholder.indicatorIv.setImageResource(R.drawable.notification);
            }

            if (((Float) arrayList.get(0).getVals().get(0)) == 1) {
                ((GraphicView) context).indicatorIv.setImageResource(R.drawable.notification_active);
            } else {
                ((GraphicView) context).indicatorIv.setImageResource(R.drawable.notification);
            }

        } else {
            // The row shows the state's own name in place of the active or passive text.
            viewholder.stateTv.setText(list.getState().getName());
            viewholder.stateTv.setTextColor(Color.parseColor("#d41a21"));
            viewholder.indicatorIv.setImageResource(R.drawable.notification_error);
            ((GraphicView) context).indicatorIv.setImageResource(R.drawable.notification_error);
        }
        // Logs the row time, the header point's first value and this row's state number.
        Log.d(TAG, Settings.setNormalDatesWithClock(list.getDatetime()) + " " + String.valueOf(arrayList.get(0).getVals().get(0)) + " " + list.getState().getNumber());
        // The shown time comes from the point's own datetime, not from dateList.
        viewholder.dateTv.setText(Settings.setNormalDatesWithClock(list.getDatetime()));
    }

    @Override
    public int getItemCount() {

        // The count comes from arrayList alone, so daypoints must be at least this long for every
        // bind to succeed.
        return arrayList.size();
    }

    public static class SensorViewholder extends RecyclerView.ViewHolder {
        TextView stateTv, dateTv, timeToNow;
        ImageView indicatorIv;
        ColorStateList defaultStateColors;

        public SensorViewholder(@NonNull View itemView) {
            super(itemView);

            stateTv = itemView.findViewById(R.id.stateTv);
            // The colors are captured before any bind changes them, which lets the normal branch
            // undo the red error color.
            defaultStateColors = stateTv.getTextColors();
            dateTv = itemView.findViewById(R.id.dateTv);
            indicatorIv = itemView.findViewById(R.id.indicatorIv);
            timeToNow = itemView.findViewById(R.id.timeToNow);
        }
    }
}
