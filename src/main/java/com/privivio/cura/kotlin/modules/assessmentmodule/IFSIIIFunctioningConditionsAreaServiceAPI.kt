/*
 * Extends the area service contract for FSIII functioning areas with three closing operations.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.FSIIIFunctioningConditionArea
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIFunctioningConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningConditionValueSetLevel1

/**
 * These closing members mirror the signatures in ICloseableAssessmentConditionsAreaServiceAPI but
 * are abstract here, so every implementation must supply its own bodies.
 */
interface IFSIIIFunctioningConditionsAreaServiceAPI : IAssessmentConditionsAreaServiceAPI<FSIIIFunctioningConditionValueSetLevel1, FSIIIFunctioningConditionAreaDTO, FSIIIFunctioningConditionArea> {
    /**
     * Returns Unit, unlike closeAreas, so callers get no record of which areas were closed.
     */
    @Throws(PlatformServiceException::class)
    fun closeAreasForCitizen(citizenId: Id)
    @Throws(PlatformServiceException::class)
    fun closeAreas(areas: List<FSIIIFunctioningConditionAreaDTO>): List<FSIIIFunctioningConditionAreaDTO>
    @Throws(PlatformServiceException::class)
    fun closeArea(areaId: Id): FSIIIFunctioningConditionAreaDTO
}
