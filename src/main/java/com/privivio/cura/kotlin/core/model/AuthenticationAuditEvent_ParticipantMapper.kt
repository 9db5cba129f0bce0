/*
 * Converts AuthenticationAuditEvent.Participant to and from JSON. Most fields sit directly on the
 * participant object. clientId and sessionId instead live in its extension array as entries keyed
 * by url: mapJson looks them up there, and mapToFhir rebuilds them as url plus valueString pairs.
 * requestor is the only required field. network is delegated to
 * AuthenticationAuditEvent_ParticipantNetworkMapper with the same includes map, and userId to
 * IdentifierMapper.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

public class AuthenticationAuditEvent_ParticipantMapper {
	public companion object : BaseResourceMapper<AuthenticationAuditEvent.Participant> {
		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): AuthenticationAuditEvent.Participant? {
			if(jsonResource == null) return null
			// extensions
			val elementExtensions = jsonResource.get("extension")?.jsonArray
			// id
			val json_id = JsonModelHelper.getIdAsString(jsonResource)
			// Participant.requestor
			val json_requestor = jsonResource["requestor"]
			// BooleanMapper is called directly here. A null result falls back to the handler's
			// substitute, and a null substitute throws PlatformServiceException with the resource
			// id.
			val json_requestor2 = BooleanMapper.mapJson(json_requestor)
				?: CoreInvalidEntityHandler.handleRequiredFieldMissing("AuthenticationAuditEvent.Participant", "requestor") as Boolean? ?: throw PlatformServiceException("Required value for field: AuthenticationAuditEvent.Participant.requestor of type: ${Boolean::class.simpleName} not found for resource: $json_id")
			// Participant.altId
			val json_altId = jsonResource["altId"]
			// altId, name and userId are optional and are passed through as mapped, null included.
			val json_altId2 = (with(StringMapper) { mapJson(json_altId) })
			// Participant.clientId
			val json_clientId = JsonHelper.findJsonObject(elementExtensions, "url", "http://curafhir.dk/x/Participant/clientId")
			// The extension entry found by url is handed whole to StringMapper. When no entry
			// matches, StringMapper receives null.
			val json_clientId2 = (with(StringMapper) { mapJson(json_clientId?.jsonObject) })
			// Participant.name
			val json_name = jsonResource["name"]
			val json_name2 = (with(StringMapper) { mapJson(json_name) })
			// Participant.network
			val json_network = jsonResource["network"]
			// network is parsed by its own mapper, and an absent network gives that mapper a null
			// input.
			val json_network2 = (with(AuthenticationAuditEvent_ParticipantNetworkMapper) { mapJson(json_network?.jsonObject, includes) })
			// Participant.sessionId
			val json_sessionId = JsonHelper.findJsonObject(elementExtensions, "url", "http://curafhir.dk/x/Participant/sessionId")
			// sessionId is read the same way as clientId, from the extension entry with its own
			// url.
			val json_sessionId2 = (with(StringMapper) { mapJson(json_sessionId?.jsonObject) })
			// Participant.userId
			val json_userId = jsonResource["userId"]
			val json_userId2 = (with(IdentifierMapper) { mapJson(json_userId?.jsonObject) })
			return AuthenticationAuditEvent.Participant(
				id = json_id,
				clientId = json_clientId2,
				sessionId = json_sessionId2,
				userId = json_userId2,
				altId = json_altId2,
				name = json_name2,
				requestor = json_requestor2,
				network = json_network2
			)
		}
		/**
		 * Output keys follow the order id, userId, altId, name, requestor, network, extension.
		 */
		override fun mapToFhir(resource: AuthenticationAuditEvent.Participant?): JsonObject? {
			if(resource == null) return null
			return JsonObjectBuilder().apply {
				resource.id?.let{ put("id", it) }
				resource.userId?.let{ put("userId", with(FhirHelper){ it.toFhir() }) }
				resource.altId?.let{ put("altId", with(FhirHelper){ it.toFhir() }) }
				resource.name?.let{ put("name", with(FhirHelper){ it.toFhir() }) }
				// requestor is written unconditionally, while the scalars above are left out when
				// null.
				put("requestor", with(FhirHelper){ resource.requestor.toFhir() })
				// network is written only if its mapper returns a non-null object.
				resource.network?.let{ with(AuthenticationAuditEvent_ParticipantNetworkMapper) { mapToFhir(it) }?.let{ put("network", it) } }
				// The extension array is always written. It is empty when neither clientId nor
				// sessionId is set, and otherwise holds clientId first, then sessionId.
				put("extension", JsonArrayBuilder().apply {
					resource.clientId?.let { field ->
						add(JsonObjectBuilder().apply {
							// This url must equal the one mapJson searches for, or the value is
							// lost when the JSON is read back.
							put("url", "http://curafhir.dk/x/Participant/clientId")
							field.let{ field ->
								put("valueString", field)
							}
						}.build())
					}
					resource.sessionId?.let { field ->
						add(JsonObjectBuilder().apply {
							// Same pairing rule as clientId: this url has to match the lookup in
							// mapJson.
							put("url", "http://curafhir.dk/x/Participant/sessionId")
							field.let{ field ->
								put("valueString", field)
							}
						}.build())
					}
				}.build())
			}.build()
		}
	}
}
