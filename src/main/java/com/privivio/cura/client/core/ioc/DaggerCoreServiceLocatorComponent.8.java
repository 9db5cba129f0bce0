package com.privivio.cura.client.core.ioc;
import com.privivio.cura.client.core.calendar.HolidayProvider;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.login.AndroidNspLoginSpecializedDialogFragmentService_Factory;
import com.privivio.cura.client.core.login.NspLoginSpecializedDialogService;
import com.privivio.cura.client.core.login.SosiGatewayErrorHandler;
import com.privivio.cura.client.core.login.SosiGatewayErrorHandler_Factory;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ConceptMapService;
import com.privivio.cura.client.core.service.fhir.ConceptMapService_Factory;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.MixedResourceSearchService;
import com.privivio.cura.client.core.service.fhir.MixedResourceSearchService_Factory;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.TimestampService_Factory;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider;
import com.privivio.cura.kotlin.modules.activitymodule.ActivityModule;
import com.privivio.cura.kotlin.modules.activitymodule.IActivityServiceAPI;
import com.privivio.cura.kotlin.modules.activitymodule.IPathwayServiceAPI;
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
import com.privivio.cura.kotlin.modules.assessmentmodule.IICSConditionsAreaServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IICSConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.ILegacyFunctioningConditionServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.ILegacyHealthConditionServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IReferencedConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IReportOfAdmissionConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmoduleapi.IGeneralInformationServiceAPI;
import com.privivio.cura.kotlin.modules.citizensummarymodule.CitizenSummaryModule;
import com.privivio.cura.kotlin.modules.citizensummarymodule.IBriefGeneratorServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IDelegatedPersonServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IMasterDataModule;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IRelatedPersonServiceAPI;
import com.privivio.cura.kotlin.modules.medcommodule.MedComModule;
import com.privivio.cura.kotlin.modules.medcommoduleapi.IAdmissionServiceAPI;
import com.privivio.cura.kotlin.modules.medcommoduleapi.IMedComModuleAPI;
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI;
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationCache;
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationModule;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourAssessmentServiceAPI;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.RiskBehaviourModule;
import com.privivio.cura.kotlin.modules.taskmodule.TaskModule;
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Holds the dependency graph for the core services and the feature modules, wiring each binding as
 * a Provider field.
 */
public final class DaggerCoreServiceLocatorComponent {

  /**
   * Each Provider field is assigned once while the component is initialised and never reassigned.
   * Lookups then go through these fields, so every field must be set before the first lookup.
   */
  private static final class CoreServiceLocatorComponentImpl implements CoreServiceLocatorComponent {
    private Provider<ModuleContextProvider> moduleContextProvider;

    private Provider<UserContext> userContextProvider;

    private Provider<ICitizenServiceAPI> citizenServiceAPIProvider;

    private Provider<IMasterDataModule> masterDataModuleProvider;

    private Provider<IRelatedPersonServiceAPI> relatedPersonServiceAPIProvider;

    private Provider<IDelegatedPersonServiceAPI> delegatedPersonServiceAPIProvider;

    private Provider<AssessmentModule> assessmentModuleProvider;

    private Provider<IGeneralInformationServiceAPI> getGeneralInformationServiceAPIProvider;

    private Provider<IActivityServiceAPI> activityServiceAPIProvider;

    private Provider<TaskModule> taskModuleProvider;

    private Provider<ISimpleTaskServiceAPI> taskServiceAPIProvider;

    private Provider<ActivityModule> activityModuleProvider;

    private Provider<IPathwayServiceAPI> pathwayServiceAPIProvider;

    private Provider<IAdmissionServiceAPI> admissionServiceAPIProvider;

    private Provider<MedComModule> medComModuleProvider;

    private Provider<OrganizationCache> organizationCacheProvider;

    private Provider<OrganizationModule> organizationModuleProvider;

    private Provider<ITimestampServiceAPI> timestampServiceProvider;

    private Provider<AppointmentModule> appointmentModuleProvider;

    private Provider<IMedComModuleAPI> medcomModuleAPIProvider;

    private Provider<CitizenSummaryModule> citizenSummaryModuleProvider;

    private Provider<DTOService> provideDtoServiceProvider;

    private Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

    private Provider<RiskBehaviourModule> riskBehaviourModuleProvider;

    private Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceAPIProvider;

    private Provider<IFSIIIFunctioningConditionsServiceAPI> functioningConditionsServiceAPIProvider;

    private Provider<IFSIIIHealthConditionsServiceAPI> healthConditionsServiceAPIProvider;

    private Provider<IFSIIIHealthConditionsAreaServiceAPI> healthConditionsAreaServiceAPIProvider;

    private Provider<IFSIIIFunctioningConditionsAreaServiceAPI> functioningConditionsAreaServiceAPIProvider;

    private Provider<IFSIIIPreventiveConditionsServiceAPI> preventiveConditionsServiceAPIProvider;

    private Provider<IFSIIIPreventiveConditionsAreaServiceAPI> preventiveConditionsAreaServiceAPIProvider;

    private Provider<IFSIIITrainingConditionsAreaServiceAPI> trainingConditionsAreaServiceAPIProvider;

    private Provider<IFFBConditionsServiceAPI> ffbConditionsServiceAPIProvider;

    private Provider<IFFBConditionsAreaServiceAPI> ffbConditionsAreaServiceAPIProvider;

    private Provider<IICSConditionsServiceAPI> icsConditionsServiceAPIProvider;

    private Provider<IICSConditionsAreaServiceAPI> icsConditionsAreaServiceAPIProvider;

    private Provider<ILegacyFunctioningConditionServiceAPI> legacyFunctioningConditionServiceAPIProvider;

    private Provider<ILegacyHealthConditionServiceAPI> legacyHealthConditionServiceAPIProvider;

    private Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceAPIProvider;

    private Provider<AsyncExecutor> provideAndroidConcurrencyFactoryProvider;

    private Provider<CuraLogger> provideCuraLoggerProvider;

    private Provider<DialogService> provideDialogServiceProvider;

    private Provider<ResourceManager> resourceManagerProvider;

    private Provider<NspLoginSpecializedDialogService> provideNspLoginSpecializedDialogServiceProvider;

    private Provider<SosiGatewayErrorHandler> sosiGatewayErrorHandlerProvider;

    private Provider<PractitionerService> practitionerServiceProvider;

    private Provider<OrganizationService> organizationServiceProvider;

    private Provider<MixedResourceSearchService> mixedResourceSearchServiceProvider;

    private Provider<TimestampService> timestampServiceProvider2;

    private Provider<IDeliveryServiceAPI> deliveryServiceAPIProvider;

    private Provider<IAppointmentServiceAPI> appointmentServiceAPIProvider;

    private Provider<IBriefGeneratorServiceAPI> briefServiceProvider;

    private Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

    private Provider<ICancelAppointmentServiceAPI> cancelAppointmentServiceAPIProvider;

    private Provider<IReportOfAdmissionConditionsServiceAPI> reportOfAdmissionConditionsServiceAPIProvider;

    private Provider<HolidayProvider> holidayProvider;

    private Provider<ConceptMapService> conceptMapServiceProvider;

    /**
     * Order in this method matters in two ways. Any field passed into a factory must already hold
     * its final Provider, because the factory keeps the reference it is given, and a field that is
     * still null stays null inside that factory. Fields read here but not assigned here, such as
     * moduleContextProvider, userContextProvider and organizationCacheProvider, must therefore be
     * set before this method runs. Also, nothing here calls get(), so the placeholders can safely
     * be passed around before their delegates are set.
     */
    private void initialize7(final CoreIocModule coreIocModuleParam,
        final AndroidCoreIocModule androidCoreIocModuleParam,
        final AndroidCoreIocContextModule androidCoreIocContextModuleParam) {
      // Delegate placeholders break the dependency cycles; their delegates are set further down.
      this.activityModuleProvider = new DelegateFactory<>();
      // Receives only the activityModuleProvider placeholder. The module is looked up when get()
      // is first called, by which time its delegate has been set.
      this.activityServiceAPIProvider = DoubleCheck.provider(CoreIocModule_ActivityServiceAPIFactory.create(coreIocModuleParam, activityModuleProvider));
      // The citizen service, master data module and activity module form a cycle. Activity module
      // needs the citizen service, the citizen service needs master data, and master data needs
      // the activity service, which needs the activity module. The placeholders let each factory
      // be built before the provider it points at exists.
      this.citizenServiceAPIProvider = new DelegateFactory<>();
      this.masterDataModuleProvider = new DelegateFactory<>();
      this.relatedPersonServiceAPIProvider = DoubleCheck.provider(CoreIocModule_RelatedPersonServiceAPIFactory.create(coreIocModuleParam, masterDataModuleProvider));
      this.delegatedPersonServiceAPIProvider = DoubleCheck.provider(CoreIocModule_DelegatedPersonServiceAPIFactory.create(coreIocModuleParam, masterDataModuleProvider));
      // Depends on citizenServiceAPIProvider while it is still an empty placeholder. Calling get()
      // on this provider before the delegate is set at the end of the method would throw
      // IllegalStateException.
      this.assessmentModuleProvider = DoubleCheck.provider(CoreIocModule_AssessmentModuleFactory.create(coreIocModuleParam, moduleContextProvider, userContextProvider, citizenServiceAPIProvider, relatedPersonServiceAPIProvider, delegatedPersonServiceAPIProvider));
      this.getGeneralInformationServiceAPIProvider = DoubleCheck.provider(CoreIocModule_GetGeneralInformationServiceAPIFactory.create(coreIocModuleParam, assessmentModuleProvider));
      // Takes admissionServiceAPIProvider here, although its delegate is only set after the MedCom
      // module is built. The task module and the MedCom module therefore reach each other only
      // through that indirection.
      this.taskModuleProvider = DoubleCheck.provider(CoreIocModule_TaskModuleFactory.create(coreIocModuleParam, moduleContextProvider, userContextProvider, admissionServiceAPIProvider, activityServiceAPIProvider, getGeneralInformationServiceAPIProvider));
      this.taskServiceAPIProvider = DoubleCheck.provider(CoreIocModule_TaskServiceAPIFactory.create(coreIocModuleParam, taskModuleProvider));
      this.pathwayServiceAPIProvider = DoubleCheck.provider(CoreIocModule_PathwayServiceAPIFactory.create(coreIocModuleParam, activityModuleProvider));
      // MedCom is built from the task, activity and pathway services, and the admission service is
      // then taken from MedCom. Moving this line below the next one would hand the admission
      // factory a null medComModuleProvider.
      this.medComModuleProvider = DoubleCheck.provider(CoreIocModule_MedComModuleFactory.create(coreIocModuleParam, moduleContextProvider, userContextProvider, taskServiceAPIProvider, activityServiceAPIProvider, pathwayServiceAPIProvider));
      // A DelegateFactory accepts its delegate only once; a second setDelegate on the same
      // placeholder throws IllegalStateException.
      DelegateFactory.setDelegate(admissionServiceAPIProvider, DoubleCheck.provider(CoreIocModule_AdmissionServiceAPIFactory.create(coreIocModuleParam, medComModuleProvider)));
      // Master data is closed only after admission exists, because it reads both the admission and
      // activity service providers.
      DelegateFactory.setDelegate(masterDataModuleProvider, DoubleCheck.provider(CoreIocModule_MasterDataModuleFactory.create(coreIocModuleParam, moduleContextProvider, admissionServiceAPIProvider, activityServiceAPIProvider)));
      DelegateFactory.setDelegate(citizenServiceAPIProvider, DoubleCheck.provider(CoreIocModule_CitizenServiceAPIFactory.create(coreIocModuleParam, masterDataModuleProvider)));
      // The activity module is closed last, after citizenServiceAPIProvider has its delegate.
      // Until this line runs, activityServiceAPIProvider and pathwayServiceAPIProvider resolve to
      // nothing.
      DelegateFactory.setDelegate(activityModuleProvider, DoubleCheck.provider(CoreIocModule_ActivityModuleFactory.create(coreIocModuleParam, moduleContextProvider, organizationCacheProvider, userContextProvider, citizenServiceAPIProvider, relatedPersonServiceAPIProvider, delegatedPersonServiceAPIProvider, getGeneralInformationServiceAPIProvider)));
      // From here on every placeholder has its delegate, so later bindings may depend on any of
      // the providers above without needing further placeholders.
      this.appointmentModuleProvider = DoubleCheck.provider(CoreIocModule_AppointmentModuleFactory.create(coreIocModuleParam, moduleContextProvider, organizationCacheProvider, citizenServiceAPIProvider, relatedPersonServiceAPIProvider, delegatedPersonServiceAPIProvider, getGeneralInformationServiceAPIProvider));
      this.medcomModuleAPIProvider = DoubleCheck.provider(CoreIocModule_MedcomModuleAPIFactory.create(coreIocModuleParam, medComModuleProvider));
      this.organizationModuleProvider = DoubleCheck.provider(CoreIocModule_OrganizationModuleFactory.create(coreIocModuleParam, moduleContextProvider, organizationCacheProvider, citizenServiceAPIProvider, relatedPersonServiceAPIProvider, delegatedPersonServiceAPIProvider));
      // Reads organizationModuleProvider, so it must stay below the line that assigns it.
      this.timestampServiceProvider = DoubleCheck.provider(CoreIocModule_TimestampServiceFactory.create(coreIocModuleParam, organizationModuleProvider));
      // The citizen summary depends on both MedCom and the timestamp service. It must follow both
      // assignments, or it would capture null.
      this.citizenSummaryModuleProvider = DoubleCheck.provider(CoreIocModule_CitizenSummaryModuleFactory.create(coreIocModuleParam, moduleContextProvider, userContextProvider, medcomModuleAPIProvider, timestampServiceProvider, citizenServiceAPIProvider, relatedPersonServiceAPIProvider, delegatedPersonServiceAPIProvider, getGeneralInformationServiceAPIProvider));
      // Uses fhirServiceWrapperProvider, which must already be assigned when this line runs.
      this.provideDtoServiceProvider = DoubleCheck.provider(CoreIocModule_ProvideDtoServiceFactory.create(coreIocModuleParam, fhirServiceWrapperProvider, userContextProvider));
      // Receives the master data module itself rather than one of its service APIs. The
      // placeholder passed in is already closed at this point.
      this.riskBehaviourModuleProvider = DoubleCheck.provider(CoreIocModule_RiskBehaviourModuleFactory.create(coreIocModuleParam, moduleContextProvider, organizationCacheProvider, userContextProvider, masterDataModuleProvider));
      this.riskBehaviourAssessmentServiceAPIProvider = DoubleCheck.provider(CoreIocModule_RiskBehaviourAssessmentServiceAPIFactory.create(coreIocModuleParam, riskBehaviourModuleProvider));
      this.functioningConditionsServiceAPIProvider = DoubleCheck.provider(CoreIocModule_FunctioningConditionsServiceAPIFactory.create(coreIocModuleParam, assessmentModuleProvider));
    }

    /**
     * Must run after initialize7. It reads assessmentModuleProvider, appointmentModuleProvider and
     * citizenSummaryModuleProvider, which are only assigned there; running it first would capture
     * null in every factory below.
     */
    private void initialize8(final CoreIocModule coreIocModuleParam,
        final AndroidCoreIocModule androidCoreIocModuleParam,
        final AndroidCoreIocContextModule androidCoreIocContextModuleParam) {
      // Each condition service comes from the same memoised assessment module. All of them
      // therefore share one AssessmentModule instance per component.
      this.healthConditionsServiceAPIProvider = DoubleCheck.provider(CoreIocModule_HealthConditionsServiceAPIFactory.create(coreIocModuleParam, assessmentModuleProvider));
      this.healthConditionsAreaServiceAPIProvider = DoubleCheck.provider(CoreIocModule_HealthConditionsAreaServiceAPIFactory.create(coreIocModuleParam, assessmentModuleProvider));
      this.functioningConditionsAreaServiceAPIProvider = DoubleCheck.provider(CoreIocModule_FunctioningConditionsAreaServiceAPIFactory.create(coreIocModuleParam, assessmentModuleProvider));
      this.preventiveConditionsServiceAPIProvider = DoubleCheck.provider(CoreIocModule_PreventiveConditionsServiceAPIFactory.create(coreIocModuleParam, assessmentModuleProvider));
      this.preventiveConditionsAreaServiceAPIProvider = DoubleCheck.provider(CoreIocModule_PreventiveConditionsAreaServiceAPIFactory.create(coreIocModuleParam, assessmentModuleProvider));
      this.trainingConditionsServiceAPIProvider = DoubleCheck.provider(CoreIocModule_TrainingConditionsServiceAPIFactory.create(coreIocModuleParam, assessmentModuleProvider));
      this.trainingConditionsAreaServiceAPIProvider = DoubleCheck.provider(CoreIocModule_TrainingConditionsAreaServiceAPIFactory.create(coreIocModuleParam, assessmentModuleProvider));
      this.ffbConditionsServiceAPIProvider = DoubleCheck.provider(CoreIocModule_FfbConditionsServiceAPIFactory.create(coreIocModuleParam, assessmentModuleProvider));
      this.ffbConditionsAreaServiceAPIProvider = DoubleCheck.provider(CoreIocModule_FfbConditionsAreaServiceAPIFactory.create(coreIocModuleParam, assessmentModuleProvider));
      this.icsConditionsServiceAPIProvider = DoubleCheck.provider(CoreIocModule_IcsConditionsServiceAPIFactory.create(coreIocModuleParam, assessmentModuleProvider));
      this.icsConditionsAreaServiceAPIProvider = DoubleCheck.provider(CoreIocModule_IcsConditionsAreaServiceAPIFactory.create(coreIocModuleParam, assessmentModuleProvider));
      this.legacyFunctioningConditionServiceAPIProvider = DoubleCheck.provider(CoreIocModule_LegacyFunctioningConditionServiceAPIFactory.create(coreIocModuleParam, assessmentModuleProvider));
      this.legacyHealthConditionServiceAPIProvider = DoubleCheck.provider(CoreIocModule_LegacyHealthConditionServiceAPIFactory.create(coreIocModuleParam, assessmentModuleProvider));
      this.referencedConditionsServiceAPIProvider = DoubleCheck.provider(CoreIocModule_ReferencedConditionsServiceAPIFactory.create(coreIocModuleParam, assessmentModuleProvider));
      // Not wrapped in DoubleCheck. A new dialog service may be created on every get(), unless the
      // factory itself caches one.
      this.provideNspLoginSpecializedDialogServiceProvider = AndroidCoreIocModule_ProvideNspLoginSpecializedDialogServiceFactory.create(androidCoreIocModuleParam, AndroidNspLoginSpecializedDialogFragmentService_Factory.create());
      // Wrapped in DoubleCheck, so the error handler is created once per component. It keeps the
      // first NSP dialog service it receives, even though that provider is not memoised.
      this.sosiGatewayErrorHandlerProvider = DoubleCheck.provider(SosiGatewayErrorHandler_Factory.create(provideCuraLoggerProvider, provideDialogServiceProvider, resourceManagerProvider, provideAndroidConcurrencyFactoryProvider, provideNspLoginSpecializedDialogServiceProvider));
      // Delivery, appointment and cancel-appointment services share the single memoised
      // appointment module.
      this.deliveryServiceAPIProvider = DoubleCheck.provider(CoreIocModule_DeliveryServiceAPIFactory.create(coreIocModuleParam, appointmentModuleProvider));
      this.appointmentServiceAPIProvider = DoubleCheck.provider(CoreIocModule_AppointmentServiceAPIFactory.create(coreIocModuleParam, appointmentModuleProvider));
      this.briefServiceProvider = DoubleCheck.provider(CoreIocModule_BriefServiceFactory.create(coreIocModuleParam, citizenSummaryModuleProvider));
      this.cancelAppointmentServiceAPIProvider = DoubleCheck.provider(CoreIocModule_CancelAppointmentServiceAPIFactory.create(coreIocModuleParam, appointmentModuleProvider));
      this.reportOfAdmissionConditionsServiceAPIProvider = DoubleCheck.provider(CoreIocModule_ReportOfAdmissionConditionsServiceAPIFactory.create(coreIocModuleParam, assessmentModuleProvider));
      // Unscoped: each get() asks the module for a holiday provider again.
      this.holidayProvider = AndroidCoreIocModule_HolidayProviderFactory.create(androidCoreIocModuleParam);
      // Unscoped, and depends on both FHIR wrapper providers. Those fields must be set before this
      // line, since the factory keeps the references it receives.
      this.mixedResourceSearchServiceProvider = MixedResourceSearchService_Factory.create(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider);
      // Must follow the mixed resource search assignment, which it reads. It is unscoped like that
      // service, so each get() may build a new search service as well.
      this.timestampServiceProvider2 = TimestampService_Factory.create(practitionerServiceProvider, organizationServiceProvider, mixedResourceSearchServiceProvider);
      // Unscoped; the concept map service is rebuilt on each get() unless the factory caches it.
      this.conceptMapServiceProvider = ConceptMapService_Factory.create(fhirServiceWrapperProvider);
    }

  }
}
