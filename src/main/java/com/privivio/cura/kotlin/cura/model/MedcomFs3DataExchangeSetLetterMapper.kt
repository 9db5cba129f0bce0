/*
 * Converts a JSON Communication resource into a MedcomFs3DataExchangeSetLetter model and converts
 * the model back. A companion object implements BaseResourceMapper, so both methods are called on
 * the class name. mapJson reads the top-level fields and two extensions and hands nested values to
 * other mappers. mapToFhir rebuilds a JSON object of type "Communication" with meta, the set
 * fields and the extension entries. The two methods share no state, but they use the same
 * extension URLs and the same single-element array shape for payload and recipient.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraCitizen

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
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
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationStatusEnum
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray

class MedcomFs3DataExchangeSetLetterMapper {
	companion object : BaseResourceMapper<MedcomFs3DataExchangeSetLetter> {
		/**
		 * Returns null only when the input is null, and throws when the id is missing. For the
		 * required fields payload, sent and subject, the value read from JSON comes first, then
		 * CuraInvalidEntityHandler.handleRequiredFieldMissing. PlatformServiceException is thrown
		 * only if both give null. The constructor arguments are positional, so their order must
		 * match MedcomFs3DataExchangeSetLetter's constructor.
		 */
		override fun mapJson(jsonResource: JsonObject?, includes:Map<String, JsonElement>): MedcomFs3DataExchangeSetLetter? {
			if (jsonResource == null) return null
			// This is null when the resource has no "extension" key, and it is passed to
			// findJsonObject as is.
			val extensions = jsonResource["extension"]?.jsonArray
			// It is used only to build error messages.
			val resourceType = "MedcomFs3DataExchangeSetLetter"
			// No id has been read at this point, so the message ends with the text "null".
			val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: " + Id::class.simpleName + " not found for resource: " + null)
			// Payload and recipient are JSON arrays, but only element 0 is read. getOrNull makes
			// an empty array behave like a missing field, so an empty payload array goes to the
			// required-field handler. Optional fields fall back to null.
			return MedcomFs3DataExchangeSetLetter(
				id,
				MedcomFs3DataExchangeSetLetter_PayloadMapper.mapJson(jsonResource["payload"]?.jsonArray?.getOrNull(0)?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomFs3DataExchangeSetLetter", "payload") ?: throw PlatformServiceException("Required value for field: " + resourceType + ".payload of type: " + MedcomFs3DataExchangeSetLetter.Payload::class.simpleName + " not found for resource: " + id),
				LocalDateTimeMapper.mapJson(jsonResource["sent"]) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomFs3DataExchangeSetLetter", "sent") ?: throw PlatformServiceException("Required value for field: " + resourceType + ".sent of type: " + kotlinx.datetime.LocalDateTime::class.simpleName + " not found for resource: " + id),
				CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["subject"]?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomFs3DataExchangeSetLetter", "subject") ?: throw PlatformServiceException("Required value for field: " + resourceType + ".subject of type: " + Reference::class.simpleName + " not found for resource: " + id),
				IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList()),
				LocalDateTimeMapper.mapJson(jsonResource["received"]),
				CuraReferenceMapper.mapJson(jsonResource["recipient"]?.jsonArray?.getOrNull(0)?.jsonObject, includes),
				CuraReferenceMapper.mapJson(jsonResource["requestDetail"]?.jsonObject, includes),
				CuraReferenceMapper.mapJson(jsonResource["sender"]?.jsonObject, includes),
				SenderDetailsMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/senderDetails"), includes),
				CommunicationStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content),
				StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetter/statusDetails")),
				JsonModelHelper.getMetaInformation(jsonResource, MedcomFs3DataExchangeSetLetter.fhirProfile)
			)
		}

		/**
		 * Returns null for null input. Otherwise the builder fills the fields in a fixed order,
		 * and optional model fields are left out of the output when null.
		 */
		override fun mapToFhir(resource: MedcomFs3DataExchangeSetLetter?): JsonObject? {
			if (resource == null) return null
			// The inner json names the builder itself, so the puts below write into the object
			// being built.
			val json = buildJsonObject { val json = this
			json.put("resourceType", "Communication")
			json.put("id", resource.id.idPart)
			// The profile list always starts with the class's own fhirProfile, followed by any
			// additional profiles in their stored order.
			json.put("meta", buildJsonObject { also {
				it.put("profile", buildJsonArray { also { list ->
					list.add(MedcomFs3DataExchangeSetLetter.fhirProfile)
					resource.meta?.additionalProfiles?.forEach { profile -> list.add(profile) }
				} })

				// lastUpdated and versionId are written only when they are present on the model.
				if (resource.meta?.lastUpdated != null) it.put("lastUpdated", resource.meta?.lastUpdated)
				if (resource.id.version != null) it.put("versionId", resource.id.version)
				val timestamp = resource.meta?.timestamps
				// Each of the four timestamps is considered in turn: serverCreated, serverUpdated,
				// clientCreated, clientUpdated. If one maps to non-null, it adds an entry with its
				// profile URL and the mapped timestamp's own "extension" value. If all four map to
				// null, an empty extension array is still written.
				if (timestamp != null) it.put("extension", buildJsonArray { also { array ->
					CuraTimestampMapper.mapToFhir(timestamp.serverCreated)?.let {  ts -> array.add(buildJsonObject { also { obj ->
						obj.put("url", SystemCreatedTimestamp.fhirProfile)
						ts["extension"]?.let { value -> obj.put("extension", value)  }
					} }) }
					CuraTimestampMapper.mapToFhir(timestamp.serverUpdated)?.let {  ts -> array.add(buildJsonObject { also { obj ->
						obj.put("url", SystemUpdatedTimestamp.fhirProfile)
						ts["extension"]?.let { value -> obj.put("extension", value)  }
					} }) }
					CuraTimestampMapper.mapToFhir(timestamp.clientCreated)?.let {  ts -> array.add(buildJsonObject { also { obj ->
						obj.put("url", ClientCreatedTimestamp.fhirProfile)
						ts["extension"]?.let { value -> obj.put("extension", value)  }
					} }) }
					CuraTimestampMapper.mapToFhir(timestamp.clientUpdated)?.let {  ts -> array.add(buildJsonObject { also { obj ->
						obj.put("url", ClientUpdatedTimestamp.fhirProfile)
						ts["extension"]?.let { value -> obj.put("extension", value)  }
					} }) }
				} })
			} })
			// Written only when the list is non-null, so an empty list gives an empty array.
			resource.identifier?.let {  json.put("identifier", buildJsonArray { also { list -> it.forEach { list.add(it.toFhir()) } } }) } 
			resource.sender?.let {  json.put("sender", it.toFhir()) } 
			// The single recipient is wrapped in a one-element array, which matches mapJson
			// reading index 0.
			resource.recipient?.let {  json.put("recipient", buildJsonArray { also { list -> list.add(it.toFhir()) } }) } 
			// Payload is always written as an array, and it stays empty if the payload mapper
			// returns null.
			json.put("payload", buildJsonArray { also { list -> MedcomFs3DataExchangeSetLetter_PayloadMapper.mapToFhir(resource.payload)?.let {  list.add(it) } } })
			resource.status?.let {  json.put("status", it.toFhir()) } 
			// sent and subject are non-null model fields, so they are written without a check.
			json.put("sent", resource.sent.toFhir())
			resource.received?.let {  json.put("received", it.toFhir()) } 
			json.put("subject", resource.subject.toFhir())
			resource.requestDetail?.let {  json.put("requestDetail", it.toFhir()) } 
			// The extension array is always written, even when empty. statusDetails goes first,
			// then senderDetails, each keyed by the URL that mapJson searches for.
			json.put("extension", buildJsonArray { also { array ->
				resource.statusDetails?.let {  array.add(buildJsonObject { also { obj ->
					obj.put("url", "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetter/statusDetails")
					obj.put("valueString", resource.statusDetails)
				} }) } 
				resource.senderDetails?.let {  array.add(buildJsonObject { also { obj ->
					obj.put("url", "http://curafhir.dk/x/senderDetails")
					// Every field of the mapped sender details is copied into the same entry
					// beside "url".
					SenderDetailsMapper.mapToFhir(it)?.let { value -> value.forEach { (name, value) -> obj.put(name,value)}}
				} }) } 
			} })
			}
			return json
		}
	}
}
