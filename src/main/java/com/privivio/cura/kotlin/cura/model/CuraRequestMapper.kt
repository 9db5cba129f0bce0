/*
 * Converts a CuraRequest model to and from a JSON resource, which mapToFhir labels as resource
 * type Basic, through a companion object that implements BaseResourceMapper. mapJson reads id,
 * code and subject from top-level members and every other field from the extension array. It finds
 * each extension by its url and hands the value to a per-type mapper or a value-set lookup.
 * mapToFhir rebuilds the same shape: a meta block with profiles and timestamps, top-level code and
 * subject, then extension entries for each non-null field, with one entry per element for list
 * fields. Both directions repeat the extension urls as string literals, so a url changed on only
 * one side stops that field from round-tripping.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir

import com.privivio.cura.kotlin.dataservice.coredataservice.Entity

import com.privivio.cura.kotlin.basictypes.JsonHelper.Companion.findJsonObject
import com.privivio.cura.kotlin.basictypes.JsonHelper.Companion.findJsonObjectList
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.Attachment
import com.privivio.cura.kotlin.core.model.AttachmentMapper
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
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
import com.privivio.cura.kotlin.valuesets.ReasonCompleted
import com.privivio.cura.kotlin.valuesets.RequestCitizenRepresentationType
import com.privivio.cura.kotlin.valuesets.RequestType
import com.privivio.cura.kotlin.valuesets.TaskStatus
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
 * Holds no state of its own; all behaviour lives in the companion object, so callers write
 * CuraRequestMapper.mapJson and CuraRequestMapper.mapToFhir directly on the class name.
 */
class CuraRequestMapper {
    /**
     * Because the companion implements BaseResourceMapper<CuraRequest>, the expression
     * CuraRequestMapper can be passed wherever a mapper for CuraRequest is expected.
     */
    companion object: BaseResourceMapper<CuraRequest> {
        /**
         * Returns null when jsonResource is null, because the body runs inside a safe-call run
         * with the JSON object as receiver; that receiver is why this["code"] and this["subject"]
         * read top-level members. The includes map is never read here and is handed unchanged to
         * every nested mapper that resolves references, codings, attachments or sub-structures.
         * meta comes from JsonModelHelper.getMetaInformation, given CuraRequest.fhirProfile.
         * Unlike the other mapper fields, the String, Boolean and LocalDateTime mappers receive
         * the whole extension object rather than an unwrapped value member.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraRequest? = jsonResource?.run {
            // The extension array is read once and shared by every lookup below. If the member is
            // absent, each findJsonObject or findJsonObjectList call receives null instead of an
            // array. If the member is present but is not an array, jsonArray throws. Single-valued
            // fields use findJsonObject and repeatable ones use findJsonObjectList, both keyed on
            // the url member, so the position of an extension in the array does not decide which
            // field it fills.
            val extensions = this["extension"]?.jsonArray
            // The id is the one required value with no fallback: CuraInvalidEntityHandler is not
            // consulted, and the message names the resource as null because there is no id to
            // quote yet.
            val id = JsonModelHelper.getId(this) ?: throw PlatformServiceException("Required value for field: id of type: ${ Id::class.simpleName } not found for resource: null")

            // The required fields code, for, requester, status and type each use a three-step
            // chain. The chain takes the mapped value, or else whatever
            // CuraInvalidEntityHandler.handleRequiredFieldMissing returns for that entity and
            // field name, or else throws a PlatformServiceException naming the field and id. For
            // example, a status extension without valueCode gives TaskStatus[null], and the
            // handler's result decides whether construction continues. The name for is passed to
            // the handler with its backticks. Every other field is optional and is null when its
            // extension is missing. Coding and attachment lists unwrap valueCoding or
            // valueAttachment per entry, and mapNotNull drops entries that lack it.
            CuraRequest(
                id = id,
                code = CodeableConceptMapper.mapJson(this["code"]?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraRequest", "code") ?: throw PlatformServiceException("Required value for field: CuraRequest.code of type: ${ CodeableConcept::class.simpleName } not found for resource: ${id}"),
                `for` = CuraReferenceMapper.mapJson<CuraCitizen>(findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequest/for")?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraRequest", "`for`") ?: throw PlatformServiceException("Required value for field: CuraRequest.`for` of type: ${ Reference::class.simpleName } not found for resource: ${id}"),
                requester = CuraReferenceMapper.mapJson<Entity>(findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequest/requester")?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraRequest", "requester") ?: throw PlatformServiceException("Required value for field: CuraRequest.requester of type: ${ Reference::class.simpleName } not found for resource: ${id}"),
                status = TaskStatus[findJsonObject(extensions, "url", "http://curafhir.dk/x/task/status")?.jsonObject?.get("valueCode")?.run { jsonPrimitive.content }] ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraRequest", "status") ?: throw PlatformServiceException("Required value for field: CuraRequest.status of type: ${ TaskStatus::class.simpleName } not found for resource: ${id}"),
                type = RequestType[findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequest/type")?.jsonObject?.get("valueCode")?.run { jsonPrimitive.content }] ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraRequest", "type") ?: throw PlatformServiceException("Required value for field: CuraRequest.type of type: ${ RequestType::class.simpleName } not found for resource: ${id}"),
                activities = CodingMapper.mapJsonList(findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraRequest/activities")?.mapNotNull { it.jsonObject["valueCoding"]?.jsonObject }, includes),
                agreements = StringMapper.mapJson(findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequest/agreements")?.jsonObject),
                attachment = AttachmentMapper.mapJsonList(findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraRequest/attachment")?.mapNotNull { it.jsonObject["valueAttachment"]?.jsonObject }, includes),
                attachmentData = RequestStructuredAttachmentDataMapper.mapJsonList(findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraRequest/attachmentData"), includes),
                basedOn = CuraReferenceMapper.mapJson(findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequest/basedOn")?.jsonObject, includes),
                citizenComplies = BooleanMapper.mapJson(findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequest/citizenComplies")?.jsonObject),
                citizenHasRepresentation = BooleanMapper.mapJson(findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequest/citizenHasRepresentation")?.jsonObject),
                citizenInformed = BooleanMapper.mapJson(findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequest/citizenInformed")?.jsonObject),
                citizenReceivedGuidance = BooleanMapper.mapJson(findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequest/citizenReceivedGuidance")?.jsonObject),
                citizenRepresentationType = RequestCitizenRepresentationType[findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequest/citizenRepresentationType")?.jsonObject?.get("valueCode")?.run { jsonPrimitive.content }],
                citizenRightForRepresentation = BooleanMapper.mapJson(findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequest/citizenRightForRepresentation")?.jsonObject),
                citizenWishes = StringMapper.mapJson(findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequest/citizenWishes")?.jsonObject),
                clearCase = BooleanMapper.mapJson(findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequest/clearCase")?.jsonObject),
                comment = StringMapper.mapJson(findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequest/comment")?.jsonObject),
                conditions = CodingMapper.mapJsonList(findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraRequest/conditions")?.mapNotNull { it.jsonObject["valueCoding"]?.jsonObject }, includes),
                consentConsidered = BooleanMapper.mapJson(findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequest/consentConsidered")?.jsonObject),
                contactInformation = StringMapper.mapJson(findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequest/contactInformation")?.jsonObject),
                diagnoses = CuraDiagnosisReasonMapper.mapJsonList(findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraDiagnosisReason"), includes),
                endDate = LocalDateTimeMapper.mapJson(findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequest/endDate")?.jsonObject),
                executiveMunicipalityConsidered = BooleanMapper.mapJson(findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequest/executiveMunicipalityConsidered")?.jsonObject),
                guardianshipConsidered = BooleanMapper.mapJson(findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequest/guardianshipConsidered")?.jsonObject),
                guardianshipNeedExamination = BooleanMapper.mapJson(findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequest/guardianshipNeedExamination")?.jsonObject),
                guidance = StringMapper.mapJson(findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequest/guidance")?.jsonObject),
                mattersOfCollaboration = StringMapper.mapJson(findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequest/mattersOfCollaboration")?.jsonObject),
                medicalDiagnosis = StringMapper.mapJson(findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequest/medicalDiagnosis")?.jsonObject),
                organizationOwner = CuraReferenceMapper.mapJson(findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequest/organizationOwner")?.jsonObject, includes),
                paymentMunicipalityConsidered = BooleanMapper.mapJson(findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequest/paymentMunicipalityConsidered")?.jsonObject),
                powerOfAttorney = StringMapper.mapJson(findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequest/powerOfAttorney")?.jsonObject),
                practitionerOwner = CuraReferenceMapper.mapJson(findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequest/practitionerOwner")?.jsonObject, includes),
                purpose = StringMapper.mapJson(findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequest/purpose")?.jsonObject),
                reason = StringMapper.mapJson(findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequest/reason")?.jsonObject),
                reasonCompleted = ReasonCompleted.get(findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequest/reasonCompleted")?.jsonObject?.get("valueCode")?.run { jsonPrimitive.content }),
                referredFrom = CodingMapper.mapJson(findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequest/referredFrom")?.jsonObject?.get("valueCoding")?.jsonObject, includes),
                relevantInformation = StringMapper.mapJson(findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequest/relevantInformation")?.jsonObject),
                requestDate = LocalDateTimeMapper.mapJson(findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequest/requestDate")?.jsonObject),
                requests = StringMapper.mapJson(findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequest/requests")?.jsonObject),
                subject = CuraReferenceMapper.mapJson(this["subject"]?.jsonObject, includes),
                waitingPeriod = WaitingPeriodMapper.mapJsonList(findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraRequest/waitingPeriod"), includes),
                meta = JsonModelHelper.getMetaInformation(this, CuraRequest.fhirProfile)
            )
        }

        /**
         * Returns null for a null resource. Otherwise it builds a new JsonObject whose member
         * order follows the put calls: resourceType, id, meta, then code and subject when present,
         * and finally extension. Every field that mapJson reads from an extension is written back
         * here under the same url, in a different order; that is harmless because reading matches
         * extensions by url.
         */
        override fun mapToFhir(resource: CuraRequest?) = resource?.run {
            buildJsonObject {
                // Always written as Basic; mapJson never checks resourceType, so it does not
                // matter for reading back.
                put("resourceType", "Basic")
                // Only id.idPart goes here, while id.version is written separately below as
                // meta.versionId.
                put("id", id.idPart)
                put("meta", buildJsonObject {
                    // profile always starts with CuraRequest.fhirProfile, followed by any
                    // additionalProfiles in their stored order. When meta is null the array holds
                    // exactly that one entry.
                    put("profile", buildJsonArray {
                        add(CuraRequest.fhirProfile)
                        meta?.additionalProfiles?.forEach {
                            add(it)
                        }
                    })
                    // lastUpdated and versionId are each written only when present, so a resource
                    // with neither, and without timestamps, gets a meta containing just the
                    // profile array.
                    meta?.lastUpdated?.run { put("lastUpdated", this) }
                    id.version?.run { put("versionId", this) }
                    // The extension array inside meta is created whenever meta.timestamps is
                    // non-null. If all four mapped timestamps come back null, an empty array is
                    // written.
                    meta?.timestamps?.run {
                        put("extension", buildJsonArray {
                            // The receiver of this run is the JsonObject that CuraTimestampMapper
                            // produced. JsonObjectBuilder has no get, so get("extension") reads
                            // that mapped object. Only its extension member is copied, under the
                            // SystemCreatedTimestamp url; any other members it carries are left
                            // out. this@run in the argument names the timestamps run, because the
                            // argument is evaluated before the inner run begins.
                            CuraTimestampMapper.mapToFhir(this@run.serverCreated)?.run {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    get("extension")?.let { put("extension", it) }
                                })
                            }
                            // Same pattern for serverUpdated. Each timestamp is handled on its
                            // own, so a null one only omits its own entry.
                            CuraTimestampMapper.mapToFhir(this@run.serverUpdated)?.run {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    get("extension")?.let { put("extension", it) }
                                })
                            }
                            // Client-side timestamps follow the server ones, using the
                            // ClientCreatedTimestamp url.
                            CuraTimestampMapper.mapToFhir(this@run.clientCreated)?.run {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    get("extension")?.let { put("extension", it) }
                                })
                            }
                            // The four entries always appear in the order server created, server
                            // updated, client created, client updated.
                            CuraTimestampMapper.mapToFhir(this@run.clientUpdated)?.run {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    get("extension")?.let { put("extension", it) }
                                })
                            }
                        })
                    }
                })

                // code is non-nullable in the model, but the member is written only when
                // CodeableConceptMapper returns non-null. If it returns null, reading the output
                // back goes through the required-field chain in mapJson.
                val code: CodeableConcept = code
                CodeableConceptMapper.mapToFhir(code)?.run {
                    put("code", this)
                }
                // subject is the only reference written as a top-level member rather than an
                // extension, matching where mapJson reads it. It is omitted when null.
                val subject: Reference<out Entity>? = subject
                subject?.run {
                    put("subject", FhirHelper.toFhir(this))
                }
                // All remaining fields share one extension array. The non-nullable fields type,
                // status, requester and for always get an entry. Each other field gets an entry
                // only when non-null, and list fields get one entry per element, all with the same
                // url.
                put("extension", buildJsonArray {
                    val type: RequestType = type
                    // The builder itself is passed to FhirHelper.toFhir so it can add the typed
                    // value member next to the url. The enum, date, boolean and reference
                    // extensions below all use this same two-step build.
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraRequest/type")
                        FhirHelper.toFhir(this, type)
                    })
                    // A null date produces no entry. Inside buildJsonObject, this is the builder
                    // rather than the LocalDateTime, so the local requestDate is passed
                    // explicitly.
                    val requestDate: LocalDateTime? = requestDate
                    requestDate?.run {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequest/requestDate")
                            FhirHelper.toFhir(this, requestDate)
                        })
                    }
                    // endDate follows the same rule as requestDate and is read back by
                    // LocalDateTimeMapper from the whole extension object.
                    val endDate: LocalDateTime? = endDate
                    endDate?.run {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequest/endDate")
                            FhirHelper.toFhir(this, endDate)
                        })
                    }
                    // status is written under the task-status url rather than one specific to
                    // CuraRequest, the same url mapJson reads it from.
                    val status: TaskStatus = status
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/task/status")
                        FhirHelper.toFhir(this, status)
                    })
                    // requester is non-nullable and is always written, as the reading side
                    // requires.
                    val requester: Reference<out Entity> = requester
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraRequest/requester")
                        FhirHelper.toFhir(this, requester)
                    })
                    // referredFrom is a single Coding. If CodingMapper returns null, the entry is
                    // still added but carries only its url, and mapJson then reads referredFrom as
                    // null because valueCoding is missing.
                    val referredFrom: Coding? = referredFrom
                    referredFrom?.run {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequest/referredFrom")
                            val jsonValue = CodingMapper.mapToFhir(this@run)
                            jsonValue?.run {
                                put("valueCoding", this)
                            }
                        })
                    }
                    // Strings go in directly as valueString. Inside buildJsonObject, this is the
                    // builder, so this@run is needed to reach the String. An empty string is
                    // non-null and is still written.
                    val contactInformation: String? = contactInformation
                    contactInformation?.run {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequest/contactInformation")
                            put("valueString", this@run)
                        })
                    }
                    // Booleans are written whenever they are non-null, so false survives the round
                    // trip. citizenComplies = false yields an entry, while citizenComplies = null
                    // yields none.
                    val citizenComplies: Boolean? = citizenComplies
                    citizenComplies?.run {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequest/citizenComplies")
                            FhirHelper.toFhir(this, citizenComplies)
                        })
                    }
                    val citizenInformed: Boolean? = citizenInformed
                    citizenInformed?.run {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequest/citizenInformed")
                            FhirHelper.toFhir(this, citizenInformed)
                        })
                    }
                    val comment: String? = comment
                    comment?.run {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequest/comment")
                            put("valueString", this@run)
                        })
                    }
                    val reason: String? = reason
                    reason?.run {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequest/reason")
                            put("valueString", this@run)
                        })
                    }
                    // reasonCompleted is optional. Reading it back uses ReasonCompleted.get on the
                    // valueCode string, so the value written here must be readable that way for
                    // the field to round-trip.
                    val reasonCompleted: ReasonCompleted? = reasonCompleted
                    reasonCompleted?.run {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequest/reasonCompleted")
                            FhirHelper.toFhir(this, reasonCompleted)
                        })
                    }
                    // Owner references are optional, and each is written through FhirHelper.toFhir
                    // with its declared reference type.
                    val practitionerOwner: Reference<CuraPractitioner>? = practitionerOwner
                    practitionerOwner?.run {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequest/practitionerOwner")
                            FhirHelper.toFhir(this, practitionerOwner)
                        })
                    }
                    // Each waiting period becomes its own extension. The url is put first, then
                    // every member of WaitingPeriodMapper's output is copied into the same object.
                    // JsonObjectBuilder.put replaces an existing key, so a url member in that
                    // output would take the place of the one set here. A null mapping leaves a
                    // url-only entry, and an empty list writes nothing.
                    val waitingPeriods: List<WaitingPeriod>? = waitingPeriod
                    waitingPeriods?.forEach { period ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequest/waitingPeriod")
                            WaitingPeriodMapper.mapToFhir(period)?.run {
                                forEach { (key, value) ->
                                    put(key, value)
                                }
                            }
                        })
                    }

                    // for is required and written unconditionally; the backticks are needed
                    // because for is a Kotlin keyword.
                    val `for`: Reference<CuraCitizen> = `for`
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraRequest/for")
                        FhirHelper.toFhir(this, `for`)
                    })

                    // Diagnoses use a url outside the CuraRequest path, the same one mapJson
                    // passes to CuraDiagnosisReasonMapper. Each diagnosis is flattened into its
                    // extension in the same way as waiting periods.
                    val diagnoses: List<CuraDiagnosisReason>? = diagnoses
                    diagnoses?.forEach { diagnosis ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraDiagnosisReason")
                            CuraDiagnosisReasonMapper.mapToFhir(diagnosis)?.run {
                                forEach { (key, value) ->
                                    put(key, value)
                                }
                            }
                        })
                    }
                    // Each activity Coding becomes a separate extension with the same url. For
                    // example, activities [A, B] yields two entries, which findJsonObjectList
                    // collects back into a two-element list. An element whose mapping is null
                    // still yields a url-only entry, and mapJson drops that entry for lacking
                    // valueCoding.
                    val activities: List<Coding>? = activities
                    activities?.forEach {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequest/activities")
                            val jsonValue = CodingMapper.mapToFhir(it)
                            jsonValue?.run {
                                put("valueCoding", this)
                            }
                        })
                    }
                    // conditions uses the same one-entry-per-Coding layout as activities, under
                    // its own url.
                    val conditions: List<Coding>? = conditions
                    conditions?.forEach {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequest/conditions")
                            val jsonValue = CodingMapper.mapToFhir(it)
                            jsonValue?.run {
                                put("valueCoding", this)
                            }
                        })
                    }
                    // organizationOwner is written only when set, in the same way as
                    // practitionerOwner.
                    val organizationOwner: Reference<CuraOrganization>? = organizationOwner
                    organizationOwner?.run {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequest/organizationOwner")
                            FhirHelper.toFhir(this, organizationOwner)
                        })
                    }
                    // Each attachment is nested under valueAttachment, the member mapJson unwraps
                    // per entry. A null mapping leaves a url-only entry that reading discards.
                    val attachment: List<Attachment>? = attachment
                    attachment?.forEach {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequest/attachment")
                            val jsonValue = AttachmentMapper.mapToFhir(it)
                            jsonValue?.run {
                                put("valueAttachment", this)
                            }
                        })
                    }
                    // basedOn is typed here as a reference to FollowUpNote; mapJson reads it
                    // through CuraReferenceMapper with the type parameter inferred from the model
                    // field.
                    val basedOn: Reference<FollowUpNote>? = basedOn
                    basedOn?.run {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequest/basedOn")
                            FhirHelper.toFhir(this, basedOn)
                        })
                    }
                    // The lambda parameter shadows the list of the same name, so inside the loop
                    // attachmentData is the single element being mapped. Its mapped members are
                    // merged into the entry in the same way as waiting periods.
                    val attachmentData: List<RequestStructuredAttachmentData>? = attachmentData
                    attachmentData?.forEach { attachmentData ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequest/attachmentData")
                            RequestStructuredAttachmentDataMapper.mapToFhir(attachmentData)?.run {
                                forEach { (key, value) ->
                                    put(key, value)
                                }
                            }
                        })
                    }
                    // The boolean flags from here on follow the citizenComplies rule: an entry for
                    // true or false, none for null.
                    val clearCase: Boolean? = clearCase
                    clearCase?.run {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequest/clearCase")
                            FhirHelper.toFhir(this, clearCase)
                        })
                    }
                    val guardianshipConsidered: Boolean? = guardianshipConsidered
                    guardianshipConsidered?.run {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequest/guardianshipConsidered")
                            FhirHelper.toFhir(this, guardianshipConsidered)
                        })
                    }
                    val guardianshipNeedExamination: Boolean? = guardianshipNeedExamination
                    guardianshipNeedExamination?.run {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequest/guardianshipNeedExamination")
                            FhirHelper.toFhir(this, guardianshipNeedExamination)
                        })
                    }
                    val citizenRightForRepresentation: Boolean? = citizenRightForRepresentation
                    citizenRightForRepresentation?.run {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequest/citizenRightForRepresentation")
                            FhirHelper.toFhir(this, citizenRightForRepresentation)
                        })
                    }
                    val citizenHasRepresentation: Boolean? = citizenHasRepresentation
                    citizenHasRepresentation?.run {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequest/citizenHasRepresentation")
                            FhirHelper.toFhir(this, citizenHasRepresentation)
                        })
                    }
                    val consentConsidered: Boolean? = consentConsidered
                    consentConsidered?.run {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequest/consentConsidered")
                            FhirHelper.toFhir(this, consentConsidered)
                        })
                    }
                    val citizenReceivedGuidance: Boolean? = citizenReceivedGuidance
                    citizenReceivedGuidance?.run {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequest/citizenReceivedGuidance")
                            FhirHelper.toFhir(this, citizenReceivedGuidance)
                        })
                    }
                    val executiveMunicipalityConsidered: Boolean? = executiveMunicipalityConsidered
                    executiveMunicipalityConsidered?.run {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequest/executiveMunicipalityConsidered")
                            FhirHelper.toFhir(this, executiveMunicipalityConsidered)
                        })
                    }
                    val paymentMunicipalityConsidered: Boolean? = paymentMunicipalityConsidered
                    paymentMunicipalityConsidered?.run {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequest/paymentMunicipalityConsidered")
                            FhirHelper.toFhir(this, paymentMunicipalityConsidered)
                        })
                    }
                    // The free-text fields from here on are each written as valueString only when
                    // non-null, in the same way as contactInformation.
                    val medicalDiagnosis: String? = medicalDiagnosis
                    medicalDiagnosis?.run {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequest/medicalDiagnosis")
                            put("valueString", this@run)
                        })
                    }
                    val citizenWishes: String? = citizenWishes
                    citizenWishes?.run {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequest/citizenWishes")
                            put("valueString", this@run)
                        })
                    }
                    val purpose: String? = purpose
                    purpose?.run {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequest/purpose")
                            put("valueString", this@run)
                        })
                    }
                    val agreements: String? = agreements
                    agreements?.run {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequest/agreements")
                            put("valueString", this@run)
                        })
                    }
                    val powerOfAttorney: String? = powerOfAttorney
                    powerOfAttorney?.run {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequest/powerOfAttorney")
                            put("valueString", this@run)
                        })
                    }
                    val guidance: String? = guidance
                    guidance?.run {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequest/guidance")
                            put("valueString", this@run)
                        })
                    }
                    val mattersOfCollaboration: String? = mattersOfCollaboration
                    mattersOfCollaboration?.run {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequest/mattersOfCollaboration")
                            put("valueString", this@run)
                        })
                    }
                    // citizenRepresentationType is an optional value-set field. On reading, it is
                    // looked up by valueCode without the required-field chain that type and status
                    // use.
                    val citizenRepresentationType: RequestCitizenRepresentationType? = citizenRepresentationType
                    citizenRepresentationType?.run {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequest/citizenRepresentationType")
                            FhirHelper.toFhir(this, citizenRepresentationType)
                        })
                    }
                    // requests and relevantInformation close the array. With them, each of the
                    // fields mapJson reads from an extension has a matching write in this method.
                    val requests: String? = requests
                    requests?.run {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequest/requests")
                            put("valueString", this@run)
                        })
                    }
                    val relevantInformation: String? = relevantInformation
                    relevantInformation?.run {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequest/relevantInformation")
                            put("valueString", this@run)
                        })
                    }
                })
            }
        }
    }
}
