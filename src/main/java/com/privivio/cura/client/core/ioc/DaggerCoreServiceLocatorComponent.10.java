package com.privivio.cura.client.core.ioc;
import com.privivio.cura.client.core.attachment.AttachmentImageViewerViewModel;
import com.privivio.cura.client.core.attachment.AttachmentVideoAudioViewerViewModel;
import com.privivio.cura.client.core.domain.activityrate.ActivityRateService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionAreaFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionAreaFollowupService_Factory;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionFollowupService_Factory;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionAreaFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionAreaFollowupService_Factory;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionFollowupService_Factory;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionFollowupService_Factory;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionsAreaFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionsAreaFollowupService_Factory;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionFollowupService_Factory;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionsAreaFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionsAreaFollowupService_Factory;
import com.privivio.cura.client.core.fileviewer.AndroidPdfViewerViewModel;
import com.privivio.cura.client.core.logging.AuditLogger;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.pull.PullNotificationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.ActivityCoordinatorService;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.ActivityServiceDAO;
import com.privivio.cura.client.core.service.fhir.ActivityService_Factory;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.fhir.AppointmentService_Factory;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService_Factory;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.ConditionActivitiesMappingService;
import com.privivio.cura.client.core.service.fhir.EncounterService;
import com.privivio.cura.client.core.service.fhir.EncounterService_Factory;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.PathwayService;
import com.privivio.cura.client.core.service.fhir.PathwayService_Factory;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.ProcedureService;
import com.privivio.cura.client.core.service.fhir.ProcedureService_Factory;
import com.privivio.cura.client.core.service.fhir.RequestService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.UpcomingFollowupService;
import com.privivio.cura.client.core.service.fhir.UpcomingFollowupService_Factory;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.housingunit.stay.HousingStayService;
import com.privivio.cura.client.core.service.masterdata.LockableOrganizationService;
import com.privivio.cura.client.core.service.masterdata.LockableOrganizationService_Factory;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.AttachmentViewerService;
import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider;
import com.privivio.cura.kotlin.modules.activitymodule.ActivityModule;
import com.privivio.cura.kotlin.modules.inferencemodule.InferenceModule;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyDoseDispensingServiceAPI;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationCatalogueServiceAPI;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationPrintServiceAPI;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationServiceAPI;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.LegacyMedicationModule;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICareProviderServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IMasterDataModule;
import com.privivio.cura.kotlin.modules.medcommodule.ICorrespondenceLetterServiceAPI;
import com.privivio.cura.kotlin.modules.medcommodule.IRehabilitationPlanServiceAPI;
import com.privivio.cura.kotlin.modules.medcommodule.MedComModule;
import com.privivio.cura.kotlin.modules.medicationmodule.IMedicationStockServiceAPI;
import com.privivio.cura.kotlin.modules.medicationmodule.MedicationModule;
import com.privivio.cura.kotlin.modules.organizationmodule.IOrganizationServiceAPI;
import com.privivio.cura.kotlin.modules.organizationmodule.IPermissionServiceAPI;
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationModule;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourProfileServiceAPI;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.RiskBehaviourModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Entry point that holds the component implementation; all dependency wiring lives in the nested
 * class.
 */
public final class DaggerCoreServiceLocatorComponent {

    /**
     * Wires each service through a provider field and hands out instances through the component
     * interface. Provider fields are filled in a fixed order by the initialize steps, and a field
     * must be assigned before any later step passes it into a factory.
     */
    private static final class CoreServiceLocatorComponentImpl implements CoreServiceLocatorComponent {
        /**
         * Each field holds a provider rather than an instance, so nothing is built until get() is
         * called on it.
         */
        private Provider<ActivityConfigurationService> activityConfigurationServiceProvider;

        private Provider<ActivityCoordinatorService> activityCoordinatorServiceProvider;

        private Provider<ActivityModule> activityModuleProvider;

        private Provider<ActivityRateService> activityRateServiceProvider;

        private Provider<ActivityServiceDAO> activityServiceDAOProvider;

        private Provider<ActivityService> activityServiceProvider;

        private Provider<AdmissionService> admissionServiceProvider;

        private Provider<AppointmentService> appointmentServiceProvider;

        private Provider<CareHomeTaskService> careHomeTaskServiceProvider;

        private Provider<ICareProviderServiceAPI> careProviderServiceAPIProvider;

        private Provider<ICitizenServiceAPI> citizenServiceAPIProvider;

        private Provider<CitizenService> citizenServiceProvider;

        private Provider<ConditionActivitiesMappingService> conditionActivitiesMappingServiceProvider;

        private Provider<ICorrespondenceLetterServiceAPI> correspondenceLetterServiceAPIProvider;

        private Provider<ILegacyDoseDispensingServiceAPI> doseDispensingServiceAPIProvider;

        private Provider<EncounterService> encounterServiceProvider;

        private Provider<FSIIIFunctioningConditionAreaFollowupService> fSIIIFunctioningConditionAreaFollowupServiceProvider;

        private Provider<FSIIIFunctioningConditionFollowupService> fSIIIFunctioningConditionFollowupServiceProvider;

        private Provider<FSIIIHealthConditionAreaFollowupService> fSIIIHealthConditionAreaFollowupServiceProvider;

        private Provider<FSIIIHealthConditionFollowupService> fSIIIHealthConditionFollowupServiceProvider;

        private Provider<FSIIIPreventiveConditionFollowupService> fSIIIPreventiveConditionFollowupServiceProvider;

        private Provider<FSIIIPreventiveConditionsAreaFollowupService> fSIIIPreventiveConditionsAreaFollowupServiceProvider;

        private Provider<FSIIITrainingConditionFollowupService> fSIIITrainingConditionFollowupServiceProvider;

        private Provider<FSIIITrainingConditionsAreaFollowupService> fSIIITrainingConditionsAreaFollowupServiceProvider;

        private Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

        private Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

        private Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

        private Provider<InferenceModule> getInferenceModuleProvider;

        private Provider<HousingStayService> housingStayServiceProvider;

        private Provider<LegacyMedicationModule> legacyMedicationModuleProvider;

        private Provider<LockableOrganizationService> lockableOrganizationServiceProvider;

        private Provider<LoginHierarchyService> loginHierarchyServiceProvider;

        private Provider<IMasterDataModule> masterDataModuleProvider;

        private Provider<MedComModule> medComModuleProvider;

        private Provider<ILegacyMedicationCatalogueServiceAPI> medicationCatalogueServiceAPIProvider;

        private Provider<MedicationModule> medicationModuleProvider;

        private Provider<ILegacyMedicationPrintServiceAPI> medicationPrintServiceAPIProvider;

        private Provider<ILegacyMedicationServiceAPI> medicationServiceAPIProvider;

        private Provider<IMedicationStockServiceAPI> medicationStockServiceAPIProvider;

        private Provider<ModuleContextProvider> moduleContextProvider;

        private Provider<OrganizationModule> organizationModuleProvider;

        private Provider<IOrganizationServiceAPI> organizationServiceAPIProvider;

        private Provider<OrganizationService> organizationServiceProvider;

        private Provider<PathwayService> pathwayServiceProvider;

        private Provider<IPermissionServiceAPI> permissionServiceAPIProvider;

        private Provider<PractitionerService> practitionerServiceProvider;

        private Provider<ProcedureService> procedureServiceProvider;

        private Provider<CitizenCareProviderService> provideCitizenCareProviderServiceProvider;

        private Provider<CuraLogger> provideCuraLoggerProvider;

        private Provider<IRehabilitationPlanServiceAPI> rehabilitationPlanAPIProvider;

        private Provider<RequestService> requestServiceProvider;

        private Provider<ResourceManager> resourceManagerProvider;

        private Provider<RiskBehaviourModule> riskBehaviourModuleProvider;

        private Provider<IRiskBehaviourProfileServiceAPI> riskBehaviourProfileServiceAPIProvider;

        private Provider<SettingServiceWrapper> settingServiceWrapperProvider;

        private Provider<TaskService> taskServiceProvider;

        private Provider<TimestampService> timestampServiceProvider2;

        private Provider<UpcomingFollowupService> upcomingFollowupServiceProvider;

        private Provider<UserContext> userContextProvider;

        private Provider<ValueSetService> valueSetServiceProvider;

        /**
         * Continues provider wiring. Every provider field read here must already be assigned by an
         * earlier step. Factories keep the provider reference they receive at create time, so
         * passing a field that is still null leaves that factory holding null even if the field is
         * set later.
         */
        private void initialize10(final CoreIocModule coreIocModuleParam,
                final AndroidCoreIocModule androidCoreIocModuleParam,
                final AndroidCoreIocContextModule androidCoreIocContextModuleParam) {
            // Plain factory with no DoubleCheck wrapper, so each get() builds a new
            // ActivityService. Its eleven dependencies must all be assigned before this line.
            this.activityServiceProvider = ActivityService_Factory.create(activityServiceDAOProvider, citizenServiceProvider, featureConfigurationServiceProvider, fhirServiceWrapperProvider, activityRateServiceProvider, activityCoordinatorServiceProvider, activityConfigurationServiceProvider, admissionServiceProvider, conditionActivitiesMappingServiceProvider, resourceManagerProvider, timestampServiceProvider2);
            // Encounter and procedure providers are created before the appointment provider
            // because the appointment factory reads both fields.
            this.encounterServiceProvider = EncounterService_Factory.create(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, valueSetServiceProvider);
            this.procedureServiceProvider = ProcedureService_Factory.create(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, valueSetServiceProvider);
            // Must be assigned before the appointment provider and the lockable organization
            // provider, which both take it.
            this.careHomeTaskServiceProvider = CareHomeTaskService_Factory.create(fhirServiceWrapperProvider, settingServiceWrapperProvider, provideCuraLoggerProvider, loginHierarchyServiceProvider, fhirServiceOnlineWrapperProvider);
            // Depends on encounterServiceProvider, procedureServiceProvider and
            // careHomeTaskServiceProvider from the lines above. Moving this line above them would
            // hand the factory null providers.
            this.appointmentServiceProvider = AppointmentService_Factory.create(encounterServiceProvider, procedureServiceProvider, citizenServiceProvider, timestampServiceProvider2, careHomeTaskServiceProvider, practitionerServiceProvider, valueSetServiceProvider, fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, loginHierarchyServiceProvider, resourceManagerProvider, admissionServiceProvider, userContextProvider, activityConfigurationServiceProvider);
            // The eight FSIII follow-up providers below are all unscoped, and every one must exist
            // before the upcoming follow-up provider is created. The condition variants take
            // userContextProvider, while the area variants do not.
            this.fSIIITrainingConditionFollowupServiceProvider = FSIIITrainingConditionFollowupService_Factory.create(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, userContextProvider, loginHierarchyServiceProvider, featureConfigurationServiceProvider);
            this.fSIIITrainingConditionsAreaFollowupServiceProvider = FSIIITrainingConditionsAreaFollowupService_Factory.create(loginHierarchyServiceProvider, fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, featureConfigurationServiceProvider);
            this.fSIIIPreventiveConditionFollowupServiceProvider = FSIIIPreventiveConditionFollowupService_Factory.create(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, userContextProvider, loginHierarchyServiceProvider, featureConfigurationServiceProvider);
            this.fSIIIPreventiveConditionsAreaFollowupServiceProvider = FSIIIPreventiveConditionsAreaFollowupService_Factory.create(loginHierarchyServiceProvider, fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, featureConfigurationServiceProvider);
            this.fSIIIFunctioningConditionFollowupServiceProvider = FSIIIFunctioningConditionFollowupService_Factory.create(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, userContextProvider, loginHierarchyServiceProvider, featureConfigurationServiceProvider);
            this.fSIIIFunctioningConditionAreaFollowupServiceProvider = FSIIIFunctioningConditionAreaFollowupService_Factory.create(loginHierarchyServiceProvider, fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, featureConfigurationServiceProvider);
            this.fSIIIHealthConditionFollowupServiceProvider = FSIIIHealthConditionFollowupService_Factory.create(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, userContextProvider, loginHierarchyServiceProvider, featureConfigurationServiceProvider);
            this.fSIIIHealthConditionAreaFollowupServiceProvider = FSIIIHealthConditionAreaFollowupService_Factory.create(loginHierarchyServiceProvider, fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, featureConfigurationServiceProvider);
            // Takes all eight FSIII providers assigned just above, plus the shared wrapper,
            // setting, login and feature providers. Adding another follow-up kind means assigning
            // its provider before this line.
            this.upcomingFollowupServiceProvider = UpcomingFollowupService_Factory.create(fhirServiceWrapperProvider, settingServiceWrapperProvider, loginHierarchyServiceProvider, citizenServiceProvider, fhirServiceOnlineWrapperProvider, featureConfigurationServiceProvider, fSIIITrainingConditionFollowupServiceProvider, fSIIITrainingConditionsAreaFollowupServiceProvider, fSIIIPreventiveConditionFollowupServiceProvider, fSIIIPreventiveConditionsAreaFollowupServiceProvider, fSIIIFunctioningConditionFollowupServiceProvider, fSIIIFunctioningConditionAreaFollowupServiceProvider, fSIIIHealthConditionFollowupServiceProvider, fSIIIHealthConditionAreaFollowupServiceProvider);
            // Needs activityServiceProvider and upcomingFollowupServiceProvider, so it must stay
            // after both.
            this.pathwayServiceProvider = PathwayService_Factory.create(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, activityServiceProvider, provideCitizenCareProviderServiceProvider, loginHierarchyServiceProvider, upcomingFollowupServiceProvider);
            // DoubleCheck memoizes the factory: the first get() builds one
            // LockableOrganizationService and every later get() returns that same instance, with
            // double-checked locking for concurrent callers. It pulls nine providers, and several
            // of them (activity, appointment, care home task, pathway) are created earlier in this
            // step, so it must come after them.
            this.lockableOrganizationServiceProvider = DoubleCheck.provider(LockableOrganizationService_Factory.create(requestServiceProvider, housingStayServiceProvider, activityServiceProvider, appointmentServiceProvider, careHomeTaskServiceProvider, taskServiceProvider, pathwayServiceProvider, provideCitizenCareProviderServiceProvider, organizationServiceProvider));
            // Cached per component, so all consumers share one risk behaviour profile API built
            // from the risk behaviour module.
            this.riskBehaviourProfileServiceAPIProvider = DoubleCheck.provider(CoreIocModule_RiskBehaviourProfileServiceAPIFactory.create(coreIocModuleParam, riskBehaviourModuleProvider));
            // The rehabilitation plan API and the correspondence letter API are both taken from
            // medComModuleProvider but are cached separately, one instance each.
            this.rehabilitationPlanAPIProvider = DoubleCheck.provider(CoreIocModule_RehabilitationPlanAPIFactory.create(coreIocModuleParam, medComModuleProvider));
            // The legacy medication module is cached, so the dose dispensing, catalogue, print and
            // medication service APIs and the medication module all see the same instance. This
            // field must be assigned before any of them, including the medication service API in
            // initialize11.
            this.legacyMedicationModuleProvider = DoubleCheck.provider(CoreIocModule_LegacyMedicationModuleFactory.create(coreIocModuleParam, moduleContextProvider, organizationModuleProvider, userContextProvider, citizenServiceAPIProvider));
            // Reads legacyMedicationModuleProvider from the line above.
            this.doseDispensingServiceAPIProvider = DoubleCheck.provider(CoreIocModule_DoseDispensingServiceAPIFactory.create(coreIocModuleParam, legacyMedicationModuleProvider));
            this.correspondenceLetterServiceAPIProvider = DoubleCheck.provider(CoreIocModule_CorrespondenceLetterServiceAPIFactory.create(coreIocModuleParam, medComModuleProvider));
            // The medication module wraps the same cached legacy module, so it must follow the
            // legacy medication line.
            this.medicationModuleProvider = DoubleCheck.provider(CoreIocModule_MedicationModuleFactory.create(coreIocModuleParam, moduleContextProvider, organizationModuleProvider, legacyMedicationModuleProvider, userContextProvider));
            // Depends on medicationModuleProvider from the previous line.
            this.medicationStockServiceAPIProvider = DoubleCheck.provider(CoreIocModule_MedicationStockServiceAPIFactory.create(coreIocModuleParam, medicationModuleProvider));
            this.medicationCatalogueServiceAPIProvider = DoubleCheck.provider(CoreIocModule_MedicationCatalogueServiceAPIFactory.create(coreIocModuleParam, legacyMedicationModuleProvider));
            this.medicationPrintServiceAPIProvider = DoubleCheck.provider(CoreIocModule_MedicationPrintServiceAPIFactory.create(coreIocModuleParam, legacyMedicationModuleProvider));
        }

        /**
         * Second half of the wiring, kept separate from initialize10. It must run after
         * initialize10, because the medication service API below reads
         * legacyMedicationModuleProvider, which is assigned there.
         */
        private void initialize11(final CoreIocModule coreIocModuleParam,
                final AndroidCoreIocModule androidCoreIocModuleParam,
                final AndroidCoreIocContextModule androidCoreIocContextModuleParam) {
            // Shares the cached legacy medication module with the other legacy APIs.
            this.medicationServiceAPIProvider = DoubleCheck.provider(CoreIocModule_MedicationServiceAPIFactory.create(coreIocModuleParam, legacyMedicationModuleProvider));
            // The organization and permission APIs come from the same organizationModuleProvider
            // but are cached as separate singletons.
            this.organizationServiceAPIProvider = DoubleCheck.provider(CoreIocModule_OrganizationServiceAPIFactory.create(coreIocModuleParam, organizationModuleProvider));
            this.permissionServiceAPIProvider = DoubleCheck.provider(CoreIocModule_PermissionServiceAPIFactory.create(coreIocModuleParam, organizationModuleProvider));
            // Cached care provider API taken from the master data module.
            this.careProviderServiceAPIProvider = DoubleCheck.provider(CoreIocModule_CareProviderServiceAPIFactory.create(coreIocModuleParam, masterDataModuleProvider));
            // Cached visit plan API built from activityModuleProvider.
            this.visitPlanServiceAPIProvider = DoubleCheck.provider(CoreIocModule_VisitPlanServiceAPIFactory.create(coreIocModuleParam, activityModuleProvider));
            // Cached inference module built only from the module context provider.
            this.getInferenceModuleProvider = DoubleCheck.provider(CoreIocModule_GetInferenceModuleFactory.create(coreIocModuleParam, moduleContextProvider));
        }

        /**
         * Takes no dependencies and returns a new view model on every call, with no caching.
         */
        @Override
        public AndroidPdfViewerViewModel getAndroidPdfViewerViewModel() {
            return new AndroidPdfViewerViewModel();
        }

        @Override
        public AttachmentImageViewerViewModel getAttachmentImageViewerViewModel() {
            // Returns a new view model on each call. Its collaborators are fetched from the
            // component at call time rather than stored.
            return new AttachmentImageViewerViewModel(getDialogService(), getBinaryResourceService(), getAsyncExecutor(), attachmentErrorUtil());
        }

        @Override
        public AttachmentVideoAudioViewerViewModel getAttachmentVideoAudioViewerViewModel() {
            // Also returns a new instance per call. It shares the async executor, logger and error
            // helper lookups used by the image viewer.
            return new AttachmentVideoAudioViewerViewModel(getExternalStorageUriService(), getAsyncExecutor(), getDialogService(), getCuraLogger(), attachmentErrorUtil());
        }

        @Override
        public AttachmentViewerService getAttachmentViewerService() {
            // Providers are resolved with get() at call time, so whether callers share the
            // navigation service or resource manager depends on how those providers are scoped.
            // The AttachmentViewerService itself is new on every call.
            return new AttachmentViewerService(provideNavigationServiceProvider.get(), getDialogService(), resourceManagerProvider.get());
        }

        @Override
        public AuditLogger getAuditLogger() {
            // A new AuditLogger is built on every call. Its citizen and user context values are
            // taken from their providers when this method runs, so a logger keeps whatever those
            // providers returned at that moment.
            return new AuditLogger(provideAuditLogFhirDbServiceProvider.get(), citizenContextProvider.get(), userContextProvider.get(), auditLogService(), provideConnectivityServiceProvider.get(), getCuraLogger(), resourceManagerProvider.get());
        }

        @Override
        public PullNotificationService getPullNotificationService() {
            // Delegates to the provider, so the caching of this service follows that provider's
            // scoping and not this method.
            return pullNotificationServiceProvider.get();
        }
    }
}
