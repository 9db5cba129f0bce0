/*
 * Converts an OrderedEntity to and from a JSON object that has an optional id and an extension
 * array, where each entry carries one field as a url plus a valueString. Implemented on the
 * companion, so callers go through the class name. mapToFhir writes the same urls that mapJson
 * reads back, and nothing is kept between calls.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class OrderedEntityMapper {
    /**
     * Because the companion is the BaseElementMapper, OrderedEntityMapper itself can be passed
     * wherever a BaseElementMapper<OrderedEntity> is expected.
     */
    companion object : BaseElementMapper<OrderedEntity>{


        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): OrderedEntity? {
            if (jsonResource == null) return null
            // With no extension key, null goes to findJsonObject for every field. If the key holds
            // something other than a JSON array, jsonArray throws IllegalArgumentException.
            val jsonArray = jsonResource["extension"]?.jsonArray
            val resourceId = JsonModelHelper.getIdAsString(jsonResource)

            // For a required field with no string found, CuraInvalidEntityHandler is asked for a
            // substitute. If it answers null, PlatformServiceException names the field and
            // resource id. If it answers with something that is not a String, the cast throws
            // ClassCastException.
            val displayString = StringMapper.mapJson(JsonHelper.findJsonObject(jsonArray, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/orderedEntity/displayString")?.jsonObject) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("OrderedEntity", OrderedEntity::displayString.name) ?: throw PlatformServiceException("Required value for field: OrderedEntity.${OrderedEntity::displayString.name} of type: ${String::class.simpleName} not found for resource: ${resourceId}")) as String
            val idString = StringMapper.mapJson(JsonHelper.findJsonObject(jsonArray, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/orderedEntity/idString")?.jsonObject) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("OrderedEntity", OrderedEntity::idString.name) ?: throw PlatformServiceException("Required value for field: OrderedEntity.${OrderedEntity::idString.name} of type: ${String::class.simpleName} not found for resource: ${resourceId}")) as String
            // This field is optional, so absent data leaves it null without calling the handler.
            val orderedEntityAdjustmentDescription = StringMapper.mapJson(JsonHelper.findJsonObject(jsonArray, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/orderedEntity/orderedEntityAdjustmentDescription")?.jsonObject)

            return OrderedEntity(resourceId, displayString, idString, orderedEntityAdjustmentDescription)
        }

        override fun mapToFhir(
            resource: OrderedEntity?
        ): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                // The id key is written only when present. For example, a null id, displayString
                // "A", idString "B" and no description give only {"extension":[{displayString
                // url,"valueString":"A"},{idString url,"valueString":"B"}]}.
                resource.let { entity ->
                    entity.id?.let { put("id", it) }
                    putJsonArray("extension") {
                        entity.displayString.let {
                            add(buildJsonObject {

                                put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/orderedEntity/displayString")
                                put("valueString", it)
                            })
                        }
                        entity.idString.let {
                            add(buildJsonObject {

                                put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/orderedEntity/idString")
                                put("valueString", it)
                            })
                        }
                        entity.orderedEntityAdjustmentDescription?.let {
                            add(buildJsonObject {

                                put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/orderedEntity/orderedEntityAdjustmentDescription")
                                put("valueString", it)
                            })
                        }
                    }
                }
            }
        }

    }
}
