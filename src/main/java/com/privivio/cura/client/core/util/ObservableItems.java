package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.util.viewmodel.SupportsPropertyChangeListener;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Static observable wrapper around a given collection.
 * 
 *
 * @param <T> Type of entities in collection
 */
public class ObservableItems<T> implements Iterable<T>, SupportsPropertyChangeListener {

    /**
     * Property name of every change event; old and new values are always null, so listeners must
     * re-read the items.
     */
    public static final String ITEMS_CHANGED_EVENT = "ItemsChangedEvent";

    private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
    /**
     * Remembers a change that happened while nobody was listening, so the next listener to
     * register can be told about it.
     */
    private boolean changedWithoutListeners = false;
    private final List<T> backingCollection;

    ObservableItems(List<T> backingCollection) {

        this.backingCollection = backingCollection;
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        // Removing first keeps a listener from being registered twice and notified twice per
        // change.
        changes.removePropertyChangeListener(listener); // removes the duplicates (there are no duplications but we are sure)
        changes.addPropertyChangeListener(listener);

        // The replayed event reaches every current listener, not just the one being added.
        if (changedWithoutListeners) {
            // Fire changed event since the list has changed since the listeners was removed.
            fireChangedEvent();
            changedWithoutListeners = false;
        }
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changes.removePropertyChangeListener(listener);
    }

    /**
     * Iterate result.
     * 
     * @return Iterator over items in collection
     */
    @Override
    public Iterator<T> iterator() {
        // Read-only view, so callers cannot change the list without an event firing.
        return Collections.unmodifiableCollection(backingCollection).iterator();
    }

    /**
     * Size of listed items.
     * 
     * @return Returns the number of elements in the collection.
     */
    public int size() {
        return backingCollection.size();
    }

    void fireChangedEvent() {
        // The event is still fired afterwards; with no listeners it reaches no one, and only the
        // flag records the change.
        if (changes.getPropertyChangeListeners().length == 0) {
            changedWithoutListeners = true;
        }

        // The source is the backing list, not this wrapper.
        changes.firePropertyChange(new PropertyChangeEvent(backingCollection, ITEMS_CHANGED_EVENT, null, null));
    }

    /**
     * Get a specified item from the underlying collection.
     * <p>
     * <em>Note:</em> Do <b>NOT</b> use to iterate over collection. Requires collection to be a list and an non-synchronized
     * method. Use {@link #iterator()} to iterate over the collection
     * 
     * @param position
     *            the position of the item to get
     * 
     * @return the wanted item
     */
    public T get(int position) {
        return backingCollection.get(position);
    }

}
