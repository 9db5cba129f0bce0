// Stand-in for mikepenz Iconics (iconics-core), not served by any registry: a drawable that draws
// its icon's character in the icon font's typeface, centred and scaled to fit its bounds less the
// padding, over an optional background colour.
package com.mikepenz.iconics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import com.mikepenz.iconics.typeface.IIcon;

public class IconicsDrawable extends Drawable {

    private final Context context;
    private final TextPaint iconPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect glyphBounds = new Rect();
    private IIcon icon;
    private boolean hasBackground;
    /** -1: no intrinsic size, the icon fills whatever bounds it gets. */
    private int sizeXPx = -1;
    private int sizeYPx = -1;
    private int paddingPx;

    public IconicsDrawable(Context context) {
        this.context = context;
        if (Iconics.applicationContext == null) {
            Iconics.init(context);
        }
        iconPaint.setColor(Color.BLACK);
        iconPaint.setTextAlign(Paint.Align.LEFT);
    }

    public IconicsDrawable(Context context, IIcon icon) {
        this(context);
        setIcon(icon);
    }

    /** The icon named by its key (e.g. "cmd_check" or "{cmd_check}") in a registered font. */
    public IconicsDrawable(Context context, String icon) {
        this(context, Iconics.findIcon(icon));
    }

    public Context getContext() {
        return context;
    }

    public void setIcon(IIcon icon) {
        this.icon = icon;
        iconPaint.setTypeface(icon == null ? null : icon.getTypeface().getRawTypeface());
        invalidateSelf();
    }

    public void setColor(int color) {
        iconPaint.setColor(color);
        invalidateSelf();
    }

    public void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        hasBackground = true;
        invalidateSelf();
    }

    public void setSizeXPx(int sizeXPx) {
        this.sizeXPx = sizeXPx;
        invalidateSelf();
    }

    public void setSizeYPx(int sizeYPx) {
        this.sizeYPx = sizeYPx;
        invalidateSelf();
    }

    public void setPaddingPx(int paddingPx) {
        this.paddingPx = paddingPx;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (hasBackground) {
            canvas.drawRect(bounds, backgroundPaint);
        }
        float box = Math.min(bounds.width(), bounds.height()) - 2f * paddingPx;
        if (icon == null || box <= 0) {
            return;
        }
        String text = String.valueOf(icon.getCharacter());
        iconPaint.setTextSize(box);
        iconPaint.getTextBounds(text, 0, 1, glyphBounds);
        if (!glyphBounds.isEmpty()) {
            // scale so that the glyph itself, not the line height, fills the box
            iconPaint.setTextSize(box * box / Math.max(glyphBounds.width(), glyphBounds.height()));
            iconPaint.getTextBounds(text, 0, 1, glyphBounds);
        }
        canvas.drawText(text, bounds.exactCenterX() - glyphBounds.exactCenterX(),
                bounds.exactCenterY() - glyphBounds.exactCenterY(), iconPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return sizeXPx;
    }

    @Override
    public int getIntrinsicHeight() {
        return sizeYPx;
    }

    @Override
    public void setAlpha(int alpha) {
        iconPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        iconPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
