/*
 * Opens a read-only dynamic observation from a task popup. Inside a citizen context it goes to the
 * plain observation screen. Outside one it goes to the details screen and attaches a task overview
 * target as the place to navigate to afterwards. That target is built from the list type and
 * grouping given at construction.
 */
package com.privivio.cura.client.component.task.items.taskpopupactions;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationReadOnlyNavigationParameter;
import com.privivio.cura.client.component.task.overview.TaskOverviewDialogNavigationParameter;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.context.overview.model.DefaultOverviewListGrouping;
import com.privivio.cura.client.core.domain.tasks.TaskOverviewListType;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.OrderedPopupAction;

public class ShowObservationAction extends DefaultPopupAction implements OrderedPopupAction {
    private final IdDt observationId;
    /**
     * listType and listGrouping are only read outside a citizen context, where they rebuild the
     * task overview parameter.
     */
    private final TaskOverviewListType listType;
    private final DefaultOverviewListGrouping listGrouping;
    private final CitizenContext citizenContext;
    private final NavigationService navigationService;

    public ShowObservationAction(String title, IdDt observationId, TaskOverviewListType listType,
            DefaultOverviewListGrouping listGrouping, CitizenContext citizenContext,
            NavigationService navigationService) {
        super(title);
        this.observationId = observationId;
        this.listType = listType;
        this.listGrouping = listGrouping;
        this.citizenContext = citizenContext;
        this.navigationService = navigationService;
    }

    @Override
    public void execute() {
        NavigationNameValue navigationName;
        DynamicObservationReadOnlyNavigationParameter navigationParameter;
        // The branch picks both the screen name and how the parameter is built. The navigate call
        // after it is shared by both paths.
        if (citizenContext.isInCitizenContext()) {
            navigationName = NavigationNameValue.DYNAMIC_OBSERVATION;
            navigationParameter = new DynamicObservationReadOnlyNavigationParameter(observationId);
        } else {
            navigationName = NavigationNameValue.DYNAMIC_OBSERVATION_DETAILS;
            // The two-argument constructor with false is used only on this details path.
            navigationParameter = new DynamicObservationReadOnlyNavigationParameter(observationId, false);
            NavigationTarget navigateToAfter = new NavigationTarget(NavigationNameValue.TASK_OVERVIEW);
            // The overview parameter's third argument is passed as null, so only the list type and
            // grouping are carried back.
            navigateToAfter.setNavigateBackParameter(
                    new TaskOverviewDialogNavigationParameter(listType, listGrouping, null));
            navigationParameter.setNavigateToAfter(navigateToAfter);
        }
        navigationService.navigate(new NavigationTarget(navigationName), navigationParameter);
    }

    /**
     * Shares the show-content rank, ordinal 1, with the other content actions.
     */
    @Override
    public Integer sortNumber() {
        return TaskPopupActionsOrder.SHOW_CONTENT.ordinal();
    }

}
