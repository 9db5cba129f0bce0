/*
 * Converts a Revision model to and from a FHIR JSON resource of type Basic. mapJson reads id and
 * code from top-level keys, and reads modifiedBy, resource and updateTime from entries in the
 * "extension" array, each found by its url. mapToFhir writes those same urls back, so the two
 * directions stay symmetric. A missing required value is first passed to CoreInvalidEntityHandler,
 * and a PlatformServiceException is thrown only when that also yields null.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class RevisionMapper {

	/**
	 * All mapping lives in the companion object, so callers use RevisionMapper.mapJson and
	 * RevisionMapper.mapToFhir without creating an instance.
	 */
	companion object : BaseResourceMapper<Revision> {
		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Revision? {
			jsonResource ?: return null
			// This may be null when the resource has no "extension" key; the three lookups below
			// all search this one array by url.
			val extensions = jsonResource["extension"]?.jsonArray
			// Required scalar field: id
			val id: Id? = JsonModelHelper.getId(jsonResource)
			// A missing id throws at once, without asking the invalid-entity handler as the other
			// required fields do.
			id ?: throw PlatformServiceException(
				"Required value for field: id of type: ${Id::class.simpleName} not found for resource: $id"
			)

			// Required object field: code
			val code: CodeableConcept = CodeableConceptMapper.mapJson(
				(jsonResource["code"])?.jsonObject,
				includes
			)
				?: CoreInvalidEntityHandler.handleRequiredFieldMissing("Revision", "code") as CodeableConcept?
				?: throw PlatformServiceException(
					"Required value for field: Revision.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id"
				)

			// Required scalar field: modifiedBy
			val modifiedBy: String = StringMapper.mapJson(
				JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/Revision/modifiedBy")?.jsonObject
			)
				?: CoreInvalidEntityHandler.handleRequiredFieldMissing("Revision", "modifiedBy") as String?
				?: throw PlatformServiceException(
					"Required value for field: Revision.modifiedBy of type: ${String::class.simpleName} not found for resource: $id"
				)

			// Required object field: resource
			val resource: VersionedReference = VersionedReferenceMapper.mapJson(
				JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/Revision/versionedReference")?.jsonObject,
				includes
			)
				?: CoreInvalidEntityHandler.handleRequiredFieldMissing("Revision", "resource") as VersionedReference?
				?: throw PlatformServiceException(
					"Required value for field: Revision.resource of type: ${VersionedReference::class.simpleName} not found for resource: $id"
				)

			// Required scalar field: updateTime
			val updateTime: LocalDateTime = LocalDateTimeMapper.mapJson(
				JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/Revision/updateTime")?.jsonObject
			)
				?: CoreInvalidEntityHandler.handleRequiredFieldMissing("Revision", "updateTime") as LocalDateTime?
				?: throw PlatformServiceException(
					"Required value for field: Revision.updateTime of type: ${LocalDateTime::class.simpleName} not found for resource: $id"
				)

			// Optional scalar field: meta
			val meta: MetaInformation? = JsonModelHelper.getMetaInformation(jsonResource, Revision.fhirProfile)
			// Return object
			return Revision(
				id = id,
				code = code,
				modifiedBy = modifiedBy,
				resource = resource,
				updateTime = updateTime,
				meta = meta,
			)
		}

		/**
		 * A null input returns null; otherwise the Revision becomes a Basic resource in which code
		 * and three extensions carry its own fields.
		 */
		override fun mapToFhir(resource: Revision?): JsonObject? {
			if (resource == null) return null
			return buildJsonObject {
				put("resourceType", "Basic")
				// Mapping required id
				put("id", resource.id.idPart)

				// Mapping meta information
				putJsonObject("meta") {
					putJsonArray("profile") {
						// The Revision profile is always listed first, followed by any additional
						// profiles from meta, in their stored order.
						add(Revision.fhirProfile)
						resource.meta?.additionalProfiles?.forEach { add(it) }
					}
					if (resource.meta?.lastUpdated != null) {
						put("lastUpdated", resource.meta?.lastUpdated)
					}
					// versionId comes from the id's version, not from meta, so a Revision with an
					// unversioned id gets no versionId.
					if (resource.id.version != null) {
						put("versionId", resource.id.version)
					}
					resource.meta?.timestamps?.let { timestamps ->
						putJsonArray("extension") {
							// Each of the four timestamps is mapped on its own, and a null result
							// is skipped. Only the mapped object's "extension" value is copied,
							// under the url of that timestamp's profile, so any other keys are
							// dropped.
							CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { tsObj ->
								addJsonObject {
									put("url", SystemCreatedTimestamp.fhirProfile)
									tsObj["extension"]?.let { put("extension", it) }
								}
							}
							CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { tsObj ->
								addJsonObject {
									put("url", SystemUpdatedTimestamp.fhirProfile)
									tsObj["extension"]?.let { put("extension", it) }
								}
							}
							CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { tsObj ->
								addJsonObject {
									put("url", ClientCreatedTimestamp.fhirProfile)
									tsObj["extension"]?.let { put("extension", it) }
								}
							}
							CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { tsObj ->
								addJsonObject {
									put("url", ClientUpdatedTimestamp.fhirProfile)
									tsObj["extension"]?.let { put("extension", it) }
								}
							}
						}
					}
				}

				// Mapping required code
				CodeableConceptMapper.mapToFhir(resource.code)?.let{
					// If CodeableConceptMapper returns null, the "code" key is left out, even
					// though mapJson treats code as required.
					put("code", it)
				}

				// Mapping required updateTime, modifiedBy and resource as extensions
				putJsonArray("extension") {
					addJsonObject {
						put("url", "http://curafhir.dk/x/Revision/updateTime")
						// FhirHelper writes updateTime into this extension object as the builder
						// receiver, next to its url.
						FhirHelper.toFhir(this, resource.updateTime)
					}
					addJsonObject {
						put("url", "http://curafhir.dk/x/Revision/modifiedBy")
						// modifiedBy is written as valueString, which StringMapper reads back from
						// the extension object that mapJson finds.
						put("valueString", resource.modifiedBy)
					}
					addJsonObject {
						put("url", "http://curafhir.dk/x/Revision/versionedReference")
						// Mapping required resource
						VersionedReferenceMapper.mapToFhir(resource.resource)?.let {
							// The reference's keys are merged directly into the extension entry
							// beside "url". mapJson then hands this whole entry to
							// VersionedReferenceMapper, so the reference fields sit at the same
							// level on both sides.
							it.forEach { key, element ->
								put(key, element)
							}
						}
					}
				}

			}
		}
	}
}
