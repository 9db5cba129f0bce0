package com.privivio.cura.client.component.activityconditionmapping.listitem;

import com.privivio.cura.client.core.domain.common.ResourceSelectionDTO;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;

/**
 * One row of a mapping picker: a check box with the item's label, an optional button that opens
 * the item, and a row click that toggles the check box while it is enabled. Subclasses say what
 * the row stands for and how rows are ordered.
 */
public abstract class MappingListItemViewModel {

    private final CheckBoxValueWidgetViewModel mappingSelectedCheckBoxWVM = new CheckBoxValueWidgetViewModel(new VisibilityAndEnablementViewModel());
    private final StringViewModel mappingLabelWVM = new StringViewModel();
    /**
     * A row click goes through toggleSelection, so it obeys the check box's enablement.
     */
    private final ButtonViewModel mappingClickedVM = new ButtonViewModel(this::toggleSelection);
    private boolean isActive;

    /**
     * Subclasses call this once their own fields are set, because the label is read from them.
     */
    protected void initialize(boolean isSelected, boolean isActive) {
        this.isActive = isActive;
        mappingSelectedCheckBoxWVM.setValue(isSelected);
        // The label is computed once here. Later changes to the item do not update it until
        // initialize runs again.
        mappingLabelWVM.setValue(getLabel());
    }

    /**
     * The check box can be changed only while the picker is writeable.
     */
    public void refreshEnablement(ReadOnlyViewModel.ReadOnlyState readOnlyState) {
        mappingSelectedCheckBoxWVM.setEnablement(readOnlyState == ReadOnlyViewModel.ReadOnlyState.WRITEABLE);
    }

    private void toggleSelection() {
        // While the check box is disabled, for example in a read-only picker, row clicks leave the
        // selection unchanged.
        if (mappingSelectedCheckBoxWVM.isEnabled()) {
            mappingSelectedCheckBoxWVM.setValue(!mappingSelectedCheckBoxWVM.getValue());
        }
    }

    /**
     * False until initialize has run.
     */
    public boolean isActive() {
        return isActive;
    }

    public CheckBoxValueWidgetViewModel getMappingSelectedCheckBoxWVM() {
        return mappingSelectedCheckBoxWVM;
    }

    public StringViewModel getMappingLabelWVM() {
        return mappingLabelWVM;
    }

    public ButtonViewModel getMappingClickedVM() {
        return mappingClickedVM;
    }

    public abstract ResourceSelectionDTO getResourceSelectionDTO();

    public abstract String getLabel();

    public abstract ButtonViewModel getOpenActivityButtonViewModel();

    /**
     * Implementations may cast the argument to their own type, so a list should hold only one
     * subclass.
     */
    public abstract <T extends MappingListItemViewModel> int compareItems(T o);
}
