/*
 * Maps a JSON object to CuraSimpleTextCommunication.Payload and back, with a companion object
 * serving as its BaseResourceMapper so callers go through the class name. Reading takes "id" and
 * "contentString", and writing emits the same keys, which keeps the two directions symmetric.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put
import kotlinx.serialization.json.buildJsonObject

public class CuraSimpleTextCommunication_PayloadMapper {
    public companion object : BaseResourceMapper<CuraSimpleTextCommunication.Payload> {
        override fun mapJson(jsonResource: JsonObject?,
                includes: Map<String, JsonElement>): CuraSimpleTextCommunication.Payload? {
            // Null JSON maps to a null payload with no exception.
            if (jsonResource == null) {
                return null
            }
            @Suppress("UNUSED_VARIABLE")
            val id = JsonModelHelper.getIdAsString(jsonResource = jsonResource)
            // Only feeds the exception text; when id is null this becomes "null".
            val resourceId = id.toString()
            @Suppress("UNUSED_VARIABLE")
            val invalidEntityHandler: InvalidEntityHandler = CuraInvalidEntityHandler
            return CuraSimpleTextCommunication.Payload(
                id = id,
                content = StringMapper.mapJson(jsonResource["contentString"]) ?: invalidEntityHandler.handleRequiredFieldMissing(
                        "CuraSimpleTextCommunication.Payload",
                        fieldName = "content") as String? ?: throw PlatformServiceException(message =
                        "Required value for field: CuraSimpleTextCommunication.Payload.content of type: ${String::class.simpleName} not found for resource: $resourceId")
                )
        }


        override fun mapToFhir(resource: CuraSimpleTextCommunication.Payload?): JsonObject? {
            if (resource == null) {
                return null
            }
            // The builder lambda shadows the outer jsonBuilder name, and the outer value is the
            // built JsonObject.
            val jsonBuilder = buildJsonObject { val jsonBuilder = this
            // A payload without an id produces JSON with no id key, while contentString is always
            // present.
            resource.id?.also { jsonBuilder.put(key = "id", value = it) }
            jsonBuilder.put(key = "contentString",
            value = FhirHelper.toFhir(resource.content))
            }
            return jsonBuilder
        }
    }
}
