package com.privivio.cura.client.core.util;

import java.util.Comparator;

/**
 * <p>
 * Sort the given items based on their sortNumber().
 * </p>
 * 
 *
 */
public class OrderedPopupMenuSorter implements Comparator<OrderedPopupAction> {

    @Override
    public int compare(OrderedPopupAction o1, OrderedPopupAction o2) {
        // Ascending order; a null sortNumber throws NullPointerException.
        return o1.sortNumber().compareTo(o2.sortNumber());
    }

}
