/*
 * Describes a depot aid pickup task as a serializable entity stored as the generic FHIR Basic
 * resource and told apart by a fixed code and profile. The companion names the resource type, id
 * and profile, and offers search includes that fetch the referenced ordered item, replacement aid
 * or worksheet with a task.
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
import kotlinx.serialization.Serializable

@Serializable
data class DepotAidPickupTask(
    override var id: Id = Id.create(fhirName),
    val code: CodeableConcept = CodeableConcept(
        null,
        listOf(Coding(null, "DepotAidPickupTask", system = Uri("http://curafhir.dk/p")))
    ),
    var orderedItem: Reference<DepotAidEntity>,
    var requiresReplacement: Boolean,
    var status: AidRequisitionTaskStatus,
    var basedOn: Identifier? = null,
    var comment: String? = null,
    var replacementAid: Reference<DepotAidEntity>? = null,
    var worksheet: Reference<DepotAidWorksheet>? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Built from the current id on each access, so it follows later changes to id.
     */
    val reference: Reference<DepotAidPickupTask> get() = Reference(id)

    companion object : EntityCompanion {
        override val fhirName = "Basic"
        override val fhirId = "DepotAidPickupTask"
        override val fhirProfile = "http://curafhir.dk/p/DepotAidPickupTask"

        // A getter, so each access builds a fresh SearchInclude.
        val INCLUDE_ORDEREDITEM
            get() = SearchInclude("Basic:orderedItem")

        val INCLUDE_REPLACEMENTAID
            get() = SearchInclude("Basic:replacementAid")

        val INCLUDE_WORKSHEET
            get() = SearchInclude("Basic:worksheet")
    }
}
