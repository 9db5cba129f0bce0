/*
 * Printable data for an aid kind that works with both kotlinx.serialization and Java
 * serialization; every field has a default, so an empty instance is valid.
 */
package com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto

import kotlinx.serialization.Serializable

@Serializable
data class AidKindPrintDTO(
    var hmiNumber: String? = null,
    var isoNumber: String? = null,
    var productName: String? = null,
    var isInStock: Boolean = false,
    var isHeavy: Boolean? = null,
    var trackIndividualEntity: Boolean? = null
) : java.io.Serializable
