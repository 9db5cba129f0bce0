/*
 * Converts between FHIR JSON Basic resources and OrganizationalDocumentReference objects in both
 * directions. mapJson reads the id, the attachments and attachmentData from extension entries
 * picked out by their url, the code, the subject and the meta. mapToFhir writes the same fields
 * back, with attachments and attachmentData as url-keyed extension entries and the server and
 * client timestamps as meta extensions. When a required field is missing while reading,
 * CuraInvalidEntityHandler is asked for a substitute before parsing fails.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.Attachment
import com.privivio.cura.kotlin.core.model.AttachmentMapper
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraOrganization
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

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

public class OrganizationalDocumentReferenceMapper
{
	// As a companion object, the mapper is called on the class itself, for example
	// OrganizationalDocumentReferenceMapper.mapJson(json, includes).
	public companion object : BaseResourceMapper<OrganizationalDocumentReference>
	{

		/**
		 * Returns null only when jsonResource is null. Otherwise it returns a complete object or
		 * throws PlatformServiceException when the id is missing, or when a required field is
		 * missing and the handler returns null.
		 */
		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): OrganizationalDocumentReference?
		{
			return jsonResource?.let {
				// With no extension member, extensionArray is null and both url lookups below
				// receive null; a non-array extension makes jsonArray throw.
				var extension = it["extension"]
				val extensionArray = extension?.jsonArray

				// The id is read first so that every later error message can name the resource;
				// here there is no id yet, so the message shows null.
				val id = JsonModelHelper.getId(it) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

				// Missing required fields are delegated to the handler; a null answer aborts parsing
				val attachment = AttachmentMapper.mapJsonList(JsonHelper.findJsonObjectList(extensionArray, "url", "http://curafhir.dk/x/OrganizationalDocumentReference/attachment")
					?.mapNotNull {	it["valueAttachment"]?.jsonObject },	includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("OrganizationalDocumentReference", "attachment")
					?: throw PlatformServiceException("Required value for field: OrganizationalDocumentReference.attachment of type: ${List::class.simpleName} not found for resource: $id")) as List<Attachment>

				// A non-null handler value is cast to CodeableConcept and used in place of the
				// missing code.
				val code = CodeableConceptMapper.mapJson(it["code"]?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("OrganizationalDocumentReference", "code")
					?: throw PlatformServiceException("Required value for field: OrganizationalDocumentReference.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id")) as CodeableConcept

				// Uses the same handler-then-throw fallback as code.
				val subject = CuraReferenceMapper.mapJson(it["subject"]?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("OrganizationalDocumentReference", "subject")
					?: throw PlatformServiceException("Required value for field: OrganizationalDocumentReference.subject of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraOrganization>

				// attachmentData is optional and has no fallback, so it may be null. Unlike
				// attachment, whole extension entries are passed on rather than a valueAttachment
				// member.
				val attachmentData = OrganizationStructuredAttachmentDataMapper.mapJsonList(JsonHelper.findJsonObjectList(extensionArray, "url", "http://curafhir.dk/x/OrganizationalDocumentReference/attachmentData"),	includes)

				// Meta is read against this type's own profile.
				val meta = JsonModelHelper.getMetaInformation(it, OrganizationalDocumentReference.fhirProfile)

				OrganizationalDocumentReference(id,attachment,code,subject,attachmentData,meta)
			}

		}

		/**
		 * Returns null only when resource is null.
		 */
		override fun mapToFhir(resource: OrganizationalDocumentReference?): JsonObject?
		{
			return resource?.let { organizationalDocumentReference ->
				buildJsonObject {
					put("resourceType", "Basic")

					put("id", organizationalDocumentReference.id.idPart)

					put("meta", buildJsonObject {
						put("profile", buildJsonArray {
							// This type's own profile is always written first, followed by any
							// additional profiles.
							add(OrganizationalDocumentReference.fhirProfile)
							organizationalDocumentReference.meta?.additionalProfiles?.forEach { profile -> add(profile) }
						})
						organizationalDocumentReference.meta?.lastUpdated?.let { put("lastUpdated", it) }
						// versionId comes from the id, not from meta.
						organizationalDocumentReference.id.version?.let { put("versionId", it) }
						// A timestamp is written only when CuraTimestampMapper returns an object,
						// and only that object's extension member is copied under the matching
						// url. The order is server created, server updated, client created, client
						// updated.
						organizationalDocumentReference.meta?.timestamps?.let {
							put("extension", buildJsonArray {
								CuraTimestampMapper.mapToFhir(it.serverCreated)?.let {
									add(buildJsonObject {
										put("url", SystemCreatedTimestamp.fhirProfile)
										it["extension"]?.let { put("extension", it) }
									})
								}
								CuraTimestampMapper.mapToFhir(it.serverUpdated)?.let {
									add(buildJsonObject {
										put("url", SystemUpdatedTimestamp.fhirProfile)
										it["extension"]?.let { put("extension", it) }
									})
								}
								CuraTimestampMapper.mapToFhir(it.clientCreated)?.let {
									add(buildJsonObject {
										put("url", ClientCreatedTimestamp.fhirProfile)
										it["extension"]?.let { put("extension", it) }
									})
								}
								CuraTimestampMapper.mapToFhir(it.clientUpdated)?.let {
									add(buildJsonObject {
										put("url", ClientUpdatedTimestamp.fhirProfile)
										it["extension"]?.let { put("extension", it) }
									})
								}
							})
						}
					})

					// code is left out when its mapper returns null, although mapJson requires it.
					CodeableConceptMapper.mapToFhir(organizationalDocumentReference.code)?.let { put("code", it) }

					put("subject", FhirHelper.toFhir(organizationalDocumentReference.subject))

					// The extension array is always written, even when empty, with all attachments
					// before any attachmentData entries.
					put("extension", buildJsonArray {
						organizationalDocumentReference.attachment.forEach {
							add(buildJsonObject {
								put("url", "http://curafhir.dk/x/OrganizationalDocumentReference/attachment")
								// When the attachment maps to null, the entry carries only its
								// url, and mapJson's mapNotNull drops it on reading.
								AttachmentMapper.mapToFhir(it)?.let { put("valueAttachment", it) }
							})

						}
						organizationalDocumentReference.attachmentData?.forEach {
							add(buildJsonObject {
								put("url", "http://curafhir.dk/x/OrganizationalDocumentReference/attachmentData")
								OrganizationStructuredAttachmentDataMapper.mapToFhir(it)?.forEach {
									// Each key from the mapper output is merged into the entry, so
									// a key named url there would replace the url written above.
									put(it.key, it.value)
								}
							})

						}
					})
				}
			}
		}

	}
}
