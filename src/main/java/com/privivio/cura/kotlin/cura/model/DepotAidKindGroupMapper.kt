/*
 * Converts DepotAidKindGroup objects to and from FHIR Group resources held as kotlinx JSON
 * objects, through a companion object that implements BaseResourceMapper. mapJson reads the
 * required id, actual and type, the optional isoGroup extension values, members and name, and
 * meta, then builds the model. It hands members to DepotAidKindGroup_MemberMapper and codeable
 * concepts to CodeableConceptMapper. mapToFhir goes the other way: it writes resourceType Group, a
 * meta block that starts with the model's profile and holds timestamp extensions, then the fields
 * and an isoGroup extension array. Both directions return null for null input.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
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
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.valuesets.dstu2.GroupTypeEnum

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * The class only hosts the companion, so callers use DepotAidKindGroupMapper.mapJson and mapToFhir
 * directly.
 */
class DepotAidKindGroupMapper {
    companion object : BaseResourceMapper<DepotAidKindGroup> {

    /**
     * includes is not read here; it is passed unchanged to the isoGroup and member mappers.
     */
    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): DepotAidKindGroup? {
        if (jsonResource == null) {
            return null
        }

        // This stays nullable: when the resource has no extension array, the isoGroup lookup below
        // receives null.
        val extensions = jsonResource["extension"]?.jsonArray
        // The id is mandatory and has no fallback through the invalid-entity handler, so a
        // resource without an id throws. Because no id exists yet, the message names the resource
        // as null.
        val id = JsonModelHelper.getId(jsonResource) ?: throw throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
        // Required fields follow a three-step chain: the parsed value, else whatever
        // CuraInvalidEntityHandler.handleRequiredFieldMissing returns for the class and field
        // name, else a PlatformServiceException naming the field, its type and the resource id.
        // For example, a resource with no actual key and a handler that returns null throws for
        // DepotAidKindGroup.actual.
        val actual = BooleanMapper.mapJson(jsonResource["actual"]) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("${DepotAidKindGroup::class.simpleName!!}", "actual") ?: throw throw PlatformServiceException("Required value for field: ${DepotAidKindGroup::class.simpleName!!}.actual of type: ${Boolean::class.simpleName} not found for resource: ${id.toString()}")
        // The type string is looked up in GroupTypeEnum; if the lookup yields null, the same
        // handler-then-throw chain applies as for actual.
        val type =  GroupTypeEnum[jsonResource["type"]?.jsonPrimitive?.content] ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("${DepotAidKindGroup::class.simpleName!!}", "type") ?: throw throw PlatformServiceException("Required value for field: ${DepotAidKindGroup::class.simpleName!!}.type of type: ${GroupTypeEnum::class.simpleName} not found for resource: ${id.toString()}")
        // Finds the extension objects whose url is the isoGroup URL and takes each one's
        // valueCodeableConcept. Entries that lack one are dropped, and the rest are mapped as a
        // list, so two matching extensions give two concepts.
        val isoGroup = CodeableConceptMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/DepotAidKindGroup/isoGroup")?.map { it["valueCodeableConcept"]?.jsonObject }?.filterNotNull(), includes) // Loading extension: isoGroup
        // Members are optional: an absent member array passes null to the member mapper.
        val member = DepotAidKindGroup_MemberMapper.mapJsonList(jsonResource["member"]?.jsonArray?.toList(), includes)
        val name = StringMapper.mapJson(jsonResource["name"])

        // Meta is read against the model's fhirProfile, the same profile that mapToFhir writes
        // first.
        val meta = JsonModelHelper.getMetaInformation(jsonResource, DepotAidKindGroup.fhirProfile)

        return DepotAidKindGroup(
            id,
            actual,
            type,
            isoGroup,
            member,
            name,
            meta
        )
    }

    override fun mapToFhir(resource: DepotAidKindGroup?): JsonObject? {
        if (resource == null) {
            return null
        }
        return buildJsonObject() {
            put("resourceType", "Group")
            // Only the id part is written here; the version goes into meta.versionId instead.
            put("id", resource.id.idPart)
                put("meta", buildJsonObject {

                    // The model's own profile always comes first, followed by any additional
                    // profiles kept in meta.
                    put("profile", buildJsonArray {
                        add(DepotAidKindGroup.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    })
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }

                    // The timestamp extension array is written whenever timestamps exist, even if
                    // all four map to null; in that case meta gets an empty extension array.
                    resource.meta?.timestamps?.let { timestamps ->

                        val tsArray = buildJsonArray {
                            // Each timestamp becomes an extension whose url is the matching
                            // timestamp profile, and only the inner extension of the mapped
                            // timestamp is copied. A timestamp that maps to null is left out.
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { serverCreatedTs ->
                                add (buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    serverCreatedTs["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { serverUpdatedTs ->
                                add (buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    serverUpdatedTs["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { clientCreatedTs ->
                                add (buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    clientCreatedTs["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { clientUpdatedTs ->
                                add (buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    clientUpdatedTs["extension"]?.let { put("extension", it) }
                                })
                            }
                        }
                        put("extension", tsArray)
                    }
                })

                // type and actual are non-null in the model, so they are always written; name and
                // member are written only when non-null.
                put("type", FhirHelper.toFhir(resource.type))
                put("actual", FhirHelper.toFhir(resource.actual))
                resource.name?.let { put("name", FhirHelper.toFhir(it)) }
                resource.member?.let { members ->
                    put("member", buildJsonArray {
                        // Members whose mapping returns null are skipped, so the array can be
                        // shorter than the list.
                        members.forEach { member ->
                            DepotAidKindGroup_MemberMapper.mapToFhir(member)?.let { add(it) }
                        }
                    })
                }


            // The top-level extension key is always written; with no isoGroup values it is an
            // empty array.
            put("extension", buildJsonArray {
                resource.isoGroup?.forEach {
                    add (
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidKindGroup/isoGroup")
                            // If a concept maps to null, its extension object keeps only its url.
                            CodeableConceptMapper.mapToFhir(it)?.let { put("valueCodeableConcept", it) }
                        }
                    )
                }
            })


        }
    }
    }
}
