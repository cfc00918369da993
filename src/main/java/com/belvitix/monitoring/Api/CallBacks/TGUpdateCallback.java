/*
 * Declares a single method that signals update success, so implementers receive no failure through
 * it.
 */
package com.belvitix.monitoring.Api.CallBacks;

public interface TGUpdateCallback {
    void successUpdate();
}
