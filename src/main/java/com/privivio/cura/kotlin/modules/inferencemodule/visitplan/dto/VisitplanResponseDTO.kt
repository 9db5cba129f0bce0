package com.privivio.cura.kotlin.modules.inferencemodule.visitplan.dto

import kotlinx.serialization.Serializable

/**
 * The generated visit plan text and the trace id that a later annotation refers to.
 */
@Serializable
data class VisitplanResponseDTO(
    val result: String,
    val traceId: String? = null,
) : java.io.Serializable
