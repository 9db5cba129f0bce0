/*
 * Converts CuraCommunicationRequest objects to and from FHIR CommunicationRequest JSON built with
 * kotlinx.serialization. Reading goes through mapJson, which takes standard members straight from
 * the resource object and Cura-specific fields from its "extension" array by url. Each value is
 * handed to a per-type mapper or to CuraReferenceMapper, with the shared includes map where the
 * mapper takes one. Writing goes through mapToFhir, which emits the standard members, a meta block
 * with profiles and timestamps, and one extension entry per Cura field or per list element. The
 * url strings on both sides must stay identical, or a field written by one method is lost when
 * read by the other.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.CuraRelatedPerson
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.core.model.PeriodMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.ClinicalEmailStatusValueSet
import com.privivio.cura.kotlin.valuesets.CommunicationRequestTypeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationRequestStatusEnum

import kotlinx.datetime.LocalDateTime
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

/**
 * The class holds no state of its own; both conversions live in the companion, so callers invoke
 * them on the class name.
 */
public class CuraCommunicationRequestMapper() {
    /**
     * The companion implements BaseResourceMapper<CuraCommunicationRequest>, so code that works
     * through that interface reaches these two methods. Nested payload and Unfinished values are
     * delegated to their own mappers through the same mapJson and mapToFhir method names.
     */
    public companion object: BaseResourceMapper<CuraCommunicationRequest> {
        /**
         * Returns null only for a null input; otherwise it either builds a complete
         * CuraCommunicationRequest or throws. The required values id, status, subject and type are
         * resolved first. For status, subject and type, a null lookup result is passed to
         * CuraInvalidEntityHandler.handleRequiredFieldMissing, and PlatformServiceException is
         * thrown only when that call also yields null. Every other field stays null when absent.
         * The includes map goes to the reference, CodeableConcept, Coding, Period, payload and
         * Unfinished mappers, but not to the string, boolean, date-time, identifier or
         * email-status lookups.
         */
        public override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>,
        ): CuraCommunicationRequest? = if (jsonResource == null) {
            // A null resource short-circuits to null without consulting the invalid-entity
            // handler, so callers can pass an absent JSON object straight through.
            null
        } else {
            // This is null when there is no "extension" key, and every extension lookup below then
            // receives null. A present value that is not a JSON array, JsonNull included, makes
            // jsonArray throw IllegalArgumentException before any field is read. Each Cura field
            // passes its full url to JsonHelper.findJsonObject or findJsonObjectList. For type and
            // emailStatus the code is taken from "valueCode", and for consentType from
            // "valueCoding". Other extension entries are handed whole to their mapper.
            val extensions: JsonArray? = jsonResource["extension"]?.jsonArray
            // ID
            val id: Id = JsonModelHelper.getId(jsonResource)?: throw PlatformServiceException(
                "Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null}")
            // The id's string form is computed once so that every later required-field error names
            // the resource it came from; this is why the id is resolved before status, subject and
            // type.
            val strid: String = id.toString()

            //   Status
            val status: CommunicationRequestStatusEnum = CommunicationRequestStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraCommunicationRequest", "status")
            ?: throw PlatformServiceException(
                    "Required value for field: CuraCommunicationRequest.status of type: ${CommunicationRequestStatusEnum::class.simpleName} not found for resource: $strid")

            // Subject is read from the top-level "subject" object, as requester and sender are,
            // but unlike them it is required. A missing object or a null result from
            // CuraReferenceMapper goes to the invalid-entity handler and then to
            // PlatformServiceException. The required type that follows comes from the extension
            // whose url ends in "/type", not from a top-level member.
            val subject: Reference<CuraCitizen> = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraCommunicationRequest", "subject") ?: throw PlatformServiceException(
                    "Required value for field: CuraCommunicationRequest.subject of type: ${Reference::class.simpleName} not found for resource: $strid")

            //   CommunicationRequestType type
            val type: CommunicationRequestTypeValueSet = CommunicationRequestTypeValueSet.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCommunicationRequest/type")?.get("valueCode")?.jsonPrimitive?.content) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraCommunicationRequest", "type")
            ?: throw PlatformServiceException(
                    "Required value for field: CuraCommunicationRequest.type of type: ${CommunicationRequestTypeValueSet::class.simpleName} not found for resource: $strid")

            //   boolean Default automatic
            val automatic: Boolean? = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCommunicationRequest/automatic"))
            //   Reference<CuraGrantedProcedureRequest> Any auxiliaries
            val auxiliaries: List<Reference<CuraGrantedProcedureRequest>>? = CuraReferenceMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraCommunicationRequest/auxiliaries"), includes)
            //   String Default auxiliariesComment
            val auxiliariesComment: String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCommunicationRequest/auxiliariesComment"))
            //   CodeableConcept Default category
            val category: CodeableConcept? = CodeableConceptMapper.mapJson(jsonResource["category"]?.jsonObject, includes)
            //   String     Default causeOfAdmission
            val causeOfAdmission: String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCommunicationRequest/causeOfAdmission"))
            //   String Default consentProxyName
            val consentProxyName: String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCommunicationRequest/consentProxyName"))
            //   Coding     Optional consentType
            val consentType: Coding? = CodingMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCommunicationRequest/consentType")?.get("valueCoding")?.jsonObject, includes)
            //   Reference<CuraOrganization>     Any contactInformation
            val contactInformation: List<Reference<CuraOrganization>>? = CuraReferenceMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraCommunicationRequest/contactInformation"), includes)
            //   String      Default conversationIdentifier
            val conversationIdentifier: String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCommunicationRequest/conversationIdentifier"))
            //   String Default depotMedication
            val depotMedication: String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCommunicationRequest/depotMedication"))
            //   boolean Default dosisDispensed
            val dosisDispensed: Boolean? = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCommunicationRequest/dosisDispensed"))
            //   Reference<CuraDrugAllergyFlag>     Optional drugAllergyFlag
            val drugAllergyFlag: Reference<CuraDrugAllergyFlag>? = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCommunicationRequest/drugAllergyFlag"), includes)
            //   Reference<CuraDrugAllergyIntolerance>     Optional drugAllergyIntolerance
            val drugAllergyIntolerance: Reference<CuraDrugAllergyIntolerance>? = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCommunicationRequest/drugAllergyIntolerance"), includes)
            //   ClinicalEmailStatusValueSet     Optional emailStatus
            val emailStatus: ClinicalEmailStatusValueSet? = ClinicalEmailStatusValueSet.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCommunicationRequest/emailStatus")?.get("valueCode")?.jsonPrimitive?.content)
            //   Reference<CuraFunctioningCondition>     Any functioningConditions
            val functioningConditions: List<Reference<CuraFunctioningCondition>>? = CuraReferenceMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraCommunicationRequest/functioningConditions"), includes)
            //   LocalDateTime     Optional futureSendDate
            val futureSendDate: LocalDateTime? = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCommunicationRequest/futureSendDate"))
            //   Reference<CuraExternalOrganization>     Optional generalPractitioner
            val generalPractitioner: Reference<CuraExternalOrganization>? = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCommunicationRequest/generalPractitioner"), includes)
            //   String Default handledComment
            val handledComment: String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCommunicationRequest/handledComment"))
            //   Reference<CuraHealthCondition>     Any healthConditions
            val healthConditions: List<Reference<CuraHealthCondition>>? = CuraReferenceMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraCommunicationRequest/healthConditions"), includes)
            //   List<Identifier>
            val identifier: List<Identifier>? = IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList())
            //   Reference<CuraRelatedPerson>     Any informedList
            val informedList: List<Reference<CuraRelatedPerson>>? = CuraReferenceMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraCommunicationRequest/informedList"), includes)
            //   Reference<CuraMedicationOrder>     Any localMedication
            val localMedication: List<Reference<CuraMedicationOrder>>? = CuraReferenceMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraCommunicationRequest/localMedication"), includes)
            //   String Default medicineComment
            val medicineComment: String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCommunicationRequest/medicineComment"))
            //   boolean Default medicineResponsiblity
            val medicineResponsiblity: Boolean? = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCommunicationRequest/medicineResponsiblity"))
            //   List<CodeableConcept>
            val medium: List<CodeableConcept>? = CodeableConceptMapper.mapJsonList(jsonResource["medium"]?.jsonArray?.toList(), includes)
            //   Reference<CuraDynamicObservation> Optional observation
            val observation: Reference<CuraDynamicObservation>? = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCommunicationRequest/observation"), includes)
            //   Payload Any payload
            val payload: List<CuraCommunicationRequest.Payload>? = CuraCommunicationRequest_PayloadMapper.mapJsonList(jsonResource["payload"]?.jsonArray?.toList(), includes)
            //   Reference<CuraMedicationAdministration> Any pnAdministration
            val pnAdministration: List<Reference<CuraMedicationAdministration>>? = CuraReferenceMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraCommunicationRequest/pnAdministration"), includes)
            //   Reference<CuraExternalOrganization> Optional preferredPharmacy
            val preferredPharmacy: Reference<CuraExternalOrganization>? = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCommunicationRequest/preferredPharmacy"), includes)
            //   CodeableConcept Optional priority
            val priority: CodeableConcept? = CodeableConceptMapper.mapJson(jsonResource["priority"]?.jsonObject, includes)
            //   List<CodeableConcept>
            val reason: List<CodeableConcept>? = CodeableConceptMapper.mapJsonList(jsonResource["reason"]?.jsonArray?.toList(), includes)
            //   Reference<CuraExternalOrganization> recipient
            val recipient: Reference<CuraExternalOrganization>? = CuraReferenceMapper.mapJson(jsonResource["recipient"]?.jsonArray?.firstOrNull()?.jsonObject, includes)
            //   Reference<CuraRelatedPerson> Any relatives
            val relatives: List<Reference<CuraRelatedPerson>>? = CuraReferenceMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraCommunicationRequest/relatives"), includes)
            //   String Default relativesComment
            val relativesComment: String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCommunicationRequest/relativesComment"))
            //   LocalDateTime requestedOn
            val requestedOn: LocalDateTime? = LocalDateTimeMapper.mapJson(jsonResource["requestedOn"])
            //   Reference<CuraPractitioner> requester
            val requester: Reference<CuraPractitioner>? = CuraReferenceMapper.mapJson(jsonResource["requester"]?.jsonObject, includes)
            //   String Default riskOfContagion
            val riskOfContagion: String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCommunicationRequest/riskOfContagion"))
            //   Period scheduledPeriod
            val scheduledPeriod: Period? = PeriodMapper.mapJson(jsonResource["scheduledPeriod"]?.jsonObject, includes)
            //   LocalDateTime scheduledDateTime
            val scheduledDateTime: LocalDateTime? = LocalDateTimeMapper.mapJson(jsonResource["scheduledDateTime"])
            //   Reference<CuraOrganization> sender
            val sender: Reference<CuraOrganization>? = CuraReferenceMapper.mapJson(jsonResource["sender"]?.jsonObject, includes)
            //   Reference<CuraGrantedProcedureRequest> Any Services
            val services: List<Reference<CuraGrantedProcedureRequest>>? = CuraReferenceMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraCommunicationRequest/services"), includes)
            //   String Default servicesComment
            val servicesComment: String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCommunicationRequest/servicesComment"))
            //   String Default statusDetails
            val statusDetails: String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCommunicationRequest/statusDetails"))
            //   String Default subjectTitle
            val subjectTitle: String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCommunicationRequest/subjectTitle"))
            //   String topicID
            val topicID: String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/topicID"))
            //   Unfinished      Optional unfinished
            val unfinished: Unfinished? = UnfinishedMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/unfinished"), includes)

            // getMetaInformation receives the same fhirProfile constant that mapToFhir places
            // first in meta.profile; its result may be null and is passed to the constructor as
            // is.
            val metaInformation: MetaInformation? = JsonModelHelper.getMetaInformation(jsonResource, CuraCommunicationRequest.fhirProfile)

            // Arguments are positional, so their order must match the parameter order of
            // CuraCommunicationRequest exactly. Many fields share a type: auxiliariesComment and
            // causeOfAdmission are both String?, and relatives and informedList are both
            // List<Reference<CuraRelatedPerson>>?. A reordering on either side would therefore
            // still compile and silently store values in the wrong fields.
            CuraCommunicationRequest(
                id,
                status,
                subject,
                type,
                automatic,
                auxiliaries,
                auxiliariesComment,
                category,
                causeOfAdmission,
                consentProxyName,
                consentType,
                contactInformation,
                conversationIdentifier,
                depotMedication,
                dosisDispensed,
                drugAllergyFlag,
                drugAllergyIntolerance,
                emailStatus,
                functioningConditions,
                futureSendDate,
                generalPractitioner,
                handledComment,
                healthConditions,
                identifier,
                informedList,
                localMedication,
                medicineComment,
                medicineResponsiblity,
                medium,
                observation,
                payload,
                pnAdministration,
                preferredPharmacy,
                priority,
                reason,
                recipient,
                relatives,
                relativesComment,
                requestedOn,
                requester,
                riskOfContagion,
                scheduledPeriod,
                scheduledDateTime,
                sender,
                services,
                servicesComment,
                statusDetails,
                subjectTitle,
                topicID,
                unfinished,

                metaInformation
            )
        }

        /**
         * Returns null only when given null; otherwise it always yields an object. Members are
         * written in a fixed order, with resourceType and id first and extension last. Each
         * nullable field is left out entirely when null, while an empty list for a top-level array
         * member still produces an empty array. Status, subject and type are written
         * unconditionally, so every output carries them.
         */
        public override fun mapToFhir(resource: CuraCommunicationRequest?): JsonObject? =
            if (resource == null) {
                // Null in, null out, mirroring mapJson so the two can be chained without extra
                // checks.
                null
            } else {
                // Keys go into the builder in the order written below. put on an existing key
                // replaces the earlier value, so each top-level member here is put exactly once.
                buildJsonObject {
                    // Always add resource type
                    put("resourceType","CommunicationRequest")
                    // Id
                    put("id", resource.id.idPart)
                    // Meta
                    val curaCommunicationRequestMeta = buildJsonObject {
                        // The profile array is rebuilt on each call and always has at least one
                        // element.
                        put("profile", buildJsonArray {
                            // The resource's own profile always sits at index 0, ahead of anything
                            // listed in additionalProfiles.
                            add(CuraCommunicationRequest.fhirProfile)
                            // Additional profiles are appended in list order without
                            // de-duplication. When meta or additionalProfiles is null, only the
                            // single entry above is written.
                            resource.meta?.additionalProfiles?.forEach { add(it) }
                        })
                        // lastUpdated is written only when meta carries one; otherwise the key is
                        // omitted rather than set to JSON null.
                        if (resource.meta?.lastUpdated != null) put("lastUpdated", resource.meta?.lastUpdated)
                        // The version comes from the Id rather than from meta, so versionId always
                        // follows whatever version the resource's id holds.
                        if (resource.id.version != null) put("versionId", resource.id.version)
                        // When timestamps is non-null, an extension array is always put into meta.
                        // If all four mapper calls below return null, that array is empty.
                        if (resource.meta?.timestamps != null) {
                            // Add the CK time stamps
                            put("extension", buildJsonArray {
                                    // The four timestamps are handled independently and in fixed
                                    // order: server created, server updated, client created,
                                    // client updated. Each is skipped when
                                    // CuraTimestampMapper.mapToFhir returns null for it, so the
                                    // array holds zero to four entries. For example, if only
                                    // clientUpdated maps to an object, the array has one entry
                                    // carrying the ClientUpdatedTimestamp url.
                                    resource.meta?.timestamps?.let { timestamp ->
                                        CuraTimestampMapper.mapToFhir(timestamp.serverCreated)
                                            ?.let { objectValue ->
                                                add(
                                                    buildJsonObject {
                                                        // The url comes from
                                                        // SystemCreatedTimestamp.fhirProfile rather than
                                                        // from the mapper output, so any url that output
                                                        // held is not carried over.
                                                        put(
                                                            "url",
                                                            SystemCreatedTimestamp.fhirProfile
                                                        )
                                                        // Only the mapper output's "extension" member is
                                                        // copied and its other keys are dropped. When it has
                                                        // no "extension" key, the entry holds just the url.
                                                        objectValue["extension"]
                                                            ?.let { arrayValue ->
                                                                put(
                                                                    "extension",
                                                                    arrayValue
                                                                )
                                                            }
                                                    }
                                                )
                                            }
                                        // Same construction as for serverCreated, applied to the
                                        // server-side update timestamp.
                                        CuraTimestampMapper.mapToFhir(timestamp.serverUpdated)
                                            ?.let { objectValue ->
                                                add(
                                                    buildJsonObject {
                                                        // SystemUpdatedTimestamp's profile identifies this
                                                        // entry in place of the mapper's own url.
                                                        put(
                                                            "url",
                                                            SystemUpdatedTimestamp.fhirProfile
                                                        )
                                                        // As above, only the nested extension array is
                                                        // carried over.
                                                        objectValue["extension"]
                                                            ?.let { arrayValue ->
                                                                put(
                                                                    "extension",
                                                                    arrayValue
                                                                )
                                                            }
                                                    }
                                                )
                                            }
                                        // Client-side creation timestamp, built the same way as
                                        // the two server ones.
                                        CuraTimestampMapper.mapToFhir(timestamp.clientCreated)
                                            ?.let { objectValue ->
                                                add(
                                                    buildJsonObject {
                                                        // ClientCreatedTimestamp's profile marks this entry.
                                                        put(
                                                            "url",
                                                            ClientCreatedTimestamp.fhirProfile
                                                        )
                                                        // Only the nested extension is copied; the mapper's
                                                        // other keys are discarded.
                                                        objectValue["extension"]
                                                            ?.let { arrayValue ->
                                                                put(
                                                                    "extension",
                                                                    arrayValue
                                                                )
                                                            }
                                                    }
                                                )
                                            }
                                        // Client-side update timestamp, the last of the four
                                        // possible entries.
                                        CuraTimestampMapper.mapToFhir(timestamp.clientUpdated)
                                            ?.let { objectValue ->
                                                add(
                                                    buildJsonObject {
                                                        // ClientUpdatedTimestamp's profile marks this entry.
                                                        put(
                                                            "url",
                                                            ClientUpdatedTimestamp.fhirProfile
                                                        )
                                                        // Only the nested extension is copied, as for the
                                                        // other three timestamps.
                                                        objectValue["extension"]
                                                            ?.let { arrayValue ->
                                                                put(
                                                                    "extension",
                                                                    arrayValue
                                                                )
                                                            }
                                                    }
                                                )
                                            }
                                    }
                                })
                        }
                    }
                    // Meta is always written because the profile array inside it is unconditional,
                    // even when resource.meta is null.
                    put("meta", curaCommunicationRequestMeta)
                    // Identifier: List<Identifier>?
                    resource.identifier?.let {
                        // A null identifier list omits the key, but an empty list writes an empty
                        // "identifier" array, so the two cases differ in the output.
                        put("identifier", buildJsonArray {
                            // Each Identifier goes through FhirHelper.toFhir and keeps its list
                            // position.
                            it.forEach { identifier -> add(FhirHelper.toFhir(identifier)) }
                        })
                    }
                    // Category: CodeableConcept?
                    resource.category?.let {
                        // Category is written only when its mapper produces a value, so a
                        // CodeableConcept that maps to null leaves the key out rather than writing
                        // JSON null.
                        CodeableConceptMapper.mapToFhir(it)?.let { categoryValue -> put("category", categoryValue) }
                    }
                    // Sender: Reference<CuraOrganization>?
                    resource.sender?.let {
                        // Sender is written as a single reference object, the same shape mapJson
                        // reads from "sender" with jsonObject.
                        put("sender", FhirHelper.toFhir(it))
                    }
                    // Recipient: Reference<CuraExternalOrganization>?, written as a one-element list
                    resource.recipient?.let {
                        // mapJson keeps only the first element of "recipient". A resource read
                        // from JSON with several recipients therefore comes back out with exactly
                        // one.
                        put("recipient", buildJsonArray {
                            add(FhirHelper.toFhir(it))
                        })
                    }
                    // Payload: List<Payload>?
                    resource.payload?.let { thisResource ->
                        put("payload", buildJsonArray {
                            // put is called before iterating, so an empty payload list still
                            // yields an empty "payload" array.
                            thisResource.forEach {
                                // Payload entries whose mapper returns null are skipped, so the
                                // array can be shorter than the list: three payloads with one
                                // mapping to null give two entries.
                                CuraCommunicationRequest_PayloadMapper.mapToFhir(it)?.let { objectValue ->
                                    add(objectValue)
                                }
                            }
                        })
                    }
                    // Medium: List<CodeableConcept>?
                    resource.medium?.let { thisResource ->
                        put("medium", buildJsonArray {
                            // Medium follows the same rule: null mapper results are dropped, and
                            // an empty list still gives an empty array.
                            thisResource.forEach { CodeableConceptMapper.mapToFhir(it)?.let { objectValue -> add(objectValue)} }
                        })
                    }
                    // Requester: Reference<CuraPractitioner>?
                    resource.requester?.let {
                        // Requester is a single reference object and is left out when null.
                        put("requester", FhirHelper.toFhir(it))
                    }
                    // Status: CommunicationRequestStatusEnum
                    put("status", FhirHelper.toFhir(resource.status))
                    // ScheduledPeriod: Period?
                    resource.scheduledPeriod?.let {
                        // The period is written only when PeriodMapper returns a value for it.
                        PeriodMapper.mapToFhir(it)?.let { periodValue -> put("scheduledPeriod", periodValue) }
                    }
                    // ScheduledDateTime: LocalDateTime?
                    resource.scheduledDateTime?.let {
                        // scheduledDateTime and scheduledPeriod are written independently, so both
                        // appear together when both are set on the resource.
                        put("scheduledDateTime", FhirHelper.toFhir(it))
                    }
                    // Reason: List<CodeableConcept>?
                    // Reason from list: CodeableConcept
                    resource.reason?.let { thisResource ->
                        put("reason", buildJsonArray {
                            // Reason entries that map to null are dropped, matching medium;
                            // mapJson reads this array back through
                            // CodeableConceptMapper.mapJsonList.
                            thisResource.forEach { CodeableConceptMapper.mapToFhir(it)?.let { objectValue -> add(objectValue)} }
                        })
                    }
                    // Requested on: LocalDateTime?
                    resource.requestedOn?.let {
                        // requestedOn uses the same single-argument FhirHelper.toFhir as
                        // scheduledDateTime, and mapJson hands both raw elements to
                        // LocalDateTimeMapper.
                        put("requestedOn", FhirHelper.toFhir(it))
                    }
                    // Subject: Reference<CuraCitizen>
                    put("subject", FhirHelper.toFhir(resource.subject))
                    // Priority: CodeableConcept?
                    resource.priority?.let {
                        // Priority is a single CodeableConcept, left out when it is null or maps
                        // to null.
                        CodeableConceptMapper.mapToFhir(it)?.let { priorityValue -> put("priority", priorityValue) }
                    }
                    // Custom Extensions
                    put("extension", buildJsonArray {
                        // The extension array is always put. Because type is required and added
                        // unconditionally below, it always has at least one entry. Entries come
                        // out in a fixed order that differs from the order mapJson reads fields
                        // in; mapJson passes each url to its lookup, so the order here need not
                        // match.
                        resource.unfinished?.let {
                            // Among these extensions, Unfinished is the only one whose content is
                            // copied key by key from a nested mapper's object, rather than written
                            // as a value member or through FhirHelper.
                            add(buildJsonObject {
                                // Like topicID, this url has no CuraCommunicationRequest segment,
                                // and mapJson looks it up with the same short form.
                                put("url", "http://curafhir.dk/x/unfinished")
                                // When UnfinishedMapper returns null, the entry is still added but
                                // holds only its url.
                                UnfinishedMapper.mapToFhir(it)
                                    ?.let { objectValue ->
                                        for ((key, value) in objectValue.entries)
                                            // These keys are put after url, and put replaces an
                                            // existing key, so any "url" key in the mapper output
                                            // takes the place of the one written just above.
                                            put(key, value)
                                    }
                            })
                        }
                        // PN Administration: List<Reference<CuraMedicationAdministration>>?
                        resource.pnAdministration?.let {
                            // Each reference becomes its own extension entry with the same url:
                            // two administrations produce two entries, which mapJson gathers back
                            // with findJsonObjectList. An empty list writes nothing.
                            it.forEach {
                                // A fresh builder per reference keeps each value in a separate
                                // object.
                                add(buildJsonObject {
                                    // This url must match the one mapJson passes to
                                    // findJsonObjectList for pnAdministration.
                                    put("url", "http://curafhir.dk/x/CuraCommunicationRequest/pnAdministration")
                                    // The two-argument FhirHelper.toFhir receives this entry's
                                    // builder, so the reference's value lands in the same object
                                    // as the url.
                                    FhirHelper.toFhir(this, it)
                                })
                            }
                        }
                        // Automatic: boolean?
                        resource.automatic?.let { thisResource ->
                            add(buildJsonObject {
                                // Automatic is a single Boolean, and false is still written
                                // because only null is skipped.
                                put("url", "http://curafhir.dk/x/CuraCommunicationRequest/automatic")
                                // Same builder-passing overload, here given a Boolean.
                                FhirHelper.toFhir(this, thisResource)
                            })
                        }
                        // Contact information: List<Reference<CuraOrganization>>?
                        resource.contactInformation?.let {
                            // Contact references expand to one entry per reference, as
                            // pnAdministration does; an empty list adds none.
                            it.forEach {
                                add(buildJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraCommunicationRequest/contactInformation")
                                    // Each organization reference fills its own entry next to the
                                    // shared url.
                                    FhirHelper.toFhir(this, it)
                                })
                            }
                        }
                        // Relatives: List<Reference<CuraRelatedPerson>>?
                        resource.relatives?.let {
                            // Relatives and informedList hold the same reference type, so only
                            // their urls keep them apart when read back.
                            it.forEach {
                                add(buildJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraCommunicationRequest/relatives")
                                    // Each related person is written into its own entry under the
                                    // relatives url.
                                    FhirHelper.toFhir(this, it)
                                })
                            }
                        }
                        // InformedList: List<Reference<CuraRelatedPerson>>?
                        resource.informedList?.let {
                            // informedList expands one entry per related person, distinguished
                            // from relatives solely by this block's url.
                            it.forEach {
                                add(buildJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraCommunicationRequest/informedList")
                                    FhirHelper.toFhir(this, it)
                                })
                            }
                        }
                        // RelativesComment: String?
                        resource.relativesComment?.let { thisResource ->
                            add(buildJsonObject {
                                // This url must equal the one mapJson uses for relativesComment,
                                // since that lookup is the only link between the two directions.
                                put("url", "http://curafhir.dk/x/CuraCommunicationRequest/relativesComment")
                                // Strings go straight into valueString, so an empty string is
                                // still emitted; mapJson hands the whole entry to StringMapper to
                                // read it back.
                                put("valueString", thisResource)
                            })
                        }
                        // Auxiliaries: List<Reference<CuraGrantedProcedureRequest>>?
                        resource.auxiliaries?.let {
                            // Auxiliaries and services both hold CuraGrantedProcedureRequest
                            // references; each element gets its own entry, and only the url
                            // separates the two lists.
                            it.forEach {
                                add(buildJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraCommunicationRequest/auxiliaries")
                                    FhirHelper.toFhir(this, it)
                                })
                            }
                        }
                        // AuxiliariesComment: String?
                        resource.auxiliariesComment?.let { thisResource ->
                            add(buildJsonObject {
                                // auxiliariesComment is a plain valueString entry, written only
                                // when non-null.
                                put("url", "http://curafhir.dk/x/CuraCommunicationRequest/auxiliariesComment")
                                put("valueString", thisResource)
                            })
                        }
                        // Services: List<Reference<CuraGrantedProcedureRequest>>?
                        resource.services?.let {
                            // Services expands one entry per reference, the sibling list to
                            // auxiliaries above.
                            it.forEach {
                                add(buildJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraCommunicationRequest/services")
                                    FhirHelper.toFhir(this, it)
                                })
                            }
                        }
                        // servicesComment: String?
                        resource.servicesComment?.let { thisResource ->
                            add(buildJsonObject {
                                // servicesComment is written as valueString; null skips the entry.
                                put("url", "http://curafhir.dk/x/CuraCommunicationRequest/servicesComment")
                                put("valueString", thisResource)
                            })
                        }
                        // LocalMedication: List<Reference<CuraMedicationOrder>>?
                        resource.localMedication?.let {
                            // Each medication order reference becomes its own localMedication
                            // entry.
                            it.forEach {
                                add(buildJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraCommunicationRequest/localMedication")
                                    FhirHelper.toFhir(this, it)
                                })
                            }
                        }
                        // drugAllergyIntolerance: Reference<CuraDrugAllergyIntolerance>?
                        resource.drugAllergyIntolerance?.let { thisResource ->
                            add(buildJsonObject {
                                // A single optional reference, so at most one entry; mapJson reads
                                // it with findJsonObject rather than the list variant.
                                put("url", "http://curafhir.dk/x/CuraCommunicationRequest/drugAllergyIntolerance")
                                FhirHelper.toFhir(this, thisResource)
                            })
                        }
                        // drugAllergyFlag: Reference<CuraDrugAllergyFlag>?
                        resource.drugAllergyFlag?.let { thisResource ->
                            add(buildJsonObject {
                                // drugAllergyFlag is likewise a single reference, giving zero or
                                // one entry.
                                put("url", "http://curafhir.dk/x/CuraCommunicationRequest/drugAllergyFlag")
                                FhirHelper.toFhir(this, thisResource)
                            })
                        }
                        // MedicineComment: String?
                        resource.medicineComment?.let { thisResource ->
                            add(buildJsonObject {
                                // medicineComment is written as valueString.
                                put("url", "http://curafhir.dk/x/CuraCommunicationRequest/medicineComment")
                                put("valueString", thisResource)
                            })
                        }
                        // depotMedication: String?
                        resource.depotMedication?.let { thisResource ->
                            add(buildJsonObject {
                                // depotMedication is a plain string entry.
                                put("url", "http://curafhir.dk/x/CuraCommunicationRequest/depotMedication")
                                put("valueString", thisResource)
                            })
                        }
                        // preferredPharmacy: Reference<CuraExternalOrganization>?
                        resource.preferredPharmacy?.let { thisResource ->
                            add(buildJsonObject {
                                // preferredPharmacy and generalPractitioner share the
                                // CuraExternalOrganization reference type; their urls are what
                                // tell them apart on reading.
                                put("url", "http://curafhir.dk/x/CuraCommunicationRequest/preferredPharmacy")
                                FhirHelper.toFhir(this, thisResource)
                            })
                        }
                        // generalPractitioner: Reference<CuraExternalOrganization>?
                        resource.generalPractitioner?.let { thisResource ->
                            add(buildJsonObject {
                                // generalPractitioner is written through the builder overload like
                                // other single references.
                                put("url", "http://curafhir.dk/x/CuraCommunicationRequest/generalPractitioner")
                                FhirHelper.toFhir(this, thisResource)
                            })
                        }
                        // causeOfAdmission: String?
                        resource.causeOfAdmission?.let { thisResource ->
                            add(buildJsonObject {
                                // causeOfAdmission is written as valueString.
                                put("url", "http://curafhir.dk/x/CuraCommunicationRequest/causeOfAdmission")
                                put("valueString", thisResource)
                            })
                        }
                        // riskOfContagion: String?
                        resource.riskOfContagion?.let { thisResource ->
                            add(buildJsonObject {
                                // riskOfContagion is a plain string entry.
                                put("url", "http://curafhir.dk/x/CuraCommunicationRequest/riskOfContagion")
                                put("valueString", thisResource)
                            })
                        }
                        // functioningConditions: List<Reference<CuraFunctioningCondition>>?
                        resource.functioningConditions?.let {
                            // Functioning condition references expand one entry per element.
                            it.forEach {
                                add(buildJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraCommunicationRequest/functioningConditions")
                                    FhirHelper.toFhir(this, it)
                                })
                            }
                        }
                        // healthConditions: List<Reference<CuraHealthCondition>>?
                        resource.healthConditions?.let {
                            // Health condition references expand the same way, under their own
                            // url.
                            it.forEach {
                                add(buildJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraCommunicationRequest/healthConditions")
                                    FhirHelper.toFhir(this, it)
                                })
                            }
                        }
                        // dosisDispensed: boolean?
                        resource.dosisDispensed?.let { thisResource ->
                            add(buildJsonObject {
                                // dosisDispensed is written even when false; only null is skipped.
                                put("url", "http://curafhir.dk/x/CuraCommunicationRequest/dosisDispensed")
                                FhirHelper.toFhir(this, thisResource)
                            })
                        }
                        // medicineResponsiblity: boolean?
                        resource.medicineResponsiblity?.let { thisResource ->
                            add(buildJsonObject {
                                // This url is spelled exactly as mapJson spells it for
                                // medicineResponsiblity, which is what lets the value survive a
                                // round trip.
                                put("url", "http://curafhir.dk/x/CuraCommunicationRequest/medicineResponsiblity")
                                FhirHelper.toFhir(this, thisResource)
                            })
                        }
                        // subjectTitle: String?
                        resource.subjectTitle?.let { thisResource ->
                            add(buildJsonObject {
                                // subjectTitle is written as valueString.
                                put("url", "http://curafhir.dk/x/CuraCommunicationRequest/subjectTitle")
                                put("valueString", thisResource)
                            })
                        }
                        // statusDetails: String?
                        resource.statusDetails?.let { thisResource ->
                            add(buildJsonObject {
                                // statusDetails is a plain string entry.
                                put("url", "http://curafhir.dk/x/CuraCommunicationRequest/statusDetails")
                                put("valueString", thisResource)
                            })
                        }
                        // handledComment: String?
                        resource.handledComment?.let { thisResource ->
                            add(buildJsonObject {
                                // handledComment is a plain string entry.
                                put("url", "http://curafhir.dk/x/CuraCommunicationRequest/handledComment")
                                put("valueString", thisResource)
                            })
                        }
                        // topicID: String?
                        resource.topicID?.let { thisResource ->
                            add(buildJsonObject {
                                // The short url form without the CuraCommunicationRequest segment
                                // matches the lookup mapJson makes for topicID.
                                put("url", "http://curafhir.dk/x/topicID")
                                put("valueString", thisResource)
                            })
                        }
                        // conversationIdentifier: String?
                        resource.conversationIdentifier?.let { thisResource ->
                            add(buildJsonObject {
                                // conversationIdentifier is written as valueString.
                                put("url", "http://curafhir.dk/x/CuraCommunicationRequest/conversationIdentifier")
                                put("valueString", thisResource)
                            })
                        }
                        // futureSendDate: LocalDateTime?
                        resource.futureSendDate?.let { thisResource ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraCommunicationRequest/futureSendDate")
                                // Inside an extension the date-time goes through the builder
                                // overload, whereas scheduledDateTime and requestedOn use the
                                // single-argument form at top level.
                                FhirHelper.toFhir(this, thisResource)
                            })
                        }
                        // ClinicalEmailStatusValueSet
                        resource.emailStatus?.let { thisResource ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraCommunicationRequest/emailStatus")
                                // mapJson reads this entry's "valueCode" back through
                                // ClinicalEmailStatusValueSet.get.
                                FhirHelper.toFhir(this, thisResource)
                            })
                        }
                        // observation: Reference<CuraDynamicObservation>?
                        resource.observation?.let { thisResource ->
                            add(buildJsonObject {
                                // observation is a single optional reference entry.
                                put("url", "http://curafhir.dk/x/CuraCommunicationRequest/observation")
                                FhirHelper.toFhir(this, thisResource)
                            })
                        }
                        // type: CommunicationRequestTypeValueSet
                        resource.type.let { thisResource ->
                            add(buildJsonObject {
                                // let on the non-null type only scopes the value, so this entry is
                                // always added; mapJson treats its absence as a missing required
                                // field.
                                put("url", "http://curafhir.dk/x/CuraCommunicationRequest/type")
                                // mapJson reads the type back from this entry's "valueCode", so
                                // the overload used here has to place the code there.
                                FhirHelper.toFhir(this, thisResource)
                            })
                        }
                        // consentType: Coding?
                        // If an attribute Coding is present then a field "valueCoding" should be created
                        resource.consentType?.let { thisResource ->
                            add(buildJsonObject {
                                // consentType is the one Coding extension in this resource.
                                put("url", "http://curafhir.dk/x/CuraCommunicationRequest/consentType")
                                // The mapped Coding goes under "valueCoding", the member mapJson
                                // reads. If CodingMapper returns null, the entry keeps only its
                                // url.
                                CodingMapper.mapToFhir(thisResource)
                                    ?.let { objectValue -> put("valueCoding", objectValue) }
                            })
                        }
                        // consentProxyName: String?
                        resource.consentProxyName?.let { thisResource ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraCommunicationRequest/consentProxyName")
                                // consentProxyName is the last entry written, as valueString.
                                put("valueString", thisResource)
                            })
                        }

                    })
                }
            }
    }
}
