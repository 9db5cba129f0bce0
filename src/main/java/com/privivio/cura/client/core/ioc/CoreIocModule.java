/*
 * Wires the client's core services and feature modules into a Dagger graph. Every @Provides method
 * here is @Singleton, so Dagger builds each binding once per component and shares it. Construction
 * centres on the ModuleContextProvider, which bundles the OkHttp client, the configured server
 * base and the offline client, and which every feature module built here receives. Each feature
 * module object is created once, and its service interfaces are then bound by forwarding to its
 * getters, so consumers depend only on the interfaces. Several modules need each other in cycles;
 * these are broken by injecting dagger.Lazy and passing a lambda that calls get() only when the
 * module actually invokes it.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.citizencontext.CitizenIdentifierFormatModel;
import com.privivio.cura.client.core.citizencontext.DKCitizenIdentifierFormatModel;
import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.filesystem.CuraFileSystem;
import com.privivio.cura.client.core.pull.PullNotificationHttpService;
import com.privivio.cura.client.core.pull.PullNotificationHttpServiceImpl;
import com.privivio.cura.client.core.service.database.LocalContentFHIRDBService;
import com.privivio.cura.client.core.service.database.LocalMasterDataFHIRDBService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.httpclient.HttpClient;
import com.privivio.cura.client.core.service.httpclient.HttpClientImpl;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.cura.model.CuraFieldInfoMap;
import com.privivio.cura.kotlin.cura.model.CuraResourceWrapperNameMap;
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreMasterDataTypeProvider;
import com.privivio.cura.kotlin.dataservice.coredataservice.JvmModuleContextProvider;
import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider;
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.sqlite.OfflineDatabaseSaveNotifier;
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.sqlite.OfflineInternalClient;
import com.privivio.cura.kotlin.modules.activitymodule.ActivityModule;
import com.privivio.cura.kotlin.modules.activitymodule.IActivityServiceAPI;
import com.privivio.cura.kotlin.modules.activitymodule.IPathwayServiceAPI;
import com.privivio.cura.kotlin.modules.activitymodule.IVisitPlanServiceAPI;
import com.privivio.cura.kotlin.modules.appointmentmodule.AppointmentModule;
import com.privivio.cura.kotlin.modules.appointmentmodule.IAppointmentServiceAPI;
import com.privivio.cura.kotlin.modules.appointmentmodule.ICancelAppointmentServiceAPI;
import com.privivio.cura.kotlin.modules.appointmentmodule.IDeliveryServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.AssessmentModule;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFFBConditionsAreaServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFFBConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIFunctioningConditionsAreaServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIFunctioningConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIHealthConditionsAreaServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIHealthConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIPreventiveConditionsAreaServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIPreventiveConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIITrainingConditionsAreaServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIITrainingConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IICSConditionsAreaServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IICSConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.ILegacyFunctioningConditionServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.ILegacyHealthConditionServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IReferencedConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IReportOfAdmissionConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmoduleapi.IGeneralInformationServiceAPI;
import com.privivio.cura.kotlin.modules.citizensummarymodule.CitizenSummaryModule;
import com.privivio.cura.kotlin.modules.citizensummarymodule.IBriefGeneratorServiceAPI;
import com.privivio.cura.kotlin.modules.inferencemodule.InferenceModule;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyDoseDispensingServiceAPI;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationCatalogueServiceAPI;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationPrintServiceAPI;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationServiceAPI;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.LegacyMedicationModule;
import com.privivio.cura.kotlin.modules.masterdatamodule.MasterDataModule;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICareProviderServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IDelegatedPersonServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IMasterDataModule;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IRelatedPersonServiceAPI;
import com.privivio.cura.kotlin.modules.medcommodule.ICorrespondenceLetterServiceAPI;
import com.privivio.cura.kotlin.modules.medcommodule.IRehabilitationPlanServiceAPI;
import com.privivio.cura.kotlin.modules.medcommodule.MedComModule;
import com.privivio.cura.kotlin.modules.medcommoduleapi.IAdmissionServiceAPI;
import com.privivio.cura.kotlin.modules.medcommoduleapi.IMedComModuleAPI;
import com.privivio.cura.kotlin.modules.medicationmodule.IMedicationStockServiceAPI;
import com.privivio.cura.kotlin.modules.medicationmodule.MedicationModule;
import com.privivio.cura.kotlin.modules.observationmodule.ObservationModule;
import com.privivio.cura.kotlin.modules.organizationmodule.IOrganizationServiceAPI;
import com.privivio.cura.kotlin.modules.organizationmodule.IPermissionServiceAPI;
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI;
import com.privivio.cura.kotlin.modules.organizationmodule.NoCacheOrganizationCache;
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationCache;
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationModule;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourAssessmentServiceAPI;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourProfileServiceAPI;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.RiskBehaviourModule;
import com.privivio.cura.kotlin.modules.taskmodule.TaskModule;
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI;

import dagger.Lazy;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * Dagger 2 module for the core services and modules.
 */
@dagger.Module
public class CoreIocModule {
    /**
     * Builds the one shared DTOService from the FHIR service wrapper and the current user context.
     */
    @Provides
    @Singleton
    DTOService provideDtoService(FhirServiceWrapper fhirServiceWrapper, UserContext userContext) {
        return new DTOService(fhirServiceWrapper, userContext);
    }

    /**
     * Binds the identifier format interface to DKCitizenIdentifierFormatModel; changing the
     * returned class changes the format model for every consumer of CitizenIdentifierFormatModel
     * at once.
     */
    @Provides
    @Singleton
    CitizenIdentifierFormatModel provideIdentifierValidatorModel() {
        return new DKCitizenIdentifierFormatModel();
    }

    /**
     * The field info map, master data type provider and wrapper name map are created fresh inside
     * this provider rather than injected, so they belong to this client alone and are not shared
     * with any other binding.
     */
    @Provides
    @Singleton
    OfflineInternalClient offlineInternalClient(LocalContentFHIRDBService localContentFHIRDBService, CuraFileSystem curaFileSystem, LocalMasterDataFHIRDBService masterDataFHIRDBService, OfflineDatabaseSaveNotifier offlineDatabaseSaveNotifier){
        // The constructor takes its arguments in a different order from this method's parameters:
        // the file system first, then the content database, then the master-data database, the
        // three helpers, and the save notifier last.
        return new OfflineInternalClient(
                curaFileSystem,
                localContentFHIRDBService,
                masterDataFHIRDBService,
                new CuraFieldInfoMap(),
                new CoreMasterDataTypeProvider(),
                new CuraResourceWrapperNameMap(),
                offlineDatabaseSaveNotifier
        );
    }

    /**
     * Every feature module in this class takes this provider, so its HTTP client, server base and
     * offline client apply to all of them. getServerBase() is called only when Dagger first builds
     * this singleton, not on each injection.
     */
    @Provides
    @Singleton
    ModuleContextProvider moduleContextProvider(ConfigurationService configurationService, OkHttpClient okHttpClient, OfflineInternalClient providedOfflineInternalClient) {
        return new JvmModuleContextProvider(okHttpClient, configurationService.getServerBase(), providedOfflineInternalClient);
    }

    /**
     * ActivityModule needs the citizen, related-person and delegated-person services from
     * IMasterDataModule, while MasterDataModule takes the activity service back from here lazily.
     * General information comes from AssessmentModule and is taken as Lazy, so AssessmentModule is
     * not built merely because ActivityModule is.
     */
    @Provides
    @Singleton
    ActivityModule activityModule(
            ModuleContextProvider moduleContextProvider,
            OrganizationCache organizationCache,
            UserContext userContext,
            ICitizenServiceAPI citizenService,
            IRelatedPersonServiceAPI relatedPersonService,
            IDelegatedPersonServiceAPI delegatedPersonServiceAPI,
            Lazy<IGeneralInformationServiceAPI> generalInformationServiceProvider
    ) {
        // The lambda defers generalInformationServiceProvider.get() until ActivityModule calls it.
        // Dagger's Lazy then resolves the service on that first call and returns the same instance
        // on later calls.
        return new ActivityModule(
                moduleContextProvider,
                organizationCache,
                userContext,
                citizenService,
                relatedPersonService,
                delegatedPersonServiceAPI,
                () -> generalInformationServiceProvider.get()
        );
    }

    /**
     * Exposes the pathway service of the singleton ActivityModule. MedComModule receives it only
     * lazily, which keeps MedComModule from needing ActivityModule at construction.
     */
    @Provides
    @Singleton
    IPathwayServiceAPI pathwayServiceAPI(ActivityModule activityModule) {
        return activityModule.getPathwayService();
    }

    /**
     * MedComModule, TaskModule and MasterDataModule all take this service lazily. Unless some
     * other consumer injects it eagerly, the first of their get() calls is what causes
     * ActivityModule to be constructed.
     */
    @Provides
    @Singleton
    IActivityServiceAPI activityServiceAPI(ActivityModule activityModule) {
        return activityModule.getActivityService();
    }

    /**
     * Takes the same inputs as ActivityModule except the user context. General information is
     * again lazy, so the assessment chain is built only on first use.
     */
    @Provides
    @Singleton
    AppointmentModule appointmentModule(
            ModuleContextProvider moduleContextProvider,
            OrganizationCache organizationCache,
            ICitizenServiceAPI citizenService,
            IRelatedPersonServiceAPI relatedPersonService,
            IDelegatedPersonServiceAPI delegatedPersonServiceAPI,
            Lazy<IGeneralInformationServiceAPI> generalInformationServiceProvider
    ) {
        return new AppointmentModule(
                moduleContextProvider,
                organizationCache,
                citizenService,
                relatedPersonService,
                delegatedPersonServiceAPI,
                () -> generalInformationServiceProvider.get()
        );
    }

    /**
     * The appointment, delivery and cancel-appointment services below are all getters on the one
     * AppointmentModule singleton, so they share its context provider and cache.
     */
    @Provides
    @Singleton
    IAppointmentServiceAPI appointmentServiceAPI(AppointmentModule appointmentModule) {
        return appointmentModule.getAppointmentService();
    }

    @Provides
    @Singleton
    IDeliveryServiceAPI deliveryServiceAPI(AppointmentModule appointmentModule) {
        return appointmentModule.getDeliveryService();
    }

    @Provides
    @Singleton
    ICancelAppointmentServiceAPI cancelAppointmentServiceAPI(AppointmentModule appointmentModule) {
        return appointmentModule.getCancelAppointmentService();
    }

    /**
     * Binds OrganizationCache to NoCacheOrganizationCache. Modules that receive OrganizationCache
     * as an injected parameter share this one instance.
     */
    @Provides
    @Singleton
    OrganizationCache organizationCache() {
        return new NoCacheOrganizationCache();
    }

    /**
     * Depends on the timestamp service, which requires OrganizationModule and, through it, the
     * master data person services.
     */
    @Provides
    @Singleton
    ObservationModule observationModule(
            ModuleContextProvider moduleContextProvider,
            ITimestampServiceAPI timestampService
    ) {
        return new ObservationModule(moduleContextProvider, timestampService);
    }

    /**
     * Timestamps come from OrganizationModule. ObservationModule and CitizenSummaryModule both
     * receive this same instance.
     */
    @Provides
    @Singleton
    ITimestampServiceAPI timestampService(OrganizationModule organizationModule) {
        return organizationModule.getTimestampService();
    }

    /**
     * MedComModule sits in two cycles. TaskModule needs the admission service from it, and
     * ActivityModule needs master data, which in turn needs the admission service. The task,
     * activity and pathway services are therefore taken as Lazy, so that MedComModule can be
     * constructed before any of them exist.
     */
    @Provides
    @Singleton
    MedComModule medComModule(
            ModuleContextProvider moduleContextProvider,
            UserContext userContext,
            Lazy<ISimpleTaskServiceAPI> taskServiceAPI,
            Lazy<IActivityServiceAPI> activityService,
            Lazy<IPathwayServiceAPI> pathwayService
    ) {
        // organizationCache() is called here as a plain Java method, not injected. This module
        // therefore receives a new NoCacheOrganizationCache of its own rather than the shared
        // singleton instance.
        return new MedComModule(
                moduleContextProvider,
                organizationCache(),
                userContext,
                () -> taskServiceAPI.get(),
                () -> activityService.get(),
                () -> pathwayService.get()
        );
    }

    /**
     * Brief generation lives in CitizenSummaryModule. Requesting this service forces that module
     * to be built, and with it MedComModule and OrganizationModule.
     */
    @Provides
    @Singleton
    IBriefGeneratorServiceAPI briefService(CitizenSummaryModule citizenSummaryModule) {
        return citizenSummaryModule.getBriefGeneratorService();
    }

    /**
     * Takes the MedCom module interface rather than IAdmissionServiceAPI and reads the admission
     * service from it once, while the module is being constructed.
     */
    @Provides
    @Singleton
    CitizenSummaryModule citizenSummaryModule(
            ModuleContextProvider moduleContextProvider,
            UserContext userContext,
            IMedComModuleAPI medModuleAPI,
            ITimestampServiceAPI timestampService,
            ICitizenServiceAPI citizenService,
            IRelatedPersonServiceAPI relatedPersonService,
            IDelegatedPersonServiceAPI delegatedPersonService,
            Lazy<IGeneralInformationServiceAPI> generalInformationServiceProvider
    ) {
        // As in medComModule, organizationCache() is invoked directly, which yields a separate
        // cache instance for this module.
        return new CitizenSummaryModule(
                moduleContextProvider,
                organizationCache(),
                userContext,
                medModuleAPI.getAdmissionService(),
                timestampService,
                citizenService,
                relatedPersonService,
                delegatedPersonService,
                () -> generalInformationServiceProvider.get()
        );
    }

    /**
     * TaskModule takes the admission service eagerly, so building it builds MedComModule first.
     * This works because MedComModule holds only a lazy reference back to the task service. The
     * activity and general information services stay lazy; organizationCache() is again called
     * directly.
     */
    @Provides
    @Singleton
    TaskModule taskModule(
            ModuleContextProvider moduleContextProvider,
            UserContext userContext,
            IAdmissionServiceAPI admissionServiceAPI,
            Lazy<IActivityServiceAPI> activityService,
            Lazy<IGeneralInformationServiceAPI> generalInformationServiceProvider
    ) {
        return new TaskModule(
                moduleContextProvider,
                organizationCache(),
                userContext,
                admissionServiceAPI,
                () -> activityService.get(),
                () -> generalInformationServiceProvider.get()
        );
    }

    /**
     * MedComModule reaches this binding through its lazy lambda. TaskModule is therefore created
     * on MedCom's first task-service call, or earlier if another consumer injects the service
     * directly.
     */
    @Provides
    @Singleton
    ISimpleTaskServiceAPI taskServiceAPI(TaskModule taskModule) {
        return taskModule.getTaskService();
    }

    /**
     * Unlike the modules that call organizationCache() directly, this one receives the injected
     * shared OrganizationCache, and it takes the whole IMasterDataModule rather than single
     * services.
     */
    @Provides
    @Singleton
    RiskBehaviourModule riskBehaviourModule(
            ModuleContextProvider moduleContextProvider,
            OrganizationCache organizationCache,
            UserContext userContext,
            IMasterDataModule masterDataModule
    ) {
        return new RiskBehaviourModule(
                moduleContextProvider,
                organizationCache,
                userContext,
                masterDataModule
        );
    }

    /**
     * The profile service here and the assessment service below both come from the same
     * RiskBehaviourModule instance.
     */
    @Provides
    @Singleton
    IRiskBehaviourProfileServiceAPI riskBehaviourProfileServiceAPI(
            RiskBehaviourModule riskBehaviourModule
    ) {
        return riskBehaviourModule.getRiskBehaviourProfileService();
    }

    @Provides
    @Singleton
    IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentServiceAPI(
            RiskBehaviourModule riskBehaviourModule
    ) {
        return riskBehaviourModule.getRiskBehaviourAssessmentService();
    }

    /**
     * Requesting the stock service builds MedicationModule, which in turn requires
     * LegacyMedicationModule and OrganizationModule to exist first.
     */
    @Provides
    @Singleton
    IMedicationStockServiceAPI medicationStockServiceAPI(
            MedicationModule medicationModule
    ) {
        return medicationModule.getMedicationStockService();
    }

    /**
     * The catalogue, medication, dose dispensing and print services are all getters on the one
     * LegacyMedicationModule singleton, so any state that module holds is shared among them.
     */
    @Provides
    @Singleton
    ILegacyMedicationCatalogueServiceAPI medicationCatalogueServiceAPI(
            LegacyMedicationModule legacyMedicationModule
    ) {
        return legacyMedicationModule.getMedicationCatalogueService();
    }

    @Provides
    @Singleton
    ILegacyMedicationServiceAPI medicationServiceAPI(
            LegacyMedicationModule legacyMedicationModule
    ) {
        return legacyMedicationModule.getMedicationService();
    }

    /**
     * AssessmentModule depends only on the user context and on eager master data services, not on
     * activity or general information. By the time a lazy general-information lambda first runs,
     * its dependency chain is made of modules that are already constructed or can be built without
     * it.
     */
    @Provides
    @Singleton
    AssessmentModule assessmentModule(
            ModuleContextProvider moduleContextProvider,
            UserContext userContext,
            ICitizenServiceAPI citizenService,
            IRelatedPersonServiceAPI relatedPersonService,
            IDelegatedPersonServiceAPI delegatedPersonService
    ) {
        // organizationCache() is again called directly, which gives this module its own cache
        // instance.
        return new AssessmentModule(
                moduleContextProvider,
                organizationCache(),
                userContext,
                citizenService,
                relatedPersonService,
                delegatedPersonService
        );
    }

    @Provides
    @Singleton
    IFSIIIFunctioningConditionsServiceAPI functioningConditionsServiceAPI(
            AssessmentModule assessmentModule
    ) {
        return assessmentModule.getFsiiiFunctioningConditionsService();
    }

    @Provides
    @Singleton
    IFSIIIFunctioningConditionsAreaServiceAPI functioningConditionsAreaServiceAPI(
            AssessmentModule assessmentModule
    ) {
        return assessmentModule.getFsiiiFunctioningConditionsAreaService();
    }

    @Provides
    @Singleton
    IFSIIIHealthConditionsServiceAPI healthConditionsServiceAPI(
            AssessmentModule assessmentModule
    ) {
        return assessmentModule.getFsiiiHealthConditionsService();
    }

    @Provides
    @Singleton
    IFSIIIHealthConditionsAreaServiceAPI healthConditionsAreaServiceAPI(
            AssessmentModule assessmentModule
    ) {
        return assessmentModule.getFsiiiHealthConditionsAreaService();
    }

    @Provides
    @Singleton
    IFSIIIPreventiveConditionsServiceAPI preventiveConditionsServiceAPI(
            AssessmentModule assessmentModule
    ) {
        return assessmentModule.getFsiiiPreventiveConditionsService();
    }

    @Provides
    @Singleton
    IFSIIIPreventiveConditionsAreaServiceAPI preventiveConditionsAreaServiceAPI(
            AssessmentModule assessmentModule
    ) {
        return assessmentModule.getFsiiiPreventiveConditionsAreaService();
    }

    @Provides
    @Singleton
    IFSIIITrainingConditionsServiceAPI trainingConditionsServiceAPI(
            AssessmentModule assessmentModule
    ) {
        return assessmentModule.getFsiiiTrainingConditionsService();
    }

    @Provides
    @Singleton
    IFSIIITrainingConditionsAreaServiceAPI trainingConditionsAreaServiceAPI(
            AssessmentModule assessmentModule
    ) {
        return assessmentModule.getFsiiiTrainingConditionsAreaService();
    }

    @Provides
    @Singleton
    IFFBConditionsServiceAPI ffbConditionsServiceAPI(
            AssessmentModule assessmentModule
    ) {
        return assessmentModule.getFfbConditionsService();
    }

    @Provides
    @Singleton
    IFFBConditionsAreaServiceAPI ffbConditionsAreaServiceAPI(
            AssessmentModule assessmentModule
    ) {
        return assessmentModule.getFfbConditionsAreaService();
    }

    @Provides
    @Singleton
    IICSConditionsServiceAPI icsConditionsServiceAPI(
            AssessmentModule assessmentModule
    ) {
        return assessmentModule.getIcsConditionsService();
    }

    @Provides
    @Singleton
    IICSConditionsAreaServiceAPI icsConditionsAreaServiceAPI(
            AssessmentModule assessmentModule
    ) {
        return assessmentModule.getIcsConditionsAreaService();
    }

    /**
     * Both legacy condition services also come from the same AssessmentModule instance as the
     * FSIII, FFB and ICS services above.
     */
    @Provides
    @Singleton
    ILegacyHealthConditionServiceAPI legacyHealthConditionServiceAPI(
            AssessmentModule assessmentModule
    ) {
        return assessmentModule.getLegacyHealthConditionService();
    }

    @Provides
    @Singleton
    ILegacyFunctioningConditionServiceAPI legacyFunctioningConditionServiceAPI(
            AssessmentModule assessmentModule
    ) {
        return assessmentModule.getLegacyFunctioningConditionService();
    }

    /**
     * The referenced-condition and report-of-admission condition services are AssessmentModule
     * getters like the rest, so injecting either builds AssessmentModule and its master data
     * chain.
     */
    @Provides
    @Singleton
    IReferencedConditionsServiceAPI referencedConditionsServiceAPI(
            AssessmentModule assessmentModule
    ) {
        return assessmentModule.getReferencedConditionsService();
    }

    @Provides
    @Singleton
    IReportOfAdmissionConditionsServiceAPI reportOfAdmissionConditionsServiceAPI(
            AssessmentModule assessmentModule
    ) {
        return assessmentModule.getReportOfAdmissionConditionsService();
    }

    /**
     * MasterDataModule is the source of the citizen, related-person, delegated-person and
     * care-provider services. It takes the admission service eagerly, so MedComModule is built
     * before it. It takes the activity service lazily, because ActivityModule itself needs citizen
     * services from here.
     */
    @Provides
    @Singleton
    IMasterDataModule masterDataModule(
            ModuleContextProvider moduleContextProvider,
            IAdmissionServiceAPI admissionService,
            Lazy<IActivityServiceAPI> activityService
    ) {
        // The lambda delays activityService.get() until MasterDataModule uses it. Calling it
        // during construction would re-enter ActivityModule, which may still be waiting for
        // ICitizenServiceAPI from this module.
        return new MasterDataModule(
            moduleContextProvider,
            admissionService,
            () -> activityService.get()
        );
    }

    /**
     * The citizen, related-person and delegated-person providers all resolve through the single
     * IMasterDataModule, so every module that injects them shares the same service instances.
     */
    @Provides
    @Singleton
    ICitizenServiceAPI citizenServiceAPI(
            IMasterDataModule masterDataModule
    ) {
        return masterDataModule.getCitizenService();
    }

    /**
     * The admission service is read from MedComModule and injected eagerly into MasterDataModule
     * and TaskModule. This is why MedComModule keeps its own dependencies lazy.
     */
    @Provides
    @Singleton
    IAdmissionServiceAPI admissionServiceAPI(
            MedComModule medcomModule
    ) {
        return medcomModule.getAdmissionService();
    }

    /**
     * The rehabilitation plan service is a getter on the same MedComModule that provides the
     * admission and correspondence letter services.
     */
    @Provides
    @Singleton
    IRehabilitationPlanServiceAPI rehabilitationPlanAPI(
            MedComModule medComModule
    ) {
        return medComModule.getRehabilitationPlanService();
    }

    @Provides
    @Singleton
    IRelatedPersonServiceAPI relatedPersonServiceAPI(
            IMasterDataModule masterDataModule
    ) {
        return masterDataModule.getRelatedPersonService();
    }

    @Provides
    @Singleton
    IDelegatedPersonServiceAPI delegatedPersonServiceAPI(
            IMasterDataModule masterDataModule
    ) {
        return masterDataModule.getDelegatedPersonService();
    }

    /**
     * OrganizationModule gets the injected shared OrganizationCache and the three person services
     * from master data. It backs the timestamp, organization and permission bindings, and it is
     * passed whole to both medication modules.
     */
    @Provides
    @Singleton
    OrganizationModule organizationModule(
            ModuleContextProvider moduleContextProvider,
            OrganizationCache organizationCache,
            ICitizenServiceAPI citizenService,
            IRelatedPersonServiceAPI relatedPersonService,
            IDelegatedPersonServiceAPI delegatedPersonService
    ) {
        return new OrganizationModule(
                moduleContextProvider,
                organizationCache,
                citizenService,
                relatedPersonService,
                delegatedPersonService
        );
    }

    /**
     * LegacyMedicationModule receives the whole OrganizationModule. Because MedicationModule takes
     * a service from it, the legacy module must be built before the newer medication module.
     */
    @Provides
    @Singleton
    LegacyMedicationModule legacyMedicationModule(
            ModuleContextProvider moduleContextProvider,
            OrganizationModule organizationModule,
            UserContext userContext,
            ICitizenServiceAPI citizenServiceAPI
    ) {
        return new LegacyMedicationModule(
                moduleContextProvider,
                organizationModule,
                userContext,
                citizenServiceAPI
        );
    }

    @Provides
    @Singleton
    MedicationModule medicationModule(
            ModuleContextProvider moduleContextProvider,
            OrganizationModule organizationModule,
            LegacyMedicationModule legacyMedicationModule,
            UserContext userContext
    ) {
        // Only the transition service of LegacyMedicationModule is handed over, read once at
        // construction, not the legacy module itself.
        return new MedicationModule(
                moduleContextProvider,
                organizationModule,
                legacyMedicationModule.getTransitionService(),
                userContext
        );
    }

    /**
     * Dose dispensing is another LegacyMedicationModule getter and shares that module instance
     * with the catalogue and print services.
     */
    @Provides
    @Singleton
    ILegacyDoseDispensingServiceAPI doseDispensingServiceAPI(
            LegacyMedicationModule legacyMedicationModule
    ) {
        return legacyMedicationModule.getDoseDispensingService();
    }

    /**
     * The correspondence letter service comes from the same MedComModule singleton that
     * IMedComModuleAPI is bound to below.
     */
    @Provides
    @Singleton
    ICorrespondenceLetterServiceAPI correspondenceLetterServiceAPI(
            MedComModule medComModule
    ) {
        return medComModule.getCorrespondenceLetterService();
    }

    /**
     * Print support is forwarded from the same LegacyMedicationModule as the other legacy
     * medication services.
     */
    @Provides
    @Singleton
    ILegacyMedicationPrintServiceAPI medicationPrintServiceAPI(
            LegacyMedicationModule legacyMedicationModule
    ) {
        return legacyMedicationModule.getMedicationPrintService();
    }

    /**
     * The organization service here and the permission service below both come from the
     * OrganizationModule instance that also supplies timestamps.
     */
    @Provides
    @Singleton
    IOrganizationServiceAPI organizationServiceAPI(
            OrganizationModule organizationModule
    ) {
        return organizationModule.getOrganizationService();
    }

    @Provides
    @Singleton
    IPermissionServiceAPI permissionServiceAPI(
            OrganizationModule organizationModule
    ) {
        return organizationModule.getPermissionService();
    }

    /**
     * Care provider lookups resolve through IMasterDataModule like the person services, so
     * injecting this service also pulls in MedComModule through master data.
     */
    @Provides
    @Singleton
    ICareProviderServiceAPI careProviderServiceAPI(
            IMasterDataModule masterDataModule
    ) {
        return masterDataModule.getCareProviderService();
    }

    /**
     * The visit plan service is the third ActivityModule getter, alongside the pathway and
     * activity services.
     */
    @Provides
    @Singleton
    IVisitPlanServiceAPI visitPlanServiceAPI(
            ActivityModule activityModule
    ) {
        return activityModule.getVisitPlanService();
    }

    /**
     * InferenceModule needs only the module context. No service getters from it are bound here, so
     * consumers inject the module itself.
     */
    @Provides
    @Singleton
    InferenceModule getInferenceModule(
            ModuleContextProvider moduleContextProvider
    ) {
        return new InferenceModule(moduleContextProvider);
    }

    /**
     * This is the binding that all the Lazy<IGeneralInformationServiceAPI> parameters above
     * resolve to. The first get() on any of them builds AssessmentModule if it does not yet exist.
     */
    @Provides
    @Singleton
    IGeneralInformationServiceAPI getGeneralInformationServiceAPI(AssessmentModule assessmentModule) {
        return assessmentModule.getGeneralInformationService();
    }

    /**
     * Binds the MedComModule singleton itself to IMedComModuleAPI. CitizenSummaryModule therefore
     * works with the same instance that the admission, rehabilitation and correspondence providers
     * read from.
     */
    @Provides
    @Singleton
    IMedComModuleAPI medcomModuleAPI(MedComModule medComModule) {
        return medComModule;
    }

    @Provides
    @Singleton
    HttpClient provideHTTPClient(HttpClientImpl impl) { return impl; }

    /**
     * The pull notification binding follows the same pattern: the interface resolves to the
     * implementation Dagger builds, held once by this scoped provider.
     */
    @Provides
    @Singleton
    PullNotificationHttpService pullNotificationHttpService(PullNotificationHttpServiceImpl impl) { return impl; }

}
