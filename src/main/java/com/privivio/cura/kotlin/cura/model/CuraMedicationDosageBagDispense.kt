/*
 * Models one medication dispense record, tied to the prescription and dosage text it was dispensed
 * under, together with the dispenser, medication, patient, period, status and preparation time. It
 * may also point to the effectuation it was taken from. A new record gets a fresh id built from
 * the companion's fhirName unless one is passed. The typed self-reference is derived from that id,
 * and the companion supplies the FHIR identifiers and the search parameters used to query these
 * records.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.dstu2.MedicationDispenseStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraMedicationDosageBagDispense profile, a FHIR MedicationDispense. Its fields, their types
 * and which of them are required follow CuraMedicationDosageBagDispenseMapper, which reads and
 * writes them.
 */
@Serializable
data class CuraMedicationDosageBagDispense(
    override var id: Id = Id.create(fhirName),
    var authorizingPrescription: Reference<CuraMedicationOrder>,
    var authorizingPrescriptionDosageInstruction: String,
    var dispenser: Reference<CuraPractitioner>,
    var medication: Reference<CuraMedication>,
    var patient: Reference<CuraCitizen>,
    var period: Period,
    var status: MedicationDispenseStatusEnum,
    var whenPrepared: LocalDateTime,
    var takenFromEffectuation: Reference<CuraMedicationEffectuation>? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Built anew from the current id on every read and not cached, so reassigning id changes the
     * reference that later reads return.
     */
    val reference: Reference<CuraMedicationDosageBagDispense> get() = Reference(id)

    /**
     * The companion's fhirName is read when the constructor's default id is created, so it names
     * the resource type of every id made without an explicit value.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraMedicationDosageBagDispense"
        override val fhirName = "MedicationDispense"
        override val fhirId = "CuraMedicationDosageBagDispense"

        // The include key is the resource name from fhirName, then a colon and the field. Each
        // access builds a new SearchInclude object.
        val INCLUDE_AUTHORIZINGPRESCRIPTION get() = SearchInclude("MedicationDispense:authorizingPrescription")
        // Matches on the status field, whose values come from MedicationDispenseStatusEnum.
        val SP2_STATUS get() = TokenCondition("status")
        // Each reference condition below names one of the Reference fields above and is built
        // fresh on each access.
        val SP_AUTHORIZINGPRESCRIPTION get() = ReferenceCondition("authorizingPrescription")
        val SP_PATIENT get() = ReferenceCondition("patient")
        val SP_TAKENFROMEFFECTUATION get() = ReferenceCondition("takenFromEffectuation")
    }
}
