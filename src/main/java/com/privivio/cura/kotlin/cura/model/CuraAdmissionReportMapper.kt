/*
 * Converts an admission report between the CuraAdmissionReport model and a FHIR Communication JSON
 * object, in both directions. mapJson reads plain fields directly, finds the custom fields in the
 * resource's extension array by their url, and builds the model. Each required field falls back to
 * CuraInvalidEntityHandler and throws PlatformServiceException when the handler also returns null.
 * mapToFhir writes the fields back. Payload, sent, subject, the type extension and the profile
 * list are always written, and optional fields only when they are set. Both methods live on the
 * companion object, so callers use the class name as the mapper.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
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
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.AdmissionReportTypeValueSet
import com.privivio.cura.kotlin.valuesets.OutgoingMessageStatusValueSet
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonArray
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

class CuraAdmissionReportMapper {
    /**
     * The companion implements BaseResourceMapper, so CuraAdmissionReportMapper.mapJson and
     * mapToFhir can be passed wherever a mapper for this resource type is expected.
     */
    companion object : BaseResourceMapper<CuraAdmissionReport> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraAdmissionReport? {
            // A null resource maps to null rather than failing.
            jsonResource ?: return null

            // Read once and shared by the type, outgoingMessageStatus and topicID lookups below,
            // which pick their entry by its url value.
            val extensions: JsonArray? = jsonResource["extension"]?.jsonArray
            // The id is resolved first because every later required-field error message names it;
            // only this error reports the resource as null.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // Each required field follows the same pattern: the mapper's result, else whatever
            // handleRequiredFieldMissing returns, cast to the field's type, else an exception.
            // Payload and recipient read only element 0 of their JSON arrays, so any further
            // entries are dropped.
            return CuraAdmissionReport(
                    payload = CuraAdmissionReport_PayloadMapper.mapJson(jsonResource["payload"]?.jsonArray?.getOrNull(0)?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraAdmissionReport", "payload") ?: throw PlatformServiceException("Required value for field: CuraAdmissionReport.payload of type: ${CuraAdmissionReport.Payload::class.simpleName} not found for resource: $id")) as CuraAdmissionReport.Payload,
                    sent = LocalDateTimeMapper.mapJson(jsonResource["sent"]) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraAdmissionReport", "sent") ?: throw PlatformServiceException("Required value for field: CuraAdmissionReport.sent of type: ${LocalDateTime::class.simpleName} not found for resource: $id")) as LocalDateTime,
                    subject = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraAdmissionReport", "subject") ?: throw PlatformServiceException("Required value for field: CuraAdmissionReport.subject of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraCitizen>,
                    type = AdmissionReportTypeValueSet.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraAdmissionReport/type")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraAdmissionReport", "type") ?: throw PlatformServiceException("Required value for field: CuraAdmissionReport.type of type: ${AdmissionReportTypeValueSet::class.simpleName} not found for resource: $id")) as AdmissionReportTypeValueSet,

                    identifier = IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList()),
                    outgoingMessageStatus = OutgoingMessageStatusValueSet.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraAdmissionReport/outgoingMessageStatus")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content),
                    received = LocalDateTimeMapper.mapJson(jsonResource["received"]),
                    recipient = CuraReferenceMapper.mapJson(jsonResource["recipient"]?.jsonArray?.getOrNull(0)?.jsonObject, includes),
                    sender = CuraReferenceMapper.mapJson(jsonResource["sender"]?.jsonObject, includes),
                    topicID = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/topicID")?.jsonObject),

                    meta = JsonModelHelper.getMetaInformation(jsonResource, CuraAdmissionReport.fhirProfile),
                    id = id
            )
        }

        /**
         * Null input returns null; otherwise the result is a single JSON object built field by
         * field from the model.
         */
        override fun mapToFhir(resource: CuraAdmissionReport?): JsonObject? {
            resource ?: return null

            return buildJsonObject {
                put("resourceType", "Communication")
                put("id", resource.id.idPart)
                putJsonObject("meta") {
                    // The class's own profile is always first in the list, followed by any
                    // additional profiles kept in meta.
                    putJsonArray("profile") {
                        add(CuraAdmissionReport.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach {
                            add(it)
                        }
                    }
                    // lastUpdated and versionId are written only when present, so a new
                    // unversioned resource has neither key.
                    if (resource.meta?.lastUpdated != null)
                        put("lastUpdated", resource.meta?.lastUpdated)
                    if (resource.id.version != null)
                        put("versionId", resource.id.version)
                    // When timestamps exist, an extension array is written even if all four
                    // timestamps map to null, in which case it is empty.
                    resource.meta?.timestamps?.let { timestamps ->
                        putJsonArray("extension") {
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    // Only the nested extension of the mapped timestamp is copied;
                                    // its url is replaced by the matching timestamp profile and
                                    // any other keys are dropped.
                                    it["extension"]?.also { extension ->  put("extension", extension)}
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.also { extension ->  put("extension", extension)}
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.also { extension ->  put("extension", extension)}
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.also { extension ->  put("extension", extension)}
                                })
                            }
                        }
                    }
                }
                // Identifiers are written only when the list is non-null; an empty list still
                // produces an empty identifier array.
                resource.identifier?.also { identifier ->
                    putJsonArray("identifier") {
                        identifier.forEach {
                            add(FhirHelper.toFhir(it))
                        }
                    }
                }
                resource.sender?.also { sender ->
                    put("sender", FhirHelper.toFhir(sender))
                }
                // The single recipient reference is wrapped in a one-element array, matching
                // mapJson, which reads index 0.
                resource.recipient?.also { recipient ->
                    putJsonArray("recipient") {
                        add(FhirHelper.toFhir(recipient))
                    }
                }
                val payload = resource.payload
                // The payload array is always present; if the payload mapper returns null, the
                // array is written empty.
                putJsonArray("payload") {
                    CuraAdmissionReport_PayloadMapper.mapToFhir(payload)?.also { add(it) }
                }
                val sent = resource.sent
                // sent and subject are non-null in the model, so they are written without null
                // checks, unlike received.
                put("sent", FhirHelper.toFhir(sent))

                resource.received?.also { received ->
                    put("received", FhirHelper.toFhir(received))
                }
                val subject = resource.subject
                put("subject", FhirHelper.toFhir(subject))
                // The extension array is always written because type is required. topicID and
                // outgoingMessageStatus are appended only when non-null. Entry order does not
                // affect mapJson, which looks entries up by url.
                putJsonArray("extension") {
                    val type = resource.type
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraAdmissionReport/type")
                        // FhirHelper writes the type code into the entry being built; mapJson
                        // reads this entry back from its valueCode.
                        FhirHelper.toFhir(this, type)
                    })
                    resource.topicID?.also { value ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/topicID")
                            // The topicID is written as valueString. On read, the whole extension
                            // entry is handed to StringMapper.
                            put("valueString", value)
                        })
                    }
                    resource.outgoingMessageStatus?.also { value ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraAdmissionReport/outgoingMessageStatus")
                            // Written with the same helper as type, so both coded extensions have
                            // the same shape and mapJson reads this one through valueCode too.
                            FhirHelper.toFhir(this, value)
                        })
                    }
                }
            }
        }
    }
}
