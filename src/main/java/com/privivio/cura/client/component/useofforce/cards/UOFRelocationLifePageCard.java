/*
 * Sets up the relocation life-page card for use of force. Every collaborator goes to
 * UOFAbstractCardViewModel together with CARD_TYPE_RELOCATION_LIFEPAGE, and users for whom
 * hasUseOfForceRole is true also get one action for creating a relocation.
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

/**
 * The fields set by AbstractContextCardViewModel_MembersInjector are injected only after this
 * constructor returns, so code here cannot rely on them.
 */
public class UOFRelocationLifePageCard extends UOFAbstractCardViewModel
{
    /** Constructs the view model for the use of force relocation life page card */
    @Inject
    public UOFRelocationLifePageCard(final NavigationService navigationService, final CitizenContext citizenContext,
        final ResourceManager resourceManager, final AsyncExecutor asyncExecutor, final DialogService dialogService, final FeatureConfigurationService featureConfigurationService,
        final UseOfForceService useOfForceService,
        final CuraBus bus, final UserAuthorizer userAuthorizer, final UserContext userContext)
    {
        super(navigationService, citizenContext, resourceManager,  asyncExecutor,  dialogService, featureConfigurationService, useOfForceService, bus, userAuthorizer, userContext, UseOfForceCardType.CARD_TYPE_RELOCATION_LIFEPAGE);

        // The role is checked once at construction, and this constructor adds the create action
        // only at that point.
        if (hasUseOfForceRole())
        {
            // The action carries the RELOCATION group and this card's type, and gets the same
            // navigation, async, dialog and service objects the card received; its label is
            // resolved from a resource key.
            actions.add(new UseOfForceFabCustomAction  (resourceManager.getResource("use_of_force_fab_create_relocation"),
                                                    UseOfForceGroupType.RELOCATION, 
                                                    UseOfForceCardType.CARD_TYPE_RELOCATION_LIFEPAGE, 
                                                    navigationService, 
                                                    asyncExecutor, 
                                                    dialogService, 
                                                    useOfForceService
                                                    ));
        }
    }

}
