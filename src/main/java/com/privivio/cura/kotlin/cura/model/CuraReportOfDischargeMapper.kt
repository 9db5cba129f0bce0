/*
 * Converts a FHIR "Communication" JSON resource into a CuraReportOfDischarge model and back.
 * mapJson first reads the required fields (id, payload, received, sent, subject), then the
 * optional ones from top-level keys or from the "extension" array, where entries are matched by
 * their "url" value. Each required field except id falls back to CuraInvalidEntityHandler before a
 * PlatformServiceException is thrown. mapToFhir writes the same keys and extension urls, plus a
 * meta block with profiles and timestamp extensions. A field written by mapToFhir is found again
 * by mapJson only while both methods use the same url string for it.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization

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
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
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

class CuraReportOfDischargeMapper {
    /**
     * The mapper is the companion object, so callers invoke CuraReportOfDischargeMapper.mapJson or
     * mapToFhir without creating an instance.
     */
    companion object : BaseResourceMapper<CuraReportOfDischarge> {
        /**
         * A null input gives null rather than an exception. includes is not read here but is
         * passed on to the payload, reference and senderDetails mappers.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraReportOfDischarge? {
            if (jsonResource == null)
                return null

            // This is null when the resource has no "extension" key. Every optional extension
            // lookup below receives that same value.
            val extensions = jsonResource["extension"]?.jsonArray
            // id has no CuraInvalidEntityHandler fallback, so a missing id always throws. The
            // message says "resource: null" because there is no id yet to name.
            val id = JsonModelHelper.getId(jsonResource)
                    ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // The string form is used only inside the error messages that follow.
            val resourceId = id.toString()

            // Only the first element of the "payload" array is read, and any others are ignored.
            // The chain tries the mapper first, then the handler's result, and throws only if both
            // are null. A non-null value from the handler becomes the field value.
            val payload = CuraReportOfDischarge_PayloadMapper.mapJson(jsonResource["payload"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraReportOfDischarge", "payload")
                    ?: throw PlatformServiceException("Required value for field: CuraReportOfDischarge.payload of type: ${CuraReportOfDischarge.Payload::class.simpleName} not found for resource: $resourceId")

            // received follows the same three-step fallback as payload. An invalid or missing
            // value never becomes null in the model.
            val received = LocalDateTimeMapper.mapJson(jsonResource["received"])
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraReportOfDischarge", "received")
                    ?: throw PlatformServiceException("Required value for field: CuraReportOfDischarge.received of type: ${LocalDateTime::class.simpleName} not found for resource: $resourceId")

            val sent = LocalDateTimeMapper.mapJson(jsonResource["sent"])
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraReportOfDischarge", "sent")
                    ?: throw PlatformServiceException("Required value for field: CuraReportOfDischarge.sent of type: ${LocalDateTime::class.simpleName} not found for resource: $resourceId")

            // subject is read as a reference typed to CuraCitizen, and it is a single object, not
            // an array.
            val subject = CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["subject"]?.jsonObject, includes)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraReportOfDischarge", "subject")
                    ?: throw PlatformServiceException("Required value for field: CuraReportOfDischarge.subject of type: ${Reference::class.simpleName} not found for resource: $resourceId")

            // Extension entries are found by their "url" value, not by position, so the order of
            // extensions in the input does not matter.
            val admissionDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraReportOfDischarge/admissionDate")?.jsonObject)
            val dischargeDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraReportOfDischarge/dischargeDate")?.jsonObject)
            val identifier = IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList())
            // "recipient" is an array in the JSON, but only its first element is kept. mapToFhir
            // writes it back as a one-element array.
            val recipient = CuraReferenceMapper.mapJson<CuraExternalOrganization>(jsonResource["recipient"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)
            // "sender" is a single object, unlike "recipient".
            val sender = CuraReferenceMapper.mapJson<CuraExternalOrganization>(jsonResource["sender"]?.jsonObject, includes)
            // senderDetails gets the whole extension entry plus includes, so its mapper parses the
            // entry's own members.
            val senderDetails = SenderDetailsMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/senderDetails")?.jsonObject, includes)
            val topicID = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/topicID")?.jsonObject)
            val treatmentEndedDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraReportOfDischarge/treatmentEndedDate")?.jsonObject)

            // The meta information is collected against CuraReportOfDischarge.fhirProfile.
            // mapToFhir later reads additionalProfiles, lastUpdated and timestamps from it.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraReportOfDischarge.fhirProfile)
            return CuraReportOfDischarge(
                    id = id,
                    payload = payload,
                    received = received,
                    sent = sent,
                    subject = subject,
                    admissionDate = admissionDate,
                    dischargeDate = dischargeDate,
                    identifier = identifier,
                    recipient = recipient,
                    sender = sender,
                    senderDetails = senderDetails,
                    topicID = topicID,
                    treatmentEndedDate = treatmentEndedDate,
                    meta = meta)
        }

        /**
         * The output follows a fixed order: meta first, then the optional top-level fields, then
         * the required ones, and finally the extension array. Null input returns null.
         */
        override fun mapToFhir(resource: CuraReportOfDischarge?): JsonObject? {
            if (resource == null)
                return null

            return buildJsonObject {
                put("resourceType", "Communication")
                // Only idPart is written here. The version of the id goes into meta.versionId
                // instead.
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    // fhirProfile is always the first profile, followed by any additional profiles
                    // in their stored order.
                    put("profile", buildJsonArray {
                        add(CuraReportOfDischarge.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { additionalProfiles -> add(additionalProfiles) }

                    })
                    resource.meta?.lastUpdated?.let { lastUpdated -> put("lastUpdated", lastUpdated) }
                    resource.id.version?.let { version -> put("versionId", version) }
                    // The timestamp extension array is present only when meta.timestamps is not
                    // null. Each of its four entries is added only when CuraTimestampMapper
                    // returns non-null, so the array can be empty.
                    resource.meta?.timestamps?.let { timestamps ->
                        put("extension", buildJsonArray {
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { json ->
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    // Only the "extension" member of the timestamp mapper's output
                                    // is copied. It is placed under the url for that timestamp
                                    // kind, and other members are dropped.
                                    json["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { json ->
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    json["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { json ->
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    json["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { json ->
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    json["extension"]?.let { put("extension", it) }
                                })
                            }
                        })
                    }
                })
                // identifier, sender and recipient are left out of the output when they are null.
                resource.identifier?.let { identifier ->
                    put("identifier", buildJsonArray { identifier.forEach { add(FhirHelper.toFhir(it)) } })
                }
                resource.sender?.let { sender -> put("sender", FhirHelper.toFhir(sender)) }
                resource.recipient?.let { recipient ->
                    put("recipient", buildJsonArray { add(FhirHelper.toFhir(recipient)) })
                }
                // "payload" is always written as an array. It is empty if the payload mapper
                // returns null.
                put("payload", buildJsonArray {
                    CuraReportOfDischarge_PayloadMapper.mapToFhir(resource.payload)?.let(::add)
                })
                // sent, received and subject are non-null in the model, because mapJson throws or
                // substitutes them, so they are written without a null check.
                put("sent", FhirHelper.toFhir(resource.sent))
                put("received", FhirHelper.toFhir(resource.received))
                put("subject", FhirHelper.toFhir(resource.subject))

                // The extension array is always written, even when every optional field is null,
                // in which case it is empty.
                put("extension", buildJsonArray {
                    resource.topicID?.let { topicID ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/topicID")
                            put("valueString", topicID)
                        })
                    }
                    resource.admissionDate?.let { admissionDate ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraReportOfDischarge/admissionDate")
                            // This FhirHelper.toFhir overload takes the object builder, so the
                            // date's value member is written into the same object as "url".
                            FhirHelper.toFhir(this, admissionDate)
                        })
                    }
                    resource.treatmentEndedDate?.let { treatmentEndedDate ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraReportOfDischarge/treatmentEndedDate")
                            FhirHelper.toFhir(this, treatmentEndedDate)
                        })
                    }
                    resource.dischargeDate?.let { dischargeDate ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraReportOfDischarge/dischargeDate")
                            FhirHelper.toFhir(this, dischargeDate)
                        })
                    }
                    resource.senderDetails?.let { senderDetails ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/senderDetails")
                            // The entries of the senderDetails mapper's output are merged into the
                            // extension object beside "url". If that mapper returns null, only the
                            // url is written.
                            SenderDetailsMapper.mapToFhir(senderDetails)?.forEach { (key, value) ->
                                put(key, value)
                            }
                        })
                    }
                })
            }
        }
    }
}
