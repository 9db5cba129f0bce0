/*
 * Shared base for the consent card view models. It holds the consent,
 * negative-consent-against-user, resource and navigation services that subclasses use to load
 * data, and it turns a list of ConsentDTO values into one ConsentCardItemViewModel per entry. The
 * negativeConsentsOnly flag is read when each item is built and when the card view picks its
 * title, so a subclass must set it before items or the card are created. getWrappersUsed names the
 * two resource wrapper types the card's data comes from.
 */
package com.privivio.cura.client.component.consent;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.consent.ConsentDTO;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.consent.ConsentService;
import com.privivio.cura.client.core.service.fhir.consent.NegativeConsentAgainstUserService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraConsent;
import com.privivio.cura.services.api.resources.wrapper.NegativeConsentAgainstUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class AbstractConsentCardViewModel extends AbstractCitizenContextCardListViewModel<ConsentCardItemViewModel> {

    protected final ConsentService consentService;
    protected final NegativeConsentAgainstUserService negativeConsentAgainstUserService;
    protected final ResourceManager resourceManager;
    protected final NavigationService navigationService;
    /**
     * Defaults to false. When true, items skip the important highlight for negative consents and
     * the card uses the negative-consent title.
     */
    private boolean negativeConsentsOnly;

    public AbstractConsentCardViewModel(CuraBus eventBus, AsyncExecutor asyncExecutor, DialogService dialogService,
            CitizenContext citizenContext, UserContext userContext, ResourceManager resourceManager, ConsentService consentService,
            NavigationService navigationService, NegativeConsentAgainstUserService negativeConsentAgainstUserService) {
        super(eventBus, asyncExecutor, dialogService, citizenContext, userContext);
        this.consentService = consentService;
        this.negativeConsentAgainstUserService = negativeConsentAgainstUserService;
        this.resourceManager = resourceManager;
        this.navigationService = navigationService;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        return Arrays.asList(CuraConsent.class, NegativeConsentAgainstUser.class);
    }

    protected List<ConsentCardItemViewModel> getConsentCardItemViewModels(List<ConsentDTO> consentDTOList) {

        // The list is pre-sized because exactly one item is produced per DTO. An empty input gives
        // an empty list, and a null input throws NullPointerException.
        List<ConsentCardItemViewModel> cardModels = new ArrayList<>(consentDTOList.size());
        for (ConsentDTO consentDTO : consentDTOList) {
            // The flag is read per item at build time, so changing it later does not affect items
            // that already exist.
            cardModels.add(new ConsentCardItemViewModel(consentDTO, resourceManager, navigationService, isNegativeConsentsOnly()));
        }

        return cardModels;
    }

    protected boolean isNegativeConsentsOnly() {
        return negativeConsentsOnly;
    }

    protected void setNegativeConsentsOnly(boolean negativeConsentsOnly) {
        this.negativeConsentsOnly = negativeConsentsOnly;
    }
}
