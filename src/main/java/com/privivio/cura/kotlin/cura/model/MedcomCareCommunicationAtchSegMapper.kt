/*
 * Converts MedcomCareCommunicationAtchSeg objects to and from FHIR JSON, where the entity travels
 * as a resource of type Basic. Its type-specific fields sit in an extension array, and each entry
 * is keyed by its url. mapToFhir builds that JSON from a model object: meta (profiles, version,
 * timestamps), identifiers, code, subject, then one extension per field. mapJson reads the same
 * urls back out of the extension array. When a required field is missing it asks
 * CuraInvalidEntityHandler for a substitute, and throws PlatformServiceException when none is
 * given. The element and list entry points defer to the BaseResourceMapper defaults.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.EnumCode
import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraAttachmentMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraContactPointMapper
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
import com.privivio.cura.kotlin.valuesets.CareCommunicationAttachmentType
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class MedcomCareCommunicationAtchSegMapper {
    /**
     * The mapper lives on the companion, so callers use the class name itself as the
     * BaseResourceMapper for this model.
     */
    companion object : BaseResourceMapper<MedcomCareCommunicationAtchSeg> {
        /**
         * Returns null for a null resource. Otherwise the id's idPart becomes "id", and its
         * version, when present, becomes meta.versionId.
         */
        override fun mapToFhir(resource: MedcomCareCommunicationAtchSeg?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {

                put("resourceType","Basic")
                put("id", resource.id.idPart)
                val meta = buildJsonObject {

                    // The type's own profile always comes first in meta.profile, followed by any
                    // additional profiles in their stored order. With no additional profiles the
                    // array holds just that one entry.
                    val profiles = buildJsonArray {

                        add(MedcomCareCommunicationAtchSeg.fhirProfile)

                        if(resource.meta?.additionalProfiles != null){
                            resource.meta?.additionalProfiles?.forEach({ profile -> add(profile) })
                        }
                    }
                    put("profile", profiles)


                    // lastUpdated and versionId are written only when set, so a resource without
                    // them carries a meta with only the profile and any timestamps.
                    if(resource.meta?.lastUpdated != null)
                        put("lastUpdated", resource.meta?.lastUpdated)

                    if(resource.id.version != null)
                        put("versionId", resource.id.version)

                    // The four timestamps go out as meta extensions in a fixed order: server
                    // created, server updated, client created, client updated. Each one is skipped
                    // when CuraTimestampMapper gives null, so a timestamps object with all four
                    // unset still yields an empty extension array.
                    if (resource.meta?.timestamps != null) {

                        val timestamps = buildJsonArray {

                            var timestamp = CuraTimestampMapper.mapToFhir(resource.meta?.timestamps?.serverCreated)
                            if (timestamp != null) {
                                // Only the mapped object's nested extension is kept, and its url
                                // is replaced by the profile of the timestamp kind. That url is
                                // the only thing that tells the four entries apart in the output.
                                val timestampBuilder = buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    timestamp?.get("extension")?.let { put("extension", it) }
                                }
                                add(timestampBuilder)
                            }

                            timestamp = CuraTimestampMapper.mapToFhir(resource.meta?.timestamps?.serverUpdated)
                            if (timestamp != null) {
                                val timestampBuilder = buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    timestamp?.get("extension")?.let { put("extension", it) }
                                }
                                add(timestampBuilder)
                            }

                            timestamp = CuraTimestampMapper.mapToFhir(resource.meta?.timestamps?.clientCreated)
                            if (timestamp != null) {
                                val timestampBuilder = buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    timestamp?.get("extension")?.let { put("extension", it) }
                                }
                                add(timestampBuilder)
                            }

                            timestamp = CuraTimestampMapper.mapToFhir(resource.meta?.timestamps?.clientUpdated)
                            if (timestamp != null) {
                                val timestampBuilder = buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    timestamp?.get("extension")?.let { put("extension", it) }
                                }
                                add(timestampBuilder)
                            }
                        }

                        put("extension", timestamps)
                    }
                }

                put("meta", meta)


                // A null identifier list omits the key, while an empty list writes an empty array.
                if(resource.identifier != null) {
                    val jsonArray = buildJsonArray {
                        resource.identifier?.forEach { add(FhirHelper.toFhir(it)) }
                    }
                    put("identifier", jsonArray)
                }

                // code is left out when its mapper returns null, while subject is always written.
                CodeableConceptMapper.mapToFhir(resource.code)?.let { put("code", it) }
                put("subject", FhirHelper.toFhir(resource.subject))
                val extensions = buildJsonArray {

                    // The thread id is written unconditionally as a valueString extension, and
                    // mapJson treats it as required.
                    val careCommunicationThreadId = resource.careCommunicationThreadId
                    val valueJson = buildJsonObject {
                        put("url", "http://curafhir.dk/x/MedcomCareCommunicationAtchSeg/careCommunicationThreadId")
                        put("valueString", careCommunicationThreadId)
                    }
                    add(valueJson)

                    if(resource.attachment != null) {
                        // The attachment's mapped keys are copied into the same object after url,
                        // so the extension is flat rather than nested under a value key. mapJson
                        // reads it back by passing the whole extension object to
                        // CuraAttachmentMapper.
                        val extensionJson = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraAttachment")
                            val mapped = resource.attachment?.let { CuraAttachmentMapper.mapToFhir(it) }
                            mapped?.forEach { put(it.key, it.value) }
                        }
                        add(extensionJson)
                    }

                    // The link attachment, author practitioner and author practitioner role use
                    // the same flattened form, each under its own url and each only when set.
                    if(resource.linkAttachment != null) {
                        val extensionJson = buildJsonObject {
                            put("url", "http://curafhir.dk/x/careCommunicationLinkAttachment")
                            val mapped = resource.linkAttachment?.let { CareCommunicationLinkAttachmentMapper.mapToFhir(it) }
                            mapped?.forEach { put(it.key, it.value) }
                        }
                        add(extensionJson)
                    }


                    // attachmentType is always emitted. FhirHelper.toFhir writes the code into
                    // this builder, and mapJson later reads it from valueCode.
                    val attachmentExtension = buildJsonObject {
                        put("url", "http://curafhir.dk/x/MedcomCareCommunicationAtchSeg/attachmentType")
                        FhirHelper.toFhir(this, resource.attachmentType as EnumCode)
                    }
                    add(attachmentExtension)

                    // sentDate is written into the extension by FhirHelper and read back by
                    // handing the whole extension object to LocalDateTimeMapper.
                    if(resource.sentDate != null) {
                        val sentDateJson = buildJsonObject {
                            put("url", "http://curafhir.dk/x/MedcomCareCommunicationAtchSeg/sentDate")
                            resource.sentDate?.let { FhirHelper.toFhir(this, it) }
                        }
                        add(sentDateJson)
                    }

                    if(resource.authorPractitioner != null) {
                        val extensionJson = buildJsonObject {
                            put("url", "http://curafhir.dk/x/authorPractitioner")
                            val mapped = resource.authorPractitioner?.let { AuthorPractitionerMapper.mapToFhir(it) }
                            mapped?.forEach { put(it.key, it.value) }
                        }
                        add(extensionJson)
                    }

                    if(resource.authorPractitionerRole != null) {
                        val extensionJson = buildJsonObject {
                            put("url", "http://curafhir.dk/x/authorPractitionerRole")
                            val mapped = resource.authorPractitionerRole?.let { AuthorPractitionerRoleMapper.mapToFhir(it) }
                            mapped?.forEach { put(it.key, it.value) }
                        }
                        add(extensionJson)
                    }



                    // Unlike the attachment extensions, the contact point is nested under
                    // valueContactPoint. If the mapper returns null, the extension is still added
                    // with only its url.
                    if(resource.phoneNumber != null) {
                        val phoneJson = buildJsonObject {
                            put("url", "http://curafhir.dk/x/MedcomCareCommunicationAtchSeg/phoneNumber")
                            resource.phoneNumber?.let { CuraContactPointMapper.mapToFhir(it) }?.let { put("valueContactPoint", it) }
                        }
                        add(phoneJson)
                    }
                }

                put("extension", extensions)
            }

    }
    /**
     * Returns null for null input. The id and the required fields are resolved first, then the
     * optional ones, then meta. That order decides which exception surfaces: the first required
     * field that is missing and gets no substitute is the one reported.
     */
    override fun mapJson(json: JsonObject?, includes:Map<String, JsonElement>): MedcomCareCommunicationAtchSeg? {
    if (json == null) return null
            val extensions: JsonArray? = json.get("extension")?.jsonArray


// A missing id is fatal with no handler fallback. Because there is no id yet, the message names
// the resource as null.
val id = JsonModelHelper.getId(json) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")





// attachmentType comes from the valueCode of its extension. A missing extension, a missing
// valueCode or a null result from get all leave it null.
var attachmentType: CareCommunicationAttachmentType? = CareCommunicationAttachmentType.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/MedcomCareCommunicationAtchSeg/attachmentType")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
// On null, the handler may supply a substitute. The cast to the nullable type throws
// ClassCastException if the handler returns some other type, and a null substitute ends in
// PlatformServiceException naming the field and the id. For example, JSON with an id whose
// extension array lacks the attachmentType url fails here, before the thread id, code or subject
// are examined, unless the handler returns a value.
if(attachmentType == null) attachmentType = CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomCareCommunicationAtchSeg", "attachmentType") as CareCommunicationAttachmentType? ?: throw PlatformServiceException("Required value for field: MedcomCareCommunicationAtchSeg.attachmentType of type: ${CareCommunicationAttachmentType::class.simpleName} not found for resource: ${id.toString()}")

// The thread id is read by StringMapper from the whole extension object and gets the same
// substitute-or-throw treatment.
var careCommunicationThreadId: String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/MedcomCareCommunicationAtchSeg/careCommunicationThreadId")?.jsonObject)
if(careCommunicationThreadId == null) careCommunicationThreadId = CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomCareCommunicationAtchSeg", "careCommunicationThreadId") as String? ?: throw PlatformServiceException("Required value for field: MedcomCareCommunicationAtchSeg.careCommunicationThreadId of type: ${String::class.simpleName} not found for resource: ${id.toString()}")

// code and subject come from top-level keys rather than extensions and are resolved with the
// includes map. Both are required in the same way as the fields above.
var code = CodeableConceptMapper.mapJson(json.get("code")?.jsonObject, includes)
if (code == null) {
code =  CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomCareCommunicationAtchSeg", "code") as CodeableConcept? ?: throw PlatformServiceException("Required value for field: MedcomCareCommunicationAtchSeg.code of type: ${CodeableConcept::class.simpleName} not found for resource: ${id.toString()}")
}

// The subject reference is typed to CuraCitizen, and a handler substitute must cast to Reference
// of CuraCitizen.
var subject = CuraReferenceMapper.mapJson<CuraCitizen>(json.get("subject")?.jsonObject, includes)
if (subject == null) {
subject =  CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomCareCommunicationAtchSeg", "subject") as Reference<CuraCitizen>? ?: throw PlatformServiceException("Required value for field: MedcomCareCommunicationAtchSeg.subject of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}")
}

// The remaining fields are optional: each keeps whatever its mapper returns for an absent
// extension or key, and no handler is consulted.
var attachment = CuraAttachmentMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraAttachment")?.jsonObject, includes)

var authorPractitioner = AuthorPractitionerMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/authorPractitioner")?.jsonObject, includes)

var authorPractitionerRole = AuthorPractitionerRoleMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/authorPractitionerRole")?.jsonObject, includes)

// identifier is read from the top-level array and, unlike the other mappers here, without the
// includes map.
var identifier = IdentifierMapper.mapJsonList(json.get("identifier")?.jsonArray?.toList())

var linkAttachment = CareCommunicationLinkAttachmentMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/careCommunicationLinkAttachment")?.jsonObject, includes)

// phoneNumber unwraps valueContactPoint before mapping, matching how mapToFhir nests it.
var phoneNumber = CuraContactPointMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/MedcomCareCommunicationAtchSeg/phoneNumber")?.jsonObject?.get("valueContactPoint")?.jsonObject, includes)

var sentDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/MedcomCareCommunicationAtchSeg/sentDate")?.jsonObject)


    // Meta is read from the json together with this type's profile, the same profile that
    // mapToFhir always places first.
    val meta = JsonModelHelper.getMetaInformation(json, MedcomCareCommunicationAtchSeg.fhirProfile)

    // Named arguments keep each value bound to its field regardless of the constructor's parameter
    // order.
    return MedcomCareCommunicationAtchSeg(
    id = id,
attachmentType = attachmentType,
careCommunicationThreadId = careCommunicationThreadId,
code = code,
subject = subject,
attachment = attachment,
authorPractitioner = authorPractitioner,
authorPractitionerRole = authorPractitionerRole,
identifier = identifier,
linkAttachment = linkAttachment,
phoneNumber = phoneNumber,
sentDate = sentDate,
    meta = meta)

}
       /**
        * This and the two overrides below call the BaseResourceMapper defaults unchanged, fixing
        * their element type to MedcomCareCommunicationAtchSeg.
        */
       override fun map(json: JsonElement, includeMap:Map<String, JsonElement>): MedcomCareCommunicationAtchSeg?  = super.map(json, includeMap);

        override fun mapJsonList(json: List<JsonElement>?, includeMap:Map<String, JsonElement>): List<MedcomCareCommunicationAtchSeg>? = super.mapJsonList(json, includeMap);

        override fun mapList(json: List<JsonElement>, includeMap:Map<String, JsonElement>): List<MedcomCareCommunicationAtchSeg> = super.mapList(json, includeMap);
    }
}
