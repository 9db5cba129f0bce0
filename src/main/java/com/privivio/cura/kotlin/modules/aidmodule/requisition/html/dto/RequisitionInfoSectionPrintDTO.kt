/*
 * Print data for the requisition info section, where receiptSend may also be null and remarks
 * defaults to null.
 */
package com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto

import kotlinx.serialization.Serializable

@Serializable
data class RequisitionInfoSectionPrintDTO(
    val status: String,
    val acute: Boolean,
    val receiptSend: Boolean?,
    var remarks: String? = null,
) : java.io.Serializable
