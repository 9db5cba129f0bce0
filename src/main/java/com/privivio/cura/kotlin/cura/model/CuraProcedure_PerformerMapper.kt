/*
 * Converts a procedure performer between its JSON object form and the CuraProcedure.Performer
 * model, in both directions. mapJson reads the id and the actor reference, sends a missing actor
 * to the invalid-entity handler, and throws if the handler also returns null. mapToFhir does the
 * reverse, writing the id only when present and always writing the actor.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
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

class CuraProcedure_PerformerMapper {

    /**
     * The companion object is the mapper, so callers pass the class name itself wherever a
     * BaseResourceMapper for Performer is expected.
     */
    companion object : BaseResourceMapper<CuraProcedure.Performer> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): CuraProcedure.Performer? {

            // Null input gives null rather than an exception.
            if (jsonResource == null) return null
            // The id is also used in the error message below, where a null id prints as "null".
            val id = JsonModelHelper.getIdAsString(jsonResource)
            val handler: InvalidEntityHandler = CuraInvalidEntityHandler
            // The actor is required; the handler may supply a substitute when it is missing
            val actor: Reference<CuraPractitioner> =
                CuraReferenceMapper.mapJson(jsonResource["actor"]?.jsonObject, includes)
                    ?: (handler.handleRequiredFieldMissing("CuraProcedure.Performer", "actor")
                        ?: throw PlatformServiceException(
                            "Required value for field: CuraProcedure.Performer.actor of type: " +
                                Reference::class.simpleName +
                                " not found for resource: " + id.toString()
                        )) as Reference<CuraPractitioner>
            // Only id and actor are read, so any other keys in the JSON object are dropped.
            return CuraProcedure.Performer(
                id = id,
                actor = actor,
            )
        }

        override fun mapToFhir(resource: CuraProcedure.Performer?): JsonObject? {
            // Null input gives null, as in mapJson.
            if (resource == null) return null

            return buildJsonObject {
                // When id is null the key is left out entirely instead of being written as a JSON
                // null.
                resource.id?.let { put("id", it) }
                put("actor", FhirHelper.toFhir(resource.actor))
            }
        }
    }

}
