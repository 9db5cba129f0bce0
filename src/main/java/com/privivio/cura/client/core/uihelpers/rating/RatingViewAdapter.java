package com.privivio.cura.client.core.uihelpers.rating;

import android.view.View;

import androidx.annotation.IdRes;

import com.privivio.cura.client.core.uihelpers.widget.AdapterViewAttachStateListener;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.RatingItem;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;

/**
 * Adapter for binding observable rating items to a {@link RatingView}.
 */
public class RatingViewAdapter {

    /**
     * Adapts the viewModel to the RatingView found by id in the rootView.
     *
     * @param rootView       the root view from where the RatingView should be found by id.
     * @param id             the id of the RatingView in the rootView.
     * @param viewModel      the viewModel containing the items to bind.
     * @param <T>            the view model type.
     * @return               the Uninstaller during view lifecycle.
     */
    public static <T> Uninstaller installViewModel(View rootView, @IdRes int id, ObservableItems<RatingItem> viewModel){
        // The found view is passed on as a RatingView, so the id must belong to a RatingView.
        return installValueViewModel(rootView.findViewById(id), viewModel);
    }

    /**
     * Adapts the viewModel to the ratingView.
     *
     * @param ratingView the RatingView to adapt the viewModel.
     * @param viewModel   the viewModel containing the items to bind.
     * @param <T>         the view model type.
     * @return           the Uninstaller during view lifecycle.
     */
    public static <T> Uninstaller installValueViewModel(RatingView ratingView, ObservableItems<RatingItem> viewModel){
        Objects.requireNonNull(ratingView, "Must specify non null ratingView");
        Objects.requireNonNull(viewModel, "Must specify non null viewModel");

        // The listener fills the view once when it is created, before any change event arrives.
        RatingViewModelPropertyChangeListener<T> modelChangeListener = new RatingViewModelPropertyChangeListener<T>(ratingView, viewModel);
        AdapterViewAttachStateListener adapterViewAttachStateListener = new AdapterViewAttachStateListener(viewModel, modelChangeListener);
        ratingView.addOnAttachStateChangeListener(adapterViewAttachStateListener);

        // The returned Uninstaller ties the listener to the view's attach state, so it should be
        // kept to unbind later.
        return new Uninstaller(adapterViewAttachStateListener, ratingView);
    }


    /**
     * T is not used by this listener; it only carries the generic type through from the install
     * methods.
     */
    private static class RatingViewModelPropertyChangeListener<T> implements PropertyChangeListener {
        private final RatingView ratingView;
        private final ObservableItems<RatingItem> models;

        public RatingViewModelPropertyChangeListener(RatingView ratingView, ObservableItems<RatingItem> models) {
            this.ratingView = ratingView;
            this.models = models;
            updateItems();
        }

        @Override
        public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
            updateItems();
        }

        /**
         * Each update replaces the items in the view with the model's current items.
         */
        private void updateItems() {
            ratingView.clearItems();
            for(RatingItem item : models){
                ratingView.addItem(item);
            }
            ratingView.invalidateLayout();
        }
    }
}
