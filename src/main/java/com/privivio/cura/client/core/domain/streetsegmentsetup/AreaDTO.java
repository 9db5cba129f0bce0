/*
 * Pairs one part of municipality with its quarters as value-set DTOs. mapDTO converts the part and
 * then each quarter, in input order, into a new list, so an empty quarters list gives an empty
 * list, not null.
 */
package com.privivio.cura.client.core.domain.streetsegmentsetup;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.PartOfMunicipality;
import com.privivio.cura.services.api.realvaluesets.Quarter;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.ArrayList;
import java.util.List;

public class AreaDTO {

	public CodeDTO<PartOfMunicipality> codeDTO;

	public List<CodeDTO<Quarter>> quarters;

	public static AreaDTO mapDTO(Coding<PartOfMunicipality> partOfMunicipality, List<Coding<Quarter>> quarters) {
		AreaDTO dto = new AreaDTO();

		dto.codeDTO = CodeDTO.mapDTO(partOfMunicipality);
		dto.quarters = new ArrayList<>();

		for (Coding<Quarter> quarter : quarters) {
			CodeDTO<Quarter> quarterDTO = CodeDTO.mapDTO(quarter);
			dto.quarters.add(quarterDTO);
		}

		return dto;
	}
}
