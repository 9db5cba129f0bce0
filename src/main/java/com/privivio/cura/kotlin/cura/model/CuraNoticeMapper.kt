/*
 * Converts between the CuraNotice model and a FHIR Basic resource held as kotlinx JSON, in both
 * directions. Reading takes the id from the resource and the code from its "code" element, pulls
 * the other notice fields from the "extension" array by url, and builds meta information from the
 * resource. Writing reverses this: it emits resourceType, id, a meta block with profiles, version
 * and timestamp extensions, the code, and one extension entry per field. Both directions work
 * through the companion object and share no state, so calls may come in any order.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class CuraNoticeMapper {
	/**
	 * The companion object is the mapper itself, so callers use CuraNoticeMapper.mapJson and
	 * CuraNoticeMapper.mapToFhir without creating an instance.
	 */
	companion object : BaseResourceMapper<CuraNotice> {
		/**
		 * Returns null only for a null input. Each required field that comes back null from its
		 * mapper goes to CuraInvalidEntityHandler. A non-null result from the handler is cast to
		 * the field's type, and a null result throws PlatformServiceException naming the field and
		 * the id. The optional important field has no such fallback and stays null when absent.
		 */
		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraNotice? {
			if (jsonResource == null) return null
			// This is null when the resource has no "extension" array; every extension lookup
			// below is still handed this value.
			val extensions = jsonResource["extension"]?.jsonArray
			// The id gets no chance at a handler substitute: a resource without one fails at once,
			// before any other field is read.
			val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
			// Missing required fields are offered to the invalid entity handler before failing
			return CuraNotice(
				id = id,
				active = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/CuraNotice/active")?.jsonObject)
						?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraNotice","active") ?: throw PlatformServiceException("Required value for field: CuraNotice.active of type: ${Boolean::class.simpleName} not found for resource: ${id.toString()}")) as Boolean,
				code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
						?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraNotice","code") ?: throw PlatformServiceException("Required value for field: CuraNotice.code of type: ${CodeableConcept::class.simpleName} not found for resource: ${id.toString()}")) as CodeableConcept,
				creator = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/CuraNotice/creator")?.jsonObject, includes)
						?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraNotice","creator") ?: throw PlatformServiceException("Required value for field: CuraNotice.creator of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}")) as Reference<CuraPractitioner>,
				endDate = LocalDateMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/CuraNotice/endDate")?.jsonObject)
						?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraNotice","endDate") ?: throw PlatformServiceException("Required value for field: CuraNotice.endDate of type: ${LocalDate::class.simpleName} not found for resource: ${id.toString()}")) as LocalDate,
				message = StringMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/CuraNotice/message")?.jsonObject)
						?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraNotice","message") ?: throw PlatformServiceException("Required value for field: CuraNotice.message of type: ${String::class.simpleName} not found for resource: ${id.toString()}")) as String,
				organization = CuraReferenceMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions,"url","http://curafhir.dk/x/CuraNotice/organization"), includes)
						?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraNotice","organization") ?: throw PlatformServiceException("Required value for field: CuraNotice.organization of type: ${List::class.simpleName} not found for resource: ${id.toString()}")) as List<Reference<CuraOrganization>>,
				postInSubOrganizations = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/CuraNotice/postInSubOrganizations")?.jsonObject)
						?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraNotice","postInSubOrganizations") ?: throw PlatformServiceException("Required value for field: CuraNotice.postInSubOrganizations of type: ${Boolean::class.simpleName} not found for resource: ${id.toString()}")) as Boolean,
				startDate = LocalDateMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/CuraNotice/startDate")?.jsonObject)
						?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraNotice","startDate") ?: throw PlatformServiceException("Required value for field: CuraNotice.startDate of type: ${LocalDate::class.simpleName} not found for resource: ${id.toString()}")) as LocalDate,
				title = StringMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/CuraNotice/title")?.jsonObject)
						?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraNotice","title") ?: throw PlatformServiceException("Required value for field: CuraNotice.title of type: ${String::class.simpleName} not found for resource: ${id.toString()}")) as String,
				important = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/CuraNotice/important")?.jsonObject),
				meta = JsonModelHelper.getMetaInformation(jsonResource, CuraNotice.fhirProfile)
			)
		}

		override fun mapToFhir(resource: CuraNotice?): JsonObject? {
			// A null resource gives null, which mirrors mapJson's handling of a null input.
			return resource?.let {
				buildJsonObject {
					// Notices are written as the generic FHIR Basic resource, and their own fields
					// are carried in extensions and the profile.
					put("resourceType","Basic")
					put("id", resource.id.idPart)
					put("meta", buildJsonObject {
						// CuraNotice.fhirProfile always comes first, followed by any additional
						// profiles in their stored order. For example, one additional profile
						// gives a two-element array.
						put("profile", buildJsonArray {
							add(CuraNotice.fhirProfile)
							resource.meta?.additionalProfiles?.forEach {
								add(it)
							}
						})

						// lastUpdated is written only when the meta has one, so a model without
						// meta yields a meta block holding only the profile array.
						resource.meta?.lastUpdated?.let {
							put("lastUpdated",it)
						}
						// The version on the id is written to meta as versionId, and the key is
						// left out entirely when the version is null.
						if (resource.id.version != null) {
							put("versionId", resource.id.version)
						}

						// When timestamps exist, an "extension" array is always written, even if
						// all four timestamps map to nothing and it stays empty.
						resource.meta?.timestamps?.let {
							put("extension", buildJsonArray {
									// Only the "extension" child of the mapped timestamp is
									// copied, under a new object whose url identifies the kind of
									// timestamp. A timestamp that maps to null adds no entry.
									CuraTimestampMapper.mapToFhir(it.serverCreated)?.let {
									add(buildJsonObject {
										put("url", SystemCreatedTimestamp.fhirProfile)
										it["extension"]?.let {
											put("extension", it)
										}
									})
								}
								// This follows the same pattern as the server-created entry,
								// tagged with the SystemUpdatedTimestamp profile.
								CuraTimestampMapper.mapToFhir(it.serverUpdated)?.let {
									add(buildJsonObject {
										put("url",SystemUpdatedTimestamp.fhirProfile)
										it["extension"]?.let {
											put("extension", it)
										}
									})
								}
								// This follows the same pattern, tagged with the
								// ClientCreatedTimestamp profile.
								CuraTimestampMapper.mapToFhir(it.clientCreated)?.let {
									add(buildJsonObject {
										put("url",ClientCreatedTimestamp.fhirProfile)
										it["extension"]?.let {
											put("extension", it)
										}
									})
								}
								// This follows the same pattern, tagged with the
								// ClientUpdatedTimestamp profile.
								CuraTimestampMapper.mapToFhir(it.clientUpdated)?.let {
									add(buildJsonObject {
										put("url",ClientUpdatedTimestamp.fhirProfile)
										it["extension"]?.let {
											put("extension", it)
										}
									})
								}
							})
						}
					})

					// The "code" key is omitted if the CodeableConcept mapper returns null for the
					// code.
					CodeableConceptMapper.mapToFhir(resource.code)?.let {
						put("code", it)
					}

					// The entries are written in a different order from the one mapJson reads them
					// in. That is harmless because mapJson locates each entry by its url, not by
					// its position.
					put("extension", buildJsonArray {
						add(buildJsonObject {
							 put("url", "http://curafhir.dk/x/CuraNotice/creator")
							 FhirHelper.toFhir(this,resource.creator)
						})

						add(buildJsonObject {
							 put("url", "http://curafhir.dk/x/CuraNotice/title")
							 // The title is written directly as valueString rather than through
							 // FhirHelper. This matches the StringMapper that reads it back.
							 put("valueString",resource.title)
						})

						add(buildJsonObject {
							 put("url", "http://curafhir.dk/x/CuraNotice/message")
							 put("valueString",resource.message)
						})

						// Each organization reference becomes its own extension entry, all sharing
						// the same url. With two organizations, two entries are written, and
						// findJsonObjectList collects them again on read.
						resource.organization.forEach {
						add(buildJsonObject {
							 put("url", "http://curafhir.dk/x/CuraNotice/organization")
							 FhirHelper.toFhir(this,it)
						})
						}

						add(buildJsonObject {
							 put("url", "http://curafhir.dk/x/CuraNotice/startDate")
							 FhirHelper.toFhir(this,resource.startDate)
						})

						add(buildJsonObject {
							 put("url", "http://curafhir.dk/x/CuraNotice/endDate")
							 FhirHelper.toFhir(this,resource.endDate)
						})

						add(buildJsonObject {
							 put("url", "http://curafhir.dk/x/CuraNotice/postInSubOrganizations")
							 FhirHelper.toFhir(this,resource.postInSubOrganizations)
						})

						add(buildJsonObject {
							 put("url", "http://curafhir.dk/x/CuraNotice/active")
							 FhirHelper.toFhir(this,resource.active)
						})

						// The important entry is written only when the value is non-null, which
						// matches its optional handling in mapJson.
						resource.important?.let {
						add(buildJsonObject {
							 put("url", "http://curafhir.dk/x/CuraNotice/important")
							 FhirHelper.toFhir(this,it)
						})
						}

					})
				}
			}
		}
	}
}
