/*
 * Converts a single entry of a synchronization list to and from JSON; each entry holds an optional
 * id and a required item reference. It is called by CuraSynchronizationListMapper for each element
 * of the "entry" array and follows the same rule of handler fallback and then exception for a
 * missing required value.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.CoreReferenceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity

class CuraSynchronizationList_EntryMapper {
    companion object
        : BaseResourceMapper<com.privivio.cura.kotlin.core.model.CuraSynchronizationList.Entry>
    {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): CuraSynchronizationList.Entry? {
            if (jsonResource == null) {
                return null
            }
            // The id is optional and may be null; here it is used only to name the resource in the
            // error message.
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // Missing required values are handed to the invalid-entity handler before failing
            val item: Reference<out Entity> = CoreReferenceMapper.mapJson(jsonResource?.get("item")?.jsonObject, includes)
                ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraSynchronizationList.Entry", "item") as Reference<out Entity>?
                ?: throw PlatformServiceException(
                    "Required value for field: CuraSynchronizationList.Entry.item of type: ${Reference::class.simpleName} not found for resource: $id"
                )

            return CuraSynchronizationList.Entry(
                id = id,
                item = item
            )
        }

        // A null entry yields null; otherwise the object always contains "item" and contains "id"
        // only when one is set.
        override fun mapToFhir(resource: CuraSynchronizationList.Entry?): JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {
                resource.id?.let {
                    put("id", it)
                }
                // The item reference is written through FhirHelper.toFhir rather than through
                // CoreReferenceMapper, which is what mapJson used to read it.
                put("item", resource.item . let { FhirHelper.toFhir(it) })
            }

        }
    }
}
