package com.privivio.cura.client.component.ioc;
import com.privivio.cura.client.component.activities.activityoverview.ActivityHelper;
import com.privivio.cura.client.component.activities.activityoverview.ActivityHelper_Factory;
import com.privivio.cura.client.component.activities.activityoverview.ActivityItemViewModel;
import com.privivio.cura.client.component.activities.activityoverview.ActivityItemViewModel_Factory;
import com.privivio.cura.client.component.activities.amounts.AndroidHealthCareRelatedSpecializedDialogService_Factory;
import com.privivio.cura.client.component.bulletinboard.cards.BulletinBoardCardItemViewModel;
import com.privivio.cura.client.component.bulletinboard.cards.BulletinBoardCardViewModel;
import com.privivio.cura.client.component.bulletinboard.cards.BulletinBoardCardViewModel_Factory;
import com.privivio.cura.client.component.calendar.user.UserCalendarCardViewModel;
import com.privivio.cura.client.component.calendar.user.UserCalendarCardViewModel_Factory;
import com.privivio.cura.client.component.contactpersons.cards.ContactPersonsCardViewModel;
import com.privivio.cura.client.component.contactpersons.cards.ContactPersonsCardViewModel_Factory;
import com.privivio.cura.client.component.dutydistribution.MyStarredCitizensCardViewModel;
import com.privivio.cura.client.component.dutydistribution.MyStarredCitizensCardViewModel_Factory;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel_Factory;
import com.privivio.cura.client.component.observations.overview.UserObservationOverviewCardViewModel;
import com.privivio.cura.client.component.observations.overview.UserObservationOverviewCardViewModel_Factory;
import com.privivio.cura.client.component.specializeddialog.HealthcareRelatedAmountSpecializedDialogService;
import com.privivio.cura.client.component.usercontext.page.BulletinBoardPageViewModel;
import com.privivio.cura.client.component.usercontext.page.UserCalendarPageViewModel;
import com.privivio.cura.client.component.usercontext.page.UserOverviewPageViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.authorization.UserAuthorizer_Factory;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.vum1.Vum1Service;
import com.privivio.cura.client.core.domain.assessmentconditions.vum1.Vum1ThemeService;
import com.privivio.cura.client.core.domain.assessmentconditions.vum1.Vum1TotalScoreService;
import com.privivio.cura.client.core.domain.valueset.ValueSetDTOService;
import com.privivio.cura.client.core.ioc.CoreServiceLocatorComponent;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ActivityAmountService;
import com.privivio.cura.client.core.service.fhir.ActivityCoordinatorService;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.MixedResourceSearchService;
import com.privivio.cura.client.core.service.fhir.MixedResourceSearchService_Factory;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.TimestampService_Factory;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.service.stubs.ActivityConfigurationReader;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Unchecked and raw-type warnings are suppressed because the factories and providers wired here
 * are passed through the untyped Provider interfaces that Dagger uses internally.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerServiceLocatorComponent {

    // Holds the object graph for the component layer. Parts that come from the core layer are
    // reached through coreServiceLocatorComponent, and parts built in this layer are created
    // either by the private factory methods below or by the providers set up in initialize.
    private static final class ServiceLocatorComponentImpl implements ServiceLocatorComponent {
        /**
         * Every factory method below reads its core dependencies from this field on each call, so
         * it must be set before any of those methods runs.
         */
        private final CoreServiceLocatorComponent coreServiceLocatorComponent;

        private Provider<ResourceManager> getResourceManagerProvider;

        private Provider<DialogService> getDialogServiceProvider;

        private Provider<NavigationService> getNavigationServiceProvider;

        private Provider<ActivityService> getActivityServiceProvider;

        private Provider<AsyncExecutor> getAsyncExecutorProvider;

        private Provider<ActivityConfigurationReader> getActivityConfigurationReaderProvider;

        private Provider<CuraBus> getCuraBusProvider;

        private Provider<ActivityAmountService> getActivityAmountServiceProvider;

        private Provider<CitizenContext> getCitizenContextProvider;

        private Provider<ActivityCoordinatorService> getActivityCoordinatorServiceProvider;

        /**
         * Built from the user-context provider in initialize, so it stays null until initialize
         * has run.
         */
        private Provider<UserAuthorizer> userAuthorizerProvider;

        private Provider<HealthcareRelatedAmountSpecializedDialogService> provideHealthcareRelatedAmountSpecializedDialogServiceProvider;

        private Provider<UserContext> getUserContextProvider;

        private Provider<AppointmentService> getAppointmentServiceProvider;

        private Provider<ActivityHelper> activityHelperProvider;

        private Provider<FhirServiceOnlineWrapper> getFhirServiceOnlineWrapperProvider;

        private Provider<DynamicObservationService> getDynamicObservationServiceProvider;

        private Provider<DynamicObservationSelectObservationViewModel> dynamicObservationSelectObservationViewModelProvider;

        private Provider<ActivityItemViewModel> activityItemViewModelProvider;

        private Provider<FhirServiceWrapper> getFhirServiceWrapperProvider;

        private Provider<SettingServiceWrapper> getSettingServiceWrapperProvider;

        private Provider<PractitionerService> getPractitionerServiceProvider;

        private Provider<OrganizationService> getOrganizationServiceProvider;

        private Provider<MixedResourceSearchService> mixedResourceSearchServiceProvider;

        private Provider<TimestampService> timestampServiceProvider;

        /**
         * This field is declared but never assigned in initialize, yet bulletinBoardCardViewModel
         * passes it on as a provider. Whatever sets it must run before a bulletin board card is
         * built, or the card receives null.
         */
        private Provider<BulletinBoardCardItemViewModel> bulletinBoardCardItemViewModelProvider;

        /**
         * Builds a new view model on every call, because no instance is cached here. Each call to
         * checkNotNullFromComponent throws if the core component returns null for that dependency,
         * so a missing core service fails here rather than later inside the view model. The
         * arguments are passed by position and must match the order of the factory's parameters.
         */
        private MyStarredCitizensCardViewModel myStarredCitizensCardViewModel() {
            return injectMyStarredCitizensCardViewModel(
                    MyStarredCitizensCardViewModel_Factory.newInstance(
                            Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()),
                            Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()),
                            Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()),
                            Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()),
                            Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()),
                            Preconditions.checkNotNullFromComponent(
                                    coreServiceLocatorComponent.getCitizenSwitcherService()),
                            dutyDistributionService(),
                            triagePlanService(),
                            Preconditions.checkNotNullFromComponent(
                                    coreServiceLocatorComponent.getRiskBehaviourAssessmentServiceAPI()),
                            userAuthorizer(),
                            Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCareHomeTaskService()),
                            Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()),
                            Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()),
                            Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getLoginHierarchyService()),
                            Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getSynchronizedCitizensDBService())));
        }

        /**
         * Builds a fresh instance on each call and applies member injection to it afterwards. Null
         * results from the core component are rejected in the same way as in
         * myStarredCitizensCardViewModel.
         */
        private ContactPersonsCardViewModel contactPersonsCardViewModel() {
            return injectContactPersonsCardViewModel(ContactPersonsCardViewModel_Factory.newInstance(
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()),
                    myCitizenContactOverviewService(),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor())));
        }

        /**
         * Builds a fresh instance on each call. All six of its dependencies come from the core
         * component and are checked for null.
         */
        private UserObservationOverviewCardViewModel userObservationOverviewCardViewModel() {
            return injectUserObservationOverviewCardViewModel(
                    UserObservationOverviewCardViewModel_Factory.newInstance(
                            Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()),
                            Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()),
                            Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()),
                            Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()),
                            Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()),
                            Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService())));
        }

        /**
         * Builds the whole overview page at once. Calling this method also builds every card view
         * model it lists, each as a new instance, so the cost grows with the number of cards. The
         * arguments are passed by position, so adding, removing or reordering a card has to match
         * the constructor's parameter list exactly.
         */
        private UserOverviewPageViewModel userOverviewPageViewModel() {
            return new UserOverviewPageViewModel(
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()),
                    userTaskOverviewCardViewModel(),
                    taskWithDeadlineOverviewCardViewModel(),
                    groupTaskOverviewCardViewModel(),
                    correspondenceTaskOverviewCardViewModel(),
                    drivingListCardViewModel(),
                    unfinishedDocumentationCardViewModel(),
                    userUnsynchronizedDataCardViewModel(),
                    userExternalMedicationChangeCardViewModel(),
                    userRequestCardViewModel(),
                    userFollowupCardViewModel(),
                    userExtraOrAcuteCardViewModel(),
                    myStarredCitizensCardViewModel(),
                    contactPersonsCardViewModel(),
                    userObservationOverviewCardViewModel());
        }

        /**
         * The timestamp service comes from a local factory method rather than from the core
         * component, so it is built anew with each card.
         */
        private UserCalendarCardViewModel userCalendarCardViewModel() {
            return injectUserCalendarCardViewModel(UserCalendarCardViewModel_Factory.newInstance(
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAppointmentService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenSwitcherService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCareHomeTaskService()),
                    timestampService()));
        }

        /**
         * Each page gets its own calendar card, because userCalendarCardViewModel creates a new
         * one on every call.
         */
        private UserCalendarPageViewModel userCalendarPageViewModel() {
            return new UserCalendarPageViewModel(userCalendarCardViewModel());
        }

        /**
         * The item view models are handed over as a provider rather than as a single instance, so
         * the card can create as many items as it needs.
         */
        private BulletinBoardCardViewModel bulletinBoardCardViewModel() {
            return injectBulletinBoardCardViewModel(BulletinBoardCardViewModel_Factory.newInstance(
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()),
                    userAuthorizer(),
                    noticeService(),
                    bulletinBoardCardItemViewModelProvider));
        }

        /**
         * The page and the card it contains each receive their own UserAuthorizer, because
         * userAuthorizer() is called separately for each.
         */
        private BulletinBoardPageViewModel bulletinBoardPageViewModel() {
            return new BulletinBoardPageViewModel(
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()),
                    bulletinBoardCardViewModel(), userAuthorizer());
        }

        /**
         * A new Vum1Service is built on every call, so the total-score service and the theme
         * service never share an instance.
         */
        private Vum1Service vum1Service() {
            return new Vum1Service(
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceOnlineWrapper()),
                    timestampService(),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getValueSetService()));
        }

        /**
         * Wraps a freshly built Vum1Service.
         */
        private Vum1TotalScoreService vum1TotalScoreService() {
            return new Vum1TotalScoreService(vum1Service());
        }

        /**
         * Wraps a freshly built Vum1Service that is separate from the one used by
         * vum1TotalScoreService.
         */
        private Vum1ThemeService vum1ThemeService() {
            return new Vum1ThemeService(vum1Service());
        }

        /**
         * Wraps the value-set service from the core component and rejects a null result.
         */
        private ValueSetDTOService valueSetDTOService() {
            return new ValueSetDTOService(
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getValueSetService()));
        }

        /**
         * Assigns the provider fields. A factory's create call captures the provider objects
         * passed to it at that moment, so every provider must be assigned before any factory that
         * takes it. For example, getUserContextProvider is set before userAuthorizerProvider, and
         * mixedResourceSearchServiceProvider is set before timestampServiceProvider. If these
         * steps are reordered, a factory captures a null provider, and the failure only shows up
         * later when something is requested from it.
         */
        private void initialize(final AndroidComponentIocModule androidComponentIocModuleParam,
                                final CoreServiceLocatorComponent coreServiceLocatorComponentParam) {
            this.getResourceManagerProvider = new GetResourceManagerProvider(coreServiceLocatorComponentParam);
            this.getDialogServiceProvider = new GetDialogServiceProvider(coreServiceLocatorComponentParam);
            this.getNavigationServiceProvider = new GetNavigationServiceProvider(
                    coreServiceLocatorComponentParam);
            this.getActivityServiceProvider = new GetActivityServiceProvider(coreServiceLocatorComponentParam);
            this.getAsyncExecutorProvider = new GetAsyncExecutorProvider(coreServiceLocatorComponentParam);
            this.getActivityConfigurationReaderProvider = new GetActivityConfigurationReaderProvider(
                    coreServiceLocatorComponentParam);
            this.getCuraBusProvider = new GetCuraBusProvider(coreServiceLocatorComponentParam);
            this.getActivityAmountServiceProvider = new GetActivityAmountServiceProvider(
                    coreServiceLocatorComponentParam);
            this.getCitizenContextProvider = new GetCitizenContextProvider(coreServiceLocatorComponentParam);
            this.getActivityCoordinatorServiceProvider = new GetActivityCoordinatorServiceProvider(
                    coreServiceLocatorComponentParam);
            this.getUserContextProvider = new GetUserContextProvider(coreServiceLocatorComponentParam);
            // Must come after getUserContextProvider is assigned, which happens on the line above.
            this.userAuthorizerProvider = UserAuthorizer_Factory.create(getUserContextProvider);
            // The dialog-service implementation is chosen by the Android module, which is why the
            // module instance is passed in here.
            this.provideHealthcareRelatedAmountSpecializedDialogServiceProvider =
                    AndroidComponentIocModule_ProvideHealthcareRelatedAmountSpecializedDialogServiceFactory
                            .create(androidComponentIocModuleParam,
                                    AndroidHealthCareRelatedSpecializedDialogService_Factory.create());
            this.getAppointmentServiceProvider = new GetAppointmentServiceProvider(
                    coreServiceLocatorComponentParam);
            // Depends on the resource-manager, dialog-service, event-bus and appointment
            // providers, so all four are assigned before this line.
            this.activityHelperProvider = ActivityHelper_Factory.create(
                    getResourceManagerProvider,
                    provideHealthcareRelatedAmountSpecializedDialogServiceProvider,
                    getCuraBusProvider,
                    getAppointmentServiceProvider);
            this.getFhirServiceOnlineWrapperProvider = new GetFhirServiceOnlineWrapperProvider(
                    coreServiceLocatorComponentParam);
            this.getDynamicObservationServiceProvider = new GetDynamicObservationServiceProvider(
                    coreServiceLocatorComponentParam);
            // Must be set before activityItemViewModelProvider, which takes this provider as its
            // last argument.
            this.dynamicObservationSelectObservationViewModelProvider =
                    DynamicObservationSelectObservationViewModel_Factory.create(
                            getDialogServiceProvider,
                            getAsyncExecutorProvider,
                            getDynamicObservationServiceProvider,
                            getNavigationServiceProvider);
            // This is the largest consumer, taking fifteen providers. Every provider it takes,
            // including activityHelperProvider and userAuthorizerProvider, is assigned above it,
            // and the arguments are positional and must match the factory's parameter order.
            this.activityItemViewModelProvider = ActivityItemViewModel_Factory.create(getResourceManagerProvider,
                    getDialogServiceProvider,
                    getNavigationServiceProvider,
                    getActivityServiceProvider,
                    getAsyncExecutorProvider,
                    getActivityConfigurationReaderProvider,
                    getCuraBusProvider,
                    getActivityAmountServiceProvider,
                    getCitizenContextProvider,
                    getActivityCoordinatorServiceProvider,
                    userAuthorizerProvider,
                    getUserContextProvider,
                    activityHelperProvider,
                    getFhirServiceOnlineWrapperProvider,
                    dynamicObservationSelectObservationViewModelProvider);
            this.getFhirServiceWrapperProvider = new GetFhirServiceWrapperProvider(coreServiceLocatorComponentParam);
            this.getSettingServiceWrapperProvider = new GetSettingServiceWrapperProvider(
                    coreServiceLocatorComponentParam);
            this.getPractitionerServiceProvider = new GetPractitionerServiceProvider(
                    coreServiceLocatorComponentParam);
            this.getOrganizationServiceProvider = new GetOrganizationServiceProvider(
                    coreServiceLocatorComponentParam);
            // Reuses getFhirServiceOnlineWrapperProvider, which was assigned earlier for the
            // activity view models, so that assignment has to stay above this line.
            this.mixedResourceSearchServiceProvider = MixedResourceSearchService_Factory.create(
                    getFhirServiceWrapperProvider,
                    getFhirServiceOnlineWrapperProvider);
            // Must be the last step, because it needs the practitioner, organization and
            // mixed-search providers, and mixedResourceSearchServiceProvider is itself only
            // assigned on the line above.
            this.timestampServiceProvider = TimestampService_Factory.create(getPractitionerServiceProvider,
                    getOrganizationServiceProvider,
                    mixedResourceSearchServiceProvider);
        }

    }
}
