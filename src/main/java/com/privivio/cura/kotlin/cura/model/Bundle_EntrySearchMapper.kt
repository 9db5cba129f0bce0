/*
 * Converts Bundle.EntrySearch to JSON and back. Both mode and score are optional, so there is no
 * required-field fallback here and mapping never throws for missing keys. Null input gives null
 * output in both directions.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.mapper.DoubleMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.SearchEntryModeEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

public class Bundle_EntrySearchMapper {
    public companion object : BaseResourceMapper<Bundle.EntrySearch> {

        override fun mapToFhir(resource: Bundle.EntrySearch?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                resource.id?.let { put("id", it) }
                resource.mode?.let { put("mode", FhirHelper.toFhir(it)) }
                resource.score?.let { put("score", FhirHelper.toFhir(it.toDouble())) }
            }
        }

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Bundle.EntrySearch? {
            if (jsonResource == null) {
                return null
            }
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // mode is looked up by the primitive's text, and a missing key passes null to
            // SearchEntryModeEnum.get. If "mode" is an object or array, jsonPrimitive throws
            // IllegalArgumentException. score is read with DoubleMapper.
            return Bundle.EntrySearch(id = id, mode = SearchEntryModeEnum.get(jsonResource["mode"]?.jsonPrimitive?.content),
                    score = DoubleMapper.mapJson(jsonResource["score"]))
        }
    }
}
