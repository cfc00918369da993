/*
 * Reports a Telegram authorization outcome: a message string on success or an error string on
 * failure.
 */
package com.belvitix.monitoring.Api.CallBacks;

public interface AuthorizerTelegramCallback {

    void authorizeTelegramCallingBackSuccess(String msg);
    void callingBackTelegramError(String errorMsg);
}
