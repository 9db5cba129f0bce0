// Stand-in for mikepenz Iconics (iconics-core), not served by any registry: the pixel and colour
// setters and the action-bar preset (the Kotlin file facade the Java callers use).
package com.mikepenz.iconics.utils;

import com.mikepenz.iconics.IconicsDrawable;

public final class IconicsDrawableExtensionsKt {

    /** Material action-bar icons are 24dp squares. */
    private static final int ACTION_BAR_ICON_SIZE_DP = 24;
    private static final int ACTION_BAR_ICON_PADDING_DP = 1;

    private IconicsDrawableExtensionsKt() {
    }

    public static void actionBar(IconicsDrawable drawable) {
        setSizePx(drawable, IconicsConvertersKt.dpToPx(drawable, ACTION_BAR_ICON_SIZE_DP));
        drawable.setPaddingPx(IconicsConvertersKt.dpToPx(drawable, ACTION_BAR_ICON_PADDING_DP));
    }

    public static void setColorInt(IconicsDrawable drawable, int color) {
        drawable.setColor(color);
    }

    public static void setSizePx(IconicsDrawable drawable, int sizePx) {
        drawable.setSizeXPx(sizePx);
        drawable.setSizeYPx(sizePx);
    }
}
