/*
 * Converts between the CrudValidationResource model and its JSON form as a FHIR Basic resource.
 * mapJson reads the id, code and meta from a JSON object, and mapToFhir builds the reverse object;
 * both return null for null input. The id is required, and so is the code: a missing code is first
 * passed to the shared invalid-entity handler, and an exception is thrown only if that handler
 * yields nothing. Nested parts are delegated to CodeableConceptMapper and CuraTimestampMapper.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * Holds no state; all mapping goes through the companion object, so callers use the class name
 * itself as the mapper.
 */
public class CrudValidationResourceMapper {

    public companion object : BaseResourceMapper<CrudValidationResource> {

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CrudValidationResource? {
            return if (jsonResource != null) {
                // The id is mandatory, so mapping stops with a PlatformServiceException before any
                // other field is read.
                val id = JsonModelHelper.getId(jsonResource)
                    ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
                CrudValidationResource(
                    id = id,
                    code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                        ?: (CoreInvalidEntityHandler as InvalidEntityHandler).handleRequiredFieldMissing("CrudValidationResource", "code") as CodeableConcept?
                        ?: throw PlatformServiceException("Required value for field: CrudValidationResource.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id"),
                    meta = JsonModelHelper.getMetaInformation(jsonResource, CrudValidationResource.fhirProfile)
                )
            } else null
        }

        override fun mapToFhir(resource: CrudValidationResource?): JsonObject? {
            return if (resource != null) {
                buildJsonObject {
                    // The output is always typed as Basic, whatever the model holds.
                    put("resourceType", "Basic")
                    put("id", resource.id.idPart)

                    put("meta", buildJsonObject {

                        put("profile", buildJsonArray {
                            // This class's own profile always comes first, followed by any
                            // additional profiles from meta.
                            add(CrudValidationResource.fhirProfile)
                            resource.meta?.additionalProfiles?.forEach { add(it) }
                        })

                        resource.meta?.lastUpdated?.let {
                            put("lastUpdated", resource.meta?.lastUpdated)
                        }

                        // The version part of the id goes into meta.versionId, while the top-level
                        // id above holds only idPart.
                        resource.id.version?.let {
                            put("versionId", resource.id.version)
                        }

                        // Each of the four timestamps becomes one extension whose url names the
                        // timestamp kind and whose nested extensions are copied from
                        // CuraTimestampMapper's output, dropping that output's own url. Null
                        // timestamps are skipped, so if timestamps is present but all four are
                        // null, an empty extension array is written.
                        resource.meta?.timestamps?.let {
                            put("extension", buildJsonArray {
                                CuraTimestampMapper.mapToFhir(it.serverCreated)?.let {
                                    add(buildJsonObject {
                                        put("url", SystemCreatedTimestamp.fhirProfile)
                                        it["extension"]?.let { put("extension", it) }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(it.serverUpdated)?.let {
                                    add(buildJsonObject {
                                        put("url", SystemUpdatedTimestamp.fhirProfile)
                                        it["extension"]?.let { put("extension", it) }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(it.clientCreated)?.let {
                                    add(buildJsonObject {
                                        put("url", ClientCreatedTimestamp.fhirProfile)
                                        it["extension"]?.let { put("extension", it) }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(it.clientUpdated)?.let {
                                    add(buildJsonObject {
                                        put("url", ClientUpdatedTimestamp.fhirProfile)
                                        it["extension"]?.let { put("extension", it) }
                                    })
                                }
                            })
                        }
                    })
                    // Code is written last, and only when its mapper returns a non-null object.
                    CodeableConceptMapper.mapToFhir(resource.code)?.let {
                        put("code", it)
                    }

                }
            } else null
        }
    }
}
