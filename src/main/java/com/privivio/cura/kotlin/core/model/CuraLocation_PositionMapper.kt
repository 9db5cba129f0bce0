/*
 * Converts a Location position (latitude, longitude, optional altitude, optional id) between its
 * model class and a JSON object. In mapJson each coordinate is parsed by DoubleMapper. A missing
 * latitude or longitude is first offered to CoreInvalidEntityHandler, and if that still gives
 * null, PlatformServiceException is thrown. mapToFhir writes the values back, omitting id and
 * altitude when they are null.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.DoubleMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Maps CuraLocation.Position elements to and from FHIR JSON.
 */
class CuraLocation_PositionMapper {

    companion object : BaseResourceMapper<CuraLocation.Position> {

        /**
         * A null jsonResource yields null, and the return inside let leaves the function directly.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraLocation.Position? {
            return jsonResource?.let {
                // The id may be absent, in which case any error message below ends with "resource:
                // null".
                val idAsString = JsonModelHelper.getIdAsString(jsonResource)
                return CuraLocation.Position(
                    id = idAsString,
                    latitude = DoubleMapper.mapJson(jsonResource["latitude"])
                        ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraLocation.Position", "latitude") as Double?
                        ?: throw PlatformServiceException("Required value for field: CuraLocation.Position.latitude of type: " + Double::class.simpleName + " not found for resource: " + idAsString.toString()),
                    longitude = DoubleMapper.mapJson(jsonResource["longitude"])
                        ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraLocation.Position", "longitude") as Double?
                        ?: throw PlatformServiceException("Required value for field: CuraLocation.Position.longitude of type: " + Double::class.simpleName + " not found for resource: " + idAsString.toString()),
                    altitude = DoubleMapper.mapJson(jsonResource["altitude"]),
                )
            }
        }

        override fun mapToFhir(resource: CuraLocation.Position?): JsonObject? {
            return resource?.let {
                return buildJsonObject {
                    // id is optional for this element, so it is written only when present.
                    resource.id?.run { put("id", resource.id) }
                    // Longitude is written before latitude, the reverse of the read order. Key
                    // order does not affect lookups by name.
                    put("longitude", FhirHelper.toFhir(resource.longitude))
                    put("latitude", FhirHelper.toFhir(resource.latitude))
                    // Altitude is optional: a null value omits the key rather than writing a JSON
                    // null.
                    resource.altitude?.run { put("altitude",  FhirHelper.toFhir(this.toDouble()) ) }
                }
            }
        }
    }
}
