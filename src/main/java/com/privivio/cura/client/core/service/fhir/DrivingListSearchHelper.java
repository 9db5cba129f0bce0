/*
 * Finds the appointments and visits that belong on a practitioner's driving list for a time
 * window, and checks whether one already-loaded resource belongs there. The search methods build
 * FHIR queries through FhirSearchService and then filter or merge the results in memory.
 * isDrivingListResource applies comparable rules to a single resource, dispatching on its type.
 * Every method takes a DrivingListDates, which fixes the window as twelve hours either side of
 * DateUtil.createHourAlignedDate(now), so all checks made with one instance share the same bounds.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.api.Include;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AppointmentTypeValueSet;
import com.privivio.cura.services.api.valuesets.CareHomeTaskKind;
import com.privivio.cura.services.api.valuesets.CareHomeTaskStatus;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class DrivingListSearchHelper {


  public static List<CuraAppointment> getAppointments(
      FhirSearchService fhirSearchService,
      Reference<CuraPractitioner> practitioner,
      DrivingListDates dates,
      List<Include> includes) throws ServiceException {

    // Selects appointments where the practitioner is an actor, of the five listed types, in a
    // driving/delivery status, overlapping the window (start no later than todayEnd, end no
    // earlier than todayStart) and not marked deleted; the results are then narrowed by
    // isInitialUserEmptyOrUserAmongUserParticipants.
    return fhirSearchService.searchForType(CuraAppointment.class,
        includes,
        CuraAppointment.Participant.ACTOR.hasId(practitioner.getId()),
        CuraAppointment.APPOINTMENTTYPE.matches().values(Arrays.asList(
            AppointmentTypeValueSet.PLANNED_APPOINTMENT.getCode(),
            AppointmentTypeValueSet.SINGLE_VISIT.getCode(),
            AppointmentTypeValueSet.BOOKING.getCode(),
            AppointmentTypeValueSet.PRACTITIONER_APPOINTMENT.getCode(),
            AppointmentTypeValueSet.GROUP_SESSION.getCode())),
        CuraAppointment.STATUS.matches().values(AppointmentService.getAppointmentStatusCodes(AppointmentService.DRIVING_AND_DELIVERY_LIST_STATES_ENUM)),
        CuraAppointment.START.beforeOrEquals().second(dates.todayEnd),
        CuraAppointment.END.afterOrEquals().second(dates.todayStart),
        CuraAppointment.MARKEDASDELETED.isMissing(true))
        .stream()
        .filter(appointment -> isInitialUserEmptyOrUserAmongUserParticipants(appointment, practitioner))
        .collect(Collectors.toList());
  }

  /**
   * Runs the same query and filter as getAppointments, except that GROUP_SESSION is not among the
   * accepted appointment types.
   */
  public static List<CuraAppointment> getAppointmentsForTodayWeb(
      FhirSearchService fhirSearchService,
      Reference<CuraPractitioner> practitioner,
      DrivingListDates dates,
      List<Include> includes) throws ServiceException {

    return fhirSearchService.searchForType(CuraAppointment.class,
        includes,
        CuraAppointment.Participant.ACTOR.hasId(practitioner.getId()),
        CuraAppointment.APPOINTMENTTYPE.matches().values(Arrays.asList(
            AppointmentTypeValueSet.PLANNED_APPOINTMENT.getCode(),
            AppointmentTypeValueSet.SINGLE_VISIT.getCode(),
            AppointmentTypeValueSet.BOOKING.getCode(),
            AppointmentTypeValueSet.PRACTITIONER_APPOINTMENT.getCode())),
        CuraAppointment.STATUS.matches().values(AppointmentService.getAppointmentStatusCodes(AppointmentService.DRIVING_AND_DELIVERY_LIST_STATES_ENUM)),
        CuraAppointment.START.beforeOrEquals().second(dates.todayEnd),
        CuraAppointment.END.afterOrEquals().second(dates.todayStart),
        CuraAppointment.MARKEDASDELETED.isMissing(true))
        .stream()
        .filter(appointment -> isInitialUserEmptyOrUserAmongUserParticipants(appointment, practitioner))
        .collect(Collectors.toList());
  }

  public static List<CuraCareHomeTask> getVisitsForDrivingList(FhirSearchService fhirSearchService,
      Reference<CuraPractitioner> practitioner,
      DrivingListDates dates,
      List<Include> includes) throws ServiceException {

    // First query: extra and care-home visits owned by the practitioner, with no performer, whose
    // actual start date falls inside the window.
    List<CuraCareHomeTask> visits = fhirSearchService.searchForType(CuraCareHomeTask.class,
        includes,
        CuraCareHomeTask.OWNER.hasId(practitioner.getId()),
        CuraCareHomeTask.PERFORMER.isMissing(true),
        CuraCareHomeTask.ACTUALSTARTDATE.afterOrEquals().second(dates.todayStart),
        CuraCareHomeTask.ACTUALSTARTDATE.beforeOrEquals().second(dates.todayEnd),
        CuraCareHomeTask.KIND.matches().values(CareHomeTaskKind.EXTRA.getCode(), CareHomeTaskKind.CARE_HOME.getCode()));

    // Second query: planned acute visits that have no performed date; it has no date bound, so
    // outstanding acute visits are listed whatever their date.
    visits.addAll(fhirSearchService.searchForType(CuraCareHomeTask.class,
        includes,
        CuraCareHomeTask.OWNER.hasId(practitioner.getId()),
        CuraCareHomeTask.PERFORMEDDATE.isMissing(true),
        CuraCareHomeTask.TASKSTATUS.matches().values(CareHomeTaskStatus.PLANNED.getCode()),
        CuraCareHomeTask.KIND.matches().value(CareHomeTaskKind.ACUTE.getCode())));

    // Third query: acute and extra visits whose performed date falls inside the window.
    visits.addAll(fhirSearchService.searchForType(CuraCareHomeTask.class,
        includes,
        CuraCareHomeTask.OWNER.hasId(practitioner.getId()),
        CuraCareHomeTask.PERFORMEDDATE.afterOrEquals().second(dates.todayStart),
        CuraCareHomeTask.PERFORMEDDATE.beforeOrEquals().second(dates.todayEnd),
        CuraCareHomeTask.KIND.matches().values(CareHomeTaskKind.ACUTE.getCode(), CareHomeTaskKind.EXTRA.getCode())));

    // The queries can overlap, for example an extra visit with no performer whose actual start and
    // performed date both fall in the window, so duplicates are removed by id part.
    return FHIRResourceHelper.removedDuplicatesByIdPart(visits);
  }

  /**
   * Resources other than appointments and care home tasks are never treated as driving list
   * entries.
   */
  public static boolean isDrivingListResource(FhirWrapper wrapper, Reference<CuraPractitioner> practitioner, DrivingListDates dates) {
    if (wrapper instanceof CuraAppointment) {
      return isDrivingListAppointment((CuraAppointment)wrapper, practitioner, dates);
    } else if (wrapper instanceof CuraCareHomeTask) {
      return isDrivingListVisit((CuraCareHomeTask)wrapper, practitioner, dates);
    } else {
      return false;
    }
  }

  /**
   * Requires an overlap with the window, a driving/delivery status and the practitioner among the
   * user participants; appointment type, the deleted flag and the initial-participant rule used by
   * the searches are not checked here.
   */
  private static boolean isDrivingListAppointment(CuraAppointment appointment, Reference<CuraPractitioner> practitioner, DrivingListDates dates) {
    boolean isInTimeRange = DateUtil.isBeforeOrEqual(appointment.getStart(), dates.todayEnd) &&
        DateUtil.isAfterOrEqual(appointment.getEnd(), dates.todayStart);

    if (isInTimeRange && AppointmentService.DRIVING_AND_DELIVERY_LIST_STATES_ENUM.contains(appointment.getStatus())) {
      for (CuraAppointment.UserParticipant userParticipant : appointment.getUserParticipants()) {
        if (FHIRResourceHelper.isSameReference(userParticipant.getActor(), practitioner)) {
          return true;
        }
      }
    }
    return false;
  }

  private static boolean isDrivingListVisit(CuraCareHomeTask visit, Reference<CuraPractitioner> practitioner, DrivingListDates dates) {
    // Only visits owned by the practitioner qualify, and only the actual start date is compared
    // with the window, not the performed date used by the acute searches.
    if (visit.getOwners().stream().anyMatch(reference -> FHIRResourceHelper.isSameReference(reference, practitioner))) {
      Date startDate = visit.getActualStartDate();
      return DateUtil.isAfterOrEqual(startDate, dates.todayStart) &&
          DateUtil.isBeforeOrEqual(startDate, dates.todayEnd);
    }

    return false;
  }

  /**
   * Captures one instant and the window derived from it, so every query and check made with the
   * same instance uses identical bounds.
   */
  public static final class DrivingListDates {
    public final Date now;
    public final Date todayStart;
    public final Date todayEnd;

    public DrivingListDates() {
      this(new Date());
    }

    public DrivingListDates(Date now) {
      this.now = now;
      // With an aligned time of 14:00, todayStart is 02:00 the same day and todayEnd is 02:00 the
      // next day.
      this.todayStart = DateUtil.addHours(DateUtil.createHourAlignedDate(now), -12);
      this.todayEnd = DateUtil.addHours(DateUtil.createHourAlignedDate(now), 12);
    }
  }

  /**
   * Appointments with no initial user participants pass for anyone. Otherwise the logged-in
   * practitioner's id part must equal the id part of one user participant's actor; actors without
   * an id are skipped, and a practitioner reference without an id part never matches.
   */
  public static boolean isInitialUserEmptyOrUserAmongUserParticipants(CuraAppointment appointment, Reference<CuraPractitioner> loggedInPractitioner) {
    if (appointment.getInitialUserParticipants().isEmpty()) {
      return true;
    }
    return appointment.getUserParticipants().stream()
        .map(up -> up.getActor().getId())
        .filter(Objects::nonNull)
        .anyMatch(id -> loggedInPractitioner.getId().hasIdPart() && loggedInPractitioner.getId().getIdPart().equals(id.getIdPart()));
  }
}
