/*
 * Success hands over a map from string keys to Integer ids, while error and exception each carry
 * only text.
 */
package com.belvitix.monitoring.Api.CallBacks;

import java.util.Map;

public interface GetSensorAddCallback {

    void sensorAddCallbackSuccess(Map<String, Integer> sensorMapIds);
    void sensorAddCallbackError(String errorText);
    void sensorAddCallbackException(String errorText);
}
