/*
 * Converts a CuraChatMessage to and from a FHIR Communication resource held as kotlinx JSON, with
 * both directions on the companion object so callers use the class name as a BaseResourceMapper.
 * mapToFhir builds the JSON outward from the model: the payload backbone goes to
 * CuraChatMessage_PayloadMapper, timestamps go to CuraTimestampMapper, and references and dates go
 * to toFhir. mapJson reads the same JSON keys back into a model. The single recipient and single
 * payload are written as one-element arrays and read back from index 0, so the two methods stay
 * symmetric for those fields. On read, an absent required field is sent to
 * CuraInvalidEntityHandler for a default before an exception is thrown.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

internal class CuraChatMessageMapper {
    /**
     * The companion implements the mapper interface, so the class name itself serves as a
     * BaseResourceMapper<CuraChatMessage>; no instance state is involved.
     */
    companion object : BaseResourceMapper<CuraChatMessage> {
        /**
         * A null model maps to null. Otherwise each call builds a new JSON object with
         * resourceType fixed to Communication and the id taken from idPart alone; the version goes
         * into meta.versionId instead.
         */
        override fun mapToFhir(resource: CuraChatMessage?): JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {
                put("resourceType", "Communication")
                put("id", resource.id.idPart)

                put(
                    "meta",
                    buildJsonObject {
                        put(
                            "profile",
                            buildJsonArray {
                                // The resource's own profile is always first in meta.profile,
                                // followed by any additional profiles from meta in their stored
                                // order. When meta is null, the array holds just that one entry.
                                add(CuraChatMessage.fhirProfile)
                                resource.meta?.additionalProfiles?.forEach { add(it) }
                            },
                        )
                        // lastUpdated is written only when meta and its lastUpdated are both
                        // present.
                        resource.meta?.lastUpdated?.let { put("lastUpdated", it) }
                        if (resource.id.version != null) {
                            put("versionId", resource.id.version)
                        }
                        // The meta extension array is written whenever timestamps exist. If all
                        // four timestamp mappings return null, it is written empty.
                        resource.meta?.timestamps?.let {
                            put(
                                "extension",
                                buildJsonArray {
                                    // Each timestamp kind becomes one entry only when
                                    // CuraTimestampMapper returns an object. Only that object's
                                    // nested extension is copied, under the url of the matching
                                    // timestamp profile, so any other keys the mapper produced are
                                    // dropped.
                                    CuraTimestampMapper.mapToFhir(it.serverCreated)?.let { object0 ->
                                        add(
                                            buildJsonObject {
                                                put("url", SystemCreatedTimestamp.fhirProfile)
                                                object0["extension"]?.let { put("extension", it) }
                                            },
                                        )
                                    }

                                    CuraTimestampMapper.mapToFhir(it.serverUpdated)?.let { object0 ->
                                        add(
                                            buildJsonObject {
                                                put("url", SystemUpdatedTimestamp.fhirProfile)
                                                object0["extension"]?.let { put("extension", it) }
                                            },
                                        )
                                    }

                                    CuraTimestampMapper.mapToFhir(it.clientCreated)?.let { object0 ->
                                        add(
                                            buildJsonObject {
                                                put("url", ClientCreatedTimestamp.fhirProfile)
                                                object0["extension"]?.let { put("extension", it) }
                                            },
                                        )
                                    }

                                    CuraTimestampMapper.mapToFhir(it.clientUpdated)?.let { object0 ->
                                        add(
                                            buildJsonObject {
                                                put("url", ClientUpdatedTimestamp.fhirProfile)
                                                object0["extension"]?.let { put("extension", it) }
                                            },
                                        )
                                    }
                                },
                            )
                        }
                    },
                )
                // sender, subject and requestDetail are required references and are always
                // written. recipient is a single reference, but it is wrapped in a one-element
                // array, and mapJson reads it back from index 0.
                put("sender", resource.sender.toFhir())
                put("recipient", buildJsonArray { add(resource.recipient.toFhir()) })
                put(
                    "payload",
                    buildJsonArray {
                        // The payload array holds at most one entry and stays empty if the payload
                        // mapper returns null.
                        CuraChatMessage_PayloadMapper.mapToFhir(resource.payload)?.let { add(it) }
                    },
                )
                put("sent", resource.sent.toFhir())
                // received is the only optional top-level date; sent is always written.
                resource.received?.let { put("received", it.toFhir()) }
                put("subject", resource.subject.toFhir())
                put("requestDetail", resource.requestDetail.toFhir())

                // The top-level extension array is always present and is empty when neither
                // instantiatesUri nor linkTitle is set. mapJson finds each entry again by its url,
                // so the url strings here must match the ones it searches for.
                put(
                    "extension",
                    buildJsonArray {
                        resource.instantiatesUri?.let {
                            add(
                                buildJsonObject {
                                    put(
                                        "url",
                                        "http://curafhir.dk/x/CuraChatMessage/instantiatesUri",
                                    )
                                    toFhir(it)
                                },
                            )
                        }
                        resource.linkTitle?.let {
                            add(
                                buildJsonObject {
                                    put(
                                        "url",
                                        "http://curafhir.dk/x/CuraChatMessage/linkTitle",
                                    )
                                    // linkTitle travels as the entry's valueString.
                                    put("valueString", it)
                                },
                            )
                        }
                    },
                )
            }
        }

        /**
         * Returns null for null input. Every required field follows one pattern: map the JSON
         * value; failing that, ask CuraInvalidEntityHandler.handleRequiredFieldMissing for a
         * default; failing that, throw PlatformServiceException naming the field and the resource
         * id. Fields resolve in the order written, so the first one that has neither a value nor a
         * default ends the call.
         */
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>,
        ): CuraChatMessage? {
            if (jsonResource == null) {
                return null
            }

            // This is null when the resource has no extension key. The kotlinx jsonArray accessor
            // throws IllegalArgumentException if the key holds something other than an array.
            val extensions = jsonResource["extension"]?.jsonArray

            // The id is resolved first, and it does not go through the invalid-entity handler, so
            // a missing id always throws. The error messages for later fields include this id.
            val id =
                JsonModelHelper.getId(jsonResource)
                    ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            val payload =
                run {
                    // Only the first payload element is read. An absent or empty payload array
                    // gives null through getOrNull and falls to the missing-field handling, and
                    // any further elements are ignored.
                    val payloadMapped = CuraChatMessage_PayloadMapper.mapJson(jsonResource["payload"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)

                    val result: CuraChatMessage.Payload =
                        payloadMapped ?: run {
                            val defaultValue =
                                CuraInvalidEntityHandler.handleRequiredFieldMissing<CuraChatMessage.Payload>(
                                    "CuraChatMessage",
                                    "payload",
                                )

                            (defaultValue
                                ?: throw PlatformServiceException(
                                    "Required value for field: CuraChatMessage.payload of type: ${CuraChatMessage.Payload::class.simpleName} not found for resource: ${id}",
                                )) as CuraChatMessage.Payload
                        }

                    result
                }

            val recipient =
                run {
                    // recipient is read from element 0 of the recipient array, matching the
                    // one-element array that mapToFhir writes; includes is passed through to
                    // CuraReferenceMapper.
                    val recipientMapped = CuraReferenceMapper.mapJson<CuraEntity>(jsonResource["recipient"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)

                    val result: Reference<CuraEntity> =
                        recipientMapped ?: run {
                            val defaultValue =
                                CuraInvalidEntityHandler.handleRequiredFieldMissing<Any>(
                                    "CuraChatMessage",
                                    "recipient",
                                )

                            (defaultValue
                                ?: throw PlatformServiceException(
                                    "Required value for field: CuraChatMessage.recipient of type: ${Reference::class.simpleName} not found for resource: ${id}",
                                )) as Reference<CuraEntity>
                        }

                    result
                }

            val requestDetail =
                run {
                    // requestDetail, sender and subject are read as single JSON objects, not as
                    // arrays like recipient.
                    val requestDetailMapped = CuraReferenceMapper.mapJson<CuraChat>(jsonResource["requestDetail"]?.jsonObject, includes)

                    val result: Reference<CuraChat> =
                        requestDetailMapped ?: run {
                            val defaultValue =
                                CuraInvalidEntityHandler.handleRequiredFieldMissing<Any>(
                                    "CuraChatMessage",
                                    "requestDetail",
                                )

                            (defaultValue
                                ?: throw PlatformServiceException(
                                    "Required value for field: CuraChatMessage.requestDetail of type: ${Reference::class.simpleName} not found for resource: ${id}",
                                )) as Reference<CuraChat>
                        }

                    result
                }

            val sender =
                run {
                    val senderMapped = CuraReferenceMapper.mapJson<CuraEntity>(jsonResource["sender"]?.jsonObject, includes)

                    val result: Reference<CuraEntity> =
                        senderMapped ?: run {
                            val defaultValue =
                                CuraInvalidEntityHandler.handleRequiredFieldMissing<Any>(
                                    "CuraChatMessage",
                                    "sender",
                                )

                            (defaultValue
                                ?: throw PlatformServiceException(
                                    "Required value for field: CuraChatMessage.sender of type: ${Reference::class.simpleName} not found for resource: ${id}",
                                )) as Reference<CuraEntity>
                        }

                    result
                }

            val sent =
                run {
                    // sent is read directly from its JSON element; if LocalDateTimeMapper returns
                    // null, the required-field fallback applies.
                    val sentMapped = LocalDateTimeMapper.mapJson(jsonResource["sent"])

                    val result: LocalDateTime =
                        sentMapped ?: run {
                            val defaultValue =
                                CuraInvalidEntityHandler.handleRequiredFieldMissing<LocalDateTime>(
                                    "CuraChatMessage",
                                    "sent",
                                )

                            (defaultValue
                                ?: throw PlatformServiceException(
                                    "Required value for field: CuraChatMessage.sent of type: ${LocalDateTime::class.simpleName} not found for resource: ${id}",
                                )) as LocalDateTime
                        }

                    result
                }

            val subject =
                run {
                    val subjectMapped = CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["subject"]?.jsonObject, includes)

                    val result: Reference<CuraCitizen> =
                        subjectMapped ?: run {
                            val defaultValue =
                                CuraInvalidEntityHandler.handleRequiredFieldMissing<Any>(
                                    "CuraChatMessage",
                                    "subject",
                                )

                            (defaultValue
                                ?: throw PlatformServiceException(
                                    "Required value for field: CuraChatMessage.subject of type: ${Reference::class.simpleName} not found for resource: ${id}",
                                )) as Reference<CuraCitizen>
                        }

                    result
                }

            // Optional fields get no fallback. instantiatesUri and linkTitle are looked up in the
            // extension array by url and become null when no entry matches. received is null when
            // LocalDateTimeMapper returns nothing. meta is built by JsonModelHelper from the whole
            // resource, given the resource's own profile.
            return CuraChatMessage(
                id = id,
                payload = payload,
                recipient = recipient,
                requestDetail = requestDetail,
                sender = sender,
                sent = sent,
                subject = subject,
                instantiatesUri =
                    UriMapper.mapJson(
                        JsonHelper.findJsonObject(
                            extensions,
                            "url",
                            "http://curafhir.dk/x/CuraChatMessage/instantiatesUri",
                        )?.jsonObject,
                    ),
                linkTitle =
                    StringMapper.mapJson(
                        JsonHelper.findJsonObject(
                            extensions,
                            "url",
                            "http://curafhir.dk/x/CuraChatMessage/linkTitle",
                        )?.jsonObject,
                    ),
                received = LocalDateTimeMapper.mapJson(jsonResource["received"]),
                meta = JsonModelHelper.getMetaInformation(jsonResource, CuraChatMessage.fhirProfile),
            )
        }
    }
}
