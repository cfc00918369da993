/*
 * Reports attaching inputs: success, a bad result with no data, or an exception message.
 */
package com.belvitix.monitoring.Api.CallBacks;

public interface PostSensorInputsCallback {
    void succesAttachInputs();
    void exception(String m);
    void badAttachInputs();
}
