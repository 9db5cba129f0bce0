/*
 * Holds one ad hoc task's status code and description for printing.
 */
package com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto

import kotlinx.serialization.Serializable

@Serializable
data class AdHocTaskPrintDTO(var status: String? = null, var description: String? = null)
    : java.io.Serializable
