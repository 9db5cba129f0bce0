/*
 * Pairs a citizen identifier with that citizen's admission status, serializable for transfer.
 */
package com.privivio.cura.kotlin.modules.medcommoduleapi.admissionservice.dto

import com.privivio.cura.kotlin.basictypes.types.Id

import java.io.Serializable

data class AdmissionStatusDTO(
    val citizenId: Id,
    val status: AdmissionStatus
) : Serializable {
}
