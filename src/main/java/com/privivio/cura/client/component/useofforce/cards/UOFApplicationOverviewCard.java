/*
 * Builds the card view model for the overview of use-of-force applications. The constructor passes
 * its collaborators and the overview card type to UOFAbstractCardViewModel and adds no actions of
 * its own. The only other change is allowHeaderClick, which returns true.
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

public class UOFApplicationOverviewCard extends UOFAbstractCardViewModel{
		
	/**
	 * Unlike the life-page card, this one performs no role check and adds no floating action,
	 * whatever role the user holds.
	 */
	@Inject
	public UOFApplicationOverviewCard(NavigationService navigationService, CitizenContext citizenContext,
			ResourceManager resourceManager, AsyncExecutor asyncExecutor, DialogService dialogService,
			FeatureConfigurationService featureConfigurationService, UseOfForceService useOfForceService,
			CuraBus bus, UserAuthorizer userAuthorizer, UserContext userContext) {
		// The card type given here is the only thing that sets this card's content apart from the
		// life-page card, which passes the same collaborators.
		super(navigationService, citizenContext, resourceManager, asyncExecutor, dialogService, featureConfigurationService, useOfForceService,
				bus, userAuthorizer, userContext, UseOfForceCardType.CARD_TYPE_APPLICATION_OVERVIEW);
	}

	/**
	 * Returns true on every call, with no check of role or state, so the header is always reported
	 * as clickable for this card.
	 */
	@Override
	public boolean allowHeaderClick() {
		return true;
	}

}
