/*
 * Serializable data record for a medication prescription. Each required field is a non-null
 * constructor parameter with no default, and each optional field defaults to null, so a caller
 * must supply the required values at construction. Entity metadata lives in the companion object.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.PrescriptionStatusValueSet
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the serializer here, so every property type, including the
 * medication reference and the status value set, must itself be serializable.
 */
@Serializable
data class CuraIntPrescription (
    // 0..1
    override var id : String? = null,
    // 1..1
    var created : LocalDateTime,
    // 1..1
    var createdBy : String,
    // 1..1
    var dateWritten : LocalDateTime,
    // 1..1
    var dosage : String,
    // 1..1
    var identifier : Identifier,
    // 1..1
    var isDosageDispensedPrescription : Boolean,
    // 1..1
    var medication : Reference<CuraIntMedication>,
    // 1..1
    var prescriptionStatus : PrescriptionStatusValueSet,
    // 0..1
    var dateTerminated : LocalDateTime? = null,
    // 0..1
    var dosageDispensedPrescriptionEnd : LocalDateTime? = null,
    // 0..1
    var dosageDispensedPrescriptionStart : LocalDateTime? = null,
    // 0..1
    var invalidationReasonText : String? = null,
    // 0..1
    var numberOfRepeats : UInt? = null,
    // 0..1
    var payload : String? = null,
    // 0..1
    var prescriptionReason : CodeableConcept? = null,
    // 0..1
    var validPeriod : Period? = null
) : BasicElement {
    /**
     * Being a companion, this metadata can be read from the class itself without an instance.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/x/CuraIntMedicationOrder/prescription";
        override val fhirName = "CuraIntPrescription"
        /**
         * Matches the final path segment of fhirProfile.
         */
        override val fhirId = "prescription"
    }
}
