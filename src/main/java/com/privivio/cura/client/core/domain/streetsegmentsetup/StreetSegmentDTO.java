/*
 * Converts street segment wrappers into flat DTOs with public fields. The single-segment mapDTO
 * copies the id, address parts, house numbers and optional codings. The list overload applies it
 * to each segment in turn.
 */
package com.privivio.cura.client.core.domain.streetsegmentsetup;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.PartOfMunicipality;
import com.privivio.cura.services.api.realvaluesets.Quarter;
import com.privivio.cura.services.api.resources.wrapper.CuraStreetSegment;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.valuesets.HouseNumberDistributionValueSet;

import java.util.ArrayList;
import java.util.List;

public class StreetSegmentDTO {

	public CodeDTO<Quarter> quarter;

	public CodeDTO<PartOfMunicipality> partOfMunicipality;

	public CodeDTO<HouseNumberDistributionValueSet> houseNumberDistribution;

	public List<String> houseNumbers;

	public FHIRId id;

	public String streetName;

	public CodeDTO streetCode;

	public CodeDTO municipalityCode;

	public String postalCode;

	public static StreetSegmentDTO mapDTO(CuraStreetSegment curaStreetSegment) {
		StreetSegmentDTO dto = new StreetSegmentDTO();
		dto.id = new FHIRId(curaStreetSegment.getId());

		// All four address fields stay null when the segment has no address. The street and
		// municipality codes go through mapDTOOrNull, unlike the codings below, which are
		// null-checked here before calling mapDTO.
		if (curaStreetSegment.getAddress() != null) {
			CuraAddress address = curaStreetSegment.getAddress();
			dto.streetName = address.getLine();
			dto.postalCode = address.getPostalCode();
			dto.streetCode = CodeDTO.mapDTOOrNull(address.getStreetCode());
			dto.municipalityCode = CodeDTO.mapDTOOrNull(address.getMunicipalityCode());
		}

		dto.houseNumbers = curaStreetSegment.getHouseNumbers();

		// Each optional coding is mapped only when present, so the matching DTO field stays null
		// otherwise.
		if (curaStreetSegment.getQuarter() != null) {
			dto.quarter = CodeDTO.mapDTO(curaStreetSegment.getQuarter());
		}

		if (curaStreetSegment.getPartOfMunicipality() != null) {
			dto.partOfMunicipality = CodeDTO.mapDTO(curaStreetSegment.getPartOfMunicipality());
		}

		if (curaStreetSegment.getHouseNumberDistrubution() != null) {
			dto.houseNumberDistribution = CodeDTO.mapDTO(curaStreetSegment.getHouseNumberDistrubution());
		}

		return dto;
	}

	/**
	 * Returns a new list with one DTO per segment in the same order. An empty input gives an empty
	 * list.
	 */
	public static List<StreetSegmentDTO> mapDTO(List<CuraStreetSegment> streetSegments) {
		List<StreetSegmentDTO> dtos = new ArrayList<>();

		for (CuraStreetSegment curaStreetSegment : streetSegments) {
			StreetSegmentDTO dto = mapDTO(curaStreetSegment);
			dtos.add(dto);
		}

		return dtos;
	}
}
