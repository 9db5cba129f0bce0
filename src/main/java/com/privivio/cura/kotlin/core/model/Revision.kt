/*
 * Describes a revision record stored as a FHIR Basic resource: who modified which versioned
 * reference and when, tagged by a fixed "Revision" coding. The companion supplies the FHIR names
 * and profile used for this entity, plus a search include that pulls in the referenced resource.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class Revision(
    override var id: Id = Id.create(fhirName),
    val code: CodeableConcept = CodeableConcept(
        null,
        listOf(Coding(null, "Revision", system = Uri("http://curafhir.dk/p")))
    ),
    var modifiedBy: String,
    var resource: VersionedReference,
    var updateTime: LocalDateTime,
    override var meta: MetaInformation? = null
) : CoreEntity {

    /**
     * Both timestamp overrides only defer to the CoreEntity defaults.
     */
    override val clientCreateOrServerCreateTimestamp: CuraTimestamp?
        get() = super.clientCreateOrServerCreateTimestamp

    override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp?
        get() = super.clientUpdateOrServerUpdatedTimestamp

    /**
     * Built on each access from the current id, so it follows any reassignment of the mutable id.
     */
    val reference: Reference<Revision>
        get() = Reference(id = id)

    companion object : EntityCompanion {

        override val fhirName = "Basic"
        override val fhirId = "Revision"
        override val fhirProfile = "http://curafhir.dk/p/Revision"

        val INCLUDE_VERSIONEDREFERENCE_REFERENCE
            get() = SearchInclude("Basic:versionedReference.reference")
    }
}
