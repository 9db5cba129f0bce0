/*
 * Maps a whole authorization audit event between its FHIR AuditEvent JSON and the model,
 * delegating each nested part to its own companion mapper and passing includes down. Reading
 * requires id, event, one participant and source, while object is an optional list. Writing emits
 * resourceType, id and a meta block, then event, participant, source and object. The model holds a
 * single participant but JSON carries an array, so only the first element is read and a
 * one-element array is written.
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

class AuthorizationAuditEventMapper {
    companion object : BaseResourceMapper<AuthorizationAuditEvent> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): AuthorizationAuditEvent? {
            if(jsonResource == null) return null;
            // Unlike the nested parts, a missing id throws at once without consulting
            // handleRequiredFieldMissing, so its message can only show null as the resource.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null}")
            
            val event = AuthorizationAuditEvent_EventMapper.mapJson(jsonResource["event"]?.jsonObject, includes) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("AuthorizationAuditEvent", "event") ?: throw PlatformServiceException("Required value for field: AuthorizationAuditEvent.event of type: ${AuthorizationAuditEvent.Event::class.simpleName} not found for resource: $id")
            
            // Entries after index 0 are dropped, so an array of three participants maps only the
            // first. An empty array or missing key gives null through getOrNull and takes the
            // required-field fallback.
            val participant = AuthorizationAuditEvent_ParticipantMapper.mapJson(jsonResource["participant"]?.jsonArray?.getOrNull(0)?.jsonObject, includes) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("AuthorizationAuditEvent", "participant") ?: throw PlatformServiceException("Required value for field: AuthorizationAuditEvent.participant of type: ${AuthorizationAuditEvent.Participant::class.simpleName} not found for resource: $id")
            
            val source = AuthorizationAuditEvent_SourceMapper.mapJson(jsonResource["source"]?.jsonObject, includes) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("AuthorizationAuditEvent", "source") ?: throw PlatformServiceException("Required value for field: AuthorizationAuditEvent.source of type: ${AuthorizationAuditEvent.Source::class.simpleName} not found for resource: $id")
            
            // object has no fallback, and an absent key passes null to mapJsonList.
            val `object` = AuthorizationAuditEvent_ObjectElementMapper.mapJsonList(jsonResource["object"]?.jsonArray?.toList(), includes)
            
            
            return AuthorizationAuditEvent(id, event, participant, source, `object`, JsonModelHelper.getMetaInformation(jsonResource, AuthorizationAuditEvent.fhirProfile))
        }
        
        override fun mapToFhir(resource: AuthorizationAuditEvent?): JsonObject? {
            if(resource == null) return null;
            return buildJsonObject {
                //Set resource type
                put("resourceType", "AuditEvent")
                //Write id to json
                put("id", resource.id.idPart)
                //Write meta information
                buildJsonObject {
                    // The class profile always comes first, followed by any additional profiles,
                    // so meta is written even when resource.meta is null, holding then a one-entry
                    // profile array.
                    putJsonArray("profile") {
                        add(AuthorizationAuditEvent.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    }
                    // lastUpdated is written only when present.
                    resource.meta?.let{ if(it.lastUpdated != null)put("lastUpdated", resource.meta?.lastUpdated) }
                    // The version is taken from the resource id, not from meta.
                    if(resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    //Write timestamp data to extension
                    resource.meta?.timestamps?.let { timestamps ->
                        putJsonArray("extension") {
                            // Each timestamp is mapped by CuraTimestampMapper and wrapped in a new
                            // object with its own profile URL, copying only the mapped object's
                            // extension field. A null mapping adds nothing, but the extension
                            // array itself is created whenever timestamps is non-null, even if it
                            // stays empty.
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                                val systemCreatedExtension = buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { ext -> put("extension", ext) }
                                }
                                add(systemCreatedExtension)
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                                val systemUpdatedExtension = buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { ext -> put("extension", ext) }
                                }
                                add(systemUpdatedExtension)
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                                val clientCreatedExtension = buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { ext -> put("extension", ext) }
                                }
                                add(clientCreatedExtension)
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                                val clientUpdatedExtension = buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { ext -> put("extension", ext) }
                                }
                                add(clientUpdatedExtension)
                            }
                        }
                    }
                }.let{ put("meta", it) }

                //Mapping of non-array object (AuthorizationAuditEvent)
                run {
                    // Event and source are required when reading, yet a null from their mappers
                    // just omits the key here.
                    AuthorizationAuditEvent_EventMapper.mapToFhir(resource.event)?.let{ put("event", it) }
                }//Mapping of single object written as array (AuthorizationAuditEvent)
                run {
                    // If the participant mapper returns null, the array is still written but
                    // empty.
                    putJsonArray("participant") {
                    AuthorizationAuditEvent_ParticipantMapper.mapToFhir(
                                resource.participant)?.let{ add(it) } 
                    }
                }//Mapping of non-array object (AuthorizationAuditEvent)
                run {
                    AuthorizationAuditEvent_SourceMapper.mapToFhir(resource.source)?.let{ put("source", it) }
                }//Mapping of array object (AuthorizationAuditEvent)
                // Elements whose mapping is null are skipped, so an empty list yields an empty
                // array.
                resource.`object`?.let{ list -> 
                    putJsonArray("object") {
                        list.forEach { element -> 
                        AuthorizationAuditEvent_ObjectElementMapper.mapToFhir(element)?.let{ add(it) } 
                        }
                    }
                }
            }
        }
    }
}
