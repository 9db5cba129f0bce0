package com.privivio.cura.kotlin.modules.assessmentmodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIPreventiveConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIPreventiveConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIPreventiveConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIPreventiveConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIPreventiveConditionValueSetLevel2

/**
 * API for managing FSIII preventive conditions.
 *
 * This interface provides operations for creating, retrieving, and managing FSIII conditions.
 *
 * @see IAssessmentConditionsServiceAPI
 */
interface IFSIIIPreventiveConditionsServiceAPI :
    IAssessmentConditionsServiceAPI<
        FSIIIPreventiveConditionValueSet,
        FSIIIPreventiveConditionValueSetLevel1,
        FSIIIPreventiveConditionValueSetLevel2,
        FSIIIPreventiveConditionAreaDTO,
        FSIIIPreventiveConditionDTO,
        > {

    /**
     * Cast a condition to subtype.
     *
     * @param condition The condition to cast.
     * @return The cast condition.
     */
    @Throws(PlatformServiceException::class)
    fun castToSubtype(condition: AssessmentConditionDTO<*, *>): FSIIIPreventiveConditionDTO {
        // The cast is checked at runtime, so a condition of another subtype raises
        // ClassCastException here, not later at a use site.
        return try {
            // Only the outer class is checked. The type arguments of AssessmentConditionDTO are
            // erased, so a star-projected input cannot be verified beyond this.
            condition as FSIIIPreventiveConditionDTO
        } catch (e: ClassCastException) {
            // The ClassCastException is wrapped so callers only handle PlatformServiceException,
            // as the annotation declares. The original cause is kept.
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
    fun castListToSubtype(conditions: List<AssessmentConditionDTO<*, *>>): List<FSIIIPreventiveConditionDTO> {
        // The whole list fails on the first element of another subtype; no partial result is
        // returned. An empty list yields an empty list.
        return try {
            // map builds a new list, so the returned list is not the same object as the input.
            conditions.map { it as FSIIIPreventiveConditionDTO }
        } catch (e: ClassCastException) {
            // Rethrown as PlatformServiceException with the cause attached, so the failing
            // element's class appears in the cause's message.
            throw PlatformServiceException("Failed to cast conditions to subtype", e)
        }
    }


    /**
     * Closes a condition from further modification.
     *
     * @param conditionId The ID of the condition to close.
     * @return A fully populated [FSIIIPreventiveConditionDTO] instance representing the closed condition.
     */
    @Throws(PlatformServiceException::class)
    fun closeCondition(conditionId: Id): FSIIIPreventiveConditionDTO

    /**
     * Closes multiple conditions from further modification.
     *
     * @param conditions A list of conditions to close.
     * @return A list of fully populated [FSIIIPreventiveConditionDTO] instances representing the closed conditions.
     */
    @Throws(PlatformServiceException::class)
    fun closeConditions(
        conditions: List<FSIIIPreventiveConditionDTO>,
    ): List<FSIIIPreventiveConditionDTO>

    /**
     * Closes all conditions of a citizen from further modification.
     *
     * @param citizenId The ID of the citizen whose conditions need to be closed.
     */
    @Throws(PlatformServiceException::class)
    fun closeConditionsForCitizen(citizenId: Id)
}
