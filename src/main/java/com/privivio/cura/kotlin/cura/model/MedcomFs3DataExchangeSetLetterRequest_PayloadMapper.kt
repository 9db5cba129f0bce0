/*
 * Converts between a JSON object and MedcomFs3DataExchangeSetLetterRequest.Payload in both
 * directions. mapJson reads the id and the "contentString" value into a Payload, and mapToFhir
 * writes those same two keys back, so a Payload survives a round trip. Both methods pass a null
 * input straight through as null.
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
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class MedcomFs3DataExchangeSetLetterRequest_PayloadMapper {


    /**
     * The companion object is the mapper itself, so callers use it through the class name and it
     * holds no state between calls.
     */
    companion object : BaseResourceMapper<MedcomFs3DataExchangeSetLetterRequest.Payload> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): MedcomFs3DataExchangeSetLetterRequest.Payload? {
            if (jsonResource == null) {
                return null
            }

            // The id is resolved before the Payload is built because it is needed twice: as the
            // Payload id and in the failure message.
            val resolvedId = JsonModelHelper.getIdAsString(jsonResource)
            val entityHandler: InvalidEntityHandler = CuraInvalidEntityHandler

            // If the handler returns a substitute, the cast requires it to be a String or the read
            // throws a ClassCastException. A null substitute raises a PlatformServiceException
            // whose message ends with the id, e.g. "…not found for resource: abc".
            return MedcomFs3DataExchangeSetLetterRequest.Payload(
                id = resolvedId,
                content = StringMapper.mapJson(
                    jsonResource["contentString"]
                ) ?: (
                    // A missing required field is handed to the entity handler; without a substitute it fails
                    entityHandler.handleRequiredFieldMissing(
                        "MedcomFs3DataExchangeSetLetterRequest.Payload",
                        "content"
                    ) ?: throw PlatformServiceException(
                        "Required value for field: MedcomFs3DataExchangeSetLetterRequest.Payload.content of type: " +
                            String::class.simpleName + " not found for resource: " + resolvedId.toString()
                    )
                ) as String

            )
        }

        override fun mapToFhir(resource: MedcomFs3DataExchangeSetLetterRequest.Payload?): JsonObject? {
            return resource?.let {
                buildJsonObject {
                    // A null id leaves the "id" key out entirely instead of writing a JSON null.
                    it.id?.let { mustNotBeNull -> put("id", mustNotBeNull) }
                    // Unlike id, content is written unconditionally, under the same key that
                    // mapJson reads.
                    put("contentString", FhirHelper.toFhir(it.content))
                }
            }
        }

    }

}
