/*
 * Converts the event part of an authentication audit record between JSON and
 * AuthenticationAuditEvent.Event, through a companion object that serves as the BaseResourceMapper
 * for that type. mapJson treats action, dateTime, subtype and type as required and outcome and
 * outcomeDesc as optional. It hands codings to CodingMapper and scalars to the basic mappers.
 * mapToFhir writes the same fields back, using FhirHelper's toFhir for scalars, and keeps no state
 * between calls.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.InstantMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.AuditEventActionEnum
import com.privivio.cura.kotlin.valuesets.dstu2.AuditEventOutcomeEnum
import kotlin.time.Instant
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

public class AuthenticationAuditEvent_EventMapper {
	public companion object : BaseResourceMapper<AuthenticationAuditEvent.Event> {
		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): AuthenticationAuditEvent.Event? {
			// A null input maps to null rather than an error.
			if(jsonResource == null) return null
			// id
			val json_id = JsonModelHelper.getIdAsString(jsonResource)
			// Event.action
			val json_action = jsonResource["action"]
			// Each required field follows the same pattern. If the mapped value is null,
			// handleRequiredFieldMissing is asked for a substitute, which is cast to the field
			// type. If that is null too, a PlatformServiceException naming the field and the
			// resource id is thrown. The checks run in the order action, dateTime, subtype, type,
			// so the first missing field decides the message.
			val json_action2 = AuditEventActionEnum.get(json_action?.jsonPrimitive?.content)
				?: CoreInvalidEntityHandler.handleRequiredFieldMissing("AuthenticationAuditEvent.Event", "action") as AuditEventActionEnum? ?: throw PlatformServiceException("Required value for field: AuthenticationAuditEvent.Event.action of type: ${AuditEventActionEnum::class.simpleName} not found for resource: $json_id")
			val json_dateTime = jsonResource["dateTime"]
			val json_dateTime2 = (with(InstantMapper) { mapJson(json_dateTime) })
				?: CoreInvalidEntityHandler.handleRequiredFieldMissing("AuthenticationAuditEvent.Event", "dateTime") as Instant? ?: throw PlatformServiceException("Required value for field: AuthenticationAuditEvent.Event.dateTime of type: ${Instant::class.simpleName} not found for resource: $json_id")
			// Event.subtype
			val json_subtype = jsonResource["subtype"]?.jsonArray?.getOrNull(0)?.jsonObject
			// Only the first element of the subtype array is read and later codings are dropped.
			// An empty or absent array counts as missing, and a non-array value makes jsonArray
			// throw.
			val json_subtype2 = (with(CodingMapper) { mapJson(json_subtype, includes) })
				?: CoreInvalidEntityHandler.handleRequiredFieldMissing("AuthenticationAuditEvent.Event", "subtype") as Coding? ?: throw PlatformServiceException("Required value for field: AuthenticationAuditEvent.Event.subtype of type: ${Coding::class.simpleName} not found for resource: $json_id")
			// Event.type
			val json_type = jsonResource["type"]
			val json_type2 = (with(CodingMapper) { mapJson(json_type?.jsonObject, includes) })
				?: CoreInvalidEntityHandler.handleRequiredFieldMissing("AuthenticationAuditEvent.Event", "type") as Coding? ?: throw PlatformServiceException("Required value for field: AuthenticationAuditEvent.Event.type of type: ${Coding::class.simpleName} not found for resource: $json_id")
			// outcome and outcomeDesc are optional, so whatever their mappers return, null
			// included, goes into the result unchecked.
			val json_outcome = jsonResource["outcome"]
			val json_outcome2 = AuditEventOutcomeEnum.get(json_outcome?.jsonPrimitive?.content)
			val json_outcomeDesc = jsonResource["outcomeDesc"]
			val json_outcomeDesc2 = (with(StringMapper) { mapJson(json_outcomeDesc) })
			return AuthenticationAuditEvent.Event(
				id = json_id,
				subtype = json_subtype2,
				type = json_type2,
				action = json_action2,
				dateTime = json_dateTime2,
				outcome = json_outcome2,
				outcomeDesc = json_outcomeDesc2
			)
		}
		/**
		 * Keys are written in the order id, type, subtype, action, dateTime, outcome, outcomeDesc.
		 */
		override fun mapToFhir(resource: AuthenticationAuditEvent.Event?): JsonObject? {
			if(resource == null) return null
			return JsonObjectBuilder().apply {
				resource.id?.let{ put("id", it) }
				// type is written only when CodingMapper returns a non-null object, so the key can
				// be absent.
				resource.type.also { field ->
					field?.let{ field ->
						with(CodingMapper) { mapToFhir(field) }?.let { put("type", it) }
					}
				}
				// subtype is always written as an array holding at most one coding. When no coding
				// is produced the array is empty, and mapJson would then treat subtype as a
				// missing required field.
				resource.subtype.also { field ->
					put("subtype", JsonArrayBuilder().apply {
						field?.let{ field ->
							with(CodingMapper) { mapToFhir(field) }?.let{ add(it) }
						}
					}.build())
				}
				// action and dateTime are written unconditionally, while the optional fields below
				// are left out when null.
				put("action", with(FhirHelper){ resource.action.toFhir() })
				put("dateTime", with(FhirHelper){ resource.dateTime.toFhir() })
				resource.outcome?.let{ put("outcome", with(FhirHelper){ it.toFhir() }) }
				resource.outcomeDesc?.let{ put("outcomeDesc", with(FhirHelper){ it.toFhir() }) }
			}.build()
		}
	}
}
