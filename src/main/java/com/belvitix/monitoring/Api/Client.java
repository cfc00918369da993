/*
 * Declares the HTTP endpoints the app calls, as a Retrofit service interface whose implementation
 * Retrofit generates at runtime; ReSid obtains that implementation through
 * RetroClient.getApiService(). Each method only builds a Call<T>, and nothing is sent until the
 * caller runs execute() or enqueue(); a Call runs once, so a retry needs clone(). The response
 * body is converted into T by the converter set on the Retrofit instance. Methods marked
 * @FormUrlEncoded send @Field and @FieldMap values as a form body, while GET methods append @Query
 * values to the URL. Most requests carry a sid, and renewSid fetches a fresh login result with the
 * stored credentials.
 */
package com.belvitix.monitoring.Api;

import com.belvitix.monitoring.Models.AccessModel.AccessRootModel;
import com.belvitix.monitoring.Models.AccountUserModel.AccountRootModel;
import com.belvitix.monitoring.Models.BannersModel.BannersModel;
import com.belvitix.monitoring.Models.BannersModel.BannersModelResponse;
import com.belvitix.monitoring.Models.BatteryModel.BateryModelRoot;
import com.belvitix.monitoring.Models.BillingModel.Services.ServiceRootModel;
import com.belvitix.monitoring.Models.BillingModel.Tariffs.TariffRootModel;
import com.belvitix.monitoring.Models.BillingModel.Transactions.TransactionRootModel;
import com.belvitix.monitoring.Models.ControlModel.ControlModel;
import com.belvitix.monitoring.Models.ControllerModel.UpdateControllerModel;
import com.belvitix.monitoring.Models.CreateAccountModel.CreateObjectRoot;
import com.belvitix.monitoring.Models.FirmwareUpdateModel.ReleaseNotesRoot;
import com.belvitix.monitoring.Models.GetSensorModel.GetSensorAddRootModel;
import com.belvitix.monitoring.Models.GraphicsModel.GraphicsRoot;
import com.belvitix.monitoring.Models.JournalModel.JournalRoot;
import com.belvitix.monitoring.Models.LogoutModel.LogoutRootModel;
import com.belvitix.monitoring.Models.MetersModel.RootMeters;
import com.belvitix.monitoring.Models.NoticeModel.NoticeRootModel;
import com.belvitix.monitoring.Models.NoticePostModel.NoticePostRootModel;
import com.belvitix.monitoring.Models.PaymentModel.PaymentModel;
import com.belvitix.monitoring.Models.RegistrationModel.RegisterRootModel;
import com.belvitix.monitoring.Models.SaveSettingsModel.SveSettingsRootModel;
import com.belvitix.monitoring.Models.SchedulersModel.SchedulerRootModel;
import com.belvitix.monitoring.Models.SchedulersModel.SchedulersRootModelStatusBad;
import com.belvitix.monitoring.Models.SchedulersModel.TemplateRootModel;
import com.belvitix.monitoring.Models.SchedulersPostModel.SchedulerPostRootModel;
import com.belvitix.monitoring.Models.SendSupportModel.SendSupportRoot;
import com.belvitix.monitoring.Models.SensorSettingsModel.SensorSettingsRoot;
import com.belvitix.monitoring.Models.UserModel.TestPushModel;
import com.belvitix.monitoring.Models.UserModel.UserRootModel;
import com.belvitix.monitoring.Models.UserObjects.RootUserObjects;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * API client interface.
 */
public interface Client {

    /**
     * Retrofit writes the refill entries first, then sn, sid and object_id in parameter order. A
     * key already present in the map is sent twice, not replaced. A null map key or value makes
     * Retrofit throw IllegalArgumentException when it builds the request.
     */
    @FormUrlEncoded
    @POST("1.0/sensor/add")
    Call<GetSensorAddRootModel> addSensorToPost(@FieldMap Map<String, String> refill, @Field("sn") String serial, @Field("sid") String sid, @Field("object_id") int id);

    /**
     * Shares 1.0/user/profile with editAccountData and getUserInfo; this form holds only sid and
     * password, while editAccountData sends the contact and name fields instead.
     */
    @FormUrlEncoded
    @POST("1.0/user/profile")
    Call<AccountRootModel> changePassword(@Field("sid") String sid, @Field("password") String password);

    @FormUrlEncoded
    @POST("1.0/meter/control")
    Call<ControlModel> controlToPost(@Field("sid") String sid, @Field("id") int id, @Field("command") String command);

    /**
     * Each argument is sent under the name in its annotation, so callers must follow the declared
     * argument order rather than the field names. The int fields type and utc are always present,
     * while Retrofit leaves a null String out of the form.
     */
    @FormUrlEncoded
    @POST("1.0/object/add")
    Call<CreateObjectRoot> createObject(@Field("sid") String sid, @Field("city") String city, @Field("street") String street, @Field("building") String building, @Field("type") int type, @Field("number") String number, @Field("utc") int utc, @Field("management_inn") String management_inn, @Field("personal_account") String personal_account, @Field("install_inn") String install_inn, @Field("account_id") String account_id);

    /**
     * Sends exactly the fields sendSupport sends, to the same 1.0/object/support path, so the
     * server receives a support message with the caller's title and text.
     */
    @FormUrlEncoded
    @POST("1.0/object/support")
    Call<SendSupportRoot> deleteAccount(@Field("sid") String sid, @Field("id") int id, @Field("title") String title, @Field("text") String text);

    /**
     * The leading slash makes Retrofit resolve /login against the host root of the base URL and
     * drop any path in that URL, unlike the relative 1.0/... paths. platform is an int and always
     * sent; a null token, version, bundle_id or role is omitted.
     */
    @FormUrlEncoded
    @POST("/login")
    Call<UserRootModel> doLogin(@Field("email") String login, @Field("password") String password, @Field("platform") int platform, @Field("device_token") String token, @Field("version") String version, @Field("bundle_id") String bundle_id, @Field("role") String role);

    /**
     * Hits the same /login as doLogin with only two fields; the id argument travels under the
     * password field name.
     */
    @FormUrlEncoded
    @POST("/login")
    Call<UserRootModel> doLoginTelegram(@Field("email") String email, @Field("password") String id);

    @FormUrlEncoded
    @POST("1.0/user/register")
    Call<RegisterRootModel> doRegister(@Field("firstname") String firstname, @Field("lastname") String lastname, @Field("email") String email, @Field("phone") String phone, @Field("password") String password);

    //save new user data
    @FormUrlEncoded
    @POST("1.0/user/profile")
    Call<AccountRootModel> editAccountData(@Field("sid") String sid,
                                           @Field("email") String email,
                                           @Field("phone") String phone,
                                           @Field("firstname") String firstname,
                                           @Field("lastname") String lastname);

    /**
     * sid is appended as a query parameter, and Retrofit drops it when null. postUserInfoBlock
     * posts to this same path.
     */
    @GET("1.0/user/infoblocks")
    Call<BannersModel> getBanners(@Query("sid") String query);

    /**
     * start, finish and sn are sent exactly as given; this interface does no date or serial
     * formatting.
     */
    @GET("1.0/sensor/battery")
    Call<BateryModelRoot> getBattery(@Query("sid") String sid, @Query("start") String start, @Query("finish") String finish, @Query("sn") String sn);

    @GET("1.0/sensor/clear")
    Call<SveSettingsRootModel> getClearController(@Query("sid") String sid, @Query("sn") String sn);

    @GET("1.0/sensor/delete")
    Call<SveSettingsRootModel> getDeleteController(@Query("sid") String sid, @Query("sn") String sn);

    /**
     * Removal is a GET, and the reply is parsed into RootMeters, the same model getMeters returns.
     */
    @GET("1.0/meter/remove")
    Call<RootMeters> getDeleteMeter(@Query("sid") String sid, @Query("id") int id);

    @GET("1.0/object/remove")
    Call<RootUserObjects> getDeleteObject(@Query("sid") String sid, @Query("id") int id);

    /**
     * Same path and parameters as getGraphicsAbsolute minus absolute; both convert into
     * GraphicsRoot.
     */
    @GET("1.0/meter/get")
    Call<GraphicsRoot> getGraphics(@Query("sid") String sid, @Query("id") int objectId, @Query("start") String start, @Query("finish") String finish, @Query("group") String group);

    @GET("1.0/meter/get")
    Call<GraphicsRoot> getGraphicsAbsolute(@Query("sid") String sid, @Query("id") int objectId, @Query("start") String start, @Query("finish") String finish, @Query("group") String group, @Query("absolute") String absolute);

    /**
     * step comes before page here, while getTransactions declares page before step; since both are
     * ints the compiler cannot catch swapped arguments, so call sites must follow each
     * declaration.
     */
    @GET("1.0/object/journal")
    Call<JournalRoot> getJournal(@Query("sid") String sid, @Query("step") int step, @Query("page") int page, @Query("id") int id);

    @GET("1.0/object/meters")
    Call<RootMeters> getMeters(@Query("sid") String sid, @Query("id") int id, @Query("date") String date);

    /**
     * Reads the same 1.0/object/notice path that postControlNotice, postCreateNotice and
     * postEditNotice post to.
     */
    @GET("1.0/object/notice")
    Call<NoticeRootModel> getNotice(@Query(value = "sid") String sid, @Query(value = "id") int id);

    @FormUrlEncoded
    @POST("1.0/payment/create")
    Call<PaymentModel> getPaymentCreate(@Field("payment_token") String token, @Field("value") String value, @Field("sid") String sid, @Field("object_id") int id, @Field("tariff_id") int tariff_id);

    /**
     * Sends only key, with no sid.
     */
    @GET("1.0/user/test")
    Call<TestPushModel> getPushTest(@Query("key") String key);

    /**
     * Carries no sid; the request names the device only by device_token and platform.
     */
    @FormUrlEncoded
    @POST("1.0/logout")
    Call<LogoutRootModel> getPushdelete(@Field("device_token") String token, @Field("platform") int platform);

    @GET("1.0/firmware/release-notes")
    Call<ReleaseNotesRoot> getReleaseNotes(@Query("hw") String version);

    /**
     * getScheduler and getSchedulerWithError send the identical request and differ only in the
     * model the body is converted to, so the caller picks the shape it expects to parse.
     */
    @GET("1.0/object/schedule")
    Call<SchedulerRootModel> getScheduler(@Query(value = "sid") String sid, @Query(value = "id") int id);

    @GET("1.0/object/schedule")
    Call<SchedulersRootModelStatusBad> getSchedulerWithError(@Query(value = "sid") String sid, @Query(value = "id") int id);

    @GET("1.0/sensor/add")
    Call<GetSensorAddRootModel> getSensorAdd(@Query("sid") String sid, @Query("sn") String sn);

    @GET("1.0/sensor/settings")
    Call<SensorSettingsRoot> getSensorSettings(@Query("sid") String sid, @Query("sn") String sn);

    @GET("1.0/object/services")
    Call<ServiceRootModel> getServices(@Query("sid") String sid, @Query("object_id") int id);

    @GET("1.0/object/tariffs")
    Call<TariffRootModel> getTariffs(@Query("sid") String sid, @Query("object_id") int id);

    @GET("1.0/schedule/templates")
    Call<TemplateRootModel> getTemplates(@Query(value = "sid") String sid);

    @GET("1.0/object/transactions")
    Call<TransactionRootModel> getTransactions(@Query("sid") String sid, @Query("id") int id, @Query("page") int page, @Query("step") int step);

    @GET("1.0/object/access")
    Call<AccessRootModel> getUserAccess(@Query("sid") String sid, @Query("id") int id);

    @GET("1.0/user/profile")
    Call<AccountRootModel> getUserInfo(@Query("sid") String sid);

    @GET("1.0/user/objects")
    Call<RootUserObjects> getUserObjects(@Query("sid") String sid);

    @FormUrlEncoded
    @POST("1.0/object/services")
    Call<ServiceRootModel> pluginService(@FieldMap Map<String, String> refill);

    @FormUrlEncoded
    @POST("1.0/object/tariffs")
    Call<TariffRootModel> pluginTariff(@FieldMap Map<String, String> refill);

    /**
     * Integer map values are written in their string form, and sid is appended after the map
     * entries; a null value in the map makes Retrofit throw.
     */
    @FormUrlEncoded
    @POST("1.0/object/notice")
    Call<NoticePostRootModel> postControlNotice(@FieldMap Map<String, Integer> refill, @Field("sid") String sid);

    @FormUrlEncoded
    @POST("1.0/object/schedule")
    Call<SchedulerPostRootModel> postControlSchedule(@FieldMap Map<String, Integer> refill, @Field("sid") String sid);

    @FormUrlEncoded
    @POST("1.0/object/access")
    Call<AccessRootModel.AccessRootModelForPost> postCreateAccess(@Field("sid") String sid, @Field("email") String email, @Field("level") int level, @Field("object_id") int id);

    @FormUrlEncoded
    @POST("1.0/object/notice")
    Call<NoticePostRootModel> postCreateNotice(@Field("sid") String sid, @Field("object_id") int id, @Field("type") String type, @Field("receiver") String receiver, @Field("dispatch") String dispatch);

    /**
     * Retrofit writes an Iterable field once per element, so a resource list of 1 and 2 becomes
     * resource=1&resource=2, and an empty list adds no resource field. The create variants send
     * object_id, while the edit variants send id. Null Integer, Boolean or String arguments are
     * left out of the form.
     */
    @FormUrlEncoded
    @POST("1.0/object/schedule")
    Call<SchedulerPostRootModel> postCreateScheduleEmail(@Field("sid") String sid, @Field("receiver") String receiver, @Field("object_id") Integer object_id, @Field("type") String type, @Field("day") Integer day, @Field("time") String time, @Field("fraction") Boolean fraction, @Field("template") Integer template, @Field("resource") ArrayList<Integer> resource, @Field("personal_account") String personal_account);

    /**
     * Same form as postCreateScheduleEmail without receiver and template.
     */
    @FormUrlEncoded
    @POST("1.0/object/schedule")
    Call<SchedulerPostRootModel> postCreateScheduleMosRu(@Field("sid") String sid, @Field("object_id") Integer object_id, @Field("type") String type, @Field("day") Integer day, @Field("time") String time, @Field("fraction") Boolean fraction, @Field("resource") ArrayList<Integer> resource, @Field("personal_account") String personal_account);

    /**
     * Same form as postCreateScheduleEmail without personal_account.
     */
    @FormUrlEncoded
    @POST("1.0/object/schedule")
    Call<SchedulerPostRootModel> postCreateSchedulePush(@Field("sid") String sid, @Field("receiver") String receiver, @Field("object_id") Integer object_id, @Field("type") String type, @Field("day") Integer day, @Field("time") String time, @Field("fraction") Boolean fraction, @Field("template") Integer template, @Field("resource") ArrayList<Integer> resource);

    /**
     * Shares 1.0/object/access with postCreateAccess, which sends object_id, and postEditAccess,
     * which sends id; nothing is added to this map, so it must hold its own sid.
     */
    @FormUrlEncoded
    @POST("1.0/object/access")
    Call<AccessRootModel.AccessRootModelForPost> postDeleteAccess(@FieldMap Map<String, String> refill);

    /**
     * level and id are ints and always sent.
     */
    @FormUrlEncoded
    @POST("1.0/object/access")
    Call<AccessRootModel.AccessRootModelForPost> postEditAccess(@Field("sid") String sid, @Field("email") String email, @Field("level") int level, @Field("id") int id);

    @FormUrlEncoded
    @POST("1.0/object/schedule")
    Call<SchedulerPostRootModel> postEditEmailSchedule(@Field("sid") String sid, @Field("receiver") String receiver, @Field("id") Integer id, @Field("type") String type, @Field("day") Integer day, @Field("time") String time, @Field("fraction") Boolean fraction, @Field("template") Integer template, @Field("resource") ArrayList<Integer> resource, @Field("personal_account") String personal_account);

    /**
     * The whole form, sid included, comes from the map the caller fills.
     */
    @FormUrlEncoded
    @POST("1.0/meter/save")
    Call<RootMeters> postEditInputs(@FieldMap Map<String, String> refill);

    @FormUrlEncoded
    @POST("1.0/object/schedule")
    Call<SchedulerPostRootModel> postEditMosRuSchedule(@Field("sid") String sid, @Field("id") Integer id, @Field("type") String type, @Field("day") Integer day, @Field("time") String time, @Field("fraction") Boolean fraction, @Field("resource") ArrayList<Integer> resource, @Field("personal_account") String personal_account);

    @FormUrlEncoded
    @POST("1.0/object/notice")
    Call<NoticePostRootModel> postEditNotice(@Field("sid") String sid, @Field("id") int id, @Field("type") String type, @Field("receiver") String receiver);

    @FormUrlEncoded
    @POST("1.0/object/schedule")
    Call<SchedulerPostRootModel> postEditPushSchedule(@Field("sid") String sid, @Field("receiver") String receiver, @Field("id") Integer id, @Field("type") String type, @Field("day") Integer day, @Field("time") String time, @Field("fraction") Boolean fraction, @Field("template") Integer template, @Field("resource") ArrayList<Integer> resource);

    /**
     * from and to are ints, so both are always in the form.
     */
    @FormUrlEncoded
    @POST("1.0/sensor/move")
    Call<SveSettingsRootModel> postMoveController(@Field("sid") String sid, @Field("from") int from, @Field("to") int to, @Field("sn") String sn);

    /**
     * Posts to the path getBanners reads, and converts the reply into BannersModelResponse rather
     * than BannersModel.
     */
    @FormUrlEncoded
    @POST("1.0/user/infoblocks")
    Call<BannersModelResponse> postUserInfoBlock(@FieldMap Map<String, String> refill, @Field("sid") String sid);

    /**
     * Sends only email, with no sid.
     */
    @FormUrlEncoded
    @POST("1.0/user/recover")
    Call<RegisterRootModel> recoverPassword(@Field("email") String email);

    /**
     * ReSid.getCallResid builds this call from CurrentUser.getEmail() and
     * CurrentUser.getPassword(). Like every method here, the returned Call is sent only when the
     * caller executes or enqueues it.
     */
    @FormUrlEncoded
    @POST("/login")
    Call<UserRootModel> renewSid(@Field("email") String email, @Field("password") String password);

    /**
     * saveControllerSettings and updateController both POST to 1.0/sensor/settings;
     * getSensorSettings reads the same path with GET.
     */
    @FormUrlEncoded
    @POST("1.0/sensor/settings")
    Call<SensorSettingsRoot> saveControllerSettings(@FieldMap Map<String, String> refill);

    @FormUrlEncoded
    @POST("1.0/object/support")
    Call<SendSupportRoot> sendSupport(@Field("sid") String sid, @Field("id") int object_id, @Field("title") String title, @Field("text") String body);

    /**
     * Sends only sn, new_firmware and sid to the settings path, and converts the reply into
     * UpdateControllerModel rather than SensorSettingsRoot.
     */
    @FormUrlEncoded
    @POST("1.0/sensor/settings")
    Call<UpdateControllerModel> updateController(@Field("sn") String serial, @Field("new_firmware") String version, @Field("sid") String sid);
}
