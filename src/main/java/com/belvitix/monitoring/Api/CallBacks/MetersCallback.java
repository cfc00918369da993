/*
 * Reports a meter fetch: a Sensor list on success, a fault string, or objectIsDisable, a separate
 * signal with no arguments.
 */
package com.belvitix.monitoring.Api.CallBacks;

import com.belvitix.monitoring.Models.MetersModel.Sensor;

import java.util.ArrayList;

public interface MetersCallback {

    void succesFetchMeters(ArrayList<Sensor> metersList);

    void faultFetchMeters(String string);

    void objectIsDisable();

}
