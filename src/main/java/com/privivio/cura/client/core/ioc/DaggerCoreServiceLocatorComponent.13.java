package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.authorization.functionalprofile.FunctionalProfileResolver;
import com.privivio.cura.client.core.cache.LockedResourcesCacheUpdateManager;
import com.privivio.cura.client.core.calendar.HolidayProvider;
import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.configuration.ReportErrorToSystematicViewModel;
import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.domain.activity.ActivityCatalogueResolver;
import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalService;
import com.privivio.cura.client.core.domain.initiativepurpose.InitiativePurposeService;
import com.privivio.cura.client.core.domain.professionalassessment.ProfessionalAssessmentService;
import com.privivio.cura.client.core.domain.request.RequestDecisionService;
import com.privivio.cura.client.core.domain.requestactivityproposal.RequestActivityProposalService;
import com.privivio.cura.client.core.domain.requestdecisionrecommendation.RequestDecisionRecommendationService;
import com.privivio.cura.client.core.domain.requestdecisionrecommendation.RequestDecisionRecommendationStatusPermissionService;
import com.privivio.cura.client.core.domain.requestorder.RequestOrderService;
import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.filesystem.HybridViewModelStorage;
import com.privivio.cura.client.core.login.AndroidNspLoginSpecializedDialogFragmentService;
import com.privivio.cura.client.core.login.NspLoginSpecializedDialogService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.notifications.NotificationService;
import com.privivio.cura.client.core.pull.PullNotificationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.database.LocalContentFHIRDBService;
import com.privivio.cura.client.core.service.database.LocalMasterDataFHIRDBService;
import com.privivio.cura.client.core.service.database.LoginInfoDBService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.GeneralAssessmentService;
import com.privivio.cura.client.core.service.fhir.GroupSessionBookingService;
import com.privivio.cura.client.core.service.fhir.GroupSessionDeliveryService;
import com.privivio.cura.client.core.service.fhir.HealthConditionService;
import com.privivio.cura.client.core.service.fhir.HospitalHomecareCommunicationService;
import com.privivio.cura.client.core.service.fhir.MedicationAdministrationService;
import com.privivio.cura.client.core.service.fhir.MedicationOrderService;
import com.privivio.cura.client.core.service.fhir.NavigateToCitizenService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.PathwayConfigurationService;
import com.privivio.cura.client.core.service.fhir.PathwayService;
import com.privivio.cura.client.core.service.fhir.PauseActivitiesService;
import com.privivio.cura.client.core.service.fhir.PractitionerOfflineService;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.ProcedureService;
import com.privivio.cura.client.core.service.fhir.RequestService;
import com.privivio.cura.client.core.service.fhir.ResultOfEvaluationService;
import com.privivio.cura.client.core.service.fhir.SimpleTextCommunicationRequestService;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispensePillCountUtil;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseUtil;
import com.privivio.cura.client.core.service.httpclient.HttpClient;
import com.privivio.cura.client.core.service.masterdata.LockableOrganizationService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.security.LoginService;
import com.privivio.cura.client.core.service.security.PincodeValidation;
import com.privivio.cura.client.core.service.security.SecurityService;
import com.privivio.cura.client.core.service.security.app.LoginContextService;
import com.privivio.cura.client.core.service.setting.SettingServiceOnline;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.service.setting.SettingSynchronizeService;
import com.privivio.cura.client.core.service.stubs.PathwayConfigurationReader;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.LogoutAction;
import com.privivio.cura.client.core.util.MedicationAdministrationUIService;
import com.privivio.cura.client.core.util.PermanentLogoutAction;
import com.privivio.cura.client.core.util.security.LoginTokenExpirationNotificationService;
import com.privivio.cura.kotlin.modules.appointmentmodule.IAppointmentServiceAPI;
import com.privivio.cura.kotlin.modules.appointmentmodule.ICancelAppointmentServiceAPI;
import com.privivio.cura.kotlin.modules.appointmentmodule.IDeliveryServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IReportOfAdmissionConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.citizensummarymodule.IBriefGeneratorServiceAPI;
import dagger.internal.Provider;

public final class DaggerCoreServiceLocatorComponent {

  /**
   * Implements CoreServiceLocatorComponent. Getters that return provider.get() hand out whatever
   * that provider supplies. Getters that use new create a separate object graph on every call, so
   * callers must not rely on two such calls returning the same instance.
   */
  private static final class CoreServiceLocatorComponentImpl implements CoreServiceLocatorComponent {
    /**
     * Passed to the AndroidCoreIocModule_* factory methods for platform-specific bindings such as
     * holidays, device configuration, login hierarchy and dialog services.
     */
    private final AndroidCoreIocModule androidCoreIocModule;

    /**
     * The provider fields are non-final, so each must be assigned before any getter reads it. A
     * getter called while its field is still null throws NullPointerException.
     */
    private Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

    private Provider<PractitionerService> practitionerServiceProvider;

    private Provider<OrganizationService> organizationServiceProvider;

    private Provider<LocalMasterDataFHIRDBService> provideLocalConfigurationFHIRDBServiceProvider;

    private Provider<LockableOrganizationService> lockableOrganizationServiceProvider;

    private Provider<UserContext> userContextProvider;

    private Provider<ResourceManager> resourceManagerProvider;

    private Provider<HybridViewModelStorage> hybridViewModelStorageProvider;

    private Provider<DTOService> provideDtoServiceProvider;

    private Provider<IAppointmentServiceAPI> appointmentServiceAPIProvider;

    private Provider<IDeliveryServiceAPI> deliveryServiceAPIProvider;

    private Provider<IBriefGeneratorServiceAPI> briefServiceProvider;

    private Provider<ICancelAppointmentServiceAPI> cancelAppointmentServiceAPIProvider;

    private Provider<IReportOfAdmissionConditionsServiceAPI> reportOfAdmissionConditionsServiceAPIProvider;

    private Provider<LocalContentFHIRDBService> provideLocalFHIRDBServiceShieldedProvider;

    private Provider<ConfigurationService> provideAndroidConfigurationServiceProvider;

    private Provider<HttpClient> provideHTTPClientProvider;

    private Provider<LoginInfoDBService> provideLoginInfoDBServiceProvider;

    private Provider<ConnectivityService> provideConnectivityServiceProvider;

    private Provider<LockedResourcesCacheUpdateManager> provideLockedResourcesCacheUpdateManagerProvider;

    private Provider<PullNotificationService> pullNotificationServiceProvider;

    private Provider<SecurityService> securityServiceProvider;

    private Provider<NavigationService> provideNavigationServiceProvider;

    private Provider<NotificationService> provideNotificationServiceProvider;

    private Provider<SettingServiceWrapper> settingServiceWrapperProvider;

    private Provider<LoginTokenExpirationNotificationService> provideLoginTokenExpirationNotificationServiceProvider;

    @Override
    public GeneralAssessmentService getGeneralAssessmentService() {
      // Built anew on every call. Dependencies read through a Provider come from that provider's
      // get(), and whether repeated calls share an instance depends on how that provider is bound.
      // The remaining arguments come from getters in this component, which construct their own
      // values.
      return new GeneralAssessmentService(fhirServiceWrapperProvider.get(), practitionerServiceProvider.get(), serviceAccountService(), getCitizenService(), organizationServiceProvider.get(), userContextProvider.get(), resourceManagerProvider.get());
    }

    @Override
    public GroupSessionBookingService getGroupSessionBookingService() {
      // Mixes the online wrapper with provider-backed user context, practitioner and organization
      // services.
      return new GroupSessionBookingService(userContextProvider.get(), getFhirServiceOnlineWrapper(), practitionerServiceProvider.get(), organizationServiceProvider.get(), getActivityService(), followupOutputService());
    }

    @Override
    public GroupSessionDeliveryService getGroupSessionDeliveryService() {
      // Combines the online and offline FHIR wrappers with both the appointment and delivery
      // module APIs. Those two APIs come from providers, and the other dependencies are rebuilt on
      // each call.
      return new GroupSessionDeliveryService(getAppointmentService(), locationService(), practitionerServiceProvider.get(), getCitizenService(), fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), getValueSetService(), userContextProvider.get(), getAdmissionService(), getActivityConfigurationService(), activityServiceDAO(), getVdxService(), deliveryServiceAPIProvider.get(), appointmentServiceAPIProvider.get());
    }

    @Override
    public HealthConditionService getHealthConditionService() {
      // Depends on both the online and offline FHIR wrappers plus a per-call condition-activities
      // mapping.
      return new HealthConditionService(getConditionActivitiesMappingService(), getFhirServiceOnlineWrapper(), fhirServiceWrapperProvider.get(), organizationServiceProvider.get());
    }

    @Override
    public HolidayProvider getHolidayProvider() {
      // Resolved through the module factory on every call instead of through a cached provider
      // field.
      return AndroidCoreIocModule_HolidayProviderFactory.holidayProvider(androidCoreIocModule);
    }

    @Override
    public HospitalHomecareCommunicationService getHospitalHomecareCommunicationService() {
      // Combines the report-of-admission and admission services, and both are built per call.
      return new HospitalHomecareCommunicationService(fhirServiceWrapperProvider.get(), reportOfAdmissionService(), getAdmissionService());
    }

    @Override
    public HttpClient getHttpClient() {
      // Delegates to the provider. The same HttpClient provider also feeds
      // getSettingServiceOnline.
      return provideHTTPClientProvider.get();
    }

    @Override
    public HybridViewModelStorage getHybridViewModelStorage() {
      return hybridViewModelStorageProvider.get();
    }

    @Override
    public IBriefGeneratorServiceAPI getIBriefGeneratorServiceAPI() {
      return briefServiceProvider.get();
    }

    @Override
    public IAppointmentServiceAPI getIAppointmentServiceAPI() {
      return appointmentServiceAPIProvider.get();
    }

    @Override
    public IDeliveryServiceAPI getIDeliveryServiceAPI() {
      return deliveryServiceAPIProvider.get();
    }

    @Override
    public ICancelAppointmentServiceAPI getICancelAppointmentServiceAPI() {
      return cancelAppointmentServiceAPIProvider.get();
    }

    @Override
    public InitiativeGoalService getInitiativeGoalService() {
      // Combines both external condition services, feature configuration and the value-set
      // service. Every one of them is a component getter evaluated per call.
      return new InitiativeGoalService(provideDtoServiceProvider.get(), initiativeSubGoalService(), activityServiceDAO(), fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), timestampService(), userAuthorizer(), getActivityService(), getValueSetService(), externalFFBConditionsService(), getFeatureConfigurationService(), externalICSConditionsService());
    }

    @Override
    public InitiativePurposeService getInitiativePurposeService() {
      // Builds a fresh InitiativeGoalService through getInitiativeGoalService, so each purpose
      // service holds its own goal service rather than sharing one with other callers of
      // getInitiativeGoalService.
      return new InitiativePurposeService(provideDtoServiceProvider.get(), timestampService(), getInitiativeGoalService(), initiativeSubGoalService(), userAuthorizer(), fhirServiceWrapperProvider.get());
    }

    @Override
    public IReportOfAdmissionConditionsServiceAPI getReportOfAdmissionConditionsServiceAPI() {
      return reportOfAdmissionConditionsServiceAPIProvider.get();
    }

    @Override
    public LocalContentFHIRDBService getLocalContentFHIRDBService() {
      // Content database access goes through the provider field named for the shielded service.
      return provideLocalFHIRDBServiceShieldedProvider.get();
    }

    @Override
    public LocalMasterDataFHIRDBService getLocalMasterDataFHIRDBService() {
      // The master-data database is read from the field named for local configuration. Both names
      // refer to this one provider.
      return provideLocalConfigurationFHIRDBServiceProvider.get();
    }

    @Override
    public LockableOrganizationService getLockableOrganizationService() {
      return lockableOrganizationServiceProvider.get();
    }

    @Override
    public LockedResourcesCacheUpdateManager getLockedResourcesCacheUpdateManager() {
      return provideLockedResourcesCacheUpdateManagerProvider.get();
    }

    @Override
    public LoginContextService getLoginContextService() {
      // FunctionalProfileResolver is created with new here and passed only to this
      // LoginContextService. getLoginHierarchyService and getPractitionerOfflineService are also
      // rebuilt on each call.
      return new LoginContextService(AndroidCoreIocModule_DeviceConfigurationProviderFactory.deviceConfigurationProvider(androidCoreIocModule), getFeatureConfigurationService(), helpService(), getFhirServiceOnlineWrapper(), getFHIRServiceOfflineWrapper(), new FunctionalProfileResolver(), getLoginHierarchyService(), provideLoginInfoDBServiceProvider.get(), getPractitionerOfflineService(), fhirServerAuthorizer(), getDialogService());
    }

    @Override
    public LoginHierarchyService getLoginHierarchyService() {
      // Wraps the Android-specific hierarchy service in the module's LoginHierarchyService.
      // Services such as MedicationOrderService and PathwayService receive the result of this
      // call, not the Android type.
      return AndroidCoreIocModule_LoginHierarchyServiceFactory.loginHierarchyService(androidCoreIocModule, androidLoginHierarchyService());
    }

    @Override
    public LoginInfoDBService getLoginInfoDBService() {
      return provideLoginInfoDBServiceProvider.get();
    }

    @Override
    public LoginService getLoginService() {
      // PincodeValidation is created with new on every call, so any state it holds is never shared
      // between LoginService instances.
      return new LoginService(provideAndroidConfigurationServiceProvider.get(), oKHttpUtil(), getCuraPerformanceLogger(), pullNotificationServiceProvider.get(), getLoginContextService(), loginInitializationService(), provideLoginInfoDBServiceProvider.get(), new PincodeValidation(), securityServiceProvider.get(), getViewModelStorage(), provideLoginTokenExpirationNotificationServiceProvider.get());
    }

    @Override
    public LoginTokenExpirationNotificationService getLoginTokenExpirationNotificationService() {
      return provideLoginTokenExpirationNotificationServiceProvider.get();
    }

    @Override
    public LogoutAction getLogoutAction() {
      // Calls getLoginService, which in turn calls getLoginContextService. getLoginContextService
      // is also passed here directly, so the action and its LoginService hold two distinct
      // LoginContextService instances.
      return new LogoutAction(getDialogService(), getAsyncExecutor(), provideNavigationServiceProvider.get(), getLoginService(), getLoginContextService(), getUnsynchronizedDataService(), resourceManagerProvider.get(), overviewAccessLogger(), offlineIssueView());
    }

    @Override
    public MedicationAdministrationService getMedicationAdministrationService() {
      // MedicationDispensePillCountUtil and MedicationDispenseUtil are created here with new.
      // getMedicationOrderService is invoked both directly and inside
      // getMedicationDispenseService, which yields two separate order services.
      return new MedicationAdministrationService(fhirServiceWrapperProvider.get(), userAuthorizer(), userContextProvider.get(), getFhirServiceOnlineWrapper(), getMedicationOrderService(), medicationDosageUtil(), medicationOrderUtil(), medicationOverviewService(), medicationAdministrationUtil(), getMedicationDispenseService(), new MedicationDispensePillCountUtil(), new MedicationDispenseUtil());
    }

    @Override
    public MedicationAdministrationUIService getMedicationAdministrationUIService() {
      // The Android UI service passes through the module factory, so callers only see the
      // MedicationAdministrationUIService type.
      return AndroidCoreIocModule_ProvideMedicationAdministrationUIServiceFactory.provideMedicationAdministrationUIService(androidCoreIocModule, androidMedicationAdministrationUIService());
    }

    @Override
    public MedicationDispenseService getMedicationDispenseService() {
      // Calls getMedicationOrderService, which builds a new MedicationOrderService each time.
      return new MedicationDispenseService(fhirServiceWrapperProvider.get(), getMedicationOrderService(), resourceManagerProvider.get(), getFhirServiceOnlineWrapper(), timestampService(), medicationAdministrationUtil(), medicationFormatter(), userContextProvider.get());
    }

    @Override
    public MedicationOrderService getMedicationOrderService() {
      // Each order service gets its own care-provider service and login hierarchy from per-call
      // getters.
      return new MedicationOrderService(fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), userAuthorizer(), getLoginHierarchyService(), getCitizenCareProviderService(), userContextProvider.get());
    }

    @Override
    public NavigateToCitizenService getNavigateToCitizenService() {
      // Constructs its dialog, audit and search collaborators per call, and the user context comes
      // from a provider.
      return new NavigateToCitizenService(userContextProvider.get(), getAsyncExecutor(), getDialogService(), getDataAccessOnlineService(), getCuraLogger(), getCitizenSwitcherService(), citizenDataAccessReasonDialogService(), auditLogService(), extendedCitizenSearchDialogService(), getCitizenCareProviderService(), getFeatureConfigurationService(), getValueSetService());
    }

    @Override
    public NavigationService getNavigationService() {
      return provideNavigationServiceProvider.get();
    }

    @Override
    public NotificationService getNotificationService() {
      return provideNotificationServiceProvider.get();
    }

    @Override
    public NspLoginSpecializedDialogService getNspLoginSpecializedDialogService() {
      // A new AndroidNspLoginSpecializedDialogFragmentService is created on each call before the
      // module adapts it.
      return AndroidCoreIocModule_ProvideNspLoginSpecializedDialogServiceFactory.provideNspLoginSpecializedDialogService(androidCoreIocModule, new AndroidNspLoginSpecializedDialogFragmentService());
    }

    @Override
    public OrganizationService getOrganizationService() {
      return organizationServiceProvider.get();
    }

    @Override
    public PathwayConfigurationReader getPathwayConfigurationReader() {
      // Reads settings through the provider-backed SettingServiceWrapper, but getValueSetService
      // is a component getter evaluated on each call.
      return new PathwayConfigurationReader(settingServiceWrapperProvider.get(), getValueSetService());
    }

    @Override
    public PathwayConfigurationService getPathwayConfigurationService() {
      // ActivityCatalogueResolver is created fresh, and the reader comes from
      // getPathwayConfigurationReader, which also constructs a new instance.
      return new PathwayConfigurationService(new ActivityCatalogueResolver(), organizationServiceProvider.get(), getPathwayConfigurationReader());
    }

    @Override
    public PathwayService getPathwayService() {
      // getUpcomingFollowupService and getCitizenCareProviderService are evaluated per call, like
      // the other non-provider arguments.
      return new PathwayService(fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), getActivityService(), getCitizenCareProviderService(), getLoginHierarchyService(), getUpcomingFollowupService());
    }

    @Override
    public PauseActivitiesService getPauseActivitiesService() {
      // Needs only the offline and online FHIR wrappers.
      return new PauseActivitiesService(fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper());
    }

    @Override
    public PermanentLogoutAction getPermanentLogoutAction() {
      // Takes the same nine dependencies in the same order as getLogoutAction. Keep the two
      // argument lists aligned when either constructor changes, because the component wires both
      // from the same getters.
      return new PermanentLogoutAction(getDialogService(), getAsyncExecutor(), provideNavigationServiceProvider.get(), getLoginService(), getLoginContextService(), getUnsynchronizedDataService(), resourceManagerProvider.get(), overviewAccessLogger(), offlineIssueView());
    }

    @Override
    public PractitionerOfflineService getPractitionerOfflineService() {
      // Wraps the offline FHIR wrapper only. It is also rebuilt inside each getLoginContextService
      // call.
      return new PractitionerOfflineService(getFHIRServiceOfflineWrapper());
    }

    @Override
    public PractitionerService getPractitionerService() {
      return practitionerServiceProvider.get();
    }

    @Override
    public ProcedureService getProcedureService() {
      // Depends on the value-set service, which is built per call.
      return new ProcedureService(fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), getValueSetService());
    }

    @Override
    public ProfessionalAssessmentService getProfessionalAssessmentService() {
      // Uses the baseline service, which the request order and request services also use. Each
      // gets its own instance from baselineService.
      return new ProfessionalAssessmentService(provideDtoServiceProvider.get(), timestampService(), fhirServiceWrapperProvider.get(), getFeatureConfigurationService(), getValueSetService(), userAuthorizer(), resourceManagerProvider.get(), baselineService());
    }

    @Override
    public ReportErrorToSystematicViewModel getReportErrorToSystematicViewModel() {
      // Uses getOkHttpClient rather than the HttpClient provider, so this view model talks through
      // a different client type from SettingServiceOnline.
      return new ReportErrorToSystematicViewModel(resourceManagerProvider.get(), provideAndroidConfigurationServiceProvider.get(), getOkHttpClient(), userContextProvider.get());
    }

    @Override
    public RequestActivityProposalService getRequestActivityProposalService() {
      // The activity configuration service is built per call.
      return new RequestActivityProposalService(provideDtoServiceProvider.get(), fhirServiceWrapperProvider.get(), getActivityConfigurationService());
    }

    @Override
    public RequestDecisionRecommendationService getRequestDecisionRecommendationService() {
      // getInitiativePurposeService and getRequestDecisionRecommendationStatusPermissionService
      // each construct a new object, so this service never shares them with other services built
      // here.
      return new RequestDecisionRecommendationService(provideDtoServiceProvider.get(), getRequestDecisionRecommendationStatusPermissionService(), getInitiativePurposeService(), timestampService(), fhirServiceWrapperProvider.get());
    }

    @Override
    public RequestDecisionRecommendationStatusPermissionService getRequestDecisionRecommendationStatusPermissionService() {
      // The permission check depends only on userAuthorizer, which is evaluated anew on each call.
      return new RequestDecisionRecommendationStatusPermissionService(userAuthorizer());
    }

    @Override
    public RequestDecisionService getRequestDecisionService() {
      // Every argument except timestampService comes from a provider.
      return new RequestDecisionService(provideDtoServiceProvider.get(), fhirServiceWrapperProvider.get(), timestampService());
    }

    @Override
    public RequestOrderService getRequestOrderService() {
      // Pulls in the widest dependency set in this component. Each nested getter called here, such
      // as getInitiativePurposeService, getRequestDecisionRecommendationService and
      // getInitiativeGoalService, builds its own new graph, so one call creates several separate
      // InitiativeGoalService instances.
      return new RequestOrderService(provideDtoServiceProvider.get(), getInitiativePurposeService(), commentService(), getRequestDecisionService(), statusNoteService(), getActivityService(), activityPaymentService(), getProfessionalAssessmentService(), fhirServiceWrapperProvider.get(), baselineService(), getLoginHierarchyService(), timestampService(), digitalPostService(), getRequestDecisionRecommendationService(), getInitiativeGoalService(), getFeatureConfigurationService(), childAssessmentService(), userContextProvider.get(), practitionerServiceProvider.get());
    }

    @Override
    public RequestService getRequestService() {
      // The widest FHIR request graph besides the request order service, and consent and case
      // deadline tasks are created per call.
      return new RequestService(getCommunicationService(), baselineService(), fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), getTaskService(), getCitizenService(), userContextProvider.get(), practitionerServiceProvider.get(), settingServiceWrapperProvider.get(), getCitizenCareProviderService(), timestampService(), getValueSetService(), consentService(), caseDeadlineTaskService());
    }

    @Override
    public ResourceManager getResourceManager() {
      return resourceManagerProvider.get();
    }

    @Override
    public ResultOfEvaluationService getResultOfEvaluationService() {
      // Needs only the offline and online FHIR wrappers.
      return new ResultOfEvaluationService(fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper());
    }

    @Override
    public SecurityService getSecurityService() {
      return securityServiceProvider.get();
    }

    @Override
    public SettingServiceOnline getSettingServiceOnline() {
      // Uses the provider-backed HttpClient together with the default security interceptor.
      return new SettingServiceOnline(provideAndroidConfigurationServiceProvider.get(), provideHTTPClientProvider.get(), userContextProvider.get(), getDefaultSecurityInterceptor());
    }

    @Override
    public SettingServiceWrapper getSettingServiceWrapper() {
      return settingServiceWrapperProvider.get();
    }

    @Override
    public SettingSynchronizeService getSettingSynchronizeService() {
      // getSettingServiceOnline builds a new online service for every synchronize service, while
      // connectivity and the master-data database come from providers.
      return new SettingSynchronizeService(provideConnectivityServiceProvider.get(), provideLocalConfigurationFHIRDBServiceProvider.get(), getSettingServiceOnline());
    }

    @Override
    public SimpleTextCommunicationRequestService getSimpleTextCommunicationRequestService() {
      // Depends solely on the offline FHIR wrapper provider.
      return new SimpleTextCommunicationRequestService(fhirServiceWrapperProvider.get());
    }
  }
}
