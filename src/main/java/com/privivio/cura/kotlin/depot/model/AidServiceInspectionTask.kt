/*
 * Models a depot task that asks for a service inspection of one aid entity, stored as a FHIR Basic
 * resource and serialized with kotlinx.serialization. The entity links to its device, its
 * responsible organization and an optional worksheet through references. The companion supplies
 * the profile, name and id metadata, plus search-condition and include builders that callers use
 * to query these tasks.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.depot.valuesets.AidRequisitionTaskStatus
import kotlinx.serialization.Serializable

@Serializable
data class AidServiceInspectionTask(

    override var id: Id = Id.create(fhirName),

    val code: CodeableConcept = CodeableConcept(coding = listOf(Coding(code = "AidServiceInspectionTask", system = Uri("http://curafhir.dk/p")))),

    var deviceEntity: Reference<AidEntity>,

    var responsibleOrganization: Reference<CuraOrganization>,

    var status: AidRequisitionTaskStatus,

    var worksheet: Reference<AidWorksheet>? = null,

    override var meta: MetaInformation? = null,

    ) : DepotEntity {

    /**
     * Both timestamp overrides only return DepotEntity's own implementation and add no
     * entity-specific logic.
     */
    override val clientCreateOrServerCreateTimestamp: CuraTimestamp?
        get() = super.clientCreateOrServerCreateTimestamp
    override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp?
        get() = super.clientUpdateOrServerUpdatedTimestamp

    /**
     * Built from the current id on every access, so reassigning id changes every reference taken
     * afterwards.
     */
    val reference: Reference<AidServiceInspectionTask>
        get() = Reference(id)


    companion object : EntityCompanion {

        override val fhirProfile = "http://curafhir.dk/p/AidServiceInspectionTask"

        override val fhirName = "Basic"
        override val fhirId = "AidServiceInspectionTask"

        // Each getter builds a new condition object on every access, so configuring one search
        // does not affect another.
        val SP_DEVICEENTITY get() = ReferenceCondition("deviceEntity")
        val SP2_STATUS get() = TokenCondition("status")
        val SP2_RESPONSIBLEORGANIZATION get() = ReferenceCondition("responsibleOrganization")
        val SP2_WORKSHEET get() = ReferenceCondition("worksheet")

        // These parameters are generic to Basic resources rather than to the task's own fields.
        val SP2_CODE get() = StringCondition("code")
        val SP2_IDENTIFIER get() = TokenCondition("identifier")
        val SP2_SUBJECT get() = ReferenceCondition("subject")
        val SP2_AUTHOR get() = ReferenceCondition("author")
        val SP2_CREATED get() = DateTimeCondition("created")

        // Include values use FHIR's resource:parameter form, with the resource name matching
        // fhirName.
        val INCLUDE_RESPONSIBLEORGANIZATION get() = SearchInclude("Basic:responsibleOrganization")
        val INCLUDE_DEVICEENTITY get() = SearchInclude("Basic:deviceEntity")
        val INCLUDE_WORKSHEET get() = SearchInclude("Basic:worksheet")
    }

}
