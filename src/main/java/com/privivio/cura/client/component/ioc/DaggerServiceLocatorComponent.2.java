package com.privivio.cura.client.component.ioc;
import com.privivio.cura.client.component.activities.skspicker.SksPickerViewModel;
import com.privivio.cura.client.component.allergies.CitizenAllergiesCardViewModel;
import com.privivio.cura.client.component.allergies.CitizenAllergiesCardViewModel_Factory;
import com.privivio.cura.client.component.carehometasks.CareHomeTasksDeliveryItemViewModelFactory;
import com.privivio.cura.client.component.citizeninfo.CitizenGeneralPractitionerCardViewModel;
import com.privivio.cura.client.component.citizeninfo.CitizenGeneralPractitionerCardViewModel_Factory;
import com.privivio.cura.client.component.citizeninfo.LinkedCitizenRecordCardItemViewModel;
import com.privivio.cura.client.component.citizeninfo.LinkedCitizenRecordCardItemViewModelFactory;
import com.privivio.cura.client.component.citizeninfo.LinkedCitizenRecordCardViewModel;
import com.privivio.cura.client.component.citizeninfo.LinkedCitizenRecordCardViewModel_Factory;
import com.privivio.cura.client.component.citizeninfo.citizenmasterdata.CitizenMasterdataCardItemViewModel;
import com.privivio.cura.client.component.citizeninfo.citizenmasterdata.CitizenMasterdataCardViewModel;
import com.privivio.cura.client.component.citizeninfo.citizenmasterdata.CitizenMasterdataCardViewModel_Factory;
import com.privivio.cura.client.component.citizeninfo.citizenmasterdata.factory.CitizenMasterdataCardItemViewModelFactory;
import com.privivio.cura.client.component.citizeninfo.model.ContactPoint.ContactPointCardItemViewModel;
import com.privivio.cura.client.component.citizeninfo.model.ContactPoint.ContactPointCardItemViewModelFactory;
import com.privivio.cura.client.component.observations.cards.citizen.BasicInfoObservationFlagsCardViewModel;
import com.privivio.cura.client.component.observations.cards.citizen.BasicInfoObservationFlagsCardViewModel_Factory;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;
import com.privivio.cura.client.component.organizations.OrganizationListEditorViewModel;
import com.privivio.cura.client.component.relatedpersons.cards.citizen.CitizenRelationshipsCardViewModel;
import com.privivio.cura.client.component.relatedpersons.cards.citizen.CitizenRelationshipsCardViewModel_Factory;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionsService;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.ioc.CoreServiceLocatorComponent;
import com.privivio.cura.client.core.service.fhir.AllergiesService;
import com.privivio.cura.client.core.service.fhir.ConceptMapService;
import com.privivio.cura.client.core.service.fhir.DrugAllergiesService;
import com.privivio.cura.client.core.service.fhir.NoticeService;
import com.privivio.cura.client.core.service.fhir.RelatedConditionActivitiesMappingService;
import com.privivio.cura.client.core.service.fhir.ReportOfAdmissionService;
import com.privivio.cura.client.core.service.fhir.appointmentrota.AppointmentRotaService;
import com.privivio.cura.client.core.service.fhir.externalappointment.ExternalAppointmentService;
import com.privivio.cura.client.core.service.fhir.professionalcontact.ProfessionalContactsService;
import com.privivio.cura.client.core.service.fhir.relatedperson.RelatedPersonsService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.IMultiplatformUIContextProvider;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds the Dagger-built implementation of ServiceLocatorComponent. Objects come from the shared
 * CoreServiceLocatorComponent and the AndroidComponentIocModule, and each binding method shown
 * builds a new instance on every call, with no caching here.
 */
public final class DaggerServiceLocatorComponent {

  /**
   * Everything it needs from the core layer is read through coreServiceLocatorComponent when a
   * binding is requested, not when the component is built. A core getter that returns null
   * therefore fails at the first request for a dependent object, not at startup.
   */
  private static final class ServiceLocatorComponentImpl implements ServiceLocatorComponent {
    private final CoreServiceLocatorComponent coreServiceLocatorComponent;

    private final AndroidComponentIocModule androidComponentIocModule;

    /**
     * These providers are handed to the item view model factories below rather than finished
     * instances. That lets a factory create any number of item view models, one per card row. They
     * are not final, so they have to be assigned before any of the factory methods that read them
     * are called, or the factories receive null.
     */
    private Provider<CitizenMasterdataCardItemViewModel> citizenMasterdataCardItemViewModelProvider;

    private Provider<ContactPointCardItemViewModel> contactPointCardItemViewModelProvider;

    private Provider<LinkedCitizenRecordCardItemViewModel> linkedCitizenRecordCardItemViewModelProvider;

    /**
     * Each call returns a new service whose own timestampService() and
     * assessmentConditionMappingService() are new as well. Callers that need shared state between
     * services cannot get it from this method.
     */
    private FSIIITrainingConditionsService fSIIITrainingConditionsService() {
      // checkNotNullFromComponent makes a null from the core component fail here with a message
      // that names the component method. Without it, the null would be passed into the constructor
      // and fail later, somewhere unrelated.
      return new FSIIITrainingConditionsService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getValueSetService()), timestampService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), assessmentConditionMappingService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFsiiiTrainingConditionsServiceApi()));
    }

    /**
     * Takes the same constructor argument list as the training and health variants. Only the last
     * argument differs, which is the matching FSIII API from the core component.
     */
    private FSIIIFunctioningConditionsService fSIIIFunctioningConditionsService() {
      return new FSIIIFunctioningConditionsService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getValueSetService()), timestampService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), assessmentConditionMappingService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFsiiiFunctioningConditionsServiceApi()));
    }

    /**
     * Same wiring as the two FSIII services above, but with the health conditions API.
     */
    private FSIIIHealthConditionsService fSIIIHealthConditionsService() {
      return new FSIIIHealthConditionsService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getValueSetService()), timestampService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), assessmentConditionMappingService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFsiiiHealthConditionsServiceApi()));
    }

    /**
     * Builds a full new graph on every call: four FSIII services, each with its own timestamp and
     * mapping service, plus one more mapping service passed directly. Calling it inside a loop
     * multiplies those allocations.
     */
    private RelatedConditionActivitiesMappingService relatedConditionActivitiesMappingService(
        ) {
      return new RelatedConditionActivitiesMappingService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getConditionActivitiesMappingService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getHealthConditionService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFunctionalAbilityService()), fSIIIPreventiveConditionsService(), fSIIITrainingConditionsService(), fSIIIFunctioningConditionsService(), fSIIIHealthConditionsService(), assessmentConditionMappingService());
    }

    /**
     * Passes the module's logger straight in as a new object for each context provider, so logger
     * and provider are always created together. Argument order has to match the module's provide
     * method, because that method is called directly and not through a Provider.
     */
    private IMultiplatformUIContextProvider iMultiplatformUIContextProvider() {
      return AndroidComponentIocModule_ProvideMultiplatformUIContextProviderFactory.provideMultiplatformUIContextProvider(androidComponentIocModule, AndroidComponentIocModule_ProvideMultiplatformCustomLoggerFactory.provideMultiplatformCustomLogger(androidComponentIocModule), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAuditLogger()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAudioRecorderService()));
    }

    private DynamicObservationSelectObservationViewModel dynamicObservationSelectObservationViewModel(
        ) {
      return new DynamicObservationSelectObservationViewModel(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDynamicObservationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
    }

    /**
     * Unlike most services in this class, this one also takes a timestamp service next to the FHIR
     * wrapper.
     */
    private AllergiesService allergiesService() {
      return new AllergiesService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), timestampService());
    }

    private ConceptMapService conceptMapService() {
      return new ConceptMapService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
    }

    private NoticeService noticeService() {
      // Needs both the organization service from the core component and a locally built
      // userAuthorizer(). Both are resolved on every call.
      return new NoticeService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), timestampService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getOrganizationService()), userAuthorizer());
    }

    private OrganizationListEditorViewModel organizationListEditorViewModel() {
      return new OrganizationListEditorViewModel(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getOrganizationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getLockableOrganizationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()));
    }

    /**
     * Despite the name, this is a concrete factory built with new here, not a Dagger Provider. It
     * captures eight core dependencies at construction time.
     */
    private CareHomeTasksDeliveryItemViewModelFactory careHomeTasksDeliveryItemViewModelFactory() {
      return new CareHomeTasksDeliveryItemViewModelFactory(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCareHomeTaskService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getLoginHierarchyService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getIDeliveryServiceAPI()));
    }

    private SksPickerViewModel sksPickerViewModel() {
      return new SksPickerViewModel(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
    }

    private RelatedPersonsService relatedPersonsService() {
      return new RelatedPersonsService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
    }

    private DrugAllergiesService drugAllergiesService() {
      return new DrugAllergiesService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
    }

    private ReportOfAdmissionService reportOfAdmissionService() {
      // This is the widest binding in the class. It mixes core component getters with locally
      // built relatedPersonsService(), drugAllergiesService() and activityServiceDAO(). A null
      // from any of the thirteen core getters stops construction with a component-level error
      // before the constructor runs.
      return new ReportOfAdmissionService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCommunicationRequestService()), relatedPersonsService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getMedicationOrderService()), drugAllergiesService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getExternalOrganizationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFunctionalAbilityService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getHealthConditionService()), activityServiceDAO(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getOrganizationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getMedicationAdministrationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getTaskService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAdmissionService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFeatureConfigurationService()));
    }

    private AppointmentRotaService appointmentRotaService() {
      return new AppointmentRotaService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
    }

    private ExternalAppointmentService externalAppointmentService() {
      // The only service here that takes the online FHIR wrapper and the resource wrapper instead
      // of the plain getFhirServiceWrapper().
      return new ExternalAppointmentService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceOnlineWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFHIRServiceResourceWrapper()));
    }

    /**
     * Takes the shared citizenMasterdataCardItemViewModelProvider field, so each item view model
     * is created by that provider, not by this method.
     */
    private CitizenMasterdataCardItemViewModelFactory citizenMasterdataCardItemViewModelFactory() {
      return new CitizenMasterdataCardItemViewModelFactory(userAuthorizer(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), citizenMasterdataCardItemViewModelProvider);
    }

    private HelpOnDemandWidgetViewModel helpOnDemandWidgetViewModel() {
      return new HelpOnDemandWidgetViewModel(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
    }

    private LockedResourcesService lockedResourcesService() {
      return new LockedResourcesService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getLockedResourcesCacheUpdateManager()));
    }

    private CitizenMasterdataCardViewModel citizenMasterdataCardViewModel() {
      // The view model is created with newInstance and then handed to
      // injectCitizenMasterdataCardViewModel for member injection. Construction must run before
      // the member injection, because the inject method works on the finished instance. A fresh
      // item factory is built for every card.
      return injectCitizenMasterdataCardViewModel(CitizenMasterdataCardViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenMasterdataService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getLockableOrganizationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), citizenMasterdataCardItemViewModelFactory()));
    }

    private LinkedCitizenRecordCardItemViewModelFactory linkedCitizenRecordCardItemViewModelFactory(
        ) {
      // Its only dependency is the provider field. If that field has not been assigned yet, the
      // factory holds null.
      return new LinkedCitizenRecordCardItemViewModelFactory(linkedCitizenRecordCardItemViewModelProvider);
    }

    private LinkedCitizenRecordCardViewModel linkedCitizenRecordCardViewModel() {
      // Follows the same construct-then-inject order as the other card view models. The item
      // factory argument is built anew for each card.
      return injectLinkedCitizenRecordCardViewModel(LinkedCitizenRecordCardViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenService()), linkedCitizenRecordCardItemViewModelFactory(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenLinkageService())));
    }

    private ContactPointCardItemViewModelFactory contactPointCardItemViewModelFactory() {
      // Its only dependency is the contactPointCardItemViewModelProvider field, so the same
      // assignment-order rule applies.
      return new ContactPointCardItemViewModelFactory(contactPointCardItemViewModelProvider);
    }

    private CitizenGeneralPractitionerCardViewModel citizenGeneralPractitionerCardViewModel() {
      // The contact point item factory is passed as the last constructor argument. Member
      // injection then runs on the constructed instance.
      return injectCitizenGeneralPractitionerCardViewModel(CitizenGeneralPractitionerCardViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), contactPointCardItemViewModelFactory()));
    }

    private CitizenRelationshipsCardViewModel citizenRelationshipsCardViewModel() {
      // This card receives a new relatedPersonsService() of its own, separate from the one given
      // to reportOfAdmissionService().
      return injectCitizenRelationshipsCardViewModel(CitizenRelationshipsCardViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), relatedPersonsService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFSKNavigationService())));
    }

    private CitizenAllergiesCardViewModel citizenAllergiesCardViewModel() {
      // Builds its own allergiesService(), so the timestamp service is not shared with other
      // cards.
      return injectCitizenAllergiesCardViewModel(CitizenAllergiesCardViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), allergiesService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext())));
    }

    private BasicInfoObservationFlagsCardViewModel basicInfoObservationFlagsCardViewModel() {
      // Member injection runs after construction. userAuthorizer() is built new here, as it is for
      // noticeService() and the master data item factory.
      return injectBasicInfoObservationFlagsCardViewModel(BasicInfoObservationFlagsCardViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDynamicObservationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), userAuthorizer(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFeatureConfigurationService())));
    }

    private ProfessionalContactsService professionalContactsService() {
      // The caller gets a new instance on each request, built from four core dependencies.
      return new ProfessionalContactsService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getValueSetService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
    }

  }
}
