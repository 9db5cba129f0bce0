/*
 * Popup action that opens the dynamic observation drill-down for one activity. Its label is read
 * from the resource manager, and the activity id is captured at construction.
 */
package com.privivio.cura.client.component.observations.drilldown;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.observation.model.ResourceContext;
import com.privivio.cura.client.core.util.DefaultPopupAction;

public class ShowObservationsForActivityAction extends DefaultPopupAction
{
    private final NavigationService navigationService;
    private final IdDt activityId;

    public ShowObservationsForActivityAction(NavigationService navigationService, ResourceManager resourceManager, IdDt activityId)
    {
        // The label text is looked up only once here, so later resource changes do not alter the
        // label of an existing action.
        super(resourceManager.getResource("delivery_overview_show_observations"));
        this.navigationService = navigationService;
        this.activityId = activityId;
    }

    @Override
    public void execute()
    {
        // Each run builds a fresh navigation parameter from three parts: a resource context
        // created from the stored activity id, the flag true, and ACTIVITY as the observation
        // source.
        navigationService.navigate(
                new NavigationTarget(
                        NavigationNameValue.DYNAMIC_OBSERVATION_DRILL_DOWN),
                new DynamicObservationDrillDownContextNavigationParameter(
                        ResourceContext.create(
                                activityId),
                        true,
                        DynamicObservationDrillDownContextNavigationParameter.DynamicObservationSourceParameter.ACTIVITY));
    }
}
