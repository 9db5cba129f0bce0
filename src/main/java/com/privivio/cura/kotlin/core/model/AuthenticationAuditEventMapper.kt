/*
 * Converts an authentication audit event between a FHIR AuditEvent JSON object and the model in
 * both directions. mapJson requires an id, event, participant and source. For each of the last
 * three it falls back to CoreInvalidEntityHandler and then throws PlatformServiceException if no
 * value comes back. mapToFhir rebuilds the resource, including a meta block with profiles, version
 * and timestamp extensions. Nested parts are handed to the per-element mappers for event,
 * participant, source and object, and all mapping goes through stateless companion-object methods.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/* ****************************************************************************************************
 * Field-description
 *      event 1..1
 *      participant 1..1
 *      source 1..1
 *      object 0..*
 **************************************************************************************************** */

class AuthenticationAuditEventMapper {

    companion object : BaseResourceMapper<AuthenticationAuditEvent> {

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): AuthenticationAuditEvent? {
            if (jsonResource == null) {
                return null
            }

            // A missing id stops mapping at once with PlatformServiceException, before any other
            // field is read, and it gets no handler fallback.
            val id: Id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException(
                "Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null}"
            )
            // For each required field the chain runs in a fixed order: first the element mapper's
            // result, then whatever handleRequiredFieldMissing returns, then an exception. For
            // example, a JSON object without an "event" key gives null from the mapper. If the
            // handler also returns null, the exception names the resource id.
            val element = AuthenticationAuditEvent(
                id,
                AuthenticationAuditEvent_EventMapper.mapJson(
                    jsonResource["event"]?.jsonObject,
                    includes
                ) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing(
                    "AuthenticationAuditEvent",
                    "event"
                ) ?: throw PlatformServiceException(
                    "Required value for field: AuthenticationAuditEvent.event of type: ${AuthenticationAuditEvent.Event::class.simpleName} not found for resource: ${id.toString()}"
                ),

                // Only the first participant in the array is mapped
                AuthenticationAuditEvent_ParticipantMapper.mapJson(
                    jsonResource["participant"]?.jsonArray?.getOrNull(0)?.jsonObject,
                    includes
                ) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing(
                    "AuthenticationAuditEvent",
                    "participant"
                ) ?: throw PlatformServiceException(
                    "Required value for field: AuthenticationAuditEvent.participant of type: ${AuthenticationAuditEvent.Participant::class.simpleName} not found for resource: ${id.toString()}"
                ),

                AuthenticationAuditEvent_SourceMapper.mapJson(
                    jsonResource["source"]?.jsonObject,
                    includes
                ) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing(
                    "AuthenticationAuditEvent",
                    "source"
                ) ?: throw PlatformServiceException(
                    "Required value for field: AuthenticationAuditEvent.source of type: ${AuthenticationAuditEvent.Source::class.simpleName} not found for resource: ${id.toString()}"
                ),

                AuthenticationAuditEvent_ObjectElementMapper.mapJsonList(
                    jsonResource["object"]?.jsonArray?.toList(),
                    includes
                ),
                JsonModelHelper.getMetaInformation(jsonResource, AuthenticationAuditEvent.fhirProfile),
            )

            return element as AuthenticationAuditEvent
        }

        override fun mapToFhir(resource: AuthenticationAuditEvent?): JsonObject? {
            if(resource == null) return null;
            return buildJsonObject {
                // The resource type is always written as the generic FHIR "AuditEvent". mapJson
                // never checks this key on input.
                put("resourceType", "AuditEvent")
                put("id", resource.id.idPart)

                putJsonObject("meta") {
                    // The profile array always starts with the class profile, followed by any
                    // additional profiles. With one additional profile, for example, the array has
                    // two entries, class profile first.
                    putJsonArray("profile") {
                        add(AuthenticationAuditEvent.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach{ add(it)}
                    }

                    if(resource.meta?.lastUpdated != null) put("lastUpdated", resource.meta?.lastUpdated)

                    // versionId comes from the id's version part, not from meta, and is left out
                    // when the id has no version.
                    resource.id.version?.let { put("versionId", it) }

                    // When timestamps is non-null, an "extension" array is always written, even if
                    // all four timestamps map to null and the array stays empty. For each
                    // timestamp that maps to JSON, only its nested "extension" is copied into a
                    // new object, under the url of the matching timestamp profile.
                    resource.meta?.timestamps?.let {
                        putJsonArray("extension") {
                            val serverCreatedJson = CuraTimestampMapper.mapToFhir(it.serverCreated)
                            if(serverCreatedJson != null) {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    serverCreatedJson["extension"]?.let { put("extension", it) }
                                })
                            }

                            val serverUpdatedJson = CuraTimestampMapper.mapToFhir(it.serverUpdated)
                            if(serverUpdatedJson != null) {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    serverUpdatedJson["extension"]?.let { put("extension", it) }
                                })
                            }

                            val clientCreatedJson = CuraTimestampMapper.mapToFhir(it.clientCreated)
                            if(clientCreatedJson != null) {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    clientCreatedJson["extension"]?.let { put("extension", it) }
                                })
                            }

                            val clientUpdatedJson = CuraTimestampMapper.mapToFhir(it.clientUpdated)
                            if(clientUpdatedJson != null) {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    clientUpdatedJson["extension"]?.let { put("extension", it) }
                                })
                            }
                        }
                    }
                }

                AuthenticationAuditEvent_EventMapper.mapToFhir(resource.event)?.let { put("event", it) }
                // The single participant is always wrapped in a JSON array, which matches mapJson
                // reading only the first element. If the participant maps to null, an empty array
                // is still written.
                putJsonArray("participant") { AuthenticationAuditEvent_ParticipantMapper.mapToFhir(resource.participant)?.let{ add(it)} }
                AuthenticationAuditEvent_SourceMapper.mapToFhir(resource.source)?.let { put("source", it) }
                // The object array is written only when the list is non-null. Entries whose
                // mapping returns null are dropped, so a list whose entries all map to null
                // produces an empty "object" array.
                resource.`object`?.let { objects -> putJsonArray("object") { objects.forEach { AuthenticationAuditEvent_ObjectElementMapper.mapToFhir(it)?.let{ mapped -> add(mapped)}} } }
            }
        }
    }

}
