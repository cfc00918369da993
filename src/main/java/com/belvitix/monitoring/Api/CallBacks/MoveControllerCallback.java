/*
 * Reports a controller move: success with no data, or an error message string.
 */
package com.belvitix.monitoring.Api.CallBacks;

public interface MoveControllerCallback {

    void successMove();
    void errorMove(String errorMsg);
}
