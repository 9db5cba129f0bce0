package com.privivio.cura.kotlin.modules.assessmentmodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIHealthConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIHealthConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIHealthConditionValueSetLevel2

/**
 * API for managing FSIII health conditions.
 *
 * This interface provides operations for creating, retrieving, and managing FSIII conditions.
 *
 * @see IAssessmentConditionsServiceAPI
 */
interface IFSIIIHealthConditionsServiceAPI :
    IAssessmentConditionsServiceAPI<
        FSIIIHealthConditionValueSet,
        FSIIIHealthConditionValueSetLevel1,
        FSIIIHealthConditionValueSetLevel2,
        FSIIIHealthConditionAreaDTO,
        FSIIIHealthConditionDTO,
        > {
    /**
     * Closes a condition from further modification.
     *
     * @param conditionId The ID of the condition to close.
     * @return A fully populated [FSIIIHealthConditionDTO] instance representing the closed condition.
     */
    @Throws(PlatformServiceException::class)
    fun closeCondition(conditionId: Id): FSIIIHealthConditionDTO

    /**
     * Closes multiple conditions from further modification.
     *
     * @param conditions A list of conditions to close.
     * @return A list of fully populated [FSIIIHealthConditionDTO] instances representing the closed conditions.
     */
    @Throws(PlatformServiceException::class)
    fun closeConditions(
        conditions: List<FSIIIHealthConditionDTO>,
    ): List<FSIIIHealthConditionDTO>

    /**
     * Closes all conditions of a citizen from further modification.
     *
     * @param citizenId The ID of the citizen whose conditions need to be closed.
     */
    @Throws(PlatformServiceException::class)
    fun closeConditionsForCitizen(citizenId: Id)
}
