package com.privivio.cura.client.core.util.viewmodel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Base class used to filter a view displaying items using SortingListView
 * The abstract filter method have to be overriden to define what to return when an element in the list should be shown or not.
 *
 * There should always be used eg a ListFilterViewModel<ListItem>.
 *
 * The subclass should concider the model of type M to be immutable.
 *
 * @param <M> the type of the filtered elements
 *
 */
public abstract class ListFilterViewModel<M> implements SupportsPropertyChangeListener {

    public final static String FILTER_CHANGED_EVENT = "FilterChangedEvent";

    private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
    private boolean enabled = true;

    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        // Removing first keeps a listener from being registered twice, so adding the same listener
        // again still delivers each event once.
        changes.removePropertyChangeListener(listener);
        changes.addPropertyChangeListener(listener);
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changes.removePropertyChangeListener(listener);
    }

    /**
     * When the content is changed in the view model the sorter have to inform the views displaying the content so the view
     * will call showInList on sorter to re decide if visible or not.
     *
     * Trigged by the view model
     */
    public void filteredContentChanged() {
        // While the filter is disabled, content changes are not broadcast, because showInList
        // returns true for every element anyway.
        if (enabled) {
            changes.firePropertyChange(new PropertyChangeEvent(this, FILTER_CHANGED_EVENT, null, null));
        }
    }

    /**
     * Fires a PropertyChangeEvent only when the enabled state of the filter changes.
     * @param enabled whether the filter should be applied
     */
    public void enableFilter(boolean enabled) {
        // Only a real transition fires an event; calling enableFilter with the current state does
        // nothing visible to listeners.
        boolean shouldTriggerEvent = this.enabled != enabled;
        this.enabled = enabled;
        if (shouldTriggerEvent) {
            changes.firePropertyChange(new PropertyChangeEvent(this, FILTER_CHANGED_EVENT, null, null));
        }
    }

    /**
     * Called by the ListFilterViewModel view to decided if the element it self was visible or not.
     *
     * @param model the element to check
     * @return TRUE if the element should be shown in the list, FALSE otherwise
     */
    public final boolean showInList(M model) {

        // A disabled filter shows every element and never calls filter, so subclasses need not
        // handle the disabled case.
        if(enabled) {
            return filter(model);
        } else {
            return true;
        }
    }

    /**
     * Have to be overridden to define when a element should be shown in the list or not
     *
     * @param model the element to check
     * @return TRUE if the element should be shown in the list, FALSE otherwise
     */
    protected abstract boolean filter(M model);


}
