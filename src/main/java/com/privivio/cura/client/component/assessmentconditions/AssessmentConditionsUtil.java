/*
 * Static rules for judging whether assessment areas and conditions are relevant, active or closed,
 * plus display names built from those rules. Active area checks feed the "any active" queries over
 * a single area and over a whole overview. getAreaDisplayName adds a star when the area is active
 * and a resource text when it is not relevant.
 */
package com.privivio.cura.client.component.assessmentconditions;

import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.CloseableAssessmentCondition;
import com.privivio.cura.client.core.resource.ResourceManager;

public final class AssessmentConditionsUtil {
    public static boolean isAreaRelevant(AssessmentConditionsOverviewAreaDTO dto) {
        // An area with no area object counts as relevant, although isAreaActive treats the same
        // case as inactive.
        return dto.area == null || dto.area.isRelevant;
    }

    public static boolean isAreaActive(AssessmentConditionsOverviewAreaDTO dto) {
        // No area object means nothing is active; display names then get neither a star nor the
        // not-relevant text.
        if (dto.area == null) {
            return false;
        } else if (dto.area instanceof CloseableAssessmentCondition) {
            return dto.area.isRelevant
                    && !((CloseableAssessmentCondition) dto.area).isClosed();
        } else {
            return dto.area.isRelevant;
        }
    }

    public static boolean isConditionActive(AssessmentConditionsOverviewConditionDTO dto) {
        // With no condition object the condition is inactive; any condition that cannot be closed
        // counts as active.
        if (dto.condition == null) {
            return false;
        } else if (dto.condition instanceof CloseableAssessmentCondition) {
            return !((CloseableAssessmentCondition) dto.condition).isClosed();
        } else {
            return true;
        }
    }

    /**
     * Checks the area first, so the condition stream is only scanned when the area itself is
     * inactive.
     */
    public static boolean hasActiveAreaOrAnyActiveConditions(AssessmentConditionsOverviewAreaDTO dto) {
        if (isAreaActive(dto)) {
            return true;
        } else {
            return hasAnyActiveConditions(dto);
        }
    }

    public static boolean hasAnyActiveConditions(AssessmentConditionsOverviewAreaDTO<?, ?, ?, ?, ?> dto) {
        return dto.overviewConditions.stream()
                .anyMatch(cond -> isConditionActive(cond));
    }

    public static boolean hasAnyActiveAreasOrConditions(AssessmentConditionsOverviewDTO<?, ?, ?, ?, ?> dto) {
        // All areas are checked for an active area before any of their conditions are scanned, so
        // the cheaper check settles most cases.
        if (dto.overviewAreas.stream()
                .anyMatch(area -> isAreaActive(area))) {
            return true;
        }

        return dto.overviewAreas.stream()
                .anyMatch(area -> hasAnyActiveConditions(area));
    }

    public static String getAreaDisplayName(AssessmentConditionsOverviewAreaDTO dto, ResourceManager resourceManager) {
        // Example: an active area with code value "A" gives "A*"; an inactive but relevant one
        // gives "A".
        String otherAreaName = dto.code.getValue() + (isAreaActive(dto) ? "*" : "");

        // A present area that is not relevant is also inactive, so this yields "A" followed by a
        // space and the not-relevant resource text, with no star.
        if (!isAreaRelevant(dto)) {
            return otherAreaName + " " + resourceManager.getResource("assessment_conditions_not_relevant");
        } else {
            return otherAreaName;
        }
    }

    public static String getConditionDisplayName(AssessmentConditionsOverviewConditionDTO dto, ResourceManager resourceManager) {
        String text = dto.code.getValue();
        // The expired text is appended only when a condition object exists and is flagged expired;
        // otherwise the bare code value is used.
        if (dto.condition != null && dto.condition.isExpired) {
            text = text + " " + resourceManager.getResource("assessment_conditions_expired");
        }
        return text;
    }
}
