/*
 * Reports a user info fetch: phone, name and email strings on success, an exception message, or a
 * bare error.
 */
package com.belvitix.monitoring.Api.CallBacks;

public interface UserInfoCallback {

    void successFetchUserInfo(String phone, String name, String email);
    void exceptionFetchUserInfo(String e);
    void errorFetchInfo();

}
