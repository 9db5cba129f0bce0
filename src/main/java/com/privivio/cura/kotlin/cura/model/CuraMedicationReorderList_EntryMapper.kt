/*
 * Maps one entry of a medication reorder list between the model and JSON. The entry holds an
 * optional id and a required reference to a medication reorder. mapToFhir writes the id only when
 * present and always writes the item. mapJson resolves the item reference against the includes
 * map, falls back to CuraInvalidEntityHandler, and throws PlatformServiceException if still no
 * reference is found.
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
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.buildJsonObject

public class CuraMedicationReorderList_EntryMapper {

    public companion object : BaseResourceMapper<CuraMedicationReorderList.Entry> {

        /**
         * Returns null for a null model, and otherwise returns an object with "item" and, if set,
         * "id".
         */
        override fun mapToFhir(resource: CuraMedicationReorderList.Entry?): JsonObject? {
            if (resource == null) {
                return null
            }

            val builder = buildJsonObject { val builder = this

            resource.id?.let {
                builder.put("id", it)
            }

            val _item = resource.item
            // Item is always written, with no null check, because the entry cannot exist without
            // it.
            builder.put("item", FhirHelper.toFhir(_item))


            }
            return builder
        }

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraMedicationReorderList.Entry? {

            if (jsonResource == null) { return null }
            //---------------------------------------------------------------------------------------
            //BACKBONE
            //---------------------------------------------------------------------------------------

            val id = JsonModelHelper.getIdAsString(jsonResource)


            val itemElement = jsonResource["item"]
            val _item = itemElement?.jsonObject

            // The includes map is passed through so the reference mapper can resolve the
            // referenced reorder from the included resources.
            val _itemMapped = CuraReferenceMapper.mapJson<CuraMedicationReorder>(_item, includes)


            // Uses the mapped reference if there is one, otherwise the handler's result. If both
            // are null, it throws with a message naming the field and the entry's id.
            val item = _itemMapped ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationReorderList.Entry", "item") as Reference<CuraMedicationReorder>?
            ?: throw PlatformServiceException("Required value for field: CuraMedicationReorderList.Entry.item of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}")


            return CuraMedicationReorderList.Entry(
                id = id,
                item = item,


            )
        }
    }



}
