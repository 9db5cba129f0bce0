/*
 * Converts a CuraMunicipalityLetter to and from a FHIR Communication JSON object. mapJson reads
 * the id first and then each required field. When a required field is missing or can't be mapped,
 * it asks CuraInvalidEntityHandler.handleRequiredFieldMissing for a substitute and throws
 * PlatformServiceException if that returns null. The optional received and statusDetails values
 * are simply left null. mapToFhir writes the same fields back: recipient and payload go into
 * single-element arrays, matching mapJson's reading of index 0, and statusDetails goes into an
 * extension under the same url that mapJson searches for.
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
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationStatusEnum

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Holds no state and has no instance members; all behaviour is reached through the companion
 * object.
 */
public class CuraMunicipalityLetterMapper {
    /**
     * Because the companion implements BaseResourceMapper, callers can pass
     * CuraMunicipalityLetterMapper itself wherever a BaseResourceMapper<CuraMunicipalityLetter> is
     * expected.
     */
    public companion object : BaseResourceMapper<CuraMunicipalityLetter> {

        /**
         * Returns null only for a null input; otherwise it either builds a complete letter or
         * throws. includes is passed unchanged to the payload and reference mappers.
         */
        public override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraMunicipalityLetter? {
            jsonResource ?: return null

            // Null when the resource has no extension array; if "extension" is present but not an
            // array, the kotlinx jsonArray accessor throws IllegalArgumentException.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id is read before the other fields so their error messages can name the
            // resource. A missing id bypasses the invalid-entity handler and throws at once.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Each required field follows the same chain: mapper result, else the handler's
            // substitute, else an exception. The cast binds only to the parenthesised handler
            // branch, so it applies just to the substitute value.
            val identifier: List<Identifier> = IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList()) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMunicipalityLetter", "identifier") ?: throw PlatformServiceException("Required value for field: CuraMunicipalityLetter.${"identifier"} of type: ${List::class.simpleName} not found for resource: ${id.toString()}")) as List<Identifier>
            
            // Only the first payload element is read and any later ones are ignored. An empty
            // array gives null through getOrNull(0), which leads to the handler path.
            val payload: CuraMunicipalityLetter.Payload = CuraMunicipalityLetter_PayloadMapper.mapJson(jsonResource["payload"]?.jsonArray?.getOrNull(0)?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMunicipalityLetter", "payload") ?: throw PlatformServiceException("Required value for field: CuraMunicipalityLetter.${"payload"} of type: ${CuraMunicipalityLetter.Payload::class.simpleName} not found for resource: ${id.toString()}")) as CuraMunicipalityLetter.Payload
            
            // Like payload, recipient is stored as an array and only index 0 is mapped.
            val recipient: Reference<CuraExternalOrganization> = CuraReferenceMapper.mapJson(jsonResource["recipient"]?.jsonArray?.getOrNull(0)?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMunicipalityLetter", "recipient") ?: throw PlatformServiceException("Required value for field: CuraMunicipalityLetter.${"recipient"} of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}")) as Reference<CuraExternalOrganization>
            
            // requestDetail, sender and subject are read as single objects rather than arrays.
            val requestDetail: Reference<CuraEntity> = CuraReferenceMapper.mapJson(jsonResource["requestDetail"]?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMunicipalityLetter", "requestDetail") ?: throw PlatformServiceException("Required value for field: CuraMunicipalityLetter.${"requestDetail"} of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}")) as Reference<CuraEntity>
            
            val sender: Reference<CuraOrganization> = CuraReferenceMapper.mapJson(jsonResource["sender"]?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMunicipalityLetter", "sender") ?: throw PlatformServiceException("Required value for field: CuraMunicipalityLetter.${"sender"} of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}")) as Reference<CuraOrganization>
            
            // A sent value that LocalDateTimeMapper returns null for is treated exactly like an
            // absent one.
            val sent: LocalDateTime = LocalDateTimeMapper.mapJson(jsonResource["sent"]) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMunicipalityLetter", "sent") ?: throw PlatformServiceException("Required value for field: CuraMunicipalityLetter.${"sent"} of type: ${LocalDateTime::class.simpleName} not found for resource: ${id.toString()}")) as LocalDateTime
            
            // The status code is the primitive's text content, so a status given as an object or
            // array throws from jsonPrimitive before the handler is reached. If get returns null
            // for the code, the handler path is taken.
            val status: CommunicationStatusEnum = CommunicationStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMunicipalityLetter", "status") ?: throw PlatformServiceException("Required value for field: CuraMunicipalityLetter.${"status"} of type: ${CommunicationStatusEnum::class.simpleName} not found for resource: ${id.toString()}")) as CommunicationStatusEnum
            
            val subject: Reference<CuraCitizen> = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMunicipalityLetter", "subject") ?: throw PlatformServiceException("Required value for field: CuraMunicipalityLetter.${"subject"} of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}")) as Reference<CuraCitizen>
            
            // Optional: a missing or unmappable value leaves received null with no handler call.
            val received = LocalDateTimeMapper.mapJson(jsonResource["received"])
            
            // The extension is located by its url field. statusDetails ends up null when either
            // the extension array or the matching entry is absent.
            val statusDetailsExtension = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMunicipalityLetter/statusDetails")
            val statusDetails = StringMapper.mapJson(statusDetailsExtension?.jsonObject)
            
            // The letter's own fhirProfile is passed so the meta can be built relative to it.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraMunicipalityLetter.fhirProfile)
            // Arguments are positional, so this order must match the CuraMunicipalityLetter
            // constructor.
            return CuraMunicipalityLetter(id, identifier, payload, recipient, requestDetail, sender, sent, status, subject, received, statusDetails, meta)
        }

        /**
         * A null resource gives null; every non-null resource produces a Communication object.
         */
        public override fun mapToFhir(resource: CuraMunicipalityLetter?): JsonObject? {
            resource ?: return null
            return buildJsonObject { 
                put("resourceType", JsonPrimitive("Communication"))
                put("id", resource.id.idPart)
                put("meta", buildJsonObject { 
                    put("profile", buildJsonArray { 
                        // The class profile always comes first, followed by any additional
                        // profiles in their stored order.
                        add(CuraMunicipalityLetter.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { profile -> add(profile) }
                    }
                    )
                    // lastUpdated and versionId are written only when present, so a new
                    // unversioned letter has neither.
                    if (null != resource.meta?.lastUpdated) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    if (null != resource.id.version) {
                        put("versionId", resource.id.version)
                    }
                    // Each timestamp is written only when CuraTimestampMapper returns a non-null
                    // object. The url is replaced by the matching timestamp profile and only the
                    // inner "extension" member is copied, so the extension array can be empty.
                    resource.meta?.timestamps?.let {
                        put("extension", buildJsonArray {
                            CuraTimestampMapper.mapToFhir(it.serverCreated)?.let {
                                    add(buildJsonObject {
                                        put("url", SystemCreatedTimestamp.fhirProfile)
                                        it["extension"]?.let { put("extension", it) }
                                    })
                                }
                            CuraTimestampMapper.mapToFhir(it.serverUpdated)?.let {
                                    add(buildJsonObject {
                                        put("url", SystemUpdatedTimestamp.fhirProfile)
                                        it["extension"]?.let { put("extension", it) }
                                    })
                                }
                            CuraTimestampMapper.mapToFhir(it.clientCreated)?.let {
                                    add(buildJsonObject {
                                        put("url", ClientCreatedTimestamp.fhirProfile)
                                        it["extension"]?.let { put("extension", it) }
                                    })
                                }
                            CuraTimestampMapper.mapToFhir(it.clientUpdated)?.let {
                                    add(buildJsonObject {
                                        put("url", ClientUpdatedTimestamp.fhirProfile)
                                        it["extension"]?.let { put("extension", it) }
                                    })
                                }
                        }
                        )
                    }
                }
                )
                // Always written, even as an empty array when the letter has no identifiers.
                put("identifier", buildJsonArray { 
                    resource.identifier.forEach { add(FhirHelper.toFhir(it)) }
                }
                )
                put("sender", FhirHelper.toFhir(resource.sender))
                // Wrapped in a one-element array so that mapJson's getOrNull(0) reads it back.
                put("recipient", buildJsonArray { 
                    add(FhirHelper.toFhir(resource.recipient))
                }
                )
                // Left empty if the payload mapper returns null, which mapJson would later treat
                // as a missing payload.
                put("payload", buildJsonArray { 
                    CuraMunicipalityLetter_PayloadMapper.mapToFhir(resource.payload)?.let { add(it) }
                }
                )
                put("status", FhirHelper.toFhir(resource.status))
                put("sent", FhirHelper.toFhir(resource.sent))
                // Omitted entirely when received is null, mirroring its optional read.
                resource.received?.let { put("received", FhirHelper.toFhir(it)) }
                put("subject", FhirHelper.toFhir(resource.subject))
                put("requestDetail", FhirHelper.toFhir(resource.requestDetail))
                // The extension array is always present and is empty when statusDetails is null.
                // Its url is the same one mapJson searches, so statusDetails survives a round trip
                // as a valueString.
                put("extension", buildJsonArray { 
                    resource.statusDetails?.also{
                        add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraMunicipalityLetter/statusDetails")
                        put("valueString", it)
                    }
                    )
                    }
                }
                )
            }
        }
    }
}
