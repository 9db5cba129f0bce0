/*
 * Carries the contact section's call-before-delivery flag and the recipient's name and phone for
 * printing.
 */
package com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto

import kotlinx.serialization.Serializable

@Serializable
data class ContactInfoSectionPrintDTO(
        val callBeforeArrival: Boolean?,
        var recipientName: String? = null,
        var recipientPhoneNumber: String? = null,
) : java.io.Serializable
