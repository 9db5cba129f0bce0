/*
 * Converts the event part of a user-action audit event to and from its FHIR JSON object. The
 * companion implements BaseResourceMapper and is called from UserActionAuditEventMapper for the
 * "event" field. mapToFhir writes optional fields only when set, with Coding values passed through
 * CodingMapper and the enum codes through FhirHelper. mapJson requires dateTime and type, reads
 * action and outcome through enum lookups, and treats the rest as optional.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode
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
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class UserActionAuditEvent_EventMapper {
    companion object : BaseResourceMapper<UserActionAuditEvent.Event>{
        override fun mapToFhir(resource: UserActionAuditEvent.Event?): JsonObject? {
            if(resource == null) return null

            return kotlinx.serialization.json.buildJsonObject {
                // The id is optional here, unlike the parent resource's id, and is written only
                // when present.
                resource.id?.let { put("id", it) }

                // "type" is written only if the model has a type and CodingMapper returns a
                // non-null object.
                resource.type?.let { CodingMapper.mapToFhir(it)?.let { put("type", it) }}

                // The subtype array is written only for a non-null list; an empty list yields [],
                // and codings that map to null are skipped.
                if(resource.subtype != null) {
                val subtype = buildJsonArray {
                        resource.subtype?.forEach { CodingMapper.mapToFhir(it)?.let { add(it) } }
                    }
                    put("subtype", subtype)
                }

                // action and outcome are optional and are written through their SimpleEnumCode
                // view. dateTime is written without a check because the model always carries one.
                if(resource.action != null) put("action", FhirHelper.toFhir(resource.action as SimpleEnumCode))
                put("dateTime", FhirHelper.toFhir(resource.dateTime))
                if(resource.outcome != null) put("outcome", FhirHelper.toFhir(resource.outcome as SimpleEnumCode))
                if(resource.outcomeDesc != null) put("outcomeDesc", FhirHelper.toFhir(resource.outcomeDesc!!))
            }
        }

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): UserActionAuditEvent.Event? {
            if(jsonResource == null) return null
            // The id is taken as a plain string and may be null; in that case the error messages
            // below end in "for resource: null".
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // dateTime is checked before type, and each falls back to CoreInvalidEntityHandler
            // before throwing. For action and outcome the text content of the JSON primitive is
            // looked up in the enum, and a missing key passes null into that lookup. subtype is
            // mapped as a whole list.
            return UserActionAuditEvent.Event(
                id = id,
                dateTime =  InstantMapper.mapJson(jsonResource["dateTime"])
                    ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("UserActionAuditEvent.Event", "dateTime")
                    ?: throw PlatformServiceException(
                        "Required value for field: UserActionAuditEvent.Event.dateTime " +
                                "of type: ${Instant::class.simpleName} not found for resource: $id"
                    ),
                type =  CodingMapper.mapJson(jsonResource["type"]?.jsonObject, includes)
                    ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("UserActionAuditEvent.Event", "type")
                    ?: throw PlatformServiceException(
                        "Required value for field: UserActionAuditEvent.Event.type " +
                                "of type: ${Coding::class.simpleName} not found for resource: $id"
                    ),
                action = AuditEventActionEnum[jsonResource["action"]?.jsonPrimitive?.content],
                outcome = AuditEventOutcomeEnum[jsonResource["outcome"]?.jsonPrimitive?.content],
                outcomeDesc = StringMapper.mapJson(jsonResource["outcomeDesc"]),
                subtype = CodingMapper.mapJsonList(jsonResource["subtype"]?.jsonArray?.toList(), includes)
            )
        }
    }
}
