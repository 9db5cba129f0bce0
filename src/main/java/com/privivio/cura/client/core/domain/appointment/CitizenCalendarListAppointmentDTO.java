/*
 * Turns appointment data into a flat DTO for one row of a citizen's calendar list. There are two
 * kinds of source: an ordinary CuraAppointment, or an extra or acute order. The appointment path
 * is layered: the bare mapDTO fills the fields read from the appointment and its repetition
 * series. The four-argument overload adds display rows, attendance and the citizen's own
 * participation. The six-argument overload adds the appointment's position within its series. The
 * order path builds its own DTO and derives dates and status from the task state.
 */
package com.privivio.cura.client.core.domain.appointment;

import ca.uhn.fhir.model.dstu2.valueset.AppointmentStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.DaysOfWeekEnum;
import ca.uhn.fhir.model.dstu2.valueset.ParticipationStatusEnum;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.delivery.Encounter;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.model.ExtraOrAcuteOrder;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointmentSeries;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraEncounter;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimeFrequencyDef;
import com.privivio.cura.services.api.valuesets.AmountTypeValueSet;
import com.privivio.cura.services.api.valuesets.AppointmentTypeValueSet;
import com.privivio.cura.services.api.valuesets.AttendanceStatusType;
import com.privivio.cura.services.api.valuesets.CareHomeTaskKind;
import com.privivio.cura.services.api.valuesets.CareHomeTaskStatus;

import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class CitizenCalendarListAppointmentDTO {
  private FHIRId fhirId;
  private AppointmentTypeValueSet appointmentType;
  private AttendanceStatusType attendanceStatus;
  private AppointmentCitizenDTO citizenParticipant;
  private CodeDTO reasonCancelled;
  private AppointmentStatusEnum appointmentStatus;
  private String title;
  private List<CitizenCalendarListAppointmentDisplayDTO> displayDTOList;
  private Date startDate;
  private Date endDate;
  private RepetitionPatternEnum repetitionPattern;
  private DaysOfWeekEnum repetition;
  /**
   * Frequency of the single time frequency definition; filled only when the repetition pattern is
   * SIMPLE and left at 0 otherwise.
   */
  private int frequency;
  /**
   * 1-based position of this appointment in its date-sorted series, or 0 when no counted grant
   * applies.
   */
  private int appointmentNumber;
  private int amountBooked;
  /**
   * Null for appointment rows; true for a planned extra or acute order and false for a done one.
   */
  private Boolean isPlannedAcuteOrExtraAppointment;
  /**
   * Cleared only for planned acute orders, whose dates are the mapping time rather than a real
   * schedule.
   */
  private boolean shouldShowTime=true;
  private ParticipationStatusEnum participationStatus;

  private CitizenCalendarListAppointmentDTO() {

  }

  /**
   * Numbering is added only when both a grant and a series list are given and the grant has an
   * amount type counted in times. For any other grant the row carries no number.
   */
  public static CitizenCalendarListAppointmentDTO mapDTO(CuraAppointment curaAppointment,
                                                         CuraEncounter curaEncounter,
                                                         CuraCitizen curaCitizen,
                                                         CuraGrantedProcedureRequest grantedProcedureRequest,
                                                         List<AbstractAppointment> appointmentSeries,
                                                         List<CitizenCalendarListAppointmentDisplayDTO> displayDTOList) {
    CitizenCalendarListAppointmentDTO dto =
        mapDTO(curaAppointment, curaEncounter, curaCitizen, displayDTOList);

    if (grantedProcedureRequest != null && appointmentSeries != null) {
      List<CuraAmountType> amountTypes = grantedProcedureRequest.getAmountTypes();

      // Every matching amount type recomputes the same two values, so repeated matches do not
      // change the result.
      for (CuraAmountType amountType : amountTypes) {
        if (amountType.getType() == AmountTypeValueSet.NUMBER_OF_TIMES ||
            amountType.getType() == AmountTypeValueSet.N_TIMES_M_MINUTES) {

          // This sorts appointmentSeries in place, so the caller's list comes back ordered by
          // start and end.
          dto.appointmentNumber =
              getAppointmentNumber(appointmentSeries, curaAppointment.getId().getIdPart());

          dto.amountBooked = appointmentSeries.size();
        }
      }
    }
    return dto;
  }

  /**
   * Status drives the dates. A done order uses its performed date for both start and end. A
   * planned extra order uses its own start and end. A planned acute order has no schedule and
   * takes the current time. A cancelled order leaves the dates and the planned flag null.
   */
  public static CitizenCalendarListAppointmentDTO mapDTO(ExtraOrAcuteOrder extraOrAcuteOrder,
                                                         List<CitizenCalendarListAppointmentDisplayDTO> displayDTOList) {
    CitizenCalendarListAppointmentDTO dto = new CitizenCalendarListAppointmentDTO();
    if (extraOrAcuteOrder.getKind() == CareHomeTaskKind.ACUTE)
      dto.appointmentType = AppointmentTypeValueSet.ACUTE_APPOINTMENT;

    if (extraOrAcuteOrder.getKind() == CareHomeTaskKind.EXTRA)
      dto.appointmentType = AppointmentTypeValueSet.EXTRA_APPOINTMENT;

    dto.displayDTOList = displayDTOList;
    if (extraOrAcuteOrder.getStatus() == CareHomeTaskStatus.DONE) {
      dto.isPlannedAcuteOrExtraAppointment = false;
      dto.startDate = extraOrAcuteOrder.getPerformedDate();
      dto.endDate = extraOrAcuteOrder.getPerformedDate();
    } else if (extraOrAcuteOrder.getStatus() == CareHomeTaskStatus.PLANNED) {
      dto.isPlannedAcuteOrExtraAppointment = true;
      if (extraOrAcuteOrder.getKind() == CareHomeTaskKind.ACUTE) {
        dto.shouldShowTime = false;
        dto.startDate = new Date();
        dto.endDate = new Date();
      } else {
        dto.startDate = extraOrAcuteOrder.getStartDate();
        dto.endDate = extraOrAcuteOrder.getEndDate();
      }
    }
    dto.title = extraOrAcuteOrder.getResourceWrapper().getCode().getText();
    // Any status other than PLANNED, CANCELLED or DONE makes this throw IllegalArgumentException,
    // so the DTO is never returned for it.
    dto.appointmentStatus = convertTaskStatusToAppointmentStatus(extraOrAcuteOrder.getStatus());
    return dto;
  }

  private static AppointmentStatusEnum convertTaskStatusToAppointmentStatus(CareHomeTaskStatus status) {
    switch (status) {
      case PLANNED:
        return AppointmentStatusEnum.BOOKED;

      case CANCELLED:
        return AppointmentStatusEnum.CANCELLED;

      case DONE:
        return AppointmentStatusEnum.FULFILLED;

      default:
        throw new IllegalArgumentException("Unsupported extra or acute order state : " + status);
    }
  }

  /**
   * For a SIMPLE series the day of week and frequency are taken from its one definition. NONE and
   * COMPLEX leave repetition null and frequency 0.
   */
  public static CitizenCalendarListAppointmentDTO mapDTO(CuraAppointment curaAppointment) {
    CitizenCalendarListAppointmentDTO dto = new CitizenCalendarListAppointmentDTO();
    dto.fhirId = new FHIRId(curaAppointment.getReference().getId());
    dto.startDate = curaAppointment.getStart();
    dto.endDate = curaAppointment.getEnd();
    dto.title = curaAppointment.getDescription();
    dto.appointmentType = curaAppointment.getAppointmentType();
    dto.appointmentStatus = curaAppointment.getStatus();
    dto.reasonCancelled = CodeDTO.mapDTOOrNull(curaAppointment.getReasonCancelled());
    dto.repetitionPattern = getAppointmentSeriesRepetitionPattern(curaAppointment);

    if (RepetitionPatternEnum.SIMPLE.equals(dto.repetitionPattern)) {
      dto.repetition = getDayOfWeekForSimpleRepetition(curaAppointment);
      dto.frequency = getFrequencyForSimpleRepetition(curaAppointment);
    }
    return dto;
  }

  public static CitizenCalendarListAppointmentDTO mapDTO(CuraAppointment curaAppointment,
                                                         CuraEncounter curaEncounter,
                                                         CuraCitizen citizen,
                                                         List<CitizenCalendarListAppointmentDisplayDTO> displayDTOList) {
    CitizenCalendarListAppointmentDTO dto = mapDTO(curaAppointment);

    dto.displayDTOList = displayDTOList;

    // When no encounter exists yet, a fresh Encounter is built from the citizen and appointment
    // references. Attendance status is then read from it, so the step never needs a null check.
    Encounter encounter = mapEncounter(curaEncounter, curaAppointment, citizen);

    dto.attendanceStatus = encounter.getAttendanceStatus();

    CuraAppointment.Participant citizenParticipant = getCitizenParticipant(curaAppointment, citizen);

    if (citizenParticipant != null) {
      dto.citizenParticipant = AppointmentCitizenDTO.map(citizenParticipant);
      dto.participationStatus = citizenParticipant.getStatus();
      // In a group session each citizen can cancel on their own. The appointment-level cancel
      // reason is therefore replaced by the participant's own, which may be null.
      if (curaAppointment.getAppointmentType() == AppointmentTypeValueSet.GROUP_SESSION)
        dto.reasonCancelled = CodeDTO.mapDTOOrNull(citizenParticipant.getReasonCancelled());
    }

    return dto;
  }

  /**
   * No series, or a series with no time frequency definitions, gives NONE. One definition gives
   * SIMPLE and two or more give COMPLEX.
   */
  private static RepetitionPatternEnum getAppointmentSeriesRepetitionPattern(CuraAppointment
                                                                                 curaAppointment) {
    CuraAppointmentSeries series = (CuraAppointmentSeries) curaAppointment.getAppointmentRepetition()
        .getResource();

    if (series != null) {
      List<CuraTimeFrequencyDef> timeFrequencyDefs = series.getTimeScheduleDef().getTimeFrequencyDefs();
      if (timeFrequencyDefs.size() > 1) {
        return RepetitionPatternEnum.COMPLEX;
      }

      if (timeFrequencyDefs.size() == 1) {
        return RepetitionPatternEnum.SIMPLE;
      }
    }

    return RepetitionPatternEnum.NONE;
  }

  /**
   * Reads the first time block of the first definition. It is only called after the pattern was
   * found SIMPLE, so the series and that definition exist.
   */
  private static DaysOfWeekEnum getDayOfWeekForSimpleRepetition(CuraAppointment curaAppointment) {
    CuraAppointmentSeries series = (CuraAppointmentSeries) curaAppointment.getAppointmentRepetition()
        .getResource();
    return series.getTimeScheduleDef().getTimeFrequencyDefs().get(0).getTimeBlockDefs().get(0).getDayOfWeek();
  }

  private static int getFrequencyForSimpleRepetition(CuraAppointment curaAppointment) {
    CuraAppointmentSeries appointmentSeries = (CuraAppointmentSeries) curaAppointment
        .getAppointmentRepetition()
        .getResource();
    return appointmentSeries.getTimeScheduleDef().getTimeFrequencyDefs().get(0).getFrequency();
  }

  private static Encounter mapEncounter(CuraEncounter curaEncounter, CuraAppointment curaAppointment, CuraCitizen citizen) {
    Encounter dto;
    if (curaEncounter == null) {
      dto = new Encounter(citizen.getReference(), curaAppointment.getReference());
    } else {
      dto = new Encounter(curaEncounter);
    }
    return dto;
  }

  private static int getAmount(CuraGrantedProcedureRequest grant) {
    for (CuraAmountType amountType : grant.getAmountTypes()) {
      String code = amountType.getType().getCode();
      if (code.equals("grant_activities_amount_type_number_of_times")) {
        return amountType.getAmount();
      }
    }
    return 0;
  }

  /**
   * The number is the 1-based index after sorting by start, then end. With starts at 09:00, 10:00
   * and 11:00, the 10:00 appointment gets 2. If no id matches, the count runs to the list size.
   */
  private static int getAppointmentNumber(List<AbstractAppointment> activityAppointments,
                                          String appointmentId) {
    //sort on start then end
    activityAppointments.sort(Comparator.comparing(AbstractAppointment::getStart)
        .thenComparing(AbstractAppointment::getEnd));

    //provide number based on position
    int appointmentNumber = 0;
    for (AbstractAppointment abstractAppointment : activityAppointments) {
      appointmentNumber++;
      if (abstractAppointment.getId().getIdPart().equals(appointmentId)) {
        break;
      }
    }

    return appointmentNumber;
  }

  /**
   * Matches subject participants to the citizen by id part only and returns the first match, or
   * null when the citizen is not a subject.
   */
  private static CuraAppointment.Participant getCitizenParticipant (CuraAppointment appointment, CuraCitizen citizen) {
    for (CuraAppointment.Participant participant : appointment.getSubjectParticipants()) {
      if (participant.getActor().getId().getIdPart().equals(citizen.getId().getIdPart())) {
       return participant;
      }
    }
    return null;
  }

  private enum RepetitionPatternEnum {
    NONE, SIMPLE, COMPLEX
  }
}
