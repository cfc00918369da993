/*
 * Has separate success signals for clear and for delete, which share one error-message method.
 */
package com.belvitix.monitoring.Api.CallBacks;

public interface ClearControllerCallback {

    void successClear();
    void successDelete();
    void error(String errorMsg);

}
