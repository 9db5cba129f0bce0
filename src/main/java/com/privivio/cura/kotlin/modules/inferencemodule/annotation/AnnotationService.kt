/*
 * Submits annotations. The request DTO is encoded to JSON with the inherited lenient Json instance
 * and posted to the annotation path under the configured server base. The response text is
 * discarded, so only a thrown PlatformServiceException signals failure.
 */
package com.privivio.cura.kotlin.modules.inferencemodule.annotation

import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.inferencemodule.IAnnotationServiceAPI
import com.privivio.cura.kotlin.modules.inferencemodule.InferenceBaseService
import com.privivio.cura.kotlin.modules.inferencemodule.annotation.dto.AnnotationRequestDTO

/**
 * This is a relative path, appended directly to the server base inside post.
 */
private const val ROOT = "/annotation"

class AnnotationService(
    moduleContextProvider: ModuleContextProvider,
) : InferenceBaseService(moduleContextProvider), IAnnotationServiceAPI {

    @Throws(PlatformServiceException::class)
    override fun submitAnnotation(request: AnnotationRequestDTO) {
        post(ROOT, json.encodeToString(AnnotationRequestDTO.serializer(), request))
    }
}
