package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraAttachment
import com.privivio.cura.kotlin.core.model.CuraTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.valuesets.AidRequisitionTaskStatus
import kotlinx.serialization.Serializable

/**
 * Required fields have no defaults, so deserialisation fails when orderedItem, status or the three
 * flags are absent.
 */
@Serializable
data class DepotAidRepairTask(
    override var id: Id = Id.create(fhirName),
    val code: CodeableConcept = CodeableConcept(
        coding = listOf(
            Coding(
                system = Uri("http://curafhir.dk/p"),
                code = "DepotAidRepairTask"
            )
        )
    ),

    var orderedItem: Reference<DepotAidEntity>, //Resource storing details of the ordered aid
    var requiresAdjustment: Boolean, //Does repaired aid require adjustment
    var requiresReplacement: Boolean, //Does repaired aid require replacement
    var returnOriginalAid: Boolean, //Whether to return the original aid

    var status: AidRequisitionTaskStatus,

    var adjustmentDescription: String? = null, // short description of what kind of adjustment is required
    var attachment: List<CuraAttachment>? = null, //Attachments for the ordered aid
    var basedOn: Identifier? = null, //ForeignKey for aid delivery record
    var comment: String? = null, //Free text description of repairs needed
    var reason: String? = null, //Free text description of repair inquiry
    var replacementAid: Reference<DepotAidEntity>? = null, //Aid to replace the ordered aid
    var worksheet: Reference<DepotAidWorksheet>? = null, //Worksheet the task belongs to
    override var meta: MetaInformation? = null
) : CuraEntity {
    /**
     * Overrides only delegate to the CuraEntity default, keeping the interface behaviour
     * unchanged.
     */
    override val clientCreateOrServerCreateTimestamp: CuraTimestamp?
        get() = super.clientCreateOrServerCreateTimestamp
    override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp?
        get() = super.clientUpdateOrServerUpdatedTimestamp

    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/DepotAidRepairTask"
        /**
         * The task is stored as a generic FHIR Basic resource, so search includes below are
         * prefixed "Basic:" and Id.create(fhirName) mints ids under that type.
         */
        override val fhirName: String = "Basic"
        override val fhirId: String = "DepotAidRepairTask"
        /**
         * Getters build a new SearchInclude on every access rather than sharing one instance.
         */
        val INCLUDE_ORDEREDITEM: SearchInclude get() = SearchInclude("Basic:orderedItem")
        val INCLUDE_REPLACEMENTAID: SearchInclude get() = SearchInclude("Basic:replacementAid")
        val INCLUDE_WORKSHEET: SearchInclude get() = SearchInclude("Basic:worksheet")
    }

    /**
     * Built from id alone on each read, so a later change to id is reflected; other entities point
     * at this task through it.
     */
    val reference: Reference<DepotAidRepairTask> get() = Reference(this.id)
}
