package com.privivio.cura.kotlin.modules.assessmentmodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIFunctioningConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIFunctioningConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningConditionValueSetLevel2
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningLevelValueSet

/**
 * API for managing FSIII functioning conditions.
 *
 * This interface provides operations for creating, retrieving, and managing FSIII conditions.
 *
 * @see IAssessmentConditionsServiceAPI
 */
interface IFSIIIFunctioningConditionsServiceAPI :
    IAssessmentConditionsServiceAPI<
        FSIIIFunctioningConditionValueSet,
        FSIIIFunctioningConditionValueSetLevel1,
        FSIIIFunctioningConditionValueSetLevel2,
        FSIIIFunctioningConditionAreaDTO,
        FSIIIFunctioningConditionDTO,
        > {
    /**
     * Closes a condition from further modification.
     *
     * @param conditionId The ID of the condition to close.
     * @return A fully populated [FSIIIFunctioningConditionDTO] instance representing the closed condition.
     */
    @Throws(PlatformServiceException::class)
    fun closeCondition(conditionId: Id): FSIIIFunctioningConditionDTO

    /**
     * Closes multiple conditions from further modification.
     *
     * @param conditions A list of conditions to close.
     * @return A list of fully populated [FSIIIFunctioningConditionDTO] instances representing the closed conditions.
     */
    @Throws(PlatformServiceException::class)
    fun closeConditions(
        conditions: List<FSIIIFunctioningConditionDTO>,
    ): List<FSIIIFunctioningConditionDTO>

    /**
     * Closes all conditions of a citizen from further modification.
     *
     * @param citizenId The ID of the citizen whose conditions need to be closed.
     */
    @Throws(PlatformServiceException::class)
    fun closeConditionsForCitizen(citizenId: Id)


    /**
     * Gets the value set for FSIII functioning levels.
     *
     * @return A list of [CodeDTO] representing the FSIII functioning levels.
     */
    @Throws(PlatformServiceException::class)
    fun getFunctioningLevelValueSet(): List<CodeDTO<FSIIIFunctioningLevelValueSet>>
}
