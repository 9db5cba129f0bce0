/*
 * Converts a Bundle.Link between its JSON object and the Link model, in both directions. Relation
 * and url are both required: mapJson sends either one that is missing to DepotInvalidEntityHandler
 * and throws PlatformServiceException when the handler returns null. mapToFhir writes both without
 * a null check.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotInvalidEntityHandler
import com.privivio.cura.kotlin.depot.model.Bundle.Link
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class Bundle_LinkMapper {
    companion object : BaseResourceMapper<Link> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Link? {
            if (jsonResource == null) return null
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // Relation is read before url, so when both are missing the handler is called for
            // relation first. An exception thrown there ends the call before url is read.
            return Link(
                id = id?.toString(),
                
                relation = StringMapper.mapJson(jsonResource["relation"]) ?: run {
                    (DepotInvalidEntityHandler.handleRequiredFieldMissing("Bundle.Link", "relation") ?: throw PlatformServiceException("Required value for field: Bundle.Link.relation of type: ${String::class.simpleName} not found for resource: ${id}")) as String
                },
                url = UriMapper.mapJson(jsonResource["url"]) ?: run {
                    (DepotInvalidEntityHandler.handleRequiredFieldMissing("Bundle.Link", "url") ?: throw PlatformServiceException("Required value for field: Bundle.Link.url of type: ${Uri::class.simpleName} not found for resource: ${id}")) as Uri
                },

            )
        }

        /**
         * Only id is conditional, since relation and url are written unconditionally, so every
         * output object carries both of those keys.
         */
        override fun mapToFhir(resource: Link?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {

                resource.id?.let { put("id", it) }
                
                put("relation", resource.relation.toFhir())

                put("url", resource.url.toFhir())
            }
        }
    }
}
