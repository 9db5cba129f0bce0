/*
 * Serializable snapshot of the group session DST reporting picker, passed to
 * DstReportingViewModel.init, which reads the ModelState to decide how to apply it. The
 * initial-load factory builds it from the activity's stored value, its category and the available
 * values. The restoration factory rebuilds it from what saveState captured, including the current
 * selection.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import com.privivio.cura.services.api.realvaluesets.GroupSessionDSTReporting;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.valuesets.ActivityCategoryValueSet;

import java.io.Serializable;
import java.util.List;

public class DstReportingModel implements Serializable {

    private final Coding<GroupSessionDSTReporting> originalValue;
    /**
     * Read through isViewModelGone and passed to setGone, so true means the combobox is hidden. On
     * initial load it is true when the category is not GROUP_SESSION; on restoration it is the
     * combobox's saved gone state.
     */
    private final boolean isViewModelVisible;
    private final List<Coding<GroupSessionDSTReporting>> values;
    private final Coding<GroupSessionDSTReporting> selectedValue;
    private final ModelState modelState;

    private DstReportingModel(Coding<GroupSessionDSTReporting> originalValue, boolean isViewModelVisible,
        List<Coding<GroupSessionDSTReporting>> values, Coding<GroupSessionDSTReporting> selectedValue, ModelState modelState) {
        this.originalValue = originalValue;
        this.isViewModelVisible = isViewModelVisible;
        this.values = values;
        this.selectedValue = selectedValue;
        this.modelState = modelState;
    }

    static DstReportingModel createForRestoration(Coding<GroupSessionDSTReporting> originalValue, boolean viewVisible,
        List<Coding<GroupSessionDSTReporting>> values, Coding<GroupSessionDSTReporting> selectedValue) {
        return new DstReportingModel(originalValue, viewVisible, values, selectedValue, ModelState.RESTORATION);
    }

    static DstReportingModel createForInitialLoad(Coding<GroupSessionDSTReporting> originalValue, ActivityCategoryValueSet category,
        List<Coding<GroupSessionDSTReporting>> values) {
        // The selected value starts as null, because init selects the original value itself. The
        // values list must be mutable, since init sorts it in place.
        return new DstReportingModel(originalValue, category != ActivityCategoryValueSet.GROUP_SESSION, values, null, ModelState.INITIAL_LOAD);
    }

    Coding<GroupSessionDSTReporting> getOriginalValue() {
        return originalValue;
    }

    boolean isViewModelGone() {
        return isViewModelVisible;
    }

    public List<Coding<GroupSessionDSTReporting>> getValues() {
        return values;
    }

    public Coding<GroupSessionDSTReporting> getSelectedValue() {
        return selectedValue;
    }

    ModelState getModelState() {
        return modelState;
    }

    public enum ModelState {
        INITIAL_LOAD,
        RESTORATION
    }
}
