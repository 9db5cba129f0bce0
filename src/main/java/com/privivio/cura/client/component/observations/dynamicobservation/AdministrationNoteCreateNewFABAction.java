/*
 * Floating-action-button action that opens the observation selector restricted to the
 * ADMINISTRATION_NOTE category when shown. Its label comes from a resource key, and its icon
 * selection is tied to the medicine page view model. Dagger builds it through the injected
 * constructor.
 */
package com.privivio.cura.client.component.observations.dynamicobservation;

import com.privivio.cura.client.component.citizencontext.page.MedicinePageViewModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.observation.ObservationCategory;
import com.privivio.cura.client.core.util.FABCustomAction;

import javax.inject.Inject;

public class AdministrationNoteCreateNewFABAction extends FABCustomAction{
    private final DynamicObservationSelectObservationViewModel dynamicObservationSelectObservationViewModel;


    @Inject
    public AdministrationNoteCreateNewFABAction(ResourceManager resourceManager, DynamicObservationSelectObservationViewModel dynamicObservationSelectObservationViewModel) {
        // The label text is resolved once, here, from the resource manager and handed to the base
        // class.
        super(resourceManager.getResource("dynamic_observation_create_administration_note_fab"));
        this.dynamicObservationSelectObservationViewModel = dynamicObservationSelectObservationViewModel;
    }

    @Override
    public void show() {
        // Null first argument plus the ADMINISTRATION_NOTE category; the regular-observation
        // action differs only in this category and its resource key.
        dynamicObservationSelectObservationViewModel.showSelectorForObservations(null, ObservationCategory.ADMINISTRATION_NOTE);
    }

    @Override
    public Class<?> getPageViewModelIconSelector() {
        return MedicinePageViewModel.class;
    }
}
