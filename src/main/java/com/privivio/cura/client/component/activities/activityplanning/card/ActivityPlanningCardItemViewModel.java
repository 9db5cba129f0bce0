/*
 * Builds the view model for one band row on the activity planning card: a shift label, a warning
 * flag and a click button. The constructor does all the work once. It sets the warning from the
 * band's selected activity plans and turns the band identifier into a shift display name. The
 * button only navigates to the activity planning screen, whichever band the row shows.
 */
package com.privivio.cura.client.component.activities.activityplanning.card;

import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPlanningBandModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public class ActivityPlanningCardItemViewModel {

    /**
     * Starts as GONE and only becomes VISIBLE_AND_ENABLED if at least one selected plan of the
     * band is not scheduled. It is never reset afterwards.
     */
    private final VisibilityAndEnablementViewModel showUnscheduledActivitiesWarning;
    private final ButtonViewModel navigationButtonViewModel;
    private final NavigationService navigationService;
    private final LabelWidgetViewModel timeFrameName;
    private final ActivityPlanningBandModel bandModel;
    private final ResourceManager resourceManager;

    public ActivityPlanningCardItemViewModel(ActivityPlanningBandModel band,
            NavigationService navigationService, ResourceManager resourceManager) {
        this.bandModel = band;
        this.resourceManager = resourceManager;
        // Must be created before the check on the next line, because that check calls setValue on
        // this field.
        showUnscheduledActivitiesWarning = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
        setUnscheduledWarningIfTimeFrameContainsDraftPlanActivities();
        navigationButtonViewModel = new ButtonViewModel(new ButtonViewModelCallback() {
            @Override
            public void onClick() {
                // The callback reads navigationService only when a click happens, so assigning
                // that field after the button is built still works for clicks made after
                // construction.
                onTouchItem();
            }
        });
        this.navigationService = navigationService;

        // The band identifier has to name a Shift; the resulting shift supplies the localized
        // label text through the resource manager.
        ActivityPlanningBandModel.Shift shift = ActivityPlanningBandModel.Shift.valueOf(bandModel.getIdentifier());
        timeFrameName = new LabelWidgetViewModel(shift.formatForDisplay(resourceManager));
    }

    private void setUnscheduledWarningIfTimeFrameContainsDraftPlanActivities() {
        // The loop stops at the first unscheduled plan. For example, plans [scheduled,
        // unscheduled, unscheduled] set VISIBLE_AND_ENABLED on the second one. An empty list
        // leaves the warning GONE.
        for (Activity.ActivityPlan activityPlan : bandModel.getSelectedActivityPlans()) {
            if (!activityPlan.isScheduled()) {
                showUnscheduledActivitiesWarning.setValue(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
                break;
            }
        }
    }

    public LabelWidgetViewModel getTimeFrameName() {
        return timeFrameName;
    }

    public VisibilityAndEnablementViewModel getShowUnscheduledActivitiesWarning() {
        return showUnscheduledActivitiesWarning;
    }

    public ActivityPlanningBandModel getBandModel() {
        return bandModel;
    }

    public ButtonViewModel getNavigationButtonViewModel() {
        return navigationButtonViewModel;
    }

    /**
     * Every row leads to the same screen; the band itself is not passed along.
     */
    private void onTouchItem() {
        navigationService.navigateTo(NavigationNameValue.ACTIVITY_PLANNING);
    }
}
