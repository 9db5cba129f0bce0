/*
 * Floating-action-button action that opens the observation selector for the REGULAR category when
 * shown. Its label is taken from a resource key, and its icon selection is tied to the MyLife page
 * view model. Dagger builds it through the injected constructor.
 */
package com.privivio.cura.client.component.observations.dynamicobservation;

import com.privivio.cura.client.component.citizencontext.page.MyLifePageViewModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.observation.ObservationCategory;
import com.privivio.cura.client.core.util.FABCustomAction;

import javax.inject.Inject;

public class DynamicObservationCreateNewFABAction extends FABCustomAction{
    private final DynamicObservationSelectObservationViewModel dynamicObservationSelectObservationViewModel;


    @Inject
    public DynamicObservationCreateNewFABAction(ResourceManager resourceManager, DynamicObservationSelectObservationViewModel dynamicObservationSelectObservationViewModel) {
        super(resourceManager.getResource("dynamic_observation_select_observation_fab"));
        this.dynamicObservationSelectObservationViewModel = dynamicObservationSelectObservationViewModel;
    }

    @Override
    public void show() {
        // Same call as the administration-note action except for the category; the first argument
        // is null here too.
        dynamicObservationSelectObservationViewModel.showSelectorForObservations(null, ObservationCategory.REGULAR);
    }

    @Override
    public Class<?> getPageViewModelIconSelector() {
        return MyLifePageViewModel.class;
    }
}
