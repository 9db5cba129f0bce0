/*
 * Converts a depot aid ad hoc task between its FHIR JSON form, a Basic resource, and the
 * DepotAidAdhocTask model, in both directions, and holds no state. mapJson reads id and code from
 * top-level fields, then status, description and worksheet from extension entries picked by their
 * url, then meta. mapToFhir writes the same values back: meta with profiles, version, lastUpdated
 * and timestamp extensions, then code, then an extension array using the same three urls. A
 * missing id throws at once, while a missing code or status is first offered to
 * CuraInvalidEntityHandler and only throws if the handler returns null.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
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
import com.privivio.cura.kotlin.valuesets.AidRequisitionTaskStatus
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class DepotAidAdhocTaskMapper {
    /**
     * Being a companion object, the mapper is called as DepotAidAdhocTaskMapper.mapJson or
     * mapToFhir without creating an instance.
     */
    companion object : BaseResourceMapper<DepotAidAdhocTask> {

        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): DepotAidAdhocTask? {
            // A null resource maps to null instead of failing.
            jsonResource ?: return null
            // extensions is null when the resource has no extension key, and the three lookups
            // below receive that null. The jsonArray accessor throws if the key holds something
            // other than an array.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id has no handler fallback, and the message names the resource as null because
            // no id could be read.
            val resourceId: Id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException(
                    "Required value for field: id of type: ${Id::class.simpleName} not found for resource: null"
                )
            // When the code cannot be mapped, the handler may supply a substitute. Its result is
            // cast to CodeableConcept, so a non-null value of another type fails with
            // ClassCastException instead of the PlatformServiceException.
            val code: CodeableConcept = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                ?: (
                    CuraInvalidEntityHandler.handleRequiredFieldMissing(
                        "DepotAidAdhocTask",
                        "code"
                    ) ?: throw PlatformServiceException(
                        "Required value for field: DepotAidAdhocTask.code of type: ${CodeableConcept::class.simpleName} not found for resource: $resourceId"
                    )
                    ) as CodeableConcept
            // Status is the valueCode string of the extension whose url ends in /status, looked up
            // through AidRequisitionTaskStatus.get. A missing extension, a missing valueCode or a
            // null result from get all reach the same handler-then-throw path used for code.
            val status: AidRequisitionTaskStatus =
                (
                    AidRequisitionTaskStatus.get(
                        JsonHelper.findJsonObject(
                            extensions,
                            "url",
                            "http://curafhir.dk/x/DepotAidAdhocTask/status"
                        )?.jsonObject?.get(
                            "valueCode"
                        )?.jsonPrimitive?.content
                    )
                        ?: (
                            CuraInvalidEntityHandler.handleRequiredFieldMissing(
                                "DepotAidAdhocTask",
                                "status"
                            ) ?: throw PlatformServiceException(
                                "Required value for field: DepotAidAdhocTask.status of type: ${AidRequisitionTaskStatus::class.simpleName} not found for resource: $resourceId"
                            )
                            ) as AidRequisitionTaskStatus
                    )
            // Description is optional, so a missing extension just leaves it null with no handler
            // call.
            val description: String? = StringMapper.mapJson(
                JsonHelper.findJsonObject(
                    extensions,
                    "url",
                    "http://curafhir.dk/x/DepotAidAdhocTask/description"
                )?.jsonObject
            )
            // Worksheet is optional like description, and includes is handed on to
            // CuraReferenceMapper just as it is for code.
            val worksheet: Reference<DepotAidWorksheet>? = CuraReferenceMapper.mapJson(
                JsonHelper.findJsonObject(
                    extensions,
                    "url",
                    "http://curafhir.dk/x/DepotAidAdhocTask/worksheet"
                )?.jsonObject,
                includes
            )
            // The profile given here is the same one mapToFhir writes first into meta.profile.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, DepotAidAdhocTask.fhirProfile)
            return DepotAidAdhocTask(resourceId, code, status, description, worksheet, meta)
        }

        override fun mapToFhir(resource: DepotAidAdhocTask?): JsonObject? {
            resource ?: return null
            return buildJsonObject {
                put("resourceType", "Basic")
                // Only idPart goes into id, and the version is written separately as
                // meta.versionId below.
                put("id", resource.id.idPart)
                put(
                    "meta", buildJsonObject {
                        // The task's own profile always comes first, followed by any additional
                        // profiles kept in meta.
                        put("profile", buildJsonArray {
                            add(DepotAidAdhocTask.fhirProfile)
                            resource.meta?.additionalProfiles?.forEach {
                                add(it)
                            }
                        })
                        // lastUpdated and versionId are each written only when present, so a fresh
                        // resource without a version has neither key.
                        if (resource.meta?.lastUpdated != null) put(
                            "lastUpdated",
                            resource.meta?.lastUpdated
                        )
                        if (resource.id.version != null) put("versionId", resource.id.version)
                        // Each of the four timestamps becomes one extension entry under its own
                        // timestamp profile url. Only the nested extension of the
                        // CuraTimestampMapper output is copied. A timestamp that maps to null is
                        // left out, so a timestamps object whose four timestamps all map to null
                        // yields an empty extension array.
                        resource.meta?.timestamps?.let { timestamps ->
                            put("extension", buildJsonArray {
                                CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                                    add(
                                        buildJsonObject {
                                            put("url", SystemCreatedTimestamp.fhirProfile)
                                            it["extension"]?.let { put("extension", it) }
                                        }
                                    )
                                }
                                CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                                    add(
                                        buildJsonObject {
                                            put("url", SystemUpdatedTimestamp.fhirProfile)
                                            it["extension"]?.let { put("extension", it) }
                                        }
                                    )
                                }
                                CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                                    add(
                                        buildJsonObject {
                                            put("url", ClientCreatedTimestamp.fhirProfile)
                                            it["extension"]?.let { put("extension", it) }
                                        }
                                    )
                                }
                                CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                                    add(
                                        buildJsonObject {
                                            put("url", ClientUpdatedTimestamp.fhirProfile)
                                            it["extension"]?.let { put("extension", it) }
                                        }
                                    )
                                }
                            })
                        }
                    }
                )
                // Code is written only if its mapper returns non-null, so the key can be absent
                // even though the model field is non-null.
                CodeableConceptMapper.mapToFhir(resource.code)?.let { put("code", it) }
                // The status entry is added unconditionally because status is non-null. toFhir
                // runs with FhirHelper as receiver inside the builder and its return value is
                // unused, so its output reaches the JSON only through that builder.
                put("extension", buildJsonArray {
                    buildJsonObject {
                        put("url", "http://curafhir.dk/x/DepotAidAdhocTask/status")
                        with(FhirHelper) { toFhir(resource.status) }
                    }.let { add(it) }
                    // Description is written as valueString and appears only when set, which is
                    // the inverse of the optional read above.
                    resource.description?.let {
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidAdhocTask/description")
                            put("valueString", it)
                        }.let { add(it) }
                    }
                    // Worksheet follows the same pattern as status, with its value written by
                    // FhirHelper.toFhir inside the entry builder. A null worksheet adds no entry.
                    resource.worksheet?.let {
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidAdhocTask/worksheet")
                            with(FhirHelper) { toFhir(it) }
                        }.let { add(it) }
                    }
                })
            }
        }
    }
}
