/*
 * Sends the app's server requests through RetroClient's API service and turns each reply into
 * calls on listeners that screens register first. Each request method enqueues one asynchronous
 * call. Its handler checks the HTTP result, then the body's status string: "ok" passes data on,
 * and "bad" reads the first entry of the error list. An expired session, reported as
 * WrongSIDException, mostly triggers renewSid with CurrentUser's stored credentials, limited by
 * the shared renews counter; the graphics and plug-in paths instead fetch a new sid and retry
 * themselves. Billing loads chain tariffs, then services, then transactions into the static
 * Billing holder.
 */
package com.belvitix.monitoring.Api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.belvitix.monitoring.Api.CallBacks.AuthorizerCallback;
import com.belvitix.monitoring.Api.CallBacks.AuthorizerTelegramCallback;
import com.belvitix.monitoring.Api.CallBacks.BatteryCallback;
import com.belvitix.monitoring.Api.CallBacks.ChangePasswordCallback;
import com.belvitix.monitoring.Api.CallBacks.CheckControlCallback;
import com.belvitix.monitoring.Api.CallBacks.ClearControllerCallback;
import com.belvitix.monitoring.Api.CallBacks.ControlCallback;
import com.belvitix.monitoring.Api.CallBacks.CreateObjectCallback;
import com.belvitix.monitoring.Api.CallBacks.DeleteAccountCallback;
import com.belvitix.monitoring.Api.CallBacks.DeleteMeterCallback;
import com.belvitix.monitoring.Api.CallBacks.DeleteObjectCalback;
import com.belvitix.monitoring.Api.CallBacks.EditInputsCallback;
import com.belvitix.monitoring.Api.CallBacks.GetSensorAddCallback;
import com.belvitix.monitoring.Api.CallBacks.GraphicsCallback;
import com.belvitix.monitoring.Api.CallBacks.JournalCallback;
import com.belvitix.monitoring.Api.CallBacks.LogoutCallback;
import com.belvitix.monitoring.Api.CallBacks.MetersCallback;
import com.belvitix.monitoring.Api.CallBacks.MoveControllerCallback;
import com.belvitix.monitoring.Api.CallBacks.NoticeGetCallback;
import com.belvitix.monitoring.Api.CallBacks.NoticePostCallback;
import com.belvitix.monitoring.Api.CallBacks.PostSensorInputsCallback;
import com.belvitix.monitoring.Api.CallBacks.RecoveryPasswordCallback;
import com.belvitix.monitoring.Api.CallBacks.RegisterCallback;
import com.belvitix.monitoring.Api.CallBacks.ReleaseNotesCallback;
import com.belvitix.monitoring.Api.CallBacks.RenewSidCallback;
import com.belvitix.monitoring.Api.CallBacks.SchedulersPostCallback;
import com.belvitix.monitoring.Api.CallBacks.SchedullersCallback;
import com.belvitix.monitoring.Api.CallBacks.ServiceListener;
import com.belvitix.monitoring.Api.CallBacks.SupportCallback;
import com.belvitix.monitoring.Api.CallBacks.TGUpdateCallback;
import com.belvitix.monitoring.Api.CallBacks.TariffsListener;
import com.belvitix.monitoring.Api.CallBacks.TemplatesCallback;
import com.belvitix.monitoring.Api.CallBacks.UpdateControllerCallback;
import com.belvitix.monitoring.Api.CallBacks.UpdateUserInfoCallback;
import com.belvitix.monitoring.Api.CallBacks.UserInfoCallback;
import com.belvitix.monitoring.Api.CallBacks.UserObjectsCallBacks;
import com.belvitix.monitoring.MainActivity;
import com.belvitix.monitoring.MainMeters.MainMeterActivity;
import com.belvitix.monitoring.Models.AccountUserModel.AccountRootModel;
import com.belvitix.monitoring.Models.BatteryModel.BateryModelRoot;
import com.belvitix.monitoring.Models.BillingModel.Getters.Billing;
import com.belvitix.monitoring.Models.BillingModel.Services.ServiceRootModel;
import com.belvitix.monitoring.Models.BillingModel.Tariffs.Tariff;
import com.belvitix.monitoring.Models.BillingModel.Tariffs.TariffRootModel;
import com.belvitix.monitoring.Models.BillingModel.Transactions.TransactionRootModel;
import com.belvitix.monitoring.Models.ControlModel.ControlModel;
import com.belvitix.monitoring.Models.ControllerModel.UpdateControllerModel;
import com.belvitix.monitoring.Models.CreateAccountModel.CreateObjectRoot;
import com.belvitix.monitoring.Models.FirmwareUpdateModel.ReleaseNotesRoot;
import com.belvitix.monitoring.Models.GetSensorModel.GetSensorAddRootModel;
import com.belvitix.monitoring.Models.GraphicsModel.Data;
import com.belvitix.monitoring.Models.GraphicsModel.GraphicsRoot;
import com.belvitix.monitoring.Models.JournalModel.JournalRoot;
import com.belvitix.monitoring.Models.LogoutModel.LogoutRootModel;
import com.belvitix.monitoring.Models.MetersModel.RootMeters;
import com.belvitix.monitoring.Models.MetersModel.Sensor;
import com.belvitix.monitoring.Models.NoticeModel.NoticeRootModel;
import com.belvitix.monitoring.Models.NoticePostModel.NoticePostRootModel;
import com.belvitix.monitoring.Models.RegistrationModel.RegisterRootModel;
import com.belvitix.monitoring.Models.SaveSettingsModel.SveSettingsRootModel;
import com.belvitix.monitoring.Models.SchedulersModel.SchedulerRootModel;
import com.belvitix.monitoring.Models.SchedulersModel.SchedulersRootModelStatusBad;
import com.belvitix.monitoring.Models.SchedulersModel.TemplateRootModel;
import com.belvitix.monitoring.Models.SchedulersPostModel.SchedulerPostRootModel;
import com.belvitix.monitoring.Models.SendSupportModel.SendSupportRoot;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.Models.UserModel.TestPushModel;
import com.belvitix.monitoring.Models.UserModel.UserRootModel;
import com.belvitix.monitoring.Models.UserObjects.Error;
import com.belvitix.monitoring.Models.UserObjects.RootUserObjects;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.SendData.adapter.TemplatesArrayModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiRequests {
    /**
     * Log tag. Many handlers pass the same text as a literal instead of this constant, so
     * filtering the log by this tag shows lines from both kinds of call.
     */
    public static final String TAG="happy";

    /**
     * Each listener field holds at most one instance, replaced whenever its register method runs
     * again. Handlers read the field only when a reply arrives. An unregistered field makes
     * onResponse throw NullPointerException, which its try block catches and prints, so the screen
     * never hears back. The onFailure bodies have no such try block.
     */
    private AuthorizerCallback authorizerCallback;
    private AuthorizerTelegramCallback authorizerTelegramCallback;
    private RenewSidCallback renewSidCallback;
    private UserInfoCallback userInfoCallback;
    private UpdateUserInfoCallback updateUserInfoCallback;
    private ChangePasswordCallback changePasswordCallback;
    private RegisterCallback registerCallback;
    private CreateObjectCallback createObjectCallback;
    private GetSensorAddCallback getSensorAddCallback;
    private PostSensorInputsCallback postSensorInputsCallback;
    private UserObjectsCallBacks userObjectsCallBacks;
    private MetersCallback metersCallback;
    private ControlCallback controlCallback;
    private JournalCallback journalCallback;
    private GraphicsCallback graphicsCallback;
    private RecoveryPasswordCallback recoveryPasswordCallback;
    private ReleaseNotesCallback releaseNotesCallback;
    private UpdateControllerCallback updateControllerCallback;
    private NoticeGetCallback noticeGetCallback;
    private NoticePostCallback noticePostCallback;
    private SchedulersPostCallback schedulersPostCallback;
    private SchedullersCallback schedullersCallback;
    private EditInputsCallback editInputsCallback;
    private SupportCallback supportCallback;
    private DeleteAccountCallback deleteAccountCallback;
    private LogoutCallback logoutCallback;
    private DeleteObjectCalback deleteObjectCalback;
    private DeleteMeterCallback deleteMeterCallback;
    private TGUpdateCallback tgUpdateCallback;
    private ClearControllerCallback clearControllerCallback;
    private CheckControlCallback checkControlCallback;
    private MoveControllerCallback moveControllerCallback;
    private BatteryCallback batteryCallback;
    private TemplatesCallback templatesCallback;
    private TariffsListener tariffsListener;
    private ServiceListener serviceListener;
    /**
     * Count of session renewals started by expired-session replies, shared by every request on
     * this instance. Handlers increment it and call renewSid only while it stays at or below a
     * cap: 3 for most requests, and 2 for the object, billing, user-info and release-notes
     * loaders. Only postEditInputs, addSensorToPost, controlToPost and the two meter loaders set
     * it back to 0, and only right after a renewal. Example: starting from 0, the fourth
     * expired-session reply on a cap-3 path raises it to 4, and no renewal is sent.
     */
    int renews=0;
    private Context context = MainActivity.getContext();
    private SharedPreferences sPrefs;
    private SharedPreferences.Editor ed;
    /**
     * Error list copied from the latest reply by the two graphics loaders, the two meter loaders,
     * renewSid and changePassword. The field is shared, so any of these replies overwrites the
     * list stored by an earlier one, whichever request it belonged to.
     */
    ArrayList<Error> errorsArray;
    /**
     * Name and message of the most recently recorded error, written by the journal, graphics,
     * meter, recovery and renewal handlers. renewSid passes both to renewSidException, so whatever
     * the last writer stored is what that listener receives.
     */
    String jName = "";
    String jMsg = "";
    /**
     * Each register method only stores the given listener in its field, replacing any earlier one,
     * and sends nothing. Call the register method for a request before issuing that request,
     * because the handler reads the field when the reply arrives, not when the call is made.
     */
    public void registerAuthorizerTelegramCallback(AuthorizerTelegramCallback callbacks){
        this.authorizerTelegramCallback = callbacks;
    }
    public void registerServiceListener(ServiceListener callback){
        this.serviceListener = callback;
    }
    public void registerAvailableTariffsListener(TariffsListener callback){
        this.tariffsListener = callback;
    }
    public void registerCheckControlCallback(CheckControlCallback callback){
        this.checkControlCallback = callback;
    }
    public void registerBatteryCallback(BatteryCallback callback){
        this.batteryCallback = callback;
    }
    public void registerTeplatesCallback(TemplatesCallback callback){
        this.templatesCallback = callback;
    }
    public void registerMoveControllerCallback(MoveControllerCallback callback){
        this.moveControllerCallback = callback;
    }
    public void registerSupportCallback(SupportCallback callback){
        this.supportCallback = callback;
    }
    public void registerDeleteAccountCallback(DeleteAccountCallback callback){
        this.deleteAccountCallback = callback;
    }
    public void registerLogoutCallback(LogoutCallback callback){
        this.logoutCallback = callback;
    }
    public void registerDeleteObjectCallback(DeleteObjectCalback callback){
        this.deleteObjectCalback = callback;
    }
    public void registerDeleteMeterCallback(DeleteMeterCallback callback){
        this.deleteMeterCallback = callback;
    }
    public void registerEditInputsCallback(EditInputsCallback callback){
        this.editInputsCallback = callback;
    }
    public void registerTGUpdateCallback(TGUpdateCallback callback){
        this.tgUpdateCallback = callback;
    }
    public void registerNoticePostCallback(NoticePostCallback callback){
        this.noticePostCallback = callback;
    }
    public void registerNoticeGetCallback(NoticeGetCallback callback){
        this.noticeGetCallback = callback;
    }
    public void registerSchedulersPostCallback(SchedulersPostCallback callback){
        this.schedulersPostCallback = callback;
    }
    public void registerSchedullersCallback(SchedullersCallback callback){
        this.schedullersCallback = callback;
    }
    public void registerUpdateControllerCallback(UpdateControllerCallback callback){
        this.updateControllerCallback = callback;
    }
    public void registerReleaseNotesCallback(ReleaseNotesCallback callback){
        this.releaseNotesCallback = callback;
    }
    public void registerControlCallback(ControlCallback callback){
        this.controlCallback = callback;
    }
    /**
     * Stores the listener that addSensorToPost reports success to. The same listener also receives
     * the connection-problem text for non-2xx replies of postEditInputs, addSensorToPost,
     * pluginTariff and pluginService, so screens using those requests need it registered as well.
     */
    public void registerPostSensorAddCallback2(PostSensorInputsCallback callback){
        this.postSensorInputsCallback = callback;
    }
    /**
     * Stores the listener for getSensorAdd. addSensorToPost also reports its field errors through
     * this listener, not through postSensorInputsCallback.
     */
    public void registerGetSensorAddCallback(GetSensorAddCallback callback){
        this.getSensorAddCallback = callback;
    }
    public void registerCreateObjectCallbacks(CreateObjectCallback callback){
        this.createObjectCallback = callback;
    }
    public void registerRegisterCallBacks(RegisterCallback callback){
        this.registerCallback = callback;
    }
    public void registerGraphicsCallBacks(GraphicsCallback callback){
        this.graphicsCallback = callback;
    }
    public void registerJournalCallBacks(JournalCallback callback){
        this.journalCallback = callback;
    }
    public void registerRecoveryPasswordCallBacks(RecoveryPasswordCallback callback){
        this.recoveryPasswordCallback = callback;
    }
    public void registerUserObjectsCallBacks(UserObjectsCallBacks callbacks){
        this.userObjectsCallBacks = callbacks;
    }
    public void registerMetersCallBacks(MetersCallback callbacks){
        this.metersCallback = callbacks;
    }
    public void registerAuthorizerCallback(AuthorizerCallback callbacks){
        this.authorizerCallback = callbacks;
    }
    /**
     * This listener receives the outcome of every renewSid call, including renewals started by
     * other requests' expired-session handling. It is the only place that learns a fresh sid has
     * been stored in CurrentUser, since those requests are not reissued automatically.
     */
    public void registerRenewSidCallback(RenewSidCallback callback){
        this.renewSidCallback = callback;
    }
    public void registerUserInfoCallback(UserInfoCallback callback){
        this.userInfoCallback = callback;
    }
    public void registerUpdateUserInfo(UpdateUserInfoCallback callback){
        this.updateUserInfoCallback = callback;
    }
    /**
     * Although it shares its name with the request further down, this overload only stores the
     * listener and sends nothing. It must run before changePassword(sid, newPassword), whose
     * handler reports through the field set here.
     */
    public void changePassword(ChangePasswordCallback callback){
        this.changePasswordCallback = callback;
    }

    /**
     * Loads the user's templates and hands them to templatesCallback as a list of key and value
     * models, one model per entry of the reply's data object.
     */
    public void getTemplates(String sid){
        RetroClient.getApiService()
                .getTemplates(sid).enqueue(new Callback<TemplateRootModel>() {
                    @Override
                    public void onResponse(Call<TemplateRootModel> call, Response<TemplateRootModel> response) {
                        try {
                            // isSuccessful means an HTTP 2xx status; in this method a non-2xx
                            // reply reaches no listener. The server reports its own outcome in the
                            // body's status, "ok" or "bad". Any other status value matches neither
                            // branch and ends the handler quietly.
                            if (response.isSuccessful()){
                                if (response.body().getStatus().equals("ok")){
                                    ArrayList<TemplatesArrayModel> templatesArrayModels = new ArrayList<>();
                                    try {
                                        Gson gson = new Gson();
                                        String jsonString = gson.toJson(response.body().getData());
                                        JSONObject jsonObject = new JSONObject(jsonString);
                                        // The data object is serialized to JSON with Gson, parsed
                                        // by JSONObject, and read back by Gson as a Map. The
                                        // JSONObject constructor throws JSONException if the data
                                        // did not serialize to a JSON object, for example if it
                                        // was a JSON array.
                                        Map<String, String> jsonMap = gson.fromJson(jsonObject.toString(), Map.class);
                                        // keySet() and values() of the same unmodified map iterate
                                        // in matching order, so the loop's index i pairs each key
                                        // with its own value. A map with three entries yields
                                        // three TemplatesArrayModel objects in that order.
                                        ArrayList<String> keys = new ArrayList<>(jsonMap.keySet());
                                        ArrayList<String> values = new ArrayList<>(jsonMap.values());
                                        for (int i = 0; i<keys.size(); i++){
                                            templatesArrayModels.add(new TemplatesArrayModel(keys.get(i), values.get(i)));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // This runs even after a JSONException in the conversion
                                    // above. The exception is thrown before the loop adds
                                    // anything, so in that case the listener receives an empty
                                    // list instead of an error.
                                    templatesCallback.successTemplates(templatesArrayModels);
                                }else if (response.body().getStatus().equals("bad")) {
                                    // Expired session: the shared renews counter is incremented
                                    // and, while it is 3 or less, renewSid asks for a new sid
                                    // using the email and password kept in CurrentUser. The failed
                                    // request is not repeated here; the RenewSidCallback listener
                                    // learns of the new sid. If the error list is empty, get(0)
                                    // throws and the outer catch ends the handler.
                                    if (response.body().getErrors().get(0).getName().equals("WrongSIDException")) {
                                        Log.d("happy", "WrongSIDException: ");
                                        renews++;
                                        if (renews <= 3) {
                                            renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
                                        }
                                    }
                                    if (response.body().getErrors().get(0).getMsg()!=null){
                                        deleteObjectCalback.failureDelete(response.body().getErrors().get(0).getMsg());
                                    }
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<TemplateRootModel> call, Throwable t) {
                        Log.d("happy", "failure: "+t.getLocalizedMessage());
                        deleteObjectCalback.failureDelete(MainActivity.getContext().getString(R.string.problem_with_internet_connection));
                    }
                });
    }

    /**
     * Deletes the object with the given id. "ok" calls successDelete. A "bad" reply with a
     * non-null message, and any transport failure, call failureDelete, so an expired session can
     * both start a renewal and report its message.
     */
    public void getDeleteObject(String sid, int object_id){
        RetroClient.getApiService()
                .getDeleteObject(sid, object_id).enqueue(new Callback<RootUserObjects>() {
                    @Override
                    public void onResponse(Call<RootUserObjects> call, Response<RootUserObjects> response) {
                        try {
                            if (response.isSuccessful()){
                                if (response.body().getStatus().equals("ok")){
                                    deleteObjectCalback.successDelete();
                                }else if (response.body().getStatus().equals("bad")) {
                                    if (response.body().getErrors().get(0).getName().equals("WrongSIDException")) {
                                        Log.d("happy", "WrongSIDException: ");
                                        renews++;
                                        if (renews <= 3) {
                                            renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
                                        }
                                    }
                                    if (response.body().getErrors().get(0).getMsg()!=null){
                                        deleteObjectCalback.failureDelete(response.body().getErrors().get(0).getMsg());
                                    }
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<RootUserObjects> call, Throwable t) {
                        Log.d("happy", "failure: "+t.getLocalizedMessage());
                        deleteObjectCalback.failureDelete(MainActivity.getContext().getString(R.string.problem_with_internet_connection));
                    }
                });
    }

    /**
     * Moves the controller with serial sn from object from_id to object to_id. On "bad", the
     * message and the first sn field error are checked separately, so one reply can call errorMove
     * twice, message first. A transport failure passes the connection-problem text to errorMove.
     */
    public void postMoveController(String sid, int from_id, int to_id, String sn){
        RetroClient.getApiService()
                .postMoveController(sid, from_id, to_id, sn).enqueue(new Callback<SveSettingsRootModel>() {
                    @Override
                    public void onResponse(Call<SveSettingsRootModel> call, Response<SveSettingsRootModel> response) {
                        try {
                            if (response.isSuccessful()){
                                if (response.body().getStatus().equals("ok")){
                                    moveControllerCallback.successMove();
                                }else if (response.body().getStatus().equals("bad")) {
                                    if (response.body().getErrors().get(0).getName().equals("WrongSIDException")) {
                                        Log.d("happy", "WrongSIDException: ");
                                        renews++;
                                        if (renews <= 3) {
                                            renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
                                        }
                                    }
                                    if (response.body().getErrors().get(0).getMsg()!=null){
                                        moveControllerCallback.errorMove(response.body().getErrors().get(0).getMsg());
                                    }
                                    if (response.body().getErrors().get(0).getSn()!=null){
                                        moveControllerCallback.errorMove(response.body().getErrors().get(0).getSn().get(0));
                                    }
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<SveSettingsRootModel> call, Throwable t) {
                        Log.d("happy", "failure: "+t.getLocalizedMessage());
                        moveControllerCallback.errorMove(MainActivity.getContext().getString(R.string.problem_with_internet_connection));
                    }
                });
    }

    /**
     * Fetches battery data for one controller over a date range. The dates are sent exactly as
     * given, without the space-to-T rewrite that the graphics and meter requests apply. As in
     * postMoveController, a reply with both a message and an sn field error calls error twice.
     */
    public void getControllerBattery(String sid, String sn, String date_from, String date_to){
        RetroClient.getApiService()
                .getBattery(sid, sn, date_from, date_to).enqueue(new Callback<BateryModelRoot>() {
                    @Override
                    public void onResponse(Call<BateryModelRoot> call, Response<BateryModelRoot> response) {
                        try {
                            if (response.isSuccessful()){
                                if (response.body().getStatus().equals("ok")){
                                    batteryCallback.success(response.body().getData());
                                }else if (response.body().getStatus().equals("bad")) {
                                    if (response.body().getErrors().get(0).getName().equals("WrongSIDException")) {
                                        Log.d("happy", "WrongSIDException: ");
                                        renews++;
                                        if (renews <= 3) {
                                            renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
                                        }
                                    }
                                    if (response.body().getErrors().get(0).getMsg()!=null){
                                        batteryCallback.error(response.body().getErrors().get(0).getMsg());
                                    }
                                    if (response.body().getErrors().get(0).getSn()!=null){
                                        batteryCallback.error(response.body().getErrors().get(0).getSn().get(0));
                                    }
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<BateryModelRoot> call, Throwable t) {
                        Log.d("happy", "failure: "+t.getLocalizedMessage());
                        batteryCallback.error(MainActivity.getContext().getString(R.string.problem_with_internet_connection));
                    }
                });
    }

    /**
     * Deletes one meter input. "ok" and a "bad" reply that carries a message reach
     * deleteMeterCallback. An expired session also starts a renewal under the cap of 3.
     */
    public void getDeleteMeter(String sid, int input_id){
        RetroClient.getApiService()
                .getDeleteMeter(sid, input_id).enqueue(new Callback<RootMeters>() {
                    @Override
                    public void onResponse(Call<RootMeters> call, Response<RootMeters> response) {
                        try {
                            if (response.isSuccessful()){
                                if (response.body().getStatus().equals("ok")){
                                    Log.d("happy", "delete: ok ");
                                    deleteMeterCallback.successDelete();
                                }else if (response.body().getStatus().equals("bad")) {
                                    // The first message is logged before the name is checked. An
                                    // empty error list therefore throws at this line, and neither
                                    // a renewal nor a listener call follows.
                                    Log.d("happy", "delete: bad "+response.body().getErrors().get(0).getMsg());
                                    if (response.body().getErrors().get(0).getName().equals("WrongSIDException")) {
                                        Log.d("happy", "WrongSIDException: ");
                                        renews++;
                                        if (renews <= 3) {
                                            renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
                                        }
                                    }
                                    if (response.body().getErrors().get(0).getMsg()!=null){
                                        deleteMeterCallback.failureDelete(response.body().getErrors().get(0).getMsg());
                                    }
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<RootMeters> call, Throwable t) {
                        Log.d("happy", "failure: "+t.getLocalizedMessage());
                    }
                });
    }

    /**
     * One listener serves both getDeleteController and getClearController. They report success
     * through successDelete and successClear respectively, but share error for the
     * AbstractException and transport-failure cases.
     */
    public void registerClearControllerCallback(ClearControllerCallback callback){
        this.clearControllerCallback = callback;
    }

    /**
     * Removes the controller with serial sn. Among "bad" replies, only AbstractException reaches
     * the listener's error, with the server message. An expired session only starts a renewal, and
     * other error names reach no listener. A transport failure sends the connection-problem text
     * to error.
     */
    public void getDeleteController(String sid, String sn){
        RetroClient.getApiService()
                .getDeleteController(sid, sn).enqueue(new Callback<SveSettingsRootModel>() {
                    @Override
                    public void onResponse(Call<SveSettingsRootModel> call, Response<SveSettingsRootModel> response) {
                        try {
                            if (response.isSuccessful()){
                                if (response.body().getStatus().equals("ok")){
                                    clearControllerCallback.successDelete();
                                }else if (response.body().getStatus().equals("bad")) {
                                    if (response.body().getErrors().get(0).getName().equals("WrongSIDException")) {
                                        Log.d("happy", "WrongSIDException: ");
                                        renews++;
                                        if (renews <= 3) {
                                            renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
                                        }
                                    }
                                    if (response.body().getErrors().get(0).getName().equals("AbstractException")){
                                        clearControllerCallback.error(response.body().getErrors().get(0).getMsg());
                                    }
                                    String s = response.body().getErrors().get(0).getMsg();
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<SveSettingsRootModel> call, Throwable t) {
                        Log.d("happy", "failure: "+t.getLocalizedMessage());
                        clearControllerCallback.error(MainActivity.getContext().getString(R.string.problem_with_internet_connection));
                    }
                });
    }

    /**
     * Clears the controller with serial sn. Routing matches getDeleteController, except that "ok"
     * calls successClear instead of successDelete.
     */
    public void getClearController(String sid, String sn){
        RetroClient.getApiService()
                .getClearController(sid, sn).enqueue(new Callback<SveSettingsRootModel>() {
                    @Override
                    public void onResponse(Call<SveSettingsRootModel> call, Response<SveSettingsRootModel> response) {
                        try {
                            if (response.isSuccessful()){
                                if (response.body().getStatus().equals("ok")){
                                    clearControllerCallback.successClear();
                                }else if (response.body().getStatus().equals("bad")) {
                                    if (response.body().getErrors().get(0).getName().equals("WrongSIDException")) {
                                        Log.d("happy", "WrongSIDException: ");
                                        renews++;
                                        if (renews <= 3) {
                                            renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
                                        }
                                    }
                                    if (response.body().getErrors().get(0).getName().equals("AbstractException")){
                                        clearControllerCallback.error(response.body().getErrors().get(0).getMsg());
                                    }
                                    String s = response.body().getErrors().get(0).getMsg();
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<SveSettingsRootModel> call, Throwable t) {
                        Log.d("happy", "failure: "+t.getLocalizedMessage());
                        clearControllerCallback.error(MainActivity.getContext().getString(R.string.problem_with_internet_connection));
                    }
                });
    }

    /**
     * Sends the given map as the whole request; this method adds no sid or other field of its own.
     * Results go to editInputsCallback: "ok" calls successEdit, and "bad" calls badEdit with the
     * first applicable error text.
     */
    public void postEditInputs(Map<String, String> inputs){
        RetroClient.getApiService()
                .postEditInputs(inputs).enqueue(new Callback<RootMeters>() {
                    @Override
                    public void onResponse(Call<RootMeters> call, Response<RootMeters> response) {
                        try {
                            if (response.isSuccessful()){
                                if (response.body().getStatus().equals("ok")){
                                    editInputsCallback.successEdit();
                                }else if (response.body().getStatus().equals("bad")){
                                    // When the first error has a name, its message goes to badEdit
                                    // before the renewal check, so an expired session both shows
                                    // badEdit and may start a renewal. Without a name, the first
                                    // active_text entry is reported, or, if that is null, the
                                    // first passive_text entry; at most one of them is sent.
                                    if (response.body().getErrors().get(0).getName()!=null){
                                        editInputsCallback.badEdit(response.body().getErrors().get(0).getMsg());
                                        if (response.body().getErrors().get(0).getName().equals("WrongSIDException")){
                                            renews++;
                                            // The counter resets after each renewal on this path.
                                            // From 2 it goes to 3, renews, and returns to 0. If
                                            // other paths have already pushed it to 4, it goes to
                                            // 5 and nothing is sent.
                                            if (renews<=3){
                                                renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
                                                renews=0;
                                            }
                                        }
                                    }else if (response.body().getErrors().get(0).getActive_text()!=null){
                                        editInputsCallback.badEdit(response.body().getErrors().get(0).getActive_text().get(0));
                                    }else if (response.body().getErrors().get(0).getPassive_text()!=null){
                                        editInputsCallback.badEdit(response.body().getErrors().get(0).getPassive_text().get(0));
                                    }

                                }
                            }else {
                                // Non-2xx replies go to postSensorInputsCallback, not
                                // editInputsCallback, so that listener must be registered for this
                                // request too.
                                postSensorInputsCallback.exception(MainActivity.getContext().getString(R.string.problem_with_internet_connection));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<RootMeters> call, Throwable t) {

                    }
                });
    }

    /**
     * Loads the notices of one controller and passes the reply data to getSuccess. A "bad" reply
     * only starts a renewal on an expired session, and a transport failure is only logged. In both
     * cases noticeGetCallback is not called.
     */
    public void getNotice(String sid, int controller_id){
        RetroClient.getApiService()
                .getNotice(sid, controller_id).enqueue(new Callback<NoticeRootModel>() {
                    @Override
                    public void onResponse(Call<NoticeRootModel> call, Response<NoticeRootModel> response) {
                        try {
                            if (response.isSuccessful()){
                                if (response.body().getStatus().equals("ok")){
                                    Log.d("happy", "onResponse: ok ");
                                    noticeGetCallback.getSuccess(response.body().getData());
                                }else if (response.body().getStatus().equals("bad")){
                                    Log.d("happy", "onResponse: bad ");
                                    if (response.body().getErrors().get(0).getName().equals("WrongSIDException")) {
                                        Log.d("happy", "WrongSIDException: ");
                                        renews++;
                                        if (renews <= 3) {
                                            renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
                                        }
                                    }
                                }

                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<NoticeRootModel> call, Throwable t) {
                        Log.d("happy", "failure: "+t.getLocalizedMessage());
                    }
                });
    }

    /**
     * Posts a map of integer fields, with the sid as a separate argument. An expired session
     * renews while renews is 3 or less and reports failure with the server message only after the
     * cap is passed: at 3 the next expired reply makes it 4, and failure runs. Any other error
     * name calls failure directly.
     */
    public void postRequestNotice(Map<String, Integer> inputs, String sid){
        RetroClient.getApiService()
                .postControlNotice(inputs, sid).enqueue(new Callback<NoticePostRootModel>() {
                    @Override
                    public void onResponse(Call<NoticePostRootModel> call, Response<NoticePostRootModel> response) {
                        try {
                            if (response.isSuccessful()){
                                if (response.body().getStatus().equals("ok")){
                                    noticePostCallback.success(response.body().getData());
                                }else if (response.body().getStatus().equals("bad")){
                                    if (response.body().getErrors().get(0).getName().equals("WrongSIDException")) {
                                        Log.d("happy", "onResponse: badSid ");
                                        renews++;
                                        if (renews <= 3) {
                                            renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
                                        }else {
                                            noticePostCallback.failure(response.body().getErrors().get(0).getMsg());
                                        }
                                    }else noticePostCallback.failure(response.body().getErrors().get(0).getMsg());
                                }

                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<NoticePostRootModel> call, Throwable t) {
                        Log.d("happy", "onResponse: FAIL!!!!");
                    }
                });
    }

    /**
     * Changes the title and message of notice notice_id. "ok" passes the reply data to success. An
     * expired session returns right after the renewal check, so neither bad nor failure is called
     * for it. Any other error passes the whole error list to bad, and a transport failure sends
     * the technical-works text to failure.
     */
    public void postEditNotice(String sid, int notice_id, String title, String msg){
        RetroClient.getApiService()
                .postEditNotice(sid, notice_id, title, msg).enqueue(new Callback<NoticePostRootModel>() {
                    @Override
                    public void onResponse(Call<NoticePostRootModel> call, Response<NoticePostRootModel> response) {
                        try {
                            if (response.isSuccessful()){
                                if (response.body().getStatus().equals("ok")){
                                    noticePostCallback.success(response.body().getData());
                                }else if (response.body().getStatus().equals("bad")){
                                    // The null check keeps a nameless field error from throwing
                                    // here, so such a reply still reaches bad with the full list
                                    // instead of ending in the catch.
                                    if (response.body().getErrors().get(0).getName()!=null && response.body().getErrors().get(0).getName().equals("WrongSIDException")){
                                        renews++;
                                        if (renews<=3){
                                            renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
                                        }
                                        return;
                                    }
                                    noticePostCallback.bad(response.body().getErrors());
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<NoticePostRootModel> call, Throwable t) {
                        noticePostCallback.failure(MainActivity.getContext().getString(R.string.technical_works_on_server));
                    }
                });
    }

    /**
     * Creates a notice of the given type for a controller. Routing matches postEditNotice: "ok"
     * data goes to success, an expired session only renews, other errors go to bad as a list, and
     * a transport failure reports the technical-works text through failure.
     */
    public void postCreateNotice(String sid, int controller_id, String title, String type, String message){
        RetroClient.getApiService()
                .postCreateNotice(sid, controller_id, title, type, message).enqueue(new Callback<NoticePostRootModel>() {
                    @Override
                    public void onResponse(Call<NoticePostRootModel> call, Response<NoticePostRootModel> response) {
                        try {
                            if (response.isSuccessful()){
                                if (response.body().getStatus().equals("ok")){
                                    Log.d("happy", "onResponse: ok");
                                    noticePostCallback.success(response.body().getData());
                                }else if (response.body().getStatus().equals("bad")) {
                                    if (response.body().getErrors().get(0).getName()!=null && response.body().getErrors().get(0).getName().equals("WrongSIDException")) {
                                        renews++;
                                        if (renews <= 3) {
                                            renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
                                        }
                                        return;
                                    }
                                    noticePostCallback.bad(response.body().getErrors());
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<NoticePostRootModel> call, Throwable t) {
                        Log.d("happy", "onFailure: "+call+"; "+t.getLocalizedMessage());
                        noticePostCallback.failure(MainActivity.getContext().getString(R.string.technical_works_on_server));
                    }
                });
    }

    /**
     * Loads the schedules of a controller. A non-2xx reply reports its HTTP status code as text,
     * so 500 becomes "500". A transport failure calls the no-argument failure(), which lets the
     * listener tell connection problems apart from server errors.
     */
    public void getScheduler(String sid, int controller_id){
        RetroClient.getApiService()
                .getScheduler(sid, controller_id).enqueue(new Callback<SchedulerRootModel>() {
                    @Override
                    public void onResponse(Call<SchedulerRootModel> call, Response<SchedulerRootModel> response) {
                        try {
                            Log.d("happy", "onResponse: "+response.isSuccessful());
                            if (response.isSuccessful()){
                                if (response.body().getStatus().equals("ok")){
                                    schedullersCallback.successCallback(response.body().getData());
                                }else if (response.body().getStatus().equals("bad")){
                                    // An expired session renews while renews is 3 or less. Past
                                    // the cap, and for any other error name, the server message
                                    // goes to failureCallback. Example: with renews at 3, the next
                                    // expired reply makes it 4, and failureCallback runs instead
                                    // of renewSid.
                                    if (response.body().getErrors().get(0).getName().equals("WrongSIDException")){
                                        renews++;
                                        if (renews<=3){

                                            renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
                                        }else {
                                            schedullersCallback.failureCallback(response.body().getErrors().get(0).getMsg());
                                        }
                                    }else {
                                        schedullersCallback.failureCallback(response.body().getErrors().get(0).getMsg());
                                    }
                                }
                            }else {
                                schedullersCallback.failureCallback(String.valueOf(response.code()));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<SchedulerRootModel> call, Throwable t) {
                        schedullersCallback.failure();
                    }
                });
    }

    /**
     * Requests schedule data through the endpoint variant whose reply parses into
     * SchedulersRootModelStatusBad. An "ok" reply is only logged. A "bad" reply renews on an
     * expired session, or reports the message through failureCallback once the cap of 3 is passed.
     * Other error names reach no listener, and a transport failure calls failure().
     */
    public void getSchedulerFailure(String sid, int controller_id){
        RetroClient.getApiService()
                .getSchedulerWithError(sid, controller_id).enqueue(new Callback<SchedulersRootModelStatusBad>() {
                    @Override
                    public void onResponse(Call<SchedulersRootModelStatusBad> call, Response<SchedulersRootModelStatusBad> response) {
                        try {
                            if (response.isSuccessful()){
                                if (response.body().getStatus().equals("ok")){
                                    Log.d("happy", "onResponse: ok failure" + response.raw());
                                }else if (response.body().getStatus().equals("bad")){
                                    Log.d("happy", "onResponse: bad failure");
                                    if (response.body().getErrors().get(0).getName().equals("WrongSIDException")){
                                        Log.d("happy", "WrongSIDException: ");
                                        renews++;
                                        if (renews<=3){
                                            renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
                                        }else {
                                            schedullersCallback.failureCallback(response.body().getErrors().get(0).getMsg());
                                        }
                                    }
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<SchedulersRootModelStatusBad> call, Throwable t) {
                        Log.d("happy", "failure: "+t.getLocalizedMessage());
                        schedullersCallback.failure();
                    }
                });
    }

    /**
     * Posts a map of integer schedule fields, with the sid passed separately. Routing matches
     * postRequestNotice: "ok" data goes to success, and the server message goes to failure for
     * non-session errors or once the expired-session cap of 3 is passed. A transport failure is
     * only logged.
     */
    public void postRequestSchedule(Map<String, Integer> inputs, String sid){
        Log.d("happy", "postRequestSchedule: apiRequest");
        RetroClient.getApiService()
                .postControlSchedule(inputs, sid).enqueue(new Callback<SchedulerPostRootModel>() {
                    @Override
                    public void onResponse(Call<SchedulerPostRootModel> call, Response<SchedulerPostRootModel> response) {
                        try {
                            if (response.isSuccessful()){
                                if (response.body().getStatus().equals("ok")){
                                    Log.d("happy", "onResponse: ok ");
                                    schedulersPostCallback.success(response.body().getData());
                                }else if (response.body().getStatus().equals("bad")){
                                    Log.d("happy", "onResponse: bad ");
                                    if (response.body().getErrors().get(0).getName().equals("WrongSIDException")){
                                        Log.d("happy", "onResponse: badSid ");
                                        renews++;
                                        if (renews<=3){
                                            renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
                                        }else {
                                            schedulersPostCallback.failure(response.body().getErrors().get(0).getMsg());
                                        }
                                    }else {
                                        schedulersPostCallback.failure(response.body().getErrors().get(0).getMsg());
                                    }
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<SchedulerPostRootModel> call, Throwable t) {
                        Log.d("happy", "onResponse: FAIL!!!!");
                    }
                });
    }

    /**
     * Chooses one of three create endpoints from mosru and controller_input_sn. If mosru is set
     * and the serial is null, postCreateScheduleMosRu is used; it takes neither the serial nor
     * notice_period. If mosru is null, the push endpoint is used and mosru is not sent. If both
     * are set, the email endpoint receives every argument, with mosru last. Example: mosru "x"
     * with serial "y" takes the email branch.
     */
    public void postCreateSchedule(String sid, String controller_input_sn, Integer controller_id, String text, Integer period, String optional_text, Boolean two_stage, Integer notice_period, ArrayList<Integer> users, String mosru){
        if (mosru!= null && controller_input_sn==null){
            RetroClient.getApiService()
                    .postCreateScheduleMosRu(sid, controller_id, text, period, optional_text, two_stage, users, mosru).enqueue(new Callback<SchedulerPostRootModel>() {
                        @Override
                        public void onResponse(Call<SchedulerPostRootModel> call, Response<SchedulerPostRootModel> response) {
                            try {
                                if (response.isSuccessful()){
                                    if (response.body().getStatus().equals("ok")){
                                        schedulersPostCallback.success(response.body().getData());
                                    }else if (response.body().getStatus().equals("bad")){
                                        // error receives the full list before the renewal check.
                                        // An expired session therefore reports through error, then
                                        // renews, or also calls failure once renews exceeds 3. The
                                        // three edit branches in postEditSchedule follow the same
                                        // order.
                                        schedulersPostCallback.error(response.body().getErrors());
                                        if (response.body().getErrors().get(0).getName().equals("WrongSIDException")){
                                            renews++;
                                            if (renews<=3){
                                                renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
                                            }else {
                                                schedulersPostCallback.failure(response.body().getErrors().get(0).getMsg());
                                            }
                                        }
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        // In all three create branches a transport failure is only logged;
                        // schedulersPostCallback is not called.
                        @Override
                        public void onFailure(Call<SchedulerPostRootModel> call, Throwable t) {
                            Log.d("happy", "onResponse: FAIL!!!!");
                        }
                    });
        }else if (mosru==null){
            RetroClient.getApiService()
                    .postCreateSchedulePush(sid, controller_input_sn, controller_id, text, period, optional_text, two_stage, notice_period, users).enqueue(new Callback<SchedulerPostRootModel>() {
                        @Override
                        public void onResponse(Call<SchedulerPostRootModel> call, Response<SchedulerPostRootModel> response) {
                            try {
                                if (response.isSuccessful()){
                                    if (response.body().getStatus().equals("ok")){
                                        schedulersPostCallback.success(response.body().getData());
                                    }else if (response.body().getStatus().equals("bad")){
                                        schedulersPostCallback.error(response.body().getErrors());
                                        if (response.body().getErrors().get(0).getName().equals("WrongSIDException")){
                                            renews++;
                                            if (renews<=3){
                                                renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
                                            }else {
                                                schedulersPostCallback.failure(response.body().getErrors().get(0).getMsg());
                                            }
                                        }
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<SchedulerPostRootModel> call, Throwable t) {
                            Log.d("happy", "onResponse: FAIL!!!!");
                        }
                    });
        }else {
            RetroClient.getApiService()
                    .postCreateScheduleEmail(sid, controller_input_sn, controller_id, text, period, optional_text, two_stage, notice_period, users, mosru).enqueue(new Callback<SchedulerPostRootModel>() {
                        @Override
                        public void onResponse(Call<SchedulerPostRootModel> call, Response<SchedulerPostRootModel> response) {
                            try {
                                if (response.isSuccessful()){
                                    if (response.body().getStatus().equals("ok")){
                                        schedulersPostCallback.success(response.body().getData());
                                    }else if (response.body().getStatus().equals("bad")){
                                        schedulersPostCallback.error(response.body().getErrors());
                                        if (response.body().getErrors().get(0).getName().equals("WrongSIDException")){
                                            renews++;
                                            if (renews<=3){
                                                renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
                                            }else {
                                                schedulersPostCallback.failure(response.body().getErrors().get(0).getMsg());
                                            }
                                        }
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<SchedulerPostRootModel> call, Throwable t) {
                            Log.d("happy", "onResponse: FAIL!!!!");
                        }
                    });
        }

    }

    /**
     * Makes the same three-way choice as postCreateSchedule, over the edit endpoints. The mosru
     * edit call omits both the input serial and schedule_period. The push call omits mosru, and
     * the email call passes everything, with mosru last. Mind the parameter order: here
     * notice_period comes right after name, and schedule_period comes after two_stage.
     */
    public void postEditSchedule(String sid, String controller_input_sn, Integer controller_id, String name, Integer notice_period, String optional_name, Boolean two_stage, Integer schedule_period, ArrayList<Integer> users, String mosru){
        if (mosru!=null && controller_input_sn==null){
            RetroClient.getApiService()
                    .postEditMosRuSchedule(sid, controller_id, name, notice_period, optional_name, two_stage, users, mosru).enqueue(new Callback<SchedulerPostRootModel>() {
                        @Override
                        public void onResponse(Call<SchedulerPostRootModel> call, Response<SchedulerPostRootModel> response) {
                            try {
                                if (response.isSuccessful()){
                                    if (response.body().getStatus().equals("ok")){
                                        schedulersPostCallback.success(response.body().getData());
                                    }else if (response.body().getStatus().equals("bad")){
                                        schedulersPostCallback.error(response.body().getErrors());
                                        if (response.body().getErrors().get(0).getName().equals("WrongSIDException")){
                                            renews++;
                                            if (renews<=3){
                                                renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
                                            }else {
                                                schedulersPostCallback.failure(response.body().getErrors().get(0).getMsg());
                                            }
                                        }
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<SchedulerPostRootModel> call, Throwable t) {
                            Log.d("happy", "onResponse: FAIL!!!! default "+t.getLocalizedMessage());
                        }
                    });
        }else if (mosru==null){
            RetroClient.getApiService()
                    .postEditPushSchedule(sid, controller_input_sn, controller_id, name, notice_period, optional_name, two_stage, schedule_period, users).enqueue(new Callback<SchedulerPostRootModel>() {
                        @Override
                        public void onResponse(Call<SchedulerPostRootModel> call, Response<SchedulerPostRootModel> response) {
                            try {
                                if (response.isSuccessful()){
                                    if (response.body().getStatus().equals("ok")){
                                        schedulersPostCallback.success(response.body().getData());
                                    }else if (response.body().getStatus().equals("bad")){
                                        schedulersPostCallback.error(response.body().getErrors());
                                        if (response.body().getErrors().get(0).getName().equals("WrongSIDException")){
                                            renews++;
                                            if (renews<=3){
                                                renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
                                            }else {
                                                schedulersPostCallback.failure(response.body().getErrors().get(0).getMsg());
                                            }
                                        }
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<SchedulerPostRootModel> call, Throwable t) {
                            Log.d("happy", "onResponse: FAIL!!!! default "+t.getLocalizedMessage());
                        }
                    });
        }else {
            RetroClient.getApiService()
                    .postEditEmailSchedule(sid, controller_input_sn, controller_id, name, notice_period, optional_name, two_stage, schedule_period, users, mosru).enqueue(new Callback<SchedulerPostRootModel>() {
                        @Override
                        public void onResponse(Call<SchedulerPostRootModel> call, Response<SchedulerPostRootModel> response) {
                            try {
                                if (response.isSuccessful()){
                                    if (response.body().getStatus().equals("ok")){
                                        schedulersPostCallback.success(response.body().getData());
                                    }else if (response.body().getStatus().equals("bad")){
                                        schedulersPostCallback.error(response.body().getErrors());
                                        if (response.body().getErrors().get(0).getName().equals("WrongSIDException")){
                                            renews++;
                                            if (renews<=3){
                                                renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
                                            }else {
                                                schedulersPostCallback.failure(response.body().getErrors().get(0).getMsg());
                                            }
                                        }
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<SchedulerPostRootModel> call, Throwable t) {
                            Log.d("happy", "onResponse: FAIL!!!! default "+t.getLocalizedMessage());
                        }
                    });
        }
    }

    /**
     * Asks the server to update the controller with serial sn to the given version string. "ok"
     * calls success. An expired session renews while renews is 3 or less, and otherwise reports
     * the message through failure. Any other error name reports its message at once. A transport
     * failure reaches no listener.
     */
    public void doUpdateController(String sid, String sn, String version){
        Log.d(TAG, "doUpdateController: делаю обновву: "+sn);
        RetroClient.getApiService()
                .updateController(sid, sn, version).enqueue(new Callback<UpdateControllerModel>() {
                    @Override
                    public void onResponse(Call<UpdateControllerModel> call, Response<UpdateControllerModel> response) {
                        try {
                            if (response.isSuccessful()){
                                if (response.body().getStatus().equals("ok")){
                                    updateControllerCallback.success();
                                }else if (response.body().getStatus().equals("bad")){
                                    if (response.body().getErrors().get(0).getName().equals("WrongSIDException")){
                                        renews++;
                                        if (renews<=3){
                                            renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
                                        }else {
                                            updateControllerCallback.failure(response.body().getErrors().get(0).getMsg());
                                        }
                                    }else updateControllerCallback.failure(response.body().getErrors().get(0).getMsg());
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateControllerModel> call, Throwable t) {

                    }
                });
    }

    /**
     * Logs in with the user's credentials, a platform number, a push token and a device id, plus
     * two fixed trailing arguments set here. On "ok", the listener gets back the same login and
     * password, together with the sid, the api value and the telegram flag from the reply data.
     */
    public void doLogin(String login, String password, int platform, String gcm, String deviceId){

        RetroClient.getApiService()
                .doLogin(login, password, platform, gcm, deviceId, "com.belvitix.monitoring", "1").enqueue(new Callback<UserRootModel>() {
                    @Override
                    public void onResponse(Call<UserRootModel> call, Response<UserRootModel> response) {
                        try{
                            if (response.isSuccessful()){
                                if (response.body().getStatus().equals("ok")){
                                    authorizerCallback.authorizeCallingBackSuccess(login, password, response.body().getData().getSid(),
                                            response.body().getData().getApi(), response.body().getData().isTelegram());
                                }else if(response.body().getStatus().equals("bad")){
                                    // Only WrongCredsException passes the server's own message,
                                    // through callingBackErrorEmail. Every other error name gets
                                    // the generic technical-works text through callingBackError.
                                    // Non-2xx replies and transport failures both call
                                    // callingBackException with that same text. No session renewal
                                    // happens on this path.
                                    if (response.body().getErrors().get(0).getName().equals("WrongCredsException")){
                                        authorizerCallback.callingBackErrorEmail(response.body().getErrors().get(0).getMsg());
                                    }else {
                                        authorizerCallback.callingBackError(MainActivity.getContext().getString(R.string.technical_works_on_server));
                                    }
                                }
                            }else {
                                authorizerCallback.callingBackException(MainActivity.getContext().getString(R.string.technical_works_on_server));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<UserRootModel> call, Throwable t) {
                        authorizerCallback.callingBackException(MainActivity.getContext().getString(R.string.technical_works_on_server));
                    }
                });
    }

    /**
     * Exchanges an existing sid and an email for a new sid, which goes to
     * authorizeTelegramCallingBackSuccess. Every failure path reports a fixed string resource
     * rather than the server's message. Wrong credentials get the check-login-and-password text;
     * everything else gets the technical-works text.
     */
    public void doLoginTelegram(String sid, String email){

        RetroClient.getApiService()
                .doLoginTelegram(sid, email).enqueue(new Callback<UserRootModel>() {
                    @Override
                    public void onResponse(Call<UserRootModel> call, Response<UserRootModel> response) {
                        try{
                            if (response.isSuccessful()){
                                if (response.body().getStatus().equals("ok")){
                                    authorizerTelegramCallback.authorizeTelegramCallingBackSuccess(response.body().getData().getSid());
                                }else if (response.body().getStatus().equals("bad")){
                                    if (response.body().getErrors().get(0).getName().equals("WrongCredsException")){
                                        authorizerTelegramCallback.callingBackTelegramError(MainActivity.getContext().getString(R.string.plaese_check_your_login_and_password));
                                    }else {
                                        authorizerTelegramCallback.callingBackTelegramError(MainActivity.getContext().getString(R.string.technical_works_on_server));
                                    }
                                }
                            }else {
                                authorizerTelegramCallback.callingBackTelegramError(MainActivity.getContext().getString(R.string.technical_works_on_server));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<UserRootModel> call, Throwable t) {
                        authorizerTelegramCallback.callingBackTelegramError(MainActivity.getContext().getString(R.string.technical_works_on_server));
                    }
                });
    }

    /**
     * Registers a new account from login, password, name, surname and phone. "bad" passes the
     * whole error list to badRegister, a non-2xx reply calls exceptionRegister, and a transport
     * failure is only logged.
     */
    public void doRegister(String login, String password, String name, String surname, String phone){
        RetroClient.getApiService()
                .doRegister(login, password, name, surname, phone).enqueue(new Callback<RegisterRootModel>() {
                    @Override
                    public void onResponse(Call<RegisterRootModel> call, Response<RegisterRootModel> response) {
                        try{
                            if (response.isSuccessful()){
                                if (response.body().getStatus().equals("ok")){
                                    registerCallback.successRegister();
                                }else if (response.body().getStatus().equals("bad")){
                                    registerCallback.badRegister(response.body().getErrors());
                                }
                            }else {
                                registerCallback.exceptionRegister();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<RegisterRootModel> call, Throwable t) {
                        Log.d(TAG, "onFailure: "+t.getLocalizedMessage());
                    }
                });
    }

    /**
     * Creates an object from its identifiers, the controller serial and its serial type, the
     * object type and secondary type, and the address. On "ok", the new object's id from the reply
     * data goes to succesCreateObject.
     */
    public void createObject(String sid, String inn, String nnn, String lls, int controller_sn_type,
                             String controller_sn, int type, String secondary_type, String address_city, String street, String house){
        RetroClient.getApiService()
                .createObject(sid, inn, nnn, lls, controller_sn_type, controller_sn,
                        type, secondary_type, address_city, street, house).enqueue(new Callback<CreateObjectRoot>() {
                    @Override
                    public void onResponse(Call<CreateObjectRoot> call, Response<CreateObjectRoot> response) {
                        try {
                            if (response.isSuccessful()){
                                if (response.body().getStatus().equals("ok")){
                                    createObjectCallback.succesCreateObject(response.body().getData().getId());
                                }else if (response.body().getStatus().equals("bad")){
                                    // An expired session renews while renews is 3 or less.
                                    // Handling then continues into the field-error collection
                                    // below, whose result decides which listener method runs, if
                                    // any.
                                    if (response.body().getErrors().get(0).getName()!=null) {
                                        if (response.body().getErrors().get(0).getName().equals("WrongSIDException")) {
                                            renews++;
                                            if (renews <= 3) {
                                                renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
                                            }
                                        }
                                    }
                                    // Collects the first message of each field error under a fixed
                                    // key. Example: an error carrying city and street lists yields
                                    // a map with the key "city" holding the first city message and
                                    // the key "street" holding the first street message. A fresh
                                    // map is built for each reply, so keys never carry over
                                    // between requests.
                                    Map<String, String> error = new HashMap<>();
                                    error.clear();
                                    if (response.body().getErrors().get(0).getInstallInn()!=null){
                                        error.put("install_inn", response.body().getErrors().get(0).getInstallInn().get(0));
                                    }
                                    if (response.body().getErrors().get(0).getManagementInn()!=null){
                                        error.put("management_inn", response.body().getErrors().get(0).getManagementInn().get(0));
                                    }
                                    if (response.body().getErrors().get(0).getPersonalAccount()!=null){
                                        error.put("personal_account", response.body().getErrors().get(0).getPersonalAccount().get(0));
                                    }
                                    if (response.body().getErrors().get(0).getAccountId()!=null){
                                        error.put("account_id", response.body().getErrors().get(0).getAccountId().get(0));
                                    }
                                    if (response.body().getErrors().get(0).getCity()!=null){
                                        error.put("city", response.body().getErrors().get(0).getCity().get(0));
                                    }
                                    if (response.body().getErrors().get(0).getStreet()!=null){
                                        error.put("street", response.body().getErrors().get(0).getStreet().get(0));
                                    }
                                    if (response.body().getErrors().get(0).getBuilding()!=null){
                                        error.put("building", response.body().getErrors().get(0).getBuilding().get(0));
                                    }
                                    if (response.body().getErrors().get(0).getNumber()!=null){
                                        error.put("number", response.body().getErrors().get(0).getNumber().get(0));
                                    }
                                    // Without field errors, the server's message goes to
                                    // exceptionCreateObject. An expired session without field
                                    // errors reaches no listener, only a renewal.
                                    if(!error.isEmpty()){
                                        createObjectCallback.failureCreateObject(error);
                                    } else if (!"WrongSIDException".equals(response.body().getErrors().get(0).getName())) {
                                        createObjectCallback.exceptionCreateObject(response.body().getErrors().get(0).getMsg());
                                    }
                                }
                            }else {
                                // A non-2xx reply reports the connection-problem text through
                                // exceptionCreateObject. A transport failure goes to the empty
                                // onFailure below and reaches no listener.
                                createObjectCallback.exceptionCreateObject(MainActivity.getContext().getString(R.string.problem_with_internet_connection));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<CreateObjectRoot> call, Throwable t) {

                    }
                });
    }

    /**
     * Looks up the inputs offered by the controller with serial sn. An "ok" reply with an empty
     * list is reported as an error with the no-input text, so sensorAddCallbackSuccess is only
     * called with at least one entry.
     */
    public void getSensorAdd(String sid, String sn){
        RetroClient.getApiService()
                .getSensorAdd(sid, sn).enqueue(new Callback<GetSensorAddRootModel>() {
                    @Override
                    public void onResponse(Call<GetSensorAddRootModel> call, Response<GetSensorAddRootModel> response) {
                        try {
                            if (response.isSuccessful()){
                                if (response.body().getStatus().equals("ok")){
                                    if(response.body().getData().isEmpty()){
                                        getSensorAddCallback.sensorAddCallbackError(MainActivity.getContext().getString(R.string.no_input));
                                    }else getSensorAddCallback.sensorAddCallbackSuccess(response.body().getData());
                                }else if (response.body().getStatus().equals("bad")){
                                    if (response.body().getErrors().get(0).getName()!=null){
                                        if(response.body().getErrors().get(0).getName().equals("WrongSIDException")){
                                            // Records in CurrentUser that the expired session came
                                            // from this lookup. addSensorToPost and the meter
                                            // loaders set the same flag to false before their own
                                            // renewals.
                                            CurrentUser.setIsThisGet(true);
                                            renews++;
                                            if (renews<=3)renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
                                        }
                                    }
                                    // Only an sn field error reaches the listener here. Other
                                    // error shapes end after the renewal check without a callback.
                                    if (response.body().getErrors().get(0).getSn()!=null){
                                        getSensorAddCallback.sensorAddCallbackError(response.body().getErrors().get(0).getSn().get(0));
                                    }
                                }
                            }else {
                                getSensorAddCallback.sensorAddCallbackException(MainActivity.getContext().getString(R.string.problem_with_internet_connection));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetSensorAddRootModel> call, Throwable t) {
                        Log.d(TAG, "onFailure: ");
                    }
                });
    }

    /**
     * Attaches inputs of the controller with serial sn to object object_id, sending the map
     * alongside. Success goes to postSensorInputsCallback, but field errors go to
     * getSensorAddCallback, so both listeners must be registered before calling this.
     */
    public void addSensorToPost(Map<String, String> inputs, String sid, String sn, int object_id){
        RetroClient.getApiService()
                .addSensorToPost(inputs, sid, sn, object_id).enqueue(new Callback<GetSensorAddRootModel>() {
                    @Override
                    public void onResponse(Call<GetSensorAddRootModel> call, Response<GetSensorAddRootModel> response) {
                        try {
                            if (response.isSuccessful()){
                                if (response.body().getStatus().equals("ok")){
                                    postSensorInputsCallback.succesAttachInputs();
                                }else if (response.body().getStatus().equals("bad")){
                                    if (response.body().getErrors().get(0).getName()!=null){
                                        if(response.body().getErrors().get(0).getName().equals("WrongSIDException")){
                                            CurrentUser.setIsThisGet(false);
                                            renews++;
                                            // As in postEditInputs, the counter returns to 0 right
                                            // after each renewal. This path therefore renews on
                                            // every expired session unless other requests have
                                            // already pushed the shared count above 3.
                                            if (renews<=3){
                                                renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
                                                renews=0;
                                            }
                                        }
                                    }
                                    // Each non-null field error among add_lic, sn and name_1
                                    // through name_18 calls sensorAddCallbackError with its first
                                    // message, checked in that order. A reply that flags name_2
                                    // and name_5 therefore produces two calls, name_2 first.
                                    if (response.body().getErrors().get(0).getAdd_lic()!=null){
                                        getSensorAddCallback.sensorAddCallbackError(response.body().getErrors().get(0).getAdd_lic().get(0));
                                    }
                                    if (response.body().getErrors().get(0).getSn()!=null){
                                        getSensorAddCallback.sensorAddCallbackError(response.body().getErrors().get(0).getSn().get(0));
                                    }
                                    if (response.body().getErrors().get(0).getName_1()!=null){
                                        getSensorAddCallback.sensorAddCallbackError(response.body().getErrors().get(0).getName_1().get(0));
                                    }
                                    if (response.body().getErrors().get(0).getName_2()!=null){
                                        getSensorAddCallback.sensorAddCallbackError(response.body().getErrors().get(0).getName_2().get(0));
                                    }
                                    if (response.body().getErrors().get(0).getName_3()!=null){
                                        getSensorAddCallback.sensorAddCallbackError(response.body().getErrors().get(0).getName_3().get(0));
                                    }
                                    if (response.body().getErrors().get(0).getName_4()!=null){
                                        getSensorAddCallback.sensorAddCallbackError(response.body().getErrors().get(0).getName_4().get(0));
                                    }
                                    if (response.body().getErrors().get(0).getName_5()!=null){
                                        getSensorAddCallback.sensorAddCallbackError(response.body().getErrors().get(0).getName_5().get(0));
                                    }
                                    if (response.body().getErrors().get(0).getName_6()!=null){
                                        getSensorAddCallback.sensorAddCallbackError(response.body().getErrors().get(0).getName_6().get(0));
                                    }
                                    if (response.body().getErrors().get(0).getName_7()!=null){
                                        getSensorAddCallback.sensorAddCallbackError(response.body().getErrors().get(0).getName_7().get(0));
                                    }
                                    if (response.body().getErrors().get(0).getName_8()!=null){
                                        getSensorAddCallback.sensorAddCallbackError(response.body().getErrors().get(0).getName_8().get(0));
                                    }
                                    if (response.body().getErrors().get(0).getName_9()!=null){
                                        getSensorAddCallback.sensorAddCallbackError(response.body().getErrors().get(0).getName_9().get(0));
                                    }
                                    if (response.body().getErrors().get(0).getName_10()!=null){
                                        getSensorAddCallback.sensorAddCallbackError(response.body().getErrors().get(0).getName_10().get(0));
                                    }
                                    if (response.body().getErrors().get(0).getName_11()!=null){
                                        getSensorAddCallback.sensorAddCallbackError(response.body().getErrors().get(0).getName_11().get(0));
                                    }
                                    if (response.body().getErrors().get(0).getName_12()!=null){
                                        getSensorAddCallback.sensorAddCallbackError(response.body().getErrors().get(0).getName_12().get(0));
                                    }
                                    if (response.body().getErrors().get(0).getName_13()!=null){
                                        getSensorAddCallback.sensorAddCallbackError(response.body().getErrors().get(0).getName_13().get(0));
                                    }
                                    if (response.body().getErrors().get(0).getName_14()!=null){
                                        getSensorAddCallback.sensorAddCallbackError(response.body().getErrors().get(0).getName_14().get(0));
                                    }
                                    if (response.body().getErrors().get(0).getName_15()!=null){
                                        getSensorAddCallback.sensorAddCallbackError(response.body().getErrors().get(0).getName_15().get(0));
                                    }
                                    if (response.body().getErrors().get(0).getName_16()!=null){
                                        getSensorAddCallback.sensorAddCallbackError(response.body().getErrors().get(0).getName_16().get(0));
                                    }
                                    if (response.body().getErrors().get(0).getName_17()!=null){
                                        getSensorAddCallback.sensorAddCallbackError(response.body().getErrors().get(0).getName_17().get(0));
                                    }
                                    if (response.body().getErrors().get(0).getName_18()!=null){
                                        getSensorAddCallback.sensorAddCallbackError(response.body().getErrors().get(0).getName_18().get(0));
                                    }

                                }
                            }else {
                                postSensorInputsCallback.exception(MainActivity.getContext().getString(R.string.problem_with_internet_connection));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetSensorAddRootModel> call, Throwable t) {

                    }
                });
    }

    /**
     * Sends a text command to input input_id. On "ok", the description from the reply's data goes
     * to successControl. AbstractException and PermissionDenied pass the server message to
     * errorControl. An expired session renews with the reset-after-renewal rule, and other names
     * reach no listener.
     */
    public void controlToPost(String sid, int input_id, String command){
        Log.d(TAG, "controlToPost: ");
        RetroClient.getApiService()
                .controlToPost(sid, input_id, command).enqueue(new Callback<ControlModel>() {
                    @Override
                    public void onResponse(Call<ControlModel> call, Response<ControlModel> response) {
                        try {
                            Log.d(TAG, "onResponse_try_control");
                            if (response.isSuccessful()){
                                if (response.body().getStatus().equals("ok")){
                                    controlCallback.successControl(response.body().getData().getDescription());
                                }else if (response.body().getStatus().equals("bad")){
                                    if (response.body().getErrors().get(0).getName()!=null){
                                        if(response.body().getErrors().get(0).getName().equals("WrongSIDException")){
                                            renews++;
                                            if (renews<=3){
                                                renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
                                                renews=0;
                                            }
                                        }else if (response.body().getErrors().get(0).getName().equals("AbstractException")){
                                            controlCallback.errorControl(response.body().getErrors().get(0).getMsg());
                                        }else if (response.body().getErrors().get(0).getName().equals("PermissionDenied")){
                                            controlCallback.errorControl(response.body().getErrors().get(0).getMsg());
                                        }
                                    }
                                }
                            }
                        }catch (Exception e){
                            // Unlike most handlers here, an exception while reading the reply,
                            // such as a null body or an empty error list, is reported to
                            // exceptionControl with the connection-problem text instead of ending
                            // silently.
                            Log.d(TAG, "onResponse_catch_control: "+e.getLocalizedMessage());
                            controlCallback.exceptionControl(MainActivity.getContext().getString(R.string.problem_with_internet_connection));
                        }
                    }

                    @Override
                    public void onFailure(Call<ControlModel> call, Throwable t) {
                        controlCallback.exceptionControl(MainActivity.getContext().getString(R.string.problem_with_internet_connection));
                    }
                });
    }

    /**
     * Loads one page of an object's journal, passing page and limit through. Any "bad" reply,
     * whatever its error name, counts toward renews and triggers renewSid while the count is 3 or
     * less. Only past that does the listener hear about it, and then with the connection-problem
     * text rather than the server's message; the error name is kept in jName.
     */
    public void getJournal(String sid, int object_id, int page, int limit) {
        RetroClient.getApiService()
                .getJournal(sid, object_id, page, limit).enqueue(new Callback<JournalRoot>() {
                    @Override
                    public void onResponse(Call<JournalRoot> call, Response<JournalRoot> response) {
                        try {
                            if (response.isSuccessful()){
                                if (response.body().getStatus().equals("ok")){
                                    journalCallback.successJournalReceive(response.body().getData());
                                }else if (response.body().getStatus().equals("bad")){
                                    renews++;
                                    Log.d(TAG, "renews: "+renews);
                                    if (renews<=3){
                                        renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
                                    }else {
                                        jName = response.body().getErrors().get(0).getName();
                                        journalCallback.exceptionJournalReceive(MainActivity.getContext().getString(R.string.problem_with_internet_connection));
                                    }
                                }
                            }else {
                                journalCallback.exceptionJournalReceive(MainActivity.getContext().getString(R.string.problem_with_internet_connection));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JournalRoot> call, Throwable t) {
                        journalCallback.exceptionJournalReceive(MainActivity.getContext().getString(R.string.problem_with_internet_connection));
                    }
                });
    }

    /**
     * Fetches chart data for one meter, grouped by group_by and filtered by counter_type. Every
     * space in the two dates becomes T, so a value shaped like yyyy-MM-dd HH:mm:ss is sent as
     * yyyy-MM-ddTHH:mm:ss.
     */
    public void getGraphicsAbsolute(String sid, int meter_id, String date_from, String date_to, String group_by, String counter_type){
        date_from=date_from.replace(" ", "T");
        date_to=date_to.replace(" ", "T");
        // These copies exist because date_from and date_to were reassigned above, and the
        // anonymous callbacks below may only capture effectively final locals. The retry passes
        // these already rewritten values; they contain no spaces, so rewriting them again changes
        // nothing.
        String finalDate_from = date_from;
        String finalDate_to = date_to;
        RetroClient.getApiService()
                .getGraphicsAbsolute(sid, meter_id, date_from, date_to, group_by, counter_type).enqueue(new Callback<GraphicsRoot>() {
                    @Override
                    public void onResponse(Call<GraphicsRoot> call, Response<GraphicsRoot> response) {
                        try {
                            if (response.isSuccessful()){
                                if (response.body().getStatus().equals("ok")){
                                    // data starts as a new Data, so if getData throws, the
                                    // listener still receives a non-null object. If getData
                                    // returns null, null is what succesFetchGraphics receives.
                                    Data data = new Data();
                                    try {
                                        data = response.body().getData();
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                    graphicsCallback.succesFetchGraphics(data);
                                }else if (response.body().getStatus().equals("bad")){
                                    errorsArray = response.body().getErrors();
                                    // On an expired session this path uses neither renews nor
                                    // renewSid. ReSid's call is obtained on a background thread by
                                    // supplyAsync and enqueued from thenAcceptAsync. On an "ok"
                                    // reply the new sid is stored in CurrentUser and the same
                                    // chart request is sent again with it. A failed renewal
                                    // reports nothing, and these retries are not counted.
                                    if (response.body().getErrors().get(0).getName().equals("WrongSIDException")){
                                        CompletableFuture.supplyAsync(() -> new ReSid().getCallResid())
                                                .thenAcceptAsync(call1 -> call1.enqueue(new Callback<UserRootModel>() {
                                                    @Override
                                                    public void onResponse(Call<UserRootModel> call, Response<UserRootModel> response) {
                                                        try {
                                                            if (response.isSuccessful()) {
                                                                if (response.body().getStatus().equals("ok")) {
                                                                    CurrentUser.setSid(response.body().getData().getSid());
                                                                    getGraphicsAbsolute(CurrentUser.getSid(), meter_id, finalDate_from, finalDate_to, group_by, counter_type);
                                                                }
                                                            }
                                                        }catch (Exception e){
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                    @Override
                                                    public void onFailure(Call<UserRootModel> call, Throwable t){
                                                    }
                                                }));
                                    }else {
                                        // Any other error sends the first message to
                                        // faultFetchGraphics. An exception here is wrapped in a
                                        // RuntimeException, which the outer catch prints.
                                        try {
                                            jMsg = errorsArray.get(0).getMsg();
                                            graphicsCallback.faultFetchGraphics(jMsg);
                                        } catch (Exception e) {
                                            throw new RuntimeException(e);
                                        }
                                    }
                                }
                            }else {
                                graphicsCallback.faultFetchGraphics(MainActivity.getContext().getString(R.string.problem_with_internet_connection));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<GraphicsRoot> call, Throwable t) {
                        Log.d(TAG, "onFailure: "+t.getLocalizedMessage());
                        graphicsCallback.faultFetchGraphics(MainActivity.getContext().getString(R.string.problem_with_internet_connection));
                    }
                });
    }

    /**
     * Same flow as getGraphicsAbsolute but without counter_type, including the space-to-T date
     * rewrite, the effectively final copies and the self-contained renewal. Its retry calls
     * getGraphics again with the new sid.
     */
    public void getGraphics(String sid, int meter_id, String date_from, String date_to, String group_by){
        date_from=date_from.replace(" ", "T");
        date_to=date_to.replace(" ", "T");
        String finalDate_from = date_from;
        String finalDate_to = date_to;
        RetroClient.getApiService()
                .getGraphics(sid, meter_id, date_from, date_to, group_by).enqueue(new Callback<GraphicsRoot>() {
            @Override
            public void onResponse(Call<GraphicsRoot> call, Response<GraphicsRoot> response) {
                try {
                    if (response.isSuccessful()){
                        if (response.body().getStatus().equals("ok")){
                            Data data = new Data();
                            try {
                                data = response.body().getData();
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            graphicsCallback.succesFetchGraphics(data);
                        }else if (response.body().getStatus().equals("bad")){
                            errorsArray = response.body().getErrors();
                            if (response.body().getErrors().get(0).getName().equals("WrongSIDException")){
                                CompletableFuture.supplyAsync(() -> new ReSid().getCallResid())
                                        .thenAcceptAsync(call1 -> call1.enqueue(new Callback<UserRootModel>() {
                                            @Override
                                            public void onResponse(Call<UserRootModel> call, Response<UserRootModel> response) {
                                                try {
                                                    if (response.isSuccessful()) {
                                                        if (response.body().getStatus().equals("ok")) {
                                                            CurrentUser.setSid(response.body().getData().getSid());
                                                            getGraphics(CurrentUser.getSid(), meter_id, finalDate_from, finalDate_to, group_by);
                                                        }
                                                    }
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }
                                            }
                                            @Override
                                            public void onFailure(Call<UserRootModel> call, Throwable t){
                                            }
                                        }));
                            }else {
                                try {
                                    jMsg = errorsArray.get(0).getMsg();
                                    graphicsCallback.faultFetchGraphics(jMsg);
                                } catch (Exception e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        }
                    }else {
                        graphicsCallback.faultFetchGraphics(MainActivity.getContext().getString(R.string.problem_with_internet_connection));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<GraphicsRoot> call, Throwable t) {
                Log.d(TAG, "onFailure: "+t.getLocalizedMessage());
                graphicsCallback.faultFetchGraphics(MainActivity.getContext().getString(R.string.problem_with_internet_connection));
            }
        });
    }

    /**
     * Asks for a password reset for the given email. errorRecovery always gets exactly one
     * non-null argument: the server's error list on a "bad" reply, or the connection-problem text
     * on a non-2xx reply. A transport failure is only logged.
     */
    public void recoverPassword(String email){
        Log.d(TAG, "recoverPassword: ");
        RetroClient.getApiService()
                .recoverPassword(email).enqueue(new Callback<RegisterRootModel>() {
                    @Override
                    public void onResponse(Call<RegisterRootModel> call, Response<RegisterRootModel> response) {
                        Log.d(TAG, "onResponse: ");
                        try {
                            if (response.isSuccessful()){
                                if (response.body().getStatus().equals("ok")){
                                    recoveryPasswordCallback.successRecovery();
                                }else if (response.body().getStatus().equals("bad")){
                                    recoveryPasswordCallback.errorRecovery(null, response.body().getErrors());
                                }
                                if (response.body().getStatus().equals("ok")){
                                    Log.d(TAG, "onResponseOk: ");
                                }else {
                                    Log.d(TAG, "onResponseBad: ");

                                    if (response.body().getErrors().get(0).getName().equals("WrongCredsException")) {
                                        for (int i = 0; i < errorsArray.size(); i++) {
                                            Error p = errorsArray.get(i);
                                            jMsg = p.getMsg();
                                        }
                                    }
                                }
                            }else {
                                recoveryPasswordCallback.errorRecovery(MainActivity.getContext().getString(R.string.problem_with_internet_connection), null);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<RegisterRootModel> call, Throwable t) {
                        Log.d(TAG, "onFailure: ");
                    }
                });
    }

    /**
     * First step of the billing load. It stores the object's tariffs in Billing, sets the payment
     * drawer title, then calls getObjectServices, which in turn calls getObjectTransactions. One
     * call therefore refreshes tariffs, services and transactions, in that order, each step
     * starting only after the previous reply was "ok".
     */
    public void getObjectTariff(String sid, int object_id) {
        RetroClient.getApiService()
                .getTariffs(sid, object_id).enqueue(new Callback<TariffRootModel>() {
                    @Override
                    public void onResponse(Call<TariffRootModel> call, Response<TariffRootModel> response) {
                        try {
                            if (response.isSuccessful()){
                                if (response.body().getStatus().equals("ok")){
                                    Billing.setTariffs(response.body().getData().getTariffs());
                                    ArrayList<Tariff> localPayments = Billing.getTariffs();
                                    ArrayList<Double> sums = new ArrayList<>();
                                    Double allPaymentForTitle = 0.0;
                                    // Only active tariffs with a balance are summed, with the "р."
                                    // suffix removed before parsing. Active balances "100р." and
                                    // "50.5р." give 150.5. A balance whose rest is not a number
                                    // throws NumberFormatException; the catch then ends the
                                    // handler before the title is set and before services load.
                                    for (Tariff p: localPayments) {
                                        if (p.getActive()){
                                            if (p.getBalance()!=null){
                                                String s = p.getBalance().replace("р.","");
                                                sums.add(Double.parseDouble(s));
                                            }
                                        }
                                    }
                                    for (int i = 0; i < sums.size(); i++) { allPaymentForTitle +=sums.get(i); }

                                    // With no active balance the title is the services text.
                                    // Otherwise it is the pay_balance text, the sum as Java prints
                                    // a Double, then the rub_dot text, for example 150.5 or 100.0.
                                    // drawerPayment is a static field of MainMeterActivity; if it
                                    // is null, the handler stops in the catch and the chain ends
                                    // here.
                                    MainMeterActivity.drawerPayment.setTitle(sums.size()==0? MainActivity.getContext().getString(R.string.services):
                                            MainActivity.getContext().getString(R.string.pay_balance)+allPaymentForTitle+MainActivity.getContext().getString(R.string.rub_dot));
                                    getObjectServices(sid, object_id);

                                }else if (response.body().getStatus().equals("bad")){
                                    // Any "bad" reply, whatever its error name, counts toward
                                    // renews with a cap of 2 here and also calls badFetchObjects.
                                    // Billing failures therefore reach the screen through
                                    // userObjectsCallBacks; the services and transactions steps do
                                    // the same.
                                    renews++;
                                    if (renews<=2){
                                        renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
                                    }
                                    userObjectsCallBacks.badFetchObjects();
                                }
                            }else {
                                userObjectsCallBacks.errorFetchObjects(MainActivity.getContext().getString(R.string.problem_with_internet_connection));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<TariffRootModel> call, Throwable t) {

                    }
                });
    }

    public void getObjectServices(String sid, int object_id){
        RetroClient.getApiService()
                .getServices(sid, object_id).enqueue(new Callback<ServiceRootModel>() {
                    @Override
                    public void onResponse(Call<ServiceRootModel> call, Response<ServiceRootModel> response) {
                        try {
                            if (response.isSuccessful()){
                                if (response.body().getStatus().equals("ok")){
                                    Billing.setServices(response.body().getData().getServices());
                                    // Continues the chain with the first page of transactions, at
                                    // most 50 per page.
                                    getObjectTransactions(sid, object_id, 1, 50);
                                }else if (response.body().getStatus().equals("bad")){
                                    renews++;
                                    if (renews<=2){
                                        renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
                                    }
                                    userObjectsCallBacks.badFetchObjects();
                                }
                            }else {
                                userObjectsCallBacks.errorFetchObjects(MainActivity.getContext().getString(R.string.problem_with_internet_connection));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ServiceRootModel> call, Throwable t) {

                    }
                });
    }

    public void getObjectTransactions(String sid, int object_id, int page, int limit) {
        RetroClient.getApiService()
                .getTransactions(sid, object_id, page, limit).enqueue(new Callback<TransactionRootModel>() {
                    @Override
                    public void onResponse(Call<TransactionRootModel> call, Response<TransactionRootModel> response) {
                        try {
                            if (response.isSuccessful()){
                                if (response.body().getStatus().equals("ok")){
                                    // Last step of the chain. Success only stores the transactions
                                    // in Billing; no listener is called, so the chain finishes
                                    // without a notification.
                                    Billing.setTransactions(response.body().getData().getTransactions());
                                }else if (response.body().getStatus().equals("bad")){
                                    renews++;
                                    if (renews<=2){
                                        renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
                                    }
                                    userObjectsCallBacks.badFetchObjects();
                                }
                            }else {
                                userObjectsCallBacks.errorFetchObjects(MainActivity.getContext().getString(R.string.problem_with_internet_connection));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<TransactionRootModel> call, Throwable t) {

                    }
                });
    }

    /**
     * On success the tariffs from the reply go into Billing and onSuccessPlug fires. The tariff
     * chain then reloads for the sid and object in CurrentUser, not the values in the request
     * map. Non-2xx replies go to postSensorInputsCallback, so that listener must be registered too.
     */
    public void pluginTariff(Map<String, String> data){
        RetroClient.getApiService()
                .pluginTariff(data).enqueue(new Callback<TariffRootModel>() {
                    @Override
                    public void onResponse(Call<TariffRootModel> call, Response<TariffRootModel> response) {
                        try {
                            if (response.isSuccessful()){
                                if (response.body().getStatus().equals("ok")){
                                    Billing.setTariffs(response.body().getData().getTariffs());
                                    tariffsListener.onSuccessPlug();
                                    getObjectTariff(CurrentUser.getSid(), CurrentUser.getObject_id());
                                }else if (response.body().getStatus().equals("bad")){
                                    // If the first error has a null name, neither branch runs and
                                    // no listener is told about the "bad" reply.
                                    if (response.body().getErrors().get(0).getName()!=null){
                                        if (response.body().getErrors().get(0).getName().equals("AbstractException")){
                                            tariffsListener.onErrorPlug(response.body().getErrors().get(0).getMsg());
                                        }
                                        if (response.body().getErrors().get(0).getName().equals("WrongSIDException")){
                                            // The expired-session retry does not use renews. It
                                            // writes the new sid into the same map object before
                                            // resending it, so the caller's map is changed as well
                                            // and now holds the fresh sid.
                                            CompletableFuture.supplyAsync(() -> new ReSid().getCallResid())
                                                    .thenAcceptAsync(call1 -> call1.enqueue(new Callback<UserRootModel>() {
                                                        @Override
                                                        public void onResponse(Call<UserRootModel> call, Response<UserRootModel> response) {
                                                            try {
                                                                if (response.isSuccessful() && response.body().getStatus().equals("ok")) {
                                                                    CurrentUser.setSid(response.body().getData().getSid());
                                                                    data.remove("sid");
                                                                    data.put("sid", CurrentUser.getSid());
                                                                    pluginTariff(data);
                                                                }
                                                            }catch (Exception e){
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                        @Override
                                                        public void onFailure(Call<UserRootModel> call, Throwable t){
                                                        }
                                                    }));
                                        }
                                    }
                                }
                            }else {
                                postSensorInputsCallback.exception(MainActivity.getContext().getString(R.string.problem_with_internet_connection));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<TariffRootModel> call, Throwable t) {

                    }
                });
    }

    /**
     * On success the services from the reply go into Billing and onSuccessPlug fires; the tariff
     * chain then reloads. Only AbstractException reaches onErrorPlug.
     */
    public void pluginService(Map<String, String> data){
        RetroClient.getApiService()
                .pluginService(data).enqueue(new Callback<ServiceRootModel>() {
                    @Override
                    public void onResponse(Call<ServiceRootModel> call, Response<ServiceRootModel> response) {
                        try {
                            if (response.isSuccessful()){
                                if (response.body().getStatus().equals("ok")){
                                    Billing.setServices(response.body().getData().getServices());
                                    serviceListener.onSuccessPlug();
                                    getObjectTariff(CurrentUser.getSid(), CurrentUser.getObject_id());
                                }else if (response.body().getStatus().equals("bad")){
                                    if (response.body().getErrors().get(0).getName()!=null){
                                        if (response.body().getErrors().get(0).getName().equals("AbstractException")){
                                            serviceListener.onErrorPlug(response.body().getErrors().get(0).getMsg());
                                        }
                                        // As in pluginTariff, the retry obtains a sid through
                                        // ReSid, replaces the "sid" entry of the caller's map and
                                        // sends the plug-in again, without touching renews. A
                                        // failed renewal reports nothing.
                                        if (response.body().getErrors().get(0).getName().equals("WrongSIDException")){
                                            if (response.body().getErrors().get(0).getName()!=null && response.body().getErrors().get(0).getName().equals("WrongSIDException")){
                                                CompletableFuture.supplyAsync(() -> new ReSid().getCallResid())
                                                        .thenAcceptAsync(call1 -> call1.enqueue(new Callback<UserRootModel>() {
                                                            @Override
                                                            public void onResponse(Call<UserRootModel> call, Response<UserRootModel> response) {
                                                                try {
                                                                    if (response.isSuccessful() && response.body().getStatus().equals("ok")) {
                                                                        CurrentUser.setSid(response.body().getData().getSid());
                                                                        data.remove("sid");
                                                                        data.put("sid", CurrentUser.getSid());
                                                                        pluginService(data);
                                                                    }
                                                                }catch (Exception e){
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                            @Override
                                                            public void onFailure(Call<UserRootModel> call, Throwable t){
                                                            }
                                                        }));
                                            }
                                        }
                                    }
                                }
                            }else {
                                postSensorInputsCallback.exception(MainActivity.getContext().getString(R.string.problem_with_internet_connection));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ServiceRootModel> call, Throwable t) {

                    }
                });
    }

    /**
     * Loads the user's objects and passes the list to successFetchObjects. Any "bad" reply counts
     * toward renews with a cap of 2 and calls badFetchObjects. Non-2xx replies and transport
     * failures send the connection-problem text to errorFetchObjects.
     */
    public void getUserObjects(String sid, Context context, String func){
        RetroClient.getApiService()
                .getUserObjects(sid).enqueue(new Callback<RootUserObjects>() {
                    @Override
                    public void onResponse(Call<RootUserObjects> call, Response<RootUserObjects> response) {
                        try {
                            if (response.isSuccessful()){
                                if (response.body().getStatus().equals("ok")){
                                    com.belvitix.monitoring.Models.UserObjects.Data dt = new com.belvitix.monitoring.Models.UserObjects.Data();
                                    dt.setObjects(response.body().getData().getObjects());
                                    response.body().getData().getObjects();
                                    CurrentUser.getObjectsArray();

                                    userObjectsCallBacks.successFetchObjects(response.body().getData().getObjects());
                                }else if (response.body().getStatus().equals("bad")){
                                    renews++;
                                    if (renews<=2){
                                        renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
                                    }
                                    userObjectsCallBacks.badFetchObjects();
                                }
                            }else {
                                userObjectsCallBacks.errorFetchObjects(MainActivity.getContext().getString(R.string.problem_with_internet_connection));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<RootUserObjects> call, Throwable t) {
                        userObjectsCallBacks.errorFetchObjects(MainActivity.getContext().getString(R.string.problem_with_internet_connection));
                    }
                });
    }

    /**
     * Loads the sensors, with their meters, of one object at the moment given by date, after every
     * space in date becomes T.
     */
    public void getMeters(String sid, int object_id, String date){
        date = date.replace(" ", "T");
        RetroClient.getApiService()
                .getMeters(sid, object_id, date).enqueue(new Callback<RootMeters>() {
                    @Override
                    public void onResponse(Call<RootMeters> call, Response<RootMeters> response) {
                        try {
                            if (response.isSuccessful()){
                                if (response.body().getStatus().equals("ok")){
                                    metersCallback.succesFetchMeters(response.body().getData().getSensors());
                                }else if (response.body().getStatus().equals("bad")){
                                    errorsArray = response.body().getErrors();
                                    // renews grows on every "bad" reply, before the error name is
                                    // looked at, but only an expired session acts on the count. At
                                    // or below 3 it renews and resets the count to 0. Above 3 it
                                    // records the error in jName and jMsg and sends the
                                    // connection-problem text to faultFetchMeters.
                                    renews++;
                                    if (response.body().getErrors().get(0).getName() != null){
                                        if (response.body().getErrors().get(0).getName().equals("WrongSIDException")){
                                            CurrentUser.setIsThisGet(false);
                                            if (renews<=3){
                                                renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
                                                renews=0;
                                            }else {
                                                jName = errorsArray.get(0).getName();
                                                jMsg = errorsArray.get(0).getMsg();
                                                metersCallback.faultFetchMeters(MainActivity.getContext().getString(R.string.problem_with_internet_connection));
                                            }
                                        }
                                    }
                                    // Separately from any renewal, either of two exact server
                                    // messages calls objectIsDisable. The comparison is exact and
                                    // case-sensitive, so any change in the server's wording stops
                                    // it from matching. A null message throws into the catch.
                                    if (errorsArray.get(0).getMsg().equals("Объект заблокирован") || errorsArray.get(0).getMsg().equals("Отрицательный баланс")){
                                        metersCallback.objectIsDisable();
                                    }
                                }
                            }else {
                                metersCallback.faultFetchMeters(MainActivity.getContext().getString(R.string.problem_with_internet_connection));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<RootMeters> call, Throwable t) {
                        Log.d(TAG, "onFailure: "+t.getLocalizedMessage());
                        metersCallback.faultFetchMeters(MainActivity.getContext().getString(R.string.problem_with_internet_connection));
                    }
                });
    }

    /**
     * Reloads an object's meters to check whether a command sent to meter took effect, reporting
     * through checkControlCallback. Error handling for "bad" and non-2xx replies matches getMeters
     * and reports through metersCallback, so both listeners must be registered.
     */
    public void getMetersForCheckCommand(String sid, int object_id, String date, int command, int meter){
        date = date.replace(" ", "T");
        RetroClient.getApiService()
                .getMeters(sid, object_id, date).enqueue(new Callback<RootMeters>() {
                    @Override
                    public void onResponse(Call<RootMeters> call, Response<RootMeters> response) {
                        try {
                            if (response.isSuccessful()){
                                Log.d(TAG, "getMetersForCheckCommand: "+response.body().getStatus().equals("ok"));
                                if (response.body().getStatus().equals("ok")){
                                    ArrayList<Sensor> sensors = response.body().getData().getSensors();
                                    // Scans every meter of every sensor. A meter id that appears
                                    // twice runs the check twice, and an id that never appears
                                    // produces no checkControlCallback call at all.
                                    for (int i = 0; i<sensors.size(); i++){
                                        for (int j = 0; j<sensors.get(i).getMeters().size(); j++){
                                            if (meter == sensors.get(i).getMeters().get(j).getMeterId()){
                                                Log.d(TAG, "getMetersForCheckCommand: "+meter+" "+sensors.get(i).getMeters().get(j).getMeterId());
                                                // val is the first reading cut to an int, or -1 when
                                                // the meter has no readings. A reading of 1.0 gives
                                                // 1, and 0.9 gives 0.
                                                int val = -1;
                                                if (sensors.get(i).getMeters().get(j).getVals().size()!=0){
                                                    val = sensors.get(i).getMeters().get(j).getVals().get(0).intValue();
                                                }
                                                // commandDescription stays empty when the meter has
                                                // no command object, because the exception from
                                                // calling getDescription on a null command is caught
                                                // here.
                                                String commandDescription="";
                                                try {
                                                    commandDescription = sensors.get(i).getMeters().get(j).getCommand().getDescription();
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }
                                                Log.d(TAG, "commandDescription: "+commandDescription);
                                                Log.d(TAG, "val: "+val);
                                                Log.d(TAG, "typeCommand: "+command);
                                                // Command 2 counts as failed when the meter reports
                                                // no command description. Otherwise the command
                                                // counts as applied when it differs from val:
                                                // command 1 with val 0 calls successCheckCommand,
                                                // and command 1 with val 1 calls
                                                // notSuccessCheckCommand. With no readings val is
                                                // -1, so every command except -1 passes this
                                                // comparison.
                                                if (command == 2 && commandDescription.equals("")){
                                                    checkControlCallback.notSuccessCheckCommand();
                                                }else if (command!=val){
                                                    checkControlCallback.successCheckCommand();
                                                }else checkControlCallback.notSuccessCheckCommand();
                                            }
                                        }
                                    }

                                }else if (response.body().getStatus().equals("bad")){
                                    errorsArray = response.body().getErrors();
                                    renews++;
                                    if (response.body().getErrors().get(0).getName() != null){
                                        if (response.body().getErrors().get(0).getName().equals("WrongSIDException")){
                                            CurrentUser.setIsThisGet(false);
                                            if (renews<=3){
                                                renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
                                                renews=0;
                                            }else {
                                                jName = errorsArray.get(0).getName();
                                                jMsg = errorsArray.get(0).getMsg();
                                                metersCallback.faultFetchMeters(MainActivity.getContext().getString(R.string.problem_with_internet_connection));
                                            }
                                        }
                                    }
                                    if (errorsArray.get(0).getMsg().equals("Объект заблокирован") || errorsArray.get(0).getMsg().equals("Отрицательный баланс")){
                                        metersCallback.objectIsDisable();
                                    }
                                }
                            }else {
                                metersCallback.faultFetchMeters(MainActivity.getContext().getString(R.string.problem_with_internet_connection));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<RootMeters> call, Throwable t) {
                        Log.d(TAG, "onFailure: "+t.getLocalizedMessage());
                        metersCallback.faultFetchMeters(MainActivity.getContext().getString(R.string.problem_with_internet_connection));
                    }
                });
    }

    /**
     * Fetches firmware release notes for the sid. "ok" passes the data to successReleaseNotes.
     * "bad" counts toward renews with a cap of 2 and calls failureReleaseNotes. Non-2xx replies
     * and transport failures reach no listener.
     */
    public void getReleaseNotes(String sid, String ver){
        RetroClient.getApiService()
                .getReleaseNotes(sid).enqueue(new Callback<ReleaseNotesRoot>() {
                    @Override
                    public void onResponse(Call<ReleaseNotesRoot> call, Response<ReleaseNotesRoot> response) {
                        try {
                            if (response.isSuccessful()) {
                                if (response.body() != null && response.body().getStatus().equals("ok") && response.body() != null) {
                                    releaseNotesCallback.successReleaseNotes(response.body().getData());
                                } else if (Objects.requireNonNull(response.body()).getStatus().equals("bad")) {
                                    renews++;
                                    if (renews <= 2) {
                                        renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
                                    }
                                    releaseNotesCallback.failureReleaseNotes();
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ReleaseNotesRoot> call, Throwable t) {

                    }
                });
    }

    /**
     * Sends a support message with a subject and text about controller sn, passed here as an int.
     * Besides the "bad" case, a transport failure also calls error, so the listener's error method
     * covers both kinds of failure.
     */
    public void sendSupport(String sid, int sn, String subject, String text){
        RetroClient.getApiService()
                .sendSupport(sid, sn, subject, text).enqueue(new Callback<SendSupportRoot>() {
                    @Override
                    public void onResponse(Call<SendSupportRoot> call, Response<SendSupportRoot> response) {
                        try {
                            if (response.isSuccessful()){
                                if (response.body().getStatus().equals("ok")){
                                    // A "bad" reply reports an error, so the form's button comes
                                    // back, and may renew the session for the next try.
                                    supportCallback.success();
                                }else if (response.body().getStatus().equals("bad")){
                                    supportCallback.error();
                                    if (response.body().getErrors().get(0).getName()!=null){
                                        if (response.body().getErrors().get(0).getName().equals("WrongSIDException")){
                                            renews++;
                                            if (renews<=3){
                                                renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
                                            }
                                        }
                                    }
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<SendSupportRoot> call, Throwable t) {
                        supportCallback.error();
                    }
                });
    }

    /**
     * Deletes account user_id once the server has checked password, sending reason along. "ok"
     * calls successDeleteAccount, and a transport failure calls errorDeleteAccount. A "bad" reply
     * only renews on an expired session and otherwise calls neither method.
     */
    public void deleteMyAccount(String sid, int user_id, String password, String reason){
        RetroClient.getApiService()
                .deleteAccount(sid, user_id, password, reason).enqueue(new Callback<SendSupportRoot>() {
                    @Override
                    public void onResponse(Call<SendSupportRoot> call, Response<SendSupportRoot> response) {
                        try {
                            if (response.isSuccessful()){
                                if (response.body().getStatus().equals("ok")){
                                    deleteAccountCallback.successDeleteAccount();
                                }else if (response.body().getStatus().equals("bad")){
                                    if (response.body().getErrors().get(0).getName()!=null){
                                        if (response.body().getErrors().get(0).getName().equals("WrongSIDException")){
                                            renews++;
                                            if (renews<=3){
                                                renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
                                            }
                                        }
                                    }
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<SendSupportRoot> call, Throwable t) {
                        deleteAccountCallback.errorDeleteAccount();
                    }
                });
    }

    /**
     * Logs in again with email and password to get a fresh sid, which is stored in CurrentUser
     * before any listener runs. Most handlers here call this on an expired session. It does not
     * change renews itself, so the cap is enforced only by those callers.
     */
    public void renewSid(String email, String password){

        RetroClient.getApiService()
                .renewSid(email, password).enqueue(new Callback<UserRootModel>() {
                    @Override
                    public void onResponse(Call<UserRootModel> call, Response<UserRootModel> response) {
                        try {
                            if (response.isSuccessful()){
                                errorsArray = response.body().getErrors();
                                if (response.body().getStatus().equals("ok")){

                                    CurrentUser.setSid(response.body().getData().getSid());
                                    // When CurrentUser reports that a telegram update is needed,
                                    // tgUpdateCallback hears first and renewSidCallback second.
                                    // The tg listener must be registered whenever that flag can be
                                    // set, or the handler stops in the catch before renewSid
                                    // reaches its listener.
                                    if (CurrentUser.isNeedUpdateTelegram()){
                                        Log.d(TAG, "onResponse: ");
                                        tgUpdateCallback.successUpdate();
                                    }
                                    renewSidCallback.renewSid();
                                }else if(response.body().getStatus().equals("bad")){
                                    // The loop keeps overwriting jName and jMsg, so the last
                                    // error's name and message are reported: errors A then B
                                    // report B. With an empty list, whatever jName and jMsg held
                                    // from earlier handlers is passed on.
                                    for (int i = 0; i < errorsArray.size(); i++) {
                                        Error p = errorsArray.get(i);
                                        jName = p.getName();
                                        jMsg = p.getMsg();

                                    }
                                    renewSidCallback.renewSidException(jName, jMsg);
                                }
                            }else {
                                // Non-2xx replies pass a null name. Transport failures pass the
                                // exception message where the name would go. Both send the
                                // connection-problem text as the message.
                                renewSidCallback.renewSidException(null, MainActivity.getContext().getString(R.string.problem_with_internet_connection));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<UserRootModel> call, Throwable t) {
                        renewSidCallback.renewSidException(t.getMessage(), MainActivity.getContext().getString(R.string.problem_with_internet_connection));
                    }
                });
    }

    /**
     * Fetches the first name, last name and phone of the sid's account. A "bad" reply only counts
     * toward renews with a cap of 2 and calls no listener. Non-2xx replies and transport failures
     * call exceptionFetchUserInfo with the connection-problem text.
     */
    public void getUserInfo(String sid){
        RetroClient.getApiService()
                .getUserInfo(sid).enqueue(new Callback<AccountRootModel>() {
                    @Override
                    public void onResponse(Call<AccountRootModel> call, Response<AccountRootModel> response) {
                        try {
                            if (response.isSuccessful()){
                                if (response.body().getStatus().equals("ok")){
                                    userInfoCallback.successFetchUserInfo(response.body().getData().getFirstname(), response.body().getData().getLastname(), response.body().getData().getPhone());
                                }else if (response.body().getStatus().equals("bad")){
                                    renews++;
                                    if (renews<=2){
                                        renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
                                    }
                                }
                            }else {
                                userInfoCallback.exceptionFetchUserInfo(MainActivity.getContext().getString(R.string.problem_with_internet_connection));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<AccountRootModel> call, Throwable t) {
                        userInfoCallback.exceptionFetchUserInfo(MainActivity.getContext().getString(R.string.problem_with_internet_connection));
                    }
                });
    }

    /**
     * Saves name, phone and email. An email field error is reported first. Then an expired session
     * renews, and any other error without an email field reports the server message. Each "bad"
     * reply thus calls errorUpdateUserInfo at most once. A null error name throws into the catch
     * after any email error has been sent.
     */
    public void updateUserInfo(String sid, String firstname, String lastname, String phone, String email){
        RetroClient.getApiService()
                .editAccountData(sid, firstname, lastname, phone, email).enqueue(new Callback<AccountRootModel>() {
                    @Override
                    public void onResponse(Call<AccountRootModel> call, Response<AccountRootModel> response) {
                        try {
                            if (response.isSuccessful()){
                                if (response.body().getStatus().equals("ok")){
                                    updateUserInfoCallback.successUpdateUserInfo();
                                }else if (response.body().getStatus().equals("bad")){
                                    Log.d(TAG, "onResponse: "+(response.body().getErrors().get(0).getEmail()!=null));
                                    if (response.body().getErrors().get(0).getEmail()!=null){
                                        Log.d(TAG, "ошибка "+response.body().getErrors().get(0).getEmail());
                                        updateUserInfoCallback.errorUpdateUserInfo(response.body().getErrors().get(0).getEmail());
                                    }
                                    if (response.body().getErrors().get(0).getName().equals("WrongSIDException")){
                                        renews++;
                                        if (renews<=3){
                                            renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
                                        }
                                    }else if (response.body().getErrors().get(0).getEmail()==null){
                                        updateUserInfoCallback.errorUpdateUserInfo(response.body().getErrors().get(0).getMsg());
                                    }
                                }
                            }else {
                                updateUserInfoCallback.errorUpdateUserInfo(MainActivity.getContext().getString(R.string.problem_with_internet_connection));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<AccountRootModel> call, Throwable t) {
                        updateUserInfoCallback.errorUpdateUserInfo(MainActivity.getContext().getString(R.string.problem_with_internet_connection));
                    }
                });
    }

    /**
     * Sets a new password for the sid's account and reports through the listener stored by the
     * one-argument overload. errorsArray is replaced by this reply's list before the status is
     * checked, even on "ok".
     */
    public void changePassword(String sid, String newPassword){
        RetroClient.getApiService()
                .changePassword(sid, newPassword).enqueue(new Callback<AccountRootModel>() {
                    @Override
                    public void onResponse(Call<AccountRootModel> call, Response<AccountRootModel> response) {
                        try {
                            if (response.isSuccessful()){
                                errorsArray = response.body().getErrors();
                                if (response.body().getStatus().equals("ok")){
                                    changePasswordCallback.successfullyUpdatePassvord();
                                }else if (response.body().getStatus().equals("bad")){
                                    // Transport failures are ignored.
                                    if (errorsArray.get(0).getName().equals("WrongSIDException")){
                                        renews++;
                                        if (renews<=3){
                                            renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
                                        }
                                    }else {
                                        // Any error other than an expired session passes the first
                                        // message to errorUpdatePassword. An expired session only
                                        // renews, under the cap of 3, and does not notify the
                                        // listener.
                                        changePasswordCallback.errorUpdatePassword(errorsArray.get(0).getMsg());
                                    }
                                }
                            }else {
                                changePasswordCallback.errorUpdatePassword(MainActivity.getContext().getString(R.string.problem_with_internet_connection));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<AccountRootModel> call, Throwable t) {

                    }
                });
    }

    /**
     * Asks the server to send a test push for this sid. Both callbacks are empty, so nothing in
     * this class reacts to the outcome and no listener is involved.
     */
    public void getPushTest(String sid){
        RetroClient.getApiService()
                .getPushTest(sid).enqueue(new Callback<TestPushModel>() {
                    @Override
                    public void onResponse(Call<TestPushModel> call, Response<TestPushModel> response) {

                    }

                    @Override
                    public void onFailure(Call<TestPushModel> call, Throwable t) {
                    }
                });
    }

    /**
     * Removes the push registration deviceId for the sid and reports it as a logout. "ok" calls
     * successLogout, while "bad", non-2xx and transport failures all call failureLogout. No
     * session renewal happens on this path.
     */
    public void getPushdelete(String sid, int deviceId){
        RetroClient.getApiService()
                .getPushdelete(sid, deviceId).enqueue(new Callback<LogoutRootModel>() {
                    @Override
                    public void onResponse(Call<LogoutRootModel> call, Response<LogoutRootModel> response) {
                        try {
                            if (response.isSuccessful()){
                                if (response.body().getStatus().equals("ok")){
                                    logoutCallback.successLogout();
                                }else if (response.body().getStatus().equals("bad")){
                                    logoutCallback.failureLogout();
                                }
                            }else {
                                logoutCallback.failureLogout();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<LogoutRootModel> call, Throwable t) {
                        logoutCallback.failureLogout();
                    }
                });
    }
}
