package com.privivio.cura.client.component.ioc;

import com.privivio.cura.client.component.activities.amounts.HealthcareRelatedAmountDialogViewModel;
import com.privivio.cura.client.component.assessmentconditions.mappedactivities.MappedActivitiesEditDialogViewModel;
import com.privivio.cura.client.component.assessmentconditions.mappedactivities.MappedActivitiesEditDialogViewModel_Factory;
import com.privivio.cura.client.component.clinicalimpression.generalinformation.HomeSuitabilityViewModel;
import com.privivio.cura.client.component.clinicalimpression.generalinformation.HomeSuitabilityViewModel_Factory;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.model.HealthConditionListDataModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.statushistory.HealthConditionGroupsStatusHistoryViewModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.statushistory.HealthConditionGroupsStatusHistoryViewModel_Factory;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.HealthAreaEditViewModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.HealthAreaEditViewModel_Factory;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.HealthConditionEditViewModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.HealthConditionEditViewModel_Factory;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.HealthConditionProblemAreaViewModel;
import com.privivio.cura.client.component.correspondence.IncomingCommunicationAsHTMLViewModel;
import com.privivio.cura.client.component.correspondence.homecareobservation.HomeCareObservationViewModel;
import com.privivio.cura.client.component.correspondence.homecareobservation.HomeCareObservationViewModel_Factory;
import com.privivio.cura.client.component.correspondence.rehabilitationplan.mappedactivitiesandpathways.MappedActivitiesAndPathwaysEditDialogViewModel;
import com.privivio.cura.client.component.correspondence.rehabilitationplan.mappedactivitiesandpathways.MappedActivitiesAndPathwaysEditDialogViewModel_Factory;
import com.privivio.cura.client.component.delivery.GroupSessionDeliveryOverviewSKSCodesViewModel;
import com.privivio.cura.client.component.delivery.GroupSessionDeliveryOverviewSKSCodesViewModel_Factory;
import com.privivio.cura.client.component.delivery.MassObservationSelectCitizensDialogViewModel;
import com.privivio.cura.client.component.delivery.MassObservationSelectCitizensDialogViewModel_Factory;
import com.privivio.cura.client.component.followup.UpcomingFollowupViewModel;
import com.privivio.cura.client.component.guardian.edit.GuardianEditViewModel;
import com.privivio.cura.client.component.guardian.edit.GuardianEditViewModel_Factory;
import com.privivio.cura.client.component.helpondemand.HelpOnDemandOverviewViewModel;
import com.privivio.cura.client.component.helpondemand.HelpOnDemandOverviewViewModel_Factory;
import com.privivio.cura.client.component.importantinfo.model.MarkCitizenAsDeceasedViewModel;
import com.privivio.cura.client.component.importantinfo.model.MarkCitizenAsDeceasedViewModel_Factory;
import com.privivio.cura.client.component.internalcontacts.InternalContactEditViewModel;
import com.privivio.cura.client.component.internalcontacts.InternalContactEditViewModel_Factory;
import com.privivio.cura.client.component.kmdnexus.overview.KMDNexusAidOverviewViewModel;
import com.privivio.cura.client.component.kmdnexus.overview.KMDNexusAidOverviewViewModel_Factory;
import com.privivio.cura.client.component.login.LoginViewModel;
import com.privivio.cura.client.component.medication.administration.MedicationAdministrationHistoryViewModel;
import com.privivio.cura.client.core.ioc.CoreServiceLocatorComponent;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

// Wires the client view models together with their services from the core component.
public final class DaggerServiceLocatorComponent {
  /**
   * Implements each ServiceLocatorComponent getter by building a fresh object per call. Core
   * services come from coreServiceLocatorComponent, and client-side helpers come from private
   * factory methods such as userAuthorizer() and timestampService(). No getter shown caches its
   * result, so two calls give two separate view model instances that share whatever the core
   * component hands back.
   */
  private static final class ServiceLocatorComponentImpl implements ServiceLocatorComponent {
    /**
     * This field holds the provider itself rather than an instance. HealthConditionListDataModel
     * receives it and can create as many HealthConditionProblemAreaViewModel objects as it needs,
     * each at the time it asks.
     */
    private Provider<HealthConditionProblemAreaViewModel> healthConditionProblemAreaViewModelProvider;
    /**
     * HealthAreaEditViewModel receives this provider, not a built UpcomingFollowupViewModel, so
     * the follow-up view model is created only when the edit view model calls get(). The field
     * must be assigned before getHealthAreaEditViewModel runs, or the view model gets a null
     * provider.
     */
    private Provider<UpcomingFollowupViewModel> upcomingFollowupViewModelProvider;
    /**
     * This is the single source of every core service used below. Each value read from it is
     * passed through Preconditions.checkNotNullFromComponent, so a core getter that returns null
     * fails at construction with a NullPointerException. The null never reaches the view model.
     */
    private final CoreServiceLocatorComponent coreServiceLocatorComponent;

    /**
     * The view model is created through its generated factory and then passed to
     * injectGuardianEditViewModel for member injection. Constructor arguments must keep the
     * factory's parameter order, because several of them are core services whose types are easy to
     * confuse.
     */
    @Override
    public GuardianEditViewModel getGuardianEditViewModel() {
      return injectGuardianEditViewModel(GuardianEditViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenIdentifierFormatModel()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), guardianService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getValueSetService()), userAuthorizer()));
    }

    /**
     * The provider is passed unchecked, unlike the core values around it. Only the core getters'
     * results go through checkNotNullFromComponent here.
     */
    @Override
    public HealthAreaEditViewModel getHealthAreaEditViewModel() {
      return injectHealthAreaEditViewModel(HealthAreaEditViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), healthAreaService(), upcomingFollowupViewModelProvider, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService())));
    }

    /**
     * This getter takes twelve constructor dependencies, one of them from conditionService() and
     * the rest from the core component. All core values are null-checked before the factory call,
     * so a missing service fails here rather than inside the view model.
     */
    @Override
    public HealthConditionEditViewModel getHealthConditionEditViewModel() {
      return injectHealthConditionEditViewModel(HealthConditionEditViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getHealthConditionService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getOrganizationService()), conditionService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDiagnosisService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage())));
    }

    /**
     * The SKS picker view model comes from sksPickerViewModel(), so each
     * GroupSessionDeliveryOverviewSKSCodesViewModel gets its own picker built at the same time.
     */
    @Override
    public GroupSessionDeliveryOverviewSKSCodesViewModel getGroupSessionDeliveryOverviewSKSCodesViewModel(
        ) {
      return injectGroupSessionDeliveryOverviewSKSCodesViewModel(GroupSessionDeliveryOverviewSKSCodesViewModel_Factory.newInstance(sksPickerViewModel(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getGroupSessionDeliveryService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService())));
    }

    /**
     * This view model is built with its constructor directly and not passed to an inject method,
     * so it gets no member injection after construction. Everything it needs must be a constructor
     * argument.
     */
    @Override
    public IncomingCommunicationAsHTMLViewModel getIncomingCommunicationAsHTMLViewModel() {
      return new IncomingCommunicationAsHTMLViewModel(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCommunicationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFeatureConfigurationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), diffService());
    }

    /**
     * The contact point formatter comes from internalContactsContactPointFormatter() and not from
     * the core component, so it is not null-checked here.
     */
    @Override
    public InternalContactEditViewModel getInternalContactEditViewModel() {
      return injectInternalContactEditViewModel(InternalContactEditViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getPractitionerService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenInternalContactService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenCareProviderService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), internalContactsContactPointFormatter()));
    }

    /**
     * This getter has only two dependencies. kmdNexusService() is built locally, and the citizen
     * context comes from the core component.
     */
    @Override
    public KMDNexusAidOverviewViewModel getKMDNexusAidOverviewViewModel() {
      return injectKMDNexusAidOverviewViewModel(KMDNexusAidOverviewViewModel_Factory.newInstance(kmdNexusService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext())));
    }

    /**
     * The login view model is constructed directly with twenty arguments, so it gets no member
     * injection. The pincode dialog service, offline issue icon view model, audit log local
     * storage service and login action are built by local factory methods on each call. The rest
     * come from the core component and are null-checked.
     */
    @Override
    public LoginViewModel getLoginViewModel() {
      return new LoginViewModel(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraPerformanceLogger()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAlertService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getBackgroundCitizenSynchronizationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getConfigurationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDeviceConfigurationProvider()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getLoginService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), offlineIssueIconViewModel(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNotificationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), pincodeDialogService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getLoginTokenExpirationNotificationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getLoginContextService()), auditLogLocalStorageService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getPullNotificationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getSecurityService()), loginAction());
    }

    /**
     * userAuthorizer() is built locally and shared by name with other getters. Whether each call
     * returns a new instance depends on that method.
     */
    @Override
    public MappedActivitiesAndPathwaysEditDialogViewModel getMappedActivitiesAndPathwaysEditDialogViewModel(
        ) {
      return injectMappedActivitiesAndPathwaysEditDialogViewModel(MappedActivitiesAndPathwaysEditDialogViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), userAuthorizer(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getRehabilitationPlanAPI()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor())));
    }

    /**
     * The assessment condition mapping service is built locally. The other six dependencies are
     * core services checked for null.
     */
    @Override
    public MappedActivitiesEditDialogViewModel getMappedActivitiesEditDialogViewModel() {
      return injectMappedActivitiesEditDialogViewModel(MappedActivitiesEditDialogViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), assessmentConditionMappingService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor())));
    }

    /**
     * All five dependencies come from the core component, so a null from any of them throws before
     * the view model exists.
     */
    @Override
    public MarkCitizenAsDeceasedViewModel getMarkCitizenAsDeceasedViewModel() {
      return injectMarkCitizenAsDeceasedViewModel(MarkCitizenAsDeceasedViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus())));
    }

    /**
     * dynamicObservationSelectObservationViewModel() builds the nested selection view model, which
     * the dialog view model receives already constructed.
     */
    @Override
    public MassObservationSelectCitizensDialogViewModel getMassObservationSelectCitizensDialogViewModel(
        ) {
      return injectMassObservationSelectCitizensDialogViewModel(MassObservationSelectCitizensDialogViewModel_Factory.newInstance(massObservationService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), dynamicObservationSelectObservationViewModel()));
    }

    /**
     * This is built with its constructor and receives healthConditionProblemAreaViewModelProvider,
     * so it can create problem area view models on demand. A null in that field is passed through
     * without being caught.
     */
    @Override
    public HealthConditionListDataModel getHealthConditionListDataModel() {
      return new HealthConditionListDataModel(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), healthConditionListActionModel(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUpcomingFollowupService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getConditionActivitiesMappingService()), userAuthorizer(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), timestampService(), healthConditionProblemAreaViewModelProvider, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
    }

    /**
     * Eleven core services are null-checked. homeCareObservationService() is built locally and
     * placed between the value set service and the dynamic observation service to match the
     * factory's parameter order.
     */
    @Override
    public HomeCareObservationViewModel getHomeCareObservationViewModel() {
      return injectHomeCareObservationViewModel(HomeCareObservationViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getExternalOrganizationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getOrganizationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getValueSetService()), homeCareObservationService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDynamicObservationService())));
    }

    /**
     * All three dependencies come from the core component, and the view model is then passed to
     * injectHomeSuitabilityViewModel for member injection.
     */
    @Override
    public HomeSuitabilityViewModel getHomeSuitabilityViewModel() {
      return injectHomeSuitabilityViewModel(HomeSuitabilityViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getGeneralAssessmentService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext())));
    }

    /**
     * The health condition group status service is built locally. The logger, executor, context,
     * dialog service and resource manager come from the core component.
     */
    @Override
    public HealthConditionGroupsStatusHistoryViewModel getHealthConditionGroupsStatusHistoryViewModel(
        ) {
      return injectHealthConditionGroupsStatusHistoryViewModel(HealthConditionGroupsStatusHistoryViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), healthConditionGroupStatusService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager())));
    }

    /**
     * This view model is constructed directly with twenty-one arguments and gets no member
     * injection. Medication dosage, administration utilities, the formatter and the timestamp
     * service are built by local methods. The remaining arguments are null-checked core services.
     */
    @Override
    public MedicationAdministrationHistoryViewModel getMedicationAdministrationHistoryViewModel(
        ) {
      return new MedicationAdministrationHistoryViewModel(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getMedicationAdministrationUIService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), userAuthorizer(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getMedicationAdministrationService()), timestampService(), medicationDosageUtil(), medicationAdministrationUtil(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getMedicationOrderService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getMedicationDispenseService()), medicationFormatter(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getLabelPrinterService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getMedicationPrintServiceAPI()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getExternalLinksService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFHIRServiceOfflineWrapper()));
    }

    /**
     * This view model needs only the resource manager and the bus, both from the core component.
     */
    @Override
    public HealthcareRelatedAmountDialogViewModel getHealthcareRelatedAmountDialogViewModel(
        ) {
      return new HealthcareRelatedAmountDialogViewModel(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()));
    }

    /**
     * The factory takes no arguments, so any dependencies of this view model can only arrive
     * through injectHelpOnDemandOverviewViewModel.
     */
    @Override
    public HelpOnDemandOverviewViewModel getHelpOnDemandOverviewViewModel(
        ) {
      return injectHelpOnDemandOverviewViewModel(HelpOnDemandOverviewViewModel_Factory.newInstance());
    }
  }
}
