/*
 * Reports a sensor settings fetch: a ControllerData object on success, or an error message string
 * on failure.
 */
package com.belvitix.monitoring.Api.CallBacks;

import com.belvitix.monitoring.Models.SensorSettingsModel.ControllerData;

public interface SensorSettingsCallback {

    void successGetSensorSettings(ControllerData data);
    void errorSensorSettings(String msgError);
}
