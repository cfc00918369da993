/*
 * Has the same method shape as ServiceListener: plug success with no data, or plug error with a
 * message string.
 */
package com.belvitix.monitoring.Api.CallBacks;

public interface TariffsListener {
    void onSuccessPlug();
    void onErrorPlug(String errorMsg);
}
