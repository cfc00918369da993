/*
 * Reports a user info update: success with no data, or an error message string.
 */
package com.belvitix.monitoring.Api.CallBacks;

public interface UpdateUserInfoCallback {

    void successUpdateUserInfo();
    void errorUpdateUserInfo(String errorMsg);
}
