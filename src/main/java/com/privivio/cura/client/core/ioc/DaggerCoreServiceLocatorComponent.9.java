package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.cache.ActivityConfigurationCacheUpdateManager;
import com.privivio.cura.client.core.calendar.HolidayProvider;
import com.privivio.cura.client.core.domain.activity.ActivityCatalogueResolver_Factory;
import com.privivio.cura.client.core.domain.activityrate.ActivityRateService;
import com.privivio.cura.client.core.domain.activityrate.ActivityRateService_Factory;
import com.privivio.cura.client.core.domain.assessmentconditions.external.ExternalAssessmentConditionMappingService;
import com.privivio.cura.client.core.domain.assessmentconditions.external.ExternalAssessmentConditionMappingService_Factory;
import com.privivio.cura.client.core.domain.baseline.BaselineService;
import com.privivio.cura.client.core.domain.baseline.BaselineService_Factory;
import com.privivio.cura.client.core.domain.casemanagement.CaseDeadlineTaskService;
import com.privivio.cura.client.core.domain.casemanagement.CaseDeadlineTaskService_Factory;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService_Factory;
import com.privivio.cura.client.core.service.fhir.ActivityCoordinatorService;
import com.privivio.cura.client.core.service.fhir.ActivityCoordinatorService_Factory;
import com.privivio.cura.client.core.service.fhir.ActivityServiceDAO;
import com.privivio.cura.client.core.service.fhir.ActivityServiceDAO_Factory;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.service.fhir.AdmissionService_Factory;
import com.privivio.cura.client.core.service.fhir.CareCommunicationService;
import com.privivio.cura.client.core.service.fhir.CareCommunicationService_Factory;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.CitizenService_Factory;
import com.privivio.cura.client.core.service.fhir.ConceptMapService;
import com.privivio.cura.client.core.service.fhir.ConditionActivitiesMappingService;
import com.privivio.cura.client.core.service.fhir.ConditionActivitiesMappingService_Factory;
import com.privivio.cura.client.core.service.fhir.CuraFhirService;
import com.privivio.cura.client.core.service.fhir.ExternalOrganizationService;
import com.privivio.cura.client.core.service.fhir.ExternalOrganizationService_Factory;
import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.fhir.FHIRServiceResourceWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.FollowupOutputService;
import com.privivio.cura.client.core.service.fhir.FollowupOutputService_Factory;
import com.privivio.cura.client.core.service.fhir.FollowupOutputTopicService;
import com.privivio.cura.client.core.service.fhir.FollowupOutputTopicService_Factory;
import com.privivio.cura.client.core.service.fhir.HomeCareObservationService;
import com.privivio.cura.client.core.service.fhir.HomeCareObservationService_Factory;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.PauseActivitiesService;
import com.privivio.cura.client.core.service.fhir.PauseActivitiesService_Factory;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.RequestService;
import com.privivio.cura.client.core.service.fhir.RequestService_Factory;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.TaskService_Factory;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.aid.AidRequisitionServiceHelper;
import com.privivio.cura.client.core.service.fhir.aid.AidRequisitionServiceHelper_Factory;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.communication.CommunicationService;
import com.privivio.cura.client.core.service.fhir.communication.CommunicationService_Factory;
import com.privivio.cura.client.core.service.fhir.consent.ConsentService;
import com.privivio.cura.client.core.service.fhir.consent.ConsentService_Factory;
import com.privivio.cura.client.core.service.fhir.housingunit.DaycareCenterLocationService;
import com.privivio.cura.client.core.service.fhir.housingunit.DaycareCenterLocationService_Factory;
import com.privivio.cura.client.core.service.fhir.housingunit.HousingResidenceLocationService;
import com.privivio.cura.client.core.service.fhir.housingunit.HousingResidenceLocationService_Factory;
import com.privivio.cura.client.core.service.fhir.housingunit.HousingUnitLocationService;
import com.privivio.cura.client.core.service.fhir.housingunit.HousingUnitLocationService_Factory;
import com.privivio.cura.client.core.service.fhir.housingunit.stay.HousingStayService;
import com.privivio.cura.client.core.service.fhir.housingunit.stay.HousingStayService_Factory;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.service.stubs.ActivityConfigurationReader;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI;
import dagger.internal.Provider;

/**
 * Dagger component whose implementation wires each service as a Provider built from other
 * Providers; nothing is constructed until a Provider's get() is called.
 */
public final class DaggerCoreServiceLocatorComponent {

    private static final class CoreServiceLocatorComponentImpl implements CoreServiceLocatorComponent {
        private Provider<ActivityConfigurationReader> activityConfigurationReaderProvider;
        private Provider<ActivityConfigurationService> activityConfigurationServiceProvider;
        private Provider<ActivityCoordinatorService> activityCoordinatorServiceProvider;
        private Provider<ActivityRateService> activityRateServiceProvider;
        private Provider<ActivityServiceDAO> activityServiceDAOProvider;
        private Provider<AdmissionService> admissionServiceProvider;
        private Provider<AidRequisitionServiceHelper> aidRequisitionServiceHelperProvider;
        private Provider<BaselineService> baselineServiceProvider;
        private Provider<CareCommunicationService> careCommunicationServiceProvider;
        private Provider<CaseDeadlineTaskService> caseDeadlineTaskServiceProvider;
        private Provider<CitizenService> citizenServiceProvider;
        private Provider<CommunicationService> communicationServiceProvider;
        private Provider<ConceptMapService> conceptMapServiceProvider;
        private Provider<ConditionActivitiesMappingService> conditionActivitiesMappingServiceProvider;
        private Provider<ConsentService> consentServiceProvider;
        private Provider<CuraFhirService> curaFhirServiceProvider;
        private Provider<DaycareCenterLocationService> daycareCenterLocationServiceProvider;
        private Provider<ExternalAssessmentConditionMappingService> externalAssessmentConditionMappingServiceProvider;
        private Provider<ExternalOrganizationService> externalOrganizationServiceProvider;
        private Provider<FHIRServiceOfflineWrapper> fHIRServiceOfflineWrapperProvider;
        private Provider<FHIRServiceResourceWrapper> fHIRServiceResourceWrapperProvider;
        private Provider<FeatureConfigurationService> featureConfigurationServiceProvider;
        private Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;
        private Provider<FhirServiceWrapper> fhirServiceWrapperProvider;
        private Provider<FollowupOutputService> followupOutputServiceProvider;
        private Provider<FollowupOutputTopicService> followupOutputTopicServiceProvider;
        private Provider<HolidayProvider> holidayProvider;
        private Provider<HomeCareObservationService> homeCareObservationServiceProvider;
        private Provider<HousingResidenceLocationService> housingResidenceLocationServiceProvider;
        private Provider<HousingStayService> housingStayServiceProvider;
        private Provider<HousingUnitLocationService> housingUnitLocationServiceProvider;
        private Provider<LoginHierarchyService> loginHierarchyServiceProvider;
        private Provider<OrganizationService> organizationServiceProvider;
        private Provider<PauseActivitiesService> pauseActivitiesServiceProvider;
        private Provider<PractitionerService> practitionerServiceProvider;
        private Provider<ActivityConfigurationCacheUpdateManager> provideActivityConfigurationCacheUpdateManagerProvider;
        private Provider<CitizenCareProviderService> provideCitizenCareProviderServiceProvider;
        private Provider<CuraLogger> provideCuraLoggerProvider;
        private Provider<RequestService> requestServiceProvider;
        private Provider<ResourceManager> resourceManagerProvider;
        private Provider<SettingServiceWrapper> settingServiceWrapperProvider;
        private Provider<ISimpleTaskServiceAPI> taskServiceAPIProvider;
        private Provider<TaskService> taskServiceProvider;
        private Provider<TimestampService> timestampServiceProvider2;
        private Provider<UserContext> userContextProvider;
        private Provider<ValueSetService> valueSetServiceProvider;

        /**
         * One of a sequence of initialize steps that fill the Provider fields. Every Provider
         * passed into a factory here must already be assigned when its factory's create() runs,
         * because create() keeps the reference it receives; a field still null at that moment
         * stays null inside the factory and only fails later, on get(). So each line must come
         * after the lines that assign the Providers it reads, whether in this method or in an
         * earlier initialize step. The module parameters are not read here.
         */
        private void initialize9(CoreIocModule module, AndroidCoreIocModule module1,
                AndroidCoreIocContextModule module2) {
            // Must precede the aid requisition helper and the activity coordinator, which both
            // take this Provider.
            this.activityServiceDAOProvider = ActivityServiceDAO_Factory.create(this.fhirServiceWrapperProvider, this.fHIRServiceResourceWrapperProvider, this.curaFhirServiceProvider, this.fhirServiceOnlineWrapperProvider);
            // Must precede TaskService, which receives this helper Provider as an argument.
            this.aidRequisitionServiceHelperProvider = AidRequisitionServiceHelper_Factory.create(this.activityServiceDAOProvider, this.fhirServiceWrapperProvider);
            // TaskService takes fourteen Providers, many of them assigned outside this method
            // (holiday, settings, login hierarchy, user context, value sets, timestamps, concept
            // maps, feature configuration, task API). Those must already be set before this method
            // runs. It must come before communication and request services, which both depend on
            // it.
            this.taskServiceProvider = TaskService_Factory.create(this.fhirServiceWrapperProvider, this.fhirServiceOnlineWrapperProvider, this.fHIRServiceResourceWrapperProvider, this.holidayProvider, this.settingServiceWrapperProvider, this.loginHierarchyServiceProvider, this.userContextProvider, this.provideCitizenCareProviderServiceProvider, this.valueSetServiceProvider, this.timestampServiceProvider2, this.conceptMapServiceProvider, this.aidRequisitionServiceHelperProvider, this.featureConfigurationServiceProvider, this.taskServiceAPIProvider);
            // Care communication and home care observation both feed the communication service, so
            // they are created before it.
            this.careCommunicationServiceProvider = CareCommunicationService_Factory.create(this.fhirServiceWrapperProvider, this.fhirServiceOnlineWrapperProvider, this.userContextProvider);
            this.homeCareObservationServiceProvider = HomeCareObservationService_Factory.create(this.fhirServiceWrapperProvider, this.resourceManagerProvider);
            // Depends on task, care communication and home care observation Providers assigned
            // just above.
            this.communicationServiceProvider = CommunicationService_Factory.create(this.fhirServiceWrapperProvider, this.fHIRServiceResourceWrapperProvider, this.taskServiceProvider, this.careCommunicationServiceProvider, this.homeCareObservationServiceProvider);
            // Baseline, citizen, consent and case deadline task services are all inputs to
            // RequestService, so they are created before it.
            this.baselineServiceProvider = BaselineService_Factory.create(this.fhirServiceWrapperProvider, this.fhirServiceOnlineWrapperProvider, this.provideCuraLoggerProvider);
            // Created before CitizenService, which takes this Provider.
            this.externalOrganizationServiceProvider = ExternalOrganizationService_Factory.create(this.fhirServiceWrapperProvider, this.fhirServiceOnlineWrapperProvider, this.fHIRServiceOfflineWrapperProvider);
            this.citizenServiceProvider = CitizenService_Factory.create(this.fhirServiceWrapperProvider, this.fhirServiceOnlineWrapperProvider, this.externalOrganizationServiceProvider);
            this.consentServiceProvider = ConsentService_Factory.create(this.fhirServiceWrapperProvider, this.timestampServiceProvider2);
            this.caseDeadlineTaskServiceProvider = CaseDeadlineTaskService_Factory.create(this.settingServiceWrapperProvider, this.taskServiceAPIProvider, this.fhirServiceWrapperProvider);
            // RequestService takes fourteen Providers. Communication, baseline, task, citizen,
            // consent and case deadline are set above in this method; the rest must come from
            // earlier steps. Moving this line up would hand the factory null Providers.
            this.requestServiceProvider = RequestService_Factory.create(this.communicationServiceProvider, this.baselineServiceProvider, this.fhirServiceWrapperProvider, this.fhirServiceOnlineWrapperProvider, this.taskServiceProvider, this.citizenServiceProvider, this.userContextProvider, this.practitionerServiceProvider, this.settingServiceWrapperProvider, this.provideCitizenCareProviderServiceProvider, this.timestampServiceProvider2, this.valueSetServiceProvider, this.consentServiceProvider, this.caseDeadlineTaskServiceProvider);
            // The three location services are created first because HousingStayService receives
            // all three.
            this.housingResidenceLocationServiceProvider = HousingResidenceLocationService_Factory.create(this.fhirServiceWrapperProvider);
            this.daycareCenterLocationServiceProvider = DaycareCenterLocationService_Factory.create(this.fhirServiceWrapperProvider);
            this.housingUnitLocationServiceProvider = HousingUnitLocationService_Factory.create(this.fhirServiceWrapperProvider, this.fhirServiceOnlineWrapperProvider);
            // Depends on the residence, daycare and housing unit location Providers set just
            // above, plus the shared timestamp Provider.
            this.housingStayServiceProvider = HousingStayService_Factory.create(this.fhirServiceWrapperProvider, this.fhirServiceOnlineWrapperProvider, this.housingResidenceLocationServiceProvider, this.timestampServiceProvider2, this.daycareCenterLocationServiceProvider, this.housingUnitLocationServiceProvider);
            this.activityRateServiceProvider = ActivityRateService_Factory.create(this.fhirServiceWrapperProvider, this.fhirServiceOnlineWrapperProvider, this.fHIRServiceOfflineWrapperProvider);
            // Pause activities, condition mapping and follow-up output are inputs to the activity
            // coordinator further down.
            this.pauseActivitiesServiceProvider = PauseActivitiesService_Factory.create(this.fhirServiceWrapperProvider, this.fhirServiceOnlineWrapperProvider);
            this.conditionActivitiesMappingServiceProvider = ConditionActivitiesMappingService_Factory.create(this.fhirServiceWrapperProvider);
            // Must precede FollowupOutputService, which takes this topic Provider.
            this.followupOutputTopicServiceProvider = FollowupOutputTopicService_Factory.create(this.fhirServiceWrapperProvider);
            this.followupOutputServiceProvider = FollowupOutputService_Factory.create(this.fhirServiceWrapperProvider, this.settingServiceWrapperProvider, this.timestampServiceProvider2, this.followupOutputTopicServiceProvider);
            // A new ActivityCatalogueResolver factory is created inline rather than stored in a
            // field, so no other service here shares this Provider. The reader, organization and
            // cache update manager Providers come from earlier steps.
            this.activityConfigurationServiceProvider = ActivityConfigurationService_Factory.create(ActivityCatalogueResolver_Factory.create(), this.activityConfigurationReaderProvider, this.valueSetServiceProvider, this.organizationServiceProvider, this.featureConfigurationServiceProvider, this.provideActivityConfigurationCacheUpdateManagerProvider);
            // Created before the activity coordinator, which takes this Provider as one of its ten
            // inputs.
            this.externalAssessmentConditionMappingServiceProvider = ExternalAssessmentConditionMappingService_Factory.create(this.fhirServiceWrapperProvider);
            // Last of the activity chain: reads the DAO, pause, condition mapping, follow-up
            // output, activity configuration and external assessment mapping Providers, all
            // assigned above in this method.
            this.activityCoordinatorServiceProvider = ActivityCoordinatorService_Factory.create(this.activityServiceDAOProvider, this.pauseActivitiesServiceProvider, this.conditionActivitiesMappingServiceProvider, this.followupOutputServiceProvider, this.valueSetServiceProvider, this.provideCitizenCareProviderServiceProvider, this.featureConfigurationServiceProvider, this.activityConfigurationServiceProvider, this.externalAssessmentConditionMappingServiceProvider, this.userContextProvider);
            this.admissionServiceProvider = AdmissionService_Factory.create(this.fhirServiceWrapperProvider);
        }
    }
}
