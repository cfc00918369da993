package com.belvitix.monitoring.Utils;

/**
 * Keys into the "AppPrefs" preferences, the API roots and version, and the colours of the charts,
 * the journal and the register form.
 */
public class Constants {

    // Keys into "AppPrefs"
    public static final String USER_EMAIL = "USER_EMAIL";
    public static final String USER_PASSWORD = "USER_PASSWORD";
    public static final String USER_FIRSTNAME = "USER_FIRSTNAME";
    public static final String USER_LASTNAME = "USER_LASTNAME";
    public static final String USER_PHONE = "USER_PHONE";
    public static final String ROOT_API = "ROOT_API";
    public static final String INN_BUILD_COMPANY = "INN_BUILD_COMPANY";
    public static final String WIDGET_UPDATE = "WIDGET_UPDATE";
    public static final String FINGER_PRINT_ENABLED = "FINGER_PRINT_ENABLED";
    public static final String NOT_SHOW_SLIDER = "NOT_SHOW_SLIDER";
    public static final String WIDGET_ENABLED = "WIDGET_ENABLED";
    public static final String USER_AGREEMENT = "USER_AGREEMENT";
    public static final String CONTROLLER_CHARGE = "CONTROLLER_CHARGE";
    public static final String USER_OBJECT_ID = "USER_OBJECT_ID";
    public static final String SPINNER_POSITION = "SPINNER_POSITION";

    // API roots, exactly as the sign-in screen stores them under ROOT_API
    public static final String REAL_API_URL = "https://api.meters.example";
    public static final String TEST_API_URL = "https://testapi.meters.example";

    // The "api" value of the login reply this build works with
    public static final int API_VERSION = 3;

    // Hint and text colour of a wrong field
    public static int registerErrorField() {return 0xFFD32F2F;}

    // Cold water
    public static int hvsBarColor() {return 0xFF1E88E5;}
    public static int hvsBarColorFill() {return 0xFF90CAF9;}

    // Hot water
    public static int gvsBarColor() {return 0xFFE53935;}
    public static int gvsBarColorFill() {return 0xFFEF9A9A;}

    // Gas
    public static int gasBarColor() {return 0xFFFDD835;}
    public static int gasBarColorFill() {return 0xFFFFF59D;}

    // Heat
    public static int heatBarColor() {return 0xFFFB8C00;}
    public static int heatBarColorFill() {return 0xFFFFCC80;}

    // Electricity
    public static int electricityBarColor() {return 0xFF8E24AA;}
    public static int electricityBarColorFill() {return 0xFFCE93D8;}

    // Temperature, pressure and battery lines
    public static int temperBarColor() {return 0xFF00897B;}
    public static int temperFillColor() {return 0xFF80CBC4;}

    // Value labels over the electricity bars
    public static int elBarValueColor() {return 0xFF424242;}

    // Electricity tariffs T1..T4
    public static int t1BarColor() {return 0xFF5E35B1;}
    public static int t2BarColor() {return 0xFF3949AB;}
    public static int t3BarColor() {return 0xFFD81B60;}
    public static int t4BarColor() {return 0xFF43A047;}

    // Journal event sources
    public static int journalUserColor() {return 0xFF1E88E5;}
    public static int journalSystemColor() {return 0xFF757575;}
    public static int journalSensorColor() {return 0xFF43A047;}
}
