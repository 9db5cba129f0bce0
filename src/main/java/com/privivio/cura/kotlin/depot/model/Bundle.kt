/*
 * Models a FHIR DSTU2 Bundle as a serializable, mutable data class that holds entries, links, an
 * optional signature, a total count and meta information. Each nested Entry may wrap an Entity
 * resource together with optional request, response and search details, and entries and the bundle
 * can both carry Links. The companion object supplies the names that the constructor reads for its
 * default id. The reference property turns the bundle's current id into a typed Reference.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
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
 * When no id is passed, one is made by Id.create from the companion's fhirName, "Bundle". Every
 * property is a var, so equality and hashCode follow whatever values are set at the time of
 * comparison.
 */
@Serializable
data class Bundle(override var id: Id = Id.create(fhirName),
					  var type: BundleTypeEnum,
					  var entry: List<Entry>? = null, // [0..*]
					  var link: List<Link>? = null, // [0..*]
					  var signature: Signature? = null, // [0..1]
					  var total: UInt? = null, // [0..1]
					  override var meta: MetaInformation? = null): DepotEntity// [0..1]
{
	// Relation and url have no defaults, so every Link must be built with both.
	@Serializable
	data class Link(override var id: String? = null,
					var relation: String,
					var url: Uri): BasicElement
	
	// Every part of an entry is optional, and nothing here checks which mix of request, response,
	// search and resource is present.
	@Serializable
	data class Entry(override var id: String? = null,
					 var fullUrl: Uri? = null,
					 var link: List<Link>? = null, // [0..*]
					 var request: EntryRequest? = null, // [0..1]
					 var resource: Entity? = null, // [0..1]
					 var response: EntryResponse? = null, // [0..1]
					 var search: EntrySearch? = null):BasicElement// [0..1]
	{

	}
	
	// Method and url are required; the conditional fields such as ifMatch and ifNoneExist default
	// to null.
	@Serializable
	data class EntryRequest(override var id: String? = null,
							var method: HTTPVerbEnum, // [1..1]
							var url: Uri,// [1..1]
							var ifMatch: String? = null,// [0..1]
							var ifModifiedSince: Instant? = null,// [0..1]
							var ifNoneExist: String? = null,// [0..1]
							var ifNoneMatch: String? = null, // [0..1]
	): BasicElement
	{
		
	}
	
	// Status is kept as a raw String and is not parsed or checked here.
	@Serializable
	data class EntryResponse(override var id: String? = null,
							 var status: String, // [1..1]
							 var etag: String? = null,// [0..1]
							 var lastModified: Instant? = null,// [0..1]
							 var location: Uri? = null,// [0..1]
			):BasicElement
	{
		
	}
	
	// Mode and score are both optional, and score has no range check.
	@Serializable
	data class EntrySearch(override var id: String? = null,
						   var mode: SearchEntryModeEnum? = null, // [0..1]
						   var score: Double? = null):BasicElement// [0..1]
	{
		
	}
	
	// fhirName must be set here because the constructor's default id reads it.
	companion object:EntityCompanion {
		override val fhirProfile: String = "http://curafhir.dk/p/Bundle"
		override val fhirName: String = "Bundle"
		override val fhirId: String = "Bundle"
	}
	
	// Built anew on each read from the current id, so a later change to id changes the references
	// made after it.
	val reference: Reference<Bundle>
		get() = Reference(this.id)
}
