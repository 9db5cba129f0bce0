/*
 * Converts between a FHIR DocumentReference JSON object and the ExternalDocumentReference model in
 * both directions, through the companion's mapJson and mapToFhir. mapJson reads each required
 * field with its own mapper, asks CuraInvalidEntityHandler for a substitute when that yields null,
 * and throws PlatformServiceException when both are null. Two string fields live in extension
 * entries keyed by url rather than in top-level properties. mapToFhir writes the same fields back,
 * so the url strings and the single-element content array must agree between the two methods for a
 * round trip to work.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.InstantMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.valuesets.dstu2.DocumentReferenceStatusEnum
import kotlin.time.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

public class ExternalDocumentReferenceMapper {
	/**
	 * Because the companion implements BaseResourceMapper, callers invoke mapJson and mapToFhir on
	 * the class name itself and no instance is ever needed.
	 */
	public companion object : BaseResourceMapper<ExternalDocumentReference> {
		/**
		 * A null input returns null instead of failing; includes is only forwarded to the content,
		 * context and type mappers. Only the first element of the content array is read, so an
		 * empty or missing array falls through to the invalid-entity handler.
		 */
		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): ExternalDocumentReference? {
			if (jsonResource == null) return null
			// The extension array is read once and searched by url for both repositoryUniqueId and
			// homeCommunityId; it is null when the resource has no "extension" key.
			val extensions = jsonResource["extension"]?.jsonArray
			// The id is checked before any other field and gets no invalid-entity fallback, so its
			// message names the resource as null. Named arguments are evaluated in the order
			// written, so the first missing required field below is the one reported, and each
			// nullable cast lets a null from the handler reach the throw. homeCommunityId has no
			// fallback and stays null when absent.
			val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
			// A missing required field falls back to the invalid-entity handler; if that yields nothing, mapping fails.
			return ExternalDocumentReference(
				id = id,
				content = ExternalDocumentReference_ContentMapper.mapJson(jsonResource["content"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)
					?: CuraInvalidEntityHandler.handleRequiredFieldMissing("ExternalDocumentReference", "content") as ExternalDocumentReference.Content?
					?: throw PlatformServiceException("Required value for field: ExternalDocumentReference.content of type: ${ExternalDocumentReference.Content::class.simpleName} not found for resource: $id"),
				context = ExternalDocumentReference_ContextMapper.mapJson(jsonResource["context"]?.jsonObject, includes)
					?: CuraInvalidEntityHandler.handleRequiredFieldMissing("ExternalDocumentReference", "context") as ExternalDocumentReference.Context?
					?: throw PlatformServiceException("Required value for field: ExternalDocumentReference.context of type: ${ExternalDocumentReference.Context::class.simpleName} not found for resource: $id"),
				created = LocalDateTimeMapper.mapJson(jsonResource["created"])
					?: CuraInvalidEntityHandler.handleRequiredFieldMissing("ExternalDocumentReference", "created") as LocalDateTime?
					?: throw PlatformServiceException("Required value for field: ExternalDocumentReference.created of type: ${LocalDateTime::class.simpleName} not found for resource: $id"),
				description = StringMapper.mapJson(jsonResource["description"])
					?: CuraInvalidEntityHandler.handleRequiredFieldMissing("ExternalDocumentReference", "description") as String?
					?: throw PlatformServiceException("Required value for field: ExternalDocumentReference.description of type: ${String::class.simpleName} not found for resource: $id"),
				indexed = InstantMapper.mapJson(jsonResource["indexed"])
					?: CuraInvalidEntityHandler.handleRequiredFieldMissing("ExternalDocumentReference", "indexed") as Instant?
					?: throw PlatformServiceException("Required value for field: ExternalDocumentReference.indexed of type: ${Instant::class.simpleName} not found for resource: $id"),
				masterIdentifier = IdentifierMapper.mapJson(jsonResource["masterIdentifier"]?.jsonObject)
					?: CuraInvalidEntityHandler.handleRequiredFieldMissing("ExternalDocumentReference", "masterIdentifier") as Identifier?
					?: throw PlatformServiceException("Required value for field: ExternalDocumentReference.masterIdentifier of type: ${Identifier::class.simpleName} not found for resource: $id"),
				repositoryUniqueId = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/ExternalDocumentReference/repositoryUniqueId")?.jsonObject)
					?: CuraInvalidEntityHandler.handleRequiredFieldMissing("ExternalDocumentReference", "repositoryUniqueId") as String?
					?: throw PlatformServiceException("Required value for field: ExternalDocumentReference.repositoryUniqueId of type: ${String::class.simpleName} not found for resource: $id"),
				status = DocumentReferenceStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content)
					?: CuraInvalidEntityHandler.handleRequiredFieldMissing("ExternalDocumentReference", "status") as DocumentReferenceStatusEnum?
					?: throw PlatformServiceException("Required value for field: ExternalDocumentReference.status of type: ${DocumentReferenceStatusEnum::class.simpleName} not found for resource: $id"),
				type = CodeableConceptMapper.mapJson(jsonResource["type"]?.jsonObject, includes)
					?: CuraInvalidEntityHandler.handleRequiredFieldMissing("ExternalDocumentReference", "type") as CodeableConcept?
					?: throw PlatformServiceException("Required value for field: ExternalDocumentReference.type of type: ${CodeableConcept::class.simpleName} not found for resource: $id"),
				homeCommunityId = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/ExternalDocumentReference/homeCommunityId")?.jsonObject),
				meta = JsonModelHelper.getMetaInformation(jsonResource, ExternalDocumentReference.fhirProfile)
			)
		}

		/**
		 * A null resource gives null. resourceType is fixed to DocumentReference, matching the
		 * FHIR resource this model is read from.
		 */
		override fun mapToFhir(resource: ExternalDocumentReference?): JsonObject? {
			if (resource == null) return null
			return buildJsonObject {
				put("resourceType", "DocumentReference")
				put("id", resource.id.idPart)
				put("meta", buildJsonObject {
					// The class's own fhirProfile is always the first profile, followed by any
					// additional profiles in their stored order.
					put("profile", buildJsonArray { add(ExternalDocumentReference.fhirProfile)
						resource.meta?.additionalProfiles?.let { array -> array.forEach { profile ->
							add(profile) }
						}
					})
					// lastUpdated and versionId are written only when present, so a resource
					// without a version omits versionId entirely.
					if (resource.meta?.lastUpdated != null) put("lastUpdated", resource.meta?.lastUpdated)
					if (resource.id.version != null) put("versionId", resource.id.version)
					// The timestamp extension array is added only when timestamps is non-null, and
					// may still end up empty if all four timestamps map to null.
					resource.meta?.timestamps?.let { timestamp ->
						put("extension", buildJsonArray {
							// Each timestamp entry is labelled with its kind's profile url and
							// keeps only the nested "extension" of the mapped JSON; any other keys
							// that CuraTimestampMapper produces are dropped.
							CuraTimestampMapper.mapToFhir(timestamp.serverCreated)?.let { json ->
								add(buildJsonObject {
									put("url", SystemCreatedTimestamp.fhirProfile)
									json["extension"]?.let { extension -> put("extension", extension) }
								})
							}
							CuraTimestampMapper.mapToFhir(timestamp.serverUpdated)?.let { json ->
								add(buildJsonObject {
									put("url", SystemUpdatedTimestamp.fhirProfile)
									json["extension"]?.let { extension -> put("extension", extension) }
								})
							}
							CuraTimestampMapper.mapToFhir(timestamp.clientCreated)?.let { json ->
								add(buildJsonObject {
									put("url", ClientCreatedTimestamp.fhirProfile)
									json["extension"]?.let { extension -> put("extension", extension) }
								})
							}
							CuraTimestampMapper.mapToFhir(timestamp.clientUpdated)?.let { json ->
								add(buildJsonObject {
									put("url", ClientUpdatedTimestamp.fhirProfile)
									json["extension"]?.let { extension -> put("extension", extension) }
								})
							}
						})
					}
				})
				// masterIdentifier, created, indexed, status and description are required in the
				// model, so they are always written, whereas type and context are omitted when
				// their mappers return null.
				put("masterIdentifier", FhirHelper.toFhir(resource.masterIdentifier))
				CodeableConceptMapper.mapToFhir(resource.type)?.let { put("type", it) }
				put("created", FhirHelper.toFhir(resource.created))
				put("indexed", FhirHelper.toFhir(resource.indexed))
				put("status", FhirHelper.toFhir(resource.status))
				put("description", FhirHelper.toFhir(resource.description))
				// Content is wrapped in a one-element array to mirror mapJson reading element 0;
				// if the content mapper returns null the array is written empty, which mapJson
				// would reject on the way back in.
				put("content", buildJsonArray {
					ExternalDocumentReference_ContentMapper.mapToFhir(resource.content)?.let { add(it) }
				})
				ExternalDocumentReference_ContextMapper.mapToFhir(resource.context)?.let { put("context", it) }
				// The homeCommunityId entry appears only when the field is set, while
				// repositoryUniqueId is always written. Entry order does not matter for mapJson,
				// which finds each one by url.
				put("extension", buildJsonArray {
					resource.homeCommunityId?.let { field ->
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/ExternalDocumentReference/homeCommunityId")
							put("valueString", field)
						})
					}
					add(buildJsonObject {
						put("url", "http://curafhir.dk/x/ExternalDocumentReference/repositoryUniqueId")
						put("valueString", resource.repositoryUniqueId)
					})
				})
			}
		}
	}
}
