/*
 * Converts a CuraForwardReferral model to and from a FHIR CommunicationRequest JSON object.
 * mapJson reads top-level fields and url-keyed extension entries, and resolves references against
 * the includes map through CuraReferenceMapper. Each required field falls back to
 * CuraInvalidEntityHandler.handleRequiredFieldMissing, and a PlatformServiceException is thrown
 * when that also yields null. mapToFhir writes the same fields back, adds a meta block built from
 * the fixed profile and any timestamps, and stores the custom fields as extension entries with the
 * same urls that mapJson searches for, so output from one side can be read by the other.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraRelatedPerson

import com.privivio.cura.kotlin.dataservice.coredataservice.Entity

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationRequestStatusEnum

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

public class CuraForwardReferralMapper {
	/**
	 * The mapper is the companion object, so callers invoke CuraForwardReferralMapper.mapJson or
	 * mapToFhir directly, with no instance.
	 */
	public companion object : BaseResourceMapper<CuraForwardReferral>{
		override fun mapJson(
			jsonResource: JsonObject?,
			includes: Map<String, JsonElement>,
		) : CuraForwardReferral? {
			// A null input gives a null result rather than an exception, and mapToFhir follows the
			// same rule.
			if(jsonResource == null) {
				return null
			}

			// The extension array is read once and shared by four lookups: originalCommunication,
			// handledComment, relatives and statusDetails. Each lookup matches entries by their
			// url value, so the order of entries in the array does not matter.
			var extension = jsonResource["extension"]?.jsonArray
			// The id has no handler fallback; if getId returns null, the method throws at once.
			val id = JsonModelHelper.getId(jsonResource)
				?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${JsonModelHelper.getId(jsonResource)}")
			val originalCommunicationJSON = JsonHelper.findJsonObject(
				extension,
				"url",
				"http://curafhir.dk/x/CuraForwardReferral/originalCommunication"
			)
			// Every required field follows the same chain: the mapped value, else the handler's
			// substitute, else a throw. Because as binds tighter than ?:, the cast applies only to
			// the handler's substitute and not to the mapped value.
			val originalCommunicationLocalVar = CuraReferenceMapper.mapJson(
				originalCommunicationJSON,
				includes
			) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
				"CuraForwardReferral",
				"originalCommunication"
			) ?: throw PlatformServiceException("Required value for field: CuraForwardReferral.originalCommunication of type: ${Reference::class.simpleName} not found for resource: ${JsonModelHelper.getId(jsonResource) ?: "null"}")) as Reference<CuraReferral>
			// FHIR stores recipient as an array, but only the first element is read. An absent or
			// empty array gives null here and falls into required-field handling.
			val recipientJSON = jsonResource["recipient"]?.jsonArray?.getOrNull(0)?.jsonObject
			val recipientLocalVar = CuraReferenceMapper.mapJson(
				recipientJSON,
				includes
			) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
				"CuraForwardReferral",
				"recipient"
			) ?: throw PlatformServiceException("Required value for field: CuraForwardReferral.recipient of type: ${Reference::class.simpleName} not found for resource: ${JsonModelHelper.getId(jsonResource) ?: "null"}")) as Reference<CuraExternalOrganization>
			// The raw JsonElement goes to LocalDateTimeMapper unchanged, and any parsing of the
			// value happens there.
			val requestedOnJSON = jsonResource["requestedOn"]
			val requestedOnLocalVar = LocalDateTimeMapper.mapJson(
				requestedOnJSON
			) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
				"CuraForwardReferral",
				"requestedOn"
			) ?: throw PlatformServiceException("Required value for field: CuraForwardReferral.requestedOn of type: ${LocalDateTime::class.simpleName} not found for resource: ${JsonModelHelper.getId(jsonResource) ?: "null"}")) as LocalDateTime
			val requesterJSON = jsonResource["requester"]?.jsonObject
			val requesterLocalVar = CuraReferenceMapper.mapJson(
				requesterJSON,
				includes
			) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
				"CuraForwardReferral",
				"requester"
			) ?: throw PlatformServiceException("Required value for field: CuraForwardReferral.requester of type: ${Reference::class.simpleName} not found for resource: ${JsonModelHelper.getId(jsonResource) ?: "null"}")) as Reference<CuraPractitioner>
			val senderJSON = jsonResource["sender"]?.jsonObject
			val senderLocalVar = CuraReferenceMapper.mapJson(
				senderJSON,
				includes
			) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
				"CuraForwardReferral",
				"sender"
			) ?: throw PlatformServiceException("Required value for field: CuraForwardReferral.sender of type: ${Reference::class.simpleName} not found for resource: ${JsonModelHelper.getId(jsonResource) ?: "null"}")) as Reference<CuraOrganization>
			// jsonPrimitive throws IllegalArgumentException if status is an object or an array. A
			// missing status, or a code for which get returns null, goes to the handler.
			val statusJSON = jsonResource["status"]?.jsonPrimitive?.content
			val statusLocalVar = CommunicationRequestStatusEnum.get(
				statusJSON
			) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
				"CuraForwardReferral",
				"status"
			) ?: throw PlatformServiceException("Required value for field: CuraForwardReferral.status of type: ${CommunicationRequestStatusEnum::class.simpleName} not found for resource: ${JsonModelHelper.getId(jsonResource) ?: "null"}")) as CommunicationRequestStatusEnum
			val subjectJSON = jsonResource["subject"]?.jsonObject
			val subjectLocalVar = CuraReferenceMapper.mapJson(
				subjectJSON,
				includes
			) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
				"CuraForwardReferral",
				"subject"
			) ?: throw PlatformServiceException("Required value for field: CuraForwardReferral.subject of type: ${Reference::class.simpleName} not found for resource: ${JsonModelHelper.getId(jsonResource) ?: "null"}")) as Reference<CuraCitizen>
			val handledCommentJSON = JsonHelper.findJsonObject(
				extension,
				"url",
				"http://curafhir.dk/x/CuraForwardReferral/handledComment"
			)
			// handledComment is optional and stays null when no extension entry with its url is
			// present.
			val handledCommentLocalVar = StringMapper.mapJson(
				handledCommentJSON
			)
			// Only the first identifier is kept, and any later ones are dropped. mapToFhir writes
			// it back as a single-element array.
			val identifierJSON = jsonResource["identifier"]?.jsonArray?.getOrNull(0)?.jsonObject
			val identifierLocalVar = IdentifierMapper.mapJson(
				identifierJSON
			)
			// Only the first payload element is mapped, with includes passed on so nested
			// references can resolve.
			val payloadJSON = jsonResource["payload"]?.jsonArray?.getOrNull(0)?.jsonObject
			val payloadLocalVar = CuraForwardReferral_PayloadMapper.mapJson(
				payloadJSON,
				includes
			)
			// Unlike the single-entry lookups, this one collects every extension entry with the
			// relatives url. A referral can therefore carry several relatives, each stored as its
			// own entry.
			val relativesJSON = JsonHelper.findJsonObjectList(
				extension,
				"url",
				"http://curafhir.dk/x/CuraForwardReferral/relatives"
			)
			val relativesLocalVar = CuraReferenceMapper.mapJsonList<CuraRelatedPerson>(
				relativesJSON,
				includes
			)
			val statusDetailsJSON = JsonHelper.findJsonObject(
				extension,
				"url",
				"http://curafhir.dk/x/CuraForwardReferral/statusDetails"
			)
			val statusDetailsLocalVar = StringMapper.mapJson(
				statusDetailsJSON
			)
			// Meta information is read with the fixed CuraForwardReferral profile, which mapToFhir
			// always writes first in meta.profile.
			val metaLocalVar = JsonModelHelper.getMetaInformation(jsonResource, CuraForwardReferral.fhirProfile)

			// Arguments are positional, so their order must match the CuraForwardReferral
			// constructor exactly.
			return CuraForwardReferral(
				id,
				originalCommunicationLocalVar,
				recipientLocalVar,
				requestedOnLocalVar,
				requesterLocalVar,
				senderLocalVar,
				statusLocalVar,
				subjectLocalVar,
				handledCommentLocalVar,
				identifierLocalVar,
				payloadLocalVar,
				relativesLocalVar,
				statusDetailsLocalVar,
				metaLocalVar
			)
		}
		override fun mapToFhir(
			resource: CuraForwardReferral?,
		) : JsonObject? {
			if(resource == null) {
				return null
			}
			return buildJsonObject {
				// resourceType is always CommunicationRequest; no separate resource type is used
				// for forward referrals.
				put ("resourceType", "CommunicationRequest")
				put ("id", resource.id.idPart)
				put(
					"meta",
					buildJsonObject {
						// The fixed profile always comes first, followed by any additional
						// profiles in the order they are stored.
						put("profile", buildJsonArray {
							add(CuraForwardReferral.fhirProfile)
							resource.meta?.additionalProfiles?.forEach{
								add(it)
							}
						})
						if(resource.meta?.lastUpdated != null) {
							put("lastUpdated", resource.meta?.lastUpdated)
						}
						// The version is taken from the id rather than from meta, so versionId
						// appears only when the id carries one.
						if(resource.id.version != null) {
							put("versionId", resource.id.version)
						}
						val timestamps = resource.meta?.timestamps;
						if(timestamps != null) {
							// Each timestamp becomes an extension entry whose url identifies its
							// kind. Only the nested extension member of CuraTimestampMapper's
							// output is copied, and a kind whose mapping returns null adds no
							// entry.
							put("extension", buildJsonArray {
								CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
									add(buildJsonObject {
										put("url", SystemCreatedTimestamp.fhirProfile)
										it["extension"]?.let { put("extension", it) }
									})
								}
								CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
									add(buildJsonObject {
										put("url", SystemUpdatedTimestamp.fhirProfile)
										it["extension"]?.let { put("extension", it) }
									})
								}
								CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
									add(buildJsonObject {
										put("url", ClientCreatedTimestamp.fhirProfile)
										it["extension"]?.let { put("extension", it) }
									})
								}
								CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
									add(buildJsonObject {
										put("url", ClientUpdatedTimestamp.fhirProfile)
										it["extension"]?.let { put("extension", it) }
									})
								}
							})
						}
					})
				// identifier is optional and is left out entirely when it is null.
				val identifier = resource.identifier
				if(identifier != null) {
					put("identifier", buildJsonArray {
						add(identifier.toFhir())
					})
				}
				put("sender", resource.sender.toFhir())
				// recipient is wrapped in a one-element array to match the FHIR shape that mapJson
				// reads from index 0.
				put("recipient", buildJsonArray {
					add(resource.recipient.toFhir())
				})
				// If the payload mapper returns null for a non-null payload, an empty payload
				// array is still written.
				if(resource.payload != null) {
					put("payload", buildJsonArray {
						resource.payload?.let { CuraForwardReferral_PayloadMapper.mapToFhir(it) }?.let { add(it) }
					})
				}
				put("requester", resource.requester.toFhir())
				put("status", resource.status.toFhir())
				put("requestedOn", resource.requestedOn.toFhir())
				put("subject", resource.subject.toFhir())

				// The extension array is always written, because originalCommunication is
				// required. A minimal referral therefore has exactly one entry here.
				put("extension", buildJsonArray {
					if(resource.statusDetails != null) {
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraForwardReferral/statusDetails")
							put("valueString", resource.statusDetails)
						})
					}
					if(resource.handledComment != null) {
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraForwardReferral/handledComment")
							put("valueString", resource.handledComment)
						})
					}
					// Each relative becomes a separate entry sharing the relatives url, which
					// findJsonObjectList gathers back into a list on read.
					if(resource.relatives != null) {
						resource.relatives?.forEach {
							add(buildJsonObject {
								put("url", "http://curafhir.dk/x/CuraForwardReferral/relatives")
								toFhir(it)
							})
						}
					}
					add(buildJsonObject {
						put("url", "http://curafhir.dk/x/CuraForwardReferral/originalCommunication")
						toFhir(resource.originalCommunication)
					})
				})

			}
		}	}
}
