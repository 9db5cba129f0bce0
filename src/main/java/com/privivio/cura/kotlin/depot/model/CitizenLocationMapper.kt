/*
 * Converts between CitizenLocation and a FHIR-style JSON object in which each coordinate is an
 * entry of an "extension" array, keyed by its url. mapJson reads the id, then finds each
 * coordinate by url and maps it to a Double. mapToFhir writes the id and both extension entries
 * back. Both directions return null for null input.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.DoubleMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class CitizenLocationMapper {
    companion object : BaseElementMapper<CitizenLocation> {
        /**
         * A round trip through mapToFhir and then mapJson gives back the same id and coordinates,
         * because both sides use the same urls.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CitizenLocation? {
            return if (jsonResource == null) null else {
                // If "extension" is absent, this is null and each lookup below receives null. If
                // "extension" is present but is not an array, jsonArray throws.
                val extensions = (jsonResource["extension"]?.jsonArray)
                // The id is read first so that the exception messages below can name the resource.
                val id = JsonModelHelper.getIdAsString(jsonResource)
                // A missing required value is first offered to the invalid-entity handler; if it has no fallback, fail
                CitizenLocation(
                    id = id,
                    latitude = DoubleMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidReceipt/citizenLocation/latitude")?.jsonObject)
                        ?: DepotInvalidEntityHandler.handleRequiredFieldMissing("CitizenLocation", "latitude") as Double?
                        ?: throw PlatformServiceException("Required value for field: CitizenLocation.latitude of type: ${Double::class.simpleName} not found for resource: $id"),
                    longitude = DoubleMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidReceipt/citizenLocation/longitude")?.jsonObject)
                        ?: DepotInvalidEntityHandler.handleRequiredFieldMissing("CitizenLocation", "longitude") as Double?
                        ?: throw PlatformServiceException("Required value for field: CitizenLocation.longitude of type: ${Double::class.simpleName} not found for resource: $id")
                )
            }
        }

        /**
         * The output keeps the id and both coordinates, and nothing else.
         */
        override fun mapToFhir(resource: CitizenLocation?): JsonObject? {
            return if (resource == null) null else
                buildJsonObject {
                    // A null id is left out entirely, not written as a JSON null.
                    resource.id?.let { put("id", it) }
                    // The array is always written with exactly two entries, longitude first.
                    // mapJson looks entries up by url, so this order does not matter on reading.
                    putJsonArray("extension") {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidReceipt/citizenLocation/longitude")
                            // FhirHelper's toFhir, brought into scope by with, writes the
                            // longitude value into this entry beside its url.
                            with(FhirHelper) { toFhir(resource.longitude) }
                        })
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidReceipt/citizenLocation/latitude")
                            // The latitude goes into the same kind of entry under its own url,
                            // which is the one mapJson searches for.
                            with(FhirHelper) { toFhir(resource.latitude) }
                        })
                    }
                }
        }
    }
}
