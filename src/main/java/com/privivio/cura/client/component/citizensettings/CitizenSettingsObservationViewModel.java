/*
 * Holds the state of one observation row: its definition, its title, visibility models for the row
 * text and the clear icon, and a flag that tells whether the observation still counts as selected.
 * Clearing hides the row and drops the flag instead of removing the item, so the owner has to
 * filter on isPresentedOnTheList when saving.
 */
package com.privivio.cura.client.component.citizensettings;

import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationDefinition;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

public class CitizenSettingsObservationViewModel {
    private final StringViewModel name;
    private final DynamicObservationDefinition observation;
    /**
     * Starts true. Only the clear action or setPresentedOnTheList set it to false, and the item
     * stays in its list either way.
     */
    private boolean presentedOnTheList;
    private final VisibilityAndEnablementViewModel textVisibilityViewModel;
    private final VisibilityAndEnablementViewModel clearItemIconVisibilityViewModel;
    private final SimpleAction clearAction;

    public CitizenSettingsObservationViewModel(DynamicObservationDefinition activityDefinition) {
        this.name = new StringViewModel(activityDefinition.getTitle());
        this.observation = activityDefinition;
        this.presentedOnTheList = true;
        this.textVisibilityViewModel =  VisibilityAndEnablementViewModel.createVisibleAndEnabled();
        this.clearItemIconVisibilityViewModel = VisibilityAndEnablementViewModel.createVisibleAndEnabled();
        // Hides only the text layout. The clear icon's visibility model is not changed here.
        this.clearAction = () -> {
            textVisibilityViewModel.setGone();
            presentedOnTheList = false;
        };
    }

    public StringViewModel getName() {
        return name;
    }

    public DynamicObservationDefinition getObservation() {
        return observation;
    }

    public boolean isPresentedOnTheList() {
        return presentedOnTheList;
    }

    public void setPresentedOnTheList(boolean presentedOnTheList) {
        this.presentedOnTheList = presentedOnTheList;
    }



    public SimpleAction getClearAction() {
        return clearAction;
    }

    public VisibilityAndEnablementViewModel getTextVisibilityViewModel() {
        return textVisibilityViewModel;
    }

    public VisibilityAndEnablementViewModel getClearItemIconVisibilityViewModel() {
        return clearItemIconVisibilityViewModel;
    }
}
