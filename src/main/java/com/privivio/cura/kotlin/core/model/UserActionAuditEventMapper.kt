/*
 * Converts a UserActionAuditEvent model to and from a FHIR AuditEvent JSON object using
 * kotlinx.serialization. The companion object implements BaseResourceMapper, so callers use it
 * through the class name. Each sub-part goes to its own mapper: event, participant, source, object
 * elements and timestamps. mapToFhir builds the top-level object and a meta block that holds
 * profiles, version and timestamp extensions. mapJson does the reverse and requires id, event,
 * participant and source; for each of the last three it first falls back to
 * CoreInvalidEntityHandler and only then throws PlatformServiceException.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class UserActionAuditEventMapper {
    /**
     * Because the companion object implements the mapper interface, callers write
     * UserActionAuditEventMapper.mapToFhir(...) and need no instance.
     */
    companion object: BaseResourceMapper<UserActionAuditEvent> {
        override fun mapToFhir(resource: UserActionAuditEvent?): JsonObject?
        {
            // A null model gives null rather than an empty object, so callers can pass optional
            // values straight through.
            if(resource == null) return null

            return kotlinx.serialization.json.buildJsonObject {
                put("resourceType", kotlinx.serialization.json.JsonPrimitive("AuditEvent"))
                // Only the idPart of the id goes here; the version of the same id goes into
                // meta.versionId further down.
                put("id", kotlinx.serialization.json.JsonPrimitive(resource.id.idPart))

                val meta = kotlinx.serialization.json.buildJsonObject {
                    val profileList = kotlinx.serialization.json.buildJsonArray {
                        // The fixed AuditEvent profile is always the first entry, followed by any
                        // additional profiles in list order; duplicates are not removed.
                        add(kotlinx.serialization.json.JsonPrimitive(UserActionAuditEvent.fhirProfile))

                        // Add in all additional profiles.
                        resource.meta?.additionalProfiles?.forEach { add(kotlinx.serialization.json.JsonPrimitive(it)) }
                    }
                    put("profile", profileList)

                    if(resource.meta?.lastUpdated != null) put("lastUpdated", resource.meta?.lastUpdated)
                    // versionId is written only when the id carries a version, so an unversioned
                    // id yields a meta block without versionId.
                    if(resource.id.version != null) put("versionId", kotlinx.serialization.json.JsonPrimitive(resource.id.version!!))

                    val timestamps = resource.meta?.timestamps
                    // Each of the four timestamps becomes one extension entry. Its url names the
                    // timestamp kind, and its nested "extension" list is copied from the
                    // CuraTimestampMapper result; any other keys in that result are dropped. A
                    // timestamp that maps to null adds no entry.
                    if(timestamps != null) {
                        val ext = buildJsonArray {
                            val serverCreatedJson = CuraTimestampMapper.mapToFhir(timestamps.serverCreated)
                            if(serverCreatedJson != null) {
                                add( buildJsonObject {
                                    put("url", JsonPrimitive(SystemCreatedTimestamp.fhirProfile))
                                    val extensionList = serverCreatedJson["extension"]
                                    if(extensionList != null) put("extension", extensionList)
                                })
                            }
                            val serverUpdatedJson = CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)
                            if(serverUpdatedJson != null) {
                                add( buildJsonObject {
                                    put("url", JsonPrimitive(SystemUpdatedTimestamp.fhirProfile))
                                    val extensionList = serverUpdatedJson["extension"]
                                    if(extensionList != null) put("extension", extensionList)
                                })
                            }
                            val clientCreatedJson = CuraTimestampMapper.mapToFhir(timestamps.clientCreated)
                            if(clientCreatedJson != null) {
                                add( buildJsonObject {
                                    put("url", JsonPrimitive(ClientCreatedTimestamp.fhirProfile))
                                    val extensionList = clientCreatedJson["extension"]
                                    if(extensionList != null) put("extension", extensionList)
                                })
                            }
                            val clientUpdatedJson = CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)
                            if(clientUpdatedJson != null) {
                                add( buildJsonObject {
                                    put("url", JsonPrimitive(ClientUpdatedTimestamp.fhirProfile))
                                    val extensionList = clientUpdatedJson["extension"]
                                    if(extensionList != null) put("extension", extensionList)
                                })
                            }
                        }

                        // This is written whenever the timestamps object exists, so if all four
                        // timestamps map to null, meta still gets "extension": [].
                        put("extension", ext)
                    }
                }
                // meta is always present and always holds at least the profile array.
                put("meta", meta)

                UserActionAuditEvent_EventMapper.mapToFhir(resource.event)?.let { put("event", it) }

                val listParticipant = buildJsonArray {
                    // The model holds a single participant, but the JSON field is an array, so
                    // this writes a zero- or one-element array; the "participant" key is present
                    // even when it is empty.
                    UserActionAuditEvent_ParticipantMapper.mapToFhir(resource.participant)?.let { add(it) }
                }
                put("participant", listParticipant)

                UserActionAuditEvent_SourceMapper.mapToFhir(resource.source)?.let { put("source", it) }

                // The "object" key is left out when the list is null; an empty list gives an empty
                // array, and elements whose mapping is null are skipped.
                if(resource.`object` != null) {
                    val objectJson = kotlinx.serialization.json.buildJsonArray {
                        resource.`object`!!.forEach { array ->
                            UserActionAuditEvent_ObjectElementMapper.mapToFhir(array)?.let { add(it) }
                        }
                    }
                    put("object", objectJson)
                }
            }
        }

        /**
         * Named arguments are evaluated in the order written, so event is checked before
         * participant and participant before source. The first required part that is missing and
         * not supplied by the handler stops mapping with an exception.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): UserActionAuditEvent?  {
            if(jsonResource == null) return null

            // A missing id throws at once; the message ends in "for resource: null" because no id
            // is known yet.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException(
                "Required value for field: id " +
                        "of type: " + "${Id::class.simpleName} not found " +
                        "for resource: null"
            )

            // Only index 0 of the participant array is read and later entries are ignored;
            // getOrNull makes an empty array count as missing. The object list is mapped as a
            // whole, and meta is read with the fixed profile passed in.
            return UserActionAuditEvent (
                id = id,
                event = UserActionAuditEvent_EventMapper.mapJson(jsonResource["event"]?.jsonObject, includes)
                    ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("UserActionAuditEvent", "event")
                    ?: throw PlatformServiceException(
                        "Required value for field: ${UserActionAuditEvent::class.simpleName}.event " +
                                "of type: ${UserActionAuditEvent.Event::class.simpleName} not found " +
                                "for resource: $id"
                    ),
                participant = UserActionAuditEvent_ParticipantMapper.mapJson(jsonResource["participant"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)
                    ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("UserActionAuditEvent", "participant")
                    ?: throw PlatformServiceException(
                        "Required value for field: ${UserActionAuditEvent::class.simpleName}.participant " +
                                "of type: ${UserActionAuditEvent.Participant::class.simpleName} not found " +
                                "for resource: $id"
                    ),
                source = UserActionAuditEvent_SourceMapper.mapJson(jsonResource["source"]?.jsonObject, includes)
                    ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("UserActionAuditEvent", "source")
                    ?: throw PlatformServiceException(
                        "Required value for field: ${UserActionAuditEvent::class.simpleName}.source " +
                                "of type: ${UserActionAuditEvent.Source::class.simpleName} not found " +
                                "for resource: $id"
                    ),
                `object` = UserActionAuditEvent_ObjectElementMapper.mapJsonList(jsonResource["object"]?.jsonArray?.toList(), includes),
                meta = JsonModelHelper.getMetaInformation(jsonResource, UserActionAuditEvent.fhirProfile)
            )
        }
    }
}
