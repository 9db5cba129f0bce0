/*
 * Holds, as public mutable fields with no behaviour, what is saved about one citizen's part in a
 * delivered group session.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.service.fhir.model.SksCode;
import com.privivio.cura.services.api.realvaluesets.EncounterDeviationReason;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.valuesets.AttendanceStatusType;

import java.util.List;

public class DeliveryOfGroupSessionCitizenSaveDTO {
	public String remark;
	public AttendanceStatusType attendanceStatus;
	public Coding<EncounterDeviationReason> deviationReason;
	/**
	 * This field has no initializer, so it is null until set rather than an empty list; the two
	 * boolean flags default to false.
	 */
	public List<SksCode> sksCodesSelected;
	public boolean hasDrivingArrangement;
	public String drivingArrangementNotes;
	public boolean translationArranged;
}
