/*
 * Converts a CurrentState to and from its FHIR JSON form, where every field except the id lives in
 * an entry of the "extension" array marked by a fixed url. mapJson finds each entry by its url, so
 * the order of entries in the input does not matter, and hands the value to the matching basic
 * mapper. mapToFhir rebuilds one entry for each non-null field. Both directions return null for
 * null input, and reading throws PlatformServiceException when depotState is absent and the
 * invalid entity handler yields null.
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
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class CurrentStateMapper {
    /**
     * The mapper is implemented on the companion object, so the class name itself serves as the
     * BaseElementMapper instance.
     */
    companion object : BaseElementMapper<CurrentState> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CurrentState? {

            return jsonResource?.let {

                // Each field lookup below searches this array again, matching entries by their url
                // value rather than by position.
                val extensions = jsonResource["extension"]?.jsonArray

                val logicalId = JsonModelHelper.getIdAsString(jsonResource)

                // depotState is read from the entry's valueCode and translated by
                // AidEntityStatus.get. When that yields null, a non-null handler result is cast to
                // AidEntityStatus, and a null result raises an exception naming the logical id.
                // aidLocation, citizen and comment pass the whole extension entry to their
                // mappers, while reason first unwraps valueCoding and also receives includes.
                CurrentState(
                    id = logicalId,
                    // depotState is required; a missing value is delegated to the invalid entity handler
                    depotState = AidEntityStatus.get(
                        JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidEntity/currentState/depotState")
                            ?.jsonObject?.get("valueCode")?.jsonPrimitive?.content
                    ) ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("CurrentState", "depotState")
                        ?: throw PlatformServiceException(
                            "Required value for field: CurrentState.depotState of type: " +
                                "${AidEntityStatus::class.simpleName} not found for resource: $logicalId"
                        )) as AidEntityStatus,
                    aidLocation = IdentifierMapper.mapJson(
                        JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidEntity/currentState/aidLocation")?.jsonObject
                    ),
                    citizen = IdentifierMapper.mapJson(
                        JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidEntity/currentState/citizen")?.jsonObject
                    ),
                    comment = StringMapper.mapJson(
                        JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidEntity/currentState/comment")?.jsonObject
                    ),
                    reason = CodingMapper.mapJson(
                        JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidEntity/currentState/reason")
                            ?.jsonObject?.get("valueCoding")?.jsonObject,
                        includes
                    ),
                )
            }
        }

        /**
         * Entries are written in the order depotState, aidLocation, citizen, reason, comment.
         * mapJson reads them in a different order, which has no effect because it looks each one
         * up by url.
         */
        override fun mapToFhir(resource: CurrentState?): JsonObject? {
            return resource?.let {

                buildJsonObject {

                    // When the id is absent it is left out rather than written as null.
                    resource.id?.let { put("id", it) }

                    // The array is written even when every field is null, which gives an empty
                    // extension list.
                    putJsonArray("extension") {

                        // Inside this lambda `it` is the CurrentState from the outer let, and each
                        // nested let rebinds `it` to that field's value.
                        it.depotState?.let { add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidEntity/currentState/depotState")
                            // FhirHelper.toFhir receives this builder, so whatever it writes sits
                            // in the same entry as the url.
                            FhirHelper.toFhir(this,it)
                        })}

                        it.aidLocation?.let { add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidEntity/currentState/aidLocation")
                            FhirHelper.toFhir(this,it)
                        }) }

                        it.citizen?.let { add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidEntity/currentState/citizen")
                            FhirHelper.toFhir(this,it)
                        }) }

                        it.reason?.let { add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidEntity/currentState/reason")
                            // If CodingMapper returns null, the entry keeps only its url and has
                            // no valueCoding.
                            CodingMapper.mapToFhir(it)?.let { json ->
                                put(
                                    "valueCoding",
                                    json
                                )
                            }
                        }) }

                        it.comment?.let { add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidEntity/currentState/comment")
                            // The comment is written directly as valueString, while mapJson reads
                            // it back by passing the whole entry to StringMapper.
                            put("valueString", it)
                        })}
                    }
                }
            }
        }
    }
}
