/*
 * Converts a NabCommunication to and from a FHIR Communication JSON object. The companion's
 * mapToFhir writes resourceType, id, meta, status, sent, requestDetail and an extension array
 * carrying statusReason. mapJson reads the same keys back and finds statusReason by the extension
 * url written here. Both directions must use the same url and layout, or a value written by one
 * will not be read back by the other. The mapper holds no state between calls.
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
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * NabCommunication mapper
 */
class NabCommunicationMapper {

    /**
     * The companion object is the mapper, so callers use NabCommunicationMapper.mapToFhir and
     * mapJson directly without creating an instance.
     */
    companion object : BaseResourceMapper<NabCommunication> {

        /**
         * A null resource yields null; any non-null resource always yields an object whose
         * resourceType is "Communication".
         */
        override fun mapToFhir(resource: NabCommunication?) : JsonObject? {
            if (null == resource) return null

            return buildJsonObject {
                put("resourceType", "Communication")
                put("id", resource.id.idPart)

                // Set meta information.
                put("meta", buildJsonObject {
                    // The profile array always begins with NabCommunication.fhirProfile, followed
                    // by any additional profiles, so it is never empty.
                    put("profile", buildJsonArray {
                        add(NabCommunication.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    })

                    // lastUpdated and versionId are left out entirely when null, rather than
                    // written as JSON null.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }

                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }

// Start Timestamp #1 - meta.extension
                    resource.meta?.timestamps?.let { timestamps ->
                        put("extension", buildJsonArray {
                            // Each of the four timestamps goes through CuraTimestampMapper, and
                            // only the nested "extension" member of the result is kept, under this
                            // mapper's own url. A timestamp that maps to null is skipped. One
                            // without "extension" still adds an entry holding only its url. If
                            // timestamps is non-null but all four map to null, an empty extension
                            // array is written.
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { newValue ->
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    newValue["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { newValue ->
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    newValue["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { newValue ->
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    newValue["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { newValue ->
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    newValue["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                        })
                    }       // End Timestamp #1
                })

                // status is omitted when null.
                resource.status?.let {
                    put("status", FhirHelper.toFhir(it))
                }

                /* required */
                put("sent", FhirHelper.toFhir(resource.sent))

                /* optional */
                resource.requestDetail?.let {
                    // requestDetail is optional and omitted when null.
                    put("requestDetail", FhirHelper.toFhir(it))
                }

                // extension
                put("extension", buildJsonArray {
                    resource.statusReason?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/NabCommunication/statusReason")
                            // If the concept maps to null, the entry still carries its url but has
                            // no value.
                            CodeableConceptMapper.mapToFhir(it)?.let { addJson ->
                                put("valueCodeableConcept", addJson)
                            }
                        })
                    }
                })
            }
        }

        /**
         * The includes map is passed through unchanged to the reference and codeable-concept
         * mappers.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>) : NabCommunication? {
            if (null == jsonResource) return null

            // This may be null when the JSON has no "extension" key, and it is handed to
            // findJsonObject as is.
            val extensions = jsonResource["extension"]?.jsonArray

            // Without an id nothing can be built, so this throws. The message reports the resource
            // as null because no id is known yet.
            val id: Id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // The arguments are positional: id, sent, requestDetail, status, statusReason and
            // meta. For sent, a missing or unmappable value first asks CuraInvalidEntityHandler
            // for a fallback. Only if that also returns null does it throw. Any fallback is cast
            // to LocalDateTime.
            return NabCommunication(
                id,
                LocalDateTimeMapper.mapJson(jsonResource["sent"]) ?: ((CuraInvalidEntityHandler.handleRequiredFieldMissing("NabCommunication", "sent") ?: throw PlatformServiceException("Required value for field: NabCommunication.sent of type: ${LocalDateTime::class.simpleName} not found for resource: ${id?.toString()}")) as LocalDateTime),
                CuraReferenceMapper.mapJson(jsonResource["requestDetail"]?.jsonObject, includes),
                CommunicationStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content),
                CodeableConceptMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions,
                        "url",
                        "http://curafhir.dk/x/NabCommunication/statusReason"
                    )?.jsonObject?.get("valueCodeableConcept")?.jsonObject,
                    includes
                ),
                JsonModelHelper.getMetaInformation(jsonResource, NabCommunication.fhirProfile)
            )
        }

    }
}
