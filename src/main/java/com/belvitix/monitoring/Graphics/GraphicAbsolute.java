/*
 * Shows one meter's readings as a filled line chart over a chosen date range and grouping, and
 * lets the user change the range and fetch again. onCreate binds views, then objectsInit picks the
 * meter id and default range and registers this activity with ApiRequests, then getJsonData sends
 * the request. The reply arrives in succesFetchGraphics, which fills the header fields and hands
 * the points to fetchGraphics and then buildGraphic. The date pickers rewrite startDate and
 * endDate and run checkDate, which turns the fetch button on or off; the button calls fetchData.
 * nowDate, endDate and meterType are static, so they are shared by every instance of this screen.
 */
package com.belvitix.monitoring.Graphics;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.snackbar.Snackbar;
import com.belvitix.monitoring.Api.ApiRequests;
import com.belvitix.monitoring.Api.CallBacks.GraphicsCallback;
import com.belvitix.monitoring.Api.CallBacks.RenewSidCallback;
import com.belvitix.monitoring.Graphics.Adapter.SensorAdapter;
import com.belvitix.monitoring.Graphics.GraphicHelper.Marker;
import com.belvitix.monitoring.MainMeters.InformationAboutSensor;
import com.belvitix.monitoring.MainMeters.MainMeterActivity;
import com.belvitix.monitoring.Models.GraphicsModel.Data;
import com.belvitix.monitoring.Models.GraphicsModel.Point;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Constants;
import com.belvitix.monitoring.Utils.Settings;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Show graphics from after login named "Absolute" values
 * */
public class GraphicAbsolute extends AppCompatActivity implements GraphicsCallback, RenewSidCallback, OnChartGestureListener, OnChartValueSelectedListener, View.OnClickListener {

    /**
     * Holds a CombinedData that carries only one line data set, built in buildGraphic.
     */
    private CombinedChart chart;
    private ProgressBar progressBar;
    private ProgressBar progress_horizontal;

    /**
     * Replaced with a fresh Calendar each time a date picker opens.
     */
    private Calendar cal;
    /**
     * The moment this screen was opened, taken again on every create; checkDate treats it as
     * "today".
     */
    public static String nowDate = Settings.nowDateWithDashReverse();
    /**
     * End of the requested range. objectsInit sets it equal to nowDate, so the first request ends
     * today; datePikerEnd replaces it with an end-of-day string.
     */
    public static String endDate;
    /**
     * Start of the requested range. It begins as Settings.setStartDay() and is replaced by
     * datePikerStart; checkDate strips " 00:00:00" before parsing it.
     */
    private String startDate;
    /**
     * The first request in onCreate is sent with this default, because the spinner listener has
     * not yet reported a selection at that point; later values come from Settings.groupBySpinner.
     */
    private String groupBy = "day";
    /**
     * The datetime of the point currently being read in fetchGraphics, with its 'T' replaced by a
     * space.
     */
    private String fetchDate;

    private Typeface tf_light, tf_regular, tf_semibold, tf_bold;
    private Toolbar toolbar;
    private IMarker marker;
    private TextView tvStartDate, tvEndDate, tvCounterName, tvCounterSn;
    private LinearLayout rootLl, topFilter;
    private ImageButton btnFetchGraphic;
    private Spinner tvGroupBy;
    private ArrayAdapter arrayAdapter;
    private SensorAdapter sensorAdapter;
    private SimpleDateFormat sdf;
    private LinearLayoutManager linearLayoutManager;

    /**
     * meter_id comes from CurrentUser or the intent. Each start and end triple holds the date a
     * picker last showed, with the month zero-based as DatePicker expects it.
     */
    private int
            meter_id,
            yearStart,
            monthStart,
            dayStart,
            yearEnd,
            monthEnd,
            dayEnd,
            nowDay,
            nowDayInArray;


    /**
     * Written by checkDate; each picker callback reads it right after that call to decide whether
     * to update its label.
     */
    private boolean dateIsOkReadyToGoNext;

    /**
     * Replaced only when the reply carries a non-null points list.
     */
    private ArrayList<Point> pointArrayList = new ArrayList<>();
    /**
     * Labels in "dd.MM HH:mm" form, one per point, kept in the same index order as
     * lineEntriesArrayList and passed to the Marker.
     */
    private ArrayList<String> days = new ArrayList<>();
    private ArrayList<BarEntry> barEntriesArrayList = new ArrayList<>();
    private ArrayList<BarEntry> barEntriesArrayListVal1 = new ArrayList<>();
    private ArrayList<BarEntry> barEntriesArrayListVal2 = new ArrayList<>();
    private ArrayList<BarEntry> barEntriesArrayListVal3 = new ArrayList<>();
    private ArrayList<BarEntry> barEntriesArrayListVal4 = new ArrayList<>();
    /**
     * Each entry has x = epoch milliseconds of the point, y = sum of that point's vals, and the
     * label as its data.
     */
    private ArrayList<Entry> lineEntriesArrayList = new ArrayList<>();
    private ArrayList tariffsArray = new ArrayList<>();


    private ArrayList dateToMillisArray = new ArrayList();
    private ArrayList dateToMillisArrayWithMinus = new ArrayList();

    public static int meterType;
    /**
     * value is the sum of the last point's vals; the info screen receives it as a string.
     */
    private float average,  total, value;

    private String
            counterName,
            counterSn,
            approveDt,
            eircNum,
            measureItems,
            meterTypeName;

    public static final String TAG = "happy";
    private SharedPreferences sPrefs;
    private ApiRequests apiRequests;
    private long timeToNow;
    private MenuItem menuItem;
    private TextView noEventsTv, spinnerTv;
    private int input;
    private ImageView indicatorIv;
    private int barsCount = 0;
    /**
     * Stays 0 until the user sets a start date. After that, the picker reopens at the last chosen
     * date instead of the default start day.
     */
    private int openDatePickerWithCustomDateStart = 0;
    /**
     * The same switch for the end picker, whose default is today.
     */
    private int openDatePickerWithCustomDateEnd = 0;
    private Data data;
    private long getCoordinateX;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // viewInit must come first, because objectsInit uses progressBar, tvGroupBy and the date
        // labels. objectsInit must come before getJsonData, because it creates apiRequests and
        // sets meter_id.
        super.onCreate(savedInstanceState);
        viewInit();
        objectsInit();
        getJsonData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Once the screen finishes (not when it is recreated or covered), clears the meter id kept
        // in CurrentUser so that the next launch falls back to the "meterId" intent extra in
        // objectsInit instead of reusing this one.
        if (!isFinishing()) return;
        CurrentUser.setFlat_id(0);
        CurrentUser.setMeter_id(0);
    }

    private void viewInit() {
        // The layout must be set before any findViewById call, or every lookup returns null.
        setContentView(R.layout.activity_graphic_absolute);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was called just
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        chart = findViewById(R.id.chart);
        tvStartDate = findViewById(R.id.tvStartDate);
        topFilter = findViewById(R.id.topFilter);
        progressBar = findViewById(R.id.progressBar);
        tvEndDate = findViewById(R.id.tvEndDate);
        tvCounterName = findViewById(R.id.tvCounterName);
        tvCounterSn = findViewById(R.id.tvCounterSn);
        btnFetchGraphic = findViewById(R.id.btnFetchGraphic);
        tvGroupBy = findViewById(R.id.tvGroupBy);
        indicatorIv = findViewById(R.id.indicatorIv);
        spinnerTv = findViewById(R.id.spinnerTv);
        rootLl = findViewById(R.id.rootLl);
        noEventsTv = findViewById(R.id.noEventsTv);
        // The activity is the single click handler; onClick tells the three views apart by id.
        btnFetchGraphic.setOnClickListener(this);
        tvStartDate.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        chart.setOnChartGestureListener(this);
        chart.setOnChartValueSelectedListener(this);
    }

    /**
     *  Instance objects { @link ApiRequests, @link ArrayAdapter }
     *  get filter date and counter Id
     * */
    private void objectsInit() {
        sPrefs = getSharedPreferences("AppPrefs", MODE_PRIVATE);
        progressBar.setVisibility(View.VISIBLE);
        // Copies the stored email and password into CurrentUser; an empty string is used when
        // nothing is stored.
        CurrentUser.setEmail(sPrefs.getString(Constants.USER_EMAIL, ""));
        CurrentUser.setPassword(sPrefs.getString(Constants.USER_PASSWORD, ""));
        // A non-zero meter id in CurrentUser wins. Otherwise the "meterId" extra is used, and it
        // falls back to 0.
        if (CurrentUser.getMeter_id() != 0)
            this.meter_id = CurrentUser.getMeter_id();
        else
           meter_id = getIntent().getIntExtra("meterId", 0);

        // nowDate is taken again here, so the "today" that checkDate compares against is the
        // moment this screen was created.
        endDate = nowDate = Settings.nowDateWithDashReverse();
        startDate = Settings.setStartDay();
        nowDay = Integer.parseInt(Settings.nowDay());
//      define adapter for spinner
        arrayAdapter = ArrayAdapter.createFromResource(this, R.array.groupBy, R.layout.graphic_spinner_item);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tvGroupBy.setAdapter(arrayAdapter);
        // Position 1 of R.array.groupBy is shown first; the label is mapped to the API value only
        // in the listener below.
        tvGroupBy.setSelection(1);
        tvGroupBy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A new selection only updates groupBy; nothing is fetched until the fetch button
                // is pressed.
                String [] groupByArray = getResources().getStringArray(R.array.groupBy);
                groupBy = Settings.groupBySpinner(groupByArray[i]);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
        tvStartDate.setText(Settings.setNormalDates(startDate));
        tvEndDate.setText(Settings.nowDateWithDotsForward());
        apiRequests = new ApiRequests();
        // Registering this activity routes the success, fault and session-renewal replies back to
        // the methods below.
        apiRequests.registerGraphicsCallBacks(this);
        apiRequests.registerRenewSidCallback(this);

    }

    private void getJsonData() {
        // When offline, only a snackbar is shown and no request is made, so no callback follows.
        if (Settings.isOnline(this)) {
            // Sends the current session id, meter id, range and grouping; whatever is in those
            // fields at call time is what gets requested.
            apiRequests.getGraphicsAbsolute(CurrentUser.getSid(), (meter_id), startDate, endDate, groupBy,"1");
        } else {
            Snackbar.make(rootLl, getString(R.string.no_internet_connection), Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns a format pattern, not a number. The value is first formatted with one decimal: if
     * the last character is '0' the result is "#0", otherwise "#0.0". For example, 12 gives "12.0"
     * and so "#0", while 12.34 gives "12.3" and so "#0.0". A non-numeric string makes
     * Float.parseFloat throw.
     */
    private String decimalFormat(String value) {

        Log.d(TAG, "decimalFormat: " + new DecimalFormat("#0.0").format(Float.parseFloat(value)));
        String decimalFormat = new DecimalFormat("#0.0").format(Float.parseFloat(value));
        char c = decimalFormat.charAt(decimalFormat.length() - 1);
        if (String.valueOf(c).equals("0"))
            return "#0";
        else
            return "#0.0";

    }

    /**
     * Succesfully fetched json data
     * */

    @Override
    public void succesFetchGraphics(Data data) {
        // Undoes what fetchData set: it hides the loading panel, re-enables the button and
        // restores its background.
        findViewById(R.id.loadingPanel).setVisibility(View.GONE);
        btnFetchGraphic.setEnabled(true);
        btnFetchGraphic.setBackgroundResource(R.drawable.button_sensors_search);
        progressBar.setVisibility(View.GONE);
        topFilter.setVisibility(View.VISIBLE);

        if (data.getPoints() != null) {
            pointArrayList = data.getPoints();
        }

        // Any exception from getAverage leaves average at 0.
        try {
            average = data.getAverage();
        } catch (Exception e) {
            average = 0;
        }

        if (data.getTotal() != null) {
            // Rounds the summed totals to at most three decimals, for example 1234.5678 becomes
            // "1234.568". Commas are replaced with dots so that Float.parseFloat also accepts
            // output made under a locale whose decimal separator is a comma.
            total = Float.parseFloat(new DecimalFormat("###.###").format(totalSum(data.getTotal())).replace(",","."));
        } else {
            total = 0;
        }

        counterName = data.getName().equals("") ? "" : data.getName();
        counterSn = data.getSn().equals("") ? "" : data.getSn();
        // A missing type or input becomes 0; Settings.meterTypeName and the colour choice in
        // buildGraphic then use type 0.
        meterType = data.getType() != null ? data.getType() : 0;
        input = data.getInput() != null ? data.getInput() : 0;
        approveDt = data.getApproveDt() != null ? String.valueOf(data.getApproveDt()) : "";
        // The eircNum extra passed by the caller wins over the server value, and an empty string
        // is the last fallback.
        eircNum = getIntent().getStringExtra("eircNum") != null ? getIntent().getStringExtra("eircNum") : data.getEircNum() != null ?  data.getEircNum() : "";

        meterTypeName = Settings.meterTypeName(meterType);
        measureItems = data.getUnit();
        // The last point is taken as the current reading; with no points the value is 0.
        if (data.getPoints() != null && data.getPoints().size() != 0)
            value = valsSum(pointArrayList.get((data.getPoints().size() - 1)).getVals());
        else
            value = 0;
        toolbar.setTitle(Settings.graphitToolbarTitle(meterType));
        // When the name is empty, the type name moves up to the name line.
        tvCounterName.setText(counterName.equals("") ? meterTypeName : counterName);
        // The second line avoids repeating the first. Empty sn and empty name give ""; empty sn
        // with a name gives the type name; sn with a name gives "sn, type name"; sn alone gives
        // just sn, since the type name is already on the first line.
        tvCounterSn.setText(counterSn.equals("")
                ? counterName.equals("") ? "" : meterTypeName
                : !counterName.equals("") ? counterSn + ", " + meterTypeName : counterSn);

        if (data.getPoints() == null || data.getPoints().size() == 0) {
            noEventsTv.setVisibility(View.VISIBLE);
            indicatorIv.setVisibility(View.INVISIBLE);
            noEventsTv.setText(getString(R.string.non_data_for_period));
        } else {
            noEventsTv.setVisibility(View.GONE);
        }

        // Runs even when no points came back, so the chart is rebuilt from whatever pointArrayList
        // holds.
        fetchGraphics();

    }

    private void fetchGraphics() {

        // The lists are cleared so that a second fetch replaces the chart contents instead of
        // adding to them.
        days.clear();
        lineEntriesArrayList.clear();
        barEntriesArrayList.clear();

        for (int i = 0; i < pointArrayList.size(); i++) {
            fetchDate = pointArrayList.get(i).getDatetime().replace("T", " ");
            days.add(setDataToDateArrayAbsolute(fetchDate));
            // The timestamp goes through dateToMillisecondsFunc as a String and is parsed back to
            // long. A datetime that cannot be parsed becomes x = 0.
            lineEntriesArrayList.add(new Entry(Long.parseLong(dateToMillisecondsFunc(pointArrayList.get(i).getDatetime().replace("T", " "))) , valsSum(pointArrayList.get(i).getVals()) , setDataToDateArrayAbsolute(fetchDate)));
        }

        buildGraphic();

    }


    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone. On failure it prints the
     * stack trace and returns "0".
     */
    public static String dateToMillisecondsFunc(String date) {

        long dateToMilliseconds = 0;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d = f.parse(date);
            dateToMilliseconds = d.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return String.valueOf(dateToMilliseconds);
    }

    /**
     * Picks characters by position: 8–9 are the day, 5–6 the month, 11–12 the hour and 14–15 the
     * minute, giving "dd.MM HH:mm". The input must follow the yyyy-MM-dd HH:mm layout and be at
     * least 16 characters long, or charAt throws StringIndexOutOfBoundsException.
     */
    public static String setDataToDateArrayAbsolute(String dateString) {

        String hoursMinutes, monthDay , month;
        monthDay = String.valueOf(dateString.charAt(8)) + String.valueOf(dateString.charAt(9));
        month  = String.valueOf(dateString.charAt(5)) + String.valueOf(dateString.charAt(6));
        hoursMinutes = String.valueOf(dateString.charAt(11)) + String.valueOf(dateString.charAt(12)) +
                ":" + String.valueOf(dateString.charAt(14)) + String.valueOf(dateString.charAt(15));

        return monthDay + "." + month + " " + hoursMinutes;

    }

    private void buildGraphic() {

        // Only the left axis is shown; the data set below is bound to it.
        chart.getAxisRight().setEnabled(false);
        YAxis yAxisLeft = chart.getAxisLeft();
        yAxisLeft.setDrawGridLines(true);
        // Granularity 0.1 keeps the axis from showing steps finer than one decimal when zoomed.
        yAxisLeft.setGranularity(0.1f);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(4);
        xAxis.setDrawLabels(true);
        xAxis.setDrawGridLines(false);
        // X values are epoch milliseconds, so the formatter turns each axis value back into a Date
        // and shows only "dd.MM"; the time of day appears only in the marker labels.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            private SimpleDateFormat mFormat = new SimpleDateFormat("dd.MM");
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return mFormat.format(new Date((long) value));
            }
        });

        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        // No label is given because the legend is disabled above.
        LineDataSet set1 = new LineDataSet(lineEntriesArrayList, null);
        set1.setLineWidth(2.5f);
        set1.setDrawFilled(true);
        // Values and circles are hidden, so the text size and colour set below only matter if
        // drawValues is turned on.
        set1.setDrawValues(false);
        set1.setDrawCircles(false);
        set1.setMode( LineDataSet.Mode.HORIZONTAL_BEZIER);
        set1.setValueTextSize(10f);
        set1.setValueTextColor(Color.BLACK);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);

        LineData lineData = new LineData();
        lineData.addDataSet(set1);


        // CombinedChart takes its data through a CombinedData wrapper; only line data is set here.
        CombinedData combinedData = new CombinedData();
        combinedData.setData(lineData);

            // The colour pair depends on meterType. Any type not listed keeps the LineDataSet
            // default colours.
            if (meterType == 1) {
                set1.setColor(Constants.hvsBarColor());
                set1.setFillColor(Constants.hvsBarColorFill());
            } else if (meterType == 2) {
                set1.setColor(Constants.gvsBarColor());
                set1.setFillColor(Constants.gvsBarColorFill());
            } else if (meterType == 3) {
                set1.setColor(Constants.gasBarColor());
                set1.setFillColor(Constants.gasBarColorFill());
            } else if (meterType == 5 || meterType == 14 || meterType == 1000) {
                set1.setColor(Constants.temperBarColor());
                set1.setFillColor(Constants.temperFillColor());

            } else if (meterType == 7 || meterType == 11 || meterType == 12 || meterType == 13) {
                set1.setColor(Constants.heatBarColor());
                set1.setFillColor(Constants.heatBarColorFill());
            } else if (meterType == 8) {
                set1.setColor(Constants.electricityBarColor());
                set1.setFillColor(Constants.electricityBarColorFill());
            }

        // The marker is given the days list, whose indexes match the entries, together with the
        // type and unit of the meter.
        marker = new Marker(this, R.layout.tv_content, days, meterType, measureItems,true);
        chart.animateX(1000);
        chart.animateY(1000);
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setHighlightFullBarEnabled(false);
        // The data is set before invalidate so that the redraw and the animations above use the
        // new entries.
        chart.setData(combinedData);
        chart.setMarker(marker);
        chart.invalidate();
    }

    private void fetchData() {
        if (Settings.isOnline(this)) {
            // Shows the loading state and disables the button so that no second request can start;
            // succesFetchGraphics turns it back on.
            findViewById(R.id.loadingPanel).setVisibility(View.VISIBLE);
            btnFetchGraphic.setBackgroundColor(Color.parseColor("#cccccc"));
            tvCounterName.setText(R.string.loading_data);
            tvCounterSn.setText("");
            btnFetchGraphic.setEnabled(false);
            getCoordinateX = 0;
            // Uses whatever startDate, endDate and groupBy hold now, including a date that
            // checkDate rejected.
            getJsonData();

        } else {
            Snackbar.make(rootLl, getString(R.string.no_internet_connection), Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void faultFetchGraphics(String description) {
        // An empty description is replaced by a generic message. The activity closes once the
        // dialog is dismissed.
        alertError(description.equals("") ? getString(R.string.error_try_later) : description);

    }

    /**
     * Returns 0 for an empty list.
     */
    private float totalSum(ArrayList<Float> totalVolumeList) {
        float total = 0;
        for (float totalItemVolume : totalVolumeList)
            total = total + totalItemVolume;

        return total;
    }

    /**
     * Adds every value of one point; callers use it both for chart y values and for the current
     * reading.
     */
    private float valsSum(ArrayList<Float> valsList) {
        float value = 0;
        for (Float valItem : valsList) {
            value = value + valItem;
        }
        return value;
    }

    /**
     * Click button start date or start date end button fetch graphics
     * */

    @Override
    public void onClick(View view) {
        // Dispatches on the id of the view that was clicked; other ids are ignored.
        switch (view.getId()) {

            case R.id.btnFetchGraphic:
                fetchData();
                break;

            case R.id.tvStartDate:
                datePikerStart();
                break;

            case R.id.tvEndDate:
                datePikerEnd();
                break;
        }

    }

    /**
     * Date pickers for period
     * */
    private void datePikerStart() {
        cal = Calendar.getInstance();
        // On first open the default start day is parsed by position as yyyy-MM-dd, and the month
        // is reduced by one to fit DatePicker's zero-based months.
        if (openDatePickerWithCustomDateStart == 0) {
            yearStart = Integer.parseInt(Settings.setStartDay().substring(0, 4));
            monthStart = Integer.parseInt(Settings.setStartDay().substring(5, 7)) - 1;
            dayStart = Integer.parseInt(Settings.setStartDay().substring(8, 10));
        }

        final DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so 1 is added before building the string.
                        // startDate is set before checkDate runs because checkDate reads it.
                        startDate = Settings.dateConstructorStartOfDay(year, (monthOfYear + 1), dayOfMonth);
                        yearStart = year;
                        monthStart = monthOfYear;
                        dayStart = dayOfMonth;
                        // Set before validation, so the chosen date becomes the reopen default
                        // even if checkDate rejects it.
                        openDatePickerWithCustomDateStart = 1;
                        checkDate();
                        if (dateIsOkReadyToGoNext) {
                            tvStartDate.setText(Settings.dateConstructor(year, (monthOfYear + 1), dayOfMonth, "", ""));
                        }
                    }
                }, yearStart, monthStart, dayStart);
        datePickerDialog.getDatePicker().updateDate(yearStart, monthStart, dayStart);
        // Days after the present moment cannot be chosen in the dialog.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();

    }


    private void datePikerEnd() {
        cal = Calendar.getInstance();
        if (openDatePickerWithCustomDateEnd == 0) {
            // The first open defaults to today as given by Calendar.
            yearEnd = cal.get(Calendar.YEAR);
            monthEnd = cal.get(Calendar.MONTH);
            dayEnd = cal.get(Calendar.DAY_OF_MONTH);
        }

        final DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // The end of the range is given the time 23:59, so the whole chosen day is
                        // included.
                        endDate = Settings.dateConstructorEndOfDay(year, (monthOfYear + 1), dayOfMonth, "23", "59");
                        yearEnd = year;
                        monthEnd = monthOfYear;
                        dayEnd = dayOfMonth;
                        openDatePickerWithCustomDateEnd = 1;
                        checkDate();
                        if (dateIsOkReadyToGoNext)  {
                            tvEndDate.setText(Settings.dateConstructor(year, (monthOfYear + 1), dayOfMonth, "", ""));
                        }
                    }
                }, yearEnd, monthEnd, dayEnd);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.getDatePicker().updateDate(yearEnd, monthEnd, dayEnd);
        datePickerDialog.show();

    }

    /**
     * Compares the dates at day level. The checks run in order: start after today, then end after
     * today, then end before start. A start equal to the end passes as a one-day range. Each
     * failure disables the fetch button and clears the flag. A parse error changes neither the
     * flag nor the button.
     */
    private void checkDate() {
        long start;
        long end;
        long now;
        Date startDate;
        Date endDate;
        Date nowDate;

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // The local Date variables shadow the fields, hence the class and GraphicAbsolute.this
            // qualifiers. parse reads only the leading yyyy-MM-dd, so any trailing time text is
            // ignored even when the replace does not match.
            nowDate = sdf.parse(GraphicAbsolute.nowDate.replace(" 23:59:59", ""));
            startDate = sdf.parse(GraphicAbsolute.this.startDate.replace(" 00:00:00", ""));
            endDate = sdf.parse(GraphicAbsolute.endDate.replace(" 23:59:59", ""));
            now = nowDate.getTime();
            end = endDate.getTime();
            start = startDate.getTime();

            if (start > now)  {
                alertDialogOutOfDate(getString(R.string.check_data), getString(R.string.date_not_bigger_today));
                btnFetchGraphic.setEnabled(false);
                dateIsOkReadyToGoNext = false;
            } else if (end > now) {
                alertDialogOutOfDate(getString(R.string.check_data), getString(R.string.date_end_not_bigger_today));
                btnFetchGraphic.setEnabled(false);
                dateIsOkReadyToGoNext = false;
            } else if (end < start) {
                alertDialogOutOfDate(getString(R.string.check_data), getString(R.string.date_end_not_lowe_then_today));
                btnFetchGraphic.setEnabled(false);
                dateIsOkReadyToGoNext = false;
            } else {
                btnFetchGraphic.setEnabled(true);
                dateIsOkReadyToGoNext = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Show alert if the chosen period is out of date
     * */

    private void alertDialogOutOfDate(String title, String message) {
        // The dialog cannot be cancelled; OK only dismisses it, and the rejected date is left in
        // place.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        builder.create().show();
    }

    /**
     * Alert error message
     * */

    private void alertError(String description) {
        // Unlike the date alert, pressing OK here also finishes the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(description)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                finish();
                            }
                        });
        builder.create().show();
    }


    /**
    * AppBar toolbar items
    * */

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.graphic_view_menu, menu);
        // Keeps a reference to the sensor info item.
        menuItem = menu.findItem(R.id.sensor_info_graphic);
        return true;
    }


    /** AppBar toolbar items click events
     * */

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so all menu events stop here.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.sensor_info_graphic:
                try {
                    // Passes the values stored by the last successful fetch. Before the first
                    // reply arrives, these still hold their defaults: null strings and 0.
                    Intent intent = new Intent(this, InformationAboutSensor.class);
                    intent.putExtra("meterName", counterName);
                    intent.putExtra("input", input);
                    intent.putExtra("typeName", meterTypeName);
                    intent.putExtra("sn", counterSn);
                    intent.putExtra("approveDt", approveDt);
                    intent.putExtra("meterType", meterType);
                    intent.putExtra("eircNum", eircNum);
                    intent.putExtra("value", String.valueOf(value));
                    intent.putExtra("meterId", meter_id);
                    intent.putExtra("isEdit", false);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }

        return true;
    }

    @Override
    public void renewSid() {
        // Called after the session id has been renewed; it repeats the request with the new
        // CurrentUser sid.
        getJsonData();
    }

    @Override
    public void renewSidException(String ex, String exD) {

    }

    @Override
    public void onBackPressed() {
        // super finishes the screen. onStop has not run yet, so the meter id is still set, and
        // MainMeterActivity is opened only when the screen was started with a meter id held in
        // CurrentUser.
        super.onBackPressed();
        if (CurrentUser.getMeter_id() != 0)
        {
            Intent intent = new Intent(this, MainMeterActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * The gesture callbacks are registered in viewInit but do nothing; the point label is shown by
     * the Marker set in buildGraphic.
     */
    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {

    }

    /**
     * Selecting a value has no extra effect beyond the chart's own highlight and marker.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
