package com.privivio.cura.client.core.ioc;
import android.content.Context;
import com.privivio.cura.client.core.alert.AlertService;
import com.privivio.cura.client.core.alert.AndroidAlertService;
import com.privivio.cura.client.core.alert.AndroidAlertService_Factory;
import com.privivio.cura.client.core.concurrency.AndroidAsyncExecutor;
import com.privivio.cura.client.core.concurrency.AndroidAsyncExecutor_Factory;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.configuration.AndroidConfigurationService_Factory;
import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.configuration.DeviceConfigurationProvider;
import com.privivio.cura.client.core.configuration.EmulateExpiredLoginTestService;
import com.privivio.cura.client.core.configuration.EmulateExpiredLoginTestService_Factory;
import com.privivio.cura.client.core.context.AndroidUserContext;
import com.privivio.cura.client.core.context.AndroidUserContext_Factory;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionAreaFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionAreaFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionsAreaFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionsAreaFollowupService;
import com.privivio.cura.client.core.domain.casemanagement.CaseDeadlineTaskService;
import com.privivio.cura.client.core.domain.childassessment.ChildAssessmentService;
import com.privivio.cura.client.core.domain.citizenbooking.TestCitizenBookingCreator;
import com.privivio.cura.client.core.domain.comment.CommentService;
import com.privivio.cura.client.core.domain.earlyidentification.TestEarlyIdentificationCreator;
import com.privivio.cura.client.core.domain.request.TestRequestAndCaseCreator;
import com.privivio.cura.client.core.domain.requestorder.status.StatusNoteService;
import com.privivio.cura.client.core.domain.tasks.TestSimpleTaskCreator;
import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.http.AndroidFhirClientProvider;
import com.privivio.cura.client.core.http.AndroidFhirClientProvider_Factory;
import com.privivio.cura.client.core.logging.AndroidLogger;
import com.privivio.cura.client.core.logging.AndroidLogger_Factory;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.logging.perf.AndroidPerformanceLogger_Factory;
import com.privivio.cura.client.core.multitenant.TenantContextAdapter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.resource.ResourceManager_Factory;
import com.privivio.cura.client.core.service.configuration.CaseTypeConfigurationService;
import com.privivio.cura.client.core.service.fhir.ActivityPaymentService;
import com.privivio.cura.client.core.service.fhir.CuraFhirContext;
import com.privivio.cura.client.core.service.fhir.CuraFhirContext_Factory;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.MedicationOverviewService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.consent.ConsentService;
import com.privivio.cura.client.core.service.fhir.digitalpost.DigitalPostService;
import com.privivio.cura.client.core.service.fhir.history.SharedRevisionService;
import com.privivio.cura.client.core.service.fhir.inboundcommunication.InboundCommunicationService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationFormatter;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispensePeriodService;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderUtil;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.service.httpclient.OKHttpUtil;
import com.privivio.cura.client.core.service.security.AuthenticatedRequestBuilder;
import com.privivio.cura.client.core.service.security.SecurityService;
import com.privivio.cura.client.core.service.security.SecurityService_Factory;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.tracing.RequestIdAdapter;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.AndroidCitizenDataAccessReasonDialogService;
import com.privivio.cura.client.core.util.AndroidGoalListDialogService;
import com.privivio.cura.client.core.util.AndroidMedicationAdministrationUIService;
import com.privivio.cura.client.core.util.CitizenDataAccessReasonDialogService;
import com.privivio.cura.client.core.util.CuraAndroidBus;
import com.privivio.cura.client.core.util.CuraAndroidBus_Factory;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.widget.CitizenAffiliatedOrganizationDialogViewModel;
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Holds the object graph for the core service locator. Types wired to a DoubleCheck provider are
 * created at most once per component instance. Types wired to a plain factory, or built by a
 * private method here, are created fresh on every request.
 */
public final class DaggerCoreServiceLocatorComponent {
  /**
   * All provider fields except the module reference are assigned in initialize. The helper methods
   * below read those fields, so they must not run before initialize has finished.
   */
  private static final class CoreServiceLocatorComponentImpl implements CoreServiceLocatorComponent {
    private Provider<ResourceManager> resourceManagerProvider;

    private Provider<AsyncExecutor> provideAndroidConcurrencyFactoryProvider;

    private Provider<AndroidAsyncExecutor> androidAsyncExecutorProvider;

    private Provider<CuraLogger> provideCuraLoggerProvider;

    private Provider<AndroidLogger> androidLoggerProvider;

    private Provider<CuraPerformanceLogger> provideCuraPerformanceLoggerProvider;

    private Provider<DialogService> provideDialogServiceProvider;

    private Provider<NavigationService> provideNavigationServiceProvider;

    private Provider<ConfigurationService> provideAndroidConfigurationServiceProvider;

    private Provider<UserContext> userContextProvider;

    private Provider<AndroidUserContext> androidUserContextProvider;

    private Provider<EmulateExpiredLoginTestService> emulateExpiredLoginTestServiceProvider;

    private Provider<DeviceConfigurationProvider> deviceConfigurationProvider;

    private Provider<SecurityService> securityServiceProvider;

    private Provider<AuthenticatedRequestBuilder> authenticatedRequestBuilderProvider;

    private Provider<RequestIdAdapter> requestIdAdapterProvider;

    private Provider<TenantContextAdapter> tenantContextAdapterProvider;

    private Provider<OKHttpUtil> okHttpUtilProvider;

    private Provider<Context> provideAndroidContextProvider;

    private Provider<AlertService> provideAlertServiceProvider;

    private Provider<AndroidAlertService> androidAlertServiceProvider;

    private Provider<CuraBus> provideCuraEventBusProvider;

    private Provider<CuraAndroidBus> curaAndroidBusProvider;

    private Provider<CuraFhirContext> curaFhirContextProvider;

    private Provider<AndroidFhirClientProvider> androidFhirClientProvider;

    private Provider<DTOService> provideDtoServiceProvider;

    private Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

    private Provider<OrganizationService> organizationServiceProvider;

    private Provider<SettingServiceWrapper> settingServiceWrapperProvider;

    private Provider<PractitionerService> practitionerServiceProvider;

    private Provider<ISimpleTaskServiceAPI> taskServiceAPIProvider;

    private final AndroidCoreIocModule androidCoreIocModule;

    private MedicationDispensePeriodService medicationDispensePeriodService() {
      // A new MedicationDispensePeriodService is built on every call, along with any unscoped
      // collaborators. Only the provider-backed arguments return shared cached instances.
      return new MedicationDispensePeriodService(fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), getMedicationOrderService(), getMedicationDispenseService(), medicationDispensePeriodDao(), practitionerServiceProvider.get(), medicationAdministrationUtil(), getCuraLogger(), userContextProvider.get());
    }

    private MedicationOrderUtil medicationOrderUtil() {
      // Each call builds its own MedicationDispensePeriodService through
      // medicationDispensePeriodService, so no two MedicationOrderUtil instances share one.
      return new MedicationOrderUtil(medicationDosageUtil(), medicationDispensePeriodService(), medicationAdministrationUtil());
    }

    private MedicationOverviewService medicationOverviewService() {
      // The service and its MedicationOrderUtil each get a separate
      // MedicationDispensePeriodService. Two dispense-period instances are therefore created on
      // every call.
      return new MedicationOverviewService(userContextProvider.get(), medicationDispensePeriodService(), getMedicationOrderService(), medicationOrderUtil());
    }

    private AndroidMedicationAdministrationUIService androidMedicationAdministrationUIService() {
      return new AndroidMedicationAdministrationUIService(resourceManagerProvider.get());
    }

    private MedicationOrderValueSetHelper medicationOrderValueSetHelper() {
      return new MedicationOrderValueSetHelper(resourceManagerProvider.get());
    }

    private MedicationFormatter medicationFormatter() {
      return new MedicationFormatter(medicationOrderValueSetHelper());
    }

    /**
     * A new CitizenAffiliatedOrganizationDialogViewModel is created on every call, so the dialog
     * service never reuses view-model state.
     */
    private AndroidCitizenDataAccessReasonDialogService androidCitizenDataAccessReasonDialogService(
        ) {
      return new AndroidCitizenDataAccessReasonDialogService(resourceManagerProvider.get(), getCitizenDataAccessReasonDialogViewModel(), new CitizenAffiliatedOrganizationDialogViewModel());
    }

    private CitizenDataAccessReasonDialogService citizenDataAccessReasonDialogService() {
      // Routes the Android implementation through the module's binding method, which decides the
      // CitizenDataAccessReasonDialogService that callers receive.
      return AndroidCoreIocModule_ProvideCitizenDataAccessReasonDialogServiceFactory.provideCitizenDataAccessReasonDialogService(androidCoreIocModule, androidCitizenDataAccessReasonDialogService());
    }

    private CommentService commentService() {
      return new CommentService(provideDtoServiceProvider.get(), timestampService(), fhirServiceWrapperProvider.get());
    }

    private SharedRevisionService sharedRevisionService() {
      return new SharedRevisionService(fhirServiceWrapperProvider.get(), timestampService());
    }

    private CaseTypeConfigurationService caseTypeConfigurationService() {
      return new CaseTypeConfigurationService(settingServiceWrapperProvider.get());
    }

    private StatusNoteService statusNoteService() {
      // This call fans out widely: it builds new SharedRevisionService,
      // CaseTypeConfigurationService and other helper instances on each call. Only the
      // provider-backed arguments are shared.
      return new StatusNoteService(fhirServiceWrapperProvider.get(), getInitiativeGoalService(), resourceManagerProvider.get(), sharedRevisionService(), userContextProvider.get(), getRequestDecisionRecommendationService(), getFhirServiceOnlineWrapper(), getTaskService(), initiativeSubGoalService(), caseTypeConfigurationService(), baselineService());
    }

    private ActivityPaymentService activityPaymentService() {
      return new ActivityPaymentService(fhirServiceWrapperProvider.get());
    }

    private InboundCommunicationService inboundCommunicationService() {
      return new InboundCommunicationService(fhirServiceWrapperProvider.get());
    }

    private DigitalPostService digitalPostService() {
      // Builds its own InboundCommunicationService on every call rather than taking one from a
      // provider.
      return new DigitalPostService(userContextProvider.get(), fhirServiceWrapperProvider.get(), resourceManagerProvider.get(), inboundCommunicationService());
    }

    private ChildAssessmentService childAssessmentService() {
      return new ChildAssessmentService(provideDtoServiceProvider.get(), timestampService(), fhirServiceWrapperProvider.get(), getValueSetService(), baselineService(), userAuthorizer());
    }

    private ConsentService consentService() {
      return new ConsentService(fhirServiceWrapperProvider.get(), timestampService());
    }

    private CaseDeadlineTaskService caseDeadlineTaskService() {
      return new CaseDeadlineTaskService(settingServiceWrapperProvider.get(), taskServiceAPIProvider.get(), fhirServiceWrapperProvider.get());
    }

    private AndroidGoalListDialogService androidGoalListDialogService() {
      // Resolves navigation through the DelegateFactory, so it fails unless that delegate has been
      // set.
      return new AndroidGoalListDialogService(resourceManagerProvider.get(), provideNavigationServiceProvider.get());
    }

    private TestEarlyIdentificationCreator testEarlyIdentificationCreator() {
      return new TestEarlyIdentificationCreator(userContextProvider.get(), getEarlyIdentificationService(), getValueSetService());
    }

    private TestRequestAndCaseCreator testRequestAndCaseCreator() {
      return new TestRequestAndCaseCreator(userContextProvider.get());
    }

    private TestCitizenBookingCreator testCitizenBookingCreator() {
      return new TestCitizenBookingCreator(getActivityConfigurationService());
    }

    private TestSimpleTaskCreator testSimpleTaskCreator() {
      // Builds a fresh TestEarlyIdentificationCreator on each call, so the two creators never
      // share an instance.
      return new TestSimpleTaskCreator(userContextProvider.get(), getDynamicObservationProvider(), getDynamicObservationService(), getActivityConfigurationService(), getValueSetService(), organizationServiceProvider.get(), testEarlyIdentificationCreator());
    }

    private FSIIITrainingConditionFollowupService fSIIITrainingConditionFollowupService() {
      return new FSIIITrainingConditionFollowupService(fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), userContextProvider.get(), getLoginHierarchyService(), getFeatureConfigurationService());
    }

    private FSIIITrainingConditionsAreaFollowupService fSIIITrainingConditionsAreaFollowupService(
        ) {
      return new FSIIITrainingConditionsAreaFollowupService(getLoginHierarchyService(), fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), getFeatureConfigurationService());
    }

    private FSIIIPreventiveConditionFollowupService fSIIIPreventiveConditionFollowupService() {
      return new FSIIIPreventiveConditionFollowupService(fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), userContextProvider.get(), getLoginHierarchyService(), getFeatureConfigurationService());
    }

    private FSIIIPreventiveConditionsAreaFollowupService fSIIIPreventiveConditionsAreaFollowupService(
        ) {
      return new FSIIIPreventiveConditionsAreaFollowupService(getLoginHierarchyService(), fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), getFeatureConfigurationService());
    }

    private FSIIIFunctioningConditionFollowupService fSIIIFunctioningConditionFollowupService() {
      return new FSIIIFunctioningConditionFollowupService(fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), userContextProvider.get(), getLoginHierarchyService(), getFeatureConfigurationService());
    }

    private FSIIIFunctioningConditionAreaFollowupService fSIIIFunctioningConditionAreaFollowupService(
        ) {
      return new FSIIIFunctioningConditionAreaFollowupService(getLoginHierarchyService(), fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), getFeatureConfigurationService());
    }

    private FSIIIHealthConditionFollowupService fSIIIHealthConditionFollowupService() {
      return new FSIIIHealthConditionFollowupService(fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), userContextProvider.get(), getLoginHierarchyService(), getFeatureConfigurationService());
    }

    private FSIIIHealthConditionAreaFollowupService fSIIIHealthConditionAreaFollowupService() {
      return new FSIIIHealthConditionAreaFollowupService(getLoginHierarchyService(), fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), getFeatureConfigurationService());
    }

    /**
     * The assignment order is significant. Each factory captures the provider fields that exist at
     * the moment it is created, and a field that is still null would be captured as null. Fields
     * whose own factory depends on a binding that is not yet built start as DelegateFactory
     * placeholders.
     */
    private void initialize(final CoreIocModule coreIocModuleParam,
        final AndroidCoreIocModule androidCoreIocModuleParam,
        final AndroidCoreIocContextModule androidCoreIocContextModuleParam) {
      // Cached, so every consumer, including AndroidUserContext and the alert service, shares one
      // ResourceManager.
      this.resourceManagerProvider = DoubleCheck.provider(ResourceManager_Factory.create());
      // The logger chain is built inside out: performance logger, then AndroidLogger, then the
      // CuraLogger binding, then AndroidAsyncExecutor, then the AsyncExecutor binding. Each inner
      // assignment also fills its own field, so provideCuraLoggerProvider is ready before
      // CuraAndroidBus uses it. None of these bindings is wrapped in DoubleCheck, so each get
      // builds a new instance.
      this.provideAndroidConcurrencyFactoryProvider = AndroidCoreIocModule_ProvideAndroidConcurrencyFactoryFactory.create(androidCoreIocModuleParam, androidAsyncExecutorProvider = AndroidAsyncExecutor_Factory.create(provideCuraLoggerProvider = AndroidCoreIocModule_ProvideCuraLoggerFactory.create(androidCoreIocModuleParam, androidLoggerProvider = AndroidLogger_Factory.create(provideCuraPerformanceLoggerProvider = AndroidCoreIocModule_ProvideCuraPerformanceLoggerFactory.create(androidCoreIocModuleParam, AndroidPerformanceLogger_Factory.create())))));
      // A DelegateFactory is a placeholder for a binding that is needed before it can be built.
      // AndroidAlertService_Factory below already receives provideNavigationServiceProvider, so
      // these placeholders must be created first. Calling get on a DelegateFactory before its
      // delegate is set throws IllegalStateException. The delegates are not set anywhere in
      // initialize.
      this.provideDialogServiceProvider = new DelegateFactory<>();
      this.provideNavigationServiceProvider = new DelegateFactory<>();
      this.provideAndroidConfigurationServiceProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideAndroidConfigurationServiceFactory.create(androidCoreIocModuleParam, AndroidConfigurationService_Factory.create()));
      // The DoubleCheck around AndroidUserContext means the module's UserContext binding always
      // wraps the same AndroidUserContext instance. The outer DoubleCheck also caches the
      // UserContext it returns.
      this.userContextProvider = DoubleCheck.provider(AndroidCoreIocModule_UserContextFactory.create(androidCoreIocModuleParam, androidUserContextProvider = DoubleCheck.provider(AndroidUserContext_Factory.create(resourceManagerProvider))));
      // The DeviceConfigurationProvider factory takes only the module, so its value comes from the
      // module alone. EmulateExpiredLoginTestService is not cached and is rebuilt on each get.
      this.emulateExpiredLoginTestServiceProvider = EmulateExpiredLoginTestService_Factory.create(deviceConfigurationProvider = AndroidCoreIocModule_DeviceConfigurationProviderFactory.create(androidCoreIocModuleParam));
      // SecurityService is cached, so every AuthenticatedRequestBuilder created below shares one
      // instance. It depends on configuration and user context, so those fields must be assigned
      // before this line.
      this.securityServiceProvider = DoubleCheck.provider(SecurityService_Factory.create(provideAndroidConfigurationServiceProvider, userContextProvider, emulateExpiredLoginTestServiceProvider));
      this.authenticatedRequestBuilderProvider = AndroidCoreIocModule_AuthenticatedRequestBuilderFactory.create(androidCoreIocModuleParam, securityServiceProvider);
      this.requestIdAdapterProvider = AndroidCoreIocModule_RequestIdAdapterFactory.create(androidCoreIocModuleParam);
      this.tenantContextAdapterProvider = AndroidCoreIocModule_TenantContextAdapterFactory.create(androidCoreIocModuleParam);
      // Not cached, so each get builds a new OKHttpUtil from the current providers. The request
      // builder, request id adapter and tenant adapter passed in here are also unscoped.
      this.okHttpUtilProvider = AndroidCoreIocModule_OkHttpUtilFactory.create(androidCoreIocModuleParam, authenticatedRequestBuilderProvider, provideAndroidConfigurationServiceProvider, requestIdAdapterProvider, tenantContextAdapterProvider);
      this.provideAndroidContextProvider = AndroidCoreIocContextModule_ProvideAndroidContextFactory.create(androidCoreIocContextModuleParam);
      // The alert service captures provideNavigationServiceProvider while it is still a
      // DelegateFactory. Requesting an alert service before that delegate is set fails when
      // navigation is resolved.
      this.provideAlertServiceProvider = AndroidCoreIocModule_ProvideAlertServiceFactory.create(androidCoreIocModuleParam, androidAlertServiceProvider = AndroidAlertService_Factory.create(resourceManagerProvider, provideNavigationServiceProvider));
      // The event bus and its CuraAndroidBus are both cached, so every subscriber and publisher in
      // one component shares one bus instance.
      this.provideCuraEventBusProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideCuraEventBusFactory.create(androidCoreIocModuleParam, curaAndroidBusProvider = DoubleCheck.provider(CuraAndroidBus_Factory.create(provideCuraLoggerProvider))));
      this.curaFhirContextProvider = DoubleCheck.provider(CuraFhirContext_Factory.create());
      // The FHIR client provider is cached and shares the single cached CuraFhirContext. Its
      // request-building collaborators are unscoped and are resolved when the provider is first
      // created.
      this.androidFhirClientProvider = DoubleCheck.provider(AndroidFhirClientProvider_Factory.create(authenticatedRequestBuilderProvider, provideAndroidConfigurationServiceProvider, curaFhirContextProvider, requestIdAdapterProvider, tenantContextAdapterProvider));

    }
  }
}
