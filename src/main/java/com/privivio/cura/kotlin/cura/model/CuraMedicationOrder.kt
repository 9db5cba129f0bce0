/*
 * Holds a citizen's medication order: route, unit, dosage instructions, start and end dates,
 * pauses and prescriber. The external flag, medication, patient, route and unit are required, and
 * every other field defaults to null. Each DosageInstruction must give a timing and a type. It can
 * then express the dose as a range or a quantity, or through texts, a repetition or scheduled
 * days. The companion provides an include for the medication and conditions for searching by
 * patient, status, start and end dates and external reference id. CuraMedicationPrescription and
 * CuraMedicationAdministration refer to this type.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.CuraTiming
import com.privivio.cura.kotlin.core.model.Range
import com.privivio.cura.kotlin.core.model.SimpleQuantity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.MedicationOrderAdministratedByValueSet
import com.privivio.cura.kotlin.valuesets.MedicationOrderDosageUnitValueSet
import com.privivio.cura.kotlin.valuesets.MedicationOrderRouteOfAdministrationValueSet
import com.privivio.cura.kotlin.valuesets.MedicationOrderTypeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.MedicationOrderStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraMedicationOrder profile, a FHIR MedicationOrder. Its fields, their types and which of
 * them are required follow CuraMedicationOrderMapper, which reads and writes them.
 */
@Serializable
data class CuraMedicationOrder(
    override var id: Id = Id.create(fhirName),
    var isExternal: Boolean,
    var medication: Reference<CuraMedication>,
    var patient: Reference<CuraCitizen>,
    var route: MedicationOrderRouteOfAdministrationValueSet,
    var unit: MedicationOrderDosageUnitValueSet,
    var administratedBy: MedicationOrderAdministratedByValueSet? = null,
    var complexDosageInstruction: Boolean? = null,
    var controlDates: ControlDates? = null,
    var dateEnded: LocalDateTime? = null,
    var dateWritten: LocalDateTime? = null,
    var dosageInstruction: List<DosageInstruction>? = null,
    var externalDosageText: String? = null,
    var externalReference: ExternalReference? = null,
    var isNotRiskDrug: Boolean? = null,
    var isPrivate: Boolean? = null,
    var note: String? = null,
    var pause: List<Pause>? = null,
    var prescriber: Reference<CuraPractitioner>? = null,
    var prescribingDoctor: String? = null,
    var reason: CodeableConcept? = null,
    var startDate: LocalDateTime? = null,
    var status: MedicationOrderStatusEnum? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Computed from id on every read, so it always reflects the current id.
     */
    val reference: Reference<CuraMedicationOrder> get() = Reference(id)

    /**
     * maxRepititionsPrDay and timeBetweenInMinutes are UInt, so negative values cannot be stored
     * in them. doseRange and doseQuantity are both optional, and the class sets no rule on which
     * of the two is given.
     */
    @Serializable
    data class DosageInstruction(
        override var id: String? = null,
        var timing: CuraTiming,
        var type: MedicationOrderTypeValueSet,
        var doseRange: Range? = null,
        var doseQuantity: SimpleQuantity? = null,
        var longDosageText: String? = null,
        var maxRepititionsPrDay: UInt? = null,
        var repetition: CuraScheduleRepetition? = null,
        var route: CodeableConcept? = null,
        var scheduledDays: List<CuraScheduledDosageDay>? = null,
        var shortDosageText: String? = null,
        var text: String? = null,
        var timeBetweenInMinutes: UInt? = null
    ) : BasicElement

    /**
     * Shares fhirName "MedicationOrder" with CuraMedicationPrescription and the two Int medication
     * order models; only fhirProfile and fhirId differ.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraMedicationOrder"
        override val fhirName = "MedicationOrder"
        override val fhirId = "CuraMedicationOrder"

        /**
         * Pulls in the referenced CuraMedication along with each order in a search result.
         */
        val INCLUDE_MEDICATION get() = SearchInclude("MedicationOrder:medication")
        /**
         * Conditions on the dateEnded and startDate timestamps and on the status token; each read
         * makes a new object.
         */
        val SP2_DATEENDED get() = DateTimeCondition("dateEnded")
        val SP2_STARTDATE get() = DateTimeCondition("startDate")
        val SP2_STATUS get() = TokenCondition("status")
        /**
         * The dotted name reaches into the externalReference element and matches on its
         * referenceId string.
         */
        val SP_EXTERNALREFERENCE_REFERENCEID get() = StringCondition("externalReference.referenceId")
        /**
         * Matches orders by their patient reference.
         */
        val SP_PATIENT get() = ReferenceCondition("patient")
    }
}
