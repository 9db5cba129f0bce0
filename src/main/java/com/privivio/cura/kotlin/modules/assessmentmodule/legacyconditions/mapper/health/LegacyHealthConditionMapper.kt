/*
 * Builds the legacy health condition DTO from a health condition and its goal. The generic
 * condition mapper first does the shared mapping using both the health and the functioning value
 * sets. This subclass then copies severity, cause, notes and dates from the condition and the wish
 * and description from the goal. It also collects condition reasons from both value sets.
 * createNewConditionDTO is the override that makes a DTO holding only id, goal id and code.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.mapper.health

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.CuraHealthCondition
import com.privivio.cura.kotlin.cura.model.CuraHealthGoal
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.LegacyFunctioningConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.LegacyHealthConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto.health.LegacyHealthConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.mapper.LegacyConditionMapper
import com.privivio.cura.kotlin.modules.curautilitiesmodule.unfinisheddocumentation.dto.UnfinishedDocumentationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import com.privivio.cura.kotlin.valuesets.FunctionalAbilityConditionValueSet
import com.privivio.cura.kotlin.valuesets.HealthConditionValueSet

internal class LegacyHealthConditionMapper :
    LegacyConditionMapper<
        LegacyHealthConditionValueSet,
        LegacyFunctioningConditionValueSet,
        CuraHealthGoal,
        CuraHealthCondition,
        LegacyHealthConditionDTO,
        >() {

    @Throws(PlatformServiceException::class)
    override fun mapToDTO(
        mainValueSet: LinkedHashMap<CodeDTO<LegacyHealthConditionValueSet>, List<CodeDTO<LegacyHealthConditionValueSet>>>,
        secondaryValueSet: LinkedHashMap<CodeDTO<LegacyFunctioningConditionValueSet>, List<CodeDTO<LegacyFunctioningConditionValueSet>>>,
        goal: CuraHealthGoal,
        condition: CuraHealthCondition,
        timestamp: ClientTimestampsDTO,
        followUp: FollowUpDTO?,
        unfinishedDocumentation: UnfinishedDocumentationDTO?,
    ) = super.mapToDTO(
        mainValueSet,
        secondaryValueSet,
        goal,
        condition,
        timestamp,
        followUp,
        unfinishedDocumentation,
    ).also {
        // Severity and cause are passed through the inherited getTextOrCode rather than copied as
        // they are.
        it.description = getTextOrCode(condition.severity)
        it.reason = getTextOrCode(condition.cause)
        it.professionalAssessment = condition.notes
        it.evaluatedDate = condition.dateRecorded
        it.abatementDate = condition.abatement
        // The citizen wish and the expected condition come from the goal, not from the condition.
        it.citizenWish = goal.citizenWish
        it.expectedCondition = goal.description
        // getReasons runs twice: once on the health value set with the health causes and once on
        // the functioning value set with the functioning causes, and + joins the two results.
        // associateBy keys each cause by its code, so when two causes share a code only the last
        // one is kept. A null cause list becomes an empty map.
        it.conditionReasons = getReasons(mainValueSet,
            condition.causedByHealthCondition?.associateBy { dto -> dto.code } ?: emptyMap<String, Any>(),
        ) + getReasons(secondaryValueSet,
            condition.causedByFunctioningCondition?.associateBy { dto -> dto.code } ?: emptyMap<String, Any>(),
        )
    }

    /**
     * Only id, goalId and code are passed, code by name, so every other constructor parameter of
     * the DTO keeps its default.
     */
    override fun createNewConditionDTO(
        id: Id,
        goalId: Id,
        code: CodeDTO<LegacyHealthConditionValueSet>,
    ): LegacyHealthConditionDTO {
        return LegacyHealthConditionDTO(
            id,
            goalId,
            code = code,
        )
    }
}
