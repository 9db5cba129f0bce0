/*
 * Fills two labels from one guardian record: the guardianship type as a resource text, and the
 * start and end dates as one period string. A caller calls initViewModel with the guardian and
 * binds the two getters. Until that call, both labels hold an empty value and are gone.
 */
package com.privivio.cura.client.component.guardianextrainfo;

import com.privivio.cura.client.core.domain.guardian.GuardianInfoDTO;
import com.privivio.cura.client.core.domain.relatedpersons.GuardianTypeResources;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

/**
 * The guardianship type and the period of a guardian, shown under the guardian's name. A label
 * with nothing to show is gone.
 */
public class GuardianExtraInfoViewModel {
    private final LabelWidgetViewModel guardianshipTypeViewModel = LabelWidgetViewModel.createGone("");
    private final LabelWidgetViewModel periodViewModel = LabelWidgetViewModel.createGone("");

    public void initViewModel(GuardianInfoDTO guardian, ResourceManager resourceManager) {
        // With no guardianship, the resource lookup is skipped and null is passed in.
        guardianshipTypeViewModel.setValueAndChangeVisibility(
                guardian.guardianship != null ? GuardianTypeResources.getResource(guardian.guardianship, resourceManager) : null);
        // One date is enough to build a period; only when both dates are null does the label get
        // null.
        periodViewModel.setValueAndChangeVisibility(guardian.guardianStartDate != null || guardian.guardianEndDate != null
                ? DateUtil.getPeriodString(guardian.guardianStartDate, guardian.guardianEndDate, false) : null);
    }

    public LabelWidgetViewModel getGuardianshipTypeViewModel() {
        return guardianshipTypeViewModel;
    }

    public LabelWidgetViewModel getPeriodViewModel() {
        return periodViewModel;
    }
}
