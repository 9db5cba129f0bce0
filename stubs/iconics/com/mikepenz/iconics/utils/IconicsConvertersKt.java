// Stand-in for mikepenz Iconics (iconics-core), not served by any registry: the setters that take
// colour and dimension resources or dp values (the Kotlin file facade the Java callers use).
package com.mikepenz.iconics.utils;

import androidx.core.content.ContextCompat;

import com.mikepenz.iconics.IconicsDrawable;

public final class IconicsConvertersKt {

    private IconicsConvertersKt() {
    }

    public static void setColorRes(IconicsDrawable drawable, int colorRes) {
        drawable.setColor(ContextCompat.getColor(drawable.getContext(), colorRes));
    }

    public static void setBackgroundColorRes(IconicsDrawable drawable, int colorRes) {
        drawable.setBackgroundColor(ContextCompat.getColor(drawable.getContext(), colorRes));
    }

    public static void setSizeRes(IconicsDrawable drawable, int sizeRes) {
        IconicsDrawableExtensionsKt.setSizePx(drawable, drawable.getContext().getResources().getDimensionPixelSize(sizeRes));
    }

    public static void setSizeDp(IconicsDrawable drawable, int sizeDp) {
        IconicsDrawableExtensionsKt.setSizePx(drawable, dpToPx(drawable, sizeDp));
    }

    public static void setPaddingRes(IconicsDrawable drawable, int paddingRes) {
        drawable.setPaddingPx(drawable.getContext().getResources().getDimensionPixelSize(paddingRes));
    }

    public static void setPaddingDp(IconicsDrawable drawable, int paddingDp) {
        drawable.setPaddingPx(dpToPx(drawable, paddingDp));
    }

    static int dpToPx(IconicsDrawable drawable, int dp) {
        return Math.round(dp * drawable.getContext().getResources().getDisplayMetrics().density);
    }
}
