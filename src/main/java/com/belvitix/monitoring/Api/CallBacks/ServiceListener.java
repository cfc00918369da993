/*
 * Reports a plug action: onSuccessPlug with no data, or onErrorPlug with an error message.
 */
package com.belvitix.monitoring.Api.CallBacks;

public interface ServiceListener {
    void onSuccessPlug();
    void onErrorPlug(String errorMsg);
}
