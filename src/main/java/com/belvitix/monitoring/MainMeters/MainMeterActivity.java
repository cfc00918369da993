/*
 * Drives the main screen, which lists the meters and controllers of the chosen object and lets the
 * user move to the other screens of the app. onCreate builds the views, registers this activity as
 * the callback for every ApiRequests and BannerRequests reply, and requests the user's objects.
 * When the objects arrive they fill the spinner, and the selected entry leads to a meters request,
 * whose reply is turned into rows of a shared list that the recycler adapter shows. Banners arrive
 * on their own callback and go in at the top of that same list. The drawer, the bottom bar and the
 * dialogs open other activities, web pages, a custom date for the readings, or logout.
 */
package com.belvitix.monitoring.MainMeters;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;
import com.belvitix.monitoring.Access.Access;
import com.belvitix.monitoring.Account.EditAccountActivity;
import com.belvitix.monitoring.Account.SignInActivity;
import com.belvitix.monitoring.Activities.AboutApplication;
import com.belvitix.monitoring.Api.ApiRequests;
import com.belvitix.monitoring.Api.CallBacks.AuthorizerTelegramCallback;
import com.belvitix.monitoring.Api.CallBacks.BannersCallback;
import com.belvitix.monitoring.Api.CallBacks.LogoutCallback;
import com.belvitix.monitoring.Api.CallBacks.MetersCallback;
import com.belvitix.monitoring.Api.CallBacks.RenewSidCallback;
import com.belvitix.monitoring.Api.CallBacks.TGUpdateCallback;
import com.belvitix.monitoring.Api.CallBacks.UserObjectsCallBacks;
import com.belvitix.monitoring.Api.Requests.BannerRequests;
import com.belvitix.monitoring.Controller.Controllers;
import com.belvitix.monitoring.Controller.SensorAdd;
import com.belvitix.monitoring.Journal.Journal;
import com.belvitix.monitoring.MainMeters.Adapters.MultipleAdapter;
import com.belvitix.monitoring.MainMeters.Adapters.RowType;
import com.belvitix.monitoring.MainMeters.Adapters.SpinnerAdapter;
import com.belvitix.monitoring.MainMeters.MainModels.BannerModel;
import com.belvitix.monitoring.MainMeters.MainModels.ControllerModel;
import com.belvitix.monitoring.MainMeters.MainModels.NoObjectModel;
import com.belvitix.monitoring.MainMeters.MainModels.NoSensorModel;
import com.belvitix.monitoring.MainMeters.MainModels.SensorModel;
import com.belvitix.monitoring.MainMeters.callbacks.UpdateSensorsOnControl;
import com.belvitix.monitoring.Models.BannersModel.BannerData;
import com.belvitix.monitoring.Models.MetersModel.Sensor;
import com.belvitix.monitoring.Models.MetersModel.TypeValueModel;
import com.belvitix.monitoring.Models.SpinnerModel.SpinnerModel;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.Models.UserObjects.Tariffs;
import com.belvitix.monitoring.Objects.CreateObject;
import com.belvitix.monitoring.Objects.ObjectsList;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.SendData.SendData;
import com.belvitix.monitoring.Support.StartSupport;
import com.belvitix.monitoring.Support.Support;
import com.belvitix.monitoring.Tariffs.Payment;
import com.belvitix.monitoring.UniqueSettings;
import com.belvitix.monitoring.Utils.Constants;
import com.belvitix.monitoring.Utils.Settings;
import com.belvitix.monitoring.Widget.WidgetIntentService;
import com.belvitix.monitoring.eircMasterSettings.EircMasterActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Objects;

/**
 * Gets every network reply through the callback interfaces it implements, so the methods below run
 * when a request started here finishes rather than in call order. Several views are held in public
 * static fields, and each onCreate writes them again through initViews.
 */
public class MainMeterActivity extends AppCompatActivity implements AuthorizerTelegramCallback,
        UpdateSensorsOnControl, NavigationView.OnNavigationItemSelectedListener,
        RenewSidCallback, UserObjectsCallBacks, MetersCallback, SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, TGUpdateCallback, SensorModel.OnDeleteNoteListener, LogoutCallback,
        BannersCallback {

    /**
     * Log tag for every Log.d call in this class.
     */
    public static final String TAG = "happy";
    public static Button addMetersInputBtn, addObjectBtn;
    private SharedPreferences sPrefs;
    private SharedPreferences.Editor ed;
    public static TextView emailUserDrawer, nameUserDrawer, tvEmptyObject,
            tvEmptyMeters, mainBottomDate, mainBottomDate2Stroke, balanceObjectDrawer;
    private Toolbar toolbar;
    private Spinner spinner;
    /**
     * Static, so its contents outlive this activity instance; successFetchObjects clears it before
     * each rebuild so entries are not appended twice.
     */
    public static ArrayList<SpinnerModel> spinnerModels = new ArrayList<>();
    /**
     * The last date and time chosen in the pickers; month is zero-based, as DatePicker and
     * Calendar report it.
     */
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    public static ImageButton score;
    public static ImageButton nav_share;
    public static MenuItem nav_coast, nav_instruct, nav_tgBot, nav_payment, balanceNav, catalogNav, drawerPayment, drawerCoast, web_cabinet;
    public static Button payBtnBalance;
    private LinearLayout lLbottom, emptyObjectLl, blockedLl, bottomMenu, blockedBalanceLl, emptyMetersLl, bottomMenuThirdLl,
            bottomMenuFirstLl, bottomMenuFourthLl;
    private ImageView journalIcon, sendToMosRu, bottomMenuIcon, firstIcon;
    public static TextView balance;
    private Intent intent;
    private Calendar cal;
    private Settings settings;
    /**
     * Counts tariff values while one meter's text is built in succesFetchMeters; it is reset to 0
     * after each meter.
     */
    private int rows = 0;
    /**
     * Id of the object picked in the spinner; 0 until the first selection, and sent to Journal and
     * used by update.
     */
    private int objId = 0;
    /**
     * 0 makes datePiker open on today; 1, set after a time is picked, makes it open on the last
     * chosen date; onRefresh resets it to 0.
     */
    private int openDatePickerWithCustomDate = 0;
    private int objectSize = 0;

    private ApiRequests apiRequests;
    private BannerRequests bannerRequests;

    private RecyclerView meterRecycler;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Replaced with the whole reply on each successful meters request.
     */
    public static ArrayList<Sensor> controllers;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * value holds the sum of the current meter's tariff values while succesFetchMeters builds its
     * row.
     */
    private float hvs = 0, gvs = 0, gas = 0, heat = 0, electro = 0, value = 0;
    private ArrayList<Float> hvsArr = new ArrayList<>();
    private ArrayList<Float> gvsArr = new ArrayList<>();
    private ArrayList<Float> gasArr = new ArrayList<>();
    private ArrayList<Float> heatArr = new ArrayList<>();
    private ArrayList<Float> electroArr = new ArrayList<>();
    private ArrayList<Integer> typeArr = new ArrayList<>();
    private DrawerLayout drawer;
    private ActionBarDrawerToggle toggle;
    private NavigationView navigationView;
    public static ArrayList<TypeValueModel> typeValArr = new ArrayList<>();
    private Menu menu;
    /**
     * Holds the object id of the last meters request, so that a date chosen in the picker asks for
     * the same object.
     */
    private int meterId;
    private String updateDate;
    /**
     * The row list that the recycler adapter shows; banners, meters, controllers and empty-state
     * rows all go in here, and succesFetchMeters may swap it for a new list before calling
     * setMainAdapter.
     */
    private ArrayList<RowType> items = new ArrayList<>();
    private MultipleAdapter multipleAdapter;
    private SpinnerAdapter spinnerAdapter;
    /**
     * Taken from CurrentUser in onStart when a non-zero flat id is set there.
     */
    private int flatIdFromNotification;

    /**
     * Uses requestPermissionLauncher, which is registered in a field initializer;
     * registerForActivityResult has to run before the activity is started, and that runs while the
     * object is built. The launcher's result is ignored, so a denial only leaves notifications
     * off.
     */
    private void askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Below Android 13 nothing is asked, since POST_NOTIFICATIONS is a runtime permission
            // only from that level on.
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_GRANTED) {
                // Notifications are already allowed.
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                // The permission is not requested again when a rationale should be shown.
            } else {
                // Directly ask for the permission
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }

    // Register the permissions callback, which handles the user's response to the
    // system permissions dialog.
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            });

    @Override
    protected void onStart() {
        super.onStart();
        // CurrentUser's flat id is copied only when it is non-zero; onStop sets it back to 0, so a
        // later start reads 0 unless something sets it again.
        if (CurrentUser.getFlat_id() != 0) {
            flatIdFromNotification = CurrentUser.getFlat_id();
        }
        // When another screen has flagged the balance as stale, objects are reloaded and the
        // payment item is updated, and the flag is cleared so the next start does not repeat this.
        if (CurrentUser.isNeedUpdateBalance()) {
            getUserObjects();
            if (CurrentUser.getBalanceLK() != null)
                setBalance();
            CurrentUser.setNeedUpdateBalance(false);
        }
        // Set after the Telegram deep link was opened; a new session is requested with the stored
        // email and password, empty strings when none are stored.
        if (CurrentUser.isNeedUpdateTelegram()) {
            ApiRequests ar = new ApiRequests();
            ar.renewSid(getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).getString(Constants.USER_EMAIL, ""),
                    getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).getString(Constants.USER_PASSWORD, ""));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the flat id so the next onStart does not reuse it.
        CurrentUser.setFlat_id(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initViews finds the views that initObjectsAndData writes to, and
        // initObjectsAndData creates apiRequests and bannerRequests, which getUserObjects needs to
        // be non-null.
        setContentView(R.layout.activity_main_meter);
        askNotificationPermission();
        initViews();
        initObjectsAndData();
        getUserObjects();
    }

    @Override
    public void successUpdate() {
        // Runs when the Telegram update reply succeeds; the item is shown and the flag is cleared
        // so onStart stops renewing the session.
        nav_tgBot.setVisible(true);
        CurrentUser.setNeedUpdateTelegram(false);
    }

    private void initViews() {
        // The empty title leaves the toolbar to the spinner placed in it.
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);


        spinner = findViewById(R.id.spinner);
        // Starts out empty so that code reading the static list before the first meters reply
        // finds no entries.
        controllers = new ArrayList<>();
        tvEmptyObject = findViewById(R.id.tvEmptyObject);
        spinner.setPopupBackgroundResource(R.color.white);

        drawer = findViewById(R.id.drawer);

        lLbottom = findViewById(R.id.lLbottom);
        blockedBalanceLl = findViewById(R.id.blockedBalanceLl);
        blockedLl = findViewById(R.id.blockedLl);
        emptyObjectLl = findViewById(R.id.emptyObjectLl);
        emptyMetersLl = findViewById(R.id.emptyMetersLl);

        mainBottomDate2Stroke = findViewById(R.id.mainBottomDate2Stroke);


        balance = findViewById(R.id.balance);
        tvEmptyMeters = findViewById(R.id.tvEmptyMeters);


        bottomMenu = findViewById(R.id.bottomMenu);
        bottomMenu.setOnClickListener(this);


        payBtnBalance = findViewById(R.id.payBtnBalance);
        payBtnBalance.setOnClickListener(this);

        journalIcon = findViewById(R.id.journalIcon);
        journalIcon.setOnClickListener(this);

        sendToMosRu = findViewById(R.id.sendToMosRu);

        bottomMenuIcon = findViewById(R.id.bottomMenuIcon);
        // Tints the icon background with the bottom menu color; the not-clickable branch below
        // tints it again in the inactive color.
        bottomMenuIcon.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.bottom_main_menu_color), PorterDuff.Mode.SRC_IN);

        sendToMosRu.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.bottom_main_menu_color), PorterDuff.Mode.SRC_IN);


        mainBottomDate = findViewById(R.id.mainBottomDate);

        firstIcon = findViewById(R.id.firstIcon);


        bottomMenuFirstLl = findViewById(R.id.bottomMenuFirstLl);


        addObjectBtn = findViewById(R.id.addObjectBtn);
        addObjectBtn.setOnClickListener(this);

        addMetersInputBtn = findViewById(R.id.addMetersInputBtn);
        addMetersInputBtn.setOnClickListener(this);

        bottomMenuThirdLl = findViewById(R.id.bottomMenuThirdLl);
        // The send-data cell is shown only when this build's settings enable sending on a
        // schedule.
        if (UniqueSettings.SEND_DATA_SCHEDULE)
            bottomMenuThirdLl.setVisibility(View.VISIBLE);
        else
            bottomMenuThirdLl.setVisibility(View.GONE);

        bottomMenuFourthLl = findViewById(R.id.bottomMenuFourthLl);
        bottomMenuFourthLl.setOnClickListener(this);


        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);


        // Only when the build allows it do these views get click handlers; otherwise they get no
        // handler and are tinted in the inactive color.
        if (UniqueSettings.IS_BOTTOM_ITEMS_CLICKABLE) {
            bottomMenuThirdLl.setOnClickListener(this);
            bottomMenuIcon.setOnClickListener(this);
            sendToMosRu.setOnClickListener(this);
        } else {
            bottomMenuIcon.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.notActiveIconsColor), PorterDuff.Mode.SRC_IN);
            sendToMosRu.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.notActiveIconsColor), PorterDuff.Mode.SRC_IN);
        }

        // Links the drawer to the toolbar's home button; syncState draws the icon to match the
        // drawer's current open or closed state.
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();


        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        menu = navigationView.getMenu();
        // nav_payment and balanceNav both come from R.id.balance, so they point to the same menu
        // item, and a visibility change on either applies to both.
        nav_payment = menu.findItem(R.id.balance);
        web_cabinet = menu.findItem(R.id.web_cabinet);
        nav_instruct = menu.findItem(R.id.nav_instruct);
        nav_tgBot = menu.findItem(R.id.telegramBot);

        nav_coast = menu.findItem(R.id.drawerCoast);
        balanceNav = menu.findItem(R.id.balance);
        catalogNav = menu.findItem(R.id.catalog);
        drawerPayment = menu.findItem(R.id.drawerPayment);


        meterRecycler = findViewById(R.id.meterRecycler);


        // The drawer has one header layout, read at index 0, which holds the rate, share, name and
        // email views.
        View headerView = navigationView.getHeaderView(0);

        score = headerView.findViewById(R.id.score);
        score.setOnClickListener(this);

        nav_share = headerView.findViewById(R.id.nav_share);
        nav_share.setOnClickListener(this);

        nameUserDrawer = headerView.findViewById(R.id.nameUserDrawer);
        emailUserDrawer = headerView.findViewById(R.id.emailUserDrawer);

        // These three items follow fixed build settings; menuItemVisibilityVisible later sets
        // coast and web cabinet from the same settings again.
        if (UniqueSettings.COAST) {
            nav_coast.setVisible(true);
        } else {
            nav_coast.setVisible(false);
        }

        if (UniqueSettings.WEB_CABINET) {
            web_cabinet.setVisible(true);
        } else {
            web_cabinet.setVisible(false);
        }

        if (UniqueSettings.INSTRUCT) {
            nav_instruct.setVisible(true);
        } else {
            nav_instruct.setVisible(false);
        }

        if (CurrentUser.isTelegram()) {
            nav_tgBot.setVisible(true);
        } else {
            nav_tgBot.setVisible(true);
        }

        // Every app type other than BELVITIX hides the bot item, whatever was set just above.
        if (UniqueSettings.type != UniqueSettings.TypeApp.BELVITIX) {
            nav_tgBot.setVisible(false);
        }

        // A demo login hides the payment, catalog and bot items from the start;
        // menuItemVisibilityVisible is skipped in demo mode, so they stay hidden.
        if (new Settings(getApplicationContext()).isDemo()) {
            menuItemVisibilityNone();
        }
    }

    /**
     * Hides the payment-related and link items; called for demo logins and when an object or
     * meters list comes back empty.
     */
    private void menuItemVisibilityNone() {
        nav_payment.setVisible(false);
        nav_coast.setVisible(false);
        drawerPayment.setVisible(false);
        balanceNav.setVisible(false);
        catalogNav.setVisible(false);
        nav_tgBot.setVisible(false);
        web_cabinet.setVisible(false);
    }

    /**
     * Shows the same items again, but coast, the bot and web cabinet only where the build settings
     * allow them, as initViews does.
     */
    private void menuItemVisibilityVisible() {
        nav_payment.setVisible(true);
        nav_coast.setVisible(UniqueSettings.COAST);
        drawerPayment.setVisible(true);
        balanceNav.setVisible(true);
        catalogNav.setVisible(true);
        nav_tgBot.setVisible(UniqueSettings.type == UniqueSettings.TypeApp.BELVITIX);
        web_cabinet.setVisible(UniqueSettings.WEB_CABINET);
    }

    private void initObjectsAndData() {
        // Each register call makes this activity the receiver of one kind of reply, so requests
        // must not be sent before these lines have run.
        settings = new Settings(this);
        apiRequests = new ApiRequests();
        apiRequests.registerRenewSidCallback(this);
        apiRequests.registerUserObjectsCallBacks(this);
        apiRequests.registerMetersCallBacks(this);
        apiRequests.registerTGUpdateCallback(this);
        apiRequests.registerLogoutCallback(this);
        apiRequests.registerAuthorizerTelegramCallback(this);
        bannerRequests = new BannerRequests();
        bannerRequests.registerBannersCallback(this);
        // Static registration on SensorModel; a row's delete or update action calls back into
        // onDelete or update here.
        SensorModel.registerUpdateSensorsOnControlListener(this);
        SensorModel.registerOnDeleteListener(this);
        // The list stays hidden until the objects reply, or its error, makes it visible.
        swipeRefreshLayout.setVisibility(View.GONE);

        sPrefs = getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        ed = sPrefs.edit();

        // Objects.equals also handles a null stored value; a stored root matching the test API url
        // gives the status bar the test color.
        if (Objects.equals(sPrefs.getString(Constants.ROOT_API, "api.vendor.example"), Constants.TEST_API_URL)) {
            changeStatusBarColor();
        }


        // The bottom bar starts with today's date on one line; the two-line view is used only
        // after a custom time is picked.
        mainBottomDate.setText(Settings.nowDateWithDotsForward());
        mainBottomDate2Stroke.setVisibility(View.GONE);
        mainBottomDate.setVisibility(View.VISIBLE);

        // Copies the stored login into CurrentUser, where the Telegram login in the drawer reads
        // it.
        CurrentUser.setEmail(sPrefs.getString(Constants.USER_EMAIL, ""));
        CurrentUser.setPassword(sPrefs.getString(Constants.USER_PASSWORD, ""));

        emailUserDrawer.setText(sPrefs.getString(Constants.USER_EMAIL, ""));
        // First and last name are joined with a space, so with no stored names the header shows a
        // single space.
        nameUserDrawer.setText(sPrefs.getString(Constants.USER_FIRSTNAME, "") + " " + sPrefs.getString(Constants.USER_LASTNAME, ""));

        spinnerModels.clear();

        updateDate = Settings.nowDateWithDotsForward();

        // Puts the flag only when it is missing, so it is true on first use and a false written
        // after the alert is kept on later starts.
        if (!sPrefs.contains("JOURNAL_ALERT")) {
            ed.putBoolean("JOURNAL_ALERT", true);
            ed.apply();
        }

    }

    private void getBanners() {
        // Offline, no banner request is sent and no message is shown; getUserObjects shows the
        // no-connection snackbar itself.
        if (Settings.isOnline(this)) {
            bannerRequests.getBanners(CurrentUser.getSid());
        }
    }


    private void checkJournalAlert() {
        // Shown only while the flag is true and the stored login is not the demo account; each of
        // the three buttons writes the flag false, so the alert appears at most once until the key
        // is removed.
        if (sPrefs.getBoolean("JOURNAL_ALERT", false)
                && !(new Settings(Objects.requireNonNull(this))).getLogin().equals("demo@vendor.example")) {

            // setCancelable(false) keeps the dialog open until one of its buttons is pressed, so
            // the flag is always cleared through one of them.
            AlertDialog.Builder dialog_network_alert = new AlertDialog.Builder(this);
            dialog_network_alert.setTitle(R.string.archive_optimize)
                    .setMessage(R.string.archive_optim_text).setCancelable(false)
                    .setPositiveButton(R.string.journal_alert_show_more, (dialog, id) -> {
                        ed.putBoolean("JOURNAL_ALERT", false);
                        ed.apply();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://www.vendor.example/company/news/optimizatsiya-arkhiva/"));
                        startActivity(intent);
                        dialog.cancel();
                    }).setNeutralButton(R.string.journal_alert_okay, (dialog, id) -> {
                ed.putBoolean("JOURNAL_ALERT", false);
                ed.apply();
                dialog.cancel();
            }).setNegativeButton(R.string.journal_alert_connect_service,
                            (dialog, id) -> {
                                ed.putBoolean("JOURNAL_ALERT", false);
                                ed.apply();
                                startActivity(new Intent(this, Payment.class));
                                dialog.cancel();
                            }
                    );
            AlertDialog network_alert = dialog_network_alert.create();
            network_alert.show();
        }
    }

    private void changeStatusBarColor() {
        // Called only when the stored API root is the test url, so that build state is visible on
        // screen.
        Window window = getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        window.setStatusBarColor(getResources().getColor(R.color.colorTestApi));
    }

    private void datePiker() {
        // A new Calendar is taken each time, but today's values are copied into year, month and
        // day only while openDatePickerWithCustomDate is 0; after a pick the dialog reopens on
        // that date.
        cal = Calendar.getInstance();
        {
            if (openDatePickerWithCustomDate == 0) {
                year = cal.get(Calendar.YEAR);
                month = cal.get(Calendar.MONTH);
                day = cal.get(Calendar.DAY_OF_MONTH);
            }

        }
        // Choosing a date does not load anything yet; it opens the time picker, and the request is
        // sent only when a time is set.
        DatePickerDialog dialog = new DatePickerDialog(MainMeterActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int fyear, int fmonth, int fday) {
                timePicker(fyear, fmonth, fday);
            }
        }, year, month, day);
        // Dates after the current moment cannot be picked.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    private void timePicker(int selectedyear, int selectedmonth, int selectedday) {
        TimePickerDialog timePickerDialog = new TimePickerDialog(MainMeterActivity.this,
                (timePicker, selectedHour, selectedMinutes) -> {
                    // The picked values are saved to the fields first, because both the request
                    // and the bottom date text below are built from them.
                    year = selectedyear;
                    month = selectedmonth;
                    day = selectedday;
                    hour = selectedHour;
                    minute = selectedMinutes;


                    swipeRefreshLayout.setRefreshing(true);
                    // month is zero-based, so 1 is added; for example, 5 March gives month 2 and
                    // the call gets 3.
                    String changedDate = Settings.dateConstructorEndOfDay(year, month + 1, day, String.valueOf(hour), String.valueOf(minute));

                    // Uses meterId, the object of the last getJsonData call, so the readings for
                    // the picked moment come for the same object.
                    apiRequests.getMeters(CurrentUser.getSid(), meterId, changedDate);

                    // The time dialog opens on 23:59 in 24-hour form; keeping that time shows the
                    // date alone on one line, while any other time, such as 14:05, shows the
                    // two-line view with the time.
                    if (hour == 23 && minute == 59) {
                        mainBottomDate2Stroke.setVisibility(View.GONE);
                        mainBottomDate.setVisibility(View.VISIBLE);
                        mainBottomDate.setText(Settings.dateConstructor(year, month + 1, day, "", ""));
                    } else {
                        mainBottomDate2Stroke.setVisibility(View.VISIBLE);
                        mainBottomDate.setVisibility(View.GONE);
                        mainBottomDate2Stroke.setText(Settings.dateConstructor(year, month + 1, day, String.valueOf(hour), String.valueOf(minute)));
                    }

                    // Marks that a custom date is in use, so the next datePiker opens on it.
                    openDatePickerWithCustomDate = 1;
                    Log.d(TAG, "onTimeSet: " + selectedHour + ":" + selectedMinutes);
                }, 23, 59, true);
        timePickerDialog.show();

    }

    private void getUserObjects() {
        // Clears the shown rows only when there are rows and an adapter exists, so the list is
        // empty while the reload runs.
        if (!items.isEmpty() && multipleAdapter != null) {
            try {
                items.clear();
                multipleAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Banners are requested before the objects; both replies arrive through callbacks in
        // either order.
        getBanners();
        if (Settings.isOnline(this)) {
            apiRequests.getUserObjects(CurrentUser.getSid(), this, "main");
        } else {
            Snackbar.make(swipeRefreshLayout, getString(R.string.no_internet_connection), Snackbar.LENGTH_SHORT).show();
        }
    }

    private void getJsonData(int objCode) {
        // Saved so that a later date pick or update reloads the same object.
        meterId = objCode;
        swipeRefreshLayout.setRefreshing(true);
        // The request date is today in the dash form; the date picker path sends an end-of-day
        // string instead.
        apiRequests.getMeters(CurrentUser.getSid(), objCode, Settings.nowDateWithDashReverse());
    }

    @Override
    public void renewSid() {
        getUserObjects();
    }

    @Override
    public void renewSidException(String jEvent, String message) {
       errorAlert(jEvent, message);
    }

    @Override
    public void successFetchObjects(ArrayList<com.belvitix.monitoring.Models.UserObjects.Object> response) {
        // Stores the full reply in CurrentUser before the spinner is built from it.
        CurrentUser.setObjectsArray(response);

        ArrayList<Integer> spinnerArr = new ArrayList<>();
        objectSize = response.size();
        // Empties the static list before it is refilled, so entries from an earlier reply are not
        // kept.
        spinnerModels.clear();
        toolbar.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
        // With no objects a single empty-state row is shown, and the spinner and bottom bar are
        // hidden.
        if (response.size() == 0) {
            menuItemVisibilityNone();
            items.add(new NoObjectModel(this, getString(R.string.list_objects_empty)));
            setMainAdapter(items);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            spinner.setVisibility(View.GONE);
            lLbottom.setVisibility(View.GONE);

            // No object means no address is left in CurrentUser.
            CurrentUser.setAdress("");
        } else {
            emptyObjectLl.setVisibility(View.GONE);

            // The payment items come back only for non-demo logins, matching initViews.
            if (!new Settings(getApplicationContext()).isDemo())
                menuItemVisibilityVisible();

            for (int i = 0; i < response.size(); i++) {
                SpinnerModel empData = new SpinnerModel(response.get(i).getHouse(), response.get(i).getNumber(),
                        response.get(i).getId(), response.get(i).getBalance(), response.get(i).getObject_company_account(),
                        response.get(i).getEnable(), response.get(i).getObject_company_name(),
                        response.get(i).getObject_company_url(), response.get(i).getObject_company_inn(),
                        response.get(i).getLabel(), response.get(i).getPersonalAccount(),
                        response.get(i).getAccess_level(), response.get(i).getConnect_dt(), response.get(i));
                spinnerModels.add(empData);
                spinnerArr.add(response.get(i).getId());
            }

            // -1 marks no saved object; if nothing is saved or the saved id is no longer in the
            // reply, the first object is used. For example, ids [10, 25, 31] with 25 saved give
            // position 1, while 99 saved falls back to 10 at position 0.
            int curObjId = sPrefs.getInt(Constants.USER_OBJECT_ID, -1);

            boolean contains = spinnerArr.contains(curObjId);

            if (curObjId == -1 || !contains)
            {
                Log.d(TAG, "jopa successFetchObjects: ");
                curObjId = response.get(0).getId();
            }

            int curPosition = 0;

            // Finds the spinner index of the chosen id; ids are matched by value, and on a
            // duplicate id the last match wins.
            for (int i = 0; i < response.size(); i++) {
                if (curObjId == spinnerArr.get(i)) {
                    curPosition = i;
                }
            }

            // When a reload of meters was asked for and there is one object, its meters are
            // requested here directly and the flag is cleared.
            if (CurrentUser.isNeedReloadMeters() && response.size() == 1) {
                getJsonData(response.get(0).getId());
                CurrentUser.setNeedReloadMeters(false);
            }

            // A new adapter over the static model list is set on every reply, and the saved
            // position is selected before the listener is attached.
            spinnerAdapter = new SpinnerAdapter(MainMeterActivity.this, spinnerModels);

            spinner.setAdapter(spinnerAdapter);
            spinner.setSelection(curPosition);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    SpinnerModel objItem = (SpinnerModel) parent.getItemAtPosition(position);
                    objId = objItem.getId();

                    // The tariff for the selected object is requested on every selection, before
                    // its meters.
                    apiRequests.getObjectTariff(CurrentUser.getSid(), objId);

                    setBalance();

                    // Saving the id lets the next objects reply reselect this object, even after a
                    // restart.
                    ed.putInt(Constants.USER_OBJECT_ID, objId);
                    ed.apply();

                    // A disabled object shows the blocked view and sends no meters request.
                    if (!objItem.isEnable()) {
                        objectIsDisable();

                    } else {
                        // Meters are requested only when online, and CurrentUser gets the object
                        // id only then.
                        if (Settings.isOnline(MainMeterActivity.this)) {
                            getJsonData(objId);
                            CurrentUser.setObject_id(objId);
                        } else {
                            Snackbar.make(swipeRefreshLayout, getString(R.string.no_internet_connection), Snackbar.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    Log.d(TAG, "onNothingSelected: ");
                }
            });
        }

        // The bottom bar is shown only when at least one object exists; the list view is shown in
        // both cases.
        if (response.size() != 0)
            lLbottom.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void badFetchObjects() {
        // Only brings the toolbar back; the refresh indicator and list visibility are left as they
        // are.
        toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void errorFetchObjects(String error) {
        Log.d(TAG, "errorFetchObjects: ");
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        // An empty event string means the OK button in errorAlert never logs the user out for this
        // error.
        errorAlert("", error);
    }

    private float valsSum(ArrayList<Float> nums) {
        // Null entries are skipped and an empty list gives 0; for example, [1.5, null, 2.0] gives
        // 3.5.
        float sum = 0F;
        for (Float num : nums) {
            if (num != null) {
                sum += num;
            }
        }
        return sum;
    }


    @Override
    public void succesFetchMeters(ArrayList<Sensor> response) {
        // Listeners and the list are restored here because objectIsDisable removes them.
        firstIcon.setOnClickListener(this);
        // Removed by objectIsDisable when an object is blocked, and set again here with the list
        // shown once meters come back.
        bottomMenuFirstLl.setOnClickListener(this);
        meterRecycler.setVisibility(View.VISIBLE);
        blockedLl.setVisibility(View.GONE);

        // Keeps the full reply in CurrentUser so that other screens can read it.
        CurrentUser.setAllSensorsArray(response);


        // Keep only the rows of view type 0 from the previous list
        ArrayList<RowType> copyItems = new ArrayList<>();

        // Only runs when both rows and an adapter exist; items then becomes a new list holding the
        // kept rows, and the old adapter keeps the old list until setMainAdapter below.
        if (!items.isEmpty() && multipleAdapter != null) {
            try {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getItemViewType() == 0) {
                        copyItems.add(items.get(i));
                    }
                }
                items.clear();
                items = copyItems;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // An empty reply adds a no-devices row and hides the payment items; a non-empty reply
        // shows them again except in demo mode.
        if (response.size() == 0) {
            menuItemVisibilityNone();
            items.add(new NoSensorModel(this, getString(R.string.devices_not_obnaruzheny)));
        } else {
            if (!new Settings(getApplicationContext()).isDemo())
                menuItemVisibilityVisible();
        }
        controllers = response;
        // Parses the tariff balances of the current object before setBalance updates the drawer
        // item.
        setDrawerBalance();
        setBalance();

        // The widget gets a refresh job only when the widget flag is set in preferences.
        if (sPrefs.getBoolean(Constants.WIDGET_ENABLED, false)) {
            Intent widgetIntent = new Intent();
            WidgetIntentService.enqueueWork(this, widgetIntent);
        }

        spinner.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);


        // The fade-in runs on every meters reply, including reloads for a picked date.
        meterRecycler.startAnimation(Settings.animationFadeIn());


        // The old-firmware check runs only in builds with this setting on.
        if (UniqueSettings.CHECK_UNSUPPORTED_VERSIONS) {
            checkUnsupportedVersions(response);
        }




        // For each controller in the reply: one row for each of its meters that has a type, then a
        // controller row of its own after its meters, when it has an ssid.
        for (int i = 0; i < response.size(); i++) {
            for (int k = 0; k < response.get(i).getMeters().size(); k++) {
                StringBuilder valsForAdapter = new StringBuilder();
                value = 0;


                if (response.get(i).getMeters().get(k).getVals().size() != 0)
                    for (int j = 0; j < response.get(i).getMeters().get(k).getVals().size(); j++) {
                        rows++;
                        // Builds the tariff text; for values [1.5, 2.0] it gives "T1:" and "T2:"
                        // labels with their values, each label tied to its number by a
                        // non-breaking space, plus what Settings.isRowEnd returns for the row
                        // count and four spaces.
                        valsForAdapter.append("T").append(j + 1).append(":").append("\u00A0").append(response.get(i).getMeters().get(k).getVals().get(j)).append(Settings.isRowEnd(rows, response.get(i).getMeters().get(k).getVals().size())).append("    ");
                        // The sum of all the meter's values, so after the loop value is that sum;
                        // [1.5, 2.0] gives 3.5. It is recomputed on each pass with the same
                        // result.
                        value = valsSum(response.get(i).getMeters().get(k).getVals());
                    }

                rows = 0;
                if (response.get(i).getMeters().get(k).getType() != null) {
                    if (response.get(i).getMeters().get(k).getType().getNumber() != null) {
                        // Type numbers 1, 2, 3, 7 and 8 add the meter's value to hvsArr, gvsArr,
                        // gasArr, heatArr and electroArr; other numbers add nothing, and a value
                        // that is not a number makes Float.parseFloat throw NumberFormatException.
                        switch (response.get(i).getMeters().get(k).getType().getNumber()) {
                            case 1:
                                if (response.get(i).getMeters().get(k).getValue() != null)
                                    hvsArr.add(Float.parseFloat(response.get(i).getMeters().get(k).getValue()));
                                break;
                            case 2:
                                if (response.get(i).getMeters().get(k).getValue() != null)
                                    gvsArr.add(Float.parseFloat(response.get(i).getMeters().get(k).getValue()));
                                break;
                            case 3:
                                if (response.get(i).getMeters().get(k).getValue() != null)
                                    gasArr.add(Float.parseFloat(response.get(i).getMeters().get(k).getValue()));
                                break;
                            case 7:
                                if (response.get(i).getMeters().get(k).getValue() != null)
                                    heatArr.add(Float.parseFloat(response.get(i).getMeters().get(k).getValue()));
                                break;
                            case 8:
                                if (response.get(i).getMeters().get(k).getValue() != null)
                                    electroArr.add(Float.parseFloat(response.get(i).getMeters().get(k).getValue()));
                                break;
                        }
                    }
                }

                // Meters without a type get no row; for the rest every missing field is given a
                // default, so the row never gets null for name, serial or dates, but the tariff
                // text is null when there are no values and the total is then "0.0".
                if (response.get(i).getMeters().get(k).getType() != null) {
                    items.add(new SensorModel(this,
                            response.get(i).getMeters().get(k).getMeterId(),
                            response.get(i).getMeters().get(k).getVals().size() != 0 ? valsForAdapter.toString() : null,
                            response.get(i).getMeters().get(k).getMeterName() != null ? response.get(i).getMeters().get(k).getMeterName() : "",
                            response.get(i).getMeters().get(k).getSn() != null ? response.get(i).getMeters().get(k).getSn() : "",
                            response.get(i).getMeters().get(k).getVals().size() != 0 ? String.valueOf(value) : "0.0",
                            response.get(i).getMeters().get(k).getType() != null && response.get(i).getMeters().get(k).getType().getName() != null ? response.get(i).getMeters().get(k).getType().getName() : "",
                            response.get(i).getMeters().get(k).getType() != null && response.get(i).getMeters().get(k).getType().getNumber() != null ? response.get(i).getMeters().get(k).getType().getNumber() : 0, response.get(i).getMeters().get(k).getInput() != null ? response.get(i).getMeters().get(k).getInput() : 0,
                            response.get(i).getMeters().get(k).getApproveDt() != null ? response.get(i).getMeters().get(k).getApproveDt() : "", response.get(i).getMeters().get(k).getEircNum() != null ? response.get(i).getMeters().get(k).getEircNum() : "",
                            response.get(i).getMeters().get(k).getState() != null && response.get(i).getMeters().get(k).getState().getName() != null ? response.get(i).getMeters().get(k).getState().getName() : "",
                            response.get(i).getMeters().get(k).getState() != null && response.get(i).getMeters().get(k).getState().getNumber() != null ? response.get(i).getMeters().get(k).getState().getNumber() : 0,
                            response.get(i).getMeters().get(k).getCommand() != null ? response.get(i).getMeters().get(k).getCommand().getDescription() : null,
                            response.get(i).getMeters().get(k).getCommand() != null ? response.get(i).getMeters().get(k).getCommand().getType() : null,
                            response.get(i).getMeters().get(k).getUnit(),
                            response.get(i).getMeters().get(k).getActive_text() != null ? response.get(i).getMeters().get(k).getActive_text() : "", response.get(i).getMeters().get(k).getPassive_text() != null ? response.get(i).getMeters().get(k).getPassive_text() : ""));
                }


            }

            // A controller without an ssid gets no row. The battery value is cut to an int and
            // widened to float, a missing or "None" rssi becomes "0", and the remaining absent
            // fields become empty strings or zero.
            if (response.get(i).getSsid() != null) {
                items.add(new ControllerModel(this,
                        response.get(i).getName() != null ? response.get(i).getName() : "",
                        response.get(i).getSn() != null ? response.get(i).getSn() : "",
                        response.get(i).getLastConnection() != null ? response.get(i).getLastConnection() : "",
                        response.get(i).getBat() != null ? response.get(i).getBat().intValue() : 0.0F, response.get(i).getLocalIp() != null ? response.get(i).getLocalIp() : "",
                        response.get(i).getSsid() != null ? response.get(i).getSsid() : "", response.get(i).getHardware() != null ? response.get(i).getHardware() : "",
                        response.get(i).getFirmware() != null ? response.get(i).getFirmware() : "",
                        response.get(i).getNewFirmware() != null ? response.get(i).getNewFirmware() : "",
                        response.get(i).getRssi() != null && !response.get(i).getRssi().equals("None") ? response.get(i).getRssi() : "0",
                        response.get(i).getReadoutDt() != null ? response.get(i).getReadoutDt() : "",
                        response.get(i).getSend() != null ? response.get(i).getSend() : 0,
                        response.get(i).getCheckHours() != null ? response.get(i).getCheckHours() : 0,
                        response.get(i).getRequests() != null ? response.get(i).getRequests() : 0,
                        response.get(i).getLog() != null ? response.get(i).getLog().floatValue() : 0.0F, response.get(i).getScan() != null ? response.get(i).getScan() : 0,
                        response.get(i).getVol() != null ? response.get(i).getVol() : "",
                        response.get(i).getState() != null && response.get(i).getState().getNumber() != null ? response.get(i).getState().getNumber() : 0,
                        response.get(i).getState() != null && response.get(i).getState().getName() != null ? response.get(i).getState().getName() : "",
                        response.get(i).getLastConnectionWarning() != null ? response.get(i).getLastConnectionWarning() : "",
                        response.get(i).isPower_supply(),
                        response.get(i).isCap_state(),
                        response.get(i).getAvailable_firmwares(),
                        response.get(i).getLic_channels() != null ? response.get(i).getLic_channels() : 0,
                        response.get(i).isActive(),
                        response.get(i).getNbIot(),
                        response.get(i).isEmpty_inputs(),
                        response.get(i).getUnbound())
                );
            }
        }
        // A new adapter is set over the finished list; rows go in the order the reply lists
        // controllers and meters, after any rows kept above.
        setMainAdapter(items);
    }

    @Override
    public void successGetBanners(ArrayList<BannerData> response) {
        // Exceptions while building the banner row are printed and dropped, so a bad banner reply
        // never interrupts the screen.
        try {
            ArrayList<BannerData> mainAdapterBanners = new ArrayList<>();
            for (int i = 0; i < response.size(); i++) {
                // Only banners with embedding type 2 go into the list; any other type is ignored
                // here.
                if (response.get(i).getEmbeddingType() == 2)
                    mainAdapterBanners.add(response.get(i));
            }

            // When no banner qualifies, the list is left untouched.
            if (mainAdapterBanners.size() == 0)
                return;
            // The banner row goes in at index 0, above every other row, also when the meters came
            // first: the adapter shows this same list.
            items.add(0, new BannerModel(this, mainAdapterBanners));
            // notifyItemInserted is sent only when an adapter exists; otherwise the row waits in
            // items until setMainAdapter binds the list.
            if (multipleAdapter != null) multipleAdapter.notifyItemInserted(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorGetBanners(String error) {

    }

    private void setMainAdapter(ArrayList<RowType> items) {
        // Each call makes a new layout manager and adapter bound to the given list, so later
        // changes to that same list need only a notify call.
        linearLayoutManager = new LinearLayoutManager(this);
        meterRecycler.setLayoutManager(linearLayoutManager);
        multipleAdapter = new MultipleAdapter(items);
        meterRecycler.setAdapter(multipleAdapter);
        multipleAdapter.notifyDataSetChanged();
    }

    @Override
    public void responseInfoBlock(String urlCallback) {
        // Opens the link from the info block as a view intent.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlCallback)));
    }

    @Override
    public void objectIsDisable() {
        Log.d(TAG, "objectIsDisable: ");
        // The payment item is updated first; the balance line below shows CurrentUser's balance
        // text as it stands, so a null balance prints as "null".
        setBalance();

        // The rows are removed and the empty list is bound, so no old meters remain under the
        // blocked view.
        items.clear();
        setMainAdapter(items);
        emptyMetersLl.setVisibility(View.GONE);
        meterRecycler.setVisibility(View.GONE);

        blockedLl.setVisibility(View.VISIBLE);
        spinner.setVisibility(View.VISIBLE);
        balance.setText(getString(R.string.pay_balance) + CurrentUser.getBalanceLK() + getString(R.string.rub_dot));

        swipeRefreshLayout.setRefreshing(false);

        // Removing these handlers stops the date picker from opening for a blocked object;
        // succesFetchMeters sets them again.
        firstIcon.setOnClickListener(null);
        bottomMenuFirstLl.setOnClickListener(null);
    }


    private void setDrawerBalance() {
        // Each tariff balance has the localized currency string R.string.r and the literal "r."
        // stripped before parsing; for example, "150.5r." gives 150.5. Text that is still not a
        // number makes Double.parseDouble throw NumberFormatException.
        ArrayList<Tariffs> tariffs = CurrentUser.getObjectItem().getTariffs();
        ArrayList<Double> drawLks = new ArrayList<>();
        for (Tariffs tariff: tariffs)
        {
            String balance = tariff.getBalance().replace(getString(R.string.r), "");
            balance = balance.replace("r.", "");
            drawLks.add(Double.parseDouble(balance));
        }

        for (int i = 0; i < drawLks.size(); i++) {
            double val = (drawLks.get(i));
        }
    }

    private void addMenuSheet() {
        // The sheet layout is inflated with no parent; each of the three buttons opens its screen
        // and then dismisses the sheet.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(MainMeterActivity.this, R.style.BottomSheetThemeCustom);
        View bottomView = LayoutInflater.from(MainMeterActivity.this).inflate(R.layout.sheet_access, null);

        Button item1 = bottomView.findViewById(R.id.item1);
        Button item2 = bottomView.findViewById(R.id.item2);
        Button item3 = bottomView.findViewById(R.id.item3);

        item1.setOnClickListener(view -> {
            startActivity(new Intent(MainMeterActivity.this, Access.class));
            bottomSheetDialog.dismiss();
        });

        item2.setOnClickListener(view -> {
            startActivity(new Intent(MainMeterActivity.this, Controllers.class));
            bottomSheetDialog.dismiss();
        });

        item3.setOnClickListener(view -> {
            startActivity(new Intent(MainMeterActivity.this, ObjectsList.class));
            bottomSheetDialog.dismiss();
        });

        bottomSheetDialog.setContentView(bottomView);
        bottomSheetDialog.show();

    }

    private void checkUnsupportedVersions(ArrayList<Sensor> response) {
        // Firmware strings are matched exactly against this list, so "3.4.0" matches but "3.4" or
        // "3.4.0 " do not, and a null firmware never matches.
        String unsupportedVersions[] = {"2.0.0", "3.4.0", "3.4.1", "3.4.2", "3.5.1", "3.5.2", "3.5.3", "4.0.0", "4.1.0"};

        boolean oldFirmware = false;

        // Every controller is checked, but the dialog is shown once however many match.
        for (int i = 0; i < response.size(); i++) {
            if (Arrays.asList(unsupportedVersions).contains(response.get(i).getFirmware()))
                oldFirmware = true;
        }

        // setCancelable(false) means only the button closes the alert.
        if (oldFirmware) {
            AlertDialog.Builder dialog_network_alert = new AlertDialog.Builder(this);
            dialog_network_alert.setTitle(R.string.attention)
                    .setMessage(R.string.old_firmware_alert).setCancelable(false)
                    .setPositiveButton("Ок", (dialog, id) -> dialog.cancel());
            AlertDialog network_alert = dialog_network_alert.create();
            network_alert.show();
        }
    }

    /**
     * The drawer balance is parsed first, then the payment item is shown with the base title and
     * updated once the balance is known.
     */
    private void setBalance() {
        setDrawerBalance();

        nav_payment.setVisible(true);
        nav_payment.setTitle(getString(R.string.pay_balance));

        // With a balance, the title gets the amount and the currency ending; without one, the item
        // is hidden and the meter list is shown with the blocked view hidden.
        if (CurrentUser.getBalanceLK() != null) {
            nav_payment.setVisible(true);
            nav_payment.setTitle(getString(R.string.pay_balance) + CurrentUser.getBalanceLK() + getString(R.string.rub_dot));
        } else {
            nav_payment.setVisible(false);

            meterRecycler.setVisibility(View.VISIBLE);
            blockedLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void faultFetchMeters(String error) {
        // The error text is shown with an empty event, so closing it never logs out.
        swipeRefreshLayout.setRefreshing(false);
        errorAlert("", error);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, and leaves the screen only when the drawer is already
        // closed.
        DrawerLayout drawer = findViewById(R.id.drawer);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Pairs of ids share one action: the bottom menu cell and icon open the access sheet, the
        // send cells open SendData, the journal icon and cell open Journal, and the first cell and
        // icon open the date picker.
        switch (v.getId()) {
            case R.id.bottomMenu:
                addMenuSheet();
                break;
            case R.id.score:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.belvitix.monitoring"));
                startActivity(intent);
                break;
            case R.id.bottomMenuIcon:
                addMenuSheet();
                break;
            case R.id.nav_share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.text_share_it) + "\nhttps://play.google.com/store/apps/details?id=com.belvitix.monitoring");
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                break;
            case R.id.sendToMosRu:
            case R.id.bottomMenuThirdLl:
                startActivity(new Intent(MainMeterActivity.this, SendData.class));
                break;
            case R.id.journalIcon:
            case R.id.bottomMenuFourthLl:
                intent = new Intent(MainMeterActivity.this, Journal.class);
                // The journal gets objId, which is 0 until a spinner item has been selected.
                intent.putExtra("objId", objId);
                startActivity(intent);
                break;
            case R.id.bottomMenuFirstLl:
            case R.id.firstIcon:
                datePiker();
                break;
            case R.id.addObjectBtn:
                startActivity(new Intent(MainMeterActivity.this, CreateObject.class));
                break;
            case R.id.addMetersInputBtn:
                startActivity(new Intent(MainMeterActivity.this, SensorAdd.class));
                break;
            case R.id.payBtnBalance:
                startActivity(new Intent(MainMeterActivity.this, Payment.class));
                break;
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every branch ends by closing the drawer, and true is returned so the item is shown as
        // selected.
        int id = item.getItemId();

        switch (id) {
            case R.id.nav_manage:
                startActivity(new Intent(this, EditAccountActivity.class));
                break;
            case R.id.nav_support:
                // Both BELVITIX builds use StartSupport. All others use Support.
                if (UniqueSettings.type == UniqueSettings.TypeApp.BELVITIX || UniqueSettings.type == UniqueSettings.TypeApp.SAURESTEST)
                    startActivity(new Intent(this, StartSupport.class));
                else
                    startActivity(new Intent(this, Support.class));
                break;
            case R.id.nav_logout:
                exitAlert();
                break;
            case R.id.nav_instruct:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/support/techdocs/"));
                startActivity(intent);
                break;
            case R.id.drawerPayment:
                intent = new Intent(this, Payment.class);
                startActivity(intent);
                break;
            case R.id.drawerCoast:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/o-sisteme/prices/"));
                startActivity(intent);
                break;
            case R.id.web_cabinet:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://lk.vendor.example/login/"));
                startActivity(intent);
                break;
            case R.id.catalog:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/katalog/"));
                startActivity(intent);
                break;
            case R.id.aboutApp:
                startActivity(new Intent(this, AboutApplication.class));
                break;
            case R.id.telegramBot:
                // Only sends the login request; the token or the error comes back through the
                // Telegram callbacks further down.
                apiRequests.doLoginTelegram(CurrentUser.getEmail(), CurrentUser.getPassword());

                break;

            case R.id.eirc_master:
                intent = new Intent(this, EircMasterActivity.class);
                startActivity(intent);
                break;
        }

        DrawerLayout drawer = findViewById(R.id.drawer);

        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Shown when the logout request fails; its only button just closes the dialog.
     */
    private void networkAlert() {
        AlertDialog.Builder dialog_network_alert = new AlertDialog.Builder(this);
        dialog_network_alert.setTitle(R.string.text_alert_error)
                .setMessage(R.string.no_network_try_later)
                .setNegativeButton(R.string.OK_button_text, (dialog, id) -> dialog.cancel());
        AlertDialog network_alert = dialog_network_alert.create();
        network_alert.show();
    }

    private void exitAlert() {
        AlertDialog.Builder dialog_network_alert = new AlertDialog.Builder(this);
        // No closes the dialog; Yes sends the push token delete request with code 2 and does
        // nothing else here.
        dialog_network_alert.setTitle(R.string.are_you_sure_wxit)
                .setMessage(R.string.alert_while_exit).setCancelable(false)
                .setNegativeButton(R.string.no_text, (dialog, id) -> dialog.cancel())
                .setPositiveButton(R.string.yes_text, (dialog, id) -> apiRequests.getPushdelete(FirebaseInstanceId.getInstance().getToken(), 2));
        AlertDialog network_alert = dialog_network_alert.create();
        network_alert.show();
    }

    /**
     * Offered when no app can open the Telegram link; Yes opens the app's store page.
     */
    private void goToTGapp() {
        AlertDialog.Builder dialog_network_alert = new AlertDialog.Builder(this);
        dialog_network_alert.setTitle(R.string.not_instal_telegram)
                .setMessage(R.string.go_to_play_market).setCancelable(false)
                .setNegativeButton(R.string.no_text, (dialog, id) -> dialog.cancel())
                .setPositiveButton(R.string.yes_text, (dialog, id) -> {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=org.telegram.messenger"));
                    startActivity(intent);
                });
        AlertDialog network_alert = dialog_network_alert.create();
        network_alert.show();
    }

    /**
     * jEvent decides what OK does: "WrongCredsException" logs out, and any other value only stops
     * the refresh indicator and closes the dialog.
     */
    private void errorAlert(String jEvent, String error) {
        AlertDialog.Builder dialog_network_alert = new AlertDialog.Builder(this);
        dialog_network_alert.setMessage(error)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (jEvent.equals("WrongCredsException"))
                            logOut();
                        swipeRefreshLayout.setRefreshing(false);
                        dialog.cancel();
                    }
                });
        AlertDialog network_alert = dialog_network_alert.create();
        network_alert.show();
    }

    private void logOut() {
        // By the SharedPreferences.Editor rules, clear is applied first on apply whatever the call
        // order, so the file ends up holding only the reset values put here, while JOURNAL_ALERT
        // is removed.
        ed = sPrefs.edit();
        ed.putString(Constants.USER_EMAIL, "");
        ed.putString(Constants.USER_PASSWORD, "");
        ed.putString(Constants.USER_FIRSTNAME, "");
        ed.putString(Constants.USER_LASTNAME, "");
        ed.putString(Constants.USER_PHONE, "");
        ed.putString("SOUND_URL", "");
        ed.putInt(Constants.USER_OBJECT_ID, 0);
        ed.putInt("POSITION", 0);
        ed.putInt(Constants.SPINNER_POSITION, 0);
        ed.putBoolean(Constants.FINGER_PRINT_ENABLED, false);
        ed.putBoolean(Constants.NOT_SHOW_SLIDER, false);
        ed.putBoolean(Constants.USER_AGREEMENT, false);
        ed.putBoolean(Constants.CONTROLLER_CHARGE, false);
        ed.remove("JOURNAL_ALERT");
        ed.clear();
        ed.apply();
        // deleteInstanceId blocks and may throw IOException, so it runs on a new thread; a failure
        // is only printed and logout goes on.
        new Thread(() -> {
            try {
                FirebaseInstanceId.getInstance().deleteInstanceId();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
        // finish removes this screen, so back from sign-in does not return to it.
        startActivity(new Intent(this, SignInActivity.class));
        finish();
    }

    @Override
    public void onRefresh() {
        // The rows are cleared and the recycled view pool emptied, so no old holder is reused when
        // the new rows are bound.
        items.clear();

        if (meterRecycler != null)
            meterRecycler.getRecycledViewPool().clear();

        if (multipleAdapter != null)
            multipleAdapter.notifyDataSetChanged();


        // The date display goes back to today on one line, matching the today date getJsonData
        // sends.
        mainBottomDate2Stroke.setVisibility(View.GONE);
        mainBottomDate.setVisibility(View.VISIBLE);

        mainBottomDate.setText(Settings.nowDateWithDotsForward());

        if (Settings.isOnline(this)) {
            getUserObjects();
        } else {
            Snackbar.make(swipeRefreshLayout, getString(R.string.no_internet_connection), Snackbar.LENGTH_SHORT).show();
            swipeRefreshLayout.setRefreshing(false);
        }

        // Set after the request starts, so the next datePiker opens on today again.
        openDatePickerWithCustomDate = 0;
    }

    @Override
    public void onDelete() {
        // A deleted row reloads the whole object list, not only the meters.
        getUserObjects();
    }

    @Override
    public void successLogout() {
        // After a successful logout request the local data is cleared as well.
        logOut();
    }

    @Override
    public void failureLogout() {
        networkAlert();
    }

    //Обновление данных на экране
    @Override
    public void update() {
        // Reloads the meters of the selected object with today's date.
        getJsonData(objId);
    }

    @Override
    public void authorizeTelegramCallingBackSuccess(String token) {
        try {
            // Opens the bot's start link with the token; if no app can handle it, startActivity
            // throws, which is caught and leads to the store dialog. The flag is set only after
            // the link opens, so onStart then renews the session.
            intent = new Intent("android.intent.action.VIEW", Uri.parse("tg://resolve?domain=example_bot&start=" + token));
            startActivity(intent);
            CurrentUser.setNeedUpdateTelegram(true);
        } catch (Exception e) {
            e.printStackTrace();
            goToTGapp();
        }
    }

    @Override
    public void callingBackTelegramError(String error) {
        // This event string never equals "WrongCredsException", so the dialog only closes and no
        // logout follows.
        errorAlert("Ошибка", error);
    }
}
