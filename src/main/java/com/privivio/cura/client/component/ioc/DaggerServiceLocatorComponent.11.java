package com.privivio.cura.client.component.ioc;
import com.privivio.cura.client.component.bulletinboard.cards.BulletinBoardCardItemViewModel;
import com.privivio.cura.client.component.bulletinboard.cards.BulletinBoardCardItemViewModel_Factory;
import com.privivio.cura.client.component.citizeninfo.model.ContactPoint.ContactPointEditItemViewModel;
import com.privivio.cura.client.component.citizeninfo.model.ContactPoint.ContactPointEditItemViewModel_Factory;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.FunctionalAreaDocItemViewModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.FunctionalAreaDocItemViewModel_Factory;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.FunctioningConditionAreaViewModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.FunctioningConditionAreaViewModel_Factory;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.HealthAreaDocItemViewModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.HealthAreaDocItemViewModel_Factory;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.HealthConditionProblemAreaViewModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.HealthConditionProblemAreaViewModel_Factory;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.PotentialProblemsSharedItemViewModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.PotentialProblemsSharedItemViewModel_Factory;
import com.privivio.cura.client.component.followup.UpcomingFollowupViewModel;
import com.privivio.cura.client.component.followup.UpcomingFollowupViewModel_Factory;
import com.privivio.cura.client.component.medication.fmk.FMKErrorUtil;
import com.privivio.cura.client.component.medication.fmk.FMKErrorUtil_Factory;
import com.privivio.cura.client.component.medication.fmkoverview.effectuation.ExternalEffectuationsItemViewModel;
import com.privivio.cura.client.component.medication.fmkoverview.effectuation.ExternalEffectuationsItemViewModel_Factory;
import com.privivio.cura.client.component.medication.fmkoverview.managingorganizations.FMKExternalOrganizationItemViewModel;
import com.privivio.cura.client.component.medication.fmkoverview.managingorganizations.FMKExternalOrganizationItemViewModel_Factory;
import com.privivio.cura.client.component.medication.fmkoverview.managingorganizations.FMKInternalOrganizationItemViewModel;
import com.privivio.cura.client.component.medication.fmkoverview.managingorganizations.FMKInternalOrganizationItemViewModel_Factory;
import com.privivio.cura.client.component.medication.fmkoverview.managingorganizations.FMKMunicipalityOrganizationItemViewModel;
import com.privivio.cura.client.component.medication.fmkoverview.managingorganizations.FMKMunicipalityOrganizationItemViewModel_Factory;
import com.privivio.cura.client.component.medication.medicationcatalogue.MedicationCatalogueItemViewModel;
import com.privivio.cura.client.component.medication.medicationcatalogue.MedicationCatalogueItemViewModel_Factory;
import com.privivio.cura.client.component.task.organizationaltask.template.list.OrganizationalTaskTemplateListItemViewModel;
import com.privivio.cura.client.component.task.organizationaltask.template.list.OrganizationalTaskTemplateListItemViewModel_Factory;
import com.privivio.cura.client.component.triage.history.TriagePlanHistoryItemViewModel;
import com.privivio.cura.client.component.triage.history.TriagePlanHistoryItemViewModel_Factory;
import com.privivio.cura.client.component.vum.viewmodel.SocialThemeViewModel;
import com.privivio.cura.client.component.vum.viewmodel.SocialThemeViewModel_Factory;
import com.privivio.cura.client.core.attachment.AttachmentImageViewerViewModel;
import com.privivio.cura.client.core.attachment.AttachmentVideoAudioViewerViewModel;
import com.privivio.cura.client.core.attachment.CaptureAudioViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.fileviewer.AndroidPdfViewerViewModel;
import com.privivio.cura.client.core.ioc.CoreServiceLocatorComponent;
import com.privivio.cura.client.core.logging.AuditLogger;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.login.NspLoginSpecializedDialogService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.pull.PullNotificationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.AuditLogService;
import com.privivio.cura.client.core.service.fhir.AuditLogService_Factory;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.FollowupUtil_Factory;
import com.privivio.cura.client.core.service.fhir.FunctionalAbilityService;
import com.privivio.cura.client.core.service.fhir.FunctionalAreaService;
import com.privivio.cura.client.core.service.fhir.FunctionalAreaService_Factory;
import com.privivio.cura.client.core.service.fhir.HealthAreaService;
import com.privivio.cura.client.core.service.fhir.HealthAreaService_Factory;
import com.privivio.cura.client.core.service.fhir.HealthConditionService;
import com.privivio.cura.client.core.service.fhir.NoticeService;
import com.privivio.cura.client.core.service.fhir.NoticeService_Factory;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.UnsynchronizedDataService;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKFhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKManagingOrganizationService;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKManagingOrganizationService_Factory;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKMedicationOrderService;
import com.privivio.cura.client.core.service.fhir.history.HistoryService;
import com.privivio.cura.client.core.service.fhir.history.HistoryService_Factory;
import com.privivio.cura.client.core.service.fhir.history.differs.SimpleTaskDiffer;
import com.privivio.cura.client.core.service.fhir.history.differs.SimpleTaskDiffer_Factory;
import com.privivio.cura.client.core.service.fhir.medication.FmkEffectuationService;
import com.privivio.cura.client.core.service.fhir.medication.FmkEffectuationService_Factory;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper_Factory;
import com.privivio.cura.client.core.service.fhir.potentialproblems.PotentialProblemsService;
import com.privivio.cura.client.core.service.fhir.potentialproblems.PotentialProblemsService_Factory;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.AttachmentViewerService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ExternalLinksService;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Wires the view models and services of the client components to the shared core services held by
 * CoreServiceLocatorComponent.
 */
public final class DaggerServiceLocatorComponent {
  /**
   * Each field holds a Provider, not an instance. A consumer calls get() on it when it needs the
   * object, so building this graph creates no services or view models.
   */
  private static final class ServiceLocatorComponentImpl implements ServiceLocatorComponent {
    private Provider<UpcomingFollowupViewModel> upcomingFollowupViewModelProvider;

    private Provider<FMKFhirServiceWrapper> getFMKFhirServiceWrapperProvider;

    private Provider<FmkEffectuationService> fmkEffectuationServiceProvider;

    private Provider<ExternalEffectuationsItemViewModel> externalEffectuationsItemViewModelProvider;

    private Provider<CuraLogger> getCuraLoggerProvider;

    private Provider<NspLoginSpecializedDialogService> getNspLoginSpecializedDialogServiceProvider;

    private Provider<FMKErrorUtil> fMKErrorUtilProvider;

    private Provider<FMKMedicationOrderService> getFMKMedicationOrderServiceProvider;

    private Provider<FMKMunicipalityOrganizationItemViewModel>
        fMKMunicipalityOrganizationItemViewModelProvider;

    private Provider<CitizenCareProviderService> getCitizenCareProviderServiceProvider;

    private Provider<FMKManagingOrganizationService> fMKManagingOrganizationServiceProvider;

    private Provider<FMKInternalOrganizationItemViewModel>
        fMKInternalOrganizationItemViewModelProvider;

    private Provider<FMKExternalOrganizationItemViewModel>
        fMKExternalOrganizationItemViewModelProvider;

    private Provider<SimpleTaskDiffer> simpleTaskDifferProvider;

    private Provider<HistoryService> historyServiceProvider;

    private Provider<LoginHierarchyService> getLoginHierarchyServiceProvider;

    private Provider<FunctionalAbilityService> getFunctionalAbilityServiceProvider;

    private Provider<FunctionalAreaService> functionalAreaServiceProvider;

    private Provider<FunctionalAreaDocItemViewModel> functionalAreaDocItemViewModelProvider;

    private Provider<FunctioningConditionAreaViewModel> functioningConditionAreaViewModelProvider;

    private Provider<HealthConditionService> getHealthConditionServiceProvider;

    private Provider<HealthAreaService> healthAreaServiceProvider;

    private Provider<HealthAreaDocItemViewModel> healthAreaDocItemViewModelProvider;

    private Provider<PotentialProblemsService> potentialProblemsServiceProvider;

    private Provider<PotentialProblemsSharedItemViewModel>
        potentialProblemsSharedItemViewModelProvider;

    private Provider<ViewModelStorage> getViewModelStorageProvider;

    private Provider<HealthConditionProblemAreaViewModel>
        healthConditionProblemAreaViewModelProvider;

    private Provider<ConfigurationService> getConfigurationServiceProvider;

    private Provider<AuditLogService> auditLogServiceProvider;

    private Provider<UnsynchronizedDataService> getUnsynchronizedDataServiceProvider;

    private Provider<MedicationOrderValueSetHelper> medicationOrderValueSetHelperProvider;

    private Provider<ExternalLinksService> getExternalLinksServiceProvider;

    private Provider<MedicationCatalogueItemViewModel> medicationCatalogueItemViewModelProvider;

    private Provider<OrganizationalTaskTemplateListItemViewModel>
        organizationalTaskTemplateListItemViewModelProvider;

    private Provider<ContactPointEditItemViewModel> contactPointEditItemViewModelProvider;

    private Provider<SocialThemeViewModel> socialThemeViewModelProvider;

    private Provider<TriagePlanHistoryItemViewModel> triagePlanHistoryItemViewModelProvider;

    private Provider<NoticeService> noticeServiceProvider;

    private Provider<BulletinBoardCardItemViewModel> bulletinBoardCardItemViewModelProvider;

    private Provider<AsyncExecutor> getAsyncExecutorProvider;

    private Provider<CitizenContext> getCitizenContextProvider;

    private Provider<CitizenService> getCitizenServiceProvider;

    private Provider<DialogService> getDialogServiceProvider;

    private Provider<FhirServiceOnlineWrapper> getFhirServiceOnlineWrapperProvider;

    private Provider<FhirServiceWrapper> getFhirServiceWrapperProvider;

    private Provider<NavigationService> getNavigationServiceProvider;

    private Provider<OrganizationService> getOrganizationServiceProvider;

    private Provider<PractitionerService> getPractitionerServiceProvider;

    private Provider<ResourceManager> getResourceManagerProvider;

    private Provider<SettingServiceWrapper> getSettingServiceWrapperProvider;

    private Provider<TaskService> getTaskServiceProvider;

    private Provider<UserContext> getUserContextProvider;

    private Provider<TimestampService> timestampServiceProvider;

    private Provider<UserAuthorizer> userAuthorizerProvider;

    /**
     * Every core-level getter and every Get...Provider wrapper in this class reads from this
     * component. Instances therefore come from the core component's own bindings, not from this
     * class.
     */
    private final CoreServiceLocatorComponent coreServiceLocatorComponent;

    /**
     * Assignment order matters here. Each factory captures the Provider fields' current values
     * when create() runs. A field that is still null at that point stays null inside the factory
     * and only fails later, on get(). Any provider passed to a factory must be assigned above the
     * call that uses it.
     */
    private void initialize3(
        final AndroidComponentIocModule androidComponentIocModuleParam,
        final CoreServiceLocatorComponent coreServiceLocatorComponentParam) {
      this.upcomingFollowupViewModelProvider =
          UpcomingFollowupViewModel_Factory.create(
              getResourceManagerProvider,
              getOrganizationServiceProvider,
              getCitizenContextProvider,
              getCitizenServiceProvider);
      // This wrapper must be assigned before fmkEffectuationServiceProvider below, which takes it
      // as an argument.
      this.getFMKFhirServiceWrapperProvider =
          new GetFMKFhirServiceWrapperProvider(coreServiceLocatorComponentParam);
      // This must come after getFMKFhirServiceWrapperProvider and before
      // externalEffectuationsItemViewModelProvider, which consumes it.
      this.fmkEffectuationServiceProvider =
          FmkEffectuationService_Factory.create(
              getCitizenContextProvider,
              getFMKFhirServiceWrapperProvider,
              getSettingServiceWrapperProvider);
      this.externalEffectuationsItemViewModelProvider =
          ExternalEffectuationsItemViewModel_Factory.create(
              getResourceManagerProvider,
              getDialogServiceProvider,
              fmkEffectuationServiceProvider,
              getAsyncExecutorProvider);
      // The logger and the NSP login dialog service are assigned here because FMKErrorUtil needs
      // both at create time.
      this.getCuraLoggerProvider = new GetCuraLoggerProvider(coreServiceLocatorComponentParam);
      this.getNspLoginSpecializedDialogServiceProvider =
          new GetNspLoginSpecializedDialogServiceProvider(coreServiceLocatorComponentParam);
      // The three FMK organization item view models below share this one provider for error
      // handling. It must therefore be assigned before any of them.
      this.fMKErrorUtilProvider =
          FMKErrorUtil_Factory.create(
              getCuraLoggerProvider,
              getDialogServiceProvider,
              getResourceManagerProvider,
              getAsyncExecutorProvider,
              getNspLoginSpecializedDialogServiceProvider);
      this.getFMKMedicationOrderServiceProvider =
          new GetFMKMedicationOrderServiceProvider(coreServiceLocatorComponentParam);
      // This depends on both fMKErrorUtilProvider and getFMKMedicationOrderServiceProvider, so it
      // cannot move above either assignment.
      this.fMKMunicipalityOrganizationItemViewModelProvider =
          FMKMunicipalityOrganizationItemViewModel_Factory.create(
              getAsyncExecutorProvider,
              getDialogServiceProvider,
              fMKErrorUtilProvider,
              getFMKMedicationOrderServiceProvider,
              getCitizenContextProvider);
      this.getCitizenCareProviderServiceProvider =
          new GetCitizenCareProviderServiceProvider(coreServiceLocatorComponentParam);
      // This must come after getCitizenCareProviderServiceProvider and
      // getFMKMedicationOrderServiceProvider. The internal and external organization view models
      // below both depend on it.
      this.fMKManagingOrganizationServiceProvider =
          FMKManagingOrganizationService_Factory.create(
              getOrganizationServiceProvider,
              getCitizenCareProviderServiceProvider,
              getCitizenContextProvider,
              getFMKMedicationOrderServiceProvider);
      this.fMKInternalOrganizationItemViewModelProvider =
          FMKInternalOrganizationItemViewModel_Factory.create(
              getAsyncExecutorProvider,
              getDialogServiceProvider,
              fMKErrorUtilProvider,
              fMKManagingOrganizationServiceProvider);
      this.fMKExternalOrganizationItemViewModelProvider =
          FMKExternalOrganizationItemViewModel_Factory.create(
              getAsyncExecutorProvider,
              getDialogServiceProvider,
              fMKErrorUtilProvider,
              fMKManagingOrganizationServiceProvider,
              getResourceManagerProvider);
      // The differ comes before historyServiceProvider, which takes it as its second argument.
      this.simpleTaskDifferProvider =
          SimpleTaskDiffer_Factory.create(
              getFhirServiceWrapperProvider, getResourceManagerProvider);
      // The functional area, health area and potential problems services all take this history
      // service. It must precede all three.
      this.historyServiceProvider =
          HistoryService_Factory.create(getFhirServiceWrapperProvider, simpleTaskDifferProvider);
      // Login hierarchy and functional ability providers must exist before
      // functionalAreaServiceProvider captures them.
      this.getLoginHierarchyServiceProvider =
          new GetLoginHierarchyServiceProvider(coreServiceLocatorComponentParam);
      this.getFunctionalAbilityServiceProvider =
          new GetFunctionalAbilityServiceProvider(coreServiceLocatorComponentParam);
      // FollowupUtil_Factory.create() is called inline, so this service and
      // healthAreaServiceProvider each get their own factory object rather than a shared field.
      this.functionalAreaServiceProvider =
          FunctionalAreaService_Factory.create(
              getFhirServiceWrapperProvider,
              getFhirServiceOnlineWrapperProvider,
              historyServiceProvider,
              timestampServiceProvider,
              getOrganizationServiceProvider,
              getPractitionerServiceProvider,
              FollowupUtil_Factory.create(),
              getLoginHierarchyServiceProvider,
              getFunctionalAbilityServiceProvider);
      this.functionalAreaDocItemViewModelProvider =
          FunctionalAreaDocItemViewModel_Factory.create(
              getResourceManagerProvider, getNavigationServiceProvider);
      // This takes functionalAreaDocItemViewModelProvider as a Provider, not an instance. The view
      // model can then request a new doc item view model per get() instead of receiving one fixed
      // object.
      this.functioningConditionAreaViewModelProvider =
          FunctioningConditionAreaViewModel_Factory.create(
              getCitizenContextProvider,
              getResourceManagerProvider,
              getNavigationServiceProvider,
              getUserContextProvider,
              functionalAreaServiceProvider,
              functionalAreaDocItemViewModelProvider,
              getDialogServiceProvider,
              getAsyncExecutorProvider);
      // The health condition service is needed by both healthAreaServiceProvider and
      // potentialProblemsServiceProvider. It is assigned before either of them.
      this.getHealthConditionServiceProvider =
          new GetHealthConditionServiceProvider(coreServiceLocatorComponentParam);
      // This has the same argument shape as functionalAreaServiceProvider above, except that the
      // last dependency is the health condition service instead of the functional ability service.
      this.healthAreaServiceProvider =
          HealthAreaService_Factory.create(
              getFhirServiceWrapperProvider,
              getFhirServiceOnlineWrapperProvider,
              historyServiceProvider,
              timestampServiceProvider,
              getOrganizationServiceProvider,
              getPractitionerServiceProvider,
              FollowupUtil_Factory.create(),
              getLoginHierarchyServiceProvider,
              getHealthConditionServiceProvider);
      this.healthAreaDocItemViewModelProvider =
          HealthAreaDocItemViewModel_Factory.create(getResourceManagerProvider);
      this.potentialProblemsSharedItemViewModelProvider =
          PotentialProblemsSharedItemViewModel_Factory.create(getResourceManagerProvider);
      // This is assigned last in initialize3 but is consumed by
      // healthConditionProblemAreaViewModelProvider in initialize4. initialize3 must therefore run
      // before initialize4.
      this.potentialProblemsServiceProvider =
          PotentialProblemsService_Factory.create(
              getFhirServiceWrapperProvider,
              timestampServiceProvider,
              getHealthConditionServiceProvider,
              getFhirServiceOnlineWrapperProvider);
    }

    /**
     * This continues the graph from initialize3 and relies on fields that initialize3 set. Calling
     * it first would leave those factories holding null providers.
     */
    private void initialize4(
        final AndroidComponentIocModule androidComponentIocModuleParam,
        final CoreServiceLocatorComponent coreServiceLocatorComponentParam) {
      // The view model storage must be assigned before the health condition problem area view
      // model captures it.
      this.getViewModelStorageProvider =
          new GetViewModelStorageProvider(coreServiceLocatorComponentParam);
      // Every argument here that is built in this class was assigned earlier:
      // healthAreaServiceProvider, healthAreaDocItemViewModelProvider,
      // potentialProblemsSharedItemViewModelProvider and potentialProblemsServiceProvider all come
      // from initialize3.
      this.healthConditionProblemAreaViewModelProvider =
          HealthConditionProblemAreaViewModel_Factory.create(
              healthAreaServiceProvider,
              getDialogServiceProvider,
              getNavigationServiceProvider,
              getResourceManagerProvider,
              getAsyncExecutorProvider,
              getUserContextProvider,
              healthAreaDocItemViewModelProvider,
              potentialProblemsSharedItemViewModelProvider,
              potentialProblemsServiceProvider,
              getViewModelStorageProvider);
      this.getConfigurationServiceProvider =
          new GetConfigurationServiceProvider(coreServiceLocatorComponentParam);
      // The configuration service provider is assigned just above because the audit log service
      // captures it here.
      this.auditLogServiceProvider =
          AuditLogService_Factory.create(
              getFhirServiceWrapperProvider,
              getUserContextProvider,
              getResourceManagerProvider,
              getConfigurationServiceProvider);
      this.getUnsynchronizedDataServiceProvider =
          new GetUnsynchronizedDataServiceProvider(coreServiceLocatorComponentParam);
      this.medicationOrderValueSetHelperProvider =
          MedicationOrderValueSetHelper_Factory.create(getResourceManagerProvider);
      this.getExternalLinksServiceProvider =
          new GetExternalLinksServiceProvider(coreServiceLocatorComponentParam);
      // This depends on medicationOrderValueSetHelperProvider and getExternalLinksServiceProvider,
      // which are both assigned just above.
      this.medicationCatalogueItemViewModelProvider =
          MedicationCatalogueItemViewModel_Factory.create(
              medicationOrderValueSetHelperProvider,
              getResourceManagerProvider,
              getExternalLinksServiceProvider);
      this.organizationalTaskTemplateListItemViewModelProvider =
          OrganizationalTaskTemplateListItemViewModel_Factory.create(
              getNavigationServiceProvider,
              getTaskServiceProvider,
              getAsyncExecutorProvider,
              getDialogServiceProvider,
              getResourceManagerProvider);
      this.contactPointEditItemViewModelProvider =
          ContactPointEditItemViewModel_Factory.create(getResourceManagerProvider);
      this.socialThemeViewModelProvider =
          SocialThemeViewModel_Factory.create(getResourceManagerProvider);
      this.triagePlanHistoryItemViewModelProvider =
          TriagePlanHistoryItemViewModel_Factory.create(
              getResourceManagerProvider, getNavigationServiceProvider);
      // The notice service must be assigned before bulletinBoardCardItemViewModelProvider, which
      // takes it. The bulletin board view model also shares userAuthorizerProvider with it.
      this.noticeServiceProvider =
          NoticeService_Factory.create(
              getFhirServiceWrapperProvider,
              getUserContextProvider,
              timestampServiceProvider,
              getOrganizationServiceProvider,
              userAuthorizerProvider);
      this.bulletinBoardCardItemViewModelProvider =
          BulletinBoardCardItemViewModel_Factory.create(
              getNavigationServiceProvider,
              noticeServiceProvider,
              getAsyncExecutorProvider,
              userAuthorizerProvider,
              getResourceManagerProvider,
              getDialogServiceProvider);
    }

    /**
     * The getters below do not cache anything. Each call asks the core component again, so they
     * return whatever instance the core component hands out at that moment.
     */
    @Override
    public AndroidPdfViewerViewModel getAndroidPdfViewerViewModel() {
      // checkNotNullFromComponent throws NullPointerException if the core component returns null.
      // The caller never receives a null view model.
      return Preconditions.checkNotNullFromComponent(
          coreServiceLocatorComponent.getAndroidPdfViewerViewModel());
    }

    @Override
    public AttachmentImageViewerViewModel getAttachmentImageViewerViewModel() {
      return Preconditions.checkNotNullFromComponent(
          coreServiceLocatorComponent.getAttachmentImageViewerViewModel());
    }

    @Override
    public AttachmentVideoAudioViewerViewModel getAttachmentVideoAudioViewerViewModel() {
      return Preconditions.checkNotNullFromComponent(
          coreServiceLocatorComponent.getAttachmentVideoAudioViewerViewModel());
    }

    @Override
    public AttachmentViewerService getAttachmentViewerService() {
      return Preconditions.checkNotNullFromComponent(
          coreServiceLocatorComponent.getAttachmentViewerService());
    }

    /**
     * The audit logger is passed through from the core component with the same non-null check, not
     * built in this class.
     */
    @Override
    public AuditLogger getAuditLogger() {
      return Preconditions.checkNotNullFromComponent(
          coreServiceLocatorComponent.getAuditLogger());
    }

    /**
     * The pull notification service is passed through from the core component with the same
     * non-null check. A null result throws NullPointerException here instead of surfacing later at
     * the call site.
     */
    @Override
    public PullNotificationService getPullNotificationService() {
      return Preconditions.checkNotNullFromComponent(
          coreServiceLocatorComponent.getPullNotificationService());
    }

    @Override
    public CaptureAudioViewModel getCaptureAudioViewModel() {
      return Preconditions.checkNotNullFromComponent(
          coreServiceLocatorComponent.getCaptureAudioViewModel());
    }
  }
}
