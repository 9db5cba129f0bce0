package com.privivio.cura.client.component.ioc;

import com.privivio.cura.client.component.activities.activityoverview.PathwaysCardViewModel;
import com.privivio.cura.client.component.carehometasks.CareHomeTasksDeliveryCardViewModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.context.citizen.FunctioningConditionCardViewModel;
import com.privivio.cura.client.component.clinicalimpression.generalinformation.GeneralInformationCardViewModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.context.citizen.HealthConditionCardViewModel;
import com.privivio.cura.client.component.clinicalimpression.resultofevaluation.context.citizen.ResultOfEvaluationCardViewModel;
import com.privivio.cura.client.component.consent.NegativeConsentCardViewModel;
import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.component.delivery.cards.DeliveryCardViewModel;
import com.privivio.cura.client.component.delivery.cards.TaskDeliveryTestCardViewModel;
import com.privivio.cura.client.component.diagnosis.card.CitizenDiagnosesCardViewModel;
import com.privivio.cura.client.component.dutydistribution.OtherResponsiblePractitionersCardViewModel;
import com.privivio.cura.client.component.earlyidentification.cards.EarlyIdentificationOverviewCardViewModel;
import com.privivio.cura.client.component.extraoracutevisit.OtherVisitsCardViewModel;
import com.privivio.cura.client.component.followup.cards.citizen.CitizenFollowupCardViewModel;
import com.privivio.cura.client.component.observations.cards.citizen.DynamicObservationRoleBasedCardViewModel;
import com.privivio.cura.client.component.observations.cards.citizen.ImportantObservationFlagsCardViewModel;
import com.privivio.cura.client.component.preventivevisits.card.citizen.PreventiveVisitsCardViewModel;
import com.privivio.cura.client.component.subgoals.SubgoalsCardViewModel;
import com.privivio.cura.client.component.task.cards.citizen.CitizenCorrespondenceTaskCardViewModel;
import com.privivio.cura.client.component.task.cards.citizen.CitizenDeadlineTasksCardViewModel;
import com.privivio.cura.client.component.task.cards.citizen.CitizenTaskCardViewModel;
import com.privivio.cura.client.component.task.cards.citizen.CitizenTasksWithDeadlineCardViewModel;
import com.privivio.cura.client.component.unsynchronizeddata.cards.citizen.CitizenUnsynchronizedDataCardViewModel;
import com.privivio.cura.client.component.useofforce.cards.UOFAcuteOverviewCard;
import com.privivio.cura.client.component.useofforce.cards.UOFApplicationOverviewCard;
import com.privivio.cura.client.component.useofforce.cards.UOFRelocationOverviewCard;
import com.privivio.cura.client.component.vum.cards.SocialAssessmentBodySocialCardViewModel;
import com.privivio.cura.client.core.ioc.CoreServiceLocatorComponent;
import dagger.internal.Preconditions;

/**
 * Holder for the component implementation. The nested class is private, so other code can only
 * reach it through the ServiceLocatorComponent interface.
 */
public final class DaggerServiceLocatorComponent {
  /**
   * Fills the shared base-card members into each card view model type. Each type has its own
   * method, but all of them have the same body. A new card type that extends the abstract context
   * card needs a matching method with all four calls, or it keeps null members.
   */
  private static final class ServiceLocatorComponentImpl implements ServiceLocatorComponent {
    /**
     * The only link to core services. Every async executor handed to a card is read through this
     * field at injection time, so the core component must be fully built before any card is
     * injected.
     */
    private final CoreServiceLocatorComponent coreServiceLocatorComponent;

    /**
     * Fills the members declared on the abstract context card base type into an instance that
     * already exists, and returns that same object so callers can chain the call. Nothing here
     * runs a constructor. A null instance fails inside the first injector call.
     */
    private CitizenUnsynchronizedDataCardViewModel injectCitizenUnsynchronizedDataCardViewModel(
        CitizenUnsynchronizedDataCardViewModel instance) {
      // Every injector below sets the same four members in the same order: authorizer, executor,
      // help widget model, locked resources service. Keep that order the same in every method, so
      // any card sees its members filled in the same sequence.
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      // The executor comes from the core component. checkNotNullFromComponent throws a
      // NullPointerException if getAsyncExecutor() returns null, so a missing executor fails here,
      // at injection time, instead of later when a card first runs background work.
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      // helpOnDemandWidgetViewModel() is called once for each injection. Whether two cards share
      // one instance depends on that provider method, not on this code.
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      // The locked resources service is set last, after the executor. If a setter on the card
      // starts work that uses this service, the service is not there yet while the earlier members
      // are being set.
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Same four base members as the other cards. Any extra members of the delivery card are not
     * set here.
     */
    private DeliveryCardViewModel injectDeliveryCardViewModel(DeliveryCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * The test delivery card gets the same base wiring as the real delivery card, so the two
     * behave the same way with respect to authorization and locking.
     */
    private TaskDeliveryTestCardViewModel injectTaskDeliveryTestCardViewModel(TaskDeliveryTestCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Injects only the base-card members. Any role data this card uses is not supplied by this
     * method.
     */
    private DynamicObservationRoleBasedCardViewModel injectDynamicObservationRoleBasedCardViewModel(
        DynamicObservationRoleBasedCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Base-card wiring only. The instance is changed in place and then returned.
     */
    private EarlyIdentificationOverviewCardViewModel injectEarlyIdentificationOverviewCardViewModel(
        EarlyIdentificationOverviewCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Base-card wiring only. The same object that is passed in comes back out.
     */
    private ImportantObservationFlagsCardViewModel injectImportantObservationFlagsCardViewModel(
        ImportantObservationFlagsCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Base-card wiring only. It is called again for each instance, so every call reads the
     * executor from the core component again.
     */
    private CitizenTaskCardViewModel injectCitizenTaskCardViewModel(CitizenTaskCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Base-card wiring only, the same as the card with tasks that have deadlines.
     */
    private CitizenDeadlineTasksCardViewModel injectCitizenDeadlineTasksCardViewModel(
        CitizenDeadlineTasksCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Base-card wiring only, the same as the deadline tasks card. The two types are injected
     * separately because each one has its own method here.
     */
    private CitizenTasksWithDeadlineCardViewModel injectCitizenTasksWithDeadlineCardViewModel(
        CitizenTasksWithDeadlineCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Base-card wiring only.
     */
    private CitizenCorrespondenceTaskCardViewModel injectCitizenCorrespondenceTaskCardViewModel(
        CitizenCorrespondenceTaskCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Base-card wiring only.
     */
    private CitizenFollowupCardViewModel injectCitizenFollowupCardViewModel(
        CitizenFollowupCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Base-card wiring only. It shares the base members with the other delivery cards.
     */
    private CareHomeTasksDeliveryCardViewModel injectCareHomeTasksDeliveryCardViewModel(
        CareHomeTasksDeliveryCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Base-card wiring only.
     */
    private OtherResponsiblePractitionersCardViewModel injectOtherResponsiblePractitionersCardViewModel(
        OtherResponsiblePractitionersCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Base-card wiring only.
     */
    private OtherVisitsCardViewModel injectOtherVisitsCardViewModel(OtherVisitsCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Base-card wiring only.
     */
    private PathwaysCardViewModel injectPathwaysCardViewModel(PathwaysCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Base-card wiring only.
     */
    private PreventiveVisitsCardViewModel injectPreventiveVisitsCardViewModel(
        PreventiveVisitsCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Base-card wiring only. It also receives the authorizer, like every other card.
     */
    private NegativeConsentCardViewModel injectNegativeConsentCardViewModel(
        NegativeConsentCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Base-card wiring only.
     */
    private SubgoalsCardViewModel injectSubgoalsCardViewModel(SubgoalsCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Base-card wiring only. The overview card types in the use-of-force package extend the same
     * base as the view models, even though their names have no ViewModel suffix.
     */
    private UOFApplicationOverviewCard injectUOFApplicationOverviewCard(
        UOFApplicationOverviewCard instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Base-card wiring only, the same as the other overview cards in the use-of-force package.
     */
    private UOFAcuteOverviewCard injectUOFAcuteOverviewCard(UOFAcuteOverviewCard instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Base-card wiring only, the same as the other overview cards in the use-of-force package.
     */
    private UOFRelocationOverviewCard injectUOFRelocationOverviewCard(
        UOFRelocationOverviewCard instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Base-card wiring only.
     */
    private FunctioningConditionCardViewModel injectFunctioningConditionCardViewModel(
        FunctioningConditionCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Base-card wiring only.
     */
    private HealthConditionCardViewModel injectHealthConditionCardViewModel(
        HealthConditionCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Base-card wiring only.
     */
    private ResultOfEvaluationCardViewModel injectResultOfEvaluationCardViewModel(
        ResultOfEvaluationCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Base-card wiring only.
     */
    private GeneralInformationCardViewModel injectGeneralInformationCardViewModel(
        GeneralInformationCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Base-card wiring only.
     */
    private CitizenDiagnosesCardViewModel injectCitizenDiagnosesCardViewModel(
        CitizenDiagnosesCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Base-card wiring only.
     */
    private SocialAssessmentBodySocialCardViewModel injectSocialAssessmentBodySocialCardViewModel(
        SocialAssessmentBodySocialCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }
  }
}
