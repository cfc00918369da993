/*
 * Reports a support request through two methods with no parameters, one for success and one for
 * error.
 */
package com.belvitix.monitoring.Api.CallBacks;

public interface SupportCallback {

    void success();
    void error();
}
