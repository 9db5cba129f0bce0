package com.privivio.cura.client.core.util.viewmodel;

/**
 * Holds the currently selected item.
 * When an item is selected the previously selected SelectableItemViewModel will be unselected.
 * Can also clear the selection by calling clearSelection.
 *
 * @param <T> the type of the selectable items
 */
public class ItemSelectionViewModel<T extends SelectableItemViewModel> extends ValueViewModel<T> {
    /**
     * Display text is not supported for a selection holder; callers must read the selected item
     * through getValue instead.
     */
    @Override
    public String getDisplayText() {
        throw new UnsupportedOperationException("No display text");
    }

    @Override
    public void setDisplayText(String value) {
        throw new UnsupportedOperationException("No display text");
    }

    public void select(T item) {
        // Unselect the old item before storing the new one, so at most one item is flagged
        // selected; selecting the same item again briefly sets it false and then true.
        unselectSelected();
        setValue(item);
        if (item != null) {
            item.isSelected().setValue(true);
        }
    }

    public void clearSelection() {
        // The previous item is flagged unselected before the value is cleared, so no item stays
        // marked selected after clearing.
        unselectSelected();
        setValue(null);
    }

    private void unselectSelected() {
        if (getValue() != null) {
            getValue().isSelected().setValue(false);
        }
    }

}
