/*
 * Wraps a CuraEncounter and exposes a citizen's attendance, remarks, deviation reason and driving
 * arrangements for one appointment, with every setter writing straight into the wrapped resource.
 * A new encounter starts in progress with UNKNOWN attendance, and the static update copies the
 * model's fields onto another CuraEncounter.
 */
package com.privivio.cura.client.core.domain.delivery;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.EncounterStateEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.realvaluesets.EncounterDeviationReason;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraEncounter;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AttendanceStatusType;

import java.io.Serializable;

/*
 * Wraps the encounter resource that keeps track of a citizen's attendance status, remarks,
 * deviation reason and driving arrangements for an appointment.
 */
public class Encounter implements Serializable {
  private final CuraEncounter encounter;

  /**
   * Wraps an existing encounter.
   * 
   * @param encounter The encounter
   */
  public Encounter(CuraEncounter encounter) {
    this.encounter = encounter;
  }

  /**
   * Used to create a new encounter.
   * 
   * @param citizen The subject participant to whom the encounter belongs.
   * @param appointment The appointment the encounter belongs to.
   */
  public Encounter(Reference<CuraCitizen> citizen, Reference<CuraAppointment> appointment) {
    // UNKNOWN attendance is the starting point that markAsDeliveredAndAttended in the group
    // session model turns into SHOW.
    this(new CuraEncounter()
        .setCitizen(citizen)
        .setAppointment(appointment)
        .setStatus(EncounterStateEnum.IN_PROGRESS)
        .setAttendanceStatus(AttendanceStatusType.UNKNOWN));
  }

  public IdDt getId() {
    return encounter.getId();
  }

  public EncounterStateEnum getStatus() {
    return encounter.getStatus();
  }

  public void setStatus(EncounterStateEnum status) {
    encounter.setStatus(status);
  }

  public AttendanceStatusType getAttendanceStatus() {
    return encounter.getAttendanceStatus();
  }

  public void setAttendanceStatus(AttendanceStatusType attendanceStatus) {
    encounter.setAttendanceStatus(attendanceStatus);
  }

  public CuraEncounter getWrapper() {
    return encounter;
  }

  public Reference<CuraCitizen> getCitizenReference() {
    return encounter.getCitizen();
  }

  public Reference<CuraEncounter> getReference() {
    return encounter.getReference();
  }


  public boolean hasDeviation() {
    // Checks the codeable concept as a whole, while getDeviationReason below looks only at its
    // codings.
    return !encounter.getDeviationReason().isEmpty();
  }

  public String getDeviationReasonString() {
    return encounter.getDeviationReason().getCodingFirstRep().getDisplay();
  }

  public Coding<EncounterDeviationReason> getDeviationReason() {
    // Returns null when there is no coding; otherwise only the first coding is wrapped and any
    // others are ignored.
    if (encounter.getDeviationReason().getCoding().isEmpty()) {
      return null;
    }

    return new Coding<>(encounter.getDeviationReason().getCodingFirstRep());
  }

  public void setDeviationReason(Coding<EncounterDeviationReason> deviationReason) {
    // Null clears the reason; otherwise the stored concept holds just this one coding.
    encounter.setDeviationReason(deviationReason == null ? null : new CodeableConceptDt()
        .addCoding(deviationReason.codingDt));
  }

  public Reference<CuraAppointment> getAppoinmentReference() {
    return encounter.getAppointment();
  }

  public String getRemark() {
    return encounter.getRemarks();
  }

  public void setRemark(String remark) {
    encounter.setRemarks(remark);
  }

  public boolean getDrivingArrangements() {
    // A null flag on the resource reads as false.
    return Boolean.TRUE.equals(encounter.getDrivingArrangements());
  }

  public void setDrivingArrangements(boolean drivingArrangements) {
    encounter.setDrivingArrangements(drivingArrangements);
  }

  public String getDrivingArrangementNotes() {
    return encounter.getDrivingArrangementNotes();
  }

  public void setDrivingArrangementNotes(String drivingArrangementsRemark) {
    encounter.setDrivingArrangementNotes(drivingArrangementsRemark);
  }

  /**
   * Copies appointment, citizen, remarks, deviation reason and driving fields from the model into
   * the given resource; id, status and attendance status are not copied, so the target keeps its
   * own.
   */
  public static void update(Encounter encounter, CuraEncounter curaEncounter) {
    // Update the wrapper from the values in the model
    curaEncounter.setAppointment(encounter.getAppoinmentReference());
    curaEncounter.setCitizen(encounter.getCitizenReference());
    curaEncounter.setRemarks(encounter.getRemark());
    curaEncounter.setDeviationReason(encounter.getDeviationReason() == null ? null
            : new CodeableConceptDt().addCoding(encounter.getDeviationReason().codingDt));
    curaEncounter.setDrivingArrangements(encounter.getDrivingArrangements());
    curaEncounter.setDrivingArrangementNotes(encounter.getDrivingArrangementNotes());
  }
}
