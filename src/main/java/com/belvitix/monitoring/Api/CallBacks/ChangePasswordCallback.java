/*
 * Reports a password update: success with no data, or failure with an error message.
 */
package com.belvitix.monitoring.Api.CallBacks;

public interface ChangePasswordCallback {

    void successfullyUpdatePassvord();
    void errorUpdatePassword(String errorMsg);
}
