/*
 * Converts between a FHIR CommunicationRequest JSON resource and the Letter model, in both
 * directions. mapJson reads id, medium, reason, requestedOn and status from top-level keys. It
 * reads every other field from the "extension" array, picking entries by their "url". mapToFhir
 * builds the same shape again: resourceType, id, meta, the top-level fields, then one extension
 * object per field that is set. Both directions spell out the same extension URLs as separate
 * literals, so renaming one on only one side breaks round trips.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.dataservice.coredataservice.Entity

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotReferenceMapper
import com.privivio.cura.kotlin.depot.valuesets.AidLetterType
import com.privivio.cura.kotlin.depot.valuesets.DepotCommunicationRequestDestinationValueSet
import com.privivio.cura.kotlin.depot.valuesets.DepotDoc2MailDistributionChannel
import com.privivio.cura.kotlin.depot.valuesets.DepotDoc2MailMailPriority
import com.privivio.cura.kotlin.valuesets.CommunicationRequestResponseTypeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationRequestStatusEnum
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * <p>
 * Class to map JSON into a Letter model and vice versa.
 * </p>
 */
class LetterMapper {
    /**
     * The companion object implements BaseResourceMapper<Letter>, so callers use
     * LetterMapper.mapJson and LetterMapper.mapToFhir directly on the class, without creating an
     * instance.
     */
    companion object : BaseResourceMapper<Letter> {
        /**
         * A null resource yields null rather than an exception. The includes map is not read here;
         * it is only handed on to DepotReferenceMapper, CodeableConceptMapper and
         * LetterGenerationContextMapper.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Letter? {
            if (jsonResource == null) {
                return null
            }

            // This stays null when the resource has no "extension" key. Every extension lookup
            // below receives it unchanged, whether present or absent.
            val extensionArray = jsonResource["extension"]?.jsonArray

            // The id is required and is read first. If it is missing, the exception is thrown
            // before any other field is looked at, and the message cannot name a resource because
            // no id is known yet.
            val id: Id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null}")
            // citizenId is required. If IdentifierMapper yields null,
            // DepotInvalidEntityHandler.handleRequiredFieldMissing is asked for a substitute. If
            // the handler also returns null, a PlatformServiceException naming the id is thrown.
            // Otherwise the substitute is cast to Identifier, so a substitute of any other type
            // raises a ClassCastException.
            val citizenId = IdentifierMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/Letter/citizenId")?.jsonObject) ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("Letter", "citizenId") ?: throw PlatformServiceException("Required value for field: " + "Letter.citizenId" + " of type: " + "${Identifier::class.simpleName}" + " not found for resource: $id")) as Identifier
            // type follows the same required-field pattern as citizenId. Its string is taken from
            // the extension's "valueCode" and converted by AidLetterType.get.
            val type = AidLetterType.get(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/Letter/type")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content) ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("Letter", "type") ?: throw PlatformServiceException("Required value for field: " + "Letter.type" + " of type: " + "${AidLetterType::class.simpleName}" + " not found for resource: $id")) as AidLetterType
            // findJsonObjectList gathers every extension entry with this URL, so context can hold
            // several references. Each reference is typed to any Entity, while letterContext below
            // is typed to AidRequisition.
            val context: List<Reference<*>>? = DepotReferenceMapper.mapJsonList<Entity>(JsonHelper.findJsonObjectList(extensionArray, "url", "http://curafhir.dk/x/Letter/context"), includes)
            // The coded optional fields (destination, distributionChannel, mailPriority,
            // responseType) all use the same path: extension, then "valueCode", then the value
            // set's get. When the extension is absent, get receives null.
            val destination = DepotCommunicationRequestDestinationValueSet.get(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/Letter/destination")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
            val distributionChannel = DepotDoc2MailDistributionChannel.get(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/Letter/distributionChannel")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
            // The free-text fields go through StringMapper with the whole extension object.
            // mapToFhir writes each of them back as "valueString".
            val documentType = StringMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/Letter/documentType")?.jsonObject)
            val letterContext: List<Reference<AidRequisition>>? = DepotReferenceMapper.mapJsonList(JsonHelper.findJsonObjectList(extensionArray, "url", "http://curafhir.dk/x/Letter/letterContext"), includes)
            // The nested context object is handed whole to LetterGenerationContextMapper, together
            // with includes.
            val letterGenerationContext: LetterGenerationContext? = LetterGenerationContextMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/Letter/letterGenerationContext")?.jsonObject, includes)
            val letterTemplate = IdentifierMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/Letter/letterTemplate")?.jsonObject)
            val letterTemplateName = StringMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/Letter/letterTemplateName")?.jsonObject)
            val mailPriority = DepotDoc2MailMailPriority.get(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/Letter/mailPriority")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
            // medium and reason are top-level arrays, not extensions. Each array is converted into
            // a list and mapped element by element.
            val medium: List<CodeableConcept>? = CodeableConceptMapper.mapJsonList(jsonResource["medium"]?.jsonArray?.toList(), includes)
            val reason: List<CodeableConcept>? = CodeableConceptMapper.mapJsonList(jsonResource["reason"]?.jsonArray?.toList(), includes)
            // requestedOn is passed to LocalDateTimeMapper as a raw JsonElement from the top
            // level.
            val requestedOn: LocalDateTime? = LocalDateTimeMapper.mapJson(jsonResource["requestedOn"])
            val responseAddress = StringMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/Letter/responseAddress")?.jsonObject)
            val responseSubject = StringMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/Letter/responseSubject")?.jsonObject)
            val responseType = CommunicationRequestResponseTypeValueSet.get(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/Letter/responseType")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
            // status is a top-level primitive matched through CommunicationRequestStatusEnum.get.
            val status = CommunicationRequestStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content)
            val subjectTitle = StringMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/Letter/subjectTitle")?.jsonObject)
            val unitSender = StringMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/Letter/unitSender")?.jsonObject)
            // Letter.fhirProfile is passed in when meta is read. mapToFhir writes that profile
            // first and then meta.additionalProfiles, so the two directions use the same profile
            // layout.
            val meta: MetaInformation? = JsonModelHelper.getMetaInformation(jsonResource, Letter.fhirProfile)
            // Arguments are positional and must follow the order of Letter's constructor. Several
            // fields share a type, for example the many nullable Strings, so swapping two of them
            // would still compile.
            return Letter(id, citizenId, type, context, destination, distributionChannel, documentType, letterContext, letterGenerationContext, letterTemplate, letterTemplateName, mailPriority, medium, reason, requestedOn, responseAddress, responseSubject, responseType, status, subjectTitle, unitSender, meta)
        }

        /**
         * A null resource yields null. The inner "val jsonBuilder = this" is a different variable
         * from the outer jsonBuilder. The outer one receives the finished JsonObject, which is
         * returned at the end.
         */
        override fun mapToFhir(resource: Letter?): JsonObject? {
            if (resource == null) {
                return null
            }

            val jsonBuilder = buildJsonObject { val jsonBuilder = this
            jsonBuilder.put("resourceType", "CommunicationRequest")
            jsonBuilder.put("id", resource.id.idPart)

            // meta is always written, even when resource.meta is null. In that case it holds only
            // profile [Letter.fhirProfile], plus versionId if the id has a version.
            val metaConstructor = buildJsonObject { val metaConstructor = this
            val profileJsonArray = buildJsonArray { val profileJsonArray = this
            profileJsonArray.add(Letter.fhirProfile)
            resource.meta?.additionalProfiles?.forEach {
                profileJsonArray.add(it)
            }
            }
            metaConstructor.put("profile", profileJsonArray)
            // lastUpdated comes from meta, but versionId comes from the id's version and not from
            // meta.
            resource.meta?.lastUpdated?.also { metaConstructor.put("lastUpdated", it) }
            resource.id.version?.also { metaConstructor.put("versionId", it) }
            // Each of the four timestamps is added only when CuraTimestampMapper returns non-null.
            // Only the mapper's nested "extension" is copied, under the URL of the matching
            // timestamp profile. If all four map to null, "extension" is still written, as an
            // empty array.
            resource.meta?.timestamps?.also { timestamps ->
                val extensions = buildJsonArray { val extensions = this
                // Server-created comes first, then server-updated, client-created and
                // client-updated. That order fixes their positions inside meta.extension.
                CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.also { timestampJson ->
                    val extExtension = buildJsonObject { val extExtension = this
                    extExtension.put("url", SystemCreatedTimestamp.fhirProfile)
                    timestampJson["extension"]?.also { extExtension.put("extension", it) }
                    }
                    extensions.add(extExtension)
                }
                CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.also { timestampJson ->
                    val extExtension = buildJsonObject { val extExtension = this
                    extExtension.put("url", SystemUpdatedTimestamp.fhirProfile)
                    timestampJson["extension"]?.also { extExtension.put("extension", it) }
                    }
                    extensions.add(extExtension)
                }
                CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.also { timestampJson ->
                    val extExtension = buildJsonObject { val extExtension = this
                    extExtension.put("url", ClientCreatedTimestamp.fhirProfile)
                    timestampJson["extension"]?.also { extExtension.put("extension", it) }
                    }
                    extensions.add(extExtension)
                }
                CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.also { timestampJson ->
                    val extExtension = buildJsonObject { val extExtension = this
                    extExtension.put("url", ClientUpdatedTimestamp.fhirProfile)
                    timestampJson["extension"]?.also { extExtension.put("extension", it) }
                    }
                    extensions.add(extExtension)
                }
                }
                metaConstructor.put("extension", extensions)
            }
            }
            jsonBuilder.put("meta", metaConstructor)
            // Concepts whose mapping returns null are dropped from the array. A list that is
            // present but empty still writes "medium": [], while a null list writes no key at all.
            resource.medium?.also { field -> val fieldJsonArray = buildJsonArray {
            field.forEach { CodeableConceptMapper.mapToFhir(it)?.also { add(it) } } }
            jsonBuilder.put("medium", fieldJsonArray) }
            // Enum and date values are turned into their FHIR strings by FhirHelper.toFhir before
            // they are put.
            resource.status?.also { jsonBuilder.put("status", FhirHelper.toFhir(it)) }
            // reason follows the same rules as medium: null mappings are dropped, an empty list
            // gives an empty array, and a null list gives no key.
            resource.reason?.also { field -> val fieldJsonArray = buildJsonArray {
            field.forEach { CodeableConceptMapper.mapToFhir(it)?.also { add(it) } } }
            jsonBuilder.put("reason", fieldJsonArray) }
            resource.requestedOn?.also { jsonBuilder.put("requestedOn", FhirHelper.toFhir(it)) }

            // The order of extensions here is fixed and differs from the order in which mapJson
            // reads them. mapJson finds entries by URL, so reading does not depend on this order.
            val extensionList = buildJsonArray { val extensionList = this
            // type and citizenId are non-nullable, which is why let is used instead of ?.also.
            // Both extensions are always written, so the extension array is never empty.
            resource.type.let {
                val elementJson = buildJsonObject { val elementJson = this
                elementJson.put("url", "http://curafhir.dk/x/Letter/type")
                // This FhirHelper.toFhir overload writes the value directly into the element
                // builder, next to the url set just before it.
                FhirHelper.toFhir(elementJson, it)
                }
                extensionList.add(elementJson)
            }
            // Each reference becomes its own extension entry with the same URL. mapJson reads
            // these back as a list with findJsonObjectList.
            resource.context?.forEach {
                val elementJson = buildJsonObject { val elementJson = this
                elementJson.put("url", "http://curafhir.dk/x/Letter/context")
                FhirHelper.toFhir(elementJson, it)
                }
                extensionList.add(elementJson)
            }
            // A string field is written straight as "valueString", the form that
            // StringMapper.mapJson reads.
            resource.documentType?.also { field ->
                val elementJson = buildJsonObject { val elementJson = this
                elementJson.put("url", "http://curafhir.dk/x/Letter/documentType")
                elementJson.put("valueString", field)
                }
                extensionList.add(elementJson)
            }
            resource.mailPriority?.also { field ->
                val elementJson = buildJsonObject { val elementJson = this
                elementJson.put("url", "http://curafhir.dk/x/Letter/mailPriority")
                FhirHelper.toFhir(elementJson, field)
                }
                extensionList.add(elementJson)
            }
            resource.distributionChannel?.also { field ->
                val elementJson = buildJsonObject { val elementJson = this
                elementJson.put("url", "http://curafhir.dk/x/Letter/distributionChannel")
                FhirHelper.toFhir(elementJson, field)
                }
                extensionList.add(elementJson)
            }
            resource.letterTemplateName?.also { field ->
                val elementJson = buildJsonObject { val elementJson = this
                elementJson.put("url", "http://curafhir.dk/x/Letter/letterTemplateName")
                elementJson.put("valueString", field)
                }
                extensionList.add(elementJson)
            }
            // letterContext, like context, writes one extension per reference, all sharing one
            // URL.
            resource.letterContext?.forEach {
                val elementJson = buildJsonObject { val elementJson = this
                elementJson.put("url", "http://curafhir.dk/x/Letter/letterContext")
                FhirHelper.toFhir(elementJson, it)
                }
                extensionList.add(elementJson)
            }
            resource.unitSender?.also { field ->
                val elementJson = buildJsonObject { val elementJson = this
                elementJson.put("url", "http://curafhir.dk/x/Letter/unitSender")
                elementJson.put("valueString", field)
                }
                extensionList.add(elementJson)
            }
            resource.subjectTitle?.also { field ->
                val elementJson = buildJsonObject { val elementJson = this
                elementJson.put("url", "http://curafhir.dk/x/Letter/subjectTitle")
                elementJson.put("valueString", field)
                }
                extensionList.add(elementJson)
            }
            // destination and responseType are value-set codes, written through FhirHelper like
            // the other coded fields.
            resource.destination?.also { field ->
                val elementJson = buildJsonObject { val elementJson = this
                elementJson.put("url", "http://curafhir.dk/x/Letter/destination")
                FhirHelper.toFhir(elementJson, field)
                }
                extensionList.add(elementJson)
            }
            resource.responseType?.also { field ->
                val elementJson = buildJsonObject { val elementJson = this
                elementJson.put("url", "http://curafhir.dk/x/Letter/responseType")
                FhirHelper.toFhir(elementJson, field)
                }
                extensionList.add(elementJson)
            }
            resource.responseAddress?.also { field ->
                val elementJson = buildJsonObject { val elementJson = this
                elementJson.put("url", "http://curafhir.dk/x/Letter/responseAddress")
                elementJson.put("valueString", field)
                }
                extensionList.add(elementJson)
            }
            resource.responseSubject?.also { field ->
                val elementJson = buildJsonObject { val elementJson = this
                elementJson.put("url", "http://curafhir.dk/x/Letter/responseSubject")
                elementJson.put("valueString", field)
                }
                extensionList.add(elementJson)
            }
            // citizenId goes last among the required fields but is written without a null check,
            // because its type cannot be null.
            resource.citizenId.let {
                val elementJson = buildJsonObject { val elementJson = this
                elementJson.put("url", "http://curafhir.dk/x/Letter/citizenId")
                FhirHelper.toFhir(elementJson, it)
                }
                extensionList.add(elementJson)
            }
            resource.letterTemplate?.also { field ->
                val elementJson = buildJsonObject { val elementJson = this
                elementJson.put("url", "http://curafhir.dk/x/Letter/letterTemplate")
                FhirHelper.toFhir(elementJson, field)
                }
                extensionList.add(elementJson)
            }
            // The generation context is flattened: every top-level entry of the nested mapper's
            // output is copied into the extension object beside "url". If that mapper returns
            // null, the extension holds only the url.
            resource.letterGenerationContext?.also { field ->
                val elementJson = buildJsonObject { val elementJson = this
                elementJson.put("url", "http://curafhir.dk/x/Letter/letterGenerationContext")
                // put replaces any earlier value under the same key, so a "url" entry in the
                // nested output would overwrite the URL written above.
                LetterGenerationContextMapper.mapToFhir(field)?.entries?.forEach { entry -> elementJson.put(entry.key, entry.value) }
                }
                extensionList.add(elementJson)
            }
            }
            // The extension array is put after the top-level fields, so it is the last key in the
            // object.
            jsonBuilder.put("extension", extensionList)

            }
            // This is the finished object built above. mapToFhir returns null only for a null
            // input.
            return jsonBuilder
        }
    }
}
