/*
 * Popup menu action that also supplies an Integer key for ordering.
 */
package com.privivio.cura.client.core.util;

public interface OrderedPopupAction extends PopupAction {
    Integer sortNumber();
}
