/*
 * Builds the DTO that lists each given activity of a citizen and marks whether that activity is
 * linked to one condition. initializeMappingDTO sets the citizen and condition ids.
 * mapActivitiesOnDto reads dto.conditionId, so that id must be set before it runs. It checks each
 * activity against the condition mappings, turns the activity into a row holding its supplier,
 * order flag, period and pathway name, and then sorts the rows.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.mappers;

import com.privivio.cura.client.core.domain.assessmentconditions.dto.ActivityConditionMappingDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionMappingDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.ConditionMappingDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.services.api.resources.wrapper.ConditionMapping;
import com.privivio.cura.services.api.resources.wrapper.CuraCarePlan;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class AssessmentConditionMappingMapper {

    public AssessmentConditionMappingDTO initializeMappingDTO(FHIRId citizenId, FHIRId conditionId) {
        AssessmentConditionMappingDTO dto = new AssessmentConditionMappingDTO();
        dto.citizenId = citizenId;
        dto.conditionId = conditionId;
        return dto;
    }

    public void mapActivitiesOnDto(
            AssessmentConditionMappingDTO dto,
            List<ConditionMapping> mappings,
            List<Activity> activities,
            List<CuraCarePlan> relatedPathways
    ) {
        // Only the id part of each relatesTo reference is kept, so an activity counts as mapped
        // whenever its own id part matches, whatever the rest of the reference holds; duplicate
        // mappings change nothing.
        List<String> mappedActivityIds = mappings.stream()
                .map(m -> m.getRelatesTo().getId().getIdPart())
                .collect(Collectors.toList());

        // Each activity yields exactly one row, mapped or not. Rows are appended to the existing
        // list, so a second call on the same DTO duplicates them.
        for(Activity activity : activities) {
            if(mappedActivityIds.contains(activity.getId().getIdPart())) {
                dto.activities.add(mapToActivityMappingDto(dto.conditionId, activity, relatedPathways, true));
            } else {
                dto.activities.add(mapToActivityMappingDto(dto.conditionId, activity, relatedPathways, false));
            }
        }

        // The whole list is re-sorted, including any rows it held before this call, and the sorted
        // result replaces dto.activities.
        dto.activities = dto.activities.stream()
                .sorted(Comparator.nullsFirst(createActivityMappingComparator()))
                .collect(Collectors.toList());
    }

    /**
     * pathwayName stays unset unless care plans were given and the activity is in a pathway; it
     * becomes null when no care plan shares the activity's pathway id part, and the first match
     * wins.
     */
    private ActivityConditionMappingDTO mapToActivityMappingDto(FHIRId conditionId, Activity activity, List<CuraCarePlan> pathways, boolean isMapped) {
        ActivityConditionMappingDTO dto = new ActivityConditionMappingDTO();

        mapCommonFields(dto, conditionId, new FHIRId(activity.getId()), getActivityName(activity), isMapped);

        // Activities without a supplier get a null providerName.
        dto.providerName = activity.getSupplier() != null ? activity.getSupplier().getName() : null;
        dto.isOrdered = activity.isOrdered();
        dto.fromDate = activity.getPeriodStart();
        dto.toDate = activity.getPeriodEnd();

        // The isInPathway check comes first, so getPathwayId is only read for activities that
        // belong to a pathway.
        if(!pathways.isEmpty() && activity.isInPathway()) {
            dto.pathwayName = pathways.stream()
                    .filter(cp -> cp.getId().getIdPart().equals(activity.getPathwayId().getIdPart()))
                    .findFirst()
                    .map(CuraCarePlan::getName)
                    .orElse(null);
        }

        return dto;
    }

    private void mapCommonFields(ConditionMappingDTO dto, FHIRId conditionId, FHIRId relatedId, String displayName, boolean isMapped) {
        dto.conditionId = conditionId;
        dto.relatedId = relatedId;
        dto.relatedDisplayName = displayName;
        dto.isMapped = isMapped;
    }

    /**
     * reversed() applies only to the mapped flag, so mapped rows (true) come first, then rows
     * ordered by ascending end date with missing end dates first, then by start date. For example,
     * rows A (mapped, no end), B (unmapped, ends in March) and C (mapped, ends in January) sort as
     * A, C, B.
     */
    private Comparator<ActivityConditionMappingDTO> createActivityMappingComparator() {
        return Comparator
                .comparing(ActivityConditionMappingDTO::isMapped).reversed()
                .thenComparing(ActivityConditionMappingDTO::getToDate, Comparator.nullsFirst(Comparator.naturalOrder()))
                .thenComparing(ActivityConditionMappingDTO::getFromDate);
    }

    /**
     * Without an activity aid the name is "Name (Variant)", or just the name when the variant is
     * blank; for example, "Walker" and "Large" give "Walker (Large)". With an aid it is "Name
     * reference: hmiName", where the reference is the entity identifier display, or the HMI number
     * when that display is blank; for example, "Walker", number "12" and hmi name "X" give "Walker
     * 12: X".
     */
    private String getActivityName(Activity activity) {
        if(activity.getActivityAid().isEmpty()) {
            String variant = activity.getVariant();
            return activity.getName() + (!StringUtils.isBlank(variant) ? " (" + variant + ")" : "");
        }
        else {
            String reference = !StringUtils.isBlank(activity.getActivityAid().getEntityIdentifierDisplay()) ? activity.getActivityAid().getEntityIdentifierDisplay() : activity.getActivityAid().getHmiNumber();
            return activity.getName() + " " + reference + ": " + activity.getActivityAid().getHmiName();
        }
    }
}
