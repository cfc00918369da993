/*
 * Reports a control result: success passes the response string, and error and exception each pass
 * a message.
 */
package com.belvitix.monitoring.Api.CallBacks;

public interface ControlCallback {

    void errorControl(String error);

    void successControl(String response);

    void exceptionControl(String error);

}
