/*
 * Bundles a citizen's identity, age and care-related status flags into one mutable, serializable
 * value.
 */
package com.privivio.cura.kotlin.modules.masterdatamoduleapi.citizen.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.modules.medcommoduleapi.admissionservice.dto.AdmissionStatusDTO

import java.io.Serializable

import kotlinx.datetime.LocalDate

/**
 * Only id and admissionStatus must be given, and every other field defaults to null or false. Age
 * and birthday are stored separately, with nothing here keeping them in agreement.
 */
data class CitizenContextDTO(
    var id: Id,
    var cpr: String? = null,
    var name: String? = null,
    var birthday: LocalDate? = null,
    var age: Int? = null,
    var hasRPN: Boolean = false,
    var isDeceased: Boolean = false,
    var noResuscitation: Boolean = false,
    var hasJournalReplacement: Boolean = false,
    var admissionStatus: AdmissionStatusDTO,
    var hasGuardian: Boolean = false
) : Serializable
