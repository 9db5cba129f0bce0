/*
 * Converts a CuraMunicipalityReferral to and from a FHIR "Communication" JSON object. mapToFhir
 * writes the resource type, id and meta block, then the standard Communication fields, then one
 * shared "extension" array in which each referral-specific field is an entry tagged by a fixed
 * url. mapJson reverses this: it reads the standard fields by key, finds each extension entry by
 * the same url, and hands nested parts to sibling mappers, passing the includes map through. The
 * two methods share no state, so they can be called in any order; the url strings must match in
 * both directions, or a field written by one is silently lost by the other.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodingMapper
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
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * Holds no state of its own; all behaviour lives in the companion object, so callers use the class
 * name directly, for example CuraMunicipalityReferralMapper.mapJson(json, includes).
 */
class CuraMunicipalityReferralMapper {
    /**
     * Implementing BaseResourceMapper on the companion lets the class itself be passed wherever a
     * mapper for CuraMunicipalityReferral is expected.
     */
    companion object : BaseResourceMapper<CuraMunicipalityReferral> {
        /**
         * Returns null only for a null input; any non-null referral yields an object with at least
         * resourceType, id, meta, payload, sent, received, subject and extension keys.
         */
        override fun mapToFhir(resource: CuraMunicipalityReferral?): JsonObject? {
            // Rebinds resource as non-null so the rest of the builder can use it without safe
            // calls.
            @Suppress("NAME_SHADOWING")
            val resource = resource ?: return null
            // Keys appear in the output in the order they are put, which keeps the emitted JSON
            // stable between runs.
            return buildJsonObject {
                put("resourceType", "Communication")
                put("id", resource.id.idPart)
                putJsonObject("meta") {
                    putJsonArray("profile") {
                        // The referral's own profile is always first, with any additional profiles
                        // following in list order; mapJson passes the same profile to
                        // getMetaInformation.
                        add(CuraMunicipalityReferral.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    }
                    // Guarded so the key is left out entirely when there is no value, rather than
                    // written with an empty value.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    // versionId comes from the id itself, not from meta, so a versioned id is
                    // reflected here even when meta is null.
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    // The meta extension array is written whenever a timestamps object exists,
                    // even if all four timestamps map to null, in which case the array is empty.
                    resource.meta?.timestamps?.let { serverTimestamps ->
                        putJsonArray("extension") {
                            // Only the nested "extension" of the mapped timestamp is copied; any
                            // other key it returns is dropped, and the url is replaced with the
                            // system-created profile.
                            CuraTimestampMapper.mapToFhir(serverTimestamps.serverCreated)?.let { timestamp ->
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.also {
                                        put("extension", it)
                                    }
                                })
                            }
                            // Same pattern as above, tagged with the system-updated profile.
                            CuraTimestampMapper.mapToFhir(serverTimestamps.serverUpdated)?.let { timestamp ->
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.also {
                                        put("extension", it)
                                    }
                                })
                            }
                            // Same pattern, tagged with the client-created profile.
                            CuraTimestampMapper.mapToFhir(serverTimestamps.clientCreated)?.let { timestamp ->
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.also {
                                        put("extension", it)
                                    }
                                })
                            }
                            // Same pattern, tagged with the client-updated profile.
                            CuraTimestampMapper.mapToFhir(serverTimestamps.clientUpdated)?.let { timestamp ->
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.also {
                                        put("extension", it)
                                    }
                                })
                            }
                        }
                    }
                }
                // Written only when the list is non-null; an empty list still produces an empty
                // identifier array.
                resource.identifier?.also { identifiers ->
                    putJsonArray("identifier") {
                        identifiers.forEach {
                            add(FhirHelper.toFhir(it))
                        }
                    }
                }
                // sender is optional and omitted when null.
                resource.sender?.also {
                    put("sender", FhirHelper.toFhir(it))
                }
                // payload is always emitted as an array holding at most one object; if the payload
                // mapper returns null the array is empty, and mapJson then finds nothing at index
                // 0.
                putJsonArray("payload") {
                    CuraMunicipalityReferral_PayloadMapper.mapToFhir(resource.payload)?.let { add(it) }
                }
                // status is omitted when null, whereas sent, received and subject below are always
                // written because the model requires them.
                resource.status?.let { put("status", FhirHelper.toFhir(it)) }
                put("sent", FhirHelper.toFhir(resource.sent))
                put("received", FhirHelper.toFhir(resource.received))
                put("subject", FhirHelper.toFhir(resource.subject))

                // This top-level extension array is always written and always contains at least
                // the citizenData entry.
                putJsonArray("extension") {
                    resource.topicID?.also { topicID ->
                        add(buildJsonObject {
                            // topicID and senderDetails use urls outside the
                            // CuraMunicipalityReferral path; mapJson looks them up with the same
                            // two urls.
                            put("url", "http://curafhir.dk/x/topicID")
                            put("valueString", topicID)
                        })
                    }
                    resource.senderDetails?.also { senderDetails ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/senderDetails")
                            // The keys returned by SenderDetailsMapper are merged flat into the
                            // entry beside url; if it returns null, the entry holds only the url.
                            SenderDetailsMapper.mapToFhir(senderDetails)?.forEach { entry ->
                                put(entry.key, entry.value)
                            }
                        })
                    }
                    resource.ccSender?.also { ccSender ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraMunicipalityReferral/ccSender")
                            // FhirHelper writes the reference straight into this entry's builder
                            // instead of returning a value to put.
                            FhirHelper.toFhir(this, ccSender)
                        })
                    }
                    // Added unconditionally because citizenData is a required field; its mapped
                    // keys are merged flat like senderDetails.
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraMunicipalityReferral/citizenData")
                        CuraMunicipalityReferralCitizenDataMapper.mapToFhir(resource.citizenData)?.forEach { entry ->
                            put(entry.key, entry.value)
                        }
                    })
                    resource.referralDiagnose?.also { referralDiagnose ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraMunicipalityReferral/referralDiagnose")
                            // The coding is nested under valueCoding, which is exactly where
                            // mapJson reads it back.
                            CodingMapper.mapToFhir(referralDiagnose)?.also { value ->
                                put("valueCoding", value)
                            }
                        })
                    }
                    // Each additional diagnose becomes its own entry, all sharing one url; mapJson
                    // gathers them again with findJsonObjectList, so their order in the list is
                    // preserved.
                    resource.additionalReferralDiagnose?.forEach { additionalReferralDiagnose ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraMunicipalityReferral/additionalReferralDiagnose")
                            CuraMunicipalityReferralAdditionalReferralDiagnoseMapper.mapToFhir(additionalReferralDiagnose)?.also { diagnoseObject ->
                                diagnoseObject.forEach { diagnose ->
                                    put(diagnose.key, diagnose.value)
                                }
                            }
                        })
                    }
                    // The relative's mapped keys are merged flat into the entry beside the url.
                    resource.relative?.also { relative ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraMunicipalityReferral/relative")
                            CuraMunicipalityReferralRelativeMapper.mapToFhir(relative)?.forEach { entry ->
                                put(entry.key, entry.value)
                            }
                        })
                    }
                    // Stored as a plain valueString; StringMapper reads it back from the entry
                    // found by this url.
                    resource.statusDetails?.also { statusDetails ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraMunicipalityReferral/statusDetails")
                            put("valueString", statusDetails)
                        })
                    }
                    // As with ccSender, FhirHelper writes the boolean value into this entry
                    // directly.
                    resource.isForwardable?.also { isForwardable ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraMunicipalityReferral/isForwardable")
                            FhirHelper.toFhir(this, isForwardable)
                        })
                    }
                }
            }
        }

        /**
         * Returns null for a null input and otherwise either a complete referral or an exception;
         * every optional field that is absent or unmatched in the JSON becomes null.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraMunicipalityReferral? {
            jsonResource ?: return null
            // May be null when the JSON has no extension array; it is passed as is to every
            // JsonHelper lookup below.
            val extension = jsonResource["extension"]?.jsonArray
            // The id is checked first and throws before any other field is read, which is why the
            // message cannot name the resource.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // Missing required fields are first offered to the invalid-entity handler; only if it yields nothing is the resource rejected.
            return CuraMunicipalityReferral(
                    id = id,
                    citizenData = CuraMunicipalityReferralCitizenDataMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraMunicipalityReferral/citizenData")?.jsonObject, includes)
                            ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMunicipalityReferral", "citizenData")
                            ?: throw PlatformServiceException("Required value for field: CuraMunicipalityReferral.citizenData of type: ${CuraMunicipalityReferralCitizenData::class.simpleName} not found for resource: $id")) as CuraMunicipalityReferralCitizenData,
                    payload = CuraMunicipalityReferral_PayloadMapper.mapJson(jsonResource["payload"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)
                            ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMunicipalityReferral", "payload")
                            ?: throw PlatformServiceException("Required value for field: CuraMunicipalityReferral.payload of type: ${CuraMunicipalityReferral.Payload::class.simpleName} not found for resource: $id")) as CuraMunicipalityReferral.Payload,
                    received = LocalDateTimeMapper.mapJson(jsonResource["received"])
                            ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMunicipalityReferral", "received")
                            ?: throw PlatformServiceException("Required value for field: CuraMunicipalityReferral.received of type: ${LocalDateTime::class.simpleName} not found for resource: $id")) as LocalDateTime,
                    sent = LocalDateTimeMapper.mapJson(jsonResource["sent"])
                            ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMunicipalityReferral", "sent")
                            ?: throw PlatformServiceException("Required value for field: CuraMunicipalityReferral.sent of type: ${LocalDateTime::class.simpleName} not found for resource: $id")) as LocalDateTime,
                    subject = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes)
                            ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMunicipalityReferral", "subject")
                            ?: throw PlatformServiceException("Required value for field: CuraMunicipalityReferral.subject of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraCitizen>,
                    additionalReferralDiagnose = CuraMunicipalityReferralAdditionalReferralDiagnoseMapper.mapJsonList(JsonHelper.findJsonObjectList(extension, "url", "http://curafhir.dk/x/CuraMunicipalityReferral/additionalReferralDiagnose"), includes),
                    ccSender = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraMunicipalityReferral/ccSender")?.jsonObject, includes),
                    identifier = IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList()),
                    isForwardable = BooleanMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraMunicipalityReferral/isForwardable")?.jsonObject),
                    referralDiagnose = CodingMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraMunicipalityReferral/referralDiagnose")?.jsonObject?.get("valueCoding")?.jsonObject, includes),
                    relative = CuraMunicipalityReferralRelativeMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraMunicipalityReferral/relative")?.jsonObject, includes),
                    sender = CuraReferenceMapper.mapJson(jsonResource["sender"]?.jsonObject, includes),
                    senderDetails = SenderDetailsMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/senderDetails")?.jsonObject, includes),
                    status = CommunicationStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content),
                    statusDetails = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraMunicipalityReferral/statusDetails")?.jsonObject),
                    topicID = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/topicID")?.jsonObject),
                    meta = JsonModelHelper.getMetaInformation(jsonResource, CuraMunicipalityReferral.fhirProfile)
            )
        }
    }
}
