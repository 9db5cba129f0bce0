/*
 * Installs a touch listener that hides the soft keyboard when a press starts and moves focus to
 * the root view when it ends, so touching a view can pull focus away from an input field. The
 * id-based overloads look the views up under a given root, and the variadic one shares a single
 * listener across all the views it finds.
 */
package com.privivio.cura.client.core.uihelpers;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.IdRes;

import java.util.Objects;

public class FocusRemovingAdapter {
    public static void installListener(final View view, @IdRes final int... viewId) {
        RemoveFocusOnTouchListener listener = new RemoveFocusOnTouchListener();

        for (final int id : viewId) {
            installListener(view.findViewById(id), listener);
        }
    }

    public static void installListener(final View view, @IdRes final int viewId, final RemoveFocusOnTouchListener listener) {
        installListener(view.findViewById(viewId), listener);
    }

    public static void installListener(final View view) {
        installListener(view, new RemoveFocusOnTouchListener());
    }

    public static void installListener(final View view, final RemoveFocusOnTouchListener listener) {
        // This also reports an id that findViewById could not resolve.
        Objects.requireNonNull(view, "Must specify non null view");

        view.setOnTouchListener(listener);
    }

    public static class RemoveFocusOnTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(final View view, final MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    InputUtility.hideKeyboard(view);
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    InputUtility.requestFocusOnRoot(view);
                    break;
                }
            }

            // Returning false leaves the touch unconsumed, so the view's own click and scroll
            // handling still run.
            return false;
        }
    }
}
