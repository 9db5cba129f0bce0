/*
 * Adapts the generic LegacyConditionService to functioning conditions by overriding its hooks. It
 * names the functioning entity classes and picks the functioning and health value-set helpers as
 * its main and second code sets. It also supplies the functioning mappers. Conditions and goals
 * are split into active and inactive lists by relevance plus abatement or target. Goals are keyed
 * by the condition they address, and follow-up requests are built from goals or groups. The HTML
 * overview puts a header, then area documentation, then conditions, with the functioning-specific
 * rows added through the DIV extension overrides.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.CuraFunctioningCondition
import com.privivio.cura.kotlin.cura.model.CuraFunctioningConditionGroup
import com.privivio.cura.kotlin.cura.model.CuraFunctioningGoal
import com.privivio.cura.kotlin.cura.model.PotentialProblems
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraAlwaysOnlineEntityService
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.AssessmentResourceManager
import com.privivio.cura.kotlin.modules.assessmentmodule.ILegacyFunctioningConditionServiceAPI
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.LegacyFunctioningConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.LegacyHealthConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto.LegacyAreaDocumentationDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto.LegacyConditionOverviewAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto.functioning.LegacyFunctioningConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.helper.LegacyFunctioningConditionHelper
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.helper.LegacyHealthConditionHelper
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.mapper.LegacyAreaDocumentationMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.mapper.LegacyConditionMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.mapper.functioning.LegacyFunctioningAreaDocumentationMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.mapper.functioning.LegacyFunctioningConditionMapper
import com.privivio.cura.kotlin.modules.curautilitiesmodule.IUnfinishedDocumentationServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.IFollowUpServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpRequestDTO
import kotlinx.html.BODY
import kotlinx.html.DIV
import kotlinx.html.div
import kotlin.reflect.KClass

/**
 * The constructor arguments are passed straight to the base class. Only resourceManager is kept
 * here, for looking up the labels of the extra HTML rows.
 */
class LegacyFunctioningConditionService(
    curaEntityService: ICuraEntityService,
    curaAlwaysOnlineEntityService: ICuraAlwaysOnlineEntityService,
    timestampService: ITimestampServiceAPI,
    followUpService: IFollowUpServiceAPI,
    unfinishedDocumentationService: IUnfinishedDocumentationServiceAPI,
    private val resourceManager: AssessmentResourceManager
) :
    LegacyConditionService<LegacyFunctioningConditionValueSet, LegacyHealthConditionValueSet, CuraFunctioningGoal, CuraFunctioningCondition, CuraFunctioningConditionGroup, LegacyFunctioningConditionDTO>(
        curaEntityService,
        curaAlwaysOnlineEntityService,
        timestampService,
        followUpService,
        unfinishedDocumentationService,
        resourceManager
    ),
    ILegacyFunctioningConditionServiceAPI {

    /**
     * Returns the functioning entity classes as KClass tokens, matching the generic type
     * parameters declared in the supertype.
     */
    override fun getCuraConditionGroupDefinition(): KClass<CuraFunctioningConditionGroup> {
        return CuraFunctioningConditionGroup::class
    }

    override fun getCuraConditionDefinition(): KClass<CuraFunctioningCondition> {
        return CuraFunctioningCondition::class
    }

    override fun getCuraGoalDefinition(): KClass<CuraFunctioningGoal> {
        return CuraFunctioningGoal::class
    }

    /**
     * Each map links a parent code to its child codes; a LinkedHashMap keeps the order in which
     * the helper inserted the parents.
     */
    override fun getAllMainValueSetElements(): LinkedHashMap<CodeDTO<LegacyFunctioningConditionValueSet>, List<CodeDTO<LegacyFunctioningConditionValueSet>>> {
        return LegacyFunctioningConditionHelper.getAllValueSetElements()
    }

    override fun getAllSecondValueSetElements(): LinkedHashMap<CodeDTO<LegacyHealthConditionValueSet>, List<CodeDTO<LegacyHealthConditionValueSet>>> {
        return LegacyHealthConditionHelper.getAllValueSetElements()
    }

    override fun getLegacyConditionMapper(): LegacyConditionMapper<LegacyFunctioningConditionValueSet, LegacyHealthConditionValueSet, CuraFunctioningGoal, CuraFunctioningCondition, LegacyFunctioningConditionDTO> {
        return LegacyFunctioningConditionMapper()
    }

    override fun getAreaDocumentationMapper(): LegacyAreaDocumentationMapper<LegacyFunctioningConditionValueSet, CuraFunctioningConditionGroup> {
        return LegacyFunctioningAreaDocumentationMapper()
    }

    /**
     * Returns an empty list for every citizen, whatever id is given.
     */
    override fun getPotentialProblems(citizenId: Id): List<PotentialProblems> {
        return emptyList()
    }

    /**
     * True exactly when the condition is flagged as not relevant.
     */
    override fun isMarkConditionAsNotRelevantNeeded(condition: CuraFunctioningCondition): Boolean {
        return !condition.isRelevant
    }

    /**
     * isActive is compared with true, so a null isActive counts as inactive. A relevant group with
     * isActive null is therefore not active.
     */
    override fun isConditionGroupActive(conditionGroup: CuraFunctioningConditionGroup): Boolean {
        return conditionGroup.isRelevant && conditionGroup.isActive == true
    }

    /**
     * A condition is active when it has no abatement and is relevant; the inactive branch is the
     * exact complement. For the same list, each condition lands in exactly one of the two results:
     * a relevant but abated condition, or an unabated irrelevant one, goes to the inactive list.
     */
    override fun filterConditions(conditions: List<CuraFunctioningCondition>, active: Boolean): List<CuraFunctioningCondition> {
        return if (active) {
            conditions.filter { it.abatement == null && it.isRelevant }
        } else {
            conditions.filterNot { it.abatement == null && it.isRelevant }
        }
    }

    /**
     * Same split as for conditions, using target instead of abatement. A relevant goal with a
     * target set, or any irrelevant goal, counts as inactive.
     */
    override fun filterGoals(goals: List<CuraFunctioningGoal>, active: Boolean): List<CuraFunctioningGoal> {
        return if (active) {
            goals.filter { it.target == null && it.isRelevant }
        } else {
            goals.filterNot { it.target == null && it.isRelevant }
        }
    }

    /**
     * The goal's own id and follow-up date are used; the organization id is null when no
     * responsible organization is set.
     */
    override fun getFollowUpRequestDTOFromGoal(goal: CuraFunctioningGoal): FollowUpRequestDTO {
        return FollowUpRequestDTO(goal.id, goal.followupDate, goal.responsibleFollowupOrganization?.id)
    }

    /**
     * Returns null when the group has no follow-up. Otherwise the request carries the group's id,
     * not an id from the follow-up, together with the follow-up's date and organization.
     */
    override fun getFollowUpRequestDTOFromConditionGroup(conditionGroup: CuraFunctioningConditionGroup): FollowUpRequestDTO? {
        val followUp = conditionGroup.followUp

        return if (followUp !== null) {
            FollowUpRequestDTO(conditionGroup.id, followUp.followupDate, followUp.responsibleFollowupOrganization?.id)
        } else {
            null
        }
    }

    /**
     * Keys each goal by the idPart of the condition it addresses. associateBy keeps the last goal
     * for a repeated key: with two goals addressing the same condition, only the later one in the
     * list remains. The result is mutable, so callers can change it.
     */
    override fun getGoalsMap(goals: List<CuraFunctioningGoal>): MutableMap<String, CuraFunctioningGoal> {
        return goals.associateBy { it.addresses.id.idPart }.toMutableMap()
    }

    /**
     * Returns the plain code string of the group's code.
     */
    override fun getConditionGroupCode(conditionGroup: CuraFunctioningConditionGroup): String {
        return conditionGroup.code.code
    }

    /**
     * Nothing is built here: the returned lambda renders only when it is applied to a BODY,
     * reading the area at that time.
     */
    override fun generateHtmlBody(
        area: LegacyConditionOverviewAreaDTO<LegacyFunctioningConditionValueSet, LegacyFunctioningConditionDTO>
    ): BODY.() -> Unit =
        {
            div("legacy-conditions-container") {
                // The header shows the area code's display text.
                div("header") {
                    +area.code.display
                }
                // The order of these calls fixes the page order, with area documentation above the
                // conditions.
                generateAreaDocumentationPartHtml(area.areaDocumentation)
                generateConditionsPartHtml(area.overviewConditions)
            }
        }

    /**
     * Adds two rows for the area: the combined citizen evaluation, then the citizen's wish.
     */
    override fun DIV.generateAdditionalAreaDocumentationData(areaDocumentation: LegacyAreaDocumentationDTO<LegacyFunctioningConditionValueSet>) {
        val selfAssessment = areaDocumentation.selfAssessment?.display
        val impact = areaDocumentation.impact?.display
        generateCitizenEvalutaion(selfAssessment, impact)

        val citizenWishLabel = resourceManager.getString("legacy_conditions_citizen_wish")
        generateSimpleLabelAndData(citizenWishLabel, areaDocumentation.citizenWish)
    }

    /**
     * Rows come in a fixed order: citizen evaluation, wish, professional evaluation (severity),
     * cause, reasons, expected goal (target severity), remarks, then assessed date and follow-up.
     * Each label is looked up in resourceManager on every call.
     */
    override fun DIV.generateAdditionalConditionData(condition: LegacyFunctioningConditionDTO) {
        val selfAssessment = condition.selfAssessment?.display
        val impact = condition.impact?.display
        generateCitizenEvalutaion(selfAssessment, impact)
        val citizenWishLabel = resourceManager.getString("legacy_conditions_citizen_wish")
        generateSimpleLabelAndData(citizenWishLabel, condition.citizenWish)

        val professionalEvaluationLabel = resourceManager.getString("legacy_conditions_professional_evaluation")
        generateSimpleLabelAndData(professionalEvaluationLabel, condition.severity?.display)

        val causeOfConditionLabel = resourceManager.getString("legacy_conditions_cause_of_condition_free_text")
        generateSimpleLabelAndData(causeOfConditionLabel, condition.causeOfCondition)

        generateConditionReasons(condition.conditionReasons)

        val expectedGoalLabel = resourceManager.getString("legacy_conditions_expected_goal")
        generateSimpleLabelAndData(expectedGoalLabel, condition.targetSeverity?.display)

        val professionalEvaluationRemarksLabel = resourceManager.getString("legacy_conditions_remarks_professional_evaluation")
        generateSimpleLabelAndData(professionalEvaluationRemarksLabel, condition.remarks)

        generateAssessedDateAndFollowUp(condition.evaluatedDate, condition.followUp)
    }

    /**
     * Joins self-assessment and impact with one space after turning nulls into empty strings. The
     * data passed on is therefore never null: "Good" with no impact gives "Good ", and both
     * missing gives a single space.
     */
    private fun DIV.generateCitizenEvalutaion(selfAssessment: String?, impact: String?) {
        val selfAssessmentTextOrBlank = selfAssessment.orEmpty()
        val impactTextOrBlank = impact.orEmpty()

        val citizenEvaluationLabel = resourceManager.getString("legacy_conditions_citizen_evaluation")
        val citizenEvaluationData = "$selfAssessmentTextOrBlank $impactTextOrBlank"
        generateSimpleLabelAndData(citizenEvaluationLabel, citizenEvaluationData)
    }
}
