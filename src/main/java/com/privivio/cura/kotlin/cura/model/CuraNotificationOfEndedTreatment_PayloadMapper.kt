/*
 * Converts a FHIR-style JSON object to a CuraNotificationOfEndedTreatment.Payload and back,
 * through a companion object that implements BaseResourceMapper. Reading takes the id and the
 * "contentString" value, and writing puts them back under the same keys "id" and "contentString".
 * A payload produced by one direction can therefore be fed to the other.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

@Suppress("Duplicates")
class CuraNotificationOfEndedTreatment_PayloadMapper {
    companion object : BaseResourceMapper<CuraNotificationOfEndedTreatment.Payload> {
        /**
         * A null resource maps to null. Content is required. If StringMapper finds no value,
         * CuraInvalidEntityHandler.handleRequiredFieldMissing is asked for one, and
         * PlatformServiceException is thrown only when that also returns null.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraNotificationOfEndedTreatment.Payload? {
            if (jsonResource == null) {
                return null
            }
            // The same id string is used for the payload and in the error message, so a failing
            // resource can be traced by its id.
            val id = JsonModelHelper.getIdAsString(jsonResource)
            return CuraNotificationOfEndedTreatment.Payload(
                id,
                StringMapper.mapJson(jsonResource["contentString"]) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "CuraNotificationOfEndedTreatment.Payload",
                    "content"
                )
                ?: throw PlatformServiceException(
                    "Required value for field: CuraNotificationOfEndedTreatment.Payload.content of type: ${String::class.simpleName} not found for resource: $id"
                )
            )
        }

        override fun mapToFhir(resource: CuraNotificationOfEndedTreatment.Payload?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {

                // The id key is written only when an id exists, while contentString is always
                // written because content is not nullable.
                resource.id?.let { put("id", it) }
                put("contentString", FhirHelper.toFhir(resource.content))

            }
        }
    }
}
