/*
 * Serializable holder of an admission and a discharge time, each defaulting to null.
 */
package com.privivio.cura.kotlin.modules.medcommoduleapi.hospitalencounterservice.dto

import java.io.Serializable

import kotlinx.datetime.LocalDateTime

data class LastHospitalEncounterDTO(
    var admissionDate: LocalDateTime? = null,
    var dischargeDate: LocalDateTime? = null
) : Serializable
