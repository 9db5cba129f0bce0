/*
 * Maps a rota's tentative appointments to TentativeAppointmentDTOs. Each one gets a title joined
 * from the display names of the planned procedures it orders, its dates and order durations, a
 * location DTO when the location reference resolves, and the resolved responsible organization.
 * Every appointment mapped in one call is given the same list of the rota's planned procedures.
 */
package com.privivio.cura.client.core.domain.appointmentrota;

import com.privivio.cura.client.core.domain.appointment.LocationDTO;
import com.privivio.cura.client.core.domain.common.AddressDTOMapper;
import com.privivio.cura.services.api.resources.wrapper.CuraLocation;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPlannedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTentativeAppointment;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class TentativeAppointmentDTOMapper {


  public static TentativeAppointmentDTO mapDTO(
      CuraTentativeAppointment tentativeAppointment,
      List<Reference<CuraPlannedProcedureRequest>> plannedProcedureRequests) {
    TentativeAppointmentDTO target = new TentativeAppointmentDTO();
    target.id = tentativeAppointment.getTentativeAppointmentId();
    target.title = calculateTitle(plannedProcedureRequests, tentativeAppointment.getOrderDurations());
    target.startDate = tentativeAppointment.getStart();
    target.endDate = tentativeAppointment.getEnd();
    target.orderDurations = tentativeAppointment.getOrderDurations();

    // Only a resolved location fills the DTO; if getResource returns null, location stays null.
    CuraLocation curaLocation = (CuraLocation) tentativeAppointment.getLocation().getResource(CuraLocation.class);
    if (curaLocation != null) {
      target.location = LocationDTO.mapDto(
          AddressDTOMapper.toDTO(curaLocation.getAddress()), curaLocation.getName()
      );
    }

    target.responsibleOrganization = tentativeAppointment.getResponsibleOrganisation().getResource(CuraOrganization.class);
    return target;
  }

  public static List<TentativeAppointmentDTO> mapDTOs(List<CuraTentativeAppointment> curaTentativeAppointments,
      List<Reference<CuraPlannedProcedureRequest>> plannedProcedureRequests) {
    List<TentativeAppointmentDTO> dtoList = new ArrayList<>();

    for (CuraTentativeAppointment tentativeAppointment : curaTentativeAppointments) {
      dtoList.add(mapDTO(tentativeAppointment, plannedProcedureRequests));
    }
    return dtoList;
  }

  private static String calculateTitle(List<Reference<CuraPlannedProcedureRequest>> plannedProcedureRequests, List<Integer> orderDurations) {
    List<String> titles = new ArrayList<>();

    // Walks the planned procedure requests by index and reads orderDurations at the same index, so
    // orderDurations needs at least as many entries. For example, durations [30, 0, 15] with three
    // requests give the first and third display names joined with a comma and a space.
    for (int i = 0; i < plannedProcedureRequests.size(); i++) {
      // A zero or negative duration leaves that procedure out of the title; a null entry throws
      // when it is unboxed.
      if (orderDurations.get(i) > 0) {
        titles.add(plannedProcedureRequests.get(i).getResource(CuraPlannedProcedureRequest.class).getCode().getCodingFirstRep().getDisplay());
      }
    }
    // With no titles this gives an empty string.
    return titles.stream().collect(Collectors.joining(", "));
  }

}
