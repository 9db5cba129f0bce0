package com.privivio.cura.client.core.uihelpers.widget;

import com.mikepenz.iconics.typeface.IIcon;
import com.privivio.cura.client.core.util.viewmodel.widget.InfixSearchViewModel;

/**
 * Interface to implement if you want an item to be displayed with an icon in an infix search
 *
 * @param <T> the type of the value for each item the be displayed
 */
public interface InfixSearchItemIconProvier<T> {
    /**
     * Retrieve the Icon the item should be displayed with
     *
     * @param item the item get get the Icon for
     * @return the icon or null if the item should not be displayed with an Icon
     */
    IIcon getIcon(InfixSearchViewModel.InfixSearchItem<T>  item);
}
