/*
 * Holds a medication reorder for a citizen as a FHIR List of CuraMedicationReorder references.
 * Date, delivery method, mode, order time, order status, list status and subject are required.
 * Delivery address, entries, note and pharmacy are optional. Two statuses sit side by side: status
 * holds the list status, and orderStatus holds a MedicationReorderStatusValueSet value.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraAddress

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.DeliveryPriorityValueSet
import com.privivio.cura.kotlin.valuesets.MedicationReorderStatusValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ListModeEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ListStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraMedicationReorderList profile, a FHIR List. Its fields, their types and which of them
 * are required follow CuraMedicationReorderListMapper, which reads and writes them.
 */
@Serializable
data class CuraMedicationReorderList(
    override var id: Id = Id.create(fhirName),
    var date: LocalDateTime,
    var deliveryMethod: DeliveryPriorityValueSet,
    var mode: ListModeEnum,
    var orderDateTime: LocalDateTime,
    var orderStatus: MedicationReorderStatusValueSet,
    var status: ListStatusEnum,
    var subject: Reference<CuraCitizen>,
    var deliveryAddress: CuraAddress? = null,
    var entry: List<Entry>? = null,
    var note: String? = null,
    var pharmacy: Reference<CuraExternalOrganization>? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Derived from id on every read, so it follows any later change to id.
     */
    val reference: Reference<CuraMedicationReorderList> get() = Reference(id)

    /**
     * Each entry holds exactly one required reorder reference, and its own id is optional.
     */
    @Serializable
    data class Entry(
        override var id: String? = null,
        var item: Reference<CuraMedicationReorder>
    ) : BasicElement

    /**
     * Shares fhirName "List" with CuraMedicationDispensePeriodList; fhirId and fhirProfile are
     * what differ.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraMedicationReorderList"
        override val fhirName = "List"
        override val fhirId = "CuraMedicationReorderList"
    }
}
