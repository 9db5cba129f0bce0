package com.privivio.cura.client.component.treepicker.create;

import com.privivio.cura.client.core.util.viewmodel.ListFilterViewModel;

/**
 * Keeps only the selected leaves, for a collapsed parent.
 */
public class TreePickerCompactChildFilter extends ListFilterViewModel<TreePickerChildViewModel> {

    @Override
    protected boolean filter(TreePickerChildViewModel item) {
        // Only selected leaves remain; the selection is read each time the filter runs.
        return item.isSelected();
    }

}
