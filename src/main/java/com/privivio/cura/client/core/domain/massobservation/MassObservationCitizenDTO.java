/*
 * Serializable row for one citizen in a mass observation list, filled by MassObservationMapper.
 */
package com.privivio.cura.client.core.domain.massobservation;

import ca.uhn.fhir.model.dstu2.valueset.ParticipationStatusEnum;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.valuesets.AttendanceStatusType;

import java.io.Serializable;

public class MassObservationCitizenDTO implements Serializable
{
	public FHIRId citizenId;
	public String given;
	public String family;
	/**
	 * Null when the citizen has no granted procedure request; pathwayId follows the same rule.
	 */
	public FHIRId activityId;
	public AttendanceStatusType attendanceStatus;
	public ParticipationStatusEnum appointmentParticipationStatus;
	public FHIRId pathwayId;
}
