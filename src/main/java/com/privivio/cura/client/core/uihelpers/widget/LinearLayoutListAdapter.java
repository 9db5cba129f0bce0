package com.privivio.cura.client.core.uihelpers.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.ListFilterViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Mirrors an observable model list into a plain ViewGroup by rebuilding every child view whenever
 * the models or the optional filter report a change; the rebuild runs on attach and on change
 * events.
 */
public class LinearLayoutListAdapter<M> implements PropertyChangeListener {
    private final ObservableItems<M> models;
    private final CreateListItemViewAction<M> createViewAction;
    private final LayoutInflater layoutInflater;
    private final LinearLayoutListCreator<M> listCreator;
    private final ViewGroup layout;
    private final ListFilterViewModel<M> listFilter;
    private boolean isDirty = true;
    private final AdapterViewAttachStateListener viewAttachStateListener;

    /**
     * @param <T> The object type passed into the CreateListItemViewAction. For example a list of persons
     */
    public static <T> Uninstaller installAdapter(View activityView, @IdRes int layoutId, ObservableItems<T> models, CreateListItemViewAction<T> createViewAction) {
        // The Uninstaller returned here is the only handle for removing the attach listener later;
        // the ViewGroup overload returns nothing.
        LinearLayoutListAdapter<T> listViewAdapter = new LinearLayoutListAdapter<>(models, ((LinearLayout) activityView.findViewById(layoutId)), createViewAction, null, ListCreatorType.DEFAULT);
        return new Uninstaller(listViewAdapter.viewAttachStateListener, listViewAdapter.layout);
    }

    /**
     * @param <T>    The object type passed into the CreateListItemViewAction. For example a list of persons
     * @param layout The layout the item views are added to
     */
    public static <T> void installAdapter(ViewGroup layout, ObservableItems<T> models, CreateListItemViewAction<T> createViewAction) {
        new LinearLayoutListAdapter<>(models, layout, createViewAction, null, ListCreatorType.DEFAULT);
    }

    public static <T> Uninstaller installAlternatingColorAdapter(View activityView, @IdRes int layoutId, ObservableItems<T> models, CreateListItemViewAction<T> createViewAction) {
        LinearLayoutListAdapter<T> listViewAdapter = new LinearLayoutListAdapter<>(models, ((LinearLayout) activityView.findViewById(layoutId)), createViewAction, null, ListCreatorType.ALTERNATING_COLOR);
        return new Uninstaller(listViewAdapter.viewAttachStateListener, listViewAdapter.layout);
    }

    /**
     * @param <T>         The object type passed into the CreateListItemViewAction. For example a list of persons
     * @param listFilters Filters used to include/exclude list items inserted based on the ModelFilter.
     */
    public static <T> void installAdapterWithFilter(View activityView, @IdRes int listRootLayoutId, ObservableItems<T> models, CreateListItemViewAction<T> createViewAction, ListFilterViewModel<T> listFilters) {
        // Fails fast here, because the constructor treats a null filter as "show everything".
        Objects.requireNonNull(listFilters, "Must supply a listFilter");
        new LinearLayoutListAdapter<>(models, ((LinearLayout) activityView.findViewById(listRootLayoutId)), createViewAction, listFilters, ListCreatorType.DEFAULT);
    }

    /**
     * Create the adapter.
     *
     * @param models           The list of models
     * @param layout           The layout the item views are added to
     * @param createViewAction Create the view object based on the model object
     * @param listFilter       Filters used to include/exclude list items inserted based on the ModelFilter.
     */
    LinearLayoutListAdapter(ObservableItems<M> models, final ViewGroup layout, CreateListItemViewAction<M> createViewAction, ListFilterViewModel<M> listFilter, ListCreatorType listCreatorType) {
        this.layout = layout;
        this.models = models;
        this.createViewAction = createViewAction;
        this.layoutInflater = LayoutInflater.from(layout.getContext());
        this.listFilter = listFilter;
        switch (listCreatorType) {
            case DEFAULT:
                listCreator = new DefaultListCreator();
                break;
            case ALTERNATING_COLOR:
                listCreator = new AlternatingColorListCreator();
                break;
            default:
                throw new IllegalArgumentException("Unknown list creator type " + listCreatorType);
        }

        // The adapter registers itself on the models and the filter; the attach listener removes
        // it from both on detach and adds it again on attach.
        models.addPropertyChangeListener(this);
        if (listFilter != null) {
            listFilter.addPropertyChangeListener(this);
        }

        // Read before the attach listener is added, so an already attached layout still gets an
        // initial build from the manual call below.
        boolean isAttached = layout.isAttachedToWindow();
        viewAttachStateListener = listFilter != null
                ? new AdapterViewAttachStateListener(this, new LinearLayoutListAdapter<M>.LinearLayoutListOnAttachCallback(), models, listFilter)
                : new AdapterViewAttachStateListener(models, this, new LinearLayoutListAdapter<M>.LinearLayoutListOnAttachCallback());
        layout.addOnAttachStateChangeListener(viewAttachStateListener);

        if (isAttached) {
            // The argument is null, so the attach listener must not rely on the view it is handed.
            viewAttachStateListener.onViewAttachedToWindow(null);
        }
    }

    private class LinearLayoutListOnAttachCallback implements AdapterViewAttachStateListener.OnAttachCallback {
        @Override
        public void onAttach() {
            // A filter change while detached was not heard, so a filtered list is rebuilt.
            if (listFilter != null) {
                isDirty = true;
            }
            createListIfNeeded();
        }
    }

    /**
     * Skips the rebuild only when nothing is marked dirty and the child count equals the model
     * count. With a filter every attach marks the list dirty, so every attach rebuilds.
     */
    void createListIfNeeded() {
        if (!isDirty && layout.getChildCount() == models.size()) {
            return; // Nothing has changed
        }

        List<View> itemViews = new ArrayList<>(models.size());
        for (M model : models) {
            if (listFilter != null && !listFilter.showInList(model)) {
                continue; //Don't show records not matching the filters.
            }
            listCreator.addItemToList(model, itemViews);
        }

        // Removing without an immediate layout pass is fine when views are added back, since
        // addView requests layout. An empty list gets an explicit requestLayout instead.
        layout.removeAllViewsInLayout();
        if (!itemViews.isEmpty()) {
            for (View itemView : itemViews) {
                layout.addView(itemView);
            }
        } else {
            layout.requestLayout();
        }
        isDirty = false;
    }

    /**
     * Interface to create a list item.
     * <p>
     *
     * @param <M> The list/table row item type object. For example a patient or a location
     */
    public interface CreateListItemViewAction<M> {
        /**
         * Create a list item view.
         *
         * @param layout       The list container layout. It can be used for creation of default setup
         * @param inflater     Inflater used to inflate the views. It can for example be used with inflate(R.layout.xxx, ctx, false);
         * @param modelForView The model this view represents
         * @return The created view for the model.
         */
        View createView(ViewGroup layout, LayoutInflater inflater, M modelForView);
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        // Every property change marks the list dirty, even one with another name. That forces the
        // next attach to rebuild.
        isDirty = true;
        if (event.getPropertyName().equals("ItemsChangedEvent")) {
            createListIfNeeded();
        } else if (event.getPropertyName().equals("FilterChangedEvent")) {
            createListIfNeeded();
        }
    }

    enum ListCreatorType {
        DEFAULT,
        ALTERNATING_COLOR,
    }

    private interface LinearLayoutListCreator<M> {
        void addItemToList(M model, List<View> itemViews);
    }

    private class DefaultListCreator implements LinearLayoutListCreator<M> {

        @Override
        public void addItemToList(M model, List<View> itemViews) {
            View item = createViewAction.createView(layout, layoutInflater, model);
            itemViews.add(item);
        }
    }

    private class AlternatingColorListCreator implements LinearLayoutListCreator<M> {

        @Override
        public void addItemToList(M model, List<View> itemViews) {
            // Parity is taken from the views kept so far, not from the model index, so
            // filtered-out models do not break the alternation. The first shown row is even.
            boolean evenRow = itemViews.size() % 2 == 0;
            View item = createViewAction.createView(layout, layoutInflater, model);
            if (evenRow) {
                item.setBackgroundResource(R.color.curaTableEvenRowBackground);
            } else {
                item.setBackgroundResource(R.color.curaTableOddRowBackground);
            }
            itemViews.add(item);
        }
    }
}
