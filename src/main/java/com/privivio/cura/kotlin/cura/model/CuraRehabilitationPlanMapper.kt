/*
 * Converts a rehabilitation plan between its FHIR Communication JSON form and the
 * CuraRehabilitationPlan model, in both directions. The work happens in a companion object that
 * implements BaseResourceMapper. mapJson reads top-level keys and url-keyed entries of the
 * "extension" array, handing each to a field mapper. mapToFhir rebuilds the same shape with
 * kotlinx buildJsonObject. Missing required fields (payload, received, sent, subject) go to
 * CuraInvalidEntityHandler and then throw, while optional fields stay null. Both directions repeat
 * the extension urls as string literals, so a url changed in one method must be changed in the
 * other.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraExternalOrganization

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
import com.privivio.cura.kotlin.valuesets.RehabilitationPlanSubTypeValueSet
import com.privivio.cura.kotlin.valuesets.RehabilitationPlanTypeValueSet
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
 * The class has no members of its own, so both mapping methods are reached through the class name
 * via its companion object.
 */
class CuraRehabilitationPlanMapper {
    companion object : BaseResourceMapper<CuraRehabilitationPlan> {
        /**
         * Returns null for a null resource. includes is passed unchanged to every nested mapper
         * that accepts it, so referenced resources can be resolved from the same map.
         */
        override fun mapJson(jsonResource: JsonObject?, includes : Map<String, JsonElement>): CuraRehabilitationPlan? {
            if (jsonResource == null) return null

            // Read once and then searched by url for each extension field below. It is null when
            // the resource has no "extension" key, and the kotlinx jsonArray accessor throws if
            // that key holds something other than an array.
            val extensionsArray = jsonResource["extension"]?.jsonArray
            // The id has no fallback through CuraInvalidEntityHandler, unlike the other required
            // fields. The message says "resource: null" because no id exists yet to name.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Only the first element of the payload array is read. When mapping yields null, the
            // handler may supply a replacement, which is cast to Payload. If the handler also
            // returns null, the exception names the resource id.
            val payload = CuraRehabilitationPlan_PayloadMapper.mapJson(jsonResource["payload"]?.jsonArray?.getOrNull(0)?.jsonObject,includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraRehabilitationPlan", "payload") ?: throw PlatformServiceException("Required value for field: CuraRehabilitationPlan.payload of type: ${CuraRehabilitationPlan.Payload::class.simpleName} not found for resource: ${id}")) as CuraRehabilitationPlan.Payload
            // received and sent follow the same fallback pattern as payload, but with
            // LocalDateTime as the required type.
            val received = LocalDateTimeMapper.mapJson(jsonResource["received"]) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraRehabilitationPlan", "received") ?: throw PlatformServiceException("Required value for field: CuraRehabilitationPlan.received of type: ${LocalDateTime::class.simpleName} not found for resource: ${id}")) as LocalDateTime
            val sent = LocalDateTimeMapper.mapJson(jsonResource["sent"]) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraRehabilitationPlan", "sent") ?: throw PlatformServiceException("Required value for field: CuraRehabilitationPlan.sent of type: ${LocalDateTime::class.simpleName} not found for resource: ${id}")) as LocalDateTime
            // subject is the last required field. Every value from here on is optional and stays
            // null when its source is absent.
            val subject = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject,includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraRehabilitationPlan", "subject") ?: throw PlatformServiceException("Required value for field: CuraRehabilitationPlan.subject of type: ${Reference::class.simpleName} not found for resource: ${id}")) as Reference<CuraCitizen>
            // The whole url-matched extension object goes to DiagnosisMapper, which reads its own
            // value keys. mapToFhir mirrors this at 218 by merging the mapper's entries into the
            // url object.
            val diagnosis = DiagnosisMapper.mapJson(JsonHelper.findJsonObject(extensionsArray,"url","http://curafhir.dk/x/CuraRehabilitationPlan/diagnosis"),includes)
            // A missing identifier key passes null to mapJsonList rather than an empty list.
            val identifier = IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList())
            val isForwardable = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensionsArray,"url","http://curafhir.dk/x/CuraRehabilitationPlan/isForwardable"))
            // Unlike the other extension fields, "valueCoding" is pulled out before mapping. This
            // matches mapToFhir at 228, which wraps the coding under that key.
            val reasonForMissingAction = CodingMapper.mapJson(JsonHelper.findJsonObject(extensionsArray,"url","http://curafhir.dk/x/CuraRehabilitationPlan/reasonForMissingAction")?.let {
                it["valueCoding"]?.jsonObject

            }, includes)
            // In JSON, recipient is an array, but only its first element becomes the single model
            // reference. mapToFhir writes it back as a one-element array at 150.
            val recipient = CuraReferenceMapper.mapJson<CuraExternalOrganization>(jsonResource["recipient"]?.jsonArray?.getOrNull(0)?.jsonObject,includes)
            val requestDetail = CuraReferenceMapper.mapJson<CuraCommunicationRequest>(jsonResource["requestDetail"]?.jsonObject, includes)
            val sender = CuraReferenceMapper.mapJson<CuraExternalOrganization>(jsonResource["sender"]?.jsonObject, includes)
            val senderDetails = SenderDetailsMapper.mapJson(JsonHelper.findJsonObject(extensionsArray,"url","http://curafhir.dk/x/senderDetails"),includes)
            // The status text is looked up in CommunicationStatusEnum. When "status" is absent,
            // get receives null.
            val status = CommunicationStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content)
            val statusDetails = StringMapper.mapJson(JsonHelper.findJsonObject(extensionsArray,"url","http://curafhir.dk/x/CuraRehabilitationPlan/statusDetails"))
            // subType and type store only a code in "valueCode". That code text is looked up in
            // its value set rather than handed to a mapper.
            val subType = RehabilitationPlanSubTypeValueSet.get(JsonHelper.findJsonObject(extensionsArray,"url","http://curafhir.dk/x/CuraRehabilitationPlan/subType")?.get("valueCode")?.jsonPrimitive?.content)
            val topicID = StringMapper.mapJson(JsonHelper.findJsonObject(extensionsArray,"url","http://curafhir.dk/x/topicID"))
            val type = RehabilitationPlanTypeValueSet.get(JsonHelper.findJsonObject(extensionsArray,"url","http://curafhir.dk/x/CuraRehabilitationPlan/type")?.get("valueCode")?.jsonPrimitive?.content)
            // Meta is read with the class's fixed profile passed in. On output, mapToFhir writes
            // that profile first and then the additional profiles.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraRehabilitationPlan.fhirProfile)

            return CuraRehabilitationPlan(
            id = id,
            payload = payload,
            received = received,
            sent = sent,
            subject = subject,
            diagnosis = diagnosis,
            identifier = identifier,
            isForwardable = isForwardable,
            reasonForMissingAction = reasonForMissingAction,
            recipient = recipient,
            requestDetail = requestDetail,
            sender = sender,
            senderDetails = senderDetails,
            status = status,
            statusDetails = statusDetails,
            subType = subType,
            topicID = topicID,
            type = type,
            meta = meta,
            )
        }

        /**
         * Returns null for a null resource. Otherwise it always emits resourceType, id, meta,
         * payload, sent, received, subject and an extension array, while the other keys appear
         * only when their model value is non-null.
         */
        override fun mapToFhir(resource: CuraRehabilitationPlan?): JsonObject? {
            if (resource == null) return null

            val json = buildJsonObject {
                put("resourceType", "Communication")
                // Only idPart goes here. The id's version is written separately as meta.versionId
                // at 108.
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    put("profile", buildJsonArray {
                        // The fixed profile always comes first in the array, even when meta is
                        // null, followed by any additionalProfiles.
                        add(CuraRehabilitationPlan.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    })
                    // When lastUpdated is absent, the key is left out entirely rather than written
                    // as null.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    // Each of the four timestamps is mapped on its own, and any that map to null
                    // are skipped. Only the nested "extension" of the mapped timestamp is copied,
                    // under that timestamp's profile url. If timestamps exists but every entry
                    // maps to null, an empty extension array is still written.
                    resource.meta?.timestamps?.let { timestamps ->
                        put("extension", buildJsonArray {
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { ts ->
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    ts["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { ts ->
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    ts["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { ts ->
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    ts["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { ts ->
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    ts["extension"]?.let { put("extension", it) }
                                })
                            }
                        })
                    }
                    })
                // Each identifier is converted in list order. An empty list produces an empty
                // array, while a null list omits the key.
                resource.identifier?.let { identifier ->
                    put("identifier", buildJsonArray {
                        identifier.forEach {
                            add(FhirHelper.toFhir(it))
                        }
                    })
                }
                // sender is written as a single object, not an array, matching how mapJson reads
                // it at 61.
                resource.sender?.let { sender ->
                    put("sender", FhirHelper.toFhir(sender))
                }

                resource.recipient?.let { recipient ->
                    put("recipient", buildJsonArray {
                        add(FhirHelper.toFhir(recipient))
                    })
                }
                // The payload array is always written. It stays empty when the payload mapper
                // returns null, so mapJson would then find no first element.
                put("payload", buildJsonArray {
                    CuraRehabilitationPlan_PayloadMapper.mapToFhir(resource.payload)?.let { add(it) }
                })

                // status is the only optional top-level field written before the required sent,
                // received and subject.
                resource.status?.let { status ->
                    put("status", FhirHelper.toFhir(status))
                }

                // sent, received and subject are non-null in the model, so they are written
                // without a null check.
                put("sent", FhirHelper.toFhir(resource.sent))

                put("received", FhirHelper.toFhir(resource.received))

                put("subject", FhirHelper.toFhir(resource.subject))

                resource.requestDetail?.let { requestDetail ->
                    put("requestDetail", FhirHelper.toFhir(requestDetail))
                }

                // The extension array is always written, even when empty. mapJson finds entries by
                // url, so the order used here does not matter when reading back.
                put("extension", buildJsonArray {
                    resource.topicID?.let { topicID ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/topicID")
                            put("valueString", topicID)
                        })
                    }
                    resource.type?.let { type ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRehabilitationPlan/type")
                            // toFhir is given this builder and writes the coded value key into it
                            // next to "url". mapJson expects that key to be "valueCode".
                            FhirHelper.toFhir(this,type)
                        })
                    }
                    resource.subType?.let { subType ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRehabilitationPlan/subType")
                            FhirHelper.toFhir(this,subType)
                        })
                    }

                    resource.senderDetails?.let { senderDetails ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/senderDetails")
                            // The mapper's output entries are merged into the same object as "url"
                            // instead of being nested. A null mapper result leaves an object
                            // holding only the url.
                            SenderDetailsMapper.mapToFhir(senderDetails)?.entries?.forEach {
                                put(it.key, it.value)
                            }
                        })
                    }
                    // statusDetails, like topicID, is written as "valueString". mapJson reads the
                    // whole extension object back through StringMapper.
                    resource.statusDetails?.let { statusDetails ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRehabilitationPlan/statusDetails")
                            put("valueString", statusDetails)
                        })
                    }


                    // The Boolean value is written into this builder by toFhir. mapJson reads the
                    // whole extension object back through BooleanMapper.
                    resource.isForwardable?.let { isForwardable ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRehabilitationPlan/isForwardable")
                            FhirHelper.toFhir(this,isForwardable)
                        })
                    }
                    resource.diagnosis?.let { diagnosis ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRehabilitationPlan/diagnosis")
                            // The same merge applies as for senderDetails, so
                            // DiagnosisMapper.mapJson receives an object containing "url" together
                            // with its own keys.
                            DiagnosisMapper.mapToFhir(diagnosis)?.entries?.forEach {
                                put(it.key, it.value)
                            }
                        })
                    }

                    // If CodingMapper returns null, an extension with only its url is still added.
                    // mapJson would then pass null to CodingMapper.
                    resource.reasonForMissingAction?.let { reason ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRehabilitationPlan/reasonForMissingAction")
                            CodingMapper.mapToFhir(reason)?.let {
                                put("valueCoding",it)
                            }
                        })
                    }

                })

            }
            // The object is returned whole, with keys in the order they were put above.
            return json

        }

    }
}
