/*
 * A view model for the use-of-force card of the relocation-overview type. It hands its ten
 * injected services to UOFAbstractCardViewModel together with the fixed card type
 * CARD_TYPE_RELOCATION_OVERVIEW, and it overrides allowHeaderClick so that header clicks are
 * enabled.
 */
package com.privivio.cura.client.component.useofforce.cards;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.useofforce.UseOfForceService;
import com.privivio.cura.client.core.domain.useofforce.cards.UseOfForceCardType;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import javax.inject.Inject;

public class UOFRelocationOverviewCard extends UOFAbstractCardViewModel {

    @Inject
    public UOFRelocationOverviewCard(
            NavigationService navigationService,
            CitizenContext citizenContext,
            ResourceManager resourceManager,
            AsyncExecutor asyncExecutor,
            DialogService dialogService,
            FeatureConfigurationService featureConfigurationService,
            UseOfForceService useOfForceService,
            CuraBus bus,
            UserAuthorizer userAuthorizer,
            UserContext userContext) {
        // The card type is fixed here rather than injected, so every instance built through this
        // constructor is a relocation-overview card whatever its callers pass in.
        super(
                navigationService,
                citizenContext,
                resourceManager,
                asyncExecutor,
                dialogService,
                featureConfigurationService,
                useOfForceService,
                bus,
                userAuthorizer,
                userContext,
                UseOfForceCardType.CARD_TYPE_RELOCATION_OVERVIEW);
    }

    @Override
    public boolean allowHeaderClick() {
        // Returns true unconditionally, without consulting any injected service or card state.
        return true;
    }
}
