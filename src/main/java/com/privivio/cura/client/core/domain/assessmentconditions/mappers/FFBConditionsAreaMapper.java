/*
 * Supplies the FFB-specific pieces for the generic area mapper: it creates an empty FFBCategory
 * model and FFBConditionAreaDTO, and copies the code, the citizen reference and the notes text
 * between them in both directions.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.mappers;

import com.privivio.cura.client.core.domain.assessmentconditions.dto.FFBConditionAreaDTO;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel1;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.FFBCategory;

public class FFBConditionsAreaMapper extends AssessmentConditionsAreaMapper<FFBCategory, FFBConditionLevel1, FFBConditionAreaDTO> {

    @Override
    public FFBCategory createNewAreaModel() {
        return new FFBCategory();
    }

    @Override
    protected FFBConditionAreaDTO createNewAreaDTO() {
        return new FFBConditionAreaDTO();
    }

    /**
     * The DTO's partialAnalysis is stored as the category notes. The DTO's code and citizenId must
     * be non-null.
     */
    @Override
    protected void fromDTOToModel(FFBConditionAreaDTO areaDTO, FFBCategory area) {
        area.setCode(areaDTO.code.toCodeableConceptDt());
        area.setCitizen(areaDTO.citizenId.getReference(CuraCitizen.class));
        area.setNotes(areaDTO.partialAnalysis);
    }

    /**
     * Reverse of fromDTOToModel: the category notes become partialAnalysis. The category's citizen
     * must be set because its id is read directly.
     */
    @Override
    protected void fromModelToDTO(FFBCategory area, ClientTimestampsDTO timestamps, FFBConditionAreaDTO areaDTO) {
        areaDTO.id = new FHIRId(area.getId());
        areaDTO.citizenId = new FHIRId(area.getCitizen().getId());
        areaDTO.code = CodeDTO.mapDTO(area.getCode());
        areaDTO.timestamps = timestamps;
        areaDTO.partialAnalysis = area.getNotes();
    }
}
