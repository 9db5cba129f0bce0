/*
 * Models a citizen linkage as a serializable FHIR Basic resource that holds a list of linked
 * resources and a fixed code marking its kind. The companion supplies the profile, resource name
 * and id the data service works with. It also builds search conditions and an include path over
 * the nested linkageResource fields.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import kotlinx.serialization.Serializable

/**
 * The id defaults to one made from fhirName, so "Basic". linkageResource has no default and must
 * always be supplied.
 */
@Serializable
data class CuraCitizenLinkage(
    /* logical id of this artifact */
    override var id: Id = Id.create(fhirName),
    var linkageResource: List<LinkageResource>,
    /* Fixed coding that marks this Basic resource as a citizen linkage */
    val code: CodeableConcept = CodeableConcept(null, listOf(Coding(null, "CuraCitizenLinkage", system = Uri("http://curafhir.dk/p")))),
    /* Metadata about the resource */
    override var meta: MetaInformation? = null
) : CuraEntity {
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/CuraCitizenLinkage"
        override val fhirName: String = "Basic"
        override val fhirId: String = "CuraCitizenLinkage"

        /**
         * These getters build a new condition on every access, using dotted paths into each
         * linkageResource entry.
         */
        val SP_LINKAGERESOURCE_TYPE: TokenCondition get() = TokenCondition("linkageResource.type")
        val SP_LINKAGERESOURCE_REFERENCE: ReferenceCondition get() = ReferenceCondition("linkageResource.reference")

        /**
         * The "Basic:" prefix names the source resource type of the include path.
         */
        val INCLUDE_LINKAGERESOURCE_REFERENCE: SearchInclude get() = SearchInclude("Basic:linkageResource.reference")
    }

    /**
     * This is rebuilt from the current id on every read, so reassigning id changes every reference
     * taken afterwards.
     */
    val reference: Reference<CuraCitizenLinkage>
        get() = Reference(id)

}
