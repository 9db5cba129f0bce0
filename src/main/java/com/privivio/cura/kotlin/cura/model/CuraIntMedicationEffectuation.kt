/*
 * Records the handing over of a medication to a citizen, stored as a FHIR MedicationDispense.
 * Identifier, medication, patient, payload, substitution flag and hand-over time are required. The
 * authorizing prescription can be given as a CuraIntMedicationOrder reference or as an inline
 * string, and both are optional. Package details are spread over packageNumber, packageQuantity,
 * packageSize and packageSizeText, with an optional quantity and an optional effectuation method
 * type.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.Quantity
import com.privivio.cura.kotlin.core.model.SimpleQuantity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.FMKEffectuationMethodValueSet
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraIntMedicationEffectuation profile, a FHIR MedicationDispense. Its fields, their types
 * and which of them are required follow CuraIntMedicationEffectuationMapper, which reads and
 * writes them.
 */
@Serializable
data class CuraIntMedicationEffectuation(
    override var id: Id = Id.create(fhirName),
    var identifier: Identifier,
    var medication: Reference<CuraIntMedication>,
    var patient: Reference<CuraCitizen>,
    var payload: String,
    var substitutionFlag: Boolean,
    var whenHandedOver: LocalDateTime,
    var authorizingInlinePrescription: String? = null,
    var authorizingPrescription: Reference<CuraIntMedicationOrder>? = null,
    var created: LocalDateTime? = null,
    var createdBy: String? = null,
    var deletable: Boolean? = null,
    var packageNumber: Int? = null,
    var packageQuantity: Int? = null,
    var packageSize: Quantity? = null,
    var packageSizeText: String? = null,
    var quantity: SimpleQuantity? = null,
    var type: FMKEffectuationMethodValueSet? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Recomputed from id on every access, so reassigning id updates it too.
     */
    val reference: Reference<CuraIntMedicationEffectuation> get() = Reference(id)

    /**
     * Shares fhirName "MedicationDispense" with CuraMedicationDispense, so the profile URL and
     * fhirId are what identify this type.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraIntMedicationEffectuation"
        override val fhirName = "MedicationDispense"
        override val fhirId = "CuraIntMedicationEffectuation"
    }
}
