/*
 * Fetches banners and posts a user-info block over Retrofit, each as an asynchronous enqueued call
 * whose onResponse branches on the body's status string. Only a successful banner fetch reaches
 * the BannersCallback, and that callback must be registered first. A "bad" status is only logged,
 * and network failures are ignored.
 */
package com.belvitix.monitoring.Api.Requests;

import android.util.Log;

import com.belvitix.monitoring.Api.CallBacks.BannersCallback;
import com.belvitix.monitoring.Api.RetroClient;
import com.belvitix.monitoring.Models.BannersModel.BannersModel;
import com.belvitix.monitoring.Models.BannersModel.BannersModelResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BannerRequests {
    public static final String TAG = "happy";
    private BannersCallback bannersCallback;

    public void registerBannersCallback(BannersCallback bannersCallback){
        this.bannersCallback = bannersCallback;
    }

    /**
     * Requests the banners for session sid. On "ok", successGetBanners receives the body's data.
     * Other outcomes send nothing to the callback, so a caller waiting on it gets no signal.
     */
    public void getBanners(String sid){
        Call<BannersModel> call = RetroClient.getApiService().getBanners(sid);
        call.enqueue(new Callback<BannersModel>() {
            @Override
            public void onResponse(Call<BannersModel> call, Response<BannersModel> response) {
                try{
                    if (response.isSuccessful()){
                        if(response.body().getStatus().equals("ok")){
                            bannersCallback.successGetBanners(response .body().getData());
                        }else if (response.body().getStatus().equals("bad")){
                            Log.d(TAG, "onResponseBadBanner: ");
                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BannersModel> call, Throwable t) {
            }
        });
    }

    /**
     * Posts the postData form together with sid. The "ok" branch does nothing and no callback
     * exists for this request, so the caller cannot observe its result.
     */
    public void postUserInfoBlock(Map<String, String> postData, String sid){
        Call<BannersModelResponse> call = RetroClient.getApiService().postUserInfoBlock(postData, sid);
        call.enqueue(new Callback<BannersModelResponse>() {
            @Override
            public void onResponse(Call<BannersModelResponse> call, Response<BannersModelResponse> response) {
                try{
                    if (response.isSuccessful()){
                        if(response.body().getStatus().equals("ok")){
                        }else if (response.body().getStatus().equals("bad")){
                            Log.d(TAG, "onResponseBadBanner: ");
                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BannersModelResponse> call, Throwable t) {
            }
        });
    }

}
