/*
 * Converts a notification of ended treatment between its Kotlin model and a JSON object shaped as
 * a FHIR Communication resource. The companion object implements BaseResourceMapper, so callers
 * use mapToFhir and mapJson on the class itself, with no instance and no shared state. mapToFhir
 * writes the top-level fields, a meta block holding the profile, version and up to four timestamp
 * extensions, and an extension array holding topic ID, three dates and sender details. mapJson
 * reads the same keys and extension URLs back and enforces the required fields. Nested values go
 * through shared helpers such as FhirHelper, LocalDateTimeMapper, CuraReferenceMapper and the
 * payload and sender-details mappers, so both directions must use the same keys and URLs.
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

// Maps CuraNotificationOfEndedTreatment to and from a FHIR Communication resource
class CuraNotificationOfEndedTreatmentMapper {

    /**
     * The companion implements BaseResourceMapper, so the class acts as a stateless singleton
     * mapper and holds no fields.
     */
    companion object: BaseResourceMapper<CuraNotificationOfEndedTreatment> {

        /**
         * Returns null for null input. Otherwise it always writes resourceType, id, meta, payload,
         * sent, received, subject and extension, while identifier, sender and recipient appear
         * only when set.
         */
        override fun mapToFhir(resource: CuraNotificationOfEndedTreatment?): JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {
                put("resourceType", "Communication")
                put("id", resource.id.idPart)
                /* Meta information */
                put("meta", buildJsonObject {
                    put("profile", buildJsonArray {
                        // The class's own profile always comes first in the array, ahead of any
                        // additional profiles from the model's meta.
                        add(CuraNotificationOfEndedTreatment.fhirProfile)
                        // If there are any additional profiles defined
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    })
                    if (resource.meta?.lastUpdated != null) { put("lastUpdated", resource.meta?.lastUpdated) }
                    // The version is written as versionId only when present, so unversioned
                    // resources carry no versionId key.
                    if (resource.id.version != null) { put("versionId", resource.id.version) }
                    // Timestamps are serialized as extensions inside meta
                    // Only if the meta timestamps class is not null we'll serialize it
                    resource.meta?.timestamps?.let { ckTimestamps ->
                        put("extension", buildJsonArray {
                            // Each timestamp is mapped on its own, and only its inner "extension"
                            // is copied under a new url naming the timestamp kind. A timestamp
                            // that maps to null is skipped, so a non-null timestamps object whose
                            // four values all map to null still yields an empty extension array.
                            CuraTimestampMapper.mapToFhir(ckTimestamps.serverCreated)?.let { timestamp ->
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(ckTimestamps.serverUpdated)?.let { timestamp ->
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(ckTimestamps.clientCreated)?.let { timestamp ->
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(ckTimestamps.clientUpdated)?.let { timestamp ->
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.let { put("extension", it) }
                                })
                            }
                        })
                    }
                })
                /* Identifier */ // Multi-valued field
                val identifierList = resource.identifier
                // A null list leaves out the key, whereas an empty list writes an empty identifier
                // array.
                if (identifierList != null) {
                    put("identifier", buildJsonArray {
                        identifierList.forEach { add(FhirHelper.toFhir(it)) }
                    })
                }
                /* Sender */
                val senderContext = resource.sender
                if (senderContext != null) {
                    put("sender", FhirHelper.toFhir(senderContext))
                }
                /* Recipient */ // Serialized as a single-element array

                val recipientList = resource.recipient
                if (recipientList != null) {
                    put("recipient", buildJsonArray {
                        // The single recipient reference is wrapped in a one-element array, and
                        // mapJson reads back only index 0.
                        add(FhirHelper.toFhir(recipientList))
                    })
                }
                /* Payload */ // Serialized as an array

                val payloadContext = resource.payload
                // The payload array is always written. If the payload mapper returns null the
                // array is empty, and mapJson then treats payload as missing.
                put("payload", buildJsonArray {
                    CuraNotificationOfEndedTreatment_PayloadMapper.mapToFhir(payloadContext)?.let {
                        add(it)
                    }
                })
                /* Sent */
                val sentContext = resource.sent
                // sent, received and subject are written unconditionally, matching mapJson, which
                // treats all three as required.
                put("sent", FhirHelper.toFhir(sentContext))

                /* Received */
                val receivedContext = resource.received
                put("received", FhirHelper.toFhir(receivedContext))

                /* Subject */
                val subjectContext = resource.subject
                put("subject", FhirHelper.toFhir(subjectContext))

                // Unlike the timestamp extension in meta, this array is always written, even when
                // no optional field is set, in which case it is empty.
                put("extension", buildJsonArray {
                    /* TopicID */
                    val topicIDContext = resource.topicID
                    if (topicIDContext != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/topicID")
                            // The topic ID is the only extension stored as a plain valueString,
                            // and mapJson reads it back through StringMapper from the same url.
                            put("valueString", topicIDContext)
                        })
                    }

                    /* AdmissionDate */
                    val admissionDateContext = resource.admissionDate
                    if (admissionDateContext != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraNotificationOfEndedTreatment/admissionDate")
                            // This overload writes the date value directly into the extension
                            // object being built, which already holds the url.
                            FhirHelper.toFhir(this, admissionDateContext)
                        })
                    }
                    /* TreatmentEndedDate */
                    val treatmentEndedDateContext = resource.treatmentEndedDate
                    if (treatmentEndedDateContext != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraNotificationOfEndedTreatment/treatmentEndedDate")
                            FhirHelper.toFhir(this, treatmentEndedDateContext)
                        })
                    }
                    /* TreatmentResumedDate */
                    val treatmentResumedDateContext = resource.treatmentResumedDate
                    if (treatmentResumedDateContext != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraNotificationOfEndedTreatment/treatmentResumedDate")
                            FhirHelper.toFhir(this, treatmentResumedDateContext)
                        })
                    }
                    /* SenderDetails */
                    val senderDetailsContext = resource.senderDetails
                    if (senderDetailsContext != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/senderDetails")
                            // The sender-details object's entries are copied flat into this
                            // extension object next to the url rather than nested under one key.
                            SenderDetailsMapper.mapToFhir(senderDetailsContext)?.forEach { put(it.key, it.value) }
                        })
                    }
                })
            }
        }

        /**
         * Returns null for null input. includes is passed on to the reference and nested mappers
         * so they can look up included resources.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraNotificationOfEndedTreatment? {
            if (jsonResource == null) {
                return null
            }

            // The extension array is read once and shared by all the url lookups below. If the key
            // holds an element that is not an array, jsonArray throws IllegalArgumentException.
            val extension = (jsonResource["extension"])?.jsonArray
            // id is read first because the error messages of the later required fields embed it.
            val id =
                    JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Required fields use a three-step chain: the mapper's result, else whatever
            // CuraInvalidEntityHandler.handleRequiredFieldMissing returns for this field, else a
            // PlatformServiceException. Only the first payload array element is used, so a
            // two-element payload array yields just the first.
            val payload = CuraNotificationOfEndedTreatment_PayloadMapper.mapJson(jsonResource["payload"]?.jsonArray?.let{it.getOrNull(0)}?.jsonObject, includes) ?:  CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraNotificationOfEndedTreatment", "payload") ?: throw PlatformServiceException("Required value for field: ${CuraNotificationOfEndedTreatment::class.simpleName}.${"payload"} of type: ${CuraNotificationOfEndedTreatment.Payload::class.simpleName} not found for resource: $id")
            // received and sent are both read with LocalDateTimeMapper, so swapping their key
            // strings would compile and silently exchange the two values.
            val received = LocalDateTimeMapper.mapJson(jsonResource["received"]) ?:  CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraNotificationOfEndedTreatment", "received") ?: throw PlatformServiceException("Required value for field: ${CuraNotificationOfEndedTreatment::class.simpleName}.${"received"} of type: ${LocalDateTime::class.simpleName} not found for resource: $id")
            val sent = LocalDateTimeMapper.mapJson(jsonResource["sent"]) ?:  CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraNotificationOfEndedTreatment", "sent") ?: throw PlatformServiceException("Required value for field: ${CuraNotificationOfEndedTreatment::class.simpleName}.${"sent"} of type: ${LocalDateTime::class.simpleName} not found for resource: $id")
            // subject is read as a reference to CuraCitizen, and recipient and sender below are
            // read as references to CuraExternalOrganization.
            val subject = CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["subject"]?.jsonObject, includes) ?:  CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraNotificationOfEndedTreatment", "subject") ?: throw PlatformServiceException("Required value for field: ${CuraNotificationOfEndedTreatment::class.simpleName}.${"subject"} of type: ${Reference::class.simpleName} not found for resource: $id")
            // Optional extension fields are found by url in the shared array and simply become
            // null when no entry matches or the array is absent.
            val admissionDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraNotificationOfEndedTreatment/admissionDate")?.jsonObject)
            // An absent identifier key passes null to mapJsonList.
            val identifier = IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList())
            // Only the first recipient is kept, mirroring the one-element array that mapToFhir
            // writes.
            val recipient = CuraReferenceMapper.mapJson<CuraExternalOrganization>(jsonResource["recipient"]?.jsonArray?.let {it.getOrNull(0)}?.jsonObject, includes)
            val sender = CuraReferenceMapper.mapJson<CuraExternalOrganization>(jsonResource["sender"]?.jsonObject, includes)
            val senderDetails = SenderDetailsMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/senderDetails")?.jsonObject, includes)
            val topicID = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/topicID")?.jsonObject)
            val treatmentEndedDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraNotificationOfEndedTreatment/treatmentEndedDate")?.jsonObject)
            val treatmentResumedDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraNotificationOfEndedTreatment/treatmentResumedDate")?.jsonObject)
            // Meta is rebuilt by JsonModelHelper against the class's profile, the same profile
            // mapToFhir puts first in meta.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraNotificationOfEndedTreatment.fhirProfile)

            // Arguments are positional, so their order must follow the constructor's parameter
            // order exactly. The three optional dates all come from LocalDateTimeMapper, so a
            // misordering among them would not show up as a missing value.
            return CuraNotificationOfEndedTreatment(
                    id,
                    payload,
                    received,
                    sent,
                    subject,
                    admissionDate,
                    identifier,
                    recipient,
                    sender,
                    senderDetails,
                    topicID,
                    treatmentEndedDate,
                    treatmentResumedDate,
                    meta
            )
        }
    }
}
