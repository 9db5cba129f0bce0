/*
 * Abstract base for converting condition area FHIR wrappers to and from their DTOs. Subclasses
 * supply empty concrete DTO and model instances through the two factory methods. mapToNewAreaDTO
 * builds an unsaved DTO from a code looked up in a value set. mapToAreaDTO copies the id, citizen,
 * code and the given timestamps from a wrapper. mapToAreaModel writes the code and citizen
 * reference back onto a wrapper, and the protected steps are the points where subclasses can copy
 * extra fields.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.mappers;

import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionAreaDTO;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentConditionArea;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class AssessmentConditionsAreaMapper<
        F extends FhirWrapper & AssessmentConditionArea,
        VL1 extends ValueSetDeclaration,
        A extends AssessmentConditionAreaDTO<VL1>
> {

    /**
     * The new DTO has no id of its own; originalId links it to the area it derives from, and its
     * timestamps start as a fresh empty object.
     */
    public A mapToNewAreaDTO(FHIRId citizenId, FHIRId originalId, String code, ValueSet<VL1> valueSet) {
        A dto = createNewAreaDTO();
        dto.citizenId = citizenId;
        dto.originalId = originalId;
        dto.code = CodeDTO.mapDTO(valueSet.findCodingByCode(code));
        dto.timestamps = new ClientTimestampsDTO();

        return dto;
    }

    /**
     * Timestamps are looked up with the wrapper as the map key, so the lookup relies on the
     * wrapper's equals and hashCode; a wrapper with no entry gets null timestamps.
     */
    public List<A> mapToAreaDTOs(List<F> wrappers, Map<F, ClientTimestampsDTO> timestampsMap) {
        return wrappers.stream()
                .map(wrapper -> mapToAreaDTO(wrapper, timestampsMap.get(wrapper)))
                .collect(Collectors.toList());
    }

    public A mapToAreaDTO(F condition, ClientTimestampsDTO timestampsDTO) {
        A dto = createNewAreaDTO();
        fromModelToDTO(condition, timestampsDTO, dto);
        return dto;
    }

    public void mapToAreaModel(A dto, F condition) {
        fromDTOToModel(dto, condition);
    }

    /**
     * Only the code and the citizen reference reach the model; the DTO's id, originalId and
     * timestamps are not written back.
     */
    protected void fromDTOToModel(A areaDTO, F area) {
        area.setCode(areaDTO.code.toCodeableConceptDt());
        area.setCitizen(areaDTO.citizenId.getReference(CuraCitizen.class));
    }

    protected void fromModelToDTO(F area, ClientTimestampsDTO timestampsDTO, A dto) {
        dto.id = new FHIRId(area.getId());
        dto.citizenId = new FHIRId(area.getCitizen().getId());
        dto.code = CodeDTO.mapDTO(area.getCode());
        dto.timestamps = timestampsDTO;
    }

    protected abstract A createNewAreaDTO();

    public abstract F createNewAreaModel();
}
