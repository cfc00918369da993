// Stand-in for Espressif's EspTouch library (com.espressif.iot.esptouch; no registry serves it):
// the result of one smart-config run, with the members the app's SmartConfig screen reads.
package com.espressif.iot.esptouch;

import java.net.InetAddress;

public interface IEsptouchResult {

    /** Whether a device took the Wi-Fi settings. */
    boolean isSuc();

    /** The BSSID of the device that answered, or null. */
    String getBssid();

    /** Whether the run was interrupted. */
    boolean isCancelled();

    /** The address of the device that answered, or null. */
    InetAddress getInetAddress();
}
