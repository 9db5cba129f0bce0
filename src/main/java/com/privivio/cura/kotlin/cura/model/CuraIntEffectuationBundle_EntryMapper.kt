package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraEntityMapper

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * Converts a single bundle entry, holding an optional id and an optional resource, to and from
 * JSON.
 */
public class CuraIntEffectuationBundle_EntryMapper {
    public companion object : BaseResourceMapper<CuraIntEffectuationBundle.Entry> {

        /**
         * Returns a CuraIntEffectuationBundle.Entry mapped from the JsonResource
         *
         * @param jsonResource The JsonObject
         * @return   A CuraIntEffectuationBundle.Entry object or null if the jsonResource is null
         */
        final override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): CuraIntEffectuationBundle.Entry? {
            if (jsonResource == null) return null

            // Unlike the bundle mapper, an entry without an id is accepted and kept as null.
            val id: String? = jsonResource.let { JsonModelHelper.getIdAsString(it) }

            // The nested resource is mapped by CuraEntityMapper and cast to CuraEntity; an absent
            // "resource" key yields a null resource rather than an error.
            val resource: CuraEntity? =
                CuraEntityMapper.mapJson(jsonResource.get("resource")?.jsonObject, includes) as CuraEntity?



            return CuraIntEffectuationBundle.Entry(
                id = id,

                resource = resource
            )

        }


        /**
         * Returns a JsonObject found for the resource
         *
         * @param resource The resource to be mapped
         * @return   A JsonObject object or null if the resource is null
         */
        final override fun mapToFhir(resource: CuraIntEffectuationBundle.Entry?): JsonObject? {
            if (resource == null) return null

            return buildJsonObject {
                // Handling argument id
                resource.id?.let { put("id", it) }
                // Handling argument resource
                resource?.resource?.let {
                    // A resource that the entity mapper turns into null is left out, so the entry
                    // is written without a "resource" key.
                    CuraEntityMapper.mapToFhir(it)?.let { value ->
                        put("resource", value)
                    }

                }
            }
        }
    }
}
