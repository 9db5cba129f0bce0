/*
 * Models a depot aid service inspection task stored as a generic FHIR Basic resource, marked as
 * this kind by its fixed code. The task holds a required typed reference to the device entity, a
 * required status and an optional worksheet reference. The companion object supplies the FHIR
 * profile, name and id, plus include arguments that fetch the referenced resources together with
 * the task.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.valuesets.AidRequisitionTaskStatus

import kotlinx.serialization.Serializable

/**
 * The default id is created from fhirName ("Basic"), and the default code has a single coding that
 * tells this task apart from other Basic resources; deviceEntity and status have no defaults and
 * must be passed.
 */
@Serializable
data class DepotAidServiceInspectionTask(
    override var id: Id = Id.create(fhirName),

    val code: CodeableConcept = CodeableConcept(
        null, listOf(Coding(null, "DepotAidServiceInspectionTask", null, Uri("http://curafhir.dk/p")))
    ),

    var deviceEntity: Reference<DepotAidEntity>,

    var status: AidRequisitionTaskStatus,

    var worksheet: Reference<DepotAidWorksheet>? = null,

    override var meta: MetaInformation? = null

): CuraEntity {

    /**
     * Only delegates to the CuraEntity default implementation.
     */
    override val clientCreateOrServerCreateTimestamp: CuraTimestamp? get() = super.clientCreateOrServerCreateTimestamp

    override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp? get() = super.clientUpdateOrServerUpdatedTimestamp

    /**
     * Referencen til denne ressource.
     * @return Reference<DepotAidServiceInspectionTask>
     */
    val reference: Reference<DepotAidServiceInspectionTask> get() = Reference(id)

    /**
     * Implementing EntityCompanion lets the companion object be used wherever entity metadata is
     * needed.
     */
    companion object: EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/DepotAidServiceInspectionTask"
        override val fhirName: String = "Basic"
        override val fhirId: String = "DepotAidServiceInspectionTask"

        // Each read builds a new SearchInclude; the string pairs the resource type Basic with the
        // deviceEntity search parameter.
        val INCLUDE_DEVICEENTITY: SearchInclude get() = SearchInclude("Basic:deviceEntity")

        val INCLUDE_WORKSHEET: SearchInclude get() = SearchInclude("Basic:worksheet")
    }

}
