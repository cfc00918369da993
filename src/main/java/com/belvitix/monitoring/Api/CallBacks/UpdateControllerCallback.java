/*
 * Reports a controller update: success, failure with a message, or a separate bad-SID signal.
 */
package com.belvitix.monitoring.Api.CallBacks;

public interface UpdateControllerCallback {

    void success();
    void failure(String errMsg);
    void badSid();
}
