/*
 * Converts ElementDefinition.Base to and from a JSON object with top-level "path", "min" and "max"
 * members plus an optional "id". Reading treats all three members as required. Each uses a mapper
 * result, falls back to CoreInvalidEntityHandler, and finally throws PlatformServiceException.
 * Writing passes each field through FhirHelper.toFhir. The companion holds no state, and the two
 * methods can be called in any order.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put

class ElementDefinition_BaseMapper {
    companion object: BaseElementMapper<ElementDefinition.Base> {

        /**
         * A null resource gives null. The includes map is not used.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): ElementDefinition.Base? {
            if (jsonResource == null) {
                return null
            }

            val recordId = JsonModelHelper.getIdAsString(jsonResource)

            // max is read as a String while min is read as an Int. If the mapper and the handler
            // both give null for a member, the exception names that member and recordId.
            val max: String = StringMapper.mapJson(jsonResource["max"])
                ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("ElementDefinition.Base", "max") as String? ?: throw PlatformServiceException("Required value for field: ElementDefinition.Base.max of type: ${String::class.simpleName} not found for resource: $recordId")
            // IntMapper reads min, and a handler fallback is cast to Int?.
            val min: Int = IntMapper.mapJson(jsonResource["min"])
                ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("ElementDefinition.Base", "min") as Int? ?: throw PlatformServiceException("Required value for field: ElementDefinition.Base.min of type: ${Int::class.simpleName} not found for resource: $recordId")
            val path: String = StringMapper.mapJson(jsonResource["path"])
                ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("ElementDefinition.Base", "path") as String? ?: throw PlatformServiceException("Required value for field: ElementDefinition.Base.path of type: ${String::class.simpleName} not found for resource: $recordId")



            return ElementDefinition.Base(
                id = recordId,
                max = max,
                min = min,
                path = path
            )
        }

        override fun mapToFhir(resource: ElementDefinition.Base?): JsonObject? {
            if (resource == null) {
                return null
            }

            val jsonObjectBuilder = JsonObjectBuilder()
 
            // The "id" key is written only for a non-null id.
            resource.id?.let { jsonObjectBuilder.put("id", it) }

            // The members are written in the order path, min, max. Reading looks each one up by
            // key, so this order does not affect a round trip.
            jsonObjectBuilder.put("path", FhirHelper.toFhir(resource.path))
            jsonObjectBuilder.put("min", FhirHelper.toFhir(resource.min))
            jsonObjectBuilder.put("max", FhirHelper.toFhir(resource.max))


            return jsonObjectBuilder.build()
        }

   }
}
