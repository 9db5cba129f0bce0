/*
 * Converts one ConditionGroupStatusDTO into the three values a status row shows: a relevancy icon
 * state, an optional reason label and a formatted creation time. All three are fixed in the
 * constructor, and each getter returns the same object every time.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions.statushistory;

import com.privivio.cura.client.component.clinicalimpression.HealthEvaluationIconicsStates;
import com.privivio.cura.client.core.domain.clinicalimpression.ConditionGroupStatusDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;

public class HealthConditionGroupStatusViewModel {

    private final IconViewModel<HealthEvaluationIconicsStates.AreaRelevancy> relevancyIcon;

    private final LabelWidgetViewModel statusReason;

    private final TimestampWidgetViewModel createdTime;

    public HealthConditionGroupStatusViewModel(ResourceManager resourceManager, ConditionGroupStatusDTO statusDTO) {
        // isRelevant picks the state: true gives RELEVANT and false gives NOT_RELEVANT.
        relevancyIcon = new IconViewModel<>(statusDTO.isRelevant ? HealthEvaluationIconicsStates.AreaRelevancy.RELEVANT :
                HealthEvaluationIconicsStates.AreaRelevancy.NOT_RELEVANT);

        // The label starts in the GONE state. Relevant statuses skip the next block, so for them
        // the label stays hidden and empty.
        statusReason = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));

        // Only non-relevant statuses pass their reason text on. For example, isRelevant false with
        // a reason text gives a NOT_RELEVANT icon plus that text.
        if (!statusDTO.isRelevant) {
            statusReason.setValueAndChangeVisibility(statusDTO.statusReasonText);
        }

        // The timestamp is built through resourceManager, which is why the constructor needs it.
        createdTime = TimestampWidgetViewModel.createFromTimestampModel(statusDTO.createdTime, resourceManager);
    }

    public IconViewModel<HealthEvaluationIconicsStates.AreaRelevancy> getRelevancyIcon() {
        return relevancyIcon;
    }

    public LabelWidgetViewModel getStatusReason() {
        return statusReason;
    }

    public TimestampWidgetViewModel getCreatedTime() {
        return createdTime;
    }

}
