/*
 * Converts FHIR SampledData JSON objects to SampledData values and back, through a companion
 * object that implements BaseElementMapper. mapJson reads each field with a type-specific mapper
 * and requires data, dimensions, origin and period, while factor, lowerLimit and upperLimit stay
 * optional. mapToFhir rebuilds a JsonObject and writes optional keys only when their values are
 * present. The nested origin quantity goes through SimpleQuantityMapper in both directions, and
 * mapJson hands the includes map on to it unchanged.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.DoubleMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UIntMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.Companion.getIdAsString
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

internal class SampledDataMapper {
    companion object : BaseElementMapper<SampledData> {

        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>,
        ): SampledData? {
            // A missing element yields null rather than an error, so an absent nested SampledData
            // passes straight through.
            if (jsonResource == null) {
                return null
            }
            val id = getIdAsString(jsonResource)

            // For each required field, a null from the mapper falls back to the result of
            // CoreInvalidEntityHandler.handleRequiredFieldMissing, cast to the field type.
            // PlatformServiceException is thrown only if that result is also null, and its message
            // names the field and the resource id.
            var data = StringMapper.mapJson(jsonResource["data"]) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("SampledData", "data") as String?
            if (data == null) {
                throw PlatformServiceException(
                    "Required value for field: SampledData.data of type: ${String::class.simpleName} not found for resource: ${id}",
                )
            }
            var dimensions = UIntMapper.mapJson(jsonResource["dimensions"]) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("SampledData", "dimensions") as UInt?
            if (dimensions == null) {
                throw PlatformServiceException(
                    "Required value for field: SampledData.dimensions of type: ${UInt::class.simpleName} not found for resource: ${id}",
                )
            }
            // origin must be a JSON object: jsonObject throws from kotlinx.serialization for any
            // other element kind before the fallback is reached.
            var origin = SimpleQuantityMapper.mapJson(jsonResource["origin"]?.jsonObject, includes) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("SampledData", "origin") as SimpleQuantity?
            if (origin == null) {
                throw PlatformServiceException(
                    "Required value for field: SampledData.origin of type: ${SimpleQuantity::class.simpleName} not found for resource: ${id}",
                )
            }
            var period = DoubleMapper.mapJson(jsonResource["period"]) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("SampledData", "period") as Double?
            if (period == null) {
                throw PlatformServiceException(
                    "Required value for field: SampledData.period of type: ${Double::class.simpleName} not found for resource: ${id}",
                )
            }

            // Optional fields simply stay null when absent or unmappable; no fallback or exception
            // applies to them.
            val factor = DoubleMapper.mapJson(jsonResource["factor"])
            val lowerLimit = DoubleMapper.mapJson(jsonResource["lowerLimit"])
            val upperLimit = DoubleMapper.mapJson(jsonResource["upperLimit"])
            return SampledData(
                id = id,
                origin = origin,
                period = period,
                factor = factor,
                lowerLimit = lowerLimit,
                upperLimit = upperLimit,
                dimensions = dimensions,
                data = data,
            )
        }

        override fun mapToFhir(resource: SampledData?): JsonObject? {
            if (resource == null) {
                return null
            }
            // Keys are written in a fixed order. For example, a SampledData with id = null and
            // factor = null produces origin, period, lowerLimit, upperLimit, dimensions and data,
            // and no id or factor key. lowerLimit and upperLimit are included only if they are
            // set.
            return buildJsonObject {
                resource.id?.also {
                    put("id", it)
                }
                // origin is written only when SimpleQuantityMapper returns a non-null object, so
                // this key can be missing even though mapJson requires it.
                SimpleQuantityMapper.mapToFhir(resource.origin)?.also { put("origin", it) }
                // period, dimensions and data are non-optional in the model, so they are always
                // written.
                put("period", resource.period.toFhir())
                resource.factor?.also { put("factor", it.toFhir()) }
                resource.lowerLimit?.also { put("lowerLimit", it.toFhir()) }
                resource.upperLimit?.also { put("upperLimit", it.toFhir()) }
                put("dimensions", resource.dimensions.toFhir())
                put("data", resource.data.toFhir())
            }
        }
    }
}
