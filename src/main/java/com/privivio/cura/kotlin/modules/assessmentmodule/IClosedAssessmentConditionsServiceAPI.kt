/*
 * Contract for fetching a citizen's closed-conditions overview, generic over the level-one and
 * level-two value sets and the area and condition DTO types.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.closed.dto.ClosedAssessmentConditionsOverviewDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionDTO

interface IClosedAssessmentConditionsServiceAPI<VL1 : ValueSetDeclaration, VL2 : ValueSetDeclaration, A : AssessmentConditionAreaDTO<VL1>, D : AssessmentConditionDTO<VL1, VL2>> {
    /**
     * The result is nullable, so callers must handle the case where no overview is returned for
     * the citizen.
     */
    @Throws(PlatformServiceException::class)
    fun getClosedConditionsForOverview(citizenId: Id): ClosedAssessmentConditionsOverviewDTO<VL1, VL2, A, D>?
}
