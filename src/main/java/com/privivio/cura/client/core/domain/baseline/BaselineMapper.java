/*
 * Converts between a CuraBaseline resource and a BaselineDTO in both directions. Reading builds a
 * new DTO from the resource's ids, date, note and entries. Writing copies the DTO's fields onto a
 * baseline the caller passes in and returns that same object.
 */
package com.privivio.cura.client.core.domain.baseline;

import ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.dto.DTOMapper;
import com.privivio.cura.services.api.resources.wrapper.CuraBaseline;

import java.util.stream.Collectors;

public class BaselineMapper extends DTOMapper<BaselineDTO, CuraBaseline> {
	
	@Override
	public BaselineDTO map(CuraBaseline baseline) {
		BaselineDTO baselineDTO = new BaselineDTO();
		baselineDTO.id = new FHIRId(baseline.getId());
		baselineDTO.citizenId = new FHIRId(baseline.getCitizen().getId());
		baselineDTO.context = new FHIRId(baseline.getContext().getId());
		baselineDTO.date = baseline.getDate();
		baselineDTO.description = baseline.getNote();
		// Each entry's item id becomes one FHIRId, in entry order, so the DTO list has the same
		// order as the resource.
		baselineDTO.baselineResources = baseline.getEntries().stream().map((entry) -> new FHIRId(entry.getItem().getId())).collect(Collectors.toList());
		return baselineDTO;
	}

	@Override
	public CuraBaseline map(BaselineDTO baselineDTO, CuraBaseline baseline) {
		baseline.setCitizen(baselineDTO.citizenId.getReference());
		baseline.setContext(baselineDTO.context.getReference());
		baseline.setDate(baselineDTO.date);
		// Status is set to CURRENT on every write, whatever status the baseline had before.
		baseline.setStatus(ListStatusEnum.CURRENT);
		baseline.setNote(baselineDTO.description);
		// The entry list is replaced as a whole, so every resource meant to stay on the baseline
		// must be in baselineResources.
		baseline.setEntries(baselineDTO.baselineResources.stream().map((id) -> new CuraBaseline.Entry().setItem(id.getReference())).collect(Collectors.toList()));
		
		return baseline;
	}
}
