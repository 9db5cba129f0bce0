/*
 * Requests a generated visit plan from the inference backend. generateVisitplan JSON-encodes the
 * request, posts it to /visitplan/generate-plan through the inherited post, and decodes the raw
 * response body into a VisitplanResponseDTO. The path constants are file-private and built from a
 * single root.
 */
package com.privivio.cura.kotlin.modules.inferencemodule.visitplan

import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.inferencemodule.IVisitplanServiceAPI
import com.privivio.cura.kotlin.modules.inferencemodule.InferenceBaseService
import com.privivio.cura.kotlin.modules.inferencemodule.visitplan.dto.VisitplanGeneratePlanRequestDTO
import com.privivio.cura.kotlin.modules.inferencemodule.visitplan.dto.VisitplanResponseDTO
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

private const val ROOT: String = "/visitplan"

private const val GENERATE_PLAN_PATH = "$ROOT/generate-plan"

class VisitplanService(
    moduleContextProvider: ModuleContextProvider,
) : InferenceBaseService(moduleContextProvider), IVisitplanServiceAPI {
    @Throws(PlatformServiceException::class)
    override fun generateVisitplan(request: VisitplanGeneratePlanRequestDTO): VisitplanResponseDTO {
        val raw = post(
            path = GENERATE_PLAN_PATH,
            body = json.encodeToString(request),
        )
        // Decoding uses the same inherited json configuration that encoded the request.
        return json.decodeFromString<VisitplanResponseDTO>(raw)
    }
}
