/*
 * Holds a medication order for a citizen with its dosage, dates, pause information and related
 * prescriptions. Dosage code, dosage type, identifier, privacy flag, medication, patient and
 * version are required. Every other field defaults to null, status included. Dosage instructions
 * are a list of the nested DosageInstruction element. Prescriptions are embedded as
 * CuraIntPrescription values, while medication and patient stay references.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTiming
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.MedicationOrderDosageCodeValueSet
import com.privivio.cura.kotlin.valuesets.MedicationOrderDosageTypeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.MedicationOrderStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraIntMedicationOrder profile, a FHIR MedicationOrder. Its fields, their types and which of
 * them are required follow CuraIntMedicationOrderMapper, which reads and writes them.
 */
@Serializable
data class CuraIntMedicationOrder(
    override var id: Id = Id.create(fhirName),
    var dosageCode: MedicationOrderDosageCodeValueSet,
    var dosageType: MedicationOrderDosageTypeValueSet,
    var identifier: Identifier,
    var isPrivate: Boolean,
    var medication: Reference<CuraIntMedication>,
    var patient: Reference<CuraCitizen>,
    var version: Double,
    var prescription: List<CuraIntPrescription>? = null,
    var controlDates: ControlDates? = null,
    var dateEnded: LocalDateTime? = null,
    var dateWritten: LocalDateTime? = null,
    var dosageInstruction: List<DosageInstruction>? = null,
    var dosageLongText: String? = null,
    var lastKnownEffectuationCreated: LocalDateTime? = null,
    var lastKnownPrescriptionCreated: LocalDateTime? = null,
    var note: String? = null,
    var pauseInfo: PauseInfo? = null,
    var payload: String? = null,
    var prescribingDoctor: String? = null,
    var reason: CodeableConcept? = null,
    var reasonEnded: CodeableConcept? = null,
    var route: CodeableConcept? = null,
    var startDate: LocalDateTime? = null,
    var status: MedicationOrderStatusEnum? = null,
    var unit: CodeableConcept? = null,
    var withdrawn: LocalDateTime? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Derived from id on each read, so it reflects the current id after any reassignment.
     */
    val reference: Reference<CuraIntMedicationOrder> get() = Reference(id)

    /**
     * Every field of this element is optional, so DosageInstruction() with no arguments is valid.
     * Each instance may give dosage times, an interval length, short and long texts and a timing.
     * Its id is the element's own string, not the resource Id.
     */
    @Serializable
    data class DosageInstruction(
        override var id: String? = null,
        var dosageTimes: List<CuraIntDosageTime>? = null,
        var intervalLength: Int? = null,
        var longText: String? = null,
        var text: String? = null,
        var timing: CuraTiming? = null
    ) : BasicElement

    /**
     * Shares fhirName "MedicationOrder" with CuraIntMedicationPrescriptionOrder,
     * CuraMedicationOrder and CuraMedicationPrescription; fhirProfile and fhirId are the only
     * values that differ between them.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraIntMedicationOrder"
        override val fhirName = "MedicationOrder"
        override val fhirId = "CuraIntMedicationOrder"
    }
}
