/*
 * Flattens a drug allergy intolerance and its recorded-date flag into a DTO with public fields.
 * Either argument to map may be null, and the fields it would have filled then stay null.
 */
package com.privivio.cura.client.core.service.fhir.model.allergy;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraDrugAllergyFlag;
import com.privivio.cura.services.api.resources.wrapper.CuraDrugAllergyIntolerance;

import java.util.Date;

public class DrugAllergyDTO
{

	public FHIRId		id;
	public Date			recordedDate;
	public String		description;
	public String		recordedDateDisplayString;


	public static DrugAllergyDTO map(CuraDrugAllergyIntolerance drugAllergyIntolerance, CuraDrugAllergyFlag recordedAllergyDate)
	{
		DrugAllergyDTO dto = new DrugAllergyDTO();
		if(recordedAllergyDate!=null) {
			// The recorded date is the start of the flag's period, and the display string formats
			// that same start as a date only.
			dto.recordedDate = recordedAllergyDate.getPeriod().getStart();
			dto.recordedDateDisplayString = DateUtil.getDisplayDateString(recordedAllergyDate.getPeriod().getStart(), DateUtil.DATE_ONLY);
		}
		if (drugAllergyIntolerance != null)
		{
			dto.id = new FHIRId(drugAllergyIntolerance.getId());
			dto.description = drugAllergyIntolerance.getSubstance().getText();
		}
		return dto;
	}

	
}
