/*
 * Converts an AidCuraSimpleTask to and from a FHIR "Basic" resource held as a kotlinx JsonObject.
 * mapToFhir writes the id, a meta block (profiles, lastUpdated, versionId, timestamp extensions),
 * the code and the subject, then puts every task-specific field into the "extension" array, each
 * entry keyed by its own URL. mapJson looks those same URLs up again to rebuild the task. If id is
 * missing, mapJson throws; if code, requester, status or type is missing, it goes through
 * DepotInvalidEntityHandler; all other fields simply become null. A URL or value key changed on
 * one side must be changed on the other, or that field is silently lost on the round trip.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.core.model.CuraPractitioner

import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotReferenceMapper
import com.privivio.cura.kotlin.depot.valuesets.AidCuraSimpleTaskStatus
import com.privivio.cura.kotlin.depot.valuesets.AidCuraSimpleTaskType
import com.privivio.cura.kotlin.depot.valuesets.AidRequestPriorityEnum
import com.privivio.cura.kotlin.valuesets.CuraUserRole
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
 * Mapper functions for [AidCuraSimpleTask] model class.
 */
public class AidCuraSimpleTaskMapper {
    /**
     * The companion object implements BaseResourceMapper, so callers use
     * AidCuraSimpleTaskMapper.mapToFhir and mapJson directly without creating an instance; it
     * holds no state.
     */
    public companion object : BaseResourceMapper<AidCuraSimpleTask> {

        /**
         * A null task maps to null rather than to an empty resource.
         */
        override fun mapToFhir(resource: AidCuraSimpleTask?): JsonObject? {
            if (resource == null) return null

            return buildJsonObject {
                put("resourceType", "Basic")
                // Only the id part goes here; the version of the same Id is written separately as
                // meta.versionId below.
                put("id", resource.id.idPart)

                putJsonObject("meta") {
                    putJsonArray("profile") {
                        // The task's own profile is always first, so the profile array is never
                        // empty; any additional profiles from meta follow in list order.
                        add(AidCuraSimpleTask.fhirProfile)
                        resource.meta?.additionalProfiles?.let { additionalProfiles ->
                            for (profile in additionalProfiles) {
                                add(profile)
                            }
                        }
                    }
                    // In kotlinx put with a null String writes a JSON null, so this check keeps
                    // lastUpdated out of the output entirely when it is unset.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    // versionId is omitted for an unversioned id, just as lastUpdated is omitted
                    // when unset.
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    // The meta "extension" array is created whenever the timestamps object exists,
                    // even if all four timestamps map to null, in which case it is written as an
                    // empty array.
                    resource.meta?.timestamps?.let { timestamps ->
                        putJsonArray("extension") {
                            // Each timestamp is first mapped by CuraTimestampMapper; only its
                            // nested "extension" content is kept and the url is replaced with the
                            // matching timestamp profile. A timestamp that maps to null adds no
                            // entry.
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { timestamp ->
                                addJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.let { put("extension", it) }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { timestamp ->
                                addJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.let { put("extension", it) }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { timestamp ->
                                addJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.let { put("extension", it) }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { timestamp ->
                                addJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.let { put("extension", it) }
                                }
                            }
                        }
                    }
                }

                // code is written only when CodeableConceptMapper returns a non-null result.
                CodeableConceptMapper.mapToFhir(resource.code)?.let { put("code", it) }
                // subject is a top-level element, not an extension, and mapJson reads it back from
                // the same place.
                resource.subject?.let { put("subject", FhirHelper.toFhir(it)) }

                // The extension array is always written with at least three entries, for type,
                // status and requester. The other entries appear only for non-null fields, in the
                // fixed order of the blocks below.
                putJsonArray("extension") {
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/AidCuraSimpleTask/type")
                        // FhirHelper.toFhir writes the value into the extension object under
                        // construction; mapJson reads type, status and priority back from
                        // "valueCode".
                        FhirHelper.toFhir(this, resource.type)
                    }
                    // description and depotSubject are written directly as valueString, which
                    // StringMapper reads back in mapJson.
                    resource.description?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidCuraSimpleTask/description")
                            put("valueString", it)
                        }
                    }
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/AidCuraSimpleTask/status")
                        FhirHelper.toFhir(this, resource.status)
                    }
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/AidCuraSimpleTask/requester")
                        FhirHelper.toFhir(this, resource.requester)
                    }
                    resource.owner?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidCuraSimpleTask/owner")
                            FhirHelper.toFhir(this, it)
                        }
                    }
                    resource.`for`?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidCuraSimpleTask/for")
                            FhirHelper.toFhir(this, it)
                        }
                    }
                    resource.userRole?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidCuraSimpleTask/userRole")
                            // The role enum is wrapped into a CodeableConcept with one Coding
                            // built from its code and system. mapJson reads back only that first
                            // coding's code.
                            CodeableConceptMapper.mapToFhir(CodeableConcept(coding = listOf(Coding(code = it.code, system = Uri(it.system)))))
                                ?.let { concept -> put("valueCodeableConcept", concept) }
                        }
                    }
                    // Each role gets its own extension entry, all under the same URL, so list
                    // order is kept. An empty list adds nothing, and a role that CodingMapper maps
                    // to null still leaves an entry holding only the url.
                    resource.practitionerRoles?.let { practitionerRoles ->
                        for (practitionerRole in practitionerRoles) {
                            addJsonObject {
                                put("url", "http://curafhir.dk/x/AidCuraSimpleTask/practitionerRoles")
                                CodingMapper.mapToFhir(practitionerRole)?.let { put("valueCoding", it) }
                            }
                        }
                    }
                    resource.managingOrganization?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidCuraSimpleTask/managingOrganization")
                            FhirHelper.toFhir(this, it)
                        }
                    }
                    resource.priority?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidCuraSimpleTask/priority")
                            FhirHelper.toFhir(this, it)
                        }
                    }
                    resource.depotSubject?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidCuraSimpleTask/depotSubject")
                            put("valueString", it)
                        }
                    }
                    resource.deadline?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidCuraSimpleTask/deadline")
                            FhirHelper.toFhir(this, it)
                        }
                    }
                }
            }
        }


        /**
         * Reads fields by the URLs that mapToFhir writes; a null input returns null.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): AidCuraSimpleTask? {
            if (jsonResource == null) return null
            // This is null when the resource has no extension array, and it is passed unchanged to
            // every JsonHelper lookup below.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id is required and has no fallback handler. The message says "resource: null"
            // because no id exists yet to name the resource.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // Required-field pattern: take the mapped value, otherwise ask
            // DepotInvalidEntityHandler for a substitute and cast it, otherwise throw with the
            // field name and the resource id. Requester, status and type below follow the same
            // pattern.
            val code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidCuraSimpleTask", "code")
                    ?: throw PlatformServiceException("Required value for field: AidCuraSimpleTask.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id")) as CodeableConcept

            // The reference is read from the requester extension and typed as
            // Reference<DepotEntity> by the cast.
            val requester = DepotReferenceMapper.mapJson(
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidCuraSimpleTask/requester")?.jsonObject, includes)
                ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidCuraSimpleTask", "requester")
                    ?: throw PlatformServiceException("Required value for field: AidCuraSimpleTask.requester of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<DepotEntity>

            // status is taken from the extension's valueCode string. A null result from
            // AidCuraSimpleTaskStatus.get, whether the extension or its code is missing, falls
            // through to the missing-field handling.
            val status = AidCuraSimpleTaskStatus.get(
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidCuraSimpleTask/status")
                    ?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
                ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidCuraSimpleTask", "status")
                    ?: throw PlatformServiceException("Required value for field: AidCuraSimpleTask.status of type: ${AidCuraSimpleTaskStatus::class.simpleName} not found for resource: $id")) as AidCuraSimpleTaskStatus

            // type is read the same way as status, under its own URL.
            val type = AidCuraSimpleTaskType.get(
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidCuraSimpleTask/type")
                    ?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
                ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidCuraSimpleTask", "type")
                    ?: throw PlatformServiceException("Required value for field: AidCuraSimpleTask.type of type: ${AidCuraSimpleTaskType::class.simpleName} not found for resource: $id")) as AidCuraSimpleTaskType

            // From here on the fields are optional: a missing extension or an empty mapping leaves
            // the field null and never throws.
            val deadline = LocalDateMapper.mapJson(
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidCuraSimpleTask/deadline")?.jsonObject)
            val depotSubject = StringMapper.mapJson(
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidCuraSimpleTask/depotSubject")?.jsonObject)
            val description = StringMapper.mapJson(
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidCuraSimpleTask/description")?.jsonObject)
            // The target type of each reference is fixed by the type argument: AidCitizen here,
            // and CuraOrganization and CuraPractitioner below.
            val forReference = DepotReferenceMapper.mapJson<AidCitizen>(
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidCuraSimpleTask/for")?.jsonObject, includes)
            val managingOrganization = DepotReferenceMapper.mapJson<CuraOrganization>(
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidCuraSimpleTask/managingOrganization")?.jsonObject, includes)
            val owner = DepotReferenceMapper.mapJson<CuraPractitioner>(
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidCuraSimpleTask/owner")?.jsonObject, includes)
            // Every extension with the practitionerRoles URL is collected, and only its
            // valueCoding object is kept; entries without one are dropped before CodingMapper sees
            // them.
            val practitionerRoles = CodingMapper.mapJsonList(
                JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/AidCuraSimpleTask/practitionerRoles")
                    ?.mapNotNull { it.jsonObject["valueCoding"]?.jsonObject },
                includes)
            // priority uses the same valueCode lookup as status, but a null result simply leaves
            // it null.
            val priority = AidRequestPriorityEnum.get(
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidCuraSimpleTask/priority")
                    ?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
            // subject is read from the top-level element that mapToFhir writes, using the generic
            // Entity type.
            val subject = DepotReferenceMapper.mapJson<Entity>(jsonResource["subject"]?.jsonObject, includes)
            // The role code is read from the first coding of the extension's CodeableConcept
            val userRole = CuraUserRole.get(
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidCuraSimpleTask/userRole")
                    ?.jsonObject?.get("valueCodeableConcept")?.jsonObject
                    ?.get("coding")?.jsonArray?.get(0)?.jsonObject
                    ?.get("code")?.jsonPrimitive?.content)
            // meta is rebuilt by JsonModelHelper, given the task's own profile.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, AidCuraSimpleTask.fhirProfile)

            // forReference is passed to the backticked `for` parameter; all other arguments keep
            // their field names.
            return AidCuraSimpleTask(
                id = id,
                code = code,
                requester = requester,
                status = status,
                type = type,
                deadline = deadline,
                depotSubject = depotSubject,
                description = description,
                `for` = forReference,
                managingOrganization = managingOrganization,
                owner = owner,
                practitionerRoles = practitionerRoles,
                priority = priority,
                subject = subject,
                userRole = userRole,
                meta = meta
            )
        }

    }
}
