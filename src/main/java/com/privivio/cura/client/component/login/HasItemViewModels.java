/*
 * Exposes a type's items as an observable collection of TItem.
 */
package com.privivio.cura.client.component.login;

import com.privivio.cura.client.core.util.ObservableItems;

public interface HasItemViewModels<TItem> {
    ObservableItems<TItem> getItems();
}
