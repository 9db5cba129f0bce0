/*
 * Holds one evaluation as an optional label, score and explanation, each defaulting to null. It is
 * serializable both as JSON and through Java serialization.
 */
package com.privivio.cura.kotlin.modules.inferencemodule.annotation.dto

import kotlinx.serialization.Serializable

@Serializable
data class AnnotationEvaluationDTO(
    val label: String? = null,
    val score: Double? = null,
    val explanation: String? = null,
): java.io.Serializable
