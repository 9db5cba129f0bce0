/*
 * Books appointments against a granted activity on the server and builds the DTOs behind the
 * booking screen. createDTO prepares a new booking from a citizen and an activity.
 * fetchResourcesForBookedAppointmentAndCreateDTO rebuilds the DTO from an existing appointment and
 * its locations, activity and encounter. createActivityBookingAppointmentOnline sends the edited
 * DTO back as one transaction of the updated activity, the appointment and, when transport
 * applies, the encounter, using maintainActivityStatus to set the activity status from how many
 * bookings remain. All reads and writes go through the online services.
 */
package com.privivio.cura.client.core.service.fhir.activitybooking;

import ca.uhn.fhir.model.dstu2.valueset.AppointmentStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.ProcedureRequestStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.appointment.AbstractAppointment;
import com.privivio.cura.client.core.domain.appointment.BookingAppointment;
import com.privivio.cura.client.core.domain.appointment.TranslationDTO;
import com.privivio.cura.client.core.domain.appointment.TranslationMapper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.delivery.Encounter;
import com.privivio.cura.client.core.service.exceptions.ServiceConcurrentModificationException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityServiceDAO;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.EncounterService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.LocationService;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraEncounter;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraLocation;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AppointmentMeetingForm;
import com.privivio.cura.services.api.valuesets.AppointmentTypeValueSet;
import com.privivio.cura.services.api.valuesets.AttendanceStatusType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.hl7.fhir.instance.model.api.IBaseResource;

public class ActivityBookingAppointmentService {
    private final AppointmentService appointmentService;
    private final ActivityServiceDAO activityServiceDAO;
    private final EncounterService encounterService;
    private final LocationService locationService;
    private final CitizenService citizenService;
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;

    @Inject
    public ActivityBookingAppointmentService(AppointmentService appointmentService, ActivityServiceDAO activityServiceDAO, EncounterService encounterService, LocationService locationService, CitizenService citizenService, FhirServiceOnlineWrapper fhirServiceOnlineWrapper) {
        this.appointmentService = appointmentService;
        this.activityServiceDAO = activityServiceDAO;
        this.encounterService = encounterService;
        this.locationService = locationService;
        this.citizenService = citizenService;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
    }

    /**
     * Returns the resources the server reports from a single transaction so callers can mirror
     * them locally. dto.activityId must be set; a null appointmentId means a new booking,
     * otherwise the appointment is re-read and its version must equal dto.appointmentVersion.
     */
    public List<IBaseResource> createActivityBookingAppointmentOnline(ActivityBookingAppointmentDTO dto) throws ServiceException {
        IdDt activityId = dto.activityId.getIdDt();
        Reference<CuraCitizen> citizenReference = dto.citizenReference;

        CuraGrantedProcedureRequest activity = fhirServiceOnlineWrapper.readWithId(CuraGrantedProcedureRequest.class, activityId);
        // Booking takes the activity off the waiting list and clears its waiting-list comment, for
        // new and existing appointments alike.
        activity.setOnWaitingList(false);
        activity.setWaitingListComment(null);
        // Only a new appointment uses up a booking, so the status is recounted with one expected
        // change; editing an existing appointment leaves the activity status as it is.
        if (dto.appointmentId == null) {
            maintainActivityStatus(activityId, citizenReference, activity, 1);
        }

        List<FhirWrapper> updateResources = new ArrayList<>();
        updateResources.add(activity);

        BookingAppointment bookingAppointment;
        if (dto.appointmentId == null) {
            bookingAppointment = new BookingAppointment();
            // New appointments are marked as booking-type; existing ones keep the type they were
            // saved with.
            bookingAppointment.getResource().setAppointmentType(AppointmentTypeValueSet.BOOKING);
        } else {
            bookingAppointment = new BookingAppointment(appointmentService.getAppointmentByIdOnline(dto.appointmentId.getIdDt()));
            // Optimistic concurrency: if the appointment was saved again after the DTO was read,
            // the versions differ and the booking is refused before anything is written.
            if (!bookingAppointment.getResource().getId().getVersionIdPart().equals(dto.appointmentVersion)) {
                throw new ServiceConcurrentModificationException("Validation error: appointment " + bookingAppointment.getResource().getId().getIdPart() + " has been updated on server");
            }
        }

        bookingAppointment.setState(AbstractAppointment.State.ORDERED);
        // The activity's reference becomes the grant on the citizen participant, which is how the
        // appointment is later traced back to this activity.
        CuraAppointment appointment = ActivityBookingAppointmentDTO.mapToCuraAppointment(dto, bookingAppointment, activity.getReference());
        updateResources.add(appointment);

        CuraEncounter encounter = null;
        if (dto.hasTransportationRight) {
            // An existing encounter is re-read by id; otherwise a new one is built for the citizen
            // and this appointment. Without a transport right no encounter is touched, even if
            // dto.encounterId is set.
            encounter = dto.encounterId != null ? fhirServiceOnlineWrapper.readWithId(CuraEncounter.class, dto.encounterId.getIdDt()) : new Encounter(citizenReference, appointment.getReference()).getWrapper();
            encounter.setDrivingArrangements(dto.isTransportationRightOrdered);
        }

        if (encounter != null) {
            updateResources.add(encounter);
        }

        // Activity, appointment and optional encounter are sent together so they succeed or fail
        // as one.
        return fhirServiceOnlineWrapper.transactionalResourceBundle(updateResources);
    }

    /**
     * Sets the activity to ACCEPTED when its granted amount is used up and REQUESTED otherwise,
     * counting the citizen's active appointments on the server plus expectedChanges about to be
     * made. Example: amount 3, 2 active, 1 expected gives 0 left and ACCEPTED; with 1 active it
     * gives 1 left and REQUESTED; with 3 active it gives -1 and throws, since one more would
     * overbook.
     */
    public void maintainActivityStatus(IdDt activityId, Reference<CuraCitizen> citizenReference, CuraGrantedProcedureRequest activity, int expectedChanges) throws ServiceException {
        int bookingsLeft = Iterables.getOnlyElement(activity.getAmountTypes()).getAmount().intValue() - appointmentService.getActiveAppointmentsForActivityOnline(activityId, citizenReference).size() - expectedChanges;

        if (bookingsLeft == 0) {
            activity.setStatus(ProcedureRequestStatusEnum.ACCEPTED);
        } else if (bookingsLeft < 0 && expectedChanges > 0) {
            throw new ServiceConcurrentModificationException("Activity " + activity.getId().getIdPart() + " is being booked 1 times at " + bookingsLeft + " left.");
        } else {
            activity.setStatus(ProcedureRequestStatusEnum.REQUESTED);
        }
    }

    /**
     * Builds a DTO for a new booking without server calls; appointmentId stays null, so submitting
     * it creates a new appointment and uses up a booking.
     */
    public ActivityBookingAppointmentDTO createDTO(CuraCitizen citizen, Reference<CuraPractitioner> performer, IdDt activityId, Date activityStartDate, Date activityEndDate, Integer timeIntervalInMinutes, String activityExplanation, boolean transportationRight) {
        ActivityBookingAppointmentDTO activityBookingAppointmentDTO = new ActivityBookingAppointmentDTO();

        activityBookingAppointmentDTO.citizenReference = citizen.getReference();
        activityBookingAppointmentDTO.practitionerReferences = Collections.singletonList(performer);

        // Current time rounded up to the next whole hour
        Date now = DateUtils.ceiling(new Date(), Calendar.HOUR);
        activityBookingAppointmentDTO.activityStartDate = activityStartDate;
        activityBookingAppointmentDTO.activityEndDate = activityEndDate;

        // Appointments never start before the rounded current time: at 10:20 now is 11:00, so an
        // activity starting 09:00 gets an 11:00 start, while one starting 14:00 keeps 14:00.
        if (activityBookingAppointmentDTO.activityStartDate.before(now)) {
            activityBookingAppointmentDTO.appointmentStartDate = now;
        } else {
            activityBookingAppointmentDTO.appointmentStartDate = activityBookingAppointmentDTO.activityStartDate;
        }

        // End is start plus the given interval, or one hour when none is given: an 11:00 start
        // with 30 minutes ends 11:30, and without an interval ends 12:00.
        if (timeIntervalInMinutes != null) {
            activityBookingAppointmentDTO.appointmentEndDate = DateUtils.addMinutes(activityBookingAppointmentDTO.appointmentStartDate, timeIntervalInMinutes);
        } else {
            activityBookingAppointmentDTO.appointmentEndDate = DateUtils.addHours(activityBookingAppointmentDTO.appointmentStartDate, 1);
        }

        activityBookingAppointmentDTO.appointmentTitle = activityExplanation;
        activityBookingAppointmentDTO.appointmentStatus = AppointmentStatusEnum.BOOKED;

        activityBookingAppointmentDTO.hasTransportationRight = transportationRight;

        // The translation DTO is always set, but gets a language only from the citizen's first
        // communication entry; with none, mapToCuraAppointment attaches no translation.
        List<CuraCitizen.Communication> communications = citizen.getCommunications();
        TranslationDTO translationDTO = new TranslationDTO();
        if (communications != null && !communications.isEmpty()) {
            translationDTO.language = communications.get(0).getLanguage().getText();
        }
        activityBookingAppointmentDTO.translationDTO = translationDTO;

        activityBookingAppointmentDTO.activityId = new FHIRId(activityId);

        return activityBookingAppointmentDTO;
    }

    /**
     * Rebuilds the booking DTO from the server for an existing appointment, including its version
     * so a later save can detect concurrent edits. The citizenReference argument is used to load
     * the citizen and find the encounter, while the DTO's citizen comes from the appointment
     * itself.
     */
    public ActivityBookingAppointmentDTO fetchResourcesForBookedAppointmentAndCreateDTO(IdDt appointmentId, Reference<CuraCitizen> citizenReference) throws ServiceException {
        ActivityBookingAppointmentDTO activityBookingAppointmentDTO = new ActivityBookingAppointmentDTO();
        CuraAppointment appointment = appointmentService.getAppointmentByIdOnline(appointmentId);
        CuraCitizen citizen = citizenService.findCitizenByReference(citizenReference);

        activityBookingAppointmentDTO.appointmentStatus = appointment.getStatus();
        activityBookingAppointmentDTO.clientTimestampsDTO = appointmentService.getTimestampsForAppointment(appointment);

        // The subject participant supplies the citizen, the grant that identifies the activity,
        // and any stored translation.
        CuraAppointment.SubjectParticipant appointmentParticipant = Iterables.getOnlyElement(appointment.getSubjectParticipants());

        activityBookingAppointmentDTO.appointmentId = new FHIRId(appointment.getId());
        activityBookingAppointmentDTO.appointmentVersion = appointment.getId().getVersionIdPart();
        activityBookingAppointmentDTO.appointmentTitle = appointment.getDescription();
        activityBookingAppointmentDTO.appointmentStartDate = appointment.getStart();
        activityBookingAppointmentDTO.appointmentEndDate = appointment.getEnd();
        activityBookingAppointmentDTO.appointmentComment = appointment.getComment();
        activityBookingAppointmentDTO.citizenReference = appointmentParticipant.getActor();
        activityBookingAppointmentDTO.practitionerReferences = appointment.getUserParticipants().stream()
                .map(participant -> participant.getActor())
                .collect(Collectors.toList());
        // Appointments saved without a meeting form are shown as NORMAL.
        activityBookingAppointmentDTO.appointmentMeetingForm = appointment.getMeetingForm() == null ?  AppointmentMeetingForm.NORMAL : appointment.getMeetingForm();

        // Locations are fetched by the meeting-place participants' ids, and the DTO keeps
        // references built from the fetched location resources.
        List<IdDt> locationIds = appointment.getMeetingPlaceParticipants().stream()
                .map(participant -> participant.getActor().getId())
                .collect(Collectors.toList());
        List<CuraLocation> locations = locationService.getLocationsByIdsOnline(locationIds);
        activityBookingAppointmentDTO.locationReferences = locations.stream()
                .map(location -> location.getReference())
                .collect(Collectors.toList());

        // The grant on the citizen participant is the activity id; the transport right comes from
        // the activity, not from the appointment.
        IdDt grantReferece = appointmentParticipant.getGrant().getId();
        Activity activity = activityServiceDAO.getActivityByIdOnline(grantReferece);
        activityBookingAppointmentDTO.activityId = new FHIRId(grantReferece);
        activityBookingAppointmentDTO.activityStartDate = activity.getPeriodStart();
        activityBookingAppointmentDTO.activityEndDate = activity.getPeriodEnd();
        activityBookingAppointmentDTO.hasTransportationRight = activity.isTransportationRight();

        // When no encounter exists for this citizen and appointment, encounterId stays null and
        // both flags stay false; attendance counts only for SHOW.
        Encounter encounter = encounterService.getEncounterOnline(citizenReference, appointment.getReference());
        if (encounter != null) {
            activityBookingAppointmentDTO.encounterId = new FHIRId(encounter.getId());
            activityBookingAppointmentDTO.isTransportationRightOrdered = encounter.getDrivingArrangements();
            activityBookingAppointmentDTO.isAttended = encounter.getAttendanceStatus() == AttendanceStatusType.SHOW;
        }


        // A translation saved on the appointment wins; otherwise the citizen's first communication
        // language is offered; with neither, translationDTO stays null.
        if (appointmentParticipant.getTranslation() != null && !StringUtils.isEmpty(appointmentParticipant.getTranslation().getTranslationLanguage())) {
            activityBookingAppointmentDTO.translationDTO = TranslationMapper.map(appointmentParticipant.getTranslation());
        } else if (citizen.getCommunications() != null && !citizen.getCommunications().isEmpty()) {
            TranslationDTO translationDTO = new TranslationDTO();

            translationDTO.language = citizen.getCommunications().get(0).getLanguage().getText();
            activityBookingAppointmentDTO.translationDTO = translationDTO;
        }

        return activityBookingAppointmentDTO;
    }
}
