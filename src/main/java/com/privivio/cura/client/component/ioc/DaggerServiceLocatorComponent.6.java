package com.privivio.cura.client.component.ioc;
import com.privivio.cura.client.component.activities.activityoverview.editactivity.AndroidSplitAbsoluteAmountSpecializedDialogService;
import com.privivio.cura.client.component.activities.activityoverview.editactivity.DstReportingViewModel;
import com.privivio.cura.client.component.assessmentconditions.overviews.ffb.FFBConditionsOverviewPopupActions;
import com.privivio.cura.client.component.assessmentconditions.overviews.ffb.FFBConditionsOverviewPopupActions_Factory;
import com.privivio.cura.client.component.assessmentconditions.overviews.functioning.FSIIIFunctioningConditionsOverviewPopupActions;
import com.privivio.cura.client.component.assessmentconditions.overviews.functioning.FSIIIFunctioningConditionsOverviewPopupActions_Factory;
import com.privivio.cura.client.component.assessmentconditions.overviews.health.FSIIIHealthConditionsOverviewPopupActions;
import com.privivio.cura.client.component.assessmentconditions.overviews.preventive.FSIIIPreventiveConditionsOverviewPopupActions;
import com.privivio.cura.client.component.assessmentconditions.overviews.training.FSIIITrainingConditionsOverviewPopupActions;
import com.privivio.cura.client.component.medication.fmkoverview.FMKMedicationOrderCompareUtil;
import com.privivio.cura.client.component.medication.fmkoverview.FMKMedicationOrderConverter;
import com.privivio.cura.client.component.medication.fmkoverview.FMKOverviewBuildUtil;
import com.privivio.cura.client.component.medication.fmkoverview.managingorganizations.AndroidFMKManagingOrganizationsDialogService;
import com.privivio.cura.client.component.medication.fmkoverview.managingorganizations.FMKExternalOrganizationItemViewModel;
import com.privivio.cura.client.component.medication.fmkoverview.managingorganizations.FMKInternalOrganizationItemViewModel;
import com.privivio.cura.client.component.medication.fmkoverview.managingorganizations.FMKManagingOrganizationItemViewModelFactory;
import com.privivio.cura.client.component.medication.fmkoverview.managingorganizations.FMKManagingOrganizationsDialogService;
import com.privivio.cura.client.component.medication.fmkoverview.managingorganizations.FMKMunicipalityOrganizationItemViewModel;
import com.privivio.cura.client.component.medication.prescriptions.AndroidSelectReorderSpecializedDialogService;
import com.privivio.cura.client.component.singlevisit.AndroidSingleVisitDialogService;
import com.privivio.cura.client.component.singlevisit.SingleVisitDialogService;
import com.privivio.cura.client.component.specializeddialog.SelectReorderSpecializedDialogService;
import com.privivio.cura.client.component.specializeddialog.SplitAbsoluteAmountSpecializedDialogService;
import com.privivio.cura.client.core.domain.assessmentconditions.FFBConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionsAreaService;
import com.privivio.cura.client.core.domain.deliveryinstructions.DeliveryInstructionsService;
import com.privivio.cura.client.core.ioc.CoreServiceLocatorComponent;
import com.privivio.cura.client.core.service.fhir.AuditLogService;
import com.privivio.cura.client.core.service.fhir.ConditionService;
import com.privivio.cura.client.core.service.fhir.EverydayPlanService;
import com.privivio.cura.client.core.service.fhir.ExtendedCitizenSearchDialogService;
import com.privivio.cura.client.core.service.fhir.FlexviewService;
import com.privivio.cura.client.core.service.fhir.FollowupUtil;
import com.privivio.cura.client.core.service.fhir.FunctionalAreaService;
import com.privivio.cura.client.core.service.fhir.LastCitizensInContextService;
import com.privivio.cura.client.core.service.fhir.TrustService;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKManagingOrganizationService;
import com.privivio.cura.client.core.service.fhir.history.HistoryService;
import com.privivio.cura.client.core.service.fhir.history.differs.SimpleTaskDiffer;
import com.privivio.cura.client.core.service.fhir.medication.IntMedicationDosageUtil;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds the component implementation. Every object it hands out is built from the two fields
 * below, AndroidComponentIocModule and CoreServiceLocatorComponent, or from the three item view
 * model providers.
 */
public final class DaggerServiceLocatorComponent {
  /**
   * Implements ServiceLocatorComponent by building each service on demand. None of the private
   * builder methods caches its result, so every call returns a new graph. This includes shared
   * pieces such as historyService() and timestampService().
   */
  private static final class ServiceLocatorComponentImpl implements ServiceLocatorComponent {
    private final AndroidComponentIocModule androidComponentIocModule;

    /**
     * All core collaborators come from here. Each getter result goes through
     * Preconditions.checkNotNullFromComponent, so a null from the core component fails at
     * construction time with a NullPointerException. It does not reach the service being built.
     */
    private final CoreServiceLocatorComponent coreServiceLocatorComponent;

    /**
     * The three item view model providers are passed as Provider objects, not instances.
     * FMKManagingOrganizationItemViewModelFactory can then create any number of view models of
     * each kind. They must be assigned before fMKManagingOrganizationItemViewModelFactory() runs,
     * or the factory receives null providers.
     */
    private Provider<FMKMunicipalityOrganizationItemViewModel> fMKMunicipalityOrganizationItemViewModelProvider;

    private Provider<FMKInternalOrganizationItemViewModel> fMKInternalOrganizationItemViewModelProvider;

    private Provider<FMKExternalOrganizationItemViewModel> fMKExternalOrganizationItemViewModelProvider;

    /**
     * The Android implementation is created fresh here and passed through the module's provide
     * method. Whatever the module returns is what callers see as the platform-neutral
     * SplitAbsoluteAmountSpecializedDialogService.
     */
    private SplitAbsoluteAmountSpecializedDialogService splitAbsoluteAmountSpecializedDialogService(
        ) {
      return AndroidComponentIocModule_ProvideSplitAbsoluteAmountSpecializedDialogServiceFactory.provideSplitAbsoluteAmountSpecializedDialogService(androidComponentIocModule, new AndroidSplitAbsoluteAmountSpecializedDialogService());
    }

    /**
     * Its only dependency is the core resource manager.
     */
    private DstReportingViewModel dstReportingViewModel() {
      return new DstReportingViewModel(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
    }

    /**
     * Needs both the FHIR service wrapper and the resource manager. It is built anew for each
     * HistoryService.
     */
    private SimpleTaskDiffer simpleTaskDiffer() {
      return new SimpleTaskDiffer(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
    }

    /**
     * Each HistoryService gets its own SimpleTaskDiffer. So every consumer of historyService(),
     * namely EverydayPlanService and FunctionalAreaService, ends up with a separate differ
     * instance.
     */
    private HistoryService historyService() {
      return new HistoryService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), simpleTaskDiffer());
    }

    /**
     * Argument order must match the EverydayPlanService constructor: FHIR wrapper, timestamp
     * service, general assessment service, history service, history generator, user context.
     * Swapping two arguments of the same type would compile without error.
     */
    private EverydayPlanService everydayPlanService() {
      return new EverydayPlanService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), timestampService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getGeneralAssessmentService()), historyService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getEverydayPlanHistoryGenerator()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()));
    }

    /**
     * Takes both the cached FHIR wrapper and the online-only wrapper, plus a timestamp service and
     * a followup output service built here.
     */
    private DeliveryInstructionsService deliveryInstructionsService() {
      return new DeliveryInstructionsService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceOnlineWrapper()), timestampService(), followupOutputService());
    }

    /**
     * Like DeliveryInstructionsService, this receives both the regular and the online FHIR
     * wrappers.
     */
    private TrustService trustService() {
      return new TrustService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceOnlineWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getPractitionerService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
    }

    /**
     * A new AuditLogService is created per call, including the one embedded in each
     * ExtendedCitizenSearchDialogService.
     */
    private AuditLogService auditLogService() {
      return new AuditLogService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getConfigurationService()));
    }

    /**
     * Citizen search is wired to the online FHIR wrapper only. It also gets its own
     * AuditLogService from auditLogService().
     */
    private ExtendedCitizenSearchDialogService extendedCitizenSearchDialogService() {
      return new ExtendedCitizenSearchDialogService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceOnlineWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getSettingServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getLoginHierarchyService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenCareProviderService()), auditLogService());
    }

    /**
     * Depends solely on the setting service wrapper.
     */
    private LastCitizensInContextService lastCitizensInContextService() {
      return new LastCitizensInContextService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getSettingServiceWrapper()));
    }

    /**
     * Same pattern as the other dialog services: a new Android implementation is routed through
     * the module's provide method.
     */
    private SingleVisitDialogService singleVisitDialogService() {
      return AndroidComponentIocModule_ProvideSingleVisitDialogServiceFactory.provideSingleVisitDialogService(androidComponentIocModule, new AndroidSingleVisitDialogService());
    }

    /**
     * Receives providers rather than built view models. The factory decides when and how many
     * municipality, internal and external item view models to create.
     */
    private FMKManagingOrganizationItemViewModelFactory fMKManagingOrganizationItemViewModelFactory(
        ) {
      return new FMKManagingOrganizationItemViewModelFactory(fMKMunicipalityOrganizationItemViewModelProvider, fMKInternalOrganizationItemViewModelProvider, fMKExternalOrganizationItemViewModelProvider);
    }

    /**
     * Needs the medication order service and user context in addition to the resource manager.
     */
    private FMKMedicationOrderConverter fMKMedicationOrderConverter() {
      return new FMKMedicationOrderConverter(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getMedicationOrderService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()));
    }

    private IntMedicationDosageUtil intMedicationDosageUtil() {
      return new IntMedicationDosageUtil(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
    }

    /**
     * The argument list is long and positional. Several arguments share interface-like roles, so
     * keep the order exactly as the FMKOverviewBuildUtil constructor declares it.
     * FMKMedicationOrderCompareUtil has no dependencies and is constructed inline. The converter
     * and dosage utilities are rebuilt on every call.
     */
    private FMKOverviewBuildUtil fMKOverviewBuildUtil() {
      return new FMKOverviewBuildUtil(fMKMedicationOrderConverter(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getMedicationOrderService()), intMedicationDosageUtil(), medicationDosageUtil(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), new FMKMedicationOrderCompareUtil(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraPerformanceLogger()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFeatureConfigurationService()));
    }

    /**
     * Returns the module's FMKManagingOrganizationsDialogService, backed by a new Android
     * implementation.
     */
    private FMKManagingOrganizationsDialogService fMKManagingOrganizationsDialogService() {
      return AndroidComponentIocModule_ProvideManagingOrganizationsDialogServiceFactory.provideManagingOrganizationsDialogService(androidComponentIocModule, new AndroidFMKManagingOrganizationsDialogService());
    }

    /**
     * Combines the organization, care provider, citizen context and FMK medication order services
     * from the core component.
     */
    private FMKManagingOrganizationService fMKManagingOrganizationService() {
      return new FMKManagingOrganizationService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getOrganizationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenCareProviderService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFMKMedicationOrderService()));
    }

    /**
     * Same module-provider pattern as the other specialized dialog services.
     */
    private SelectReorderSpecializedDialogService selectReorderSpecializedDialogService() {
      return AndroidComponentIocModule_ProvideSelectReorderSpecializedDialogServiceFactory.provideSelectReorderSpecializedDialogService(androidComponentIocModule, new AndroidSelectReorderSpecializedDialogService());
    }

    /**
     * Built from the configuration service, HTTP client and default security interceptor. All
     * three come from the core component.
     */
    private FlexviewService flexviewService() {
      return new FlexviewService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getConfigurationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getHttpClient()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDefaultSecurityInterceptor()));
    }

    /**
     * The four FSIII area services share one constructor shape: FHIR wrapper, value set service,
     * timestamp service, user context, resource manager, then an area-specific API. Only that last
     * argument differs between them.
     */
    private FSIIIFunctioningConditionsAreaService fSIIIFunctioningConditionsAreaService(
        ) {
      return new FSIIIFunctioningConditionsAreaService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getValueSetService()), timestampService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFsiiiFunctioningConditionsAreaServiceApi()));
    }

    /**
     * Built through the generated _Factory.newInstance instead of a direct constructor call. The
     * arguments still follow the same order as the health and preventive variants.
     */
    private FSIIIFunctioningConditionsOverviewPopupActions fSIIIFunctioningConditionsOverviewPopupActions(
        ) {
      // The feature configuration service sits between userAuthorizer() and the bus. The health
      // variant keeps it in the same position.
      return FSIIIFunctioningConditionsOverviewPopupActions_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), fSIIIFunctioningConditionsService(), fSIIIFunctioningConditionsAreaService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), userAuthorizer(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFeatureConfigurationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()));
    }

    private FSIIIHealthConditionsAreaService fSIIIHealthConditionsAreaService() {
      return new FSIIIHealthConditionsAreaService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getValueSetService()), timestampService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFsiiiHealthConditionsAreaServiceApi()));
    }

    private FSIIIHealthConditionsOverviewPopupActions fSIIIHealthConditionsOverviewPopupActions(
        ) {
      return new FSIIIHealthConditionsOverviewPopupActions(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), fSIIIHealthConditionsService(), fSIIIHealthConditionsAreaService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), userAuthorizer(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFeatureConfigurationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()));
    }

    private FSIIIPreventiveConditionsAreaService fSIIIPreventiveConditionsAreaService(
        ) {
      return new FSIIIPreventiveConditionsAreaService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getValueSetService()), timestampService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFsiiiPreventiveConditionsAreaServiceApi()));
    }

    /**
     * The preventive variant takes no feature configuration service, so its parameter list is one
     * shorter than the functioning and health variants.
     */
    private FSIIIPreventiveConditionsOverviewPopupActions fSIIIPreventiveConditionsOverviewPopupActions(
        ) {
      return new FSIIIPreventiveConditionsOverviewPopupActions(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), fSIIIPreventiveConditionsService(), fSIIIPreventiveConditionsAreaService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), userAuthorizer(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()));
    }

    private FSIIITrainingConditionsAreaService fSIIITrainingConditionsAreaService() {
      return new FSIIITrainingConditionsAreaService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getValueSetService()), timestampService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFsiiiTrainingConditionsAreaServiceApi()));
    }

    /**
     * The training variant puts the CuraBus before userAuthorizer(), unlike the functioning,
     * health and preventive variants. Keep this order when editing.
     */
    private FSIIITrainingConditionsOverviewPopupActions fSIIITrainingConditionsOverviewPopupActions(
        ) {
      return new FSIIITrainingConditionsOverviewPopupActions(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), fSIIITrainingConditionsService(), fSIIITrainingConditionsAreaService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), userAuthorizer(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()));
    }

    /**
     * Unlike the FSIII area services, this one also takes the online FHIR wrapper. It receives an
     * FFB conditions service instead of an area-specific API.
     */
    private FFBConditionsAreaService fFBConditionsAreaService() {
      return new FFBConditionsAreaService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceOnlineWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getValueSetService()), timestampService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), fFBConditionsService());
    }

    /**
     * fFBConditionsService() is called twice while building this object: once directly, and once
     * inside fFBConditionsAreaService(). The popup actions and its area service therefore hold
     * separate instances.
     */
    private FFBConditionsOverviewPopupActions fFBConditionsOverviewPopupActions() {
      // Here the feature configuration service comes before the async executor, and there is no
      // CuraBus argument.
      return FFBConditionsOverviewPopupActions_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), fFBConditionsService(), fFBConditionsAreaService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFeatureConfigurationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), userAuthorizer(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()));
    }

    /**
     * FollowupUtil has no dependencies and is created inline. The HistoryService passed here
     * carries its own new SimpleTaskDiffer.
     */
    private FunctionalAreaService functionalAreaService() {
      return new FunctionalAreaService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceOnlineWrapper()), historyService(), timestampService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getOrganizationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getPractitionerService()), new FollowupUtil(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getLoginHierarchyService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFunctionalAbilityService()));
    }

    /**
     * Delegates to the health condition and functional ability services supplied by the core
     * component.
     */
    private ConditionService conditionService() {
      return new ConditionService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getHealthConditionService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFunctionalAbilityService()));
    }
  }
}
