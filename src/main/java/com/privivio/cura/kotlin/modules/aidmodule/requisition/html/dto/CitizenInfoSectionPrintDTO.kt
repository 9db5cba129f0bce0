package com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto

import com.privivio.cura.kotlin.core.model.CuraAddress
import kotlinx.serialization.Serializable

/**
 * This is a class for the main print section for citizen information.
 */
@Serializable
data class CitizenInfoSectionPrintDTO(
    // citizen information
    var citizenOrLocationName: String? = null,
    var citizenOrLocationAddress: CuraAddress? = null,
    var quarter: String? = null,
    var citizenPhoneNumber: String? = null,
) : java.io.Serializable
