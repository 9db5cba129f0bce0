/*
 * Books a citizen onto group-session appointments against a granted procedure request, and answers
 * the queries that booking needs. Listing reads the practitioner's organisations from the user
 * context, asks the FHIR server for a booking schedule and maps each entry into a sorted
 * GroupSessionModel. Booking re-reads the request and each chosen appointment from the server. It
 * checks fulfilment, cancellation, version and the remaining grant count, edits the server copies
 * and passes the changed request, encounters and appointments to one transactional bundle save.
 * The getTimesLeft and getTimesTotal methods work out how many bookings a grant still allows: the
 * amount from its first amount type minus the non-cancelled, non-declined appointments that cite
 * it.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.valueset.AppointmentStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.EncounterStateEnum;
import ca.uhn.fhir.model.dstu2.valueset.ParticipationStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.ProcedureRequestStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.client.core.domain.appointment.CompareAppointmentsAccordingToStartEnd;
import com.privivio.cura.client.core.domain.appointment.GroupSessionAppointment;
import com.privivio.cura.client.core.domain.groupsession.GroupSessionModel;
import com.privivio.cura.client.core.service.exceptions.BookingAlreadyFulfilledException;
import com.privivio.cura.client.core.service.exceptions.BookingMoreAppointmentsThanOrderedException;
import com.privivio.cura.client.core.service.exceptions.ServiceConcurrentModificationException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.Histogram;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraAppointmentFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraCarePlanFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraGrantedProcedureRequestFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraGroupSessionFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCarePlan;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraEncounter;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraGroupSession;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.GroupSessionBookingSchedule;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AttendanceStatusType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.hl7.fhir.instance.model.api.IBaseResource;

/**
 * Keeps only the injected collaborators in final fields, so no booking state carries over between
 * calls and each method reads fresh data from the server.
 */
public class GroupSessionBookingService {

    private static final int PAGE_SIZE = 50;
    /**
     * Supplies the practitioner's organisations, which limit which group sessions are listed.
     */
    private final UserContext userContext;
    /**
     * Every server read, search and transactional save in this class goes through this wrapper.
     */
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    private final PractitionerService practitionerService;
    private final OrganizationService organizationService;
    private final ActivityService activityService;
    private final FollowupOutputService followupOutputService;

    /**
     * Stores each collaborator exactly as given, with no checks.
     */
    @Inject
    public GroupSessionBookingService(UserContext userContext, FhirServiceOnlineWrapper fhirServiceOnlineWrapper, PractitionerService practitionerService, OrganizationService organizationService, ActivityService activityService, FollowupOutputService followupOutputService) {
        this.userContext = userContext;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.practitionerService = practitionerService;
        this.organizationService = organizationService;
        this.activityService = activityService;
        this.followupOutputService = followupOutputService;
    }

    /**
     * Lists the group sessions for the activity's citizen that match the activity's variant and
     * exact service code and are provided by any of the practitioner's organisations. Returns an
     * empty list when the practitioner has no organisations or the server returns no schedule.
     */
    public List<GroupSessionModel> getAllActiveGroupSessionsForActivity(Activity groupSessionActivity) throws ServiceException {
        List<Reference<CuraOrganization>> organizations = userContext.getPractitionerOrganizations();
        // With no organisations the provided-by filter would have nothing to match, so the server
        // call is skipped.
        if (organizations.isEmpty()) {
            return new ArrayList<>();
        }

        List<String> organizationIds = new ArrayList<>();
        for (Reference<CuraOrganization> organization : organizations) {
            organizationIds.add(organization.getId().getIdPart());
        }
        // Runs the named server query getGroupSessionSchedule with the citizen id part, the
        // variant, the activity code and the organisation id parts, and gets back one bundle whose
        // entries carry per-session figures.
        GroupSessionBookingSchedule bookingSchedule = fhirServiceOnlineWrapper.searchForBundleType(GroupSessionBookingSchedule.class, null, FhirServiceWrapper.QUERY_PARAM.matches().value("getGroupSessionSchedule"), new StringClientParam("citizenId").matches().value(groupSessionActivity.getCitizenReference().getId().getIdPart()), CuraGroupSession.VARIANT.matches().value(groupSessionActivity.getVariant()), CuraGroupSession.SERVICECATEGORY.exactly().code(groupSessionActivity.getActivityCode()), CuraGroupSession.PROVIDEDBY.hasAnyOfIds(organizationIds));
        if (bookingSchedule == null) {
            return Collections.emptyList();
        }
        List<GroupSessionModel> groupSessions = new ArrayList<>();
        for (GroupSessionBookingSchedule.Entry entry : bookingSchedule.getEntries()) {
            // Each entry's resource is cast to CuraGroupSessionFHIR, so a bundle entry of any
            // other resource type throws ClassCastException.
            GroupSessionModel groupSession = mapToGroupSessionModel(((CuraGroupSessionFHIR) entry.getResource()).wrap());
            // The organisation name, provider id, occurrence and participant counts, next date and
            // booked flag come from the entry or the raw resource. The end date is taken from the
            // entry's last appointment date.
            groupSession.setProvidedBy(entry.getProvidedByOrganizationName());
            groupSession.setProvidedById(((CuraGroupSessionFHIR) entry.getResource())._getProvidedBy());
            groupSession.setNumberOfOccurrences(entry.getNumberOfOccurrences());
            groupSession.setNextDate(entry.getNextDate());
            groupSession.setNumberOfParticipants(entry.getNumberOfParticipants());
            groupSession.setHasBookedAppointments(entry.getHasBookedAppointments());
            groupSession.setEndDate(entry.getLastAppointmentDate());
            groupSessions.add(groupSession);
        }
        // The result is a new list ordered by GroupSessionModel's booking comparator; the unsorted
        // list is dropped.
        return groupSessions.stream()
                .sorted(new GroupSessionModel.GroupSessionBookingComparator())
                .collect(Collectors.toList());
    }

    /**
     * Passes the negation of getNoFixedTime, so the model receives a has-fixed-time flag. The
     * location is reduced to its display text.
     */
    private GroupSessionModel mapToGroupSessionModel(CuraGroupSession groupSession) {
        return new GroupSessionModel(
                groupSession.getId(),
                groupSession.getServiceName(),
                groupSession.getLocation().getBaseDt().getDisplay().getValue(),
                groupSession.getMaxParticipants(),
                groupSession.getTimeScheduleDef(),
                !groupSession.getNoFixedTime(),
                groupSession.getProlongPossibility());
    }

    /**
     * Returns the group session's appointments that start now or later, in any status except
     * CANCELLED. They are ordered by start and then end, and each is wrapped as a
     * GroupSessionAppointment.
     */
    public List<GroupSessionAppointment> getActiveAppointmentsForGroupSession(String groupSessionId) throws ServiceException {
        Date now = new Date();
        // The filter is built from every AppointmentStatusEnum code except CANCELLED, so statuses
        // added to the enum later are included without changes here.
        List<String> statusCodes = EnumSet.complementOf(EnumSet.of(AppointmentStatusEnum.CANCELLED)).stream().map(AppointmentStatusEnum::getCode).collect(Collectors.toList());
        // Participant actors are included in the search result, and the start filter compares at
        // second precision against the current time.
        List<CuraAppointment> appointments = fhirServiceOnlineWrapper.searchForType(CuraAppointment.class,
                Collections.singletonList(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR),
                CuraAppointment.Participant.ACTOR.hasId(groupSessionId),
                CuraAppointment.STATUS.matches().values(statusCodes),
                CuraAppointment.START.afterOrEquals().second(now));
        // Sorts the list returned by the search in place before wrapping.
        Collections.sort(appointments, new CompareAppointmentsAccordingToStartEnd());
        List<GroupSessionAppointment> groupSessionAppointments = new ArrayList<>(appointments.size());
        for (CuraAppointment cura : appointments) {
            groupSessionAppointments.add(new GroupSessionAppointment(cura));
        }
        return groupSessionAppointments;
    }

    /**
     * Runs saveGroupSessionBooking and wraps the resources the save returns. Only appointments,
     * granted procedure requests and care plans are kept, in the order the save returned them.
     */
    public List<FhirWrapper> saveAndGetGroupSessionAppointmentBookings(IdDt procedureRequestId, List<CuraAppointment> appointments) throws ServiceException {
        List<IBaseResource> iBaseResources = saveGroupSessionBooking(procedureRequestId, appointments);
        List<FhirWrapper> appointmentWrappers = new ArrayList<>();
        for (IBaseResource resource : iBaseResources) {
            FhirWrapper wrapper;
            if (resource instanceof CuraAppointmentFHIR) {
                wrapper = new CuraAppointment((CuraAppointmentFHIR) resource);
            } else if (resource instanceof CuraGrantedProcedureRequestFHIR) {
                wrapper = new CuraGrantedProcedureRequest((CuraGrantedProcedureRequestFHIR) resource);
            } else if (resource instanceof CuraCarePlanFHIR) {
                wrapper = new CuraCarePlan((CuraCarePlanFHIR) resource);
            } else {
                // Other resource types are skipped.
                continue;
            }
            appointmentWrappers.add(wrapper);
        }
        return appointmentWrappers;
    }

    /**
     * Books the request's citizen onto each given appointment. The request and appointments are
     * re-read from the server, so the caller's copies supply only ids, versions, times, comment
     * and translation. Throws BookingAlreadyFulfilledException if a given appointment is
     * FULFILLED, and BookingMoreAppointmentsThanOrderedException if the grant would go below zero.
     * Throws ServiceConcurrentModificationException when a server copy is fulfilled, cancelled or
     * at another version.
     */
    public List<IBaseResource> saveGroupSessionBooking(IdDt requestId, List<CuraAppointment> appointmentsToBook) throws ServiceException {
        List<FhirWrapper> resourcesToSave = new ArrayList<>();

        // Reads the request with the id as given, then clears its waiting-list flag and comment
        // because the request is now being booked.
        CuraGrantedProcedureRequest requestOnServer = fhirServiceOnlineWrapper.vReadWithId(CuraGrantedProcedureRequest.class, requestId);
        Reference<CuraCitizen> citizenOnRequest = requestOnServer.getCitizen();
        requestOnServer.setOnWaitingList(false);
        requestOnServer.setWaitingListComment(null);

        // Checks the caller's copies first; the server copies are checked again inside the loop.
        List<AppointmentStatusEnum> bookingPreviousStatus = appointmentsToBook.stream().map(appointmentToBook -> appointmentToBook.getStatus()).collect(Collectors.toList());
        if (bookingPreviousStatus.stream().anyMatch(status -> status == AppointmentStatusEnum.FULFILLED)) {
            throw new BookingAlreadyFulfilledException("Can't do booking: One of the appointments is already fulfilled!");
        }

        // Example: a grant of 10 with 7 already used leaves 3. Booking 3 gives 0 and the request
        // becomes ACCEPTED; booking 4 gives -1 and throws before anything is saved.
        int timesLeftAfterBooking = getTimesLeft(requestOnServer) - appointmentsToBook.size();
        if (timesLeftAfterBooking == 0) {
            requestOnServer.setStatus(ProcedureRequestStatusEnum.ACCEPTED);
        } else if (timesLeftAfterBooking < 0) {
            throw new BookingMoreAppointmentsThanOrderedException("Can't do booking: The total number of booked appointments would exceed the ordered amount!");
        }
        // The request is always added first, because its waiting-list fields change even when its
        // status does not.
        resourcesToSave.add(requestOnServer);

        List<String> appointmentIds = new ArrayList<>();
        for (CuraAppointment appointment : appointmentsToBook) {
            appointmentIds.add(appointment.getId().getIdPart());
        }
        // One search fetches every server copy by id. The map lets each given appointment find its
        // copy by id part, ignoring the version.
        List<CuraAppointment> serverSideAppointments = fhirServiceOnlineWrapper.searchForType(CuraAppointment.class, null, BaseResource.RES_ID.matches().values(appointmentIds));
        Map<String, CuraAppointment> serverSideAppointmentsMap = new HashMap<>();
        for (CuraAppointment appointment : serverSideAppointments) {
            serverSideAppointmentsMap.put(appointment.getId().getIdPart(), appointment);
        }

        // Read only when the request belongs to a pathway.
        CuraCarePlan carePlan = null;
        if (isInPathway(requestOnServer)) {
            carePlan = fhirServiceOnlineWrapper.readWithId(CuraCarePlan.class, requestOnServer.getPathway().getId());
        }

        for (CuraAppointment appointmentToBook : appointmentsToBook) {
            CuraAppointment appointmentOnServer = serverSideAppointmentsMap.get(appointmentToBook.getId().getIdPart());
            // Server state wins. A fulfilled or cancelled server copy, or one whose version
            // differs from the caller's copy, aborts the whole booking before any save.
            if (appointmentOnServer.getStatus() == AppointmentStatusEnum.FULFILLED) {
                throw new ServiceConcurrentModificationException("Validation error: appointment " + appointmentOnServer.getId().getIdPart() + " has been fulfilled");
            } else if (appointmentOnServer.getStatus() == AppointmentStatusEnum.CANCELLED) {
                throw new ServiceConcurrentModificationException("Validation error: appointment " + appointmentOnServer.getId().getIdPart() + " has been cancelled");
            } else if (!appointmentOnServer.getId().getVersionIdPart().equals(appointmentToBook.getId().getVersionIdPart())) {
                throw new ServiceConcurrentModificationException("Validation error: appointment " + appointmentToBook.getId().getIdPart() + " has been updated on server");
            }

            CuraAppointment.SubjectParticipant subjectParticipant = null;
            // Looks for the citizen's existing participant entry on the server copy, matched by id
            // part.
            for (CuraAppointment.SubjectParticipant sp : appointmentOnServer.getSubjectParticipants()) {
                if (sp.getActor().equalIdParts(citizenOnRequest)) {
                    subjectParticipant = sp;
                    break;
                }
            }
            // For a new participant, the caller's entry for the citizen is used if there is one;
            // otherwise an empty participant is created. It is then attached to the server copy as
            // an accepted citizen.
            if (subjectParticipant == null) {
                subjectParticipant = appointmentToBook.getSubjectParticipants().stream().filter(sp -> sp.getActor().equalIdParts(citizenOnRequest)).findFirst().orElse(new CuraAppointment.SubjectParticipant());
                subjectParticipant.setActorAsCitizen(citizenOnRequest);
                subjectParticipant.setStatus(ParticipationStatusEnum.ACCEPTED);
                appointmentOnServer.addParticipant(subjectParticipant);
            } else {
                // Rebooking a participant who is already on the appointment reopens the citizen's
                // encounter for it, if one exists. The encounter is set in progress with unknown
                // attendance and saved with the rest.
                Optional<CuraEncounter> encounterOpt = getEncounterForCitizen(appointmentOnServer, subjectParticipant.getActor());
                if (encounterOpt.isPresent()) {
                    CuraEncounter encounter = encounterOpt.get();
                    encounter.setStatus(EncounterStateEnum.IN_PROGRESS);
                    encounter.setAttendanceStatus(AttendanceStatusType.UNKNOWN);
                    resourcesToSave.add(encounter);
                }
            }

            // Applies to new and existing participants alike. It sets accepted status and this
            // request as the grant, clears both cancel reasons, and copies start, end and comment
            // from the caller's copy.
            subjectParticipant.setStatus(ParticipationStatusEnum.ACCEPTED);
            subjectParticipant.setGrant(requestOnServer.getReference());
            subjectParticipant.setReasonCancelled(null);
            subjectParticipant.setSubReasonCancelled(null);
            subjectParticipant.setStart(appointmentToBook.getStart());
            subjectParticipant.setEnd(appointmentToBook.getEnd());
            subjectParticipant.setComment(appointmentToBook.getComment());
            // The translation is copied only when the caller's entry has a non-null one; otherwise
            // the value already on the server participant is kept.
            Optional<CuraAppointment.SubjectParticipant> appointmentToBookSubjectOptional = appointmentToBook.getSubjectParticipants().stream().filter(sp -> sp.getActor().equalIdParts(citizenOnRequest)).findFirst();
            if (appointmentToBookSubjectOptional.isPresent() && appointmentToBookSubjectOptional.get().getTranslation() != null) {
                subjectParticipant.setTranslation(appointmentToBookSubjectOptional.get().getTranslation());
            }

            resourcesToSave.add(appointmentOnServer);
        }

        // Returns the resources that the transactional bundle save gives back.
        return saveResources(resourcesToSave);
    }

    /**
     * Searches encounters linked to the appointment and keeps the first whose citizen id part
     * matches; the result is empty when none matches.
     */
    private Optional<CuraEncounter> getEncounterForCitizen(CuraAppointment appointment, Reference<CuraCitizen> citizen) throws ServiceException {
        return fhirServiceOnlineWrapper.searchForType(CuraEncounter.class, null, CuraEncounter.APPOINTMENT.hasAnyOfIds(Arrays.asList(appointment.getId().getIdPart())))
                .stream()
                .filter(encounter -> encounter.getCitizen().getId().getIdPart().equals(citizen.getId().getIdPart()))
                .findFirst();
    }

    /**
     * Bulk form. One search finds non-cancelled appointments that cite any of the requests as
     * grant. Each participant with a non-empty grant that is not DECLINED counts as one use of
     * that grant id. Example: a request for 5 times cited by two such participants maps to 5 - 2 =
     * 3.
     */
    public Histogram<IdDt> getTimesLeft(Collection<CuraGrantedProcedureRequest> procedureRequests) throws ServiceException {
        List<String> statusCodes = EnumSet.complementOf(EnumSet.of(AppointmentStatusEnum.CANCELLED)).stream().map(AppointmentStatusEnum::getCode).collect(Collectors.toList());
        List<CuraAppointment> curaAppointments = fhirServiceOnlineWrapper.searchForType(CuraAppointment.class, Collections.emptyList(), CuraAppointment.Participant.GRANT.hasAnyOfIds(procedureRequests.stream().map(request -> request.getId().getIdPart()).collect(Collectors.toList())),
                CuraAppointment.STATUS.matches().values(statusCodes)
        );
        Histogram<IdDt> timesUsed = new Histogram<>();
        for (CuraAppointment appointment : curaAppointments) {
            appointment.getSubjectParticipants().stream().filter(sp -> sp.getGrant() != null && !sp.getGrant().isEmpty()).forEach(sp -> {
                if (!sp.getStatus().equals(ParticipationStatusEnum.DECLINED)) {
                    timesUsed.put(sp.getGrant().getId());
                }
            });
        }
        // Each request's total comes from getTimesTotal, and the result is the totals histogram
        // minus the used histogram.
        Histogram<IdDt> timesTotal = new Histogram<>();
        for (CuraGrantedProcedureRequest procedureRequest : procedureRequests) {
            timesTotal.put(procedureRequest.getId(), getTimesTotal(procedureRequest));
        }
        return timesTotal.subtract(timesUsed);
    }

    /**
     * Single-request form. Counts each appointment that cites the request as grant, skipping
     * CANCELLED appointments and appointments where this request's participant is DECLINED.
     * Example: total 10 and four appointments, one cancelled and one declined, gives 10 - 2 = 8.
     * The result goes negative when more appointments are booked than ordered.
     */
    public int getTimesLeft(CuraGrantedProcedureRequest procedureRequest) throws ServiceException {
        int timesTotal = getTimesTotal(procedureRequest);

        List<CuraAppointment> appointments = fhirServiceOnlineWrapper.searchForType(CuraAppointment.class,
                Collections.singletonList(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR),
                CuraAppointment.Participant.GRANT.hasId(procedureRequest.getId().getIdPart())
        );
        int timesUsed = 0;
        for (CuraAppointment appointment : appointments) {
            // Only the CANCELLED status should not affect the grant, all other appointment statuses should count.
            if (appointment.getStatus() == AppointmentStatusEnum.CANCELLED) {
                continue;
            }
            // A DECLINED participant for this grant removes the whole appointment from the count,
            // not just that participant.
            boolean cancelled = false;
            for (CuraAppointment.SubjectParticipant subjectParticipant : appointment.getSubjectParticipants()) {
                if (subjectParticipant.getGrant() != null
                        && procedureRequest.getId().getIdPart().equals(subjectParticipant.getGrant().getId().getIdPart())) {
                    // If the subject participant for the current app is DECLINED, they are not counted.
                    if (subjectParticipant.getStatus().equals(ParticipationStatusEnum.DECLINED)) {
                        cancelled = true;
                        break;
                    }
                }
            }
            if (!cancelled) {
                timesUsed++;
            }
        }

        return timesTotal - timesUsed;
    }

    /**
     * Uses only the first amount type, cast to CuraAmountType. NUMBER_OF_TIMES and
     * N_TIMES_M_MINUTES both return the stored amount, and NO_AMOUNT counts as a single booking.
     * Any other type throws IllegalArgumentException.
     */
    public int getTimesTotal(CuraGrantedProcedureRequest procedureRequest) {
        final CuraAmountType amountType = (CuraAmountType) procedureRequest.getAmountTypes().get(0);
        switch (amountType.getType()) {
            case NUMBER_OF_TIMES:
                return amountType.getAmount();
            case N_TIMES_M_MINUTES:
                return amountType.getAmount();
            case NO_AMOUNT:
                return 1;
            default:
                throw new IllegalArgumentException("unknown amount type" + amountType.getType());
        }
    }

    /**
     * True when the request has a pathway reference that is not empty; this decides whether
     * booking reads the care plan.
     */
    public boolean isInPathway(CuraGrantedProcedureRequest curaGrantedProcedureRequest) {
        return (curaGrantedProcedureRequest.getPathway() != null && !curaGrantedProcedureRequest.getPathway().isEmpty());
    }

    /**
     * Passes the resources to the wrapper's transactional bundle save and returns what it returns.
     */
    public List<IBaseResource> saveResources(List<? extends FhirWrapper> resources) throws ServiceException {
        return fhirServiceOnlineWrapper.transactionalResourceBundle(resources);
    }
}
