/*
 * Builds test data in the FHIR backend and stores it there. It covers citizens, appointments,
 * organizations, notices, dynamic observations, guardians, tasks, planning resources and flags.
 * Most public methods read the current citizen from CitizenContext and the practitioner or login
 * organization from UserContext. They then assemble wrapper resources in memory and hand them to
 * FhirServiceWrapper or FhirServiceOnlineWrapper, usually as one transaction bundle. Larger jobs
 * go to helper creators, some injected and some built per call, such as TestItemCreator,
 * TestCitizenDataUtil and CitizenHistoricalTestDataCreator. The only shared mutable state is one
 * Random instance and a lazily filled map of organizations by name.
 */
package com.privivio.cura.client.core.configuration;

import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
import ca.uhn.fhir.model.dstu2.resource.Parameters;
import ca.uhn.fhir.model.dstu2.valueset.AppointmentStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.DaysOfWeekEnum;
import ca.uhn.fhir.model.dstu2.valueset.FlagStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.ListModeEnum;
import ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.ObservationStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.ParticipationStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.ProcedureRequestStatusEnum;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.server.exceptions.BaseServerResponseException;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.chat.TestChatFactory;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.citizenbooking.TestCitizenBookingCreator;
import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.CitizenHistoricalTestDataCreator;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.delivery.Encounter;
import com.privivio.cura.client.core.domain.delivery.Procedure;
import com.privivio.cura.client.core.domain.earlyidentification.TestEarlyIdentificationCreator;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.domain.request.TestRequestAndCaseCreator;
import com.privivio.cura.client.core.domain.reservation.TestReservationCreator;
import com.privivio.cura.client.core.domain.tasks.TestSimpleTaskCreator;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.LabelPrinter.LabelPrintCallback;
import com.privivio.cura.client.core.service.LabelPrinter.LabelPrinterService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.CareHomeShiftHelper;
import com.privivio.cura.client.core.service.fhir.ConceptMapService;
import com.privivio.cura.client.core.service.fhir.CountCriterion;
import com.privivio.cura.client.core.service.fhir.CuraFhirService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.FunctionalAbilityService;
import com.privivio.cura.client.core.service.fhir.HealthConditionService;
import com.privivio.cura.client.core.service.fhir.LocationService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.PathwayConfigurationService;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.SksCode;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPlanningBandModel;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityValue;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityValueSet;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationProvider;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationContainer;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationDefinition;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationFieldDefinition;
import com.privivio.cura.client.core.service.fhir.observation.model.FollowUpTask;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.AddressUtil;
import com.privivio.cura.client.core.util.CriterionUtil;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.LogoutAction;
import com.privivio.cura.client.core.util.OrganizationUtil;
import com.privivio.cura.services.api.clientparam.ReverseChainParam;
import com.privivio.cura.services.api.configuration.singlevisit.ExtraOrAcuteVisitConfiguration;
import com.privivio.cura.services.api.integration.IdentifierSystemEnum;
import com.privivio.cura.services.api.realvaluesets.PractitionerRole;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CitizenCareProvider;
import com.privivio.cura.services.api.resources.wrapper.CitizenFskSynchronizedFlag;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointmentRota;
import com.privivio.cura.services.api.resources.wrapper.CuraBand;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraClinicalConsentFlag;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservationStructureDefinition;
import com.privivio.cura.services.api.resources.wrapper.CuraEarlyIdentification;
import com.privivio.cura.services.api.resources.wrapper.CuraEncounter;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalMedicationChangeFlag;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraGroupSession;
import com.privivio.cura.services.api.resources.wrapper.CuraNotice;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganizationalTask;
import com.privivio.cura.services.api.resources.wrapper.CuraPlannedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraProcedure;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestDecision;
import com.privivio.cura.services.api.resources.wrapper.CuraSchedule;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.Guardian;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraExternalContactPoint;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTentativeAppointment;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimeSpecification;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimestamp;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTiming;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Name;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ActivityCategoryValueSet;
import com.privivio.cura.services.api.valuesets.AppointmentTypeValueSet;
import com.privivio.cura.services.api.valuesets.CareHomeTaskKind;
import com.privivio.cura.services.api.valuesets.CareHomeTaskStatus;
import com.privivio.cura.services.api.valuesets.CuraUserRoleEnum;
import com.privivio.cura.services.api.valuesets.ExternalMedicationFlagTypeValueSet;
import com.privivio.cura.services.api.valuesets.GuardianTypeValueSet;
import com.privivio.cura.services.api.valuesets.PerDurationUnitEnum;
import com.privivio.cura.services.api.valuesets.PlanningSystemValueSet;
import com.privivio.cura.services.api.valuesets.TaskStatus;
import com.privivio.cura.services.api.valuesets.TaskType;
import com.privivio.cura.services.api.valuesets.TimeSpecificationSource;
import com.privivio.cura.services.shared.testclients.ParserPerformanceTest;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.RandomStringUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Holds the collaborators for every generator below. An instance is not bound to one citizen or
 * user: each call reads the current citizen and user from the contexts at the moment it runs.
 */
public class TestDataFactory {

    /**
     * Shared generator for notice dates and titles, observation times and values, coding picks and
     * follow-up role choices. generateOrganizationalTask uses its own local Random instead.
     */
    private final Random random = new Random();
    /**
     * Name-to-organization index, filled on the first getKnownOrgsByName call and kept for the
     * life of this factory. Null means it has not been loaded yet.
     */
    private Map<String, CuraOrganization> knownOrgsByName = null;

    private final ResourceManager resourceManager;
    private final CitizenContext citizenContext;
    private final UserContext userContext;
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    private final FhirServiceWrapper fhirServiceWrapper;
    private final SettingServiceWrapper settingServiceWrapper;
    private final CuraFhirService curaFhirService;
    private final CuraLogger curaLogger;

    private final TestEarlyIdentificationCreator testEarlyIdentificationCreator;
    private final TestRequestAndCaseCreator testRequestAndCaseCreator;
    private final PractitionerService practitionerService;
    private final OrganizationService organizationService;
    private final LocationService locationService;
    private final DynamicObservationProvider dynamicObservationProvider;
    private final TestMessageFactory testMessageFactory;
    private final LogoutAction logoutAction;
    private final DynamicObservationService observationService;
    private final ValueSetService valueSetService;
    private final PathwayConfigurationService pathwayConfigurationService;
    private final ActivityConfigurationService activityConfigurationService;
    private final FunctionalAbilityService functionalAbilityService;
    private final HealthConditionService healthConditionService;
    private final TestReservationCreator reservationCreator;
    private final TestCitizenBookingCreator testCitizenBookingCreator;
    private final DialogService dialogService;
    private final LabelPrinterService labelPrinterService;
    private final AsyncExecutor asyncExecutor;
    private final TestSimpleTaskCreator simpleTaskCreator;
    private final ConceptMapService conceptMapService;
    private final TestCitizenDataUtil testCitizenDataUtil;
    private final TestMyTeamPractitionerDataUtil testMyTeamPractitionerDataUtil;

    /**
     * Takes every collaborator by injection and keeps it. Only the two data util helpers are
     * created here rather than injected.
     */
    @SuppressWarnings("squid:S107")
    @Inject
    public TestDataFactory(ResourceManager resourceManager,
                           CitizenContext citizenContext,
                           UserContext userContext,
                           FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
                           FhirServiceWrapper fhirServiceWrapper,
                           CuraFhirService curaFhirService,
                           SettingServiceWrapper settingServiceWrapper,
                           CuraLogger curaLogger,
                           TestEarlyIdentificationCreator testEarlyIdentificationCreator,
                           TestRequestAndCaseCreator testRequestAndCaseCreator,
                           OrganizationService organizationService,
                           PractitionerService practitionerService,
                           DynamicObservationProvider dynamicObservationProvider,
                           TestMessageFactory testMessageFactory,
                           LogoutAction logoutAction,
                           DynamicObservationService observationService,
                           ValueSetService valueSetService,
                           PathwayConfigurationService pathwayConfigurationService,
                           ActivityConfigurationService activityConfigurationService,
                           LocationService locationService,
                           FunctionalAbilityService functionalAbilityService,
                           HealthConditionService healthConditionService,
                           TestReservationCreator reservationCreator,
                           TestCitizenBookingCreator testCitizenBookingCreator,
                           DialogService dialogService,
                           LabelPrinterService labelPrinterService,
                           AsyncExecutor asyncExecutor,
                           TestSimpleTaskCreator simpleTaskCreator,
                           ConceptMapService conceptMapService) {
        this.resourceManager = resourceManager;
        this.citizenContext = citizenContext;
        this.userContext = userContext;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.settingServiceWrapper = settingServiceWrapper;
        this.curaFhirService = curaFhirService;
        this.curaLogger = curaLogger;
        this.testEarlyIdentificationCreator = testEarlyIdentificationCreator;
        this.testRequestAndCaseCreator = testRequestAndCaseCreator;
        this.practitionerService = practitionerService;
        this.organizationService = organizationService;
        this.locationService = locationService;
        this.dynamicObservationProvider = dynamicObservationProvider;
        this.testMessageFactory = testMessageFactory;
        this.logoutAction = logoutAction;
        this.observationService = observationService;
        this.valueSetService = valueSetService;
        this.pathwayConfigurationService = pathwayConfigurationService;
        this.activityConfigurationService = activityConfigurationService;
        this.functionalAbilityService = functionalAbilityService;
        this.healthConditionService = healthConditionService;
        this.reservationCreator = reservationCreator;
        this.testCitizenBookingCreator = testCitizenBookingCreator;
        this.dialogService = dialogService;
        this.labelPrinterService = labelPrinterService;
        this.asyncExecutor = asyncExecutor;
        this.simpleTaskCreator = simpleTaskCreator;
        this.conceptMapService = conceptMapService;
        // TestCitizenDataUtil receives this factory while construction is still running. At that
        // moment every injected field is assigned, but testMyTeamPractitionerDataUtil, set on the
        // next line, is still null.
        this.testCitizenDataUtil = new TestCitizenDataUtil(fhirServiceWrapper, fhirServiceOnlineWrapper, this);
        this.testMyTeamPractitionerDataUtil = new TestMyTeamPractitionerDataUtil(fhirServiceWrapper, fhirServiceOnlineWrapper);
    }

    /**
     * Single-citizen form of deleteCitizensWithData: it wraps the citizen in a one-element list.
     */
    void deleteCitizenWithData(CuraCitizen citizen) throws ServiceException {
        deleteCitizensWithData(Collections.singletonList(citizen));
    }

    /**
     * Calls the server operation $deleteAllCitizenRelatedData on each citizen's instance in turn,
     * with no parameters; an empty list sends nothing. The first server error stops the loop, so
     * citizens earlier in the list stay deleted and later ones are untouched. The error reaches
     * the caller as a ServiceException.
     */
    void deleteCitizensWithData(List<CuraCitizen> citizens) throws ServiceException {
        if (!citizens.isEmpty()) {
            try {
                for (CuraCitizen citizen : citizens) {
                    curaFhirService.getClient().operation()
                            .onInstance(citizen.getId())
                            .named("$deleteAllCitizenRelatedData")
                            .withNoParameters(Parameters.class)
                            .execute();
                }
            } catch (BaseServerResponseException ex) {
                // Converts the HAPI server response exception into the client's ServiceException,
                // so callers handle a single checked type.
                throw ServiceExceptionTranslater.translateException(ex);
            }
        }
    }


    /**
     * Loads organizations through the online wrapper with no includes and no criteria, so the
     * result is whatever the server returns for an unfiltered search.
     */
    private List<CuraOrganization> getOrganizations() throws ServiceException {
        return fhirServiceOnlineWrapper.searchForType(CuraOrganization.class, null);
    }

    /**
     * Builds the name index lazily on the first call. Organizations that share a name overwrite
     * each other, so the last one returned by the search wins. Organizations created after the
     * first call never appear, because the map is not reloaded.
     */
    Map<String, CuraOrganization> getKnownOrgsByName() throws ServiceException {
        if (knownOrgsByName == null) {
            knownOrgsByName = new HashMap<>();
            for (CuraOrganization organization : getOrganizations()) {
                knownOrgsByName.put(organization.getName(), organization);
            }
        }
        return knownOrgsByName;
    }

    /**
     * Delegates to TestCitizenDataUtil, which defines the citizen set and how it is cleared.
     */
    public void clearAndCreateFMKRequirementCitizens() throws ServiceException {
        testCitizenDataUtil.clearAndCreateFMKRequirementCitizens();
    }

    public void clearAndCreateAppCitizens() throws ServiceException {
        testCitizenDataUtil.clearAndCreateAppCitizens();
    }

    public void generateMyTeamPractitioners() throws ServiceException {
        testMyTeamPractitionerDataUtil.generateMyTeamPractitioners();
    }

    /**
     * Creates an active FSK synchronisation flag for the current citizen and marks it merged. Both
     * the first merge time and the last synchronisation are set to the time of the call, and the
     * flag is saved in its own transaction.
     */
    public void addFskCitizenFlagToCitizen() throws ServiceException {
        Reference<CuraCitizen> currentCitizenReference = citizenContext.getCurrentCitizenReference();
        CitizenFskSynchronizedFlag citizenFskSynchronizedFlag = new CitizenFskSynchronizedFlag();
        citizenFskSynchronizedFlag.setCitizen(currentCitizenReference);
        citizenFskSynchronizedFlag.setFirstMergeTime(new Date());
        citizenFskSynchronizedFlag.setIsMergedWithFsk(true);
        citizenFskSynchronizedFlag.setStatus(FlagStatusEnum.ACTIVE);
        citizenFskSynchronizedFlag.setLastSynchronization(new Date());
        fhirServiceWrapper.saveResourceBundleInTransaction(citizenFskSynchronizedFlag);
    }

    /**
     * Runs ParserPerformanceTest with its output sent to the info log. Any exception is rethrown
     * wrapped in a RuntimeException, so callers never see a ServiceException from this method.
     */
    public void runParserPerformanceTest() {
        try {
            new ParserPerformanceTest(curaLogger::logInfo).run();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void clearAndCreateCarehomeCitizens() throws ServiceException {
        testCitizenDataUtil.clearAndCreateCarehomeCitizens();
    }



    /**
     * Asks the early identification creator for a set of resources tied to the current citizen and
     * saves them together in one transaction.
     */
    public void createEarlyIdentificationsForCitizen() throws ServiceException {
        Reference<CuraCitizen> currentCitizenReference = citizenContext.getCurrentCitizenReference();
        List<CuraEarlyIdentification> earlyIdentifications = testEarlyIdentificationCreator.createTestEarlyIdentificationsForCitizen(currentCitizenReference);
        fhirServiceWrapper.saveResourceBundleInTransaction(earlyIdentifications);
    }

    /**
     * Looks up citizens by an exact identifier match on the given social security number, through
     * the online wrapper. Only the first match receives early identifications. When no citizen
     * matches, nothing is created and no error is raised.
     */
    public void createEarlyIdentificationsForCitizen(String socialSecurityNumber) throws ServiceException {
        List<CuraCitizen> citizens = fhirServiceOnlineWrapper.searchForType(CuraCitizen.class, null, CuraCitizen.IDENTIFIER.exactly().code(socialSecurityNumber));
        if (!citizens.isEmpty()){
            List<CuraEarlyIdentification> earlyIdentifications = testEarlyIdentificationCreator.createTestEarlyIdentificationsForCitizen(citizens.get(0).getReference());
            fhirServiceWrapper.saveResourceBundleInTransaction(earlyIdentifications);
        }
    }

    /**
     * Reactivates the current citizen's external medication change flag and sets its type to
     * medication order. A flag must already exist: with none, iterator().next() throws
     * NoSuchElementException rather than creating one. When there are several, only the first one
     * returned is changed.
     */
    public void markCitizenWithExternalMedicationChange() throws ServiceException {
        Reference<CuraCitizen> currentCitizenReference = citizenContext.getCurrentCitizenReference();
        CuraExternalMedicationChangeFlag externalMedicationChangeFlag =
                (CuraExternalMedicationChangeFlag)fhirServiceWrapper.searchForType(CuraExternalMedicationChangeFlag.class,
                        CuraExternalMedicationChangeFlag.SUBJECT.hasId(currentCitizenReference.getId())).iterator().next();
        externalMedicationChangeFlag.setStatus(FlagStatusEnum.ACTIVE);
        externalMedicationChangeFlag.setFlagType(ExternalMedicationFlagTypeValueSet.MEDICATION_ORDER);
        fhirServiceWrapper.saveResourceBundleInTransaction(externalMedicationChangeFlag);
    }

    /**
     * Creates or refreshes today's planned appointments from the current citizen's active bands.
     * Existing planned appointments are indexed by citizen and by start/end text. A band whose
     * computed times hit an index entry reuses that appointment instead of creating a second one.
     * All new and reused appointments go out in one transaction.
     */
    public void addPlannedAppointment() throws ServiceException {
        Reference<CuraCitizen> currentCitizenReference = citizenContext.getCurrentCitizenReference();
        // Only bands with status current are read. The include adds the bands' procedure requests
        // to the same response, and the loop below reads them through getResource.
        List<CuraBand> bands = fhirServiceWrapper.searchForType(CuraBand.class, Collections.singletonList(CuraBand.INCLUDE_PROCEDUREREQUEST),
                CuraBand.SUBJECT.hasId(currentCitizenReference.getId()),
                CuraBand.STATUS.matches().value(ListStatusEnum.CURRENT.getCode()));
        List<CuraAppointment> citizenAppointments = fhirServiceWrapper.searchForType(CuraAppointment.class,
                CuraAppointment.SubjectParticipant.ACTOR.hasId(currentCitizenReference.getId()));
        // Keys come from getKey, so two appointments match only when the actor id part and both
        // formatted times are identical. An appointment with several subject participants gets one
        // key per participant.
        Map<String, CuraAppointment> appointmentsByKey = new HashMap<>();
        for(CuraAppointment appointment: citizenAppointments){
            if (appointment.getAppointmentType() == AppointmentTypeValueSet.PLANNED_APPOINTMENT){
                for (CuraAppointment.SubjectParticipant subjectParticipant: appointment.getSubjectParticipants()
                ) {
                    if (subjectParticipant.getActor() != null){
                        String key = getKey(subjectParticipant.getActor().getId().getIdPart(), appointment.getStart(), appointment.getEnd());
                        // A reused appointment is undeleted here. Running the method again
                        // therefore restores planned appointments that were earlier marked as
                        // deleted.
                        if (appointment.getMarkedAsDeleted() != null){
                            appointment.setMarkedAsDeleted(null);
                        }
                        appointmentsByKey.put(key, appointment);
                    }
                }
            }
        }
        Date today = new Date();
        List<CuraAppointment> appointmentsToCreate = new ArrayList<>();
        // Every band is placed on today's date, whatever day it was originally created for.
        for (CuraBand band: bands
        ) {
            Date date = today;
            // Band times are hour or hour:minute strings, and getDate puts them on today's date.
            // For example, "8" becomes 08:00 and "14:30" becomes 14:30.
            Date startTime = getDate(date, band.getCuraStartTime().getHourMinute());
            Date endTime = getDate(date, band.getCuraEndTime().getHourMinute());
            // A band without procedure requests produces no appointment at all, not even an empty
            // one.
            if (band.getProcedureRequests().isEmpty()) {
                continue;
            }
            CuraAppointment appointment;
            // The band's citizen id and the computed times are combined in the same key layout as
            // the index above. A match means an appointment already exists for this citizen and
            // slot.
            if (appointmentsByKey.containsKey(getKey(band.getCitizen().getId().getIdPart(), startTime, endTime ))) {
                appointment = appointmentsByKey.get(getKey(band.getCitizen().getId().getIdPart(), startTime, endTime ));
            }
            else{
                // A new appointment gets the band's citizen as subject and the logged-in
                // practitioner as user participant. Reused appointments keep the participants they
                // already have.
                appointment = new CuraAppointment();
                CuraAppointment.SubjectParticipant participant = new CuraAppointment.SubjectParticipant();
                participant.setActorAsCitizen(band.getCitizen());
                appointment.addSubjectParticipants(Collections.singletonList(participant));
                CuraAppointment.UserParticipant userParticipant = new CuraAppointment.UserParticipant();
                userParticipant.setActorAsPractitioner(userContext.getPractitionerReference());
                appointment.addUserParticipants(Collections.singletonList(userParticipant));
            }
            // Type, status and times are set again on reused appointments as well, so a cancelled
            // planned appointment in the same slot becomes booked again.
            appointment.setAppointmentType(AppointmentTypeValueSet.PLANNED_APPOINTMENT);
            appointment.setStatus(AppointmentStatusEnum.BOOKED);
            appointment.setStart(startTime);
            appointment.setEnd(endTime);
            List<Reference<CuraPlannedProcedureRequest>> orders = new ArrayList<>();
            List<String> descriptions = new ArrayList<>();
            // Orders and description are rebuilt from scratch each run and replace whatever the
            // reused appointment held.
            for (Reference<CuraPlannedProcedureRequest> procRef: band.getProcedureRequests()
            ) {
                CuraPlannedProcedureRequest procedure = procRef.getResource(CuraPlannedProcedureRequest.class);
                // Only requests still in requested status are attached, and only when their period
                // has no end or ends after now. A request that ended yesterday, or one already
                // accepted, is left out. A band whose requests all fail this test still yields an
                // appointment, with no orders and an empty description.
                if (procedure.getStatus() == ProcedureRequestStatusEnum.REQUESTED &&
                        (procedure.getPeriod().getEnd() == null || procedure.getPeriod().getEnd().after(new Date()))) {
                    orders.add(procedure.getReference());
                    descriptions.add(procedure.getCode().getCodingFirstRep().getDisplay());
                }
            }
            // The description is the kept requests' first coding displays joined with a comma and
            // a space, e.g. "Bath, Medicine".
            appointment.setDescription(StringUtils.join(descriptions, ", "));
            appointment.setOrders(orders);
            appointmentsToCreate.add(appointment);
        }
        fhirServiceWrapper.saveResourceBundleInTransaction(appointmentsToCreate);
    }

    /**
     * Builds the key as the id part, a dash separator, the start text, a currency-sign separator
     * and the end text, using DateUtil's date-and-time display format. Matching therefore depends
     * on the precision of that format, not on the raw Date values.
     */
    private String getKey(String careIdPart, Date start, Date end){
        return careIdPart + " - " + DateUtil.getDisplayDateString(start, DateUtil.DATE_AND_TIME) + "\u00a4" + DateUtil.getDisplayDateString(end, DateUtil.DATE_AND_TIME);
    }

    /**
     * Adds a booked planned appointment for the logged-in practitioner, running from 12:01 to
     * 12:30 today, with no citizen participant.
     */
    public void addLunchAppointment() throws ServiceException {
        CuraAppointment appointment = new CuraAppointment();
        appointment.setAppointmentType(AppointmentTypeValueSet.PLANNED_APPOINTMENT);
        appointment.setStatus(AppointmentStatusEnum.BOOKED);
        appointment.setDescription("Frokost");

        Date now = new Date();
        appointment.setStart(DateUtil.createMinuteAlignedDate(now, 12, 1));
        appointment.setEnd(DateUtil.createMinuteAlignedDate(now, 12, 30));

        CuraAppointment.UserParticipant userParticipant = new CuraAppointment.UserParticipant();
        userParticipant.setActorAsPractitioner(userContext.getPractitionerReference());
        appointment.addUserParticipants(Collections.singletonList(userParticipant));
        fhirServiceWrapper.saveResourceBundleInTransaction(appointment);
    }

    /**
     * Looks at the logged-in practitioner's planned appointments that start today and are not yet
     * marked as deleted. It picks the one with the latest start, sets it to cancelled and stamps
     * it as deleted.
     */
    public void markLatestTodayPlannedAppointmentAsDeleted() throws ServiceException {
        CuraAppointment appointment = null;
        for (CuraAppointment app : fhirServiceWrapper.searchForType(CuraAppointment.class,
                CuraAppointment.UserParticipant.ACTOR.hasId(userContext.getPractitionerReference().getId()),
                CuraAppointment.APPOINTMENTTYPE.matches().value(AppointmentTypeValueSet.PLANNED_APPOINTMENT.getCode()))) {
            if (app.getMarkedAsDeleted() == null && DateUtil.isToday(app.getStart())) {
                if (appointment == null) {
                    appointment = app;
                } else if (DateUtil.isAfterOrEqual(app.getStart(), appointment.getStart())) {
                    appointment = app;
                }
            }
        }
        if (appointment != null) {
            appointment.setStatus(AppointmentStatusEnum.CANCELLED);
            appointment.setMarkedAsDeleted(new Date());
        }
        fhirServiceWrapper.saveResourceBundleInTransaction(appointment);
    }

    /**
     * Builds a text report of the current citizen's procedures performed today, grouped by
     * encounter in encounter id order. Each block shows the linked appointment's times when that
     * appointment was found, then the encounter's remark, status and deviation. Every procedure
     * follows with its performed time, deviation reason and stored SKS codes. The heading lines
     * are written inside the loop, so they repeat for each encounter.
     */
    public String getCitizensProcedureSksCodesToday() throws ServiceException {
        TreeMap<Encounter, List<Procedure>> encounterToProcedures = findCitizensProceduresWithEncountersToday();
        TreeMap<Encounter, CuraAppointment> encounterToAppointments = findReferencedAppointments(encounterToProcedures);
        StringBuilder sb = new StringBuilder();

        String nl = System.lineSeparator();
        for (Map.Entry<Encounter, List<Procedure>> entry : encounterToProcedures.entrySet()) {
            Encounter encounter = entry.getKey();
            CuraAppointment appointment = encounterToAppointments.get(encounter);
            // An encounter is shown as having no appointment in two cases: it has no appointment
            // reference, or the search did not return the appointment it refers to.
            String appointmentDisplay = appointment == null ? " with no appointment" :
                    " for appointment " + DateUtil.invariantDateTimeFormat.format(appointment.getStart()) + " - "
                            + DateUtil.invariantDateTimeFormat.format(appointment.getEnd());
            sb.append(nl + "List of encounters with \"performed time\" today, for current citizen");
            sb.append(nl);
            sb.append(nl + "========================================================================");
            sb.append(nl + "Encounter " + appointmentDisplay);
            sb.append(nl + "========================================================================");
            sb.append(nl + "Encounter updated " + DateUtil.invariantDateTimeFormat.format(encounter.getWrapper().getLastUpdateTime()));

            sb.append(nl + "Remark: " + encounter.getRemark());
            sb.append(nl + "Status: " + encounter.getStatus());
            sb.append(nl + "Deviation: " + encounter.getDeviationReasonString());

            for (Procedure procedure : entry.getValue()) {
                Collection<SksCode> sksCodes = procedure.getSksCodes();
                sb.append(nl);
                sb.append(nl + "Procedure " + procedure.getCode().getCode() + " " + procedure.getCode().getDisplay());
                sb.append(nl + "------------------------------------------------------------------------");
                sb.append(nl + "  \"Performed time\": " + DateUtil.invariantDateTimeFormat.format(procedure.getPerformedTime()));
                sb.append(nl + "  \"Deviation reason\": " + procedure.getDeviationReasonString());
                sb.append(nl + "  Sks codes stored:");
                // Iterables.join writes each SKS code as code and description, indented by four
                // spaces, one per line.
                sb.append(nl + Iterables.join(sksCodes, nl, sksCode -> "    " + sksCode.getCodeString() + ' ' + sksCode.getDescription()));
            }
        }
        // The builder stays empty only when the map has no entries, because every encounter adds
        // text.
        if (sb.length() == 0) {
            sb.append(nl + nl + "No procedures.");
        }
        return sb.toString();
    }

    /**
     * Collects the distinct appointment ids the encounters refer to and fetches them all in one
     * search by resource id. It then pairs each encounter with its appointment.
     */
    private TreeMap<Encounter, CuraAppointment> findReferencedAppointments(TreeMap<Encounter, List<Procedure>> encounterToProcedures) throws ServiceException {
        Set<String> referencedAppointmentIds = getReferencedAppointmentIds(encounterToProcedures.keySet());
        List<CuraAppointment> referencedAppointments = fhirServiceWrapper.searchForType(CuraAppointment.class,
                CuraAppointment.RES_ID.matches().values(new ArrayList<>(referencedAppointmentIds)));

        return mapEncountersToTheirReferencedAppointments(encounterToProcedures, referencedAppointments);
    }

    /**
     * Searches the current citizen's procedures with a performed date after the start of today,
     * and includes each procedure's encounter in the same response. Each procedure gets a fresh
     * Encounter wrapper, so merging wrappers of the same encounter depends on the comparator.
     */
    private TreeMap<Encounter, List<Procedure>> findCitizensProceduresWithEncountersToday() throws ServiceException {
        List<CuraProcedure> procedures = fhirServiceWrapper.searchForType(CuraProcedure.class, Collections.singletonList(CuraProcedure.INCLUDE_ENCOUNTER),
                CuraProcedure.SUBJECT.hasId(citizenContext.getCurrentCitizenReference().getId()),
                CuraProcedure.PERFORMED.after().day(DateUtil.createAlignedIntervalForToday().getStart())
        );

        // TreeMap compares keys only through its comparator. Two separate Encounter wrappers with
        // the same id string therefore land under one key and share one procedure list.
        TreeMap<Encounter, List<Procedure>> encounterToProcedures = new TreeMap<>(new EncounterComparator());
        for (CuraProcedure procedure : procedures) {
            Reference<CuraEncounter> encounterRef = procedure.getEncounter();
            // The encounter resource comes from the include on the search above.
            Encounter encounter = new Encounter((CuraEncounter) encounterRef.getResource());
            List<Procedure> procedureList = encounterToProcedures.computeIfAbsent(encounter, encounterKey -> new ArrayList<>());
            procedureList.add(new Procedure(procedure));
        }
        return encounterToProcedures;
    }

    /**
     * For each encounter that has an appointment reference, scans the found appointments for a
     * matching id part. If several matched, the last one scanned would be kept. Encounters without
     * a reference get no entry, which the report reads as no appointment.
     */
    private TreeMap<Encounter, CuraAppointment> mapEncountersToTheirReferencedAppointments(TreeMap<Encounter, List<Procedure>> encounterToProcedures,
                                                                                           List<CuraAppointment> foundReferencedAppointments) {
        TreeMap<Encounter, CuraAppointment> encounterToAppointments = new TreeMap<>(new EncounterComparator());
        for (Encounter encounter : encounterToProcedures.keySet()) {
            if (encounter.getAppoinmentReference().isEmpty()) continue;
            String appointmentIdPart = encounter.getAppoinmentReference().getId().getIdPart();
            for (CuraAppointment foundReferencedAppointment : foundReferencedAppointments) {
                if (foundReferencedAppointment.getId().getIdPart().equals(appointmentIdPart)) {
                    encounterToAppointments.put(encounter, foundReferencedAppointment);
                }
            }
        }
        return encounterToAppointments;
    }

    /**
     * Uses a set, so several encounters that share one appointment produce a single id in the
     * search.
     */
    private Set<String> getReferencedAppointmentIds(Set<Encounter> encounters) {
        Set<String> referencedAppointmentIds = new HashSet<>();
        for (Encounter encounter : encounters) {
            Reference<CuraAppointment> appoinmentReference = encounter.getAppoinmentReference();
            if (!appoinmentReference.isEmpty()) {
                referencedAppointmentIds.add(appoinmentReference.getId().getIdPart());
            }
        }
        return referencedAppointmentIds;
    }

    /**
     * Orders encounters by the string form of their ids, so the order is lexicographic, e.g. "10"
     * sorts before "9". Two wrappers with the same id string count as the same key.
     */
    private static class EncounterComparator implements Comparator<Encounter> {
        @Override
        public int compare(Encounter e1, Encounter e2) {
            return e1.getId().getValueAsString().compareTo(e2.getId().getValueAsString());
        }
    }



    /**
     * Parses an hour or hour:minute string onto the given date. Strings of at most two characters
     * are whole hours, so "7" gives 07:00; longer strings are split on the colon, so "7:45" gives
     * 07:45. A longer string without a colon, such as "0730", throws
     * ArrayIndexOutOfBoundsException at parts[1]. A non-numeric part throws NumberFormatException.
     */
    private Date getDate(Date today, String hourMinute){
        int hour;
        int minute = 0;
        if (hourMinute.length() <= 2){
            hour = Integer.parseInt(hourMinute);
        }
        else{
            String [] parts= hourMinute.split(":");
            hour = Integer.parseInt(parts[0]);
            minute = Integer.parseInt(parts[1]);
        }
        return DateUtil.createMinuteAlignedDate(today, hour, minute);
    }

    /**
     * Marks the current citizen as deceased through the shared static helper, which also refreshes
     * the citizen context.
     */
    public void markCitizenAsDead() throws ServiceException {
        markCitizenAsDead(citizenContext.getCurrentCitizen(), fhirServiceWrapper, citizenContext);
    }

    /**
     * Clears the decease data on the context's citizen and sets the identifier status back to
     * active. The save and the context refresh happen in setCitizenIdentifierStatus.
     */
    public void reviveDeadCitizen() throws ServiceException {
        citizenContext.getCurrentCitizen2().getCuraCitizen().setDecease(null);
        // Set citizen to active. 100 is for active citizens
        setCitizenIdentifierStatus(citizenContext.getCurrentCitizen2().getCuraCitizen(), fhirServiceWrapper, citizenContext, "100", "Aktiv");
    }

    /**
     * Sets the decease time to two days before now and the identifier status to the deceased code.
     * getDecease() must return an object, because the date is set on it directly. Being static and
     * package-visible, the method can be used within this package without a factory instance.
     */
    static void markCitizenAsDead(CuraCitizen citizen, FhirServiceWrapper fhirServiceWrapper, CitizenContext citizenContext) throws ServiceException {
        citizen.getDecease().setDateTime(DateUtil.subtractDays(new Date(), 2));
        // Set citizen to inactive. 90 is for deceased citizens
        setCitizenIdentifierStatus(citizen, fhirServiceWrapper, citizenContext, "90", "Inaktiv, død");
    }

    /**
     * Replaces the citizen's identifier status coding with the given code and display and saves
     * the citizen in its own transaction. It then wraps the citizen into the citizen context, so
     * the UI shows the state just saved. The context is updated only when the save did not throw.
     */
    private static void setCitizenIdentifierStatus(CuraCitizen citizen, FhirServiceWrapper fhirServiceWrapper, CitizenContext citizenContext,
                                                   String code, String display) throws ServiceException {
        citizen.setIdentifierStatus(new Coding<>("www.cpr.dk", code).setDisplay(display));
        fhirServiceWrapper.saveResourceBundleInTransaction(citizen);
        citizenContext.setDataOfCurrentCitizen(Citizen.wrap(citizen));
    }

    /**
     * Creates 100 extra care home tasks for the current citizen, all using the same randomly
     * chosen activity from the extra visit template's candidate value sets. The tasks are spread
     * from about a week back to about a week ahead, each lasts one hour, and the login
     * organization supplies them. All are saved in one transaction.
     */
    public void addExtraAppointments() throws ServiceException {
        // When no setting is stored, a default ExtraOrAcuteVisitConfiguration is used. Its value
        // set urls decide which codings are available.
        ExtraOrAcuteVisitConfiguration extraVisitConfig = settingServiceWrapper.getSetting(SettingItem.EXTRA_VISIT_TEMPLATE, ExtraOrAcuteVisitConfiguration.class, new ExtraOrAcuteVisitConfiguration());
        ActivityValueSet valueSet = activityConfigurationService.getValueSets(extraVisitConfig.getCandidateActivityValueSetUrlsSemicolonSeparated());
        int numberOfActivities = valueSet.getCodings().size();
        // Math.random() returns a value in [0,1), so the index runs from 0 to n-1; with 5 codings,
        // a draw of 0.73 gives index 3. The value set must hold at least one coding for get to
        // succeed.
        int activityIndex = (int) (Math.random() * numberOfActivities);
        Coding<?> randomActivity = valueSet.getCodings().get(activityIndex);

        Reference<CuraOrganization> organizationReference = userContext.getLoginOrganization();
        Reference<CuraCitizen> citizenReference = citizenContext.getCurrentCitizenReference();
        List<CuraCareHomeTask> careHomeTasks = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            // dayDiff is 0..6 and timeDiff is 0..23. For even i, dayDiff is made negative, so
            // even-numbered tasks fall in the past week and odd-numbered ones today or later. For
            // example, i=4 with dayDiff 3 and timeDiff 14 gives a task three days ago from 14:00
            // to 15:00.
            int dayDiff = (int) (Math.random() * 7.0);
            int timeDiff = (int) (Math.random() * 24.0);
            Date startAndEnd = DateUtil.createMinuteAlignedDate(new Date(), 0, 0);
            if (i % 2 == 0) {
                dayDiff = -dayDiff;
            }
            Date targetDate = DateUtil.addDays(startAndEnd, dayDiff);
            Date timedTargetDate = DateUtil.addHours(targetDate, timeDiff);
            Date endDateTime = DateUtil.addHours(timedTargetDate, 1);

            CuraCareHomeTask careHomeTask = new CuraCareHomeTask();
            careHomeTask.setCode(new CodeableConceptDt("extra_or_acute", "extra_or_acute"));
            careHomeTask.setActivities(Collections.singletonList(randomActivity));
            careHomeTask.setKind(CareHomeTaskKind.EXTRA);
            careHomeTask.setTaskStatus(CareHomeTaskStatus.PLANNED);
            careHomeTask.setComment("Random extra appointment " + i);
            careHomeTask.setEveryDayTask(false);
            // The end is one hour after the start, so the duration is always 60 minutes.
            careHomeTask.setDuration((int) DateUtil.minutesBetween(timedTargetDate, endDateTime));
            careHomeTask.setCitizen(citizenReference);
            careHomeTask.setSupplier(organizationReference);
            careHomeTask.setActualStartDate(timedTargetDate);
            careHomeTask.setActualEndDate(endDateTime);
            careHomeTasks.add(careHomeTask);
        }
        fhirServiceWrapper.saveResourceBundleInTransaction(careHomeTasks);
    }

    /**
     * Loads up to 250 citizens and builds each citizen's test items on a worker thread. It saves
     * every returned citizen in one online transaction, then logs the user out. Any failure,
     * including one from a worker, is logged and rethrown as ServiceException. In that case this
     * method sends no bundle and does not log out.
     */
    public void addTestDataForCareHome() throws ServiceException {
        try {
            List<CuraCitizen> resultsToSave = new ArrayList<>();
            List<CuraCitizen> citizens = fhirServiceOnlineWrapper.searchForType(CuraCitizen.class, null, new CountCriterion(250));
            // With no citizens the method returns before any thread is created, and the logout is
            // skipped too.
            if (citizens.isEmpty()) return;

            // One worker per core minus one, so the calling thread keeps a core while each
            // citizen's items are built in parallel. A single-core machine still gets one worker.
            ExecutorService executorService = Executors.newFixedThreadPool(Math.max(1, Runtime.getRuntime().availableProcessors() - 1));
            try {
                Collection<Future<CuraCitizen>> futures = new ArrayList<>(citizens.size());
                for (CuraCitizen citizen : citizens) {
                    // Each task builds its own TestItemCreator, so workers do not share creator
                    // state. The lambda captures the citizen of its own iteration.
                    Future<CuraCitizen> future = executorService.submit(() -> {
                        TestItemCreator testItemCreator = createTestItemCreator();
                        return testItemCreator.createItemsforCitizen(citizen);
                    });
                    futures.add(future);
                }

                // Futures are read in submission order, and get blocks until that citizen is done.
                // If the task threw, get throws ExecutionException; the remaining futures are left
                // unread and control goes to the outer catch.
                for (Future<CuraCitizen> future : futures) {
                    CuraCitizen citizen = future.get();
                    // Citizens whose creator returned null are left out of the bundle.
                    if (citizen != null) {
                        resultsToSave.add(citizen);
                    }
                }
            } finally {
                // shutdown accepts no new tasks but lets submitted ones finish, and it does not
                // wait for them. After an error, tasks may still be running when the method has
                // already thrown.
                executorService.shutdown();
            }

            if (!resultsToSave.isEmpty()) {
                fhirServiceOnlineWrapper.transactionalResourceBundle(resultsToSave);
            }
            curaLogger.logDebug("*TestItemCreator* Test data added for " + citizens.size() + " citizens");
            // The logout happens only after the bundle has been saved and the count logged.
            logoutAction.doLogout();
        } catch (Throwable t) {
            curaLogger.logError("*TestItemCreator* An error occured while creating test data items", t);
            throw new ServiceException(t);
        }
    }

    /**
     * Creates 150 citizens with care providers and saves functional ability and health condition
     * data for each one, in one transaction per citizen. All identifiers share one random date
     * prefix and differ in their four trailing digits.
     */
    public void createCitizensWithFollowup() throws ServiceException {
        try {
            // nextInt() seconds are turned into milliseconds in long arithmetic (1000L), so the
            // product cannot overflow int. The resulting date falls anywhere from about 68 years
            // before the epoch to 68 years after it.
            Date startDate = new Date(ThreadLocalRandom.current().nextInt() * 1000L);
            DateFormat ssnFormat = new SimpleDateFormat("ddMMyy");
            for (int i = 1; i <= 150; i++){
                StringBuilder socialSecurityNumber = new StringBuilder(ssnFormat.format(startDate));
                // The suffix is i*10+1 left-padded to four digits. For example, i=1 gives "0011",
                // i=42 gives "0421" and i=150 gives "1501", so all 150 identifiers within one run
                // are distinct.
                String randomDigits = String.valueOf(i * 10 + 1);
                socialSecurityNumber.append(StringUtils.leftPad(randomDigits, 4, "0"));
                CuraCitizen citizen = testCitizenDataUtil.createNewCitizenWithCareProviders(socialSecurityNumber.toString(), "Test", "Testerson" + i);
                // Each citizen's conditions go in a separate transaction after the citizen is
                // created. A failure partway leaves earlier citizens and their data in place.
                fhirServiceOnlineWrapper.transactionalResourceBundle(createTestItemCreator().createConditionsForCitizenOnLoginOrg(citizen));
            }
            curaLogger.logDebug("*TestItemCreator* 150 new test citizens created with functional ability evaluations and health conditions");
        } catch (Throwable t) {
            curaLogger.logError("*TestItemCreator* An error occured while creating test data items", t);
            throw new ServiceException(t);
        }
    }

    public boolean isInCitizenContext() {
        return citizenContext.isInCitizenContext();
    }

    /**
     * Returns the context's wrapped Citizen from getCurrentCitizen2, not the raw CuraCitizen.
     */
    public Citizen getCurrentCitizen() {
        return citizenContext.getCurrentCitizen2();
    }

    public ResourceManager getResourceManager() {
        return resourceManager;
    }

    public TestCitizenDataUtil getTestCitizenDataUtil() {
        return testCitizenDataUtil;
    }

    /**
     * Builds a new TestChatFactory on every call, sharing this factory's contexts, online wrapper
     * and resource manager.
     */
    public TestChatFactory getTestChatFactory() {
        return new TestChatFactory(citizenContext, userContext, fhirServiceOnlineWrapper, resourceManager);
    }

    /**
     * Creates a fresh TestItemCreator from this factory's collaborators on every call, so callers
     * running in parallel each get their own.
     */
    private TestItemCreator createTestItemCreator() {
        return new TestItemCreator(testMessageFactory, userContext, fhirServiceWrapper, fhirServiceOnlineWrapper, curaLogger,
                testCitizenDataUtil, dynamicObservationProvider, functionalAbilityService, healthConditionService);
    }

    /**
     * Creates 500 active organizations named CuraOrganization0 to CuraOrganization499 in one
     * online transaction. Their parent is the first organization returned for the name
     * "Administrative t". If that lookup returns nothing, get(0) throws before anything is
     * created. Running the method twice creates a second set with the same names.
     */
    public void createOrganizations() throws ServiceException {
        List<CuraOrganization> organizations = new ArrayList<>();
        CuraOrganization topOrg = organizationService.findOrganizationByName("Administrative t").get(0);
        Reference<CuraOrganization> topOrgRef = new Reference<>(topOrg);
        for (int i = 0; i < 500; i++) {
            CuraOrganization organization = new CuraOrganization();
            organization.setName("CuraOrganization" + i);
            organization.setActive(true);
            organization.setPartOf(topOrgRef);
            organizations.add(organization);
        }
        fhirServiceOnlineWrapper.transactionalResourceBundle(organizations);
    }

    /**
     * Creates 50 notices in three groups and saves them in one transaction. Twenty started within
     * the last 29 days and run 30 to 59 days from their start. Fifteen start within the next 29
     * days and last up to 29 days. Fifteen started up to 99 days ago and have the epoch as end
     * date.
     */
    public void createNotices() throws ServiceException {
        List<CuraNotice> notices = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 20; i++) {
            calendar.setTime(new Date());
            calendar.add(Calendar.DAY_OF_YEAR, -random.nextInt(30));
            // Each practitioner organization is kept when nextInt() is even, which is about half
            // of them. The login organization is always appended, even when it is already in the
            // list.
            List<Reference<CuraOrganization>> organizations = userContext.getPractitionerOrganizations().stream()
                    .filter((org) -> random.nextInt() % 2 == 0).collect(Collectors.toList());
            organizations.add(userContext.getLoginOrganization());
            Date from = calendar.getTime();
            calendar.add(Calendar.DAY_OF_YEAR, random.nextInt(30) + 30);
            Date to = calendar.getTime();
            // nextInt() can be negative, so the remainder is -1, 0 or 1. A test for 0 holds for
            // about half the draws. A test for 1, as in the later groups, holds only for positive
            // odd values, about a quarter of them.
            boolean postInSuborganizations = random.nextInt() % 2 == 0;
            notices.add(createNotice(organizations, from, to, postInSuborganizations));
        }
        for (int i = 0; i < 15; i++) {
            calendar.setTime(new Date());
            calendar.add(Calendar.DAY_OF_YEAR, random.nextInt(30));
            List<Reference<CuraOrganization>> organizations = userContext.getPractitionerOrganizations().stream()
                    .filter((org) -> random.nextInt() % 2 == 0).collect(Collectors.toList());
            organizations.add(userContext.getLoginOrganization());
            Date from = calendar.getTime();
            calendar.add(Calendar.DAY_OF_YEAR, random.nextInt(30));
            Date to = calendar.getTime();
            boolean postInSuborganizations = random.nextInt() % 2 == 1;
            notices.add(createNotice(organizations, from, to, postInSuborganizations));
        }
        // some more that have no end date
        for (int i = 0; i < 15; i++) {
            calendar.setTime(new Date());
            calendar.add(Calendar.DAY_OF_YEAR, -random.nextInt(100));
            List<Reference<CuraOrganization>> organizations = userContext.getPractitionerOrganizations().stream()
                    .filter((org) -> random.nextInt() % 2 == 0).collect(Collectors.toList());
            organizations.add(userContext.getLoginOrganization());
            Date from = calendar.getTime();
            calendar.add(Calendar.DAY_OF_YEAR, -random.nextInt(30));
            // new Date(0) is the epoch instant and serves as this group's end date.
            Date to = new Date(0);
            boolean postInSuborganizations = random.nextInt() % 2 == 1;
            notices.add(createNotice(organizations, from, to, postInSuborganizations));
        }
        fhirServiceWrapper.saveResourceBundleInTransaction(notices);
    }

    /**
     * Adds to the logged-in practitioner every organization whose name contains
     * "CuraOrganization", appended after the practitioner's current organizations. The combined
     * list is not deduplicated before the update is sent online.
     */
    public void attachOrganizationsToUser() throws ServiceException {
        Practitioner practitioner = userContext.getPractitioner();
        // The name criteria come from CriterionUtil, and the count criterion lets the search
        // return up to 1000 organizations.
        List<ICriterion<?>> criteria = CriterionUtil.getContainsCriteria(CuraExternalOrganization.NAME, "CuraOrganization");
        criteria.add(new CountCriterion(1000));
        List<CuraOrganization> organizations = fhirServiceOnlineWrapper.searchForType(CuraOrganization.class,
                Collections.singletonList(CuraOrganization.INCLUDE_PARTOF), criteria);
        List<Reference<CuraOrganization>> allOrgs = new ArrayList<>(organizations.size());
        allOrgs.addAll(practitioner.getOrganizations());
        for (CuraOrganization org : organizations) {
            allOrgs.add(new Reference<>(org));
        }
        practitionerService.updatePractitionerOrganizationsOnline(practitioner.getId(), allOrgs);
    }

    /**
     * Gives the logged-in practitioner every role in the PractitionerRole value set that it does
     * not yet hold, then saves the practitioner online. New roles come first and existing roles
     * follow. Existing roles are compared by the code of their first coding only.
     */
    public void attachPractitionerRolesToUser() throws ServiceException {
        Practitioner practitioner = userContext.getPractitioner();
        List<String> existingRoles =
                userContext.getPractitioner().getPractitionerRoles().stream().map(x -> x.getRole().getCodingFirstRep().getCode()).collect(Collectors.toList());
        List<CuraPractitioner.PractitionerRole> allRoles =
                valueSetService.getValueSetByDefinition(PractitionerRole.class).getCodings().stream()
                        .filter(x -> !existingRoles.contains(x.getCode()))
                        .map(x -> createRole(x.getCode(),x.getDisplay())).collect(Collectors.toList());
        allRoles.addAll(userContext.getPractitioner().getPractitionerRoles());
        practitioner.setPractitionerRoles(allRoles);
        fhirServiceOnlineWrapper.saveResource(practitioner.getWrapper());
    }

    /**
     * Builds a role whose concept has a single coding in the role code system, carrying the given
     * code and display.
     */
    private CuraPractitioner.PractitionerRole createRole(String code, String display) {
        CuraPractitioner.PractitionerRole practitionerRole = new CuraPractitioner.PractitionerRole();
        CodeableConceptDt roleConcept = new CodeableConceptDt("http://curafhir.dk/cs/PractitionerRole", code);
        roleConcept.getCodingFirstRep().setDisplay(display);
        practitionerRole.setRole(roleConcept);
        return practitionerRole;
    }

    /**
     * Creates observation history for the current citizen. For each supported active dynamic
     * observation definition it builds five containers dated over the past five days. The
     * logged-in practitioner is the author and the login organization the owner, and everything is
     * saved in one call.
     */
    public void addTestDataGraph() throws ServiceException {
        CuraCitizen citizen = citizenContext.getCurrentCitizen();
        Practitioner practitioner = userContext.getPractitioner();
        Reference<CuraOrganization> organizationReference = userContext.getLoginOrganization();
        List<DynamicObservationDefinition> relevantObservations = getRelevantDynamicObservationDefinitions();
        List<DynamicObservationContainer> containers = new ArrayList<>();
        for (DynamicObservationDefinition observationDefinition : relevantObservations){
            containers.addAll(createObservationContainers(citizen, practitioner, organizationReference, observationDefinition));
        }
        observationService.saveObservations(practitioner.getReference(), containers);
    }

    /**
     * Fetches the active structure definitions, keeps only the six supported names and parses
     * those into DynamicObservationDefinition objects.
     */
    private List<DynamicObservationDefinition> getRelevantDynamicObservationDefinitions() throws ServiceException {
        List< CuraDynamicObservationStructureDefinition> allDynamicObservations = dynamicObservationProvider.getActiveDynamicObservations();
        List<CuraDynamicObservationStructureDefinition> relevantObservations = findRelevantObservationDefinition(allDynamicObservations);
        return dynamicObservationProvider.parseStructureDefinitions(relevantObservations);
    }

    private List<DynamicObservationContainer> createObservationContainers(
            CuraCitizen citizen,
            Practitioner practitioner,
            Reference<CuraOrganization> organizationReference,
            DynamicObservationDefinition observationDefinition) throws ServiceException {

        // Dispatches on the definition id, while the earlier filter works on definition names, so
        // a definition must pass both to get any data. An unrecognised id yields an empty list
        // rather than an error.
        return switch (observationDefinition.id) {
            case "cura-observation-planned-bloodpressure" -> createBloodPressureContainers(citizen, practitioner, organizationReference, observationDefinition);
            case "cura-observation-on-demand-temperature" -> createOnDemandTemperatureContainers(citizen, practitioner, organizationReference, observationDefinition);
            case "cura-observation-stepwise"-> createStepwiseContainers(citizen, practitioner, organizationReference, observationDefinition);
            case "cura-observation-adl-screening"-> createADLScreeningContainers(citizen, practitioner, organizationReference, observationDefinition);
            case "cura-observation-attachment-test"-> createAttachmentContainers(citizen, practitioner, organizationReference, observationDefinition);
            case "cura-observation-stepwise-with-multi-tasks" ->
                    createStepwiseMultiTasksContainers(citizen, practitioner, organizationReference, observationDefinition);
            default -> Collections.emptyList();
        };
    }


    /**
     * Five ADL screening containers, one for each of the last five days. These use an effective
     * period instead of a single effective time.
     */
    private List<DynamicObservationContainer> createADLScreeningContainers(CuraCitizen citizen, Practitioner practitioner, Reference<CuraOrganization> organizationReference,
                                                                           DynamicObservationDefinition observationDefinition) throws ServiceException {
        List<DynamicObservationContainer> containers = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            DynamicObservationContainer container = createBaseContainer(citizen, practitioner, organizationReference, observationDefinition, i, true);
            container.getObservation().setComponents(createADLScreeningComponents(observationDefinition));
            containers.add(container);
        }
        return containers;
    }

    /**
     * Five temperature containers. The measurement start field reuses the container's effective
     * time, so the two always agree.
     */
    private List<DynamicObservationContainer> createOnDemandTemperatureContainers(CuraCitizen citizen,
                                                                                  Practitioner practitioner,
                                                                                  Reference<CuraOrganization> organizationReference,
                                                                                  DynamicObservationDefinition observationDefinition) throws ServiceException {
        List<DynamicObservationContainer> containers = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            DynamicObservationContainer container = createBaseContainer(citizen, practitioner, organizationReference, observationDefinition, i);
            // createBaseContainer has already set the effective time, so getEffectiveTime here
            // returns the random time it just generated.
            container.getObservation().setComponents(createOnDemandTemperatureComponents(observationDefinition,
                    container.getObservation().getEffectiveTime()));
            containers.add(container);
        }
        return containers;
    }

    /**
     * Five attachment containers. Their components hold either a text description or an empty
     * attachment.
     */
    private List<DynamicObservationContainer> createAttachmentContainers(CuraCitizen citizen, Practitioner practitioner,
                                                                         Reference<CuraOrganization> organizationReference,
                                                                         DynamicObservationDefinition observationDefinition) throws ServiceException {
        List<DynamicObservationContainer> containers = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            DynamicObservationContainer container = createBaseContainer(citizen, practitioner, organizationReference, observationDefinition, i);
            container.getObservation().setComponents(createAttachmentComponents(observationDefinition));
            containers.add(container);
        }
        return containers;
    }

    /**
     * Stepwise containers that get one follow-up task each.
     */
    private List<DynamicObservationContainer> createStepwiseContainers(CuraCitizen citizen, Practitioner practitioner,
                                                                       Reference<CuraOrganization> organizationReference,
                                                                       DynamicObservationDefinition observationDefinition) throws ServiceException {
        return createBaseStepwiseContainers(citizen, practitioner, organizationReference, observationDefinition, false);
    }

    /**
     * Stepwise containers that get two follow-up tasks each. One task may carry nurse roles and
     * the other never has roles.
     */
    private List<DynamicObservationContainer> createStepwiseMultiTasksContainers(CuraCitizen citizen, Practitioner practitioner,
                                                                       Reference<CuraOrganization> organizationReference,
                                                                       DynamicObservationDefinition observationDefinition) throws ServiceException {
        return createBaseStepwiseContainers(citizen, practitioner, organizationReference, observationDefinition, true);
    }

    /**
     * Shared body of both stepwise variants. It builds five containers, each with a random
     * 12-letter comment, follow-up tasks pointing at the observation, and numbered step
     * components.
     */
    private List<DynamicObservationContainer> createBaseStepwiseContainers(CuraCitizen citizen, Practitioner practitioner,
                                                                       Reference<CuraOrganization> organizationReference,
                                                                       DynamicObservationDefinition observationDefinition, boolean attachMultipleFollowUpTasks) throws ServiceException {
        List<DynamicObservationContainer> containers = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            DynamicObservationContainer container = createBaseContainer(citizen, practitioner, organizationReference, observationDefinition, i);
            String comment = ("Comment-" + RandomStringUtils.randomAlphabetic(12));
            container.getObservation().getCuraDynamicObservation().setComments(comment);
            // Follow-up tasks take the observation reference from the container, so they must be
            // created after createBaseContainer.
            List<FollowUpTask> followUpTasks = createFollowUpTasks(citizen, organizationReference, practitioner, container, attachMultipleFollowUpTasks);
            container.setFollowUpTasks(followUpTasks);
            container.getObservation().setComponents(createStepwiseComponents(observationDefinition));
            containers.add(container);
        }
        return containers;
    }

    /**
     * Five blood pressure containers whose base values rise by one with each day offset, so the
     * oldest reading has the highest base.
     */
    private List<DynamicObservationContainer> createBloodPressureContainers(CuraCitizen citizen,
                                                                            Practitioner practitioner,
                                                                            Reference<CuraOrganization> organizationReference,
                                                                            DynamicObservationDefinition observationDefinition) throws ServiceException {
        List<DynamicObservationContainer> containers = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            DynamicObservationContainer bloodPressureContainer =
                    createBaseContainer(citizen, practitioner, organizationReference, observationDefinition, i);
            bloodPressureContainer.getObservation().setComponents(createBloodPressureComponents(observationDefinition, i));
            containers.add(bloodPressureContainer);
        }
        return containers;
    }

    /**
     * Same as the six-argument form, setting a single effective time rather than a period.
     */
    private DynamicObservationContainer createBaseContainer(CuraCitizen citizen,
                                                            Practitioner practitioner,
                                                            Reference<CuraOrganization> organizationReference,
                                                            DynamicObservationDefinition observationDefinition,
                                                            int dayOffset) throws ServiceException {
        return createBaseContainer(citizen, practitioner, organizationReference, observationDefinition, dayOffset, false);
    }

    /**
     * Creates the container from the definition for the citizen, practitioner and organization. It
     * then sets the title, dates the container dayOffset+1 days ago at a random time, copies the
     * definition's title code and sets status final. A dayOffset of 0 gives yesterday and 4 gives
     * five days ago. With createValueAsPeriod, the random time becomes the period start and the
     * end stays null.
     */
    private DynamicObservationContainer createBaseContainer(CuraCitizen citizen,
                                                            Practitioner practitioner,
                                                            Reference<CuraOrganization> organizationReference,
                                                            DynamicObservationDefinition observationDefinition,
                                                            int dayOffset,
                                                            boolean createValueAsPeriod) throws ServiceException {
        DynamicObservationContainer container = observationService.createNewFromDefinition(observationDefinition,
                citizen.getReference(), practitioner.getReference(), organizationReference);
        container.getObservation().setContextTitle(observationDefinition.getTitle());
        if (createValueAsPeriod){
            container.getObservation().setEffectivePeriod(generateRandomTime(DateUtil.addDays(new Date(), -(dayOffset + 1))), null);
        } else{
            container.getObservation().setEffectiveTime(generateRandomTime(DateUtil.addDays(new Date(),  -(dayOffset + 1))));
        }
        container.getObservation().setCode(observationDefinition.getTitleCode());
        container.getObservation().getCuraDynamicObservation().setStatus(ObservationStatusEnum.FINAL);
        return container;
    }

    /**
     * Keeps the date but replaces the time of day with a random hour from 8 to 16 and minute from
     * 0 to 59, zeroing seconds and milliseconds. For example, draws of 3 and 25 give 11:25:00.000.
     * Calendar.getInstance() uses the default time zone.
     */
    private Date generateRandomTime(Date effectiveTime) {
        //Add random time on created date
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(effectiveTime);
        calendar.set(Calendar.HOUR_OF_DAY, random.nextInt(9) + 8);
        calendar.set(Calendar.MINUTE, random.nextInt(60));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        effectiveTime = calendar.getTime();
        return effectiveTime;
    }

    /**
     * Builds one component per definition field, in field order, with the field's code and
     * highlight flag. The value depends on the field code.
     */
    private List<CuraDynamicObservation.Component> createADLScreeningComponents(DynamicObservationDefinition observationDefinition) {
        List<CuraDynamicObservation.Component> components = new ArrayList<>(observationDefinition.fields.size());
        for (DynamicObservationFieldDefinition field : observationDefinition.fields) {
            CuraDynamicObservation.Component component = new CuraDynamicObservation.Component();
            setADLScreeningComponentValue(component, field);
            component.setCode(field.getCode());
            component.setSummary(field.highlight);
            components.add(component);
        }
        return components;
    }

    /**
     * Free-text fields get a prefix plus 12 random letters, and the meaning fields get a random
     * coding from their value set. Any other code leaves the component without a value.
     */
    private void setADLScreeningComponentValue(CuraDynamicObservation.Component component, DynamicObservationFieldDefinition field) {
        switch (field.getCode().getCodingFirstRep().getCode()) {
            case "work" -> {
                String randomText = "Arbejde-" + RandomStringUtils.randomAlphabetic(12);
                component.setValue(new StringDt(randomText));
            }
            case "workmeaning", "activitymeaning", "sparetimemeaning", "owncaremeaning" -> {
                // The index comes from the size of getCodings() and is used on the list from
                // getCodingsForCache(), so both are expected to hold the same codings. An empty
                // value set makes nextInt(0) throw IllegalArgumentException.
                CodingDt valueCode = field.getValueset().getCodingsForCache().getCodings().get(random.nextInt(field.getValueset().getCodings().size()));
                component.setValue(new CodeableConceptDt().addCoding(valueCode));
            }
            case "activity" -> {
                String randomText = "AktivitetsProblemer-" + RandomStringUtils.randomAlphabetic(12);
                component.setValue(new StringDt(randomText));
            }
            case "owncare" -> {
                String randomText = "Omsorg-" + RandomStringUtils.randomAlphabetic(12);
                component.setValue(new StringDt(randomText));

            }
            case "sparetime" -> {
                String randomText = "Fritid-" + RandomStringUtils.randomAlphabetic(12);
                component.setValue(new StringDt(randomText));
            }

            default -> {
            }
        }
    }

   /**
    * Same field loop as the ADL builder, passing the effective date through for the measurement
    * start field.
    */
   private List<CuraDynamicObservation.Component> createOnDemandTemperatureComponents(DynamicObservationDefinition onDemandDefinition, Date effectiveDate) {
        List<CuraDynamicObservation.Component> components = new ArrayList<>(onDemandDefinition.fields.size());
        for (DynamicObservationFieldDefinition field : onDemandDefinition.fields) {
            CuraDynamicObservation.Component component = new CuraDynamicObservation.Component();
            setOnDemandComponentValue(component, field, effectiveDate);
            component.setCode(field.getCode());
            component.setSummary(field.highlight);
            components.add(component);
        }
        return components;
    }

    /**
     * The start time is the effective date at second precision, and coded fields pick a random
     * coding. Temperatures are whole numbers from 20 to 30, from nextInt(11)+20. The reason is
     * random text. The photo field and unknown codes get no value.
     */
    private void setOnDemandComponentValue(CuraDynamicObservation.Component component, DynamicObservationFieldDefinition field, Date effectiveDate) {
        switch (field.getCode().getCodingFirstRep().getCode()) {
            case "measurement-start" -> component.setValue(new DateTimeDt(effectiveDate).setPrecision(TemporalPrecisionEnum.SECOND));
            case "measurement-method", "calibrated-thermometer" -> {
                CodingDt valueCode = field.getValueset().getCodingsForCache().getCodings().get(random.nextInt(field.getValueset().getCodings().size()));
                component.setValue(new CodeableConceptDt().addCoding(valueCode));
            }
            case "measured-temperature", "temperature" -> {
                long randomTemperature = random.nextInt(11) + 20;
                component.setValue(new QuantityDt(randomTemperature));
            }
            case "reason" -> {
                String reasonText = "Random reason-" + RandomStringUtils.randomAlphabetic(12);
                component.setValue(new StringDt(reasonText));
            }
            case "photo-of-measurement" -> {
            }

            default -> {
            }
        }

    }

    /**
     * One component per field, in field order, with the value chosen by
     * setAttachmentComponentValue.
     */
    private List<CuraDynamicObservation.Component> createAttachmentComponents(DynamicObservationDefinition attachmentDefinition) {
        List<CuraDynamicObservation.Component> components = new ArrayList<>(attachmentDefinition.fields.size());
        for (DynamicObservationFieldDefinition field : attachmentDefinition.fields) {
            CuraDynamicObservation.Component component = new CuraDynamicObservation.Component();
            setAttachmentComponentValue(component, field);
            component.setCode(field.getCode());
            component.setSummary(field.highlight);
            components.add(component);
        }
        return components;
    }

    /**
     * Only the mobilitydescription field gets text. Every other field, whatever its code, receives
     * an empty AttachmentDt.
     */
    private void setAttachmentComponentValue(CuraDynamicObservation.Component component, DynamicObservationFieldDefinition field) {
        if (field.getCode().getCodingFirstRep().getCode().equals("mobilitydescription")) {
            component.setValue(new StringDt("Mobility attachment description-" + RandomStringUtils.randomAlphabetic(12)));
        } else {
            component.setValue(new AttachmentDt());
        }

    }


    /**
     * Values run from "Step xyz 1" to "Step xyz n" in field order. i = i % n + 1 advances 1, 2, up
     * to n, and wraps back to 1 after n; with 3 fields the sequence is 1, 2, 3, and would then
     * restart at 1.
     */
    private List<CuraDynamicObservation.Component> createStepwiseComponents(DynamicObservationDefinition stepwiseDefinition) {
        List<CuraDynamicObservation.Component> components = new ArrayList<>(stepwiseDefinition.fields.size());
        int i = 1;
        for (DynamicObservationFieldDefinition field : stepwiseDefinition.fields) {
            CuraDynamicObservation.Component component = new CuraDynamicObservation.Component();
            component.setValue(new StringDt("Step xyz " + i));
            component.setCode(field.getCode());
            component.setSummary(field.highlight);
            components.add(component);
            i = i % stepwiseDefinition.fields.size() + 1;
        }
        return components;
    }


    /**
     * Each field's value comes from getRandomValueForField with bases 60, 80 and 150 and the day
     * offset i. Fields other than systolic, diastolic and pulse get i itself.
     */
    private List<CuraDynamicObservation.Component> createBloodPressureComponents(DynamicObservationDefinition observationDefinition, int i) {
        List<CuraDynamicObservation.Component> components = new ArrayList<>(observationDefinition.fields.size());
        for (DynamicObservationFieldDefinition field : observationDefinition.fields) {
            int randomValue = getRandomValueForField(60, 80, 150, i, field);
            CuraDynamicObservation.Component component = new CuraDynamicObservation.Component();
            component.setValue(new QuantityDt(randomValue));
            component.setCode(field.getCode());
            component.setSummary(field.highlight);
            components.add(component);
        }
        return components;
    }

    /**
     * With createMultipleTasks there are two tasks: the first may carry nurse roles and the second
     * never has roles. Otherwise there is a single task that may carry roles.
     */
    private List<FollowUpTask> createFollowUpTasks(CuraCitizen citizen,
                                                   Reference<CuraOrganization> organizationReference,
                                                   Practitioner practitioner,
                                                   DynamicObservationContainer container,
                                                   boolean createMultipleTasks) {
        CuraDynamicObservation observation = container.getObservation().getCuraDynamicObservation();
        if (createMultipleTasks) {
            return Arrays.asList(
                    createNewFollowUpTask(citizen, organizationReference, practitioner, observation, getPractitionerRoles(container)),
                    createNewFollowUpTask(citizen, organizationReference, practitioner, observation, null)
            );
        } else {
            return Collections.singletonList(createNewFollowUpTask(citizen, organizationReference, practitioner, observation, getPractitionerRoles(container)));
        }
    }

    /**
     * Returns the container's role codings listed under NURSE. The map may have no entry, and
     * createNewFollowUpTask handles the resulting null.
     */
    private Set<Coding<PractitionerRole>> getPractitionerRoles(DynamicObservationContainer container) {
        return container.getAllPractitionerRoles().get(CuraUserRoleEnum.NURSE);
    }

    /**
     * Builds a ready nurse follow-up task for the citizen, managed by the organization and
     * requested by the practitioner, pointing at the observation. It is wrapped in a FollowUpTask
     * with its flag set to true.
     */
    private FollowUpTask createNewFollowUpTask(CuraCitizen citizen,
                                               Reference<CuraOrganization> organizationReference,
                                               Practitioner practitioner,
                                               CuraDynamicObservation observation,
                                               Set<Coding<PractitionerRole>> practitionerRoles) {
        CuraSimpleTask citizenTask = new CuraSimpleTask()
                .setStatus(TaskStatus.READY)
                .setUserRole(CuraUserRoleEnum.NURSE)
                .setManagingOrganization(organizationReference)
                .setCitizen(citizen.getReference())
                .setType(TaskType.OBSERVATION_FOLLOWUP)
                .setRequesterAsPractitioner(practitioner.getReference())
                .setSubject(observation.getReference());

        // When roles exist, a coin flip decides whether to attach any. If so, the first one to
        // three roles in the set's iteration order are kept; nextInt(3) = 1, for example, keeps
        // two.
        if (practitionerRoles != null && !practitionerRoles.isEmpty() && random.nextBoolean()) {
            List<Coding<PractitionerRole>> federatedPractitionerRoles = practitionerRoles.stream().limit(random.nextInt(3) + 1).collect(Collectors.toList());
            citizenTask.setPractitionerRoles((List) federatedPractitionerRoles);

        }
        return new FollowUpTask(citizenTask, true);
    }


    /**
     * Reads the citizen-reported observation definition by its versionless profile name.
     */
    public DynamicObservationDefinition getCitizenObservation() throws ServiceException {
        return dynamicObservationProvider.readByVersionlessProfile("cura-observation-citizen-reported");
    }


    /**
     * Generates and saves historical test resources for the citizen currently in context.
     */
    public void createAndSaveHistoricalTestDataForCitizenInContext() throws ServiceException {
        CuraCitizen citizen = citizenContext.getCurrentCitizen();
        createResourcesForCitizen(citizen);
    }

    /**
     * Finds citizens through a reverse chain: those that are the subject of a CitizenCareProvider
     * whose organization is the login organization. Each citizen is processed in turn with its own
     * save, so an error stops the loop and leaves earlier citizens' data saved.
     */
    public void createAndSaveHistoricalTestDataForAllCitizensInCurrentLoginOrganization() throws ServiceException {
        Reference<CuraOrganization> organizationReference = userContext.getLoginOrganization();
        List<CuraCitizen> citizens = new ArrayList<>();
        List<ICriterion<?>> criteria = new ArrayList<>();
        criteria.add(ReverseChainParam.on("http://curafhir.dk/p/CitizenCareProvider", "subject").hasChainedProperty(
                CitizenCareProvider.ORGANIZATION.hasId(organizationReference.getId())));
        citizens.addAll(fhirServiceOnlineWrapper.searchForType(CuraCitizen.class, null, criteria));

        for (CuraCitizen citizen : citizens) {
            createResourcesForCitizen(citizen);
        }
    }

    /**
     * Builds a new historical data creator for each citizen and saves its resources online in a
     * TestItemCreator batch. The practitioner must have at least one role, because get(0) on an
     * empty role list throws before anything is created.
     */
    private void createResourcesForCitizen(CuraCitizen citizen) throws ServiceException {
        Practitioner practitioner = userContext.getPractitioner();
        CuraPractitioner.PractitionerRole role = practitioner.getPractitionerRoles().get(0);
        Reference<CuraOrganization> organizationReference = userContext.getLoginOrganization();
        CitizenHistoricalTestDataCreator historicalTestDataCreator =
                new CitizenHistoricalTestDataCreator(observationService, dynamicObservationProvider, activityConfigurationService,
                        organizationService, valueSetService, practitionerService, locationService,
                        fhirServiceOnlineWrapper, pathwayConfigurationService);

        // The citizen's whole generated history comes back as generic FhirWrapper objects and is
        // saved as one batch.
        List<FhirWrapper> resources = historicalTestDataCreator.createTestDataResourcesForCitizen(
                citizen.getReference(), practitioner.getReference(), organizationReference);

        TestItemCreator testItemCreator = createTestItemCreator();
        testItemCreator.saveDataBatchOnline(resources);
        // Progress is written to standard output, not to curaLogger.
        System.out.println("saved " + resources.size() + " resources for citizen");
    }


    /**
     * Creates 1000 accepted booking appointments for the current citizen and practitioner and
     * sends them in one online transaction. They start hourly from now and each lasts 30 minutes;
     * i=25, for example, starts 25 hours from now.
     */
    public void addAppointments() throws ServiceException {
        CuraCitizen citizen = citizenContext.getCurrentCitizen();
        Practitioner practitioner = userContext.getPractitioner();

        List<CuraAppointment> appointments = new ArrayList<>(1000);
        for (int i = 0; i < 1000; i++) {
            CuraAppointment appointment = new CuraAppointment();
            Date date = DateUtil.addHours(new Date(), i);
            appointment.setStart(date);
            appointment.setEnd(DateUtil.addMinutes(date, 30));
            appointment.setDescription("Test Appointment Description - " + i);
            appointment.setComment("Test Appointment Comment - " + i);
            CuraAppointment.SubjectParticipant subjectParticipant = new CuraAppointment.SubjectParticipant();
            subjectParticipant.setStatus(ParticipationStatusEnum.ACCEPTED);
            appointment.addSubjectParticipants(Collections.singletonList(subjectParticipant.setActorAsCitizen(citizen.getReference())));
            List<CuraAppointment.UserParticipant> userParticipants = new ArrayList<>(1);
            CuraAppointment.UserParticipant userParticipant = new CuraAppointment.UserParticipant();
            userParticipant.setStatus(ParticipationStatusEnum.ACCEPTED);
            userParticipants.add(userParticipant.setActorAsPractitioner(practitioner.getReference()));
            appointment.addUserParticipants(userParticipants);
            appointment.setStatus(AppointmentStatusEnum.BOOKED);
            appointment.setReasonCancelled(null);
            appointment.setSubReasonCancelled(null);
            appointment.setAppointmentType(AppointmentTypeValueSet.BOOKING);
            appointments.add(appointment);
        }
        fhirServiceOnlineWrapper.transactionalResourceBundle(appointments);
    }

    /**
     * Builds an appointment rota for the current citizen with two tentative appointments a day,
     * from today's noon until six months later. Three accepted planned procedure requests are
     * linked to the rota, and everything is saved in one transaction.
     */
    public void addTentativeAppointments() throws ServiceException{
        List<FhirWrapper> fhirWrappers = new ArrayList<>();
        Date now = new Date();
        int counter = 0;
        Integer zeroInt = Integer.valueOf(0);
        Date startTime = DateUtil.createMinuteAlignedDate(now, 12, 0);
        Date endTime = DateUtil.addHours(startTime, 1);
        // The limit is endTime plus six months, which is 13:00 six months from today.
        Date endTimeInTwelveMonths = DateUtil.addMonth(endTime, 6);

        CuraAppointmentRota appointmentRota = new CuraAppointmentRota();
        appointmentRota.setCitizen(citizenContext.getCurrentCitizenReference());

        appointmentRota.setFirstStartDate(startTime);
        appointmentRota.setLastEndDate(endTimeInTwelveMonths);
        CuraPlannedProcedureRequest order1 = createPlannedProcedureRequest("RH Mobilitet (FSIII)");
        CuraPlannedProcedureRequest order2 = createPlannedProcedureRequest("Medicindispensering (FSIII)");
        CuraPlannedProcedureRequest order3 = createPlannedProcedureRequest("Vejledning (FSIII)");

        // Loops once per day while that day's 12:00 is before the limit. Because the limit is at
        // 13:00, the final day is included. The first appointment covers 12:00 to 13:00 and the
        // second 16:00 to 17:00.
        while (startTime.compareTo(endTimeInTwelveMonths) < 0){
            CuraTentativeAppointment tentativeAppointment1 = new CuraTentativeAppointment();
            tentativeAppointment1.setTentativeAppointmentId("id" + counter);
            tentativeAppointment1.setStart(startTime);
            tentativeAppointment1.setEnd(DateUtil.addHours(startTime, 1));
            // Each tentative appointment carries three order durations, the same count as the
            // three planned requests added below. The noon slot gets 60, 0, 0 and the afternoon
            // slot 0, 30, 30.
            tentativeAppointment1.addOrderDuration(60);
            tentativeAppointment1.addOrderDuration(zeroInt);
            tentativeAppointment1.addOrderDuration(zeroInt);
            appointmentRota.addTentativeAppointment(tentativeAppointment1);
            CuraTentativeAppointment tentativeAppointment2 = new CuraTentativeAppointment();
            tentativeAppointment2.setTentativeAppointmentId("idx" + counter); //Adding idx to make ids unique
            tentativeAppointment2.setStart(DateUtil.addHours(startTime, 4));
            tentativeAppointment2.setEnd(DateUtil.addHours(startTime, 5));
            tentativeAppointment2.addOrderDuration(zeroInt);
            tentativeAppointment2.addOrderDuration(30);
            tentativeAppointment2.addOrderDuration(30);
            appointmentRota.addTentativeAppointment(tentativeAppointment2);
            startTime = DateUtil.addDays(startTime, 1);
            counter++;
        }

        // The planned requests are attached after the loop and are added to the bundle ahead of
        // the rota that refers to them.
        appointmentRota.addPlannedProcedureRequest(order1.getReference());
        appointmentRota.addPlannedProcedureRequest(order2.getReference());
        appointmentRota.addPlannedProcedureRequest(order3.getReference());
        fhirWrappers.add(order1);
        fhirWrappers.add(order2);
        fhirWrappers.add(order3);
        fhirWrappers.add(appointmentRota);
        fhirServiceWrapper.saveResourceBundleInTransaction(fhirWrappers);
    }

    /**
     * Creates an accepted planned procedure request for the current citizen. The argument becomes
     * the display of a fixed coding, so the three requests above share system and code and differ
     * only in display.
     */
    private CuraPlannedProcedureRequest createPlannedProcedureRequest(String status) {
        CuraPlannedProcedureRequest order1 = new CuraPlannedProcedureRequest();
        order1.setStatus(ProcedureRequestStatusEnum.ACCEPTED);
        order1.setCitizen(citizenContext.getCurrentCitizenReference());
        order1.setCode(createCodeableConcept(status));
        return order1;
    }

    /**
     * Wraps a single coding that has a fixed system and code and the given display.
     */
    private CodeableConceptDt createCodeableConcept( String display){
        CodeableConceptDt code = new CodeableConceptDt();
        String system = "http://fs3.nu/cs/H";
        String codeValue = "H2.4";
        CodingDt coding = new CodingDt(system, codeValue);
        coding.setDisplay(display);
        code.addCoding(coding);
        return code;
    }

    /**
     * Keeps only the definitions whose name equals one of six fixed names, ignoring case.
     */
    private List<CuraDynamicObservationStructureDefinition> findRelevantObservationDefinition(List<CuraDynamicObservationStructureDefinition> allDynamicObservations) {
       return allDynamicObservations.stream().filter
                (CuraDynamicObservation ->
                        CuraDynamicObservation.getName().equalsIgnoreCase("CuraObservationPlannedBloodPressure") ||
                                CuraDynamicObservation.getName().equalsIgnoreCase("CuraObservationStepwiseWithMultiTasks") ||
                                CuraDynamicObservation.getName().equalsIgnoreCase("CuraObservationStepwise") ||
                                CuraDynamicObservation.getName().equalsIgnoreCase("CuraObservationAttachmentTest") ||
                                CuraDynamicObservation.getName().equalsIgnoreCase("CuraObservationOnDemandTemperature") ||
                                CuraDynamicObservation.getName().equalsIgnoreCase("CuraObservationAdlScreening"))
                .collect(Collectors.toList());
    }

    /**
     * Returns a randomized value chosen by field code, with the base raised by i. Systolic and
     * diastolic add -5 to 4 to base+i; pulse adds -25 to 14. With the bases passed in and i=2,
     * systolic is 57 to 66, diastolic 77 to 86 and pulse 127 to 166. Unknown codes return i.
     */
    private int getRandomValueForField(int baseSystolicValue, int baseDiastolicValue, int basePulseValue, int i, DynamicObservationFieldDefinition f) {
        int randomDiff;
        switch (f.getCode().getCodingFirstRep().getCode()) {
            case "systolic" -> {
                int systolicVal = i + baseSystolicValue;
                int randomValue = random.nextInt(10);
                randomDiff = randomValue - 5;
                return systolicVal + randomDiff;
            }
            case "diastolic" -> {
                int diastolicVal = i + baseDiastolicValue;
                int randomValue = random.nextInt(10);
                randomDiff = randomValue - 5;
                return diastolicVal + randomDiff;
            }
            case "pulse" -> {
                int pulseValue = i + basePulseValue;
                int randomValue = random.nextInt(40);
                randomDiff = randomValue - 25;
                return pulseValue + randomDiff;
            }
            default -> {
                return i;
            }
        }
    }

    /**
     * Delegates creation to the request and case creator, passing the current citizen and the
     * sender from TestMessageFactory, and saves the result in one transaction.
     */
    public void createUserRelevantRequestsAndCasesForCitizen() throws ServiceException {
        List<FhirWrapper> fhirWrappers = testRequestAndCaseCreator.createUserRelevantRequestsAndCasesForCitizen(
                citizenContext.getCurrentCitizenReference(), testMessageFactory.getSender().getReference());
        fhirServiceWrapper.saveResourceBundleInTransaction(fhirWrappers);
    }

    /**
     * Takes the first of the current citizen's decisions that have a decision timestamp instant.
     * It removes the timestamp and stores the instant as the created date through
     * createAlignedDate. Returns a message for display; when there is no such decision, nothing is
     * changed.
     */
    public String revertRandomDecisionToOldTimestampModelling() throws ServiceException {
        List<CuraRequestDecision> decisions = fhirServiceWrapper.searchForType(CuraRequestDecision.class,
                CuraRequestDecision.DECISIONTIMESTAMP_INSTANT.isMissing(false),
                CuraRequestDecision.CITIZEN.hasId(citizenContext.getCurrentCitizenReference().getId()));
        if (decisions.isEmpty()) {
            return "Found no new-modelling decided cases for citizen.";
        }
        CuraRequestDecision decision = decisions.get(0);
        CuraTimestamp timestamp = decision.getDecisionTimestamp();
        decision.setDecisionTimestamp(null);
        // The search requires the instant to be present, but a null timestamp still falls back to
        // the current time.
        Date instant = (timestamp == null ? new Date() : timestamp.getInstant());
        decision.setCreated(DateUtil.createAlignedDate(instant));
        fhirServiceWrapper.saveResourceBundleInTransaction(decision);
        return "Found a decision with decision time " + DateUtil.getDisplayDateString(instant, DateUtil.invariantDateTimeFormat) +
                " and reverted to old timestamp model: " + DateUtil.getDisplayDateString(instant, DateUtil.invariantDateFormat);
    }

    /**
     * Saves three resources in one transaction for the current citizen and login organization.
     * They are a requested grant, a planned request referring to it, and a band for the current
     * shift that contains the planned request.
     */
    public void createGrantedProcedureRequestWithoutDraftSupplier() throws ServiceException {
        Reference<CuraCitizen> citizenReference = citizenContext.getCurrentCitizenReference();
        Reference<CuraOrganization> orgReference = userContext.getLoginOrganization();

        //create grant:
        CodingDt coding = createCoding();

        CuraGrantedProcedureRequest grantedProcedureRequest = createGrantedProcReqNoProviderAndRequested(citizenReference, orgReference, coding);

        //create planned procedure request:
        CuraPlannedProcedureRequest plannedProcedureRequest = createPlannedProcReqNoProvider(grantedProcedureRequest, citizenReference, orgReference, coding);

        CuraBand curaBand = createBand(citizenReference, plannedProcedureRequest);
        fhirServiceWrapper.saveResourceBundleInTransaction(Arrays.asList(grantedProcedureRequest, plannedProcedureRequest, curaBand));
    }

    /**
     * Reads the current citizen and login organization fresh from the server. It builds a dummy
     * band model with one closed-and-reordered activity and an open plan. It then saves the
     * activities' procedure requests and the selected plans; the dummy band itself is not among
     * the saved wrappers.
     */
    public void createBandlessPlanWithFinishedGrant() throws ServiceException {
        CuraCitizen citizen = fhirServiceWrapper.readWithId(CuraCitizen.class, citizenContext.getCurrentCitizenReference().getId());
        CuraOrganization org = fhirServiceWrapper.readWithId(CuraOrganization.class, userContext.getLoginOrganization().getId());
        ActivityPlanningBandModel dummyShift = createDummyBandWithOpenPlanReferringFinishedActivity(citizen, org);
        List<FhirWrapper> wrappers = new ArrayList<>();
        List<Activity> grantedActivities = dummyShift.getGrantedActivities();
        for (Activity act : grantedActivities) {
            wrappers.add(act.getCuraProcedureRequest());
        }
        List<Activity.ActivityPlan> plans = dummyShift.getSelectedActivityPlans();
        for (Activity.ActivityPlan plan : plans) {
            wrappers.add(plan.getFHIRResource());
        }
        fhirServiceWrapper.saveResourceBundleInTransaction(wrappers);
    }

    /**
     * Creates one ordered activity from the standard coding and closes it with an end two days ago
     * and an empty reason coding. It then orders the activity again and attaches a plan built from
     * it with the arguments 10 and 12.
     */
    private ActivityPlanningBandModel createDummyBandWithOpenPlanReferringFinishedActivity(CuraCitizen citizen, CuraOrganization org) {
        CuraBand dummyBand = createDummyCuraBand(citizen.getReference());
        List<Activity> activities = createGrantedActivitiesThatAreOrdered(citizen, org, createCoding());
        Activity finishedActivity = activities.get(0);
        finishedActivity.close(DateUtil.addDays(new Date(), -2), new Coding<>());
        finishedActivity.order();
        Activity.ActivityPlan plan = new Activity.ActivityPlan(finishedActivity, 10, 12);
        finishedActivity.addActivityPlan(plan);
        return ActivityPlanningBandModel.createDummyBandModelForBandlessPlans(dummyBand, activities);
    }

    /**
     * The dummy band takes its identifier and start and end times from the DUMMY_BAND_SHIFT shift
     * constant, stored as decimal strings.
     */
    private CuraBand createDummyCuraBand(Reference<CuraCitizen> citizenReference) {
        CuraBand dummyBand = new CuraBand();
        dummyBand.setCitizen(citizenReference);
        dummyBand.addIdentifier().setValue(ActivityPlanningBandModel.Shift.DUMMY_BAND_SHIFT.name());
        dummyBand.setStartTime(Integer.toString(ActivityPlanningBandModel.Shift.DUMMY_BAND_SHIFT.getIntervalFrom()));
        dummyBand.setEndTime(Integer.toString(ActivityPlanningBandModel.Shift.DUMMY_BAND_SHIFT.getIntervalTo()));
        dummyBand.setMode(ListModeEnum.WORKING_LIST);
        dummyBand.setStatus(ListStatusEnum.CURRENT);
        return dummyBand;
    }

    /**
     * Creates one ordered activity per coding, each supplied by org and each with the same case
     * type.
     */
    private List<Activity> createGrantedActivitiesThatAreOrdered(CuraCitizen citizen, CuraOrganization org, CodingDt... codings) {
        List<Activity> activities = new ArrayList<>(codings.length);
        for (CodingDt coding : codings) {
            Activity activity = new Activity(new ActivityValue(new Coding<>(coding)), citizen);
            activity.setSupplier(org);
            activity.setCaseType(new Coding<>("http://curafhir.dk/vs/", "RehabilitationProcessSEL"));
            activity.order();
            activities.add(activity);
        }
        return activities;
    }

    /**
     * Returns a new coding on every call, so a caller can change its copy without affecting
     * others.
     */
    private CodingDt createCoding() {
        CodingDt coding = new CodingDt();
        coding.setSystem("http://fs3.nu/cs/H");
        coding.setCode("H2.4");
        coding.setDisplay("RH Mobilitet (FSIII)");
        return coding;
    }

    /**
     * The grant is requested, ordered, recorded and due for follow-up now, and valid from now
     * until one day later. The login organization is both performer and follow-up organization.
     */
    private CuraGrantedProcedureRequest createGrantedProcReqNoProviderAndRequested(
            Reference<CuraCitizen> citizenReference, Reference<CuraOrganization> orgReference, CodingDt coding) {
        CuraGrantedProcedureRequest grantedProcedureRequest = new CuraGrantedProcedureRequest();
        grantedProcedureRequest.setActivityCategory(ActivityCategoryValueSet.STANDARD_ACTIVITY);
        grantedProcedureRequest.setPlanningSystem(PlanningSystemValueSet.PLANNING);
        grantedProcedureRequest.setCaseType("RehabilitationProcessSEL");
        grantedProcedureRequest.setCode(new CodeableConceptDt().addCoding(coding));
        grantedProcedureRequest.setStatus(ProcedureRequestStatusEnum.REQUESTED);
        grantedProcedureRequest.setOrderedOn(new Date());
        grantedProcedureRequest.setPerformer(orgReference);
        grantedProcedureRequest.setCitizen(citizenReference);
        grantedProcedureRequest.setFollowUpDate(new Date());
        grantedProcedureRequest.setDateRecorded(new Date());
        grantedProcedureRequest.setResponsibleFollowupOrganization(orgReference);
        grantedProcedureRequest.setPeriod(new Period(new Date(), DateUtil.addDays(new Date(), 1)));
        return grantedProcedureRequest;
    }

    /**
     * The planned request references the grant and shares its coding and one-day period. It
     * repeats once a day with a single time specification from 8 to 11, marked as inherited.
     */
    private CuraPlannedProcedureRequest createPlannedProcReqNoProvider(CuraGrantedProcedureRequest grant, Reference<CuraCitizen> citizenReference, Reference<CuraOrganization> orgReference, CodingDt coding) {
        CuraPlannedProcedureRequest plannedProcedureRequest = new CuraPlannedProcedureRequest();
        plannedProcedureRequest.setGrant(grant.getReference());
        plannedProcedureRequest.setCitizen(citizenReference);
        plannedProcedureRequest.setCode(new CodeableConceptDt().addCoding(coding));
        plannedProcedureRequest.setStatus(ProcedureRequestStatusEnum.REQUESTED);
        plannedProcedureRequest.setOrderedOn(new Date());
        plannedProcedureRequest.setPeriod(new Period(new Date(), DateUtil.addDays(new Date(), 1)));
        plannedProcedureRequest.setPerformer(orgReference);
        Integer oneInt = Integer.valueOf(1);
        CuraTiming.Repeat repeat = new CuraTiming.Repeat();
        repeat.setPerDurationUnit(PerDurationUnitEnum.DAY);
        repeat.setCount(oneInt);
        repeat.setFrequency(oneInt);
        CuraTimeSpecification curaTimeSpecification = repeat.addTimeSpecification();
        curaTimeSpecification.setTimeStart("8");
        curaTimeSpecification.setTimeEnd("11");
        curaTimeSpecification.setTimeSpecificationSource(TimeSpecificationSource.INHERITED);
        CuraTiming timing = new CuraTiming();
        timing.setRepeat(repeat);
        plannedProcedureRequest.setTiming(timing);
        return plannedProcedureRequest;
    }

    /**
     * The band's identifier and times come from the current shift returned by CareHomeShiftHelper,
     * so the result depends on when the method runs.
     */
    private CuraBand createBand(Reference<CuraCitizen> citizenReference, CuraPlannedProcedureRequest plannedProcedureRequest) {
        CuraBand curaBand = new CuraBand();
        ActivityPlanningBandModel.Shift shift = CareHomeShiftHelper.getCurrentShift();
        curaBand.setCitizen(citizenReference);
        curaBand.addIdentifier().setValue(shift.name());
        curaBand.setStartTime(Integer.toString(shift.getIntervalFrom()));
        curaBand.setEndTime(Integer.toString(shift.getIntervalTo()));
        curaBand.addProcedureRequest(plannedProcedureRequest.getReference());
        curaBand.setMode(ListModeEnum.WORKING_LIST);
        curaBand.setStatus(ListStatusEnum.CURRENT);
        return curaBand;
    }

    /**
     * Builds an active notice with a random title suffix from 0 to 255, the given organizations
     * and dates, created by the logged-in practitioner. The message ends with the notice's
     * hashCode at the time of that call.
     */
    private CuraNotice createNotice(List<Reference<CuraOrganization>> organizations, Date from, Date to, boolean postInSuborganizations) {
        CuraNotice notice = new CuraNotice();
        notice.setTitle("Test random" + random.nextInt(256));
        notice.setStartDate(from);
        notice.setEndDate(to);
        notice.setActive(true);
        notice.setOrganizations(organizations);
        notice.setPostInSubOrganizations(postInSuborganizations);
        notice.setCreator(userContext.getPractitionerReference());
        notice.setMessage("some random message you don't expect " + notice.hashCode());
        return notice;
    }

    /**
     * Searches schedules with the fixed actor id whose comment equals "Citizen booking", ignoring
     * case. Only when none exists are the Monday and Tuesday definitions created, and they are
     * saved together.
     */
    public void createScheduleForBooking() throws ServiceException {
        // ensure schedules are only created once
        List<CuraSchedule> mondaySchedules = fhirServiceWrapper.searchForType(CuraSchedule.class,
                        Arrays.asList(CuraSchedule.INCLUDE_SUPPLIER, CuraSchedule.INCLUDE_LOCATION),
                        CuraSchedule.ACTOR.hasAnyOfIds(Collections.singleton("amin"))).stream()
                .filter(schedule -> schedule.getComment().equalsIgnoreCase("Citizen booking"))
                .collect(Collectors.toList());
        if (mondaySchedules.isEmpty()) {
            CuraSchedule mondaySchedule = reservationCreator.createReservationDefinition(DaysOfWeekEnum.MONDAY, "586d70ef-458d-4d93-bafc-6c350ae16390");
            CuraSchedule tuesdaySchedule = reservationCreator.createReservationDefinition(DaysOfWeekEnum.TUESDAY, "c012c8d2-449b-49c3-8f27-1392ad4a3cf4");
            fhirServiceWrapper.saveResourceBundleInTransaction(Arrays.asList(mondaySchedule, tuesdaySchedule));
        }
    }

    /**
     * Checks for a group session with id groupsession-test. If it is missing, it is created
     * together with its appointments for the citizen and grant in one transaction. Otherwise the
     * citizen and grant are added to the first appointment whose healthcare service participant is
     * that session.
     */
    public void createGroupSessionForBooking(FHIRId citizen, CuraGrantedProcedureRequest grant) throws ServiceException {
        List<CuraGroupSession> sessions = fhirServiceWrapper.searchForType(CuraGroupSession.class,
                Arrays.asList(CuraGroupSession.RES_ID.matchesExactly().value("groupsession-test")));
        if (sessions.isEmpty()) {
            List<FhirWrapper> saveWrappers = new ArrayList<>();
            CuraGroupSession session = testCitizenBookingCreator.createGroupSession();
            List<CuraAppointment> appointments = testCitizenBookingCreator.createAppointmentsForGroupSession(session, citizen, grant);
            saveWrappers.add(session);
            saveWrappers.addAll(appointments);
            fhirServiceWrapper.saveResourceBundleInTransaction(saveWrappers);
        } else {
            CuraGroupSession session = sessions.get(0);
            CuraAppointment groupSessionAppointment = fhirServiceWrapper.searchForType(CuraAppointment.class,
                    CuraAppointment.HealthcareServiceParticipant.ACTOR.hasId(session.getId())).get(0);
            testCitizenBookingCreator.addCitizenToGroupSessionAppointment(groupSessionAppointment, citizen.getReference(), grant.getReference());
            fhirServiceWrapper.saveResource(groupSessionAppointment);
        }
    }

    /**
     * Creates a booking procedure request for the citizen and saves it on its own.
     */
    public void createBookingActivityForCitizen(FHIRId citizen) throws ServiceException {
        CuraGrantedProcedureRequest request = testCitizenBookingCreator.createProcedureRequestForBooking(citizen.getReference());
        fhirServiceWrapper.saveResource(request);
    }

    public void createBookingRequestActivityForCitizen(FHIRId citizen) throws ServiceException {
        CuraGrantedProcedureRequest request = testCitizenBookingCreator.createProcedureRequestForBookingRequest(citizen.getReference());
        fhirServiceWrapper.saveResource(request);
    }

    /**
     * Creates a group session procedure request for the citizen, saves it and returns it. Its type
     * fits the grant parameter of createGroupSessionForBooking.
     */
    public CuraGrantedProcedureRequest createGroupSessionActivityForCitizen(FHIRId citizen) throws ServiceException {
        CuraGrantedProcedureRequest request = testCitizenBookingCreator.createGroupSessionProcedureRequestForBooking(citizen.getReference());
        fhirServiceWrapper.saveResource(request);
        return request;
    }

    public void createParentalRightsHoldersForCitizen() throws ServiceException {
        createParentalRightsHoldersForCitizen(citizenContext.getCurrentCitizenReference());
    }

    /**
     * Reads the citizen and saves four parental rights holders for it in one transaction: a mother
     * and a father sharing the citizen's family name, and two others. The father's period runs
     * from the citizen's birth date to 18 years later. The mother's and the first other's periods
     * are open-ended, and the second other's period ends 18 years from now.
     */
    public void createParentalRightsHoldersForCitizen(Reference<CuraCitizen> currentCitizenReference) throws ServiceException {
        CuraCitizen citizen = fhirServiceWrapper.readWithId(CuraCitizen.class, currentCitizenReference.getId());

        List<FhirWrapper> wrappers = new ArrayList<>();
        CodeableConceptDt arbitaryRelation = getCodeableConceptDt("MTH", "Mor");
        Guardian mother = createGuardian(citizen, "Karen Vang", citizen.getName().getFamily(), new Date(), null, null, "mor", arbitaryRelation);
        wrappers.add(mother);
        CodeableConceptDt fatherRelation = getCodeableConceptDt("FTH", "Far");
        Guardian father = createGuardian(citizen, "Henrik", citizen.getName().getFamily(), citizen.getBirthDate(),
                DateUtil.addYears(citizen.getBirthDate(), 18), "0101700001", "far", fatherRelation);
        wrappers.add(father);
        CodeableConceptDt otherRelation = getCodeableConceptDt("O", "Anden relation");
        Guardian other = createGuardian(citizen, "Lene Marie", "Poulsen", DateUtil.subtractDays(new Date(), 400), null, "0101800002", "anden", otherRelation);
        wrappers.add(other);
        Guardian other2 = createGuardian(citizen, "Jesper", "Madsen", DateUtil.subtractDays(new Date(), 500), DateUtil.addYears(new Date(), 18),
                "0101600003", "anden", otherRelation);
        wrappers.add(other2);
        fhirServiceWrapper.saveResourceBundleInTransaction(wrappers);
    }


    /**
     * When the citizen has no consent flag, creates an active one with no-resuscitation set.
     * Otherwise it inverts the no-resuscitation value of the first flag found and saves it.
     */
    public void flipClinicalConsent(Reference<CuraCitizen> citizenReference) throws ServiceException {
        CuraCitizen citizen = fhirServiceWrapper.readWithId(CuraCitizen.class, citizenReference.getId());
        Optional<CuraClinicalConsentFlag> consentFlag = fhirServiceWrapper.searchForType(CuraClinicalConsentFlag.class, CuraClinicalConsentFlag.SUBJECT.hasId(citizenReference.getId())).stream().findFirst();
        if (consentFlag.isEmpty()){
            CuraClinicalConsentFlag ccf = new CuraClinicalConsentFlag();
            ccf.setCitizen(citizenReference);
            ccf.setStatus(FlagStatusEnum.ACTIVE);
            ccf.setNoResuscitation(true);
            fhirServiceWrapper.saveResourceBundleInTransaction(ccf);
        }
        else {
            CuraClinicalConsentFlag ccf = consentFlag.get();
            ccf.setNoResuscitation(!ccf.getNoResuscitation());
            fhirServiceWrapper.saveResourceBundleInTransaction(ccf);
        }
    }

    /**
     * Builds a single-coding relationship concept in the related-person relationship code system,
     * with the given code and display.
     */
    private CodeableConceptDt getCodeableConceptDt(String code, String name) {
        CodingDt relationCD = new CodingDt("http://curafhir.dk/cs/RelatedPersonRelationshipType", code);
        relationCD.setDisplay(name);
        CodeableConceptDt relationType = new CodeableConceptDt();
        relationType.addCoding(relationCD);
        return relationType;
    }

    /**
     * Builds a guardian of type parental rights holder for the citizen. The parental rights
     * identifier is the citizen's identifier value, a dash, and then the type for mor or far (case
     * ignored) or the phone number argument otherwise; identifier X with type mor gives "X-mor".
     * When the phone number argument is not null it is also stored as a CPR-system identifier, so
     * the mother entry gets only one identifier.
     */
    private Guardian createGuardian(CuraCitizen citizen, String firstName, String lastName, Date startDate,
                                    Date endDate, String phoneNumber, String type, CodeableConceptDt relation) {
        Guardian arbitary = new Guardian();
        arbitary.setCitizen(citizen.getReference());
        arbitary.setName(new Name(firstName, lastName));
        arbitary.setPeriod(new Period(startDate, endDate));

        String parentalRightsId = citizen.getIdentifier().getValue() + "-";
        if (type.equalsIgnoreCase("mor") || type.equalsIgnoreCase("far")) {
            parentalRightsId += type;
        } else {
            parentalRightsId += phoneNumber;
        }
        List<Identifier> identifiers = new ArrayList<>();
        identifiers.add(new Identifier(IdentifierSystemEnum.PARENTAL_RIGHTS_ID_SYSTEM.value(), parentalRightsId));
        if (phoneNumber != null) {
            identifiers.add(new Identifier(IdentifierSystemEnum.CPR.value(), phoneNumber));
        }

        arbitary.setIdentifiers(identifiers);
        arbitary.setRelationship(relation);
        arbitary.setGuardianType(GuardianTypeValueSet.PARENTAL_RIGHTS_HOLDER);
        return arbitary;
    }

    /**
     * Fills in the functioning conditions the current citizen lacks, using a fresh
     * TestItemCreator.
     */
    public void addFunctioningConditionsForCitizen() throws ServiceException {
        CuraCitizen citizen = citizenContext.getCurrentCitizen();
        TestItemCreator testItemCreator = createTestItemCreator();
        testItemCreator.createMissingFunctioningConditionsForCitizen(citizen);
    }

    /**
     * Fills in the health conditions the current citizen lacks, using a fresh TestItemCreator.
     */
    public void addHealthConditionsForCitizen() throws ServiceException {
        CuraCitizen citizen = citizenContext.getCurrentCitizen();
        TestItemCreator testItemCreator = createTestItemCreator();
        testItemCreator.createMissingHealthConditionsForCitizen(citizen);
    }

    /**
     * Creates risk behaviour profile and assessment data for the current citizen at the login
     * organization, using a new TestRiskBehaviourDataCreator.
     */
    public void createRiskBehaviourProfileAndAssessments() throws ServiceException {
        Reference<CuraCitizen> citizen = citizenContext.getCurrentCitizenReference();
        Reference<CuraOrganization> loginOrganization = userContext.getLoginOrganization();
        TestRiskBehaviourDataCreator creator = new TestRiskBehaviourDataCreator(fhirServiceWrapper, conceptMapService, valueSetService);
        creator.createRiskBehaviourTestData(citizen, loginOrganization);
    }

    /**
     * Builds the label text in a background task while the dialog service's busy lock is held. On
     * success it previews and prints the label, and shows a confirmation dialog once printing
     * succeeds.
     */
    public void printMedicationTestLabel() throws ServiceException {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<String>(dialogService.busyLock()) {
            @Override
            public String runBackground() throws ServiceException {
                // Citizen and organization are read fresh by id rather than taken from the
                // contexts, so the label shows server data.
                Reference<CuraCitizen> citizenRef = citizenContext.getCurrentCitizenReference();
                CuraCitizen citizen = fhirServiceWrapper.readWithId(CuraCitizen.class, citizenRef.getId());
                String citizenLabel = citizenContext.getNameAndIdString(Citizen.wrap(citizen));
                CuraOrganization organization = fhirServiceWrapper.readWithId(CuraOrganization.class, userContext.getLoginOrganization().getId());
                String orgName = OrganizationUtil.getName(organization);
                String organizationAddress = orgName + "\n" + AddressUtil.getAddressString(organization.getAddress());
                CuraExternalContactPoint extPhone = organization.getExternalContactPoint();
                String medicationText =
                        "\n\nSuboxone, resoribletter, sublinguale, 2+0,5 mg, Buprenorphin, komb.\n\nIndikation: Mod narkotikamisbrug\nDosering: Fast. 3 resoribletter morgen\n\n10 resoribletter pakket i alt d. 06.06.23 15.09 for perioden 10.06.23 12.00 - 14.06.23 12.00\n\n";
                // The label holds the citizen's name and id, the fixed medication text, and the
                // organization name and address. A phone line is added only when the external
                // contact point is not empty.
                return citizenLabel + medicationText + (extPhone.isEmpty() ? organizationAddress : organizationAddress + "\nTlf.: " + extPhone.getTelephoneNumber().getValue());
            }

            @Override
            public void onSuccess(String printText) {
                labelPrinterService.previewAndPrintLabel(printText, new LabelPrintCallback() {
                    @Override
                    public void onLabelPrintSuccess() {
                        dialogService.showInformation("", resourceManager.getResource("label_printer_test_success_message"),
                                resourceManager.getResource("button_close"));
                    }
                });

            }
        });
    }

    /**
     * Does nothing when there is no current citizen. Otherwise it saves the tasks from
     * TestSimpleTaskCreator in one transaction; that creator also receives a new TestChatFactory.
     */
    public void generateAllTasks() throws ServiceException {
        Reference<CuraCitizen> citizen = citizenContext.getCurrentCitizenReference();
        if (citizen != null) {
            List<FhirWrapper> createdTasks = simpleTaskCreator.createTasks(citizen, getTestChatFactory());
            fhirServiceWrapper.saveResourceBundleInTransaction(createdTasks);
        }
    }

    /**
     * Creates 1000 in-progress organizational tasks requested by a fixed practitioner id. Each is
     * for the login organization, with its parent's name in the display. The login organization
     * must have a parent, since its partOf id is read directly.
     */
    public void addTestOrganizationalTasks() throws ServiceException {
        CuraOrganization requestingOrganization = fhirServiceWrapper.readWithId(CuraOrganization.class, userContext.getLoginOrganization().getId());
        CuraOrganization organization = fhirServiceWrapper.readWithId(CuraOrganization.class, requestingOrganization.getPartOf().getId());
        CuraPractitioner requestingPractitioner = fhirServiceWrapper.readWithId(CuraPractitioner.class, new IdDt("amin"));
        List<FhirWrapper> organizationalTasks = new ArrayList<>();
        for (int i = 0; i < 1000; i++) {
            CuraOrganizationalTask task = generateOrganizationalTask(requestingOrganization, organization, requestingPractitioner);
            organizationalTasks.add(task);
        }
        fhirServiceWrapper.saveResourceBundleInTransaction(organizationalTasks);
    }

    /**
     * The start is -30 to 29 days from today. The end falls between one day after the start and 30
     * days from today. For example, pivote 10 gives start -20 and nextInt(50), so the end is -19
     * to 30.
     */
    private CuraOrganizationalTask generateOrganizationalTask(CuraOrganization unit, CuraOrganization topOrg,
    CuraPractitioner requestingPractitioner) throws ServiceException {
        CuraOrganizationalTask task = new CuraOrganizationalTask();
        task.setTitle("title");
        List<Reference<CuraPractitioner>> practitioners = new ArrayList<>();
        practitioners.add(requestingPractitioner.getReference());
        task.setOwners(practitioners);

        Date today = new Date();
        // A new Random for each task, separate from the shared field.
        Random random = new Random();
        int pivote = random.nextInt(60);
        int startDiff = pivote - 30;
        int endDiff = pivote - 29 + random.nextInt(30 - startDiff);
        task.setStartDate(DateUtil.addDays(today, startDiff));
        task.setEndDate(DateUtil.addDays(today, endDiff));
        task.setDescription("description");
        task.setStatus(TaskStatus.IN_PROGRESS);
        String orgDisplay  = unit.getName();
        // The display is the unit name followed by the parent name in parentheses, with runs of
        // whitespace collapsed to one space and the ends trimmed. For example, "Unit  A" under
        // "North" gives "Unit A (North)".
        String topDisplay = topOrg != null? topOrg.getName() : null;
        task.setFor(unit.getReference().setDisplay((topDisplay != null? orgDisplay + " (" + topDisplay +")" : orgDisplay).trim().replaceAll("\\s+"," ")));
        task.setRequester(requestingPractitioner.getReference());
        return task;
    }

}
