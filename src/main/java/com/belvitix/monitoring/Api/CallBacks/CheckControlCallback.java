/*
 * Reports a command check as either success or not, with no data in either case.
 */
package com.belvitix.monitoring.Api.CallBacks;

public interface CheckControlCallback {

    void successCheckCommand();
    void notSuccessCheckCommand();
}
