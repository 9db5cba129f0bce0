/*
 * Converts group-session citizens into MassObservationCitizenDTO rows, one per citizen, in input
 * order; MassObservationService calls the list method after sorting the citizens.
 */
package com.privivio.cura.client.core.domain.massobservation;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.delivery.DeliveryOfGroupSessionsModel;

import java.util.ArrayList;
import java.util.List;

public class MassObservationMapper
{
	/**
	 * Empty input gives an empty list; the result is a new ArrayList the caller may change.
	 */
	public List<MassObservationCitizenDTO> mapMassobservationCitizens(List<DeliveryOfGroupSessionsModel.DeliveryOfGroupSessionsCitizen> groupSessionsCitizens)
	{
		List<MassObservationCitizenDTO> citizens = new ArrayList<MassObservationCitizenDTO>();
		for (DeliveryOfGroupSessionsModel.DeliveryOfGroupSessionsCitizen deliveryOfGroupSessionsCitizen : groupSessionsCitizens)
		{
			citizens.add(mapMassobservationCitizen(deliveryOfGroupSessionsCitizen));
		}
		return citizens;
	}

	public MassObservationCitizenDTO mapMassobservationCitizen(DeliveryOfGroupSessionsModel.DeliveryOfGroupSessionsCitizen groupSessionsCitizen)
	{
		MassObservationCitizenDTO dto = new MassObservationCitizenDTO();
		// The citizen and its name must be present; only the activity and pathway ids tolerate a
		// missing procedure request.
		dto.citizenId = new FHIRId(groupSessionsCitizen.getCitizen().getId());
		dto.given = groupSessionsCitizen.getCitizen().getName().getGiven();
		dto.family = groupSessionsCitizen.getCitizen().getName().getFamily();
		// Example: a citizen with no granted procedure request gets a null activityId and, because
		// the block below is skipped, a null pathwayId.
		dto.activityId = groupSessionsCitizen.getGrantedProcedureRequest() != null ? new FHIRId(groupSessionsCitizen.getGrantedProcedureRequest().getId()) : null;
		dto.attendanceStatus = groupSessionsCitizen.getAttendanceStatus();
		dto.appointmentParticipationStatus = groupSessionsCitizen.getAppointmentParticipationStatus();
		if (groupSessionsCitizen.getGrantedProcedureRequest() != null)
		{
			dto.pathwayId = new FHIRId(groupSessionsCitizen.getGrantedProcedureRequest().getPathway().getId());
		}
		return dto;
	}
}
