/*
 * Reports a meter fetch with no data on success, or a fault string on failure.
 */
package com.belvitix.monitoring.Api.CallBacks;

public interface WidgetCallback {

    void succesFetchMeters();

    void faultFetchMeters(String string);
}
