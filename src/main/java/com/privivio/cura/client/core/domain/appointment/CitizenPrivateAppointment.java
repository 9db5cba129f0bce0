/*
 * Wraps a CuraAppointment as a citizen's private appointment, a kind of AbstractAppointment. The
 * getters and setters read and write the wrapped appointment directly. The citizen field is stored
 * separately and is not read back from the participants. Several base-class hooks have no effect
 * for this kind of appointment: the time interval, the merge-conflict resource and the resources
 * list.
 */
package com.privivio.cura.client.core.domain.appointment;

import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.dstu2.valueset.AppointmentStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.ParticipationStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.calendar.CalendarEventType;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointmentSeries;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraLocation;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AppointmentTypeValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CitizenPrivateAppointment extends AbstractAppointment {

  private CuraCitizen citizen;
  /**
   * Stays -1 until setDuration is called.
   */
  private int duration = -1;

  public CitizenPrivateAppointment(CuraAppointment curaAppointment) {
    super(curaAppointment);
  }

  /**
   * Builds a new appointment from the inherited appointment object. It stamps the type as a
   * private citizen appointment and makes the citizen its only subject.
   */
  public CitizenPrivateAppointment(CuraCitizen citizen) {
    this.appointment.setAppointmentType(AppointmentTypeValueSet.CITIZEN_PRIVATE_APPOINTMENT);
    setCitizenOnAppointment(citizen);
  }

  public CuraAppointment getAppointment() {
    return appointment;
  }

  /**
   * Stores the citizen only; the appointment's subject participants are left untouched.
   */
  public void setCitizenReference(CuraCitizen citizen) {
    this.citizen = citizen;
  }

  public void setDuration (int duration) {
    this.duration = duration;
  }

  public int getDuration () {
    return this.duration;
  }

  private void setCitizenOnAppointment(CuraCitizen citizen){
    setCitizenReference(citizen);
    // Existing subjects are cleared first, so the appointment ends up with exactly this one
    // accepted citizen.
    appointment.clearSubjectParticipants();
    CuraAppointment.SubjectParticipant subjectParticipant =
        new CuraAppointment.SubjectParticipant();
    subjectParticipant.setActorAsCitizen(citizen.getReference());
    subjectParticipant.setStatus(ParticipationStatusEnum.ACCEPTED);
    appointment.addSubjectParticipants(
        Collections.singletonList(subjectParticipant));
  }

  /**
   * Returns a new list holding the actor reference of each subject participant, in participant
   * order.
   */
  public List<Reference<CuraCitizen>> getCitizenReferences() {
    List<Reference<CuraCitizen>> result = new ArrayList<>();
    for (CuraAppointment.SubjectParticipant sp : appointment.getSubjectParticipants()) {
      result.add(sp.getActor());
    }
    return result;
  }

  public List<CuraAppointment.SubjectParticipant> getSubjectParticipants(){
    return appointment.getSubjectParticipants();
  }

  public String getDescription(){
    return appointment.getDescription();
  }

  public void setDescription(String description){
    appointment.setDescription(description);
  }

  /**
   * A non-empty description wins. Otherwise the text is the localized resource for the calendar
   * event type that maps from this appointment's type.
   */
  public String getTextForCalendar(ResourceManager resourceManager) {
    String description = getDescription();

    if (StringUtils.isNotEmpty(description)) {
      return description;
    }

    return resourceManager
        .getResource(CalendarEventType
            .mapAppointmentTypeToCalendarEventType(getType()).getResource());
  }

  public void cancelAppointment() {
    appointment.setStatus(AppointmentStatusEnum.CANCELLED);
  }

  @Override
  public IdDt getId() {
    return appointment.getFhirResource().getId();
  }

  @Override
  public Date getEnd() {
    return appointment.getEnd();
  }

  @Override
  public Date getStart() {
    return appointment.getStart();
  }

  public void setStart(Date start){
    appointment.setStart(start);
  }

  public void setEnd(Date end){
    appointment.setEnd(end);
  }

  /**
   * Returns null; the timing is read through getStart and getEnd on the wrapped appointment.
   */
  @Override
  public TimeInterval getTimeInterval() {
    return null;
  }

  @Override
  public void setTimeInterval(TimeInterval timeInterval) {

  }

  @Override
  public Reference<CuraAppointmentSeries> getAppointmentSeriesReference() {
    return appointment.getAppointmentRepetition();
  }

  @Override
  public CuraAppointmentSeries getAppointmentSeries() {
    // Returns null unless the repetition reference is present and non-empty, which avoids
    // resolving an empty reference.
    if (isInSeries()) {
      return appointment.getAppointmentRepetition().getResource(CuraAppointmentSeries.class);
    }

    return null;
  }

  /**
   * Replaces any earlier meeting place with one accepted participant. That participant holds both
   * the location reference and free-text place.
   */
  public void setPlace(Reference<CuraLocation> place, String placeText) {
    appointment.clearMeetingPlaceParticipants();
    CuraAppointment.MeetingPlaceParticipant meetingPlaceParticipant =
        new CuraAppointment.MeetingPlaceParticipant();
    meetingPlaceParticipant.setActorAsLocation(place);
    meetingPlaceParticipant.setOtherPlace(placeText);
    meetingPlaceParticipant.setStatus(ParticipationStatusEnum.ACCEPTED);
    appointment.addMeetingPlaceParticipants(
        Collections.singletonList(meetingPlaceParticipant));
  }

  /**
   * Does nothing for this appointment kind.
   */
  @Override
  public void setMergeConflictResource(IResource conflictResource) {
    return;
  }

  @Override
  public boolean isInSeries(){
    return appointment.getAppointmentRepetition() != null && !appointment.getAppointmentRepetition().isEmpty();
  }

  @Override
  public List<FhirWrapper> getResources() {
    return null;
  }
}
