/*
 * Per-observation view state for the editor list: the title shown, the observation definition, its
 * original status, and whether it is still kept on the list.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import com.privivio.cura.client.component.observations.ObservationOriginalStatus;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationDefinition;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

public class EditActivityObservationViewModel {
    private final StringViewModel name;
    private final DynamicObservationDefinition observation;
    /**
     * Starts true. The clear action sets it false, and callers can set it either way through
     * setPresentedOnTheList, which does not change the row's visibility.
     */
    private boolean presentedOnTheList;
    private final SimpleAction clearAction;
    private final ObservationOriginalStatus observationOriginalStatus;
    private final VisibilityAndEnablementViewModel textVisibilityViewModel;

    public EditActivityObservationViewModel(ObservationOriginalStatus observationOriginalStatus, DynamicObservationDefinition observation) {
        this.name = new StringViewModel(observation.getTitle());
        this.observation = observation;
        this.presentedOnTheList = true;
        this.observationOriginalStatus = observationOriginalStatus;
        this.textVisibilityViewModel = VisibilityAndEnablementViewModel.createVisibleAndEnabled();
        // Clearing hides the row and drops the observation from the list in one step, so the
        // visible state and the flag always change together through this action.
        this.clearAction = ()->{textVisibilityViewModel.setGone();presentedOnTheList=false;};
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

    public ObservationOriginalStatus getObservationOriginalStatus() {
        return observationOriginalStatus;
    }
}
