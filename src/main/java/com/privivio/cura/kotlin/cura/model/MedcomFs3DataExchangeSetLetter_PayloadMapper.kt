/*
 * Maps MedcomFs3DataExchangeSetLetter.Payload to and from JSON. mapJson builds a Payload from the
 * id and the "contentString" key, and mapToFhir emits those keys again, so the two methods are
 * inverses. A missing content value is first offered to CuraInvalidEntityHandler; the read fails
 * only when the handler provides nothing.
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

class MedcomFs3DataExchangeSetLetter_PayloadMapper {

    /**
     * The mapper is the companion object of the class, so it is stateless and shared by every
     * caller.
     */
    companion object : BaseResourceMapper<MedcomFs3DataExchangeSetLetter.Payload> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): MedcomFs3DataExchangeSetLetter.Payload? {
            if (jsonResource == null) {
                return null
            }

            // The id is read once up front because it serves both as the Payload id and as the
            // resource label in the exception text.
            val resolvedId = JsonModelHelper.getIdAsString(jsonResource)
            val entityHandler: InvalidEntityHandler = CuraInvalidEntityHandler

            // The handler's result must be a String or the cast throws. When the handler returns
            // null, a PlatformServiceException names the field, the type "String" and the resolved
            // id.
            return MedcomFs3DataExchangeSetLetter.Payload(
                id = resolvedId,
                content = StringMapper.mapJson(
                    jsonResource["contentString"]
                ) ?: (
                    // A missing required field is handed to the entity handler; without a substitute it fails
                    entityHandler.handleRequiredFieldMissing(
                        "MedcomFs3DataExchangeSetLetter.Payload",
                        "content"
                    ) ?: throw PlatformServiceException(
                        "Required value for field: MedcomFs3DataExchangeSetLetter.Payload.content of type: " +
                            String::class.simpleName + " not found for resource: " + resolvedId.toString()
                    )
                ) as String
            )
        }

        override fun mapToFhir(resource: MedcomFs3DataExchangeSetLetter.Payload?): JsonObject? {
            return resource?.let {
                buildJsonObject {
                    // The "id" key appears only when the Payload has an id.
                    it.id?.let { mustNotBeNull -> put("id", mustNotBeNull) }
                    // The content is always emitted, converted by FhirHelper.toFhir, which keeps
                    // the output readable by mapJson.
                    put("contentString", FhirHelper.toFhir(it.content))
                }
            }
        }
    }
}
