/*
 * Fluent wrapper around one IconicsDrawable. A constructor creates the drawable from an icon, from
 * an icon name or with no icon; each setter changes that same drawable and returns the builder,
 * and build hands back the drawable itself. Because nothing is copied, calls made after build
 * still change the drawable already returned. Reusing one builder for a second icon also changes
 * the first.
 */
package com.privivio.cura.client.core.uihelpers.iconics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.mikepenz.iconics.utils.IconicsDrawableExtensionsKt;

/**
 * Builder for {@link IconicsDrawable}
 */
public class IconicsDrawableBuilder {
    private final IconicsDrawable drawable;

    public IconicsDrawableBuilder(@NonNull Context context, @NonNull IIcon icon) {
        drawable = new IconicsDrawable(context, icon);
    }

    public IconicsDrawableBuilder(@NonNull Context context) {
        drawable = new IconicsDrawable(context);
    }

    public IconicsDrawableBuilder(@NonNull Context context, @NonNull String icon) {
        drawable = new IconicsDrawable(context, icon);
    }

    /**
     * Returns the same instance the setters changed, so it carries every setting made so far.
     */
    public Drawable build() {
        return drawable;
    }

    public IconicsDrawableBuilder icon(@NonNull IIcon icon) {
        drawable.setIcon(icon);
        return this;
    }

    public IconicsDrawableBuilder setBounds(int left, int top, int right, int bottom) {
        drawable.setBounds(left, top, right, bottom);
        return this;
    }

    public IconicsDrawableBuilder color(@ColorInt int color) {
        // Takes a resolved ARGB value, unlike colorRes, which takes a color resource id.
        IconicsDrawableExtensionsKt.setColorInt(drawable, color);
        return this;
    }

    /**
     * Draws onto the canvas with the settings made so far and keeps the chain going; later setters
     * do not change what was already drawn.
     */
    public IconicsDrawableBuilder draw(@NonNull Canvas canvas) {
        drawable.draw(canvas);
        return this;
    }

    public IconicsDrawableBuilder sizeDp(@Dimension(unit = Dimension.DP) int sizeDp) {
        // convertInt widens the int to long and narrows it back, so the same number of dp is
        // passed on.
        IconicsConvertersKt.setSizeDp(drawable, convertInt(sizeDp));
        return this;
    }

    public IconicsDrawableBuilder colorRes(@ColorRes int colorRes) {
        IconicsConvertersKt.setColorRes(drawable, colorRes);
        return this;
    }

    public IconicsDrawableBuilder paddingDp(@Dimension(unit = Dimension.DP) int paddingDp) {
        IconicsConvertersKt.setPaddingDp(drawable, convertInt(paddingDp));

        return this;
    }

    public IconicsDrawableBuilder sizeRes(@DimenRes int sizeRes) {
        IconicsConvertersKt.setSizeRes(drawable, sizeRes);
        return this;
    }

    public IconicsDrawableBuilder sizePx(@Dimension(unit = Dimension.PX) int sizePx) {
        IconicsDrawableExtensionsKt.setSizePx(drawable, sizePx);
        return this;
    }

    public IconicsDrawableBuilder paddingRes(@DimenRes int paddingRes) {
        IconicsConvertersKt.setPaddingRes(drawable, paddingRes);
        return this;
    }

    public IconicsDrawableBuilder paddingPx(@Dimension(unit = Dimension.PX) int paddingPx) {
        drawable.setPaddingPx(paddingPx);
        return this;
    }

    /**
     * A narrowing cast; for any value that started as an int, as in both callers, it returns that
     * int unchanged.
     */
    private int convertInt(long intVal) {
        return (int) intVal;
    }

}
