/*
 * Sorts single-picker text items alphabetically by the value of each item's label model, passing
 * that text to the shared alphabetic comparator.
 */
package com.privivio.cura.client.component.singlepicker;

import com.privivio.cura.client.core.util.AlphabeticComparator;

public class SinglePickerTextBasedItemAlphabeticComparator extends AlphabeticComparator<SinglePickerTextBasedItemViewModel> {

    @Override
    protected String getCompareText(SinglePickerTextBasedItemViewModel item) {
        return item.getLabelModel().getValue();
    }
}
