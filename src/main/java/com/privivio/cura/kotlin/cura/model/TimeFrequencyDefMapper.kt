/*
 * Converts TimeFrequencyDef to and from a FHIR-style JSON object. Its id sits at the top level,
 * and each value is an entry in the "extension" array, tagged with a profile url. Reading looks up
 * each entry by that url. A missing required value is passed to the invalid entity handler, and if
 * that yields null the mapping throws. Time blocks are nested objects and are handed to
 * TimeBlockDefMapper in both directions.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class TimeFrequencyDefMapper {
    companion object : BaseElementMapper<TimeFrequencyDef> {

        /**
         * Builds a TimeFrequencyDef from a resource whose values are all extension entries;
         * includes is passed only to the nested time block mapping.
         */
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>,
        ): TimeFrequencyDef? {
            // A null resource maps to null instead of raising an error.
            return jsonResource?.let { json ->

                val id = JsonModelHelper.getIdAsString(json)
                // If there is no "extension" array, extensions is null and each lookup below goes
                // on to its missing-field path.
                val extensions = json["extension"]?.jsonArray

                // Missing required values are delegated to the invalid entity handler; if it yields nothing, mapping fails
                val frequency = IntMapper.mapJson(
                    JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/frequency")?.jsonObject
                )
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("TimeFrequencyDef", "frequency") as Int?
                    ?: throw PlatformServiceException(
                        "Required value for field: TimeFrequencyDef.frequency of type: ${Int::class.simpleName} not found for resource: $id"
                    )

                // The handler's result is cast to Int?, so a non-null value of another type fails
                // with a cast exception, not with PlatformServiceException.
                val initialOffset = IntMapper.mapJson(
                    JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/initialOffset")?.jsonObject
                )
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("TimeFrequencyDef", "initialOffset") as Int?
                    ?: throw PlatformServiceException(
                        "Required value for field: TimeFrequencyDef.initialOffset of type: ${Int::class.simpleName} not found for resource: $id"
                    )

                // The suppression is needed because erasure leaves the cast to List<TimeBlockDef>?
                // unchecked: the list's elements are not type-checked at runtime.
                @Suppress("UNCHECKED_CAST")
                val timeBlockDef = TimeBlockDefMapper.mapJsonList(
                    JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef")
                    ,includes
                )
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("TimeFrequencyDef", "timeBlockDef") as List<TimeBlockDef>?
                    ?: throw PlatformServiceException(
                        "Required value for field: TimeFrequencyDef.timeBlockDef of type: ${List::class.simpleName} not found for resource: $id"
                    )


                // This line is reached only when all three required values were resolved, because
                // each missing one either comes from the handler or throws.
                TimeFrequencyDef(id, frequency, initialOffset, timeBlockDef)
            }
        }

        /**
         * Writes the inverse of mapJson; entry order differs from read order, which is harmless
         * because reading matches entries by url.
         */
        override fun mapToFhir(resource: TimeFrequencyDef?): JsonObject? {
            return resource?.let {
                buildJsonObject {
                    // An "id" key is written only for a non-null id, so new resources are emitted
                    // without one.
                    resource.id?.let {
                        put("id", resource.id)
                    }
                    putJsonArray("extension") {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/initialOffset")
                            FhirHelper.toFhir(this, resource.initialOffset)
                        }
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/frequency")
                            FhirHelper.toFhir(this, resource.frequency)
                        }
                        // Each time block becomes a separate extension entry with the same url,
                        // mirroring the list lookup in mapJson; an empty list adds no entries.
                        resource.timeBlockDef.forEach {
                            addJsonObject {
                                put("url", "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef")
                                // The nested block's fields are spread into the entry next to its
                                // url instead of being wrapped in a sub-object.
                                TimeBlockDefMapper.mapToFhir(it)?.forEach { entry, element ->
                                    put(entry, element)
                                }
                            }
                        }
                    }
                }
            }
        }

    }
}
