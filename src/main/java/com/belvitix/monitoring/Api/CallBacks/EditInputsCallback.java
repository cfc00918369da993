/*
 * Reports an input edit: success with no data, or failure with an error message.
 */
package com.belvitix.monitoring.Api.CallBacks;

public interface EditInputsCallback {
    void successEdit();
    void badEdit(String errorMsg);
}
