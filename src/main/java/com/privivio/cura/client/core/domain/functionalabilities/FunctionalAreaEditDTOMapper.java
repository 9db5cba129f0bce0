/*
 * Builds FunctionalAreaEditDTO values either from a stored CuraFunctioningConditionGroup or as a
 * blank entry for an area not yet documented. The single-resource map fills the fields, the
 * timestamp overload adds a ClientTimestampsDTO, and the list overload runs both for each resource
 * and then fills in the follow-up organization's display name from a preloaded organization map.
 * Area codes always get their Danish text from ClinicalImpressionsHelper.
 */
package com.privivio.cura.client.core.domain.functionalabilities;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.ClinicalImpressionsHelper;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.valuesets.FunctioningConditionGroupValueSet;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class FunctionalAreaEditDTOMapper {


    /**
     * Dereferences resource on the first line, so the null check on the next line never protects
     * anything. A null getIsRelevant counts as not relevant there.
     */
    public static FunctionalAreaEditDTO map(CuraFunctioningConditionGroup resource) {
        FunctionalAreaEditDTO ret = new FunctionalAreaEditDTO();
        ret.citizenWishGoal = resource.getCitizenWish();
        // A null isActive counts as active, while relevance must be explicitly true.
        ret.isFunctionalAreaDocActiveAndRelevant = resource != null && (resource.getIsActive() == null || resource.getIsActive()) && Boolean.TRUE.equals(resource.getIsRelevant());
        // Documented means active and relevant, plus either a follow-up with a date or an
        // unfinished marker with a date.
        ret.isAreaDocumented = ret.isFunctionalAreaDocActiveAndRelevant && ((!resource.getFollowUp().isEmpty() && resource.getFollowUp().getFollowupDate() != null) || (!resource.getUnfinished().isEmpty() && resource.getUnfinished().getDate() != null));
        ret.citizen = new FHIRId(resource.getCitizen().getId());
        ret.upcomingFollowupDate = resource.getFollowUp().getFollowupDate();
        // An empty organization reference becomes null; its display name is set only by the list
        // overload.
        ret.upcomingFollowupOrganization = resource.getFollowUp().getResponsibleFollowupOrganization().isEmpty() ? null : new ReferenceDTO(resource.getFollowUp().getResponsibleFollowupOrganization());
        ret.dateRecorded = resource.getDateRecorded();
        ret.area = CodeDTO.mapDTO(resource.getCode());
        ret.area.value = ClinicalImpressionsHelper.getFunctionalAreaDanishText(ret.area);
        ret.editedResourceId = new FHIRId(resource.getId());
        ret.selfAssessment = CodeDTO.mapDTO(resource.getSelfRelianceLevel());
        ret.impact = CodeDTO.mapDTO(resource.getFunctioningImpact());
        // Pinned data is set only when the unfinished practitioner reference is non-empty and has
        // a resolved resource.
        if (!resource.getUnfinished().getPractitioner().isEmpty() && resource.getUnfinished().getPractitioner().getResource() != null) {
            ret.pinned = UnfinishedDocumentationDTO.fromUnfinishedResource(resource);
            ret.unfinishedBy = FHIRId.valueOf(resource.getUnfinished().getPractitioner());
        }
        // Null-tolerant, like the relevance check above.
        ret.isAreaRelevant = Boolean.TRUE.equals(resource.getIsRelevant());
        return ret;
    }

    /**
     * Same mapping as the single-argument map, with the given timestamp attached; a null timestamp
     * is stored as null.
     */
    public static FunctionalAreaEditDTO map(CuraFunctioningConditionGroup resource, ClientTimestampsDTO timestamp) {
        var values = map(resource);
        values.timestamp = timestamp;
        return  values;
    }

    public static FunctionalAreaEditDTO mapEmpty(
            FHIRId citizenFhirId,
            CodeDTO<FunctioningConditionGroupValueSet> area,
            ClientTimestampsDTO timestamp
    ) {
        FunctionalAreaEditDTO ret = new FunctionalAreaEditDTO();
        ret.citizen = citizenFhirId;
        ret.editedResourceId = null;
        // The caller's area object is stored and its value is overwritten with the Danish text, so
        // the caller sees that change.
        ret.area = area;
        ret.area.value = ClinicalImpressionsHelper.getFunctionalAreaDanishText(area);
        // New entries start dated today and marked relevant, with both computed flags left false.
        ret.dateRecorded = DateUtil.createDateAlignedToToday();
        ret.upcomingFollowupDate = null;
        ret.upcomingFollowupOrganization = null;
        ret.citizenWishGoal = null;
        ret.selfAssessment = null;
        ret.impact = null;
        ret.pinned = null;
        ret.unfinishedBy = null;
        ret.isAreaRelevant = true;
        ret.timestamp = timestamp;
        return ret;
    }

    public static List<FunctionalAreaEditDTO> map(
            List<CuraFunctioningConditionGroup> functioningConditions,
            Map<String, CuraOrganization> organizations,
            Map<IdDt, ClientTimestampsDTO> clientTimestampsDTOMap
    ) {
        return functioningConditions.stream().map(structureDefinition -> {
            // Timestamps are looked up by resource id; an id missing from the map gives a null
            // timestamp.
            var values = FunctionalAreaEditDTOMapper.map(structureDefinition, clientTimestampsDTOMap.get(structureDefinition.getId()));
            if (values.upcomingFollowupOrganization != null) {
                // Every referenced organization id part must be a key in organizations, otherwise
                // getName is called on null.
                values.upcomingFollowupOrganization.display = organizations.get(values.upcomingFollowupOrganization.id.getIdPart()).getName();
            }

            return values;
        }).collect(Collectors.toList());

    }


}
