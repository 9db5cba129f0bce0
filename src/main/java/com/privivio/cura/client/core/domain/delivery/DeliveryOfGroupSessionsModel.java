/*
 * Builds the view model for delivering one group session. The constructor pairs each citizen with
 * their grant, encounter, procedure, citizen-specific times and booking counts, and creates an
 * encounter or procedure when none was loaded. Appointment-level getters and setters read and
 * write straight through to the wrapped group session appointment, so edits made here change that
 * shared object. Marking the session delivered walks the citizen rows to stamp procedures and
 * settle attendance, while the SKS helpers compare the per-citizen code options to decide whether
 * codes can be chosen once for the whole session.
 */
package com.privivio.cura.client.core.domain.delivery;

import ca.uhn.fhir.model.dstu2.valueset.ParticipationStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.appointment.AbstractAppointment;
import com.privivio.cura.client.core.domain.appointment.GroupSessionAppointment;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.GroupSessionDeliveryService;
import com.privivio.cura.client.core.service.fhir.SksPickerModel;
import com.privivio.cura.client.core.service.fhir.model.DeliveryInstructions;
import com.privivio.cura.client.core.service.fhir.model.SksCode;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.viewmodel.DeliveryOverviewUtils;
import com.privivio.cura.services.api.realvaluesets.AppointmentCancelationReason;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraEncounter;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraLocation;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AppointmentMeetingForm;
import com.privivio.cura.services.api.valuesets.AttendanceStatusType;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Holds a group session appointment together with the delivery data of each participating citizen.
 */
public class DeliveryOfGroupSessionsModel implements Serializable {

  /**
   * One row per citizen, in the iteration order of the collection given to the constructor;
   * getCitizens hands this list out directly, so callers share it.
   */
  private final List<DeliveryOfGroupSessionsCitizen> citizens = new ArrayList<>();
  private final GroupSessionAppointment groupSessionAppointment;
  private final CuraLocation curaLocation;
  private final Reference<CuraLocation> curaLocationRef;
  /**
   * Read only by getPractitionerNameWithStatus; the practitionerNames map below is what
   * getPractitionerNames returns.
   */
  @Deprecated(since = "17.6")
  private final Map<Reference<CuraPractitioner>, Practitioner> referencePractitionerMap;
  private final Map<Reference<CuraPractitioner>, PractitionerNameDTO> practitionerNames;

  private final boolean isVdxFeatureEnabled;

  /**
   * The encounters, procedures, grants and date maps are keyed by the citizen's id part, whereas
   * admission flags and SKS codes are keyed by the citizen reference; encountersByCitizenId may be
   * null, in which case the rows get no participation count.
   */
  public DeliveryOfGroupSessionsModel(GroupSessionAppointment groupSessionAppointment,
      CuraLocation curaLocation,
      Reference<CuraLocation> curaLocationRef,
      Reference<CuraPractitioner> currentPractitioner,
      Map<Reference<CuraPractitioner>, Practitioner> referencePractitionerMap,
      Map<Reference<CuraPractitioner>, PractitionerNameDTO> practitionerNames,
      Collection<CuraCitizen> citizens,
      Map<String, DatePair> startAndEndDatesForCitizen,
      Map<String, Encounter> encounters,
      Map<String, Procedure> procedures,
      Map<String, CuraGrantedProcedureRequest> grants,
      List<Coding<AppointmentCancelationReason>> appointmentCancelationReasonCodings,
      Map<Reference<CuraCitizen>, CitizenAdmissionFlagModel> admissionFlags,
      Map<Reference<CuraCitizen>, List<ActivityConfiguration.SksCodeConfiguration>> sksCodes,
      List<CuraAppointment> allGroupSessionAppointments,
      HashMultiMap<String, CuraEncounter> encountersByCitizenId,
      boolean isVdxFeatureEnabled) {

    this.groupSessionAppointment = groupSessionAppointment;
    this.curaLocation = curaLocation;
    this.curaLocationRef = curaLocationRef;
    this.referencePractitionerMap = referencePractitionerMap;
    this.practitionerNames = practitionerNames;
    this.isVdxFeatureEnabled = isVdxFeatureEnabled;

    for (CuraCitizen citizen : citizens) {

      // The grant is used below for the new procedure, the consent check and the row's transport
      // right, SKS picker and ordered count.
      CuraGrantedProcedureRequest gpr =
          grants.get(citizen.getId().getIdPart());
      Encounter encounter =
          encounters.get(citizen.getId().getIdPart());
      Procedure procedure =
          procedures.get(citizen.getId().getIdPart());

      // The citizen's own dates are null when the map has no entry for this citizen; the row
      // treats a null result as having no citizen-specific dates (see isCitizenSpecificDates).
      DatePair startAndEndDate =
          GroupSessionDeliveryService.checkIfTimeIsCitizenSpecific(
              groupSessionAppointment.getResource(),
              startAndEndDatesForCitizen.get(citizen.getId().getIdPart()));
      String participantComment =
          groupSessionAppointment.getParticipantComment(citizen.getReference());

      // The encounter is not found
      if (encounter == null) {
        // A new encounter is created, since there is none for this citizen
        encounter = new Encounter(citizen.getReference(), groupSessionAppointment.getReference());
      }
      // A missing procedure is built from the encounter's citizen, the current practitioner, the
      // grant's reference and code and the SKS configurations of the grant's activity; the
      // encounter may be the one just created above, so that step must come first.
      if (procedure == null) {
        procedure = new Procedure(encounter.getCitizenReference(), currentPractitioner, null,
            gpr.getReference(), gpr.getCode(), encounter,
            new Activity(gpr).getSksConfigs());

      }

      boolean isConsentMissing = ActivityService.isConsentMissing(gpr);

      // Null when no map was given; the row then leaves its participation count unset.
      Set<CuraEncounter> citizenEncounters = encountersByCitizenId != null ?
          encountersByCitizenId.get(citizen.getId().getIdPart()) : null;

      // Admission flags and SKS codes pass null when the citizen has no entry, and the full list
      // of group session appointments is passed so the row can count this citizen's bookings.
      this.citizens.add(new DeliveryOfGroupSessionsCitizen(citizen,
          encounter,
          procedure,
          groupSessionAppointment.getResource(),
          gpr,
          appointmentCancelationReasonCodings,
          startAndEndDate,
          admissionFlags.get(citizen.getReference()),
          sksCodes.get(citizen.getReference()),
          isConsentMissing,
          participantComment,
          allGroupSessionAppointments,
          citizenEncounters));
    }
  }

  public String getDescription() {
    return groupSessionAppointment.getDescription();
  }

  public Date getStart() {
    return groupSessionAppointment.getStart();
  }

  public Date getEnd() {
    return groupSessionAppointment.getEnd();
  }

  public CuraLocation getLocation() {
    return curaLocation;
  }

  public String getLocationString() {
    // Falls back to an empty string, not null, when no location reference was given.
    return curaLocationRef != null ? curaLocationRef.getDisplay() : "";
  }

  public List<Reference<CuraPractitioner>> getPractitionerReferences() {
    return groupSessionAppointment.getPractitionerReferences();
  }

  public Map<Reference<CuraPractitioner>, PractitionerNameDTO> getPractitionerNames() {
    return practitionerNames;
  }

  public List<DeliveryOfGroupSessionsCitizen> getCitizens() {
    return citizens;
  }

  public boolean isDelivered() {
    // True only when the appointment state is FINISHED.
    return groupSessionAppointment.getState() == AbstractAppointment.State.FINISHED;
  }

  /**
   * The appointment is marked delivered before the loop, and each procedure's performed date is
   * then taken from the appointment's status change date. Citizens whose participation was
   * declined get their attendance reset to UNKNOWN; any other citizen still at UNKNOWN becomes
   * SHOW, while SHOW, NO_SHOW or CANCELLED are kept.
   */
  @Deprecated
  public void markAsDeliveredAndAttended() {
    groupSessionAppointment.setStateAsDelivered(true);

    for (DeliveryOfGroupSessionsCitizen citizen : citizens) {
      citizen.getProcedure().getWrapper().setPerformed(groupSessionAppointment.getStatusChangeDate());

      if (citizen.getAppointmentParticipationStatus() == ParticipationStatusEnum.DECLINED) {
        citizen.clearAttendanceStatusOnEncounter();
      }  else if (citizen.getAttendanceStatus() == AttendanceStatusType.UNKNOWN) {
        citizen.setAttendanceStatus(AttendanceStatusType.SHOW);
      }
    }
  }

  public void markAsNotDelivered() {
    groupSessionAppointment.setStateAsDelivered(false);
  }

  public Date getDeliveryTime() {
    return groupSessionAppointment.getStatusChangeDate();
  }

  /**
   * Unlike getDeliveryTime, which uses the status change date, this returns the scheduled end of
   * the appointment.
   */
  public Date getDeliveryTimeAsAppointmentEndDate() {
    return groupSessionAppointment.getEnd();
  }

  public IdDt getAppointmentId() {
    return groupSessionAppointment.getId();
  }

  public String getAppointmentComment() {
    return groupSessionAppointment.getComment();
  }

  public void setAppointmentComment(String comment) {
    groupSessionAppointment.setComment(comment);
  }

  public boolean isVdxFeatureEnabled() {
    return isVdxFeatureEnabled;
  }

  /**
   * Needs both the VDX feature flag and a VIDEO meeting form; a PHONE form shows the meeting form
   * below but no join option.
   */
  public boolean shouldShowJoinVideoMeeting() {
    return isVdxFeatureEnabled() && getMeetingForm() == AppointmentMeetingForm.VIDEO;
  }

  public boolean shouldShowAppointmentMeetingForm () {
    return getMeetingForm() == AppointmentMeetingForm.VIDEO
        || getMeetingForm() == AppointmentMeetingForm.PHONE;
  }

  public GroupSessionAppointment getGroupSessionAppointment() {
    return groupSessionAppointment;
  }

  /**
   * Looks the name up in the deprecated practitioner map, not in practitionerNames, so the
   * reference must be a key of that map.
   */
  public String getPractitionerNameWithStatus(Reference<CuraPractitioner> practitioner, ResourceManager resourceManager) {
    return referencePractitionerMap.get(practitioner).getNameWithStatus(resourceManager);
  }

  public AppointmentMeetingForm getMeetingForm() {
    return groupSessionAppointment.getMeetingForm();
  }

  public void setMeetingForm(AppointmentMeetingForm appointmentMeetingForm) {
    groupSessionAppointment.setMeetingForm(appointmentMeetingForm);
  }

  /**
   * Compares each citizen's SKS configurations, as a set so order and duplicates are ignored, with
   * those of the first citizen. Example: [A, B] and [B, A] count as equal, while [A] and [A, B]
   * diverge and give true; an empty citizen list gives false.
   */
  public boolean containsDivergingSksCodeOptions() {
    if (citizens.isEmpty()) {
      return false;
    }

    HashSet<ActivityConfiguration.SksCodeConfiguration> firstConfigSet =
        new HashSet<>(citizens.get(0).getSksModel().getConfigs());
    for (DeliveryOfGroupSessionsCitizen citizen : citizens) {
      HashSet<ActivityConfiguration.SksCodeConfiguration> configSet =
          new HashSet<>(citizen.getSksModel().getConfigs());
      if (!configSet.equals(firstConfigSet)) {
        return true;
      }
    }

    return false;
  }

  /**
   * True as soon as any citizen has at least one SKS configuration; false with no citizens or when
   * every list is empty.
   */
  public boolean canRegisterSksCodesOnGroupSession() {
    if (citizens.isEmpty()) {
      return false;
    }

    for (DeliveryOfGroupSessionsCitizen citizen : citizens) {
      if (!citizen.getSksModel().getConfigs().isEmpty()) {
        return true;
      }
    }

    return false;
  }

  /**
   * Takes the first citizen's options as those of the whole session, which matches every citizen
   * only when containsDivergingSksCodeOptions is false; with no citizens an immutable empty list
   * is returned.
   */
  public List<ActivityConfiguration.SksCodeConfiguration> getSksCodeOptionsForGroupSession() {
    if (citizens.isEmpty()) {
      return Collections.emptyList();
    }

    return citizens.get(0).getSksModel().getConfigs();
  }

  /**
   * Indicates whether a visitor has been provided transportation to the Occasion or not
   */
  public enum DrivingArrangementsStatus {
    ARRANGED, NOT_ARRANGED
  }

  /**
   * One citizen's delivery row: attendance, remarks and driving data live on its Encounter, SKS
   * codes on its Procedure, and participation status and cancel reason come from the citizen's
   * participant entry on the shared appointment resource.
   */
  public static class DeliveryOfGroupSessionsCitizen implements Serializable {
    private final CuraCitizen citizen;
    private final Encounter encounter;
    private final Procedure procedure;
    private final CuraAppointment curaAppointment;
    private final CuraGrantedProcedureRequest grantedProcedureRequest;
    private final boolean transportationRightsGranted;
    private final List<Coding<AppointmentCancelationReason>> appointmentCancelationReasonCodings;
    private final DatePair startAndEndDate;
    private final CitizenAdmissionFlagModel admissionFlagModel;
    /**
     * Not final because setSksCodes rebuilds the picker model after changing the procedure's
     * codes.
     */
    private SksPickerModel sksModel;
    private final boolean isConsentMissing;
    private final String comment;
    /**
     * participation, orderedAppointments and bookedAppointments are counts held as strings; they
     * stay null when the constructor gets no encounter set or no appointment list.
     */
    private String participation;
    private String orderedAppointments;
    private String bookedAppointments;


    DeliveryOfGroupSessionsCitizen(CuraCitizen citizen,
        Encounter encounter,
        Procedure procedure,
        CuraAppointment curaAppointment,
        CuraGrantedProcedureRequest grantedProcedureRequest,
        List<Coding<AppointmentCancelationReason>> appointmentCancelationReasonCodings,
        DatePair startAndEndDate,
        CitizenAdmissionFlagModel admissionFlagModel,
        List<ActivityConfiguration.SksCodeConfiguration> availableSksCodes,
        boolean isConsentMissing,
        String comment,
        List<CuraAppointment> citizenApppointmentsForGroupSessionType,
        Set<CuraEncounter> citizenEncounters) {
      // Citizen, encounter, appointment and cancellation codings are required; a null among them
      // fails at once with NullPointerException.
      Objects.requireNonNull(citizen);
      Objects.requireNonNull(encounter);
      Objects.requireNonNull(curaAppointment);
      Objects.requireNonNull(appointmentCancelationReasonCodings);

      this.citizen = citizen;
      this.encounter = encounter;
      this.procedure = procedure;
      this.curaAppointment = curaAppointment;
      this.grantedProcedureRequest = grantedProcedureRequest;
      // Only an explicit TRUE counts; a null or FALSE transport right both give false.
      this.transportationRightsGranted = Boolean.TRUE.equals(grantedProcedureRequest.getTransportationRight());
      this.appointmentCancelationReasonCodings = appointmentCancelationReasonCodings;
      this.startAndEndDate = startAndEndDate;
      this.admissionFlagModel = admissionFlagModel;

      // The configurations passed in here are kept inside the picker model and reused when
      // setSksCodes rebuilds it.
      this.sksModel = DeliveryOverviewUtils.createSksPickerModel(grantedProcedureRequest, procedure, availableSksCodes);
      this.isConsentMissing = isConsentMissing;
      this.comment = comment;

      // Counts the citizen's encounters whose attendance is SHOW; for example, encounters with
      // SHOW, NO_SHOW and SHOW give "2".
      if (citizenEncounters != null) {
        this.participation = Integer.toString((int) citizenEncounters.stream()
            .filter(this::isAttendanceStatusShow).count());
      }

      if (citizenApppointmentsForGroupSessionType != null) {
        // The ordered count is the amount of the grant's first amount type converted with
        // intValue, or "0" when the grant has no amount types; an amount of 12 gives "12".
        this.orderedAppointments = !grantedProcedureRequest.getAmountTypes().isEmpty() ?
            Integer.toString(((CuraAmountType) grantedProcedureRequest.getAmountTypes().get(0)).getAmount().intValue()) :
            Integer.toString(0);

        // The booked count is the number of appointments in which this citizen, matched by id
        // part, is a subject participant whose status is not DECLINED; three appointments with one
        // declined give "2".
        long countApps = citizenApppointmentsForGroupSessionType.stream()
              .filter(appt -> appt.getSubjectParticipants().stream().anyMatch(p-> p.getActor().getId().getIdPart().equals(citizen.getId().getIdPart()) && p.getStatus() != ParticipationStatusEnum.DECLINED)).count();
        this.bookedAppointments = Integer.toString((int) countApps);
      }

    }

    private boolean isAttendanceStatusShow(CuraEncounter curaEncounter) {
      // A null encounter or a null attendance status counts as not shown.
      return curaEncounter != null
          && curaEncounter.getAttendanceStatus() != null
          && AttendanceStatusType.SHOW == curaEncounter.getAttendanceStatus();
    }

    public CuraCitizen getCitizen() {
      return citizen;
    }

    public Encounter getEncounter() {
      return encounter;
    }

    public Procedure getProcedure() {
      return procedure;
    }

    public SksPickerModel getSksModel() {
      return sksModel;
    }

    /**
     * SHOW, NO_SHOW, CANCELLED and UNKNOWN are written to the encounter; any other value throws
     * IllegalArgumentException, and null throws NullPointerException from the switch.
     */
    public void setAttendanceStatus(AttendanceStatusType attendanceStatus) {
      switch (attendanceStatus) {
        case SHOW:
        case NO_SHOW:
        case CANCELLED:
        case UNKNOWN:
          encounter.setAttendanceStatus(attendanceStatus);
          break;
        default:
          throw new IllegalArgumentException("Not supported attendance status  " + attendanceStatus);
      }
    }

    public void clearAttendanceStatusOnEncounter() {
      // Resetting means setting UNKNOWN, not null.
      encounter.setAttendanceStatus(AttendanceStatusType.UNKNOWN);
    }

    public AttendanceStatusType getAttendanceStatus() {
      return encounter.getAttendanceStatus();
    }

    public Coding<AppointmentCancelationReason> getAppointmentCancelReason() {
      // The participant is found by the citizen's reference on the shared appointment; null when
      // the citizen is not a subject participant.
      CuraAppointment.SubjectParticipant participant = curaAppointment.findSubjectParticipant(citizen.getReference());
      if (participant != null) {
        return participant.getReasonCancelled();
      }
      return null;
    }

    /**
     * Returns null when the citizen is not a participant, which canOrderSKSCodes and
     * markAsDeliveredAndAttended treat the same as not declined.
     */
    public ParticipationStatusEnum getAppointmentParticipationStatus() {
      CuraAppointment.SubjectParticipant participant = curaAppointment.findSubjectParticipant(citizen.getReference());
      if (participant != null) {
        return participant.getStatus();
      }
      return null;
    }


    public boolean canOrderSKSCodes() {
      // Requires that the citizen has not declined and that at least one SKS configuration is
      // offered.
      return getAppointmentParticipationStatus() != ParticipationStatusEnum.DECLINED && !sksModel.getConfigs().isEmpty();
    }

    public CuraGrantedProcedureRequest getGrantedProcedureRequest() {
      return grantedProcedureRequest;
    }

    public CuraAppointment getCuraAppointment() {
      return curaAppointment;
    }

    public IdDt getAppointmentId() {
      return curaAppointment.getId();
    }
    
    public String getComment() {
      return comment;
    }

    public String getRemark() {
      return encounter.getRemark();
    }

    public void setRemark(String remark) {
      encounter.setRemark(remark);
    }

    public DrivingArrangementsStatus getDrivingArrangementsStatus() {
      // Encounter.getDrivingArrangements maps a missing flag to false, so a null value reads as
      // NOT_ARRANGED.
      if (encounter.getDrivingArrangements()) {
        return DrivingArrangementsStatus.ARRANGED;
      } else {
        return DrivingArrangementsStatus.NOT_ARRANGED;
      }
    }

    public String getDrivingArrangementsRemark() {
      return encounter.getDrivingArrangementNotes();
    }

    /**
     * Writes the codes to the procedure first, then rebuilds the picker from the updated procedure
     * while keeping the offered configurations; the reverse order would build the picker from the
     * old codes.
     */
    public void setSksCodes(List<SksCode> sksCodes) {
      procedure.setSksCodes(sksCodes);
      this.sksModel = DeliveryOverviewUtils.createSksPickerModel(grantedProcedureRequest, procedure, sksModel.getConfigs());
    }

    public List<Coding<AppointmentCancelationReason>> getAppointmentCancelationReasonCodings() {
      return appointmentCancelationReasonCodings;
    }

    public boolean isTransportationRightsGranted() {
      return transportationRightsGranted;
    }

    public boolean isCitizenSpecificDates() {
      // A non-null date pair means the citizen has their own start and end times; getStartDate and
      // getEndDate return null otherwise.
      return startAndEndDate != null;
    }

    public Date getStartDate() {
      if (startAndEndDate == null) {
        return  null;
      }

      return startAndEndDate.getStartDate();
    }

    public Date getEndDate() {
      if (startAndEndDate == null) {
        return  null;
      }

      return startAndEndDate.getEndDate();
    }

    public CitizenAdmissionFlagModel getAdmissionFlagModel() { return admissionFlagModel; }

    public DeliveryInstructions getLatestDeliveryInstructions() {
      // Returns instructions only when the grant has one with clinical content, otherwise null.
      if (Activity.hasDeliveryInstructionWithClinicalContent(grantedProcedureRequest)) {
        return DeliveryInstructions.createFromExisting(grantedProcedureRequest);
      }

      return null;
    }

    public boolean isConsentMissing() {
      return isConsentMissing;
    }

    public String getParticipation() {
      return participation;
    }

    public String getBookedAppointments() {
      return bookedAppointments;
    }
    public String getOrderedAppointments() {
      return orderedAppointments;
    }
  }
}
