/*
 * Turns a GoalFollowUp into a GoalFollowUpDTO, reading most fields from the related
 * CuraInitiativeGoal resource, which must already be included in the follow-up's reference, and
 * the notes from the related GoalStatus. assertIncludesProvided runs first and rejects a follow-up
 * whose goal resource is missing, or whose non-empty status reference has no resource. Other
 * evaluation themes are mapped one by one into a list.
 */
package com.privivio.cura.client.core.domain.order.followup;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.FFBConditionAAPLevel3AndICSLevel2;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativePurpose;
import com.privivio.cura.services.api.resources.wrapper.GoalFollowUp;
import com.privivio.cura.services.api.resources.wrapper.GoalStatus;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.valuesets.ShieldingType;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper that is used to map a {@link GoalFollowUp} from the service layer to the client representation.
 */
public class GoalFollowUpDTOMapper {
    /**
     * Maps the {@link GoalFollowUp} to a client representation.
     *
     * @param goalFollowUp the GoalFollowUp from service layer
     * @return the client representation of the GoalFollowUp
     */
    public static GoalFollowUpDTO map(GoalFollowUp goalFollowUp) {
        // Runs before any field is read, so a missing included resource fails with a descriptive
        // IllegalArgumentException rather than at the casts and getters below.
        assertIncludesProvided(goalFollowUp);

        GoalFollowUpDTO dto = new GoalFollowUpDTO();

        dto.id = new FHIRId(goalFollowUp.getId());
        dto.goalId = new FHIRId(goalFollowUp.getRelatedGoal().getId());

        // The included goal resource is fetched and cast to CuraInitiativeGoal again for every
        // field read from it, here and in the lines below.
        dto.goalTitle = ((CuraInitiativeGoal) goalFollowUp.getRelatedGoal().getResource(CuraInitiativeGoal.class)).getDescription();

        dto.notesFromAuthority = goalFollowUp.getTextFromCaseWorker();

        dto.onComplete = CodeDTO.mapDTOOrNull(goalFollowUp.getCompletionAction());

        // statusInfo is null whenever the GoalStatus passed on is null, because
        // GoalStatusDataForFollowUpDTO.map returns null for that input.
        dto.statusInfo = GoalStatusDataForFollowUpDTO.map((GoalStatus) goalFollowUp.getRelatedStatus().getResource(GoalStatus.class));

        dto.primaryEvaluationTheme = CodeDTO.mapDTO(((CuraInitiativeGoal) goalFollowUp.getRelatedGoal().getResource(CuraInitiativeGoal.class)).getPrimaryEvaluationTheme());
        dto.citizenDescription = ((CuraInitiativeGoal) goalFollowUp.getRelatedGoal().getResource(CuraInitiativeGoal.class)).getCitizenDescriptionOfGoal();
        dto.transferredExpectedLevel = CodeDTO.mapDTO( ((CuraInitiativeGoal) goalFollowUp.getRelatedGoal().getResource(CuraInitiativeGoal.class)).getExpectedScore());
        dto.objective = CodeDTO.mapDTO(((CuraInitiativeGoal) goalFollowUp.getRelatedGoal().getResource(CuraInitiativeGoal.class)).getObjective());

        dto.otherRelatedThemes = mapFFBCodingsToFFBCodes((CuraInitiativeGoal) goalFollowUp.getRelatedGoal().getResource(CuraInitiativeGoal.class));

        dto.currentFunctioningLevel = CodeDTO.mapDTOOrNull(goalFollowUp.getCurrentScore());

        // Follows the goal, then its initiative purpose reference, to the shielding type; calling
        // equals on the constant makes a null shielding type give false.
        dto.isChildrenAndYouth = ShieldingType.CHILDREN_AND_YOUTH.equals(((CuraInitiativePurpose) ((CuraInitiativeGoal)goalFollowUp.getRelatedGoal().getResource(CuraInitiativeGoal.class)).getInitiativePurpose().getResource(CuraInitiativePurpose.class)).getShieldingType());

        return dto;
    }

    /**
     * Maps each other evaluation theme with CodeDTO.mapDTO in list order; an empty list of themes
     * gives an empty, non-null result list.
     */
    private static List<CodeDTO<FFBConditionAAPLevel3AndICSLevel2>> mapFFBCodingsToFFBCodes(CuraInitiativeGoal relatedGoal) {
        List<CodeDTO<FFBConditionAAPLevel3AndICSLevel2>> themeDtos = new ArrayList<>();

        List<Coding> otherEvaluationThemes = relatedGoal.getOtherEvaluationThemes();

        for (Coding otherEvaluationTheme : otherEvaluationThemes) {
            CodeDTO<FFBConditionAAPLevel3AndICSLevel2> otherThemeDto = CodeDTO.mapDTO(otherEvaluationTheme);
            themeDtos.add(otherThemeDto);
        }

        return themeDtos;

    }

    /**
     * Checks that the references the mapper dereferences carry their included resources.
     */
    private static void assertIncludesProvided(GoalFollowUp goalFollowUp) {
        FhirWrapper relatedGoalResource = goalFollowUp.getRelatedGoal().getResource();
        if (relatedGoalResource == null) {
            throw new IllegalArgumentException("The provided GoalFollowUp MUST have the relatedGoal included. Initiative goal reference: " +
                    (goalFollowUp.getRelatedGoal() != null ? goalFollowUp.getRelatedGoal().getId().getIdPart() : " null"));
        }
        // Throws only when the status reference has no resource and is also non-empty, so a
        // reference that has content but was not included is rejected.
        if (goalFollowUp.getRelatedStatus().getResource() == null && !goalFollowUp.getRelatedStatus().isEmpty()) { // an empty status reference is allowed
            throw new IllegalArgumentException("The provided GoalFollowUp MUST have the relatedStatus included. Status reference: " +
                    (goalFollowUp.getRelatedStatus() != null ? goalFollowUp.getRelatedStatus().getId().getIdPart() : " null"));
        }
    }
}
