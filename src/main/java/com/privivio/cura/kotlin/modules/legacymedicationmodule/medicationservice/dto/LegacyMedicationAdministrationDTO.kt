/*
 * Holds one medication administration for a patient as a mutable, Java-serializable record;
 * serializing it also requires its Id and Dosage values to be serializable.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.medicationservice.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.CuraMedicationAdministration

import java.io.Serializable

import kotlinx.datetime.LocalDateTime

/**
 * Only atc, substance, effect and remark default to null; all other fields must be supplied.
 */
data class LegacyMedicationAdministrationDTO(
        var patientId: Id,
        var date: LocalDateTime,
        var drug: String,
        var atc: String? = null,
        var substance: String? = null,
        var form: String,
        var indication: String,
        var strength: String,
        var dosage: CuraMedicationAdministration.Dosage,
    var route: String,
    var effect: String? = null,
    var remark: String? = null
) : Serializable
