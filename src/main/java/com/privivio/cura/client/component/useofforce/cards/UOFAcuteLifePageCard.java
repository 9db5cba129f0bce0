/*
 * Configures the abstract use-of-force card for the acute life-page type. When the user holds the
 * use-of-force role, it also adds a floating action for creating an acute registration.
 */
package com.privivio.cura.client.component.useofforce.cards;

import com.privivio.cura.client.component.useofforce.fabactions.UseOfForceFabCustomAction;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.useofforce.UseOfForceService;
import com.privivio.cura.client.core.domain.useofforce.cards.UseOfForceCardType;
import com.privivio.cura.client.core.domain.useofforce.dto.UseOfForceGroupType;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import javax.inject.Inject;

public class UOFAcuteLifePageCard extends UOFAbstractCardViewModel {

    @Inject
    public UOFAcuteLifePageCard(NavigationService navigationService, CitizenContext citizenContext,
                                ResourceManager resourceManager, AsyncExecutor asyncExecutor, DialogService dialogService,
                                FeatureConfigurationService featureConfigurationService, UseOfForceService useOfForceService,
                                CuraBus curaBus, UserAuthorizer userAuthorizer, UserContext userContext) {
        // The same card type constant is passed here and to the action below, so the schemas the
        // card lists and the action it offers both belong to the acute life page.
        super(navigationService, citizenContext, resourceManager, asyncExecutor, dialogService, featureConfigurationService,
            useOfForceService, curaBus, userAuthorizer, userContext, UseOfForceCardType.CARD_TYPE_ACUTE_LIFEPAGE);

        // The role check runs once, in the constructor after super has stored the authorizer, so a
        // later permission or feature change does not add or remove the action on an existing
        // card.
        if (hasUseOfForceRole()) {
            // The label comes from the resource manager under the use_of_force_fab_create_acute
            // key, and the action receives the navigation, async, dialog and use-of-force services
            // along with the ACUTE_REGISTRATION group.
            actions.add(new UseOfForceFabCustomAction(resourceManager.getResource("use_of_force_fab_create_acute"),
                UseOfForceGroupType.ACUTE_REGISTRATION, UseOfForceCardType.CARD_TYPE_ACUTE_LIFEPAGE, navigationService,
                asyncExecutor, dialogService, useOfForceService));
        }
    }
}
