/*
 * Converts between a FHIR Communication resource in JSON and the MedComEmergencyMunicipalityLetter
 * model, in both directions. mapJson reads each required field through its own typed mapper and,
 * when that yields null, asks CuraInvalidEntityHandler for a substitute before throwing; the
 * optional received time and statusDetails extension are read without that fallback. mapToFhir
 * writes the JSON in a fixed order: resourceType, id, meta, then the content fields, and last the
 * extension array. Recipient and payload are single values in the model but one-element arrays in
 * the JSON, so reading takes element 0 and writing wraps one value.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.CKTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationStatusEnum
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
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray

/**
 * Resource mapper for MedComEmergencyMunicipalityLetter (FHIR Communication).
 */
class MedComEmergencyMunicipalityLetterMapper {

    /**
     * The mapper lives in the companion object, so callers use the class name itself as the
     * BaseResourceMapper and no instance is ever created.
     */
    companion object : BaseResourceMapper<MedComEmergencyMunicipalityLetter> {

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): MedComEmergencyMunicipalityLetter? {
            if (jsonResource == null) {
                return null
            }
            // The top-level extension array is read once up front and is used only for the
            // statusDetails lookup below. A resource without "extension" gives null here, and that
            // null is passed on to findJsonObject.
            val extensionArray = jsonResource.get("extension")?.jsonArray

            // The id is the only required value with no handler fallback, so a resource without an
            // id always throws. The message says "resource: null" because no id is available to
            // name it.
            val id: Id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            val resourceIdString = id.toString()
            // Each required field below follows the same chain: the field mapper, then
            // handleRequiredFieldMissing(type name, field name), then a PlatformServiceException.
            // Whether a missing field aborts the mapping therefore depends on what the handler
            // returns.
            val invalidEntityHandler: InvalidEntityHandler = CuraInvalidEntityHandler

                val identifier: List<Identifier> = IdentifierMapper.mapJsonList(jsonResource.get("identifier")?.jsonArray?.toList()) ?: invalidEntityHandler.handleRequiredFieldMissing("MedComEmergencyMunicipalityLetter", "identifier") ?: throw PlatformServiceException("Required value for field: MedComEmergencyMunicipalityLetter.identifier of type: ${List::class.simpleName} not found for resource: $resourceIdString")
                // Payload and recipient are JSON arrays, but only the element at index 0 is mapped
                // and any further elements are ignored. An empty array makes getOrNull return
                // null, which then falls through to the handler.
                val payload: MedComEmergencyMunicipalityLetter.Payload = MedComEmergencyMunicipalityLetter_PayloadMapper.mapJson(jsonResource.get("payload")?.jsonArray?.getOrNull(0)?.jsonObject, includes) ?: invalidEntityHandler.handleRequiredFieldMissing("MedComEmergencyMunicipalityLetter", "payload") ?: throw PlatformServiceException("Required value for field: MedComEmergencyMunicipalityLetter.payload of type: ${MedComEmergencyMunicipalityLetter.Payload::class.simpleName} not found for resource: $resourceIdString")
                val recipient: Reference<CuraExternalOrganization> = CuraReferenceMapper.mapJson(jsonResource.get("recipient")?.jsonArray?.getOrNull(0)?.jsonObject, includes) ?: invalidEntityHandler.handleRequiredFieldMissing("MedComEmergencyMunicipalityLetter", "recipient") ?: throw PlatformServiceException("Required value for field: MedComEmergencyMunicipalityLetter.recipient of type: ${Reference::class.simpleName} not found for resource: $resourceIdString")
                // requestDetail, sender and subject are read as single objects, not arrays.
                // kotlinx.serialization's jsonObject throws IllegalArgumentException if the
                // element exists but is not a JSON object.
                val requestDetail: Reference<CuraEntity> = CuraReferenceMapper.mapJson(jsonResource.get("requestDetail")?.jsonObject, includes) ?: invalidEntityHandler.handleRequiredFieldMissing("MedComEmergencyMunicipalityLetter", "requestDetail") ?: throw PlatformServiceException("Required value for field: MedComEmergencyMunicipalityLetter.requestDetail of type: ${Reference::class.simpleName} not found for resource: $resourceIdString")
                val sender: Reference<CuraOrganization> = CuraReferenceMapper.mapJson(jsonResource.get("sender")?.jsonObject, includes) ?: invalidEntityHandler.handleRequiredFieldMissing("MedComEmergencyMunicipalityLetter", "sender") ?: throw PlatformServiceException("Required value for field: MedComEmergencyMunicipalityLetter.sender of type: ${Reference::class.simpleName} not found for resource: $resourceIdString")
                val sent: LocalDateTime = LocalDateTimeMapper.mapJson(jsonResource.get("sent")) ?: invalidEntityHandler.handleRequiredFieldMissing("MedComEmergencyMunicipalityLetter", "sent") ?: throw PlatformServiceException("Required value for field: MedComEmergencyMunicipalityLetter.sent of type: ${LocalDateTime::class.simpleName} not found for resource: $resourceIdString")
                // The status code is looked up by its string content. If
                // CommunicationStatusEnum.get yields null for the code, the case is handled
                // exactly like an absent status.
                val status: CommunicationStatusEnum = CommunicationStatusEnum.get(jsonResource.get("status")?.jsonPrimitive?.content) ?: invalidEntityHandler.handleRequiredFieldMissing("MedComEmergencyMunicipalityLetter", "status") ?: throw PlatformServiceException("Required value for field: MedComEmergencyMunicipalityLetter.status of type: ${CommunicationStatusEnum::class.simpleName} not found for resource: $resourceIdString")
                val subject: Reference<CuraCitizen> = CuraReferenceMapper.mapJson(jsonResource.get("subject")?.jsonObject, includes) ?: invalidEntityHandler.handleRequiredFieldMissing("MedComEmergencyMunicipalityLetter", "subject") ?: throw PlatformServiceException("Required value for field: MedComEmergencyMunicipalityLetter.subject of type: ${Reference::class.simpleName} not found for resource: $resourceIdString")

            // The received time is optional: a missing or unmappable value stays null, and the
            // handler is not consulted.
            val optionalReceived: LocalDateTime? = LocalDateTimeMapper.mapJson(jsonResource.get("received"))

            // The extension is chosen by matching its "url" property against this exact string.
            // The writer in mapToFhir uses the same string, so a written letter reads back with
            // its statusDetails.
            val statusDetailsExtension: JsonObject? = JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/MedComEmergencyMunicipalityLetter/statusDetails")

            // StringMapper is given the whole matched extension object, not a single value inside
            // it. When no extension matched, null is passed and statusDetails stays null.
            val statusDetails: String? = StringMapper.mapJson(statusDetailsExtension?.jsonObject)

            // The meta information is read together with this class's fhirProfile.
            val metaInformation: MetaInformation = JsonModelHelper.getMetaInformation(jsonResource, MedComEmergencyMunicipalityLetter.fhirProfile)
            // The arguments are positional, so their order must match the
            // MedComEmergencyMunicipalityLetter constructor.
            return MedComEmergencyMunicipalityLetter(id, identifier, payload, recipient, requestDetail, sender, sent, status, subject, optionalReceived, statusDetails, metaInformation)
        }

        /**
         * These three overrides only forward to the BaseResourceMapper defaults with the same
         * arguments.
         */
        override fun mapJsonList(list: List<JsonElement>?, includes: Map<String, JsonElement>): List<MedComEmergencyMunicipalityLetter>? = super.mapJsonList(list, includes)

        override fun map(element: JsonElement, includes: Map<String, JsonElement>): MedComEmergencyMunicipalityLetter? = super.map(element, includes)

        override fun mapList(list: List<JsonElement>, includes: Map<String, JsonElement>): List<MedComEmergencyMunicipalityLetter> = super.mapList(list, includes)

        override fun mapToFhir(resource: MedComEmergencyMunicipalityLetter?): JsonObject? {
            if (resource == null) {
                return null
            }

            // Each builder block shadows its own name with `this`, so the puts inside the block go
            // to the builder. The outer val holds the finished JsonObject that is returned at the
            // end.
            val jsonObjectBuilder = buildJsonObject { val jsonObjectBuilder = this
            jsonObjectBuilder.put("resourceType", "Communication")

            // Only idPart goes into "id"; the version part of the same Id is written separately as
            // meta.versionId further down.
            val resourceId: String = resource.id.idPart
            jsonObjectBuilder.put("id", resourceId)

            val metaElement = buildJsonObject { val metaElement = this
            val metaProfileB = buildJsonArray { val metaProfileB = this
            // The class's own profile is always the first profile entry, followed by any
            // additional profiles in their stored order. Duplicates are not removed.
            metaProfileB.add(MedComEmergencyMunicipalityLetter.fhirProfile)

            // Render additional profiles
            val metaAdditionalProfiles: List<String>? = resource.meta?.additionalProfiles
            if (metaAdditionalProfiles != null) {
                for (profile in metaAdditionalProfiles) {
                    metaProfileB.add(profile)
                }
            }
            }
            metaElement.put("profile", metaProfileB)

            // lastUpdated is written only when the resource's meta carries it. A resource with no
            // meta at all still gets a meta object holding just the profile list.
            val metaLastUpdated: String? = resource.meta?.lastUpdated
            if (metaLastUpdated != null) {
                metaElement.put("lastUpdated", metaLastUpdated)
            }

            val metaVersionId: String? = resource.id.version
            if (metaVersionId != null) {
                metaElement.put("versionId", metaVersionId)
            }

            // timestamps
            val metaTimestamps: CKTimestamp? = resource.meta?.timestamps
            // The four timestamps are written in a fixed order: serverCreated, serverUpdated,
            // clientCreated, clientUpdated. Each one is mapped by CuraTimestampMapper, and a null
            // result skips that entry. Only the mapped result's nested "extension" is copied,
            // under a url that names the timestamp kind. If timestamps exist but all four map to
            // null, an empty extension array is still written.
            if (metaTimestamps != null) {
               val extensionArrayBuilder = buildJsonArray { val extensionArrayBuilder = this

               CuraTimestampMapper.mapToFhir(metaTimestamps.serverCreated)?.let{
                  val serverCreatedTimestampExtension = buildJsonObject { val serverCreatedTimestampExtension = this
                  serverCreatedTimestampExtension.put("url", SystemCreatedTimestamp.fhirProfile)
                  it.get("extension")?.let { extension -> serverCreatedTimestampExtension.put("extension", extension) }
                  }
                  extensionArrayBuilder.add(serverCreatedTimestampExtension)
               }
                CuraTimestampMapper.mapToFhir(metaTimestamps.serverUpdated)?.let{
                    val serverUpdatedTimestampExtension = buildJsonObject { val serverUpdatedTimestampExtension = this
                    serverUpdatedTimestampExtension.put("url", SystemUpdatedTimestamp.fhirProfile)
                    it.get("extension")?.let { extension -> serverUpdatedTimestampExtension.put("extension", extension) }
                    }
                    extensionArrayBuilder.add(serverUpdatedTimestampExtension)
                }
                CuraTimestampMapper.mapToFhir(metaTimestamps.clientCreated)?.let{
                   val clientCreatedTimestampExtension = buildJsonObject { val clientCreatedTimestampExtension = this
                   clientCreatedTimestampExtension.put("url", ClientCreatedTimestamp.fhirProfile)
                   it.get("extension")?.let { extension -> clientCreatedTimestampExtension.put("extension", extension) }
                   }
                   extensionArrayBuilder.add(clientCreatedTimestampExtension)
                }
                CuraTimestampMapper.mapToFhir(metaTimestamps.clientUpdated)?.let{
                   val clientUpdatedTimestampExtension = buildJsonObject { val clientUpdatedTimestampExtension = this
                   clientUpdatedTimestampExtension.put("url", ClientUpdatedTimestamp.fhirProfile)
                   it.get("extension")?.let { extension -> clientUpdatedTimestampExtension.put("extension", extension) }
                   }
                   extensionArrayBuilder.add(clientUpdatedTimestampExtension)
                }

                // Timestamp extensions
               }
                metaElement.put("extension", extensionArrayBuilder)
            }

            }
            // "meta" is always written, because the profile array always holds at least the class
            // profile.
            jsonObjectBuilder.put("meta",metaElement)

            val identifierList: List<Identifier> = resource.identifier
            // The identifier array is written even when the list is empty, and each entry is
            // converted with toFhir.
            val identifierArrayB = buildJsonArray { val identifierArrayB = this
            for (identifier in identifierList) {
                identifierArrayB.add(identifier.toFhir())
            }
            }
            jsonObjectBuilder.put("identifier", identifierArrayB)

            val sender: com.privivio.cura.kotlin.dataservice.coredataservice.Reference<com.privivio.cura.kotlin.core.model.CuraOrganization> = resource.sender
            // The sender is written as a single object, matching how mapJson reads it.
            jsonObjectBuilder.put("sender", sender.toFhir())

            val recipient: com.privivio.cura.kotlin.dataservice.coredataservice.Reference<com.privivio.cura.kotlin.core.model.CuraExternalOrganization> = resource.recipient
            // The single recipient is wrapped in a one-element array, which mirrors the
            // getOrNull(0) read in mapJson.
            run {
                val recipientArrayB = buildJsonArray { val recipientArrayB = this

                recipientArrayB.add(recipient.toFhir())

                }
                jsonObjectBuilder.put("recipient", recipientArrayB)
            }

            val payload: MedComEmergencyMunicipalityLetter.Payload = resource.payload
            run {
                val payloadArrayB = buildJsonArray { val payloadArrayB = this

                // Render MedComEmergencyMunicipalityLetter_Payload
                val MedComEmergencyMunicipalityLetter_PayloadEntry = MedComEmergencyMunicipalityLetter_PayloadMapper.mapToFhir(payload)
                // If the payload mapper returns null, "payload" is written as an empty array.
                // Reading that JSON back yields no payload, so it goes through the missing-field
                // handler.
                if (MedComEmergencyMunicipalityLetter_PayloadEntry != null) {
                    payloadArrayB.add(MedComEmergencyMunicipalityLetter_PayloadEntry)
                }

                }
                jsonObjectBuilder.put("payload", payloadArrayB)
            }

            val status: CommunicationStatusEnum = resource.status
            jsonObjectBuilder.put("status", status.toFhir())

            val sent: kotlinx.datetime.LocalDateTime = resource.sent
            jsonObjectBuilder.put("sent", sent.toFhir())

            val received: kotlinx.datetime.LocalDateTime? = resource.received
            // "received" is left out entirely when it is null, rather than written as a JSON null.
            if (received != null) {
                jsonObjectBuilder.put("received", received.toFhir())
            }

            val subject: com.privivio.cura.kotlin.dataservice.coredataservice.Reference<com.privivio.cura.kotlin.core.model.CuraCitizen> = resource.subject
            jsonObjectBuilder.put("subject", subject.toFhir())

            val requestDetail: com.privivio.cura.kotlin.dataservice.coredataservice.Reference<com.privivio.cura.kotlin.cura.model.CuraEntity> = resource.requestDetail
            jsonObjectBuilder.put("requestDetail", requestDetail.toFhir())

            // This builder is the resource-level extension array. It is put into the result even
            // when statusDetails is null, so an empty "extension" array can appear in the output.
            val extensionArrayBuilder = buildJsonArray { val extensionArrayBuilder = this

            // statusDetails: String

            resource.statusDetails?.let{
               val statusDetailsExtension = buildJsonObject { val statusDetailsExtension = this
               statusDetailsExtension.put("url", "http://curafhir.dk/x/MedComEmergencyMunicipalityLetter/statusDetails")
               // statusDetails is stored as a valueString on an extension whose url matches the
               // lookup in mapJson.
               statusDetailsExtension.put("valueString", it)
               }
               extensionArrayBuilder.add(statusDetailsExtension)
            }

            }
            jsonObjectBuilder.put("extension", extensionArrayBuilder)

            }
            // The returned object holds the fields in the order they were put above.
            return jsonObjectBuilder
        }
    }
}
