/*
 * Reports logout through two methods with no parameters, one for success and one for failure.
 */
package com.belvitix.monitoring.Api.CallBacks;

public interface LogoutCallback {

    void successLogout();
    void failureLogout();
}
