package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CuraTimestamp
import com.privivio.cura.kotlin.core.model.Signature
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.dstu2.BundleTypeEnum
import com.privivio.cura.kotlin.valuesets.dstu2.HTTPVerbEnum
import com.privivio.cura.kotlin.valuesets.dstu2.SearchEntryModeEnum
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Bundle is a resource which gathers a number of resources in one package.
 * @property id (Id) ID of the entity. Defaults to an id created from the FHIR name.
 * @property type (BundleTypeEnum) Type of the bundle.
 * @property entry (List<Entry>?) Entries of the bundle.
 * @property link (List<Link>?) Links of the bundle.
 * @property signature (Signature?) Optional signature.
 * @property total (UInt?) Number of contained resources. (optional)
 * @property meta (MetaInformation?) Metadata of the Bundle.
 */
@Serializable
data class Bundle (
    override var id: Id = Id.create(fhirName),

    var type: BundleTypeEnum,

    var entry: List<Entry>? = null,

    var link: List<Link>? = null,

    var signature: Signature? = null,

    var total: UInt? = null,

    @Suppress("PropertyName")
    override var meta : MetaInformation? = null

) : CuraEntity {
    /**
     * The default id in the constructor reads fhirName from this companion, so renaming fhirName
     * changes every id created without an explicit value.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/Bundle"
        override val fhirName: String = "Bundle"
        override val fhirId: String = "Bundle"
    }

    @Suppress("PropertyName")
    override val clientCreateOrServerCreateTimestamp : CuraTimestamp?
            get() { return super.clientCreateOrServerCreateTimestamp }

    @Suppress("PropertyName")
    override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp?
            get() { return super.clientUpdateOrServerUpdatedTimestamp }

    /**
     * This is built anew on each read, so it always follows the current id, including after id is
     * reassigned.
     */
    val reference : Reference<Bundle> get() { return Reference(id) }

    /**
     * Every field is optional here, so an empty entry deserializes without error.
     */
    @Serializable
    data class Entry(

        override var id :String? = null,

        var fullUrl: Uri?= null,

        var link: List<Link>? = null,

        var request: EntryRequest? = null,

        var resource: Entity? = null,

        var response: EntryResponse? = null,

        var search: EntrySearch? = null

    ) : BasicElement

    /**
     * Method and url have no defaults, so kotlinx.serialization rejects an encoded request that
     * lacks either of them.
     */
    @Serializable
    data class EntryRequest(

        override var id :String? = null,

        var method: HTTPVerbEnum,

        var url: Uri,

        var ifMatch: String? = null,

        var ifModifiedSince: Instant? = null,

        var ifNoneExist: String? = null,

        var ifNoneMatch: String? = null

    ) : BasicElement


    /**
     * Status has no default, so a response without it fails to deserialize.
     */
    @Serializable
    data class EntryResponse(

        override var id :String? = null,

        var status: String,

        var etag: String? = null,

        var lastModified: Instant? = null,

        var location: Uri? = null

    ) : BasicElement


    /**
     * Both fields may be absent, and a missing score stays null rather than zero.
     */
    @Serializable
    data class EntrySearch(

        override var id :String? = null,

        var mode : SearchEntryModeEnum? = null,

        var score: Double? = null

    ) : BasicElement

    /**
     * Relation and url are both required when decoding.
     */
    @Serializable
    data class Link(

        override var id :String? = null,

        var relation: String,

        var url: Uri

    ) : BasicElement
}
