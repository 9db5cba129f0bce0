/*
 * Sealed base for item payloads, so every subtype carries an optional timestamp and version.
 */
package com.privivio.cura.kotlin.modules.assessmentmoduleapi.generalinformation.dto

import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import java.io.Serializable

sealed class GeneralInformationItemDTO: Serializable {
    abstract val timestamp: ClientTimestampsDTO?
    abstract val version: Int?
}
