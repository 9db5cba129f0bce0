/*
 * Concrete view model for the citizen consent card. On construction it registers the
 * floating-action create shortcuts, a show-more popup action and the empty-state text; the base
 * class then loads items in the background through getDataInBackground. Loading merges the current
 * citizen's applicable consents with their applicable negative consents against users into one
 * list before building the item view models. Navigation goes to the consent screen, the
 * negative-consent-against-user screen or the consent drill-down.
 */
package com.privivio.cura.client.component.consent;

import com.privivio.cura.client.component.negativeconsentagainstuser.NegativeConsentAgainstUserNavigationParameterFactory;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.consent.ConsentDTO;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.consent.ConsentService;
import com.privivio.cura.client.core.service.fhir.consent.NegativeConsentAgainstUserService;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.FABNavigationAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.List;

import javax.inject.Inject;

public class ConsentCardViewModel extends AbstractConsentCardViewModel {

    @Inject
    public ConsentCardViewModel(CuraBus eventBus, AsyncExecutor asyncExecutor, DialogService dialogService, CitizenContext citizenContext,
                         UserContext userContext, ResourceManager resourceManager, ConsentService consentService, NavigationService navigationService,
                         NegativeConsentAgainstUserService negativeConsentAgainstUserService, UserAuthorizer userAuthorizer) {
        super(eventBus, asyncExecutor, dialogService,citizenContext, userContext,resourceManager,consentService,navigationService,negativeConsentAgainstUserService);

        // The negative-consent create shortcut is offered only to holders of the administrator
        // permission. Because it is added before the consent shortcut, it comes first in the
        // action list.
        if(userAuthorizer.hasPermission(CuraPermissions.NegativeConsentAgainstUserAdministrator)) {
            actions.add(new FABNavigationAction(resourceManager.getResource("negative_consent_against_user_fab_action"),new NavigationTarget(NavigationNameValue.NEGATIVE_CONSENT_AGAINST_USER), NegativeConsentAgainstUserNavigationParameterFactory.createCreateNavigationParameter()));
        }
        actions.add(new FABNavigationAction(resourceManager.getResource("consent_fab_action"),new NavigationTarget(NavigationNameValue.CONSENT), ConsentNavigationParameterFactory.createCreateNavigationParameter()));

        popupActions.add(new ViewAdditionalConsents());
        // The popup is made visible and enabled in every case, so the show-more entry is offered
        // even when the card has no items.
        popupVisibilityModel.setVisibleAndEnabled();

        emptyViewModel.setValue(resourceManager.getResource("consent_card_is_empty"));
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_CONSENT_CARD_APP;
    }

    @Override
    protected List<ConsentCardItemViewModel> getDataInBackground() throws ServiceException {

        // The citizen reference is read once, so both service calls query the same citizen.
        Reference<CuraCitizen> currentCitizen = citizenContext.getCurrentCitizenReference();
        List<ConsentDTO> consentDTOList = consentService.findApplicableConsentsByCitizen(currentCitizen);
        // This appends to the list returned by the consent service, so that list must be mutable.
        // Negative consents follow the regular ones in display order.
        consentDTOList.addAll(negativeConsentAgainstUserService.findApplicableConsentsByCitizen(currentCitizen));

        return getConsentCardItemViewModels(consentDTOList);
    }

    /**
     * An inner class is used so the action can reach the outer view model's resource manager and
     * navigation service.
     */
    private class ViewAdditionalConsents extends DefaultPopupAction{

        public ViewAdditionalConsents(){
            // The menu label is resolved once, when the action is created in the outer
            // constructor.
            super(ConsentCardViewModel.this.resourceManager.getResource("consent_button_show_more"));
        }

        @Override
        public void execute() {
            // Opens the drill-down with a read-only parameter that carries a null reference
            // instead of a specific consent.
            ConsentCardViewModel.this.navigationService.navigateTo(NavigationNameValue.CONSENT_DRILL_DOWN,new ReadOnlyNavigationParameter(null));
        }

        @Override
        public boolean isEnable() {
            return true;
        }
    }

    @Override
    protected boolean shouldShowEmptyLabel(){
        // Always returns true to the base class, which uses it to decide whether to show the empty
        // label set in the constructor.
        return true;
    }
}
