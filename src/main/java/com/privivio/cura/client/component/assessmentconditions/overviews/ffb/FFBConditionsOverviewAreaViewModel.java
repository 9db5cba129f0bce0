/*
 * Holds the FFB-specific view state of one area row in the conditions overview: whether the row is
 * shown, its notes text and its created and updated timestamps. The list adapter binds these
 * fields to the area layout. The class also acts as the factory for the FFB condition view models
 * that appear under the area.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews.ffb;

import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewAreaViewModel;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewConditionViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;

public class FFBConditionsOverviewAreaViewModel
        extends AssessmentConditionsOverviewAreaViewModel {

    /**
     * Starts gone, so the area row stays hidden until something later makes this model visible.
     */
    public final VisibilityAndEnablementViewModel showAreaViewModel = VisibilityAndEnablementViewModel.createGone();
    public final LabelWidgetViewModel notesViewModel = new LabelWidgetViewModel();
    public final TimestampWidgetViewModel clientCreatedTimestampViewModel;
    public final TimestampWidgetViewModel clientUpdatedTimestampViewModel;

    public FFBConditionsOverviewAreaViewModel(ResourceManager resourceManager) {
        // The timestamps need the resource manager, so they are built here rather than at the
        // field declarations; both start empty and are later bound as a pair to one timestamp
        // widget.
        clientCreatedTimestampViewModel = TimestampWidgetViewModel.createEmpty(resourceManager);
        clientUpdatedTimestampViewModel = TimestampWidgetViewModel.createEmpty(resourceManager);
    }

    @Override
    public AssessmentConditionsOverviewConditionViewModel createNewConditionViewModel(
            ResourceManager resourceManager,
            NavigationService navigationService, Boolean isReadOnly,
            String activityCode) {
        // Every condition created under an FFB area is an FFB condition view model, which the list
        // adapter's cast in its condition setup depends on.
        return new FFBConditionsOverviewConditionViewModel(resourceManager, navigationService, isReadOnly, activityCode);
    }

}
