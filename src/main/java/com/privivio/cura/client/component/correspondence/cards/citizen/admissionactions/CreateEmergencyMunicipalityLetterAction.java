/*
 * Popup action that opens the emergency municipality letter page in create mode and makes no
 * service call of its own. execute navigates to EMERGENCY_MUNICIPALITY_LETTER with a general
 * practitioner create parameter, whose communication id is null. The citizen context's
 * correspondence page is given as the return target.
 */
package com.privivio.cura.client.component.correspondence.cards.citizen.admissionactions;

import com.privivio.cura.client.component.citizencontext.page.CorrespondencePageViewModel;
import com.privivio.cura.client.component.correspondence.cards.citizen.CorrespondenceItemActionsSortOrder;
import com.privivio.cura.client.component.correspondence.cards.citizen.MunicipalityLetterNavigationCreateParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.EnablementPopupAction;
import com.privivio.cura.client.core.util.OrderedPopupAction;

public class CreateEmergencyMunicipalityLetterAction extends EnablementPopupAction implements OrderedPopupAction {

    private final NavigationService navigationService;

    public CreateEmergencyMunicipalityLetterAction(final ResourceManager resourceManager, final NavigationService navigationService) {
        // Always enabled: no permission or encounter state is checked here.
        super(resourceManager.getResource("emr_create_municipality_letter_request"), true);
        this.navigationService = navigationService;
    }

    @Override
    public void execute() {
        // A fresh parameter and target are built on each execute, so navigations share no
        // parameter instance.
        navigationService.navigateTo(
                NavigationNameValue.EMERGENCY_MUNICIPALITY_LETTER,
                MunicipalityLetterNavigationCreateParameter.createMunicipalityLetterParameterForGP(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class)));
    }

    @Override
    public Integer sortNumber() {
        // Ordinal of the sort-order constant, so reordering that enum's constants changes this
        // value.
        return CorrespondenceItemActionsSortOrder.CREATE_EMERGENCY_MUNICIPALITY_LETTER.ordinal();
    }

}
