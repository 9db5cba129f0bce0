/*
 * Builds MyLifePageViewModel instances from eleven card view models through the Dagger Factory
 * contract. The factory keeps one Dagger Provider per card type, fixed at construction. Each get()
 * call asks every provider for an instance, in constructor parameter order, and passes the results
 * to newInstance, which invokes the page constructor. There, the cards are added to the page and
 * notification registration runs. Of the two static create overloads, one adapts javax.inject
 * providers with Providers.asDaggerProvider and the other takes Dagger providers as they are. The
 * page is not cached, so every get() yields a new page.
 */
package com.privivio.cura.client.component.citizencontext.page;

import com.privivio.cura.client.component.activities.activityoverview.ActivitiesCardViewModel;
import com.privivio.cura.client.component.activities.activityplanning.card.ActivityPlanningCardViewModel;
import com.privivio.cura.client.component.earlyidentification.cards.EarlyIdentificationLifeCardViewModel;
import com.privivio.cura.client.component.observations.cards.citizen.DynamicObservationAllCardViewModel;
import com.privivio.cura.client.component.observations.cards.citizen.DynamicObservationCitizenGraphCardViewModel;
import com.privivio.cura.client.component.observations.cards.citizen.SubGoalObservationsCardViewModel;
import com.privivio.cura.client.component.riskbehaviour.card.RiskBehaviourProfileCardViewModel;
import com.privivio.cura.client.component.triage.card.CitizenTriagePlanCardViewModel;
import com.privivio.cura.client.component.useofforce.cards.UOFAcuteLifePageCard;
import com.privivio.cura.client.component.useofforce.cards.UOFApplicationLifePageCard;
import com.privivio.cura.client.component.useofforce.cards.UOFRelocationLifePageCard;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Final and stateless apart from its eleven providers. It serves MyLifePageViewModel to whatever
 * holds it as a Factory.
 */
public final class MyLifePageViewModel_Factory implements Factory<MyLifePageViewModel> {
  /**
   * Each field holds the provider for one constructor slot. Fields are final and read afresh on
   * every get() call.
   */
  private final Provider<ActivitiesCardViewModel> activitiesCardViewModelProvider;

  private final Provider<DynamicObservationAllCardViewModel> dynamicObservationAllCardViewModelProvider;

  private final Provider<DynamicObservationCitizenGraphCardViewModel> dynamicObservationCitizenGraphCardViewModelProvider;

  private final Provider<SubGoalObservationsCardViewModel> subGoalObservationsCardViewModelProvider;

  private final Provider<ActivityPlanningCardViewModel> activityPlanningCardViewModelProvider;

  private final Provider<EarlyIdentificationLifeCardViewModel> earlyIdentificationLifeCardViewModelProvider;

  private final Provider<UOFAcuteLifePageCard> uofAcuteLifePageCardProvider;

  private final Provider<UOFRelocationLifePageCard> uofRelocationLifePageCardProvider;

  private final Provider<UOFApplicationLifePageCard> uofApplicationLifePageCardProvider;

  /**
   * Triage plan and risk behaviour providers sit last here, matching the constructor parameters,
   * although the page adds those two cards first.
   */
  private final Provider<CitizenTriagePlanCardViewModel> citizenTriagePlanCardViewModelProvider;

  private final Provider<RiskBehaviourProfileCardViewModel> riskBehaviourProfileCardViewModelProvider;

  /**
   * The parameter order equals the MyLifePageViewModel constructor order: activities, all
   * observations, graph, sub-goal, activity planning, early identification, acute, relocation,
   * application, triage plan, risk behaviour.
   */
  public MyLifePageViewModel_Factory(Provider<ActivitiesCardViewModel> activitiesCardViewModelProvider,
      Provider<DynamicObservationAllCardViewModel> dynamicObservationAllCardViewModelProvider,
      Provider<DynamicObservationCitizenGraphCardViewModel> dynamicObservationCitizenGraphCardViewModelProvider,
      Provider<SubGoalObservationsCardViewModel> subGoalObservationsCardViewModelProvider,
      Provider<ActivityPlanningCardViewModel> activityPlanningCardViewModelProvider,
      Provider<EarlyIdentificationLifeCardViewModel> earlyIdentificationLifeCardViewModelProvider,
      Provider<UOFAcuteLifePageCard> uofAcuteLifePageCardProvider,
      Provider<UOFRelocationLifePageCard> uofRelocationLifePageCardProvider,
      Provider<UOFApplicationLifePageCard> uofApplicationLifePageCardProvider,
      Provider<CitizenTriagePlanCardViewModel> citizenTriagePlanCardViewModelProvider,
      Provider<RiskBehaviourProfileCardViewModel> riskBehaviourProfileCardViewModelProvider) {
    // Plain assignments with no null checks. A null provider shows up only when get() calls it, as
    // a NullPointerException.
    this.activitiesCardViewModelProvider = activitiesCardViewModelProvider;
    this.dynamicObservationAllCardViewModelProvider = dynamicObservationAllCardViewModelProvider;
    this.dynamicObservationCitizenGraphCardViewModelProvider = dynamicObservationCitizenGraphCardViewModelProvider;
    this.subGoalObservationsCardViewModelProvider = subGoalObservationsCardViewModelProvider;
    this.activityPlanningCardViewModelProvider = activityPlanningCardViewModelProvider;
    this.earlyIdentificationLifeCardViewModelProvider = earlyIdentificationLifeCardViewModelProvider;
    this.uofAcuteLifePageCardProvider = uofAcuteLifePageCardProvider;
    this.uofRelocationLifePageCardProvider = uofRelocationLifePageCardProvider;
    this.uofApplicationLifePageCardProvider = uofApplicationLifePageCardProvider;
    this.citizenTriagePlanCardViewModelProvider = citizenTriagePlanCardViewModelProvider;
    this.riskBehaviourProfileCardViewModelProvider = riskBehaviourProfileCardViewModelProvider;
  }

  /**
   * Each call produces a separate page, so card instances are shared between pages only if a
   * provider hands back the same object.
   */
  @Override
  public MyLifePageViewModel get() {
    // Worked trace: the first get() call takes activitiesCardViewModelProvider.get() into slot 1
    // and so on up to riskBehaviourProfileCardViewModelProvider.get() into slot 11. The
    // constructor then adds slot 10 (triage) and slot 11 (risk) first, and slots 9, 7, 8
    // (application, acute, relocation) last. If a provider throws, the providers after it are not
    // called and no page is built.
    return newInstance(activitiesCardViewModelProvider.get(), dynamicObservationAllCardViewModelProvider.get(), dynamicObservationCitizenGraphCardViewModelProvider.get(), subGoalObservationsCardViewModelProvider.get(), activityPlanningCardViewModelProvider.get(), earlyIdentificationLifeCardViewModelProvider.get(), uofAcuteLifePageCardProvider.get(), uofRelocationLifePageCardProvider.get(), uofApplicationLifePageCardProvider.get(), citizenTriagePlanCardViewModelProvider.get(), riskBehaviourProfileCardViewModelProvider.get());
  }

  /**
   * Entry point for javax.inject providers, which the constructor cannot store directly and which
   * are wrapped before use.
   */
  public static MyLifePageViewModel_Factory create(
      javax.inject.Provider<ActivitiesCardViewModel> activitiesCardViewModelProvider,
      javax.inject.Provider<DynamicObservationAllCardViewModel> dynamicObservationAllCardViewModelProvider,
      javax.inject.Provider<DynamicObservationCitizenGraphCardViewModel> dynamicObservationCitizenGraphCardViewModelProvider,
      javax.inject.Provider<SubGoalObservationsCardViewModel> subGoalObservationsCardViewModelProvider,
      javax.inject.Provider<ActivityPlanningCardViewModel> activityPlanningCardViewModelProvider,
      javax.inject.Provider<EarlyIdentificationLifeCardViewModel> earlyIdentificationLifeCardViewModelProvider,
      javax.inject.Provider<UOFAcuteLifePageCard> uofAcuteLifePageCardProvider,
      javax.inject.Provider<UOFRelocationLifePageCard> uofRelocationLifePageCardProvider,
      javax.inject.Provider<UOFApplicationLifePageCard> uofApplicationLifePageCardProvider,
      javax.inject.Provider<CitizenTriagePlanCardViewModel> citizenTriagePlanCardViewModelProvider,
      javax.inject.Provider<RiskBehaviourProfileCardViewModel> riskBehaviourProfileCardViewModelProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider in the same slot order
    // as the parameters, so no provider changes position.
    return new MyLifePageViewModel_Factory(Providers.asDaggerProvider(activitiesCardViewModelProvider), Providers.asDaggerProvider(dynamicObservationAllCardViewModelProvider), Providers.asDaggerProvider(dynamicObservationCitizenGraphCardViewModelProvider), Providers.asDaggerProvider(subGoalObservationsCardViewModelProvider), Providers.asDaggerProvider(activityPlanningCardViewModelProvider), Providers.asDaggerProvider(earlyIdentificationLifeCardViewModelProvider), Providers.asDaggerProvider(uofAcuteLifePageCardProvider), Providers.asDaggerProvider(uofRelocationLifePageCardProvider), Providers.asDaggerProvider(uofApplicationLifePageCardProvider), Providers.asDaggerProvider(citizenTriagePlanCardViewModelProvider), Providers.asDaggerProvider(riskBehaviourProfileCardViewModelProvider));
  }

  /**
   * Overload for callers already holding Dagger providers. It skips the wrapping and forwards them
   * unchanged.
   */
  public static MyLifePageViewModel_Factory create(
      Provider<ActivitiesCardViewModel> activitiesCardViewModelProvider,
      Provider<DynamicObservationAllCardViewModel> dynamicObservationAllCardViewModelProvider,
      Provider<DynamicObservationCitizenGraphCardViewModel> dynamicObservationCitizenGraphCardViewModelProvider,
      Provider<SubGoalObservationsCardViewModel> subGoalObservationsCardViewModelProvider,
      Provider<ActivityPlanningCardViewModel> activityPlanningCardViewModelProvider,
      Provider<EarlyIdentificationLifeCardViewModel> earlyIdentificationLifeCardViewModelProvider,
      Provider<UOFAcuteLifePageCard> uofAcuteLifePageCardProvider,
      Provider<UOFRelocationLifePageCard> uofRelocationLifePageCardProvider,
      Provider<UOFApplicationLifePageCard> uofApplicationLifePageCardProvider,
      Provider<CitizenTriagePlanCardViewModel> citizenTriagePlanCardViewModelProvider,
      Provider<RiskBehaviourProfileCardViewModel> riskBehaviourProfileCardViewModelProvider) {
    // Forwards all eleven providers in the order received. A swap between the three use-of-force
    // providers would not compile, because each slot has its own type.
    return new MyLifePageViewModel_Factory(activitiesCardViewModelProvider, dynamicObservationAllCardViewModelProvider, dynamicObservationCitizenGraphCardViewModelProvider, subGoalObservationsCardViewModelProvider, activityPlanningCardViewModelProvider, earlyIdentificationLifeCardViewModelProvider, uofAcuteLifePageCardProvider, uofRelocationLifePageCardProvider, uofApplicationLifePageCardProvider, citizenTriagePlanCardViewModelProvider, riskBehaviourProfileCardViewModelProvider);
  }

  /**
   * Builds a page from ready instances without providers. get() also uses this path, so
   * construction happens in one place.
   */
  public static MyLifePageViewModel newInstance(ActivitiesCardViewModel activitiesCardViewModel,
      DynamicObservationAllCardViewModel dynamicObservationAllCardViewModel,
      DynamicObservationCitizenGraphCardViewModel dynamicObservationCitizenGraphCardViewModel,
      SubGoalObservationsCardViewModel subGoalObservationsCardViewModel,
      ActivityPlanningCardViewModel activityPlanningCardViewModel,
      EarlyIdentificationLifeCardViewModel earlyIdentificationLifeCardViewModel,
      UOFAcuteLifePageCard uofAcuteLifePageCard,
      UOFRelocationLifePageCard uofRelocationLifePageCard,
      UOFApplicationLifePageCard uofApplicationLifePageCard,
      CitizenTriagePlanCardViewModel citizenTriagePlanCardViewModel,
      RiskBehaviourProfileCardViewModel riskBehaviourProfileCardViewModel) {
    // Arguments go to the constructor unchanged and in the slot order received. The constructor
    // adds each card to the page and registers for notification count changes.
    return new MyLifePageViewModel(activitiesCardViewModel, dynamicObservationAllCardViewModel, dynamicObservationCitizenGraphCardViewModel, subGoalObservationsCardViewModel, activityPlanningCardViewModel, earlyIdentificationLifeCardViewModel, uofAcuteLifePageCard, uofRelocationLifePageCard, uofApplicationLifePageCard, citizenTriagePlanCardViewModel, riskBehaviourProfileCardViewModel);
  }
}
