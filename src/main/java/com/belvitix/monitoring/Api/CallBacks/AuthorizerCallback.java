/*
 * Reports a login outcome: on success the SID, user name, login, an int duration and an autopayrnw
 * flag; otherwise one of three methods that each carry a message.
 */
package com.belvitix.monitoring.Api.CallBacks;

public interface AuthorizerCallback {

    void authorizeCallingBackSuccess(String SID, String userName, String login, int duration, boolean autopayrnw);
    void callingBackError(String errorMsg);
    void callingBackErrorEmail(String errorMsg);
    void callingBackException(String errorMsg);
}
