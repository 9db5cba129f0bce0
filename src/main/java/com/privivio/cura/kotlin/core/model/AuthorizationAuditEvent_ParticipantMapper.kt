/*
 * Converts a Participant of an authorization audit event between JSON and the model, using a
 * companion BaseResourceMapper. reference and requestor are required and use the same chain as the
 * other event mappers: the mapped value, else the substitute from CoreInvalidEntityHandler, else a
 * PlatformServiceException naming the resource id. userId is optional. mapToFhir writes the
 * required fields without null checks and writes userId only when it is present.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.CoreReferenceMapper

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity

@Suppress("DEPRECATION")
class AuthorizationAuditEvent_ParticipantMapper {
    companion object: BaseResourceMapper<AuthorizationAuditEvent.Participant> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): AuthorizationAuditEvent.Participant? {
            if (jsonResource == null) {
                return null
            }
            val _id = JsonModelHelper.getIdAsString(jsonResource)
            // The ?: operator reacts only to null, so a requestor of false is accepted as a value
            // and never reaches the handler; only an absent key or a null result from
            // BooleanMapper does. The cast to Reference<out Entity> cannot check the generic
            // argument at runtime, so a substitute Reference of any entity type passes. Any other
            // substitute type fails with ClassCastException.
            return AuthorizationAuditEvent.Participant(
                id = _id,
                reference = CoreReferenceMapper.mapJson(jsonResource["reference"]?.jsonObject, includes)
                    ?: (CoreInvalidEntityHandler.handleRequiredFieldMissing(
                        "AuthorizationAuditEvent.Participant",
                        "reference"
                    ) ?: throw PlatformServiceException(
                        "Required value for field: AuthorizationAuditEvent.Participant.reference of type: ${Reference::class.simpleName} not found for resource: $_id"
                    )) as Reference<out Entity>,
                requestor = BooleanMapper.mapJson(jsonResource["requestor"])
                    ?: (CoreInvalidEntityHandler.handleRequiredFieldMissing(
                        "AuthorizationAuditEvent.Participant",
                        "requestor"
                    ) ?: throw PlatformServiceException(
                        "Required value for field: AuthorizationAuditEvent.Participant.requestor of type: ${Boolean::class.simpleName} not found for resource: $_id"
                    )) as Boolean,
                userId = IdentifierMapper.mapJson(jsonResource["userId"]?.jsonObject)
            )
        }

        override fun mapToFhir(
            resource: AuthorizationAuditEvent.Participant?
        ): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                resource.id?.let { put("id", it) }
                // reference and requestor are written unconditionally, which matches their
                // required handling in mapJson.
                put("reference", FhirHelper.toFhir(resource.reference))
                // userId is optional, so the key is left out when it is null rather than written
                // as a JSON null.
                resource.userId?.let { put("userId", FhirHelper.toFhir(it)) }
                put("requestor", FhirHelper.toFhir(resource.requestor))
            }
        }
    }

}
