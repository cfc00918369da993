/*
 * Queues WidgetIntentService work with an empty intent for any broadcast received, without
 * checking its action.
 */
package com.belvitix.monitoring.Widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        WidgetIntentService.enqueueWork(context, new Intent());
    }
}
