/*
 * Converts a DigitalPostInboundCommunication to a FHIR Communication JSON object and back.
 * mapToFhir builds the object with the kotlinx.serialization builders. The meta block carries the
 * type's own profile, any extra profiles, the version, lastUpdated and one extension per known
 * timestamp. Payload entries are handed to DigitalPostInboundCommunication_PayloadMapper, and
 * originalRequest travels as a URL-keyed extension. mapJson reverses this and looks
 * originalRequest up by that same URL, so both directions must keep the string identical. Required
 * fields that cannot be read are first passed to CuraInvalidEntityHandler before the mapping
 * fails.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.CKTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationStatusEnum

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class DigitalPostInboundCommunicationMapper {
	/**
	 * The mapping lives in a companion object implementing BaseResourceMapper, so callers use
	 * DigitalPostInboundCommunicationMapper.mapToFhir and mapJson directly, without creating an
	 * instance.
	 */
	companion object : BaseResourceMapper<DigitalPostInboundCommunication> {
		/**
		 * Returns null only for null input; any non-null resource yields an object.
		 */
		override fun mapToFhir(resource: DigitalPostInboundCommunication?): JsonObject? {
			if (resource == null) {
				return null
			}
			return buildJsonObject {
				put("resourceType", "Communication")
				// Only idPart is written here; the version part of the id goes into meta.versionId
				// below.
				put("id", resource.id.idPart)

				putJsonObject("meta") {
					putJsonArray("profile") {
						// The profile array always starts with the type's own fhirProfile,
						// followed by the additional profiles in their order; with two additional
						// profiles the array holds three entries.
						add(DigitalPostInboundCommunication.fhirProfile)
						resource.meta?.additionalProfiles?.forEach { add(it) }
					}
					// lastUpdated and versionId are left out entirely when null rather than
					// written as JSON null.
					if (resource.meta?.lastUpdated != null) {
						put("lastUpdated", resource.meta?.lastUpdated)
					}
					if (resource.id.version != null) {
						put("versionId", resource.id.version)
					}
					// The four timestamps are mapped one by one, and a timestamp whose mapping
					// returns null adds no entry, so the array holds between zero and four
					// entries; it is still written, possibly empty, whenever timestamps itself is
					// present.
					val timestamps: CKTimestamp? = resource.meta?.timestamps
					if (timestamps != null) {
						putJsonArray("extension") {
							val serverCreated = CuraTimestampMapper.mapToFhir(timestamps.serverCreated)
							if (serverCreated != null) {
								addJsonObject {
									put("url", SystemCreatedTimestamp.fhirProfile)
									// Only the nested "extension" member of CuraTimestampMapper's
									// result is copied; its other keys are dropped, and the url is
									// replaced by the profile of the matching timestamp kind.
									serverCreated["extension"]?.let { put("extension", it) }
								}
							}
							val serverUpdated = CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)
							if (serverUpdated != null) {
								addJsonObject {
									put("url", SystemUpdatedTimestamp.fhirProfile)
									serverUpdated["extension"]?.let { put("extension", it) }
								}
							}
							val clientCreated = CuraTimestampMapper.mapToFhir(timestamps.clientCreated)
							if (clientCreated != null) {
								addJsonObject {
									put("url", ClientCreatedTimestamp.fhirProfile)
									clientCreated["extension"]?.let { put("extension", it) }
								}
							}
							val clientUpdated = CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)
							if (clientUpdated != null) {
								addJsonObject {
									put("url", ClientUpdatedTimestamp.fhirProfile)
									clientUpdated["extension"]?.let { put("extension", it) }
								}
							}
						}
					}
				}

				// The identifier array is always written, empty when the resource has no
				// identifiers.
				putJsonArray("identifier") {
					resource.identifier.forEach { add(FhirHelper.toFhir(it)) }
				}

				putJsonArray("payload") {
					resource.payload.forEach { payload ->
						DigitalPostInboundCommunication_PayloadMapper.mapToFhir(payload)?.let { add(it) }
					}
				}

				// status, received and subject are written unconditionally through the matching
				// FhirHelper.toFhir overloads.
				put("status", FhirHelper.toFhir(resource.status))
				put("received", FhirHelper.toFhir(resource.received))
				put("subject", FhirHelper.toFhir(resource.subject))

				// This top-level extension array holds exactly one entry. FhirHelper.toFhir gets
				// that entry's builder, so the reference's JSON is added into the same object as
				// the url that mapJson searches for.
				putJsonArray("extension") {
					addJsonObject {
						put("url", "http://curafhir.dk/x/DigitalPostInboundCommunication/originalRequest")
						FhirHelper.toFhir(this, resource.originalRequest)
					}
				}
			}
		}

		/**
		 * Returns null for null input. Each required field that maps to null goes to
		 * CuraInvalidEntityHandler, and the handler's answer is cast to the field's type. includes
		 * is passed to the reference and payload mappers, and meta is rebuilt against this type's
		 * fhirProfile.
		 */
		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): DigitalPostInboundCommunication? {
			if (jsonResource == null) {
				return null
			}

			// May be null when the input has no extension array; it is passed on as it is to the
			// originalRequest lookup.
			val extensions = jsonResource["extension"]?.jsonArray

			// The id has no invalid-entity fallback: a missing id throws at once, before any other
			// field is read.
			val id = JsonModelHelper.getId(jsonResource)
				?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null}")

			// A missing required field is first offered to the invalid-entity handler; only a null answer fails the mapping
			return DigitalPostInboundCommunication(
				id = id,
				identifier = IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList())
					?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("${DigitalPostInboundCommunication::class.simpleName}", "identifier")
						?: throw PlatformServiceException("Required value for field: ${DigitalPostInboundCommunication::class.simpleName}.identifier of type: ${List::class.simpleName} not found for resource: $id")) as List<Identifier>,
				originalRequest = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DigitalPostInboundCommunication/originalRequest")?.jsonObject, includes)
					?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("${DigitalPostInboundCommunication::class.simpleName}", "originalRequest")
						?: throw PlatformServiceException("Required value for field: ${DigitalPostInboundCommunication::class.simpleName}.originalRequest of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraEntity>,
				payload = DigitalPostInboundCommunication_PayloadMapper.mapJsonList(jsonResource["payload"]?.jsonArray?.toList(), includes)
					?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("${DigitalPostInboundCommunication::class.simpleName}", "payload")
						?: throw PlatformServiceException("Required value for field: ${DigitalPostInboundCommunication::class.simpleName}.payload of type: ${List::class.simpleName} not found for resource: $id")) as List<DigitalPostInboundCommunication.Payload>,
				received = LocalDateTimeMapper.mapJson(jsonResource["received"])
					?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("${DigitalPostInboundCommunication::class.simpleName}", "received")
						?: throw PlatformServiceException("Required value for field: ${DigitalPostInboundCommunication::class.simpleName}.received of type: ${kotlinx.datetime.LocalDateTime::class.simpleName} not found for resource: $id")) as kotlinx.datetime.LocalDateTime,
				status = CommunicationStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content)
					?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("${DigitalPostInboundCommunication::class.simpleName}", "status")
						?: throw PlatformServiceException("Required value for field: ${DigitalPostInboundCommunication::class.simpleName}.status of type: ${CommunicationStatusEnum::class.simpleName} not found for resource: $id")) as CommunicationStatusEnum,
				subject = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes)
					?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("${DigitalPostInboundCommunication::class.simpleName}", "subject")
						?: throw PlatformServiceException("Required value for field: ${DigitalPostInboundCommunication::class.simpleName}.subject of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraCitizen>,
				meta = JsonModelHelper.getMetaInformation(jsonResource, DigitalPostInboundCommunication.fhirProfile)
			)
		}
	}
}
