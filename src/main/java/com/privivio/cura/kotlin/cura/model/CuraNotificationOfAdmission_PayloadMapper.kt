/*
 * Converts between a JSON object and a CuraNotificationOfAdmission.Payload in both directions,
 * with the stateless companion object acting as the mapper. mapJson reads the id and the
 * "contentString" key into a payload, and mapToFhir writes the same two keys back. A null input
 * gives a null result in either direction.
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

class CuraNotificationOfAdmission_PayloadMapper {

    /**
     * Callers reach both methods through the class name, since the companion object holds the
     * mapper and no state of its own.
     */
    companion object : BaseResourceMapper<CuraNotificationOfAdmission.Payload> {
        override fun mapJson(
            jsonResource: JsonObject?, includes: Map<String, JsonElement>
        ): CuraNotificationOfAdmission.Payload? {
            if (jsonResource == null) {
                return null
            }

            // The id may be null; it goes into the payload unchanged and otherwise only appears in
            // the error text below.
            val id: String? = JsonModelHelper.getIdAsString(jsonResource)
            // The Cura handler chooses the fallback for a missing required field, and any non-null
            // value it returns is cast to String before use.
            val handler: InvalidEntityHandler = CuraInvalidEntityHandler
            // A missing content falls back to the invalid entity handler, and fails if it gives no value
            val content: String = StringMapper.mapJson(jsonResource["contentString"])
                ?: (handler.handleRequiredFieldMissing("CuraNotificationOfAdmission.Payload", "content")
                    ?: throw PlatformServiceException(
                        "Required value for field: CuraNotificationOfAdmission.Payload.content of type: " +
                            "${String::class.simpleName} not found for resource: $id"
                    )) as String
            return CuraNotificationOfAdmission.Payload(
                id,
                content
            )
        }

        override fun mapToFhir(resource: CuraNotificationOfAdmission.Payload?): JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {
                // A null id leaves the "id" key out rather than writing a JSON null.
                resource.id?.let { put("id", it) }
                // Content is non-null in the payload, so "contentString" is always written, under
                // the same key that mapJson reads.
                put("contentString", FhirHelper.toFhir(resource.content))
            }
        }
    }
}
