/*
 * Builds the display rows for calendar appointments from one of three sources: planned procedure
 * requests, a single grant, or an extra or acute order. Each row's activity name is the display of
 * the first coding of a request code. The pathway name is the care plan's name, or an empty string
 * when there is no care plan.
 */
package com.privivio.cura.client.core.domain.appointment;

import com.privivio.cura.client.core.service.fhir.model.ExtraOrAcuteOrder;
import com.privivio.cura.services.api.resources.wrapper.CuraCarePlan;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraPlannedProcedureRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

public class CitizenCalendarListAppointmentDisplayDTOMapper {

  /**
   * Produces one row per planned request, in input order. Care plans are looked up by the
   * request's id part, and a missing entry yields an empty pathway name.
   */
  public static List<CitizenCalendarListAppointmentDisplayDTO> map(List<CuraPlannedProcedureRequest> plannedProcedureRequests, Map<String, CuraCarePlan> carePlansByPlannedProcedureRequestId) {
    return plannedProcedureRequests.stream()
        .map(ppr -> {
          CuraCarePlan carePlan = carePlansByPlannedProcedureRequestId.get(ppr.getId().getIdPart());
          return new CitizenCalendarListAppointmentDisplayDTO(
              ppr.getCode().getCoding().get(0).getDisplay(),
              carePlan != null ? carePlan.getName() : "");
        }).collect(Collectors.toList());
  }

  public static List<CitizenCalendarListAppointmentDisplayDTO> map(CuraGrantedProcedureRequest grantedProcedureRequest, @Nullable CuraCarePlan carePlan) {
    return Collections.singletonList(
        new CitizenCalendarListAppointmentDisplayDTO(grantedProcedureRequest.getCode().getCoding().get(0).getDisplay(), Optional.ofNullable(carePlan).map(CuraCarePlan::getName).orElse("")));
  }

  public static List<CitizenCalendarListAppointmentDisplayDTO> map(ExtraOrAcuteOrder extraOrAcuteOrder, @Nullable CuraCarePlan carePlan) {
    // Each activity of the order becomes a row with an empty pathway name; the care plan is not
    // used on this path.
    List<CitizenCalendarListAppointmentDisplayDTO> displayList = extraOrAcuteOrder.getActivities().stream()
        .map(i -> new CitizenCalendarListAppointmentDisplayDTO(i.getDisplay(), ""))
        .collect(Collectors.toList());
    // Only an order without activities falls back to its planned procedure request. If that
    // request resolves to null too, the result is an empty mutable list.
    if (displayList.isEmpty()) {
      Optional<CuraPlannedProcedureRequest> ppro = Optional
          .ofNullable(extraOrAcuteOrder.getResourceWrapper().getProcedureRequest()
              .getResource(CuraPlannedProcedureRequest.class));
      displayList = ppro.map(i -> Collections.singletonList(
          new CitizenCalendarListAppointmentDisplayDTO(i.getCode().getCoding().get(0).getDisplay(),
              Optional.ofNullable(carePlan).map(j -> j.getName()).orElse(""))))
          .orElse(new ArrayList<>());
    }
    return displayList;
  }
}
