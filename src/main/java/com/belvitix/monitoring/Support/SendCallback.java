/*
 * Lets a mail sender report to its caller whether a send succeeded or failed.
 */
package com.belvitix.monitoring.Support;

public interface SendCallback {
    void successSend();

    void badSend();
}
