/*
 * Specialises the assessment-condition mapper for FFBTheme conditions grouped by FFBCategory
 * areas. On top of the base code and citizen mapping, it copies the theme category as the area,
 * three note fields, the last asserted date and a list of sub-themes, each carrying a code and a
 * severity score. Sub-themes are sorted by FFBSubThemeComparator on the way to the DTO, and null
 * entries are dropped on the way back to the model. The theme category also supplies the area
 * coding that the base class uses to group themes into card areas.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.mappers;

import com.privivio.cura.client.core.domain.assessmentconditions.FFBSubThemeComparator;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FFBConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FFBConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FFBConditionSubThemeDTO;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.services.api.realvaluesets.FFBCondition;
import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel1;
import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel2;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.FFBCategory;
import com.privivio.cura.services.api.resources.wrapper.FFBTheme;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.FFBSubTheme;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

public class FFBConditionsMapper
        extends AssessmentConditionsMapper<FFBCondition, FFBConditionLevel1, FFBConditionLevel2, FFBTheme, FFBConditionDTO> {

    @Override
    public FFBTheme createNewConditionModel() {
        return new FFBTheme();
    }

    @Override
    protected FFBConditionDTO createNewConditionDTO() {
        return new FFBConditionDTO();
    }

    @Override
    protected void fromDTOToModel(FFBConditionDTO conditionDTO, FFBTheme condition) {
        // The base call writes the code and the citizen; the lines after add theme-specific
        // fields, so conditionDTO.area must be non-null.
        super.fromDTOToModel(conditionDTO, condition);

        condition.setThemeCategory(conditionDTO.area.toCodeableConceptDt());
        condition.setNoteFromCitizen(conditionDTO.noteFromCitizen);
        condition.setNoteFromOthers(conditionDTO.noteFromOthers);
        condition.setNoteFromProfessional(conditionDTO.noteFromProfessional);
        // The DTO's lastAssessedDate maps to the model's last asserted date in both directions.
        condition.setLastAssertedDate(conditionDTO.lastAssessedDate);
        // A null sub-theme list becomes an empty list and null entries are skipped, so the model
        // never receives nulls. Each entry goes through the DTO-to-model map overload.
        condition.setSubThemes(
                conditionDTO.subThemes != null ? conditionDTO.subThemes.stream().filter(Objects::nonNull).map(this::map).collect(Collectors.toList())
                        : Collections.emptyList());
    }

    @Override
    protected void fromModelToDTO(FFBTheme condition, ClientTimestampsDTO timestamps, FFBConditionDTO conditionDTO,
            Map<String, List<String>> mappedActivityOrProcedureRequests, ValueSet<FFBCondition> clinicalAssessmentValueSet) {
        // The base call fills id, citizen, code, unfinished, timestamps and isExpired. The lines
        // below add theme fields and set unfinished and timestamps again.
        super.fromModelToDTO(condition, timestamps, conditionDTO, mappedActivityOrProcedureRequests, clinicalAssessmentValueSet);
        conditionDTO.lastAssessedDate = condition.getLastAssertedDate();
        conditionDTO.area = CodeDTO.mapDTO(condition.getThemeCategory());
        conditionDTO.noteFromCitizen = condition.getNoteFromCitizen();
        conditionDTO.noteFromOthers = condition.getNoteFromOthers();
        conditionDTO.noteFromProfessional = condition.getNoteFromProfessional();
        conditionDTO.unfinished = UnfinishedDocumentationDTO.fromUnfinishedResource(condition);
        // Sub-themes are ordered by an FFBSubThemeComparator built from the full value set, and
        // getSubThemes must return a non-null list. Sorting happens in the stream, so the model's
        // own list is not reordered.
        conditionDTO.subThemes = condition.getSubThemes().stream().sorted(new FFBSubThemeComparator(clinicalAssessmentValueSet)).map(this::map)
                .collect(Collectors.toList());
        conditionDTO.timestamps = timestamps;
    }

    @Override
    protected AssessmentConditionAreaDTO<FFBConditionLevel1> createAndMapConditionAreaDTO(FhirWrapper area, ClientTimestampsDTO timestamps) {
        // The area must be an FFBCategory, or the cast throws ClassCastException. Despite its
        // name, this local holds the model.
        FFBCategory areaDTO = (FFBCategory) area;
        FFBConditionAreaDTO assessmentConditionsCardAreaDTO = new FFBConditionAreaDTO();
        assessmentConditionsCardAreaDTO.id = new FHIRId(areaDTO.getId());
        assessmentConditionsCardAreaDTO.citizenId = new FHIRId(areaDTO.getCitizen().getId());
        assessmentConditionsCardAreaDTO.code = CodeDTO.mapDTO(areaDTO.getCode());
        assessmentConditionsCardAreaDTO.citizenId = new FHIRId(areaDTO.getCitizen().getId());
        // Category notes map to partialAnalysis, the same pairing FFBConditionsAreaMapper uses.
        assessmentConditionsCardAreaDTO.partialAnalysis = areaDTO.getNotes();
        assessmentConditionsCardAreaDTO.timestamps = timestamps;
        return assessmentConditionsCardAreaDTO;
    }

    @Override
    protected Coding<FFBConditionLevel1> getAreaFromCondition(FFBTheme condition) {
        // Wraps the first coding of the theme category. Its code is the key that mapToCardDTO
        // groups themes by.
        return new Coding<>(condition.getThemeCategory().getCodingFirstRep());
    }

    /**
     * DTO to model: a null code or score leaves the matching model field null.
     */
    private FFBSubTheme map(FFBConditionSubThemeDTO dto) {
        FFBSubTheme model = new FFBSubTheme();
        model.setCode(dto.code != null ? dto.code.toCodeableConceptDt() : null);
        model.setSeverity(dto.score != null ? dto.score.toCodeableConceptDt() : null);
        return model;
    }

    /**
     * Model to DTO: the sub-theme severity becomes the DTO score.
     */
    private FFBConditionSubThemeDTO map(FFBSubTheme model) {
        FFBConditionSubThemeDTO dto = new FFBConditionSubThemeDTO();
        dto.code = CodeDTO.mapDTO(model.getCode());
        dto.score = CodeDTO.mapDTO(model.getSeverity());
        return dto;
    }
}
