/*
 * A CoordinatorLayout behavior for scrolling content under an AppBarLayout. It accepts every
 * purely vertical nested scroll, so the app bar reacts to it. It also measures the content to the
 * height left below the app bar plus the app bar's total scroll range, so the content can fill the
 * screen once the bar collapses. When its conditions are not met, it returns false and
 * CoordinatorLayout measures the child normally.
 */
package com.privivio.cura.client.core.uihelpers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScrollAwareAppBarLayoutBehavior extends AppBarLayout.ScrollingViewBehavior {

    private static final Logger LOGGER = LoggerFactory
            .getLogger(ScrollAwareAppBarLayoutBehavior.class);

    /**
     * Context and attributes are ignored; the constructor only exists so the behavior can be
     * created from a layout declaration through the implicit no-argument super constructor.
     */
    public ScrollAwareAppBarLayoutBehavior(Context context, AttributeSet attrs) {
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
                                       View child, View directTargetChild, View target,
                                       int nestedScrollAxes) {
        // Checks for equality, so only a scroll on the vertical axis alone is accepted here; a
        // combined axis value goes to the superclass decision.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL
                || super.onStartNestedScroll(coordinatorLayout, child,
                directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child,
                                  int parentWidthMeasureSpec, int widthUsed,
                                  int parentHeightMeasureSpec, int heightUsed) {

        ViewGroup.LayoutParams childLpDef = child.getLayoutParams();
        // A fixed pixel height is left to CoordinatorLayout's default measuring by returning
        // false.
        if (childLpDef.height != ViewGroup.LayoutParams.MATCH_PARENT
                && childLpDef.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            return false;
        }
        List<View> dependencies = parent.getDependencies(child);

        if (dependencies.isEmpty()) {
            return false;
        }

        final View header = findFirstDependency(dependencies);
        // A header that is not yet laid out has no reliable measured height, so measuring falls
        // back to the default.
        if (header != null && ViewCompat.isLaidOut(header)) {
            if (ViewCompat.getFitsSystemWindows(header)) {
                // If the header is fitting system windows then we need to also,
                // otherwise we'll get CoL's compatible measuring
                ViewCompat.setFitsSystemWindows(child, true);
            }
            // The spec size may be 0, for example when the parent is measured without a height
            // limit.
            int availableHeight = View.MeasureSpec
                    .getSize(parentHeightMeasureSpec);
            if (availableHeight == 0) {
                // If the measure spec doesn't specify a size, use the current
                // height
                availableHeight = parent.getHeight();
            }
            // Both `fill_parent` and `match_parent` are `-1`
            final int childLpHeight = childLpDef.height;
            final int height;
            // Subtracts the bar's current height and adds back how far it can scroll away. For
            // example, 1920 available minus a 300 header plus a 250 scroll range gives 1870.
            final int availableHeightPadding = availableHeight - header.getMeasuredHeight() + getScrollRange(header);
            if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
                // match_parent gets exactly the computed height.
                height = View.MeasureSpec.makeMeasureSpec(availableHeightPadding, View.MeasureSpec.EXACTLY);
            } else {
                // Wrap content: the available height is only an upper bound
                final int availableHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                        availableHeightPadding, View.MeasureSpec.AT_MOST);
                height = availableHeightMeasureSpec;
            }
            // Measures through the parent with the adjusted height spec; returning true tells
            // CoordinatorLayout the child is already measured.
            parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed,
                    height, heightUsed);

            return true;
        }
        return false;
    }

    /**
     * Returns the first {@link AppBarLayout} among the given views, or null if there is none.
     */
    View findFirstDependency(List<View> views) {
        // Indexed loop over the dependency list in order, so the earliest AppBarLayout wins when
        // there are several.
        for (int i = 0, size = views.size(); i < size; i++) {
            View view = views.get(i);
            if (view instanceof AppBarLayout) {
                return view;
            }
        }
        return null;
    }

    /**
     * For an AppBarLayout this is its total scroll range. For any other view it is the measured
     * height, which would exactly cancel the header subtraction in onMeasureChild.
     */
    int getScrollRange(View v) {
        if (v instanceof AppBarLayout) {
            final AppBarLayout appBarLayout = (AppBarLayout) v;
            LOGGER.debug("Cura Scrollrange, Total: " + appBarLayout.getTotalScrollRange() + ", MH: " + appBarLayout.getMeasuredHeight() + ", Bottom: " + appBarLayout.getBottom());
            return appBarLayout.getTotalScrollRange();
        } else {
            return v.getMeasuredHeight();
        }
    }
}
