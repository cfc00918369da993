/*
 * Declares a single callback method, update, that takes no arguments and returns nothing, for
 * implementers to run when signalled.
 */
package com.belvitix.monitoring.MainMeters.callbacks;

public interface UpdateSensorsOnControl {
    public void update();
}
