/*
 * Converts between a FHIR Communication JSON object and the DigitalPostOutboundCommunication
 * model, in both directions, through a companion object that implements BaseResourceMapper.
 * mapJson requires id, requestDetail, sent and status: a missing id throws at once, while the
 * other three are first offered to CuraInvalidEntityHandler and throw PlatformServiceException
 * only if it also returns null. The optional statusReason is read from the extension array by a
 * fixed url, and mapToFhir writes it back under that same url. mapToFhir also rebuilds meta from
 * the model's profile, version and timestamps, and both directions return null for null input.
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
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.Companion.getId
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.Companion.getMetaInformation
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

class DigitalPostOutboundCommunicationMapper {

    /**
     * Being the companion, the mapper is reached through the class name itself, for example
     * DigitalPostOutboundCommunicationMapper.mapJson(json, includes).
     */
    companion object : BaseResourceMapper<DigitalPostOutboundCommunication> {

        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>,
        ): DigitalPostOutboundCommunication? {
            // A null resource gives a null result instead of an exception, so callers can pass an
            // absent nested object straight through.
            if (jsonResource == null) {
                return null
            }

            // Null when the resource has no "extension" key; jsonArray throws
            // IllegalArgumentException if the key holds something other than a JSON array.
            val extensions = jsonResource["extension"]?.jsonArray

            val id = getId(jsonResource)

            // Unlike the other required fields, id gets no chance from CuraInvalidEntityHandler
            // and fails immediately.
            if (id == null) {
                val kClass = Id::class.simpleName
                throw PlatformServiceException("Required value for field: id of type: $kClass not found for resource: $id")
            }

            // Missing required fields are first offered to the invalid entity handler before failing
            val requestDetail =
                CuraReferenceMapper.mapJson(jsonResource["requestDetail"]?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "DigitalPostOutboundCommunication",
                    "requestDetail"
                ) ?: run {
                    // Reached only when both the reference mapper and the handler return null; a
                    // non-null handler result is cast afterwards, and a value that is not a
                    // Reference fails that cast with ClassCastException.
                    val kClass = Reference::class.simpleName
                    throw PlatformServiceException("Required value for field: DigitalPostOutboundCommunication.requestDetail of type: $kClass not found for resource: $id")
                }) as Reference<GenericCommunicationRequest>

            // Same chain as requestDetail: parsed value first, then the handler's substitute, then
            // an exception; whatever survives must be a LocalDateTime or the cast throws.
            val sent = LocalDateTimeMapper.mapJson(jsonResource["sent"]) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                "DigitalPostOutboundCommunication",
                "sent"
            ) ?: run {
                val kClass = LocalDateTime::class.simpleName
                throw PlatformServiceException("Required value for field: DigitalPostOutboundCommunication.sent of type: $kClass not found for resource: $id")
            }) as LocalDateTime

            // "status" must be a JSON primitive, since jsonPrimitive throws on an object or array;
            // its text content is looked up with CommunicationStatusEnum.get, and a null lookup
            // falls through to the handler and then the exception.
            val status =
                CommunicationStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "DigitalPostOutboundCommunication",
                    "status"
                ) ?: run {
                    val kClass = CommunicationStatusEnum::class.simpleName
                    throw PlatformServiceException("Required value for field: DigitalPostOutboundCommunication.status of type: $kClass not found for resource: $id")
                }) as CommunicationStatusEnum

            // findJsonObject picks, from the extension array, the element whose "url" equals the
            // statusReason url, and its "valueCodeableConcept" object is what gets mapped; no
            // matching extension, or one without that key, passes null to the mapper.
            val statusReason = CodeableConceptMapper.mapJson(
                JsonHelper.findJsonObject(
                    extensions,
                    "url",
                    "http://curafhir.dk/x/DigitalPostOutboundCommunication/statusReason"
                )?.jsonObject?.get("valueCodeableConcept")?.jsonObject,
                includes
            )

            // Meta is read with this type's fhirProfile so that the model's meta is built against
            // the profile it carries.
            return DigitalPostOutboundCommunication(
                id = id,
                requestDetail = requestDetail,
                sent = sent,
                status = status,
                statusReason = statusReason,
                meta = getMetaInformation(jsonResource, DigitalPostOutboundCommunication.fhirProfile)
            )
        }

        override fun mapToFhir(resource: DigitalPostOutboundCommunication?): JsonObject? {
            // Null in, null out, mirroring mapJson.
            resource ?: return null

            return buildJsonObject {
                // The resource is written as a plain FHIR Communication; the profile listed in
                // meta is what marks it as this specific kind.
                put("resourceType", "Communication")

                put("id", resource.id.idPart)

                put(
                    "meta", buildJsonObject {
                        // The type's own profile always comes first, followed by any additional
                        // profiles in their stored order.
                        putJsonArray("profile") {
                            add(DigitalPostOutboundCommunication.fhirProfile)
                            resource.meta?.additionalProfiles?.forEach { add(it) }
                        }

                        // lastUpdated and versionId are written only when present, so the keys are
                        // left out rather than set to JSON null.
                        if (resource.meta?.lastUpdated != null) {
                            put("lastUpdated", resource.meta?.lastUpdated)
                        }

                        if (resource.id.version != null) {
                            put("versionId", resource.id.version)
                        }

                        // Timestamps go out in a fixed order: system created, system updated,
                        // client created, client updated. Each one is written only when
                        // CuraTimestampMapper returns an object, and only that object's nested
                        // "extension" is copied, under the timestamp's own url. If timestamps
                        // exist but none of the four maps, an empty extension array is still
                        // written.
                        val timestamps = resource.meta?.timestamps
                        if (timestamps != null) {
                            putJsonArray("extension") {
                                CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                                    add(
                                        buildJsonObject {
                                            put("url", SystemCreatedTimestamp.fhirProfile)
                                            it["extension"]?.let { put("extension", it) }
                                        }
                                    )
                                }

                                CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                                    add(
                                        buildJsonObject {
                                            put("url", SystemUpdatedTimestamp.fhirProfile)
                                            it["extension"]?.let { put("extension", it) }
                                        }
                                    )
                                }

                                CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                                    add(
                                        buildJsonObject {
                                            put("url", ClientCreatedTimestamp.fhirProfile)
                                            it["extension"]?.let { put("extension", it) }
                                        }
                                    )
                                }

                                CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                                    add(
                                        buildJsonObject {
                                            put("url", ClientUpdatedTimestamp.fhirProfile)
                                            it["extension"]?.let { put("extension", it) }
                                        }
                                    )
                                }
                            }
                        }
                    }
                )

                // These required values are non-null in the model, so they are written
                // unconditionally through the shared toFhir helpers.
                put("status", resource.status.toFhir())

                put("sent", resource.sent.toFhir())

                put("requestDetail", resource.requestDetail.toFhir())

                // The extension array is always present, empty when statusReason is null. If
                // CodeableConceptMapper returns null for an existing statusReason, the entry is
                // written with its url and no valueCodeableConcept.
                putJsonArray("extension") {
                    resource.statusReason?.let { statusReason ->
                        add(
                            buildJsonObject {
                                put(
                                    "url",
                                    "http://curafhir.dk/x/DigitalPostOutboundCommunication/statusReason"
                                )

                                CodeableConceptMapper.mapToFhir(statusReason)?.let {
                                    put("valueCodeableConcept", it)
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
