/*
 * Converts between a FHIR CommunicationRequest JSON object that carries Cura letter extensions and
 * the CuraLetterCommunicationRequest model, in both directions. mapJson reads the standard
 * elements straight from the resource's keys and reads the letter-specific fields from its
 * "extension" array by url. It hands each value to a mapper for that field's type and then passes
 * all results to the model constructor by position. mapToFhir writes resourceType, id and meta
 * first, then each non-null standard element, then extension entries for the letter fields. The
 * extension urls must match in both methods, or a written resource will not read back.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.Entity

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.AttachmentMapper
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.core.model.PeriodMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.CommunicationRequestDestinationValueSet
import com.privivio.cura.kotlin.valuesets.CommunicationRequestResponseTypeValueSet
import com.privivio.cura.kotlin.valuesets.Doc2MailDistributionChannel
import com.privivio.cura.kotlin.valuesets.Doc2MailMailPriority
import com.privivio.cura.kotlin.valuesets.LetterTemplateCategoryValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationRequestStatusEnum
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray

import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class CuraLetterCommunicationRequestMapper {
    /**
     * The mapper is a stateless companion object that implements BaseResourceMapper, so callers go
     * through the class name and need no instance. Neither method keeps state between calls.
     */
    companion object : BaseResourceMapper<CuraLetterCommunicationRequest> {
        /**
         * Builds the model from a resource JSON object. includes is passed on to the nested
         * mappers (codeable concepts, attachments, references, payloads, periods and others) and
         * is not read here. The identifier and the plain string and boolean extensions are mapped
         * without it.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraLetterCommunicationRequest? {
            // A null resource maps to null, so callers can chain this call on optional lookups.
            if (jsonResource == null) return null

            // May be null when the resource has no extensions. Every lookup below takes this
            // nullable array, so a missing array simply leaves the extension-based fields without
            // values, apart from the required templateCategory.
            val extensions = jsonResource["extension"]?.jsonArray
            // id is read before anything else because it is required: a missing id throws
            // PlatformServiceException and stops the mapping. Its value is also used in the
            // templateCategory error message on the next line.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // templateCategory is the only required extension. If the value set lookup gives null,
            // CuraInvalidEntityHandler.handleRequiredFieldMissing decides the outcome. A null from
            // the handler throws PlatformServiceException naming this id. A non-null result is
            // cast to LetterTemplateCategoryValueSet, so the handler must return an object of that
            // type.
            val templateCategory = LetterTemplateCategoryValueSet.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/templateCategory")?.get("valueCode")?.jsonPrimitive?.content) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraLetterCommunicationRequest", "templateCategory") ?: throw PlatformServiceException("Required value for field: CuraLetterCommunicationRequest.templateCategory of type: ${LetterTemplateCategoryValueSet::class.simpleName} not found for resource: ${id}")) as LetterTemplateCategoryValueSet
            // BooleanMapper gets the whole extension object, not just its value element. This
            // matches mapToFhir, which writes the boolean through FhirHelper into an object that
            // also holds the url.
            val addReturnAddress: kotlin.Boolean? = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/addReturnAddress"))
            // A standard element read from the resource's own "category" key, not from the
            // extensions.
            val category: CodeableConcept? = CodeableConceptMapper.mapJson(jsonResource["category"]?.jsonObject, includes = includes)
            // Mapping CuraLetterCommunicationRequest.destination
            val letterCommunicationRequestDestinationCode: String? = (JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/destination"))?.get("valueCode")?.jsonPrimitive?.content
            // The coded extensions (destination, distributionChannel, mailPriority, responseType)
            // all follow one pattern. The valueCode primitive's text is read and handed to the
            // value set's get, which receives null when the extension or its valueCode is absent.
            val destination: CommunicationRequestDestinationValueSet? = CommunicationRequestDestinationValueSet.get(letterCommunicationRequestDestinationCode)

            // Mapping CuraLetterCommunicationRequest.distributionChannel
            val letterCommunicationRequestDistributionChannelCode: String? = (JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/distributionChannel"))?.get("valueCode")?.jsonPrimitive?.content
            // This is written back in mapToFhir through FhirHelper.toFhir onto an object that
            // carries the same url. That keeps the round trip intact.
            val distributionChannel: Doc2MailDistributionChannel? = Doc2MailDistributionChannel.get(letterCommunicationRequestDistributionChannelCode)

            // Unlike the string extensions, the attachment is first unwrapped from
            // "valueAttachment". This mirrors mapToFhir, which stores AttachmentMapper's output
            // under that key. A valueAttachment that is not a JSON object makes kotlinx's
            // jsonObject accessor throw.
            val documentPayload: kotlinx.serialization.json.JsonObject? = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/documentPayload")?.get("valueAttachment")?.jsonObject
            val documentPayloadValue = AttachmentMapper.mapJson(documentPayload, includes)
            // The string extensions (documentType, letterTemplateName, responseAddress and the
            // others) are passed to StringMapper as whole extension objects. On output they are
            // written as "valueString".
            val documentType: kotlin.String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/documentType"))
            // identifier is the only list mapped without includes.
            val identifier = IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList())
            // Mapping CuraLetterCommunicationRequest.letterAttachment
            val letterAttachment = JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterAttachment")?.mapNotNull { it["valueAttachment"]?.jsonObject }
            // findJsonObjectList gathers repeated extensions under one url. mapNotNull then drops
            // entries that have no valueAttachment. For example, three letterAttachment
            // extensions, one of which lacks valueAttachment, give two attachments here.
            var letterAttachmentValue = AttachmentMapper.mapJsonList(letterAttachment, includes = includes)

            // Mapping CuraLetterCommunicationRequest.letterContext
            val letterContext = JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterContext")
            // Each letterContext extension object is passed whole to the reference mapper, so the
            // reference fields sit beside the url. mapToFhir writes each entry the same way, one
            // extension per reference.
            var letterContextValue: List<Reference<Entity>>? = CuraReferenceMapper.mapJsonList<Entity>(letterContext, includes = includes)
            
            // Mapping CuraLetterCommunicationRequest.letterGenerationContext
            val letterGenerationContext = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterGenerationContext")
            // The whole extension object goes to LetterGenerationContextMapper. On output, that
            // mapper's keys are merged into the extension object beside the url, so the two shapes
            // match.
            var letterGenerationContextValue = LetterGenerationContextMapper.mapJson(letterGenerationContext, includes = includes)           
            // Mapping CuraLetterCommunicationRequest.letterTemplate
            val letterTemplate = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterTemplate")
            // The Reference type argument comes from the declared variable type, because mapJson's
            // generic parameter is inferred here rather than written out.
            var letterTemplateValue: Reference<CuraLetterTemplateBasic>? = CuraReferenceMapper.mapJson(letterTemplate, includes = includes)           
            val letterTemplateName: kotlin.String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterTemplateName"))
            // Mapping CuraLetterCommunicationRequest.mailPriority
            val letterCommunicationRequestMailPriorityCode: String? = (JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/mailPriority"))?.get("valueCode")?.jsonPrimitive?.content
            // mailPriority, like the other coded fields, stays null when the code is missing. Only
            // templateCategory is enforced.
            val mailPriority: Doc2MailMailPriority? = Doc2MailMailPriority.get(letterCommunicationRequestMailPriorityCode)

            // medium, payload and reason are FHIR arrays converted to Kotlin lists. A missing key
            // passes null to the list mappers.
            val medium: kotlin.collections.List<CodeableConcept>? = CodeableConceptMapper.mapJsonList(jsonResource["medium"]?.jsonArray?.toList(), includes = includes)
            val payload: kotlin.collections.List<CuraLetterCommunicationRequest.Payload>? = CuraLetterCommunicationRequest_PayloadMapper.mapJsonList(jsonResource["payload"]?.jsonArray?.toList(), includes = includes)
            val reason: kotlin.collections.List<CodeableConcept>? = CodeableConceptMapper.mapJsonList(jsonResource["reason"]?.jsonArray?.toList(), includes = includes)
            // recipient is read from a standard array of references of any entity type, not from
            // an extension.
            val recipient = CuraReferenceMapper.mapJsonList<Entity>(jsonResource["recipient"]?.jsonArray?.toList(), includes = includes)
            // Mapping CuraLetterCommunicationRequest.recordAccess
            val recordAccess = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/recordAccess")
            var recordAccessValue: Reference<RecordAccess>? = CuraReferenceMapper.mapJson(recordAccess, includes = includes)           
            // Repeated replacementField extensions are collected as a list, like letterAttachment.
            // Each is mapped from its whole extension object.
            val replacementField = JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/replacementField")
            var replacementFieldValue: kotlin.collections.List<ReplacementField>? = ReplacementFieldMapper.mapJsonList(replacementField, includes = includes)

            // LocalDateTimeMapper receives the raw element rather than a primitive, so any parsing
            // happens inside that mapper.
            val requestedOn: kotlinx.datetime.LocalDateTime? = LocalDateTimeMapper.mapJson(jsonResource["requestedOn"])
            val requester: Reference<CuraPractitioner>? = CuraReferenceMapper.mapJson(jsonResource["requester"]?.jsonObject, includes = includes)
            val responseAddress: kotlin.String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/responseAddress"))
            val responseSubject: kotlin.String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/responseSubject"))
            // Mapping CuraLetterCommunicationRequest.responseType
            val letterCommunicationRequestResponseTypeCode: String? = (JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/responseType"))?.get("valueCode")?.jsonPrimitive?.content
            val responseType: CommunicationRequestResponseTypeValueSet? = CommunicationRequestResponseTypeValueSet.get(letterCommunicationRequestResponseTypeCode)

            val scheduledPeriod: Period? = PeriodMapper.mapJson(jsonResource["scheduledPeriod"]?.jsonObject, includes = includes)
            val scheduledDateTime: kotlinx.datetime.LocalDateTime? = LocalDateTimeMapper.mapJson(jsonResource["scheduledDateTime"])
            val sender: Reference<Entity>? = CuraReferenceMapper.mapJson(jsonResource["sender"]?.jsonObject, includes = includes)
            // Reading status with jsonPrimitive throws if "status" is an object or an array. A
            // missing key passes null to the enum lookup.
            val status = CommunicationRequestStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content)
            val statusDetails: kotlin.String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/statusDetails"))
            val subject: Reference<CuraCitizen>? = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes = includes)
            val subjectTitle: kotlin.String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/subjectTitle"))
            val templateId: kotlin.String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/templateId"))
            val topicID: kotlin.String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/topicID"))
            // The unfinished marker uses a shared extension url without the request-specific path,
            // as topicID and templateCategory do.
            val unfinished = UnfinishedMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/unfinished"), includes = includes)
            // Mapping CuraLetterCommunicationRequest.unitReceiver
            val unitReceiver = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/unitReceiver")
            var unitReceiverValue: Reference<CuraOrganization>? = CuraReferenceMapper.mapJson(unitReceiver, includes = includes)           
            val unitSender: kotlin.String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/unitSender"))            
            // Meta information is read with this class's fhirProfile, so the mapper can tell the
            // base profile apart from additional profiles.
            val metaInformation = JsonModelHelper.getMetaInformation(jsonResource, CuraLetterCommunicationRequest.fhirProfile)
            // The arguments are positional and many share the same type (String? or nullable
            // references). Any change to the constructor's parameter order must be matched here,
            // or values would silently land in the wrong fields without a compile error.
            return CuraLetterCommunicationRequest(id, templateCategory, addReturnAddress, category, destination, distributionChannel, documentPayloadValue, documentType, identifier, letterAttachmentValue, letterContextValue, letterGenerationContextValue, letterTemplateValue, letterTemplateName, mailPriority, medium, payload, reason, recipient, recordAccessValue, replacementFieldValue, requestedOn, requester, responseAddress, responseSubject, responseType, scheduledPeriod, scheduledDateTime, sender, status, statusDetails, subject, subjectTitle, templateId, topicID, unfinished, unitReceiverValue, unitSender, metaInformation)
        }

        /**
         * Serialises the model to a FHIR CommunicationRequest. The output always has resourceType,
         * id, meta and an extension array holding at least templateCategory. Other elements appear
         * only when their model field is non-null.
         */
        override fun mapToFhir(resource: CuraLetterCommunicationRequest?): JsonObject? {
            // A null model gives null, mirroring mapJson.
            if (resource == null) return null

            // Each builder lambda rebinds its receiver to a local with the same name as the outer
            // val. Every put inside a block therefore goes into the object under construction, and
            // the outer val receives the finished object once the block returns.
            val json = buildJsonObject { val json = this

            json.put("resourceType", "CommunicationRequest")
            json.put("id", resource.id.idPart)
            val meta = buildJsonObject { val meta = this
            val profile = buildJsonArray { val profile = this
            // The class profile always comes first in meta.profile. Any additional profiles from
            // the model's meta are appended after it in their stored order.
            profile.add(CuraLetterCommunicationRequest.fhirProfile)
            resource.meta?.additionalProfiles?.forEach { addProfile -> profile.add(addProfile) }
            }
            meta.put("profile", profile)
            // lastUpdated is written only when present, and versionId comes from the id's version
            // rather than from meta.
            if(resource.meta?.lastUpdated != null)meta.put("lastUpdated", resource.meta?.lastUpdated)
            if (resource.id.version != null) meta.put("versionId", resource.id.version)

            // Timestamps are written as meta extensions in a fixed order: server created, server
            // updated, client created, client updated. A timestamp that maps to null is skipped.
            val metaTimeStamps = resource.meta?.timestamps
            if(metaTimeStamps != null){
                val timestampExtensionArray = buildJsonArray { val timestampExtensionArray = this

                // Only the "extension" member of each mapped timestamp is copied, under the url of
                // its timestamp profile. Any other keys CuraTimestampMapper produces are dropped.
                val serverCreated = CuraTimestampMapper.mapToFhir(metaTimeStamps.serverCreated)
                if (serverCreated != null){
                    val timestampExtension = buildJsonObject { val timestampExtension = this
                    timestampExtension.put("url", SystemCreatedTimestamp.fhirProfile)
                    if(serverCreated["extension"] != null) timestampExtension.put("extension", serverCreated["extension"]!!)
                    }
                    timestampExtensionArray.add(timestampExtension)
                }
                val serverUpdated = CuraTimestampMapper.mapToFhir(metaTimeStamps.serverUpdated)
                if (serverUpdated != null){
                    val timestampExtension = buildJsonObject { val timestampExtension = this
                    timestampExtension.put("url", SystemUpdatedTimestamp.fhirProfile)
                    if(serverUpdated["extension"] != null) timestampExtension.put("extension", serverUpdated["extension"]!!)
                    }
                    timestampExtensionArray.add(timestampExtension)
                }
                val clientCreated = CuraTimestampMapper.mapToFhir(metaTimeStamps.clientCreated)
                if (clientCreated != null){
                    val timestampExtension = buildJsonObject { val timestampExtension = this
                    timestampExtension.put("url", ClientCreatedTimestamp.fhirProfile)
                    if(clientCreated["extension"] != null) timestampExtension.put("extension", clientCreated["extension"]!!)
                    }
                    timestampExtensionArray.add(timestampExtension)
                }
                val clientUpdated = CuraTimestampMapper.mapToFhir(metaTimeStamps.clientUpdated)
                if (clientUpdated != null){
                    val timestampExtension = buildJsonObject { val timestampExtension = this
                    timestampExtension.put("url", ClientUpdatedTimestamp.fhirProfile)
                    if(clientUpdated["extension"] != null) timestampExtension.put("extension", clientUpdated["extension"]!!)
                    }
                    timestampExtensionArray.add(timestampExtension)
                }
                }
                // This is put whenever the model has a timestamps object, so if all four
                // timestamps map to null, meta still gets an empty extension array.
                meta.put("extension", timestampExtensionArray)
            }
            }
            json.put("meta", meta)
            
            // Each identifier goes through FhirHelper.toFhir. A non-null but empty list produces
            // an empty "identifier" array.
            if(resource.identifier != null) {
                val identifierArray = buildJsonArray { val identifierArray = this
                resource.identifier!!.forEach { identifierArray.add(FhirHelper.toFhir(it)) }
                }
                json.put("identifier", identifierArray)
            }
            
            // category is added only when its mapper returns a non-null object.
            if(resource.category != null) CodeableConceptMapper.mapToFhir(resource.category!!)?.also { json.put("category", it) }
            if(resource.sender != null) json.put("sender", FhirHelper.toFhir(resource.sender!!))
            if(resource.recipient != null) {
                val recipientArray = buildJsonArray { val recipientArray = this
                resource.recipient!!.forEach { recipientArray.add(FhirHelper.toFhir(it)) }
                }
                json.put("recipient", recipientArray)
            }
            if(resource.payload != null) {
                val payloadArray = buildJsonArray { val payloadArray = this
                // payload, medium and reason skip elements whose mapper returns null. The output
                // array can therefore be shorter than the model list, and it is still written even
                // when empty.
                resource.payload!!.forEach { CuraLetterCommunicationRequest_PayloadMapper.mapToFhir(it)?.also { payloadArray.add(it) } }
                }
                json.put("payload", payloadArray)
            }
            if(resource.medium != null) {
                val mediumArray = buildJsonArray { val mediumArray = this
                resource.medium!!.forEach { CodeableConceptMapper.mapToFhir(it)?.also { mediumArray.add(it) } }
                }
                json.put("medium", mediumArray)
            }
            // References and the status enum are all converted through FhirHelper.toFhir overloads
            // chosen by the static type of the argument.
            if(resource.requester != null) json.put("requester", FhirHelper.toFhir(resource.requester!!))
            if(resource.status != null) json.put("status", FhirHelper.toFhir(resource.status!!))
            if(resource.scheduledPeriod != null) PeriodMapper.mapToFhir(resource.scheduledPeriod!!)?.also { json.put("scheduledPeriod", it) }
            // The date-times are converted through FhirHelper.toFhir, so their format is set there
            // and is not the format LocalDateTimeMapper accepts on input.
            if(resource.scheduledDateTime != null) json.put("scheduledDateTime", FhirHelper.toFhir(resource.scheduledDateTime!!))
            if(resource.reason != null) {
                val reasonArray = buildJsonArray { val reasonArray = this
                resource.reason!!.forEach { CodeableConceptMapper.mapToFhir(it)?.also { reasonArray.add(it) } }
                }
                json.put("reason", reasonArray)
            }
            if(resource.requestedOn != null) json.put("requestedOn", FhirHelper.toFhir(resource.requestedOn!!))
            if(resource.subject != null) json.put("subject", FhirHelper.toFhir(resource.subject!!))
            // Letter fields are collected into one extension array. mapJson finds each entry by
            // url, so the write order here need not match the read order.
            val extension = buildJsonArray { val extension = this
            if(resource.documentPayload != null) {
                val documentPayloadJson = buildJsonObject { val documentPayloadJson = this
                documentPayloadJson.put("url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/documentPayload")
                // If AttachmentMapper returns null, the extension is still added, holding only its
                // url.
                AttachmentMapper.mapToFhir(resource.documentPayload!!)?.also { documentPayloadJson.put("valueAttachment", it) }
                }
                extension.add(documentPayloadJson)
            }

            if(resource.templateId != null){
                val extensionItemJson = buildJsonObject { val extensionItemJson = this
                extensionItemJson.put("url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/templateId")
                extensionItemJson.put("valueString", resource.templateId)
                }
                extension.add(extensionItemJson)
            }
            // templateCategory is added with no null check because the model field is required.
            // This is why the extension array is never empty.
            val templateCategory = buildJsonObject { val templateCategory = this
            templateCategory.put("url", "http://curafhir.dk/x/templateCategory")
            FhirHelper.toFhir(templateCategory, resource.templateCategory)
            }
            extension.add(templateCategory)

            // Each replacementField entry becomes its own extension with the same url. Mapper keys
            // are put after the url, so a "url" key in that output would replace it.
            if(resource.replacementField != null) resource.replacementField!!.forEach { entry ->
                val replacementFieldJson = buildJsonObject { val replacementFieldJson = this
                replacementFieldJson.put("url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/replacementField")
                ReplacementFieldMapper.mapToFhir(entry)?.forEach { replacementFieldJson.put(it.key, it.value) }
                }
                extension.add(replacementFieldJson)
            }
            if(resource.subjectTitle != null){
                val extensionItemJson = buildJsonObject { val extensionItemJson = this
                extensionItemJson.put("url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/subjectTitle")
                extensionItemJson.put("valueString", resource.subjectTitle)
                }
                extension.add(extensionItemJson)
            }
            if(resource.topicID != null){
                val extensionItemJson = buildJsonObject { val extensionItemJson = this
                extensionItemJson.put("url", "http://curafhir.dk/x/topicID")
                extensionItemJson.put("valueString", resource.topicID)
                }
                extension.add(extensionItemJson)
            }
            if(resource.statusDetails != null){
                val extensionItemJson = buildJsonObject { val extensionItemJson = this
                extensionItemJson.put("url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/statusDetails")
                extensionItemJson.put("valueString", resource.statusDetails)
                }
                extension.add(extensionItemJson)
            }
            if(resource.unfinished != null) {
                val unfinishedJson = buildJsonObject { val unfinishedJson = this
                unfinishedJson.put("url", "http://curafhir.dk/x/unfinished")
                // The unfinished mapper's keys are merged into this extension beside the url,
                // which matches the whole-object read in mapJson.
                UnfinishedMapper.mapToFhir(resource.unfinished!!)?.forEach { unfinishedJson.put(it.key, it.value) }
                }
                extension.add(unfinishedJson)
            }
            // The coded fields are written by FhirHelper.toFhir directly into the extension
            // object. mapJson reads them back from valueCode.
            if (resource.destination != null){
                val destination = buildJsonObject { val destination = this
                destination.put("url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/destination")
                FhirHelper.toFhir(destination, resource.destination!!)
                }
                extension.add(destination)
            }

            if (resource.responseType != null){
                val responseType = buildJsonObject { val responseType = this
                responseType.put("url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/responseType")
                FhirHelper.toFhir(responseType, resource.responseType!!)
                }
                extension.add(responseType)
            }
            if(resource.responseAddress != null){
                val extensionItemJson = buildJsonObject { val extensionItemJson = this
                extensionItemJson.put("url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/responseAddress")
                extensionItemJson.put("valueString", resource.responseAddress)
                }
                extension.add(extensionItemJson)
            }
            if(resource.responseSubject != null){
                val extensionItemJson = buildJsonObject { val extensionItemJson = this
                extensionItemJson.put("url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/responseSubject")
                extensionItemJson.put("valueString", resource.responseSubject)
                }
                extension.add(extensionItemJson)
            }
            // addReturnAddress is checked for null rather than for true, so false is written too.
            if(resource.addReturnAddress != null){
                val addReturnAddress = buildJsonObject { val addReturnAddress = this
                addReturnAddress.put("url", "http://curafhir.dk/x/addReturnAddress")
                FhirHelper.toFhir(addReturnAddress, resource.addReturnAddress!!)
                }
                extension.add(addReturnAddress)
            }
            // The letter template reference is written into the extension object itself, which
            // matches how CuraReferenceMapper.mapJson reads it back.
            if(resource.letterTemplate != null){
                val letterTemplate = buildJsonObject { val letterTemplate = this
                letterTemplate.put("url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterTemplate")
                FhirHelper.toFhir(letterTemplate, resource.letterTemplate!!)
                }
                extension.add(letterTemplate)
            }
            if(resource.letterTemplateName != null){
                val extensionItemJson = buildJsonObject { val extensionItemJson = this
                extensionItemJson.put("url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterTemplateName")
                extensionItemJson.put("valueString", resource.letterTemplateName)
                }
                extension.add(extensionItemJson)
            }
            // Each letterContext reference becomes a separate extension with the same url, which
            // findJsonObjectList collects again on read.
            if(resource.letterContext != null) resource.letterContext!!.forEach { entry ->
                val letterContext = buildJsonObject { val letterContext = this
                letterContext.put("url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterContext")
                FhirHelper.toFhir(letterContext, entry)
                }
                extension.add(letterContext)
            }
            if(resource.unitSender != null){
                val extensionItemJson = buildJsonObject { val extensionItemJson = this
                extensionItemJson.put("url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/unitSender")
                extensionItemJson.put("valueString", resource.unitSender)
                }
                extension.add(extensionItemJson)
            }
            if(resource.mailPriority != null){
                val mailPriority = buildJsonObject { val mailPriority = this
                mailPriority.put("url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/mailPriority")
                FhirHelper.toFhir(mailPriority, resource.mailPriority!!)
                }
                extension.add(mailPriority)
            }
            if(resource.distributionChannel != null){
                val distributionChannel = buildJsonObject { val distributionChannel = this
                distributionChannel.put("url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/distributionChannel")
                FhirHelper.toFhir(distributionChannel, resource.distributionChannel!!)
                }
                extension.add(distributionChannel)
            }
            if(resource.documentType != null){
                val extensionItemJson = buildJsonObject { val extensionItemJson = this
                extensionItemJson.put("url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/documentType")
                extensionItemJson.put("valueString", resource.documentType)
                }
                extension.add(extensionItemJson)
            }
            // A letterAttachment whose AttachmentMapper output is null becomes a url-only
            // extension, and mapJson drops it on read.
            if(resource.letterAttachment != null) resource.letterAttachment!!.forEach { entry ->
                val letterAttachment = buildJsonObject { val letterAttachment = this
                letterAttachment.put("url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterAttachment")
                AttachmentMapper.mapToFhir(entry)?.also { letterAttachment.put("valueAttachment", it) }
                }
                extension.add(letterAttachment)
            }
            if(resource.unitReceiver != null){
                val unitReceiver = buildJsonObject { val unitReceiver = this
                unitReceiver.put("url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/unitReceiver")
                FhirHelper.toFhir(unitReceiver, resource.unitReceiver!!)
                }
                extension.add(unitReceiver)
            }
            if(resource.letterGenerationContext != null){
                val letterGenerationContext = buildJsonObject { val letterGenerationContext = this
                letterGenerationContext.put("url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterGenerationContext")
                // The mapper output is merged key by key, rather than nested, into the extension
                // object.
                LetterGenerationContextMapper.mapToFhir(resource.letterGenerationContext!!)?.forEach { letterGenerationContext.put(it.key, it.value) }
                }
                extension.add(letterGenerationContext)
            }
            // recordAccess is the last extension written. As with the other references,
            // FhirHelper.toFhir fills the object that holds the url.
            if(resource.recordAccess != null){
                val recordAccess = buildJsonObject { val recordAccess = this
                recordAccess.put("url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/recordAccess")
                FhirHelper.toFhir(recordAccess, resource.recordAccess!!)
                }
                extension.add(recordAccess)
            }
            }
            // This still runs inside the outer builder block, so the extension array is part of
            // the returned object.
            json.put("extension", extension)

            }
            // The finished JsonObject is immutable. Callers that want to add elements must build a
            // new object.
            return json
        }
    }
}
