/*
 * Closes a citizen's assessment condition areas on top of three abstract members:
 * getAreasForCitizen, readArea and saveAreas. Every entry point ends in closeAreas. That method
 * skips areas already closed and changes the rest in place by clearing fields and stamping
 * abatementDate with the local current time. It then saves only those areas in one saveAreas call.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.ICloseableAssessmentCondition

interface ICloseableAssessmentConditionsAreaServiceAPI<VL1 : ValueSetDeclaration, D> where D : AssessmentConditionAreaDTO<VL1>, D : ICloseableAssessmentCondition {
    @Throws(PlatformServiceException::class)
    fun getAreasForCitizen(citizenId: Id): List<D>
    @Throws(PlatformServiceException::class)
    fun readArea(id: Id): D
    @Throws(PlatformServiceException::class)
    fun closeAreasForCitizen(citizenId: Id) {
        closeAreas(getAreasForCitizen(citizenId))
    }

    @Throws(PlatformServiceException::class)
    fun closeAreas(areas: List<D>): List<D> {
        val closeAreas = areas
            .filter { value -> !value.isClosed }
            .map { value -> closeArea(value) }

        // With no open areas, saveAreas is not called and an empty list is returned; given three
        // areas with one closed, two are saved and returned.
        return if (closeAreas.isNotEmpty()) saveAreas(closeAreas) else listOf()
    }

    @Throws(PlatformServiceException::class)
    fun closeArea(areaId: Id): D {
        val dto = readArea(areaId)
        // An area that is already closed comes back as read, with no save; otherwise first()
        // relies on saveAreas returning at least one element.
        return if (dto.isClosed) dto else closeAreas(listOf(dto)).first()
    }

    @Throws(PlatformServiceException::class)
    fun saveAreas(areas: List<D>): List<D>

    private fun closeArea(area: D) = area.apply {
        clearFields()
        abatementDate = DateHelper.getLocalNow()
    }
}
