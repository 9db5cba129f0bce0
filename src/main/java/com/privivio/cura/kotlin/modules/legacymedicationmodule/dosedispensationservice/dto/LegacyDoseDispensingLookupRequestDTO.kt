package com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto

import com.privivio.cura.kotlin.modules.legacymedicationmodule.fmk.dto.CuraUserInfo
import com.privivio.cura.kotlin.modules.legacymedicationmodule.fmk.dto.OnBehalfOf
import com.privivio.cura.kotlin.modules.legacymedicationmodule.fmk.dto.RequestedRole
import kotlinx.serialization.Serializable

/**
 * The request body for a dose dispensation lookup using citizens Cpr
 */
@Serializable
data class LegacyDoseDispensingLookupRequestDTO(
    val citizenCpr: String? = null,
    val onBehalfOf: OnBehalfOf? = null,
    val requestedRole: RequestedRole? = null,
    val curaUserInfo: CuraUserInfo? = null
) : java.io.Serializable
