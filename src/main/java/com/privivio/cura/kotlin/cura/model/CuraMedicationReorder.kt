/*
 * Models a medication reorder request as a serializable FHIR MedicationOrder entity. The
 * medication is held as a reference to a reorder snapshot, and the dispense details sit in the
 * nested DispenseRequest. The companion supplies the resource name, profile and id for the data
 * service, along with search and include builders. getReference turns an instance into a reference
 * keyed by its own id.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.core.model.Duration
import com.privivio.cura.kotlin.core.model.SimpleQuantity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.PrescriptionRequestStatusValueSet
import com.privivio.cura.kotlin.valuesets.ReorderRequestStatusValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.MedicationOrderStatusEnum
import kotlinx.serialization.Serializable

/**
 * Cura-specific representation of a [MedicationOrder][1] resource.
 *
 * Represents medication-reorder request.
 *
 * [1]: https://www.hl7.org/fhir/DSTU2/medicationorder.html
 * */
@Serializable
data class CuraMedicationReorder(
        override var id: Id = Id.create(fhirName),
        var medication: Reference<CuraReorderSnapshotMedication>,
        var cancellationRequestStatusText: String? = null,
        var dispenseRequest: DispenseRequest? = null,
        var identifier: List<Identifier>? = null,
        var note: String? = null,
        var prescriptionRequestStatus: PrescriptionRequestStatusValueSet? = null,
        var prescriptionRequestStatusText: String? = null,
        var reorderRequestStatus: ReorderRequestStatusValueSet? = null,
        var reorderRequestStatusText: String? = null,
        var status: MedicationOrderStatusEnum? = null,
        override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * fhirName is also what the constructor's default id passes to Id.create, so changing it
     * affects how ids are made for new instances.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/CuraMedicationReorder"
        override val fhirName: String = "MedicationOrder"
        override val fhirId: String = "CuraMedicationReorder"

        /**
         * This uses a getter rather than a stored value, so each access builds a fresh
         * TokenCondition and callers never share one instance.
         */
        val SP_IDENTIFIER get() = TokenCondition("identifier")

        /**
         * The include paths mirror the properties medication and
         * dispenseRequest.prescriptionRenewer. A search can then return the referenced medication
         * and renewing organization alongside each reorder.
         */
        val INCLUDE_MEDICATION get() = SearchInclude("MedicationOrder:medication")
        val INCLUDE_DISPENSEREQUEST_PRESCRIPTIONRENEWER get() = SearchInclude("MedicationOrder:dispenseRequest.prescriptionRenewer")
    }

    /**
     * prescriptionRenewer is the only required field. The id here is a nullable String, unlike the
     * entity's Id.
     */
    @Serializable
    data class DispenseRequest(
            override var id: String? = null,
            var prescriptionRenewer: Reference<CuraExternalOrganization>,
            var expectedSupplyDuration: Duration? = null,
            var medication : CodeableConcept? = null,
            var medicationVersion: FmkCodeSourceAndValidity? = null,
            var numberOfRepeatsAllowed: UInt? = null,
            var quantity : SimpleQuantity? = null
    ) : BasicElement

    /**
     * The id is read at call time, so the reference follows any earlier reassignment of the
     * mutable id.
     */
    fun getReference(): Reference<CuraMedicationReorder> {
        return Reference(
                id)
    }
}
