package com.belvitix.monitoring.Graphics.GraphicHelper;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Interface that allows custom drawing of a markerview to the chart.
 *
 */
public interface IMarker {

    MPPointF getOffset();

    /**
     * Unlike getOffset, this offset may depend on where the marker is about to be drawn.
     */
    MPPointF getOffsetForDrawingAtPos(float posX, float posY);

    void refreshContent(Entry e, Highlight highlight);

    void draw(Canvas canvas, float posX, float posY);
}
