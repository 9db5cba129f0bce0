/*
 * Adds to the observable list one operation that exchanges two elements by index.
 */
package com.privivio.cura.client.core.util;

import java.util.Collection;
import java.util.Collections;

public class DragNDropObservableArrayList<T> extends ObservableArrayList<T> {

    public DragNDropObservableArrayList() {
        super();
    }

    public DragNDropObservableArrayList(ObservableItems<T> initialItems) {
        super(initialItems);
    }

    public DragNDropObservableArrayList(Collection<? extends T> initItems) {
        super(initItems);
    }

    /**
     * Swaps the two elements rather than shifting the ones between them: on [a, b, c], move(0, 2)
     * gives [c, b, a]. Returns false and leaves the list as it was when either index is not below
     * size().
     */
    public boolean move(int fromPosition, int toPosition) {
        if (fromPosition < size() && toPosition < size()) {
            Collections.swap(this, fromPosition, toPosition);
            return true;
        } else {
            return false;
        }
    }
}
