/*
 * Process-wide store for the current account and app state, held entirely in static fields behind
 * static getters and setters, so every caller reads and writes the same values without creating an
 * instance. Values persist until they are overwritten or the process ends; nothing here resets
 * them, so switching accounts means setting each field again. Lists are stored and returned by
 * reference, so a caller that mutates a returned list changes it for every reader.
 */
package com.belvitix.monitoring.Models.UserModel;

import com.belvitix.monitoring.Models.MetersModel.Sensor;
import com.belvitix.monitoring.Models.UserObjects.Object;
import com.belvitix.monitoring.SendData.adapter.TemplatesArrayModel;

import java.util.ArrayList;

public final class CurrentUser {
    /**
     * These static fields are package-private, so any class in this package can read or assign
     * them directly and bypass the accessors; Strings start null.
     */
    static String sid, email, password, phone, adress, balanceLK;
    /**
     * Ints start at 0, so a getter that returns 0 may mean the value was never set.
     */
    static int id, object_id, flat_id, meter_id;
    /**
     * This is the only collection initialised here: it starts as an empty list, so getWidgetData
     * returns non-null unless setWidgetData is passed null, while the other lists start null.
     */
    static ArrayList<WidgetModel> widgetData = new ArrayList<>();
    /**
     * templatesArray holds strings and templatesArraymap holds TemplatesArrayModel entries; the
     * two are set separately and nothing here keeps them in step.
     */
    static ArrayList<String> templatesArray;
    static ArrayList<TemplatesArrayModel> templatesArraymap;
    /**
     * objectsArray and objectItem are set independently, and nothing here checks that objectItem
     * is one of the entries in objectsArray.
     */
    static ArrayList<Object> objectsArray;
    static Object objectItem;
    /**
     * Two accessor pairs, isIsObjectActive/setIsObjectActive and isObjectActive/setObjectActive,
     * both read and write this single field.
     */
    static boolean isObjectActive;
    static ArrayList<String> eircArray;
    static ArrayList<Sensor> allSensorsArray;
    static boolean mosRuOrEircSchedulerExit;
    static int scheduleId;
    static boolean telegram;

    static boolean nbiot;

    static boolean registerFromAccess;

    static String company_url;

    static boolean isThisGet;

    //Flags to know when to sync
    static boolean needUpdateObjects, needReloadMeters, needUpdateTelegram, needUpdateBalance;

    static String objectAccessLevel;

    static String company_account;

    //Check if firmware is available for the controller, + serial number
    static String newFirmwareControllerUpdate, snControllerUpdate;

    static String codeResult;
    static String root_api;

    static boolean isNoNeedSplash;
    static String controllerSnAdded;
    static String company_name, company_inn;
    static String personal_account;


    public static int getScheduleId() {
        return scheduleId;
    }

    public static void setScheduleId(int scheduleId) {
        CurrentUser.scheduleId = scheduleId;
    }

    /**
     * Starts false until setMosRuOrEircSchedulerExit(true) runs.
     */
    public static boolean isMosRuOrEircSchedulerExit() {
        return mosRuOrEircSchedulerExit;
    }

    public static void setMosRuOrEircSchedulerExit(boolean mosRuOrEircSchedulerExit) {
        CurrentUser.mosRuOrEircSchedulerExit = mosRuOrEircSchedulerExit;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding to it or clearing it changes
     * what every other caller sees.
     */
    public static ArrayList<Sensor> getAllSensorsArray() {
        return allSensorsArray;
    }

    public static void setAllSensorsArray(ArrayList<Sensor> allSensorsArray) {
        CurrentUser.allSensorsArray = allSensorsArray;
    }

    public static ArrayList<String> getEircArray() {
        return eircArray;
    }

    public static void setEircArray(ArrayList<String> eircArray) {
        CurrentUser.eircArray = eircArray;
    }

    public static ArrayList<WidgetModel> getWidgetData() {
        return widgetData;
    }

    /**
     * Replaces the reference, so readers still holding the previous list keep the old one and do
     * not see the new contents.
     */
    public static void setWidgetData(ArrayList<WidgetModel> widgetData) {
        CurrentUser.widgetData = widgetData;
    }

    /**
     * Starts null, unlike widgetData, so it can be iterated only after setTemplatesArraymap has
     * supplied a list.
     */
    public static ArrayList<TemplatesArrayModel> getTemplatesArraymap() {
        return templatesArraymap;
    }

    public static void setTemplatesArraymap(ArrayList<TemplatesArrayModel> templatesArraymap) {
        CurrentUser.templatesArraymap = templatesArraymap;
    }

    public static ArrayList<Object> getObjectsArray() {
        return objectsArray;
    }

    public static void setObjectsArray(ArrayList<Object> objectsArray) {
        CurrentUser.objectsArray = objectsArray;
    }

    public static Object getObjectItem() {
        return objectItem;
    }

    public static void setObjectItem(Object objectItem) {
        CurrentUser.objectItem = objectItem;
    }

    /**
     * Reads the same field as isObjectActive(), so both getters always return the same value.
     */
    public static boolean isIsObjectActive() {
        return isObjectActive;
    }

    public static void setIsObjectActive(boolean isObjectActive) {
        CurrentUser.isObjectActive = isObjectActive;
    }

    public static boolean isObjectActive() {
        return isObjectActive;
    }

    /**
     * Writes the same field as setIsObjectActive, so either setter changes what both getters
     * report.
     */
    public static void setObjectActive(boolean objectActive) {
        isObjectActive = objectActive;
    }

    public static String getPhone() {
        return phone;
    }

    public static void setPhone(String phone) {
        CurrentUser.phone = phone;
    }

    public static boolean isNbiot() {
        return nbiot;
    }

    public static void setNbiot(boolean nbiot) {
        CurrentUser.nbiot = nbiot;
    }

    public static ArrayList<String> getTemplatesArray() {
        return templatesArray;
    }

    public static void setTemplatesArray(ArrayList<String> templatesArray) {
        CurrentUser.templatesArray = templatesArray;
    }

    public static boolean isRegisterFromAccess() {
        return registerFromAccess;
    }

    public static void setRegisterFromAccess(boolean registerFromAccess) {
        CurrentUser.registerFromAccess = registerFromAccess;
    }

    public static String getCompany_url() {
        return company_url;
    }

    public static void setCompany_url(String company_url) {
        CurrentUser.company_url = company_url;
    }

    public static String getNewFirmwareControllerUpdate() {
        return newFirmwareControllerUpdate;
    }

    /**
     * The parameter name differs from the field, but the value is still stored in
     * newFirmwareControllerUpdate.
     */
    public static void setNewFirmwareControllerUpdate(String newFirmwareController) {
        CurrentUser.newFirmwareControllerUpdate = newFirmwareController;
    }

    public static String getSnControllerUpdate() {
        return snControllerUpdate;
    }

    public static void setSnControllerUpdate(String snControllerUpdate) {
        CurrentUser.snControllerUpdate = snControllerUpdate;
    }

    public static String getObjectAccessLevel() {
        return objectAccessLevel;
    }

    public static void setObjectAccessLevel(String objectAccessLevel) {
        CurrentUser.objectAccessLevel = objectAccessLevel;
    }

    public static String getCompany_account() {
        return company_account;
    }

    public static void setCompany_account(String company_account) {
        CurrentUser.company_account = company_account;
    }

    /**
     * Returns the flag without clearing it; a caller that acts on it must reset it with
     * setNeedUpdateObjects(false), or later reads still return true.
     */
    public static boolean isNeedUpdateObjects() {
        return needUpdateObjects;
    }

    public static void setNeedUpdateObjects(boolean needUpdateObjects) {
        CurrentUser.needUpdateObjects = needUpdateObjects;
    }

    /**
     * Like needUpdateObjects, reading this flag does not reset it.
     */
    public static boolean isNeedReloadMeters() {
        return needReloadMeters;
    }

    public static void setNeedReloadMeters(boolean needReloadMeters) {
        CurrentUser.needReloadMeters = needReloadMeters;
    }

    public static boolean isTelegram() {
        return telegram;
    }

    public static void setTelegram(boolean telegram) {
        CurrentUser.telegram = telegram;
    }

    public static boolean isNeedUpdateTelegram() {
        return needUpdateTelegram;
    }

    public static void setNeedUpdateTelegram(boolean needUpdateTelegram) {
        CurrentUser.needUpdateTelegram = needUpdateTelegram;
    }

    /**
     * Starts null and is returned as stored, with no default applied.
     */
    public static String getRoot_api() {
        return root_api;
    }

    public static void setRoot_api(String root_api) {
        CurrentUser.root_api = root_api;
    }

    public static String getCodeResult() {
        return codeResult;
    }

    public static void setCodeResult(String codeResult) {
        CurrentUser.codeResult = codeResult;
    }

    public static boolean isIsNoNeedSplash() {
        return isNoNeedSplash;
    }

    public static void setIsNoNeedSplash(boolean isNoNeedSplash) {
        CurrentUser.isNoNeedSplash = isNoNeedSplash;
    }

    public static boolean isIsThisGet() {
        return isThisGet;
    }

    public static void setIsThisGet(boolean isThisGet) {
        CurrentUser.isThisGet = isThisGet;
    }

    public static String getControllerSnAdded() {
        return controllerSnAdded;
    }

    public static void setControllerSnAdded(String controllerSnAdded) {
        CurrentUser.controllerSnAdded = controllerSnAdded;
    }

    public static String getCompany_name() {
        return company_name;
    }

    public static void setCompany_name(String company_name) {
        CurrentUser.company_name = company_name;
    }

    public static String getCompany_inn() {
        return company_inn;
    }

    public static void setCompany_inn(String company_inn) {
        CurrentUser.company_inn = company_inn;
    }

    public static boolean isNeedUpdateBalance() {
        return needUpdateBalance;
    }

    public static void setNeedUpdateBalance(boolean needUpdateBalance) {
        CurrentUser.needUpdateBalance = needUpdateBalance;
    }

    public static String getPersonal_account() {
        return personal_account;
    }

    public static void setPersonal_account(String personal_account) {
        CurrentUser.personal_account = personal_account;
    }

    public static String getBalanceLK() {
        return balanceLK;
    }

    public static void setBalanceLK(String balanceLK) {
        CurrentUser.balanceLK = balanceLK;
    }

    public static String getAdress() {
        return adress;
    }

    /**
     * Stores the string exactly as given under the field name adress, with no formatting.
     */
    public static void setAdress(String adress) {
        CurrentUser.adress = adress;
    }

    /**
     * Returns 0 until setObject_id has run, because int fields start at zero.
     */
    public static int getObject_id() {
        return object_id;
    }

    public static void setObject_id(int object_id) {
        CurrentUser.object_id = object_id;
    }

    public static int getFlat_id() {
        return flat_id;
    }

    public static void setFlat_id(int flat_id) {
        CurrentUser.flat_id = flat_id;
    }

    public static int getMeter_id() {
        return meter_id;
    }

    public static void setMeter_id(int meter_id) {
        CurrentUser.meter_id = meter_id;
    }

    public static int getId() {
        return id;
    }

    /**
     * This id is separate from object_id, flat_id and meter_id, so setting one leaves the others
     * untouched.
     */
    public static void setId(int id) {
        CurrentUser.id = id;
    }

    /**
     * Returns null until setSid is called, since nothing here loads a stored value.
     */
    public static String getSid() {
        return sid;
    }

    public static void setSid(String sid) {
        CurrentUser.sid = sid;
    }

    public static String getEmail() {
        return email;
    }

    public static void setEmail(String email) {
        CurrentUser.email = email;
    }

    /**
     * Returns the value given to setPassword, or null before any call.
     */
    public static String getPassword() {
        return password;
    }

    public static void setPassword(String password) {
        CurrentUser.password = password;
    }

}
