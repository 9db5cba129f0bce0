/*
 * Converts between the FHIR ConceptMap JSON form and the CuraConceptMap model in both directions,
 * through a companion object that implements BaseResourceMapper. mapJson reads the id, the
 * required source, status, target and url fields and the optional ones. It hands each element to
 * CuraConceptMap_ElementMapper and takes the editable flag from the extension array. mapToFhir
 * reverses this, adding resourceType, a meta block with profiles, version and timestamps, and the
 * same element and extension layout. Both methods return null for null input and hold no state, so
 * they can be called in any order.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.CoreReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.ConformanceResourceStatusEnum

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class CuraConceptMapMapper {

    /**
     * The mapping lives on the companion, so callers use CuraConceptMapMapper.mapJson and
     * mapToFhir without creating an instance.
     */
    companion object : BaseResourceMapper<CuraConceptMap> {

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraConceptMap? {
            if (jsonResource == null) {
                return null
            }

            // The extension array is kept aside so the editable flag can be looked up by its url
            // further down; it is null when the JSON has no extension member.
            val extensions= jsonResource["extension"]?.jsonArray
            // The id is checked first and has no fallback handler, so a resource without an id
            // fails before any other field is read; the id found here is quoted in the later error
            // messages.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // Each required field (source, status, target, url) tries its mapper first, then
            // CoreInvalidEntityHandler.handleRequiredFieldMissing with the entity and field names.
            // It throws PlatformServiceException only when both give null. Optional fields stay
            // null when absent. Source and target are read from the sourceReference and
            // targetReference members.
            return CuraConceptMap(

                id = id,
                source = CoreReferenceMapper.mapJson(jsonResource["sourceReference"]?.jsonObject, includes) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraConceptMap", "source") ?: throw PlatformServiceException("Required value for field: CuraConceptMap.source of type: ${Reference::class.simpleName} not found for resource: $id"),
                status = ConformanceResourceStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraConceptMap", "status") ?: throw PlatformServiceException("Required value for field: CuraConceptMap.status of type: ${ConformanceResourceStatusEnum::class.simpleName} not found for resource: $id"),
                target = CoreReferenceMapper.mapJson(jsonResource["targetReference"]?.jsonObject, includes) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraConceptMap", "target") ?: throw PlatformServiceException("Required value for field: CuraConceptMap.target of type: ${Reference::class.simpleName} not found for resource: $id"),
                url = UriMapper.mapJson(jsonResource["url"]) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraConceptMap", "url") ?: throw PlatformServiceException("Required value for field: CuraConceptMap.url of type: ${Uri::class.simpleName} not found for resource: $id"),
                description = StringMapper.mapJson(jsonResource["description"]),
                editable = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions,"url", "http://curafhir.dk/x/CuraConceptMap/editable")?.jsonObject),
                element = CuraConceptMap_ElementMapper.mapJsonList(jsonResource["element"]?.jsonArray?.toList(), includes),
                name = StringMapper.mapJson(jsonResource["name"]),
                meta = JsonModelHelper.getMetaInformation(jsonResource, CuraConceptMap.fhirProfile)
            )
        }

        /**
         * Writes members in a fixed order: resourceType, id, meta, url, name, status, description,
         * sourceReference, targetReference, element, extension.
         */
        override fun mapToFhir(resource: CuraConceptMap?): JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {
                put("resourceType", "ConceptMap")
                put("id", resource.id.idPart)

                put("meta", buildJsonObject {
                    // The model's own profile always comes first, followed by any additional
                    // profiles; for example, one additional profile gives a two-entry array.
                    val profiles = buildJsonArray {
                        add(CuraConceptMap.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach {
                            add(it)
                        }
                    }
                    put("profile", profiles)

                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }

                    // The version comes from the Id rather than from meta, so versionId is written
                    // whenever the id carries one, even if meta is null.
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }

                    // Each of the four timestamps is mapped on its own and skipped when it maps to
                    // null. A present one becomes an object holding the matching profile url and
                    // only the extension member of the mapped JSON. The order is server created,
                    // server updated, client created, client updated. If timestamps is set but all
                    // four map to null, an empty extension array is still written.
                    if (resource.meta?.timestamps != null) {
                        val timestampsJsonArray = buildJsonArray {
                            CuraTimestampMapper.mapToFhir(resource.meta?.timestamps?.serverCreated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(resource.meta?.timestamps?.serverUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(resource.meta?.timestamps?.clientCreated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(resource.meta?.timestamps?.clientUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                })
                            }
                        }
                        put("extension", timestampsJsonArray)
                    }
                })

                // url, status, sourceReference and targetReference are non-null in the model and
                // are always written; name and description are written only when set.
                put("url", resource.url.toFhir())
                resource.name?.let { put("name", it.toFhir()) }
                put("status", resource.status.toFhir())
                resource.description?.let { put("description", it.toFhir()) }
                put("sourceReference", resource.source.toFhir())
                put("targetReference", resource.target.toFhir())
                // A null element list omits the member, while an empty list writes an empty array;
                // elements that map to null are dropped.
                resource.element?.let {
                    val elementJsonArray = buildJsonArray {
                        for (value in it) {
                            CuraConceptMap_ElementMapper.mapToFhir(value)?.let { add(it) }
                        }
                    }
                    put("element", elementJsonArray)
                }

                // The array holds at most the editable entry, and the extension member is written
                // even when that array is empty, that is, when editable is null.
                val extensionArray = buildJsonArray {
                    resource.editable?.also { value ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraConceptMap/editable")
                            toFhir(value)
                        })

                    }
                }

                put("extension", extensionArray)
            }

        }
    }
}
