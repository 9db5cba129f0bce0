package com.privivio.cura.client.component.treepicker.create;

import com.privivio.cura.client.core.util.viewmodel.ListFilterViewModel;

/**
 * Keeps only the nested parents that have at least one selected leaf, for a collapsed parent.
 */
public class TreePickerCompactParentFilter extends ListFilterViewModel<TreePickerParentViewModel> {

    @Override
    protected boolean filter(TreePickerParentViewModel item) {
        // A nested parent with no selected leaf is hidden as a whole.
        return item.hasSelections();
    }
}
