package com.privivio.cura.client.core.domain.citizenhistoricaltestdata.resourcecreators;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.AppointmentStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.EncounterStateEnum;
import ca.uhn.fhir.model.dstu2.valueset.ListModeEnum;
import ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.ParticipationStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.ProcedureRequestStatusEnum;

import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.CuraRandomGenerator;
import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.TestDataRandomValueGenerator;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.CareHomeShiftHelper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPlanningBandModel;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityValue;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.realvaluesets.EncounterDeviationReason;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraBand;
import com.privivio.cura.services.api.resources.wrapper.CuraCarePlan;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraEncounter;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPlannedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraPathwayActivityConfiguration;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimeSpecification;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTiming;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ActivityCategoryValueSet;
import com.privivio.cura.services.api.valuesets.AppointmentDeliveryStatus;
import com.privivio.cura.services.api.valuesets.AppointmentTypeValueSet;
import com.privivio.cura.services.api.valuesets.AttendanceStatusType;
import com.privivio.cura.services.api.valuesets.PerDurationUnitEnum;
import com.privivio.cura.services.api.valuesets.PlanningSystemValueSet;
import com.privivio.cura.services.api.valuesets.TimeSpecificationSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Pair;

public class TestDataHistoricalProcedureRequestItemCreator extends TestDataHistoricalItemCreator {

    private final ActivityConfigurationService activityConfigurationService;

    private final OrganizationService organizationService;

    private final ValueSetService valueSetService;

    private final List<Coding> encounterDeviationCodings;

    public TestDataHistoricalProcedureRequestItemCreator(ActivityConfigurationService activityConfigurationService,
                                                         OrganizationService organizationService,
                                                         ValueSetService valueSetService) throws ServiceException {
        this.activityConfigurationService = activityConfigurationService;
        this.organizationService = organizationService;
        this.valueSetService = valueSetService;
        // The deviation codings are loaded once, here, and reused for every encounter this creator
        // builds. A lookup failure surfaces as a ServiceException from the constructor. An empty
        // value set leaves nothing for getRandomDeviationReason to pick from.
        this.encounterDeviationCodings = valueSetService.getValueSetByReference(new EncounterDeviationReason().getURL()).getCodings();
    }

    /**
     * Create Procedure Request Resources for Citizen
     *
     * @param citizenRRef           Citizen to create Procedure Requests for
     * @param healthCareStaffRef    Assigned healthcare staff to deliver the encounter
     * @param curaRandomGenerator   Random Genreator
     * @return Procedure Request Wrappers for Citizen
     * @throws ServiceException Gets thrown on error.
     */
    public List<FhirWrapper> createProcedureRequests(Reference<CuraCitizen> citizenRRef,
                                                     Reference<CuraPractitioner> healthCareStaffRef,
                                                     CuraRandomGenerator curaRandomGenerator) throws ServiceException {
        List<CuraOrganization> curaOrganizations = organizationService.findOrganizationByName("Healthcare");
        // Only the first organization named "Healthcare" is used. If the lookup returns an empty
        // list, get(0) throws and nothing is created.
        Reference<CuraOrganization> organizationReference = curaOrganizations.get(0).getReference();

        // The bands are built before any procedure request so that each iteration below can attach
        // its planned request to one of them.
        List<CuraBand> curaBands = createBands(citizenRRef);

        List<FhirWrapper> resourceWrappers = new ArrayList<FhirWrapper>();
        // Each of the 10 iterations returns 15 past appointments and 15 encounters, 1 or 2
        // resources for today, 10 future appointments and 2 procedure requests. That is 43 or 44
        // per iteration, so roughly 430 to 440 resources plus the 3 bands.
        for (int i = 0; i < 10; i++) {
            // The random date, 0 to 365 days back, only affects the granted request. The
            // appointments created inside are always relative to the current date.
            List<FhirWrapper> wrappers = createProcedureRequest(citizenRRef, healthCareStaffRef, organizationReference,
                    DateUtil.subtractDays(new Date(), TestDataRandomValueGenerator.getInstance().createRandomInteger(0, 365)), curaRandomGenerator, i,
                    curaBands.get(TestDataRandomValueGenerator.getInstance().createRandomInteger(0, curaBands.size())));
            resourceWrappers.addAll(wrappers);
        }

        // The bands go last in the list, after every planned request they may reference has been
        // added to their procedure request list.
        resourceWrappers.addAll(curaBands);
        return resourceWrappers;
    }

    /**
     * Create CuraBand for the 3 previous shifts.
     *
     * @param citizenRRef Resource reference for the citizen
     * @return A List of previous CuraBands
     */
    private List<CuraBand> createBands(Reference<CuraCitizen> citizenRRef) {
        List<CuraBand> curaBands = new ArrayList<>();

        // The loop steps back before creating each band, so the current shift is never included.
        // The result holds the three previous shifts, most recent first.
        ActivityPlanningBandModel.Shift shift = CareHomeShiftHelper.getCurrentShift();
        for (int i = 0; i < 3; i++) {
            shift = CareHomeShiftHelper.getPreviousShift(shift);
            CuraBand curaBand = createBand(citizenRRef, shift);
            curaBands.add(curaBand);
        }
        return curaBands;
    }

    /**
     * Create Procedure Request Resources for Citizen
     *
     * @param citizenRRef           Citizen to create Procedure Requests for
     * @param healthCareStaffRef    Assigned healthcare staff to deliver the encounter
     * @param performerOrganization Performer Organization where the resources will be created.
     * @param date                  Date for the encounter
     * @return Procedure Request Wrappers for Citizen
     * @throws ServiceException Gets thrown on error.
     */
    public List<FhirWrapper> createProcedureRequest(Reference<CuraCitizen> citizenRRef,
                                                    Reference<CuraPractitioner> healthCareStaffRef,
                                                    Reference<CuraOrganization> performerOrganization,
                                                    Date date,
                                                    CuraRandomGenerator curaRandomGenerator,
                                                    int index,
                                                    CuraBand curaBand) throws ServiceException {

        List<ActivityConfiguration> activityConfigurations = activityConfigurationService.getAllAvailableServices(performerOrganization, false);
        // A random activity configuration is chosen for each request. An empty list of available
        // services makes this selection fail.
        ActivityConfiguration activityConfiguration = activityConfigurations.get(TestDataRandomValueGenerator.getInstance().createRandomInteger(0, activityConfigurations.size() - 1));

        Reference<CuraPractitioner> orderedBy = curaRandomGenerator.getRandomPractitioner();

        // The same date is used both as the order date and as the start of the granted period.
        CuraGrantedProcedureRequest curaGrantedProcedureRequest = createGrantedProcedureRequest(citizenRRef,
                performerOrganization, date, date, activityConfiguration, ProcedureRequestStatusEnum.REQUESTED);
        addClientTimeStampToResource(curaGrantedProcedureRequest, date, orderedBy, null, performerOrganization);

        // The planned request takes its grant reference and code from the granted request, so the
        // granted request must be fully built first.
        CuraPlannedProcedureRequest curaPlannedProcedureRequest = createPlannedProcedureRequest(curaGrantedProcedureRequest, citizenRRef, performerOrganization);

        // Put 70% of the procedure requests on the band
        if (TestDataRandomValueGenerator.getChanceWithPercentage(70)) {
            // This mutates the shared band passed in, so the band's contents depend on earlier
            // iterations as well.
            curaBand.addProcedureRequest(curaPlannedProcedureRequest.getReference());
        }
        addClientTimeStampToResource(curaPlannedProcedureRequest, date, orderedBy, null, performerOrganization);

        List<FhirWrapper> returnList = new ArrayList<>();
        // The appointments and encounters are tied to the citizen only. None of them references
        // the procedure requests created above.
        returnList.addAll(createAppointmentsAndEncountersForPastDays(15, citizenRRef, healthCareStaffRef, performerOrganization));
        // The ordering practitioner is used as the staff for today's appointment, while the past
        // and future appointments use healthCareStaffRef.
        returnList.addAll(createAppointmentsAndEncountersForToday(citizenRRef, orderedBy, performerOrganization));
        returnList.addAll(createAppointmentsForFuture(citizenRRef, healthCareStaffRef, performerOrganization));
        returnList.addAll(Arrays.asList(curaGrantedProcedureRequest, curaPlannedProcedureRequest));
        return returnList;
    }

    /**
     * Create Procedure Requests based on carePlans.
     *
     * @param carePlans List of CarePlans to create Procedure Requests for.
     * @return A list of Procedure Requests.
     */
    public List<CuraGrantedProcedureRequest> createProcedureRequestsFromCarePlan(List<CuraCarePlan> carePlans) throws ServiceException {
        List<CuraGrantedProcedureRequest> procedureRequests = new ArrayList<>();
        for (CuraCarePlan carePlan : carePlans) {
            for (CuraPathwayActivityConfiguration ac : carePlan.getActivityConfigurationses()) {
                // The configuration is resolved from the care plan's activity type and variant.
                Coding activityType = new Coding(ac.getActivityType().codingDt);
                ActivityValue activityValue = new ActivityValue(activityType);
                ActivityConfiguration activityConfiguration = activityConfigurationService.getActivityConfiguration(activityValue, ac.getVariant());
                // Activities with no matching configuration are skipped silently, so the result
                // can have fewer entries than the care plans have activities.
                if (activityConfiguration != null) {
                    // The granted request takes the citizen, the supplier as performer, and the
                    // care plan start as both order and start date. The status is always
                    // REQUESTED.
                    CuraGrantedProcedureRequest request = createGrantedProcedureRequest(carePlan.getCitizen(), carePlan.getSupplier(), carePlan.getPeriod().getStart(), carePlan.getPeriod().getStart(), activityConfiguration, ProcedureRequestStatusEnum.REQUESTED);
                    request.setPathway(carePlan.getReference());
                    procedureRequests.add(request);
                }
            }
        }
        return procedureRequests;
    }

    /**
     * Create Appointment and Encounter resources for the last numberOfDays.
     *
     * @param numberOfDays        Number of days to create appointments for.
     * @param citizenRRef         Citizen Reference
     * @param healthcareStaffRef  Healthcare Reference
     * @param organizationReference  Organization Reference
     * @return Appointments and Encounters for the last number of days.
     */
    private List<FhirWrapper> createAppointmentsAndEncountersForPastDays(int numberOfDays, Reference<CuraCitizen> citizenRRef, Reference<CuraPractitioner> healthcareStaffRef, Reference<CuraOrganization> organizationReference) {
        List<FhirWrapper> returnList = new ArrayList<>();
        Date todayDate = new Date();
        for (int i = 1; i <= numberOfDays; i++) {
            // i starts at 1, so the range covers yesterday back to numberOfDays days ago and never
            // today.
            Date appointmentDate = DateUtil.addDays(todayDate, (i * -1));
            // The start is aligned to a random hour between 8 and 18 on that day.
            Date startDate = DateUtil.createAlignedDate(appointmentDate, TestDataRandomValueGenerator.getInstance().createRandomInteger(8, 18));
            boolean performedWithDeviation = TestDataRandomValueGenerator.getChanceWithPercentage(30);
            // Past appointments are always delivered. Only the deviation, at about 30%, varies.
            CuraAppointment curaAppointment = createAppointment(citizenRRef, startDate, healthcareStaffRef, true, performedWithDeviation);
            addClientTimeStampToResource(curaAppointment, startDate, healthcareStaffRef, null, organizationReference);
            CuraEncounter curaEncounter = createEncounter(curaAppointment, citizenRRef, performedWithDeviation);
            addClientTimeStampToResource(curaEncounter, startDate, healthcareStaffRef, null, organizationReference);
            returnList.add(curaAppointment);
            returnList.add(curaEncounter);
        }

        return returnList;
    }

    /**
     * Create Appointment and Encounter resources for Today.
     *
     * @param citizenRRef         Citizen Reference
     * @param healthCareStaffRef  HealthCare Staff reference.
     * @param organizationReference  Organization Reference
     * @return Appointments for Today.
     */
    private List<FhirWrapper> createAppointmentsAndEncountersForToday(Reference<CuraCitizen> citizenRRef, Reference<CuraPractitioner> healthCareStaffRef, Reference<CuraOrganization> organizationReference) {
        Pair<CuraAppointment, CuraEncounter> result = createAppointmentsAndEncountersForToday(citizenRRef, healthCareStaffRef, organizationReference, false, false);
        // List.of rejects null elements, so the encounter is left out when none was created.
        return (result.component2() == null ? List.of(result.component1()) : List.of(result.component1(), result.component2()));

    }

    /**
     * Create Appointments on Today with either delivered or planned state.
     *
     * @param citizenRRef         Citizen Reference
     * @param healthCareStaffRef  HealthCare Staff reference.
     * @param organizationReference  Organization reference
     * @param forceDeliveredState Force create an Encounter
     * @param forceDeliveredWithDeviationState Force the deviation on the encounter
     * @return Returns both Appointment and Encounter resources.
     */
    public Pair<CuraAppointment,CuraEncounter> createAppointmentsAndEncountersForToday(Reference<CuraCitizen> citizenRRef, Reference<CuraPractitioner> healthCareStaffRef, Reference<CuraOrganization> organizationReference, boolean forceDeliveredState, boolean forceDeliveredWithDeviationState) {
        List<FhirWrapper> returnList = new ArrayList<>();
        // 70% of the appointments has been delivered
        boolean deliveredState = forceDeliveredState || TestDataRandomValueGenerator.getChanceWithPercentage(70);
        // The deviation draw happens even when the appointment is not delivered. createAppointment
        // and the encounter only use it in the delivered case.
        boolean deliveredWithDeviationState = forceDeliveredWithDeviationState || TestDataRandomValueGenerator.getChanceWithPercentage(40);
        Date date = DateUtil.createAlignedDate(new Date(), TestDataRandomValueGenerator.getInstance().createRandomInteger(8, 18));

        CuraAppointment appointment = createAppointment(citizenRRef, date, healthCareStaffRef, deliveredState, deliveredWithDeviationState);
        addClientTimeStampToResource(appointment, date, healthCareStaffRef, null, organizationReference);
        returnList.add(appointment);

        CuraEncounter encounter = null;
        // An encounter exists only for a delivered appointment. Otherwise the second element of
        // the returned pair is null, and callers must handle that.
        if (deliveredState) {
            encounter = createEncounter(appointment, citizenRRef, deliveredWithDeviationState);
            addClientTimeStampToResource(encounter, date, healthCareStaffRef, null, organizationReference);
            returnList.add(encounter);
        }

        return new Pair(appointment, encounter);
    }

    /**
     * Create Appointments for the future. This creates total of 10 appointments.
     *
     * @param citizenRRef         Citizen Reference
     * @param healthCareStaffRef  HealthCare Staff reference.
     * @param organizationReference  Organization Reference
     * @return Future Appointment resources
     */
    private List<FhirWrapper> createAppointmentsForFuture(Reference<CuraCitizen> citizenRRef, Reference<CuraPractitioner> healthCareStaffRef, Reference<CuraOrganization> organizationReference) {
        List<FhirWrapper> returnList = new ArrayList<>();
        Date todayDate = new Date();
        for (int i = 0; i < 10; i++) {
            // i starts at 0, so the "future" appointments cover today through nine days ahead, one
            // per day, each at a random hour between 8 and 18.
            Date startDate = DateUtil.createAlignedDate(DateUtil.addDays(todayDate, i), TestDataRandomValueGenerator.getInstance().createRandomInteger(8, 18));
            // Future appointments are always BOOKED and never carry a delivery status or an
            // encounter.
            CuraAppointment appointment = createAppointment(citizenRRef, startDate, healthCareStaffRef, false, false);
            // The client timestamp is set to two days before now, so every future appointment
            // appears to have been registered before its start.
            addClientTimeStampToResource(appointment, DateUtil.subtractDays(todayDate, 2), healthCareStaffRef, null, organizationReference);

            returnList.add(appointment);
        }
        return returnList;
    }

    /**
     * Create Granted Procedure Request with Status Requested wrapper.
     *
     * @param citizenRRef            Citizen Resource Reference
     * @param performerOrganization Resource Reference of the Organization
     * @param orderedDate           Date that the Procedure Request has been ordered
     * @param startDate             The date that the Procedure has been started.
     * @param serviceAttributes     ServiceAttributes containing codings and cases.
     * @param status                Status of the Procedure Request.
     * @return CuraGrantedProcedureRequest with Status Request
     */
    public CuraGrantedProcedureRequest createGrantedProcedureRequest(Reference<CuraCitizen> citizenRRef, Reference<CuraOrganization> performerOrganization, Date orderedDate, Date startDate, ActivityConfiguration serviceAttributes, ProcedureRequestStatusEnum status) {
        CuraGrantedProcedureRequest curaProcedureRequest = new CuraGrantedProcedureRequest();
        curaProcedureRequest.setPerformer(performerOrganization);
        curaProcedureRequest.setCitizen(citizenRRef);
        curaProcedureRequest.setPlanningSystem(PlanningSystemValueSet.PLANNING);
        curaProcedureRequest.setActivityCategory(ActivityCategoryValueSet.STANDARD_ACTIVITY);
        // The activity configuration must provide a mapped case type and an activity, or these
        // calls fail.
        curaProcedureRequest.setCaseType(serviceAttributes.getMappedCaseType().getCode());
        curaProcedureRequest.setOrderedOn(orderedDate);
        curaProcedureRequest.setCode(serviceAttributes.getActivity().getCodeableConceptDt());
        Period period = new Period();
        // Only the period start is aligned. The follow-up date below uses the unaligned startDate.
        // For example, with a start at 14:37 on a given day, the follow-up is 14:37 exactly 28
        // days later.
        period.setStart(DateUtil.createAlignedDate(startDate));
        curaProcedureRequest.setPeriod(period);
        curaProcedureRequest.setPerformer(performerOrganization);
        curaProcedureRequest.setPeriod(period);
        curaProcedureRequest.setAmountTypes(serviceAttributes.getAmounts());
        // Follow-up is fixed at 28 days after the start, and the performer is also made
        // responsible for it.
        curaProcedureRequest.setFollowUpDate(DateUtil.addDays(startDate, 28));
        curaProcedureRequest.setResponsibleFollowupOrganization(performerOrganization);
        curaProcedureRequest.setStatus(status);
        return curaProcedureRequest;
    }

    /**
     * Create Planned Procedure Request wrapper for the granted procedure.
     *
     * @param grantedProcedureRequest Granted Procedure Request where the Planned is based on.
     * @param citizenRRef             Citizen Reference
     * @param performerOrganization   Resource Reference of the Organization
     * @return Planned Procedure RequestWrapper
     */
    private CuraPlannedProcedureRequest createPlannedProcedureRequest(CuraGrantedProcedureRequest grantedProcedureRequest, Reference<CuraCitizen> citizenRRef, Reference<CuraOrganization> performerOrganization) {
        CuraPlannedProcedureRequest curaPlannedProcedureRequest = new CuraPlannedProcedureRequest();
        curaPlannedProcedureRequest.setGrant(grantedProcedureRequest.getReference());

        curaPlannedProcedureRequest.setCitizen(citizenRRef);
        curaPlannedProcedureRequest.setCode(grantedProcedureRequest.getCode());
        curaPlannedProcedureRequest.setStatus(ProcedureRequestStatusEnum.REQUESTED);
        // The planned request is dated from the current time, not from the granted request's date.
        // Its period always runs from now to one day ahead.
        curaPlannedProcedureRequest.setOrderedOn(new Date());
        Period procedureRequestPeriod = new Period(new Date(), DateUtil.addDays(new Date(), 1));
        curaPlannedProcedureRequest.setPeriod(procedureRequestPeriod);
        curaPlannedProcedureRequest.setPerformer(performerOrganization);

        // The timing is once per day, one occurrence, within a window of hours 8 to 11. These are
        // given as strings, in the same way the bands store their times.
        CuraTiming.Repeat repeat = new CuraTiming.Repeat();
        repeat.setPerDurationUnit(PerDurationUnitEnum.DAY);
        repeat.setCount(1);
        repeat.setFrequency(1);
        CuraTimeSpecification timeSpecification = repeat.addTimeSpecification();
        timeSpecification.setTimeStart("8");
        timeSpecification.setTimeEnd("11");
        // The time window is marked as inherited rather than set on this request itself.
        timeSpecification.setTimeSpecificationSource(TimeSpecificationSource.INHERITED);

        CuraTiming timing = new CuraTiming();
        timing.setRepeat(repeat);
        curaPlannedProcedureRequest.setTiming(timing);

        return curaPlannedProcedureRequest;
    }

    /**
     * A band holds a citizen's working list for one shift. It is identified by the shift name and
     * spans the shift's from and to interval, with both values stored as strings.
     */
    private CuraBand createBand(Reference<CuraCitizen> citizenRef, ActivityPlanningBandModel.Shift shift) {
        CuraBand curaBand = new CuraBand();
        curaBand.setCitizen(citizenRef);
        curaBand.addIdentifier().setValue(shift.name());
        curaBand.setStartTime(Integer.toString(shift.getIntervalFrom()));
        curaBand.setEndTime(Integer.toString(shift.getIntervalTo()));
        curaBand.setMode(ListModeEnum.WORKING_LIST);
        curaBand.setStatus(ListStatusEnum.CURRENT);
        return curaBand;
    }

    /**
     * Create Appointment wrapper
     *
     * @param citizenRRef        Citizen Reference to add the appointment to.
     * @param startDate          Start Date of the Appointment
     * @param healthCareStaffRef Helathcare assigned to the appointment
     * @param delivered          If the encounter has been delivered or not
     * @param deviation          If the delivery has a deviation or not
     * @return The created appointment
     */
    private CuraAppointment createAppointment(Reference<CuraCitizen> citizenRRef, Date startDate, Reference<CuraPractitioner> healthCareStaffRef, boolean delivered, boolean deviation) {

        CuraAppointment curaAppointment = new CuraAppointment();
        curaAppointment.setStart(startDate);
        // Every appointment lasts exactly 30 minutes from its start.
        curaAppointment.setEnd(DateUtil.addMinutes(startDate, 30));
        curaAppointment.setDescription("Test Appointment Description");
        curaAppointment.setComment(TestDataRandomValueGenerator.getInstance().createRandomString(10, 20));
        CuraAppointment.SubjectParticipant subjectParticipant = new CuraAppointment.SubjectParticipant();
        subjectParticipant.setStatus(ParticipationStatusEnum.ACCEPTED);
        curaAppointment.addSubjectParticipants(Collections.singletonList(subjectParticipant.setActorAsCitizen(citizenRRef)));
        List<CuraAppointment.UserParticipant> userParticipants = new ArrayList<>(1);
        CuraAppointment.UserParticipant userParticipant = new CuraAppointment.UserParticipant();
        userParticipant.setStatus(ParticipationStatusEnum.ACCEPTED);
        userParticipants.add(userParticipant.setActorAsPractitioner(healthCareStaffRef));
        curaAppointment.addUserParticipants(userParticipants);
        // A delivered appointment is FULFILLED and carries a delivery status saying whether there
        // was a deviation. An undelivered one is BOOKED and has no delivery status.
        if (delivered) {
            curaAppointment.setStatus(AppointmentStatusEnum.FULFILLED);
            if (deviation) {
                curaAppointment.setDeliveryStatus(AppointmentDeliveryStatus.DELIVERED_WITH_DEVIATION_ON_ENCOUNTER);
            } else {
                curaAppointment.setDeliveryStatus(AppointmentDeliveryStatus.DELIVERED);
            }
        } else {
            curaAppointment.setStatus(AppointmentStatusEnum.BOOKED);
        }
        // The cancellation reason is cleared explicitly, since none of these appointments are
        // cancelled.
        curaAppointment.setReasonCancelled(null);
        curaAppointment.setAppointmentType(AppointmentTypeValueSet.PLANNED_APPOINTMENT);
        return curaAppointment;
    }

    /**
     * Create Encounter for the given appointment.
     *
     * @param curaAppointment Appointment to enable encounter for.
     * @param citizenRef      The citizen the encounter is for.
     * @param deviated        The encounter has a deviation or not.
     * @return Created encounter wrapper.
     */
    private CuraEncounter createEncounter(CuraAppointment curaAppointment, Reference<CuraCitizen> citizenRef, boolean deviated) {
        CuraEncounter curaEncounter = new CuraEncounter();
        curaEncounter.setAppointment(curaAppointment.getReference());
        // Encounters are always created as FINISHED, with the attendance status left as UNKNOWN.
        curaEncounter.setStatus(EncounterStateEnum.FINISHED);
        curaEncounter.setAttendanceStatus(AttendanceStatusType.UNKNOWN);
        // A deviation reason is added only for deviated encounters. It matches the delivery status
        // set on the appointment.
        if (deviated) {
            curaEncounter.setDeviationReason(getRandomDeviationReason());
        }
        curaEncounter.setCitizen(citizenRef);
        return curaEncounter;
    }

    /**
     * Get a random Deviation Reason.
     *
     * @return A Codeable Concept from the DeviationReason
     */
    private CodeableConceptDt getRandomDeviationReason() {
        // A single coding is picked at random from the value set loaded in the constructor and
        // wrapped in a new concept.
        return new CodeableConceptDt()
                .addCoding(encounterDeviationCodings.get(TestDataRandomValueGenerator.getInstance().createRandomInteger(0, encounterDeviationCodings.size())).codingDt);
    }
}
