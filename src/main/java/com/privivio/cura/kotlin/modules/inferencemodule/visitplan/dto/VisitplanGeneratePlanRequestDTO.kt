/*
 * Request body for plan generation, encoded to JSON by kotlinx and also usable with Java
 * serialization.
 */
package com.privivio.cura.kotlin.modules.inferencemodule.visitplan.dto

import kotlinx.serialization.Serializable

@Serializable
data class VisitplanGeneratePlanRequestDTO(
    val citizenId: String,
    val visitplan: String,
    val visitplanUpdate: String,
) : java.io.Serializable
