package com.belvitix.monitoring.Api;

import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.Models.UserModel.UserRootModel;

import retrofit2.Call;

/**
 * Class for renewing sid by login and password.
 */
public class ReSid {
    /**
     * Returns an unsent call; the caller must execute or enqueue it.
     */
    public Call<UserRootModel> getCallResid() {
        return RetroClient.getApiService().renewSid(CurrentUser.getEmail(), CurrentUser.getPassword());
    }
}
