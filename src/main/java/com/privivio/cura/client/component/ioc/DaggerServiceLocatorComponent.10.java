package com.privivio.cura.client.component.ioc;

import com.privivio.cura.client.component.activities.activityoverview.ActivityCaseTypeViewModel;
import com.privivio.cura.client.component.activities.activityoverview.ActivityCaseTypeViewModel_Factory;
import com.privivio.cura.client.component.activities.activityoverview.PathwayItemViewModel;
import com.privivio.cura.client.component.activities.activityoverview.PathwayItemViewModel_Factory;
import com.privivio.cura.client.component.activitiesbooking.ActivityBookingActivityItemViewModel;
import com.privivio.cura.client.component.activitiesbooking.ActivityBookingActivityItemViewModel_Factory;
import com.privivio.cura.client.component.citizeninfo.LinkedCitizenRecordCardItemViewModel;
import com.privivio.cura.client.component.citizeninfo.LinkedCitizenRecordCardItemViewModel_Factory;
import com.privivio.cura.client.component.citizeninfo.citizenmasterdata.CitizenMasterdataCardItemViewModel;
import com.privivio.cura.client.component.citizeninfo.citizenmasterdata.CitizenMasterdataCardItemViewModel_Factory;
import com.privivio.cura.client.component.citizeninfo.model.ContactPoint.ContactPointCardItemViewModel;
import com.privivio.cura.client.component.citizeninfo.model.ContactPoint.ContactPointCardItemViewModel_Factory;
import com.privivio.cura.client.component.guardian.card.GuardianCardItemViewModel;
import com.privivio.cura.client.component.guardian.card.GuardianCardItemViewModel_Factory;
import com.privivio.cura.client.component.medcom.shared.MedcomMessageListItemViewModel;
import com.privivio.cura.client.component.medcom.shared.MedcomMessageListItemViewModel_Factory;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;
import com.privivio.cura.client.component.task.items.FailedDigitalPostTaskViewModel;
import com.privivio.cura.client.component.task.items.FailedDigitalPostTaskViewModel_Factory;
import com.privivio.cura.client.component.task.items.IncomingDigitalPostTaskViewModel;
import com.privivio.cura.client.component.task.items.IncomingDigitalPostTaskViewModel_Factory;
import com.privivio.cura.client.component.task.items.SimpleTaskWithDeadlineViewModel;
import com.privivio.cura.client.component.task.items.SimpleTaskWithDeadlineViewModel_Factory;
import com.privivio.cura.client.component.vum.cards.SocialAssessment0To4ScoreCardItemViewModel;
import com.privivio.cura.client.component.vum.cards.SocialAssessment0To4ScoreCardItemViewModel_Factory;
import com.privivio.cura.client.component.vum.cards.SocialAssessmentTotalScoreCardItemViewModel;
import com.privivio.cura.client.component.vum.cards.SocialAssessmentTotalScoreCardItemViewModel_Factory;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.ioc.CoreServiceLocatorComponent;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ActivityAmountService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.ConceptMapService;
import com.privivio.cura.client.core.service.fhir.ConceptMapService_Factory;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.FollowupOutputService;
import com.privivio.cura.client.core.service.fhir.FollowupOutputService_Factory;
import com.privivio.cura.client.core.service.fhir.FollowupOutputTopicService;
import com.privivio.cura.client.core.service.fhir.FollowupOutputTopicService_Factory;
import com.privivio.cura.client.core.service.fhir.NavigateToCitizenService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.PathwayCoordinatorService;
import com.privivio.cura.client.core.service.fhir.PathwayCoordinatorService_Factory;
import com.privivio.cura.client.core.service.fhir.PathwayService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.UserRoleService;
import com.privivio.cura.client.core.service.fhir.UserRoleService_Factory;
import com.privivio.cura.client.core.service.fhir.guardian.GuardianService;
import com.privivio.cura.client.core.service.fhir.guardian.GuardianService_Factory;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.FSKNavigationService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import dagger.internal.Provider;

/**
 * Generated-style Dagger component: the casts between generic Provider types are unchecked, so the
 * warnings are suppressed for the whole class rather than per line.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerServiceLocatorComponent {

  // Holds one Provider per binding; fields are assigned once during initialization and read by the
  // component's accessors, so every field a factory reads must already be assigned when that
  // factory is created.
  private static final class ServiceLocatorComponentImpl implements ServiceLocatorComponent {
    private Provider<ActivityAmountService> getActivityAmountServiceProvider;

    private Provider<AsyncExecutor> getAsyncExecutorProvider;

    private Provider<CitizenContext> getCitizenContextProvider;

    private Provider<CitizenService> getCitizenServiceProvider;

    private Provider<CitizenSwitcherService> getCitizenSwitcherServiceProvider;

    private Provider<CuraBus> getCuraBusProvider;

    private Provider<DialogService> getDialogServiceProvider;

    private Provider<DynamicObservationService> getDynamicObservationServiceProvider;

    private Provider<FSKNavigationService> getFSKNavigationServiceProvider;

    private Provider<FhirServiceWrapper> getFhirServiceWrapperProvider;

    private Provider<NavigateToCitizenService> getNavigateToCitizenServiceProvider;

    private Provider<NavigationService> getNavigationServiceProvider;

    private Provider<OrganizationService> getOrganizationServiceProvider;

    private Provider<PathwayService> getPathwayServiceProvider;

    private Provider<ResourceManager> getResourceManagerProvider;

    private Provider<SettingServiceWrapper> getSettingServiceWrapperProvider;

    private Provider<TaskService> getTaskServiceProvider;

    private Provider<UserContext> getUserContextProvider;

    /**
     * Assigned outside initialize2, so initialize2 relies on it being set before it runs;
     * PathwayItemViewModel_Factory would otherwise capture null.
     */
    private Provider<DynamicObservationSelectObservationViewModel> dynamicObservationSelectObservationViewModelProvider;

    /**
     * Also read but never assigned in initialize2; FollowupOutputService and GuardianService both
     * depend on it being wired earlier.
     */
    private Provider<TimestampService> timestampServiceProvider;

    /**
     * Read by the pathway and guardian view models here, so it must already be set when
     * initialize2 starts.
     */
    private Provider<UserAuthorizer> userAuthorizerProvider;

    private Provider<FollowupOutputTopicService> followupOutputTopicServiceProvider;

    private Provider<FollowupOutputService> followupOutputServiceProvider;

    private Provider<PathwayCoordinatorService> pathwayCoordinatorServiceProvider;

    private Provider<PathwayItemViewModel> pathwayItemViewModelProvider;

    private Provider<ActivityCaseTypeViewModel> activityCaseTypeViewModelProvider;

    private Provider<ActivityBookingActivityItemViewModel> activityBookingActivityItemViewModelProvider;

    private Provider<CitizenMasterdataCardItemViewModel> citizenMasterdataCardItemViewModelProvider;

    private Provider<LinkedCitizenRecordCardItemViewModel> linkedCitizenRecordCardItemViewModelProvider;

    private Provider<ContactPointCardItemViewModel> contactPointCardItemViewModelProvider;

    private Provider<GuardianService> guardianServiceProvider;

    private Provider<GuardianCardItemViewModel> guardianCardItemViewModelProvider;

    private Provider<ConceptMapService> conceptMapServiceProvider;

    private Provider<UserRoleService> userRoleServiceProvider;

    private Provider<FailedDigitalPostTaskViewModel> failedDigitalPostTaskViewModelProvider;

    private Provider<SimpleTaskWithDeadlineViewModel> simpleTaskWithDeadlineViewModelProvider;

    private Provider<IncomingDigitalPostTaskViewModel> incomingDigitalPostTaskViewModelProvider;

    private Provider<SocialAssessment0To4ScoreCardItemViewModel> socialAssessment0To4ScoreCardItemViewModelProvider;

    private Provider<SocialAssessmentTotalScoreCardItemViewModel> socialAssessmentTotalScoreCardItemViewModelProvider;

    private Provider<MedcomMessageListItemViewModel> medcomMessageListItemViewModelProvider;

    // Wires services, view models and cards from their factories and the core component's providers.
    private void initialize2(
        final AndroidComponentIocModule androidComponentIocModuleParam,
        final CoreServiceLocatorComponent coreServiceLocatorComponent) {
      // Must precede the followup output service, which takes this provider as its last argument.
      this.followupOutputTopicServiceProvider =
          FollowupOutputTopicService_Factory.create(getFhirServiceWrapperProvider);

      // Factories capture the provider references passed in, not their current values later, so
      // timestampServiceProvider and the settings provider have to be non-null at this point.
      this.followupOutputServiceProvider =
          FollowupOutputService_Factory.create(
              getFhirServiceWrapperProvider,
              getSettingServiceWrapperProvider,
              timestampServiceProvider,
              followupOutputTopicServiceProvider);

      // Created after followupOutputServiceProvider because it is passed in directly; reordering
      // would hand the factory a null provider.
      this.pathwayCoordinatorServiceProvider =
          PathwayCoordinatorService_Factory.create(
              getDynamicObservationServiceProvider,
              getFhirServiceWrapperProvider,
              followupOutputServiceProvider);

      // Adapter that pulls the pathway service from the core component; it has to be assigned
      // before the pathway item view model below captures it.
      this.getPathwayServiceProvider = new GetPathwayServiceProvider(coreServiceLocatorComponent);

      // Ten dependencies in a fixed order matching the factory's create signature; swapping two
      // providers of the same declared type would not be caught at compile time once raw types are
      // involved.
      this.pathwayItemViewModelProvider =
          PathwayItemViewModel_Factory.create(
              getResourceManagerProvider,
              pathwayCoordinatorServiceProvider,
              getPathwayServiceProvider,
              dynamicObservationSelectObservationViewModelProvider,
              getDialogServiceProvider,
              userAuthorizerProvider,
              getUserContextProvider,
              getCuraBusProvider,
              getAsyncExecutorProvider,
              getNavigationServiceProvider);

      // Only needs bus, resources and navigation, all of which come from earlier initialization.
      this.activityCaseTypeViewModelProvider =
          ActivityCaseTypeViewModel_Factory.create(
              getCuraBusProvider, getResourceManagerProvider, getNavigationServiceProvider);

      this.activityBookingActivityItemViewModelProvider =
          ActivityBookingActivityItemViewModel_Factory.create(
              getActivityAmountServiceProvider, getNavigationServiceProvider);

      // Assigned here, immediately before its single consumer in this method, the citizen master
      // data card.
      this.getFSKNavigationServiceProvider =
          new GetFSKNavigationServiceProvider(coreServiceLocatorComponent);

      this.citizenMasterdataCardItemViewModelProvider =
          CitizenMasterdataCardItemViewModel_Factory.create(
              getResourceManagerProvider, getFSKNavigationServiceProvider);

      // Same pattern: the core-component adapter is created just ahead of the linked citizen
      // record card that consumes it.
      this.getNavigateToCitizenServiceProvider =
          new GetNavigateToCitizenServiceProvider(coreServiceLocatorComponent);

      this.linkedCitizenRecordCardItemViewModelProvider =
          LinkedCitizenRecordCardItemViewModel_Factory.create(
              getNavigateToCitizenServiceProvider, getNavigationServiceProvider);

      this.contactPointCardItemViewModelProvider =
          ContactPointCardItemViewModel_Factory.create(getResourceManagerProvider);

      // Built before guardianCardItemViewModelProvider, which takes it as its third argument.
      this.guardianServiceProvider =
          GuardianService_Factory.create(getFhirServiceWrapperProvider, timestampServiceProvider);

      this.guardianCardItemViewModelProvider =
          GuardianCardItemViewModel_Factory.create(
              getAsyncExecutorProvider,
              getDialogServiceProvider,
              guardianServiceProvider,
              getNavigationServiceProvider,
              getResourceManagerProvider,
              userAuthorizerProvider);

      // These three core-component adapters are all consumed by the task view models further down,
      // so they must stay above them.
      this.getCitizenSwitcherServiceProvider =
          new GetCitizenSwitcherServiceProvider(coreServiceLocatorComponent);

      this.getTaskServiceProvider = new GetTaskServiceProvider(coreServiceLocatorComponent);

      this.getCitizenServiceProvider = new GetCitizenServiceProvider(coreServiceLocatorComponent);

      // The concept map service must come first because the user role service is built on it, and
      // the task view models in turn depend on the user role service.
      this.conceptMapServiceProvider =
          ConceptMapService_Factory.create(getFhirServiceWrapperProvider);

      this.userRoleServiceProvider = UserRoleService_Factory.create(conceptMapServiceProvider);

      // The three task view models share the same twelve providers in the same order; a change to
      // one factory's signature usually has to be mirrored in the other two calls.
      this.failedDigitalPostTaskViewModelProvider =
          FailedDigitalPostTaskViewModel_Factory.create(
              getNavigationServiceProvider,
              getCitizenContextProvider,
              getCitizenSwitcherServiceProvider,
              getResourceManagerProvider,
              getTaskServiceProvider,
              getUserContextProvider,
              getCuraBusProvider,
              getDialogServiceProvider,
              getAsyncExecutorProvider,
              getOrganizationServiceProvider,
              getCitizenServiceProvider,
              userRoleServiceProvider);

      this.simpleTaskWithDeadlineViewModelProvider =
          SimpleTaskWithDeadlineViewModel_Factory.create(
              getNavigationServiceProvider,
              getCitizenContextProvider,
              getCitizenSwitcherServiceProvider,
              getResourceManagerProvider,
              getTaskServiceProvider,
              getUserContextProvider,
              getCuraBusProvider,
              getDialogServiceProvider,
              getAsyncExecutorProvider,
              getOrganizationServiceProvider,
              getCitizenServiceProvider,
              userRoleServiceProvider);

      this.incomingDigitalPostTaskViewModelProvider =
          IncomingDigitalPostTaskViewModel_Factory.create(
              getNavigationServiceProvider,
              getCitizenContextProvider,
              getCitizenSwitcherServiceProvider,
              getResourceManagerProvider,
              getTaskServiceProvider,
              getUserContextProvider,
              getCuraBusProvider,
              getDialogServiceProvider,
              getAsyncExecutorProvider,
              getOrganizationServiceProvider,
              getCitizenServiceProvider,
              userRoleServiceProvider);

      // The two social assessment cards and the message list item depend only on the resource
      // manager, so their position relative to other assignments does not matter as long as
      // getResourceManagerProvider is already set.
      this.socialAssessment0To4ScoreCardItemViewModelProvider =
          SocialAssessment0To4ScoreCardItemViewModel_Factory.create(getResourceManagerProvider);

      this.socialAssessmentTotalScoreCardItemViewModelProvider =
          SocialAssessmentTotalScoreCardItemViewModel_Factory.create(getResourceManagerProvider);

      this.medcomMessageListItemViewModelProvider =
          MedcomMessageListItemViewModel_Factory.create(getResourceManagerProvider);
    }

  }
}
