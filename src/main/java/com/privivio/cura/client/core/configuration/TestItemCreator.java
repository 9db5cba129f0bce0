/*
 * Generates randomized demo records for one citizen and saves them through the FHIR service
 * wrappers. createItemsforCitizen runs ten batches of five random picks. Each pick yields zero or
 * more linked resources: conditions with goals, messages with tasks, requests, visits, care-home
 * chains, or observations with follow-up tasks. Each batch is saved as one transaction, then
 * optional medication-flag or hospital-admission data is added, and the citizen is returned only
 * if its own fields changed. Organizations, practitioners and observation definitions are loaded
 * once in the constructor and shared by every pick. The public entry methods first store the
 * target citizen in a field that all generators read.
 */
package com.privivio.cura.client.core.configuration;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.FlagStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.ListModeEnum;
import ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.ObservationStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.ProcedureRequestStatusEnum;
import ca.uhn.fhir.model.primitive.DateTimeDt;

import com.privivio.cura.client.core.citizencontext.DKCitizenIdentifierFormatModel;
import com.privivio.cura.client.core.domain.appointment.AbstractAppointment;
import com.privivio.cura.client.core.domain.appointment.SingleVisit;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.functionalabilities.FunctioningConditionModel;
import com.privivio.cura.client.core.domain.healthconditions.HealthConditionModel;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.domain.request.CaseModel;
import com.privivio.cura.client.core.domain.request.CaseTypeModel;
import com.privivio.cura.client.core.domain.request.RequestModel;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentation;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CareHomeShiftHelper;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.FunctionalAbilityService;
import com.privivio.cura.client.core.service.fhir.HealthConditionService;
import com.privivio.cura.client.core.service.fhir.model.ClinicalEmail;
import com.privivio.cura.client.core.service.fhir.model.ExtraOrAcuteOrder;
import com.privivio.cura.client.core.service.fhir.model.OrganizationHierarchy;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPlanningBandModel;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskFactory;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationProvider;
import com.privivio.cura.client.core.service.fhir.observation.ObservationCategory;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationDefinition;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationWithDefinition;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraBand;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizenAdmittedFlag;
import com.privivio.cura.services.api.resources.wrapper.CuraClinicalEmail;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalMedicationChangeFlag;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraNotificationOfAdmission;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganizationalTask;
import com.privivio.cura.services.api.resources.wrapper.CuraPlannedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraReferral;
import com.privivio.cura.services.api.resources.wrapper.CuraRehabilitationPlan;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.resources.wrapper.common.CuraCitizenDecease;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ActivityCategoryValueSet;
import com.privivio.cura.services.api.valuesets.ActivityCompetenceLevelValueSet;
import com.privivio.cura.services.api.valuesets.AdmissionPatientStatus;
import com.privivio.cura.services.api.valuesets.CareHomeTaskKind;
import com.privivio.cura.services.api.valuesets.CareHomeTaskStatus;
import com.privivio.cura.services.api.valuesets.ClinicalEmailStatusValueSet;
import com.privivio.cura.services.api.valuesets.ExternalMedicationFlagTypeValueSet;
import com.privivio.cura.services.api.valuesets.FSIIIFunctioningImpactValueSet;
import com.privivio.cura.services.api.valuesets.FSIIIFunctioningLevelValueSet;
import com.privivio.cura.services.api.valuesets.FSIIISelfRelianceValueSet;
import com.privivio.cura.services.api.valuesets.FlagCodeValueSet;
import com.privivio.cura.services.api.valuesets.FunctionalAbilityConditionValueSet;
import com.privivio.cura.services.api.valuesets.GenericLocationValueSet;
import com.privivio.cura.services.api.valuesets.HealthConditionValueSet;
import com.privivio.cura.services.api.valuesets.NotificationStatus;
import com.privivio.cura.services.api.valuesets.PlanningSystemValueSet;
import com.privivio.cura.services.api.valuesets.RequestType;
import com.privivio.cura.services.api.valuesets.TaskStatus;
import com.privivio.cura.services.api.valuesets.TaskType;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * All generators read the citizen stored in an instance field, and each public entry method
 * overwrites that field, so work for different citizens must not interleave on one instance.
 */
public class TestItemCreator {

    private final TestMessageFactory messageFactory;
    private final UserContext userContext;
    private final FhirServiceWrapper fhirServiceWrapper;
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    private final CuraLogger curaLogger;

    /**
     * Snapshot of every organization, with parent references filled in, taken once at
     * construction. randomOrg indexes into it, so it must be non-empty whenever randomOrg takes
     * its non-assigned branch, because Random.nextInt(0) throws IllegalArgumentException.
     */
    private final List<CuraOrganization> allOrganizations;
    /**
     * Practitioners found at construction; randomUser picks from them when it does not return the
     * logged-in practitioner, so the same non-empty requirement applies.
     */
    private final List<CuraPractitioner> practitioners;
    /**
     * Regular observation definitions loaded once; getObservationDefinition picks among them
     * uniformly, and an empty list would make that pick throw.
     */
    private final List<DynamicObservationDefinition> observationsDefinitions;

    /**
     * One unseeded generator shared by every random helper, so each run produces different data.
     */
    private final Random random = new Random();
    private final TestCitizenDataUtil testCitizenDataUtil;
    private final FunctionalAbilityService functionalAbilityService;
    private final HealthConditionService healthConditionService;
    /**
     * Pools drawn without replacement by getHealthCondition and getFunctioningCondition. They are
     * never refilled, so a code used for one citizen is not drawn again for later citizens on this
     * instance, and an empty pool makes createCondition return nothing.
     */
    private final List<HealthConditionValueSet> availableHealthConditions;
    private final List<FunctionalAbilityConditionValueSet> availableFunctioningConditions;

    private final DKCitizenIdentifierFormatModel formatModel;
    /**
     * Current target citizen, assigned by each public entry method before any generator runs;
     * generators take its reference for subjects and owners.
     */
    private CuraCitizen citizen;
    /**
     * Formatted identifier of the current citizen, used only in log messages.
     */
    private String citizenIdentifier;

    /**
     * Performs three service lookups eagerly, so a new instance is ready to generate data without
     * further setup.
     */
    TestItemCreator(TestMessageFactory messageFactory, UserContext userContext, FhirServiceWrapper fhirServiceWrapper,
                    FhirServiceOnlineWrapper fhirServiceOnlineWrapper, CuraLogger curaLogger, TestCitizenDataUtil testCitizenDataUtil,
                    DynamicObservationProvider dynamicObservationProvider, FunctionalAbilityService functionalAbilityService,
                    HealthConditionService healthConditionService) {
        this.messageFactory = messageFactory;
        this.userContext = userContext;
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.curaLogger = curaLogger;
        this.testCitizenDataUtil = testCitizenDataUtil;
        this.functionalAbilityService = functionalAbilityService;
        this.healthConditionService = healthConditionService;

        formatModel = new DKCitizenIdentifierFormatModel();

        // A ServiceException from any lookup is wrapped in RuntimeException, so construction fails
        // outright instead of leaving the final lists unassigned.
        try {
            List<CuraOrganization> curaOrganizations = fhirServiceWrapper.searchForType(CuraOrganization.class);
            // The helper returns a map; its values are copied into a new ArrayList so randomOrg
            // can pick by index.
            allOrganizations = new ArrayList<>(OrganizationHierarchy.includeParentReferencesOnAllOrganizations(curaOrganizations).values());
            practitioners = fhirServiceWrapper.searchForType(CuraPractitioner.class);

            // Fetched with a null first argument and the REGULAR category; the resulting list is
            // what getObservationDefinition samples.
            observationsDefinitions = dynamicObservationProvider.getPossibleObservationDefinitions(null, ObservationCategory.REGULAR);
        } catch (ServiceException ex) {
            throw new RuntimeException(ex);
        }

        // Copied into ArrayList because the list from Arrays.asList is fixed-size and the draw
        // methods remove elements from these pools.
        availableHealthConditions = new ArrayList<>(Arrays.asList(HealthConditionValueSet.values()));
        availableFunctioningConditions = new ArrayList<>(Arrays.asList(FunctionalAbilityConditionValueSet.values()));
    }

    /**
     * Stores the citizen and its formatted identifier, then runs ten batches followed by extra
     * data and citizen updates. It returns whatever updateCitizen gives back, so the caller gets
     * null when the citizen object itself was not changed and needs no save.
     */
    public CuraCitizen createItemsforCitizen(CuraCitizen citizen) {
        this.citizen = citizen;
        this.citizenIdentifier = formatModel.formatIdentifier(citizen.getIdentifier().getValue());

        // Sums the wrapper counts of successful batches; a skipped batch adds 0. For example,
        // batches of 7 and 4 wrappers plus one failed batch give 11.
        int totalItems = 0;
        for (int i = 0; i < 10; i++) {
            totalItems += createItemBatchForCitizen();
        }
        // Runs after all batches, so extra data is saved in a transaction of its own and a failure
        // there cannot undo batches already saved.
        addExtraData();
        // Reassigns the parameter; the field still holds the same object, which updateCitizen
        // mutates and may return.
        citizen = updateCitizen();
        curaLogger.logDebug("*TestItemCreator* Finished creating " + totalItems + " items of test data for citizen " + citizenIdentifier);

        return citizen;
    }

    /**
     * Builds one bundle from five random picks and saves it as a single transaction, returning the
     * bundle size. Checked exceptions are logged and the batch is skipped with 0; runtime
     * exceptions are logged and rethrown, which ends createItemsforCitizen.
     */
    private int createItemBatchForCitizen() {
        int createdItems = 0;
        try {
            List<FhirWrapper> dataBundle = new ArrayList<>();
            // Five picks each add zero or more wrappers, so the bundle can range from empty to a
            // few dozen resources.
            for (int i = 0; i < 5; i++) {
                createItemForCareHome(dataBundle);
            }
            saveDataBatch(dataBundle);

            // Counted only after the save succeeds, so a failed save leaves createdItems at 0.
            createdItems = dataBundle.size();
            curaLogger.logDebug("*TestItemCreator* Created " + dataBundle.size() + " items for citizen " + citizenIdentifier);
        } catch (Exception e) {
            curaLogger.logError("*TestItemCreator* Skipped batch for citizen " + citizenIdentifier + " because of an error", e);
            throwIfRuntimeException(e);
        }
        return createdItems;
    }

    /**
     * choice is 0 to 8 and uniform, giving 1/9 each to conditions, message tasks, requests and
     * visits, 3/9 to care-home tasks and 2/9 to observations; every value matches a branch.
     */
    private void createItemForCareHome(List<FhirWrapper> dataBundle) throws ServiceException {
        int choice = random.nextInt(9);
        List<FhirWrapper> fhirWrappers = new ArrayList<>();
        if (choice == 0) {
            fhirWrappers.addAll(createCondition());
        } else if (choice == 1) {
            fhirWrappers.addAll(createTask());
        } else if (choice == 2) {
            fhirWrappers.add(createRequest());
        } else if (choice == 3) {
            fhirWrappers.addAll(createVisits());
        } else if (choice == 4 || choice == 5 || choice == 6) {
            fhirWrappers.addAll(createCareHomeTask(choice == 4)); // 1/3 chance of careHomeTask today
        } else if (choice == 7 || choice == 8) {
            fhirWrappers.addAll(createObservationWithTask(choice == 7)); // 1/2 chance of Observation with follow-up task today
        }

        // Collecting into a local list first lets single-resource and multi-resource branches
        // share one append into the bundle.
        dataBundle.addAll(fhirWrappers);
    }

    /**
     * Saves the whole list in one transaction. When retryIfFhirTerserError judges the failure
     * retryable, the same list is resubmitted by recursion, which repeats for as long as each
     * failure is judged retryable; any other exception is rethrown unchanged.
     */
    private void saveDataBatch(List<FhirWrapper> wrappersForCitizen) throws ServiceException {
        try {
            fhirServiceWrapper.saveResourceBundleInTransaction(wrappersForCitizen);
        } catch (Exception e) {
            if (!FhirServiceWrapper.retryIfFhirTerserError(e)) {
                // Precise rethrow: e is typed Exception, but the try block can only throw
                // ServiceException or unchecked exceptions, so this fits the throws clause.
                throw e;
            }
            saveDataBatch(wrappersForCitizen);
        }
    }

    /**
     * Same retry shape as saveDataBatch, but the first attempt goes through the online wrapper's
     * transactional call; a retryable failure resubmits the list through saveDataBatch.
     */
    public void saveDataBatchOnline(List<FhirWrapper> wrappersForCitizen) throws ServiceException {
        try {
            fhirServiceOnlineWrapper.transactionalResourceBundle(wrappersForCitizen);
        } catch (Exception e) {
            if (!FhirServiceWrapper.retryIfFhirTerserError(e)) {
                throw e;
            }
            saveDataBatch(wrappersForCitizen);
        }
    }

    /**
     * Independently adds medication-change flag data with 25% chance and a hospital admission with
     * 10% chance. The bundle is saved only when non-empty, so most citizens trigger no extra
     * transaction. Failures are logged, and only runtime exceptions propagate.
     */
    private void addExtraData() {
        try {
            List<FhirWrapper> dataBundle = new ArrayList<>();
            if (randomMediumChance()) {
                createMedicationChangeFlags(dataBundle);
            }
            if (randomLowChance()) {
                admitToHospital(dataBundle);
            }
            if (!dataBundle.isEmpty()) {
                saveDataBatch(dataBundle);
            }
        } catch (Exception e) {
            curaLogger.logError("*TestItemCreator* Unable to add extra data for citizen " + citizenIdentifier + " because of an error", e);
            throwIfRuntimeException(e);
        }
    }

    /**
     * Lets catch blocks take any Exception yet swallow only checked ones: unchecked exceptions
     * continue upward after they have been logged.
     */
    private void throwIfRuntimeException(Exception e) {
        if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
        }
    }

    /**
     * Fetches the citizen's existing medication-change flag through the online wrapper and edits
     * it in place rather than creating a new flag. The author is a random organization and the
     * status is ACTIVE with 75% chance, else INACTIVE. Errors are logged here; checked ones are
     * dropped, so addExtraData still goes on to the admission step.
     */
    private void createMedicationChangeFlags(List<FhirWrapper> dataBundle) {
        try {
            CuraExternalMedicationChangeFlag curaExternalMedicationChangeFlag = Iterables.getOnlyElement(
                    fhirServiceOnlineWrapper.searchForType(
                            CuraExternalMedicationChangeFlag.class, null, CuraExternalMedicationChangeFlag.SUBJECT.hasId(citizen.getId())));

            curaExternalMedicationChangeFlag.setCode(FlagCodeValueSet.EXTERNAL_MEDICATION_CHANGE);
            curaExternalMedicationChangeFlag.setAuthorAsOrganization(randomOrg());
            if (randomHighChance()) {
                curaExternalMedicationChangeFlag.setStatus(FlagStatusEnum.ACTIVE);
            } else {
                curaExternalMedicationChangeFlag.setStatus(FlagStatusEnum.INACTIVE);
            }

            Set<ExternalMedicationFlagTypeValueSet> externalFlagTypes = new HashSet<>();
            // One random flag type is always added; the 50% second draw may repeat the first,
            // which the set collapses, so the flag ends with one or two types.
            externalFlagTypes.add(ExternalMedicationFlagTypeValueSet.values()[random.nextInt(ExternalMedicationFlagTypeValueSet.values().length)]);
            if (random()) {
                externalFlagTypes.add(ExternalMedicationFlagTypeValueSet.values()[random.nextInt(ExternalMedicationFlagTypeValueSet.values().length)]);
            }
            curaExternalMedicationChangeFlag.setFlagType(externalFlagTypes);

            dataBundle.add(curaExternalMedicationChangeFlag);
        } catch (Exception e) {
            curaLogger.logError("*TestItemCreator* Failed while searching for medication flag for citizen " + citizenIdentifier, e);
            throwIfRuntimeException(e);
        }
    }

    /**
     * Builds a hospital-admission scenario: an ADMITTED notification dated a few days back, the
     * result of handling that notification against the citizen's admitted flag, an
     * incoming-communication task about the notification and an automatic report. Any exception
     * propagates to addExtraData, where checked ones are logged and dropped.
     */
    private void admitToHospital(List<FhirWrapper> dataBundle) throws Exception {
        // The same topic id is passed to both the notification and the automatic report.
        String topicId = messageFactory.generateRandomTopicId();
        CuraExternalOrganization sender = messageFactory.getSender();
        CuraNotificationOfAdmission admissionNotification = messageFactory.createNotificationOfAdmissionInternal(
                citizen,
                sender,
                topicId,
                AdmissionPatientStatus.ADMITTED,
                NotificationStatus.NEW,
                aFewDaysAgo(), null
        );

        // The flag found for the citizen is wrapped in a CitizenAdmissionFlagModel and handed to
        // handleAdmissionCommunicationInternal together with the notification.
        CuraCitizenAdmittedFlag curaCitizenAdmittedFlag = Iterables.getOnlyElement(
                fhirServiceOnlineWrapper.searchForType(
                        CuraCitizenAdmittedFlag.class,
                        null,
                        CuraCitizenAdmittedFlag.SUBJECT.hasId(citizen.getId())));

        dataBundle.addAll(messageFactory.handleAdmissionCommunicationInternal(
                citizen.getId(), admissionNotification, new CitizenAdmissionFlagModel(curaCitizenAdmittedFlag)));

        CuraSimpleTask task = TaskFactory.createCitizenTaskFromExternal(
                TaskType.INCOMING_COMMUNICATION, sender.getReference(), citizen.getReference(), randomOrg()
        );
        // The task's subject is the notification, linking the work item to the admission message
        // in the same bundle.
        task.setSubject(admissionNotification.getReference());
        dataBundle.add(task);
        dataBundle.addAll(messageFactory.createAutomaticReportOfAdmissionInternal(
                citizen, topicId, sender.getReference(), randomOrg()));
    }

    /**
     * Applies up to three random changes to the citizen: star-marking when starMarkCitizen adds a
     * duty practitioner, a temporary address with 25% chance and a deceased record with 10%
     * chance. updatedCitizen stays null unless at least one applied; for example, no star mark but
     * an address yields the citizen.
     */
    private CuraCitizen updateCitizen() {
        CuraCitizen updatedCitizen;
        if (starMarkCitizen()) {
            updatedCitizen = citizen;
            curaLogger.logDebug("*TestItemCreator* Star marked citizen " + citizenIdentifier);
        } else {
            updatedCitizen = null;
        }

        if (randomMediumChance()) {
            CuraAddress curaAddress = new CuraAddress();
            // A null end makes the temporary address open-ended from the moment of creation.
            curaAddress.setPeriod(new Period(new Date(), null));

            // Address line, city and postal code all come from one test address, so they stay
            // consistent with each other.
            TestAddress aarhusAddress = testCitizenDataUtil.getAarhusAddress();
            curaAddress.setLine(aarhusAddress.getAddressWithHouseNumber());

            TestCity city = aarhusAddress.city;
            curaAddress.setCity(city.cityName);
            curaAddress.setPostalCode(city.postalCode);

            citizen.addTemporaryAddress(curaAddress);
            updatedCitizen = citizen;
            curaLogger.logDebug("*TestItemCreator* Set temporary address for citizen " + citizenIdentifier);
        }

        if (randomLowChance()) {
            // Deceased time is 0 to 2 days ago, within 15 minutes of the time of day now.
            citizen.setDecease(new CuraCitizenDecease().setNote("Dead").setDateTime(aFewDaysAgo()));
            updatedCitizen = citizen;
            curaLogger.logDebug("*TestItemCreator* Set deceased date for citizen " + citizenIdentifier);
        }

        return updatedCitizen;
    }

    /**
     * With 10% chance returns the login organization; otherwise a uniform pick from
     * allOrganizations.
     */
    private Reference<CuraOrganization> randomOrg() {
        if (assigned()) {
            return userContext.getLoginOrganization();
        } else {
            return allOrganizations.get(random.nextInt(allOrganizations.size())).getReference();
        }
    }

    /**
     * With 10% chance returns the logged-in practitioner; otherwise wraps a uniformly chosen
     * practitioner from the constructor's search.
     */
    private Practitioner randomUser() {
        if (assigned()) {
            return userContext.getPractitioner();
        } else {
            return new Practitioner(this.practitioners.get(random.nextInt(this.practitioners.size())));
        }
    }

    /**
     * nextInt(15) is 0 to 14, negated, so the result is 0 to 14 minutes before now.
     */
    private Date aLittleWhileAgo() {
        int minusMinutes = -random.nextInt(15);
        return DateUtil.addMinutes(new Date(), minusMinutes);
    }

    /**
     * nextInt(40) is 0 to 39, minus 20, so the result lies from 20 minutes before to 19 minutes
     * after now.
     */
    private Date aFewMinutesAroundNow() {
        int minutes = random.nextInt(40) - 20;
        return DateUtil.addMinutes(new Date(), minutes);
    }

    /**
     * nextInt(8) minus 6 gives -6 to +1 hours, applied to a time up to 14 minutes ago; a draw of 3
     * gives about three hours ago.
     */
    private Date aFewHoursAroundNow() {
        int hours = random.nextInt(8) - 6;
        return DateUtil.addHours(aLittleWhileAgo(), hours);
    }

    /**
     * Negated nextInt(14) minus 1 gives -1 to -14 days, so the date is never today; a draw of 0
     * gives yesterday.
     */
    private Date daysInThePast() {
        int minusDays = -random.nextInt(14);
        return DateUtil.addDays(aLittleWhileAgo(), minusDays - 1);
    }

    /**
     * Shifts back 0 to 2 days from a time up to 14 minutes ago.
     */
    private Date aFewDaysAgo() {
        int minusDays = -random.nextInt(3);
        return DateUtil.addDays(aLittleWhileAgo(), minusDays);
    }

    /**
     * Adds 0 to 4 days, so the result is today or later, never earlier than about 15 minutes ago.
     */
    private Date possiblyFutureDay() {
        int pastOrFutureDays = random.nextInt(5);
        return DateUtil.addDays(aLittleWhileAgo(), pastOrFutureDays);
    }

    private Date aroundNowOrTomorrow() {
        return DateUtil.addHours(aFewHoursAroundNow(), random.nextInt(1));
    }

    /**
     * Starts 12 hours from a time within about 20 minutes of now, then shifts by nextInt(61) minus
     * 30 days, -30 to +30. A draw of 45 gives a follow-up 15 days and 12 hours ahead; a draw of 0
     * gives one about 29.5 days back.
     */
    private Date followupDate() {
        return DateUtil.addDays(DateUtil.addHours(aFewMinutesAroundNow(), 12), random.nextInt(61) - 30);
    }

    /**
     * 5 of the 100 values 0 to 99 fall below 5, giving 5%.
     */
    private boolean randomVeryLowChance() {
        return random.nextInt(100) < 5;
    }

    /**
     * 10% chance; also drives assigned.
     */
    private boolean randomLowChance() {
        return random.nextInt(100) < 10;
    }

    /**
     * 25% chance.
     */
    private boolean randomMediumChance() {
        return random.nextInt(100) < 25;
    }

    /**
     * Fair coin flip, 50%.
     */
    private boolean random() {
        return random.nextBoolean();
    }

    /**
     * Returns 0, 1 or 2 with equal chance; createTask maps these to three message kinds.
     */
    private int randomThreeValues() {
        return random.nextInt(3);
    }

    /**
     * 75% chance.
     */
    private boolean randomHighChance() {
        return random.nextInt(100) < 75;
    }

    /**
     * 10% chance of using the logged-in user's own organization or practitioner in randomOrg and
     * randomUser.
     */
    private boolean assigned() {
        return randomLowChance();
    }

    /**
     * Creates a FINAL observation by a random performer and a READY follow-up task whose subject
     * is that observation. When observationToday is true the effective time is within the last 15
     * minutes; otherwise it is 1 to 14 days back plus 0 to 11 hours. The task gets an owner only
     * with 10% chance.
     */
    private List<FhirWrapper> createObservationWithTask(boolean observationToday) {
        Date observationEffectiveTime;
        if (observationToday) {
            observationEffectiveTime = aLittleWhileAgo();
        } else {
            observationEffectiveTime = DateUtil.addHours(daysInThePast(), random.nextInt(12));
        }

        List<FhirWrapper> wrappers = new ArrayList<>();
        CuraDynamicObservation curaDynamicObservation = new CuraDynamicObservation();
        curaDynamicObservation.setCitizen(citizen.getReference());
        curaDynamicObservation.setStatus(ObservationStatusEnum.FINAL);
        curaDynamicObservation.setEffective(new DateTimeDt(aFewMinutesAroundNow()));
        curaDynamicObservation.setPerformer(randomUser().getReference());

        DynamicObservationDefinition observationDefinition = getObservationDefinition();
        // The chosen definition supplies both the meta profile and the title code, so the
        // observation is tagged consistently with one definition.
        curaDynamicObservation.getFhirResource().getMeta().addProfile(observationDefinition.getProfile());
        curaDynamicObservation.setCode(observationDefinition.getTitleCode());

        // Effective time and comment are applied through this wrapper, and the wrapper's
        // getResource result is what is added to the bundle.
        DynamicObservationWithDefinition observationWithDefinition = new DynamicObservationWithDefinition(curaDynamicObservation, null, null);
        observationWithDefinition.setEffectiveTime(observationEffectiveTime);
        observationWithDefinition.setComment(getComment());
        wrappers.add(observationWithDefinition.getResource());

        CuraSimpleTask task = TaskFactory.createCitizenTaskFromPractitioner(
                TaskType.OBSERVATION_FOLLOWUP, randomUser().getReference(), citizen.getReference(), randomOrg()
        );
        task.setSubject(curaDynamicObservation.getReference());
        task.setStatus(TaskStatus.READY);
        if (randomLowChance()) {
            task.setOwner(randomUser().getReference());
        }
        wrappers.add(task);
        return wrappers;
    }

    /**
     * With 25% chance adds a 30-minute ordered single visit with a random practitioner and
     * location; independently, with 5% chance, adds an extra or acute order. The result may
     * therefore hold zero, one or two wrappers.
     */
    private List<FhirWrapper> createVisits() {
        List<FhirWrapper> fhirWrappers = new ArrayList<>();
        if (randomMediumChance()) {
            SingleVisit singleVisit = new SingleVisit(citizen);
            singleVisit.setDuration(30);
            singleVisit.setPractitionersOnAppointment(Collections.singletonList(randomUser().getReference()));
            singleVisit.setState(AbstractAppointment.State.ORDERED);

            Date startOfToday = aroundNowOrTomorrow();
            singleVisit.setStart(startOfToday);
            singleVisit.setEnd(DateUtil.addMinutes(startOfToday, 30));

            // Uniform pick across the location value set; its resource reference and display name
            // are both passed to the visit.
            GenericLocationValueSet place = GenericLocationValueSet.values()[random.nextInt(GenericLocationValueSet.values().length)];
            singleVisit.setPlace(
                    place.getAsLocationResource().getReference(), place.getDisplay()
            );

            fhirWrappers.add(singleVisit.getResource());
        }

        if (randomVeryLowChance()) {
            ExtraOrAcuteOrder order = new ExtraOrAcuteOrder(citizen.getReference());
            order.setEveryDayTask(false);
            order.setSupplier(randomOrg());
            // Acute orders get no start or end date here; extra orders get an eight-hour window
            // starting around now.
            if (random()) {
                order.setKind(CareHomeTaskKind.ACUTE);
            } else {
                order.setKind(CareHomeTaskKind.EXTRA);

                Date orderStartDate = aroundNowOrTomorrow();
                order.setStartDate(orderStartDate);

                Date orderEndDate = DateUtil.addHours(orderStartDate, 8);
                if (orderEndDate.before(orderStartDate)) {
                    // End date must be after start date
                    orderEndDate = DateUtil.addDays(orderEndDate, 1);
                }
                order.setEndDate(orderEndDate);
            }
            order.setStatus(CareHomeTaskStatus.PLANNED);

            // The cast requires the order's resource wrapper to be a CuraCareHomeTask; owners and
            // the resource added to the bundle both come from it.
            CuraCareHomeTask curaCareHomeTask = (CuraCareHomeTask) order.getResourceWrapper();
            if (random()) {
                curaCareHomeTask.setOwners(Collections.singletonList(randomUser().getReference()));
            }

            order.setActivities(Collections.singletonList(
                    new Coding<>().setDisplay(getTaskAction())));
            fhirWrappers.add(curaCareHomeTask);
        }
        return fhirWrappers;
    }

    /**
     * Builds one in-progress telephone request from the message factory's sender. A practitioner
     * owner is set with 50% chance and an organization owner always. With 50% chance the request
     * carries one personal-care case, whose primary and secondary case practitioners are set
     * together with a further 50% chance.
     */
    private FhirWrapper createRequest() throws ServiceException {
        CuraRequest request = new CuraRequest();
        request.setCitizen(citizen.getReference());
        request.setStatus(TaskStatus.IN_PROGRESS);
        request.setType(RequestType.TELEPHONE);
        request.setRequesterAsExternalOrganization(messageFactory.getSender().getReference());

        RequestModel requestModel = new RequestModel(request, null);
        if (random()) {
            requestModel.setPractitionerOwner(randomUser().getReference());
        }
        requestModel.setOrganizationOwner(randomOrg());

        requestModel.setReason(getReason());
        requestModel.setRequestDate(aFewDaysAgo());
        // Fixed coding system and code with a randomly numbered referrer display.
        requestModel.setReferredFrom(new Coding("http://fs3.nu/cs/A", "A9").setDisplay(getReferrer()));

        if (random()) {
            CaseModel caseModel = CaseModel.createNewCase(
                    citizen.getReference(),
                    new CaseTypeModel(new Coding("http://curafhir.dk/cs/CaseTypes", "PersonalCareSEL").setDisplay("Personlig Pleje PP SEL \u00a7 83.1"))
            );

            if (random()) {
                caseModel.setCasePractitioner(randomUser());
                caseModel.setSecondaryCasePractitioner(randomUser());
            }

            caseModel.setCaseOrganization(randomOrg());
            requestModel.setCaseModels(Collections.singletonList(caseModel));
        }

        return requestModel.getResourceWrapper();
    }

    /**
     * Builds a four-resource chain returned in this order for one transaction: a grant, a plan
     * referencing the grant, a band listing the plan, and a care-home task referencing the plan.
     * todayShift selects whether the task starts around now or on a day up to four days ahead.
     */
    private List<FhirWrapper> createCareHomeTask(boolean todayShift) {
        Coding goalActivityCoding = new Coding<>();
        goalActivityCoding.setCode("Activity");
        goalActivityCoding.setSystem("ActivityTestValue");
        goalActivityCoding.setDisplay(getActivity());

        Date shiftDate;
        // Today's shift starts 6 hours before to 1 hour after a time up to 14 minutes ago;
        // otherwise today through four days ahead.
        if (todayShift) {
            shiftDate = aFewHoursAroundNow();
        } else {
            shiftDate = possiblyFutureDay();
        }
        // The grant period starts one day before the shift date, so the task's start falls after
        // the grant begins.
        Date recursivePeriodStart = DateUtil.addDays(shiftDate, -1);

        CuraGrantedProcedureRequest grant = new CuraGrantedProcedureRequest();
        // Kept in a local so the grant and the plan share the same performing organization.
        Reference<CuraOrganization> organizationReference = randomOrg();
        grant.setPerformer(organizationReference);
        grant.setCitizen(citizen.getReference());
        grant.setPlanningSystem(PlanningSystemValueSet.PLANNING);
        grant.setActivityCategory(ActivityCategoryValueSet.STANDARD_ACTIVITY);
        grant.setCaseType(new Coding<>("http://curafhir.dk/cs/CaseTypes", "PersonalCareSEL").setDisplay("Personlig Pleje PP SEL \u00a7 83.1").getCode());
        grant.setOrderedOn(aLittleWhileAgo());
        grant.setCode(new CodeableConceptDt().addCoding(goalActivityCoding.codingDt));
        grant.getPeriod().setStart(recursivePeriodStart);

        // With 10% chance the grant stays REQUESTED with a follow-up date and responsible
        // organization; otherwise it is ACCEPTED with neither.
        if (randomLowChance()) {
            grant.setFollowUpDate(followupDate());
            grant.setResponsibleFollowupOrganization(randomOrg());
            grant.setStatus(ProcedureRequestStatusEnum.REQUESTED);
        } else {
            grant.setStatus(ProcedureRequestStatusEnum.ACCEPTED);
        }

        CuraPlannedProcedureRequest plan = new CuraPlannedProcedureRequest();
        plan.setCitizen(citizen.getReference());
        plan.setGrant(grant.getReference());
        plan.setStatus(ProcedureRequestStatusEnum.ACCEPTED);
        plan.setCode(new CodeableConceptDt().addCoding(goalActivityCoding.codingDt));
        plan.setPerformer(organizationReference);
        // Both competency values are copied from the grant as it stands here, and this method sets
        // neither on the grant.
        plan.setCompetency(grant.getCompetency());
        plan.setMinimumCompetency(grant.getMinimumCompetency());

        CuraBand band = new CuraBand();
        // Band start, end and identifier come from the shift in effect at run time, not from
        // shiftDate, so the band and the task time can differ.
        ActivityPlanningBandModel.Shift currentShift = CareHomeShiftHelper.getCurrentShift();
        band.setCitizen(citizen.getReference());
        band.addIdentifier().setValue(currentShift.name());
        band.setStartTime(Integer.toString(currentShift.getIntervalFrom()));
        band.setEndTime(Integer.toString(currentShift.getIntervalTo()));
        band.setMode(ListModeEnum.WORKING_LIST);
        band.setStatus(ListStatusEnum.CURRENT);
        band.addProcedureRequest(plan.getReference());

        CuraCareHomeTask task = new CuraCareHomeTask();
        task.setKind(CareHomeTaskKind.CARE_HOME);
        task.setEveryDayTask(true);
        task.setSupplier(randomOrg());
        task.setCitizen(citizen.getReference());
        task.setActualStartDate(shiftDate);

        // The task lasts one hour from the shift date.
        Date taskEndDate = DateUtil.addHours(shiftDate, 1);
        if (taskEndDate.before(shiftDate)) {
            // End date must be after start date
            taskEndDate = DateUtil.addDays(taskEndDate, 1);
        }
        task.setActualEndDate(taskEndDate);
        if (random()) {
            task.setOwners(Collections.singletonList(randomUser().getReference()));
        }
        task.setTaskStatus(CareHomeTaskStatus.PLANNED);
        task.setCode(new CodeableConceptDt("system", "code").setText(getTaskName()));
        task.setProcedureRequest(plan.getReference());
        // Uniform pick across competence levels for the task's minimum competency.
        task.setMinimumCompetency(ActivityCompetenceLevelValueSet.values()[random.nextInt(ActivityCompetenceLevelValueSet.values().length)]);

        return Arrays.asList(grant, plan, band, task);
    }

    /**
     * Creates one citizen task with the message it refers to, and sometimes an organizational
     * task. With 10% chance the message is a rejected clinical email with a FAILED_COMMUNICATION
     * task, requested an hour before creation; otherwise a referral, rehabilitation plan or
     * clinical email from the sender with an INCOMING_COMMUNICATION task. The citizen task is
     * always the last list element.
     */
    private List<FhirWrapper> createTask() throws ServiceException {
        Date creationDate = aLittleWhileAgo();
        CuraExternalOrganization sender = messageFactory.getSender();

        CuraSimpleTask task;
        List<FhirWrapper> wrappers = new ArrayList<>();

        if (randomLowChance()) {
            ClinicalEmail clinicalEmail = ClinicalEmail.createNew(citizen.getReference());
            clinicalEmail.setTopicId(null);
            clinicalEmail.setRecipient(sender.getReference());
            clinicalEmail.setSubject(getSubject());
            clinicalEmail.setPriority(ClinicalEmail.PriorityType.ROUTINE);
            clinicalEmail.setMessage("Message");
            clinicalEmail.setStatus(CommunicationRequestStatusEnum.REJECTED);
            clinicalEmail.getResource().setStatusDetails("This error was created as test data");
            clinicalEmail.setRequestedOn(DateUtil.addMinutes(creationDate, -60));
            task = TaskFactory.createCitizenTaskFromExternal(
                    TaskType.FAILED_COMMUNICATION, clinicalEmail.getRecipient(), citizen.getReference(), randomOrg()
            );
            task.setSubject(clinicalEmail.getResource().getReference());
            wrappers.add(clinicalEmail.getResource());
        } else {
            // randomThreeValues yields only 0, 1 or 2, so the final else serves to keep task
            // definitely assigned.
            int type = randomThreeValues();
            if (type == 0) {
                CuraReferral curaReferral = messageFactory.createReferralInternal(citizen, sender, creationDate);
                wrappers.add(curaReferral);

                task = TaskFactory.createCitizenTaskFromExternal(
                        TaskType.INCOMING_COMMUNICATION, sender.getReference(), citizen.getReference(), randomOrg()
                );
                task.setSubject(curaReferral.getReference());
            } else if (type == 1) {
                CuraRehabilitationPlan curaRehabilitationPlan = messageFactory.createRehabilitationPlanInternalWithoutType(citizen, sender, creationDate);
                wrappers.add(curaRehabilitationPlan);

                task = TaskFactory.createCitizenTaskFromExternal(
                        TaskType.INCOMING_COMMUNICATION, sender.getReference(), citizen.getReference(), randomOrg()
                );
                task.setSubject(curaRehabilitationPlan.getReference());

            } else if (type == 2) {
                CuraClinicalEmail curaClinicalEmail = messageFactory.createClinicalEmailInternal(
                        citizen, sender, creationDate, ClinicalEmailStatusValueSet.ORIGINAL, getSubject(), null
                );
                wrappers.add(curaClinicalEmail);

                task = TaskFactory.createCitizenTaskFromExternal(
                        TaskType.INCOMING_COMMUNICATION, sender.getReference(), citizen.getReference(), randomOrg()
                );
                task.setSubject(curaClinicalEmail.getReference());

            } else {
                throw new IllegalArgumentException("Unexpected message type: " + type);
            }
        }

        // With 5% chance the task is owned by the logged-in practitioner.
        if (randomVeryLowChance()) {
            task.setOwner(userContext.getPractitionerReference());
        }

        // With 10% chance adds an organizational task spanning seven days from a start 0 to 2 days
        // ago; title and description use separate random draws.
        if (randomLowChance()) {
            CuraOrganizationalTask organizationalTask = TaskFactory.createOrganizationalTaskFromPractitioner(randomUser().getReference());
            organizationalTask.setFor(randomOrg());

            Date startDate = aFewDaysAgo();
            Date endDate = DateUtil.addDays(startDate, 7);

            organizationalTask.setStartDate(startDate);
            organizationalTask.setEndDate(endDate);
            organizationalTask.setTitle(getTaskDescription());
            organizationalTask.setDescription(getTaskDescription());
            if (randomVeryLowChance()) {
                organizationalTask.setOwners(Collections.singletonList(userContext.getPractitionerReference()));
            }
            wrappers.add(organizationalTask);
        }
        wrappers.add(task);
        return wrappers;
    }

    /**
     * Creates at most one health and one functioning condition for the citizen, each followed up
     * now by the login organization, and returns them unsaved. ProblemRelatedToFluidFromDrain is
     * first removed from the shared pool, so this instance never draws it again afterwards.
     */
    public List<FhirWrapper> createConditionsForCitizenOnLoginOrg(CuraCitizen citizen) {
        this.citizen = citizen;
        List<FhirWrapper> fhirWrappers = new ArrayList<>();
        availableHealthConditions.remove(HealthConditionValueSet.ProblemRelatedToFluidFromDrain);

        HealthConditionValueSet healthCondition = getHealthCondition();
        if (healthCondition != null) {
            fhirWrappers.addAll(createHealthCondition(healthCondition, userContext.getLoginOrganization(), new Date()));
        }

        FunctionalAbilityConditionValueSet functioningCondition = getFunctioningCondition();
        if (functioningCondition != null) {
            fhirWrappers.addAll(createFunctioningCondition(functioningCondition, userContext.getLoginOrganization(), new Date()));
        }

        return fhirWrappers;
    }

    /**
     * Picks health or functioning with equal chance; if the chosen pool is empty it returns an
     * empty list without trying the other pool.
     */
    private List<FhirWrapper> createCondition() {
        if (random()) {
            HealthConditionValueSet healthCondition = getHealthCondition();
            if (healthCondition != null) {
                return createHealthCondition(healthCondition, null, null);
            }
        } else {
            FunctionalAbilityConditionValueSet functioningCondition = getFunctioningCondition();
            if (functioningCondition != null) {
                return createFunctioningCondition(functioningCondition, null, null);
            }
        }

        return Collections.emptyList();
    }

    /**
     * Fills fixed text fields and returns the condition followed by its goal. Null follow-up
     * organization or date are replaced by randomOrg and followupDate; with 5% chance the model is
     * marked unfinished for a random user.
     */
    private List<FhirWrapper> createHealthCondition(HealthConditionValueSet valueSet,
                                                    Reference<CuraOrganization> followupOrganization, Date followupDate) {
        HealthConditionModel healthConditionModel = new HealthConditionModel(valueSet, citizen.getReference());
        healthConditionModel.setProfessionalAssessment("Professional Assessment");
        healthConditionModel.setSeverity("Severity");
        healthConditionModel.setCause("Cause");
        healthConditionModel.getCuraHealthGoal().setCitizenWish("Citizen Wish");
        healthConditionModel.getCuraHealthGoal().setDescription("Description");
        healthConditionModel.setDateRecorded(aLittleWhileAgo());
        healthConditionModel.setConditionCauses(null);
        healthConditionModel.setFollowupDate(followupDate == null ? followupDate() : followupDate);
        healthConditionModel.setFollowupOrganization(followupOrganization == null ? randomOrg() : followupOrganization);

        if (randomVeryLowChance()) {
            UnfinishedDocumentation.markAsUnfinished(randomUser(), healthConditionModel);
        }

        return Arrays.asList(healthConditionModel.getCuraHealthCondition(),
                healthConditionModel.getCuraHealthGoal());
    }

    /**
     * Sets fixed assessment values, current severity slight limitations and target severity no
     * limitations, and returns condition then goal. Null follow-up arguments fall back to random
     * values, and with 5% chance the model is marked unfinished for a random user.
     */
    private List<FhirWrapper> createFunctioningCondition(FunctionalAbilityConditionValueSet valueSet,
                                                         Reference<CuraOrganization> followupOrganization, Date followupDate) {
        FunctioningConditionModel functioningConditionModel = new FunctioningConditionModel(valueSet);

        functioningConditionModel.prepareForEvaluation(citizen);
        functioningConditionModel.setSelfAssessment(CodeDTO.mapDTO(FSIIISelfRelianceValueSet.NOT_SELF_RELIANT.getCoding()));
        functioningConditionModel.setImpact(CodeDTO.mapDTO(FSIIIFunctioningImpactValueSet.IMPACT.getCoding()));
        functioningConditionModel.setSeverity(FSIIIFunctioningLevelValueSet.SLIGHT_LIMITATIONS);
        functioningConditionModel.setNotes("Notes");
        functioningConditionModel.markAsRelevant(citizen);
        functioningConditionModel.setCitizenWish("Citizen Wish");
        functioningConditionModel.setFollowupDate(followupDate == null ? followupDate() : followupDate);
        functioningConditionModel.setRecorded(aLittleWhileAgo());
        functioningConditionModel.setTargetSeverity(FSIIIFunctioningLevelValueSet.NO_LIMITATIONS);
        functioningConditionModel.setCauseOfCondition("Cause of Condition");
        functioningConditionModel.setFollowupOrganization(followupOrganization == null ? randomOrg() : followupOrganization);

        if (randomVeryLowChance()) {
            UnfinishedDocumentation.markAsUnfinished(randomUser(), functioningConditionModel);
        }

        return Arrays.asList(functioningConditionModel.getFunctioningCondition(),
                functioningConditionModel.getFunctioningGoal());
    }

    /**
     * Uniform draw then removal from the pool, returning null once it is empty; a pool of three
     * values gives null on the fourth call.
     */
    private HealthConditionValueSet getHealthCondition() {
        if (availableHealthConditions.isEmpty()) {
            return null;
        }
        HealthConditionValueSet healthCondition = availableHealthConditions.get(random.nextInt(availableHealthConditions.size()));
        availableHealthConditions.remove(healthCondition);
        return healthCondition;
    }

    /**
     * Same draw-and-remove rule as getHealthCondition, applied to the functioning pool.
     */
    private FunctionalAbilityConditionValueSet getFunctioningCondition() {
        if (availableFunctioningConditions.isEmpty()) {
            return null;
        }
        FunctionalAbilityConditionValueSet activityCondition = availableFunctioningConditions.get(random.nextInt(availableFunctioningConditions.size()));
        availableFunctioningConditions.remove(activityCondition);
        return activityCondition;
    }

    /**
     * Uniform pick with replacement; the definition list is never reduced.
     */
    private DynamicObservationDefinition getObservationDefinition() {
        return observationsDefinitions.get(random.nextInt(observationsDefinitions.size()));
    }

    /**
     * Adds a random practitioner as duty practitioner on the current citizen unless already
     * present, returning true only when one was added. It mutates the citizen field.
     */
    public boolean starMarkCitizen() {
        Citizen bean = Citizen.wrap(citizen);
        Reference<CuraPractitioner> reference = randomUser().getReference();
        if (!bean.getDutyPractitioners().contains(reference)) {
            bean.addDutyPractitioner(reference);
            return true;
        }
        return false;
    }

    /**
     * Fetches the citizen's existing functioning conditions, compares each value set code with the
     * first coding code of those conditions, and creates one condition and goal for every missing
     * code. The shared pools are not used; the result is saved in one transaction when anything
     * was created.
     */
    public void createMissingFunctioningConditionsForCitizen(CuraCitizen citizen) throws ServiceException {
        this.citizen = citizen;
        List<String> existingFunctioningConditions = functionalAbilityService.getFunctionalConditionsAndGoalsForCitizenOverview(citizen.getReference()).stream()
                .map(functioningConditionModel ->
                        functioningConditionModel.getFunctioningCondition().getCode().getCodingFirstRep().getCode()
                ).collect(Collectors.toList());

        List<FunctionalAbilityConditionValueSet> missingFunctioningConditions = Arrays.stream(FunctionalAbilityConditionValueSet.values())
                .filter(functioningConditionValueSet -> !existingFunctioningConditions.contains(functioningConditionValueSet.getCode())).collect(Collectors.toList());

        List<FhirWrapper> fhirWrappers = new ArrayList<>();
        for (FunctionalAbilityConditionValueSet missingFunctioningCondition : missingFunctioningConditions) {
            fhirWrappers.addAll(createFunctioningCondition(missingFunctioningCondition, null, null));
        }

        if (fhirWrappers.size() > 0) {
            saveDataBatch(fhirWrappers);
        }
    }

    /**
     * Same procedure as for functioning conditions, applied to health conditions, with the one
     * code given as a literal also excluded from creation.
     */
    public void createMissingHealthConditionsForCitizen(CuraCitizen citizen) throws ServiceException {
        this.citizen = citizen;
        List<String> existingHealthConditions = healthConditionService.getHealthConditionsAndGoalsForCitizenOverview(citizen.getReference()).stream()
                .map(healthConditionModel -> healthConditionModel.getCuraHealthCondition().getCode().getCodingFirstRep().getCode())
                .collect(Collectors.toList());

        List<HealthConditionValueSet> missingHealthConditions = Arrays.stream(HealthConditionValueSet.values())
                .filter(healthConditionValueSet -> !existingHealthConditions.contains(healthConditionValueSet.getCode())
                        && !healthConditionValueSet.getCode().equals("I12.5"))
                .collect(Collectors.toList());

        List<FhirWrapper> fhirWrappers = new ArrayList<>();
        for (HealthConditionValueSet missingHealthCondition : missingHealthConditions) {
            fhirWrappers.addAll(createHealthCondition(missingHealthCondition, null, null));
        }

        if (fhirWrappers.size() > 0) {
            saveDataBatch(fhirWrappers);
        }
    }

    /**
     * Each text helper here appends a number from 0 to 99, so repeated items get varied labels.
     */
    private String getTaskName() {
        return "Task name " + random.nextInt(100);
    }

    private String getReferrer() {
        return "Referrer name " + random.nextInt(100);
    }

    private String getTaskAction() {
        return "Task action " + random.nextInt(100);
    }

    private String getReason() {
        return "Request reason " + random.nextInt(100);
    }

    private String getComment() {
        return "Observation comment " + random.nextInt(100);
    }

    private String getSubject() {
        return "Communication subject " + random.nextInt(100);
    }

    private String getActivity() {
        return "Activity title " + random.nextInt(100);
    }

    private String getTaskDescription() {
        return "Task description " + random.nextInt(100);
    }
}
