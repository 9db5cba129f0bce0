/*
 * Drives the DST reporting combobox and tracks whether its selection differs from the value loaded
 * with the activity. init fills the combobox from a DstReportingModel, and hasUnsavedChanges
 * compares the current selection with the kept original value. saveState captures the values, the
 * selection and the visibility, so a later init in RESTORATION state can rebuild the same
 * combobox.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.AlphabeticComparator;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.ValueSetComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.services.api.realvaluesets.GroupSessionDSTReporting;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.ArrayList;

import javax.inject.Inject;

public class DstReportingViewModel {

    private final ValueSetComboboxViewModel<GroupSessionDSTReporting> comboboxViewModel;
    private final ResourceManager resourceManager;
    /**
     * Baseline for hasUnsavedChanges; only init sets it.
     */
    private Coding<GroupSessionDSTReporting> originalValue;

    @Inject
    public DstReportingViewModel(ResourceManager resourceManager) {
        comboboxViewModel = new DstReportingComboboxViewModel();
        this.resourceManager = resourceManager;
    }

    public void init(DstReportingModel model) {
        switch (model.getModelState()) {
            case INITIAL_LOAD:
                // An empty coding becomes null, so an empty stored value is treated the same as no
                // value, which matches the null choice.
                this.originalValue = (model.getOriginalValue() != null && !model.getOriginalValue().isEmpty())? model.getOriginalValue() : null;
                // Sorts the model's own list in place by display text, before the empty choice is
                // added.
                model.getValues().sort(new DstReportingComparator());
                comboboxViewModel.setComboboxValuesWithEmptyChoice(model.getValues());
                comboboxViewModel.setValueAndAddToComboboxValuesIfNotPresent(this.originalValue);
                break;
            case RESTORATION:
                this.originalValue = model.getOriginalValue();
                // Values and selection are applied exactly as saved, with no sorting and no added
                // empty choice.
                comboboxViewModel.setComboboxValues(model.getValues());
                comboboxViewModel.setSelectedValue(model.getSelectedValue());
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + model.getModelState());
        }
        // Runs for both states, after the values are set.
        comboboxViewModel.setGone(model.isViewModelGone());
    }

    ValueSetComboboxViewModel<GroupSessionDSTReporting> getComboboxViewModel() {
        return comboboxViewModel;
    }

    public boolean hasUnsavedChanges() {
        return UnsavedChangesFinder.hasModelChanged(originalValue, comboboxViewModel.getSelectedValue());
    }

    public DstReportingModel saveState() {
       return DstReportingModel.createForRestoration(
            originalValue,
            comboboxViewModel.isGone(),
            new ArrayList<>(comboboxViewModel.getComboboxValues()),
            comboboxViewModel.getSelectedValue());
    }


    /**
     * Shows null as the "nothing to report" resource text, and through translateNullAsValue treats
     * null as a value the user can select.
     */
    private final class DstReportingComboboxViewModel extends ValueSetComboboxViewModel<GroupSessionDSTReporting> {

        DstReportingComboboxViewModel() {
            super(new VisibilityAndEnablementViewModel());
        }

        @Override
        public String translateComboboxValueToDisplayText(Coding<GroupSessionDSTReporting> value) {
            if (value == null) {
                return resourceManager.getResource("activities_group_session_dst_reporting_nothing_to_report");
            }
            return super.translateComboboxValueToDisplayText(value);
        }

        @Override
        public boolean translateNullAsValue() {
            return true;
        }
    }

    /**
     * Orders codings by the same text the combobox shows, so the sorted list matches what the user
     * reads.
     */
    private final class DstReportingComparator extends AlphabeticComparator<Coding<GroupSessionDSTReporting>> {

        @Override
        protected String getCompareText(Coding<GroupSessionDSTReporting> toCompare) {
            return comboboxViewModel.translateComboboxValueToDisplayText(toCompare);
        }
    }

}
