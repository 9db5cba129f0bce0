// Stand-in for the indeterminate checkbox (com.github.sevar83:indeterminate-checkbox), not served
// by any registry: a check box with a third, indeterminate state (state null), drawn as a bar
// across the box. A tap on an indeterminate box checks it.
package com.buildware.widget.indeterm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

public class IndeterminateCheckBox extends AppCompatCheckBox {

    public interface OnStateChangedListener {
        void onStateChanged(IndeterminateCheckBox checkBox, @Nullable Boolean newState);
    }

    private boolean indeterminate;
    private OnStateChangedListener onStateChangedListener;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Unlike the library, this constructor does not read its indeterminate XML attribute, so a box
     * always starts checked or unchecked and becomes indeterminate only through setIndeterminate.
     */
    public IndeterminateCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.onStateChangedListener = listener;
    }

    /** true: shows the indeterminate state; false: shows checked or unchecked again. */
    public void setIndeterminate(boolean indeterminate) {
        if (this.indeterminate != indeterminate) {
            this.indeterminate = indeterminate;
            refreshDrawableState();
            invalidate();
            notifyStateChanged();
        }
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = indeterminate || checked != isChecked();
        indeterminate = false;
        super.setChecked(checked);
        if (changed) {
            refreshDrawableState();
            invalidate();
            notifyStateChanged();
        }
    }

    @Override
    public void toggle() {
        if (indeterminate) {
            setChecked(true);
        } else {
            super.toggle();
        }
    }

    private void notifyStateChanged() {
        if (onStateChangedListener != null) {
            onStateChangedListener.onStateChanged(this, indeterminate ? null : isChecked());
        }
    }

    /** An indeterminate box shows its button unchecked, with the bar drawn over it. */
    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace);
        if (indeterminate) {
            int[] unchecked = new int[state.length];
            int n = 0;
            for (int s : state) {
                if (s != android.R.attr.state_checked) {
                    unchecked[n++] = s;
                }
            }
            return unchecked;
        }
        return state;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable box = getButtonDrawable();
        if (indeterminate && box != null) {
            Rect bounds = box.getBounds();
            float inset = bounds.width() / 4f;
            barPaint.setColor(getCurrentTextColor());
            barPaint.setStrokeWidth(Math.max(2f, bounds.height() / 8f));
            canvas.drawLine(bounds.left + inset, bounds.exactCenterY(), bounds.right - inset, bounds.exactCenterY(), barPaint);
        }
    }
}
