/*
 * Shows one meter's readings for a chosen date range, either as a chart or, for some meter types,
 * as a scrolling list of events. On create it binds the views, loads the stored credentials and
 * the meter id, then asks ApiRequests for graphics data using the sid, meter id, startDate,
 * endDate and groupBy. The answer arrives in succesFetchGraphics. For types 4, 6, 9, 10 and 1001
 * it feeds SensorAdapter through fetchActiveTable. For every other type it builds a CombinedChart
 * through fetchGraphics and buildGraphic. The date pickers, checkDate and the fetch button change
 * the shared date and grouping fields and request again. Most fields are written by one step and
 * read by the next, so the order of these calls matters.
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
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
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
import java.util.Collections;
import java.util.Date;

/**
 * Acts as its own listener for API results, sid renewal, chart touches, chart selection and view
 * clicks, so every callback below works on the same instance fields.
 */
public class GraphicView extends AppCompatActivity implements GraphicsCallback, RenewSidCallback, OnChartGestureListener, OnChartValueSelectedListener, View.OnClickListener


{
    /**
     * Points from the latest response. The list is replaced only when the response carries a
     * non-null list, so a response without points leaves the earlier list in place. Table meter
     * types reverse it in place.
     */
    private ArrayList<Point> pointArrayList = new ArrayList<>();
    /**
     * One x-axis label per point, in the same order as the bars, so index i of this list names bar
     * i. IndexAxisValueFormatter and Marker read it.
     */
    private ArrayList<String> days = new ArrayList<>();
    /**
     * One bar per point, with y equal to the sum of that point's values and x equal to the running
     * getCoordinateX index.
     */
    private ArrayList<BarEntry> barEntriesArrayList = new ArrayList<>();
    /**
     * Per-tariff bars T1 to T4, filled only for meter type 8. A point with fewer values gets 0 in
     * the missing tariffs.
     */
    private ArrayList<BarEntry> barEntriesArrayListVal1 = new ArrayList<>();
    private ArrayList<BarEntry> barEntriesArrayListVal2 = new ArrayList<>();
    private ArrayList<BarEntry> barEntriesArrayListVal3 = new ArrayList<>();
    private ArrayList<BarEntry> barEntriesArrayListVal4 = new ArrayList<>();
    /**
     * Line points whose x is the reading time in epoch milliseconds, used only for meter types 5,
     * 14 and 1000.
     */
    private ArrayList<Entry> lineEntriesArrayList = new ArrayList<>();
    private ArrayList tariffsArray = new ArrayList();
    /**
     * Epoch milliseconds of each point, in list order, for the table view.
     */
    private ArrayList dateToMillisArray = new ArrayList();
    /**
     * Gap in milliseconds between each point and the next one, with -1 for the last point. It is
     * handed to SensorAdapter.
     */
    private ArrayList dateToMillisArrayWithMinus = new ArrayList();
    private ApiRequests apiRequests;
    private Data data;
    private  float average;
    public ImageView indicatorIv;
    private  float total, value;
    private  LinearLayout rootLl, bottomCounters;
    private  LinearLayout topFilter;
    private  Spinner tvGroupBy;
    private  ProgressBar progressBar;
    private  ProgressBar progress_horizontal;
    private  RecyclerView sensorRecycler;
    private  SensorAdapter sensorAdapter;
    private  LinearLayoutManager linearLayoutManager;
    private  TextView spinnerTv;
    private  TextView centerBottomField, centerBottomValue, leftBottomField, leftBottomValue, rightBottomField, rightBottomValue;

    private SimpleDateFormat sdf;
    private Typeface tf_regular;
    private Typeface tf_bold;
    private Typeface tf_light;
    private Typeface tf_semibold;
    private String approveDt, eircNum;
    private String counterName;
    private String counterSn;
    /**
     * Written by every successful response. Because it is static and public it is shared by all
     * instances, so before the first response it holds whatever an earlier response left, or 0.
     */
    public static int meterType;
    private String meterTypeName, measureItems;
    private IMarker marker;
    private TextView tvStartDate, tvEndDate;
    private TextView tvCounterName, noEventsTv;
    private TextView tvCounterSn;
    private String startDate;
    private String fetchDate;
    /**
     * Static end of the requested range. It is reset in objectsInit and replaced by the end-date
     * picker.
     */
    public static String endDate;
    /**
     * The moment this screen was opened, taken again on every create.
     */
    public static String nowDate = Settings.nowDateWithDashReverse();
    private int meter_id, input;
    private  long timeToNow;
    private  Calendar cal;
    private  SharedPreferences sPrefs;
    private  ArrayAdapter arrayAdapter;
    private  MenuItem menuItem;
    private  String activeText, passiveText;
    private int yearStart;
    private int monthStart;
    private int dayStart;
    private int yearEnd;
    private int monthEnd;
    private int dayEnd;
    private boolean dateIsOkReadyToGoNext;
    private  int nowDayInArray;
    private  ImageButton btnFetchGraphic;
    private  Toolbar toolbar;

    private int nowDay;
    /**
     * Next bar x index. It must be 0 before fetchGraphics runs: fetchData resets it, and after the
     * loop it equals the number of points, which buildGraphic uses as the axis bound.
     */
    private int getCoordinateX;
    private float getCoordinateY, getCoordinateYVal1, getCoordinateYVal2,
            getCoordinateYVal3, getCoordinateYVal4;
    /**
     * Grouping sent to the API. It is set from the spinner or the period dialog through
     * Settings.groupBySpinner and compared with "hour", "dayStart" and "monthStart" when the chart
     * is built.
     */
    private String groupBy = "day";
    /**
     * Number of tariff values per point, written only by fetchTariffs. The last point with one to
     * four values decides it. When it is not 0, buildGraphic groups the bars side by side.
     */
    private  int barsCount = 0;
    /**
     * Stays 0 until the user picks a start date. After that the picker reopens on the last pick
     * instead of the default start day.
     */
    private int openDatePickerWithCustomDateStart = 0;
    private int openDatePickerWithCustomDateEnd = 0;
    /**
     * Bar grouping geometry chosen in buildGraphic. The library uses it both to lay out bars and
     * to compute each group's width.
     */
    private float groupSpace = 0;
    private float barSpace = 0;
    private float barWidth = 0;
    private CombinedChart chart;


    public static final String TAG = "happy";



    /**
     * Views must be bound before objectsInit, which shows progressBar and sets up tvGroupBy.
     * objectsInit must run before getJsonData, because it sets meter_id, the dates and
     * apiRequests.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Nothing is fetched here; this only binds views.
        viewInit();
        objectsInit();
        getJsonData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing the ids once the screen finishes (not when it is recreated or covered) means the
        // next open of this screen falls back to the "meterId" extra instead of a leftover
        // CurrentUser id.
        if (!isFinishing()) return;
        CurrentUser.setFlat_id(0);
        CurrentUser.setMeter_id(0);
    }

    /**
     * setContentView has to come first, since every findViewById below searches that layout. The
     * activity registers itself as the click, gesture and selection listener.
     */
    private  void viewInit()
    {
        setContentView(R.layout.activity_graphic_view);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // The action bar exists here only because setSupportActionBar was called just before with
        // the layout's toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        sensorRecycler = findViewById(R.id.sensorRecycler);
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
        bottomCounters = findViewById(R.id.bottomCounters);
        spinnerTv = findViewById(R.id.spinnerTv);
        rootLl = findViewById(R.id.rootLl);
        noEventsTv = findViewById(R.id.noEventsTv);

        leftBottomField = findViewById(R.id.leftBottomField);
        leftBottomValue = findViewById(R.id.leftBottomValue);
        centerBottomField = findViewById(R.id.centerBottomField);
        centerBottomValue = findViewById(R.id.centerBottomValue);
        rightBottomField = findViewById(R.id.rightBottomField);
        rightBottomValue = findViewById(R.id.rightBottomValue);

        btnFetchGraphic.setOnClickListener(this);
        tvStartDate.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);

        chart.setOnChartGestureListener(this);
        chart.setOnChartValueSelectedListener(this);

    }

    /**
     * Copies the saved credentials into CurrentUser, picks the meter id, sets the default date
     * range and grouping, and creates the API client with this activity registered for its
     * callbacks.
     */
    private void objectsInit()
    {
        sPrefs = getSharedPreferences("AppPrefs", MODE_PRIVATE);
        progressBar.setVisibility(View.VISIBLE);
        CurrentUser.setEmail(sPrefs.getString(Constants.USER_EMAIL, ""));
        CurrentUser.setPassword(sPrefs.getString(Constants.USER_PASSWORD, ""));
        CurrentUser.setPhone(sPrefs.getString(Constants.USER_PHONE, ""));

        // A non-zero CurrentUser meter id wins. Otherwise the "meterId" intent extra is used, and
        // 0 if it is absent.
        if (CurrentUser.getMeter_id() != 0)
        {
            meter_id = CurrentUser.getMeter_id();
        }

        else
        {
            meter_id = getIntent().getIntExtra("meterId", 0);
        }

        // endDate is static and shared by all instances. It is reset to now on every create.
        endDate = nowDate = Settings.nowDateWithDashReverse();
        // The start value must have the form yyyy-MM-dd at the front: datePikerStart cuts
        // characters 0-4, 5-7 and 8-10, and checkDate strips " 00:00:00".
        startDate = Settings.setStartDay();

        nowDay = Integer.parseInt(Settings.nowDay());

        arrayAdapter = ArrayAdapter.createFromResource(this, R.array.groupBy, R.layout.graphic_spinner_item);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tvGroupBy.setAdapter(arrayAdapter);

        // Preselects the second grouping entry from R.array.groupBy.
        tvGroupBy.setSelection(1);

        tvGroupBy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // The position indexes the same string array the adapter was built from, so the
                // array order decides which groupBy value each entry maps to.
                String[] itemsRu = getResources().getStringArray(R.array.groupBy);
                groupBy = Settings.groupBySpinner(itemsRu[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

        tvStartDate.setText(Settings.setNormalDates(startDate));

        tvEndDate.setText(Settings.nowDateWithDotsForward());

        // Both callback kinds land on this activity: succesFetchGraphics or faultFetchGraphics for
        // data, and renewSid for a refreshed session.
        apiRequests = new ApiRequests();
        apiRequests.registerGraphicsCallBacks(this);
        this.apiRequests.registerRenewSidCallback(this);

    }

    /**
     * Sends the request only when Settings.isOnline reports a connection. Offline it just shows a
     * snackbar, and no callback follows.
     */
    private void getJsonData()
    {
        if (Settings.isOnline(this))
        {
            apiRequests.getGraphics(CurrentUser.getSid(), meter_id, startDate, endDate, groupBy);
        }
        else
        {
            Snackbar.make(rootLl, getString(R.string.no_internet_connection), Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns a number pattern rather than a number: "#0" when the value shown with one decimal
     * ends in 0, otherwise "#0.0". For example "12.04" formats to "12.0" and gives "#0", while
     * "12.34" formats to "12.3" and gives "#0.0". Text that is not a number throws
     * NumberFormatException.
     */
    private String decimalFormat(String value) {
        DecimalFormat decanimal = new DecimalFormat("#0.0");
        Log.d(TAG, "decimalFormat: " + decanimal.format(Float.parseFloat(value)));
        return String.valueOf(decanimal.format(Float.parseFloat(value))
                .charAt(decanimal.format(Float.parseFloat(value)).length()-1)).equals("0") ? "#0" : "#0.0";
    }

    /**
     * Restores the controls disabled by fetchData, copies the response into fields, fills the
     * header and bottom summary, then hands off to the table or the chart depending on meterType.
     */
    @Override
    public void succesFetchGraphics(Data data)
    {
        findViewById(R.id.loadingPanel).setVisibility((View.GONE));
        btnFetchGraphic.setEnabled(true);
        btnFetchGraphic.setBackgroundResource(R.drawable.button_sensors_search);
        progressBar.setVisibility(View.GONE);
        topFilter.setVisibility(View.VISIBLE);
        if (data.getPoints() != null){pointArrayList = data.getPoints();}

        // Any exception while reading the average, such as unboxing a missing value, falls back to
        // 0.
        try {average = data.getAverage();}
        catch (Exception e) {average = 0;}

        // Sums the total list, keeps at most three decimals, and swaps a locale comma for a dot so
        // parseFloat accepts it. For example [1.5, 2.25] becomes "3.75" and then 3.75. A missing
        // list gives 0.
        total = data.getTotal() != null ? Float.parseFloat(new DecimalFormat("###.###").format(totalSum(data.getTotal())).replace(",", ".")) : 0;

        String counterNameString = data.getName();
        counterName = counterNameString.equals("") ? "" : data.getName();

        String counterSnString = data.getSn();
        counterSn = counterSnString.equals("") ? "" : data.getSn();

        meterType = data.getType() != null ? data.getType() : 0;
        activeText = data.getActive_text() != null ? data.getActive_text() : null;
        passiveText = data.getPassive_text() != null ? data.getPassive_text() : null;
        input = data.getInput() != null ? data.getInput() : 0;
        approveDt = data.getApproveDt() != null ? String.valueOf(data.getApproveDt()) : "";
        // The intent's "eircNum" extra takes priority over the response's value, and an empty
        // string is used when neither exists.
        eircNum = getIntent().getStringExtra("eircNum") != null ? getIntent().getStringExtra("eircNum") : data.getEircNum() != null ? data.getEircNum() : "";

        meterTypeName = Settings.meterTypeName(meterType);
        measureItems = data.getUnit();

        // value is the sum of the last point's values, taken before any reverse. The info screen
        // receives it. It is 0 when there are no points.
        if (data.getPoints() != null && data.getPoints().size() != 0) {value = valsSum(pointArrayList.get(data.getPoints().size() - 1).getVals());}
        else
        {
            value = 0;
        }
        toolbar.setTitle(Settings.graphitToolbarTitle(meterType));

        tvCounterName.setText(counterName.equals("") ? meterTypeName : counterName);
        // There are four cases. With no sn and no name the line is empty. With no sn but a name it
        // shows the type name. With an sn but no name it shows only the sn, because tvCounterName
        // already shows the type name. With both it shows "sn, typeName".
        tvCounterSn.setText(counterSn.equals("") ? counterName.equals("") ? "" : meterTypeName : counterName.equals("") ? counterSn : counterSn+", "+meterTypeName);

        if (data.getPoints() == null || data.getPoints().size() == 0)
        {
            noEventsTv.setVisibility(View.VISIBLE);
            indicatorIv.setVisibility(View.INVISIBLE);
            noEventsTv.setText(R.string.non_data_for_period);
        }
        else {noEventsTv.setVisibility(View.GONE);}

        // Cumulative types show "-" on the left until a bar is tapped (onValueSelected fills it),
        // with the average and total beside it. Types 5, 14 and 1000 show min, average and max
        // with one decimal. Other types keep the layout's text.
        switch (meterType)
        {
            case 1: case 2: case 3: case 7: case 8: case 11: case 12: case 13:
                leftBottomField.setText(getString(R.string.bottom_checked));
                centerBottomField.setText(getString(R.string.bottom_average));
                rightBottomField.setText(getString(R.string.bottom_total));
                leftBottomValue.setText("-");
                centerBottomValue.setText(average + " " + measureItems);
                rightBottomValue.setText(total + " " + measureItems);
                break;

            case 5: case 14: case 1000:
                leftBottomField.setText(getString(R.string.bottom_min));
                centerBottomField.setText(getString(R.string.bottom_average));
                rightBottomField.setText(getString(R.string.bottom_max));
                leftBottomValue.setText(new DecimalFormat("###.#").format(data.getMin()).replace(",", ".")+" "+ measureItems);
                centerBottomValue.setText(new DecimalFormat("###.#").format(data.getAverage()).replace(",", ".")+" "+ measureItems);
                rightBottomValue.setText(new DecimalFormat("###.#").format(data.getMax()).replace(",", ".")+" "+ measureItems);
                break;
        }

        // Table types reverse the list first, so the response's last point becomes row 0 and the
        // base for timeToNow. All other types go to the chart.
        switch (meterType)
        {
            case 4: case 6: case 9: case 10: case 1001: {sensorRecycler.setVisibility(View.VISIBLE);
            Collections.reverse(pointArrayList);
            fetchActiveTable(); break;}

            default:
                bottomCounters.setVisibility(View.VISIBLE);
                chart.setVisibility(View.VISIBLE);
                fetchGraphics();
                break;
        }



    }

    /**
     * Converts each point's time to epoch milliseconds, stores the gap to the next point, and
     * measures the first point against the current time. All of it is passed to SensorAdapter. For
     * example times of 3000 and 1000 ms give gaps [2000, -1].
     */
    private void fetchActiveTable()
    {
        // Both lists are fields, so they are cleared first; otherwise a second fetch would append
        // to the old values.
        dateToMillisArrayWithMinus.clear();
        dateToMillisArray.clear();
        long dateToMillis;
        int a, b;

        for (int i = 0; i < pointArrayList.size(); i++)
        {
            fetchDate = pointArrayList.get(i).getDatetime().replace("T", " "); // Дата
            dateToMillis = Settings.dateToMillisecondsFunc(fetchDate); // 1524130238000
            dateToMillisArray.add(dateToMillis);
        }

        // difference between each point and the next one, -1 for the last point
        for (a = 0; a < dateToMillisArray.size(); a++)
        {
            b = a + 1;

            if (b < dateToMillisArray.size())
            {
                dateToMillisArrayWithMinus.add((long)(dateToMillisArray.get(a)) - (long) (dateToMillisArray.get(b))); // dateToMillisWithMinus
            } else
            {
                dateToMillisArrayWithMinus.add((long) -1); // dateToMillisWithMinus
            }

        }

            // When the list is empty timeToNow is not recomputed and keeps its earlier value,
            // which starts at 0.
            if (pointArrayList.size() != 0) {
                timeToNow = Settings.dateToMillisecondsFunc(pointArrayList.get(0).getDatetime().replace("T", " ")) - Settings.dateToMillisecondsFunc(Settings.nowDate());
            }
        linearLayoutManager = new LinearLayoutManager(this);
        sensorRecycler.setLayoutManager(linearLayoutManager);
        sensorAdapter = new SensorAdapter(this, pointArrayList, dateToMillisArrayWithMinus, timeToNow, activeText, passiveText);
        sensorRecycler.setAdapter(sensorAdapter);
        // Asks RecyclerView to keep as many off-screen row views as there are points.
        sensorRecycler.setItemViewCacheSize(pointArrayList.size());
        sensorAdapter.notifyDataSetChanged();

    }

    /**
     * Runs one pass over the points. Each point gets a label, a bar at the next x index and, if it
     * has a state, a line entry coloured purple for state 0 and red otherwise. The red entry's
     * text adds the state name. Tariff bars are added for type 8, then the chart is drawn.
     */
    private void fetchGraphics()
    {
        days.clear();
        lineEntriesArrayList.clear();
        barEntriesArrayList.clear();
        ArrayList<Integer> lineColors = new ArrayList<Integer>();

        for (int i = 0; i < pointArrayList.size(); i++)
        {
            fetchDate = pointArrayList.get(i).getDatetime(); // Дата
            days.add(Settings.setDataToDateArray(fetchDate, meterType, groupBy));

            // Points without a state get a bar but no line entry and no colour, which keeps
            // lineColors the same length as lineEntriesArrayList.
            if (pointArrayList.get(i).getState() != null)
            {
                if (pointArrayList.get(i).getState().getNumber() == 0)
                {
                    lineColors.add(Color.argb(255, 144, 108, 246));
                    setNoErrorsData(i);
                }
                else
                {
                    lineColors.add(Color.RED);
                    lineEntriesArrayList.add(
                    new Entry(
                    Long.parseLong(dateToMillisecondsFunc(pointArrayList.get(i).getDatetime().replace("T", " "))),
                    valsSum(pointArrayList.get(i).getVals()),
                    setDataToDateArrayAbsolute(fetchDate)+", "+pointArrayList.get(i).getState().getName()));
                }
            }

            
            // getCoordinateX is only incremented, never reset here, so a second fetch would
            // continue from the old count unless fetchData set it to 0.
            barEntriesArrayList.add(new BarEntry(getCoordinateX, valsSum(pointArrayList.get(i).getVals())));
            getCoordinateX++;
        }

        if (meterType == 8) {fetchTariffs();}
        buildGraphic(lineColors);
    }

    /**
     * Reads the field fetchDate for the label, so it is correct only when called from the
     * fetchGraphics loop right after fetchDate was set for the same index i.
     */
    private void setNoErrorsData(int i)
    {
        lineEntriesArrayList.add(new Entry(
                Long.parseLong(dateToMillisecondsFunc(pointArrayList.get(i).getDatetime().replace("T", " "))),
                valsSum(pointArrayList.get(i).getVals()),
                setDataToDateArrayAbsolute(fetchDate)));
    }
    
    /**
     * Splits each point's values into tariff columns T1 to T4 and pads the unused ones with 0. For
     * example values [3, 1] give T1=3, T2=1, T3=0, T4=0 and set barsCount to 2. An empty list
     * gives four zeros and leaves barsCount unchanged.
     */
    private void fetchTariffs()
    {
        barEntriesArrayListVal1.clear();
        barEntriesArrayListVal2.clear();
        barEntriesArrayListVal3.clear();
        barEntriesArrayListVal4.clear();
        for (int i = 0; i < pointArrayList.size(); i++)
        {
            if (pointArrayList.get(i).getVals().size() == 0) {getCoordinateYVal1 = 0; getCoordinateYVal2 = 0; getCoordinateYVal3 = 0; getCoordinateYVal4 = 0;}
            if (pointArrayList.get(i).getVals().size() == 1) {barsCount = 1; getCoordinateYVal1 = pointArrayList.get(i).getVals().get(0); getCoordinateYVal2 = 0; getCoordinateYVal3 = 0; getCoordinateYVal4 = 0;}
            if (pointArrayList.get(i).getVals().size() == 2) {barsCount = 2; getCoordinateYVal1 = pointArrayList.get(i).getVals().get(0); getCoordinateYVal2 = pointArrayList.get(i).getVals().get(1); getCoordinateYVal3 = 0; getCoordinateYVal4 = 0;}
            if (pointArrayList.get(i).getVals().size() == 3) {barsCount = 3; getCoordinateYVal1 = pointArrayList.get(i).getVals().get(0); getCoordinateYVal2 = pointArrayList.get(i).getVals().get(1); getCoordinateYVal3 = pointArrayList.get(i).getVals().get(2); getCoordinateYVal4 = 0;}
            if (pointArrayList.get(i).getVals().size() == 4) {barsCount = 4; getCoordinateYVal1 = pointArrayList.get(i).getVals().get(0); getCoordinateYVal2 = pointArrayList.get(i).getVals().get(1); getCoordinateYVal3 = pointArrayList.get(i).getVals().get(2); getCoordinateYVal4 = pointArrayList.get(i).getVals().get(3);}

            barEntriesArrayListVal1.add(new BarEntry(getCoordinateX, getCoordinateYVal1));
            barEntriesArrayListVal2.add(new BarEntry(getCoordinateX, getCoordinateYVal2));
            barEntriesArrayListVal3.add(new BarEntry(getCoordinateX, getCoordinateYVal3));
            barEntriesArrayListVal4.add(new BarEntry(getCoordinateX, getCoordinateYVal4));
        }

    }

    /**
     * Configures the axes and legend, builds one line set and five bar sets, chooses which bar
     * sets to show from meterType, barsCount and groupBy, and groups them. It then picks line or
     * bar data, colours, label counts and the marker, and finally sets the data on the chart.
     */
    private void buildGraphic(ArrayList<Integer> lineColors)
    {

        chart.getAxisRight().setEnabled(false);

        YAxis yAxisLeft = chart.getAxisLeft();

        yAxisLeft.setDrawGridLines(true);
        yAxisLeft.setLabelCount(8);

        XAxis xAxis = chart.getXAxis();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(8);
        xAxis.setDrawLabels(true);
        xAxis.setDrawGridLines(false);
        Legend legend = chart.getLegend();
        legend.setWordWrapEnabled(true);

        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(true);

        legend.setEnabled(false);

        LineData lineData = new LineData();

        LineDataSet lineDataSet = new LineDataSet(lineEntriesArrayList, null);
        lineDataSet.setCircleColors(lineColors);
        lineDataSet.setLineWidth(2.5f);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(true);
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setValueTextColor(Color.BLACK);
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setCubicIntensity(0f);
        lineData.addDataSet(lineDataSet);

        BarData barData;



        BarDataSet barDataSetElectricUmum = new BarDataSet(barEntriesArrayList, "\u2211");
        barDataSetElectricUmum.setValueTextColor(Constants.elBarValueColor());
        barDataSetElectricUmum.setValueTextSize(10f);
        barDataSetElectricUmum.setDrawValues(false);
        barDataSetElectricUmum.setValueTextColor(Color.BLACK);
        barDataSetElectricUmum.setAxisDependency(YAxis.AxisDependency.LEFT);

        BarDataSet barDataSetElectricT1 = new BarDataSet(barEntriesArrayListVal1, "T1");
        barDataSetElectricT1.setColor(Constants.t1BarColor());
        barDataSetElectricT1.setValueTextColor(Constants.elBarValueColor());
        barDataSetElectricT1.setValueTextSize(10f);
        barDataSetElectricT1.setDrawValues(false);
        barDataSetElectricT1.setValueTextColor(Color.BLACK);
        barDataSetElectricT1.setAxisDependency(YAxis.AxisDependency.LEFT);

        BarDataSet barDataSetElectricT2 = new BarDataSet(barEntriesArrayListVal2, "T2");
        barDataSetElectricT2.setColor(Constants.t2BarColor());
        barDataSetElectricT2.setValueTextColor(Constants.elBarValueColor());
        barDataSetElectricT2.setValueTextSize(10f);
        barDataSetElectricT2.setDrawValues(false);
        barDataSetElectricT2.setValueTextColor(Color.BLACK);
        barDataSetElectricT2.setAxisDependency(YAxis.AxisDependency.LEFT);

        BarDataSet barDataSetElectricT3 = new BarDataSet(barEntriesArrayListVal3, "T3");
        barDataSetElectricT3.setColor(Constants.t3BarColor());
        barDataSetElectricT3.setValueTextColor(Constants.elBarValueColor());
        barDataSetElectricT3.setValueTextSize(10f);
        barDataSetElectricT3.setDrawValues(false);
        barDataSetElectricT3.setValueTextColor(Color.BLACK);
        barDataSetElectricT3.setAxisDependency(YAxis.AxisDependency.LEFT);

        BarDataSet barDataSetElectricT4 = new BarDataSet(barEntriesArrayListVal4, "T4");
        barDataSetElectricT4.setColor(Constants.t4BarColor());
        barDataSetElectricT4.setValueTextColor(Constants.elBarValueColor());
        barDataSetElectricT4.setValueTextSize(10f);
        barDataSetElectricT4.setDrawValues(false);
        barDataSetElectricT4.setValueTextColor(Color.BLACK);
        barDataSetElectricT4.setAxisDependency(YAxis.AxisDependency.LEFT);

        // Each spacing set makes one group exactly one x unit wide, by (barWidth + barSpace) ×
        // sets + groupSpace. For example three sets (Σ, T1, T2) give (0.26 + 0.02) × 3 + 0.16 =
        // 1.0, and two sets give (0.36 + 0.04) × 2 + 0.2 = 1.0.
        if (meterType == 8 && barsCount == 1)
        {

            groupSpace = 0.2f;
            barSpace = 0.04f;
            barWidth = 0.36f;

            barData = new BarData(barDataSetElectricUmum, barDataSetElectricT1);
        }

        else if (meterType == 8 && barsCount == 2)
        {
            // For hourly grouping the Σ set is left out, so there is one set fewer and the widths
            // are the ones for that smaller count.
            if (!groupBy.equals("hour")) {groupSpace = 0.16f;barSpace = 0.02f;barWidth = 0.26f;}
            else                       {groupSpace = 0.2f;  barSpace = 0.04f; barWidth = 0.36f;}
            if (!groupBy.equals("hour")) barData = new BarData(barDataSetElectricUmum, barDataSetElectricT1, barDataSetElectricT2);
            else                                                           barData = new BarData(barDataSetElectricT1, barDataSetElectricT2);
        }
        else if (meterType == 8 && barsCount == 3)
        {
            if (!groupBy.equals("hour")) {groupSpace = 0.16f;barSpace = 0.02f;barWidth = 0.19f;}
            else                       {groupSpace = 0.16f;barSpace = 0.02f; barWidth = 0.26f;}
            if (!groupBy.equals("hour")) barData = new BarData(barDataSetElectricUmum, barDataSetElectricT1, barDataSetElectricT2, barDataSetElectricT3);
            else                                                           barData = new BarData(barDataSetElectricT1, barDataSetElectricT2, barDataSetElectricT3);

        }
        else if (meterType == 8 && barsCount == 4)
        {
            if (!groupBy.equals("hour")) {groupSpace = 0.2f; barSpace = 0.02f; barWidth = 0.14f;}
            else                       {groupSpace = 0.16f; barSpace = 0.02f; barWidth = 0.19f;}
            if (!groupBy.equals("hour")) barData = new BarData(barDataSetElectricUmum, barDataSetElectricT1, barDataSetElectricT2, barDataSetElectricT3, barDataSetElectricT4);
            else                                                           barData = new BarData(barDataSetElectricT1, barDataSetElectricT2, barDataSetElectricT3, barDataSetElectricT4);
        }
        else
        {
            // Every meter type other than 8, and type 8 with barsCount 0, shows only the summed
            // bars.
            barData = new BarData(barDataSetElectricUmum);
        }


        // Grouping happens unless the hourly single-tariff case applies. groupBars starts at x = 0
        // with the chosen spacing, and the axis labels are centred under each group.
        if (barsCount != 0)
        {
            if (tariffsArray.size() == 1 && groupBy.equals("hour")) {xAxis.setCenterAxisLabels(false); legend.setEnabled(true);}
            else
            {
                xAxis.setCenterAxisLabels(true);
                xAxis.setDrawGridLines(true);
                xAxis.setAxisMinimum(0);
                barData.setBarWidth(barWidth);
                barData.groupBars(0f, groupSpace, barSpace);
                legend.setEnabled(true);
            }
        }


        // Types 5, 14 and 1000 draw a smooth line against real time and format the axis labels as
        // dd.MM HH:mm in the default time zone. All other types draw bars labelled from days by
        // index.
        CombinedData combinedData = new CombinedData();
        switch (meterType)
        {
            case 5:case 14: case 1000:
                combinedData.setData(lineData);
                xAxis.setDrawLabels(true);
                xAxis.setLabelCount(4);

                yAxisLeft.setGranularity(0.1f);
                lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                xAxis.setValueFormatter(new IAxisValueFormatter() {
                    private final SimpleDateFormat mFormat = new SimpleDateFormat("dd.MM HH:mm");
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        long millis = (long) value;
                        return mFormat.format(new Date(millis));
                    }
                });
                break;


            default:
                combinedData.setData(barData);
                yAxisLeft.setAxisMinimum(0);
                // The range of -1 to count + 1 leaves one empty slot on each side. This runs after
                // the grouping block, so its minimum of -1 replaces the 0 set there.
                xAxis.setAxisMinimum(-1);
                xAxis.setAxisMaximum(getCoordinateX + 1);
                xAxis.setValueFormatter(new IndexAxisValueFormatter(days));
        }

        // Types not listed keep the library's default bar colour.
        switch (meterType)
        {
            case 1: barDataSetElectricUmum.setColor(Constants.hvsBarColor()); break;
            case 2: barDataSetElectricUmum.setColor(Constants.gvsBarColor()); break;
            case 3: barDataSetElectricUmum.setColor(Constants.gasBarColor()); break;
            case 5:case 14: case 1000: lineDataSet.setColor(Constants.temperBarColor()); lineDataSet.setFillColor(Constants.temperFillColor());break;
            case 8: barDataSetElectricUmum.setColor(Constants.electricityBarColor()); break;
            case 7:case 11: case 12: case 13: barDataSetElectricUmum.setColor(Constants.heatBarColor()); break;
        }

        // These override the label count of 8 set above and the 4 from the line case.
        if (groupBy.equals("hour")) {xAxis.setLabelCount(4);}
        else if (groupBy.equals("dayStart") && (meterType == 9 || meterType == 1001)) {xAxis.setLabelCount(4);}
        else if (groupBy.equals("monthStart")) {xAxis.setLabelCount(6);}



        // Marker receives the same days list, so a highlighted bar index maps to its label.
        marker = new Marker(this, R.layout.tv_content, days, meterType, measureItems, false);

        // animateX and animateY each run for 1000 ms.
        chart.animateX(1000);
        chart.animateY(1000);
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);

        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);

        chart.setHighlightFullBarEnabled(false);
        chart.setData(combinedData);

        chart.setMarker(marker);


        // Because each group is 1.0 wide, the maximum equals the number of points. For example 30
        // points give 30. The early return for a single hourly tariff also skips the invalidate
        // below.
        if (meterType == 8 && barsCount != 0) {
            if (barsCount == 1 && groupBy.equals("hour")) {return;}
            else {

                xAxis.setAxisMaximum((chart.getBarData().getGroupWidth(groupSpace, barSpace) * getCoordinateX) + 0f);
            }
        }
        chart.invalidate();
    }


    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone and returns the epoch
     * milliseconds as a string. Callers replace the ISO "T" with a space first. Parse failure
     * prints the stack trace and returns "0".
     */
    public static String dateToMillisecondsFunc(String dateStart)
    {
        long millis = 0;
        String valueToMillis;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(dateStart);
            millis = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return valueToMillis = String.valueOf(millis);
    }

    /**
     * Picks fixed positions out of a yyyy-MM-ddTHH:mm:ss timestamp: day 8-9, month 5-6, hour 11-12
     * and minute 14-15. The result has the form "dd.MM HH:mm". Input shorter than 16 characters
     * throws StringIndexOutOfBoundsException, and only the first two cells of each char array are
     * used.
     */
    public static String setDataToDateArrayAbsolute(String date)
    {
        char[] day = new char[5];
        date.getChars(8,10,day,0);
        char[] month = new char[5];
        date.getChars(5,7,month,0);
        char[] hour = new char[5];
        date.getChars(11,13,hour,0);
        char[] minute = new char[5];
        date.getChars(14,16,minute,0);

        String dateOutput;
        dateOutput = String.valueOf(day[0])+ String.valueOf(day[1])+"."+ String.valueOf(month[0])+ String.valueOf(month[1])+" "+ String.valueOf(hour[0])+ String.valueOf(hour[1])+":"+ String.valueOf(minute[0])+ String.valueOf(minute[1]);

        return dateOutput;
    }

    /**
     * Offers three grouping choices and refetches at once with the chosen one. Because the dialog
     * is not cancelable, the user must choose one.
     */
    private void alertPeriodPicker()
    {
        final String[] items = {getString(R.string.for_hours), getString(R.string.for_days), getString(R.string.for_month)};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.choise_period);
        builder.setItems(items, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                String selected = items[which];
                groupBy = Settings.groupBySpinner(selected);
                fetchData();
            }
        });

        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * Shows loading, greys out and disables the fetch button, and resets getCoordinateX so the
     * bars restart at x = 0. succesFetchGraphics re-enables the button. Offline, nothing changes
     * except a snackbar.
     */
    private void fetchData()
    {
        if (Settings.isOnline(this))
        {
            findViewById(R.id.loadingPanel).setVisibility((View.VISIBLE));
            btnFetchGraphic.setBackgroundColor(Color.parseColor("#cccccc"));
            tvCounterName.setText(R.string.loading_data);
            tvCounterSn.setText("");
            btnFetchGraphic.setEnabled(false);
            getCoordinateX = 0;
            getJsonData();
        }
        else
        {
            Snackbar.make(rootLl, getString(R.string.no_internet_connection), Snackbar.LENGTH_SHORT).show();
        }
    }


    /**
     * A failed fetch shows a dialog whose OK button closes this screen. An empty message is
     * replaced by the generic retry text.
     */
    @Override
    public void faultFetchGraphics(String uiMessage)
    {
        alertError(uiMessage.equals("")?getString(R.string.error_try_later):uiMessage);
    }
    /**
     * Adds the floats in order; an empty list gives 0 and a null element throws during unboxing.
     * For example [1.5, 2.5] gives 4.0.
     */
    private float totalSum(ArrayList<Float> array)
    {
        float z = 0;

        for (Float elemValue: array)
        {
            z+=elemValue;
        }
        return z;
    }
    /**
     * Same summation as totalSum, used for a single point's values.
     */
    private float valsSum(ArrayList<Float> array)
    {
        float z = 0;

        for (Float elemValue: array) {z+=elemValue;} return z;
    }


    /**
     * For cumulative meter types the fetch button first asks for a grouping period; other types
     * refetch with the current groupBy. The date labels open their pickers.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btnFetchGraphic:
                // meterType is whatever the last response set, so before any response it is 0, or
                // a value left by an earlier instance.
                switch (meterType)
            {
                case 1: case 2: case 3: case 7: case 8: case 11: case 12: case 13:
                    alertPeriodPicker();break;
                default:
                    fetchData();break;
            }
            break;

            case R.id.tvStartDate:
                datePikerStart(); break;

            case R.id.tvEndDate:
                datePikerEnd(); break;
        }

    }

    /**
     * On the first open the picker starts at Settings.setStartDay(), with 1 taken from the month
     * because DatePicker months run from 0. Later opens start at the last pick. The picked
     * startDate is kept even if checkDate rejects it; only the label waits for a valid range.
     */
    private void datePikerStart()
    {

        cal = Calendar.getInstance();
        if (openDatePickerWithCustomDateStart == 0)
        {
            yearStart = Integer.parseInt(Settings.setStartDay().substring(0, 4));
            monthStart = Integer.parseInt(Settings.setStartDay().substring(5, 7)) - 1;
            dayStart = Integer.parseInt(Settings.setStartDay().substring(8, 10));
        }
        DatePickerDialog datePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener()
        {
            public void onDateSet(DatePicker view, int yearSet, int monthOfYearSet, int dayOfMonthSet)
            {
                // monthOfYearSet is 0-based, so 1 is added before the date string is built.
                startDate = Settings.dateConstructorStartOfDay(yearSet, monthOfYearSet + 1 , dayOfMonthSet);
                yearStart = yearSet;
                monthStart = monthOfYearSet;
                dayStart = dayOfMonthSet;
                openDatePickerWithCustomDateStart = 1;
                checkDate();
                if (dateIsOkReadyToGoNext)
                {
                    tvStartDate.setText(Settings.dateConstructor(yearSet, monthOfYearSet + 1, dayOfMonthSet, "", ""));
                }
            }
        }, yearStart, monthStart, dayStart);
        datePicker.getDatePicker().updateDate(yearStart, monthStart, dayStart);
        // Days after today cannot be picked; checkDate still checks the whole range.
        datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePicker.show();

    }
    /**
     * Same flow as datePikerStart, except that the default is today from Calendar and the stored
     * endDate ends at 23:59.
     */
    private void datePikerEnd()
    {
        cal = Calendar.getInstance();
        if (openDatePickerWithCustomDateEnd == 0)
        {
            yearEnd = cal.get(Calendar.YEAR);
            monthEnd = cal.get(Calendar.MONTH);
            dayEnd = cal.get(Calendar.DAY_OF_MONTH);
        }
        DatePickerDialog datePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener()
        {
            public void onDateSet(DatePicker view, int yearSet, int monthOfYearSet, int dayOfMonthSet)
            {
                endDate = Settings.dateConstructorEndOfDay(yearSet, monthOfYearSet + 1 , dayOfMonthSet, "23", "59");
                yearEnd = yearSet;
                monthEnd = monthOfYearSet;
                dayEnd = dayOfMonthSet;
                openDatePickerWithCustomDateEnd = 1;
                checkDate();
                if (dateIsOkReadyToGoNext){tvEndDate.setText(Settings.dateConstructor(yearSet, monthOfYearSet + 1, dayOfMonthSet, "", ""));}
            }
        }, yearEnd, monthEnd, dayEnd);
        datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePicker.getDatePicker().updateDate(yearEnd, monthEnd, dayEnd);
        datePicker.show();
    }

    /**
     * Compares only the calendar days of today, startDate and endDate. The first failing rule
     * wins: start after today, then end after today, then end before start. Each failure shows a
     * dialog and disables the fetch button. Equal start and end pass. A parse failure only prints
     * the stack trace and leaves the flag and button as they were.
     */
    private void checkDate()
    {
        try {
        Date dateWhatNow;
        Date dateEnd;
        Date dateStart;
        SimpleDateFormat checkDate = new SimpleDateFormat("yyyy-MM-dd");
            // The time suffixes are removed so the yyyy-MM-dd format compares whole days. For
            // example start and end on the same day give equal millis and pass.
            dateWhatNow = checkDate.parse(nowDate.replace(" 23:59:59", ""));
            dateStart = checkDate.parse(startDate.replace(" 00:00:00", ""));
            dateEnd = checkDate.parse(endDate.replace(" 23:59:59", ""));
        long dateWhatNowInMillis = dateWhatNow.getTime();
        long dateEndInMillis = dateEnd.getTime();
        long dateStartInMillis = dateStart.getTime();

            if (dateStartInMillis > dateWhatNowInMillis) {
                alertDialogOutOfDate(getString(R.string.check_date), getString(R.string.date_not_bigger_today));
                btnFetchGraphic.setEnabled(false);
                dateIsOkReadyToGoNext = false;
            } else if (dateEndInMillis > dateWhatNowInMillis) {
                alertDialogOutOfDate(getString(R.string.check_date), getString(R.string.date_end_not_bigger_today));
                btnFetchGraphic.setEnabled(false);
                dateIsOkReadyToGoNext = false;
            } else if (dateEndInMillis < dateStartInMillis) {
                alertDialogOutOfDate(getString(R.string.check_date), getString(R.string.date_end_not_lowe_then_today));
                btnFetchGraphic.setEnabled(false);
                dateIsOkReadyToGoNext = false;
            } else {
                btnFetchGraphic.setEnabled(true);
                dateIsOkReadyToGoNext = true;
            }
        } catch (Exception e) {e.printStackTrace();}
    }
    /**
     * Not cancelable; OK only closes the dialog and leaves the screen open.
     */
    private void alertDialogOutOfDate(String title, String body)
    {
        // 1. Instantiate an AlertDialog.Builder with its constructor
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // 2. Chain together various setter methods to set the dialog characteristics

        builder.setTitle(title)
                .setMessage(body)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        // 3. Get the AlertDialog from create()
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Unlike alertDialogOutOfDate, pressing OK here also finishes the activity.
     */
    private void alertError(String message)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(message)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        finish();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    //////////////////////////// TOOL BAR MENU  /////////////////////////////

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Keeps a reference to the info item after the menu is inflated.
        getMenuInflater().inflate(R.menu.graphic_view_menu, menu);
        menuItem = menu.findItem(R.id.sensor_info_graphic);
        return true;
    }

    /**
     * Home behaves like the back key. The info item opens InformationAboutSensor in view mode
     * (isEdit false) with the fields from the last response, and value is sent as text. Every item
     * is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home: onBackPressed(); break;

            case R.id.sensor_info_graphic:{
                try{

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
                    Log.d(TAG, "valueGraphicView: "+value);

                    startActivity(intent);
                }catch (Exception e) {e.printStackTrace();}
                break;
            }
        }

        return true;
    }


    /**
     * Repeats the request once a new sid is available, reading it again from CurrentUser.
     */
    @Override
    public void renewSid()
    {
        getJsonData();
    }

    @Override
    public void renewSidException(String title, String message)
    {

    }

    /**
     * For cumulative types the tapped bar's y value goes into the left field, with up to three
     * decimals and a dot separator. For example 12.5 becomes "12.5" followed by the unit.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h)
    {

        switch (meterType)
        {
            case 1: case 2: case 3: case 7: case 8: case 11: case 12: case 13:
                leftBottomValue.setText(new DecimalFormat("###.###").format(e.getY()).replace(",", ".")+" "+ measureItems);
                break;
        }
    }

    @Override
    public void onNothingSelected()
    {

    }

    /**
     * These gesture callbacks are required by OnChartGestureListener and do nothing, so the chart
     * keeps its default touch handling.
     */
    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture)
    {

    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture)
    {

    }

    @Override
    public void onChartLongPressed(MotionEvent me)
    {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me)
    {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me)
    {

    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY)
    {

    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY)
    {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY)
    {

    }
    /**
     * The super call closes this screen first. If a CurrentUser meter id is set, MainMeterActivity
     * is also started. This check runs before onStop clears that id.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        if (CurrentUser.getMeter_id() != 0)
        {
            Intent intent = new Intent(this, MainMeterActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
