/*
 * Optional, mutable requester name and phone number, usable with both kotlinx and Java
 * serialization.
 */
package com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto

import kotlinx.serialization.Serializable

@Serializable
data class RequesterPrintDTO(
    var name: String? = null,
    var phoneNumber: String? = null,
) : java.io.Serializable
