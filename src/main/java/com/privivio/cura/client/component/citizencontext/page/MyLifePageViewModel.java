/*
 * Assembles the life page from eleven injected card view models, adds each to the inherited
 * cardViewModels collection, then registers for notification count changes. The page declares no
 * methods beyond its constructor.
 */
package com.privivio.cura.client.component.citizencontext.page;

import com.privivio.cura.client.component.activities.activityoverview.ActivitiesCardViewModel;
import com.privivio.cura.client.component.activities.activityplanning.card.ActivityPlanningCardViewModel;
import com.privivio.cura.client.component.context.page.AbstractPageViewModel;
import com.privivio.cura.client.component.earlyidentification.cards.EarlyIdentificationLifeCardViewModel;
import com.privivio.cura.client.component.observations.cards.citizen.DynamicObservationAllCardViewModel;
import com.privivio.cura.client.component.observations.cards.citizen.DynamicObservationCitizenGraphCardViewModel;
import com.privivio.cura.client.component.observations.cards.citizen.SubGoalObservationsCardViewModel;
import com.privivio.cura.client.component.riskbehaviour.card.RiskBehaviourProfileCardViewModel;
import com.privivio.cura.client.component.triage.card.CitizenTriagePlanCardViewModel;
import com.privivio.cura.client.component.useofforce.cards.UOFAcuteLifePageCard;
import com.privivio.cura.client.component.useofforce.cards.UOFApplicationLifePageCard;
import com.privivio.cura.client.component.useofforce.cards.UOFRelocationLifePageCard;

import javax.inject.Inject;

/**
 * Class representing the data of the MyLifePage
 *
 */
public class MyLifePageViewModel extends AbstractPageViewModel {

	/**
	 * Marked for injection, so the dependency graph supplies all eleven cards. The companion
	 * factory passes them in exactly this parameter order.
	 */
	@Inject
	public MyLifePageViewModel(final ActivitiesCardViewModel activitiesCardViewModel,
			final DynamicObservationAllCardViewModel allCardViewModel,
			final DynamicObservationCitizenGraphCardViewModel graphCardViewModel,
			final SubGoalObservationsCardViewModel subGoalCardViewModel,
			final ActivityPlanningCardViewModel activityPlanningCardViewModel,
			final EarlyIdentificationLifeCardViewModel earlyIdentificationCardViewModel,
			final UOFAcuteLifePageCard acuteLifePageCard,
			final UOFRelocationLifePageCard relocationLifePageCard,
			final UOFApplicationLifePageCard applicationLifePageCard,
			final CitizenTriagePlanCardViewModel triagePlanCardViewModel,
			final RiskBehaviourProfileCardViewModel riskBehaviourProfileCardViewModel) {

		// Add order differs from parameter order. Triage plan and risk behaviour profile go first,
		// then activities, the three observation cards, early identification and activity
		// planning.
		cardViewModels.add(triagePlanCardViewModel);
		cardViewModels.add(riskBehaviourProfileCardViewModel);
		cardViewModels.add(activitiesCardViewModel);
		cardViewModels.add(allCardViewModel);
		cardViewModels.add(graphCardViewModel);
		cardViewModels.add(subGoalCardViewModel);
		cardViewModels.add(earlyIdentificationCardViewModel);
		cardViewModels.add(activityPlanningCardViewModel);
		// The three use-of-force cards come last, added as application, acute, relocation, not in
		// the parameters' acute, relocation, application order.
		cardViewModels.add(applicationLifePageCard);
		cardViewModels.add(acuteLifePageCard);
		cardViewModels.add(relocationLifePageCard);
		
		// Runs only after all eleven add calls. Calling it earlier would register before the card
		// set is complete.
		registerToNotificationCountChanges();
	}
}
