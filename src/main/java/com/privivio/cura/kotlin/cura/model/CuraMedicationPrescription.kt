/*
 * Records a prescription for a citizen with its written date, a dosage text and an external
 * reference, and links it to any number of CuraMedicationOrder records. Seven fields are required:
 * date written, dosage, external reference, the dose-dispensed flag, medication, patient and
 * status. The start and end of the dose-dispensed period, the order list and the valid period are
 * optional. The companion supports searching by patient, status, the dose-dispensed flag and
 * linked order, and can include the linked orders.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.BooleanCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.dstu2.MedicationOrderStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraMedicationPrescription profile, a FHIR MedicationOrder. Its fields, their types and
 * which of them are required follow CuraMedicationPrescriptionMapper, which reads and writes them.
 */
@Serializable
data class CuraMedicationPrescription(
    override var id: Id = Id.create(fhirName),
    var dateWritten: LocalDateTime,
    var dosage: String,
    var externalReference: ExternalReference,
    var isDosageDispensedPrescription: Boolean,
    var medication: Reference<CuraMedication>,
    var patient: Reference<CuraCitizen>,
    var status: MedicationOrderStatusEnum,
    var dosageDispensedPrescriptionEnd: LocalDateTime? = null,
    var dosageDispensedPrescriptionStart: LocalDateTime? = null,
    var medicationOrder: List<Reference<CuraMedicationOrder>>? = null,
    var validPeriod: Period? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Rebuilt from id on each access, so a changed id is reflected immediately.
     */
    val reference: Reference<CuraMedicationPrescription> get() = Reference(id)

    /**
     * Shares fhirName "MedicationOrder" with CuraMedicationOrder and the Int order models, so
     * fhirProfile and fhirId identify this type.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraMedicationPrescription"
        override val fhirName = "MedicationOrder"
        override val fhirId = "CuraMedicationPrescription"

        // Follows the medicationOrder references, so the linked CuraMedicationOrder records are
        // returned with each prescription.
        val INCLUDE_MEDICATIONORDER get() = SearchInclude("MedicationOrder:medicationOrder")
        // A boolean condition on the isDosageDispensedPrescription flag; the next two lines build
        // reference conditions on the medicationOrder list and the patient.
        val SP2_ISDOSAGEDISPENSEDPRESCRIPTION get() = BooleanCondition("isDosageDispensedPrescription")
        val SP2_MEDICATIONORDER get() = ReferenceCondition("medicationOrder")
        val SP2_PATIENT get() = ReferenceCondition("patient")
        // Matches the status token; the field it searches is typed MedicationOrderStatusEnum.
        val SP2_STATUS get() = TokenCondition("status")
    }
}
