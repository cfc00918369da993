package com.belvitix.monitoring.Utils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Notification ids: each call gives a new one, so a new push never replaces an earlier one.
 */
public class IncrementID {
    private static final AtomicInteger id = new AtomicInteger(0);

    public static int getID() {
        return id.incrementAndGet();
    }
}
