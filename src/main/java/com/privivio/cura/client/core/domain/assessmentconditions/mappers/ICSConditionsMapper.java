/*
 * Maps ICS conditions between the ICSCondition FHIR wrapper and ICSConditionDTO, on top of the
 * common steps in AssessmentConditionsMapper. Each direction calls the superclass mapping first,
 * then copies the ICS fields: area coding, the four notes by source, score and last assessed date.
 * It also builds ICS area DTOs from generic FHIR wrappers and exposes a condition's area coding to
 * the base class.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.mappers;

import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.ICSConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.ICSConditionDTO;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.services.api.realvaluesets.ICSConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.ICSConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.ICSConditionValueSetLevel2;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.ICSCondition;
import com.privivio.cura.services.api.resources.wrapper.ICSConditionArea;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.List;
import java.util.Map;

public class ICSConditionsMapper extends AssessmentConditionsMapper<ICSConditionValueSet, ICSConditionValueSetLevel1, ICSConditionValueSetLevel2, ICSCondition, ICSConditionDTO> {

    @Override
    public ICSCondition createNewConditionModel() {
        return new ICSCondition();
    }

    @Override
    protected ICSConditionDTO createNewConditionDTO() {
        return new ICSConditionDTO();
    }


    /**
     * The superclass mapping runs first, and the ICS fields are then set on the same model.
     */
    @Override
    protected void fromDTOToModel(ICSConditionDTO conditionDTO, ICSCondition condition) {
        super.fromDTOToModel(conditionDTO, condition);
        condition.setArea(CodeDTO.mapCoding(conditionDTO.area));
        condition.setNoteFromChild(conditionDTO.noteFromChild);
        condition.setNoteFromParents(conditionDTO.noteFromParents);
        condition.setNoteFromOthers(conditionDTO.noteFromOthers);
        condition.setNoteFromProfessional(conditionDTO.noteFromProfessional);
        // The DTO's score is stored as the FHIR severity; a null score clears severity instead of
        // failing on toCodeableConceptDt.
        condition.setSeverity(conditionDTO.score == null ? null : conditionDTO.score.toCodeableConceptDt());
        // The DTO's lastAssessedDate maps to the model's lastAssertedDate; the names differ but
        // the value is the same.
        condition.setLastAssertedDate(conditionDTO.lastAssessedDate);
    }

    /**
     * Mirrors fromDTOToModel after the superclass fills the shared fields, reading severity back
     * into score.
     */
    @Override
    protected void fromModelToDTO(ICSCondition condition, ClientTimestampsDTO timestampsDTO, ICSConditionDTO dto, Map<String, List<String>> mappedConditionsByType, ValueSet<ICSConditionValueSet> fullValueSet) {
        super.fromModelToDTO(condition, timestampsDTO, dto, mappedConditionsByType, fullValueSet);
        dto.area = CodeDTO.mapDTO(condition.getArea());
        dto.noteFromChild = condition.getNoteFromChild();
        dto.noteFromParents = condition.getNoteFromParents();
        dto.noteFromOthers = condition.getNoteFromOthers();
        dto.noteFromProfessional = condition.getNoteFromProfessional();
        dto.score = CodeDTO.mapDTO(condition.getSeverity());
        dto.lastAssessedDate = condition.getLastAssertedDate();
    }

    /**
     * Builds the same fields as ICSConditionsAreaMapper.fromModelToDTO, so a new area field needs
     * adding in both places.
     */
    @Override
    protected AssessmentConditionAreaDTO<ICSConditionValueSetLevel1> createAndMapConditionAreaDTO(FhirWrapper area, ClientTimestampsDTO timestampsDTO) {
        // The unchecked cast throws ClassCastException if the wrapper is not an ICSConditionArea,
        // and getCitizen() must be non-null.
        ICSConditionArea icsArea = (ICSConditionArea) area;
        var dto = new ICSConditionAreaDTO();
        dto.id = new FHIRId(icsArea.getId());
        dto.citizenId = new FHIRId(icsArea.getCitizen().getId());
        dto.code = CodeDTO.mapDTO(icsArea.getCode());
        dto.resources = icsArea.getResources();
        dto.problems = icsArea.getProblems();
        dto.timestamps = timestampsDTO;
        return dto;


    }

    /**
     * Returns the level-1 coding stored by setArea in fromDTOToModel.
     */
    @Override
    protected Coding<ICSConditionValueSetLevel1> getAreaFromCondition(ICSCondition condition) {
        return condition.getArea();
    }

}
