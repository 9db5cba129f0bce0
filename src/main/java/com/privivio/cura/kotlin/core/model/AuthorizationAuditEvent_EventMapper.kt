/*
 * Converts the Event part of an authorization audit event between a JSON object and the
 * AuthorizationAuditEvent.Event model, using a companion object that implements
 * BaseResourceMapper. mapJson reads each key through the Coding, Instant, String and enum mappers.
 * A missing required value is first offered to
 * CoreInvalidEntityHandler.handleRequiredFieldMissing, and a PlatformServiceException is thrown
 * only if that handler returns null. mapToFhir goes the other way through FhirHelper.toFhir and
 * writes the optional keys only when they are set. The two methods share no state and can be
 * called in any order.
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
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

@Suppress("DEPRECATION")
class AuthorizationAuditEvent_EventMapper {
    /**
     * Because this is a companion object, the class name itself serves as the mapper instance
     * wherever a BaseResourceMapper for Event is expected.
     */
    companion object: BaseResourceMapper<AuthorizationAuditEvent.Event> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): AuthorizationAuditEvent.Event? {
            if (jsonResource == null) {
                return null
            }
            // The id is read before any field so that every required-field error message can name
            // the resource it came from.
            val _id = JsonModelHelper.getIdAsString(jsonResource)
            // Each required field follows the same chain: the mapped value, else the handler's
            // substitute, else an exception. The substitute is cast with as, so a substitute of
            // the wrong type fails with ClassCastException instead of PlatformServiceException.
            // For subtype, only element 0 of the JSON array is read: ["a","b"] keeps "a", and []
            // gives null and takes the required-field path. jsonPrimitive and jsonObject throw if
            // the key holds a different kind of JSON element. outcome and outcomeDesc have no
            // fallback chain.
            return AuthorizationAuditEvent.Event(
                id = _id,
                action = AuditEventActionEnum.get(jsonResource["action"]?.jsonPrimitive?.content)
                    ?: (CoreInvalidEntityHandler.handleRequiredFieldMissing(
                        "AuthorizationAuditEvent.Event",
                        "action"
                    ) ?: throw PlatformServiceException(
                        "Required value for field: AuthorizationAuditEvent.Event.action of type: ${AuditEventActionEnum::class.simpleName} not found for resource: $_id"
                    )) as AuditEventActionEnum,
                dateTime = InstantMapper.mapJson(jsonResource["dateTime"])
                    ?: (CoreInvalidEntityHandler.handleRequiredFieldMissing(
                        "AuthorizationAuditEvent.Event",
                        "dateTime"
                    ) ?: throw PlatformServiceException(
                        "Required value for field: AuthorizationAuditEvent.Event.dateTime of type: ${Instant::class.simpleName} not found for resource: $_id"
                    )) as Instant,
                subtype = CodingMapper.mapJson(
                    jsonResource["subtype"]?.jsonArray?.getOrNull(0)
                        ?.jsonObject, includes
                )
                    ?: (CoreInvalidEntityHandler.handleRequiredFieldMissing(
                        "AuthorizationAuditEvent.Event",
                        "subtype"
                    ) ?: throw PlatformServiceException(
                        "Required value for field: AuthorizationAuditEvent.Event.subtype of type: ${Coding::class.simpleName} not found for resource: $_id"
                    )) as Coding,
                type = CodingMapper.mapJson(jsonResource["type"]?.jsonObject, includes)
                    ?: (CoreInvalidEntityHandler.handleRequiredFieldMissing(
                        "AuthorizationAuditEvent.Event",
                        "type"
                    ) ?: throw PlatformServiceException(
                        "Required value for field: AuthorizationAuditEvent.Event.type of type: ${Coding::class.simpleName} not found for resource: $_id"
                    )) as Coding,
                outcome = AuditEventOutcomeEnum.get(jsonResource["outcome"]?.jsonPrimitive?.content),
                outcomeDesc = StringMapper.mapJson(jsonResource["outcomeDesc"])
            )
        }

        override fun mapToFhir(resource: AuthorizationAuditEvent.Event?): JsonObject? {
            if (resource == null)  {
                return null
            }
            return buildJsonObject {
                resource.id?.let { put("id", it) }

                CodingMapper.mapToFhir(resource.type)?.let { put("type", it) }

                // subtype is always written as an array so that it mirrors mapJson, which reads
                // index 0. If CodingMapper returns null, the array is written empty, as [].
                put("subtype", buildJsonArray {
                    CodingMapper.mapToFhir(resource.subtype)?.let { add(it) }
                })

                // action and dateTime are written without a null check, which matches their
                // required handling in mapJson.
                put("action", FhirHelper.toFhir(resource.action))

                put("dateTime", FhirHelper.toFhir(resource.dateTime))

                // outcome is optional, so the key is left out entirely rather than written as
                // null.
                if (resource.outcome != null) {
                    // The cast passes the value to toFhir as a SimpleEnumCode.
                    put("outcome", FhirHelper.toFhir(resource.outcome as SimpleEnumCode))
                }

                // outcomeDesc is optional as well, and the !! relies on the null check just above
                // it.
                if (resource.outcomeDesc != null) {
                    put("outcomeDesc", FhirHelper.toFhir(resource.outcomeDesc!!))
                }
            }

        }
    }
}
