/*
 * Converts a ConcernCommunication to and from a FHIR Communication JSON object, using
 * kotlinx.serialization's JSON builders. mapToFhir writes id, meta (profiles, lastUpdated,
 * versionId, four timestamp extensions), status, sent, requestDetail and a statusReason extension.
 * mapJson reads the same fields back and finds statusReason by its extension url. That url literal
 * is written out separately in both methods, so both copies must change together or the value will
 * not round-trip. Both methods return null for null input.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationStatusEnum

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class ConcernCommunicationMapper {

    /**
     * As a companion object, it lets callers use ConcernCommunicationMapper.mapToFhir and mapJson
     * without creating an instance.
     */
    companion object : BaseResourceMapper<ConcernCommunication> {
        override fun mapToFhir(resource: ConcernCommunication?): JsonObject? {
            if (resource==null) return null
            return buildJsonObject {

                put("resourceType","Communication")
                put("id",resource.id.idPart)
                putJsonObject("meta") {
                    putJsonArray("profile") {
                        // The class's own profile is always first, followed by any additional
                        // profiles in their stored order; nothing removes a duplicate.
                        add(ConcernCommunication.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    }
                    resource.meta?.lastUpdated?.let { put("lastUpdated",it) }
                    resource.id.version?.let { put("versionId", it)}
                    // When timestamps is present, the extension array is written even if all four
                    // timestamps map to null, so it can be empty.
                    resource.meta?.timestamps?.let { timestamps ->
                        putJsonArray("extension") {
                            // Each timestamp is rewrapped: only the "extension" member of
                            // CuraTimestampMapper's output is kept, under this mapper's own url
                            // for that kind. The order is server created, server updated, client
                            // created, then client updated.
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { timestampExtension ->
                                add (buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    timestampExtension["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { timestampExtension ->
                                add (buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    timestampExtension["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { timestampExtension ->
                                add (buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    timestampExtension["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { timestampExtension ->
                                add (buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    timestampExtension["extension"]?.let { put("extension", it) }
                                })
                            }
                        }
                    }
                }
                // status and requestDetail are omitted when null, while sent is always written.
                resource.status?.let { put("status", it.toFhir() )}
                put("sent", resource.sent.toFhir() )
                resource.requestDetail?.let { put("requestDetail", it.toFhir() )}
                // This top-level extension array is always emitted, and it is empty when
                // statusReason is null.
                putJsonArray("extension") {
                    resource.statusReason?.let { reason ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/ConcernCommunication/statusReason" )
                            // If the concept maps to null, the extension still carries its url but
                            // no value.
                            CodeableConceptMapper.mapToFhir(reason)?.let { put("valueCodeableConcept", it) }
                        })
                    }

                }

            }
        }

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): ConcernCommunication? {
            if (jsonResource==null) return null
            // jsonArray throws if "extension" is present but is not an array.
            val extensionsArray = jsonResource["extension"]?.jsonArray
            // No id could be read at this point, so the message reports the resource as null.
            val id = JsonModelHelper.getId(jsonResource)
                    ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // The handler's non-null result is cast with as, so a value that is not a
            // LocalDateTime fails here with a ClassCastException.
            return ConcernCommunication(
                id = id,
                // A missing "sent" is first offered to the invalid-entity handler before failing
                sent = (LocalDateTimeMapper.mapJson(jsonResource["sent"])
                        ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(ConcernCommunication::class.simpleName!!, "sent")
                            ?: throw PlatformServiceException("Required value for field: ConcernCommunication.sent of type: ${LocalDateTime::class.simpleName} not found for resource: $id"))) as LocalDateTime,
               requestDetail = CuraReferenceMapper.mapJson(jsonResource["requestDetail"]?.jsonObject,includes),
                status  = CommunicationStatusEnum[jsonResource["status"]?.jsonPrimitive?.content],
                statusReason = CodeableConceptMapper.mapJson(
                    JsonHelper.findJsonObject(extensionsArray, "url", "http://curafhir.dk/x/ConcernCommunication/statusReason")
                        ?.jsonObject
                        ?.get("valueCodeableConcept")
                        ?.jsonObject, includes),
                meta = JsonModelHelper.getMetaInformation(jsonResource, ConcernCommunication.fhirProfile)

            )
        }
    }
}
