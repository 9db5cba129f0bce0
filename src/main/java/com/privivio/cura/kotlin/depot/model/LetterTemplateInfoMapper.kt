/*
 * Converts LetterTemplateInfo between the Kotlin model and a FHIR-style JSON "Basic" resource.
 * mapJson reads the id, the "code" property, and the name and templateId extension entries, which
 * it finds by their url, and takes meta from JsonModelHelper. mapToFhir writes the same shape
 * back: id, a meta block with profiles, version and timestamp extensions, then code and the two
 * extensions. Both directions return null for null input. Round-trips depend on the name and
 * templateId urls being identical in both methods.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

class LetterTemplateInfoMapper {
    /**
     * Because the companion implements BaseResourceMapper, callers use
     * LetterTemplateInfoMapper.mapJson and mapToFhir without an instance.
     */
    companion object : BaseResourceMapper<LetterTemplateInfo> {
        // Falls back to the invalid-entity handler when a required field is missing.
        private inline fun <reified T> doGetOrDefault(value: T?, context: String, field: String, resourceId: String): T = if (value == null) {
            (DepotInvalidEntityHandler.handleRequiredFieldMissing(context, field) ?: throw PlatformServiceException("Required value for field: ${context}.${field} of type: ${T::class.simpleName} not found for resource: ${resourceId}")) as T
        } else {
            // A non-null value is returned unchanged, so the handler is consulted only for missing
            // fields.
            value
        }

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): LetterTemplateInfo? {
            if (jsonResource == null) return null
            // This is null when the resource has no "extension" property, and it is passed as is
            // to both extension lookups below.
            val extensionsOfLetterTemplateInfo = jsonResource["extension"]?.jsonArray
            // The id is read first because its string form is the resourceId in every
            // doGetOrDefault message. A missing id throws at once instead of going to the handler,
            // and the message says "null" since no id exists to report.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Arguments are evaluated in order (code, name, templateId). The first required field
            // that is missing and gets no handler fallback throws, and the later fields are never
            // read.
            return LetterTemplateInfo(
                id = id,
                code = doGetOrDefault(
                    CodeableConceptMapper.mapJson(
                        jsonResource["code"]?.jsonObject,
                        includes
                    ), "LetterTemplateInfo", "code", id.toString()
                ),
                name = doGetOrDefault(
                    StringMapper.mapJson(
                        JsonHelper.findJsonObject(
                            extensionsOfLetterTemplateInfo,
                            "url",
                            "http://curafhir.dk/x/LetterTemplateInfo/name"
                        )
                    ),
                    "LetterTemplateInfo",
                    "name",
                    id.toString()
                ),
                templateId = doGetOrDefault(
                    IdentifierMapper.mapJson(
                        JsonHelper.findJsonObject(
                            extensionsOfLetterTemplateInfo,
                            "url",
                            "http://curafhir.dk/x/LetterTemplateInfo/templateId"
                        )
                    ),
                    "LetterTemplateInfo",
                    "templateId",
                    id.toString()
                ),
                meta = JsonModelHelper.getMetaInformation(jsonResource, LetterTemplateInfo.fhirProfile)
            )
        }

        override fun mapToFhir(resource: LetterTemplateInfo?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                put("resourceType", JsonPrimitive("Basic"))
                // Only idPart is written here; the version goes separately into meta.versionId
                // below.
                put("id", JsonPrimitive(resource.id.idPart))
                put("meta", buildJsonObject {
                    put("profile", buildJsonArray {
                        // The class's own profile always comes first and any additional profiles
                        // follow. Duplicates are not filtered.
                        add(LetterTemplateInfo.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    })
                    // When lastUpdated is null the key is omitted entirely rather than written as
                    // JSON null.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", JsonPrimitive(resource.meta?.lastUpdated))
                    }
                    if (resource.id.version != null) {
                        put("versionId", JsonPrimitive(resource.id.version))
                    }
                    // The meta "extension" array exists only when timestamps is non-null. It can
                    // still be empty if all four timestamps map to null.
                    val timestamps = resource.meta?.timestamps
                    if (timestamps != null) {
                        put("extension", buildJsonArray {
                            // Each timestamp is mapped, and only its inner "extension" is copied
                            // under a new object carrying that timestamp kind's profile url. Any
                            // other keys in the mapped result are dropped. Entries are written in
                            // this order: server created, server updated, client created, client
                            // updated.
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { mapped ->
                                add(buildJsonObject {
                                    put("url", JsonPrimitive(SystemCreatedTimestamp.fhirProfile))
                                    mapped["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { mapped ->
                                add(buildJsonObject {
                                    put("url", JsonPrimitive(SystemUpdatedTimestamp.fhirProfile))
                                    mapped["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { mapped ->
                                add(buildJsonObject {
                                    put("url", JsonPrimitive(ClientCreatedTimestamp.fhirProfile))
                                    mapped["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { mapped ->
                                add(buildJsonObject {
                                    put("url", JsonPrimitive(ClientUpdatedTimestamp.fhirProfile))
                                    mapped["extension"]?.let { put("extension", it) }
                                })
                            }
                        })
                    }
                })
                // If CodeableConceptMapper returns null, "code" is left out, and mapJson would
                // then treat code as a missing required field.
                resource.code.let { code ->
                    CodeableConceptMapper.mapToFhir(code)?.let { put("code", it) }
                }
                // The top-level extension array is always written, with the name entry first and
                // the templateId entry second.
                put("extension", buildJsonArray {
                    resource.name.let { name ->
                        add(buildJsonObject {
                            put("url", JsonPrimitive("http://curafhir.dk/x/LetterTemplateInfo/name"))
                            // The name is stored as valueString in the entry that mapJson reads
                            // back through StringMapper using the same url.
                            put("valueString", JsonPrimitive(name))
                        })
                    }
                    resource.templateId.let { templateId ->
                        add(buildJsonObject {
                            put("url", JsonPrimitive("http://curafhir.dk/x/LetterTemplateInfo/templateId"))
                            // The builder itself is passed in, so the identifier's value fields
                            // land in this same extension object beside its url.
                            FhirHelper.toFhir(this, templateId)
                        })
                    }
                })
            }
        }
    }
}
