/*
 * Declares the single visit plan operation: a plan generation request goes in and a visit plan
 * response comes back from a blocking, non-suspending call.
 */
package com.privivio.cura.kotlin.modules.inferencemodule

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.inferencemodule.visitplan.dto.VisitplanGeneratePlanRequestDTO
import com.privivio.cura.kotlin.modules.inferencemodule.visitplan.dto.VisitplanResponseDTO

interface IVisitplanServiceAPI {
    /**
     * Errors are thrown as PlatformServiceException, and the result is never null.
     */
    @Throws(PlatformServiceException::class)
    fun generateVisitplan(request: VisitplanGeneratePlanRequestDTO): VisitplanResponseDTO
}
