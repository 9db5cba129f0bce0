/*
 * Converts a CuraCitizenLinkage to and from FHIR-style JSON shaped as a "Basic" resource.
 * mapToFhir writes the id, a meta block with profiles, lastUpdated, versionId and timestamp
 * extensions, then the code and one extension entry per linkage resource, handing nested values to
 * CuraTimestampMapper, CodeableConceptMapper and LinkageResourceMapper. mapJson reads the same
 * shape back. When a required field is absent, CuraInvalidEntityHandler is asked for a value
 * first, and only a null answer leads to a PlatformServiceException whose text comes from the
 * private missingField helper.
 */
package com.privivio.cura.kotlin.cura.model

import kotlin.reflect.KClass

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class CuraCitizenLinkageMapper {
    /**
     * The mapper lives in the companion object, so callers reach it through the class name without
     * creating an instance.
     */
    companion object: BaseResourceMapper<CuraCitizenLinkage> {

        /**
         * A null resource gives null. Otherwise the returned object always contains resourceType,
         * id, meta and extension.
         */
        override fun mapToFhir(resource: CuraCitizenLinkage?): JsonObject? {
            return resource?.let {
                buildJsonObject {
                    put("resourceType", "Basic")
                    put("id", resource.id.idPart)
                    put("meta", buildJsonObject {
                        put("profile", buildJsonArray {
                            // The fixed profile always comes first, so the profile array is never
                            // empty even when there are no additional profiles.
                            add(CuraCitizenLinkage.fhirProfile)
                            resource.meta?.additionalProfiles?.forEach { prof ->
                                add(prof)
                            }
                        })
                        if(resource.meta?.lastUpdated != null) put("lastUpdated", resource.meta?.lastUpdated)
                        if(resource.id.version != null) put("versionId", resource.id.version)
                        val timestamps = resource.meta?.timestamps
                        // When timestamps is non-null, this array is written even if every mapping
                        // below returns null, which yields an empty "extension" array.
                        if(timestamps != null) put("extension", buildJsonArray {
                            // Each timestamp kind is added only when its mapping is non-null. Only
                            // the mapped object's own "extension" member is copied, placed under a
                            // url naming that timestamp kind.
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.apply {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    this@apply["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.apply {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    this@apply["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.apply {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    this@apply["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.apply {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    this@apply["extension"]?.let { put("extension", it) }
                                })
                            }
                        })
                    })
                    CodeableConceptMapper.mapToFhir(resource.code)?.let { put("code", it) }
                    // This array is written even for an empty linkageResource list, which gives
                    // "extension": [].
                    put("extension", buildJsonArray {
                        resource.linkageResource.forEach { item ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraCitizenLinkage/linkageResource")
                                // Every key of the mapped linkage resource is merged into the
                                // entry after the url. Because put replaces earlier keys, a "url"
                                // key in the mapped object would override the one above.
                                LinkageResourceMapper.mapToFhir(item)?.entries?.forEach { put(it.key, it.value) }
                            })
                        }
                    })
                }
            }
        }

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraCitizenLinkage? {
            return jsonResource?.let {
                val ex = jsonResource["extension"]?.jsonArray
                // The id has no handler fallback, so a resource without one always throws. The
                // message says "null" because no id is known yet.
                val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
                // Only extension entries whose url equals the one mapToFhir writes are read. If
                // mapping yields null, the handler is tried, and a null from the handler throws
                // with the id in the message.
                val linkageResource = LinkageResourceMapper.mapJsonList(JsonHelper.findJsonObjectList(ex, "url", "http://curafhir.dk/x/CuraCitizenLinkage/linkageResource"), includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(CuraCitizenLinkage::class.simpleName!!, CuraCitizenLinkage::linkageResource.name) ?: throw PlatformServiceException(List::class.missingField(CuraCitizenLinkage::class.simpleName!!, CuraCitizenLinkage::linkageResource.name, id))
                // The code follows the same chain as linkageResource: the mapper, then the
                // handler, then an exception.
                val code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject,includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(CuraCitizenLinkage::class.simpleName!!, CuraCitizenLinkage::code.name) ?: throw PlatformServiceException(CodeableConcept::class.missingField(CuraCitizenLinkage::class.simpleName!!, CuraCitizenLinkage::code.name, id))

                // Meta information is read with the fixed profile passed in alongside the JSON.
                CuraCitizenLinkage(id, linkageResource, code, JsonModelHelper.getMetaInformation(jsonResource, CuraCitizenLinkage.fhirProfile))
            }
        }
    }
}

/**
 * The message for a required field of this type that is missing.
 */
private fun KClass<*>.missingField(className: String, fieldName: String, id: Any?): String =
    "Required value for field: $className.$fieldName of type: $simpleName not found for resource: $id"
