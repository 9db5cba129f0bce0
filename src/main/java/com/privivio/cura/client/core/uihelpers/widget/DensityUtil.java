package com.privivio.cura.client.core.uihelpers.widget;

import android.content.Context;
import android.util.TypedValue;

public final class DensityUtil {

    private DensityUtil() {
    }

    /**
     * Density independent pixels to pixels on the given context's display, rounded.
     */
    public static int dpToPx(Context context, float dp) {
        // Rounded to the nearest pixel; e.g. 10 dp at density 2.625 is 26.25, giving 26 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
