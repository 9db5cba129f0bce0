/*
 * Loads the use-of-force questionnaires a citizen card should list and turns each into a
 * UOFCardItemViewModel; subclasses fix the card type through the constructor. Background loading
 * returns nothing when the feature is off. Otherwise it asks the service, scoped to the current
 * citizen, for the schemas the card type maps to, and passes the release configuration to each
 * item. Fetching is gated by shouldFetchData, which needs the feature flag from the user context
 * plus either write permission. The card type also picks the help identifier.
 */
package com.privivio.cura.client.component.useofforce.cards;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.component.citizencontext.page.MyLifePageViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.authorization.annotation.RequireType;
import com.privivio.cura.client.core.authorization.annotation.RequiresPermissions;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.useofforce.UseOfForceService;
import com.privivio.cura.client.core.domain.useofforce.cards.UseOfForceCardType;
import com.privivio.cura.client.core.domain.useofforce.dto.UseOfForceQuestionnaireDTO;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.UseOfForceQuestionnaire;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * With ANY, holding either of the two write permissions satisfies the annotation, which is the
 * same permission pair checked in hasUseOfForceRole.
 */
@RequiresPermissions(requireType = RequireType.ANY, value = {CuraPermissions.BasicWriteUseOfForce, CuraPermissions.FullWriteUseOfForce})
public abstract class UOFAbstractCardViewModel extends AbstractCitizenContextCardListViewModel<UOFCardItemViewModel> {

    private final UseOfForceService useOfForceService;
    private final ResourceManager resourceManager;
    private final DialogService dialogService;
    private final NavigationService navigationService;
    // Fixed per subclass, it drives which schemas are queried, whether the query is an overview
    // one, and which help id is returned.
    private final UseOfForceCardType cardType;
    private final AsyncExecutor asyncExecutor;
    private final FeatureConfigurationService featureConfigurationService;
    private final UserAuthorizer userAuthorizer;

    public UOFAbstractCardViewModel(NavigationService navigationService, CitizenContext citizenContext,
                                    ResourceManager resourceManager, AsyncExecutor asyncExecutor,
                                    DialogService dialogService, FeatureConfigurationService featureConfigurationService,
                                    UseOfForceService useOfForceService, CuraBus curaBus, UserAuthorizer userAuthorizer,
                                    UserContext userContext, UseOfForceCardType cardType) {

        super(curaBus, asyncExecutor, dialogService, citizenContext, userContext);
        this.useOfForceService = useOfForceService;
        this.resourceManager = resourceManager;
        this.dialogService = dialogService;
        this.navigationService = navigationService;
        this.cardType = cardType;
        this.asyncExecutor = asyncExecutor;
        this.featureConfigurationService = featureConfigurationService;
        this.userAuthorizer = userAuthorizer;
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        // Only UseOfForceQuestionnaire wrappers are declared as used by this card.
        return Collections.singletonList(UseOfForceQuestionnaire.class);
    }

    @Override
    protected List<UOFCardItemViewModel> getDataInBackground() throws ServiceException {
        // With the feature disabled in the service's configuration, the card yields an empty list
        // without contacting the questionnaire service.
        if (!featureConfigurationService.getFeatureConfiguration().getUseOfForceConfiguration().isUseOfForceEnabled()) {
            return Collections.emptyList();
        }

        var cardItems = new ArrayList<UOFCardItemViewModel>();
        // Only the relocation overview, relocation life page and application overview types count
        // as overview; for example CARD_TYPE_ACUTE_LIFEPAGE gives false, as does
        // CARD_TYPE_APPLICATION_LIFEPAGE.
        var isOverviewType = cardType == UseOfForceCardType.CARD_TYPE_RELOCATION_OVERVIEW || cardType == UseOfForceCardType.CARD_TYPE_RELOCATION_LIFEPAGE ||
            cardType == UseOfForceCardType.CARD_TYPE_APPLICATION_OVERVIEW;

        List<UseOfForceQuestionnaireDTO> questionnaires = getUseOfForceQuestionnaires(UseOfForceCardType.getSchemasToShowInCard(cardType),
            isOverviewType);

        // Read once before the loop, so every item shares the same release configuration object.
        var releaseConfiguration = featureConfigurationService.getFeatureConfiguration().getReleaseConfiguration();

        // One item is built per questionnaire, in the order the service returned them; an empty
        // result gives an empty card list.
        for (var questionnaire: questionnaires) {
            cardItems.add(new UOFCardItemViewModel(cardType, questionnaire, resourceManager, navigationService, dialogService, useOfForceService,
                asyncExecutor, userAuthorizer, releaseConfiguration));
        }

        return cardItems;
    }

    private List<UseOfForceQuestionnaireDTO> getUseOfForceQuestionnaires(List<String> schemas, boolean isOverviewType) throws ServiceException {
        // The citizen id is read from the citizen context at call time, so the query follows
        // whichever citizen is current when the background load runs.
        return useOfForceService.getUseOfForceQuestionnaires(citizenContext.getCurrentCitizenId(), schemas, isOverviewType);
    }

    @Override
    protected boolean shouldFetchData() {
        return hasUseOfForceRole();
    }

    @Override
    public HelpIdEnum getHelpId() {
        // Each of the six listed card types maps to its own help id; any other value falls through
        // to NO_HELP.
        switch (cardType) {
            case CARD_TYPE_ACUTE_LIFEPAGE:
                return HelpIdEnum.CITIZEN_LIFE_USE_OF_FORCE_ACUTE_CARD_APP;
            case CARD_TYPE_ACUTE_OVERVIEW:
                return HelpIdEnum.CITIZEN_OVERVIEW_USE_OF_FORCE_ACUTE_CARD_APP;
            case CARD_TYPE_RELOCATION_LIFEPAGE:
                return HelpIdEnum.CITIZEN_LIFE_USE_OF_FORCE_RELOCATION_CARD_APP;
            case CARD_TYPE_RELOCATION_OVERVIEW:
                return HelpIdEnum.CITIZEN_OVERVIEW_USE_OF_FORCE_RELOCATION_CARD_APP;
            case CARD_TYPE_APPLICATION_OVERVIEW:
                return HelpIdEnum.CITIZEN_OVERVIEW_USE_OF_FORCE_APPLICATION_CARD_APP;
            case CARD_TYPE_APPLICATION_LIFEPAGE:
                return HelpIdEnum.CITIZEN_LIFE_USE_OF_FORCE_APPLICATION_CARD_APP;
            default:
                return HelpIdEnum.NO_HELP;
        }
    }

    public void onTouchHeader() {
        // Opens the citizen context on the MyLifePageViewModel page, whatever the card type.
        navigationService.navigate(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, MyLifePageViewModel.class));
    }

    protected boolean hasUseOfForceRole() {
        // Requires both the use-of-force flag from the user context's feature configuration and at
        // least one of the two write permissions; if either is missing, this returns false.
        return userContext.getFeatureConfiguration().getUseOfForceConfiguration().isUseOfForceEnabled() &&
                userAuthorizer.hasAnyPermission(CuraPermissions.BasicWriteUseOfForce, CuraPermissions.FullWriteUseOfForce);
    }

    public boolean allowHeaderClick() {
        // Always false here; the method is public and non-final, so a subclass can return true
        // instead.
        return false;
    }
}
