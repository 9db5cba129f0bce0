/*
 * Records one administration of a medication to a citizen, with the dose held in the nested Dosage
 * element. Dosage, effective time, identifier, medication, patient and status are required, and
 * only the practitioner is optional. The medication link points at CuraIntAdmMedication, and a
 * Dosage can carry an FmkPackageSourceAndValidity package version.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.SimpleQuantity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.dstu2.MedicationAdministrationStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraIntMedicationAdministration profile, a FHIR MedicationAdministration. Its fields, their
 * types and which of them are required follow CuraIntMedicationAdministrationMapper, which reads
 * and writes them.
 */
@Serializable
data class CuraIntMedicationAdministration(
    override var id: Id = Id.create(fhirName),
    var dosage: Dosage,
    var effectiveTime: LocalDateTime,
    var identifier: Identifier,
    var medication: Reference<CuraIntAdmMedication>,
    var patient: Reference<CuraCitizen>,
    var status: MedicationAdministrationStatusEnum,
    var practitioner: Reference<CuraPractitioner>? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Computed from id on each read, so it always matches the current id.
     */
    val reference: Reference<CuraIntMedicationAdministration> get() = Reference(id)

    /**
     * Dosage is an element inside the resource, so its id is a plain optional string rather than
     * an Id. Method and quantity must be given, and packageVersion may be left null.
     */
    @Serializable
    data class Dosage(
        override var id: String? = null,
        var method: CodeableConcept,
        var quantity: SimpleQuantity,
        var packageVersion: FmkPackageSourceAndValidity? = null
    ) : BasicElement

    /**
     * fhirName "MedicationAdministration" is also used by CuraMedicationAdministration, so the two
     * types are told apart only by fhirProfile and fhirId.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraIntMedicationAdministration"
        override val fhirName = "MedicationAdministration"
        override val fhirId = "CuraIntMedicationAdministration"
    }
}
