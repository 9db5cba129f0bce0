/*
 * A use-of-force card view model whose card type is fixed to the acute overview and whose header
 * always accepts clicks. All other behaviour comes from UOFAbstractCardViewModel.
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

public class UOFAcuteOverviewCard extends UOFAbstractCardViewModel {

    /**
     * The constructor takes the ten services that UOFAcuteOverviewCard_Factory.newInstance
     * supplies and forwards them unchanged. It appends UseOfForceCardType.CARD_TYPE_ACUTE_OVERVIEW
     * as the final superclass argument, so no caller can choose a different type.
     */
    @Inject
    public UOFAcuteOverviewCard(NavigationService navigationService, CitizenContext citizenContext, ResourceManager resourceManager, AsyncExecutor asyncExecutor, DialogService dialogService, FeatureConfigurationService featureConfigurationService, UseOfForceService useOfForceService, CuraBus bus, UserAuthorizer userAuthorizer, UserContext userContext) {
        super(navigationService, citizenContext, resourceManager, asyncExecutor, dialogService, featureConfigurationService, useOfForceService, bus, userAuthorizer, userContext, UseOfForceCardType.CARD_TYPE_ACUTE_OVERVIEW);
    }

    /**
     * This returns true for every instance with no condition, replacing whatever the superclass
     * decides.
     */
    @Override
    public boolean allowHeaderClick() {
        return true;
    }
}
