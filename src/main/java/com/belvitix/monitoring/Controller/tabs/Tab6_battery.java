/*
 * Shows a battery history line chart for one device, named by the "sn" intent extra, over a date
 * range the user picks. onCreateView sets a default range from a year ago to today and requests
 * data at once. fetchData sends the request through ApiRequests, which reports back through
 * success. success turns the result into two matching lists, date keys and numeric values, and
 * setGraphic builds chart entries from them by position. The two date pickers write startDate and
 * endDate, and checkDate checks the pair and turns the fetch button on or off before the next
 * request.
 */
package com.belvitix.monitoring.Controller.tabs;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.google.gson.Gson;
import com.belvitix.monitoring.Api.ApiRequests;
import com.belvitix.monitoring.Api.CallBacks.BatteryCallback;
import com.belvitix.monitoring.Api.CallBacks.RenewSidCallback;
import com.belvitix.monitoring.Graphics.GraphicHelper.Marker;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Constants;
import com.belvitix.monitoring.Utils.Settings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Tab6_battery extends Fragment implements View.OnClickListener, BatteryCallback, RenewSidCallback {
    public static final String TAG = "happy";
    private ApiRequests apiRequests;
    private LineChart chart;
    /**
     * Date keys from the last response, in the same order as listValues. listDatesFormat holds
     * their display form, which is used for the axis labels and the marker.
     */
    private ArrayList<String> listDates = new ArrayList<>();
    private ArrayList<String> listDatesFormat = new ArrayList<>();
    private ArrayList<Double> listValues = new ArrayList<>();
    /**
     * One chart entry per value, with x set to the list index rather than a time value.
     */
    private ArrayList<Entry> lineEntriesArrayList = new ArrayList<>();
    private TextView noEventsTv;
    private RelativeLayout loadingPanel;
    private LinearLayout topFilter;
    private TextView tvStartDate, tvEndDate;
    private Calendar cal;
    private int yearStart, monthStart, dayStart;
    /**
     * Static, so every instance shares it. It is set from nowDate in onCreateView and again by the
     * end picker.
     */
    public static String endDate;
    private String startDate, sn;
    /**
     * Evaluated when the class loads and refreshed by checkDate, which compares both picked
     * dates against this value.
     */
    public static String nowDate = Settings.nowDateWithDashReverseWithoutClock();
    private IMarker marker;
    private ImageButton btnFetchGraphic;
    private int yearEnd, monthEnd, dayEnd;
    private boolean dateIsOkReadyToGoNext;
    /**
     * Each flag is 0 until its picker first reports a date and 1 after that. At 1 the picker
     * reopens at the last date chosen instead of the default.
     */
    private int openDatePickerWithCustomDateStart = 0, openDatePickerWithCustomDateEnd = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.tab6_battery, container, false);

        chart = rootView.findViewById(R.id.chart);
        noEventsTv = rootView.findViewById(R.id.noEventsTv);
        loadingPanel = rootView.findViewById(R.id.loadingPanel);
        topFilter = rootView.findViewById(R.id.topFilter);
        tvStartDate = rootView.findViewById(R.id.tvStartDate);
        tvEndDate = rootView.findViewById(R.id.tvEndDate);
        btnFetchGraphic = rootView.findViewById(R.id.btnFetchGraphic);
        btnFetchGraphic.setOnClickListener(this);
        tvStartDate.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);

        apiRequests = new ApiRequests();
        // The fragment registers itself for both callbacks, so success and renewSid arrive here.
        apiRequests.registerBatteryCallback(this);
        apiRequests.registerRenewSidCallback(this);

        // nowDate is the date from when the class loaded, unless checkDate has refreshed it since,
        // so the default end may be an earlier day.
        endDate = nowDate;
        startDate = Settings.setStartDayYearAgo();
        tvStartDate.setText(Settings.setNormalDates(startDate));
        tvEndDate.setText(Settings.nowDateWithDotsForward());

        try {
            // If this throws, sn stays null and the first request goes out without a serial
            // number.
            sn = requireActivity().getIntent().getStringExtra("sn");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs right away with the default one-year range, before the user touches either picker.
        fetchData();

        return rootView;
    }

//--------------------------------------------methods------------------------------------------------//

    private void fetchData() {

        // When offline, only a toast appears, and the button and loading panel keep their current
        // state.
        if (Settings.isOnline(requireActivity())) {
            loadingPanel.setVisibility(View.VISIBLE);
            // The button is greyed out and turned off until success restores it. This blocks a
            // second request while one is still pending.
            btnFetchGraphic.setBackgroundColor(Color.parseColor("#cccccc"));
            btnFetchGraphic.setEnabled(false);
            lineEntriesArrayList.clear();
            // Asynchronous. The reply arrives later in success, on the callbacks registered in
            // onCreateView.
            apiRequests.getControllerBattery(CurrentUser.getSid(), startDate, endDate, sn);
        } else {
            Toast.makeText(getActivity(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void success(Object result) {
        loadingPanel.setVisibility(View.GONE);
        btnFetchGraphic.setEnabled(true);
        btnFetchGraphic.setBackgroundResource(R.drawable.button_sensors_search);

        try {
            Gson gson = new Gson();
            // The result goes to JSON and back through JSONObject, which throws if it is not a
            // JSON object. Gson then reads it into a Map, whose keys are the dates and whose
            // values are the readings.
            String json = gson.toJson(result);
            JSONObject json2 = new JSONObject(json);

            Map myMap = gson.fromJson(String.valueOf(json2), Map.class);

            // Both lists come from the same map, so the key and value at index i belong together.
            // Gson reads plain numbers into a raw Map as Double, which setGraphic depends on.
            listDates = new ArrayList<>(myMap.keySet());
            listValues = new ArrayList<>(myMap.values());

            // An empty object means no readings in the range. The chart is hidden and a message is
            // shown in its place.
            if (listDates.size()==0){
                noEventsTv.setVisibility(View.VISIBLE);
                chart.setVisibility(View.GONE);
                noEventsTv.setText(getString(R.string.non_data_for_period));
            } else {
                noEventsTv.setVisibility(View.GONE);
                chart.setVisibility(View.VISIBLE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Called after the try block, so it also runs on an empty result. If the JSON step throws,
        // it runs on the lists from the previous response.
        setGraphic();

    }

    @Override
    public void renewSid() {
        // Repeats the request with the current range and whatever CurrentUser.getSid() now
        // returns.
        fetchData();
    }

    @Override
    public void error(String error) {
    }

    @Override
    public void renewSidException(String error, String message) {

    }

    private void setGraphic() {
        // Both lists are rebuilt from scratch, so the chart only shows the latest response.
        lineEntriesArrayList.clear();
        listDatesFormat.clear();

        // The loop runs over listValues.size(), so listDates must have at least as many items.
        // This holds because both lists come from the same map.
        for (int i = 0; i < listValues.size(); i++) {
            listDatesFormat.add(Settings.setNormalDates(listDates.get(i)));
            // The double cast unboxes the Double before narrowing it to float. A value that is not
            // numeric would throw a ClassCastException here.
            float val = (float) (double) listValues.get(i);
            lineEntriesArrayList.add(new Entry(i, val));
        }

        chart.getAxisRight().setEnabled(false);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularity(0.1f);
        // The y axis always starts at zero, whatever the smallest value is.
        leftAxis.setAxisMinimum(0f);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // With entries spaced one apart, granularity 1 keeps labels on whole indices, so
        // IndexAxisValueFormatter always finds a date for them.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(8);
        xAxis.setDrawLabels(true);

        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        // This later call sets the label count that takes effect: 4 replaces the 8 set above.
        xAxis.setLabelCount(4);

        // Maps each x index to listDatesFormat at that position. For example, the entry at x = 2
        // is labelled with the third date.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(listDatesFormat));

        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        LineDataSet barDataSet = new LineDataSet(lineEntriesArrayList, null);
        barDataSet.setLineWidth(2.5f);
        barDataSet.setDrawFilled(true);
        barDataSet.setDrawValues(false);
        barDataSet.setDrawCircles(false);
        barDataSet.setValueTextSize(10f);
        barDataSet.setValueTextColor(Color.BLACK);
        barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        barDataSet.setColor(Constants.temperBarColor());
        barDataSet.setFillColor(Constants.temperFillColor());

        LineData lineData = new LineData();
        lineData.addDataSet(barDataSet);

        // The marker gets the same formatted dates and a "%" suffix, so the popup shows the date
        // and value of the touched entry.
        marker = new Marker(getActivity(), R.layout.tv_content, listDatesFormat,"%",  Color.WHITE);
        chart.animateX(1000);
        chart.animateY(1000);

        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        // setData comes after all axis and data set settings, so the new data is drawn with them.
        chart.setData(lineData);
        chart.setMarker(marker);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvStartDate:  datePikerStart(); break;
            case R.id.tvEndDate:  datePikerEnd(); break;
            case R.id.btnFetchGraphic: fetchData(); break;
        }
    }

    private void datePikerStart(){
        // When the flag is 0, yearStart, monthStart and dayStart are read from
        // setStartDayYearAgo() at fixed positions 0-4, 5-7 and 8-10, a year-month-day layout. The
        // month has 1 subtracted because DatePicker months count from 0.
        cal = Calendar.getInstance();

        if(openDatePickerWithCustomDateStart==0) {
            yearStart = Integer.parseInt(Settings.setStartDayYearAgo().substring(0, 4));
            monthStart = Integer.parseInt(Settings.setStartDayYearAgo().substring(5, 7))-1;
            dayStart = Integer.parseInt(Settings.setStartDayYearAgo().substring(8, 10));
        }

        DatePickerDialog dialog = new DatePickerDialog(
                getActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                        // DatePicker months are 0-based, hence month+1. startDate is stored before
                        // validation and restored if checkDate rejects the range; the label changes
                        // only if checkDate accepts it.
                        String previousStartDate = startDate;
                        startDate = Settings.dateConstructorStartOfDayWithoutClock(year, month+1, dayOfMonth);
                        // These fields are stored before validation, so the picker reopens at this
                        // date even if checkDate rejects it.
                        yearStart = year;
                        monthStart = month;
                        dayStart = dayOfMonth;
                        openDatePickerWithCustomDateStart = 1;
                        checkDate();
                        if (dateIsOkReadyToGoNext) {
                            tvStartDate.setText(Settings.dateConstructor(year, month + 1, dayOfMonth,"",""));
                        } else {
                            startDate = previousStartDate;
                        }
                    }
                },
                yearStart, monthStart, dayStart
        );

        dialog.getDatePicker().updateDate(yearStart,monthStart,dayStart);
        // Days after the current moment can't be picked, which covers most of what checkDate would
        // reject as being after today.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    private void datePikerEnd(){
        cal = Calendar.getInstance();

        // At first the end picker opens at today's date from Calendar. After a pick, it reopens at
        // the last date chosen.
        if(openDatePickerWithCustomDateEnd==0) {
            yearEnd = cal.get(Calendar.YEAR);
            monthEnd = cal.get(Calendar.MONTH);
            dayEnd = cal.get(Calendar.DAY_OF_MONTH);
        }

        DatePickerDialog dialog = new DatePickerDialog(
                getActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // endDate is set before checkDate runs. The label changes only if
                        // checkDate accepts the new range.
                        endDate = Settings.dateConstructorEndOfDayWithoutClock(year, month+1, dayOfMonth, "23","59");
                        yearEnd = year;
                        monthEnd = month;
                        dayEnd = dayOfMonth;
                        openDatePickerWithCustomDateEnd = 1;
                        checkDate();
                        if (dateIsOkReadyToGoNext) {
                            tvEndDate.setText(Settings.dateConstructor(year, month + 1, dayOfMonth,"",""));
                        }
                    }
                },
                yearEnd, monthEnd, dayEnd
        );
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.getDatePicker().updateDate(yearEnd,monthEnd,dayEnd);
        dialog.show();
    }

    /**
     * Sets dateIsOkReadyToGoNext, and both picker listeners read it right after this call. Each
     * date string is parsed with the yyyy-MM-dd pattern, so the checks compare parsed days. The
     * order is start after today, then end after today, then end before start, and only the first
     * failing check shows its alert. For example, a start five days after the end, with both
     * before today, passes the first two checks and fails the third. If parsing throws, the flag
     * and the button keep their earlier state.
     */
    private void checkDate() {
        try {
            String format = "yyyy-MM-dd";
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // nowDate is refreshed on each check, so a screen left open past midnight compares
            // against the current day.
            nowDate = Settings.nowDateWithDashReverseWithoutClock();

            Date newDate_nowDate = sdf.parse(nowDate);
            Date newDate_startDate = sdf.parse(startDate);
            Date newDate_endDate = sdf.parse(endDate);

            long timePresent = newDate_nowDate.getTime();
            long timeEnd = newDate_endDate.getTime();
            long timeStart = newDate_startDate.getTime();

            if (timeStart > timePresent) {
                alertDialogOutOfDate(getString(R.string.check_date), getString(R.string.date_not_bigger_today));
                // A rejected range also turns off the fetch button, which stays off until a later
                // check passes or a response arrives in success.
                btnFetchGraphic.setEnabled(false);
                dateIsOkReadyToGoNext = false;
            } else if (timeEnd > timePresent){
                alertDialogOutOfDate(getString(R.string.check_date), getString(R.string.date_end_not_bigger_today));
                btnFetchGraphic.setEnabled(false);
                dateIsOkReadyToGoNext = false;
            } else if (timeEnd < timeStart) {
                alertDialogOutOfDate(getString(R.string.check_date), getString(R.string.date_end_not_lowe_then_today));
                btnFetchGraphic.setEnabled(false);
                dateIsOkReadyToGoNext = false;
            } else {
                btnFetchGraphic.setEnabled(true);
                dateIsOkReadyToGoNext = true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void alertDialogOutOfDate(String title, String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        // Not cancelable, so the alert can only be closed with its OK button.
        alertDialogBuilder.setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
