package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.Signature
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.valuesets.dstu2.BundleTypeEnum
import com.privivio.cura.kotlin.valuesets.dstu2.HTTPVerbEnum
import com.privivio.cura.kotlin.valuesets.dstu2.SearchEntryModeEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.Serializable
import kotlin.time.Instant

/**
 * Kotlinx serialization requires isHasOpenDosageDispensingPrescriptions and type in every decoded
 * payload, because they are the only constructor parameters without a default. Every other
 * property is optional and stays null when absent. The id default calls Id.create with the
 * companion's fhirName, so each instance built without an explicit id gets a freshly created id
 * seeded with "Bundle". A copy() call keeps the existing id instead of creating a new one. date
 * uses LocalDateTimeIso8601Serializer, so its text carries no zone or offset. total is a UInt, so
 * negative counts cannot be represented. Entry.resource is typed as the CuraEntity interface,
 * which kotlinx serialization handles polymorphically. Any concrete entity placed there must
 * therefore be known to the serializer in use, or encoding and decoding of that entry fails.
 */
@Serializable
data class CuraIntMedicationBundle(
    override var id: Id = Id.create(fhirName),
    /**
     * Description: True = has Open Dosage Dispensing Prescriptions / False = does not have any open dosage dispensing prescription
     * Einecs code: Not Applicable
     * FHIR Element: bundle.extension:hasOpenOdordre
     * FHIR Element Type: boolean
     * Profile: CuraFmkExtension
     * Flags: 0..1
     * JSON Tag: hasOpenDosageDispensingPrescriptions
     */
    var isHasOpenDosageDispensingPrescriptions : Boolean,
    /**
     * Description: Indicates the purpose of this bundle of resources.
     * Einecs code: Not Applicable
     * FHIR Element: Bundle.type
     * FHIR Element Type: code
     * Profile: Bundle
     * Flags: 1..1
     * JSON Tag: type
     */
    var type : BundleTypeEnum,
    /**
     * Description: The date this Bundle was created.
     * Einecs code: Not Applicable
     * FHIR Element: Bundle.timestamp
     * FHIR Element Type: instant
     * Profile: Bundle
     * Flags: 0..1
     * JSON Tag: date
     */
    @Serializable(with = LocalDateTimeIso8601Serializer::class)
    var date : LocalDateTime? = null,
    /**
     * Einecs code: Not Applicable
     * FHIR Element: bundle.dosedispensingonhold
     * Flags: 0..1
     * JSON Tag: doseDispensingOnHold
     */
    var doseDispensingOnHold : DoseDispensingOnHold? = null,
    /**
     * Einecs code: Not Applicable
     * FHIR Element: Bundle.entry
     * FHIR Element Type: BackboneElement
     * Profile: Bundle
     * Flags: 0..*
     * JSON Tag: entry
     */
    var entry  : List<Entry>? = null,
    /**
     * Description: true = basis for sending
     * Einecs code: Not Applicable
     * FHIR Element: bundle.extension:isRegisteredToMunicipality
     * FHIR Element Type: boolean
     * Profile: CuraFmkExtension
     * Flags: 0..1
     * JSON Tag: isRegisteredToMunicipality
     */
    var isRegisteredToMunicipality : Boolean? = null,
    /**
     * Einecs code: Not Applicable
     * FHIR Element: bundle.extension:latest_DosageDispensingEffectuation
     * FHIR Element Type: Custom CuraLatestDosageDispensingEffectuation
     * Profile: CuraFmkExtension
     * Flags: 0..1
     * JSON Tag: latestDosageDispensingEffectuation
     */
    var latestDosageDispensingEffectuation : CuraLatestDosageDispensingEffectuation? = null,
    /**
     * Description: A series of links that provide context to this bundle.
     * Einecs code: Not Applicable
     * FHIR Element: Bundle.link
     * FHIR Element Type: BackboneElement
     * Profile: Bundle
     * Flags: 0..*
     * JSON Tag: link
     */
    var link  : List<Link>? = null,
    /**
     * Description: The number of loose medications that can be used in addition to the doseDispensings.
     * Einecs code: Not Applicable
     * FHIR Element: bundle.extension:loose_count
     * FHIR Element Type: unsignedInt
     * Profile: CuraFmkExtension
     * Flags: 0..1
     * JSON Tag: looseCount
     */
    var looseCount : Int? = null,
    /**
     * Description: The organization which is authorizes a Cura dosage dispensing.
     * Einecs code: Not Applicable
     * FHIR Element: bundle.extension:managingOrganization
     * FHIR Element Type: Reference
     * Profile: CuraFmkOrganization
     * Flags: 0..*
     * JSON Tag: managingOrganization
     */
    var managingOrganization : List<CuraFmkOrganization>? = null,
    /**
     * Description: This Bundle contains elements which have not been reviewed since last updated.
     * Einecs code: Not Applicable
     * FHIR Element: bundle.extension:notReviewed
     * FHIR Element Type: Custom CuraFmkReview
     * Profile: CuraFmkExtension
     * Flags: 0..1
     * JSON Tag: notReviewed
     */
    var notReviewed : CuraFmkReview? = null,
    /**
     * Description: base64 representation of the xml equivalent
     * Einecs code: Not Applicable
     * FHIR Element: bundle.extra.xml
     * FHIR Element Type: base64Binary
     * Profile: CuraFmkExtra
     * Flags: 0..1
     * JSON Tag: payload
     */
    var payload : String? = null,
    /**
     * Einecs code: Not Applicable
     * FHIR Element: bundle.extra.xmlent
     * FHIR Element Type: BackboneElement
     * Profile: CuraFmkExtra
     * Flags: 0..*
     * JSON Tag: payloadEntry
     */
    var payloadEntry : List<PayloadEntry>? = null,
    /**
     * Description: true = the bundle contains open order Non open orders always containts a subject and isRegisteredToMunicipality=false
     * Einecs code: Not Applicable
     * FHIR Element: bundle.extension:isPrivate
     * FHIR Element Type: boolean
     * Profile: CuraFmkExtension
     * Flags: 0..1
     * JSON Tag: privateOrders
     */
    var privateOrders : Boolean? = null,
    /**
     * Description: It is a piece of information describing the element on the parent element that it is an extension on has changed since the date registered in the value.
     * Einecs code: Not Applicable
     * FHIR Element: bundle.extension:reviewed
     * FHIR Element Type: Custom CuraFmkReview2
     * Profile: CuraFmkExtension
     * Flags: 0..1
     * JSON Tag: reviewed
     */
    var reviewed : CuraFmkReview2? = null,
    /**
     * Description: A digital signature of the bundle.
     * Einecs code: Not Applicable
     * FHIR Element: bundle.signature
     * FHIR Element Type: Custom Signature
     * Profile: Bundle
     * Flags: 0..1
     * JSON Tag: signature
     */
    var signature : Signature? = null,

    /**
     * Description: The person, animal or group who is receiving the medication.
     * Einecs code: Not Applicable
     * FHIR Element: bundle.extension:subject
     * FHIR Element Type: Reference
     * Profile: CuraCitizen
     * Flags: 0..1
     * JSON Tag: subject
     */
    var subject : Reference<CuraCitizen>? = null,
    /**
     * Description: If a set of search matches, this is the total number of entries of type 'match' across all pages in the search.  It does not include search.mode = 'include' or 'outcome' entries and it does not provide a count of the number of entries in the Bundle.
     * Einecs code: Not Applicable
     * FHIR Element: Bundle.total
     * FHIR Element Type: unsignedInt
     * Profile: Bundle
     * Flags: 0..1
     * JSON Tag: total
     */
    var total : UInt? = null,
    /**
     * Description: False when signature is not valid
     * Einecs code: Not Applicable
     * FHIR Element: bundle.extension:valid
     * FHIR Element Type: boolean
     * Profile: CuraFmkExtension
     * Flags: 0..1
     * JSON Tag: valid
     */
    var valid : Boolean? = null,
    /**
     * Description: Utillity field.
     * Einecs code: Not Applicable
     * FHIR Element: bundle.extension:version
     * FHIR Element Type: decimal
     * Profile: CuraFmkExtension
     * Flags: 0..1
     * JSON Tag: version
     */
    var version : Double? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {
    /**
     * The companion supplies the profile URL, resource name and profile id that identify this
     * type. fhirName is the generic "Bundle" and is also used to seed new ids, while fhirId and
     * fhirProfile are what set this bundle profile apart.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/CuraIntMedicationBundle"
        override val fhirName: String = "Bundle"
        override val fhirId: String = "CuraIntMedicationBundle"
        /**
         * A new SearchInclude is built on every access rather than shared. The "Bundle:subject"
         * value follows the Resource:searchParameter pattern and points at the subject property,
         * so it must change if that search parameter is renamed.
         */
        val INCLUDE_SUBJECT: SearchInclude
            get() = SearchInclude("Bundle:subject")
    }

    /**
     * The reference is computed from the current id on every read and is never cached. Because id
     * is a var, reassigning it changes every reference read afterwards, while references taken
     * earlier keep the old id.
     */
    val reference: Reference<CuraIntMedicationBundle>
        get() = Reference(id)

    /**
     * Einecs code: Not Applicable
     * FHIR Element: Bundle.entry
     * FHIR Element Type: BackboneElement
     * Profile: Bundle
     * Flags: 0..*
     * JSON Tag: entry
     */
    @Serializable
    data class Entry(
        override var id: String? = null,
        /**
         * Description: The absolute URL for the resource of this entry.
         * Einecs code: Not Applicable
         * FHIR Element: Bundle.entry.fullUrl
         * FHIR Element Type: uri
         * Profile: Bundle
         * Flags: 0..1
         * JSON Tag: fullUrl
         */
        var fullUrl : Uri? = null,
        /**
         * Description: A series of links that apply to this entry.
         * Einecs code: Not Applicable
         * FHIR Element: Bundle.entry.link
         * FHIR Element Type: BackboneElement
         * Profile: Bundle
         * Flags: 0..*
         * JSON Tag: link
         */
        var link : List<Link>? = null,
        /**
         * Description: Additional information about how this entry should be processed as part of a transaction or batch.  For history, it shows how the entry was processed to create the version contained in the entry.
         * Einecs code: Not Applicable
         * FHIR Element: Bundle.entry.request
         * FHIR Element Type: BackboneElement
         * Profile: Bundle
         * Flags: 0..1
         * JSON Tag: request
         */
        var request : EntryRequest? = null,
        /**
         * Description: The Resources for the entry.
         * Einecs code: Not Applicable
         * FHIR Element: Bundle.entry.resource
         * FHIR Element Type: n/a
         * Profile: Bundle
         * Flags: 0..1
         * JSON Tag: resource
         */
        var resource : CuraEntity? = null,
        /**
         * Description: Indicates the results of processing the corresponding 'request' entry in the batch or transaction being responded to or what the results of an operation where when returning history.
         * Einecs code: Not Applicable
         * FHIR Element: Bundle.entry.response
         * FHIR Element Type: BackboneElement
         * Profile: Bundle
         * Flags: 0..1
         * JSON Tag: response
         */
        var response : EntryResponse? = null,
        /**
         * Description: Information about the search process that lead to the creation of this entry.
         * Einecs code: Not Applicable
         * FHIR Element: Bundle.entry.search
         * FHIR Element Type: BackboneElement
         * Profile: Bundle
         * Flags: 0..1
         * JSON Tag: search
         */
        var search : EntrySearch? = null
    ) : BasicElement

    /**
     * Description: Additional information about how this entry should be processed as part of a transaction or batch.  For history, it shows how the entry was processed to create the version contained in the entry.
     * Einecs code: Not Applicable
     * FHIR Element: Bundle.entry.request
     * FHIR Element Type: BackboneElement
     * Profile: Bundle
     * Flags: 0..1
     * JSON Tag: request
     */
    @Serializable
    data class EntryRequest(
        override var id: String? = null,
        /**
         * Description: The HTTP verb for this entry.
         * Einecs code: Not Applicable
         * FHIR Element: Bundle.entry.request.method
         * FHIR Element Type: code
         * Profile: Bundle
         * Flags: 1..1
         * JSON Tag: method
         */
        var method : HTTPVerbEnum,
        /**
         * Description: The url of this entry relative to the root endpoint.
         * Einecs code: Not Applicable
         * FHIR Element: Bundle.entry.request.url
         * FHIR Element Type: uri
         * Profile: Bundle
         * Flags: 1..1
         * JSON Tag: url
         */
        var url : Uri,
        /**
         * Description: Only perform the operation if the Etag value matches.
         * Einecs code: Not Applicable
         * FHIR Element: Bundle.entry.request.ifMatch
         * FHIR Element Type: string
         * Profile: Bundle
         * Flags: 0..1
         * JSON Tag: ifMatch
         */
        var ifMatch : String? = null,
        /**
         * Description: Only perform the operation if the resource has been modified since the given date.
         * Einecs code: Not Applicable
         * FHIR Element: Bundle.entry.request.ifModifiedSince
         * FHIR Element Type: instant
         * Profile: Bundle
         * Flags: 0..1
         * JSON Tag: ifModifiedSince
         */
        var ifModifiedSince : Instant? = null,
        /**
         * Description: Instruct the server not to perform the create if a specified resource already exists.
         * Einecs code: Not Applicable
         * FHIR Element: Bundle.entry.request.ifNoneExist
         * FHIR Element Type: string
         * Profile: Bundle
         * Flags: 0..1
         * JSON Tag: ifNoneExist
         */
        var ifNoneExist : String? = null,
        /**
         * Description: Only perform the operation if the Etag value does not match.
         * Einecs code: Not Applicable
         * FHIR Element: Bundle.entry.request.ifNoneMatch
         * FHIR Element Type: string
         * Profile: Bundle
         * Flags: 0..1
         * JSON Tag: ifNoneMatch
         */
        var ifNoneMatch : String? = null
    ) : BasicElement

    /**
     * Description: Indicates the results of processing the corresponding 'request' entry in the batch or transaction being responded to or what the results of an operation where when returning history.
     * Einecs code: Not Applicable
     * FHIR Element: Bundle.entry.response
     * FHIR Element Type: BackboneElement
     * Profile: Bundle
     * Flags: 0..1
     * JSON Tag: response
     */
    @Serializable
    data class EntryResponse(
        override var id: String? = null,
        /**
         * Description: The status code returned by processing this entry. The status SHALL start with a 3 digit HTTP code (e.g. 404) and may contain the standard HTTP description associated with the status code.
         * Einecs code: Not Applicable
         * FHIR Element: Bundle.entry.response.status
         * FHIR Element Type: string
         * Profile: Bundle
         * Flags: 1..1
         * JSON Tag: status
         */
        var status : String,
        /**
         * Description: The Etag for the resource (if relevant).
         * Einecs code: Not Applicable
         * FHIR Element: Bundle.entry.response.etag
         * FHIR Element Type: string
         * Profile: Bundle
         * Flags: 0..1
         * JSON Tag: etag
         */
        var etag : String? = null,
        /**
         * Description: The date/time that the resource was modified on the server.
         * Einecs code: Not Applicable
         * FHIR Element: Bundle.entry.response.lastModified
         * FHIR Element Type: instant
         * Profile: Bundle
         * Flags: 0..1
         * JSON Tag: lastModified
         */
        var lastModified : Instant? = null,
        /**
         * Description: The location header created by processing this operation, populated if the operation returns a location.
         * Einecs code: Not Applicable
         * FHIR Element: Bundle.entry.response.location
         * FHIR Element Type: uri
         * Profile: Bundle
         * Flags: 0..1
         * JSON Tag: location
         */
        var location : Uri? = null
    ) : BasicElement

    /**
     * Description: Information about the search process that lead to the creation of this entry.
     * Einecs code: Not Applicable
     * FHIR Element: Bundle.entry.search
     * FHIR Element Type: BackboneElement
     * Profile: Bundle
     * Flags: 0..1
     * JSON Tag: search
     */
    @Serializable
    data class EntrySearch(
        override var id: String? = null,
        /**
         * Description: Why this entry is in the result set - whether it's included as a match or because of an _include requirement, or to convey information or warning information about the search process.
         * Einecs code: Not Applicable
         * FHIR Element: Bundle.entry.search.mode
         * FHIR Element Type: code
         * Profile: Bundle
         * Flags: 0..1
         * JSON Tag: mode
         */
        var mode : SearchEntryModeEnum? = null,
        /**
         * Description: When searching, the server's search ranking score for the entry.
         * Einecs code: Not Applicable
         * FHIR Element: Bundle.entry.search.score
         * FHIR Element Type: decimal
         * Profile: Bundle
         * Flags: 0..1
         * JSON Tag: score
         */
        var score : Double? = null
    ) : BasicElement

    /**
     * Description: A series of links that provide context to this bundle.
     * Einecs code: Not Applicable
     * FHIR Element: Bundle.link
     * FHIR Element Type: BackboneElement
     * Profile: Bundle
     * Flags: 0..*
     * JSON Tag: link
     */
    @Serializable
    data class Link(
        override var id: String? = null,
        /**
         * Description: The relation type of the link.
         * Einecs code: Not Applicable
         * FHIR Element: Bundle.link.relation
         * FHIR Element Type: string
         * Profile: Bundle
         * Flags: 1..1
         * JSON Tag: relation
         */
        var relation : String,
        /**
         * Description: The reference details for the link.
         * Einecs code: Not Applicable
         * FHIR Element: Bundle.link.url
         * FHIR Element Type: uri
         * Profile: Bundle
         * Flags: 1..1
         * JSON Tag: url
         */
        var url : Uri
    ) : BasicElement
}
