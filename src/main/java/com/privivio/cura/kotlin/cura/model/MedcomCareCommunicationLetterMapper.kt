/*
 * Converts MedcomCareCommunicationLetter models to and from FHIR Communication JSON, in both
 * directions through one stateless companion object. mapJson reads the standard Communication
 * fields and the letter's extension entries, which it finds by their url. Each required field
 * falls back first to CuraInvalidEntityHandler and then to a PlatformServiceException, while
 * optional fields stay null. mapToFhir writes the same fields and the same extension urls back, so
 * a url string changed in one direction must also be changed in the other, or round trips lose
 * that field. Nested values go to the helper mappers, and mapJson passes the includes map on to
 * those that accept it.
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
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.CareCommunicationType
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationStatusEnum
import kotlinx.datetime.LocalDateTime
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

class MedcomCareCommunicationLetterMapper {
    /**
     * Because the companion object itself implements BaseResourceMapper, callers use the class
     * name as the mapper, and no instance or shared state is involved.
     */
    companion object : BaseResourceMapper<MedcomCareCommunicationLetter> {
        /**
         * The caller's includes map is handed unchanged to the reference, CodeableConcept and
         * nested mappers that accept it.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): MedcomCareCommunicationLetter? {
        	 // A null resource is not an error here; it maps straight to a null model.
        	 if (jsonResource==null) {return null}
        	 
                    // Stays null when the resource has no extension array, and it is passed to
                    // every extension lookup below as it is.
                    val extensionJson = jsonResource["extension"]?.jsonArray
                    // The id bypasses the invalid-entity handler and throws at once, and its
                    // message names the resource as null because no id has been read yet.
                    val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
                    // Missing required fields are first offered to the invalid-entity handler before failing
                    val handler: InvalidEntityHandler = CuraInvalidEntityHandler
                
                    // Every required field follows this shape: mapper result, else the handler's
                    // substitute, else an exception. The handler's non-null substitute is cast
                    // with as, so it has to be of the field's type. The handler is asked before
                    // the throw, so a handler that returns a value lets parsing go on.
                    val careCommunicationThreadId = StringMapper.mapJson(
                                JsonHelper.findJsonObject(extensionJson, "url",
                         "http://curafhir.dk/x/MedcomCareCommunicationLetter/careCommunicationThreadId")?.jsonObject
                        ) ?: (handler.handleRequiredFieldMissing("MedcomCareCommunicationLetter", "careCommunicationThreadId") ?: throw PlatformServiceException("Required value for field: MedcomCareCommunicationLetter.careCommunicationThreadId of type: ${String::class.simpleName} not found for resource: ${id}")) as String
        
                    // The extension's valueCode text is the key for the CareCommunicationType
                    // lookup, and a null result, for example when the extension is absent, takes
                    // the handler path.
                    val careCommunicationType = CareCommunicationType[JsonHelper.findJsonObject(extensionJson, "url",
                         "http://curafhir.dk/x/MedcomCareCommunicationLetter/careCommunicationType")
                        ?.jsonObject?.get("valueCode")?.jsonPrimitive?.content] ?: (handler.handleRequiredFieldMissing("MedcomCareCommunicationLetter", "careCommunicationType") ?: throw PlatformServiceException("Required value for field: MedcomCareCommunicationLetter.careCommunicationType of type: ${CareCommunicationType::class.simpleName} not found for resource: ${id}")) as CareCommunicationType
                    // Category is read from the resource's top-level category object, not from an
                    // extension.
                    val category = CodeableConceptMapper.mapJson(jsonResource["category"]?.jsonObject, includes) ?: (handler.handleRequiredFieldMissing("MedcomCareCommunicationLetter", "category") ?: throw PlatformServiceException("Required value for field: MedcomCareCommunicationLetter.category of type: ${CodeableConcept::class.simpleName} not found for resource: ${id}")) as CodeableConcept
                    // When there is no identifier array, null is passed to mapJsonList, and if
                    // that gives null the handler decides.
                    val identifier = IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList()) ?: (handler.handleRequiredFieldMissing("MedcomCareCommunicationLetter", "identifier") ?: throw PlatformServiceException("Required value for field: MedcomCareCommunicationLetter.identifier of type: ${List::class.simpleName} not found for resource: ${id}")) as List<Identifier>
                    // The cast to Reference<MedcomCareCommunicationMessageSegment> is unchecked at
                    // runtime, because generic type arguments are erased.
                    val messageSegment = CuraReferenceMapper.mapJson(
                                JsonHelper.findJsonObject(extensionJson, "url",
                         "http://curafhir.dk/x/MedcomCareCommunicationLetter/messageSegment")?.jsonObject, includes
                        ) ?: (handler.handleRequiredFieldMissing("MedcomCareCommunicationLetter", "messageSegment") ?: throw PlatformServiceException("Required value for field: MedcomCareCommunicationLetter.messageSegment of type: ${Reference::class.simpleName} not found for resource: ${id}")) as Reference<MedcomCareCommunicationMessageSegment>
                    // Only the first payload entry is read, and any later entries are ignored. An
                    // empty array gives null through getOrNull(0) and goes to the handler, just as
                    // a missing one does.
                    val payload = MedcomCareCommunicationLetter_PayloadMapper.mapJson(jsonResource["payload"]?.jsonArray?.getOrNull(0)?.jsonObject, includes) ?: (handler.handleRequiredFieldMissing("MedcomCareCommunicationLetter", "payload") ?: throw PlatformServiceException("Required value for field: MedcomCareCommunicationLetter.payload of type: ${MedcomCareCommunicationLetter.Payload::class.simpleName} not found for resource: ${id}")) as MedcomCareCommunicationLetter.Payload
                    // Recipient is a FHIR array, but the model keeps one reference, taken from
                    // index 0, the same one mapToFhir writes as a one-element array.
                    val recipient = CuraReferenceMapper.mapJson(jsonResource["recipient"]?.jsonArray?.getOrNull(0)?.jsonObject, includes) ?: (handler.handleRequiredFieldMissing("MedcomCareCommunicationLetter", "recipient") ?: throw PlatformServiceException("Required value for field: MedcomCareCommunicationLetter.recipient of type: ${Reference::class.simpleName} not found for resource: ${id}")) as Reference<CuraExternalOrganization>
                    val requestDetail = CuraReferenceMapper.mapJson(jsonResource["requestDetail"]?.jsonObject, includes) ?: (handler.handleRequiredFieldMissing("MedcomCareCommunicationLetter", "requestDetail") ?: throw PlatformServiceException("Required value for field: MedcomCareCommunicationLetter.requestDetail of type: ${Reference::class.simpleName} not found for resource: ${id}")) as Reference<CuraEntity>
                    val sender = CuraReferenceMapper.mapJson(jsonResource["sender"]?.jsonObject, includes) ?: (handler.handleRequiredFieldMissing("MedcomCareCommunicationLetter", "sender") ?: throw PlatformServiceException("Required value for field: MedcomCareCommunicationLetter.sender of type: ${Reference::class.simpleName} not found for resource: ${id}")) as Reference<CuraOrganization>
                    // Unlike the object fields, the raw JsonElement is handed to the date-time
                    // mapper.
                    val sent = LocalDateTimeMapper.mapJson(jsonResource["sent"]) ?: (handler.handleRequiredFieldMissing("MedcomCareCommunicationLetter", "sent") ?: throw PlatformServiceException("Required value for field: MedcomCareCommunicationLetter.sent of type: ${LocalDateTime::class.simpleName} not found for resource: ${id}")) as LocalDateTime
                    // Status is the top-level status text looked up in CommunicationStatusEnum,
                    // and a null lookup result goes to the handler.
                    val status = CommunicationStatusEnum[jsonResource["status"]?.jsonPrimitive?.content] ?: (handler.handleRequiredFieldMissing("MedcomCareCommunicationLetter", "status") ?: throw PlatformServiceException("Required value for field: MedcomCareCommunicationLetter.status of type: ${CommunicationStatusEnum::class.simpleName} not found for resource: ${id}")) as CommunicationStatusEnum
                    val subject = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes) ?: (handler.handleRequiredFieldMissing("MedcomCareCommunicationLetter", "subject") ?: throw PlatformServiceException("Required value for field: MedcomCareCommunicationLetter.subject of type: ${Reference::class.simpleName} not found for resource: ${id}")) as Reference<CuraCitizen>
                    // From here on the fields are optional: no handler is asked, and a missing
                    // value stays whatever the mapper returns. Attachments collect every extension
                    // entry with this url, not just the first.
                    val attachments = CuraReferenceMapper.mapJsonList<MedcomCareCommunicationAtchSeg>(JsonHelper.findJsonObjectList(extensionJson,  "url",
                         "http://curafhir.dk/x/MedcomCareCommunicationLetter/attachments"), includes)
                    // The single-string extensions use findJsonObject, so only one entry per url
                    // is read.
                    val careCommunicationSubject = StringMapper.mapJson(
                                JsonHelper.findJsonObject(extensionJson, "url",
                         "http://curafhir.dk/x/MedcomCareCommunicationLetter/careCommunicationSubject")?.jsonObject
                        )
                    // Same list lookup as attachments; each matching extension becomes one
                    // reference.
                    val previousMessageSegments = CuraReferenceMapper.mapJsonList<MedcomCareCommunicationMessageSegment>(JsonHelper.findJsonObjectList(extensionJson,  "url",
                         "http://curafhir.dk/x/MedcomCareCommunicationLetter/previousMessageSegments"), includes)
                    val specificRecipient = StringMapper.mapJson(
                                JsonHelper.findJsonObject(extensionJson, "url",
                         "http://curafhir.dk/x/MedcomCareCommunicationLetter/specificRecipient")?.jsonObject
                        )
                    val specificSender = StringMapper.mapJson(
                                JsonHelper.findJsonObject(extensionJson, "url",
                         "http://curafhir.dk/x/MedcomCareCommunicationLetter/specificSender")?.jsonObject
                        )
                    val statusDetails = StringMapper.mapJson(
                                JsonHelper.findJsonObject(extensionJson, "url",
                         "http://curafhir.dk/x/MedcomCareCommunicationLetter/statusDetails")?.jsonObject
                        )
                    // The structured recipient and sender urls are shared ones, outside the
                    // letter's own url prefix, and the whole extension object goes to the nested
                    // mapper.
                    val structuredSpecificRecipient = StructuredSpecificRecipientMapper.mapJson(
                                JsonHelper.findJsonObject(extensionJson, "url",
                         "http://curafhir.dk/x/structuredSpecificRecipient")?.jsonObject, includes
                        )
                    val structuredSpecificSender = StructuredSpecificSenderMapper.mapJson(
                                JsonHelper.findJsonObject(extensionJson, "url",
                         "http://curafhir.dk/x/structuredSpecificSender")?.jsonObject, includes
                        )
                
            // Meta is read against the letter's own fhirProfile constant.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, MedcomCareCommunicationLetter.fhirProfile)
            // Named arguments keep each parsed value tied to its property, whatever order the
            // constructor declares them in.
            return MedcomCareCommunicationLetter(id=id,careCommunicationThreadId=careCommunicationThreadId,careCommunicationType=careCommunicationType,category=category,identifier=identifier,messageSegment=messageSegment,payload=payload,recipient=recipient,requestDetail=requestDetail,sender=sender,sent=sent,status=status,subject=subject,attachments=attachments,careCommunicationSubject=careCommunicationSubject,previousMessageSegments=previousMessageSegments,specificRecipient=specificRecipient,specificSender=specificSender,statusDetails=statusDetails,structuredSpecificRecipient=structuredSpecificRecipient,structuredSpecificSender=structuredSpecificSender,meta=meta)
        }
        
         /**
          * The reverse direction: a null model gives null, and any other model gives a
          * Communication resource holding the fields mapJson reads.
          */
         override fun mapToFhir(resource: MedcomCareCommunicationLetter?): JsonObject? {
            
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                // The resourceType is always Communication; the letter profile in meta sets it
                // apart from other Communication models.
                put("resourceType", "Communication")
                // The id's version is not part of id; it is written below as meta.versionId.
                put("id", resource.id.idPart)
                putJsonObject("meta") {
	                // The letter profile is always listed first, followed by any additional
	                // profiles carried in the model's meta.
	                putJsonArray("profile") {
	                	add(MedcomCareCommunicationLetter.fhirProfile)
	                	resource.meta?.additionalProfiles?.forEach {
	                		add(it)
	                	}
	                }
	                resource.meta?.lastUpdated?.let { put("lastUpdated", it) }
	                // versionId comes from the id, not from meta, so it is written even when
	                // resource.meta is null.
	                resource.id.version?.let { put("versionId", it) }
                    (resource.meta)?.let { meta ->
                        ((meta.timestamps))?.let {
                            // This extension array is written whenever timestamps exist, even if
                            // all four timestamp mappers return null, in which case it stays
                            // empty.
                            putJsonArray("extension") {
                                (CuraTimestampMapper.mapToFhir(it.serverCreated))?.let {
                                    // Only the inner extension of the mapped timestamp is kept;
                                    // the url is replaced with the profile for its kind of
                                    // timestamp.
                                    addJsonObject {
                                        put("url", SystemCreatedTimestamp.fhirProfile)
                                        it["extension"]?.let {
                                            put("extension", it)
                                        }
                                    }
                                }
                                (CuraTimestampMapper.mapToFhir(it.serverUpdated))?.let {
                                    addJsonObject {
                                        put("url", SystemUpdatedTimestamp.fhirProfile)
                                        it["extension"]?.let {
                                            put("extension", it)
                                        }
                                    }
                                }
                                (CuraTimestampMapper.mapToFhir(it.clientCreated))?.let {
                                    addJsonObject {
                                        put("url", ClientCreatedTimestamp.fhirProfile)
                                        it["extension"]?.let {
                                            put("extension", it)
                                        }
                                    }
                                }
                                (CuraTimestampMapper.mapToFhir(it.clientUpdated))?.let {
                                    addJsonObject {
                                        put("url", ClientUpdatedTimestamp.fhirProfile)
                                        it["extension"]?.let {
                                            put("extension", it)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Written on every call, so an empty identifier list becomes an empty array rather
                // than being left out.
                putJsonArray("identifier") {
    				resource.identifier.forEach {
    					add(it.toFhir())
    				}
    			}
                (CodeableConceptMapper.mapToFhir(resource.category))?.let { put("category", it) }
                
                // Sender, subject and requestDetail are single objects, while recipient and
                // payload are wrapped in arrays, matching the index-0 reads in mapJson.
                put("sender", resource.sender.toFhir())
                putJsonArray("recipient") {
                    add(resource.recipient.toFhir())
    			}
    			// If the payload mapper returns null, payload is written as an empty array.
    			putJsonArray("payload") {
	                (MedcomCareCommunicationLetter_PayloadMapper.mapToFhir(resource.payload))?.also { add(it) }
                }
                // status and sent are converted by their own toFhir extensions, the inverse of the
                // enum lookup and the date-time mapper in mapJson.
                put("status", resource.status.toFhir())
                put("sent", resource.sent.toFhir())
                put("subject", resource.subject.toFhir())
                put("requestDetail", resource.requestDetail.toFhir())
                // Entries are written in a fixed order, with optional and required ones mixed. The
                // three required ones (messageSegment, careCommunicationThreadId,
                // careCommunicationType) are always present, and each optional one is added only
                // when its property is non-null.
                putJsonArray("extension") {
                    // Plain string extensions carry their value under valueString, which is what
                    // StringMapper is given on the way back in mapJson.
                    resource.careCommunicationSubject?.also { insert ->
		                addJsonObject {
		                    put("url", "http://curafhir.dk/x/MedcomCareCommunicationLetter/careCommunicationSubject")
		                    put("valueString", insert)
		                }
	                }
                    addJsonObject {
		                put("url", "http://curafhir.dk/x/MedcomCareCommunicationLetter/messageSegment")
		                // Uses the same url that mapJson searches for messageSegment, so the
		                // reference can be read back.
		                toFhir(resource.messageSegment)
	                }
                    // Every element gets its own entry with the same repeated url, which is the
                    // shape findJsonObjectList collects in mapJson. An empty list adds no entries.
                    resource.previousMessageSegments?.also { insert ->
		                insert.forEach { data ->
		                	addJsonObject {
			                    put("url", "http://curafhir.dk/x/MedcomCareCommunicationLetter/previousMessageSegments")
			                    toFhir(data)
		                	}
		                }
	                }
                    addJsonObject {
		                put("url", "http://curafhir.dk/x/MedcomCareCommunicationLetter/careCommunicationThreadId")
		                // The thread id is required in the model, so this entry is written without
		                // a null check.
		                put("valueString", resource.careCommunicationThreadId)
	                }
                    // Attachments follow the same one-entry-per-element pattern as
                    // previousMessageSegments.
                    resource.attachments?.also { insert ->
		                insert.forEach { data ->
		                	addJsonObject {
			                    put("url", "http://curafhir.dk/x/MedcomCareCommunicationLetter/attachments")
			                    toFhir(data)
		                	}
		                }
	                }
                    addJsonObject {
		                put("url", "http://curafhir.dk/x/MedcomCareCommunicationLetter/careCommunicationType")
		                // The code type is written through toFhir, while mapJson reads it back
		                // from the entry's valueCode.
		                toFhir(resource.careCommunicationType)
	                }
                    resource.statusDetails?.also { insert ->
		                addJsonObject {
		                    put("url", "http://curafhir.dk/x/MedcomCareCommunicationLetter/statusDetails")
		                    put("valueString", insert)
		                }
	                }
                    // Every key of the nested mapper's output is copied into the entry after url,
                    // so a url key in that output would overwrite the one just written. If the
                    // mapper returns null, the entry holds only the url.
                    resource.structuredSpecificSender?.also { insert ->
	                    addJsonObject {
                            put("url", "http://curafhir.dk/x/structuredSpecificSender")
                            (StructuredSpecificSenderMapper.mapToFhir(insert))?.let {
                                it.forEach {
                                    put(it.key, it.value)
                                }
                            }
                        }
                    }
                    // Same copy-all-keys approach as the sender, using the shared
                    // structuredSpecificRecipient url that mapJson reads.
                    resource.structuredSpecificRecipient?.also { insert ->
	                    addJsonObject {
                            put("url", "http://curafhir.dk/x/structuredSpecificRecipient")
                            (StructuredSpecificRecipientMapper.mapToFhir(insert))?.let {
                                it.forEach {
                                    put(it.key, it.value)
                                }
                            }
                        }
                    }
                    // specificSender and specificRecipient are plain strings, apart from the
                    // structured variants above, and each has its own url.
                    resource.specificSender?.also { insert ->
		                addJsonObject {
		                    put("url", "http://curafhir.dk/x/MedcomCareCommunicationLetter/specificSender")
		                    put("valueString", insert)
		                }
	                }
                    // The last optional string extension; mapJson reads it with findJsonObject, so
                    // only one entry per url is expected.
                    resource.specificRecipient?.also { insert ->
		                addJsonObject {
		                    put("url", "http://curafhir.dk/x/MedcomCareCommunicationLetter/specificRecipient")
		                    put("valueString", insert)
		                }
	                }
	            }
            }
        }
    }
}
