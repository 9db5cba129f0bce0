/*
 * Converts a FHIR CommunicationRequest JSON object into a MedcomHomeCareObservationComReq model
 * and back, through a companion object that implements BaseResourceMapper. mapJson reads top-level
 * members and url-keyed entries of the "extension" array, handing each value to a smaller mapper;
 * id is mandatory outright, and six more fields go to CuraInvalidEntityHandler before an exception
 * is thrown. mapToFhir rebuilds the JSON with kotlinx.serialization builders: resourceType, id and
 * meta first, then top-level members, then one extension entry per value that is set. Both methods
 * keep no state and return null for null input. A value survives a round trip only if the
 * extension url written in mapToFhir matches the url searched for in mapJson.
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
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.CKTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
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
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * The class has no members of its own; callers reach mapJson and mapToFhir through the companion
 * on the class name.
 */
class MedcomHomeCareObservationComReqMapper {
    companion object : BaseResourceMapper<MedcomHomeCareObservationComReq> {
        /**
         * includes is not read here; it is passed through unchanged to the reference, coding and
         * payload mappers.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): MedcomHomeCareObservationComReq? {
            if (jsonResource == null) {
                return null
            }

            // Null when the resource has no "extension" member, and that null is still handed to
            // every findJsonObject lookup below; a non-array value makes the jsonArray accessor
            // throw IllegalArgumentException.
            val extensions = jsonResource["extension"]?.jsonArray

            // id is checked before any other field and throws without asking the handler; the
            // message says "null" because no id exists yet to name the resource.
            var id : Id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // fieldName is reassigned before each required field so the handler call and the
            // exception text name the field being processed.
            var fieldName: String
            var field: JsonElement?

            fieldName = "author"
            // author comes from the extension entry whose url ends in /author, and the whole entry
            // object, url included, goes to CuraReferenceMapper.
            var author: Reference<CuraPractitioner>? = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/MedcomHomeCareObservationComReq/author")?.jsonObject, includes)
            if (author == null) {
                // The handler may supply a substitute value; only when it returns null is the
                // exception thrown, so with a lenient handler a resource lacking author still
                // maps.
                author = CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomHomeCareObservationComReq", fieldName) ?: throw PlatformServiceException("Required value for field: MedcomHomeCareObservationComReq.${fieldName} of type: ${Reference::class.simpleName} not found for resource: ${id?.toString()}")
            }

            fieldName = "authorRole"
            // Unlike author, authorRole is read from the entry's nested "valueCoding" object
            // rather than from the entry itself.
            var authorRole: Coding? = CodingMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/MedcomHomeCareObservationComReq/authorRole")?.jsonObject?.get("valueCoding")?.jsonObject, includes)
            if (authorRole == null) {
                authorRole = CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomHomeCareObservationComReq", fieldName) ?: throw PlatformServiceException("Required value for field: MedcomHomeCareObservationComReq.${fieldName} of type: ${Coding::class.simpleName} not found for resource: ${id?.toString()}")
            }

            fieldName = "recipient"
            field = jsonResource[fieldName]
            // recipient is a JSON array, but only its first element is mapped: [A, B] yields A and
            // B is dropped, while an empty array gives null from getOrNull(0) and goes down the
            // missing-field path.
            var recipient: Reference<CuraExternalOrganization>? = CuraReferenceMapper.mapJson(field?.jsonArray?.getOrNull(0)?.jsonObject, includes)
            if (recipient == null) {
                recipient = CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomHomeCareObservationComReq", fieldName) ?: throw PlatformServiceException("Required value for field: MedcomHomeCareObservationComReq.${fieldName} of type: ${Reference::class.simpleName} not found for resource: ${id?.toString()}")
            }

            fieldName = "sender"
            field = jsonResource[fieldName]
            // sender is a single object, not an array, so it is mapped directly.
            var sender: Reference<CuraOrganization>? = CuraReferenceMapper.mapJson(field?.jsonObject, includes)
            if (sender == null) {
                sender = CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomHomeCareObservationComReq", fieldName) ?: throw PlatformServiceException("Required value for field: MedcomHomeCareObservationComReq.${fieldName} of type: ${Reference::class.simpleName} not found for resource: ${id?.toString()}")
            }

            fieldName = "status"
            field = jsonResource[fieldName]
            // The raw string content of "status" is looked up in the enum; an absent member passes
            // null to get, and a non-primitive value makes the jsonPrimitive accessor throw.
            var status : CommunicationRequestStatusEnum? = CommunicationRequestStatusEnum.get(field?.jsonPrimitive?.content)
            if (status == null) {
                status = CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomHomeCareObservationComReq", fieldName) ?: throw PlatformServiceException("Required value for field: MedcomHomeCareObservationComReq.${fieldName} of type: ${CommunicationRequestStatusEnum::class.simpleName} not found for resource: ${id?.toString()}")
            }

            fieldName = "subject"
            field = jsonResource[fieldName]
            var subject: Reference<CuraCitizen>? = CuraReferenceMapper.mapJson(field?.jsonObject, includes)
            if (subject == null) {
                subject = CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomHomeCareObservationComReq", fieldName) ?: throw PlatformServiceException("Required value for field: MedcomHomeCareObservationComReq.${fieldName} of type: ${Reference::class.simpleName} not found for resource: ${id?.toString()}")
            }

            // The fields from here on are optional: a missing value stays null and is never sent
            // to the handler or turned into an exception.
            val consentProxyName: String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/MedcomHomeCareObservationComReq/consentProxyName")?.jsonObject)

            val consentType: Coding? = CodingMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/MedcomHomeCareObservationComReq/consentType")?.jsonObject?.get("valueCoding")?.jsonObject, includes)

            // As with consentProxyName, the whole extension entry goes to StringMapper, which
            // reads the string value out of it.
            val handledComment: String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/MedcomHomeCareObservationComReq/handledComment")?.jsonObject)

            // An absent "identifier" member passes null to mapJsonList.
            val identifier: List<Identifier>? = IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList())

            // observation takes the entry object the same way author does.
            val observation: Reference<CuraDynamicObservation>? = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/MedcomHomeCareObservationComReq/observation")?.jsonObject, includes)

            // Like recipient, only the first element of the "payload" array is mapped and any
            // others are ignored.
            val payload: MedcomHomeCareObservationComReq.Payload? = MedcomHomeCareObservationComReq_PayloadMapper.mapJson(jsonResource["payload"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)

            // requestedOn is a top-level member, whereas sent below is read from an extension
            // entry.
            val requestedOn: LocalDateTime? = LocalDateTimeMapper.mapJson(jsonResource["requestedOn"])

            val sent: LocalDateTime? = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/MedcomHomeCareObservationComReq/sent")?.jsonObject)

            val statusDetails: String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/MedcomHomeCareObservationComReq/statusDetails")?.jsonObject)

            // Meta is read with the model's own profile passed in; mapToFhir always writes that
            // profile first in meta.profile.
            val meta: MetaInformation? = JsonModelHelper.getMetaInformation(jsonResource, MedcomHomeCareObservationComReq.fhirProfile)
            // Each required local is non-null here, because it was either mapped, supplied by the
            // handler, or the method had already thrown, so the !! assertions hold.
            return MedcomHomeCareObservationComReq(id=id!!, author=author!!, authorRole=authorRole!!, recipient=recipient!!, sender=sender!!, status=status!!, subject=subject!!, consentProxyName=consentProxyName, consentType=consentType, handledComment=handledComment, identifier=identifier, observation=observation, payload=payload, requestedOn=requestedOn, sent=sent, statusDetails=statusDetails, meta=meta)
        }

        /**
         * The output keeps only the first recipient and payload, matching what mapJson reads.
         */
        override fun mapToFhir(resource : MedcomHomeCareObservationComReq?): JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {
                // resourceType is fixed; mapJson never checks it, so the mapping relies on the
                // caller passing a CommunicationRequest.
                put("resourceType", "CommunicationRequest")
                put("id", resource.id.idPart)
                putJsonObject("meta") {
                    // The profile array always starts with the model's fhirProfile, followed by
                    // any additional profiles in their stored order; duplicates are not removed.
                    putJsonArray("profile") {
                        add(MedcomHomeCareObservationComReq.fhirProfile)
                        if (resource.meta?.additionalProfiles != null) {
                            for (p : String in resource.meta?.additionalProfiles!!) {
                                add(p)
                            }
                        }
                    }
                    // lastUpdated is written only when present, and versionId comes from the id's
                    // version, not from meta.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }

                    // Each of the four timestamps that maps to non-null becomes one extension
                    // entry with its own fixed profile url, and only the mapped object's
                    // "extension" member is copied into it. If timestamps is set but all four map
                    // to null, an empty "extension" array is still written.
                    val meta : CKTimestamp? = resource.meta?.timestamps
                    if (meta != null) {
                        putJsonArray("extension") {
                            val serverCreatedObj = CuraTimestampMapper.mapToFhir(meta.serverCreated)
                            if (serverCreatedObj != null) {
                                addJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    if (serverCreatedObj["extension"] != null) {
                                        put("extension", serverCreatedObj["extension"]!!)
                                    }
                                }
                            }
                            val serverUpdatedObj = CuraTimestampMapper.mapToFhir(meta.serverUpdated)
                            if (serverUpdatedObj != null) {
                                addJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    if (serverUpdatedObj["extension"] != null) {
                                        put("extension", serverUpdatedObj["extension"]!!)
                                    }
                                }
                            }
                            val clientCreatedObj = CuraTimestampMapper.mapToFhir(meta.clientCreated)
                            if (clientCreatedObj != null) {
                                addJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    if (clientCreatedObj["extension"] != null) {
                                        put("extension", clientCreatedObj["extension"]!!)
                                    }
                                }
                            }
                            val clientUpdatedObj = CuraTimestampMapper.mapToFhir(meta.clientUpdated)
                            if (clientUpdatedObj != null) {
                                addJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    if (clientUpdatedObj["extension"] != null) {
                                        put("extension", clientUpdatedObj["extension"]!!)
                                    }
                                }
                            }
                        }
                    }
                }

                // Identifiers are written in list order, each converted on its own by FhirHelper.
                if (resource.identifier != null) {
                    putJsonArray("identifier") {
                        for (i1: Identifier in resource.identifier!!) {
                            add(FhirHelper.toFhir(i1))
                        }
                    }
                }

                val sender : Reference<CuraOrganization> = resource.sender
                // sender, recipient, status and subject are non-null in the model, so they are
                // always written without checks.
                put("sender", FhirHelper.toFhir(sender))

                val recipient : Reference<CuraExternalOrganization> = resource.recipient
                // The single recipient is wrapped in an array, mirroring mapJson's read of element
                // 0.
                putJsonArray("recipient") {
                    add(FhirHelper.toFhir(recipient))
                }

                if (resource.payload != null) {
                    // If the payload mapper returns null, an empty "payload" array is still
                    // written.
                    putJsonArray("payload") {
                        val payload : JsonObject? = MedcomHomeCareObservationComReq_PayloadMapper.mapToFhir(resource.payload!!)
                        if (payload != null) {
                            add(payload)
                        }
                    }
                }

                val status : CommunicationRequestStatusEnum = resource.status
                put("status", FhirHelper.toFhir(status))

                if (resource.requestedOn != null) {
                    put("requestedOn", FhirHelper.toFhir(resource.requestedOn!!))
                }

                val subject : Reference<CuraCitizen> = resource.subject
                put("subject", FhirHelper.toFhir(subject))

                // This array is always present because author and authorRole are always added.
                // Entries are written in a fixed order that differs from the read order, which
                // does not matter because mapJson finds entries by url.
                putJsonArray("extension") {
                    val author : Reference<CuraPractitioner> = resource.author
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/MedcomHomeCareObservationComReq/author")
                        // The builder itself is passed so the reference's members are written into
                        // the same object as "url", the shape mapJson expects when it hands the
                        // whole entry to CuraReferenceMapper.
                        FhirHelper.toFhir(this, author)
                    }

                    val authorRole : Coding? = resource.authorRole
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/MedcomHomeCareObservationComReq/authorRole")
                        // The authorRole entry is always added, but it receives "valueCoding" only
                        // when CodingMapper returns an object; otherwise the entry holds just its
                        // url.
                        val authorRoleObj : JsonObject? = CodingMapper.mapToFhir(authorRole)
                        if (authorRoleObj != null) {
                            put("valueCoding", authorRoleObj)
                        }
                    }

                    // Optional extensions below are written only when their model value is set, so
                    // a null never yields an entry with a url and no value.
                    if (resource.observation != null) {
                        val observation: Reference<CuraDynamicObservation>? = resource.observation
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/MedcomHomeCareObservationComReq/observation")
                            FhirHelper.toFhir(this, observation!!)
                        }
                    }

                    if (resource.statusDetails != null) {
                        val statusDetails: String? = resource.statusDetails
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/MedcomHomeCareObservationComReq/statusDetails")
                            // Strings are written as "valueString" inside the entry; on the way
                            // back StringMapper receives the whole entry.
                            put("valueString", statusDetails!!)
                        }
                    }

                    if (resource.sent != null) {
                        val sent: LocalDateTime? = resource.sent
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/MedcomHomeCareObservationComReq/sent")
                            // As with references, the builder is passed so the date-time value
                            // lands in the same object as the url.
                            FhirHelper.toFhir(this, sent!!)
                        }
                    }

                    if (resource.consentType != null) {
                        val consentType: Coding? = resource.consentType
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/MedcomHomeCareObservationComReq/consentType")
                            // The same rule as authorRole applies: if the coding maps to null, the
                            // entry keeps only its url.
                            val consentTypeObj : JsonObject? = CodingMapper.mapToFhir(consentType)
                            if (consentTypeObj != null) {
                                put("valueCoding", consentTypeObj)
                            }
                        }
                    }

                    if (resource.consentProxyName != null) {
                        val consentProxyName: String? = resource.consentProxyName
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/MedcomHomeCareObservationComReq/consentProxyName")
                            // consentProxyName and handledComment follow the same valueString
                            // pattern as statusDetails.
                            put("valueString", consentProxyName!!)
                        }
                    }

                    if (resource.handledComment != null) {
                        val handledComment: String? = resource.handledComment
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/MedcomHomeCareObservationComReq/handledComment")
                            put("valueString", handledComment!!)
                        }
                    }
                }
            }
        }
    }
}
