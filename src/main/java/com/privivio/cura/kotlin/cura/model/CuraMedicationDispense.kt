/*
 * Records a medication dispensing prepared by a practitioner under a CuraMedicationOrder, with an
 * optional dosage instruction. Authorizing prescription, dispenser, medication, patient, status
 * and preparation time are required. The nested DosageInstruction needs a dosage unit and a
 * period, and may add a route and a list of StructuredDispenseDay values.
 * CuraMedicationDispensePeriodList gathers these records through the references in its entries.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.MedicationOrderDosageUnitValueSet
import com.privivio.cura.kotlin.valuesets.MedicationOrderRouteOfAdministrationValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.MedicationDispenseStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraMedicationDispense profile, a FHIR MedicationDispense. Its fields, their types and which
 * of them are required follow CuraMedicationDispenseMapper, which reads and writes them.
 */
@Serializable
data class CuraMedicationDispense(
    override var id: Id = Id.create(fhirName),
    var authorizingPrescription: Reference<CuraMedicationOrder>,
    var dispenser: Reference<CuraPractitioner>,
    var medication: Reference<CuraMedication>,
    var patient: Reference<CuraCitizen>,
    var status: MedicationDispenseStatusEnum,
    var whenPrepared: LocalDateTime,
    var dosageInstruction: DosageInstruction? = null,
    var takenFromEffectuation: Reference<CuraMedicationEffectuation>? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Rebuilt from id on every read, so it matches the current id.
     */
    val reference: Reference<CuraMedicationDispense> get() = Reference(id)

    /**
     * An element rather than a resource, so its id is a nullable string. Whenever a dosage
     * instruction is present, dosageUnit and period must both be set, while route and
     * structuredDispenseDays may stay null.
     */
    @Serializable
    data class DosageInstruction(
        override var id: String? = null,
        var dosageUnit: MedicationOrderDosageUnitValueSet,
        var period: Period,
        var route: MedicationOrderRouteOfAdministrationValueSet? = null,
        var structuredDispenseDays: List<StructuredDispenseDay>? = null
    ) : BasicElement

    /**
     * Shares fhirName "MedicationDispense" with CuraIntMedicationEffectuation, so the profile URL
     * and fhirId tell the two apart.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraMedicationDispense"
        override val fhirName = "MedicationDispense"
        override val fhirId = "CuraMedicationDispense"
    }
}
