/*
 * Success passes an untyped Object, which implementers must cast before using its members; errors
 * pass a message string.
 */
package com.belvitix.monitoring.Api.CallBacks;

public interface BatteryCallback {

    void success(Object objectInfoModel);
    void error(String errorMsg);
}
