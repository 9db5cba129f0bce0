/*
 * Converts CommunicationRequest JSON resources into MedcomCareCommunicationComReq view models and
 * back again. mapJson reads the core fields from top-level keys and most other fields from the
 * resource's extension array, matched by url, and hands each nested type to its own mapper.
 * Required fields fall back to CuraInvalidEntityHandler and otherwise throw
 * PlatformServiceException. mapToFhir reverses the process: it writes the meta block with profiles
 * and timestamps, then the core fields, then one extension object per set value under the same
 * urls that mapJson looks up. The two directions share no state, so they can be called in any
 * order.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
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
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraAttachmentMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.core.model.CuraOrganization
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
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationRequestStatusEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * MedCom: MedcomCareCommunicationComReq
 */
class MedcomCareCommunicationComReqMapper
{
    // The companion object is itself the BaseResourceMapper, so callers reach map, mapJson and
    // mapToFhir through the class name without creating an instance.
    companion object : BaseResourceMapper<MedcomCareCommunicationComReq>
    {
        /**
         * These three overrides pass straight to the BaseResourceMapper defaults with the type
         * fixed to MedcomCareCommunicationComReq; the resource-specific work is in mapJson and
         * mapToFhir below.
         */
        override fun map(element: JsonElement, includes: Map<String, JsonElement>): MedcomCareCommunicationComReq? = super.map(element, includes)
        override fun mapJsonList(resourceList: List<JsonElement>?, includes: Map<String, JsonElement>): List<MedcomCareCommunicationComReq>? = super.mapJsonList(resourceList, includes)
        override fun mapList(list: List<JsonElement>, includes: Map<String, JsonElement>): List<MedcomCareCommunicationComReq> = super.mapList(list, includes)
        /**
         * Builds the view model from one CommunicationRequest JSON object. Top-level keys supply
         * id, category, recipient, sender, status, subject, identifier, payload, priority and
         * requestedOn. Every other field comes from the extension array. There,
         * JsonHelper.findJsonObject picks the entry with the matching url for single values, and
         * findJsonObjectList gathers all matching entries for repeated ones. When the resource has
         * no extension array, extensionList is null and each of those lookups is handed null.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): MedcomCareCommunicationComReq?
        {
            // A null resource yields null before any field is read, so no required-field fallback
            // or exception is raised for it.
            if (jsonResource == null) return null

            // Extensions of the resource, matched by their url below
            val extensionList = jsonResource["extension"]?.jsonArray

            // The id is read first because every later required-field exception embeds
            // id.toString() in its message; when the id itself is missing, the message can only
            // report the resource as null.
            val id = (JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: " + "id" + " of type: " + Id::class.simpleName + " not found for resource: null"))
            // Each required field uses a three-step chain: first the mapped value, else whatever
            // CuraInvalidEntityHandler.handleRequiredFieldMissing returns cast to the field type,
            // else a PlatformServiceException naming the entity, field, type and id. Extension
            // lookups use plain let rather than ?.let, so the lambda still runs on null and
            // reaches that fallback. For example, an absent status gives
            // CommunicationRequestStatusEnum[null]; if the handler also gives null, the call
            // throws. Recipient and payload read only array index 0, and priority reads only the
            // first coding's code. Optional fields stay null.
            return MedcomCareCommunicationComReq(
                id = id,
                careCommunicationStatus = JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/MedcomCareCommunicationComReq/careCommunicationStatus")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content.let { value -> CareCommunicationStatus[value] ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomCareCommunicationComReq", "careCommunicationStatus") as CareCommunicationStatus? ?: throw (PlatformServiceException("Required value for field: " + "MedcomCareCommunicationComReq" + "." + "careCommunicationStatus" + " of type: " + CareCommunicationStatus::class.simpleName + " not found for resource: " + id.toString())) },
                careCommunicationThreadId = JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/MedcomCareCommunicationComReq/careCommunicationThreadId")?.jsonObject.let { value -> StringMapper.mapJson(value) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomCareCommunicationComReq", "careCommunicationThreadId") as String? ?: throw (PlatformServiceException("Required value for field: " + "MedcomCareCommunicationComReq" + "." + "careCommunicationThreadId" + " of type: " + String::class.simpleName + " not found for resource: " + id.toString())) },
                careCommunicationType = JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/MedcomCareCommunicationComReq/careCommunicationType")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content.let { value -> CareCommunicationType[value] ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomCareCommunicationComReq", "careCommunicationType") as CareCommunicationType? ?: throw (PlatformServiceException("Required value for field: " + "MedcomCareCommunicationComReq" + "." + "careCommunicationType" + " of type: " + CareCommunicationType::class.simpleName + " not found for resource: " + id.toString())) },
                category = CodeableConceptMapper.mapJson(jsonResource["category"]?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomCareCommunicationComReq", "category") as CodeableConcept? ?: throw (PlatformServiceException("Required value for field: " + "MedcomCareCommunicationComReq" + "." + "category" + " of type: " + CodeableConcept::class.simpleName + " not found for resource: " + id.toString())),
                clinicalInformation = JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/clinicalInformation")?.jsonObject.let { value -> ClinicalInformationMapper.mapJson(value, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomCareCommunicationComReq", "clinicalInformation") as ClinicalInformation? ?: throw (PlatformServiceException("Required value for field: " + "MedcomCareCommunicationComReq" + "." + "clinicalInformation" + " of type: " + ClinicalInformation::class.simpleName + " not found for resource: " + id.toString())) },
                recipient = CuraReferenceMapper.mapJson(jsonResource["recipient"]?.jsonArray?.getOrNull(0)?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomCareCommunicationComReq", "recipient") as Reference<CuraExternalOrganization>? ?: throw (PlatformServiceException("Required value for field: " + "MedcomCareCommunicationComReq" + "." + "recipient" + " of type: " + Reference::class.simpleName + " not found for resource: " + id.toString())),
                sender = CuraReferenceMapper.mapJson(jsonResource["sender"]?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomCareCommunicationComReq", "sender") as Reference<CuraOrganization>? ?: throw (PlatformServiceException("Required value for field: " + "MedcomCareCommunicationComReq" + "." + "sender" + " of type: " + Reference::class.simpleName + " not found for resource: " + id.toString())),
                status = CommunicationRequestStatusEnum[jsonResource["status"]?.jsonPrimitive?.content] ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomCareCommunicationComReq", "status") as CommunicationRequestStatusEnum? ?: throw (PlatformServiceException("Required value for field: " + "MedcomCareCommunicationComReq" + "." + "status" + " of type: " + CommunicationRequestStatusEnum::class.simpleName + " not found for resource: " + id.toString())),
                subject = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomCareCommunicationComReq", "subject") as Reference<CuraCitizen>? ?: throw (PlatformServiceException("Required value for field: " + "MedcomCareCommunicationComReq" + "." + "subject" + " of type: " + Reference::class.simpleName + " not found for resource: " + id.toString())),
                attachmentSegments = CuraReferenceMapper.mapJsonList(JsonHelper.findJsonObjectList(extensionList, "url", "http://curafhir.dk/x/MedcomCareCommunicationComReq/attachmentSegments"), includes),
                attachments = CuraAttachmentMapper.mapJsonList(JsonHelper.findJsonObjectList(extensionList, "url", "http://curafhir.dk/x/CuraAttachment"), includes),
                careCommunicationSubject = StringMapper.mapJson(JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/MedcomCareCommunicationComReq/careCommunicationSubject")?.jsonObject),
                consentProxyName = StringMapper.mapJson(JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/MedcomCareCommunicationComReq/consentProxyName")?.jsonObject),
                consentType = CodingMapper.mapJson(JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/MedcomCareCommunicationComReq/consentType")?.jsonObject?.get("valueCoding")?.jsonObject, includes),
                handledComment = StringMapper.mapJson(JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/MedcomCareCommunicationComReq/handledComment")?.jsonObject),
                identifier = IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList()),
                linkAttachments = CareCommunicationLinkAttachmentMapper.mapJsonList(JsonHelper.findJsonObjectList(extensionList, "url", "http://curafhir.dk/x/careCommunicationLinkAttachment"), includes),
                messageSegment = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/MedcomCareCommunicationComReq/messageSegment")?.jsonObject, includes),
                payload = MedcomCareCommunicationComReq_PayloadMapper.mapJson(jsonResource["payload"]?.jsonArray?.getOrNull(0)?.jsonObject, includes),
                previousMessageSegments = CuraReferenceMapper.mapJsonList(JsonHelper.findJsonObjectList(extensionList, "url", "http://curafhir.dk/x/MedcomCareCommunicationComReq/previousMessageSegments"), includes),
                priority = CareCommunicationPriority[jsonResource["priority"]?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content],
                requestedOn = LocalDateTimeMapper.mapJson(jsonResource["requestedOn"]),
                sent = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/MedcomCareCommunicationComReq/sent")?.jsonObject),
                specificRecipient = StringMapper.mapJson(JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/MedcomCareCommunicationComReq/specificRecipient")?.jsonObject),
                specificSender = StringMapper.mapJson(JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/MedcomCareCommunicationComReq/specificSender")?.jsonObject),
                statusDetails = StringMapper.mapJson(JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/MedcomCareCommunicationComReq/statusDetails")?.jsonObject),
                structuredSpecificRecipient = StructuredSpecificRecipientMapper.mapJson(JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/structuredSpecificRecipient")?.jsonObject, includes),
                structuredSpecificSenderInternal = StructuredSpecificSenderInternalMapper.mapJson(JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/structuredSpecificSenderInternal")?.jsonObject, includes),
                topicID = StringMapper.mapJson(JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/topicID")?.jsonObject),
                meta = JsonModelHelper.getMetaInformation(jsonResource, MedcomCareCommunicationComReq.fhirProfile))
        }

        /**
         * Serialises the view model into CommunicationRequest JSON in this order: resourceType,
         * id, meta, the core fields, then one extension array. Each extension uses the url that
         * mapJson searches for, and repeated fields emit one extension per element, so
         * findJsonObjectList can gather them back into a list.
         */
        override fun mapToFhir(viewModel: MedcomCareCommunicationComReq?): JsonObject?
        {
            // A null view model produces null, matching how mapJson treats a null resource.
            if (viewModel == null) return null
            return buildJsonObject {
                put("resourceType", "CommunicationRequest")
                // Only idPart is written here; the version goes to meta.versionId below, so a
                // versioned id is split across two keys.
                put("id", viewModel.id.idPart)
                putJsonObject("meta") {
                    // The class's own fhirProfile is always the first entry, followed by any
                    // additional profiles from the meta, so the written profile list is never
                    // empty.
                    putJsonArray("profile") {
                        add(MedcomCareCommunicationComReq.fhirProfile)
                        viewModel.meta?.additionalProfiles?.forEach { add(it) }
                    }
                    // lastUpdated and versionId are written only when present, so a fresh model
                    // without meta or version gets a meta holding just the profile list.
                    viewModel.meta?.lastUpdated?.let { put("lastUpdated", it) }
                    viewModel.id.version?.let { put("versionId", it) }
                    // Server and client timestamps are written as extensions of meta
                    viewModel.meta?.timestamps?.let { timestamps ->
                        putJsonArray("extension") {
                            // Each of the four timestamps goes through CuraTimestampMapper. When
                            // that yields an object, only its nested extension element is kept and
                            // placed under the url of the matching timestamp profile. Missing
                            // timestamps are skipped, but the extension array is written whenever
                            // the timestamps object exists, even if it ends up empty.
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { timestamp ->
                                addJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    // If the mapped timestamp has no extension key, its entry
                                    // carries only the url.
                                    timestamp["extension"]?.let { element -> put("extension", element) }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { timestamp ->
                                addJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.let { element -> put("extension", element) }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { timestamp ->
                                addJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.let { element -> put("extension", element) }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { timestamp ->
                                addJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.let { element -> put("extension", element) }
                                }
                            }
                        }
                    }
                }
                // Identifiers are written only when the list is non-null; an empty list still
                // produces an empty identifier array.
                viewModel.identifier?.let { identifiers -> putJsonArray("identifier") { identifiers.forEach { add(FhirHelper.toFhir(it)) } } }
                // Category is required on the model, yet the key is left out whenever
                // CodeableConceptMapper returns null for it.
                viewModel.category.let { category -> CodeableConceptMapper.mapToFhir(category)?.let { put("category", it) } }
                // Sender and subject are written unconditionally because the model requires them;
                // mapJson reads both as single objects, not arrays.
                viewModel.sender.let { put("sender", FhirHelper.toFhir(it)) }
                // Recipient is one reference on the model but is wrapped in a one-element array,
                // mirroring mapJson, which reads index 0 of the recipient array.
                putJsonArray("recipient") { add(FhirHelper.toFhir(viewModel.recipient)) }
                // Payload uses the same one-element-array pattern; if its mapper returns null, the
                // payload key is still written, holding an empty array.
                viewModel.payload?.let { payload -> putJsonArray("payload") { MedcomCareCommunicationComReq_PayloadMapper.mapToFhir(payload)?.let { add(it) } } }
                // Status is required, so it is always present; mapJson looks it up again by the
                // primitive content of this key.
                put("status", FhirHelper.toFhir(viewModel.status))
                // requestedOn is a top-level key here, not an extension, and mapJson passes that
                // key straight to LocalDateTimeMapper.
                viewModel.requestedOn?.let { put("requestedOn", FhirHelper.toFhir(it)) }

                put("subject", FhirHelper.toFhir(viewModel.subject))
                // The priority entry is rebuilt as a CodeableConcept with a single Coding carrying
                // the entry's code and system. mapJson reads it back from coding index 0 and its
                // code, so writing exactly one coding keeps that lookup pointing at this value.
                viewModel.priority?.let { priority -> CodeableConceptMapper.mapToFhir(CodeableConcept(null, listOf(Coding(null, priority.code, system = Uri(priority.system)))))?.let { put("priority", it) } }

                // Extensions
                putJsonArray("extension") {
                    // The extension array is always written. careCommunicationThreadId,
                    // clinicalInformation, careCommunicationType and careCommunicationStatus are
                    // handled with plain let below, so at least those four entries are always
                    // present. Optional strings such as this one become a url plus valueString and
                    // are skipped when null.
                    viewModel.careCommunicationSubject?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/MedcomCareCommunicationComReq/careCommunicationSubject")
                            put("valueString", it)
                        }
                    }
                    viewModel.sent?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/MedcomCareCommunicationComReq/sent")
                            // FhirHelper.toFhir, called with this builder, writes the date-time
                            // value fields straight into this extension object beside its url.
                            FhirHelper.toFhir(this, it)
                        }
                    }
                    viewModel.topicID?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/topicID")
                            put("valueString", it)
                        }
                    }
                    // Each previous message segment becomes its own extension under the same url,
                    // and mapJson collects them again with findJsonObjectList; attachmentSegments
                    // below follows the same pattern.
                    viewModel.previousMessageSegments?.forEach { value ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/MedcomCareCommunicationComReq/previousMessageSegments")
                            FhirHelper.toFhir(this, value)
                        }
                    }
                    viewModel.attachmentSegments?.forEach { value ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/MedcomCareCommunicationComReq/attachmentSegments")
                            FhirHelper.toFhir(this, value)
                        }
                    }
                    viewModel.attachments?.forEach { value ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraAttachment")
                            // The nested mapper returns a whole JSON object whose entries are
                            // copied into this extension after the url, so the attachment's fields
                            // sit beside the url rather than under a value key. A null mapper
                            // result leaves an extension holding only its url.
                            CuraAttachmentMapper.mapToFhir(value)?.let { inlineJson -> inlineJson.forEach { put(it.key, it.value) } }
                        }
                    }
                    viewModel.linkAttachments?.forEach { value ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/careCommunicationLinkAttachment")
                            CareCommunicationLinkAttachmentMapper.mapToFhir(value)?.let { inlineJson -> inlineJson.forEach { put(it.key, it.value) } }
                        }
                    }
                    // consentType is placed under valueCoding, the same key mapJson reads it from
                    // before handing it to CodingMapper.
                    viewModel.consentType?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/MedcomCareCommunicationComReq/consentType")
                            CodingMapper.mapToFhir(it)?.let { coding -> put("valueCoding", coding) }
                        }
                    }
                    viewModel.consentProxyName?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/MedcomCareCommunicationComReq/consentProxyName")
                            put("valueString", it)
                        }
                    }
                    // No ?. here, because the thread id is required on the model, so this
                    // extension is always emitted.
                    viewModel.careCommunicationThreadId.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/MedcomCareCommunicationComReq/careCommunicationThreadId")
                            put("valueString", it)
                        }
                    }
                    // clinicalInformation is required and always emitted, and its mapped fields
                    // are copied inline just like the attachments above.
                    viewModel.clinicalInformation.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/clinicalInformation")
                            ClinicalInformationMapper.mapToFhir(it)?.let { inlineJson -> inlineJson.forEach { entry -> put(entry.key, entry.value) } }
                        }
                    }
                    viewModel.messageSegment?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/MedcomCareCommunicationComReq/messageSegment")
                            FhirHelper.toFhir(this, it)
                        }
                    }
                    // Written through FhirHelper.toFhir, but mapJson reads this field back from
                    // valueCode, so the value-set entry has to serialise under that key for a
                    // round trip to recover it.
                    viewModel.careCommunicationType.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/MedcomCareCommunicationComReq/careCommunicationType")
                            FhirHelper.toFhir(this, it)
                        }
                    }
                    viewModel.statusDetails?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/MedcomCareCommunicationComReq/statusDetails")
                            put("valueString", it)
                        }
                    }
                    viewModel.handledComment?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/MedcomCareCommunicationComReq/handledComment")
                            put("valueString", it)
                        }
                    }
                    // The structured sender and recipient extensions use urls without the
                    // resource-name segment; these must stay identical to the ones mapJson looks
                    // up, or the fields read back as null.
                    viewModel.structuredSpecificSenderInternal?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/structuredSpecificSenderInternal")
                            StructuredSpecificSenderInternalMapper.mapToFhir(it)?.let { inlineJson -> inlineJson.forEach { entry -> put(entry.key, entry.value) } }
                        }
                    }
                    viewModel.structuredSpecificRecipient?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/structuredSpecificRecipient")
                            StructuredSpecificRecipientMapper.mapToFhir(it)?.let { inlineJson -> inlineJson.forEach { entry -> put(entry.key, entry.value) } }
                        }
                    }
                    viewModel.specificSender?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/MedcomCareCommunicationComReq/specificSender")
                            put("valueString", it)
                        }
                    }
                    viewModel.specificRecipient?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/MedcomCareCommunicationComReq/specificRecipient")
                            put("valueString", it)
                        }
                    }
                    // careCommunicationStatus closes the array. Like careCommunicationType, it is
                    // always written, and mapJson reads it back through a CareCommunicationStatus
                    // lookup on valueCode.
                    viewModel.careCommunicationStatus.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/MedcomCareCommunicationComReq/careCommunicationStatus")
                            FhirHelper.toFhir(this, it)
                        }
                    }
                }
            }
        }
    }
}
