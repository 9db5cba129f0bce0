/*
 * Holds the home suitability text for a requisition's printed accessibility section.
 */
package com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto

import kotlinx.serialization.Serializable

@Serializable
data class AccessibilitySectionPrintDTO(var homeSuitability: String? = null)
    : java.io.Serializable
