/*
 * Records a medication administration tied to a prescription, a medication and a citizen, and
 * whether the dose was given. Dosage, effective time, medication, patient, prescription and status
 * are required. Planned time, practitioner, effect, external identifiers, reason not given and the
 * wasNotGiven flag are optional, as is a link to the CuraMedicationEffectuation the dose was taken
 * from. The companion supplies search conditions on patient, practitioner, effective time and
 * effectuation, and includes that pull in the medication and prescription.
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
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.valuesets.dstu2.MedicationAdministrationStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraMedicationAdministration profile, a FHIR MedicationAdministration. Its fields, their
 * types and which of them are required follow CuraMedicationAdministrationMapper, which reads and
 * writes them.
 */
@Serializable
data class CuraMedicationAdministration(
    override var id: Id = Id.create(fhirName),
    var dosage: Dosage,
    var effectiveTime: LocalDateTime,
    var medication: Reference<CuraMedication>,
    var patient: Reference<CuraCitizen>,
    var prescription: Reference<CuraMedicationOrder>,
    var status: MedicationAdministrationStatusEnum,
    var effect: String? = null,
    var externalId: String? = null,
    var externallyAdministeredBy: String? = null,
    var identifier: List<Identifier>? = null,
    var plannedTime: LocalDateTime? = null,
    var practitioner: Reference<CuraPractitioner>? = null,
    var reasonNotGiven: CodeableConcept? = null,
    var takenFromEffectuation: Reference<CuraMedicationEffectuation>? = null,
    var wasNotGiven: Boolean? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Computed from id on each read, so it tracks later changes to id.
     */
    val reference: Reference<CuraMedicationAdministration> get() = Reference(id)

    /**
     * Unlike the Dosage in CuraIntMedicationAdministration, the quantity here is optional, so
     * Dosage() with no arguments is accepted.
     */
    @Serializable
    data class Dosage(
        override var id: String? = null,
        var quantity: SimpleQuantity? = null
    ) : BasicElement

    /**
     * fhirName "MedicationAdministration" is shared with CuraIntMedicationAdministration, so
     * fhirProfile and fhirId identify this type.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraMedicationAdministration"
        override val fhirName = "MedicationAdministration"
        override val fhirId = "CuraMedicationAdministration"

        /**
         * Each getter builds a new argument object on every access. The include strings take the
         * "MedicationAdministration:field" form and name the medication and prescription
         * references.
         */
        val INCLUDE_MEDICATION get() = SearchInclude("MedicationAdministration:medication")
        val INCLUDE_PRESCRIPTION get() = SearchInclude("MedicationAdministration:prescription")
        /**
         * Each condition object is named by its search parameter: practitioner, patient and
         * takenFromEffectuation are reference fields, and effectiveTime is the timestamp field.
         */
        val SP2_PRACTITIONER get() = ReferenceCondition("practitioner")
        val SP_EFFECTIVETIME get() = DateTimeCondition("effectiveTime")
        val SP_PATIENT get() = ReferenceCondition("patient")
        val SP_TAKENFROMEFFECTUATION get() = ReferenceCondition("takenFromEffectuation")
    }
}
