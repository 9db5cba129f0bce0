/*
 * Binds a TextView's typeface to a BooleanViewModel: true shows sans-serif, regular or bold, and
 * false or null shows sans-serif-light. installViewModel applies the current value at once and
 * subscribes a listener that reapplies it on VALUE_CHANGED events. That subscription is tied to
 * the view's attach state: it is removed on detach and added again on attach. The returned
 * Uninstaller carries the attach listener and the view.
 */
package com.privivio.cura.client.core.uihelpers;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;

public class BoldnessAdapter {

    public static Uninstaller installViewModel(View view, @IdRes int textViewId, BooleanViewModel viewModel) {
        return installViewModel(view, textViewId, viewModel, false);

    }

    /**
     * findViewById returns null for an id not under view, and the next overload turns that into a
     * NullPointerException with a message.
     */
    public static Uninstaller installViewModel(View view, @IdRes int textViewId, BooleanViewModel viewModel, boolean veryBold) {
        TextView textView = view.findViewById(textViewId);
        return installViewModel(textView, viewModel, veryBold);
    }

    public static Uninstaller installViewModel(TextView textView, BooleanViewModel viewModel, boolean veryBold) {
        Objects.requireNonNull(textView, "textView must not be null");
        Objects.requireNonNull(viewModel, "viewModel must not be null");

        // The subscription starts in the ViewAttachStateChangeListener constructor, so updates
        // reach the view even before it is first attached.
        BooleanViewModelPropertyChangeListener listener = new BooleanViewModelPropertyChangeListener(textView, viewModel, veryBold);
        View.OnAttachStateChangeListener onAttachStateChangeListener = new ViewAttachStateChangeListener<>(viewModel, listener);
        textView.addOnAttachStateChangeListener(onAttachStateChangeListener);
        // Applied immediately so the text matches the model's current value without waiting for an
        // event.
        applyTo(textView, viewModel, veryBold);
        return new Uninstaller(onAttachStateChangeListener,textView);
    }

    private static final class BooleanViewModelPropertyChangeListener implements PropertyChangeListener {

        private final BooleanViewModel viewModel;
        private final TextView textView;
        private final boolean veryBold;

        public BooleanViewModelPropertyChangeListener(TextView textView, BooleanViewModel viewModel, boolean veryBold) {
            this.viewModel = viewModel;
            this.textView = textView;
            this.veryBold = veryBold;
        }

        @Override
        public void propertyChange(PropertyChangeEvent event) {
            // Other property names are ignored; the new value is read back from the model, not
            // taken from the event.
            if ("VALUE_CHANGED".equals(event.getPropertyName())) {
                applyTo(textView, viewModel, veryBold);
            }
        }

    }

    private static class ViewAttachStateChangeListener<T> implements View.OnAttachStateChangeListener {

        private final BooleanViewModel viewModel;
        private final BooleanViewModelPropertyChangeListener listener;

        public ViewAttachStateChangeListener(BooleanViewModel viewModel, BooleanViewModelPropertyChangeListener listener) {
            this.viewModel = viewModel;
            this.listener = listener;
            this.viewModel.addPropertyChangeListener(listener);
        }
        @Override
        public void onViewAttachedToWindow(View v) {
            // After a detach the listener stays off the model until the view is attached again.
            viewModel.addPropertyChangeListener(listener);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            viewModel.removePropertyChangeListener(listener);
        }

    }

    private static void applyTo(TextView textView, BooleanViewModel viewModel, boolean veryBold) {

        // veryBold picks BOLD for the true state only; the false state always uses the light
        // family at normal weight.
        Typeface t1 =  Typeface.create("sans-serif",veryBold ? Typeface.BOLD : Typeface.NORMAL);
        Typeface t2 =  Typeface.create("sans-serif-light",Typeface.NORMAL);

        // Boolean.TRUE.equals treats a null value like false.
        textView.setTypeface(Boolean.TRUE.equals(viewModel.getValue()) ? t1 : t2);
    }
}
