/*
 * Converts a Range between JSON and its model, passing each bound through SimpleQuantityMapper. A
 * null input yields null in both directions.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class RangeMapper {
    companion object : BaseElementMapper<Range> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ) = jsonResource?.let {
            Range(
                id = JsonModelHelper.getIdAsString(jsonResource),
                high = SimpleQuantityMapper.mapJson(jsonResource["high"]?.jsonObject, includes),
                low = SimpleQuantityMapper.mapJson(jsonResource["low"]?.jsonObject, includes)
            )
        }

        override fun mapToFhir(resource: Range?) = resource?.let {
            buildJsonObject {
                resource.id?.let { put("id", it) }
                // A bound is written only when it is set and SimpleQuantityMapper.mapToFhir
                // returns non-null for it. So a Range with only an id becomes {"id": ...}, and one
                // with nothing set becomes {}.
                resource.low?.let { SimpleQuantityMapper.mapToFhir(it) }?.let { put("low", it) }
                resource.high?.let { SimpleQuantityMapper.mapToFhir(it) }?.let { put("high", it) }
            }
        }
    }
}
