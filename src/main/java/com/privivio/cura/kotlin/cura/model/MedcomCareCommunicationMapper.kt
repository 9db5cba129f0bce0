/*
 * Converts between a FHIR Communication JSON resource and the MedcomCareCommunication model, in
 * both directions, through the companion object, which acts as the BaseResourceMapper. mapJson
 * reads top-level fields directly and reads extension-backed fields by looking up their url in the
 * resource's extension array. Each value is handed to a field-specific mapper. For required fields
 * it then falls back to CuraInvalidEntityHandler, and finally throws PlatformServiceException.
 * mapToFhir builds the reverse shape: resourceType, id, meta with profiles, version and
 * timestamps, then the top-level fields and one extension array. Both methods return null for null
 * input, and the companion keeps no fields, so calls share no state.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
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
import com.privivio.cura.kotlin.valuesets.CareCommunicationPriority
import com.privivio.cura.kotlin.valuesets.CareCommunicationStatus
import com.privivio.cura.kotlin.valuesets.CareCommunicationType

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
 * The class itself has no members; callers refer to the companion object, which is the mapper.
 */
class MedcomCareCommunicationMapper {
    /**
     * Putting the interface on the companion lets the bare class name
     * MedcomCareCommunicationMapper be passed wherever a
     * BaseResourceMapper<MedcomCareCommunication> is expected.
     */
    companion object : BaseResourceMapper<MedcomCareCommunication> {

        /**
         * Returns null only when jsonResource is null; otherwise it either returns a fully built
         * model or throws. includes is passed to every mapper that resolves references or nested
         * structures.
         */
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>,
        ): MedcomCareCommunication? {
            // when(null) compares each branch value with null, so the first branch matches a null
            // resource, and the else branch runs only for a non-null one.
            return when(null) {
                jsonResource -> null
                else -> {
                    // Every extension-backed field below is found by its url in this one array.
                    // The array is null when the resource has no extension key, and jsonArray
                    // throws if the key holds something other than an array.
                    val extensions = jsonResource["extension"]?.jsonArray
                    // The id is read first because every later error message embeds it. A missing
                    // id throws at once, without consulting CuraInvalidEntityHandler as the other
                    // required fields do.
                    val resourceId = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
                    // Required fields follow one pattern: mapper result, else the handler's result
                    // cast to the nullable field type, else throw. For example, if the
                    // careCommunicationStatus extension is absent or get does not match its
                    // valueCode, the handler is asked; if it also gives null, the exception names
                    // the field and the resource id. A non-null handler value of another type
                    // fails the cast with ClassCastException.
                    val careCommunicationStatus: CareCommunicationStatus = CareCommunicationStatus.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/MedcomCareCommunication/careCommunicationStatus")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomCareCommunication", "careCommunicationStatus") as CareCommunicationStatus? ?: throw PlatformServiceException("Required value for field: MedcomCareCommunication.careCommunicationStatus of type: ${CareCommunicationStatus::class.simpleName} not found for resource: ${resourceId.toString()}")
                    // StringMapper receives the whole extension object rather than a value
                    // extracted here, so it decides which value key to read.
                    val careCommunicationThreadId: String = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/MedcomCareCommunication/careCommunicationThreadId")?.jsonObject) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomCareCommunication", "careCommunicationThreadId") as String? ?: throw PlatformServiceException("Required value for field: MedcomCareCommunication.careCommunicationThreadId of type: ${String::class.simpleName} not found for resource: ${resourceId.toString()}")
                    // Read like careCommunicationStatus, from the extension's valueCode string.
                    val careCommunicationType: CareCommunicationType = CareCommunicationType.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/MedcomCareCommunication/careCommunicationType")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomCareCommunication", "careCommunicationType") as CareCommunicationType? ?: throw PlatformServiceException("Required value for field: MedcomCareCommunication.careCommunicationType of type: ${CareCommunicationType::class.simpleName} not found for resource: ${resourceId.toString()}")
                    // category is a top-level JSON object, not an extension, and its mapper also
                    // receives includes.
                    val category: CodeableConcept = CodeableConceptMapper.mapJson(jsonResource["category"]?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomCareCommunication", "category") as CodeableConcept? ?: throw PlatformServiceException("Required value for field: MedcomCareCommunication.category of type: ${CodeableConcept::class.simpleName} not found for resource: ${resourceId.toString()}")
                    // Only the absent-identifier case is certain to reach the handler; whether an
                    // empty array maps to an empty list or to null is up to IdentifierMapper.
                    val identifier: List<Identifier> = IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList()) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomCareCommunication", "identifier") as List<Identifier>? ?: throw PlatformServiceException("Required value for field: MedcomCareCommunication.identifier of type: ${List::class.simpleName} not found for resource: ${resourceId.toString()}")
                    // The reference lives inside an extension object, which is passed whole to
                    // CuraReferenceMapper.
                    val messageSegment: Reference<MedcomCareCommunicationMessageSegment> = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/MedcomCareCommunication/messageSegment")?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomCareCommunication", "messageSegment") as Reference<MedcomCareCommunicationMessageSegment>? ?: throw PlatformServiceException("Required value for field: MedcomCareCommunication.messageSegment of type: ${Reference::class.simpleName} not found for resource: ${resourceId.toString()}")
                    // payload is an array in FHIR, but only its first element is read. With [a,
                    // b], only a is mapped; an empty array gives null through getOrNull and goes
                    // to the handler.
                    val payload: MedcomCareCommunication.Payload = MedcomCareCommunication_PayloadMapper.mapJson(jsonResource["payload"]?.jsonArray?.getOrNull(0)?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomCareCommunication", "payload") as MedcomCareCommunication.Payload? ?: throw PlatformServiceException("Required value for field: MedcomCareCommunication.payload of type: ${MedcomCareCommunication.Payload::class.simpleName} not found for resource: ${resourceId.toString()}")
                    // recipient is also read from the first array element only, matching the
                    // one-element array mapToFhir writes.
                    val recipient: Reference<CuraExternalOrganization> = CuraReferenceMapper.mapJson(jsonResource["recipient"]?.jsonArray?.getOrNull(0)?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomCareCommunication", "recipient") as Reference<CuraExternalOrganization>? ?: throw PlatformServiceException("Required value for field: MedcomCareCommunication.recipient of type: ${Reference::class.simpleName} not found for resource: ${resourceId.toString()}")
                    // sender, unlike recipient, is a single JSON object.
                    val sender: Reference<CuraExternalOrganization> = CuraReferenceMapper.mapJson(jsonResource["sender"]?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomCareCommunication", "sender") as Reference<CuraExternalOrganization>? ?: throw PlatformServiceException("Required value for field: MedcomCareCommunication.sender of type: ${Reference::class.simpleName} not found for resource: ${resourceId.toString()}")
                    // The raw element is passed instead of a jsonObject, because sent is a
                    // primitive value in the JSON.
                    val sent: LocalDateTime = LocalDateTimeMapper.mapJson(jsonResource["sent"]) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomCareCommunication", "sent") as LocalDateTime? ?: throw PlatformServiceException("Required value for field: MedcomCareCommunication.sent of type: ${LocalDateTime::class.simpleName} not found for resource: ${resourceId.toString()}")
                    val subject: Reference<CuraCitizen> = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomCareCommunication", "subject") as Reference<CuraCitizen>? ?: throw PlatformServiceException("Required value for field: MedcomCareCommunication.subject of type: ${Reference::class.simpleName} not found for resource: ${resourceId.toString()}")
                    // Optional fields start here: a null result stays null, with no handler and no
                    // exception. findJsonObjectList collects every extension carrying this url,
                    // because attachments appear once per reference.
                    val attachments: List<Reference<MedcomCareCommunicationAtchSeg>>? = CuraReferenceMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/MedcomCareCommunication/attachments"), includes)
                    val careCommunicationSubject: String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/MedcomCareCommunication/careCommunicationSubject")?.jsonObject)
                    // Read the same way as attachments: one repeated extension per previous
                    // segment.
                    val previousMessageSegments: List<Reference<MedcomCareCommunicationMessageSegment>>? = CuraReferenceMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/MedcomCareCommunication/previousMessageSegments"), includes)
                    // When the extension is missing, null is passed into get; whatever it returns
                    // is kept as is, with no fallback.
                    val priority: CareCommunicationPriority? = CareCommunicationPriority.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/MedcomCareCommunication/priority")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
                    val received: LocalDateTime? = LocalDateTimeMapper.mapJson(jsonResource["received"])
                    // senderDetails, structuredSpecificRecipient, structuredSpecificSender and
                    // topicID use urls outside the MedcomCareCommunication/ path, and mapToFhir
                    // writes back exactly these urls.
                    val senderDetails: SenderDetails? = SenderDetailsMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/senderDetails")?.jsonObject, includes)
                    val specificRecipient: String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/MedcomCareCommunication/specificRecipient")?.jsonObject)
                    val specificSender: String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/MedcomCareCommunication/specificSender")?.jsonObject)
                    val structuredSpecificRecipient: StructuredSpecificRecipient? = StructuredSpecificRecipientMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/structuredSpecificRecipient")?.jsonObject, includes)
                    val structuredSpecificSender: StructuredSpecificSender? = StructuredSpecificSenderMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/structuredSpecificSender")?.jsonObject, includes)
                    val topicID: String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/topicID")?.jsonObject)
                
        // The model is built only after every field is parsed, so a failing required field aborts
        // before any object exists. meta is read against this resource's fhirProfile.
        MedcomCareCommunication(
            id = resourceId,
            careCommunicationStatus = careCommunicationStatus,
            careCommunicationThreadId = careCommunicationThreadId,
            careCommunicationType = careCommunicationType,
            category = category,
            identifier = identifier,
            messageSegment = messageSegment,
            payload = payload,
            recipient = recipient,
            sender = sender,
            sent = sent,
            subject = subject,
            attachments = attachments,
            careCommunicationSubject = careCommunicationSubject,
            previousMessageSegments = previousMessageSegments,
            priority = priority,
            received = received,
            senderDetails = senderDetails,
            specificRecipient = specificRecipient,
            specificSender = specificSender,
            structuredSpecificRecipient = structuredSpecificRecipient,
            structuredSpecificSender = structuredSpecificSender,
            topicID = topicID,
            meta = JsonModelHelper.getMetaInformation(jsonResource, MedcomCareCommunication.fhirProfile),
        )
                }
            }
        }

        /**
         * Returns null for a null resource. Otherwise keys are written in the order of the put
         * calls; mapJson does not depend on that order.
         */
        override fun mapToFhir(
            resource: MedcomCareCommunication?
        ): JsonObject? {
            return when(null) {
                resource -> null
                else -> {
                    buildJsonObject {
                        // The model is always emitted as a FHIR Communication resource.
                        put("resourceType", "Communication")
                        // Only idPart goes here; the version part of the id is written separately
                        // as meta.versionId.
                        put("id", resource.id.idPart)
                        put("meta", buildJsonObject {
                            // The class's own profile always comes first, followed by any
                            // additional profiles. When meta is null the array holds only
                            // fhirProfile.
                            put("profile", buildJsonArray {
                                    add(MedcomCareCommunication.fhirProfile)
                                    resource.meta?.additionalProfiles?.forEach { add(it) }
                                })
                            // lastUpdated is omitted rather than written as null when absent.
                            if (resource.meta?.lastUpdated != null) {
                                put("lastUpdated", resource.meta?.lastUpdated)
                            }
                            if (resource.id.version != null) {
                                // The !! cannot fail here because version was checked just above.
                                put("versionId", resource.id.version!!)
                            }
                            // The timestamps extension array appears only when timestamps is
                            // non-null. Each of the four entries is added only when
                            // CuraTimestampMapper returns non-null; only its inner "extension" is
                            // kept, under the url of the matching timestamp profile. If only
                            // serverCreated maps, the array has one entry.
                            resource.meta?.timestamps?.let { ts ->
                                put("extension", buildJsonArray {
                                        CuraTimestampMapper.mapToFhir(ts.serverCreated)?.let {ex ->
                                            add(buildJsonObject {
                                                put("url", SystemCreatedTimestamp.fhirProfile)
                                                ex["extension"]?.let{put("extension", it)}
                                            })
                                        }
                                        CuraTimestampMapper.mapToFhir(ts.serverUpdated)?.let {ex ->
                                            add(buildJsonObject {
                                                put("url", SystemUpdatedTimestamp.fhirProfile)
                                                ex["extension"]?.let{put("extension", it)}
                                            })
                                        }
                                        CuraTimestampMapper.mapToFhir(ts.clientCreated)?.let {ex ->
                                            add(buildJsonObject {
                                                put("url", ClientCreatedTimestamp.fhirProfile)
                                                ex["extension"]?.let{put("extension", it)}
                                            })
                                        }
                                        CuraTimestampMapper.mapToFhir(ts.clientUpdated)?.let {ex ->
                                            add(buildJsonObject {
                                                put("url", ClientUpdatedTimestamp.fhirProfile)
                                                ex["extension"]?.let{put("extension", it)}
                                            })
                                        }
                                })
                            }
                        })
                        // Written even for an empty list, which yields an empty array.
                        put("identifier", buildJsonArray {
                                resource.identifier.forEach {
                                    add(FhirHelper.toFhir(it))
                                }
                        })
                        // category is left out when its mapper returns null, even though mapJson
                        // treats category as required.
                        CodeableConceptMapper.mapToFhir(resource.category)?.let{put("category", it)}
                        put("sender", FhirHelper.toFhir(resource.sender))
                        // recipient is wrapped in a one-element array, mirroring getOrNull(0) in
                        // mapJson.
                        put("recipient", buildJsonArray {
                                add(FhirHelper.toFhir(resource.recipient))
                        })
                        // The payload array ends up empty if the payload mapper returns null.
                        put("payload", buildJsonArray {
                                MedcomCareCommunication_PayloadMapper.mapToFhir(resource.payload)?.let{add(it)}
                        })
                        // sent is always written; received, below it, only when present.
                        put("sent", FhirHelper.toFhir(resource.sent))
                        resource.received?.let{put("received", FhirHelper.toFhir(it))}
                        put("subject", FhirHelper.toFhir(resource.subject))
                        // The extension array is always written. The four required extensions
                        // (messageSegment, careCommunicationThreadId, careCommunicationStatus,
                        // careCommunicationType) are always added, and optional ones only when
                        // non-null. Their order differs from mapJson's read order, which is
                        // harmless because mapJson finds each one by url.
                        put("extension", buildJsonArray {
                                resource.priority?.let{
                                    add(buildJsonObject {
                                        put("url", "http://curafhir.dk/x/MedcomCareCommunication/priority")
                                        // FhirHelper is given the builder for this extension
                                        // object, so the coded value is added beside the url.
                                        FhirHelper.toFhir(this, it)
                                    })
                                }
                                resource.careCommunicationSubject?.let{
                                    add(buildJsonObject {
                                        put("url", "http://curafhir.dk/x/MedcomCareCommunication/careCommunicationSubject")
                                        put("valueString", it)
                                    })
                                }
                                resource.senderDetails?.let{
                                    add(buildJsonObject {
                                        put("url", "http://curafhir.dk/x/senderDetails")
                                        // Every entry of the mapper's output is copied into this
                                        // extension object after url; a "url" key in that output
                                        // would replace the one just set.
                                        SenderDetailsMapper.mapToFhir(it)?.let {it.forEach {put(it.key, it.value)}}
                                    })
                                }
                                resource.topicID?.let{
                                    add(buildJsonObject {
                                        put("url", "http://curafhir.dk/x/topicID")
                                        put("valueString", it)
                                    })
                                }
                                // messageSegment is required in the model, so its extension is
                                // added without a null check.
                                add(buildJsonObject {
                                    put("url", "http://curafhir.dk/x/MedcomCareCommunication/messageSegment")
                                    FhirHelper.toFhir(this, resource.messageSegment)
                                })
                                // Each previous segment becomes its own extension under the same
                                // url, which findJsonObjectList gathers back into a list.
                                resource.previousMessageSegments?.forEach {
                                    add(buildJsonObject {
                                        put("url", "http://curafhir.dk/x/MedcomCareCommunication/previousMessageSegments")
                                        FhirHelper.toFhir(this, it)
                                    })
                                }
                                // Attachments use the same repeated-url layout as
                                // previousMessageSegments.
                                resource.attachments?.forEach {
                                    add(buildJsonObject {
                                        put("url", "http://curafhir.dk/x/MedcomCareCommunication/attachments")
                                        FhirHelper.toFhir(this, it)
                                    })
                                }
                                // Written as valueString, which StringMapper in mapJson reads back
                                // from the whole extension object.
                                add(buildJsonObject {
                                    put("url", "http://curafhir.dk/x/MedcomCareCommunication/careCommunicationThreadId")
                                    put("valueString", resource.careCommunicationThreadId)
                                })
                                add(buildJsonObject {
                                    put("url", "http://curafhir.dk/x/MedcomCareCommunication/careCommunicationStatus")
                                    // Status and type are written through FhirHelper, matching the
                                    // valueCode that mapJson reads.
                                    FhirHelper.toFhir(this, resource.careCommunicationStatus)
                                })
                                add(buildJsonObject {
                                    put("url", "http://curafhir.dk/x/MedcomCareCommunication/careCommunicationType")
                                    FhirHelper.toFhir(this, resource.careCommunicationType)
                                })
                                resource.structuredSpecificSender?.let{
                                    add(buildJsonObject {
                                        put("url", "http://curafhir.dk/x/structuredSpecificSender")
                                        // The mapper's output entries are merged into this object
                                        // the same way as for senderDetails.
                                        StructuredSpecificSenderMapper.mapToFhir(it)?.let {it.forEach {put(it.key, it.value)}}
                                    })
                                }
                                resource.structuredSpecificRecipient?.let{
                                    add(buildJsonObject {
                                        put("url", "http://curafhir.dk/x/structuredSpecificRecipient")
                                        // The same merging applies to structuredSpecificRecipient.
                                        StructuredSpecificRecipientMapper.mapToFhir(it)?.let {it.forEach {put(it.key, it.value)}}
                                    })
                                }
                                // specificSender and specificRecipient are plain strings written
                                // as valueString.
                                resource.specificSender?.let{
                                    add(buildJsonObject {
                                        put("url", "http://curafhir.dk/x/MedcomCareCommunication/specificSender")
                                        put("valueString", it)
                                    })
                                }
                                resource.specificRecipient?.let{
                                    add(buildJsonObject {
                                        put("url", "http://curafhir.dk/x/MedcomCareCommunication/specificRecipient")
                                        put("valueString", it)
                                    })
                                }
                        })
                    }
                }
            }
        }
    }
}
