/*
 * Defines a serializable depot aid delivery task that is stored as a generic FHIR Basic resource
 * and is marked by a fixed code under the curafhir system. The companion supplies the profile,
 * resource name and id, plus include arguments that pull referenced items, entities and the
 * worksheet into search results.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.valuesets.AidRequisitionTaskStatus
import com.privivio.cura.kotlin.valuesets.SupplyRequestReason
import kotlinx.serialization.Serializable

/**
 * Six parameters have no default: orderedItem, the four booleans and status. Callers must supply
 * these, while every other property defaults to a new id, the fixed code or null.
 */
@Serializable
data class DepotAidDeliveryTask(
    override var id: Id = Id.create(fhirName),
    val code: CodeableConcept = CodeableConcept(
        null,
        listOf(
            Coding(
                null,
                code = "DepotAidDeliveryTask",
                system = Uri("http://curafhir.dk/p")
            )
        )
    ),

    var orderedItem: Reference<DepotAidKind>,
    var requiresAdjustment: Boolean,
    var requiresPurchase: Boolean,
    var shouldReturnToOwnerAfterUse: Boolean,
    var status: AidRequisitionTaskStatus,
    var taggingOnly: Boolean,

    var adjustmentDescription: String? = null,
    var basedOn: Identifier? = null,
    var comment: String? = null,
    var deviceEntity: Reference<DepotAidEntity>? = null,
    var orderedEntity: Reference<DepotAidEntity>? = null,
    var ownership: Coding? = null,
    var reason: SupplyRequestReason? = null,
    var worksheet: Reference<DepotAidWorksheet>? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/DepotAidDeliveryTask"
        /**
         * This name also feeds the default id through Id.create and prefixes each include string.
         */
        override val fhirName: String = "Basic"
        override val fhirId: String = "DepotAidDeliveryTask"

        /**
         * Each getter builds a new SearchInclude on every access, pairing Basic with one reference
         * property of this class.
         */
        val INCLUDE_ORDEREDITEM: SearchInclude
            get() = SearchInclude("Basic:orderedItem")
        val INCLUDE_DEVICEENTITY: SearchInclude
            get() = SearchInclude("Basic:deviceEntity")
        val INCLUDE_WORKSHEET: SearchInclude
            get() = SearchInclude("Basic:worksheet")
        val INCLUDE_ORDEREDENTITY: SearchInclude
            get() = SearchInclude("Basic:orderedEntity")
    }

    /**
     * Built from the current id on each read, so reassigning id changes every reference taken
     * afterwards.
     */
    val reference: Reference<DepotAidDeliveryTask>
        get() = Reference(id)
}
