/*
 * Wraps a CuraAppointment and exposes its data as a domain model: participants, start and end,
 * state, cancellation, meeting form and display strings. Each getter and setter reads or writes
 * the single wrapped appointment field, so changes through this model land directly on that
 * wrapper. State is converted to and from the FHIR AppointmentStatusEnum, and setState also stamps
 * the status change date. Per-citizen lookups take a citizen reference and scan the subject
 * participants. The location and description helpers assemble multi-line text, and some of them
 * use a ResourceManager for translated labels.
 */
package com.privivio.cura.client.core.domain.appointment;

import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.dstu2.valueset.AppointmentStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.ParticipationStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.calendar.CalendarEventType;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.CuraMergeModel;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.SupportsTimeInterval;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.services.api.realvaluesets.AppointmentCancelationReason;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraAppointmentFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment.DeviceParticipant;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment.HealthcareServiceParticipant;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment.MeetingPlaceParticipant;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment.SubjectParticipant;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment.UserParticipant;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointmentSeries;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraDevice;
import com.privivio.cura.services.api.resources.wrapper.CuraLocation;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.common.Translation;
import com.privivio.cura.services.api.valuesets.AppointmentDeliveryStatus;
import com.privivio.cura.services.api.valuesets.AppointmentMeetingForm;
import com.privivio.cura.services.api.valuesets.AppointmentTypeValueSet;
import com.privivio.cura.services.api.valuesets.GenericLocationValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;

/**
 * An abstract appointment wraps a cura appointment for a user.
 */
public abstract class AbstractAppointment implements CuraMergeModel, Serializable, SupportsTimeInterval {

    /**
     * The state of an appointment.
     */
    public enum State {
        /**
         * Each state carries a text resource key for its label; the mapping to FHIR statuses is in
         * getState and setState.
         */
        ORDERED("calendar_appointment_status_booking"), CANCELLED("calendar_appointment_status_cancelled"), FINISHED("calendar_appointment_status_finished"), ARRIVED("calendar_appointment_status_arrived");

        private final String resource;

        State(String resource) {
            this.resource = resource;
        }

        public String getResource() {
            return resource;
        }
    }

    /**
     * Constructor.
     *
     * @param appointment the cura appointment.
     */

    protected AbstractAppointment(CuraAppointment appointment) {
        // Keeps the given wrapper itself, not a copy, so a caller still holding it sees every
        // change made through this model.
        this.appointment = appointment;
    }

    /**
     * This is protected - this model is not for creation; it wraps a new, empty CuraAppointment.
     */
    protected AbstractAppointment() {
        // Protected, so only subclasses can create one; it starts from a freshly constructed
        // CuraAppointment.
        this(new CuraAppointment());
    }

    protected AbstractAppointment(AbstractAppointment appointment) {
        // Wraps the other model's FHIR resource in a new CuraAppointment wrapper instead of
        // reusing that model's wrapper object.
        this(new CuraAppointment(appointment.getResource().getFhirResource()));
    }

    /**
     * Returns the live wrapper, the same object every accessor here reads and writes.
     */
    public CuraAppointment getResource() {
        return appointment;
    }

    @Override
    public List<FhirWrapper> getResources() {
        // Merge support sees exactly one resource, the wrapped appointment; singletonList is
        // immutable, so callers cannot add to it.
        return Collections.<FhirWrapper>singletonList(appointment);
    }

    /**
     * The wrapped appointment behind every accessor; setMergeConflictResource replaces it, so a
     * wrapper obtained earlier from getResource no longer matches after a merge conflict.
     */
    protected CuraAppointment appointment;

    public Reference<CuraAppointment> getReference() {
        return getResource().getReference();
    }

    @Override
    public void setMergeConflictResource(IResource resource) {
        // Replaces the wrapper with one built from the given resource; the cast throws
        // ClassCastException if the resource is not a CuraAppointmentFHIR.
        appointment = new CuraAppointment((CuraAppointmentFHIR) resource);
    }

    @Override
    public TimeInterval getTimeInterval() {
        // Built new on each call from the current start and end; write changes back through
        // setTimeInterval.
        return new TimeInterval(getStart(), getEnd());
    }

    @Override
    public void setTimeInterval(TimeInterval timeInterval) {
        // Start is set before end; a null interval throws NullPointerException here.
        setStart(timeInterval.getStart());
        setEnd(timeInterval.getEnd());
    }

    public void setPractitionersOnAppointment(List<Reference<CuraPractitioner>> practitioners) {
        // remove old one
        appointment.clearUserParticipants();
        List<UserParticipant> participants;
        participants = new ArrayList<>(practitioners.size());
        for (final Reference<CuraPractitioner> practitioner : practitioners) {
            UserParticipant userParticipant = new UserParticipant();
            userParticipant.setActorAsPractitioner(practitioner);
            // Every practitioner set here is marked ACCEPTED, whatever status it had before.
            userParticipant.setStatus(ParticipationStatusEnum.ACCEPTED);
            participants.add(userParticipant);
        }
        // Added in one batch after the loop; an empty list leaves the appointment with no user
        // participants.
        appointment.addUserParticipants(participants);
    }

    /**
     * Builds a new list of actor references in participant order, so editing the result does not
     * change the appointment.
     */
    public List<Reference<CuraPractitioner>> getPractitionerReferences() {
        List<Reference<CuraPractitioner>> practitioners = new ArrayList<>();
        for (UserParticipant userParticipant : appointment.getUserParticipants()) {
            practitioners.add(userParticipant.getActor());
        }
        return practitioners;
    }

    /**
     * Same pattern as getPractitionerReferences, but over meeting-place participants.
     */
    public List<Reference<CuraLocation>> getLocationReferences() {
        List<Reference<CuraLocation>> locations = new ArrayList<>();
        for (MeetingPlaceParticipant userParticipant : appointment.getMeetingPlaceParticipants()) {
            locations.add(userParticipant.getActor());
        }
        return locations;
    }

    public List<Reference<CuraDevice>> getDeviceReferences() {
        List<Reference<CuraDevice>> devices = new ArrayList<>();
        for (DeviceParticipant userParticipant : appointment.getDeviceParticipants()) {
            devices.add(userParticipant.getActor());
        }
        return devices;
    }

    /**
     * Keeps participant order and any duplicates; the result is a new list.
     */
    public List<Reference<CuraCitizen>> getCitizenReferences() {
        List<Reference<CuraCitizen>> citizens = new ArrayList<>();
        List<SubjectParticipant> subjectParticipants = appointment.getSubjectParticipants();
        for (SubjectParticipant subjectParticipant : subjectParticipants) {
            citizens.add(subjectParticipant.getActor());
        }
        return citizens;
    }

    /**
     * Unlike the reference getters above, these return the wrapped appointment's lists without
     * copying them here.
     */
    public List<SubjectParticipant> getSubjectParticipants() {
        return appointment.getSubjectParticipants();
    }

    public List<MeetingPlaceParticipant> getLocations() {
        return appointment.getMeetingPlaceParticipants();
    }

    public List<DeviceParticipant> getDeviceParticipants() {
        return appointment.getDeviceParticipants();
    }

    public List<HealthcareServiceParticipant> getHealthcareServiceParticipants() {
        return appointment.getHealthcareServiceParticipants();
    }

    public List<UserParticipant> getUserParticipants() {
        return appointment.getUserParticipants();
    }

    /**
     * Declared final, so subclasses cannot change how the appointment type is read.
     */
    final public AppointmentTypeValueSet getType() {
        return appointment.getAppointmentType();
    }

    public String getDescription() {
        return appointment.getDescription();
    }

    public void setDescription(String description) {
        appointment.setDescription(description);
    }

    /**
     * Uses the description when it is non-empty; a null or "" description falls back to the
     * translated label of the calendar event type mapped from the appointment type.
     */
    public String getTextForCalendar(ResourceManager resourceManager) {
        String text = getDescription();
        if (StringUtils.isNotEmpty(text)) {
            return text;
        }
        return resourceManager.getResource(CalendarEventType.mapAppointmentTypeToCalendarEventType(getType()).getResource());
    }

    /**
     * Get the comment of the appointment
     */
    public String getComment() {
        return appointment.getComment();
    }

    /**
     * Linear scan that matches actor references with equals; the first match wins, and the result
     * is null when no participant matches or the matching one has no comment.
     */
    public String getParticipantComment(Reference<CuraCitizen> subjectReference) {
        List<SubjectParticipant> subjectParticipants = appointment.getSubjectParticipants();
        for (SubjectParticipant subjectParticipant : subjectParticipants) {
            Reference<CuraCitizen> ref = subjectParticipant.getActor();
            if (ref.equals(subjectReference)) {
                return subjectParticipant.getComment();
            }
        }
        return null;
    }

    /**
     * Uses findSubjectParticipant instead of a manual loop; null means either no such participant
     * or no start set on it.
     */
    public Date getParticipantStart(Reference<CuraCitizen> subjectReference) {
        SubjectParticipant participant = appointment.findSubjectParticipant(subjectReference);
        if (participant == null) {
            return null;
        }
        return participant.getStart();
    }

    public Translation getSubjectParticipantTranslation(Reference<CuraCitizen> subjectReference) {
        SubjectParticipant participant = appointment.findSubjectParticipant(subjectReference);
        if (participant == null) {
            return null;
        }
        return participant.getTranslation();
    }

    public Date getParticipantEnd(Reference<CuraCitizen> subjectReference) {
        SubjectParticipant participant = appointment.findSubjectParticipant(subjectReference);
        if (participant == null) {
            return null;
        }
        return participant.getEnd();
    }

    /**
     * Same scan as getParticipantComment, returning the matched participant's cancellation reason
     * or null.
     */
    public Coding<AppointmentCancelationReason> getParticipantCancelReason(Reference<CuraCitizen> subjectReference) {
        List<SubjectParticipant> subjectParticipants = appointment.getSubjectParticipants();
        for (SubjectParticipant subjectParticipant : subjectParticipants) {
            Reference<CuraCitizen> ref = subjectParticipant.getActor();
            if (ref.equals(subjectReference)) {
                return subjectParticipant.getReasonCancelled();
            }
        }
        return null;
    }

    public ParticipationStatusEnum getParticipantStatus(Reference<CuraCitizen> subjectReference) {
        List<SubjectParticipant> subjectParticipants = appointment.getSubjectParticipants();
        for (SubjectParticipant subjectParticipant : subjectParticipants) {
            // A null or empty reference is skipped for every participant, so the method returns
            // null without comparing anything.
            if (subjectReference == null || subjectReference.isEmpty()) {
                continue;
            }
            Reference<CuraCitizen> ref = subjectParticipant.getActor();
            if (ref.equals(subjectReference)) {
                return subjectParticipant.getStatus();
            }
        }
        return null;
    }

    /**
     * Counts subject participants whose status is anything but DECLINED; for example ACCEPTED,
     * DECLINED, TENTATIVE gives 2. A participant with a null status throws NullPointerException at
     * equals.
     */
    public Integer countNotCancelledParticipants() {
        int count = 0;
        List<SubjectParticipant> subjectParticipants = appointment.getSubjectParticipants();
        for (SubjectParticipant subjectParticipant : subjectParticipants) {
            ParticipationStatusEnum status = subjectParticipant.getStatus();
            if (!status.equals(ParticipationStatusEnum.DECLINED)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Return the display name of the first location, only for group session appointments
     */
    public String getLocation() {
        // Any type other than GROUP_SESSION returns null; equals is called on the type, so a null
        // type throws.
        if (appointment.getAppointmentType().equals(AppointmentTypeValueSet.GROUP_SESSION)) {
            Iterator<Reference<CuraLocation>> iterator = getLocationReferences().iterator();
            if (iterator.hasNext()) {
                // Uses the reference's display text, not a resolved location name.
                return iterator.next().getDisplay();
            }
        }
        return null;
    }

    public IdDt getId() {
        return appointment.getFhirResource().getId();
    }

    public List<Coding> getActivities() {
        return appointment.getActivities();
    }

    public Date getEnd() {
        return appointment.getEnd();
    }

    public Date getStart() {
        return appointment.getStart();
    }

    public Coding getCancelReason() {
        return appointment.getReasonCancelled();
    }

    /**
     * Sets the reason and CANCELLED status, but unlike setState(CANCELLED) it leaves the status
     * change date untouched.
     */
    public void cancelAppointmnet(Coding cancellationReason) {
        appointment.setReasonCancelled(cancellationReason);
        appointment.setStatus(AppointmentStatusEnum.CANCELLED);
    }

    public State getState() {
        AppointmentStatusEnum statusEnum = appointment.getStatus();
        // A null status throws NullPointerException at the switch; any status besides the four
        // listed, such as PENDING or NOSHOW, reaches default and throws IllegalArgumentException.
        switch (statusEnum) {
            case BOOKED:
                return State.ORDERED;
            case FULFILLED:
                return State.FINISHED;
            case CANCELLED:
                return State.CANCELLED;
            case ARRIVED:
                return State.ARRIVED;
            default:
                throw new IllegalArgumentException("Unsupported state : " + statusEnum);
        }
    }

    public void setStart(Date start) {
        appointment.setStart(start);
    }

    public void setEnd(Date end) {
        appointment.setEnd(end);
    }

    public void setState(State state) {
        // Inverse of getState: ORDERED maps to BOOKED and FINISHED to FULFILLED; a null state
        // throws NullPointerException at the switch.
        switch (state) {
            case ORDERED:
                appointment.setStatus(AppointmentStatusEnum.BOOKED);
                break;
            case CANCELLED:
                appointment.setStatus(AppointmentStatusEnum.CANCELLED);
                break;
            case FINISHED:
                appointment.setStatus(AppointmentStatusEnum.FULFILLED);
                break;
            case ARRIVED:
                appointment.setStatus(AppointmentStatusEnum.ARRIVED);
                break;
            default:
                throw new IllegalArgumentException("Unsupported state : " + state);
        }
        // Stamped with the current time on every successful call, even when the state does not
        // change; the default branch throws before reaching it.
        appointment.setStatusChangeDate(new Date());
    }

    public void setComment(String comment) {
        appointment.setComment(comment);
    }

    /**
     * Returns the location of this appointment as a string - if we have more than one location, then we separate with space. If the other place on a
     * location is the same as the location name, then we only show the name.
     *
     * @return the string representing the location of the appointment
     */
    public String getLocationAsString() {
        // Both flags false: no address, and locations joined by spaces.
        return getLocationAsString(false, false);
    }

    /**
     * Returns the location but excluding CitizenHome location if it is there.
     *
     * @return the location excluding home
     */
    public String getLocationAsStringWhichIsNotHome() {
        List<MeetingPlaceParticipant> meetingPlaces = getLocations();
        // If only home, then return null
        if (meetingPlaces.size() == 1 && meetingPlaces.get(0).getActor().getId().getIdPart().equalsIgnoreCase(GenericLocationValueSet.CITIZEN_HOME.getId())) {
            return null;
        }
        // Builds the text with addresses and drops it if it equals the citizen-home display text,
        // ignoring case; an empty meeting-place list already gives null here.
        return Optional.ofNullable(getLocationAsString(true)).filter(s -> !GenericLocationValueSet.CITIZEN_HOME.getDisplay().equalsIgnoreCase(s)).orElse(null);
    }

    /**
     * Returns the location of this appointment as a string - if we have more than one location, then we separate with space. If the other place on a
     * location is the same as the location name, then we only show the name.
     *
     * @param includeAddress - whether to show the address or not
     * @return the string representing the location of the appointment
     */
    public String getLocationAsString(boolean includeAddress) {
        return getLocationAsString(includeAddress, false);
    }

    /**
     * Returns the location of this appointment as a string - if we have more than one location, then we separate with space. If the other place on a
     * location is the same as the location name, then we only show the name.
     *
     * @param includeAddress      -  whether to show the address or not
     * @param isMutltiLineDisplay - separate new line for each location
     * @return the string representing the location of the appointment
     */
    public String getLocationAsString(boolean includeAddress, boolean isMutltiLineDisplay) {
        // Delegates to the static overload with the wrapped appointment's meeting places.
        return getLocationAsString(includeAddress, isMutltiLineDisplay, appointment.getMeetingPlaceParticipants());
    }

    /**
     * Returns the location of this appointment as a string - if we have more than one location, then we separate with space.
     *
     * @param includeAddress      -  whether to show the address or not
     * @param isEachLocationFromNewLine - separate new line for each location
     * @return the string representing the location of the appointment
     */
    static public String getLocationAsString(boolean includeAddress, boolean isEachLocationFromNewLine, List<MeetingPlaceParticipant> meetingPlaces) {
        // An empty list gives null, not an empty string.
        if (meetingPlaces.isEmpty()) {
            return null;
        }
        List<String> locationStrings = new ArrayList<>();
        for (MeetingPlaceParticipant location : meetingPlaces) {
            // If there is a resolvable location, then that will be used
            // The name of the location - if that is present
            StringBuilder b = new StringBuilder();
            // The actor may not resolve to a location; curaLocation is then null and the name
            // stays empty.
            CuraLocation curaLocation = location.getActor().getResource(CuraLocation.class);

            // Empty default, so an unresolved location contributes only its other place and
            // address.
            String displayName = "";
            if ((curaLocation != null) && (curaLocation.getName() != null)) {
                displayName = curaLocation.getName();
            }

            b.append(displayName);
            // Only if exist and not same location
            if (location.getOtherPlace() != null && (curaLocation == null || (curaLocation.getName() == null || !curaLocation.getName().equals(location.getOtherPlace())))) {
                b.append('\n');
                b.append(location.getOtherPlace());
            }
            // Address lines are added only for resolved locations, joined by newlines in
            // parentheses; lines "Main St 1" and "1000 City" give " (Main St 1\n1000 City)".
            if (includeAddress && curaLocation != null) {
                if (curaLocation.getAddress().getLines().size() > 0) {
                    b.append(" (" + StringUtils.join(curaLocation.getAddress().getLines(), '\n') + ")");
                }
            }
            locationStrings.add(b.toString());
        }
        // Locations are joined by a newline or a single space; a location's own text can contain
        // newlines, so the space-joined form may still span several lines.
        if (isEachLocationFromNewLine) {
            return StringUtils.join(locationStrings, '\n');
        } else {
            return StringUtils.join(locationStrings, " ");
        }
    }

    /**
     * Get the long description for when you want to show all and not just the first line.
     *
     * @param subject associated with this
     * @return a multiline representation of this appointment.
     */
    public String getLongDescription(Reference<CuraCitizen> subject) {
        // Parts go in a fixed order: description, appointment comment, the subject's comment, time
        // range, then group location, each on its own line through appendText.
        StringBuilder b = new StringBuilder();
        if (StringUtils.isNotEmpty(getDescription())) {
            b.append(getDescription());
        }
        if (StringUtils.isNotEmpty(getComment())) {
            appendText(b, getComment());
        }
        if (subject != null) {
            String comment = getParticipantComment(subject);
            if (StringUtils.isNotEmpty(comment)) {
                appendText(b, comment);
            }
        }

        // On the same day only the end time is shown, for example start 10:00 and end 11:30 give
        // "<date> 10:00 - 11:30"; across days both full date-times are shown.
        if (DateUtil.isSameDay(getStart(), getEnd())) {
            appendText(b, DateUtil.DATE_AND_TIME.format(getStart()) + " - " + DateUtil.TIME_ONLY.format(getEnd()));
        } else {
            appendText(b, DateUtil.DATE_AND_TIME.format(getStart()) + " - " + DateUtil.DATE_AND_TIME.format(getEnd()));
        }

        // getLocation is non-null only for group sessions, so other appointment types never get a
        // location line.
        if (StringUtils.isNotEmpty(getLocation())) {
            appendText(b, getLocation());
        }
        return b.toString();
    }

    private void appendText(StringBuilder b, String s) {
        // The newline goes only between parts, so an empty description leaves no leading blank
        // line.
        if (b.length() > 0) {
            b.append('\n');
        }
        b.append(s);
    }

    /**
     * Return the time of the latest status change.
     *
     * @return the change date
     */
    public Date getStatusChangeDate() {
        return appointment.getStatusChangeDate();
    }

    public AppointmentStatusEnum getStatus() {
        return appointment.getStatus();
    }

    public Reference<CuraAppointmentSeries> getAppointmentSeriesReference() {
        return appointment.getAppointmentRepetition();
    }

    public CuraAppointmentSeries getAppointmentSeries() {
        if (isInSeries()) {
            // The cast assumes the repetition reference resolves to a CuraAppointmentSeries;
            // outside a series the method returns null without resolving.
            return (CuraAppointmentSeries) appointment.getAppointmentRepetition().getResource();
        }
        return null;
    }

    public boolean isInSeries() {
        // Null and empty repetition references both count as not in a series.
        return appointment.getAppointmentRepetition() != null && !appointment.getAppointmentRepetition().isEmpty();
    }

    /**
     * Get a list of practitioners names who are attending to the session
     */
    public List<String> getPractitionersNames(ResourceManager resourceManager) {
        List<String> practitionersNames = new ArrayList<>();
        for (UserParticipant participant : appointment.getUserParticipants()) {
            Reference<CuraPractitioner> ref = participant.getActor();
            // Practitioner references that do not resolve are skipped, so the list can be shorter
            // than the user participant list.
            CuraPractitioner curaPractitioner = ref.getResource(CuraPractitioner.class);
            if (curaPractitioner != null) {
                Practitioner practitioner = new Practitioner(curaPractitioner);
                practitionersNames.add(practitioner.getDisplayNameWithStatus(resourceManager));
            }
        }
        return practitionersNames;
    }
    
    public AppointmentDeliveryStatus getDeliveryStatus() {
        return appointment.getDeliveryStatus();
    }
    
    public AppointmentMeetingForm getRawMeetingForm() {
        return appointment.getMeetingForm();
    }

    public AppointmentMeetingForm getMeetingForm() {
        // Unset is reported as NORMAL; use getRawMeetingForm to tell an unset value from an
        // explicit NORMAL.
        if (appointment.getMeetingForm() == null){
            return AppointmentMeetingForm.NORMAL;
        }else{
            return appointment.getMeetingForm();
        }
    }

    public void setMeetingForm(AppointmentMeetingForm meetingForm) {
        // Setting null makes getMeetingForm report NORMAL again, while getRawMeetingForm returns
        // null.
        appointment.setMeetingForm(meetingForm);
    }
}
