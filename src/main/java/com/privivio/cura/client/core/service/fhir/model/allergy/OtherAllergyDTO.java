/*
 * Flattens an other-allergy intolerance, its recorded-date flag and a client timestamp into a DTO
 * with public fields. hasKnownAllergies is derived from the substance text.
 */
package com.privivio.cura.client.core.service.fhir.model.allergy;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraOtherAllergyFlag;
import com.privivio.cura.services.api.resources.wrapper.CuraOtherAllergyIntolerance;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class OtherAllergyDTO
{

	public FHIRId				id;
	public Date					recordedDate;
	public String				description;
	public ClientTimestampsDTO	timestamp;
	public Boolean				hasKnownAllergies;
	public String				recordedDateDisplayString;

	/**
	 * No-argument constructor for Jackson, which then fills the public fields directly.
	 */
	@JsonCreator
	private OtherAllergyDTO()
	{
		
	}

	public OtherAllergyDTO(CuraOtherAllergyIntolerance otherAllergyIntolerance, CuraOtherAllergyFlag recordedAllergyDate, ClientTimestampsDTO updatedTimestamp)
	{

		if (recordedAllergyDate !=null)
		{
			this.recordedDate = recordedAllergyDate.getPeriod().getStart();
			this.recordedDateDisplayString = DateUtil.getDisplayDateString(recordedAllergyDate.getPeriod().getStart(), DateUtil.DATE_ONLY);
		}

		// The timestamp is kept only when the flag has a recorded start date; otherwise it stays
		// null.
		if(recordedAllergyDate != null && recordedAllergyDate.getPeriod().getStart()!=null) {
			this.timestamp = updatedTimestamp;
		}

		if (otherAllergyIntolerance != null)
		{
			this.id = new FHIRId(otherAllergyIntolerance.getId());
			this.description = otherAllergyIntolerance.getSubstance().getText();
			// An empty or null substance text gives false, and so does a missing intolerance, so
			// this constructor never leaves the field null.
			this.hasKnownAllergies = !StringUtils.isEmpty(otherAllergyIntolerance.getSubstance().getText());
		} else
		{
			this.hasKnownAllergies = false;
		}
	}


}
