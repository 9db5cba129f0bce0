/*
 * Callbacks invoked with the item on selection and on long click.
 */
package com.privivio.cura.client.core.util;

public interface SearchableSelectViewModelCallback<T> {

    void onSelected(T item);

    void onLongClick(T item);
}
