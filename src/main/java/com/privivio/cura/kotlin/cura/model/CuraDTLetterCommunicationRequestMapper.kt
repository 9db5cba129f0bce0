/*
 * Converts between a FHIR CommunicationRequest in JSON form and the
 * CuraDTLetterCommunicationRequest model, in both directions. mapJson reads the core fields from
 * top-level keys and the letter-specific fields from the extension array, finding each entry by
 * its url, then passes every value to the model constructor in one call. The id and four fields
 * (payload, requestedOn, requester, subject) are required; all others stay null when absent.
 * mapToFhir walks the model the other way: top-level keys first, then meta, then one extension
 * entry per set letter field. Both directions hand nested types to the same shared mappers.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraOrganization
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
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.CommunicationRequestDestinationValueSet
import com.privivio.cura.kotlin.valuesets.CommunicationRequestResponseTypeValueSet
import com.privivio.cura.kotlin.valuesets.Doc2MailDistributionChannel
import com.privivio.cura.kotlin.valuesets.Doc2MailMailPriority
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
import kotlinx.serialization.json.putJsonArray

/**
 * The class holds no state of its own; the companion implements BaseResourceMapper, so callers use
 * the class name itself as the mapper.
 */
class CuraDTLetterCommunicationRequestMapper {
    companion object : BaseResourceMapper<CuraDTLetterCommunicationRequest> {
        /**
         * This method never reads includes itself; it forwards it unchanged to the payload,
         * reference, attachment, codeable concept and unfinished mappers.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraDTLetterCommunicationRequest? {
            // A null input gives null rather than an exception.
            if (jsonResource == null) {
                return null
            }
            val resource = jsonResource
            // Every extension lookup below shares this array. It is null when the resource has no
            // extension key, and each lookup receives it as it is.
            val jsonArray = jsonResource["extension"]?.jsonArray
            // The id is read before any other field because every later error message includes it.
            // A missing id throws at once, without consulting CuraInvalidEntityHandler.
            val id = JsonModelHelper.getId(resource)
                ?: throw PlatformServiceException("Required value for field: id of type: " + Id::class.simpleName + " not found for resource: " + null)
            // Only the first element of the payload array is read; any further elements are
            // ignored. The next three fields use the same required-field pattern. When the mapper
            // yields null, CuraInvalidEntityHandler.handleRequiredFieldMissing is asked for a
            // substitute. Only if that also returns null is a PlatformServiceException thrown,
            // naming the field and the resource id. A non-null substitute is cast to the field's
            // type.
            val payload =
                CuraDTLetterCommunicationRequest_PayloadMapper.mapJson(resource["payload"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                        "CuraDTLetterCommunicationRequest", "payload"
                    )
                    ?: throw PlatformServiceException("Required value for field: CuraDTLetterCommunicationRequest.payload of type: " + CuraDTLetterCommunicationRequest.Payload::class.simpleName + " not found for resource: " + id.toString())) as CuraDTLetterCommunicationRequest.Payload
            // requestedOn is a plain top-level value, not an extension.
            val requestedOn =
                LocalDateTimeMapper.mapJson(resource["requestedOn"]) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraDTLetterCommunicationRequest", "requestedOn")
                ?: throw PlatformServiceException("Required value for field: CuraDTLetterCommunicationRequest.requestedOn of type: " + LocalDateTime::class.simpleName + " not found for resource: " + id.toString())) as LocalDateTime
            // The reference mapper is called without a type argument, so the CuraPractitioner type
            // comes only from the cast.
            val requester =
                CuraReferenceMapper.mapJson(resource["requester"]?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "CuraDTLetterCommunicationRequest",
                    "requester"
                )
                    ?: throw PlatformServiceException("Required value for field: CuraDTLetterCommunicationRequest.requester of type: " + Reference::class.simpleName + " not found for resource: " + id.toString())) as Reference<CuraPractitioner>
            // Same pattern as requester; the CuraCitizen type likewise comes only from the cast.
            val subject =
                CuraReferenceMapper.mapJson(resource["subject"]?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "CuraDTLetterCommunicationRequest",
                    "subject"
                )
                    ?: throw PlatformServiceException("Required value for field: CuraDTLetterCommunicationRequest.subject of type: " + Reference::class.simpleName + " not found for resource: " + id.toString())) as Reference<CuraCitizen>

            // Unlike most extensions here, this url has no resource-name segment. The whole
            // extension entry goes to BooleanMapper rather than a value key taken out of it. The
            // string fields below are handled the same way.
            val addReturnAddress = BooleanMapper.mapJson(
                JsonHelper
                    .findJsonObject(jsonArray, "url", "http://curafhir.dk/x/addReturnAddress")
                    ?.jsonObject
            )
            val category = CodeableConceptMapper.mapJson(resource["category"]?.jsonObject, includes)
            // For coded extensions, the valueCode string is taken out and looked up in its value
            // set. A missing extension or a missing valueCode passes null to get.
            val destination = CommunicationRequestDestinationValueSet.get(
                JsonHelper
                    .findJsonObject(jsonArray, "url", "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/destination")
                    ?.jsonObject
                    ?.get("valueCode")
                    ?.jsonPrimitive
                    ?.content
            )
            val distributionChannel = Doc2MailDistributionChannel.get(
                JsonHelper
                    .findJsonObject(jsonArray, "url", "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/distributionChannel")
                    ?.jsonObject
                    ?.get("valueCode")
                    ?.jsonPrimitive
                    ?.content
            )
            // documentPayload unwraps valueAttachment before mapping. The string and boolean
            // extensions, by contrast, pass the whole entry.
            val documentPayload = AttachmentMapper.mapJson(
                JsonHelper
                    .findJsonObject(jsonArray, "url", "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/documentPayload")
                    ?.jsonObject
                    ?.get("valueAttachment")
                    ?.jsonObject,
                includes
            )
            val documentType = StringMapper.mapJson(
                JsonHelper
                    .findJsonObject(jsonArray, "url", "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/documentType")
                    ?.jsonObject
            )
            // identifier is a top-level array; the ?.toList() chain yields null, not an empty
            // list, when the key is missing.
            val identifier = IdentifierMapper.mapJsonList(resource["identifier"]?.jsonArray?.toList())
            // Every extension with this url is collected, and mapNotNull drops entries that lack
            // valueAttachment. Example: three letterAttachment entries, one of them without
            // valueAttachment, give the mapper a list of two objects.
            val letterAttachment = AttachmentMapper.mapJsonList(
                JsonHelper
                    .findJsonObjectList(jsonArray, "url", "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/letterAttachment")
                    ?.mapNotNull { it.jsonObject["valueAttachment"]?.jsonObject },
                includes
            )
            // letterContext entries go whole, url included, to the reference mapper. recipient,
            // below, reads a top-level array instead.
            val letterContext = CuraReferenceMapper.mapJsonList<Entity>(
                JsonHelper
                    .findJsonObjectList(jsonArray, "url", "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/letterContext"),
                includes
            )
            val letterName = StringMapper.mapJson(
                JsonHelper
                    .findJsonObject(jsonArray, "url", "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/letterName")
                    ?.jsonObject
            )
            val mailPriority = Doc2MailMailPriority.get(
                JsonHelper
                    .findJsonObject(jsonArray, "url", "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/mailPriority")
                    ?.jsonObject
                    ?.get("valueCode")
                    ?.jsonPrimitive
                    ?.content
            )
            // medium, reason and recipient are top-level FHIR arrays, and each becomes null when
            // its key is absent.
            val medium = CodeableConceptMapper.mapJsonList(resource["medium"]?.jsonArray?.toList(), includes)
            val reason = CodeableConceptMapper.mapJsonList(resource["reason"]?.jsonArray?.toList(), includes)
            val recipient = CuraReferenceMapper.mapJsonList<Entity>(resource["recipient"]?.jsonArray?.toList(), includes)
            val responseAddress = StringMapper.mapJson(
                JsonHelper
                    .findJsonObject(jsonArray, "url", "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/responseAddress")
                    ?.jsonObject
            )
            val responseSubject = StringMapper.mapJson(
                JsonHelper
                    .findJsonObject(jsonArray, "url", "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/responseSubject")
                    ?.jsonObject
            )
            val responseType = CommunicationRequestResponseTypeValueSet.get(
                JsonHelper
                    .findJsonObject(jsonArray, "url", "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/responseType")
                    ?.jsonObject
                    ?.get("valueCode")
                    ?.jsonPrimitive
                    ?.content
            )
            // sender is an optional top-level reference, typed only as Entity.
            val sender = CuraReferenceMapper.mapJson<Entity>(resource["sender"]?.jsonObject, includes)
            // status is the top-level code string, looked up in the DSTU2 enum.
            val status = CommunicationRequestStatusEnum.get(resource["status"]?.jsonPrimitive?.content)
            val statusDetails = StringMapper.mapJson(
                JsonHelper
                    .findJsonObject(jsonArray, "url", "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/statusDetails")
                    ?.jsonObject
            )
            val subjectTitle = StringMapper.mapJson(
                JsonHelper
                    .findJsonObject(jsonArray, "url", "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/subjectTitle")
                    ?.jsonObject
            )
            // unfinished also uses a url without the resource-name segment. Its whole entry goes
            // to UnfinishedMapper together with includes.
            val unfinished = UnfinishedMapper.mapJson(JsonHelper.findJsonObject(jsonArray, "url", "http://curafhir.dk/x/unfinished")?.jsonObject, includes)
            // The explicit type argument types unitReceiver as an organization reference; the
            // entry is passed whole.
            val unitReceiver = CuraReferenceMapper.mapJson<CuraOrganization>(
                JsonHelper
                    .findJsonObject(jsonArray, "url", "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/unitReceiver")
                    ?.jsonObject,
                includes
            )
            val unitSender = StringMapper.mapJson(
                JsonHelper
                    .findJsonObject(jsonArray, "url", "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/unitSender")
                    ?.jsonObject
            )
            // Meta information is read last and is given the class's own profile url. mapToFhir
            // writes that same url first in meta.profile.
            val metaInformation = JsonModelHelper.getMetaInformation(resource, CuraDTLetterCommunicationRequest.fhirProfile)
            // The arguments are positional, so this order must match the constructor's parameter
            // order. Many neighbouring parameters share a type (String?, lists, references), so a
            // swap would still compile.
            return CuraDTLetterCommunicationRequest(
                id,
                payload,
                requestedOn,
                requester,
                subject,
                addReturnAddress,
                category,
                destination,
                distributionChannel,
                documentPayload,
                documentType,
                identifier,
                letterAttachment,
                letterContext,
                letterName,
                mailPriority,
                medium,
                reason,
                recipient,
                responseAddress,
                responseSubject,
                responseType,
                sender,
                status,
                statusDetails,
                subjectTitle,
                unfinished,
                unitReceiver,
                unitSender,
                metaInformation
            )
        }

        /**
         * Output keys appear in a fixed order: resourceType, id, meta, then top-level fields, then
         * the extension array. Null fields are left out. payload and extension are the exceptions:
         * they are always written as arrays, which may be empty.
         */
        override fun mapToFhir(resource: CuraDTLetterCommunicationRequest?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                put("resourceType", "CommunicationRequest")
                // The version lives on the Id, not on meta; it is written below as meta.versionId.
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    // The class profile always comes first, followed by any additional profiles in
                    // their stored order.
                    putJsonArray("profile") {
                        add(CuraDTLetterCommunicationRequest.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    }
                    resource.meta?.lastUpdated?.let { put("lastUpdated", it) }
                    resource.id.version?.let { put("versionId", it) }

                    // The timestamp extension array is written only when meta.timestamps is set.
                    // Within it, each of the four timestamps adds an entry only when
                    // CuraTimestampMapper returns an object for it.
                    resource.meta?.timestamps?.also { timestamp ->
                        putJsonArray("extension") {
                            // Only the nested extension key of the mapped timestamp is copied,
                            // under this entry's own url. Any other keys of the mapped object are
                            // discarded.
                            CuraTimestampMapper.mapToFhir(timestamp.serverCreated)?.also { add(buildJsonObject {
                                put("url", SystemCreatedTimestamp.fhirProfile)
                                it["extension"]?.also {
                                    put("extension", it)
                                }
                            }) }
                            CuraTimestampMapper.mapToFhir(timestamp.serverUpdated)?.also { add(buildJsonObject {
                                put("url", SystemUpdatedTimestamp.fhirProfile)
                                it["extension"]?.also {
                                    put("extension", it)
                                }
                            }) }
                            CuraTimestampMapper.mapToFhir(timestamp.clientCreated)?.also { add(buildJsonObject {
                                put("url", ClientCreatedTimestamp.fhirProfile)
                                it["extension"]?.also {
                                    put("extension", it)
                                }
                            }) }
                            CuraTimestampMapper.mapToFhir(timestamp.clientUpdated)?.also { add(buildJsonObject {
                                put("url", ClientUpdatedTimestamp.fhirProfile)
                                it["extension"]?.also {
                                    put("extension", it)
                                }
                            }) }
                        }
                    }
                })
                // Written only when the list is non-null; an empty list still yields an empty
                // identifier array.
                resource.identifier?.also { putJsonArray("identifier") {
                    it.forEach {
                        add(it.toFhir())
                    }
                } }
                // category is left out both when the field is null and when the mapper returns
                // null for it.
                resource.category?.also { CodeableConceptMapper.mapToFhir(it)?.also { put("category", it) } }
                resource.sender?.also { put("sender", it.toFhir()) }
                resource.recipient?.also { putJsonArray("recipient") {
                    it.forEach {
                        add(it.toFhir())
                    }
                } }
                // Because payload is required, this array is always present. It holds one element,
                // or none if the payload mapper returns null, which matches mapJson reading only
                // element 0.
                put("payload", buildJsonArray {
                    CuraDTLetterCommunicationRequest_PayloadMapper.mapToFhir(resource.payload)?.also { add(it) }
                })
                // Items for which the mapper returns null are skipped, so the array can be shorter
                // than the list. Example: a medium list of three where one item maps to null gives
                // an array of two.
                resource.medium?.also { putJsonArray("medium") {
                    it.forEach {
                        CodeableConceptMapper.mapToFhir(it)?.also { add(it) }
                    }
                } }
                // requester, requestedOn and subject are non-null in the model, so they are
                // written unconditionally.
                put("requester", resource.requester.toFhir())
                resource.status?.also { put("status", it.toFhir()) }
                resource.reason?.also { putJsonArray("reason") {
                    it.forEach {
                        CodeableConceptMapper.mapToFhir(it)?.also { add(it) }
                    }
                } }
                put("requestedOn", resource.requestedOn.toFhir())
                put("subject", resource.subject.toFhir())
                // The extension array is always written, so a request with no letter fields set
                // still carries an empty extension array. Entries are written in a different order
                // than mapJson reads them; because reading finds each entry by url, the order does
                // not affect a round trip.
                putJsonArray("extension") {
                    // This entry gets its url even if AttachmentMapper returns null; it then has
                    // no valueAttachment, and mapJson would find the url but map a null
                    // attachment.
                    resource.documentPayload?.also { add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/documentPayload")
                        AttachmentMapper.mapToFhir(it)?.also {
                            put("valueAttachment", it)
                        }
                    }) }
                    resource.letterName?.also { add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/letterName")
                        put("valueString", it)
                    }) }
                    resource.subjectTitle?.also { add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/subjectTitle")
                        put("valueString", it)
                    }) }
                    resource.statusDetails?.also { add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/statusDetails")
                        put("valueString", it)
                    }) }
                    // The mapped object's keys are copied flat beside url, not nested under a
                    // value key. This matches mapJson, which hands the whole entry to
                    // UnfinishedMapper. A url key in the mapped object would replace the one set
                    // just above, because put overwrites an existing key.
                    resource.unfinished?.also { add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/unfinished")
                        UnfinishedMapper.mapToFhir(it)?.also {
                            it.forEach {
                                put(it.key, it.value)
                            }
                        }
                    }) }
                    // Coded, boolean and reference values are written by the imported toFhir
                    // helper. It is called inside the entry's builder scope and supplies the value
                    // beside url.
                    resource.destination?.also { add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/destination")
                        toFhir(it)
                    }) }
                    resource.responseType?.also { add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/responseType")
                        toFhir(it)
                    }) }
                    resource.responseAddress?.also { add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/responseAddress")
                        put("valueString", it)
                    }) }
                    resource.responseSubject?.also { add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/responseSubject")
                        put("valueString", it)
                    }) }
                    resource.addReturnAddress?.also { add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/addReturnAddress")
                        toFhir(it)
                    }) }
                    // Each list element becomes its own extension entry, and all of them share the
                    // same url. mapJson gathers them back with findJsonObjectList. Example: two
                    // contexts produce two entries with identical urls.
                    resource.letterContext?.also { it.forEach {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/letterContext")
                            toFhir(it)
                        })
                    } }
                    resource.unitSender?.also { add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/unitSender")
                        put("valueString", it)
                    }) }
                    resource.mailPriority?.also { add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/mailPriority")
                        toFhir(it)
                    }) }
                    resource.distributionChannel?.also { add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/distributionChannel")
                        toFhir(it)
                    }) }
                    resource.documentType?.also { add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/documentType")
                        put("valueString", it)
                    }) }
                    // As with letterContext, there is one entry per attachment. An attachment
                    // whose mapper returns null still yields an entry with only a url. On reading,
                    // mapNotNull drops that entry, so the list comes back one shorter.
                    resource.letterAttachment?.also { it.forEach {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/letterAttachment")
                            AttachmentMapper.mapToFhir(it)?.also {
                                put("valueAttachment", it)
                            }
                        })
                    } }
                    // unitReceiver is the only single reference written as an extension; sender
                    // and requester are top-level keys.
                    resource.unitReceiver?.also { add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/unitReceiver")
                        toFhir(it)
                    }) }
                }
            }
        }
    }
}
