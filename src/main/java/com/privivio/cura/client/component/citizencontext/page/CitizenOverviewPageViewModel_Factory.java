/*
 * Creates CitizenOverviewPageViewModel instances for Dagger by holding one provider per
 * constructor dependency and asking each for a value whenever a view model is needed. The flow
 * runs from create, to the constructor that stores twenty-four providers, to get, which pulls one
 * value from every provider and passes them to newInstance, which calls the view model
 * constructor. The javax.inject create overload wraps each provider with
 * Providers.asDaggerProvider before storing it, while the other overload stores its arguments as
 * given. Nothing is cached here, so every get call builds a separate view model from freshly
 * requested dependencies.
 */
package com.privivio.cura.client.component.citizencontext.page;

import com.privivio.cura.client.component.activities.activityoverview.PathwaysCardViewModel;
import com.privivio.cura.client.component.carehometasks.CareHomeTasksDeliveryCardViewModel;
import com.privivio.cura.client.component.consent.NegativeConsentCardViewModel;
import com.privivio.cura.client.component.delivery.cards.DeliveryCardViewModel;
import com.privivio.cura.client.component.delivery.cards.TaskDeliveryTestCardViewModel;
import com.privivio.cura.client.component.dutydistribution.OtherResponsiblePractitionersCardViewModel;
import com.privivio.cura.client.component.earlyidentification.cards.EarlyIdentificationOverviewCardViewModel;
import com.privivio.cura.client.component.extraoracutevisit.OtherVisitsCardViewModel;
import com.privivio.cura.client.component.followup.cards.citizen.CitizenFollowupCardViewModel;
import com.privivio.cura.client.component.observations.cards.citizen.DynamicObservationRoleBasedCardViewModel;
import com.privivio.cura.client.component.observations.cards.citizen.ImportantObservationFlagsCardViewModel;
import com.privivio.cura.client.component.preventivehomecare.PreventiveHomeCareCardViewModel;
import com.privivio.cura.client.component.preventivevisits.card.citizen.PreventiveVisitsCardViewModel;
import com.privivio.cura.client.component.request.card.citizen.RequestCreateNewFABAction;
import com.privivio.cura.client.component.riskbehaviour.assessment.CreateRiskBehaviourAssessmentFABAction;
import com.privivio.cura.client.component.subgoals.SubgoalsCardViewModel;
import com.privivio.cura.client.component.task.cards.citizen.CitizenCorrespondenceTaskCardViewModel;
import com.privivio.cura.client.component.task.cards.citizen.CitizenDeadlineTasksCardViewModel;
import com.privivio.cura.client.component.task.cards.citizen.CitizenTaskCardViewModel;
import com.privivio.cura.client.component.task.cards.citizen.CitizenTasksWithDeadlineCardViewModel;
import com.privivio.cura.client.component.unsynchronizeddata.cards.citizen.CitizenUnsynchronizedDataCardViewModel;
import com.privivio.cura.client.component.useofforce.cards.UOFAcuteOverviewCard;
import com.privivio.cura.client.component.useofforce.cards.UOFApplicationOverviewCard;
import com.privivio.cura.client.component.useofforce.cards.UOFRelocationOverviewCard;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Suppresses unchecked and raw-type warnings for the whole class. The annotation changes no
 * runtime behaviour, and removing it affects only warnings.
 */
@SuppressWarnings({
    "unchecked", 
    "rawtypes"
})
public final class CitizenOverviewPageViewModel_Factory implements Factory<CitizenOverviewPageViewModel> {
  // There is one final provider for each view model constructor parameter, twenty-four in all, in
  // the same sequence as those parameters. They are set once in the constructor and never
  // reassigned, so a factory always uses the providers it was created with.
  private final Provider<CitizenUnsynchronizedDataCardViewModel> citizenUnsynchronizedDataCardViewModelProvider;

  private final Provider<DeliveryCardViewModel> deliveryCardViewModelProvider;

  // Supplies the task delivery test card, the third constructor argument, which the view model
  // adds as the last card of its nine-card middle group.
  private final Provider<TaskDeliveryTestCardViewModel> taskDeliveryTestCardViewModelProvider;

  private final Provider<DynamicObservationRoleBasedCardViewModel> dynamicObservationRoleBasedCardViewModelProvider;

  private final Provider<EarlyIdentificationOverviewCardViewModel> earlyIdentificationOverviewCardViewModelProvider;

  // Supplies the ImportantObservationFlagsCardViewModel. The field name says observations rather
  // than observation flags, and the type is what decides the wiring.
  private final Provider<ImportantObservationFlagsCardViewModel> importantObservationsCardViewModelProvider;

  // The four task card providers feed parameters seven through ten. The view model adds the first
  // three of those cards in sequence, then places the unsynchronized data card before the
  // correspondence task card.
  private final Provider<CitizenTaskCardViewModel> citizenTaskCardViewModelProvider;

  private final Provider<CitizenDeadlineTasksCardViewModel> citizenDeadlineTasksCardViewModelProvider;

  private final Provider<CitizenTasksWithDeadlineCardViewModel> citizenTasksWithDeadlineCardViewModelProvider;

  private final Provider<CitizenCorrespondenceTaskCardViewModel> citizenCorrespondenceTaskCardViewModelProvider;

  private final Provider<CitizenFollowupCardViewModel> citizenFollowupCardViewModelProvider;

  // The care home delivery, other responsible practitioners and other visits providers are
  // parameters twelve to fourteen. Even so, the view model adds their cards second, third and
  // fourth, right after the delivery card.
  private final Provider<CareHomeTasksDeliveryCardViewModel> careHomeTasksDeliveryCardViewModelProvider;

  private final Provider<OtherResponsiblePractitionersCardViewModel> otherResponsiblePractitionersCardViewModelProvider;

  private final Provider<OtherVisitsCardViewModel> otherVisitsCardViewModelProvider;

  // The pathways, preventive visits, preventive home care, negative consent and subgoals providers
  // feed parameters fifteen through nineteen. These are the same five cards, in the same sequence,
  // that the view model adds at the start of its last group.
  private final Provider<PathwaysCardViewModel> pathwaysCardViewModelProvider;

  private final Provider<PreventiveVisitsCardViewModel> preventiveVisitsCardViewModelProvider;

  private final Provider<PreventiveHomeCareCardViewModel> preventiveHomeCareCardViewModelProvider;

  private final Provider<NegativeConsentCardViewModel> negativeConsentCardViewModelProvider;

  private final Provider<SubgoalsCardViewModel> subgoalsCardViewModelProvider;

  // The three use-of-force providers are stored application, acute, relocation, matching the
  // constructor parameters. The view model adds those cards acute, application, relocation, so
  // this field order says nothing about card order.
  private final Provider<UOFApplicationOverviewCard> uofApplicationOverviewCardProvider;

  private final Provider<UOFAcuteOverviewCard> uofAcuteOverviewCardProvider;

  // Holds the UOFRelocationOverviewCard provider even though the name says housing. It feeds the
  // relocation card parameter, the twenty-second argument of the view model constructor.
  private final Provider<UOFRelocationOverviewCard> uofHousingOverviewCardProvider;

  // The last two providers supply the floating-button actions rather than cards. The view model
  // keeps these as fields instead of adding them to its card collection.
  private final Provider<CreateRiskBehaviourAssessmentFABAction> createRiskBehaviourAssessmentFABActionProvider;

  private final Provider<RequestCreateNewFABAction> requestCreateNewFABActionProvider;

  // Stores the providers without calling them, so no dependency is created until get runs. Nothing
  // here checks for null, so a null provider only shows up as a NullPointerException the first
  // time get calls it.
  public CitizenOverviewPageViewModel_Factory(
      Provider<CitizenUnsynchronizedDataCardViewModel> citizenUnsynchronizedDataCardViewModelProvider,
      Provider<DeliveryCardViewModel> deliveryCardViewModelProvider,
      Provider<TaskDeliveryTestCardViewModel> taskDeliveryTestCardViewModelProvider,
      Provider<DynamicObservationRoleBasedCardViewModel> dynamicObservationRoleBasedCardViewModelProvider,
      Provider<EarlyIdentificationOverviewCardViewModel> earlyIdentificationOverviewCardViewModelProvider,
      Provider<ImportantObservationFlagsCardViewModel> importantObservationsCardViewModelProvider,
      Provider<CitizenTaskCardViewModel> citizenTaskCardViewModelProvider,
      Provider<CitizenDeadlineTasksCardViewModel> citizenDeadlineTasksCardViewModelProvider,
      Provider<CitizenTasksWithDeadlineCardViewModel> citizenTasksWithDeadlineCardViewModelProvider,
      Provider<CitizenCorrespondenceTaskCardViewModel> citizenCorrespondenceTaskCardViewModelProvider,
      Provider<CitizenFollowupCardViewModel> citizenFollowupCardViewModelProvider,
      Provider<CareHomeTasksDeliveryCardViewModel> careHomeTasksDeliveryCardViewModelProvider,
      Provider<OtherResponsiblePractitionersCardViewModel> otherResponsiblePractitionersCardViewModelProvider,
      Provider<OtherVisitsCardViewModel> otherVisitsCardViewModelProvider,
      Provider<PathwaysCardViewModel> pathwaysCardViewModelProvider,
      Provider<PreventiveVisitsCardViewModel> preventiveVisitsCardViewModelProvider,
      Provider<PreventiveHomeCareCardViewModel> preventiveHomeCareCardViewModelProvider,
      Provider<NegativeConsentCardViewModel> negativeConsentCardViewModelProvider,
      Provider<SubgoalsCardViewModel> subgoalsCardViewModelProvider,
      Provider<UOFApplicationOverviewCard> uofApplicationOverviewCardProvider,
      Provider<UOFAcuteOverviewCard> uofAcuteOverviewCardProvider,
      Provider<UOFRelocationOverviewCard> uofHousingOverviewCardProvider,
      Provider<CreateRiskBehaviourAssessmentFABAction> createRiskBehaviourAssessmentFABActionProvider,
      Provider<RequestCreateNewFABAction> requestCreateNewFABActionProvider) {
    // Plain field assignments in parameter order. Each parameter name matches its field exactly,
    // including the two whose names differ from their types, so the assignments stay one to one.
    this.citizenUnsynchronizedDataCardViewModelProvider = citizenUnsynchronizedDataCardViewModelProvider;
    this.deliveryCardViewModelProvider = deliveryCardViewModelProvider;
    this.taskDeliveryTestCardViewModelProvider = taskDeliveryTestCardViewModelProvider;
    this.dynamicObservationRoleBasedCardViewModelProvider = dynamicObservationRoleBasedCardViewModelProvider;
    this.earlyIdentificationOverviewCardViewModelProvider = earlyIdentificationOverviewCardViewModelProvider;
    this.importantObservationsCardViewModelProvider = importantObservationsCardViewModelProvider;
    this.citizenTaskCardViewModelProvider = citizenTaskCardViewModelProvider;
    this.citizenDeadlineTasksCardViewModelProvider = citizenDeadlineTasksCardViewModelProvider;
    this.citizenTasksWithDeadlineCardViewModelProvider = citizenTasksWithDeadlineCardViewModelProvider;
    this.citizenCorrespondenceTaskCardViewModelProvider = citizenCorrespondenceTaskCardViewModelProvider;
    this.citizenFollowupCardViewModelProvider = citizenFollowupCardViewModelProvider;
    this.careHomeTasksDeliveryCardViewModelProvider = careHomeTasksDeliveryCardViewModelProvider;
    this.otherResponsiblePractitionersCardViewModelProvider = otherResponsiblePractitionersCardViewModelProvider;
    this.otherVisitsCardViewModelProvider = otherVisitsCardViewModelProvider;
    this.pathwaysCardViewModelProvider = pathwaysCardViewModelProvider;
    this.preventiveVisitsCardViewModelProvider = preventiveVisitsCardViewModelProvider;
    this.preventiveHomeCareCardViewModelProvider = preventiveHomeCareCardViewModelProvider;
    this.negativeConsentCardViewModelProvider = negativeConsentCardViewModelProvider;
    this.subgoalsCardViewModelProvider = subgoalsCardViewModelProvider;
    this.uofApplicationOverviewCardProvider = uofApplicationOverviewCardProvider;
    this.uofAcuteOverviewCardProvider = uofAcuteOverviewCardProvider;
    // The relocation card provider goes into the housing-named field. get reads that same field,
    // so the relocation card still reaches the relocation parameter.
    this.uofHousingOverviewCardProvider = uofHousingOverviewCardProvider;
    this.createRiskBehaviourAssessmentFABActionProvider = createRiskBehaviourAssessmentFABActionProvider;
    // The request action provider is stored last, and get also asks it last, after every card
    // provider and the risk behaviour action provider.
    this.requestCreateNewFABActionProvider = requestCreateNewFABActionProvider;
  }

  // Builds a new view model on every call. The factory has no cache, so two get calls give two
  // view models, each holding whatever the providers return at that moment, unless a provider
  // itself hands back a shared instance.
  @Override
  public CitizenOverviewPageViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor-parameter
    // order, from the unsynchronized data card to the request action. If any provider throws, the
    // later providers are not called and no view model is created. The values are passed by
    // position, so this list must keep the same sequence as the parameters of newInstance.
    return newInstance(citizenUnsynchronizedDataCardViewModelProvider.get(), deliveryCardViewModelProvider.get(), taskDeliveryTestCardViewModelProvider.get(), dynamicObservationRoleBasedCardViewModelProvider.get(), earlyIdentificationOverviewCardViewModelProvider.get(), importantObservationsCardViewModelProvider.get(), citizenTaskCardViewModelProvider.get(), citizenDeadlineTasksCardViewModelProvider.get(), citizenTasksWithDeadlineCardViewModelProvider.get(), citizenCorrespondenceTaskCardViewModelProvider.get(), citizenFollowupCardViewModelProvider.get(), careHomeTasksDeliveryCardViewModelProvider.get(), otherResponsiblePractitionersCardViewModelProvider.get(), otherVisitsCardViewModelProvider.get(), pathwaysCardViewModelProvider.get(), preventiveVisitsCardViewModelProvider.get(), preventiveHomeCareCardViewModelProvider.get(), negativeConsentCardViewModelProvider.get(), subgoalsCardViewModelProvider.get(), uofApplicationOverviewCardProvider.get(), uofAcuteOverviewCardProvider.get(), uofHousingOverviewCardProvider.get(), createRiskBehaviourAssessmentFABActionProvider.get(), requestCreateNewFABActionProvider.get());
  }

  // Entry point for callers holding javax.inject providers. Each of the twenty-four is wrapped
  // with Providers.asDaggerProvider, because the constructor only accepts
  // dagger.internal.Provider.
  public static CitizenOverviewPageViewModel_Factory create(
      javax.inject.Provider<CitizenUnsynchronizedDataCardViewModel> citizenUnsynchronizedDataCardViewModelProvider,
      javax.inject.Provider<DeliveryCardViewModel> deliveryCardViewModelProvider,
      javax.inject.Provider<TaskDeliveryTestCardViewModel> taskDeliveryTestCardViewModelProvider,
      javax.inject.Provider<DynamicObservationRoleBasedCardViewModel> dynamicObservationRoleBasedCardViewModelProvider,
      javax.inject.Provider<EarlyIdentificationOverviewCardViewModel> earlyIdentificationOverviewCardViewModelProvider,
      javax.inject.Provider<ImportantObservationFlagsCardViewModel> importantObservationsCardViewModelProvider,
      javax.inject.Provider<CitizenTaskCardViewModel> citizenTaskCardViewModelProvider,
      javax.inject.Provider<CitizenDeadlineTasksCardViewModel> citizenDeadlineTasksCardViewModelProvider,
      javax.inject.Provider<CitizenTasksWithDeadlineCardViewModel> citizenTasksWithDeadlineCardViewModelProvider,
      javax.inject.Provider<CitizenCorrespondenceTaskCardViewModel> citizenCorrespondenceTaskCardViewModelProvider,
      javax.inject.Provider<CitizenFollowupCardViewModel> citizenFollowupCardViewModelProvider,
      javax.inject.Provider<CareHomeTasksDeliveryCardViewModel> careHomeTasksDeliveryCardViewModelProvider,
      javax.inject.Provider<OtherResponsiblePractitionersCardViewModel> otherResponsiblePractitionersCardViewModelProvider,
      javax.inject.Provider<OtherVisitsCardViewModel> otherVisitsCardViewModelProvider,
      javax.inject.Provider<PathwaysCardViewModel> pathwaysCardViewModelProvider,
      javax.inject.Provider<PreventiveVisitsCardViewModel> preventiveVisitsCardViewModelProvider,
      javax.inject.Provider<PreventiveHomeCareCardViewModel> preventiveHomeCareCardViewModelProvider,
      javax.inject.Provider<NegativeConsentCardViewModel> negativeConsentCardViewModelProvider,
      javax.inject.Provider<SubgoalsCardViewModel> subgoalsCardViewModelProvider,
      javax.inject.Provider<UOFApplicationOverviewCard> uofApplicationOverviewCardProvider,
      javax.inject.Provider<UOFAcuteOverviewCard> uofAcuteOverviewCardProvider,
      javax.inject.Provider<UOFRelocationOverviewCard> uofHousingOverviewCardProvider,
      javax.inject.Provider<CreateRiskBehaviourAssessmentFABAction> createRiskBehaviourAssessmentFABActionProvider,
      javax.inject.Provider<RequestCreateNewFABAction> requestCreateNewFABActionProvider) {
    // Wrapping happens once here, not on each get, so the same wrappers serve every view model
    // this factory builds. The argument order copies the parameter order one for one.
    return new CitizenOverviewPageViewModel_Factory(Providers.asDaggerProvider(citizenUnsynchronizedDataCardViewModelProvider), Providers.asDaggerProvider(deliveryCardViewModelProvider), Providers.asDaggerProvider(taskDeliveryTestCardViewModelProvider), Providers.asDaggerProvider(dynamicObservationRoleBasedCardViewModelProvider), Providers.asDaggerProvider(earlyIdentificationOverviewCardViewModelProvider), Providers.asDaggerProvider(importantObservationsCardViewModelProvider), Providers.asDaggerProvider(citizenTaskCardViewModelProvider), Providers.asDaggerProvider(citizenDeadlineTasksCardViewModelProvider), Providers.asDaggerProvider(citizenTasksWithDeadlineCardViewModelProvider), Providers.asDaggerProvider(citizenCorrespondenceTaskCardViewModelProvider), Providers.asDaggerProvider(citizenFollowupCardViewModelProvider), Providers.asDaggerProvider(careHomeTasksDeliveryCardViewModelProvider), Providers.asDaggerProvider(otherResponsiblePractitionersCardViewModelProvider), Providers.asDaggerProvider(otherVisitsCardViewModelProvider), Providers.asDaggerProvider(pathwaysCardViewModelProvider), Providers.asDaggerProvider(preventiveVisitsCardViewModelProvider), Providers.asDaggerProvider(preventiveHomeCareCardViewModelProvider), Providers.asDaggerProvider(negativeConsentCardViewModelProvider), Providers.asDaggerProvider(subgoalsCardViewModelProvider), Providers.asDaggerProvider(uofApplicationOverviewCardProvider), Providers.asDaggerProvider(uofAcuteOverviewCardProvider), Providers.asDaggerProvider(uofHousingOverviewCardProvider), Providers.asDaggerProvider(createRiskBehaviourAssessmentFABActionProvider), Providers.asDaggerProvider(requestCreateNewFABActionProvider));
  }

  // Overload for callers that already hold dagger.internal.Provider values; it passes them
  // straight to the constructor without wrapping. A call made with dagger.internal.Provider
  // arguments resolves to this overload rather than the wrapping one.
  public static CitizenOverviewPageViewModel_Factory create(
      Provider<CitizenUnsynchronizedDataCardViewModel> citizenUnsynchronizedDataCardViewModelProvider,
      Provider<DeliveryCardViewModel> deliveryCardViewModelProvider,
      Provider<TaskDeliveryTestCardViewModel> taskDeliveryTestCardViewModelProvider,
      Provider<DynamicObservationRoleBasedCardViewModel> dynamicObservationRoleBasedCardViewModelProvider,
      Provider<EarlyIdentificationOverviewCardViewModel> earlyIdentificationOverviewCardViewModelProvider,
      Provider<ImportantObservationFlagsCardViewModel> importantObservationsCardViewModelProvider,
      Provider<CitizenTaskCardViewModel> citizenTaskCardViewModelProvider,
      Provider<CitizenDeadlineTasksCardViewModel> citizenDeadlineTasksCardViewModelProvider,
      Provider<CitizenTasksWithDeadlineCardViewModel> citizenTasksWithDeadlineCardViewModelProvider,
      Provider<CitizenCorrespondenceTaskCardViewModel> citizenCorrespondenceTaskCardViewModelProvider,
      Provider<CitizenFollowupCardViewModel> citizenFollowupCardViewModelProvider,
      Provider<CareHomeTasksDeliveryCardViewModel> careHomeTasksDeliveryCardViewModelProvider,
      Provider<OtherResponsiblePractitionersCardViewModel> otherResponsiblePractitionersCardViewModelProvider,
      Provider<OtherVisitsCardViewModel> otherVisitsCardViewModelProvider,
      Provider<PathwaysCardViewModel> pathwaysCardViewModelProvider,
      Provider<PreventiveVisitsCardViewModel> preventiveVisitsCardViewModelProvider,
      Provider<PreventiveHomeCareCardViewModel> preventiveHomeCareCardViewModelProvider,
      Provider<NegativeConsentCardViewModel> negativeConsentCardViewModelProvider,
      Provider<SubgoalsCardViewModel> subgoalsCardViewModelProvider,
      Provider<UOFApplicationOverviewCard> uofApplicationOverviewCardProvider,
      Provider<UOFAcuteOverviewCard> uofAcuteOverviewCardProvider,
      Provider<UOFRelocationOverviewCard> uofHousingOverviewCardProvider,
      Provider<CreateRiskBehaviourAssessmentFABAction> createRiskBehaviourAssessmentFABActionProvider,
      Provider<RequestCreateNewFABAction> requestCreateNewFABActionProvider) {
    // Each call returns a new factory that stores these exact provider objects. Two factories
    // built from the same providers therefore share them.
    return new CitizenOverviewPageViewModel_Factory(citizenUnsynchronizedDataCardViewModelProvider, deliveryCardViewModelProvider, taskDeliveryTestCardViewModelProvider, dynamicObservationRoleBasedCardViewModelProvider, earlyIdentificationOverviewCardViewModelProvider, importantObservationsCardViewModelProvider, citizenTaskCardViewModelProvider, citizenDeadlineTasksCardViewModelProvider, citizenTasksWithDeadlineCardViewModelProvider, citizenCorrespondenceTaskCardViewModelProvider, citizenFollowupCardViewModelProvider, careHomeTasksDeliveryCardViewModelProvider, otherResponsiblePractitionersCardViewModelProvider, otherVisitsCardViewModelProvider, pathwaysCardViewModelProvider, preventiveVisitsCardViewModelProvider, preventiveHomeCareCardViewModelProvider, negativeConsentCardViewModelProvider, subgoalsCardViewModelProvider, uofApplicationOverviewCardProvider, uofAcuteOverviewCardProvider, uofHousingOverviewCardProvider, createRiskBehaviourAssessmentFABActionProvider, requestCreateNewFABActionProvider);
  }

  // Constructs the view model directly from ready-made dependencies and never touches a provider.
  // get uses it after resolving every provider, and being public and static it can also be called
  // with instances the caller already has.
  public static CitizenOverviewPageViewModel newInstance(
      CitizenUnsynchronizedDataCardViewModel unsynchronizedDataCardViewModel,
      DeliveryCardViewModel deliveryCardViewModel, TaskDeliveryTestCardViewModel taskDeliveryTestCardViewModel,
      DynamicObservationRoleBasedCardViewModel dynamicObservationRoleBasedCardViewModel,
      EarlyIdentificationOverviewCardViewModel earlyIdentificationOverviewCardViewModel,
      ImportantObservationFlagsCardViewModel importantObservationFlagsCardViewModel,
      CitizenTaskCardViewModel citizenTaskCardViewModel,
      CitizenDeadlineTasksCardViewModel citizenDeadlineTasksCardViewModel,
      CitizenTasksWithDeadlineCardViewModel citizenTasksWithDeadlineCardViewModel,
      CitizenCorrespondenceTaskCardViewModel citizenCorrespondenceTaskCardViewModel,
      CitizenFollowupCardViewModel citizenFollowupCardViewModel,
      CareHomeTasksDeliveryCardViewModel careHomeTasksDeliveryCardViewModel,
      OtherResponsiblePractitionersCardViewModel otherResponsiblePractitionersCardViewModel,
      OtherVisitsCardViewModel otherVisitsCardViewModel, PathwaysCardViewModel pathwaysCardViewModel,
      PreventiveVisitsCardViewModel preventiveVisitsCardViewModel,
      PreventiveHomeCareCardViewModel preventiveHomeCareCardViewModel,
      NegativeConsentCardViewModel negativeConsentCardViewModel,
      SubgoalsCardViewModel subgoalsCardViewModel, UOFApplicationOverviewCard uofApplicationOverviewCard,
      UOFAcuteOverviewCard uofAcuteOverviewCard, UOFRelocationOverviewCard uofRelocationOverviewCard,
      CreateRiskBehaviourAssessmentFABAction createRiskBehaviourAssessmentFABAction,
      RequestCreateNewFABAction requestCreateNewFABAction) {
    // Each call creates a new CitizenOverviewPageViewModel. Its constructor immediately adds the
    // twenty-two cards and calls registerToNotificationCountChanges, so those effects happen here,
    // not later. The arguments are positional and must match the constructor's parameter order,
    // which begins with the unsynchronized data card even though that card is added ninth.
    return new CitizenOverviewPageViewModel(unsynchronizedDataCardViewModel, deliveryCardViewModel, taskDeliveryTestCardViewModel, dynamicObservationRoleBasedCardViewModel, earlyIdentificationOverviewCardViewModel, importantObservationFlagsCardViewModel, citizenTaskCardViewModel, citizenDeadlineTasksCardViewModel, citizenTasksWithDeadlineCardViewModel, citizenCorrespondenceTaskCardViewModel, citizenFollowupCardViewModel, careHomeTasksDeliveryCardViewModel, otherResponsiblePractitionersCardViewModel, otherVisitsCardViewModel, pathwaysCardViewModel, preventiveVisitsCardViewModel, preventiveHomeCareCardViewModel, negativeConsentCardViewModel, subgoalsCardViewModel, uofApplicationOverviewCard, uofAcuteOverviewCard, uofRelocationOverviewCard, createRiskBehaviourAssessmentFABAction, requestCreateNewFABAction);
  }
}
