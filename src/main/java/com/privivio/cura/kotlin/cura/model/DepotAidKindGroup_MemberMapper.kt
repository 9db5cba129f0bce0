/*
 * Maps a DepotAidKindGroup.Member between its FHIR JSON form and the model;
 * DepotAidKindGroupMapper uses it for each entry of a group's member array. mapJson reads an
 * optional id and a required entity reference to a DepotAidKind. mapToFhir writes the id only when
 * present and always writes the entity.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class DepotAidKindGroup_MemberMapper {
    companion object : BaseResourceMapper<DepotAidKindGroup.Member> {

    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): DepotAidKindGroup.Member? {
        if (jsonResource == null) {
            return null
        }
        // Unlike the group id, the member id is optional and may be null.
        val id = JsonModelHelper.getIdAsString(jsonResource)
        // The entity is resolved as a DepotAidKind reference using includes; if it is missing, the
        // handler may supply a value, otherwise this throws. With a null id the message ends in
        // "null", because toString on a null reference gives that text.
        val entity = CuraReferenceMapper.mapJson<DepotAidKind>(jsonResource["entity"]?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidKindGroup.Member", "entity") ?: throw throw PlatformServiceException("Required value for field: DepotAidKindGroup.Member.entity of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}")

        return DepotAidKindGroup.Member(
            id,
            entity,
        )
    }

    override fun mapToFhir(resource: DepotAidKindGroup.Member?): JsonObject? {
        if (resource == null) {
            return null
        }
        return buildJsonObject {
            
            // The id is omitted when null; the entity is non-null in the model and is always
            // written.
            resource.id?.let { put("id", it) }
            put("entity", FhirHelper.toFhir(resource.entity))
            
        } 
    }
    }
}
