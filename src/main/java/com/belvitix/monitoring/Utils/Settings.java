package com.belvitix.monitoring.Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import com.belvitix.monitoring.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers shared by the screens: the stored login, dates in the formats the server takes and the
 * screens show, names and units of the meter types, and device checks.
 *
 * Date formats: the server takes "yyyy-MM-dd HH:mm:ss" (ApiRequests turns the space into "T") for
 * meters and charts, and "yyyy-MM-dd" for the battery chart. The screens show "dd.MM.yyyy" and
 * "dd.MM.yyyy HH:mm".
 *
 * Meter types: 0 unknown, 1 cold water, 2 hot water, 3 gas, 4 leak sensor, 5 temperature,
 * 6 controlled valve (the switch), 7 heat, 8 electricity, 9 contact sensor, 10 valve state,
 * 11-13 heat energy, 14 pressure, 1000 temperature, 1001 state sensor.
 */
public class Settings {

    private static final String SERVER_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String SERVER_DATE = "yyyy-MM-dd";
    private static final String SHOWN_DATE = "dd.MM.yyyy";
    private static final String SHOWN_DATE_TIME = "dd.MM.yyyy HH:mm";

    private Context context;
    private SharedPreferences sPrefs;

    public Settings(Context context) {
        this.context = context;
        sPrefs = context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
    }

//--------------------------------------------account------------------------------------------------//

    public String getLogin() {
        return sPrefs.getString(Constants.USER_EMAIL, "");
    }

    public void setLogin(String login) {
        sPrefs.edit().putString(Constants.USER_EMAIL, login).apply();
    }

    public void setPassword(String password) {
        sPrefs.edit().putString(Constants.USER_PASSWORD, password).apply();
    }

    public void setObjectId(int objectId) {
        sPrefs.edit().putInt(Constants.USER_OBJECT_ID, objectId).apply();
    }

    public boolean isDemo() {
        return getLogin().equals(context.getString(R.string.demo_email));
    }

    // Tells the demo user that the action is not available to the demo account
    public void thisIsDemo(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.forbidden)
                .setMessage(R.string.this_is_demo_text)
                .setCancelable(false)
                .setPositiveButton(R.string.OK_button_text, (dialog, id) -> dialog.cancel());
        builder.create().show();
    }

    // The build's fixed INN of the building company; this build has none
    public static String innBuildingCompany() {
        return "";
    }

//--------------------------------------------device-------------------------------------------------//

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm != null ? cm.getActiveNetworkInfo() : null;
        return netInfo != null && netInfo.isConnected();
    }

    public boolean isFPDetected() {
        FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        return fingerprintManager != null && fingerprintManager.isHardwareDetected();
    }

    // The phone is connected to a Wi-Fi network
    public boolean isWifiConnectinon() {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null || !wifiManager.isWifiEnabled()) return false;
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        return wifiInfo != null && wifiInfo.getNetworkId() != -1;
    }

    // Frequency of the connected Wi-Fi network in MHz (about 2400 or 5000)
    public int wifiFrequency() {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager != null ? wifiManager.getConnectionInfo() : null;
        return wifiInfo != null ? wifiInfo.getFrequency() : 0;
    }

    // The controller's own page while it is in access-point mode
    public String getControllerSettingsPageOld() {
        return "http://192.168.4.1";
    }

    public static String versionName(Context context, String packageName) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            return packageInfo.versionName != null ? packageInfo.versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String versionCode(Context context, String packageName) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            return String.valueOf(packageInfo.getLongVersionCode());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

//--------------------------------------------now----------------------------------------------------//

    // "2024-03-05 14:07:09"
    public static String nowDate() {
        return format(SERVER_DATE_TIME, new Date());
    }

    // "2024-03-05 14:07:09", the moment the meters and charts are asked for
    public static String nowDateWithDashReverse() {
        return format(SERVER_DATE_TIME, new Date());
    }

    // "2024-03-05"
    public static String nowDateWithDashReverseWithoutClock() {
        return format(SERVER_DATE, new Date());
    }

    // "05.03.2024"
    public static String nowDateWithDotsForward() {
        return format(SHOWN_DATE, new Date());
    }

    // Day of the month, "5"
    public static String nowDay() {
        return String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    // Hour of the day 0-23, "14"
    public static String nowhour() {
        return String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
    }

    // "2024"
    public static String nowYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    // Start of the charts' default period: a month ago, "2024-02-05 00:00:00"
    public static String setStartDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        return format(SERVER_DATE, calendar.getTime()) + " 00:00:00";
    }

    // Start of the battery chart's default period: a year ago, "2023-03-05"
    public static String setStartDayYearAgo() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -1);
        return format(SERVER_DATE, calendar.getTime());
    }

//--------------------------------------------dates--------------------------------------------------//

    /**
     * A picked date as the screens show it: (2024, 3, 5, "", "") gives "05.03.2024", and
     * (2024, 3, 5, "9", "7") gives "05.03.2024 09:07". The month is 1-based.
     */
    public static String dateConstructor(int year, int month, int day, String hour, String minute) {
        String date = String.format(Locale.US, "%02d.%02d.%04d", day, month, year);
        if (hour == null || hour.equals("")) return date;
        return date + " " + twoDigits(hour) + ":" + twoDigits(minute);
    }

    // (2024, 3, 5) gives "2024-03-05 00:00:00"
    public static String dateConstructorStartOfDay(int year, int month, int day) {
        return dateConstructorStartOfDayWithoutClock(year, month, day) + " 00:00:00";
    }

    // (2024, 3, 5) gives "2024-03-05"
    public static String dateConstructorStartOfDayWithoutClock(int year, int month, int day) {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    // (2024, 3, 5, "23", "59") gives "2024-03-05 23:59:59"
    public static String dateConstructorEndOfDay(int year, int month, int day, String hour, String minute) {
        return dateConstructorStartOfDayWithoutClock(year, month, day) + " " + twoDigits(hour) + ":" + twoDigits(minute) + ":59";
    }

    // (2024, 3, 5, "23", "59") gives "2024-03-05": the battery chart takes whole days
    public static String dateConstructorEndOfDayWithoutClock(int year, int month, int day, String hour, String minute) {
        return dateConstructorStartOfDayWithoutClock(year, month, day);
    }

    // A date from the server or from the helpers above, "2024-03-05..." gives "05.03.2024"
    public static String setNormalDates(String date) {
        if (date == null || date.length() < 10) return date == null ? "" : date;
        return date.substring(8, 10) + "." + date.substring(5, 7) + "." + date.substring(0, 4);
    }

    // "2024-03-05T14:07:09" (or with a space) gives "05.03.2024 14:07"
    public static String setNormalDatesWithClock(String date) {
        if (date == null || date.length() < 16) return setNormalDates(date);
        return setNormalDates(date) + " " + date.substring(11, 16);
    }

    // Last connection or reading of a controller, "2024-03-05T14:07:09" gives "05.03.2024 14:07";
    // anything that is not such a date gives ""
    public static String getOnlineDate(String date) {
        if (date == null || date.length() < 16) return "";
        long millis = dateToMillisecondsFunc(date);
        return millis == 0 ? "" : format(SHOWN_DATE_TIME, new Date(millis));
    }

    // "2024-03-05 14:07:09" (or with "T") in the device's time zone to epoch milliseconds, 0 if it
    // does not parse
    public static long dateToMillisecondsFunc(String date) {
        try {
            Date parsed = new SimpleDateFormat(SERVER_DATE_TIME, Locale.US).parse(date.replace("T", " "));
            return parsed != null ? parsed.getTime() : 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    // A time span between two events, 5430000 gives "01:30:30"; -1 (no next event) gives ""
    public static String millisecondsToDate2(Long millis) {
        if (millis == null || millis < 0) return "";
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }

    /**
     * Label of a chart point, from its server date "2024-03-05T14:07:09": by hour "05.03 14:07",
     * by day "05.03", by month "03.2024". Line charts (5, 14, 1000) always get "05.03 14:07".
     */
    public static String setDataToDateArray(String date, int meterType, String groupBy) {
        if (date == null || date.length() < 16) return date == null ? "" : date;
        String day = date.substring(8, 10) + "." + date.substring(5, 7);
        if (meterType == 5 || meterType == 14 || meterType == 1000 || "hour".equals(groupBy)) {
            return day + " " + date.substring(11, 16);
        } else if ("monthStart".equals(groupBy)) {
            return date.substring(5, 7) + "." + date.substring(0, 4);
        }
        return day;
    }

    /**
     * Converts a period given in hours, minutes or seconds (one per argument) into days, hours,
     * minutes and seconds: (0, 90, 0) gives "1 ч. 30 мин.", (0, 1440, 0) gives "1 д.".
     */
    public String timeIntoCloserDate(int hours, int minutes, int seconds) {
        long total = hours * 3600L + minutes * 60L + seconds;
        if (total == 0) return "0";
        StringBuilder text = new StringBuilder();
        appendPart(text, total / 86400, R.string.settings_unit_days);
        appendPart(text, (total % 86400) / 3600, R.string.settings_unit_hours);
        appendPart(text, (total % 3600) / 60, R.string.settings_unit_minutes);
        appendPart(text, total % 60, R.string.settings_unit_seconds);
        return text.toString();
    }

    private void appendPart(StringBuilder text, long value, int unit) {
        if (value == 0) return;
        if (text.length() != 0) text.append(" ");
        text.append(value).append(" ").append(context.getString(unit));
    }

    // Readings of several tariffs are shown two to a line: a line break after every second one
    public static String isRowEnd(int row, int count) {
        return row % 2 == 0 && row < count ? "\n" : "";
    }

//--------------------------------------------texts--------------------------------------------------//

    public static String greeting(int hour) {
        if (hour >= 5 && hour < 12) return "Доброе утро,";
        if (hour >= 12 && hour < 18) return "Добрый день,";
        if (hour >= 18 && hour < 23) return "Добрый вечер,";
        return "Доброй ночи,";
    }

    // Colour resource of the time of day
    public static int setColorOfHour(int hour) {
        if (hour >= 5 && hour < 12) return R.color.settings_hour_morning;
        if (hour >= 12 && hour < 18) return R.color.settings_hour_day;
        if (hour >= 18 && hour < 23) return R.color.settings_hour_evening;
        return R.color.settings_hour_night;
    }

    // The grouping picked on a chart ("По часам", "По дням", "По месяцам") as the server's group
    public static String groupBySpinner(String item) {
        String text = item != null ? item.toLowerCase() : "";
        if (text.contains("час")) return "hour";
        if (text.contains("мес")) return "monthStart";
        return "dayStart";
    }

    public static String meterTypeName(int type) {
        switch (type) {
            case 1: return "Холодная вода";
            case 2: return "Горячая вода";
            case 3: return "Газ";
            case 4: return "Датчик протечки";
            case 5: return "Температура";
            case 6: return "Управляемый кран";
            case 7: return "Тепло";
            case 8: return "Электроэнергия";
            case 9: return "Контактный датчик";
            case 10: return "Кран";
            case 11: case 12: case 13: return "Тепловая энергия";
            case 14: return "Давление";
            case 1000: return "Температура";
            case 1001: return "Датчик состояния";
            default: return "Неизвестный счётчик";
        }
    }

    public static String meterTypeNameInStats(int type) {
        switch (type) {
            case 1: return "ХВС";
            case 2: return "ГВС";
            case 3: return "Газ";
            case 7: case 11: case 12: case 13: return "Тепло";
            case 8: return "Электроэнергия";
            default: return meterTypeName(type);
        }
    }

    public static String graphitToolbarTitle(int type) {
        switch (type) {
            case 1: return "Расход холодной воды";
            case 2: return "Расход горячей воды";
            case 3: return "Расход газа";
            case 4: return "Срабатывания датчика протечки";
            case 5: case 1000: return "Температура";
            case 6: return "Состояния крана";
            case 7: case 11: case 12: case 13: return "Расход тепла";
            case 8: return "Расход электроэнергии";
            case 9: case 1001: return "Срабатывания датчика";
            case 10: return "Состояния крана";
            case 14: return "Давление";
            default: return "График";
        }
    }

    // Unit shown right after a value, with its leading space: " м³"
    public static String measures(Context context, int type) {
        switch (type) {
            case 1: case 2: case 3: return context.getString(R.string.settings_measure_cubic_meters);
            case 5: case 1000: return context.getString(R.string.settings_measure_celsius);
            case 7: return context.getString(R.string.settings_measure_gcal);
            case 8: return context.getString(R.string.settings_measure_kwh);
            case 11: return context.getString(R.string.settings_measure_mwh);
            case 12: return context.getString(R.string.settings_measure_gj);
            case 13: return context.getString(R.string.settings_measure_kwh);
            case 14: return context.getString(R.string.settings_measure_mmhg);
            default: return "";
        }
    }

    /**
     * Question before a command to the valve (meter type 6), followed by the state it leads to:
     * 0 opens, 1 closes, 2 cancels the command already sent.
     */
    public static String typeCommand(int type) {
        switch (type) {
            case 0: return "Открыть кран? Новое состояние:";
            case 1: return "Закрыть кран? Новое состояние:";
            default: return "Отменить отправленную команду?";
        }
    }

    // The command as the server takes it: 0 "open", 1 "close", 2 "cancel"
    public static String sendCommand(int type) {
        switch (type) {
            case 0: return "open";
            case 1: return "close";
            default: return "cancel";
        }
    }

    // Title of a schedule row by its type
    public String typeOfScheduleInAdapter(String type) {
        if (type == null) return "";
        switch (type) {
            case "email": return context.getString(R.string.settings_schedule_email);
            case "push": return context.getString(R.string.settings_schedule_push);
            case "sms": return context.getString(R.string.settings_schedule_sms);
            case "telegram": return context.getString(R.string.settings_schedule_telegram);
            case "mos_ru": return context.getString(R.string.settings_schedule_mos_ru);
            case "mosobleirc": return context.getString(R.string.settings_schedule_mosobleirc);
            default: return type;
        }
    }

    // Shown before the controller's hardware version
    public static String hardwareVersionCheck(String hardware) {
        return hardware == null || hardware.equals("") ? "" : "Ревизия";
    }

    /**
     * Time-zone list position to the UTC offset in hours: the list runs "UTC-12:00" (0) up by one
     * hour, so 15 is "UTC+03:00" (Moscow) and gives 3.
     */
    public int utc(int pos) {
        return pos - 12;
    }

//--------------------------------------------images-------------------------------------------------//

    // Wi-Fi signal in dBm ("-67"; "0" when unknown) to its image
    public static int setWifiStrengthImage(String rssi) {
        int level;
        try {
            level = Math.round(Float.parseFloat(rssi));
        } catch (Exception e) {
            level = 0;
        }
        if (level == 0 || level < -85) return R.drawable.ic_wifi_0;
        if (level < -75) return R.drawable.ic_wifi_1;
        if (level < -65) return R.drawable.ic_wifi_2;
        return R.drawable.ic_wifi_3;
    }

    // Battery charge in percent to its image
    public static int setBatteryLevelImage(float battery) {
        if (battery >= 88) return R.drawable.ic_battery_100;
        if (battery >= 63) return R.drawable.ic_battery_75;
        if (battery >= 38) return R.drawable.ic_battery_50;
        if (battery >= 13) return R.drawable.ic_battery_25;
        return R.drawable.ic_battery_0;
    }

//--------------------------------------------animations---------------------------------------------//

    public static Animation animationFadeIn() {
        Animation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(1000);
        return fadeIn;
    }

    // Fades in and out again within 3 s, the time the greeting is shown
    public static Animation animationFadeInAndOut() {
        Animation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(1000);
        Animation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setStartOffset(2000);
        fadeOut.setDuration(1000);
        AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(fadeIn);
        animation.addAnimation(fadeOut);
        animation.setFillAfter(true);
        return animation;
    }

//--------------------------------------------private------------------------------------------------//

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    // "7" gives "07", "" gives "00"
    private static String twoDigits(String number) {
        try {
            return String.format(Locale.US, "%02d", Integer.parseInt(number.trim()));
        } catch (Exception e) {
            return "00";
        }
    }
}
