/*
 * Maps a functioning condition and its goal to a LegacyFunctioningConditionDTO. The inherited
 * mapToDTO creates the DTO with ids, code, timestamps, follow-up and unfinished documentation
 * through createNewConditionDTO. The override then copies the condition's details, prefers the
 * current fields over the old ones for impact and self-reliance, and adds the goal's details.
 * Last, it resolves cause references against the two value sets passed in.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.mapper.functioning

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.CuraFunctioningCondition
import com.privivio.cura.kotlin.cura.model.CuraFunctioningGoal
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.LegacyFunctioningConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.LegacyHealthConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto.functioning.LegacyFunctioningConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.mapper.LegacyConditionMapper
import com.privivio.cura.kotlin.modules.curautilitiesmodule.unfinisheddocumentation.dto.UnfinishedDocumentationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO

class LegacyFunctioningConditionMapper :
    LegacyConditionMapper<
        LegacyFunctioningConditionValueSet,
        LegacyHealthConditionValueSet,
        CuraFunctioningGoal,
        CuraFunctioningCondition,
        LegacyFunctioningConditionDTO>() {

    @Throws(PlatformServiceException::class)
    override fun mapToDTO(
        mainValueSet: LinkedHashMap<CodeDTO<LegacyFunctioningConditionValueSet>, List<CodeDTO<LegacyFunctioningConditionValueSet>>>,
        secondaryValueSet: LinkedHashMap<CodeDTO<LegacyHealthConditionValueSet>, List<CodeDTO<LegacyHealthConditionValueSet>>>,
        goal: CuraFunctioningGoal,
        condition: CuraFunctioningCondition,
        timestamp: ClientTimestampsDTO,
        followUp: FollowUpDTO?,
        unfinishedDocumentation: UnfinishedDocumentationDTO?,
    ): LegacyFunctioningConditionDTO {
        val dto = super.mapToDTO(
            mainValueSet, secondaryValueSet, goal, condition, timestamp, followUp, unfinishedDocumentation)

        dto.causeOfCondition = getTextOrCode(condition.cause)
        dto.remarks = condition.notes

        // The current field wins, and the old field is used only when the current one is null. The
        // result is null when both are null.
        dto.impact =
            (condition.functioningImpact ?: condition.functioningImpactOldField)
                ?.let { CodeDTO.mapDTO(it) }

        dto.selfAssessment =
            (condition.selfRelianceLevel ?: condition.selfRelianceLevelOldField)
                ?.let { CodeDTO.mapDTO(it) }

        dto.severity = condition.severity?.let { CodeDTO.mapDTO(it) }
        dto.evaluatedDate = condition.dateRecorded
        dto.abatementDate = condition.abatement

        dto.citizenWish = goal.citizenWish
        dto.targetSeverity = goal.targetSeverity?.let { CodeDTO.mapDTO(it) }

        // Cause references are keyed by their code string, and a null list gives an empty map and
        // so no reasons. Health-condition causes are matched against the secondary value set, and
        // functioning-condition causes against the main one.
        val healthConditionReasons =
            condition.causedByHealthCondition?.associateBy { it.code } ?: emptyMap()
        val mainValueReasons = getReasons(secondaryValueSet, healthConditionReasons)

        val functioningConditionReasons =
            condition.causedByFunctioningCondition?.associateBy { it.code } ?: emptyMap()
        val functioningValueReasons = getReasons(mainValueSet, functioningConditionReasons)

        // Health-condition reasons come first, then functioning-condition reasons, each in value
        // set order. Example: health matches [h1] and functioning matches [f1, f2] give [h1, f1,
        // f2].
        dto.conditionReasons = mainValueReasons + functioningValueReasons

        return dto
    }

    override fun createNewConditionDTO(
        id: Id,
        goalId: Id,
        code: CodeDTO<LegacyFunctioningConditionValueSet>,
    ): LegacyFunctioningConditionDTO {
        // The base mapToDTO calls this factory. The id is passed by position, while goalId and
        // code are passed by name.
        return LegacyFunctioningConditionDTO(id, goalId = goalId, code = code)
    }
}
