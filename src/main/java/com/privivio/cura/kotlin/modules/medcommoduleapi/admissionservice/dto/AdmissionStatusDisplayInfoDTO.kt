/*
 * Pairs an admission status with an optional icon and text for display.
 */
package com.privivio.cura.kotlin.modules.medcommoduleapi.admissionservice.dto

import java.io.Serializable

data class AdmissionStatusDisplayInfoDTO(
    var icon: String?,
    var text: String?,
    var status: AdmissionStatus
) : Serializable
