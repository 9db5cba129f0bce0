/*
 * Converts between a JSON resource and the SmdbCommunication model in both directions, through a
 * stateless companion object. mapJson reads the id, sent, requestDetail, status and meta directly,
 * and reads statusReason from the extension array entry with a fixed URL. mapToFhir builds the
 * matching Communication JSON, adding the profile, version and timestamp metadata. Both methods
 * return null for null input, and mapToFhir writes statusReason under the same extension URL that
 * mapJson searches for.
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
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

@Suppress("UNCHECKED_CAST")
class SmdbCommunicationMapper
{

    // The companion object carries the BaseResourceMapper implementation, so callers use
    // SmdbCommunicationMapper.mapJson and mapToFhir without creating an instance, and no state is
    // kept between calls.
    companion object: BaseResourceMapper<SmdbCommunication> {

        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): SmdbCommunication? {
            // A null resource maps to null instead of failing, matching mapToFhir.
            if (jsonResource == null) return null

            // Read once and reused for extension-backed fields; it is null when the resource has
            // no "extension" key.
            val extensionsArray = jsonResource["extension"]?.jsonArray

            // The id is required and is checked before any other field, so the error message names
            // the resource as null because no id is known yet.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // For sent, a null from LocalDateTimeMapper lets CuraInvalidEntityHandler supply a
            // replacement, and the exception is thrown only if that also returns null; the result
            // is cast to LocalDateTime, so a replacement of another type fails with a
            // ClassCastException.
            return SmdbCommunication(

                id = id,

                sent = LocalDateTimeMapper.mapJson(
                    jsonElement = jsonResource["sent"])
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                        "SmdbCommunication",
                        fieldName = "sent")
                        ?: throw PlatformServiceException("Required value for field: SmdbCommunication.sent of type: ${LocalDateTime::class.simpleName} not found for resource: $id")) as LocalDateTime,

                requestDetail = CuraReferenceMapper.mapJson(
                    jsonResource["requestDetail"]?.jsonObject,
                    includes = includes),

                status = CommunicationStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content),

                statusReason = CodeableConceptMapper.mapJson(
                    JsonHelper.findJsonObject(extensionsArray, "url", "http://curafhir.dk/x/SmdbCommunication/statusReason")?.jsonObject?.get("valueCodeableConcept")?.jsonObject,
                    includes = includes),


                meta = JsonModelHelper.getMetaInformation(jsonResource, SmdbCommunication.fhirProfile)
            )
        }

        /**
         * Builds the outgoing JSON field by field; null optional fields are skipped, while sent is
         * always written because the model requires it.
         */
        override fun mapToFhir(resource: SmdbCommunication?): JsonObject? {
            if (resource == null) return null

            return buildJsonObject {
                // Add resource type
                put("resourceType", "Communication")

                // Add id
                put("id", resource.id.idPart)

                // Metadata
                putJsonObject("meta") {
                    // The profile list always starts with SmdbCommunication.fhirProfile, followed
                    // by any additional profiles in their stored order.
                    putJsonArray("profile") {
                        add(SmdbCommunication.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    }
                    // lastUpdated is written only when present, so the key is absent rather than
                    // null.
                    if (resource.meta?.lastUpdated != null) put("lastUpdated", resource.meta?.lastUpdated)
                    // versionId comes from the id's version, not from meta.
                    if (resource.id.version != null) put("versionId", resource.id.version)

                    // Add timestamps
                    val timestamps = resource.meta?.timestamps
                    // The timestamp extension array is emitted only when a timestamps object
                    // exists, and each of the four entries is added only when CuraTimestampMapper
                    // returns a non-null result.
                    if (timestamps != null) {
                        putJsonArray("extension") {
                            // Server information
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                                // Only the nested "extension" of the mapped timestamp is kept,
                                // wrapped under the URL that identifies which timestamp it is;
                                // other keys of the mapped object are dropped.
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { extension -> put("extension", extension) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { extension -> put("extension", extension) }
                                })
                            }

                            // Client information
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { extension -> put("extension", extension) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { extension -> put("extension", extension) }
                                })
                            }
                        }
                    }
                }

                // SMDBCOMMUNICATION STATUS
                resource.status?.let { put("status", FhirHelper.toFhir(it)) }

                // SENT
                put("sent", FhirHelper.toFhir(resource.sent))

                // REQUEST DETAIL
                resource.requestDetail?.let { put("requestDetail", FhirHelper.toFhir(it)) }

                // This top-level extension array is always written and is empty when statusReason
                // is null; its URL must match the lookup in mapJson for statusReason to survive a
                // round trip.
                putJsonArray("extension") {
                    resource.statusReason?.let { statusReason ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/SmdbCommunication/statusReason")
                            // If the concept maps to null, the entry keeps only its URL and has no
                            // valueCodeableConcept.
                            CodeableConceptMapper.mapToFhir(statusReason)?.let {
                                put("valueCodeableConcept", it)
                            }
                        })
                    }
                }
            }
        }
    }
}
