/*
 * Builds an InitiativeGoalLetterData from a CuraInitiativeGoal. It copies each goal attribute
 * through the matching setter and resolves two references: the initiative purpose and the
 * responsible follow-up organization. It also flattens the list of other evaluation themes into
 * one comma-separated string. The actual score is passed in separately because it is not read from
 * the goal.
 */
package com.privivio.cura.client.core.domain.letter.requestOrder;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativePurpose;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.stream.Collectors;

public class InitiativeGoalLetterDataMapper
{
    /**
     * The actualScore argument may be null, but goal and resourceManager are used without checks.
     * The result is a new object on every call.
     */
    public static InitiativeGoalLetterData map(CuraInitiativeGoal goal,
            Coding actualScore,
            ResourceManager resourceManager)
    {
        // The letter object's id wraps the goal's id.
        InitiativeGoalLetterData result = new InitiativeGoalLetterData(new FHIRId(goal.getId()));

        // The goal's comment becomes the letter description, and the goal's description becomes
        // the letter title.
        result.setDescription(goal.getComment());

        result.setPurpose(getPurposeLetterData(goal.getInitiativePurpose()));

        result.setTitle(goal.getDescription());

        result.setStartDate(goal.getStartDate());

        result.setEndDate(goal.getEndDate());

        result.setEndReason(goal.getEndReason());

        result.setStatus(goal.getStatus(), resourceManager);

        result.setObjective(goal.getObjective());

        result.setCitizenDescriptionOfGoal(goal.getCitizenDescriptionOfGoal());

        result.setGoalType(goal.getObjective());

        result.setPrimaryEvaluationTheme(goal.getPrimaryEvaluationTheme());

        result.setExpectedScore(goal.getExpectedScore());

        // With no actual score, the field keeps its "" default.
        if (actualScore != null)
        {
            result.setActualScore(actualScore);
        }

        // The displays are joined in list order. For example, themes with displays "A" and "B"
        // give "A, B". An empty list skips the setter, so the field stays "".
        if (!goal.getOtherEvaluationThemes().isEmpty())
        {
            String otherEvaluationThemes = goal.getOtherEvaluationThemes()
                    .stream()
                    .map(coding -> coding.getDisplay())
                    .collect(
                            Collectors.joining(", ")
                    );
            result.setOtherEvaluationThemes(otherEvaluationThemes);
        }

        result.setFollowup(goal.getFollowupDate());


        // The organization's name is used only when the reference resolves to a CuraOrganization.
        // Otherwise the field is set to "" explicitly.
        if (goal.getResponsibleFollowupOrganization().getResource(CuraOrganization.class) != null)
        {
            result.setOrganization(((CuraOrganization) goal.getResponsibleFollowupOrganization()
                    .getResource(CuraOrganization.class))
                    .getName());
        }
        else
        {
            result.setOrganization("");
        }

        return result;
    }

    /**
     * Returns null when the reference does not resolve to a loaded CuraInitiativePurpose. Only id,
     * description and title are filled here, and the remaining purpose fields keep their ""
     * defaults.
     */
    private static InitiativePurposeLetterData getPurposeLetterData(Reference<CuraInitiativePurpose> reference)
    {
        if (reference.getResource(CuraInitiativePurpose.class) != null)
        {
            CuraInitiativePurpose purpose = reference.getResource(CuraInitiativePurpose.class);
            InitiativePurposeLetterData initiativePurposeLetterData =
                    new InitiativePurposeLetterData(new FHIRId(purpose.getId()));

            initiativePurposeLetterData.setDescription(purpose.getComment());

            initiativePurposeLetterData.setTitle(purpose.getDescription());

            return initiativePurposeLetterData;
        }
        else
        {
            return null;
        }
    }
}
