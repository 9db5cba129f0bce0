package com.privivio.cura.client.core.domain.delivergroupsessionoverview;

import com.privivio.cura.client.core.domain.citizen.CitizenLocationState;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.masterdata.ContactPointDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;

import java.io.Serializable;
import java.util.List;

/**
 * Data Transfer object holding all UI information about citizens
 * booked for a group session. Data about the appointment-citizen booking and the citizen's grant
 * is combined into a flat DTO
 */
public class DeliverGroupSessionCitizenDTO implements Serializable {

    /**
     * Reference to the citizen, with the given and family name joined as its display text.
     */
    public ReferenceDTO citizen;

    /**
     * CPR number formatted for display.
     */
    public String cpr;

    public boolean isDeceased;
    public List<ContactPointDTO> contactPoints;

    public boolean drivingArrangements;
    public String comment;
    public String remark;
    public String cancellationReason;
    public String participationStatus;

    /**
     * Attendance code whose value is one of the mapper's attendance constants.
     */
    public CodeDTO attendance;
    /**
     * Participant start and end times shown as a time only range.
     */
    public String startEndTime;

    /**
     * Number of booked appointments under the same grant that the citizen showed up for.
     */
    public int participation;
    /**
     * Bookings under the same grant the citizen has not declined.
     */
    public int bookedAppointments;
    public CitizenLocationState citizenLocationState;

    public FHIRId activityId;
    public boolean transportationRights;
    /**
     * Amount from the first amount type of the grant, or 0 if it has none.
     */
    public int orderedAppointments;
    public List<CodeDTO> selectedSksCodes;
    public List<DeliverGroupSessionSksCodeDTO> sksCodeOptions;
    public FHIRId appointmentId;
    public boolean isMostRecentAdmission;

}
