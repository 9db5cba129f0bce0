/*
 * Converts a CommunicationRequest FHIR resource in JSON into the
 * CuraForwardEmergencyMunicipalityReferral model and back, through a companion object that
 * implements BaseResourceMapper. mapJson reads plain FHIR keys and url-keyed entries of the
 * "extension" array, handing each value to a field mapper, and mapToFhir writes the same fields
 * under the same keys and urls so the two directions line up. A missing required field is first
 * passed to CuraInvalidEntityHandler, and only when that returns null does the mapping throw
 * PlatformServiceException. The includes map is passed to every reference and payload mapper so
 * that they can resolve referenced resources.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.Entity

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.SimpleEnumCode
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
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
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationRequestStatusEnum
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
 * The class itself is empty; all behaviour sits in the companion, so callers use the class name
 * directly as the mapper.
 */
class CuraForwardEmergencyMunicipalityReferralMapper {
    /**
     * The companion holds no state, so each call depends only on its arguments.
     */
    companion object : BaseResourceMapper<CuraForwardEmergencyMunicipalityReferral> {
        /**
         * Returns null only when the input is null; otherwise it either returns a complete model
         * or throws. Array-valued FHIR keys such as recipient, identifier and payload are read at
         * index 0 only, so for "recipient": [A, B] only A reaches the model, and mapToFhir later
         * writes a one-element array.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraForwardEmergencyMunicipalityReferral? {
            jsonResource ?: return null
            // Parsed once and shared by every extension lookup below; it is null when the resource
            // has no "extension" key, and jsonArray throws if that key holds something other than
            // an array.
            val extensions = jsonResource["extension"]?.jsonArray

            // The id is checked before any other field and throws directly, without
            // CuraInvalidEntityHandler, because the later error messages embed it; that is also
            // why this message reports the resource as null.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
    
            //Construct required field originalCommunication
        val originalCommunication = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/CuraForwardEmergencyMunicipalityReferral/originalCommunication")?.jsonObject, includes) ?: ((CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraForwardEmergencyMunicipalityReferral","originalCommunication") ?: throw PlatformServiceException("Required value for field: CuraForwardEmergencyMunicipalityReferral.originalCommunication of type: ${Reference::class.simpleName} not found for resource: ${id}")) as Reference<MedComEmergencyMunicipalityReferral>)
        
            //Construct required field recipient
        val recipient = CuraReferenceMapper.mapJson(jsonResource["recipient"]?.jsonArray?.getOrNull(0)?.jsonObject, includes) ?: ((CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraForwardEmergencyMunicipalityReferral","recipient") ?: throw PlatformServiceException("Required value for field: CuraForwardEmergencyMunicipalityReferral.recipient of type: ${Reference::class.simpleName} not found for resource: ${id}")) as Reference<CuraExternalOrganization>)
        
            //Construct required field requestedOn
        val requestedOn = LocalDateTimeMapper.mapJson(jsonResource["requestedOn"]) ?: ((CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraForwardEmergencyMunicipalityReferral","requestedOn") ?: throw PlatformServiceException("Required value for field: CuraForwardEmergencyMunicipalityReferral.requestedOn of type: ${LocalDateTime::class.simpleName} not found for resource: ${id}")) as LocalDateTime)
        
            //Construct required field requester
        val requester = CuraReferenceMapper.mapJson(jsonResource["requester"]?.jsonObject, includes) ?: ((CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraForwardEmergencyMunicipalityReferral","requester") ?: throw PlatformServiceException("Required value for field: CuraForwardEmergencyMunicipalityReferral.requester of type: ${Reference::class.simpleName} not found for resource: ${id}")) as Reference<CuraPractitioner>)
        
            //Construct required field sender
        val sender = CuraReferenceMapper.mapJson(jsonResource["sender"]?.jsonObject, includes) ?: ((CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraForwardEmergencyMunicipalityReferral","sender") ?: throw PlatformServiceException("Required value for field: CuraForwardEmergencyMunicipalityReferral.sender of type: ${Reference::class.simpleName} not found for resource: ${id}")) as Reference<CuraOrganization>)
        
            //Construct required field status
        val status = CommunicationRequestStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content) ?: ((CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraForwardEmergencyMunicipalityReferral","status") ?: throw PlatformServiceException("Required value for field: CuraForwardEmergencyMunicipalityReferral.status of type: ${CommunicationRequestStatusEnum::class.simpleName} not found for resource: ${id}")) as CommunicationRequestStatusEnum)
        
            //Construct required field subject
        val subject = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes) ?: ((CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraForwardEmergencyMunicipalityReferral","subject") ?: throw PlatformServiceException("Required value for field: CuraForwardEmergencyMunicipalityReferral.subject of type: ${Reference::class.simpleName} not found for resource: ${id}")) as Reference<CuraCitizen>)
        
            //Construct optional field handledComment
        val handledComment = StringMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/CuraForwardEmergencyMunicipalityReferral/handledComment")?.jsonObject)
        
            //Construct optional field identifier
        val identifier = IdentifierMapper.mapJson(jsonResource["identifier"]?.jsonArray?.getOrNull(0)?.jsonObject)
        
            //Construct optional field payload
        val payload = CuraForwardEmergencyMunicipalityReferral_PayloadMapper.mapJson(jsonResource["payload"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)
        
            //Construct repeating field relatives
        val relatives = CuraReferenceMapper.mapJsonList<Entity>(JsonHelper.findJsonObjectList(extensions,"url","http://curafhir.dk/x/CuraForwardEmergencyMunicipalityReferral/relatives"), includes)
        
            //Construct optional field statusDetails
        val statusDetails = StringMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/CuraForwardEmergencyMunicipalityReferral/statusDetails")?.jsonObject)
        
            // The id is always present here because the line above throws otherwise. Meta
            // information is read with this class's fhirProfile, the same profile that mapToFhir
            // puts first in meta.profile.
            return CuraForwardEmergencyMunicipalityReferral(
                id = id, //always present
                originalCommunication = originalCommunication,
                recipient = recipient,
                requestedOn = requestedOn,
                requester = requester,
                sender = sender,
                status = status,
                subject = subject,
                handledComment = handledComment,
                identifier = identifier,
                payload = payload,
                relatives = relatives,
                statusDetails = statusDetails,
                meta = JsonModelHelper.getMetaInformation(jsonResource,CuraForwardEmergencyMunicipalityReferral.fhirProfile)
            )
        }
        
        /**
         * Returns null only for a null resource. The output always has resourceType, id, meta,
         * sender, recipient, requester, status, requestedOn, subject and extension, and adds
         * identifier and payload only when they are set.
         */
        override fun mapToFhir(resource: CuraForwardEmergencyMunicipalityReferral?): JsonObject? {
            resource ?: return null
            return buildJsonObject {
                put("resourceType", "CommunicationRequest")
                // Only the id part goes here; the id's version, when present, is written as
                // meta.versionId a few lines below.
                put("id",resource.id.idPart)
                    put("meta", buildJsonObject {
                        // The class profile always comes first, followed by any additional
                        // profiles in their stored order.
                        put("profile", buildJsonArray{
                            add(CuraForwardEmergencyMunicipalityReferral.fhirProfile)
                            resource.meta?.additionalProfiles?.forEach { add(it) }
                        })
                        // lastUpdated is written only when both meta and its lastUpdated value are
                        // present.
                        resource.meta?.lastUpdated?.let { put("lastUpdated",resource.meta?.lastUpdated) }
                        // versionId comes from the resource id rather than from meta, which keeps
                        // the id and its version together in the model.
                        resource.id.version?.let { put("versionId",resource.id.version) }
                        // Up to four timestamp extensions are added, in the order server created,
                        // server updated, client created, client updated. Each appears only when
                        // CuraTimestampMapper returns a non-null element. Only that element's own
                        // "extension" child is copied, under the url of the matching timestamp
                        // type, so any other keys it carries are dropped.
                        resource.meta?.timestamps?.let { timestamps ->
                            put("extension", buildJsonArray{
                                // When the mapped element has no "extension" key, the entry still
                                // appears with just its url.
                                CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let{ serverCreatedElement ->
                                    add(buildJsonObject {
                                        put("url", SystemCreatedTimestamp.fhirProfile)
                                        serverCreatedElement["extension"]?.let { put("extension", it) }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let{ serverUpdatedElement ->
                                    add(buildJsonObject {
                                        put("url", SystemUpdatedTimestamp.fhirProfile)
                                        serverUpdatedElement["extension"]?.let { put("extension", it) }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let{ clientCreatedElement ->
                                    add(buildJsonObject {
                                        put("url", ClientCreatedTimestamp.fhirProfile)
                                        clientCreatedElement["extension"]?.let { put("extension", it) }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let{ clientUpdatedElement ->
                                    add(buildJsonObject {
                                        put("url", ClientUpdatedTimestamp.fhirProfile)
                                        clientUpdatedElement["extension"]?.let { put("extension", it) }
                                     })
                                }
                            })
                        }
                    })
                    // Written as a one-element array because mapJson reads back only the first
                    // identifier.
                    resource.identifier?.let{ identifier ->
                        put("identifier", buildJsonArray { add(FhirHelper.toFhir(identifier))})
                    }
                    // sender, requester and subject are single references, while recipient must be
                    // wrapped in an array because mapJson reads it from index 0 of an array.
                    put("sender",FhirHelper.toFhir(resource.sender))
                    put("recipient",buildJsonArray { add(FhirHelper.toFhir(resource.recipient))})
                    // If the payload mapper returns null for a set payload, an empty "payload"
                    // array is still written, and mapJson then finds nothing at index 0 and leaves
                    // payload null.
                    resource.payload?.let{ it ->
                        put("payload",buildJsonArray {  CuraForwardEmergencyMunicipalityReferral_PayloadMapper.mapToFhir(it)?.let { mapped -> add(mapped)}})
                    }
                    put("requester",FhirHelper.toFhir(resource.requester))
                    // status is passed to FhirHelper.toFhir as a SimpleEnumCode; mapJson reads it
                    // back from a JSON primitive through CommunicationRequestStatusEnum.get.
                    put("status",FhirHelper.toFhir(resource.status as SimpleEnumCode))
                    put("requestedOn",FhirHelper.toFhir(resource.requestedOn))
                    put("subject",FhirHelper.toFhir(resource.subject))
                // This array is always written and is never empty, since originalCommunication is
                // required and added last. Every url here must match the url mapJson searches for,
                // or the field comes back missing on the next read.
                put("extension",buildJsonArray {
                        //Serialize optional field statusDetails
                        resource.statusDetails?.let{ it ->
                            add(buildJsonObject {
                                // The string goes under valueString; mapJson passes the whole
                                // extension object to StringMapper to read it back.
                                put("url", "http://curafhir.dk/x/CuraForwardEmergencyMunicipalityReferral/statusDetails")
                                put("valueString",it)
                            })
                        }
    
                        //Serialize optional field handledComment
                        resource.handledComment?.let{ it ->
                            add(buildJsonObject {
                                // Uses the same valueString layout as statusDetails, just with its
                                // own url.
                                put("url", "http://curafhir.dk/x/CuraForwardEmergencyMunicipalityReferral/handledComment")
                                put("valueString",it)
                            })
                        }
    
                        //Serialize repeating field relatives
                        resource.relatives?.forEach { it ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraForwardEmergencyMunicipalityReferral/relatives")
                                // The entry's own builder is passed in, so the reference's content
                                // is written beside the url inside the same extension object.
                                FhirHelper.toFhir(this, it)
                            })
                        }
    
                        //Serialize required field originalCommunication
                        run {
                            // The run block binds the value to "it" in the same way as the
                            // optional blocks above. No null check is needed because the field is
                            // required and mapJson cannot produce a model without it.
                            val it = resource.originalCommunication
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraForwardEmergencyMunicipalityReferral/originalCommunication")
                                // The reference is written the same way as each relative, with the
                                // entry builder as the target.
                                FhirHelper.toFhir(this, it)
                            })
                        }
                    })
            }
        }

    }
}
