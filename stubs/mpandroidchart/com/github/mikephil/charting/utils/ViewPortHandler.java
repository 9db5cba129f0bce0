// Stand-in for MPAndroidChart v2 (com.github.PhilJay:MPAndroidChart), not served by any registry:
// the area of the chart view that the data is drawn in (the view less room for labels).
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    private final RectF contentRect = new RectF();

    public RectF getContentRect() {
        // Always empty here; MPAndroidChart sets it from the chart's size and offsets.
        return contentRect;
    }
}
