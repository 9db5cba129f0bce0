/*
 * Serializable carrier for one group session appointment in the delivery overview, filled by
 * DeliverGroupSessionMapper from the appointment, its practitioners and the linked group session.
 */
package com.privivio.cura.client.core.domain.delivergroupsessionoverview;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.services.api.valuesets.AppointmentMeetingForm;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class DeliverGroupSessionDTO implements Serializable {

    public FHIRId id;
    public Date startDate;
    /**
     * Start date and time, a dash, then the end time alone, built by the mapper.
     */
    public String startEndInterval;
    public Date deliveryDate;
    public Date deliveryAppointmentEndDate;
    public String comment;
    /**
     * True only when the appointment state is FINISHED.
     */
    public boolean isDelivered;
    public AppointmentMeetingForm appointmentMeetingForm;
    public boolean noFixedTime;
    public String groupSessionName;
    public String videoLinkGuest;

    public List<ReferenceDTO> practitioners;
    public List<DeliverGroupSessionCitizenDTO> citizens;

    public String videoLink;

}
