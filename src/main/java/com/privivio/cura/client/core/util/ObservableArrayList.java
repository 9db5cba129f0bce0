package com.privivio.cura.client.core.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Observable collection that sub type of Arraylist.
 * 
 *
 * @param <E> Type of entities in list.
 */
public class ObservableArrayList<E> extends ArrayList<E> {

    /**
     * Observable wrapper for this collection.
     */
    protected final ObservableItems<E> observableItems = new ObservableItems<>(this);

    /**
     * Create empty list.
     */
    public ObservableArrayList() {
    }

    /**
     * Create a new list initialized with the items from the given.
     * 
     * @param initialItems The items to initialize list with
     */
    public ObservableArrayList(ObservableItems<E> initialItems) {

        // Copies through a plain list so the items are read from the wrapper's iterator before any
        // are added here.
        List<E> list = new ArrayList<>();

        initialItems.forEach(list::add);

        // Uses super.addAll so the constructor fires no change event; no listener can be
        // registered yet anyway.
        super.addAll(list);
    }

    /**
     * Create a new list initialized with the items from the given.
     * 
     * @param c The items to initialize list with.
     */
    public ObservableArrayList(Collection<? extends E> c) {
        // No event fires here either, because ArrayList's copy constructor does not call the
        // overridden add methods.
        super(c);
    }

    /**
     * Get Observable wrapper for these items.
     * 
     * @return Wrapper
     */
    public ObservableItems<E> getObservableItems() {
        // The same wrapper instance is returned every time, so listeners registered on it stay
        // attached for the life of this list.
        return observableItems;
    }

    @Override
    public boolean add(E e) {

        // ArrayList.add always returns true, so every single add fires an event.
        boolean add = super.add(e);

        observableItems.fireChangedEvent();

        return add;
    }

    @Override
    public boolean remove(Object o) {

        boolean remove = super.remove(o);

        // Fires only when an element was actually removed, so removing an absent object stays
        // silent.
        if (remove) {
            observableItems.fireChangedEvent();
        }

        return remove;
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {

        // An empty argument collection returns false and therefore fires no event.
        boolean addAll = super.addAll(c);

        if (addAll) {
            observableItems.fireChangedEvent();
        }

        return addAll;
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> c) {

        boolean addAll = super.addAll(index, c);

        if (addAll) {
            observableItems.fireChangedEvent();
        }

        return addAll;
    }

    @Override
    public boolean removeAll(Collection<?> c) {

        boolean removeAll = super.removeAll(c);

        if (removeAll) {
            observableItems.fireChangedEvent();
        }

        return removeAll;
    }

    @Override
    public boolean retainAll(Collection<?> c) {

        boolean retainAll = super.retainAll(c);

        if (retainAll) {
            observableItems.fireChangedEvent();
        }

        return retainAll;
    }

    /**
     * Sort list with given comparator and fire the default changed event {@link ObservableItems#ITEMS_CHANGED_EVENT}.
     * 
     * @param c Comparator
     */
    @Override
    public void sort(Comparator<? super E> c) {
        // Sorting a copy and then swapping it in fires exactly one change event for the whole
        // sort.
        ArrayList<E> sorted = new ArrayList<>(this);
        Collections.sort(sorted, c);
        this.replaceAll(sorted);
    }

    /**
     * Replace all items in the list with the new models.
     * The new list is sorted before being registered to the underlying list.
     * 
     * @param models
     */
    public void replaceAllSorted(List<E> models, Comparator<? super E> c) {
        // The caller's list is copied, so sorting never reorders it.
        ArrayList<E> sorted = new ArrayList<>(models);
        Collections.sort(sorted, c);
        this.replaceAll(sorted);
    }

    @Override
    public void clear() {
        // Unlike replaceAll, this fires even when the list was already empty.
        super.clear();
        observableItems.fireChangedEvent();
    }

    @Override
    public E set(int index, E element) {
        // Fires even if the new element equals the old one.
        E set = super.set(index, element);
        observableItems.fireChangedEvent();
        return set;
    }

    @Override
    public void add(int index, E element) {
        super.add(index, element);
        observableItems.fireChangedEvent();
    }

    @Override
    public E remove(int index) {
        E remove = super.remove(index);
        observableItems.fireChangedEvent();
        return remove;
    }

    /**
     * Replace all items in the list with the new models
     * 
     * @param models
     */
    public void replaceAll(List<E> models) {

        // Skipping here means replacing an empty list with an empty list fires nothing. Any other
        // call fires exactly one event, even if the contents are unchanged.
        if (models.isEmpty() && isEmpty()) {
            // Prevent unnecessary change events
            return;
        }

        // Uses the super methods so the clear and the add fire no events of their own and
        // listeners see only one change.
        super.clear();
        super.addAll(models);
        observableItems.fireChangedEvent();
    }
}
