/*
 * Card view model that lists only negative consents for the current citizen. It combines the
 * citizen's applicable negative consents with the applicable consents from
 * NegativeConsentAgainstUserService into one list of card items. It switches on negative-only mode
 * when constructed, and its notification count is a simple 0 or 1 flag rather than an item count.
 */
package com.privivio.cura.client.component.consent;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.consent.ConsentDTO;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.consent.ConsentService;
import com.privivio.cura.client.core.service.fhir.consent.NegativeConsentAgainstUserService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.List;

import javax.inject.Inject;

public class NegativeConsentCardViewModel extends AbstractConsentCardViewModel {

    @Inject
    public NegativeConsentCardViewModel(CuraBus curaBus, AsyncExecutor asyncExecutor, DialogService dialogService, CitizenContext citizenContext, UserContext userContext, ResourceManager resourceManager, ConsentService consentService, NavigationService navigationService, NegativeConsentAgainstUserService negativeConsentAgainstUserService) {

        super(curaBus, asyncExecutor, dialogService, citizenContext, userContext, resourceManager, consentService, navigationService,negativeConsentAgainstUserService);
        // Turns on the negative-only mode held by the superclass, after super has finished
        // constructing the instance.
        this.setNegativeConsentsOnly(true);
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_NEGATIVE_CONSENT_CARD_APP;
    }

    @Override
    protected List<ConsentCardItemViewModel> getDataInBackground() throws ServiceException {

        Reference<CuraCitizen> citizen = citizenContext.getCurrentCitizenReference();
        // addAll below mutates this returned list, so the service must return a modifiable list.
        List<ConsentDTO> negativeConsents= consentService.findNegativeApplicableConsentsByCitizen(citizen);
        List<ConsentDTO> negativeConsentAgainstUser = negativeConsentAgainstUserService.findApplicableConsentsByCitizen(citizen);
        // The lists are concatenated without removing duplicates. A consent returned by both
        // services appears twice, and its own entries stay first.
        negativeConsents.addAll(negativeConsentAgainstUser);
        return getConsentCardItemViewModels(negativeConsents);
    }

    @Override
    protected void setNotificationsAndHighlight(List<ConsentCardItemViewModel> consentCardItemViewModels) {
        // Acts as a flag, not a count. Five items give 1 and an empty list gives 0.
        this.setCardNotificationCount(consentCardItemViewModels.isEmpty() ? 0 : 1);
    }

    @Override
    protected boolean canHaveNotifications() {
        // Returns true unconditionally, so this card is always treated as one that can carry the
        // notification count set above.
        return true;
    }
}
