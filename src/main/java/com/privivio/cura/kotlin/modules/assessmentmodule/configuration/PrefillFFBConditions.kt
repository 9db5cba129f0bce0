/*
 * Serializable holder of three optional notes, each defaulting to null when absent from the input.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.configuration

import kotlinx.serialization.Serializable

@Serializable
data class PrefillFFBConditions (
        val noteFromProfessional: String? = null,
        val noteFromOthers: String? = null,
        val noteFromCitizen: String? = null)
