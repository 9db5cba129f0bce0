/*
 * Turns assessment-condition FHIR wrappers into the DTOs used by card and overview views, and
 * copies DTO fields back onto the model. mapToCardDTO groups conditions by the area code the
 * subclass extracts and walks the top-level area codings in value-set order. It then sorts each
 * area's conditions and maps each one through mapToConditionDTO, which creates a DTO with the
 * subclass factory and fills it in fromModelToDTO. Subclasses supply model and DTO creation and
 * area extraction, and may extend the field copying in both directions. Per-condition timestamps
 * are looked up in a map keyed by the condition object itself.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.mappers;

import com.privivio.cura.client.core.domain.assessmentconditions.AssessmentConditionComparator;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsCardAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsCardDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.ConditionMappingStatusDTO;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentCondition;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsCuraUnfinished;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Type parameters: V is the full clinical value set used for lookups and expiry checks, VL1 the
 * area level, VL2 the condition level, F the wrapped condition model and D its DTO.
 */
public abstract class AssessmentConditionsMapper<V extends ValueSetDeclaration, VL1 extends ValueSetDeclaration, VL2 extends ValueSetDeclaration, F extends FhirWrapper
        & AssessmentCondition, D extends AssessmentConditionDTO<VL1, VL2>> {

    public AssessmentConditionsCardDTO<VL1, VL2, D> mapToCardDTO(ValueSet<V> fullValueSet, ValueSet<VL1> areaValueSet, ValueSet<VL2> conditionValueSet,
            List<F> conditions, Map<F, ClientTimestampsDTO> timestamps) {

        AssessmentConditionsCardDTO<VL1, VL2, D> assessmentConditionsCardDTO = new AssessmentConditionsCardDTO<>();

        // Keys are the area codes the subclass reads from each condition. A condition whose area
        // code is not among the top-level codings below ends up in no card area.
        Map<String, List<F>> conditionsByAssessmentConditionAreaCode = conditions.stream()
                .collect(Collectors.groupingBy(assessmentCondition -> getAreaFromCondition(assessmentCondition).getCode()));

        // One card area per top-level area coding, in the value set's order. An area with no
        // conditions gets a null list from the map, which mapToCardAreaDTO treats as empty.
        // Example: areas A and B with conditions only under A give two card areas, and B has no
        // conditions.
        assessmentConditionsCardDTO.areas = areaValueSet.getTopLevelCodings()
                .stream()
                .map(area -> Pair.of(area, conditionsByAssessmentConditionAreaCode.get(area.getCode())))
                .map(pair -> mapToCardAreaDTO(fullValueSet, pair.getLeft(), conditionValueSet, pair.getRight(), timestamps))
                .collect(Collectors.toList());

        return assessmentConditionsCardDTO;
    }

    /**
     * Builds one card area. The conditions list may be null or empty, in which case the conditions
     * field keeps whatever the DTO initialises it to.
     */
    public AssessmentConditionsCardAreaDTO<VL1, VL2, D> mapToCardAreaDTO(ValueSet<V> fullValueSet, Coding<VL1> area, ValueSet<VL2> conditionValueSet,
            List<F> conditions, Map<F, ClientTimestampsDTO> timestamps) {

        AssessmentConditionsCardAreaDTO<VL1, VL2, D> assessmentConditionsCardAreaDTO = new AssessmentConditionsCardAreaDTO<>();
        assessmentConditionsCardAreaDTO.area = CodeDTO.mapDTO(area);

        if (conditions != null && !conditions.isEmpty()) {
            // Sorts the caller's list in place by the condition-level value set before mapping, so
            // the DTO order follows the comparator and the list must be mutable.
            conditions.sort(new AssessmentConditionComparator<>(conditionValueSet));
            assessmentConditionsCardAreaDTO.conditions = mapToConditionDTOs(conditions, timestamps, fullValueSet);
        }

        return assessmentConditionsCardAreaDTO;
    }

    /**
     * Maps in input order, and a condition absent from the timestamps map gets null timestamps.
     * The lookup uses the condition object as key, so it depends on F's equals and hashCode.
     */
    public List<D> mapToConditionDTOs(List<F> assessmentConditions, Map<F, ClientTimestampsDTO> timestamps, ValueSet<V> clinicalAssessmentValueSet) {
        return assessmentConditions.stream()
                .map(assessmentCondition -> mapToConditionDTO(assessmentCondition, timestamps.get(assessmentCondition), clinicalAssessmentValueSet))
                .collect(Collectors.toList());
    }

    /**
     * Same as the overload above, but forwards the activity/procedure-request map to
     * fromModelToDTO for overrides that use it.
     */
    public List<D> mapToConditionDTOs(List<F> assessmentConditions, Map<F, ClientTimestampsDTO> timestamps,
            Map<String, List<String>> mappedActivityOrProcedureRequests, ValueSet<V> clinicalAssessmentValueSet) {
        return assessmentConditions.stream()
                .map(assessmentCondition -> mapToConditionDTO(assessmentCondition, timestamps.get(assessmentCondition), mappedActivityOrProcedureRequests,
                        clinicalAssessmentValueSet))
                .collect(Collectors.toList());
    }

    /**
     * Passes null for the mapped requests; the fromModelToDTO bodies here and in
     * FFBConditionsMapper do not read that argument.
     */
    public D mapToConditionDTO(F assessmentCondition, ClientTimestampsDTO timestamps, ValueSet<V> clinicalAssessmentValueSet) {
        D assessmentConditionDTO = createNewConditionDTO();
        fromModelToDTO(assessmentCondition, timestamps, assessmentConditionDTO, null, clinicalAssessmentValueSet);
        return assessmentConditionDTO;
    }

    public D mapToConditionDTO(F assessmentCondition, ClientTimestampsDTO timestamps, Map<String, List<String>> mappedActivityOrProcedureRequests,
            ValueSet<V> clinicalAssessmentValueSet) {
        D assessmentConditionDTO = createNewConditionDTO();
        fromModelToDTO(assessmentCondition, timestamps, assessmentConditionDTO, mappedActivityOrProcedureRequests, clinicalAssessmentValueSet);
        return assessmentConditionDTO;
    }

    /**
     * Builds a DTO for a condition that has no stored resource yet. The id stays unset, timestamps
     * is an empty object, and lastAssessedDate is the current time aligned to the minute by
     * DateUtil.
     */
    public D mapToNewConditionDTO(FHIRId citizenId, FHIRId originalAssessmentId, String conditionCode, ValueSet<V> clinicalAssessmentValueSet) {
        D assessmentConditionDTO = createNewConditionDTO();
        assessmentConditionDTO.citizenId = citizenId;
        assessmentConditionDTO.originalId = originalAssessmentId;
        // The raw Coding casts let the value-set lookups feed CodeDTO.mapDTO. The area is the
        // parent of the chosen condition code in the same full value set.
        assessmentConditionDTO.code = CodeDTO.mapDTO((Coding) clinicalAssessmentValueSet.findCodingByCode(conditionCode));
        assessmentConditionDTO.area = CodeDTO.mapDTO((Coding) clinicalAssessmentValueSet.getParentCodingFromChildCoding(conditionCode));
        assessmentConditionDTO.lastAssessedDate = DateUtil.createMinuteAlignedDate(new Date());
        assessmentConditionDTO.timestamps = new ClientTimestampsDTO();
        return assessmentConditionDTO;
    }

    /**
     * Copies DTO fields onto an existing model through fromDTOToModel, so a subclass override
     * controls which fields are written.
     */
    public void mapToConditionModel(D assessmentConditionDTO, F assessmentCondition) {
        fromDTOToModel(assessmentConditionDTO, assessmentCondition);
    }

    /**
     * condition may be null for a code with no documented condition, which gives a null condition
     * DTO. subConditionCodes must be non-null because isEmpty is called on it.
     */
    public AssessmentConditionsOverviewConditionDTO<V, VL1, VL2, D> mapToOverviewCondition(ValueSet<V> clinicalAssessmentValueSet, Coding<VL2> code,
            F condition, ClientTimestampsDTO timestamps, Map<String, List<String>> mappedActivityOrProcedureRequests, List<Coding<V>> subConditionCodes,
            boolean areSubConditionsScorable, boolean hasReferencedConditions) {

        AssessmentConditionsOverviewConditionDTO<V, VL1, VL2, D> assessmentConditionsOverviewConditionDTO = new AssessmentConditionsOverviewConditionDTO<>();
        assessmentConditionsOverviewConditionDTO.code = CodeDTO.mapDTO(code);
        assessmentConditionsOverviewConditionDTO.condition = condition != null
                ? mapToConditionDTO(condition, timestamps, mappedActivityOrProcedureRequests, clinicalAssessmentValueSet)
                : null;

        // An empty list leaves subConditionCodes unset rather than assigning an empty list.
        if (!subConditionCodes.isEmpty()) {
            assessmentConditionsOverviewConditionDTO.subConditionCodes = subConditionCodes.stream().map(CodeDTO::mapDTO).collect(Collectors.toList());
        }

        assessmentConditionsOverviewConditionDTO.areSubConditionsScorable = areSubConditionsScorable;
        assessmentConditionsOverviewConditionDTO.hasReferencedConditions = hasReferencedConditions;
        return assessmentConditionsOverviewConditionDTO;
    }

    /**
     * Unlike mapToOverviewCondition, the code is taken from the condition's own code.
     * Sub-condition codes and the sub-condition scorable flag are not written.
     */
    public AssessmentConditionsOverviewConditionDTO<V, VL1, VL2, D> mapToExpiredOverviewCondition(ValueSet<V> clinicalAssessmentValueSet, F condition,
            ClientTimestampsDTO timestamps, Map<String, List<String>> mappedActivityOrProcedureRequests, boolean hasReferencedConditions) {

        AssessmentConditionsOverviewConditionDTO<V, VL1, VL2, D> assessmentConditionsOverviewConditionDTO = new AssessmentConditionsOverviewConditionDTO<>();
        assessmentConditionsOverviewConditionDTO.code = CodeDTO.mapDTO(condition.getCode());
        assessmentConditionsOverviewConditionDTO.condition = condition != null
                ? mapToConditionDTO(condition, timestamps, mappedActivityOrProcedureRequests, clinicalAssessmentValueSet)
                : null;
        assessmentConditionsOverviewConditionDTO.hasReferencedConditions = hasReferencedConditions;

        return assessmentConditionsOverviewConditionDTO;
    }

    /**
     * area is the stored area resource, if any; when it is null the DTO keeps only the code and
     * the scorable flag. The base createAndMapConditionAreaDTO returns null, so a subclass must
     * override it to fill area.
     */
    public AssessmentConditionsOverviewAreaDTO mapToOverviewArea(Coding<VL1> code, FhirWrapper area, ClientTimestampsDTO timestamps,
            boolean areConditionsScorable) {
        AssessmentConditionsOverviewAreaDTO assessmentConditionsOverviewAreaDTO = new AssessmentConditionsOverviewAreaDTO<>();
        assessmentConditionsOverviewAreaDTO.code = CodeDTO.mapDTO(code);
        assessmentConditionsOverviewAreaDTO.area = area != null ? createAndMapConditionAreaDTO(area, timestamps) : null;
        assessmentConditionsOverviewAreaDTO.areConditionsScorable = areConditionsScorable;
        return assessmentConditionsOverviewAreaDTO;
    }

    /**
     * When the map is null, the returned DTO leaves hasMappedActivities at its default. Otherwise
     * the flag is true only if the ProcedureRequest entry exists and lists conditionId. Example:
     * {ProcedureRequest: [c1, c2]} gives true for c2 and false for c3; any other key is ignored.
     */
    public ConditionMappingStatusDTO mapToConditionStatusMappingDTO(String conditionId, Map<String, List<String>> mappedActivityOrProcedureRequests) {
        ConditionMappingStatusDTO conditionMappingStatusDTO = new ConditionMappingStatusDTO();

        if (mappedActivityOrProcedureRequests == null) {
            return conditionMappingStatusDTO;
        }
        conditionMappingStatusDTO.hasMappedActivities = mappedActivityOrProcedureRequests.get("ProcedureRequest") != null
                && mappedActivityOrProcedureRequests.get("ProcedureRequest").contains(conditionId);
        return conditionMappingStatusDTO;
    }

    /**
     * Writes only the code and the citizen reference, so the DTO's code and citizenId must be
     * non-null. Subclass overrides call this first and then add their own fields.
     */
    protected void fromDTOToModel(D assessmentConditionDTO, F assessmentCondition) {
        AssessmentCondition assessmentConditionModel = assessmentCondition;
        assessmentConditionModel.setCode(assessmentConditionDTO.code.toCodeableConceptDt());
        assessmentConditionModel.setCitizen(assessmentConditionDTO.citizenId.getReference(CuraCitizen.class));
    }

    /**
     * Fills id, citizen, code, unfinished state, timestamps and expiry. The model's citizen must
     * be set, since its id is read without a null check.
     */
    protected void fromModelToDTO(F assessmentCondition, ClientTimestampsDTO timestamps, D assessmentConditionDTO,
            Map<String, List<String>> mappedActivityOrProcedureRequests, ValueSet<V> clinicalAssessmentValueSet) {
        assessmentConditionDTO.id = new FHIRId(assessmentCondition.getId());
        AssessmentCondition assessmentConditionModel = assessmentCondition;
        assessmentConditionDTO.citizenId = new FHIRId(assessmentConditionModel.getCitizen().getId());
        assessmentConditionDTO.code = CodeDTO.mapDTO(assessmentConditionModel.getCode());

        // Unfinished-documentation state is copied only for models that support it; otherwise the
        // DTO field is left untouched.
        if (assessmentCondition instanceof SupportsCuraUnfinished) {
            assessmentConditionDTO.unfinished = UnfinishedDocumentationDTO.fromUnfinishedResource((SupportsCuraUnfinished) assessmentCondition);
        }

        assessmentConditionDTO.timestamps = timestamps;
        // A condition counts as expired when its system and code pair is not found in the full
        // clinical value set. Example: a stored code that the value set does not list gives
        // isExpired true.
        assessmentConditionDTO.isExpired = clinicalAssessmentValueSet
                .findCodingBySystemAndCode(assessmentConditionDTO.code.getSystem(), assessmentConditionDTO.code.getCode()) == null;
    }

    /**
     * Default returns null; FFBConditionsMapper overrides it to build an FFBConditionAreaDTO from
     * an FFBCategory.
     */
    protected AssessmentConditionAreaDTO<VL1> createAndMapConditionAreaDTO(FhirWrapper area, ClientTimestampsDTO timestamps) {
        return null;
    }

    /**
     * Creates an empty model of the subclass's condition type.
     */
    public abstract F createNewConditionModel();

    /**
     * Factory called by both mapToConditionDTO overloads and by mapToNewConditionDTO before any
     * field is filled.
     */
    protected abstract D createNewConditionDTO();

    /**
     * Gives the area coding whose code groups conditions in mapToCardDTO.
     */
    protected abstract Coding<VL1> getAreaFromCondition(F condition);

}
