/*
 * Reports account deletion through two methods with no arguments, one for success and one for
 * error.
 */
package com.belvitix.monitoring.Api.CallBacks;

public interface DeleteAccountCallback {
    void successDeleteAccount();
    void errorDeleteAccount();
}
