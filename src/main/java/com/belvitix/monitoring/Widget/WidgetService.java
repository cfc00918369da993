/*
 * Each time a remote list asks for its views, returns a new WidgetFactory built on the application
 * context and the request's intent.
 */
package com.belvitix.monitoring.Widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

/**
 * Hands the widget's list its factory.
 */
public class WidgetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new WidgetFactory(getApplicationContext(), intent);
    }
}
