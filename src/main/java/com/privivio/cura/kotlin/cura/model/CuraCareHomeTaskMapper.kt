/*
 * Converts a care home task between its FHIR JSON form, a resource of type "Basic", and the
 * CuraCareHomeTask model, in both directions. mapJson reads id, code, identifier, subject and meta
 * from top-level keys and every other field from entries of the "extension" array, each found by
 * its "url" string. mapToFhir writes the same fields back under the same url strings, so a value
 * written by one method is found by the other only while both sides use identical urls. Six fields
 * are required on reading: id throws at once, and the other five first go through
 * CuraInvalidEntityHandler before throwing. The companion object holds no fields, so the two
 * methods share no state and can be called in any order.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraPractitioner

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CodingMapper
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
import com.privivio.cura.kotlin.valuesets.ActivityCompetenceLevelValueSet
import com.privivio.cura.kotlin.valuesets.AppointmentMeetingForm
import com.privivio.cura.kotlin.valuesets.CareHomeTaskKind
import com.privivio.cura.kotlin.valuesets.CareHomeTaskStatus

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * Holds no members of its own; all mapping is reached through the companion object, so callers use
 * CuraCareHomeTaskMapper.mapJson and CuraCareHomeTaskMapper.mapToFhir directly.
 */
class CuraCareHomeTaskMapper {
    /**
     * Implements BaseResourceMapper for CuraCareHomeTask, giving callers one JSON-to-model method
     * and one model-to-JSON method.
     */
    companion object : BaseResourceMapper<CuraCareHomeTask> {

        /**
         * Builds a CuraCareHomeTask from one resource object, or returns null when the input is
         * null; includes is handed on to the code, coding and reference mappers only, never read
         * here.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraCareHomeTask? {
            jsonResource ?: return null

            // Null when the resource has no "extension" key, and every extension lookup below
            // receives this value as it is.
            val extensions = jsonResource["extension"]?.jsonArray

            // The id is checked before anything else and has no handler fallback; the message
            // reads "resource: null" because no id exists yet to name the resource.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Required-field pattern used for this and the next four fields: if the mapper yields
            // null, the invalid-entity handler is asked for a value; if that is null too, a
            // PlatformServiceException naming the field and the id is thrown; a non-null handler
            // result is cast to the field's type.
            val code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraCareHomeTask", "code")
                ?: throw PlatformServiceException("Required value for field: CuraCareHomeTask.code of type: ${CodeableConcept::class.simpleName} not found for resource: ${id}")) as CodeableConcept
            // BooleanMapper receives the whole extension object found by url, not a value key
            // taken out of it, unlike the code-valued fields below, which pull out "valueCode"
            // first.
            val everyDayTask = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCareHomeTask/everyDayTask")?.jsonObject)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraCareHomeTask", "everyDayTask")
                ?: throw PlatformServiceException("Required value for field: CuraCareHomeTask.everyDayTask of type: ${Boolean::class.simpleName} not found for resource: ${id}")) as Boolean
            // The "valueCode" string of the kind extension is resolved through
            // CareHomeTaskKind.get; whenever that yields null, whether the extension, its
            // valueCode or a matching value is missing, the handler path runs.
            val kind = CareHomeTaskKind.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCareHomeTask/kind")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraCareHomeTask", "kind")
                ?: throw PlatformServiceException("Required value for field: CuraCareHomeTask.kind of type: ${CareHomeTaskKind::class.simpleName} not found for resource: ${id}")) as CareHomeTaskKind
            // The supplier reference is resolved with includes, and a handler result is cast to
            // Reference of CuraOrganization.
            val supplier = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCareHomeTask/supplier")?.jsonObject, includes)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraCareHomeTask", "supplier")
                ?: throw PlatformServiceException("Required value for field: CuraCareHomeTask.supplier of type: ${Reference::class.simpleName} not found for resource: ${id}")) as Reference<CuraOrganization>
            // Read the same way as kind, from "valueCode", but resolved through
            // CareHomeTaskStatus.
            val taskStatus = CareHomeTaskStatus.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCareHomeTask/taskStatus")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraCareHomeTask", "taskStatus")
                ?: throw PlatformServiceException("Required value for field: CuraCareHomeTask.taskStatus of type: ${CareHomeTaskStatus::class.simpleName} not found for resource: ${id}")) as CareHomeTaskStatus
            // Activities may repeat, so every extension entry with this url is collected; each
            // entry's "valueCoding" object is taken and entries without one are dropped by
            // mapNotNull. For example, three matching entries of which one lacks valueCoding give
            // two codings to mapJsonList.
            val activities = CodingMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraCareHomeTask/activities")?.mapNotNull { it.jsonObject["valueCoding"]?.jsonObject }, includes)
            // From here on, each field is optional: a missing extension leaves it null, with no
            // handler call and no exception.
            val actualEndDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCareHomeTask/actualEndDate")?.jsonObject)
            val actualStartDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCareHomeTask/actualStartDate")?.jsonObject)
            val comment = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCareHomeTask/comment")?.jsonObject)
            // Competency and minimumCompetency both resolve through
            // ActivityCompetenceLevelValueSet, each from the "valueCode" of its own extension.
            val competency = ActivityCompetenceLevelValueSet.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCareHomeTask/competency")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
            val delegated = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCareHomeTask/delegated")?.jsonObject)
            val duration = IntMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCareHomeTask/duration")?.jsonObject)
            // Identifiers come from the top-level "identifier" array, not from an extension, and
            // the whole array is passed to IdentifierMapper.
            val identifier = IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList())
            val meetingForm = AppointmentMeetingForm.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCareHomeTask/meetingForm")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
            val minimumCompetency = ActivityCompetenceLevelValueSet.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCareHomeTask/minimumCompetency")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
            val originalEndDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCareHomeTask/originalEndDate")?.jsonObject)
            val originalStartDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCareHomeTask/originalStartDate")?.jsonObject)
            // Owner may repeat; unlike activities, the matched extension objects are handed over
            // whole, so CuraReferenceMapper reads the reference inside each one.
            val owner = CuraReferenceMapper.mapJsonList<CuraPractitioner>(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraCareHomeTask/owner"), includes)
            val performedDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCareHomeTask/performedDate")?.jsonObject)
            val performer = CuraReferenceMapper.mapJson<CuraPractitioner>(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCareHomeTask/performer")?.jsonObject, includes)
            val previousOwner = CuraReferenceMapper.mapJson<CuraPractitioner>(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCareHomeTask/previousOwner")?.jsonObject, includes)
            val procedureRequest = CuraReferenceMapper.mapJson<CuraPlannedProcedureRequest>(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCareHomeTask/procedureRequest")?.jsonObject, includes)
            // Only the "valueCoding" object of the extension goes to CodingMapper, the same way
            // each activity entry is read.
            val reasonNotPerformed = CodingMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCareHomeTask/reasonNotPerformed")?.jsonObject?.get("valueCoding")?.jsonObject, includes)
            // Subject is a top-level reference typed to CuraCitizen, not an extension.
            val subject = CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["subject"]?.jsonObject, includes)
            val videoMeetingLink = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCareHomeTask/videoMeetingLink")?.jsonObject)
            // Meta is read with this type's fhirProfile, the same profile mapToFhir always places
            // first in meta.profile.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraCareHomeTask.fhirProfile)

            // All fields are passed by name, so the order here carries no meaning.
            return CuraCareHomeTask(
                id = id,
                code = code,
                everyDayTask = everyDayTask,
                kind = kind,
                supplier = supplier,
                taskStatus = taskStatus,
                activities = activities,
                actualEndDate = actualEndDate,
                actualStartDate = actualStartDate,
                comment = comment,
                competency = competency,
                delegated = delegated,
                duration = duration,
                identifier = identifier,
                meetingForm = meetingForm,
                minimumCompetency = minimumCompetency,
                originalEndDate = originalEndDate,
                originalStartDate = originalStartDate,
                owner = owner,
                performedDate = performedDate,
                performer = performer,
                previousOwner = previousOwner,
                procedureRequest = procedureRequest,
                reasonNotPerformed = reasonNotPerformed,
                subject = subject,
                videoMeetingLink = videoMeetingLink,
                meta = meta
            )
        }

        /**
         * Builds the Basic resource JSON for a task, or returns null for a null input.
         */
        override fun mapToFhir(resource: CuraCareHomeTask?): JsonObject? {
            resource ?: return null

            // Read once here; when null, the meta "extension" array is left out entirely.
            val timestamps = resource.meta?.timestamps

            return buildJsonObject {
                // resourceType is always "Basic"; the task's own type is marked only by the
                // profile written into meta.
                put("resourceType", "Basic")
                put("id", resource.id.idPart)

                // Fill meta
                putJsonObject("meta") {
                    // The profile array always starts with this type's fhirProfile, followed by
                    // any additional profiles in their stored order.
                    putJsonArray("profile") {
                        add(CuraCareHomeTask.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    }

                    // lastUpdated is written only when set, so the key is absent rather than null.
                    if (resource.meta?.lastUpdated != null) put("lastUpdated", resource.meta?.lastUpdated)
                    // versionId comes from the id's version and is left out when the id has none.
                    if (resource.id.version != null) put(
                        "versionId", resource.id.version
                    )

                    // Each of the four timestamps becomes one entry under the url of its kind;
                    // only the nested "extension" of the timestamp mapper's output is copied over.
                    // A timestamp the mapper turns into null is skipped, so when all four are null
                    // the array is written empty.
                    if (timestamps != null) putJsonArray("extension") {
                        CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                            add(buildJsonObject {
                                put("url", SystemCreatedTimestamp.fhirProfile)
                                it["extension"]?.let { element -> put("extension", element) }
                            })
                        }

                        // Same shape as the created timestamp, under the system-updated url.
                        CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                            add(buildJsonObject {
                                put("url", SystemUpdatedTimestamp.fhirProfile)
                                it["extension"]?.let { element -> put("extension", element) }
                            })
                        }

                        // Same shape, under the client-created url.
                        CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                            add(buildJsonObject {
                                put("url", ClientCreatedTimestamp.fhirProfile)
                                it["extension"]?.let { element -> put("extension", element) }
                            })
                        }

                        // Same shape, under the client-updated url.
                        CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                            add(buildJsonObject {
                                put("url", ClientUpdatedTimestamp.fhirProfile)
                                it["extension"]?.let { element -> put("extension", element) }
                            })
                        }
                    }
                }

                // Fill identifier
                resource.identifier?.let { identifier ->
                    putJsonArray("identifier") {
                        // Each identifier is converted in list order; a null list omits the key,
                        // while an empty list writes an empty array.
                        identifier.forEach { id -> add(FhirHelper.toFhir(id)) }
                    }

                }
                // Code is required in the model, yet the key is written only when the mapper
                // returns a non-null object.
                CodeableConceptMapper.mapToFhir(resource.code)?.let { put("code", it) }

                // Subject is optional and written as a top-level reference.
                resource.subject?.let { put("subject", FhirHelper.toFhir(it)) }

                // This array is always written, because taskStatus, everyDayTask, supplier and
                // kind are added without a null check. Entry order differs from the read order in
                // mapJson, which does not matter since mapJson finds each entry by url.
                putJsonArray("extension") {
                    resource.actualStartDate?.let {
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraCareHomeTask/actualStartDate")

                                // The builder itself is passed in, so the helper adds the value to
                                // this extension object next to its url.
                                FhirHelper.toFhir(this, resource.actualStartDate!!)
                            }
                        )
                    }
                    // Like actualStartDate, one entry only when the end date is set.
                    resource.actualEndDate?.let {

                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraCareHomeTask/actualEndDate")
                                FhirHelper.toFhir(
                                    this,
                                    resource.actualEndDate!!,
                                )
                            },
                        )
                    }
                    // Required field, so the entry is always added, with the status value written
                    // by the helper.
                    add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCareHomeTask/taskStatus")
                            FhirHelper.toFhir(this, resource.taskStatus)
                        },
                    )
                    // Comment is written directly as "valueString", while mapJson reads it back
                    // through StringMapper on the whole extension object.
                    resource.comment?.let {

                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraCareHomeTask/comment")
                                put("valueString", it)
                            },
                        )
                    }
                    // The original start and end dates are written only when set, through the same
                    // helper as the actual dates.
                    resource.originalStartDate?.let {

                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraCareHomeTask/originalStartDate")
                                FhirHelper.toFhir(
                                    this,
                                    resource.originalStartDate!!,
                                )
                            },
                        )
                    }
                    resource.originalEndDate?.let {

                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraCareHomeTask/originalEndDate")
                                FhirHelper.toFhir(
                                    this,
                                    resource.originalEndDate!!,
                                )
                            },
                        )
                    }
                    // The procedure request reference is written only when present.
                    resource.procedureRequest?.let {

                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraCareHomeTask/procedureRequest")
                                FhirHelper.toFhir(
                                    this,
                                    resource.procedureRequest!!,
                                )
                            },
                        )
                    }
                    // delegated is written only when non-null, so false is still written while an
                    // unset value is not.
                    resource.delegated?.let {

                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraCareHomeTask/delegated")
                                FhirHelper.toFhir(
                                    this,
                                    resource.delegated!!,
                                )
                            },
                        )
                    }
                    // Both competency fields are written the same way through the helper, each
                    // under its own url.
                    resource.minimumCompetency?.let {

                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraCareHomeTask/minimumCompetency")
                                FhirHelper.toFhir(
                                    this,
                                    resource.minimumCompetency!!,
                                )
                            },
                        )
                    }
                    resource.competency?.let {

                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraCareHomeTask/competency")
                                FhirHelper.toFhir(
                                    this,
                                    resource.competency!!,
                                )
                            },
                        )
                    }
                    // The performer and the performed date are independent: either can be written
                    // without the other.
                    resource.performer?.let {

                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraCareHomeTask/performer")
                                FhirHelper.toFhir(
                                    this,
                                    resource.performer!!,
                                )
                            },
                        )
                    }
                    resource.performedDate?.let {

                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraCareHomeTask/performedDate")
                                FhirHelper.toFhir(
                                    this,
                                    resource.performedDate!!,
                                )
                            },
                        )
                    }
                    // Required boolean, always written, even when false.
                    add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCareHomeTask/everyDayTask")
                            FhirHelper.toFhir(this, resource.everyDayTask)
                        },
                    )
                    // Required reference, always written.
                    add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCareHomeTask/supplier")
                            FhirHelper.toFhir(this, resource.supplier)
                        },
                    )
                    // Optional; if the coding mapper returns null, an entry with only its url is
                    // still added.
                    resource.reasonNotPerformed?.let {

                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraCareHomeTask/reasonNotPerformed")
                                CodingMapper.mapToFhir(resource.reasonNotPerformed)?.let { coding ->
                                    put("valueCoding", coding)
                                }
                            },
                        )
                    }
                    // Required kind, always written.
                    add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCareHomeTask/kind")
                            FhirHelper.toFhir(this, resource.kind)
                        },
                    )
                    // One extension entry per activity, all under the same url; this repetition is
                    // what findJsonObjectList in mapJson collects back. For example, two codings
                    // give two entries, each with its own valueCoding.
                    resource.activities?.forEach { activity ->
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraCareHomeTask/activities")
                                CodingMapper.mapToFhir(activity)?.let {
                                    put("valueCoding", it)
                                }
                            },
                        )
                    }
                    // Duration is written through the helper only when set; zero counts as set and
                    // is written.
                    resource.duration?.let { duration ->
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraCareHomeTask/duration")
                                FhirHelper.toFhir(this, duration)
                            },
                        )
                    }
                    // One entry per owner reference, all under the same url, matching the list
                    // lookup in mapJson; an empty or null list adds none.
                    resource.owner?.forEach { owner ->
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraCareHomeTask/owner")
                                FhirHelper.toFhir(this, owner)
                            },
                        )
                    }
                    // A single optional reference, unlike owner.
                    resource.previousOwner?.let { previousOwner ->
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraCareHomeTask/previousOwner")
                                FhirHelper.toFhir(this, previousOwner)
                            },
                        )
                    }
                    // The meeting form value is written through the helper and read back from
                    // "valueCode" in mapJson.
                    resource.meetingForm?.let {

                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraCareHomeTask/meetingForm")
                                FhirHelper.toFhir(
                                    this,
                                    resource.meetingForm!!,
                                )
                            },
                        )
                    }
                    // Written directly as "valueString", the same way as comment.
                    resource.videoMeetingLink?.let {
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraCareHomeTask/videoMeetingLink")
                                put("valueString", it)
                            },
                        )
                    }
                }
            }
        }
    }
}
