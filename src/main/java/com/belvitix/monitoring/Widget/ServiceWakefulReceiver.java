/*
 * Redirects each received broadcast, extras included, to WidgetIntentService and starts it through
 * startWakefulService, which holds a wake lock until the service releases it.
 */
package com.belvitix.monitoring.Widget;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

public class ServiceWakefulReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.setClass(context, WidgetIntentService.class);
        startWakefulService(context, intent);
    }
}
