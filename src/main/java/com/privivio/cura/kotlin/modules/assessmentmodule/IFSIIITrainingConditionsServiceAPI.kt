package com.privivio.cura.kotlin.modules.assessmentmodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIITrainingConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIITrainingConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIITrainingConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIITrainingConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIITrainingConditionValueSetLevel2

/**
 * API for managing FSIII Training conditions.
 *
 * This interface provides operations for creating, retrieving, and managing FSIII conditions.
 *
 * @see IAssessmentConditionsServiceAPI
 */
interface IFSIIITrainingConditionsServiceAPI :
    IAssessmentConditionsServiceAPI<
        FSIIITrainingConditionValueSet,
        FSIIITrainingConditionValueSetLevel1,
        FSIIITrainingConditionValueSetLevel2,
        FSIIITrainingConditionAreaDTO,
        FSIIITrainingConditionDTO,
        > {

    /**
     * Cast a condition to subtype.
     *
     * @param condition The condition to cast.
     * @return The cast condition.
     */
    @Throws(PlatformServiceException::class)
    fun castToSubtype(condition: AssessmentConditionDTO<*, *>): FSIIITrainingConditionDTO {
        // This is checked at runtime. A condition of any other subtype fails immediately with
        // ClassCastException.
        return try {
            // Only the outer class is verified; the erased type arguments of the star-projected
            // input are not checked.
            condition as FSIIITrainingConditionDTO
        } catch (e: ClassCastException) {
            // Wrapped so the declared PlatformServiceException is the only failure callers see;
            // the ClassCastException stays as the cause.
            throw PlatformServiceException("Failed to cast condition to subtype", e)
        }
    }

    /**
     * Cast conditions to subtype.
     *
     * @param conditions The conditions to cast.
     * @return The cast conditions.
     */
    @Throws(PlatformServiceException::class)
    fun castListToSubtype(conditions: List<AssessmentConditionDTO<*, *>>): List<FSIIITrainingConditionDTO> {
        // This is all or nothing: one element of the wrong subtype aborts the whole call. An empty
        // input returns an empty list.
        return try {
            // map returns a new list rather than a view of the input.
            conditions.map { it as FSIIITrainingConditionDTO }
        } catch (e: ClassCastException) {
            // Rethrown as PlatformServiceException with the original ClassCastException attached
            // as the cause.
            throw PlatformServiceException("Failed to cast conditions to subtype", e)
        }
    }


    /**
     * Closes a condition from further modification.
     *
     * @param conditionId The ID of the condition to close.
     * @return A fully populated [FSIIITrainingConditionDTO] instance representing the closed condition.
     */
    @Throws(PlatformServiceException::class)
    fun closeCondition(conditionId: Id): FSIIITrainingConditionDTO

    /**
     * Closes multiple conditions from further modification.
     *
     * @param conditions A list of conditions to close.
     * @return A list of fully populated [FSIIITrainingConditionDTO] instances representing the closed conditions.
     */
    @Throws(PlatformServiceException::class)
    fun closeConditions(
        conditions: List<FSIIITrainingConditionDTO>,
    ): List<FSIIITrainingConditionDTO>

    /**
     * Closes all conditions of a citizen from further modification.
     *
     * @param citizenId The ID of the citizen whose conditions need to be closed.
     */
    @Throws(PlatformServiceException::class)
    fun closeConditionsForCitizen(citizenId: Id)
}
