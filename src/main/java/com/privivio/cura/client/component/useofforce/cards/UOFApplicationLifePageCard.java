/*
 * Builds the card view model for the life-page view of use-of-force applications. The constructor
 * hands every collaborator and the card type to UOFAbstractCardViewModel. It then checks
 * hasUseOfForceRole(). Only when that check passes does it add one floating action that starts
 * creating an APPLICATION-group record. The list of actions is therefore fixed once construction
 * ends and depends on the role at that moment.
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
 * Differs from its sibling cards only in the card type it passes up and the optional create action
 * it adds.
 */
public class UOFApplicationLifePageCard extends UOFAbstractCardViewModel{

	/**
	 * The factory applies its member injections only after this constructor returns. Anything read
	 * here must therefore come from these arguments or from state that super already set.
	 */
	@Inject
	public UOFApplicationLifePageCard(NavigationService navigationService, CitizenContext citizenContext,
			ResourceManager resourceManager, AsyncExecutor asyncExecutor, DialogService dialogService,
			FeatureConfigurationService featureConfigurationService, UseOfForceService useOfForceService,
			CuraBus bus, UserAuthorizer userAuthorizer, UserContext userContext) {
		// super must run first, because the role check and the inherited actions list below are
		// only usable once the base has been built with these collaborators.
		super(navigationService, citizenContext, resourceManager, asyncExecutor, dialogService, featureConfigurationService, useOfForceService,
				bus, userAuthorizer, userContext, UseOfForceCardType.CARD_TYPE_APPLICATION_LIFEPAGE);
		// When the role check is false, no action is added and the card shows nothing to create.
		// The action gets the label from resource key use_of_force_fab_create_application, the
		// APPLICATION group, the same card type passed to super, and the navigation, async, dialog
		// and use-of-force services it needs to carry out the create.
		if(hasUseOfForceRole())
			actions.add(new UseOfForceFabCustomAction(resourceManager.getResource("use_of_force_fab_create_application"), UseOfForceGroupType.APPLICATION, UseOfForceCardType.CARD_TYPE_APPLICATION_LIFEPAGE, navigationService, asyncExecutor, dialogService, useOfForceService));
	}
	
}
