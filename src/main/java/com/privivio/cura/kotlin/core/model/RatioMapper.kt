/*
 * Converts Ratio values to and from JSON objects, reading the id through JsonModelHelper and
 * handing numerator and denominator to QuantityMapper. Null input yields null in both directions.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class RatioMapper {

    companion object : BaseElementMapper<Ratio> {

        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): Ratio? {
            jsonResource ?: return null
            // A missing key passes null to QuantityMapper, while a present value that is not a
            // JSON object makes jsonObject throw.
            return Ratio(
                id = JsonModelHelper.getIdAsString(jsonResource),
                denominator = QuantityMapper.mapJson(jsonResource["denominator"]?.jsonObject, includes),
                numerator = QuantityMapper.mapJson(jsonResource["numerator"]?.jsonObject, includes)
            )
        }

        override fun mapToFhir(resource: Ratio?): JsonObject? {
            resource ?: return null
            return buildJsonObject {
                // Each key is written only when its value is non-null and its mapping returns an
                // object, so absent parts are left out rather than written as JSON null.
                resource.id?.also{ put("id", it) }
                resource.numerator?.also { x -> QuantityMapper.mapToFhir(x)?.also { put("numerator", it) } }
                resource.denominator?.also { x -> QuantityMapper.mapToFhir(x)?.also { put("denominator", it) } }
            }
        }
    }
}
