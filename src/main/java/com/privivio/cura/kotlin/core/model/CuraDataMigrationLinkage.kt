package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import kotlinx.serialization.Serializable

@Serializable
data class CuraDataMigrationLinkage(
        override var id: Id = Id.create(fhirName),
        val code: CodeableConcept = CodeableConcept(coding = listOf(Coding(system = Uri("http://profiles.example/p"), code = "CuraDataMigrationLinkage"))),
        var linkageItem: List<LinkageItem>,
        override var meta: MetaInformation? = null
) : CoreEntity {
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/CuraDataMigrationLinkage"
        override val fhirName: String = "Basic"
        override val fhirId: String = "CuraDataMigrationLinkage"

        val SP_LINKAGEITEM_RESOURCE: ReferenceCondition
            get() = ReferenceCondition("linkageItem.resource")
        /**
         * The include value takes the form "Basic:linkageItem.resource", the FHIR resource name
         * followed by the search path used in SP_LINKAGEITEM_RESOURCE.
         */
        val INCLUDE_LINKAGEITEM_RESOURCE: SearchInclude
            get() = SearchInclude("Basic:linkageItem.resource")
    }

    /**
     * This getter builds a new Reference from the current id each time it is read, so it follows
     * any change made to id.
     */
    val reference: Reference<CuraDataMigrationLinkage>
        get() = Reference(id)
}
