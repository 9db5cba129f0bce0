/*
 * Applies the same closing flow to assessment conditions. closeConditionsForCitizen and
 * closeCondition both end in closeConditions. That method drops conditions already closed, clears
 * and date-stamps the rest in place and saves them in one saveConditions call.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.ICloseableAssessmentCondition

interface ICloseableAssessmentConditionsServiceAPI<VL1 : ValueSetDeclaration, VL2 : ValueSetDeclaration, D> where D : AssessmentConditionDTO<VL1, VL2>, D : ICloseableAssessmentCondition {
    @Throws(PlatformServiceException::class)
    fun getConditionsForCitizen(citizenId: Id): List<D>
    @Throws(PlatformServiceException::class)
    fun saveConditions(conditions: List<D>, unfinished: Boolean): List<D>
    @Throws(PlatformServiceException::class)
    fun readCondition(id: Id): D
    @Throws(PlatformServiceException::class)
    fun closeConditionsForCitizen(citizenId: Id) {
        closeConditions(getConditionsForCitizen(citizenId))
    }

    @Throws(PlatformServiceException::class)
    fun closeConditions(conditions: List<D>): List<D> {
        val closeConditions = conditions
            .filter { value -> !value.isClosed }
            .map { value -> closeCondition(value) }

        return if (closeConditions.isNotEmpty()) {
            // Closed conditions are always saved with unfinished set to false.
            saveConditions(closeConditions, false)
        } else {
            listOf()
        }
    }

    @Throws(PlatformServiceException::class)
    fun closeCondition(conditionId: Id): D {
        val dto = readCondition(conditionId)
        // A condition that is already closed comes back as read, with no save; otherwise first()
        // needs saveConditions to return at least one element.
        return if (dto.isClosed) dto else closeConditions(listOf(dto)).first()
    }

    /**
     * apply changes and returns the same instance, so the caller's DTOs are altered even if saving
     * later fails. abatementDate is assigned after clearFields, so it ends as the current local
     * time.
     */
    private fun closeCondition(condition: D) = condition.apply {
        clearFields()
        abatementDate = DateHelper.getLocalNow()
    }
}
