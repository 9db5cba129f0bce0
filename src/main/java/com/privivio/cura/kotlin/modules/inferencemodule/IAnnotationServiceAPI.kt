/*
 * Defines the contract for submitting an annotation request. The call returns nothing and reports
 * failure only by throwing PlatformServiceException.
 */
package com.privivio.cura.kotlin.modules.inferencemodule

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.inferencemodule.annotation.dto.AnnotationRequestDTO

interface IAnnotationServiceAPI {

    /**
     * Submits [request] to the annotation system.
     */
    @Throws(PlatformServiceException::class)
    fun submitAnnotation(request: AnnotationRequestDTO)
}
