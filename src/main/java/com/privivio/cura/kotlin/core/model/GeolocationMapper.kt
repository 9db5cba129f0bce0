/*
 * Converts a Geolocation to and from a JSON object in which latitude and longitude are url-tagged
 * entries of the "extension" array. Each coordinate is read through DoubleMapper and written
 * through toFhir. Both coordinates are required, so mapJson either returns a complete Geolocation
 * or throws, while mapToFhir always emits both entries.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper.Companion.findJsonObject
import com.privivio.cura.kotlin.basictypes.mapper.DoubleMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.Companion.getIdAsString
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

public class GeolocationMapper {
    public companion object : BaseElementMapper<Geolocation> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Geolocation? =
            jsonResource?.let { json ->
                val extension = json["extension"]?.jsonArray
                val id = json.getIdAsString()
                // Missing required values are handed to the invalid entity handler before failing
                val latitude: Double =
                    DoubleMapper.mapJson(extension.findJsonObject("url", "http://curafhir.dk/x/Geolocation/latitude")?.jsonObject)
                        ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("Geolocation", "latitude") as Double?
                        ?: throw PlatformServiceException("Required value for field: Geolocation.latitude of type: ${Double::class.simpleName} not found for resource: $id")
                // Evaluated after latitude, so an object lacking both coordinates fails on
                // latitude first unless the latitude handler supplies a value.
                val longitude: Double =
                    DoubleMapper.mapJson(extension.findJsonObject("url", "http://curafhir.dk/x/Geolocation/longitude")?.jsonObject)
                        ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("Geolocation", "longitude") as Double?
                        ?: throw PlatformServiceException("Required value for field: Geolocation.longitude of type: ${Double::class.simpleName} not found for resource: $id")
                Geolocation(
                    id,
                    latitude,
                    longitude
                )
            }

        /**
         * Both coordinates are non-nullable, so the extension array always holds exactly two
         * entries, latitude then longitude; only id is optional.
         */
        override fun mapToFhir(resource: Geolocation?): JsonObject? = resource?.let { r ->
            buildJsonObject {
                r.id?.also { id ->
                    put("id", id)
                }
                putJsonArray("extension") {
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/Geolocation/latitude")
                        toFhir(r.latitude)
                    })
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/Geolocation/longitude")
                        toFhir(r.longitude)
                    })
                }
            }
        }
    }
}
