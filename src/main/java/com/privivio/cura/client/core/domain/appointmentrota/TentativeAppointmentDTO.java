/*
 * Plain data for one tentative appointment in a rota: its id, a title built from planned
 * procedures, time span, per-order durations, location, responsible organization and tooltip text.
 */
package com.privivio.cura.client.core.domain.appointmentrota;

import com.privivio.cura.client.core.domain.appointment.LocationDTO;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;

import java.util.Date;
import java.util.List;

public class TentativeAppointmentDTO {
    public String id;
    public String title;
    public Date startDate;
    public Date endDate;
    public List<Integer> orderDurations;
    public LocationDTO location;
    public CuraOrganization responsibleOrganization;
    public String tooltipDetails;
}
