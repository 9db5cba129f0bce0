/*
 * Converts one Group member between its JSON form and AidKindGroup.Member, which holds an optional
 * element id and a required reference to an AidKind. mapJson resolves the entity through
 * DepotReferenceMapper with the includes map passed down by the parent mapper, and mapToFhir
 * writes it back through FhirHelper. A missing entity goes to DepotInvalidEntityHandler, and an
 * exception follows only if the handler gives nothing.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotReferenceMapper

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class AidKindGroup_MemberMapper {
    companion object : BaseResourceMapper<AidKindGroup.Member> {

        override fun mapJson( jsonResource : JsonObject? , includes : Map<String, JsonElement> ) : AidKindGroup.Member? {
            if (jsonResource == null) return null

            // Unlike the parent resource, the member id is optional and is read as a plain string,
            // so a member without one is still mapped and an error message then shows null.
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // A missing entity reference is delegated to the handler, which may supply a fallback value
            val entity = DepotReferenceMapper.mapJson(jsonResource["entity"]?.jsonObject, includes) ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidKindGroup.Member", "entity") ?: throw PlatformServiceException("Required value for field: AidKindGroup.Member.entity of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<com.privivio.cura.kotlin.depot.model.AidKind>

            return AidKindGroup.Member(
                id              = id,
                entity          = entity
            )
        }

        override fun mapToFhir ( resource : AidKindGroup.Member? ) : JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                val id = resource.id
                // The id key is written only when set, in line with the optional read in mapJson,
                // while entity is written without a check.
                if( id != null)
                    put("id", id)
                val entity = resource.entity
                put("entity", FhirHelper.toFhir(entity))
            }
        }
    }
}
