package com.privivio.cura.kotlin.modules.inferencemodule.annotation.dto

import kotlinx.serialization.Serializable

/**
 * A user's annotation of one AI result, tied to it by its trace id; the evaluation and the edited
 * answer may each be absent.
 */
@Serializable
data class AnnotationRequestDTO(
    val traceId: String,
    val evaluation: AnnotationEvaluationDTO? = null,
    val editedAnswer: String? = null,
) : java.io.Serializable
