/*
 * Creates one instance of each inference service from the same context provider when the module is
 * constructed. It exposes them only through their interface types, so callers see just the
 * declared operations.
 */
package com.privivio.cura.kotlin.modules.inferencemodule

import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider
import com.privivio.cura.kotlin.modules.inferencemodule.annotation.AnnotationService
import com.privivio.cura.kotlin.modules.inferencemodule.audiorelay.AudioRelayService
import com.privivio.cura.kotlin.modules.inferencemodule.visitplan.VisitplanService

/**
 * Entry point for the Inference module.
 *
 * Exposes the inference service APIs as typed properties:
 * ```kotlin
 * inferenceModule.visitplanService.generateVisitplan(requestDTO)
 * ```
 */
class InferenceModule (moduleContextProvider: ModuleContextProvider) {
    /**
     * The properties are vals, so each service is created once, eagerly, and never replaced.
     */
    val visitplanService: IVisitplanServiceAPI = VisitplanService(moduleContextProvider)
    val annotationService: IAnnotationServiceAPI = AnnotationService(moduleContextProvider)
    val audioRelayService: IAudioRelayServiceAPI = AudioRelayService(moduleContextProvider)

}
