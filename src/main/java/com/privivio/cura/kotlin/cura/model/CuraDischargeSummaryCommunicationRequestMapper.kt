/*
 * Converts a FHIR CommunicationRequest JSON object into a CuraDischargeSummaryCommunicationRequest
 * and back again. mapJson reads top-level fields and extension entries and hands each value to a
 * type-specific mapper, passing the includes map on to reference and nested mappers. mapToFhir
 * rebuilds resourceType, meta, the top-level fields and one extension array. Each of the fourteen
 * extension urls that mapToFhir writes is the same string that mapJson reads, so a field's url
 * must be changed in both places together. Required fields throw when they are absent and the
 * handler supplies no value; optional fields stay null; null input gives null output in both
 * directions.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraRelatedPerson

import com.privivio.cura.kotlin.dataservice.coredataservice.Entity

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
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationRequestStatusEnum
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
 * The class has no state of its own; all mapping goes through its companion, so callers use the
 * class name itself as the mapper.
 */
class CuraDischargeSummaryCommunicationRequestMapper {
    /**
     * Because the companion implements BaseResourceMapper, this mapper can be passed wherever that
     * interface is expected, with the typed resource as its parameter.
     */
    companion object : BaseResourceMapper<CuraDischargeSummaryCommunicationRequest> {
        /**
         * Returns null only when jsonResource is null; otherwise it either builds a complete model
         * or throws. It does not modify includes, but passes it along to every reference mapper
         * and nested mapper.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraDischargeSummaryCommunicationRequest? {
            return jsonResource?.let {
                // Missing required fields are handed to the invalid-entity handler before failing
                val handler: InvalidEntityHandler = CuraInvalidEntityHandler
                // Stays null when the resource has no extension key, and every extension lookup
                // below receives that null; jsonArray throws if the key holds something other than
                // an array.
                val extension = jsonResource["extension"]?.jsonArray
                // The id is resolved first and bypasses the handler, so a missing id fails at
                // once. Its message says "null" because no id exists yet; every later message can
                // quote $id.
                val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
                // Each required field follows the same chain: the mapper's value, else the
                // handler's substitute, else an exception. The substitute is cast with as, so a
                // handler that returns, for example, an Int for clinicalInformation raises
                // ClassCastException rather than PlatformServiceException.
                val clinicalInformation = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/clinicalInformation")?.jsonObject) ?: (handler.handleRequiredFieldMissing("CuraDischargeSummaryCommunicationRequest", "clinicalInformation") ?: throw PlatformServiceException("Required value for field: CuraDischargeSummaryCommunicationRequest.clinicalInformation of type: ${String::class.simpleName} not found for resource: $id")) as String
                val correction = BooleanMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/correction")?.jsonObject) ?: (handler.handleRequiredFieldMissing("CuraDischargeSummaryCommunicationRequest", "correction") ?: throw PlatformServiceException("Required value for field: CuraDischargeSummaryCommunicationRequest.correction of type: ${Boolean::class.simpleName} not found for resource: $id")) as Boolean
                // The cast to Reference<CuraPractitioner> checks only the Reference class at
                // runtime because of generic erasure; a reference to some other resource type
                // passes here unnoticed.
                val practitionerSender = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/practitionerSender")?.jsonObject, includes) ?: (handler.handleRequiredFieldMissing("CuraDischargeSummaryCommunicationRequest", "practitionerSender") ?: throw PlatformServiceException("Required value for field: CuraDischargeSummaryCommunicationRequest.practitionerSender of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraPractitioner>
                // Only the first element of the recipient array is read and any others are
                // ignored; mapToFhir writes back a one-element array.
                val recipient = CuraReferenceMapper.mapJson(jsonResource["recipient"]?.jsonArray?.getOrNull(0)?.jsonObject, includes) ?: (handler.handleRequiredFieldMissing("CuraDischargeSummaryCommunicationRequest", "recipient") ?: throw PlatformServiceException("Required value for field: CuraDischargeSummaryCommunicationRequest.recipient of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraExternalOrganization>
                val sender = CuraReferenceMapper.mapJson(jsonResource["sender"]?.jsonObject, includes) ?: (handler.handleRequiredFieldMissing("CuraDischargeSummaryCommunicationRequest", "sender") ?: throw PlatformServiceException("Required value for field: CuraDischargeSummaryCommunicationRequest.sender of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraOrganization>
                // Reads the primitive's text content, so an object or array under status makes
                // jsonPrimitive throw. Whenever get yields null, the handler path runs as it does
                // for the other required fields.
                val status = CommunicationRequestStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content) ?: (handler.handleRequiredFieldMissing("CuraDischargeSummaryCommunicationRequest", "status") ?: throw PlatformServiceException("Required value for field: CuraDischargeSummaryCommunicationRequest.status of type: ${CommunicationRequestStatusEnum::class.simpleName} not found for resource: $id")) as CommunicationRequestStatusEnum
                val subject = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes) ?: (handler.handleRequiredFieldMissing("CuraDischargeSummaryCommunicationRequest", "subject") ?: throw PlatformServiceException("Required value for field: CuraDischargeSummaryCommunicationRequest.subject of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraCitizen>
                // From here on the fields are optional: no handler is consulted, and a missing or
                // unmappable value simply stays null.
                val admission = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/admission")?.jsonObject)
                val communicationMessageCopy = CuraReferenceMapper.mapJson<Entity>(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/communicationMessageCopy")?.jsonObject, includes)
                val consentProxyName = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/consentProxyName")?.jsonObject)
                // Unlike the other extension readers, this one unwraps valueCoding before calling
                // CodingMapper; mapToFhir puts the coding back under that same key.
                val consentType = CodingMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/consentType")?.jsonObject?.get("valueCoding")?.jsonObject, includes)
                val diagnose = DiagnoseMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose")?.jsonObject, includes)
                val discharge = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/discharge")?.jsonObject)
                // Only the first identifier is kept, matching the single-element array that
                // mapToFhir writes.
                val identifier = IdentifierMapper.mapJson(jsonResource["identifier"]?.jsonArray?.getOrNull(0)?.jsonObject)
                val nextCommunicationMessageReference = CuraReferenceMapper.mapJson<CuraDischargeSummaryCommunicationRequest>(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/nextCommunicationMessageReference")?.jsonObject, includes)
                val payload = CuraDischargeSummaryCommunicationRequest_PayloadMapper.mapJson(jsonResource["payload"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)
                // Relatives use the list lookup, so every extension entry carrying this url
                // becomes one reference; mapToFhir writes one entry per relative under the same
                // url.
                val relatives = CuraReferenceMapper.mapJsonList<CuraRelatedPerson>(JsonHelper.findJsonObjectList(extension, "url", "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/relatives"), includes)
                val requestDetail = CuraReferenceMapper.mapJson<Entity>(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestDetail")?.jsonObject, includes)
                val requestReferral = CuraDischargeSummaryCommunicationRequest_RequestReferralMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestReferral")?.jsonObject, includes)
                // requestedOn is a top-level element passed as a raw JsonElement, not an extension
                // object like admission and discharge.
                val requestedOn = LocalDateTimeMapper.mapJson(jsonResource["requestedOn"])
                val statusDetails = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/statusDetails")?.jsonObject)
                // Meta is read against this model's fixed profile constant, which mapToFhir also
                // always writes first.
                val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraDischargeSummaryCommunicationRequest.fhirProfile)
                // Arguments are positional: the id and required fields come first, then the
                // optional fields. Any reordering of the model's constructor must be matched here.
                CuraDischargeSummaryCommunicationRequest(id, clinicalInformation, correction, practitionerSender, recipient, sender, status, subject, admission, communicationMessageCopy, consentProxyName, consentType, diagnose, discharge, identifier, nextCommunicationMessageReference, payload, relatives, requestDetail, requestReferral, requestedOn, statusDetails, meta)
            }
        }

        /**
         * Returns null for a null resource; otherwise it always returns an object holding
         * resourceType, id, meta, sender, recipient, status, subject and extension.
         */
        override fun mapToFhir(resource: CuraDischargeSummaryCommunicationRequest?): JsonObject? {
            return resource?.let {
                buildJsonObject {
                    put("resourceType", "CommunicationRequest")
                    // Only idPart goes into id; the version travels separately as meta.versionId.
                    put("id", resource.id.idPart)
                    put("meta", buildJsonObject {
                        // The profile array always starts with the model's own profile, followed
                        // by any additional profiles in their stored order.
                        put("profile", buildJsonArray {
                            add(CuraDischargeSummaryCommunicationRequest.fhirProfile)
                            resource.meta?.additionalProfiles?.forEach { add(it) }
                        })
                        // lastUpdated and versionId are written only when present, so meta may
                        // hold nothing but profile.
                        if (resource.meta?.lastUpdated != null)
                            put("lastUpdated", resource.meta?.lastUpdated)
                        if (resource.id.version != null)
                            put("versionId", resource.id.version)
                        // The timestamp extension array appears only when timestamps is non-null.
                        // Each of the four entries is added only when CuraTimestampMapper returns
                        // a non-null object, so the array can end up empty.
                        resource.meta?.timestamps?.let { timestamps ->
                            put("extension", buildJsonArray {
                                // Only the nested extension of the timestamp mapper's output is
                                // copied; its url is replaced by the matching profile constant.
                                CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { serverCreated ->
                                    add(buildJsonObject {
                                        put("url", SystemCreatedTimestamp.fhirProfile)
                                        serverCreated["extension"]?.let { put("extension", it) }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { serverUpdated ->
                                    add(buildJsonObject {
                                        put("url", SystemUpdatedTimestamp.fhirProfile)
                                        serverUpdated["extension"]?.let { put("extension", it) }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { clientCreated ->
                                    add(buildJsonObject {
                                        put("url", ClientCreatedTimestamp.fhirProfile)
                                        clientCreated["extension"]?.let { put("extension", it) }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { clientUpdated ->
                                    add(buildJsonObject {
                                        put("url", ClientUpdatedTimestamp.fhirProfile)
                                        clientUpdated["extension"]?.let { put("extension", it) }
                                    })
                                }
                            })
                        }
                    })
                    // The identifier goes into a one-element array, and only when it is set.
                    resource.identifier?.let { put("identifier", buildJsonArray { add(FhirHelper.toFhir(it)) }) }
                    put("sender", FhirHelper.toFhir(resource.sender))
                    // Recipient is a single reference wrapped in an array, mirroring how mapJson
                    // reads only its first element.
                    put("recipient", buildJsonArray { add(FhirHelper.toFhir(resource.recipient)) })
                    // When payload is set but its mapper returns null, an empty payload array is
                    // still written.
                    resource.payload?.let { payload -> put("payload", buildJsonArray { CuraDischargeSummaryCommunicationRequest_PayloadMapper.mapToFhir(payload)?.let { add(it) } }) }
                    put("status", FhirHelper.toFhir(resource.status))
                    resource.requestedOn?.let { put("requestedOn", FhirHelper.toFhir(it)) }
                    put("subject", FhirHelper.toFhir(resource.subject))
                    // This array is always written and never empty, because clinicalInformation,
                    // practitionerSender and correction are added unconditionally. Entry order
                    // differs from the read order in mapJson, which finds entries by url value
                    // rather than by position.
                    put("extension", buildJsonArray {
                        resource.admission?.let { admission ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/admission")
                                // The helper writes the value into this builder, so the value sits
                                // beside url in the same entry.
                                FhirHelper.toFhir(this, admission)
                            })
                        }
                        resource.discharge?.let { discharge ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/discharge")
                                FhirHelper.toFhir(this, discharge)
                            })
                        }
                        // Each relative becomes its own entry with the same url; an empty list
                        // adds nothing.
                        resource.relatives?.forEach {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/relatives")
                                FhirHelper.toFhir(this, it)
                            })
                        }
                        resource.diagnose?.let { diagnose ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose")
                                // Copies every key of the nested mapper's output into this entry
                                // beside url; a null result leaves an entry that holds only url.
                                DiagnoseMapper.mapToFhir(diagnose)?.forEach {
                                    put(it.key, it.value)
                                }
                            })
                        }
                        resource.requestReferral?.let { requestReferral ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestReferral")
                                // Same flattening as for diagnose: the nested mapper's keys are
                                // merged into the entry that carries the requestReferral url.
                                CuraDischargeSummaryCommunicationRequest_RequestReferralMapper.mapToFhir(requestReferral)?.forEach {
                                    put(it.key, it.value)
                                }
                            })
                        }
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/clinicalInformation")
                            // clinicalInformation is written directly as valueString and is always
                            // present, since the model holds it as a required value.
                            put("valueString", resource.clinicalInformation)
                        })
                        resource.statusDetails?.let { statusDetails ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/statusDetails")
                                // statusDetails uses the same valueString key that StringMapper
                                // reads back in mapJson.
                                put("valueString", statusDetails)
                            })
                        }
                        resource.nextCommunicationMessageReference?.let { nextCommunicationMessageReference ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/nextCommunicationMessageReference")
                                // References are written through the same helper as dates and
                                // booleans; the helper decides the value key inside the entry.
                                FhirHelper.toFhir(this, nextCommunicationMessageReference)
                            })
                        }
                        resource.communicationMessageCopy?.let { communicationMessageCopy ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/communicationMessageCopy")
                                FhirHelper.toFhir(this, communicationMessageCopy)
                            })
                        }
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/practitionerSender")
                            // practitionerSender is required, so its entry is always added without
                            // a null check.
                            FhirHelper.toFhir(this, resource.practitionerSender)
                        })
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/correction")
                            // correction is likewise required and always emitted, whether its
                            // value is true or false.
                            FhirHelper.toFhir(this, resource.correction)
                        })
                        resource.requestDetail?.let { requestDetail ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestDetail")
                                FhirHelper.toFhir(this, requestDetail)
                            })
                        }
                        resource.consentType?.let { consentType ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/consentType")
                                // If CodingMapper returns null, the entry keeps only its url and
                                // mapJson will later read consentType as null.
                                CodingMapper.mapToFhir(consentType)?.let { put("valueCoding", it) }
                            })
                        }
                        resource.consentProxyName?.let { consentProxyName ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/consentProxyName")
                                // consentProxyName is written as valueString and, like every
                                // optional extension, only when it is non-null.
                                put("valueString", consentProxyName)
                            })
                        }
                    })
                }
            }
        }
    }
}
