/*
 * Flat, public-field carrier for one row of the group session overview, filled by
 * GroupSessionMapper from an appointment and its group session; practitioners, devices and
 * locations arrive already joined into single display strings.
 */
package com.privivio.cura.client.core.domain.groupsessionoverview;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.services.api.valuesets.AppointmentMeetingForm;

import java.io.Serializable;
import java.util.Date;

public class GroupSessionDTO implements Serializable {

	public Date startDate;
	public Date endDate;
	public String weekDay;
	public Integer maxParticipantsNo;
	public Integer participantsNo;
	public String practitioners;
	public String location;
	public String devices;
	public String activityName;
	public String groupSessionName;
	public boolean noFixedTime;
	public String comment;
	public boolean delivered;
	public FHIRId groupSessionAppointmentId;
	public ReferenceDTO supplierReference;
	public String groupSessionVariant;
	public AppointmentMeetingForm appointmentMeetingForm;
}
