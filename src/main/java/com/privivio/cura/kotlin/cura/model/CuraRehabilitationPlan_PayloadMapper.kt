/*
 * Converts between a JSON object and CuraRehabilitationPlan.Payload in both directions, using a
 * companion object that implements BaseResourceMapper. mapJson reads the id and the
 * "contentString" text, and mapToFhir writes them back under the same keys.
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

class CuraRehabilitationPlan_PayloadMapper {
    companion object : BaseResourceMapper<CuraRehabilitationPlan.Payload> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraRehabilitationPlan.Payload? {
            // A null input gives a null payload instead of an error.
            val localJsonResource = jsonResource
                ?: return null

            val id: String? = JsonModelHelper.getIdAsString(localJsonResource)

            // Content is required: when StringMapper yields null, CuraInvalidEntityHandler may
            // supply a value, and if it also returns null a PlatformServiceException naming the id
            // is thrown.
            return CuraRehabilitationPlan.Payload(
                id = id,
                content = StringMapper.mapJson(localJsonResource["contentString"])
                    ?: ((CuraInvalidEntityHandler as InvalidEntityHandler).handleRequiredFieldMissing("CuraRehabilitationPlan.Payload", "content")
                    ?: throw PlatformServiceException("Required value for field: CuraRehabilitationPlan.Payload.content of type: ${String::class.simpleName} not found for resource: ${id.toString()}")) as String
            )
        }

        override fun mapToFhir(resource: CuraRehabilitationPlan.Payload?) = resource?.let {
            buildJsonObject {
                // The id key is written only when the id is non-null, so a payload without an id
                // gives JSON with no "id" entry.
                it.id?.also { put("id", it) }
                put("contentString", FhirHelper.toFhir(it.content))
            }
        }
    }
}
