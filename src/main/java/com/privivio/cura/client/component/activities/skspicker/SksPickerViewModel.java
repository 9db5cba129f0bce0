/*
 * Turns an SksPickerModel into a list of checkbox rows and back again. modelToViewModel builds one
 * SksPickerItemViewModel per configured code, checked when that code is in the model's selected
 * list. It swaps the whole list in at once and shows the picker only when there is at least one
 * row. viewModelToModel and hasUnsavedChanges then read the rows' current checkbox state to
 * produce or compare the selection.
 */
package com.privivio.cura.client.component.activities.skspicker;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.SksPickerModel;
import com.privivio.cura.client.core.service.fhir.model.SksCode;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration.SksCodeConfiguration;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class SksPickerViewModel {

    private ReadOnlyViewModel readOnlyViewModel = new ReadOnlyViewModel();
    private ObservableArrayList<SksPickerItemViewModel> items = new ObservableArrayList<>();
    private final ResourceManager resourceManager;
    private VisibilityAndEnablementViewModel visibilityAndEnablementViewModel = new VisibilityAndEnablementViewModel(
            VisibilityAndEnablement.GONE);

    @Inject
    public SksPickerViewModel(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    /**
     * Overwrites the selection of the passed model in place and returns that same instance rather
     * than a copy.
     */
    public SksPickerModel viewModelToModel(SksPickerModel sksPickerModel) {
        sksPickerModel.setSelected(convertItemsToSksCodes());
        return sksPickerModel;
    }

    private List<SksCode> convertItemsToSksCodes() {
        List<SksCode> result = new ArrayList<>();
        for (SksPickerItemViewModel item : items) {
            // Reads the checkbox's current selection, not the flag the row was created with, so
            // the user's toggles are what end up in the model.
            if (item.getCheckBoxViewModel().isSelected()) {
                result.add(item.getSksCode());
            }
        }
        return result;
    }

    public void modelToViewModel(SksPickerModel sksPickerModel) {
        ArrayList<SksPickerItemViewModel> newItems = new ArrayList<>();
        for (SksCodeConfiguration sksCodeConfiguration : sksPickerModel.getConfigs()) {
            boolean isChecked = isSelectedInModel(sksCodeConfiguration, sksPickerModel);
            SksCode sksCode = new SksCode(sksCodeConfiguration.getCode());
            newItems.add(new SksPickerItemViewModel(sksCode, isChecked, resourceManager));
        }
        // All rows are replaced in one call, so rows from a previous model never mix with the new
        // ones.
        items.replaceAll(newItems);
        visibilityAndEnablementViewModel
                .setValue(items.size() > 0 ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE);
    }

    private boolean isSelectedInModel(SksCodeConfiguration sksCodeConfiguration, SksPickerModel sksPickerModel) {
        for (SksCode sksCode : sksPickerModel.getSelected()) {
            // Matches on the inner code string only, and Objects.equals lets two null codes count
            // as a match instead of failing.
            if (Objects.equals(sksCode.getCode().getCode(), sksCodeConfiguration.getCode().getCode())) {
                return true;
            }
        }
        return false;
    }

    public boolean hasUnsavedChanges(SksPickerModel sksPickerModel) {
        // Builds a throwaway model from an empty configuration only to collect the current
        // selection in row order, then compares it with equals against the given model's
        // selection. For example, model selection [A] with rows A and B both checked gives [A, B],
        // so there are unsaved changes.
        SksPickerModel existing = viewModelToModel(SksPickerModel.fromConfig(new ArrayList<>()));
        return !sksPickerModel.getSelected().equals(existing.getSelected());
    }

    public ReadOnlyViewModel getReadOnlyViewModel() {
        return readOnlyViewModel;
    }

    public ObservableItems<SksPickerItemViewModel> getItems() {
        return items.getObservableItems();
    }

    public VisibilityAndEnablementViewModel getVisibilityAndEnablementViewModel() {
        return visibilityAndEnablementViewModel;
    }

}
