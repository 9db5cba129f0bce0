/*
 * Keeps a GridLayout's children in step with an observable list of models, building each child
 * through a caller-supplied factory. The adapter listens to the list for property changes, marks
 * itself dirty on every event, and rebuilds at once for the two event names it recognizes. An
 * AdapterViewAttachStateListener is given the models, the adapter and an attach callback that also
 * rebuilds when needed. If the layout is already attached at construction, the attach handler is
 * invoked directly. installAdapter returns an Uninstaller holding that listener and the layout.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.gridlayout.widget.GridLayout;

import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.ObservableItems;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

public class GridLayoutAdapter<M> implements PropertyChangeListener {

    private final GridLayout layout;
    private final ObservableItems<M> models;
    private final CreateListItemViewAction<M> createViewAction;
    private final LayoutInflater layoutInflater;
    /**
     * Starts true so the first rebuild runs even when the child count already equals the model
     * count, for example zero children and zero models.
     */
    private boolean isDirty;
    private final AdapterViewAttachStateListener viewAttachStateListener;

    /**
     * Attach callback handed to the attach-state listener, so a pending rebuild happens once the
     * layout is attached.
     */
    private class GridLayoutOnAttachCallback implements AdapterViewAttachStateListener.OnAttachCallback{
        @Override
        public void onAttach() {
            GridLayoutAdapter.this.createListIfNeeded();
        }
    }

    public static <T> Uninstaller installAdapter(View view, int layoutId, ObservableItems<T> items,
                                                 CreateListItemViewAction<T> createViewAction) {
        // The view found by layoutId is cast to GridLayout, so any other view type throws
        // ClassCastException here.
        GridLayoutAdapter<T> adapter = new GridLayoutAdapter<>(items, (GridLayout) view.findViewById(layoutId), createViewAction);
        return new Uninstaller(adapter.viewAttachStateListener, adapter.layout);
    }

    GridLayoutAdapter(ObservableItems<M> models, GridLayout layout,
                      CreateListItemViewAction<M> createViewAction) {
        this.isDirty = true;
        this.layout = layout;
        this.models = models;
        this.createViewAction = createViewAction;
        this.layoutInflater = LayoutInflater.from(layout.getContext());
        models.addPropertyChangeListener(this);
        // Read before the listener is added: a layout that is already attached gets no new attach
        // event, so the handler is called by hand below with a null view.
        final boolean alreadyAttached = layout.isAttachedToWindow();
        GridLayoutOnAttachCallback onAttachCallback = new GridLayoutOnAttachCallback();
        viewAttachStateListener = new AdapterViewAttachStateListener(models, this, onAttachCallback);
        layout.addOnAttachStateChangeListener(viewAttachStateListener);

        if (alreadyAttached) {
            viewAttachStateListener.onViewAttachedToWindow(null);
        }
    }

    /**
     * Rebuilds every child when dirty or when the counts differ. Example: 3 children, 3 models and
     * not dirty does nothing; 4 models against 3 children rebuilds all 4. All new views are
     * created before the old ones are removed.
     */
    void createListIfNeeded() {
        if (isDirty || (layout.getChildCount() != models.size())) {
            final ViewGroup parent = layout;
            final LayoutInflater inflater = layoutInflater;
            List<View> viewsToAdd = new ArrayList<>(models.size());
            for (M model : models) {
                View view = createViewAction.createView(parent, inflater, model);
                viewsToAdd.add(view);
            }
            // removeAllViewsInLayout does not request a layout pass itself, so an empty result
            // asks for one explicitly; in the other branch addView requests it.
            layout.removeAllViewsInLayout();
            if (viewsToAdd.isEmpty()) {
                layout.requestLayout();
            }
            else {
                for (View view : viewsToAdd) {
                    layout.addView(view);
                }
            }
            isDirty = false;
        }
    }

    public interface CreateListItemViewAction<M> {
        View createView(ViewGroup parent, LayoutInflater layoutInflater, M model);
    }

    /**
     * Any event name marks the adapter dirty, but only the two names below rebuild at once; other
     * events wait for the next call, such as on attach.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {

        // Don't know what changed so set to dirty
        isDirty = true;
        if (evt.getPropertyName().equals("ItemsChangedEvent")) {
            this.createListIfNeeded();
        }
        else if (evt.getPropertyName().equals("FilterChangedEvent")) {

            // Filter set on the observing list, so just update list based on the filtered list
            this.createListIfNeeded();
        }
    }
}
