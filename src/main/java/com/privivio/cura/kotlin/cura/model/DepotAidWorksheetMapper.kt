/*
 * Converts a DepotAidWorksheet model to and from a FHIR "Basic" JSON resource. mapJson reads id,
 * author, code and created from top-level fields, and comment, reason and timeUsed from extension
 * entries matched by url. mapToFhir writes the same fields back under the same urls, and adds a
 * meta block with profiles, version and timestamp extensions. A missing id throws at once. A
 * missing author or code first asks CuraInvalidEntityHandler for a substitute and throws only if
 * none comes back. The mapper keeps no state and is reached through the companion object.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CodingMapper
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

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

public class DepotAidWorksheetMapper {

    /**
     * Implementing BaseResourceMapper on the companion lets callers use
     * DepotAidWorksheetMapper.mapJson and mapToFhir without creating an instance.
     */
    companion object : BaseResourceMapper<DepotAidWorksheet> {


        /**
         * A null resource yields null rather than an error; includes is passed on to the
         * reference, concept and coding mappers so they can look up included resources.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): DepotAidWorksheet? {
            if (jsonResource == null) {
                return null
            }
            // The optional "extension" array holds entries whose url identifies a DepotAidWorksheet field.
            val extensionJsonArray = jsonResource["extension"]?.jsonArray
            // The id is read before anything else so that later error messages can name the
            // resource; at this point no id is known, which is why this message reports null.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException(
                    "Required value for field: id of type: ${Id::class.simpleName} not found for resource: null"
            )
            // Author and code are resolved in three steps: the mapper's result, else the handler's
            // substitute, else a PlatformServiceException naming the field and id. Reason passes
            // only the extension's valueCoding object to CodingMapper, while comment and timeUsed
            // hand the whole matching extension object to StringMapper and DoubleMapper.
            // extensionJsonArray is null when the resource has no "extension" key, and
            // findJsonObject then receives null.
            return DepotAidWorksheet(
                id = id,
                author = CuraReferenceMapper.mapJson(jsonResource["author"]?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidWorksheet", "author") ?: throw PlatformServiceException(
                    "Required value for field: DepotAidWorksheet.author of type: ${Reference::class.simpleName} not found for resource: $id"
                )) as Reference<CuraPractitioner>,
                code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidWorksheet", "code") ?: throw PlatformServiceException(
                    "Required value for field: DepotAidWorksheet.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id"
                )) as CodeableConcept,
                comment = com.privivio.cura.kotlin.basictypes.mapper.StringMapper.mapJson(JsonHelper.findJsonObject(extensionJsonArray, "url", "http://curafhir.dk/x/DepotAidWorksheet/comment")),
                created = LocalDateMapper.mapJson(jsonResource["created"]),
                reason = CodingMapper.mapJson(JsonHelper.findJsonObject(extensionJsonArray, "url", "http://curafhir.dk/x/DepotAidWorksheet/reason")?.get("valueCoding")?.jsonObject, includes),
                timeUsed = com.privivio.cura.kotlin.basictypes.mapper.DoubleMapper.mapJson(JsonHelper.findJsonObject(extensionJsonArray, "url", "http://curafhir.dk/x/DepotAidWorksheet/timeUsed")),
                meta = JsonModelHelper.getMetaInformation(jsonResource, DepotAidWorksheet.fhirProfile)
            )
        }

        /**
         * A null resource yields null; otherwise the output always has resourceType "Basic", id,
         * meta, author and an extension array.
         */
        override fun mapToFhir(resource: DepotAidWorksheet?): JsonObject? {
            resource ?: return null
            return buildJsonObject {
                put("resourceType", "Basic")
                put("id", resource.id.idPart)
                putJsonObject("meta") {
                    // The worksheet's own profile is always listed first, followed by any
                    // additional profiles kept in meta.
                    putJsonArray("profile") {
                        add(DepotAidWorksheet.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    }
                    // lastUpdated is written only when meta carries one.
                    resource.meta?.lastUpdated?.also { put("lastUpdated", it) }
                    // versionId is written only when the id holds a version, so an unversioned id
                    // gives a meta without versionId.
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    // The meta extension array is created whenever a timestamps object exists,
                    // even if all four timestamps map to null, and in that case it stays empty.
                    // For each timestamp only the "extension" element of the mapped JSON is
                    // copied, under the url of the matching timestamp profile.
                    resource.meta?.timestamps?.let { timestamps ->
                        putJsonArray("extension") {
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.also { jsonObj ->
                                add(
                                    buildJsonObject {
                                        put("url", SystemCreatedTimestamp.fhirProfile)
                                        jsonObj["extension"]?.also { element -> put("extension", element) }
                                    }
                                )
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.also { jsonObj ->
                                add(
                                    buildJsonObject {
                                        put("url", SystemUpdatedTimestamp.fhirProfile)
                                        jsonObj["extension"]?.also { element -> put("extension", element) }
                                    }
                                )
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.also { jsonObj ->
                                add(
                                    buildJsonObject {
                                        put("url", ClientCreatedTimestamp.fhirProfile)
                                        jsonObj["extension"]?.also { element -> put("extension", element) }
                                    }
                                )
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.also { jsonObj ->
                                add(
                                    buildJsonObject {
                                        put("url", ClientUpdatedTimestamp.fhirProfile)
                                        jsonObj["extension"]?.also { element -> put("extension", element) }
                                    }
                                )
                            }
                        }
                    }
                }

                // code is left out when CodeableConceptMapper returns null.
                CodeableConceptMapper.mapToFhir(resource.code)?.also {
                    put("code", it)
                }

                // author is required by mapJson, so it is written unconditionally.
                put("author", FhirHelper.toFhir(resource.author))

                // created is optional and is left out when null.
                if (resource.created != null) {
                    put("created", FhirHelper.toFhir(resource.created!!))
                }

                // This extension array is always written, even when empty, in the order reason,
                // comment, timeUsed; its urls are the ones mapJson looks up.
                putJsonArray("extension") {
                    if (resource.reason != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidWorksheet/reason")
                            // If CodingMapper returns null, the reason entry keeps only its url.
                            CodingMapper.mapToFhir(resource.reason)?.let { put("valueCoding", it) }
                        })
                    }
                    if (resource.comment != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidWorksheet/comment")
                            put("valueString", resource.comment)
                        })
                    }
                    // timeUsed is turned into a Double before writing; FhirHelper.toFhir receives
                    // the builder itself and adds the value field there.
                    resource.timeUsed?.toDouble()?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidWorksheet/timeUsed")
                            FhirHelper.toFhir(this, it)
                        })
                    }
                }
            }
        }

    }
}
