/*
 * Converts a CuraMedication to and from FHIR Medication JSON. mapJson reads the id, code, product
 * and meta, and hands the nested parts to their own mappers. mapToFhir builds the JSON in a fixed
 * order: resourceType, id, meta, code, then product. Both directions return null for null input,
 * and both are reached through the companion object.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

public class CuraMedicationMapper {
    public companion object : BaseResourceMapper<CuraMedication> {
        /**
         * A non-null resource must carry an id, or a PlatformServiceException is thrown. If "code"
         * or "product" is missing, null is passed to that mapper. If either is present but not a
         * JSON object, the jsonObject accessor throws.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraMedication? {
            return jsonResource?.let {
                CuraMedication(
                    id = JsonModelHelper.getId(jsonResource)
                        ?: throw PlatformServiceException(
                            "Required value for field: id of type: ${Id::class.simpleName} not found for resource: null"
                        ),
                    code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes),
                    product = CuraMedication_ProductMapper.mapJson(jsonResource["product"]?.jsonObject, includes),
                    meta = JsonModelHelper.getMetaInformation(jsonResource, CuraMedication.fhirProfile)
                )
            }
        }

        /**
         * The resource id is required here, so "id" is always written. The optional fields are
         * left out rather than written as null.
         */
        override fun mapToFhir(resource: CuraMedication?): JsonObject? {
            return resource?.let {
                buildJsonObject {
                    put("resourceType", "Medication")
                    put("id", resource.id.idPart)
                    putJsonObject("meta") {
                        // The medication profile always comes first, followed by any additional
                        // profiles in their stored order. For example, one extra profile yields a
                        // two-element array.
                        putJsonArray("profile") {
                            add(CuraMedication.fhirProfile)
                            resource.meta?.additionalProfiles?.forEach {
                                add(it)
                            }
                        }
                        if (resource.meta?.lastUpdated != null) {
                            put("lastUpdated", resource.meta?.lastUpdated)
                        }
                        // versionId comes from the id, not from meta. It is written whenever the
                        // id has a version, even when meta is null.
                        if (resource.id.version != null) {
                            put("versionId", resource.id.version)
                        }
                        // The extension array is created whenever timestamps exist. If every
                        // timestamp maps to null, the array is left empty.
                        resource.meta?.timestamps?.let { timestamps ->
                            putJsonArray("extension") {
                                // Each timestamp becomes an entry whose url is its own profile.
                                // Only the "extension" member of the mapped JSON is copied over.
                                // The entries are added in the order server-created,
                                // server-updated, client-created, client-updated.
                                CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { json ->
                                    add(buildJsonObject {
                                        put("url", SystemCreatedTimestamp.fhirProfile)
                                        json["extension"]?.let { put("extension", it) }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { json ->
                                    add(buildJsonObject {
                                        put("url", SystemUpdatedTimestamp.fhirProfile)
                                        json["extension"]?.let { put("extension", it) }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { json ->
                                    add(buildJsonObject {
                                        put("url", ClientCreatedTimestamp.fhirProfile)
                                        json["extension"]?.let { put("extension", it) }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { json ->
                                    add(buildJsonObject {
                                        put("url", ClientUpdatedTimestamp.fhirProfile)
                                        json["extension"]?.let { put("extension", it) }
                                    })
                                }
                            }
                        }
                    }
                    // The code is omitted when it is null or when its mapper returns null. The
                    // product follows the same rule.
                    resource.code?.let { code ->
                        CodeableConceptMapper.mapToFhir(code)?.let { json -> put("code", json) }
                    }
                    resource.product?.let { product ->
                        CuraMedication_ProductMapper.mapToFhir(product)?.let { json -> put("product", json) }
                    }
                }
            }
        }
    }
}
