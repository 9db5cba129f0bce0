/*
 * Opens a compose page for a message without fetching anything first, as the counterpart of
 * CreateCommunicationForGeneralPractitionerAction. show() navigates at once, with no async task
 * and no dialog. The constructor flag picks the care communication page or the clinical email
 * page. Both routes use the citizen context correspondence page as the return target.
 */
package com.privivio.cura.client.component.medcom.shared.actions.card;

import com.privivio.cura.client.component.citizencontext.page.CorrespondencePageViewModel;
import com.privivio.cura.client.component.correspondence.carecommunication.CareCommunicationNavigationCreateParameter;
import com.privivio.cura.client.component.correspondence.clinicalemail.ClinicalEmailNavigationCreateParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.util.FABCustomAction;

public class CreateCommunicationForOtherAction extends FABCustomAction {

    private final boolean isCareCommunicationEnabled;
    private final NavigationService navigationService;

    public CreateCommunicationForOtherAction(String title, boolean isCareCommunicationEnabled, NavigationService navigationService) {
        super(title);
        this.isCareCommunicationEnabled = isCareCommunicationEnabled;
        this.navigationService = navigationService;
    }

    @Override
    public void show() {
        // Passing false as the first argument is the only difference from the general practitioner
        // action's care communication navigation.
        if (isCareCommunicationEnabled) {
            navigationService.navigate(new NavigationTarget(NavigationNameValue.CARE_COMMUNICATION),
                                       new CareCommunicationNavigationCreateParameter(false,
                                                                                      new NavigationTarget(NavigationNameValue
                                        .CITIZEN_CONTEXT,
                                                                                                           CorrespondencePageViewModel.class)));
        }
        else {
            // Uses the createClinicalEmailForOthers factory, where the general practitioner action
            // uses createClinicalEmailForGeneralPractitioner.
            navigationService.navigate(
                    new NavigationTarget(NavigationNameValue.CLINICAL_EMAIL),
                    ClinicalEmailNavigationCreateParameter.createClinicalEmailForOthers(

                            new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class))
            );
        }
    }

}
