/*
 * Converts a care request task between its JSON (FHIR) form, a "Basic" resource whose fields
 * mostly sit in an "extension" array keyed by url, and the CuraRequestTask model. The companion
 * object does both directions: mapJson looks up each extension by url, and mapToFhir writes the
 * same urls back, so the order of entries in the array does not affect reading. Six fields are
 * required when reading; for each one the code asks CuraInvalidEntityHandler for a substitute
 * before it throws. The list methods reuse the BaseResourceMapper defaults, which call back into
 * mapJson for each element.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity

import com.privivio.cura.kotlin.basictypes.JsonHelper.Companion.findJsonObject
import com.privivio.cura.kotlin.basictypes.JsonHelper.Companion.findJsonObjectList
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.AttachmentMapper
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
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
import com.privivio.cura.kotlin.valuesets.ReasonCompleted
import com.privivio.cura.kotlin.valuesets.RequestType
import com.privivio.cura.kotlin.valuesets.TaskStatus
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray

import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class CuraRequestTaskMapper {
    /**
     * The companion object is the mapper, so callers use CuraRequestTaskMapper.mapJson and
     * mapToFhir without creating an instance.
     */
    companion object : BaseResourceMapper<CuraRequestTask> {
        /**
         * The includes map is passed on to every nested mapper that can resolve references or
         * codings. Optional fields come back as null when their extension is absent.
         */
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>,
        ): CuraRequestTask? {
            // A null resource gives null rather than an exception, so callers can pass through a
            // missing entry.
            if (jsonResource == null) return null
            // A null extension array is allowed here; findJsonObject and findJsonObjectList then
            // find nothing, so required fields fall through to the missing-field handling and
            // optional ones stay null.
            val extensionArray = jsonResource["extension"]?.jsonArray
            // The id is checked first because every later error message includes it. Without an id
            // there is no handler fallback and the code always throws.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Each required field follows the same pattern: if the mapper returns null,
            // handleRequiredFieldMissing is given the entity and field name, any non-null value it
            // returns is cast to the field's type, and a null return makes the code throw with the
            // resource id.
            val code = CodeableConceptMapper.mapJson(
                jsonResource["code"]?.jsonObject,
                includes,
            ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraRequestTask", "code") ?: throw PlatformServiceException("Required value for field: CuraRequestTask.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id")) as CodeableConcept
            // The whole extension object for this url goes to CuraReferenceMapper, not a nested
            // value field. The write side builds it with toFhir in the same way.
            val _for = CuraReferenceMapper.mapJson(
                findJsonObject(
                    extensionArray,
                    "url",
                    "http://curafhir.dk/x/CuraRequestTask/for",
                ),
                includes,
            ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraRequestTask", "`for`") ?: throw PlatformServiceException("Required value for field: CuraRequestTask.`for` of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraCitizen>
            // Unlike the reference fields, referredFrom sits under the extension's valueCoding
            // key, so an extension that has the url but no valueCoding counts as missing.
            val referredFrom = CodingMapper.mapJson(
                findJsonObject(
                    extensionArray,
                    "url",
                    "http://curafhir.dk/x/CuraRequestTask/referredFrom",
                )?.get("valueCoding")?.jsonObject,
                includes,
            ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraRequestTask", "referredFrom") ?: throw PlatformServiceException("Required value for field: CuraRequestTask.referredFrom of type: ${Coding::class.simpleName} not found for resource: $id")) as Coding
            val requester = CuraReferenceMapper.mapJson(
                findJsonObject(
                    extensionArray,
                    "url",
                    "http://curafhir.dk/x/CuraRequestTask/requester",
                ),
                includes,
            ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraRequestTask", "requester") ?: throw PlatformServiceException("Required value for field: CuraRequestTask.requester of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraEntity>
            // TaskStatus.get takes the extension's valueCode text. A code that get does not
            // recognise counts as missing, just like an absent extension.
            val status = TaskStatus.get(
                findJsonObject(
                    extensionArray,
                    "url",
                    "http://curafhir.dk/x/task/status",
                )?.get("valueCode")?.jsonPrimitive?.content,
            ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraRequestTask", "status") ?: throw PlatformServiceException("Required value for field: CuraRequestTask.status of type: ${TaskStatus::class.simpleName} not found for resource: $id")) as TaskStatus
            val type = RequestType.get(
                findJsonObject(
                    extensionArray,
                    "url",
                    "http://curafhir.dk/x/CuraRequestTask/type",
                )?.get("valueCode")?.jsonPrimitive?.content,
            ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraRequestTask", "type") ?: throw PlatformServiceException("Required value for field: CuraRequestTask.type of type: ${RequestType::class.simpleName} not found for resource: $id")) as RequestType
            // Every extension with this url adds one coding. mapNotNull drops entries without
            // valueCoding, so three matching extensions where one has no valueCoding give a list
            // of two.
            val activities = CodingMapper.mapJsonList(
                findJsonObjectList(
                    extensionArray,
                    "url",
                    "http://curafhir.dk/x/CuraRequestTask/activities",
                )?.mapNotNull { it["valueCoding"]?.jsonObject },
                includes,
            )
            // Attachments follow the same repeated-extension pattern as activities, but read the
            // valueAttachment key.
            val attachment = AttachmentMapper.mapJsonList(
                findJsonObjectList(
                    extensionArray,
                    "url",
                    "http://curafhir.dk/x/CuraRequestTask/attachment",
                )?.mapNotNull { it["valueAttachment"]?.jsonObject },
                includes,
            )
            // StringMapper receives the whole extension object, and the write side stores the text
            // under valueString. The reason field below is read the same way.
            val comment = StringMapper.mapJson(
                findJsonObject(
                    extensionArray,
                    "url",
                    "http://curafhir.dk/x/CuraRequestTask/comment",
                ),
            )
            val conditions = CodingMapper.mapJsonList(
                findJsonObjectList(
                    extensionArray,
                    "url",
                    "http://curafhir.dk/x/CuraRequestTask/conditions",
                )?.mapNotNull { it["valueCoding"]?.jsonObject },
                includes,
            )
            // Diagnoses use a url that is not under the CuraRequestTask path, and their mapper
            // gets whole extension objects. This matches mapToFhir, which merges the mapper's
            // output into each entry.
            val diagnoses = CuraDiagnosisReasonMapper.mapJsonList(
                findJsonObjectList(
                    extensionArray,
                    "url",
                    "http://curafhir.dk/x/CuraDiagnosisReason",
                ),
                includes,
            )
            // The type argument fixes the target type of the owner reference. Organization and
            // practitioner owners are separate optional extensions, and either, both or neither
            // may be present.
            val organizationOwner = CuraReferenceMapper.mapJson<CuraOrganization>(
                findJsonObject(
                    extensionArray,
                    "url",
                    "http://curafhir.dk/x/CuraRequestTask/organizationOwner",
                ),
                includes,
            )
            val practitionerOwner = CuraReferenceMapper.mapJson<CuraPractitioner>(
                findJsonObject(
                    extensionArray,
                    "url",
                    "http://curafhir.dk/x/CuraRequestTask/practitionerOwner",
                ),
                includes,
            )
            val reason = StringMapper.mapJson(
                findJsonObject(
                    extensionArray,
                    "url",
                    "http://curafhir.dk/x/CuraRequestTask/reason",
                ),
            )
            // reasonCompleted is optional. A missing or unrecognised code is left as null here and
            // is not passed to the invalid-entity handler.
            val reasonCompleted = ReasonCompleted.get(
                findJsonObject(
                    extensionArray,
                    "url",
                    "http://curafhir.dk/x/CuraRequestTask/reasonCompleted",
                )?.get("valueCode")?.jsonPrimitive?.content,
            )
            val requestDate = LocalDateTimeMapper.mapJson(
                findJsonObject(
                    extensionArray,
                    "url",
                    "http://curafhir.dk/x/CuraRequestTask/requestDate",
                ),
            )
            val requestTaskCase = RequestTaskCaseMapper.mapJsonList(
                findJsonObjectList(
                    extensionArray,
                    "url",
                    "http://curafhir.dk/x/CuraRequestTask/requestTaskCase",
                ),
                includes,
            )

            // subject is read from a top-level key, not from the extension array, and is optional.
            val subject = CuraReferenceMapper.mapJson<Entity>(jsonResource["subject"]?.jsonObject, includes)
            // Passing the class's fhirProfile lets the helper tell that profile apart from any
            // others on the resource when building the meta information.
            val meta = JsonModelHelper.getMetaInformation(
                jsonResource,
                CuraRequestTask.fhirProfile,
            )

            // The arguments are positional, so their order must match the CuraRequestTask
            // constructor. comment and reason are both strings, so swapping them would still
            // compile but would store each value in the other field.
            return CuraRequestTask(
                id,
                code,
                _for,
                referredFrom,
                requester,
                status,
                type,
                activities,
                attachment,
                comment,
                conditions,
                diagnoses,
                organizationOwner,
                practitionerOwner,
                reason,
                reasonCompleted,
                requestDate,
                requestTaskCase,
                subject,
                meta,
            )
        }

        /**
         * Builds the JSON in a fixed order: resourceType, id, meta, code, subject, then one
         * extension array. Required fields always produce an entry, and optional ones are written
         * only when non-null.
         */
        override fun mapToFhir(resource: CuraRequestTask?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                // The task is serialised as a generic Basic resource. Its identity comes from the
                // profile url in meta.
                put("resourceType", "Basic")
                put("id", resource.id.idPart)
                // meta is always written, even when resource.meta is null, because the profile
                // array always carries at least CuraRequestTask.fhirProfile.
                put("meta", buildJsonObject {
                    // The class profile comes first and any additional profiles follow, so a model
                    // with two additional profiles produces a three-element array.
                    put("profile", buildJsonArray {
                        add(CuraRequestTask.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    })
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    // The version is taken from the id, not from meta, and versionId is left out
                    // when the id has no version.
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    // The timestamp extension array is written whenever timestamps is non-null,
                    // even if all four mapped timestamps turn out to be null, in which case it is
                    // empty.
                    if (resource.meta?.timestamps != null) {
                        put("extension", buildJsonArray {
                            // The local helper copies only the "extension" key from the mapped
                            // timestamp and ignores any other keys. It adds nothing when the
                            // mapper returns null, so if only serverCreated maps, the array has
                            // one entry.
                            fun mapCKTimestamp(url: String, mappedInstant: JsonObject?) {
                                if (mappedInstant != null) {
                                    add(
                                        buildJsonObject {
                                            put("url", url)
                                            mappedInstant["extension"]?.let { put("extension", it) }
                                        },
                                    )
                                }
                            }

                            // The entries are added in the order server created, server updated,
                            // client created, client updated, each under its own timestamp profile
                            // url.
                            resource.meta?.timestamps?.let {
                                mapCKTimestamp(SystemCreatedTimestamp.fhirProfile, CuraTimestampMapper.mapToFhir(it.serverCreated))
                                mapCKTimestamp(SystemUpdatedTimestamp.fhirProfile, CuraTimestampMapper.mapToFhir(it.serverUpdated))
                                mapCKTimestamp(ClientCreatedTimestamp.fhirProfile, CuraTimestampMapper.mapToFhir(it.clientCreated))
                                mapCKTimestamp(ClientUpdatedTimestamp.fhirProfile, CuraTimestampMapper.mapToFhir(it.clientUpdated))
                            }
                        })
                    }
                })
                // code is required by mapJson, but here it is written only when the mapper returns
                // a value. A null result would leave the key out, and reading the JSON back would
                // then hit the missing-field handling.
                CodeableConceptMapper.mapToFhir(resource.code)?.let { put("code", it) }
                resource.subject?.let { put("subject", it.toFhir()) }
                // Entries are written in a different order than mapJson reads them. That is
                // harmless because reading matches by url, not by position.
                put("extension", buildJsonArray {
                    add(buildJsonObject {
                        // The value part of type, status, requester, for, requestDate,
                        // reasonCompleted and the owners is produced by calling toFhir inside this
                        // builder. The same call also has to produce the key that mapJson reads.
                        put("url", "http://curafhir.dk/x/CuraRequestTask/type")
                        toFhir(resource.type)
                    })
                    resource.requestDate?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequestTask/requestDate")
                            toFhir(it)
                        })
                    }
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/task/status")
                        toFhir(resource.status)
                    })
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraRequestTask/requester")
                        toFhir(resource.requester)
                    })
                    // The referredFrom entry is always added. When the coding mapper returns null
                    // it holds only the url, and mapJson then treats referredFrom as missing.
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraRequestTask/referredFrom")
                        CodingMapper.mapToFhir(resource.referredFrom)?.let { put("valueCoding", it) }
                    })
                    resource.comment?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequestTask/comment")
                            put("valueString", it)
                        })
                    }
                    resource.reason?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequestTask/reason")
                            put("valueString", it)
                        })
                    }
                    resource.reasonCompleted?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequestTask/reasonCompleted")
                            toFhir(it)
                        })
                    }
                    resource.practitionerOwner?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequestTask/practitionerOwner")
                            toFhir(it)
                        })
                    }
                    // Each case gets its own entry. The mapper's key/value pairs are copied in
                    // after the url, so a "url" key in that output would replace the one set here.
                    resource.requestTaskCase?.forEach {
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraRequestTask/requestTaskCase")
                                RequestTaskCaseMapper.mapToFhir(it)?.forEach { (key, value) ->
                                    put(key, value)
                                }
                            },
                        )
                    }
                    // for is required, so it is written without a null check, and reading it back
                    // uses the same url.
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraRequestTask/for")
                        toFhir(resource.`for`)
                    })
                    // Diagnoses are flattened like request task cases, one extension per item,
                    // with the mapper's keys merged alongside the shared url.
                    resource.diagnoses?.forEach {
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraDiagnosisReason")
                                CuraDiagnosisReasonMapper.mapToFhir(it)?.forEach { (key, value) ->
                                    put(key, value)
                                }
                            },
                        )
                    }
                    // Each coding becomes its own extension under the same url. A coding whose
                    // mapper returns null still leaves an entry with only a url, which mapJson
                    // drops because it has no valueCoding.
                    resource.activities?.forEach {
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraRequestTask/activities")
                                CodingMapper.mapToFhir(it)?.let { value -> put("valueCoding", value) }
                            },
                        )
                    }
                    // Conditions are written exactly like activities, just under their own url.
                    resource.conditions?.forEach {
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraRequestTask/conditions")
                                CodingMapper.mapToFhir(it)?.let { value -> put("valueCoding", value) }
                            },
                        )
                    }
                    resource.organizationOwner?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequestTask/organizationOwner")
                            toFhir(it)
                        })
                    }
                    // An attachment whose mapper returns null still leaves an entry with only a
                    // url; when reading, such entries are skipped because valueAttachment is
                    // absent.
                    resource.attachment?.forEach {
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraRequestTask/attachment")
                                AttachmentMapper.mapToFhir(it)?.let { value -> put("valueAttachment", value) }
                            },
                        )
                    }
                })
            }
        }

        /**
         * Delegates to the BaseResourceMapper default, which turns each JSON element into a task
         * through this companion's mapJson.
         */
        override fun mapList(
            list: List<JsonElement>,
            includes: Map<String, JsonElement>,
        ): List<CuraRequestTask> = super.mapList(list, includes)

        /**
         * The nullable variant also delegates to the interface default, so null handling for the
         * list itself is whatever BaseResourceMapper defines.
         */
        override fun mapJsonList(
            list: List<JsonElement>?,
            includes: Map<String, JsonElement>,
        ): List<CuraRequestTask>? = super.mapJsonList(list, includes)
    }
}
