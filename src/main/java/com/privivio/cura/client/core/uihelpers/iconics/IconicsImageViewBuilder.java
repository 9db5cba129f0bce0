/*
 * Sets up one IconicsImageView in fluent style. The view is created up front, and each setter
 * changes the icon drawable that the view returns from getIcon and then returns the builder. build
 * returns that same view.
 */
package com.privivio.cura.client.core.uihelpers.iconics;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.mikepenz.iconics.utils.IconicsDrawableExtensionsKt;
import com.mikepenz.iconics.view.IconicsImageView;

/**
 * Builder for {@link IconicsImageView}
 */
public class IconicsImageViewBuilder {
    private final IconicsImageView imageView;

    public IconicsImageViewBuilder(@NonNull Context context) {
        imageView = new IconicsImageView(context);
    }

    public IconicsImageViewBuilder setIcon(@NonNull IIcon icon) {
        imageView.getIcon().setIcon(icon);

        return this;
    }

    /**
     * Despite its name, this takes a color resource id; setColorInt takes a resolved color value.
     */
    public IconicsImageViewBuilder setColor(@ColorRes int color) {
        IconicsConvertersKt.setColorRes(imageView.getIcon(), color);

        return this;
    }

    public IconicsImageView build() {
        return imageView;
    }

    public IconicsImageViewBuilder sizeRes(@DimenRes int sizeRes) {
        IconicsConvertersKt.setSizeRes(imageView.getIcon(), sizeRes);

        return this;
    }

    public IconicsImageViewBuilder sizePx(@Dimension(unit = Dimension.PX) int sizePx) {
        // Width and height are both set to sizePx, giving a square icon; for example, 48 gives 48
        // by 48 px.
        imageView.getIcon().setSizeXPx(sizePx);
        imageView.getIcon().setSizeYPx(sizePx);

        return this;
    }

    public IconicsImageViewBuilder setColorInt(@ColorInt int colorInt) {
        IconicsDrawableExtensionsKt.setColorInt(imageView.getIcon(), colorInt);

        return this;
    }
}
