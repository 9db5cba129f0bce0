package com.privivio.cura.client.component.ioc;

import com.privivio.cura.client.component.activities.activitybrowser.ActivitiesBrowserViewModel;
import com.privivio.cura.client.component.activities.activityoverview.ActivitiesOverviewViewModel;
import com.privivio.cura.client.component.activities.activityoverview.ActivitiesOverviewViewModel_Factory;
import com.privivio.cura.client.component.activities.activityoverview.ActivityCaseTypeViewModel;
import com.privivio.cura.client.component.activities.activityoverview.ActivityItemViewModel;
import com.privivio.cura.client.component.activities.activityoverview.PathwayItemViewModel;
import com.privivio.cura.client.component.activities.activityoverview.relatedconditions.ActivityConditionsMappingViewModel;
import com.privivio.cura.client.component.activities.activityoverview.relatedconditions.ActivityConditionsMappingViewModel_Factory;
import com.privivio.cura.client.component.activities.activityplanning.bandpicker.ActivityPlanningBandPickerViewModel;
import com.privivio.cura.client.component.activities.activityplanning.editactivityplan.ActivityPlanningEditActivityPlanViewModel;
import com.privivio.cura.client.component.activities.activityplanning.editactivityplan.ActivityPlanningEditActivityPlanViewModel_Factory;
import com.privivio.cura.client.component.activities.activityplanning.editbandactivities.ActivityPlanningAlternativeNameViewModel;
import com.privivio.cura.client.component.activities.activityplanning.editbandactivities.ActivityPlanningAlternativeNameViewModel_Factory;
import com.privivio.cura.client.component.activities.activityplanning.editbandactivities.ActivityPlanningEditBandActivitiesViewModel;
import com.privivio.cura.client.component.activities.activityplanning.editbandactivities.ActivityPlanningEditBandActivitiesViewModel_Factory;
import com.privivio.cura.client.component.activitiesbooking.ActivityBookingActivityItemViewModel;
import com.privivio.cura.client.component.activitiesbooking.ActivityBookingAppointmentViewModel;
import com.privivio.cura.client.component.activitiesbooking.ActivityBookingAppointmentViewModel_Factory;
import com.privivio.cura.client.component.activitiesbooking.ActivityBookingSelectActivityViewModel;
import com.privivio.cura.client.core.configuration.TestDataFactory;
import com.privivio.cura.client.core.configuration.TestMessageFactory;
import com.privivio.cura.client.core.domain.activity.ActivityCatalogueResolver;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.ioc.CoreServiceLocatorComponent;
import com.privivio.cura.client.core.service.fhir.MedicationFmkOnlineService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.TestCommunicationService;
import com.privivio.cura.client.core.service.fhir.UnsynchronizedDataService;
import com.privivio.cura.client.core.service.fhir.UpcomingFollowupService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.VdxService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.modules.activitymodule.IActivityServiceAPI;
import com.privivio.cura.kotlin.modules.activitymodule.IPathwayServiceAPI;
import com.privivio.cura.kotlin.modules.activitymodule.IVisitPlanServiceAPI;
import com.privivio.cura.kotlin.modules.inferencemodule.InferenceModule;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyDoseDispensingServiceAPI;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationCatalogueServiceAPI;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationPrintServiceAPI;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICareProviderServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IMasterDataModule;
import com.privivio.cura.kotlin.modules.medcommodule.ICorrespondenceLetterServiceAPI;
import com.privivio.cura.kotlin.modules.medcommodule.IRehabilitationPlanServiceAPI;
import com.privivio.cura.kotlin.modules.medicationmodule.IMedicationStockServiceAPI;
import com.privivio.cura.kotlin.modules.organizationmodule.IOrganizationServiceAPI;
import com.privivio.cura.kotlin.modules.organizationmodule.IPermissionServiceAPI;
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationModule;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourAssessmentServiceAPI;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourProfileServiceAPI;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.RiskBehaviourModule;
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI;
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.ActivityModuleUI;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Holds the component implementation; the outer class only nests it. Each accessor below builds
 * its result on every call, so callers get fresh view models and never share one unless the core
 * component hands back the same object.
 */
public final class DaggerServiceLocatorComponent {
  /**
   * Most services come from coreServiceLocatorComponent and a few from androidComponentIocModule.
   * Both fields are final, so neither dependency can be swapped once the component exists.
   */
  private static final class ServiceLocatorComponentImpl implements ServiceLocatorComponent {
    /**
     * These item view model providers are handed to parent view models rather than built objects.
     * A parent can then create one item view model per row, as many as it needs, and decide when
     * each is made.
     */
    private Provider<ActivityItemViewModel> activityItemViewModelProvider;

    private Provider<PathwayItemViewModel> pathwayItemViewModelProvider;

    private Provider<ActivityCaseTypeViewModel> activityCaseTypeViewModelProvider;

    private Provider<ActivityBookingActivityItemViewModel> activityBookingActivityItemViewModelProvider;

    /**
     * Every pass-through accessor in this class reads from this component. Its getters must return
     * non-null values, or checkNotNullFromComponent throws at the call site rather than failing
     * later inside a view model.
     */
    private final CoreServiceLocatorComponent coreServiceLocatorComponent;

    private final AndroidComponentIocModule androidComponentIocModule;

    /**
     * This and the accessors that follow re-export core services unchanged. The null check turns a
     * null from the core component into an immediate exception that names the component as the
     * source.
     */
    @Override
    public TaskService getTaskService() {
      return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getTaskService());
    }

    @Override
    public TestCommunicationService getTestCommunicationService() {
      return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getTestCommunicationService());
    }

    @Override
    public TestDataFactory getTestDataFactory() {
      return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getTestDataFactory());
    }

    @Override
    public TestMessageFactory getTestMessageFactory() {
      return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getTestMessageFactory());
    }

    @Override
    public UnsynchronizedDataService getUnsynchronizedDataService() {
      return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUnsynchronizedDataService());
    }

    @Override
    public UpcomingFollowupService getUpcomingFollowupService() {
      return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUpcomingFollowupService());
    }

    @Override
    public UserContext getUserContext() {
      return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext());
    }

    @Override
    public ValueSetService getValueSetService() {
      return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getValueSetService());
    }

    @Override
    public VdxService getVdxService() {
      return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getVdxService());
    }

    @Override
    public MedicationFmkOnlineService getMedicationFmkOnlineService() {
      return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getMedicationFmkOnlineService());
    }

    @Override
    public ViewModelStorage getViewModelStorage() {
      return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage());
    }

    @Override
    public OrganizationModule getOrganizationModule() {
      return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getOrganizationModule());
    }

    @Override
    public RiskBehaviourModule getRiskBehaviourModule() {
      return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getRiskBehaviourModule());
    }

    @Override
    public IRiskBehaviourProfileServiceAPI getRiskBehaviourProfileServiceAPI() {
      return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getRiskBehaviourProfileServiceAPI());
    }

    @Override
    public IRiskBehaviourAssessmentServiceAPI getRiskBehaviourAssessmentServiceAPI() {
      return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getRiskBehaviourAssessmentServiceAPI());
    }

    @Override
    public IMasterDataModule getMasterDataModule() {
      return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getMasterDataModule());
    }

    /**
     * The name getTaskServiceAPI returns ISimpleTaskServiceAPI, which is a different type from the
     * TaskService returned by getTaskService above. Keep the two apart when wiring callers.
     */
    @Override
    public ISimpleTaskServiceAPI getTaskServiceAPI() {
      return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getTaskServiceAPI());
    }

    @Override
    public ICitizenServiceAPI getCitizenServiceAPI() {
      return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenServiceAPI());
    }

    /**
     * Returns the rehabilitation plan service under the shorter name getRehabilitationPlanAPI,
     * which is the name the interface declares.
     */
    @Override
    public IRehabilitationPlanServiceAPI getRehabilitationPlanAPI() {
      return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getRehabilitationPlanAPI());
    }

    /**
     * The legacy dose dispensing, catalogue, print and medication services are exposed without the
     * Legacy prefix in their getter names. The returned types still carry it.
     */
    @Override
    public ILegacyDoseDispensingServiceAPI getDoseDispensingServiceAPI() {
      return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDoseDispensingServiceAPI());
    }

    @Override
    public ICorrespondenceLetterServiceAPI getCorrespondenceLetterServiceAPI() {
      return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCorrespondenceLetterServiceAPI());
    }

    @Override
    public IMedicationStockServiceAPI getMedicationStockServiceAPI() {
      return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getMedicationStockServiceAPI());
    }

    @Override
    public ILegacyMedicationCatalogueServiceAPI getMedicationCatalogueServiceAPI() {
      return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getMedicationCatalogueServiceAPI());
    }

    @Override
    public ILegacyMedicationPrintServiceAPI getMedicationPrintServiceAPI() {
      return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getMedicationPrintServiceAPI());
    }

    @Override
    public ILegacyMedicationServiceAPI getMedicationServiceAPI() {
      return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getMedicationServiceAPI());
    }

    @Override
    public IOrganizationServiceAPI getOrganizationServiceAPI() {
      return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getOrganizationServiceAPI());
    }

    @Override
    public IPathwayServiceAPI getIPathwayServiceAPI() {
      return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getIPathwayServiceAPI());
    }

    @Override
    public IActivityServiceAPI getIActivityServiceAPI() {
      return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getIActivityServiceAPI());
    }

    @Override
    public IPermissionServiceAPI getPermissionServiceAPI() {
      return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getPermissionServiceAPI());
    }

    @Override
    public ICareProviderServiceAPI getCareProviderServiceAPI() {
      return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCareProviderServiceAPI());
    }

    /**
     * Exposes the shared HTTP client from the core component. Consumers that call this use that
     * same client instead of building their own.
     */
    @Override
    public OkHttpClient getOkHttpClient() {
      return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getOkHttpClient());
    }

    @Override
    public IVisitPlanServiceAPI getVisitPlanServiceAPI() {
      return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getVisitPlanServiceAPI());
    }

    @Override
    public InferenceModule getInferenceModule() {
      return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getInferenceModule());
    }

    /**
     * A new ActivityCatalogueResolver is made for each view model, so the resolver's state is
     * never shared between browser instances. The other arguments are core services and
     * activitiesBrowserService().
     */
    @Override
    public ActivitiesBrowserViewModel getActivitiesBrowserViewModel() {
      return new ActivitiesBrowserViewModel(
          new ActivityCatalogueResolver(), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getLoginHierarchyService()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()), 
          activitiesBrowserService());
    }

    /**
     * The factory takes its arguments in a fixed positional order, so adding or reordering a
     * dependency must match the factory's signature exactly. The result then goes through
     * injectActivitiesOverviewViewModel for member injection before it is returned.
     */
    @Override
    public ActivitiesOverviewViewModel getActivitiesOverviewViewModel() {
      // The three item providers let the overview build a row view model for each activity,
      // pathway and case type on demand. userAuthorizer() is built locally rather than taken from
      // the core component.
      return injectActivitiesOverviewViewModel(ActivitiesOverviewViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getActivityService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraPerformanceLogger()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getActivityConfigurationService()), followupOutputService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getPauseActivitiesService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUpcomingFollowupService()), pathwayCoordinatorService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getPathwayService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getValueSetService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), activityItemViewModelProvider, pathwayItemViewModelProvider, activityCaseTypeViewModelProvider, userAuthorizer()));
    }

    /**
     * This mixes core services with locally built ones: locationService(),
     * activityBookingAppointmentService() and
     * androidActivityBookingAppointmentSynchronizationService(). Member injection runs after
     * construction.
     */
    @Override
    public ActivityBookingAppointmentViewModel getActivityBookingAppointmentViewModel() {
      return injectActivityBookingAppointmentViewModel(ActivityBookingAppointmentViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAppointmentService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), locationService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFHIRSynchronizeToDeviceService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), activityBookingAppointmentService(), androidActivityBookingAppointmentSynchronizationService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getICancelAppointmentServiceAPI())));
    }

    /**
     * Built directly with its constructor and no member-injection step. The activity item provider
     * lets it create one item view model for each selectable activity.
     */
    @Override
    public ActivityBookingSelectActivityViewModel getActivityBookingSelectActivityViewModel() {
      return new ActivityBookingSelectActivityViewModel(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAppointmentService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getPathwayService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getPauseActivitiesService()), activityBookingActivityItemViewModelProvider);
    }

    /**
     * relatedConditionActivitiesMappingService() is built in this class, and the other three
     * arguments come from the core component. Member injection then completes the instance.
     */
    @Override
    public ActivityConditionsMappingViewModel getActivityConditionsMappingViewModel() {
      return injectActivityConditionsMappingViewModel(ActivityConditionsMappingViewModel_Factory.newInstance(relatedConditionActivitiesMappingService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFeatureConfigurationService())));
    }

    /**
     * Delegates to the module's provider method, passing androidComponentIocModule and a locally
     * built multiplatform UI context provider. The six core APIs are checked for null before the
     * module sees them.
     */
    @Override
    public ActivityModuleUI getActivityModuleUI() {
      return AndroidComponentIocModule_ProvideActivityModuleUIFactory.provideActivityModuleUI(androidComponentIocModule, iMultiplatformUIContextProvider(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getIPathwayServiceAPI()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getIActivityServiceAPI()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getOrganizationServiceAPI()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCareProviderServiceAPI()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getVisitPlanServiceAPI()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()));
    }

    /**
     * The factory needs only the navigation service. Any further dependencies arrive through
     * injectActivityPlanningAlternativeNameViewModel.
     */
    @Override
    public ActivityPlanningAlternativeNameViewModel getActivityPlanningAlternativeNameViewModel() {
      return injectActivityPlanningAlternativeNameViewModel(ActivityPlanningAlternativeNameViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService())));
    }

    /**
     * Built straight from four core services, with no factory and no member injection, so any
     * later field injection on this class would not happen here.
     */
    @Override
    public ActivityPlanningBandPickerViewModel getActivityPlanningBandPickerViewModel() {
      return new ActivityPlanningBandPickerViewModel(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
    }

    /**
     * The activity planning service, activity planning dialog service and activity amount service
     * come from the core component like the rest. Member injection follows construction.
     */
    @Override
    public ActivityPlanningEditActivityPlanViewModel getActivityPlanningEditActivityPlanViewModel() {
      return injectActivityPlanningEditActivityPlanViewModel(ActivityPlanningEditActivityPlanViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getActivityPlanningService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getActivityPlanningDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getActivityService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getActivityAmountService())));
    }

    /**
     * Shares the activity planning service source with the edit activity plan view model. The
     * result goes through member injection before it is returned.
     */
    @Override
    public ActivityPlanningEditBandActivitiesViewModel getActivityPlanningEditBandActivitiesViewModel(
        ) {
      return injectActivityPlanningEditBandActivitiesViewModel(ActivityPlanningEditBandActivitiesViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getActivityPlanningService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager())));
    }

  }
}
