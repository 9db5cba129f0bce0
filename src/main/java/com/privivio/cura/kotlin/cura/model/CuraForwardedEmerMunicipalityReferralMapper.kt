/*
 * Converts a CuraForwardedEmerMunicipalityReferral model to and from a FHIR Communication resource
 * held as kotlinx JSON. mapJson reads each top-level field and resolves references through
 * CuraReferenceMapper using the caller's includes map. It picks extensions out of the top-level
 * "extension" array by their url. Each required field is tried first from JSON, then from
 * CuraInvalidEntityHandler, and otherwise raises PlatformServiceException. mapToFhir builds the
 * reverse shape. The two functions share no state, so they can be called in any order.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.CKTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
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
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Holds no instance state; all mapping is reached through the companion, so callers write
 * CuraForwardedEmerMunicipalityReferralMapper.mapJson(...) or .mapToFhir(...).
 */
class CuraForwardedEmerMunicipalityReferralMapper {

    /**
     * Implementing BaseResourceMapper lets generic resource-loading code use this companion as the
     * mapper for CuraForwardedEmerMunicipalityReferral.
     */
    companion object : BaseResourceMapper<CuraForwardedEmerMunicipalityReferral> {
        /**
         * includes is passed down to every reference and payload mapper so referenced resources
         * bundled with the response can be resolved; it is never read directly here.
         */
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): CuraForwardedEmerMunicipalityReferral? {
            // A null input yields a null model instead of an exception, so an absent resource
            // stays distinguishable from an invalid one.
            if (jsonResource == null)
                return null

            /** Container extension */
            val containerExtension = jsonResource.get("extension")?.jsonArray

            // The id is read before everything else because all later error messages quote it; its
            // own message can only say "null" since no id exists yet.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: " + Id::class.simpleName          + " not found for resource: " + "null")
            /**All the content in this resource*/
            val resource = jsonResource

            // Payload is a JSON array but only its first element is mapped, and any further
            // elements are dropped; a non-array value makes jsonArray throw rather than fall
            // through to the missing-field path.
            val CuraForwardedEmerMunicipalityReferral_payload = resource["payload"]?.jsonArray
                ?.getOrNull(0)?.jsonObject
            // Fallback chain used by every required field: the mapper's result, else whatever the
            // handler returns for the missing field, else an exception naming the field and the
            // resource id when the handler also yields null.
            val payload = CuraForwardedEmerMunicipalityReferral.Companion.run {

                CuraForwardedEmerMunicipalityReferral_PayloadMapper.mapJson(
                    CuraForwardedEmerMunicipalityReferral_payload, includes
                ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "CuraForwardedEmerMunicipalityReferral",
                    fieldName = "payload"
                ) ?: throw PlatformServiceException(
                    "Required value for field: CuraForwardedEmerMunicipalityReferral.payload of type: "
                            + CuraForwardedEmerMunicipalityReferral.Payload::class.simpleName
                            + " not found for resource: " + id
                )
            }


            val CuraForwardedEmerMunicipalityReferral_recipient = resource["recipient"]?.jsonArray
                ?.getOrNull(0)?.jsonObject
            // Recipient is read as an array and only index 0 is kept, which matches mapToFhir
            // writing it back as a one-element array; an empty array counts as missing.
            val recipient = CuraReferenceMapper.mapJson<CuraExternalOrganization>(
                CuraForwardedEmerMunicipalityReferral_recipient, includes
            )
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "CuraForwardedEmerMunicipalityReferral",
                    fieldName = "recipient"
                ) ?: throw PlatformServiceException(
                    "Required value for field: CuraForwardedEmerMunicipalityReferral.recipient of type: "
                            + Reference::class.simpleName
                            + " not found for resource: " + id
                )


            // Unlike recipient, sender is a single JSON object, not an array.
            val CuraForwardedEmerMunicipalityReferral_sender = resource["sender"]
                ?.jsonObject
            val sender = CuraReferenceMapper.mapJson<CuraOrganization>(
                CuraForwardedEmerMunicipalityReferral_sender, includes
            )
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "CuraForwardedEmerMunicipalityReferral",
                    fieldName = "sender"
                ) ?: throw PlatformServiceException(
                    "Required value for field: CuraForwardedEmerMunicipalityReferral.sender of type: "
                            + Reference::class.simpleName
                            + " not found for resource: " + id
                )


            val CuraForwardedEmerMunicipalityReferral_sent = resource["sent"]
            // The raw element is handed over unchecked, so whatever LocalDateTimeMapper rejects
            // ends up on the same missing-field path as an absent "sent".
            val sent = LocalDateTimeMapper.mapJson(CuraForwardedEmerMunicipalityReferral_sent)
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "CuraForwardedEmerMunicipalityReferral",
                    fieldName = "sent"
                ) ?: throw PlatformServiceException(
                    "Required value for field: CuraForwardedEmerMunicipalityReferral.sent of type: "
                            + LocalDateTime::class.simpleName
                            + " not found for resource: " + id
                )


            // jsonPrimitive throws if "status" is an object or array, so only a primitive or an
            // absent value reaches the enum lookup.
            val CuraForwardedEmerMunicipalityReferral_status =
                resource["status"]?.jsonPrimitive?.content
            // A code that CommunicationStatusEnum.get does not resolve is handled the same way as
            // a missing status.
            val status =
                CommunicationStatusEnum.get(CuraForwardedEmerMunicipalityReferral_status)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                        "CuraForwardedEmerMunicipalityReferral",
                        fieldName = "status"
                    ) ?: throw PlatformServiceException(
                        "Required value for field: CuraForwardedEmerMunicipalityReferral.status of type: "
                                + CommunicationStatusEnum::class.simpleName
                                + " not found for resource: " + id
                    )


            val CuraForwardedEmerMunicipalityReferral_subject = resource["subject"]
                ?.jsonObject
            val subject = CuraReferenceMapper.mapJson<CuraCitizen>(
                CuraForwardedEmerMunicipalityReferral_subject, includes
            )
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "CuraForwardedEmerMunicipalityReferral",
                    fieldName = "subject"
                ) ?: throw PlatformServiceException(
                    "Required value for field: CuraForwardedEmerMunicipalityReferral.subject of type: "
                            + Reference::class.simpleName
                            + " not found for resource: " + id
                )


            // Identifiers are optional: a missing key gives a null list passed straight to the
            // mapper, with no handler fallback.
            val CuraForwardedEmerMunicipalityReferral_identifier = resource["identifier"]?.jsonArray
                ?.toList()

            val identifier =
                IdentifierMapper.mapJsonList(CuraForwardedEmerMunicipalityReferral_identifier)

            // requestDetail is an optional reference typed only as Entity, and no required-field
            // check is applied to it.
            val CuraForwardedEmerMunicipalityReferral_requestDetail = resource["requestDetail"]
                ?.jsonObject
            val requestDetail = CuraReferenceMapper.mapJson<Entity>(
                CuraForwardedEmerMunicipalityReferral_requestDetail, includes
            )


            // The extension is chosen by its "url" value in the top-level extension array;
            // containerExtension is null when the resource has no extensions.
            val CuraForwardedEmerMunicipalityReferral_senderDetails = JsonHelper.findJsonObject(
                containerExtension,
                "url",
                "http://curafhir.dk/x/senderDetails"
            )
            val senderDetails = SenderDetailsMapper.mapJson(
                CuraForwardedEmerMunicipalityReferral_senderDetails, includes
            )

            val CuraForwardedEmerMunicipalityReferral_statusDetails = JsonHelper.findJsonObject(
                containerExtension,
                "url",
                "http://curafhir.dk/x/CuraForwardedEmerMunicipalityReferral/statusDetails"
            )
            // statusDetails is optional; StringMapper receives the whole matched extension object,
            // not a bare string.
            val statusDetails = StringMapper.mapJson(
                CuraForwardedEmerMunicipalityReferral_statusDetails
            )


            // Meta is read with this type's own fhirProfile passed in, so the helper can treat
            // that profile apart from any additional ones.
            val meta = JsonModelHelper.getMetaInformation(
                jsonResource = jsonResource,
                CuraForwardedEmerMunicipalityReferral.fhirProfile
            )
            // Arguments are positional, so this order must match the model's constructor parameter
            // order exactly.
            return CuraForwardedEmerMunicipalityReferral(
                id,
                payload,
                recipient,
                sender,
                sent,
                status,
                subject,
                identifier,
                requestDetail,
                senderDetails,
                statusDetails,
                meta,
            )
        }

        /**
         * Mirrors mapJson; a null model produces null JSON.
         */
        override fun mapToFhir(resource: CuraForwardedEmerMunicipalityReferral?): JsonObject? {
            if (resource == null)
                return null

            return buildJsonObject {
                // The resource type is always written as Communication regardless of model
                // content.
                put("resourceType", "Communication")
                // Only the id part is written here; the version travels separately as
                // meta.versionId.
                put("id", resource.id.idPart)

                val CuraForwardedEmerMunicipalityReferral_Meta = buildJsonObject {
                    // This type's own profile is always listed first, followed by any additional
                    // profiles carried in meta.
                    put("profile", buildJsonArray {
                        add(CuraForwardedEmerMunicipalityReferral.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { profile ->
                            add(profile)
                        }
                    })
                    // lastUpdated is written only when meta supplies it, so absent values leave no
                    // key rather than a JSON null.
                    resource.meta?.lastUpdated?.let { put("lastUpdated", it) }
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)

                    }

                    // When timestamps exist, each of the four kinds that maps to non-null becomes
                    // one meta extension tagged with its own profile url; only the mapped
                    // timestamp's nested "extension" is copied, and any other keys it has are
                    // dropped.
                    val timestamps: CKTimestamp? = resource.meta?.timestamps
                    if (timestamps != null) {
                        // If timestamps is non-null but all four map to null, an empty extension
                        // array is still written.
                        put("extension", buildJsonArray {
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)
                                ?.let { timestamp ->
                                    add(buildJsonObject {
                                        put("url", SystemCreatedTimestamp.fhirProfile)
                                        timestamp["extension"]?.let { put("extension", it) }
                                    })
                                }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)
                                ?.let { timestamp ->
                                    add(buildJsonObject {
                                        put("url", SystemUpdatedTimestamp.fhirProfile)
                                        timestamp["extension"]?.let { put("extension", it) }
                                    })
                                }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)
                                ?.let { timestamp ->
                                    add(buildJsonObject {
                                        put("url", ClientCreatedTimestamp.fhirProfile)
                                        timestamp["extension"]?.let { put("extension", it) }
                                    })
                                }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)
                                ?.let { timestamp ->
                                    add(buildJsonObject {
                                        put("url", ClientUpdatedTimestamp.fhirProfile)
                                        timestamp["extension"]?.let { put("extension", it) }
                                    })
                                }
                        })
                    }
                }
                put("meta", CuraForwardedEmerMunicipalityReferral_Meta)

                // A null identifier list omits the key, while an empty list writes an empty array.
                val CuraForwardedEmerMunicipalityReferral_identifier =
                    resource.identifier?.let { identifiers ->
                        buildJsonArray {
                            identifiers.forEach { add(it.toFhir()) }
                        }
                    }
                CuraForwardedEmerMunicipalityReferral_identifier?.let {
                    put("identifier", CuraForwardedEmerMunicipalityReferral_identifier)

                }

                // Sender is written as a single object and recipient as an array, matching the
                // shapes mapJson expects on read.
                put("sender", resource.sender.toFhir())

                val CuraForwardedEmerMunicipalityReferral_recipient =
                    resource.recipient.toFhir()
                put("recipient", buildJsonArray {
                    add(CuraForwardedEmerMunicipalityReferral_recipient)
                })

                // If the payload mapper returns null, an empty payload array is still written, and
                // mapJson would treat that as a missing payload.
                val CuraForwardedEmerMunicipalityReferral_payload = buildJsonArray {
                    CuraForwardedEmerMunicipalityReferral_PayloadMapper.mapToFhir(resource.payload)
                        ?.let {
                            add(it)
                        }
                }
                put("payload", CuraForwardedEmerMunicipalityReferral_payload)
                // Status and sent are required in the model, so they are written unconditionally.
                put("status", resource.status.toFhir())
                resource.sent.toFhir().let { put("sent", it) }
                put("subject", resource.subject.toFhir())
                // requestDetail is omitted entirely when absent.
                resource.requestDetail?.let { put("requestDetail", it.toFhir()) }

                // Extension entries are built in a fixed order, senderDetails then statusDetails,
                // each only when its value is present.
                val CuraForwardedEmerMunicipalityReferral_Extensions = buildJsonArray {
                    resource.senderDetails?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/senderDetails")
                                // The mapped senderDetails keys are merged into the same object as
                                // "url"; a "url" key coming from the mapper would replace the one
                                // set just above.
                                SenderDetailsMapper.mapToFhir(resource.senderDetails)
                                    ?.forEach {
                                        put(it.key, it.value)
                                    }
                        })
                    }

                    resource.statusDetails?.let {
                        add(buildJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/CuraForwardedEmerMunicipalityReferral/statusDetails"
                            )
                            // statusDetails is written as valueString inside the extension mapJson
                            // later finds by the same url.
                            put("valueString", it)
                        })
                    }
                }
                // The extension key is always emitted, as an empty array when neither extension
                // value is set.
                put("extension", CuraForwardedEmerMunicipalityReferral_Extensions)
            }
        }
    }
}
