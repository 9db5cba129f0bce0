package com.privivio.cura.client.component.ioc;

import com.privivio.cura.client.component.delivery.cards.DeliveryCardViewModel;
import com.privivio.cura.client.component.delivery.cards.DeliveryCardViewModel_Factory;
import com.privivio.cura.client.component.delivery.cards.TaskDeliveryTestCardViewModel;
import com.privivio.cura.client.component.delivery.cards.TaskDeliveryTestCardViewModel_Factory;
import com.privivio.cura.client.component.earlyidentification.cards.EarlyIdentificationOverviewCardViewModel;
import com.privivio.cura.client.component.earlyidentification.cards.EarlyIdentificationOverviewCardViewModel_Factory;
import com.privivio.cura.client.component.observations.cards.citizen.DynamicObservationRoleBasedCardViewModel;
import com.privivio.cura.client.component.observations.cards.citizen.DynamicObservationRoleBasedCardViewModel_Factory;
import com.privivio.cura.client.component.observations.cards.citizen.ImportantObservationFlagsCardViewModel;
import com.privivio.cura.client.component.observations.cards.citizen.ImportantObservationFlagsCardViewModel_Factory;
import com.privivio.cura.client.component.task.TaskViewModelHelper;
import com.privivio.cura.client.component.task.cards.citizen.CitizenCorrespondenceTaskCardViewModel;
import com.privivio.cura.client.component.task.cards.citizen.CitizenCorrespondenceTaskCardViewModel_Factory;
import com.privivio.cura.client.component.task.cards.citizen.CitizenDeadlineTasksCardViewModel;
import com.privivio.cura.client.component.task.cards.citizen.CitizenDeadlineTasksCardViewModel_Factory;
import com.privivio.cura.client.component.task.cards.citizen.CitizenTaskCardViewModel;
import com.privivio.cura.client.component.task.cards.citizen.CitizenTaskCardViewModel_Factory;
import com.privivio.cura.client.component.task.cards.citizen.CitizenTasksWithDeadlineCardViewModel;
import com.privivio.cura.client.component.task.cards.citizen.CitizenTasksWithDeadlineCardViewModel_Factory;
import com.privivio.cura.client.component.task.deadlines.DeadlineActionsService;
import com.privivio.cura.client.component.task.items.FailedDigitalPostTaskViewModel;
import com.privivio.cura.client.component.task.items.IncomingDigitalPostTaskViewModel;
import com.privivio.cura.client.component.task.items.SimpleTaskWithDeadlineViewModel;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionFollowupService;
import com.privivio.cura.client.core.domain.casemanagement.CaseDeadlineTaskService;
import com.privivio.cura.client.core.domain.casemanagement.CaseTypeSystemSettingService;
import com.privivio.cura.client.core.domain.casemanagement.dto.CaseService;
import com.privivio.cura.client.core.domain.rehabilitationplan.RehabilitationPlanService;
import com.privivio.cura.client.core.domain.todaysappointments.TodaysAppointmentsService;
import com.privivio.cura.client.core.ioc.CoreServiceLocatorComponent;
import com.privivio.cura.client.core.service.configuration.CaseTypeConfigurationService;
import com.privivio.cura.client.core.service.fhir.UserRoleService;
import com.privivio.cura.client.core.service.fhir.housingunit.DaycareCenterLocationService;
import com.privivio.cura.client.core.service.fhir.housingunit.HousingResidenceLocationService;
import com.privivio.cura.client.core.service.fhir.housingunit.HousingUnitLocationService;
import com.privivio.cura.client.core.service.fhir.housingunit.stay.HousingStayService;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksService;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds the wiring for the client component's card view models and the services they depend on.
 * Objects the core component supplies are fetched from it; objects built here are constructed by
 * the private methods below.
 */
public final class DaggerServiceLocatorComponent {

  /**
   * Every private factory method here returns a fresh instance on each call and keeps no reference
   * to it. Two callers asking for the same service therefore get separate objects, so no state is
   * shared between them.
   */
  private static final class ServiceLocatorComponentImpl implements ServiceLocatorComponent {
    /**
     * This is the single source of the core-level dependencies. Every getter result passes through
     * Preconditions.checkNotNullFromComponent, so a null from the core component fails fast with a
     * NullPointerException at construction time rather than later inside a view model.
     */
    private final CoreServiceLocatorComponent coreServiceLocatorComponent;

    /**
     * Kept as providers rather than instances so that TaskViewModelHelper can create one item view
     * model per task on demand instead of receiving a single shared object.
     */
    private Provider<FailedDigitalPostTaskViewModel> failedDigitalPostTaskViewModelProvider;

    private Provider<IncomingDigitalPostTaskViewModel> incomingDigitalPostTaskViewModelProvider;

    private Provider<SimpleTaskWithDeadlineViewModel> simpleTaskWithDeadlineViewModelProvider;

    /**
     * Java evaluates the arguments left to right, so the core getters, triagePlanService() and
     * userAuthorizer() are all resolved before the constructor runs. Any null among the core
     * results aborts the whole construction.
     */
    private TodaysAppointmentsService todaysAppointmentsService() {
      return new TodaysAppointmentsService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAdmissionService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDynamicObservationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getTaskService()), triagePlanService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCareHomeTaskService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getRiskBehaviourAssessmentServiceAPI()), userAuthorizer());
    }

    /**
     * Builds a new TodaysAppointmentsService for every card instead of sharing one. The freshly
     * built view model is then passed through injectDeliveryCardViewModel before it is returned,
     * so callers get it fully populated.
     */
    private DeliveryCardViewModel deliveryCardViewModel() {
      return injectDeliveryCardViewModel(DeliveryCardViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), triagePlanCitizenIndicationViewModel(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), todaysAppointmentsService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getRiskBehaviourAssessmentServiceAPI()), userAuthorizer()));
    }

    /**
     * The constructor argument order must match TaskDeliveryTestCardViewModel_Factory.newInstance
     * exactly. Several arguments share broad service types, so a reordering might still compile
     * while wiring the wrong dependency.
     */
    private TaskDeliveryTestCardViewModel taskDeliveryTestCardViewModel() {
      return injectTaskDeliveryTestCardViewModel(TaskDeliveryTestCardViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCareHomeTaskService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAlertService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getSettingServiceWrapper())));
    }

    /**
     * The view model is created with all constructor dependencies first and only afterwards handed
     * to the inject step. Anything set during injection is therefore not yet available inside the
     * constructor.
     */
    private DynamicObservationRoleBasedCardViewModel dynamicObservationRoleBasedCardViewModel() {
      return injectDynamicObservationRoleBasedCardViewModel(DynamicObservationRoleBasedCardViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDynamicObservationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), userAuthorizer(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFeatureConfigurationService())));
    }

    private EarlyIdentificationOverviewCardViewModel earlyIdentificationOverviewCardViewModel() {
      return injectEarlyIdentificationOverviewCardViewModel(EarlyIdentificationOverviewCardViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getEarlyIdentificationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext())));
    }

    private ImportantObservationFlagsCardViewModel importantObservationFlagsCardViewModel() {
      return injectImportantObservationFlagsCardViewModel(ImportantObservationFlagsCardViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDynamicObservationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), userAuthorizer(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFeatureConfigurationService())));
    }

    /**
     * Each task card gets its own CitizenOverviewTasksService. citizenTaskCardViewModel and
     * citizenTasksWithDeadlineCardViewModel each call this method, so they do not share an
     * instance.
     */
    private CitizenOverviewTasksService citizenOverviewTasksService() {
      return new CitizenOverviewTasksService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getTaskService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getTaskServiceAPI()));
    }

    /**
     * The ConceptMapService passed here is a different instance from the one taskViewModelHelper()
     * passes directly, because conceptMapService() is called separately for each.
     */
    private UserRoleService userRoleService() {
      return new UserRoleService(conceptMapService());
    }

    private RehabilitationPlanService rehabilitationPlanService() {
      return new RehabilitationPlanService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDTOService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
    }

    private CaseTypeConfigurationService caseTypeConfigurationService() {
      return new CaseTypeConfigurationService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getSettingServiceWrapper()));
    }

    private HousingResidenceLocationService housingResidenceLocationService() {
      return new HousingResidenceLocationService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
    }

    private DaycareCenterLocationService daycareCenterLocationService() {
      return new DaycareCenterLocationService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
    }

    private HousingUnitLocationService housingUnitLocationService() {
      return new HousingUnitLocationService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceOnlineWrapper()));
    }

    /**
     * Building one HousingStayService also builds new HousingResidenceLocationService,
     * DaycareCenterLocationService and HousingUnitLocationService instances, plus a new timestamp
     * service. These are not shared with any other caller.
     */
    private HousingStayService housingStayService() {
      return new HousingStayService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceOnlineWrapper()), housingResidenceLocationService(), timestampService(), daycareCenterLocationService(), housingUnitLocationService());
    }

    private CaseTypeSystemSettingService caseTypeSystemSettingService() {
      return new CaseTypeSystemSettingService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getSettingServiceWrapper()));
    }

    private CaseDeadlineTaskService caseDeadlineTaskService() {
      return new CaseDeadlineTaskService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getSettingServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getTaskServiceAPI()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
    }

    /**
     * This is the deepest construction chain in the component. One CaseService pulls in new
     * CaseTypeConfigurationService, HousingStayService (with its three location services),
     * CaseTypeSystemSettingService and CaseDeadlineTaskService instances. It also takes a
     * timestamp service separate from the one inside HousingStayService.
     */
    private CaseService caseService() {
      return new CaseService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), caseTypeConfigurationService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDynamicObservationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getRequestService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getSettingServiceWrapper()), timestampService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getValueSetService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDTOService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenCareProviderService()), housingStayService(), caseTypeSystemSettingService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getTaskService()), caseDeadlineTaskService());
    }

    /**
     * Every DeadlineActionsService builds its own full CaseService graph. Creating many of them
     * multiplies that cost.
     */
    private DeadlineActionsService deadlineActionsService() {
      return new DeadlineActionsService(caseService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenSwitcherService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()));
    }

    /**
     * Each call assembles a complete helper, including a new DeadlineActionsService and therefore
     * a new CaseService graph. The three item view model providers are passed through as stored in
     * the fields, so their values at call time are the ones the helper receives.
     */
    private TaskViewModelHelper taskViewModelHelper() {
      return new TaskViewModelHelper(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getTaskService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenSwitcherService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getOrganizationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenService()), userRoleService(), userAuthorizer(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getValueSetService()), conceptMapService(), rehabilitationPlanService(), failedDigitalPostTaskViewModelProvider, simpleTaskWithDeadlineViewModelProvider, incomingDigitalPostTaskViewModelProvider, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getEarlyIdentificationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getTaskServiceAPI()), deadlineActionsService(), getChatMessageService());
    }

    /**
     * Two separate service graphs are built for this card: one CitizenOverviewTasksService and,
     * through taskViewModelHelper(), an independent set of task-related services.
     */
    private CitizenTaskCardViewModel citizenTaskCardViewModel() {
      return injectCitizenTaskCardViewModel(CitizenTaskCardViewModel_Factory.newInstance(citizenOverviewTasksService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getTaskServiceAPI()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenService()), taskViewModelHelper()));
    }

    /**
     * Unlike the other task cards, this card takes no CitizenOverviewTasksService. It gets task
     * data through the core TaskServiceAPI and the helper, with the setting service passed last.
     */
    private CitizenDeadlineTasksCardViewModel citizenDeadlineTasksCardViewModel() {
      return injectCitizenDeadlineTasksCardViewModel(CitizenDeadlineTasksCardViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getTaskServiceAPI()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenService()), taskViewModelHelper(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getSettingServiceWrapper())));
    }

    /**
     * It receives the same kinds of collaborators as citizenTaskCardViewModel, but in a different
     * argument order. That order follows
     * CitizenTasksWithDeadlineCardViewModel_Factory.newInstance, not the other factory.
     */
    private CitizenTasksWithDeadlineCardViewModel citizenTasksWithDeadlineCardViewModel() {
      return injectCitizenTasksWithDeadlineCardViewModel(CitizenTasksWithDeadlineCardViewModel_Factory.newInstance(citizenOverviewTasksService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getTaskServiceAPI()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), taskViewModelHelper()));
    }

    /**
     * It uses the core TaskService rather than TaskServiceAPI, and it takes the
     * OrganizationService as its final argument after the helper.
     */
    private CitizenCorrespondenceTaskCardViewModel citizenCorrespondenceTaskCardViewModel() {
      return injectCitizenCorrespondenceTaskCardViewModel(CitizenCorrespondenceTaskCardViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getTaskService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), taskViewModelHelper(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getOrganizationService())));
    }

    /**
     * Both the regular and the online FHIR service wrappers are required. A null from either
     * getter stops construction.
     */
    private FSIIITrainingConditionFollowupService fSIIITrainingConditionFollowupService() {
      return new FSIIITrainingConditionFollowupService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceOnlineWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getLoginHierarchyService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFeatureConfigurationService()));
    }
  }
}
