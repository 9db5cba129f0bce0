/*
 * Builds the card that shows whether the current citizen has declined preventive homecare.
 * getDataInBackground fetches the citizen's declined-visit information and, only when it exists,
 * the names of the citizen's preventive-homecare responsible employees, and wraps both in at most
 * one item view model. updateUIComponentsOnSuccess then uses that result to retarget the floating
 * action button and to fill the popup actions. The floating action button object is created once
 * in the constructor and is reconfigured in place on every successful load.
 */
package com.privivio.cura.client.component.preventivehomecare;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.component.citizencontext.page.BasicInfoPageViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.citizendeclinedvisits.CitizenDeclinedPreventiveHomecareDTO;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenDeclinedPreventiveHomecareService;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.citizeninternalcontact.CitizenInternalContactService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.FABNavigationAction;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CitizenInternalContact;
import com.privivio.cura.services.api.resources.wrapper.CuraPreventiveVisitDeclinedFlag;
import com.privivio.cura.services.api.valuesets.InternalContactResponsibilityEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class PreventiveHomeCareCardViewModel extends AbstractCitizenContextCardListViewModel<PreventiveHomeCareCardItemViewModel> {

    private final CitizenDeclinedPreventiveHomecareService declinedVisitsService;
    private final NavigationService navigationService;
    /**
     * Created once and kept so each successful load can swap its navigation parameter without
     * rebuilding the action.
     */
    private final FABNavigationAction fabNavigationAction;
    private final ResourceManager resourceManager;
    private final CitizenInternalContactService citizenInternalContactService;

    private final PractitionerService practitionerService;

    @Inject
    public PreventiveHomeCareCardViewModel(CuraBus curaBus, AsyncExecutor asyncExecutor, DialogService dialogService,
                                           CitizenContext citizenContext, CitizenDeclinedPreventiveHomecareService declinedVisitsService, CitizenInternalContactService citizenInternalContactService, NavigationService navigationService, ResourceManager resourceManager,
                                           UserContext userContext, PractitionerService practitionerService) {
        super(curaBus, asyncExecutor, dialogService, citizenContext, userContext);
        this.declinedVisitsService = declinedVisitsService;
        this.citizenInternalContactService = citizenInternalContactService;
        this.navigationService = navigationService;
        this.resourceManager = resourceManager;
        this.practitionerService = practitionerService;
        // The initial target opens the preventive home care page with a plain create parameter. It
        // stays in use until the first successful load replaces the parameter.
        fabNavigationAction = new FABNavigationAction(resourceManager.getResource("create_preventive_home_care_card"), new NavigationTarget(NavigationNameValue.PREVENTIVE_HOME_CARE), new CreateNavigationParameter());
        // Added to the inherited action list only here, so later parameter changes act on this
        // same registered action.
        actions.add(fabNavigationAction);
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_DECLINED_VISITS_CARD_APP;
    }

    @Override
    protected List<PreventiveHomeCareCardItemViewModel> getDataInBackground() throws ServiceException {
        IdDt citizenId = citizenContext.getCurrentCitizenReference().getId();
        final CitizenDeclinedPreventiveHomecareDTO citizenDeclinedPreventiveHomecareInformation = declinedVisitsService.getCitizenDeclinedPreventiveHomecareInformation(citizenId);
        // A null result means there is nothing to show, and the card gets an empty list instead of
        // an item.
        if (citizenDeclinedPreventiveHomecareInformation != null) {
            // Employee names are looked up only inside this branch, so a citizen with no
            // declined-visit information causes no contact or practitioner calls. Any
            // ServiceException from those lookups propagates and fails the whole load.
            return Collections.singletonList(new PreventiveHomeCareCardItemViewModel(navigationService, citizenDeclinedPreventiveHomecareInformation, resourceManager, dialogService, curaBus, asyncExecutor, citizenContext.getCurrentCitizenReference(), citizenId, declinedVisitsService, getPreventiveResponsibleEmployees()));
        }
        return Collections.emptyList();
    }

    /**
     * Returns an empty list when the citizen has no contact with the preventive-homecare
     * responsibility.
     */
    private List<String> getPreventiveResponsibleEmployees() throws ServiceException {
        List<String> employeeNames = new ArrayList<>();

        for(CitizenInternalContact citizenInternalContact : citizenInternalContactService.getInternalContactWithResponsibility(citizenContext.getCurrentCitizenReference().getId(), InternalContactResponsibilityEnum.PREVENTIVE_HOMECARE_RESPONSIBLE)) {
            // Makes one practitioner request per contact, in the order the contact service returns
            // them. If two contacts point at the same practitioner, that name is added twice.
            employeeNames.add(practitionerService.getPractitionerWithOrganizationInclude(citizenInternalContact.getPractitioner()).getName());
        }
        return employeeNames;
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        // Lists the two wrapper types this card reads: internal contacts for the employee names,
        // and the declined-visit flag.
        return Arrays.asList(CitizenInternalContact.class, CuraPreventiveVisitDeclinedFlag.class);
    }

    @Override
    protected void updateUIComponentsOnSuccess(List<PreventiveHomeCareCardItemViewModel> data) {
        // getDataInBackground returns either an empty list or a singleton, so this branch split
        // covers every case.
        if (data.isEmpty()) {
            // The fab navigation take the user to the CitizenContext if card is clicked.
            setCardNotificationCount(0);
            fabNavigationAction.setNavigationParameter(new CreateNavigationParameter(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, BasicInfoPageViewModel.class)));
        } else {
            // The parameter is built from the single item's DTO, with the citizen context basic
            // info page as the target.
            fabNavigationAction.setNavigationParameter(PreventiveCitizenNavigationParameterUtils.
                    createPreventiveNavigationParameter(data.get(0).getCitizenDeclinedPreventiveHomeCaresDto(),
                    new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, BasicInfoPageViewModel.class)));
            final PreventiveHomeCareCardItemViewModel itemViewModel = Iterables.getOnlyElement(data);
            // The terminal info is refreshed before the item's card actions are read into the
            // popup.
            itemViewModel.updateTerminalInfo();
            // Replaces all existing popup actions, so no actions from an earlier load remain.
            popupActions.replaceAll(itemViewModel.getCardActions());
            popupVisibilityModel.setVisibleAndEnabled();
        }
    }

    @Override
    protected boolean canHaveNotifications() {
        // Lets the card show a notification count. The empty branch above resets that count to
        // zero.
        return true;
    }
}
