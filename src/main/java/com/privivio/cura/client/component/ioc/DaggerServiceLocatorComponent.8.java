package com.privivio.cura.client.component.ioc;
import com.privivio.cura.client.component.drivinglist.cards.citizen.DrivingListCardViewModel;
import com.privivio.cura.client.component.drivinglist.cards.citizen.DrivingListCardViewModel_Factory;
import com.privivio.cura.client.component.extraoracutevisit.UserExtraOrAcuteCardViewModel;
import com.privivio.cura.client.component.extraoracutevisit.UserExtraOrAcuteCardViewModel_Factory;
import com.privivio.cura.client.component.followup.cards.user.UserFollowupCardViewModel;
import com.privivio.cura.client.component.followup.cards.user.UserFollowupCardViewModel_Factory;
import com.privivio.cura.client.component.medication.cards.user.UserExternalMedicationChangeCardViewModel;
import com.privivio.cura.client.component.medication.cards.user.UserExternalMedicationChangeCardViewModel_Factory;
import com.privivio.cura.client.component.request.card.user.UserRequestCardViewModel;
import com.privivio.cura.client.component.request.card.user.UserRequestCardViewModel_Factory;
import com.privivio.cura.client.component.task.cards.user.CorrespondenceTaskOverviewCardViewModel;
import com.privivio.cura.client.component.task.cards.user.CorrespondenceTaskOverviewCardViewModel_Factory;
import com.privivio.cura.client.component.task.cards.user.GroupTaskOverviewCardViewModel;
import com.privivio.cura.client.component.task.cards.user.GroupTaskOverviewCardViewModel_Factory;
import com.privivio.cura.client.component.task.cards.user.TaskWithDeadlineOverviewCardViewModel;
import com.privivio.cura.client.component.task.cards.user.TaskWithDeadlineOverviewCardViewModel_Factory;
import com.privivio.cura.client.component.unfinisheddocumentation.UnfinishedDocumentationCardViewModel;
import com.privivio.cura.client.component.unfinisheddocumentation.UnfinishedDocumentationCardViewModel_Factory;
import com.privivio.cura.client.component.unsynchronizeddata.cards.user.UserUnsynchronizedDataCardViewModel;
import com.privivio.cura.client.component.unsynchronizeddata.cards.user.UserUnsynchronizedDataCardViewModel_Factory;
import com.privivio.cura.client.core.domain.assessmentconditions.ICSConditionsService;
import com.privivio.cura.client.core.domain.baseline.BaselineService;
import com.privivio.cura.client.core.domain.order.followup.OrderFollowUpService;
import com.privivio.cura.client.core.domain.requestorder.status.StatusNoteService;
import com.privivio.cura.client.core.ioc.CoreServiceLocatorComponent;
import com.privivio.cura.client.core.service.fhir.UnfinishedDocumentationService;
import com.privivio.cura.client.core.service.fhir.digitalpost.DigitalPostService;
import com.privivio.cura.client.core.service.fhir.history.SharedRevisionService;
import com.privivio.cura.client.core.service.fhir.inboundcommunication.InboundCommunicationService;
import dagger.internal.Preconditions;

/**
 * Component entry point: the wiring for each view model is built in the nested
 * ServiceLocatorComponentImpl, on top of a CoreServiceLocatorComponent.
 */
public final class DaggerServiceLocatorComponent {
  /**
   * Builds every object from scratch on each call, because no provider is cached here: two calls
   * to the same method give two distinct instances, and so do two services that each ask for the
   * same dependency.
   */
  private static final class ServiceLocatorComponentImpl implements ServiceLocatorComponent {
    /**
     * Source of all shared dependencies. Every value taken from it goes through
     * Preconditions.checkNotNullFromComponent, so a core getter that returns null fails at
     * construction time with a NullPointerException, not later inside a view model.
     */
    private final CoreServiceLocatorComponent coreServiceLocatorComponent;

    /**
     * Builds the card view model through its generated factory and then hands the new object to
     * the matching inject method for member injection. Constructor injection happens first and
     * member injection second, so members must not be needed inside the constructor.
     */
    private TaskWithDeadlineOverviewCardViewModel taskWithDeadlineOverviewCardViewModel() {
      // The argument order must match the factory's newInstance signature exactly. Many arguments
      // share no type, but reordering two of the same type would compile and wire them the wrong
      // way round.
      return injectTaskWithDeadlineOverviewCardViewModel(TaskWithDeadlineOverviewCardViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getTaskService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getTaskServiceAPI()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getLoginHierarchyService()), taskViewModelHelper(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext())));
    }

    /**
     * Uses the same core dependencies as the correspondence card, in the same order, plus a fresh
     * taskViewModelHelper() of its own.
     */
    private GroupTaskOverviewCardViewModel groupTaskOverviewCardViewModel() {
      return injectGroupTaskOverviewCardViewModel(GroupTaskOverviewCardViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getTaskService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getTaskServiceAPI()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getLoginHierarchyService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), taskViewModelHelper()));
    }

    /**
     * Same argument list and order as the group task card. Each card still gets its own
     * taskViewModelHelper() instance.
     */
    private CorrespondenceTaskOverviewCardViewModel correspondenceTaskOverviewCardViewModel() {
      return injectCorrespondenceTaskOverviewCardViewModel(CorrespondenceTaskOverviewCardViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getTaskService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getTaskServiceAPI()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getLoginHierarchyService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), taskViewModelHelper()));
    }

    /**
     * The last argument, todaysAppointmentsService(), is built locally rather than taken from the
     * core component, so each driving list card gets a new one.
     */
    private DrivingListCardViewModel drivingListCardViewModel() {
      return injectDrivingListCardViewModel(DrivingListCardViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenSwitcherService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), todaysAppointmentsService()));
    }

    /**
     * A new SharedRevisionService comes with each call. orderFollowUpService() and
     * statusNoteService() each build their own, so they never share revision state through this
     * component.
     */
    private SharedRevisionService sharedRevisionService() {
      return new SharedRevisionService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), timestampService());
    }

    /**
     * Creates a new caseService() and sharedRevisionService() each time. The remaining arguments
     * come from the core component and are null-checked.
     */
    private OrderFollowUpService orderFollowUpService() {
      return new OrderFollowUpService(caseService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getInitiativeGoalService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getInitiativePurposeService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getRequestService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), sharedRevisionService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getValueSetService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getActivityService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getRequestOrderService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getRequestDecisionRecommendationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFeatureConfigurationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getTaskService()));
    }

    /**
     * Needs only the FHIR service wrapper. It is built again for each digitalPostService() call.
     */
    private InboundCommunicationService inboundCommunicationService() {
      return new InboundCommunicationService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
    }

    /**
     * Takes a freshly built inboundCommunicationService() as its last argument.
     */
    private DigitalPostService digitalPostService() {
      return new DigitalPostService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), inboundCommunicationService());
    }

    /**
     * Gets both the regular and the online FHIR wrappers from the core component, along with the
     * logger.
     */
    private BaselineService baselineService() {
      return new BaselineService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceOnlineWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
    }

    /**
     * Besides core services, builds its own sharedRevisionService(), initiativeSubGoalService(),
     * caseTypeConfigurationService() and baselineService() on every call.
     */
    private StatusNoteService statusNoteService() {
      return new StatusNoteService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getInitiativeGoalService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), sharedRevisionService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getRequestDecisionRecommendationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceOnlineWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getTaskService()), initiativeSubGoalService(), caseTypeConfigurationService(), baselineService());
    }

    /**
     * timestampService() and assessmentConditionMappingService() are created new for each
     * instance. Everything else comes from the core component.
     */
    private ICSConditionsService iCSConditionsService() {
      return new ICSConditionsService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceOnlineWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getValueSetService()), timestampService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), assessmentConditionMappingService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getReferencedConditionsServiceAPI()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFeatureConfigurationService()));
    }

    /**
     * The widest graph in this file. A single call builds many local services, including
     * orderFollowUpService(), statusNoteService() and iCSConditionsService(), and each of those in
     * turn builds its own nested dependencies. Calling it is therefore costly, and nothing built
     * here is reused across calls.
     */
    private UnfinishedDocumentationService unfinishedDocumentationService() {
      // Java evaluates the arguments left to right, so the local services are constructed in that
      // order. A constructor that throws stops the whole build, and any service built before it is
      // dropped.
      UnfinishedDocumentationService instance = new UnfinishedDocumentationService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getHealthConditionService()), orderFollowUpService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFeatureConfigurationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFunctionalAbilityService()), digitalPostService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDynamicObservationService()), socialAssessmentService(), statusNoteService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getRequestService()), reportOfAdmissionService(), medicationDispensePeriodDao(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getProfessionalAssessmentService()), fSIIITrainingConditionsService(), fSIIIPreventiveConditionsService(), fSIIIHealthConditionsService(), fSIIIFunctioningConditionsService(), iCSConditionsService(), fFBConditionsService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()));
      return instance;
    }

    /**
     * Each card gets a new unfinishedDocumentationService(), which means the full service graph
     * above is rebuilt for every card view model.
     */
    private UnfinishedDocumentationCardViewModel unfinishedDocumentationCardViewModel() {
      return injectUnfinishedDocumentationCardViewModel(UnfinishedDocumentationCardViewModel_Factory.newInstance(unfinishedDocumentationService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenSwitcherService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService())));
    }

    /**
     * Every dependency comes straight from the core component, so nothing service-level is built
     * locally for this card.
     */
    private UserUnsynchronizedDataCardViewModel userUnsynchronizedDataCardViewModel() {
      return injectUserUnsynchronizedDataCardViewModel(UserUnsynchronizedDataCardViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUnsynchronizedDataService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFHIRSynchronizeToDeviceService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFHIRSynchronizeToServerService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getConnectivityService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenSwitcherService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext())));
    }

    /**
     * All dependencies are core services. The medication order service is the one that sets this
     * card apart from the other user cards.
     */
    private UserExternalMedicationChangeCardViewModel userExternalMedicationChangeCardViewModel() {
      return injectUserExternalMedicationChangeCardViewModel(UserExternalMedicationChangeCardViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getMedicationOrderService())));
    }

    /**
     * Shares the common seven core dependencies of the user cards, and adds a
     * requestOverviewService() that is built locally.
     */
    private UserRequestCardViewModel userRequestCardViewModel() {
      return injectUserRequestCardViewModel(UserRequestCardViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), requestOverviewService()));
    }

    /**
     * The upcoming follow-up service comes from the core component, not from the locally built
     * orderFollowUpService().
     */
    private UserFollowupCardViewModel userFollowupCardViewModel() {
      return injectUserFollowupCardViewModel(UserFollowupCardViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUpcomingFollowupService())));
    }

    /**
     * Mixes core services with a triagePlanService() and a userAuthorizer() that are created new
     * for each call.
     */
    private UserExtraOrAcuteCardViewModel userExtraOrAcuteCardViewModel() {
      return injectUserExtraOrAcuteCardViewModel(UserExtraOrAcuteCardViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCareHomeTaskService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), triagePlanService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenSwitcherService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getRiskBehaviourAssessmentServiceAPI()), userAuthorizer()));
    }
  }
}
