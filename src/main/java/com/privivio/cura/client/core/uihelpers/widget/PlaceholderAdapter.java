/*
 * Replaces a placeholder FrameLayout's content with a real view built from the placeholder model's
 * value. The adapter listens to the value model and, through an attach-state callback, to the
 * layout being attached. Both paths call inflateRealView, which swaps all children for the view
 * returned by the supplied action. A null value leaves the current content in place.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;

import com.privivio.cura.client.core.util.viewmodel.widget.PlaceholderWidgetViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;

public class PlaceholderAdapter<VM> implements PropertyChangeListener {
    private final PlaceholderWidgetViewModel<VM> viewStubViewModel;
    private final FrameLayout placeHolderLayout;
    private final InflateRealViewAction<VM> inflateRealViewAction;

    public static <VM> void installViewModel(View rootView, @IdRes int placeholderId, PlaceholderWidgetViewModel<VM> placeholderModel, InflateRealViewAction<VM> inflateRealViewAction) {
        FrameLayout placeHolderLayout = rootView.findViewById(placeholderId);
        installViewModel(placeHolderLayout, placeholderModel, inflateRealViewAction);
    }

    public static <VM> void installViewModel(FrameLayout placeHolderLayout, PlaceholderWidgetViewModel<VM> placeholderModel, InflateRealViewAction<VM> inflateRealViewAction) {
        // A view id that did not resolve makes this throw NullPointerException before any listener
        // is added.
        Objects.requireNonNull(placeHolderLayout);
        new PlaceholderAdapter<>(placeHolderLayout, placeholderModel, inflateRealViewAction);
    }


    private PlaceholderAdapter(FrameLayout placeHolderLayout, PlaceholderWidgetViewModel<VM> viewStubViewModel, InflateRealViewAction<VM> inflateRealViewAction) {
        this.placeHolderLayout = placeHolderLayout;
        this.viewStubViewModel = viewStubViewModel;
        this.inflateRealViewAction = inflateRealViewAction;
        // Registered directly so value changes rebuild the content; the attach-state listener
        // below gets the same model and adapter.
        viewStubViewModel.getValueViewModel().addPropertyChangeListener(this);
        placeHolderLayout.addOnAttachStateChangeListener(new AdapterViewAttachStateListener(viewStubViewModel.getValueViewModel(), this, new PlaceholderOnAttachCallback()));
    }

    private class PlaceholderOnAttachCallback implements AdapterViewAttachStateListener.OnAttachCallback {
        @Override
        public void onAttach() {
            inflateRealView();
        }
    }


    private void inflateRealView() {
        if (viewStubViewModel.getValue() != null) {
            // The action gets the layout as the parent for inflation. Old children are removed
            // only after it returns, so an action that throws leaves them in place.
            View realView = inflateRealViewAction.inflateRealView(viewStubViewModel.getValue(), placeHolderLayout);
            placeHolderLayout.removeAllViews();
            placeHolderLayout.addView(realView);
        }
    }

    public interface InflateRealViewAction<VM> {
        View inflateRealView(VM model, FrameLayout placeHolderLayout);
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        inflateRealView();
    }
}
