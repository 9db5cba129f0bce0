/*
 * Converts GenericCommunicationRequest models to and from FHIR CommunicationRequest JSON, working
 * as the companion BaseResourceMapper for that type. Reading takes standard fields from top-level
 * keys and custom fields from the resource's extension array, matching entries by their url.
 * References, payload and unfinished data go to their own mappers, with the includes map passed
 * along for reference resolution. Writing mirrors the read side: the profile, version and
 * timestamps go under meta, non-null fields become keys, and custom fields go back into extension
 * entries under the same urls.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.CommunicationChannelValueSet
import com.privivio.cura.kotlin.valuesets.CommunicationReasonValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationRequestStatusEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class GenericCommunicationRequestMapper {
	/**
	 * Because the mapper is the companion object, callers use the class name itself as the
	 * BaseResourceMapper.
	 */
	companion object: BaseResourceMapper<GenericCommunicationRequest> {
		/**
		 * A null resource gives null, but a resource without an id throws
		 * PlatformServiceException; every other field may be absent and then maps to null.
		 */
		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): GenericCommunicationRequest? {
			if (jsonResource == null) return null
			// The extension array is read once and searched by url for messageSubject, reasonCode,
			// reasonReference and unfinished.
			val extension = jsonResource["extension"]?.jsonArray
			// For medium, only the code of each entry's first coding is looked up, and entries for
			// which CommunicationChannelValueSet.get returns null are dropped by mapNotNull.
			return GenericCommunicationRequest(
				id = JsonModelHelper.getId(jsonResource)
					?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null"),
				medium = jsonResource["medium"]?.jsonArray
					?.toList()
					?.mapNotNull { CommunicationChannelValueSet.get(it.jsonObject["coding"]?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content) },
				messageSubject = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/GenericCommunicationRequest/messageSubject")),
				payload = GenericCommunicationRequest_PayloadMapper.mapJsonList(jsonResource["payload"]?.jsonArray?.toList(), includes),
				reasonCode = CommunicationReasonValueSet.get(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/GenericCommunicationRequest/reasonCode")?.get("valueCode")?.jsonPrimitive?.content),
				reasonReference = CuraReferenceMapper.mapJsonList(JsonHelper.findJsonObjectList(extension, "url", "http://curafhir.dk/x/GenericCommunicationRequest/reasonReference"), includes),
				recipient = CuraReferenceMapper.mapJsonList(jsonResource["recipient"]?.jsonArray?.toList(), includes),
				requestedOn = LocalDateTimeMapper.mapJson(jsonResource["requestedOn"]),
				requester = CuraReferenceMapper.mapJson(jsonResource["requester"]?.jsonObject, includes),
				sender = CuraReferenceMapper.mapJson(jsonResource["sender"]?.jsonObject, includes),
				status = CommunicationRequestStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content),
				subject = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes),
				unfinished = UnfinishedMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/unfinished"), includes),
				meta = JsonModelHelper.getMetaInformation(jsonResource, GenericCommunicationRequest.fhirProfile)
			)
		}

		/**
		 * Null input gives null; otherwise a CommunicationRequest object is built whose id comes
		 * from the id's idPart.
		 */
		override fun mapToFhir(resource: GenericCommunicationRequest?): JsonObject? {
			if (resource == null) return null
			return buildJsonObject {
				put("resourceType", "CommunicationRequest")
				put("id", resource.id.idPart)
				// The class's own fhirProfile is always listed first in meta.profile, followed by
				// any additionalProfiles.
				put("meta", buildJsonObject {
					put("profile", buildJsonArray {
						add(GenericCommunicationRequest.fhirProfile)
						resource.meta?.additionalProfiles?.forEach { add(it) }
					})
					if (resource.meta?.lastUpdated != null) put("lastUpdated", resource.meta?.lastUpdated)
					// The id's version, when present, becomes meta.versionId.
					if (resource.id.version != null) put("versionId", resource.id.version)
					// The meta extension array is added only when timestamps exist, in a fixed
					// order: server created, server updated, client created, client updated.
					resource.meta?.timestamps?.also { timestamps ->
						put("extension", buildJsonArray {
							// Only the nested "extension" of the mapped timestamp is kept, under
							// the timestamp type's own profile url; a null mapping adds no entry.
							CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.also { resourceMap ->
								add(buildJsonObject { put("url", SystemCreatedTimestamp.fhirProfile); resourceMap["extension"]?.also { put("extension", it) } })
							}
							CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.also { resourceMap ->
								add(buildJsonObject { put("url", SystemUpdatedTimestamp.fhirProfile); resourceMap["extension"]?.also { put("extension", it) } })
							}
							CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.also { resourceMap ->
								add(buildJsonObject { put("url", ClientCreatedTimestamp.fhirProfile); resourceMap["extension"]?.also { put("extension", it) } })
							}
							CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.also { resourceMap ->
								add(buildJsonObject { put("url", ClientUpdatedTimestamp.fhirProfile); resourceMap["extension"]?.also { put("extension", it) } })
							}
						})
					}
				})
				// Null optional fields are left out of the output rather than written as JSON
				// null.
				resource.sender?.also { put("sender", FhirHelper.toFhir(it)) }
				resource.recipient?.also { put("recipient", buildJsonArray { it.forEach { add(FhirHelper.toFhir(it)) } }) }
				resource.payload?.also { put("payload", buildJsonArray { it.forEach { GenericCommunicationRequest_PayloadMapper.mapToFhir(it)?.also { json -> add(json) } } }) }
				resource.medium?.also {put("medium", buildJsonArray { it.forEach {
					// Each medium value becomes a CodeableConcept with a single coding, which
					// matches mapJson reading only the first coding back.
					CodeableConceptMapper.mapToFhir(CodeableConcept(null, coding = listOf(Coding(null, system = Uri(it.system), code = it.code))))?.also {json ->  add(json) }
				} }) }
				resource.requester?.also { put("requester", FhirHelper.toFhir(it)) }
				resource.status?.also { put("status", FhirHelper.toFhir(it)) }
				resource.requestedOn?.also { put("requestedOn", FhirHelper.toFhir(it)) }
				resource.subject?.also { put("subject", FhirHelper.toFhir(it)) }
				// The top-level extension array is always written, so a request with no custom
				// fields still gets "extension": [].
				put("extension", buildJsonArray {
					resource.messageSubject?.also { messageSubject ->
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/GenericCommunicationRequest/messageSubject")
							put("valueString", messageSubject)
						})
					}
					resource.unfinished?.also { unfinished ->
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/unfinished")
							// The unfinished mapper's keys are merged into the same object as the
							// url, not nested under a value key.
							UnfinishedMapper.mapToFhir(unfinished)?.forEach {
								put(it.key, it.value)
							}
						})
					}
					resource.reasonCode?.also { reasonCode ->
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/GenericCommunicationRequest/reasonCode")
							// The builder is handed to FhirHelper.toFhir, so the reasonCode value
							// sits in the same object as the url, where mapJson reads "valueCode".
							FhirHelper.toFhir(this, reasonCode)
						})
					}
					// Each reason reference gets its own extension entry with the same url, and
					// mapJson collects them again with findJsonObjectList.
					resource.reasonReference?.forEach { reasonReference ->
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/GenericCommunicationRequest/reasonReference")
							FhirHelper.toFhir(this, reasonReference)
						})
					}
				})
			}
		}
	}
}
