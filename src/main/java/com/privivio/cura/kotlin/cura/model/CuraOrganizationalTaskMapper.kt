/*
 * Converts a CuraOrganizationalTask to and from a FHIR Basic resource held as kotlinx JSON.
 * mapJson reads the id, the top-level code and subject elements, and the meta block. It finds
 * every other field in the resource's extension array by its url. When a required field is absent,
 * CuraInvalidEntityHandler is asked for a substitute, and a PlatformServiceException is thrown if
 * it gives none. mapToFhir writes the same urls back: resourceType, id and meta come first, then
 * code, subject and one extension entry per set field. Both methods sit on the companion object,
 * which implements BaseResourceMapper, and both return null for null input.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraCitizen

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraOrganization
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
import com.privivio.cura.kotlin.valuesets.TaskStatus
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

class CuraOrganizationalTaskMapper {

    /**
     * Because the companion implements BaseResourceMapper, callers use the mapper without an
     * instance, as CuraOrganizationalTaskMapper.mapJson(...) or mapToFhir(...).
     */
    companion object : BaseResourceMapper<CuraOrganizationalTask> {
        /**
         * includes is passed unchanged to the CodeableConcept, reference and PartOfTemplate
         * mappers. A missing id throws at once, without asking the invalid-entity handler. The id
         * is resolved before every other field so that each later error message can name the
         * resource.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraOrganizationalTask? {
            if (jsonResource == null) {
                return null
            }
            // Extensions
            val extensions = jsonResource["extension"]?.jsonArray
            // Id
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Non-extension data fields
            // code:CodeableConcept mapping
            val jsonCode = jsonResource["code"]?.jsonObject
            // Each required field follows the same fallback. If the field mapper returns null,
            // handleRequiredFieldMissing gets the entity and field names. A non-null result is
            // cast to the field's type, and a null result throws a PlatformServiceException that
            // carries the field, the type name and the resource id.
            val code: CodeableConcept =
                CodeableConceptMapper.mapJson(jsonCode, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraOrganizationalTask", "code") ?: throw PlatformServiceException("Required value for field: CuraOrganizationalTask.code of type: ${CodeableConcept::class.simpleName} not found for resource: ${id.toString()}")) as CodeableConcept

            // Extension data fields
            // endDate:LocalDateTime mapping
            val jsonEndDate: JsonElement? =
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraOrganizationalTask/endDate")
            // endDate is the extension whose url ends in /endDate, converted by
            // LocalDateTimeMapper. Every extension lookup starts from the extension array read at
            // the top, which is null when the resource has no "extension" key.
            val endDate: LocalDateTime =
                LocalDateTimeMapper.mapJson(jsonEndDate?.jsonObject) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraOrganizationalTask", "endDate") ?: throw PlatformServiceException("Required value for field: CuraOrganizationalTask.endDate of type: ${LocalDateTime::class.simpleName} not found for resource: ${id.toString()}")) as LocalDateTime
            // for:Reference<CuraOrganization> mapping
            val jsonFor: JsonElement? = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraOrganizationalTask/for")
            // The cast can check only that the fallback is a Reference, because the
            // CuraOrganization type argument is erased at runtime. The field name passed to the
            // handler is "`for`", with the backticks, and the exception message uses the same
            // spelling.
            val forValue: Reference<CuraOrganization> =
                CuraReferenceMapper.mapJson(jsonFor?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraOrganizationalTask", "`for`") ?: throw PlatformServiceException("Required value for field: CuraOrganizationalTask.`for` of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}")) as Reference<CuraOrganization>
            // requester:Reference<CuraPractitioner> mapping
            val jsonRequester: JsonElement? =
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraOrganizationalTask/requester")
            // requester uses the same reference mapping as for, but it is typed to
            // CuraPractitioner.
            val requester: Reference<CuraPractitioner> =
                CuraReferenceMapper.mapJson(jsonRequester?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraOrganizationalTask", "requester") ?: throw PlatformServiceException("Required value for field: CuraOrganizationalTask.requester of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}")) as Reference<CuraPractitioner>
            // startDate:LocalDateTime mapping
            val jsonStartDate: JsonElement? =
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraOrganizationalTask/startDate")
            val startDate: LocalDateTime =
                LocalDateTimeMapper.mapJson(jsonStartDate?.jsonObject) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraOrganizationalTask", "startDate") ?: throw PlatformServiceException("Required value for field: CuraOrganizationalTask.startDate of type: ${LocalDateTime::class.simpleName} not found for resource: ${id.toString()}")) as LocalDateTime
            // status:TaskStatus mapping
            val jsonStatus: JsonElement? =
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/task/status")
            // The status extension holds its value as a plain valueCode string, not a nested
            // object. jsonPrimitive throws an IllegalArgumentException if valueCode is present but
            // is not a primitive. When the extension or its valueCode is missing, valueCodeStatus
            // is null before the TaskStatus lookup.
            val valueCodeStatus = jsonStatus?.jsonObject?.get("valueCode")?.jsonPrimitive?.content
            // The code string is resolved through TaskStatus's index operator. Any null result
            // from that lookup falls into the required-field fallback, just like the other
            // required fields.
            val status: TaskStatus =
                TaskStatus[valueCodeStatus] ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraOrganizationalTask", "status") ?: throw PlatformServiceException("Required value for field: CuraOrganizationalTask.status of type: ${TaskStatus::class.simpleName} not found for resource: ${id.toString()}")) as TaskStatus
            // title:String mapping
            val jsonTitle: JsonElement? =
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraOrganizationalTask/title")
            val title: String =
                StringMapper.mapJson(jsonTitle?.jsonObject) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraOrganizationalTask", "title") ?: throw PlatformServiceException("Required value for field: CuraOrganizationalTask.title of type: ${String::class.simpleName} not found for resource: ${id.toString()}")) as String
            // description:String mapping
            val jsonDescription: JsonElement? =
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraOrganizationalTask/description")
            // description is optional. It never goes through the invalid-entity handler and stays
            // null when its extension is absent.
            val description: String? =
                StringMapper.mapJson(jsonDescription?.jsonObject)
            // owner:Reference<CuraPractitioner> mapping
            val jsonOwner: List<JsonElement> =
                JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraOrganizationalTask/owner") ?: emptyList()
            // owner may occur several times, so every extension with the owner url is collected.
            // For example, two owner entries give a list of two references. A null from either the
            // lookup or the mapper becomes an empty list, so owner is never null here.
            val owner: List<Reference<CuraPractitioner>> =
                CuraReferenceMapper.mapJsonList<CuraPractitioner>(jsonOwner, includes) ?: emptyList()
            // partOfTemplate:PartOfTemplate mapping
            val jsonPartOfTemplate: JsonElement? =
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraOrganizationalTask/partOfTemplate")
            // partOfTemplate is optional, and its whole extension object is handed to
            // PartOfTemplateMapper.
            val partOfTemplate: PartOfTemplate? =
                PartOfTemplateMapper.mapJson(jsonPartOfTemplate?.jsonObject, includes)
            // subject:Reference<CuraCitizen> mapping
            val jsonSubject = jsonResource["subject"]
            // subject comes from the top-level "subject" element, not from an extension, which
            // matches where mapToFhir writes it.
            val subject: Reference<CuraCitizen>? =
                CuraReferenceMapper.mapJson(jsonSubject?.jsonObject, includes)

            // The class's own fhirProfile is passed so that getMetaInformation can tell this
            // type's profile apart from any additional profiles in meta.
            val metaInformation = JsonModelHelper.getMetaInformation(jsonResource, CuraOrganizationalTask.fhirProfile)

            return CuraOrganizationalTask(
                id = id,
                code = code,
                endDate = endDate,
                for_ = forValue,
                requester = requester,
                startDate = startDate,
                status = status,
                title = title,
                description = description,
                owner = owner,
                partOfTemplate = partOfTemplate,
                subject = subject,
                meta = metaInformation
            )

            }

        /**
         * The output mirrors what mapJson reads, so a task written here can be read back field for
         * field. Exceptions are the JSON keys that mapJson ignores, and meta details that depend
         * on getMetaInformation.
         */
        override fun mapToFhir(resource: CuraOrganizationalTask?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                // resourceType
                put("resourceType", "Basic")
                // id
                put("id", resource.id.idPart)
                // meta
                put("meta", buildJsonObject {
                    // The profile array always starts with this type's fhirProfile, followed by
                    // any additionalProfiles kept in meta.
                    put("profile", buildJsonArray {
                        add(CuraOrganizationalTask.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach {
                            add(it)
                        }
                    })
                    // lastUpdated is written only when meta has one. versionId comes from the id's
                    // version, not from meta.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    // The timestamp extension array is written whenever meta has timestamps. It
                    // can still be empty if all four timestamps map to null.
                    val timestamps = resource.meta?.timestamps
                    if (timestamps != null) {
                        put("extension", buildJsonArray {
                            // Only the nested "extension" child of each mapped timestamp is
                            // copied, under this type's own url, so any other keys that
                            // CuraTimestampMapper returns are dropped. The order is server
                            // created, server updated, client created, then client updated.
                            val serverCreated = CuraTimestampMapper.mapToFhir(timestamps.serverCreated)
                            if (serverCreated != null) {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    serverCreated["extension"]?.let { put("extension", it) }
                                })
                            }
                            val serverUpdated = CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)
                            if (serverUpdated != null) {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    serverUpdated["extension"]?.let { put("extension", it) }
                                })
                            }
                            val clientCreated = CuraTimestampMapper.mapToFhir(timestamps.clientCreated)
                            if (clientCreated != null) {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    clientCreated["extension"]?.let { put("extension", it) }
                                })
                            }
                            val clientUpdated = CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)
                            if (clientUpdated != null) {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    clientUpdated["extension"]?.let { put("extension", it) }
                                })
                            }
                        })
                    }
                })

                // Non-extension data fields
                // code
                val code = CodeableConceptMapper.mapToFhir(resource.code)
                // code is required on the model, but a null from CodeableConceptMapper still
                // leaves the key out rather than writing null.
                if (code != null) {
                    put("code", code)
                }
                // subject
                val subject = resource.subject
                if (subject != null) {
                    // toFhir is the extension function imported from FhirHelper, and it turns the
                    // reference into its JSON form.
                    put("subject", subject.toFhir())
                }
                // Extension data fields
                put("extension", buildJsonArray {
                    // title
                    val title = resource.title
                    // title is required, so its extension is always written, as a valueString.
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraOrganizationalTask/title")
                        put("valueString", title)
                    })
                    // description
                    val description = resource.description
                    if (description != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraOrganizationalTask/description")
                            put("valueString", description)
                        })
                    }
                    // status
                    val status = resource.status
                    // status is written under the shared task/status url rather than a
                    // CuraOrganizationalTask url, matching the lookup in mapJson. Inside the
                    // builder, toFhir is called with its result unused, so the value keys next to
                    // url come from what it adds. The same pattern is used for requester, owner,
                    // for, startDate and endDate.
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/task/status")
                        toFhir(status)
                    })
                    // requester
                    val requester = resource.requester
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraOrganizationalTask/requester")
                        toFhir(requester)
                    })
                    // owner
                    val owner = resource.owner
                    // Each owner reference becomes its own extension object with the same url, in
                    // list order. On reading, findJsonObjectList collects these back into the
                    // list.
                    owner?.forEach {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraOrganizationalTask/owner")
                            toFhir(it)
                        })
                    }
                    // for
                    val `for` = resource.for_
                    // The backtick name is needed because for is a Kotlin keyword; the model
                    // property itself is for_.
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraOrganizationalTask/for")
                        toFhir(`for`)
                    })
                    // startDate
                    val startDate = resource.startDate
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraOrganizationalTask/startDate")
                        toFhir(startDate)
                    })
                    // endDate
                    val endDate = resource.endDate
                    // These entries are written in a different order than mapJson reads them. This
                    // is harmless because mapJson finds each extension by url, not by position.
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraOrganizationalTask/endDate")
                        toFhir(endDate)
                    })
                    // partOfTemplate
                    val partOfTemplate = resource.partOfTemplate
                    if (partOfTemplate != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraOrganizationalTask/partOfTemplate")
                            // The top-level entries of the template's JSON are copied flat into
                            // this extension object, after url. If PartOfTemplateMapper returns
                            // null, the entry keeps only its url.
                            val partOfTemplateJson = PartOfTemplateMapper.mapToFhir(partOfTemplate)
                            partOfTemplateJson?.entries?.forEach { (key, value) ->
                                put(key, value)
                            }
                        })
                    }
                })
            }
        }

    }

}
