package com.belvitix.monitoring;

/**
 * What this build shows: its app type and the switches of the optional surfaces.
 */
public class UniqueSettings {

    public enum TypeApp {
        BELVITIX,
        SAURESTEST
    }

    public static TypeApp type = TypeApp.BELVITIX;

    // Privacy-policy link in the agreement shown before registering
    public static final boolean PERSONAL_DATA_FIELD_IN_REGISTER = true;
    // Sending readings (bottom menu of the main screen)
    public static final boolean SEND_DATA_SCHEDULE = true;
    public static final boolean IS_BOTTOM_ITEMS_CLICKABLE = true;
    // Drawer items
    public static final boolean COAST = true;
    public static final boolean WEB_CABINET = true;
    public static final boolean INSTRUCT = true;
    // Old-firmware alert after the meters load
    public static final boolean CHECK_UNSUPPORTED_VERSIONS = true;
    // Add button on the controllers list
    public static final boolean ADD_CONTROLLER_BUTTON = true;
}
