/*
 * Manages a user's access over Retrofit: it reads access, creates, edits and deletes it, and
 * reports every outcome to the one AccessCallback set by registerAccessCallback. Each method
 * enqueues an asynchronous call built from RetroClient's API service. Its onResponse continues
 * only on an HTTP success and then branches on the body's status string: "ok" goes to a success
 * method, and "bad" is read from the first entry of the error list. For create and edit, a
 * "WrongSIDException" error makes ReSid fetch a new session id, which is stored in CurrentUser
 * before the same request is sent again. The callback must be registered before a response
 * arrives, because a null field throws inside the try block and the exception is only printed.
 */
package com.belvitix.monitoring.Api.Requests;

import android.util.Log;

import com.belvitix.monitoring.Api.CallBacks.AccessCallback;
import com.belvitix.monitoring.Api.ReSid;
import com.belvitix.monitoring.Api.RetroClient;
import com.belvitix.monitoring.Models.AccessModel.AccessRootModel;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.Models.UserModel.UserRootModel;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccessRequest {
    /**
     * Holds the only receiver of results for every request method in this class, so registering
     * again redirects the replies to requests that are still pending.
     */
    private AccessCallback accessCallback;

    public static final String TAG ="happy";
    int renews = 0;

    public void registerAccessCallback(AccessCallback accessCallback){
        this.accessCallback = accessCallback;
    }
    ArrayList<com.belvitix.monitoring.Models.UserObjects.Error> errorsArray ;
    String jName ="";
    String jMsg = "";



    /**
     * Asks the server for the access data of idUser. Only an "ok" reply reaches the callback,
     * through accessSuccess with the body's getmData(). A "bad" status, any other status, an HTTP
     * error and a network failure all leave the callback uncalled.
     */
    public void getUserAccess(String sid, int idUser){
        Call<AccessRootModel> call = RetroClient.getApiService().getUserAccess(sid,idUser);
        call.enqueue(new Callback<AccessRootModel>() {
            @Override
            public void onResponse(Call<AccessRootModel> call, Response<AccessRootModel> response) {
                Log.d(TAG, "onResponseBadStart: ");
                try {
                    if (response.isSuccessful()) {


                        // The status is compared by equals on the returned string, so a missing
                        // status throws, and the outer catch only prints it.
                        if (response.body().getStatus().equals("ok")){
                            accessCallback.accessSuccess(response.body().getmData());
                        }else
                        if (response.body().getStatus().equals("bad")){
                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
            // A network failure is ignored here, as it is in every method of this class.
            @Override
            public void onFailure(Call<AccessRootModel> call, Throwable t) {
            }
        });
    }

    /**
     * Creates access for tEmail at level tLevel for target tId. Success is reported through
     * accessPostEditSuccess, the same method postEditAccess uses, so the callback cannot tell the
     * two apart.
     */
    public void postCreateAccess(String sid, String tEmail, int tLevel, int tId){
        Call<AccessRootModel.AccessRootModelForPost> call = RetroClient.getApiService().postCreateAccess(sid,tEmail,tLevel,tId);
        call.enqueue(new Callback<AccessRootModel.AccessRootModelForPost>() {
            @Override
            public void onResponse(Call<AccessRootModel.AccessRootModelForPost> call, Response<AccessRootModel.AccessRootModelForPost> response) {
                try {
                    if (response.isSuccessful()) {


                        if (response.body().getStatus().equals("ok")){
                            // Reaching this line requires an HTTP success and the status "ok".
                            accessCallback.accessPostEditSuccess();
                        }else
                        if (response.body().getStatus().equals("bad")){
                            Log.d(TAG, "Запрос на изменение доступа неудачный");
                            Log.d(TAG, "OkHttp: ");
                            // Expired session: obtain a new sid and repeat the request
                            if ("WrongSIDException".equals(response.body().getErrors().get(0).getName())){


                                // supplyAsync builds the renewal call on the common pool, and
                                // thenAcceptAsync enqueues it from another async stage, so nothing
                                // here blocks the Retrofit callback thread. The retry calls
                                // postCreateAccess again with the captured tEmail, tLevel and tId.
                                // If that retry also returns WrongSIDException, another renewal
                                // starts.
                                CompletableFuture.supplyAsync(() -> (new ReSid()).getCallResid())
                                        .thenAcceptAsync(residCall -> residCall.enqueue(new Callback<UserRootModel>() {
                                            @Override
                                            public void onResponse(Call<UserRootModel> call, Response<UserRootModel> response) {
                                                try {
                                                    if (response.isSuccessful()) {
                                                        if (response.body().getStatus().equals("ok")) {
                                                            // The new sid is stored in CurrentUser before the
                                                            // retry, so the retry and any later request that
                                                            // reads CurrentUser.getSid() use the renewed
                                                            // session.
                                                            CurrentUser.setSid(response.body().getData().getSid());
                                                            postCreateAccess(CurrentUser.getSid(),tEmail,tLevel,tId);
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

                            // The msg is reported only when the first error has a name that is not
                            // WrongSIDException. An expired session therefore never reaches
                            // accessBad, and its only outcome is the renewal and retry above.
                            if (response.body().getErrors().get(0).getName()!= null){
                                if (!response.body().getErrors().get(0).getName().equals("WrongSIDException")){
                                    if (response.body().getErrors().get(0).getMsg()!= null) {
                                        accessCallback.accessBad(response.body().getErrors().get(0).getMsg());
                                    }
                                }
                            }

                            // This check runs regardless of the name check above. A reply that
                            // carries both a named error with a msg and an email error calls
                            // accessBad twice, with the msg first and then the first email
                            // message.
                            if (response.body().getErrors().get(0).getEmail().get(0) != null){
                                accessCallback.accessBad(response.body().getErrors().get(0).getEmail().get(0));
                            }

                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
            @Override
            public void onFailure(Call<AccessRootModel.AccessRootModelForPost> call, Throwable t) {
            }
        });
    }

    /**
     * Edits existing access for tEmail, tLevel and tId. Response handling, session renewal and
     * error reporting match postCreateAccess, and the only difference is the endpoint called.
     */
    public void postEditAccess(String sid, String tEmail, int tLevel, int tId){
        Log.d(TAG, "Запрос на изменение доступа");
        Call<AccessRootModel.AccessRootModelForPost> call = RetroClient.getApiService().postEditAccess(sid,tEmail,tLevel,tId);
        call.enqueue(new Callback<AccessRootModel.AccessRootModelForPost>() {
            @Override
            public void onResponse(Call<AccessRootModel.AccessRootModelForPost> call, Response<AccessRootModel.AccessRootModelForPost> response) {
                try {
                    if (response.isSuccessful()) {

                        if (response.body().getStatus().equals("ok")){
                            accessCallback.accessPostEditSuccess();
                        }else
                        if (response.body().getStatus().equals("bad")){
                            Log.d(TAG, "Запрос на изменение доступа неудачный");
                            Log.d(TAG, "OkHttp: ");

                            // Expired session: obtain a new sid and repeat the request
                            if ("WrongSIDException".equals(response.body().getErrors().get(0).getName())){


                                // The renewal re-enters postEditAccess with the same arguments and
                                // the sid from CurrentUser. A successful retry therefore ends in
                                // accessPostEditSuccess, as a first attempt would.
                                CompletableFuture.supplyAsync(() -> (new ReSid()).getCallResid())
                                        .thenAcceptAsync(residCall -> residCall.enqueue(new Callback<UserRootModel>() {
                                            @Override
                                            public void onResponse(Call<UserRootModel> call, Response<UserRootModel> response) {
                                                try {
                                                    if (response.isSuccessful()) {
                                                        if (response.body().getStatus().equals("ok")) {
                                                            CurrentUser.setSid(response.body().getData().getSid());
                                                            postEditAccess(CurrentUser.getSid(),tEmail,tLevel,tId);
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

                            // The first error's msg is forwarded unless the error is the
                            // expired-session case, which is handled by the retry instead.
                            if (response.body().getErrors().get(0).getName()!= null){
                                if (!response.body().getErrors().get(0).getName().equals("WrongSIDException")){
                                    if (response.body().getErrors().get(0).getMsg()!= null) {
                                        accessCallback.accessBad(response.body().getErrors().get(0).getMsg());
                                    }
                                }
                            }

                            // The first entry of the email error list is forwarded, and this can
                            // be a second accessBad call for the same reply.
                            if (response.body().getErrors().get(0).getEmail().get(0) != null){
                                accessCallback.accessBad(response.body().getErrors().get(0).getEmail().get(0));
                            }

                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
            @Override
            public void onFailure(Call<AccessRootModel.AccessRootModelForPost> call, Throwable t) {
            }
        });
    }

    /**
     * Deletes access using a form map built by the caller, which must already hold whatever the
     * endpoint needs, including any sid. No session renewal happens here, so an expired sid
     * produces no callback.
     */
    public void postDeleteAccess(Map<String, String> postData){
        Call<AccessRootModel.AccessRootModelForPost> call = RetroClient.getApiService().postDeleteAccess(postData);
        call.enqueue(new Callback<AccessRootModel.AccessRootModelForPost>() {
            @Override
            public void onResponse(Call<AccessRootModel.AccessRootModelForPost> call, Response<AccessRootModel.AccessRootModelForPost> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getStatus().equals("ok")){
                            accessCallback.accessDeleteSuccess();
                        }else
                        if (response.body().getStatus().equals("bad")){
                            if (response.body().getErrors().get(0).getName()!=null){
                                // Only an error named "AbstractException" passes its msg to
                                // accessBad. Errors with other names skip this step.
                                if (response.body().getErrors().get(0).getName().equals("AbstractException")){
                                    accessCallback.accessBad(response.body().getErrors().get(0).getMsg());
                                }
                            }
                            // An email error is reported even when the AbstractException message
                            // was already sent, so one reply can call accessBad twice.
                            if (response.body().getErrors().get(0).getEmail().get(0) != null){
                                Log.d(TAG, "onResponseBad: ");
                                accessCallback.accessBad(response.body().getErrors().get(0).getEmail().get(0));
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
            @Override
            public void onFailure(Call<AccessRootModel.AccessRootModelForPost> call, Throwable t) {
            }
        });
    }

}
