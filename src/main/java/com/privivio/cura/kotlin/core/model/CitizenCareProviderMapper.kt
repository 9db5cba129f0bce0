/*
 * Converts a CitizenCareProvider model to and from its JSON resource form. mapJson reads id, code
 * and subject from top-level keys, reads organization and deleted from extensions matched by URL,
 * and builds meta from the resource's profile. mapToFhir writes the same fields back as a Basic
 * resource, putting organization and deleted into the extension array. Both directions use the
 * same extension URLs and CitizenCareProvider.fhirProfile, so a URL changed on one side must be
 * changed on the other. A null input returns null in both directions.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.CoreReferenceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class CitizenCareProviderMapper {

	companion object : BaseResourceMapper<CitizenCareProvider> {

		/**
		 * Code, organization and subject each pass through a chain of steps. First the field's own
		 * mapper runs. If it yields null, CoreInvalidEntityHandler.handleRequiredFieldMissing is
		 * called. If that also yields null, a PlatformServiceException is thrown. So the handler's
		 * return value decides whether a missing field is tolerated or aborts the whole mapping.
		 */
		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CitizenCareProvider? {
			jsonResource ?: return null

			// The value stays null when there is no "extension" key, and it is passed to both
			// extension lookups below. If the key holds something that is not an array, jsonArray
			// throws.
			val extensions = jsonResource["extension"]?.jsonArray
			// A missing id throws at once, without consulting the invalid-entity handler, unlike
			// the other required fields.
			val id = JsonModelHelper.getId(jsonResource)
				?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null}")

			val code: CodeableConcept = jsonResource["code"]?.jsonObject
				.let { CodeableConceptMapper.mapJson(it, includes) }
				.let { it ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CitizenCareProvider", "code") as CodeableConcept? }
				?: throw PlatformServiceException("Required value for field: CitizenCareProvider.code of type: ${CodeableConcept::class.simpleName} not found for resource: ${id.toString()}")

			val organization: Reference<CuraOrganization> = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CitizenCareProvider/organization")?.jsonObject
				.let { CoreReferenceMapper.mapJson<CuraOrganization>(it, includes) }
				.let { it ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CitizenCareProvider", "organization") as Reference<CuraOrganization>? }
				?: throw PlatformServiceException("Required value for field: CitizenCareProvider.organization of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}")

			val subject: Reference<CuraCitizen> = jsonResource["subject"]?.jsonObject
				.let { CoreReferenceMapper.mapJson<CuraCitizen>(it, includes) }
				.let { it ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CitizenCareProvider", "subject") as Reference<CuraCitizen>? }
				?: throw PlatformServiceException("Required value for field: CitizenCareProvider.subject of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}")

			// Deleted is optional, so there is no handler and no exception. The result is simply
			// whatever BooleanMapper returns for the found extension or for null.
			val deleted: Boolean? = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CitizenCareProvider/deleted")?.jsonObject
				.let { BooleanMapper.mapJson(it) }

			val resourceMeta = JsonModelHelper.getMetaInformation(jsonResource, CitizenCareProvider.fhirProfile)

			return CitizenCareProvider (
				id = id,
				code = code,
				organization = organization,
				subject = subject,
				deleted = deleted,
				meta = resourceMeta,

			)
		}

		override fun mapToFhir(resource: CitizenCareProvider?): JsonObject? {
			resource ?: return null
			return buildJsonObject {
				put("resourceType", "Basic")
				put("id", resource.id.idPart)
				put("meta", buildJsonObject {
					put("profile", buildJsonArray {
						add(CitizenCareProvider.fhirProfile)
						// The class profile is always written first, followed by any additional
						// profiles in their stored order.
						resource.meta?.additionalProfiles?.forEach { add(it) }
					})
					if (resource.meta?.lastUpdated != null)
						put("lastUpdated", resource.meta?.lastUpdated)
					// The versionId comes from the resource id's version, not from the meta
					// object.
					if (resource.id.version != null)
						put("versionId", resource.id.version)
					// An extension array is written whenever timestamps is non-null, even if all
					// four entries map to null. Each mapped timestamp keeps only its nested
					// "extension" value, under the url of its own timestamp profile.
					resource.meta?.timestamps?.let { meta ->
						put("extension", buildJsonArray {
							CuraTimestampMapper.mapToFhir(meta.serverCreated)?.let { add(buildJsonObject {
								put("url", SystemCreatedTimestamp.fhirProfile)
								(it["extension"])?.let { ext -> put("extension", ext) }
							}) }
							CuraTimestampMapper.mapToFhir(meta.serverUpdated)?.let { add(buildJsonObject {
								put("url", SystemUpdatedTimestamp.fhirProfile)
								(it["extension"])?.let { ext -> put("extension", ext) }
							}) }
							CuraTimestampMapper.mapToFhir(meta.clientCreated)?.let { add(buildJsonObject {
								put("url", ClientCreatedTimestamp.fhirProfile)
								(it["extension"])?.let { ext -> put("extension", ext) }
							}) }
							CuraTimestampMapper.mapToFhir(meta.clientUpdated)?.let { add(buildJsonObject {
								put("url", ClientUpdatedTimestamp.fhirProfile)
								(it["extension"])?.let { ext -> put("extension", ext) }
							}) }
						})
					}
				})
				// Code is omitted from the output when its mapper returns null.
				CodeableConceptMapper.mapToFhir(resource.code)?.let { put("code", it) }
				put("subject", FhirHelper.toFhir(resource.subject))
				put("extension", buildJsonArray {
					add(buildJsonObject {
						put("url", "http://curafhir.dk/x/CitizenCareProvider/organization")
						FhirHelper.toFhir(this, resource.organization)
					})
					// Organization is always emitted. Deleted is added only when it is non-null,
					// so a null value produces no extension at all.
					resource.deleted?.let { add(buildJsonObject {
						put("url", "http://curafhir.dk/x/CitizenCareProvider/deleted")
						FhirHelper.toFhir(this, it)
					}) }
				})
			}
		}
	}
}
