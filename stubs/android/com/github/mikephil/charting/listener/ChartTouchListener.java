// Stand-in for MPAndroidChart's com.github.mikephil.charting.listener.ChartTouchListener (no
// registry serves the library): the app uses only its nested ChartGesture as a parameter type. The
// stand-in charts handle no touches.
package com.github.mikephil.charting.listener;

public final class ChartTouchListener {

    private ChartTouchListener() {
    }

    public enum ChartGesture {
    }
}
