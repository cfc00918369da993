// Stand-in for Espressif's EspTouch library (com.espressif.iot.esptouch; no registry serves it):
// the smart-config task that would broadcast the access point's name and password for an ESP
// device to pick up. This one sends nothing: executeForResults waits a short while (WAIT_MILLIS,
// cut short by interrupt()) and reports that no device answered, as one result with isSuc() false,
// cancelled if interrupted.
package com.espressif.iot.esptouch;

import android.content.Context;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public class EsptouchTask {

    private static final long WAIT_MILLIS = 1000;

    private final Object lock = new Object();
    private boolean cancelled = false;
    private boolean packageBroadcast = true;

    /** Nothing is sent here, so the access point's details are not kept. */
    public EsptouchTask(String apSsid, String apBssid, String apPassword, Context context) {
    }

    /** Broadcast (true) or multicast (false) packets. */
    public void setPackageBroadcast(boolean broadcast) {
        this.packageBroadcast = broadcast;
    }

    /**
     * Blocks until up to expectTaskResultCount devices answer or the time is over; call it off the
     * UI thread. Here no device answers.
     */
    public List<IEsptouchResult> executeForResults(int expectTaskResultCount) {
        synchronized (lock) {
            long end = System.currentTimeMillis() + WAIT_MILLIS;
            long left = WAIT_MILLIS;
            while (!cancelled && left > 0) {
                try {
                    lock.wait(left);
                } catch (InterruptedException e) {
                    cancelled = true;
                    Thread.currentThread().interrupt();
                }
                left = end - System.currentTimeMillis();
            }
        }
        List<IEsptouchResult> results = new ArrayList<>();
        results.add(new Result(isCancelled()));
        return results;
    }

    /** Stops a running executeForResults. */
    public void interrupt() {
        synchronized (lock) {
            cancelled = true;
            lock.notifyAll();
        }
    }

    public boolean isCancelled() {
        synchronized (lock) {
            return cancelled;
        }
    }

    /** A run that no device answered. */
    private static final class Result implements IEsptouchResult {

        private final boolean cancelled;

        Result(boolean cancelled) {
            this.cancelled = cancelled;
        }

        @Override
        public boolean isSuc() {
            return false;
        }

        @Override
        public String getBssid() {
            return null;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public InetAddress getInetAddress() {
            return null;
        }
    }
}
