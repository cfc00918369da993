package com.belvitix.monitoring.Api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belvitix.monitoring.MainActivity;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.Utils.Constants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Client for the current API root. The root can change at runtime (sign-in picks the
 * real or the test server), so the Retrofit instance is rebuilt whenever it differs. Replies reach
 * their callbacks on the main thread, as the screens that handle them expect.
 */
public class RetroClient {
    private static Retrofit retrofit;

    private static String getBaseUrl() {
        String root = CurrentUser.getRoot_api();
        if (root == null) {
            Context context = MainActivity.getContext();
            root = context == null ? Constants.REAL_API_URL
                    : context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).getString(Constants.ROOT_API, Constants.REAL_API_URL);
        }
        return root.endsWith("/") ? root : root + "/";
    }

    public static synchronized Client getApiService() {
        String baseUrl = getBaseUrl();
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit.create(Client.class);
    }
}
