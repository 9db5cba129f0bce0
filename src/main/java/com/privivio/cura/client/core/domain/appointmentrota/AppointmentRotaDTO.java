/*
 * Plain data for an appointment rota: ids of the rota and citizen, its date span, planned
 * procedure request ids and tentative appointments.
 */
package com.privivio.cura.client.core.domain.appointmentrota;

import com.privivio.cura.client.core.domain.common.FHIRId;

import java.util.Date;
import java.util.List;

public class AppointmentRotaDTO {
  public FHIRId fhirId;
  public FHIRId citizenId;
  public Date firstStartDate;
  public Date lastEndDate;
  public List<FHIRId> plannedProcedureRequests;
  public List<TentativeAppointmentDTO> tentativeAppointments;
}
