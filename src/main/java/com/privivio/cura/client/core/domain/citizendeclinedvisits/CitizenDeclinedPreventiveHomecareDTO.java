/*
 * Converts between a preventive-visit-declined flag resource and a flat, serializable DTO, in both
 * directions. The first map copies the flag's comment, period bounds, citizen id and next action
 * date into a new DTO and attaches the caller's timestamps. The second map builds a new flag from
 * a DTO, and the third overwrites the fields of an existing flag in place. Both DTO-to-flag paths
 * set the status to ACTIVE.
 */
package com.privivio.cura.client.core.domain.citizendeclinedvisits;

import ca.uhn.fhir.model.dstu2.valueset.FlagStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraPreventiveVisitDeclinedFlag;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.Date;

public class CitizenDeclinedPreventiveHomecareDTO implements Serializable {
	
	public String notes;
	public Date startDate;
	public Date endDate;
	public Date nextActionDate;
	public ClientTimestampsDTO timestamps;
	public IdDt citizenId;
	
	/**
	 * The flag must carry a period and a citizen reference, because both are dereferenced without
	 * a null check.
	 */
	public static CitizenDeclinedPreventiveHomecareDTO map(CuraPreventiveVisitDeclinedFlag visitDeclinedFlag,
			ClientTimestampsDTO timestamps) {
		CitizenDeclinedPreventiveHomecareDTO o = new CitizenDeclinedPreventiveHomecareDTO();
		o.notes = visitDeclinedFlag.getComment();
		o.startDate = visitDeclinedFlag.getPeriod().getStart();
		o.endDate = visitDeclinedFlag.getPeriod().getEnd();
		o.timestamps = timestamps;
		o.citizenId = visitDeclinedFlag.getCitizen().getId();
		o.nextActionDate = visitDeclinedFlag.getNextActionDate();
		return o;
	}
	
	/**
	 * The citizen is taken from the caller's reference, not from dto.citizenId, and the timestamps
	 * are not carried back onto the flag.
	 */
	public static CuraPreventiveVisitDeclinedFlag map(
			CitizenDeclinedPreventiveHomecareDTO citizenDeclinedPreventiveHomecareDTO,
			Reference<CuraCitizen> citizenReference) {
		CuraPreventiveVisitDeclinedFlag o = new CuraPreventiveVisitDeclinedFlag();
		o.setComment(citizenDeclinedPreventiveHomecareDTO.notes);
		o.setPeriod(new Period().setStart(citizenDeclinedPreventiveHomecareDTO.startDate)
				.setEnd(citizenDeclinedPreventiveHomecareDTO.endDate));
		o.setCitizen(citizenReference);
		o.setStatus(FlagStatusEnum.ACTIVE);
		o.setNextActionDate(citizenDeclinedPreventiveHomecareDTO.nextActionDate);
		return o;
	}
	
	/**
	 * Returns the same flag instance it was given. The citizen is left untouched, and the period
	 * is replaced with a fresh Period instead of being edited.
	 */
	public static CuraPreventiveVisitDeclinedFlag map(CuraPreventiveVisitDeclinedFlag visitFlag,
			CitizenDeclinedPreventiveHomecareDTO citizenDeclinedPreventiveHomecareDTO) {
		visitFlag.setComment(citizenDeclinedPreventiveHomecareDTO.notes);
		visitFlag.setNextActionDate(citizenDeclinedPreventiveHomecareDTO.nextActionDate);
		visitFlag.setPeriod(new Period()
				.setStart(citizenDeclinedPreventiveHomecareDTO.startDate)
				.setEnd(citizenDeclinedPreventiveHomecareDTO.endDate));
		// A flag that was in another status becomes ACTIVE again on every update through this
		// method.
		visitFlag.setStatus(FlagStatusEnum.ACTIVE);
		return visitFlag;
	}
}
