/*
 * Keeps a view's background in step with a view model. It picks between two colours or two
 * drawables from a boolean, or asks a BackgroundSupplier for a drawable per enum value. Each
 * installer builds a subclass of BooleanViewModelChangeListener and registers it through an
 * AdapterViewAttachStateListener on the view. It then calls setHighlight once, so the background
 * is right before any change event arrives. Only the enum-based installer returns an Uninstaller.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;

import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;

import org.jetbrains.annotations.NotNull;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class BackgroundAdapter {

    public static void installViewModel(@NotNull View view, BooleanViewModel booleanViewModel, @ColorRes int backgroundNormal, @ColorRes int backgroundHighlighted) {
        // For example, a true value paints backgroundHighlighted and a false value paints
        // backgroundNormal. The same listener serves the immediate call below and later events.
        BooleanViewModelChangeListener<BooleanViewModel> propertyChangeListener = new ColorBooleanViewModelChangeListener(view, booleanViewModel, backgroundNormal, backgroundHighlighted);
        view.addOnAttachStateChangeListener(new AdapterViewAttachStateListener(booleanViewModel, propertyChangeListener));
        propertyChangeListener.setHighlight();
    }

    public static void installDrawableViewModel(@NotNull View view, BooleanViewModel booleanViewModel, @DrawableRes int backgroundNormal, @DrawableRes int backgroundHighlighted) {
        BooleanViewModelChangeListener<BooleanViewModel> propertyChangeListener = new DrawableBooleanViewModelChangeListener(view, booleanViewModel, backgroundNormal, backgroundHighlighted);
        view.addOnAttachStateChangeListener(new AdapterViewAttachStateListener(booleanViewModel, propertyChangeListener));
        propertyChangeListener.setHighlight();
    }

    /**
     * Unlike the boolean installers, this one returns an Uninstaller built from the attach
     * listener and the view, so the caller can undo the binding.
     */
    public static <T extends Enum<?>> Uninstaller installViewModel(@NotNull View parentView, @IdRes int viewId, @NotNull IconViewModel<T> iconViewModel, BackgroundSupplier<T> backgroundSupplier) {
        View view = parentView.findViewById(viewId);
        DrawableIconViewModelChangeListener<T> propertyChangeListener = new DrawableIconViewModelChangeListener<>(view, iconViewModel.getValueViewModel(), backgroundSupplier);
        AdapterViewAttachStateListener attachListener = new AdapterViewAttachStateListener(iconViewModel.getValueViewModel(), propertyChangeListener);
        view.addOnAttachStateChangeListener(attachListener);
        propertyChangeListener.setHighlight();
        return new Uninstaller(attachListener, view);
    }

    /**
     * T is the model type that the subclass reads. Despite the class name, it is also used with
     * ValueViewModel for enum icons.
     */
    private static abstract class BooleanViewModelChangeListener<T> implements PropertyChangeListener {
        protected final View view;
        protected final T viewModel;

        protected BooleanViewModelChangeListener(View view, T viewModel) {
            this.view = view;
            this.viewModel = viewModel;
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // Other property names are ignored. setHighlight reads the model's current value, not
            // the event's new value.
            if ("VALUE_CHANGED".equals(evt.getPropertyName())) {
                setHighlight();
            }
        }

        protected abstract void setHighlight();
    }

    private static class ColorBooleanViewModelChangeListener extends BooleanViewModelChangeListener<BooleanViewModel> {
        private final int backgroundNormal;
        private final int backgroundHighlighted;

        public ColorBooleanViewModelChangeListener(View view, BooleanViewModel viewModel, @ColorRes int backgroundNormal, @ColorRes int backgroundHighlighted) {
            super(view, viewModel);
            this.backgroundNormal = backgroundNormal;
            this.backgroundHighlighted = backgroundHighlighted;
        }

        @Override
        protected void setHighlight() {
            // The chosen id is a colour resource. It is resolved against the view's context to an
            // actual colour before it is applied.
            @ColorRes int backgroundColor = viewModel.getValue() ? backgroundHighlighted : backgroundNormal;
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), backgroundColor));
        }
    }

    private static class DrawableBooleanViewModelChangeListener extends BooleanViewModelChangeListener<BooleanViewModel> {
        private final int backgroundNormal;
        private final int backgroundHighlighted;

        public DrawableBooleanViewModelChangeListener(View view, BooleanViewModel viewModel, @DrawableRes int backgroundNormal, @DrawableRes int backgroundHighlighted) {
            super(view, viewModel);
            this.backgroundNormal = backgroundNormal;
            this.backgroundHighlighted = backgroundHighlighted;
        }

        @Override
        protected void setHighlight() {
            @DrawableRes int backgroundResource = viewModel.getValue() ? backgroundHighlighted : backgroundNormal;
            view.setBackgroundResource(backgroundResource);
        }
    }

    /**
     * Maps a model value to a drawable resource id. Returning -1 removes the background instead.
     */
    public interface BackgroundSupplier<T> {
        @DrawableRes int getBackground(T type);
    }

    private static class DrawableIconViewModelChangeListener<T> extends BooleanViewModelChangeListener<ValueViewModel<T>> {

        private final BackgroundSupplier<T> backgroundSupplier;

        public DrawableIconViewModelChangeListener(View view, ValueViewModel<T> viewModel, BackgroundSupplier<T> backgroundSupplier) {
            super(view, viewModel);
            this.backgroundSupplier = backgroundSupplier;
        }

        @Override
        protected void setHighlight() {
            @DrawableRes int backgroundResource = backgroundSupplier.getBackground(viewModel.getValue());
            // -1 means no background
            if (backgroundResource != -1) {
                view.setBackgroundResource(backgroundResource);
            } else {
                // Passing null removes any drawable set earlier, so the view ends up with no
                // background rather than keeping the old one.
                view.setBackground(null);
            }
        }
    }
}
