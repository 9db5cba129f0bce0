/*
 * Converts between the CuraNotificationOfDischarge model and a FHIR Communication resource held as
 * kotlinx.serialization JSON. mapJson first reads the required fields id, payload, received, sent
 * and subject. It then reads optional values from top-level keys and from entries of the
 * "extension" array, matched by their "url". mapToFhir runs the other way: it writes resourceType,
 * meta (profiles, version and timestamp extensions), the core fields and an extension array
 * holding one entry for each optional value that is set. Payload and sender details go to their
 * own mappers, references to CuraReferenceMapper on read and FhirHelper on write, and both
 * directions use the same extension urls so a written resource can be read back.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraExternalOrganization

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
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
import com.privivio.cura.kotlin.valuesets.DischargePatientStatus
import com.privivio.cura.kotlin.valuesets.HospitalNotificationType
import com.privivio.cura.kotlin.valuesets.HospitalNotificationVersion
import com.privivio.cura.kotlin.valuesets.NotificationStatus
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
 * Has no state of its own; all the work is in the companion, so callers invoke
 * CuraNotificationOfDischargeMapper.mapJson and mapToFhir on the class name without creating an
 * instance.
 */
public class CuraNotificationOfDischargeMapper {
    /**
     * The companion implements BaseResourceMapper, so the class name itself can be passed wherever
     * a mapper for CuraNotificationOfDischarge is expected.
     */
    public companion object :
        BaseResourceMapper<CuraNotificationOfDischarge> {
        /**
         * Reads the id first, because every later error message for a required field names that
         * id. The includes map is passed on unchanged to the payload, reference and sender-details
         * mappers.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraNotificationOfDischarge? {
            // A null resource yields null, not an exception, so callers can map optional
            // sub-resources without checking first.
            if (jsonResource == null) {
                return null
            }
            // This is null when the resource has no extension array, and it is passed as is to
            // every JsonHelper.findJsonObject lookup below.
            val extension = jsonResource["extension"]?.jsonArray
            // The id is the one required field with no CuraInvalidEntityHandler fallback. Since no
            // id is known yet, the message can only report the resource as null.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null}")
            // Only the first payload element is used and any others are ignored. getOrNull turns
            // an empty array into null instead of an IndexOutOfBoundsException, but a first
            // element that is not an object makes jsonObject throw.
            val payloadObject = jsonResource["payload"]?.jsonArray?.getOrNull(0)?.jsonObject
            // Pattern for the required fields: if the mapper gives null, CuraInvalidEntityHandler
            // may supply a substitute. If it also gives null, a PlatformServiceException naming
            // the field and the id is thrown. The cast applies to the handler's result, so a
            // substitute of another type fails with ClassCastException.
            val payload = CuraNotificationOfDischarge_PayloadMapper.mapJson(payloadObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraNotificationOfDischarge", "payload") ?: throw PlatformServiceException("Required value for field: CuraNotificationOfDischarge.payload of type: ${CuraNotificationOfDischarge.Payload::class.simpleName} not found for resource: ${id}")) as CuraNotificationOfDischarge.Payload
            // Same fallback chain as payload. received and sent are both LocalDateTime, so mixing
            // them up anywhere compiles without warning.
            val received = LocalDateTimeMapper.mapJson(jsonResource["received"]) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraNotificationOfDischarge", "received") ?: throw PlatformServiceException("Required value for field: CuraNotificationOfDischarge.received of type: ${LocalDateTime::class.simpleName} not found for resource: ${id}")) as LocalDateTime
            val sent = LocalDateTimeMapper.mapJson(jsonResource["sent"]) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraNotificationOfDischarge", "sent") ?: throw PlatformServiceException("Required value for field: CuraNotificationOfDischarge.sent of type: ${LocalDateTime::class.simpleName} not found for resource: ${id}")) as LocalDateTime
            // The cast to Reference<CuraCitizen> cannot check the type argument at runtime. A
            // reference to some other resource type passes here and only fails where the citizen
            // is actually used.
            val subject = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraNotificationOfDischarge", "subject") ?: throw PlatformServiceException("Required value for field: CuraNotificationOfDischarge.subject of type: ${Reference::class.simpleName} not found for resource: ${id}")) as Reference<CuraCitizen>
            // Optional extension fields are found by exact url match. A missing entry is not an
            // error; the resulting field simply stays null.
            val automaticAdmissionReportRecipientObject = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraNotificationOfDischarge/automaticAdmissionReportRecipient")
            val automaticAdmissionReportRecipient = CuraReferenceMapper.mapJson<CuraExternalOrganization>(automaticAdmissionReportRecipientObject, includes)
            val dischargeDateObject = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraNotificationOfDischarge/dischargeDate")
            val dischargeDate = LocalDateTimeMapper.mapJson(dischargeDateObject)
            val hospitalNotificationTypeObject = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraNotificationOfDischarge/hospitalNotificationType")
            // Coded extensions keep their value under "valueCode". jsonPrimitive throws if that
            // key holds an object or array instead of a primitive.
            val hospitalNotificationTypeCode = hospitalNotificationTypeObject?.get("valueCode")?.jsonPrimitive?.content
            // The lookup receives the code even when it is null. mapToFhir null-checks the result,
            // so an unknown or absent code ends up as a null field.
            val hospitalNotificationType = HospitalNotificationType[hospitalNotificationTypeCode]
            val hospitalNotificationVersionObject = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraNotificationOfDischarge/hospitalNotificationVersion")
            val hospitalNotificationVersionCode = hospitalNotificationVersionObject?.get("valueCode")?.jsonPrimitive?.content
            // Same kind of code lookup as the type above, written with an explicit get call.
            val hospitalNotificationVersion = HospitalNotificationVersion.get(hospitalNotificationVersionCode)
            val identifier = IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList())
            val notificationStatusObject = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraNotificationOfDischarge/notificationStatus")
            val notificationStatusCode = notificationStatusObject?.get("valueCode")?.jsonPrimitive?.content
            val notificationStatus = NotificationStatus[notificationStatusCode]
            val patientStatusObject = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraNotificationOfDischarge/patientStatus")
            // Only the code of the first coding is read and its system is ignored. get(0), unlike
            // the getOrNull used elsewhere, throws IndexOutOfBoundsException when the coding array
            // is empty.
            val patientStatusCode = patientStatusObject?.get("valueCodeableConcept")?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content
            val patientStatus = DischargePatientStatus[patientStatusCode]
            // Only the first recipient is kept. This matches mapToFhir, which always writes the
            // recipient as a one-element array.
            val recipientObject = jsonResource["recipient"]?.jsonArray?.getOrNull(0)?.jsonObject
            val recipient = CuraReferenceMapper.mapJson<CuraExternalOrganization>(recipientObject, includes)
            // Unlike recipient, sender is read as a single object, not as an array.
            val senderObject = jsonResource["sender"]?.jsonObject
            val sender = CuraReferenceMapper.mapJson<CuraExternalOrganization>(senderObject, includes)
            // senderDetails and topicID use shared urls without the CuraNotificationOfDischarge
            // segment, so mapToFhir must write them under those same urls.
            val senderDetailsObject = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/senderDetails")
            val senderDetails = SenderDetailsMapper.mapJson(senderDetailsObject, includes)
            val serviceProviderObject = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraNotificationOfDischarge/serviceProvider")
            val serviceProvider = CuraReferenceMapper.mapJson<CuraExternalOrganization>(serviceProviderObject, includes)
            val shouldSendAutomaticAdmissionReportObject = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraNotificationOfDischarge/shouldSendAutomaticAdmissionReport")
            val shouldSendAutomaticAdmissionReport = BooleanMapper.mapJson(shouldSendAutomaticAdmissionReportObject)
            val topicIDObject = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/topicID")
            val topicID = StringMapper.mapJson(topicIDObject)
            // Built from the JSON meta together with fhirProfile, the same profile that mapToFhir
            // always writes first in meta.profile.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraNotificationOfDischarge.fhirProfile)
            // The arguments are positional, so their order must follow the constructor's
            // parameters. Swapping two values of the same type, such as received and sent or two
            // organization references, would compile and silently corrupt data.
            return CuraNotificationOfDischarge(id, payload, received, sent, subject, automaticAdmissionReportRecipient, dischargeDate, hospitalNotificationType, hospitalNotificationVersion, identifier, notificationStatus, patientStatus, recipient, sender, senderDetails, serviceProvider, shouldSendAutomaticAdmissionReport, topicID, meta)
        }
        /**
         * A null resource yields null. Otherwise the resource is always written with resourceType
         * "Communication", which is the FHIR shape mapJson expects to read back.
         */
        override fun mapToFhir(resource: CuraNotificationOfDischarge?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                put("resourceType", "Communication")
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    put("profile", buildJsonArray {
                        // The own profile always comes first and any additional profiles follow in
                        // their stored order.
                        add(CuraNotificationOfDischarge.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach {
                            add(it)
                        }
                    })
                    // Both lastUpdated and versionId are written only when present, so a new
                    // resource without a version gets neither key.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    // Produces up to four entries, in the order system created, system updated,
                    // client created, client updated. Each entry is added only when
                    // CuraTimestampMapper returns non-null, and only the "extension" key of that
                    // output is copied under the matching profile url. If all four give null, an
                    // empty extension array is still written.
                    val timestamps = resource.meta?.timestamps
                    if (timestamps != null) {
                        put("extension", buildJsonArray {
                            // For example, if only serverCreated maps to a value, the array holds
                            // a single entry whose url is SystemCreatedTimestamp.fhirProfile.
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.also {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.also { timestamp ->
                                        put("extension", timestamp)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.also {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.also { timestamp ->
                                        put("extension", timestamp)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.also {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.also { timestamp ->
                                        put("extension", timestamp)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.also {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.also { timestamp ->
                                        put("extension", timestamp)
                                    }
                                })
                            }
                        })
                    }
                })
                // A null identifier list leaves the key out entirely, while an empty list writes
                // an empty array. Each item is converted by FhirHelper.toFhir.
                if (resource.identifier != null) {
                    put("identifier", buildJsonArray {
                        resource.identifier?.forEach {
                            add(FhirHelper.toFhir(it))
                        }
                    })
                }
                // The !! is covered by the null check just above. sender is written as a plain
                // object.
                if (resource.sender != null) {
                    put("sender", FhirHelper.toFhir(resource.sender!!))
                }
                // recipient is wrapped in a one-element array, the FHIR form that mapJson reads
                // back through index 0.
                if (resource.recipient != null) {
                    put("recipient", buildJsonArray {
                        add(FhirHelper.toFhir(resource.recipient!!))
                    })
                }
                // payload is always written as an array. If the payload mapper returns null, the
                // array stays empty, and mapJson would then treat payload as missing and use its
                // fallback chain.
                put("payload", buildJsonArray {
                    CuraNotificationOfDischarge_PayloadMapper.mapToFhir(resource.payload)?.also {
                        add(it)
                    }
                })
                // sent, received and subject are required in the model, so they are written with
                // no null checks.
                put("sent", FhirHelper.toFhir(resource.sent))
                put("received", FhirHelper.toFhir(resource.received))
                put("subject", FhirHelper.toFhir(resource.subject))
                // The extension array is always written, even when empty. Its entry order differs
                // from the order mapJson reads in, which is harmless because mapJson matches
                // entries by url.
                put("extension", buildJsonArray {
                    if (resource.topicID != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/topicID")
                            put("valueString", resource.topicID)
                        })
                    }
                    if (resource.patientStatus != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraNotificationOfDischarge/patientStatus")
                            // The status becomes a CodeableConcept with one Coding carrying its
                            // code and system. mapJson reads back only that coding's code.
                            CodeableConceptMapper.mapToFhir(CodeableConcept(null, listOf(Coding(null, resource.patientStatus!!.code, system = Uri(resource.patientStatus!!.system)))))?.also {
                                put("valueCodeableConcept", it)
                            }
                        })
                    }
                    if (resource.dischargeDate != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraNotificationOfDischarge/dischargeDate")
                            // FhirHelper.toFhir is handed the entry builder itself, so it decides
                            // which value key is added next to the url, and its return value is
                            // not used.
                            FhirHelper.toFhir(this, resource.dischargeDate!!)
                        })
                    }
                    if (resource.senderDetails != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/senderDetails")
                            // The sender-details mapper's top-level keys are copied one by one
                            // into the entry after "url". If the mapper returns null, the entry
                            // keeps only its url.
                            SenderDetailsMapper.mapToFhir(resource.senderDetails)?.also {
                                it.forEach { (key, value) ->
                                    put(key, value)
                                }
                            }
                        })
                    }
                    // Type and version are written through FhirHelper, while mapJson reads them
                    // from "valueCode", so the two must keep agreeing on that key.
                    if (resource.hospitalNotificationType != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraNotificationOfDischarge/hospitalNotificationType")
                            FhirHelper.toFhir(this, resource.hospitalNotificationType!!)
                        })
                    }
                    if (resource.hospitalNotificationVersion != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraNotificationOfDischarge/hospitalNotificationVersion")
                            FhirHelper.toFhir(this, resource.hospitalNotificationVersion!!)
                        })
                    }
                    // serviceProvider and automaticAdmissionReportRecipient are references written
                    // into extension entries. mapJson reads each one back from the entry object
                    // itself through CuraReferenceMapper.
                    if (resource.serviceProvider != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraNotificationOfDischarge/serviceProvider")
                            FhirHelper.toFhir(this, resource.serviceProvider!!)
                        })
                    }
                    // The null check keeps a stored false here, so an explicit false is written
                    // while an unset value is left out.
                    if (resource.shouldSendAutomaticAdmissionReport != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraNotificationOfDischarge/shouldSendAutomaticAdmissionReport")
                            FhirHelper.toFhir(this, resource.shouldSendAutomaticAdmissionReport!!)
                        })
                    }
                    if (resource.automaticAdmissionReportRecipient != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraNotificationOfDischarge/automaticAdmissionReportRecipient")
                            FhirHelper.toFhir(this, resource.automaticAdmissionReportRecipient!!)
                        })
                    }
                    // notificationStatus is read back by mapJson from this entry's "valueCode".
                    if (resource.notificationStatus != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraNotificationOfDischarge/notificationStatus")
                            FhirHelper.toFhir(this, resource.notificationStatus!!)
                        })
                    }
                })
            }
        }
    }
}
