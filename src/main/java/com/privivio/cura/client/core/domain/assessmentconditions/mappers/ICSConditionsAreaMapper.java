/*
 * Copies ICS condition areas between the FHIR wrapper ICSConditionArea and ICSConditionAreaDTO for
 * the generic area mapper, which supplies the new instances through the two factory overrides.
 * Code, citizen, problems and resources travel both ways. The id and timestamps are written only
 * on the model-to-DTO side.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.mappers;

import com.privivio.cura.client.core.domain.assessmentconditions.dto.ICSConditionAreaDTO;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.ICSConditionValueSetLevel1;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.ICSConditionArea;

public class ICSConditionsAreaMapper extends AssessmentConditionsAreaMapper<ICSConditionArea, ICSConditionValueSetLevel1, ICSConditionAreaDTO> {
    @Override
    public ICSConditionArea createNewAreaModel() {
        return new ICSConditionArea();
    }

    @Override
    protected ICSConditionAreaDTO createNewAreaDTO() {
        return new ICSConditionAreaDTO();
    }

    /**
     * areaDTO.code and areaDTO.citizenId are dereferenced without checks, so both must be
     * non-null; the DTO id is not written to the model.
     */
    @Override
    protected void fromDTOToModel(ICSConditionAreaDTO areaDTO, ICSConditionArea area) {
        area.setCode(areaDTO.code.toCodeableConceptDt());
        area.setCitizen(areaDTO.citizenId.getReference(CuraCitizen.class));
        area.setProblems(areaDTO.problems);
        area.setResources(areaDTO.resources);
    }

    /**
     * area.getCitizen() must be non-null; the timestamps come from the caller, not from the area.
     */
    @Override
    protected void fromModelToDTO(ICSConditionArea area, ClientTimestampsDTO timestampsDTO, ICSConditionAreaDTO dto) {
        dto.id = new FHIRId(area.getId());
        dto.citizenId = new FHIRId(area.getCitizen().getId());
        dto.code = CodeDTO.mapDTO(area.getCode());// area is code
        dto.timestamps = timestampsDTO;

        dto.resources = area.getResources();
        dto.problems = area.getProblems();
    }
}
