package com.privivio.cura.client.core.uihelpers.widget;

import static java.lang.Math.abs;
import static java.lang.Math.atan2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Similar to {@link AngleSensitiveViewPager}, but needed for ViewPager2
 */
public class AngleSensitiveViewPager2 extends FrameLayout {

    /**
     * Degrees measured from the horizontal. Moves steeper than this count as vertical scrolling.
     */
    private static final double ANGLE_THRESHOLD = 40;

    private ViewPager2 viewPager2;
    private double startX;
    private double startY;

    public AngleSensitiveViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Assumes the ViewPager2 is the first child. Any other child type throws
        // ClassCastException on inflation.
        viewPager2 = (ViewPager2) getChildAt(0); // the viewpager2 must be a direct child of this view
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getAction includes pointer-index bits, so secondary pointer events match no case and
        // change nothing.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Each gesture starts with paging enabled again, because a previous vertical move
                // may have disabled it.
                viewPager2.setUserInputEnabled(true);
                break;
            case MotionEvent.ACTION_MOVE:
                double currentX = ev.getX();
                double currentY = ev.getY();
                double dx = abs(startX - currentX);
                double dy = abs(startY - currentY);
                // Absolute deltas keep the angle between 0 and 90. For example dx=10 and dy=10
                // gives 45, which exceeds 40, so paging is disabled.
                double angle = Math.toDegrees(atan2(dy, dx));

                //Disable swipe-gesture in viewpager2 if the swipe angle is closer to vertical than horizontal,
                //to facilitate scrolling content without interference from the viewpager2
                if (abs(angle) > ANGLE_THRESHOLD) {
                    // Once disabled, paging stays off for the rest of the gesture even if the
                    // motion turns horizontal.
                    viewPager2.setUserInputEnabled(false);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                viewPager2.setUserInputEnabled(true);
                break;
        }
        // The event is always passed on; this class never consumes or intercepts it.
        return super.dispatchTouchEvent(ev);
    }
}
