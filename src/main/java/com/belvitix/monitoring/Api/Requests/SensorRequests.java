/*
 * Loads sensor settings and saves controller settings over Retrofit, and reports to two callbacks
 * that are registered separately. getSensorSettings passes "ok" data to the SensorSettingsCallback
 * and then stores the same data in ControllerTools.INSTANCE, so other code can read it. Both
 * methods recover from a "WrongSIDException" reply in the same way: ReSid fetches a new session,
 * CurrentUser stores it, and the request is sent again. postEditControllerSettings turns field
 * validation errors, the server message and network failures into errorSaveSettings calls.
 */
package com.belvitix.monitoring.Api.Requests;

import com.belvitix.monitoring.Api.CallBacks.EditControllerSettingsCallback;
import com.belvitix.monitoring.Api.CallBacks.SensorSettingsCallback;
import com.belvitix.monitoring.Api.ReSid;
import com.belvitix.monitoring.Api.RetroClient;
import com.belvitix.monitoring.Controller.instruction.ControllerTools;
import com.belvitix.monitoring.MainActivity;
import com.belvitix.monitoring.Models.SensorSettingsModel.SensorSettingsRoot;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.Models.UserModel.UserRootModel;
import com.belvitix.monitoring.R;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SensorRequests {

    private SensorSettingsCallback sensorSettingsCallback;
    private EditControllerSettingsCallback editControllerSettingsCallback;

    public void registerSensorSettingsCallback(SensorSettingsCallback sensorSettingsCallback){
        this.sensorSettingsCallback = sensorSettingsCallback;
    }

    /**
     * Fetches the settings of the controller with serial sn, using token as the session. The
     * callback is notified before ControllerTools is updated. If the callback throws, the outer
     * catch skips the store, and ControllerTools keeps its previous settings.
     */
    public void getSensorSettings(String token, String sn){
        Call<SensorSettingsRoot> call = RetroClient.getApiService().getSensorSettings(token, sn);
        call.enqueue(new Callback<SensorSettingsRoot>() {
            @Override
            public void onResponse(Call<SensorSettingsRoot> call, Response<SensorSettingsRoot> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getStatus().equals("ok")){
                            sensorSettingsCallback.successGetSensorSettings(response.body().getData());
                            ControllerTools.INSTANCE.setControllerSettings(response.body().getData());
                         } else if (response.body().getStatus().equals("bad")){
                            // Expired session: obtain a new sid and repeat the request
                            if (Objects.equals(response.body().getErrors().get(0).getName(), "WrongSIDException")){
                                // The renewal runs off the Retrofit thread and calls
                                // getSensorSettings again with the new sid and the same sn. Other
                                // "bad" errors, and any failure of the renewal itself, produce no
                                // callback.
                                CompletableFuture.supplyAsync(() -> (new ReSid()).getCallResid())
                                        .thenAcceptAsync(residCall -> residCall.enqueue(new Callback<UserRootModel>() {
                                            @Override
                                            public void onResponse(Call<UserRootModel> call, Response<UserRootModel> response) {
                                                try {
                                                    if (response.isSuccessful()) {
                                                        if (response.body().getStatus().equals("ok")) {
                                                            CurrentUser.setSid(response.body().getData().getSid());
                                                            getSensorSettings(CurrentUser.getSid(), sn);
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<UserRootModel> call, Throwable t) {

                                            }
                                        }));
                            }

                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<SensorSettingsRoot> call, Throwable t) {

            }
        });
    }

    public void registerEditControllerCallback(EditControllerSettingsCallback editControllerSettingsCallback){
        this.editControllerSettingsCallback = editControllerSettingsCallback;
    }

    /**
     * Saves controller settings from a caller-built form map, and reports through
     * editControllerSettingsCallback, which must be registered first. On session renewal the map's
     * "sid" entry is replaced in place, so the caller's own map is changed as well.
     */
    public void postEditControllerSettings(Map<String, String> postData){
        Call<SensorSettingsRoot> call = RetroClient.getApiService().saveControllerSettings(postData);
        call.enqueue(new Callback<SensorSettingsRoot>() {
            @Override
            public void onResponse(Call<SensorSettingsRoot> call, Response<SensorSettingsRoot> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getStatus().equals("ok")){
                            editControllerSettingsCallback.successSaveSettings();
                        }else if (response.body().getStatus().equals("bad")){
                            // The error fields are checked in the order sn, log, send,
                            // check_hours, scan, vol. Every non-null field reports its first
                            // message, so a reply with, for example, both log and vol errors calls
                            // errorSaveSettings twice. A null first entry in a field after sn
                            // makes requireNonNull throw, and the outer catch then ends all
                            // further reporting.
                            if (response.body().getErrors().get(0).getSn() != null){
                                editControllerSettingsCallback.errorSaveSettings(Objects.requireNonNull(response.body().getErrors().get(0).getSn()).get(0));
                            }
                            if (response.body().getErrors().get(0).getLog() != null){
                                editControllerSettingsCallback.errorSaveSettings(Objects.requireNonNull(response.body().getErrors().get(0).getLog().get(0)));
                            }
                            if (response.body().getErrors().get(0).getSend() != null){
                                editControllerSettingsCallback.errorSaveSettings(Objects.requireNonNull(response.body().getErrors().get(0).getSend().get(0)));
                            }
                            if (response.body().getErrors().get(0).getCheck_hours() != null){
                                editControllerSettingsCallback.errorSaveSettings(Objects.requireNonNull(response.body().getErrors().get(0).getCheck_hours().get(0)));
                            }
                            if (response.body().getErrors().get(0).getScan() != null){
                                editControllerSettingsCallback.errorSaveSettings(Objects.requireNonNull(response.body().getErrors().get(0).getScan().get(0)));
                            }
                            if (response.body().getErrors().get(0).getVol() != null){
                                editControllerSettingsCallback.errorSaveSettings(Objects.requireNonNull(response.body().getErrors().get(0).getVol().get(0)));
                            }
                            // Expired session: obtain a new sid, put it into the request data and repeat
                            if (Objects.equals(response.body().getErrors().get(0).getName(), "WrongSIDException")){
                                // On an expired session, the new sid is written into postData and
                                // the same map is posted again. Field errors found above have
                                // already been reported before this renewal starts.
                                CompletableFuture.supplyAsync(() -> (new ReSid()).getCallResid())
                                        .thenAcceptAsync(residCall -> residCall.enqueue(new Callback<UserRootModel>() {
                                            @Override
                                            public void onResponse(Call<UserRootModel> call, Response<UserRootModel> response) {
                                                try {
                                                    if (response.isSuccessful()) {
                                                        if (response.body().getStatus().equals("ok")) {
                                                            CurrentUser.setSid(response.body().getData().getSid());
                                                            // The sid entry is replaced so that the repeated
                                                            // post carries the renewed session rather than the
                                                            // rejected one.
                                                            postData.remove("sid");
                                                            postData.put("sid", CurrentUser.getSid());
                                                            postEditControllerSettings(postData);
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<UserRootModel> call, Throwable t) {

                                            }
                                        }));
                            }else {
                                // Any "bad" reply whose first error is not WrongSIDException also
                                // reports its msg, after any field messages. A null msg throws at
                                // requireNonNull and is caught, so the caller then receives only
                                // the field messages.
                                editControllerSettingsCallback.errorSaveSettings(Objects.requireNonNull(response.body().getErrors().get(0).getMsg()));
                            }

                        }


                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<SensorSettingsRoot> call, Throwable t) {
                // A network failure is reported as the localized string from the app resources,
                // which are reached through MainActivity.getContext(). This is the only failure
                // path in these files that notifies a callback.
                editControllerSettingsCallback.errorSaveSettings(MainActivity.getContext().getString(R.string.problem_with_internet_connection));
            }
        });
    }

}
