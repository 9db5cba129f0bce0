/*
 * Converts between a FHIR Communication resource, held as a kotlinx JSON object, and the
 * MedcomFs3DataExchangeSet model in both directions, through one companion object that implements
 * BaseResourceMapper. mapJson reads plain fields from the top level. It reads three custom values
 * from the "extension" array, finding each by its url rather than by its position. Payload, sender
 * details, references and timestamps go to their own mappers. mapToFhir writes the same shape
 * back, so the extension urls and the single-element payload array must stay matched between the
 * two methods for a round trip to keep every field.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraExternalOrganization

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationStatusEnum

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class MedcomFs3DataExchangeSetMapper {
    /**
     * As a companion object it lets callers use MedcomFs3DataExchangeSetMapper.mapJson and
     * mapToFhir directly as a BaseResourceMapper, without creating an instance.
     */
    companion object : BaseResourceMapper<MedcomFs3DataExchangeSet> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): MedcomFs3DataExchangeSet? {
            if (jsonResource == null) return null
            // Fetched once and shared by the three url lookups below; it is null when the resource
            // has no extension array, and those lookups then receive null.
            val extJson = jsonResource["extension"]?.jsonArray
            // The id is read before anything else because every later error message names it;
            // unlike the fields below, a missing id is not offered to the invalid-entity handler,
            // and since there is no id to name, the message reports null.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // A missing required field is first offered to the invalid-entity handler, which may supply a substitute
            val payload = MedcomFs3DataExchangeSet_PayloadMapper.mapJson(jsonResource["payload"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomFs3DataExchangeSet", "payload") as MedcomFs3DataExchangeSet.Payload?
                ?: throw PlatformServiceException("Required value for field: MedcomFs3DataExchangeSet.payload of type: ${MedcomFs3DataExchangeSet.Payload::class.simpleName} not found for resource: $id")
            // "sent" and "subject" follow the same three steps as payload: the mapped value, then
            // a substitute from the handler, then an exception that carries the resource id.
            val sent = LocalDateTimeMapper.mapJson(jsonResource["sent"])
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomFs3DataExchangeSet", "sent") as LocalDateTime?
                ?: throw PlatformServiceException("Required value for field: MedcomFs3DataExchangeSet.sent of type: ${LocalDateTime::class.simpleName} not found for resource: $id")
            val subject: Reference<CuraCitizen> = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes)
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomFs3DataExchangeSet", "subject") as Reference<CuraCitizen>?
                ?: throw PlatformServiceException("Required value for field: MedcomFs3DataExchangeSet.subject of type: ${Reference::class.simpleName} not found for resource: $id")
            // From here on every field is optional: each is null when its key or extension entry
            // is absent, and no handler is consulted.
            val identifier = IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList())
            val received = LocalDateTimeMapper.mapJson(jsonResource["received"])
            val sender = CuraReferenceMapper.mapJson<CuraExternalOrganization>(jsonResource["sender"]?.jsonObject, includes)
            // The whole extension object that matches the url is handed to SenderDetailsMapper,
            // which mirrors mapToFhir spreading that mapper's output into one flat extension
            // entry.
            val senderDetails = SenderDetailsMapper.mapJson(JsonHelper.findJsonObject(extJson, "url", "http://curafhir.dk/x/senderDetails")?.jsonObject, includes)
            // The raw status text is used as the lookup key into CommunicationStatusEnum; a
            // missing status passes null as the key.
            val status = CommunicationStatusEnum[jsonResource["status"]?.jsonPrimitive?.content]
            val statusDetails = StringMapper.mapJson(JsonHelper.findJsonObject(extJson, "url", "http://curafhir.dk/x/MedcomFs3DataExchangeSet/statusDetails")?.jsonObject)
            val topicID = StringMapper.mapJson(JsonHelper.findJsonObject(extJson, "url", "http://curafhir.dk/x/topicID")?.jsonObject)
            // The meta built here, with the type's fhirProfile passed in, carries the additional
            // profiles, lastUpdated and timestamps that mapToFhir writes back.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, MedcomFs3DataExchangeSet.fhirProfile)
            // Arguments are positional; statusDetails and topicID are both strings, so swapping
            // them would still compile.
            return MedcomFs3DataExchangeSet(id, payload, sent, subject, identifier, received, sender, senderDetails, status, statusDetails, topicID, meta)
        }


        /**
         * Null input gives null output; otherwise resourceType, id, meta, payload, sent, subject
         * and a top-level extension array are always written, and optional fields are added only
         * when set.
         */
        override fun mapToFhir(resource: MedcomFs3DataExchangeSet?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                put("resourceType", "Communication")
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    // The type's own profile is always listed first, followed by any additional
                    // profiles kept in meta, so the profile array is never empty.
                    putJsonArray("profile") {
                        add(MedcomFs3DataExchangeSet.fhirProfile)
                        resource.meta?.additionalProfiles?.let {
                            for (profile in it) {
                                add(profile)
                            }
                        }
                    }
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    // The version comes from the id, not from meta, and is written as versionId.
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    // When timestamps are present, an extension array is written into meta even if
                    // all four timestamps map to null and the array ends up empty.
                    resource.meta?.timestamps?.let { timestamps ->
                        putJsonArray("extension") {
                            // Each timestamp is re-tagged: only the nested "extension" of
                            // CuraTimestampMapper's output is kept, under this timestamp kind's
                            // own profile url, and a timestamp that maps to null adds no entry;
                            // the order is server created, server updated, client created, client
                            // updated.
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { timestamp ->
                                addJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.let { put("extension", it) }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { timestamp ->
                                addJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.let { put("extension", it) }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { timestamp ->
                                addJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.let { put("extension", it) }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { timestamp ->
                                addJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.let { put("extension", it) }
                                }
                            }
                        }
                    }
                })
                // A non-null but empty identifier list still writes an empty identifier array.
                resource.identifier?.let {
                    putJsonArray("identifier") {
                        for (item in it) {
                            add(FhirHelper.toFhir(item))
                        }
                    }
                }
                resource.sender?.let { put("sender", FhirHelper.toFhir(it)) }
                // The payload is written as an array holding the mapped payload, the same shape
                // mapJson reads back from index 0.
                put("payload",
                    buildJsonArray {
                        MedcomFs3DataExchangeSet_PayloadMapper.mapToFhir(resource.payload)?.let { add(it) }
                    })
                resource.status?.let { put("status", FhirHelper.toFhir(it)) }
                put("sent", FhirHelper.toFhir(resource.sent))
                resource.received?.let { put("received", FhirHelper.toFhir(it)) }
                put("subject", FhirHelper.toFhir(resource.subject))


                // Written even when topicID, senderDetails and statusDetails are all null, giving
                // an empty array; mapJson looks entries up by url, so their order here does not
                // affect reading.
                putJsonArray("extension") {
                    resource.topicID?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/topicID")
                            put("valueString", it)
                        }
                    }
                    resource.senderDetails?.let { details ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/senderDetails")
                            // Every key of SenderDetailsMapper's output is copied into this object
                            // after the url, so senderDetails sits in a single flat extension
                            // entry rather than a nested object.
                            SenderDetailsMapper.mapToFhir(details)?.let {
                                for (item in it) {
                                    put(item.key, item.value)
                                }
                            }
                        }
                    }
                    resource.statusDetails?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/MedcomFs3DataExchangeSet/statusDetails")
                            put("valueString", it)
                        }
                    }
                }
            }
        }
    }
}
