/*
 * Specializes the generic LegacyConditionService for health conditions by supplying the health and
 * functioning value sets, the health mappers, the entity classes, and health-specific filtering,
 * follow-up and HTML rendering. Conditions and goals are split into active and inactive by whether
 * an end field (abatement or target) is set. Goals are indexed by the id of the condition they
 * address. Rendering returns a BODY lambda that lays out a header, area documentation, potential
 * problems and conditions in that order. The DIV extension overrides append health-only fields to
 * the shared area and condition sections.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.CuraHealthCondition
import com.privivio.cura.kotlin.cura.model.CuraHealthConditionGroup
import com.privivio.cura.kotlin.cura.model.CuraHealthGoal
import com.privivio.cura.kotlin.cura.model.ILegacyCondition
import com.privivio.cura.kotlin.cura.model.ILegacyConditionGoal
import com.privivio.cura.kotlin.cura.model.PotentialProblems
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraAlwaysOnlineEntityService
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.AssessmentResourceManager
import com.privivio.cura.kotlin.modules.assessmentmodule.ILegacyHealthConditionServiceAPI
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.LegacyFunctioningConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.LegacyHealthConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto.LegacyAreaDocumentationDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto.LegacyConditionOverviewAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto.LegacyPotentialProblemsDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto.health.LegacyHealthConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.helper.LegacyFunctioningConditionHelper
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.helper.LegacyHealthConditionHelper
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.mapper.LegacyAreaDocumentationMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.mapper.LegacyConditionMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.mapper.health.LegacyHealthAreaDocumentationMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.mapper.health.LegacyHealthConditionMapper
import com.privivio.cura.kotlin.modules.curautilitiesmodule.IUnfinishedDocumentationServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.IFollowUpServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpRequestDTO
import kotlin.reflect.KClass
import kotlinx.html.BODY
import kotlinx.html.DIV
import kotlinx.html.div

/**
 * Most methods here are overrides demanded by the generic base type, so the function count follows
 * from that contract.
 */
@Suppress("TooManyFunctions")
class LegacyHealthConditionService(
    private val curaEntityService: ICuraEntityService,
    curaAlwaysOnlineEntityService: ICuraAlwaysOnlineEntityService,
    timestampService: ITimestampServiceAPI,
    followUpService: IFollowUpServiceAPI,
    unfinishedDocumentationService: IUnfinishedDocumentationServiceAPI,
    private val resourceManager: AssessmentResourceManager
) :
    LegacyConditionService<
        LegacyHealthConditionValueSet,
        LegacyFunctioningConditionValueSet,
        CuraHealthGoal,
        CuraHealthCondition,
        CuraHealthConditionGroup,
        LegacyHealthConditionDTO>(
        curaEntityService,
        curaAlwaysOnlineEntityService,
        timestampService,
        followUpService,
        unfinishedDocumentationService,
        resourceManager,
    ),
    ILegacyHealthConditionServiceAPI {
    /**
     * The LinkedHashMap keeps the order in which the helper inserted its key codes, each mapped to
     * a list of codes, so callers iterating it see a stable order.
     */
    override fun getAllMainValueSetElements(): LinkedHashMap<CodeDTO<LegacyHealthConditionValueSet>, List<CodeDTO<LegacyHealthConditionValueSet>>> {
        return LegacyHealthConditionHelper.getAllValueSetElements()
    }

    /**
     * The functioning value set fills the base type's second value-set parameter, paired with the
     * health set as the main one.
     */
    override fun getAllSecondValueSetElements(): LinkedHashMap<CodeDTO<LegacyFunctioningConditionValueSet>, List<CodeDTO<LegacyFunctioningConditionValueSet>>> {
        return LegacyFunctioningConditionHelper.getAllValueSetElements()
    }

    /**
     * A new mapper instance is built on every call; nothing is cached.
     */
    override fun getLegacyConditionMapper(): LegacyConditionMapper<LegacyHealthConditionValueSet, LegacyFunctioningConditionValueSet, CuraHealthGoal, CuraHealthCondition, LegacyHealthConditionDTO> {
        return LegacyHealthConditionMapper()
    }

    /**
     * Like the condition mapper, this is created fresh on each call.
     */
    override fun getAreaDocumentationMapper(): LegacyAreaDocumentationMapper<LegacyHealthConditionValueSet, CuraHealthConditionGroup> {
        return LegacyHealthAreaDocumentationMapper()
    }

    /**
     * Only the subject id is used as a search condition, so every PotentialProblems record for the
     * citizen is returned, active or not.
     */
    override fun getPotentialProblems(citizenId: Id): List<PotentialProblems> {
        return curaEntityService.search(
            PotentialProblems::class,
            SearchArgument()
                .addCondition(PotentialProblems.SP_SUBJECT.hasId(citizenId))
        )
    }

    override fun isConditionGroupActive(conditionGroup: CuraHealthConditionGroup): Boolean {
        // isActive is nullable, so comparing with true treats null as inactive; for example
        // isActive = null with isRelevant = true yields false.
        return conditionGroup.isActive == true && conditionGroup.isRelevant
    }

    /**
     * The two branches partition the input: a condition without an abatement counts as active, one
     * with any abatement as inactive. Each call returns a new list.
     */
    override fun filterConditions(conditions: List<CuraHealthCondition>, active: Boolean): List<CuraHealthCondition> {
        return if (active) {
            conditions.filter { (it as CuraHealthCondition).abatement == null }.toMutableList()
        } else {
            conditions.filter { (it as CuraHealthCondition).abatement != null }.toMutableList()
        }
    }

    /**
     * Goals follow the same rule with target: a goal with target = null is active, and a goal with
     * any target is inactive.
     */
    override fun filterGoals(goals: List<CuraHealthGoal>, active: Boolean): List<CuraHealthGoal> {
        return if (active) {
            goals.filter { (it as CuraHealthGoal).target == null }.toMutableList()
        } else {
            goals.filter { (it as CuraHealthGoal).target != null }.toMutableList()
        }
    }

    /**
     * The responsible organization id is null when the goal names no organization, while the goal
     * id and date are passed through unchanged.
     */
    override fun getFollowUpRequestDTOFromGoal(goal: CuraHealthGoal): FollowUpRequestDTO {
        return FollowUpRequestDTO(goal.id, goal.followupDate, goal.responsibleFollowupOrganization?.id)
    }

    /**
     * Yields null when the group has no followUp. Otherwise the request uses the group's id but
     * the date and organization of its followUp.
     */
    override fun getFollowUpRequestDTOFromConditionGroup(conditionGroup: CuraHealthConditionGroup): FollowUpRequestDTO? {
        return conditionGroup.followUp?.let {
            FollowUpRequestDTO(conditionGroup.id, it.followupDate, it.responsibleFollowupOrganization?.id)
        }
    }

    override fun getGoalsMap(goals: List<CuraHealthGoal>): MutableMap<String, CuraHealthGoal> {
        // Keys are the id part of the addressed condition reference. If two goals address the same
        // condition, associateBy keeps the later one. For example, goals A and B both addressing
        // c1 give {c1: B}.
        return goals.associateBy { (it as CuraHealthGoal).addresses.id.idPart }.toMutableMap()
    }

    /**
     * Returns the raw code string of the group's code, without its display text.
     */
    override fun getConditionGroupCode(conditionGroup: CuraHealthConditionGroup): String {
        return conditionGroup.code.code
    }

    /**
     * Nothing is rendered here; the returned lambda runs later in the receiving BODY's scope and
     * builds the whole area inside one container div.
     */
    override fun generateHtmlBody(area: LegacyConditionOverviewAreaDTO<LegacyHealthConditionValueSet, LegacyHealthConditionDTO>): (BODY).() -> Unit {
        return {
            div("legacy-conditions-container") {
                div("header") {
                    +area.code.display
                }
                // Start generating html of the different parts
                generateAreaDocumentationPartHtml(area.areaDocumentation)
                // this is the container div, so the potential problems section lands inside it,
                // between the area documentation and the conditions.
                generatePotentialProblemsPartHtml(this, area.potentialProblems)
                generateConditionsPartHtml(area.overviewConditions)
            }
        }
    }

    /**
     * Renders nothing when the DTO is null or active is false or null. The == true check also
     * smart-casts potentialProblems to non-null for the lines below.
     */
    private fun generatePotentialProblemsPartHtml(div: DIV, potentialProblems: LegacyPotentialProblemsDTO?) {
        if (potentialProblems?.active == true) {
            div.div("subheader") {
                +resourceManager.getString("legacy_conditions_potential_problems")
            }
            div.div("area-element-content") {
                generateSimpleLabelAndData(
                    resourceManager.getString("legacy_conditions_potential_problems_description"),
                    potentialProblems.description
                )
                // The client timestamps sit under the description in the same content div.
                generateClientTimestamps(potentialProblems.clientTimestamps)
            }
        }
    }

    /**
     * Adds the citizen wish after the area documentation fields shared with the base type.
     */
    override fun DIV.generateAdditionalAreaDocumentationData(areaDocumentation: LegacyAreaDocumentationDTO<LegacyHealthConditionValueSet>) {
        generateSimpleLabelAndData(
            resourceManager.getString("legacy_conditions_citizen_wish"),
            areaDocumentation.citizenWish
        )
    }

    /**
     * Fields appear in this fixed order: description, free-text cause, then coded reasons, citizen
     * wish, professional assessment and expected goal.
     */
    override fun DIV.generateAdditionalConditionData(condition: LegacyHealthConditionDTO) {
        generateSimpleLabelAndData(
            resourceManager.getString("legacy_conditions_description_of_condition"),
            condition.description
        )
        generateSimpleLabelAndData(
            resourceManager.getString("legacy_conditions_cause_of_condition_free_text"),
            condition.reason
        )
        generateConditionReasons(condition.conditionReasons)
        generateSimpleLabelAndData(
            resourceManager.getString("legacy_conditions_citizen_wish"),
            condition.citizenWish
        )
        generateSimpleLabelAndData(
            resourceManager.getString("legacy_conditions_professional_assessment"),
            condition.professionalAssessment
        )
        generateSimpleLabelAndData(
            resourceManager.getString("legacy_conditions_expected_goal"),
            condition.expectedCondition
        )
        // Evaluation date and follow-up are always rendered last.
        generateAssessedDateAndFollowUp(
            condition.evaluatedDate,
            condition.followUp
        )
    }

    /**
     * The KClass tells generic code which concrete health condition class to work with.
     */
    override fun getCuraConditionDefinition(): KClass<CuraHealthCondition> {
        return CuraHealthCondition::class
    }

    /**
     * The KClass selects the concrete health condition group class.
     */
    override fun getCuraConditionGroupDefinition(): KClass<CuraHealthConditionGroup> {
        return CuraHealthConditionGroup::class
    }

    /**
     * The KClass selects the concrete health goal class.
     */
    override fun getCuraGoalDefinition(): KClass<CuraHealthGoal> {
        return CuraHealthGoal::class
    }

    /**
     * Returns false for every condition, so health conditions are never marked as not relevant by
     * this step.
     */
    override fun isMarkConditionAsNotRelevantNeeded(condition: CuraHealthCondition): Boolean {
        return false
    }
}
