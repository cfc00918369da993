/*
 * Reports SID renewal: a success call with no arguments, or an exception that carries two strings.
 */
package com.belvitix.monitoring.Api.CallBacks;

public interface RenewSidCallback {
    void renewSid();
    void renewSidException(String e, String error);
}
