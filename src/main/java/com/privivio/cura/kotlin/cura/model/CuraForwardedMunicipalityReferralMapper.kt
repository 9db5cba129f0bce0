/*
 * Maps a FHIR Communication JSON object to CuraForwardedMunicipalityReferral and back. mapJson
 * reads the id first and fails at once without it, then maps payload, sent and subject through
 * required (invalid entity handler fallback, else PlatformServiceException). It maps the remaining
 * fields as optional, taking recipient and payload from the first array element and sender details
 * and status details from extension entries matched by url. mapToFhir rebuilds the same shape: the
 * resourceType is fixed, a meta block carries profiles, version and timestamp extensions, and
 * recipient and payload are written back as one-element arrays.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.SimpleEnumCode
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
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationStatusEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class CuraForwardedMunicipalityReferralMapper {
    companion object : BaseResourceMapper<CuraForwardedMunicipalityReferral> {

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraForwardedMunicipalityReferral? {
            if (jsonResource == null) return null
            // Read once and shared by both url lookups below; it is null when the resource has no
            // "extension" key.
            val extension = jsonResource["extension"]?.jsonArray

            // A missing id always fails, without consulting the invalid entity handler
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // Only the first element of the "payload" and "recipient" arrays is mapped, so for a
            // payload array [a, b] just a is read and b is dropped. Status is looked up from the
            // string content of "status", and meta uses this class's profile.
            return CuraForwardedMunicipalityReferral(
                id = id,
                payload = required(CuraForwardedMunicipalityReferral_PayloadMapper.mapJson(jsonResource["payload"]?.jsonArray?.getOrNull(0)?.jsonObject, includes), "CuraForwardedMunicipalityReferral", "payload", id),
                sent = required(LocalDateTimeMapper.mapJson(jsonResource["sent"]), "CuraForwardedMunicipalityReferral", "sent", id),
                subject = required(CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["subject"]?.jsonObject, includes), "CuraForwardedMunicipalityReferral", "subject", id),
                identifier = IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList()),

                recipient = CuraReferenceMapper.mapJson(jsonResource["recipient"]?.jsonArray?.getOrNull(0)?.jsonObject, includes),
                requestDetail = CuraReferenceMapper.mapJson(jsonResource["requestDetail"]?.jsonObject, includes),
                sender = CuraReferenceMapper.mapJson(jsonResource["sender"]?.jsonObject, includes),
                senderDetails = SenderDetailsMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/senderDetails")?.jsonObject, includes),
                status = CommunicationStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content),

                statusDetails = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraForwardedMunicipalityReferral/statusDetails")?.jsonObject),

                meta = JsonModelHelper.getMetaInformation(jsonResource, CuraForwardedMunicipalityReferral.fhirProfile)
            )
        }

        override fun mapToFhir(resource: CuraForwardedMunicipalityReferral?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                put("resourceType", "Communication")
                // Only idPart goes into "id"; the version part of the same Id is written
                // separately as meta "versionId".
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    // The class's own profile is always added first, followed by any additional
                    // profiles, so the profile array is never empty even when meta is null.
                    put("profile", buildJsonArray {
                        add(CuraForwardedMunicipalityReferral.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    })
                    resource.meta?.lastUpdated?.let { put("lastUpdated", it) }
                    resource.id.version?.let { put("versionId", it) }
                    // Each of the four timestamps becomes one extension entry keyed by its
                    // timestamp profile url, carrying only the "extension" member of
                    // CuraTimestampMapper's output. A timestamp that maps to null is skipped, so
                    // the array can be empty yet still present whenever timestamps is set.
                    resource.meta?.timestamps?.let { timestamp ->
                        put("extension", buildJsonArray {
                            CuraTimestampMapper.mapToFhir(timestamp.serverCreated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamp.serverUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamp.clientCreated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamp.clientUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                })
                            }
                        })
                    }
                })

                // A non-null but empty identifier list is still written, as an empty array.
                resource.identifier?.let { list -> put("identifier", buildJsonArray { list.forEach { add(FhirHelper.toFhir(it)) } }) }
                resource.sender?.let { put("sender", FhirHelper.toFhir(it)) }
                // Recipient is wrapped in a one-element array, matching mapJson, which reads
                // element 0.
                resource.recipient?.let { put("recipient", buildJsonArray { add(FhirHelper.toFhir(it))}) }
                // The payload array is always written; it ends up empty if the payload mapper
                // returns null.
                put("payload", buildJsonArray {
                    CuraForwardedMunicipalityReferral_PayloadMapper.mapToFhir(resource.payload)?.let { add(it) }
                })

                // The cast to SimpleEnumCode picks the toFhir overload that writes the enum's
                // code.
                resource.status?.let { put("status", FhirHelper.toFhir(it as SimpleEnumCode)) }
                put("sent", FhirHelper.toFhir(resource.sent))
                put("subject", FhirHelper.toFhir(resource.subject))
                resource.requestDetail?.let { put("requestDetail", FhirHelper.toFhir(it)) }
                // The extension array is always written, and it is empty when neither sender
                // details nor status details are set.
                put("extension", buildJsonArray {
                    resource.senderDetails?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/senderDetails")
                            // The members of the mapped sender details are copied into the same
                            // entry alongside "url", rather than nested under a separate key.
                            SenderDetailsMapper.mapToFhir(it)?.entries?.forEach { (key, value) ->  put(key, value) }
                        })
                    }
                    resource.statusDetails?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraForwardedMunicipalityReferral/statusDetails")
                            // Status details are written as "valueString"; mapJson reads them back
                            // by passing this whole entry to StringMapper.
                            put("valueString", it)
                        })
                    }
                })
            }
        }
    }
}

/**
 * The mapped value, or else the invalid entity handler's substitute; throws when it has none.
 */
private inline fun <reified T> required(value: T?, className: String, fieldName: String, id: Any?): T =
    value ?: CuraInvalidEntityHandler.handleRequiredFieldMissing<T>(className, fieldName)
        ?: throw PlatformServiceException("Required value for field: $className.$fieldName of type: ${T::class.simpleName} not found for resource: $id")
