/*
 * Builds sample citizen-booking data: a weekly group session, granted procedure requests for a
 * citizen, and the dated series of booked appointments that a session yields. The three public
 * request methods differ only in the activity coding they look up through the injected
 * ActivityConfigurationService. After that lookup, one private builder fills the request from the
 * configuration and from today's date. createAppointmentsForGroupSession reads back the schedule
 * shape that createGroupSession builds, taking only the first frequency definition and its first
 * time block. No state is kept between calls beyond the injected service and the fixed reference
 * ids.
 */
package com.privivio.cura.client.core.domain.citizenbooking;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.valueset.AppointmentStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.DaysOfWeekEnum;
import ca.uhn.fhir.model.dstu2.valueset.ParticipationStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.ProcedureRequestStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityValue;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.fhir.CuraGroupSessionFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraGroupSession;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimeBlockDef;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimeFrequencyDef;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimeScheduleDef;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AppointmentMeetingForm;
import com.privivio.cura.services.api.valuesets.AppointmentTypeValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class TestCitizenBookingCreator {
    /**
     * Clinic organization reference that provides the group session and serves as performer and
     * follow-up organization on every request built here.
     */
    private final String CLINIC_ORGANIZATION_ID = "Organization/acbfadae-fdd2-11ec-b939-0242ac120002";
    private final String CARE_HOME_ORGANIZATION_ID = "Organization/02474158-6c2b-43de-a121-923171f760c0";
    private final String TRAINING_WEST_LOCATION_ID = "Location/f09d4af4-76d5-419c-a95b-a27b8087bf9c";
    private final ActivityConfigurationService activityConfigurationService;

    /**
     * Constructor injection; the factory below passes the service from its provider straight in.
     */
    @Inject
    public TestCitizenBookingCreator(ActivityConfigurationService activityConfigurationService) {
        this.activityConfigurationService = activityConfigurationService;
    }

    /**
     * Returns a new session with a fixed id, running from today for six weeks with one Thursday
     * block from 08:00 to 16:00. Each call builds fresh objects but repeats the same id.
     */
    public CuraGroupSession createGroupSession() {
        CuraGroupSession groupSession = new CuraGroupSession();
        groupSession.setMaxParticipants(0);
        groupSession.setNoFixedTime(false);
        groupSession.setProlongPossibility(false);
        groupSession.setVariant("citizen booking");
        groupSession.setPractitionerses(Collections.singletonList(new Reference(new IdDt("Practitioner/amin"))));
        groupSession.setMeetingForm(AppointmentMeetingForm.NORMAL);
        groupSession.setComment("group session used for UI testing");
        groupSession.getId().setValue("groupsession-test");

        CuraTimeScheduleDef timeScheduleDef = new CuraTimeScheduleDef();
        // The window runs from today to 42 days ahead, both ends passed through createAlignedDate,
        // and createAppointmentsForGroupSession walks it day by day.
        timeScheduleDef.setStartDate(DateUtil.createAlignedDate(new Date()));
        timeScheduleDef.setEndDate(DateUtil.createAlignedDate(DateUtil.addDays(new Date(), 42)));
        timeScheduleDef.setUseHolidays(true);

        CuraTimeFrequencyDef timeFrequencyDef = new CuraTimeFrequencyDef();
        timeFrequencyDef.setInitialOffset(0);
        timeFrequencyDef.setFrequency(1);

        CuraTimeBlockDef timeBlockDef = new CuraTimeBlockDef();
        timeBlockDef.setStartTime("08:00");
        timeBlockDef.setEndTime("16:00");
        // Only this first block's day and hours drive appointment generation.
        timeBlockDef.setDayOfWeek(DaysOfWeekEnum.THURSDAY);
        timeFrequencyDef.setTimeBlockDefs(Collections.singletonList(timeBlockDef));

        timeScheduleDef.setTimeFrequencyDefs(Collections.singletonList(timeFrequencyDef));

        groupSession.setTimeScheduleDef(timeScheduleDef);
        groupSession.setProvidedBy(new Reference(new IdDt(CLINIC_ORGANIZATION_ID)));
        // The same code system and code appear in the service type below and in the coding used by
        // createGroupSessionProcedureRequestForBooking.
        groupSession.setServiceCategory(new CodeableConceptDt("http://curafhir.dk/cs/GroupSessions", "PREVENTIVE_TRAINING"));
        CuraGroupSessionFHIR._ServiceType _serviceType = new CuraGroupSessionFHIR._ServiceType();
        CodeableConceptDt type = new CodeableConceptDt();
        CodingDt session = new CodingDt("http://curafhir.dk/cs/GroupSessions", "PREVENTIVE_TRAINING");
        session.setDisplay("Forebyggende træning");
        type.setCoding(Collections.singletonList(session));

        _serviceType._setType(type);
        // The FHIR-level service type is wrapped in the session's ServiceType before it is set on
        // the session.
        CuraGroupSession.ServiceType serviceTypeDto = new CuraGroupSession.ServiceType(_serviceType);
        groupSession.setServiceType(serviceTypeDto);

        groupSession.setLocation(new Reference(new IdDt(TRAINING_WEST_LOCATION_ID)));
        groupSession.setServiceName("Forebyggende træning hold");
        groupSession.setMeetingForm(AppointmentMeetingForm.NORMAL);

        return groupSession;
    }

    /**
     * Looks up the configuration for the follow-up activity coding under the variant "citizen
     * booking". A ServiceException from that lookup reaches the caller, and no request is built.
     */
    public CuraGrantedProcedureRequest createProcedureRequestForBooking(Reference<CuraCitizen> citizenReference) throws ServiceException {
        CodingDt followUpCoding = new CodingDt("http://fs3.nu/cs/G", "G2.2");
        followUpCoding.setDisplay("Opfølgning (FSIII)");
        return createGrantedProcedureRequest(citizenReference, activityConfigurationService.getActivityConfiguration(new ActivityValue(new Coding<>(followUpCoding)), "citizen booking"), ProcedureRequestStatusEnum.REQUESTED);
    }

    /**
     * Same flow as createProcedureRequestForBooking, with the coding held in laundryCoding and the
     * same requested status.
     */
    public CuraGrantedProcedureRequest createProcedureRequestForBookingRequest(Reference<CuraCitizen> citizenReference) throws ServiceException {
        CodingDt laundryCoding = new CodingDt("http://fs3.nu/cs/H", "H1.9");
        laundryCoding.setDisplay("Tøjvask (FSIII)");
        return createGrantedProcedureRequest(citizenReference, activityConfigurationService.getActivityConfiguration(new ActivityValue(new Coding<>(laundryCoding)), "citizen booking"), ProcedureRequestStatusEnum.REQUESTED);
    }

    /**
     * Uses the group session coding that matches the session's service type, and takes a raw
     * Reference, so any reference type is accepted.
     */
    public CuraGrantedProcedureRequest createGroupSessionProcedureRequestForBooking(Reference citizenReference) throws ServiceException {
        CodingDt trainingCoding = new CodingDt("http://curafhir.dk/cs/GroupSessions", "PREVENTIVE_TRAINING");
        trainingCoding.setDisplay("Forebyggende træning");
        return createGrantedProcedureRequest(citizenReference, activityConfigurationService.getActivityConfiguration(new ActivityValue(new Coding<>(trainingCoding)), "citizen booking"), ProcedureRequestStatusEnum.REQUESTED);
    }

    /**
     * Copies the planning system, category, citizen-faced name, case type, activity code, variant
     * and amount types from the configuration, and dates the order and the period start to today.
     * Only the citizen and the status come from the caller. getMappedCaseType must not return
     * null, or the call fails with a NullPointerException.
     */
    private  CuraGrantedProcedureRequest createGrantedProcedureRequest(Reference<CuraCitizen> citizenReference, ActivityConfiguration activityConfiguration, ProcedureRequestStatusEnum activityStatus) {
        Reference clinicOrg = new Reference<>(new IdDt(CLINIC_ORGANIZATION_ID));
        CuraGrantedProcedureRequest request = new CuraGrantedProcedureRequest();
        request.setPerformer(clinicOrg);
        request.setCitizen(citizenReference);
        request.setPlanningSystem(activityConfiguration.getPlanningSystem());
        request.setActivityCategory(activityConfiguration.getActivityCategory());
        request.setCitizenFacedName(activityConfiguration.getCitizenFacedName());
        request.setCaseType(activityConfiguration.getMappedCaseType().getCode());
        request.setOrderedOn(DateUtil.createAlignedDate(new Date()));
        request.setCode(activityConfiguration.getActivity().getCodeableConceptDt());
        // The configuration's variant text becomes a free-text concept with no coding.
        CodeableConceptDt serviceVariant = new CodeableConceptDt();
        serviceVariant.setText(activityConfiguration.getVariant());
        request.setServiceVariant(serviceVariant);
        // Null duration, frequency or amount on each object returned by getAmounts is set to 0 in
        // place, before getAmounts is called again to attach the amounts to the request.
        for (CuraAmountType amountCode : activityConfiguration.getAmounts()) {
            if (amountCode.getDuration() == null) {
                amountCode.setDuration(0);
            }
            if (amountCode.getFrequency() == null) {
                amountCode.setFrequency(0);
            }
            if (amountCode.getAmount() == null) {
                amountCode.setAmount(0);
            }
        }
        Period period = new Period();
        period.setStart(DateUtil.createAlignedDate(DateUtil.createAlignedDate(new Date())));
        request.setPeriod(period);
        request.setPerformer(clinicOrg);
        request.setPeriod(period);
        request.setAmountTypes(activityConfiguration.getAmounts());
        // Follow-up is 28 days after today's aligned date, so a request ordered on the 1st of a
        // month is followed up on the 29th.
        request.setFollowUpDate(DateUtil.addDays(DateUtil.createAlignedDate(new Date()), 28));
        request.setResponsibleFollowupOrganization(clinicOrg);
        request.setStatus(activityStatus);
        return request;
    }

    /**
     * Creates one booked appointment for each date from the schedule's start to its end whose
     * weekday matches the first time block's day. The session and its location are added as
     * accepted participants. An empty frequency or block list makes get(0) throw
     * IndexOutOfBoundsException, and an end date before the start date yields an empty list.
     */
    public List<CuraAppointment> createAppointmentsForGroupSession(CuraGroupSession groupSession, FHIRId citizenFhirId, CuraGrantedProcedureRequest activity) {
        List<CuraAppointment> citizenAppointments = new ArrayList<>();
        CuraTimeScheduleDef curaTimeScheduleDef = groupSession.getTimeScheduleDef();
        Date startDate = curaTimeScheduleDef.getStartDate();
        Date endDate = curaTimeScheduleDef.getEndDate();
        DaysOfWeekEnum shouldBeDay = curaTimeScheduleDef.getTimeFrequencyDefs().get(0).getTimeBlockDefs().get(0).getDayOfWeek();

        // Dates advance one day at a time, and the end date itself is included. For a session from
        // createGroupSession, if aligning keeps each calendar day, start and end 42 days apart
        // give 43 dates. A Thursday block then matches six or seven times, seven when the start is
        // a Thursday.
        for (Date date = startDate; !date.after(endDate); date = DateUtil.addDays(date, 1)) {
             if ((DateUtil.getDayOfWeek(date).equals(shouldBeDay))) {
                 // Only the hour part of each block time is parsed, so minutes never reach the
                 // appointment times. Non-numeric hour text throws NumberFormatException.
                 Integer startHour = Integer.parseInt(curaTimeScheduleDef.getTimeFrequencyDefs().get(0).getTimeBlockDefs().get(0).getCuraStartTime().getHours());
                 Integer endHour = Integer.parseInt(curaTimeScheduleDef.getTimeFrequencyDefs().get(0).getTimeBlockDefs().get(0).getCuraEndTime().getHours());
                 // createAlignedDate with an hour builds the start and end on the matched date.
                 // createAppointment supplies the status, description, comment and meeting form
                 // from the session.
                 CuraAppointment appointment = createAppointment(groupSession, (DateUtil.createAlignedDate(date, startHour)), (DateUtil.createAlignedDate(date, endHour)));
                 CuraAppointment.HealthcareServiceParticipant participant = new CuraAppointment.HealthcareServiceParticipant();
                 participant.setActorAsHealthcareService(groupSession.getReference());
                 participant.setStatus(ParticipationStatusEnum.ACCEPTED);
                 appointment.setAppointmentType(AppointmentTypeValueSet.GROUP_SESSION);
                 appointment.setMeetingForm(groupSession.getMeetingForm());
                 appointment.addHealthcareServiceParticipants(Collections.singletonList(participant));

                 CuraAppointment.MeetingPlaceParticipant meetingPlaceParticipant = new CuraAppointment.MeetingPlaceParticipant();
                 meetingPlaceParticipant.setActorAsLocation(groupSession.getLocation());
                 meetingPlaceParticipant.setStatus(ParticipationStatusEnum.ACCEPTED);
                 appointment.addMeetingPlaceParticipants(Collections.singletonList(meetingPlaceParticipant));

                 // Only the first appointment of the series gets the citizen as participant
                 if(citizenAppointments.isEmpty()) {
                     // This is the only place citizenFhirId and activity are used, so a range with
                     // no matching day never dereferences them.
                     addCitizenToGroupSessionAppointment(appointment, citizenFhirId.getReference(), activity.getReference());
                 }
                 citizenAppointments.add(appointment);
             }
        }
        return citizenAppointments;
    }

    /**
     * Adds the citizen as an accepted subject tied to the grant, and copies the appointment's
     * current start and end into the participant. The appointment's times must therefore be set
     * before this is called.
     */
    public void addCitizenToGroupSessionAppointment(CuraAppointment appointment, Reference citizenReference, Reference<CuraGrantedProcedureRequest> activityReference) {
        CuraAppointment.SubjectParticipant subjectParticipant = new CuraAppointment.SubjectParticipant();
        subjectParticipant.setActorAsCitizen(citizenReference);
        subjectParticipant.setStatus(ParticipationStatusEnum.ACCEPTED);
        subjectParticipant.setGrant(activityReference);
        subjectParticipant.setStart(appointment.getStart());
        subjectParticipant.setEnd(appointment.getEnd());
        appointment.addSubjectParticipants(Collections.singletonList(subjectParticipant));
    }

    /**
     * Builds the booked base appointment from the session's service name, comment and meeting
     * form; the caller adds the participants.
     */
    private CuraAppointment createAppointment(CuraGroupSession groupSession, Date startDate, Date endDate) {
        CuraAppointment appointment = new CuraAppointment();
        appointment.setStatus((AppointmentStatusEnum.BOOKED));
        appointment.setAppointmentType(AppointmentTypeValueSet.GROUP_SESSION);
        appointment.setStart(startDate);
        appointment.setEnd(endDate);
        appointment.setDescription(groupSession.getServiceName());
        appointment.setComment(groupSession.getComment());
        appointment.setMeetingForm(groupSession.getMeetingForm());

        return appointment;
    }

}
