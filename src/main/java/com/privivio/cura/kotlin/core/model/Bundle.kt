/*
 * Models a serializable bundle entity that groups entries, links, an optional signature and a
 * total count. The nested element classes describe each entry's search, request and response
 * details. The companion supplies the profile, name and id strings, and fhirName also seeds the
 * default id.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.dstu2.BundleTypeEnum
import com.privivio.cura.kotlin.valuesets.dstu2.HTTPVerbEnum
import com.privivio.cura.kotlin.valuesets.dstu2.SearchEntryModeEnum
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class Bundle(
    override var id: Id = Id.create(fhirName),
    var type: BundleTypeEnum, // MANDATORY
    var entry: List<Entry>? = null,
    var link: List<Link>? = null,
    var signature: Signature? = null,
    var total: UInt? = null,
    override var meta: MetaInformation? = null
) : CoreEntity {
    /**
     * Serving as EntityCompanion, the companion exposes these three constant strings at type
     * level, so they are available without a Bundle instance.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/Bundle"
        override val fhirName    = "Bundle"
        override val fhirId      = "Bundle"
    }

    /**
     * The Reference is built from whatever id holds at call time, so it follows any earlier
     * reassignment of id.
     */
    fun getReference() = Reference<Bundle>(id)

    @Serializable
    data class EntrySearch(
        override var id: String? = null,
        var mode: SearchEntryModeEnum? = null,
        var score: Double? = null
    ) : BasicElement

    @Serializable
    data class EntryResponse(
        override var id: String? = null,
        var status: String, // MANDATORY
        var etag: String? = null,
        var lastModified: Instant? = null,
        var location: Uri? = null
    ) : BasicElement

    @Serializable
    data class EntryRequest(
        override var id: String? = null,
        var method: HTTPVerbEnum, // MANDATORY
        var url: Uri,
        var ifMatch: String? = null,
        var ifModifiedSince: Instant? = null,
        var ifNoneExist: String? = null,
        var ifNoneMatch: String? = null
    ) : BasicElement

    @Serializable
    data class Link(
        override var id: String? = null,
        var relation: String, // MANDATORY
        var url: Uri
    ) : BasicElement

    /**
     * Every field is optional, and resource is typed as Entity, so an entry can carry any entity
     * type or none.
     */
    @Serializable
    data class Entry(
        override var id: String? = null,
        var fullUrl: Uri? = null,
        var link: List<Link>? = null,
        var request: EntryRequest? = null,
        var resource: Entity? = null,
        var response: EntryResponse? = null,
        var search: EntrySearch? = null
    ) : BasicElement
}
