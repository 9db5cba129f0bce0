/*
 * Switches a TextView between two text appearance styles depending on a BooleanViewModel. A TRUE
 * value selects the active style, and false or null selects the inactive one. The style is applied
 * once on install. After that, a property change listener reapplies it on each VALUE_CHANGED
 * event. That listener is added to the model when the attach-state wrapper is built, added on
 * window attach and removed on window detach.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.view.View;
import android.widget.TextView;

import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;

public class InactivenessAdapter {

    /**
     * Throws ClassCastException if the found view is not a TextView, and NullPointerException from
     * the overload below if the id is not found.
     */
    public static void installViewModel(View parent, int textViewId, BooleanViewModel booleanViewModel, int inActiveTextStyle, int activeTextStyle) {
        TextView textView = (TextView) parent.findViewById(textViewId);
        installViewModel(textView, booleanViewModel, inActiveTextStyle, activeTextStyle);
    }

    public static void installViewModel(TextView textView, BooleanViewModel booleanViewModel, int inActiveTextStyle, int activeTextStyle) {
        Objects.requireNonNull(textView, "textView must not be null");
        Objects.requireNonNull(booleanViewModel, "viewModel must not be null");

        BooleanViewModelPropertyChangeListener listener = new BooleanViewModelPropertyChangeListener(textView, booleanViewModel, inActiveTextStyle, activeTextStyle);

        // The wrapper's constructor subscribes the listener at once, so model changes are seen
        // even before the view is first attached.
        textView.addOnAttachStateChangeListener(new ViewAttachStateChangeListener(booleanViewModel, listener));

        // Applies the current state directly, since no event fires for the value already held.
        applyTo(textView, booleanViewModel, inActiveTextStyle, activeTextStyle);
    }

    /**
     * The two int arguments are style resources passed to setTextAppearance despite their names;
     * only Boolean.TRUE picks the active one, so a null value is treated as inactive.
     */
    private static void applyTo(TextView textView, BooleanViewModel booleanViewModel, int inActiveTextColor, int activeTextColor) {
        TextViewCompat.setTextAppearance(textView, Boolean.TRUE.equals(booleanViewModel.getValue()) ? activeTextColor : inActiveTextColor);
    }

    private static class ViewAttachStateChangeListener<T> implements View.OnAttachStateChangeListener {
        private final BooleanViewModel viewModel;
        private final BooleanViewModelPropertyChangeListener listener;

        public ViewAttachStateChangeListener(BooleanViewModel viewModel, BooleanViewModelPropertyChangeListener listener) {
            this.viewModel = viewModel;
            this.listener = listener;

            viewModel.addPropertyChangeListener(listener);
        }

        @Override
        public void onViewAttachedToWindow(View view) {
            viewModel.addPropertyChangeListener(listener);
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            viewModel.removePropertyChangeListener(listener);
        }
    }

    /**
     * Holds the view, model and both style ids so that each VALUE_CHANGED event can reapply the
     * style via applyTo; other property names are ignored.
     */
    private static final class BooleanViewModelPropertyChangeListener implements PropertyChangeListener {
        private final BooleanViewModel viewModel;
        private final TextView textView;
        private final int activeTextColor;
        private final int inActiveTextColor;

        public BooleanViewModelPropertyChangeListener(TextView textView, BooleanViewModel viewModel, int inActiveTextColor, int activeTextColor) {
            this.viewModel = viewModel;
            this.textView = textView;
            this.activeTextColor = activeTextColor;
            this.inActiveTextColor = inActiveTextColor;
        }

        @Override
        public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
            if ("VALUE_CHANGED".equals(propertyChangeEvent.getPropertyName())) {
                applyTo(textView, viewModel, inActiveTextColor, activeTextColor);
            }
        }
    }
}
