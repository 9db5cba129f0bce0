/*
 * Converts between Duration objects and JSON objects in both directions. mapJson reads each field
 * by its JSON key and passes it to the matching per-type mapper, while mapToFhir writes back only
 * the non-null fields. Both return null when given null.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.DoubleMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.valuesets.dstu2.QuantityComparatorEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class DurationMapper
{
    companion object : BaseElementMapper<Duration> {
        override fun mapJson(jsonResource: JsonObject?, includes : Map<String, JsonElement>): Duration? {
            if (jsonResource == null)
                return null
            // Arguments are positional in constructor order (id, code, comparator, system, unit,
            // value), so reordering the constructor would silently swap code and unit, which are
            // both String.
            return Duration(
                        JsonModelHelper.getIdAsString(jsonResource),
                                StringMapper.mapJson(jsonResource["code"]),
                                QuantityComparatorEnum[jsonResource["comparator"]?.jsonPrimitive?.content],
                                UriMapper.mapJson(jsonResource["system"]),
                                StringMapper.mapJson(jsonResource["unit"]),
                                DoubleMapper.mapJson(jsonResource["value"]),
                            )
        }

        override fun mapToFhir(resource: Duration?): JsonObject? {
            if (resource == null)
                return null
            // Null fields are left out instead of written as JSON null, so a Duration with only
            // value 5.0 produces an object with just the value key.
            return buildJsonObject {
                resource.id?.let { put("id",it) }
                resource.value?.let { put("value", FhirHelper.toFhir(it))  }
                resource.comparator?.let { put("comparator", FhirHelper.toFhir(it))  }
                resource.unit?.let { put("unit", FhirHelper.toFhir(it))  }
                resource.system?.let { put("system", FhirHelper.toFhir(it))  }
                resource.code?.let { put("code", FhirHelper.toFhir(it))  }
            }
        }
    }
}
