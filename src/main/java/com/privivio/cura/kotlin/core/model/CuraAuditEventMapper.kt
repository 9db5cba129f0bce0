/*
 * Maps a FHIR AuditEvent JSON resource to CuraAuditEvent and back, handing the event, participant
 * and source parts to their own mappers. Reading requires an id and throws at once without one.
 * The other required parts go through the invalid-entity handler before a PlatformServiceException
 * is thrown. Writing rebuilds resourceType, id and a meta block that always lists
 * CuraAuditEvent.fhirProfile first, followed by any additional profiles. lastUpdated, versionId
 * and the timestamp extensions are added only when they are present.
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
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class CuraAuditEventMapper {
    /**
     * As a companion object, the mapper is used through the class name.
     */
    companion object : BaseResourceMapper<CuraAuditEvent> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraAuditEvent? {
            if (jsonResource == null)
                return null

            // Unlike the other fields, a missing id skips the invalid-entity handler and throws
            // directly. The message says resource null because there is no id to name it.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            val invalidEntityHandler = CoreInvalidEntityHandler
            // Built lazily, so id.toString() runs only if an error message is needed.
            val resourceString = {id.toString() }
            val event = CuraAuditEvent_EventMapper.mapJson(jsonResource["event"]?.jsonObject, includes) ?: invalidEntityHandler.handleRequiredFieldMissing("CuraAuditEvent", "event") ?: throw PlatformServiceException("Required value for field: ${"CuraAuditEvent"}.${"event"} of type: ${CuraAuditEvent.Event::class.simpleName} not found for resource: ${resourceString()}")
            // The participant array is converted to a list for mapJsonList; when the member is
            // absent, that list is null.
            val participant = CuraAuditEvent_ParticipantMapper.mapJsonList(jsonResource["participant"]?.jsonArray?.toList(), includes) ?: invalidEntityHandler.handleRequiredFieldMissing("CuraAuditEvent", "participant") ?: throw PlatformServiceException("Required value for field: ${"CuraAuditEvent"}.${"participant"} of type: ${List::class.simpleName} not found for resource: ${resourceString()}")
            val source = CuraAuditEvent_SourceMapper.mapJson(jsonResource["source"]?.jsonObject, includes) ?: invalidEntityHandler.handleRequiredFieldMissing("CuraAuditEvent", "source") ?: throw PlatformServiceException("Required value for field: ${"CuraAuditEvent"}.${"source"} of type: ${CuraAuditEvent.Source::class.simpleName} not found for resource: ${resourceString()}")
            // Meta information is read against CuraAuditEvent.fhirProfile and has no
            // required-field check.
            val metaInformation = JsonModelHelper.getMetaInformation(jsonResource, CuraAuditEvent.fhirProfile)

            return CuraAuditEvent(id, event, participant, source, metaInformation)
        }

        override fun mapToFhir(resource: CuraAuditEvent?): JsonObject? {
            if (resource == null)
                return null

            val auditEvent_json = buildJsonObject {
                put("resourceType", "AuditEvent")
                // Only idPart is written here; the id's version goes into meta.versionId below.
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    put("profile", buildJsonArray {
                        // The class profile is always written first, so the profile array is never
                        // empty, even without additional profiles.
                        add(CuraAuditEvent.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach {
                            add(it)
                        }
                    })
                    // lastUpdated is written only when the meta and its lastUpdated value both
                    // exist.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    val timestamps = resource.meta?.timestamps
                    // The extension array is written whenever a timestamps object exists. If none
                    // of the four timestamps produce output, the array is empty.
                    if (timestamps != null) {
                        put("extension", buildJsonArray {
                            // Each timestamp is mapped with CuraTimestampMapper, but only the
                            // nested "extension" member of the result is kept, placed under the
                            // url of the matching timestamp kind. A timestamp that maps to null is
                            // left out.
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                                add(buildJsonObject {
                                    put("url", com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { extension -> put("extension", extension) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { extension -> put("extension", extension) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                                add(buildJsonObject {
                                    put("url", com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { extension -> put("extension", extension) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { extension -> put("extension", extension) }
                                })
                            }
                        })
                    }
                })
                // event and source are omitted when their mappers return null, whereas participant
                // is always written as an array.
                CuraAuditEvent_EventMapper.mapToFhir(resource.event)?.let { put("event", it) }
                put("participant", buildJsonArray {
                    resource.participant.forEach {
                        // Participants that map to null are dropped, so the written array can be
                        // shorter than resource.participant.
                        CuraAuditEvent_ParticipantMapper.mapToFhir(it)?.let { add(it) }
                    }
                })
                CuraAuditEvent_SourceMapper.mapToFhir(resource.source)?.let { put("source", it) }
            }
            return auditEvent_json
        }
    }
}
