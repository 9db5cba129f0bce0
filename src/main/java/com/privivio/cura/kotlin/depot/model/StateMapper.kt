/*
 * Converts a State to and from a FHIR-style JSON object in which every field except id is an entry
 * of an "extension" array, each keyed by a url under the AidTrackingEvent/state namespace. mapJson
 * finds each entry by its url and passes it to the mapper for that field type, and mapToFhir
 * builds the same entries back from a State. Because entries are matched by url when reading,
 * their order in the array does not affect parsing. depotState is the only required field, and the
 * other fields become null when their entry is absent.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotInvalidEntityHandler
import com.privivio.cura.kotlin.depot.valuesets.AidEntityStatus
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Holds no state of its own, so callers use the companion object as the mapper.
 */
class StateMapper {
    companion object : BaseElementMapper<State> {
        /**
         * Returns null for a null resource. depotState is read from the entry's valueCode. When no
         * code is found, DepotInvalidEntityHandler is asked for a substitute, and a
         * PlatformServiceException naming the resource id is thrown only if that also gives null.
         * A code that is present but not listed in AidEntityStatus makes get throw from single, so
         * it never reaches that fallback. Only the reason coding receives the includes map.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): State? {
            return jsonResource?.let { jsonObject ->
                // Extract extension field from JSON as an array
                val extensions = jsonObject["extension"]?.jsonArray
                // Read first because it fills State.id and is also named in the exception message
                // for a missing depotState.
                val id = JsonModelHelper.getIdAsString(jsonObject)

                // Construct the State object using extracted values
                State(
                    id = id,
                    depotState = AidEntityStatus.get(
                        JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidTrackingEvent/state/depotState")
                            ?.jsonObject?.get("valueCode")?.jsonPrimitive?.content
                    ) ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("State", "depotState")
                        ?: throw PlatformServiceException(
                            "Required value for field: State.depotState of type: " +
                                AidEntityStatus::class.simpleName + " not found for resource: " + id
                        )) as AidEntityStatus,
                    aidLocation = IdentifierMapper.mapJson(
                        JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidTrackingEvent/state/aidLocation")?.jsonObject
                    ),
                    citizen = IdentifierMapper.mapJson(
                        JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidTrackingEvent/state/citizen")?.jsonObject
                    ),
                    comment = StringMapper.mapJson(
                        JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidTrackingEvent/state/comment")?.jsonObject
                    ),
                    reason = CodingMapper.mapJson(
                        JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidTrackingEvent/state/reason")
                            ?.jsonObject?.get("valueCoding")?.jsonObject,
                        includes
                    )
                )
            }

        }

        /**
         * Returns null for a null State. The id is written only when it is non-null. The extension
         * array is always written, because it always holds at least the depotState entry.
         */
        override fun mapToFhir(resource: State?): JsonObject? {
            return resource?.let { state ->

                // Create the builder for the base JsonObject
                buildJsonObject {

                    // Add the `id` field (if present)
                    state.id?.let { put("id", it) }
                    // Create the extension data
                    val extensions = buildJsonArray {
                        // Added without a null check, so every output carries the depotState entry
                        // that mapJson requires when reading it back.
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidTrackingEvent/state/depotState")
                            FhirHelper.toFhir(this, state.depotState)
                        })
                        // An optional field that is null is left out entirely rather than written
                        // as an empty entry, and mapJson reads the missing entry back as null.
                        state.aidLocation?.let { aidLocation ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/AidTrackingEvent/state/aidLocation")
                                FhirHelper.toFhir(this, aidLocation)
                            })
                        }
                        state.citizen?.let { citizen ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/AidTrackingEvent/state/citizen")
                                FhirHelper.toFhir(this, citizen)
                            })
                        }
                        state.reason?.let { reason ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/AidTrackingEvent/state/reason")
                                // If CodingMapper gives null, the entry is still added, but it
                                // carries only its url and no valueCoding.
                                CodingMapper.mapToFhir(reason)?.let { put("valueCoding", it) }
                            })
                        }
                        state.comment?.let { comment ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/AidTrackingEvent/state/comment")
                                // Written directly as valueString, while mapJson passes the whole
                                // entry object to StringMapper.
                                put("valueString", comment)
                            })
                        }

                    }
                    // Add the populated extensions to the main extension field
                    put("extension", extensions)

                }
            }

        }
    }
}
