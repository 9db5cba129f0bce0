/*
 * Converts SimpleQuantity values to and from JSON objects. mapJson builds a SimpleQuantity from
 * the fields of a JSON object, and mapToFhir builds a JSON object back from a SimpleQuantity. Both
 * return null when given null.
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

class SimpleQuantityMapper {
    companion object : BaseElementMapper<SimpleQuantity> {
        /**
         * The includes map is not read here; each field comes from the JSON key of the same name.
         */
        override fun mapJson(jsonResource : JsonObject?, includes : Map<String, JsonElement>) : SimpleQuantity? {
            if (jsonResource == null) {
                return null
            }

            // The id comes from JsonModelHelper instead of a key lookup. The comparator is read as
            // the raw primitive content, so a missing key hands null to
            // QuantityComparatorEnum.get.
            return SimpleQuantity(
               id = JsonModelHelper.getIdAsString(jsonResource),
               code = StringMapper.mapJson(jsonResource["code"]),
               comparator = QuantityComparatorEnum.get(jsonResource["comparator"]?.jsonPrimitive?.content),
               system = UriMapper.mapJson(jsonResource["system"]),
               unit = StringMapper.mapJson(jsonResource["unit"]),
               value = DoubleMapper.mapJson(jsonResource["value"]),
            )
        }

        override fun mapToFhir(resource: SimpleQuantity?) : JsonObject? {
            if (resource == null) {
                return null
            }

            // A null field is left out entirely, so a quantity with every field null yields an
            // empty object. Keys are written in the order id, value, comparator, unit, system,
            // code.
            return buildJsonObject {
                // The id is put as a plain string, while the other fields pass through
                // FhirHelper.toFhir.
                resource.id?.let { put("id", it) }
                resource.value?.let { put("value", FhirHelper.toFhir(it)) }
                resource.comparator?.let { put("comparator", FhirHelper.toFhir(it)) }
                resource.unit?.let { put("unit", FhirHelper.toFhir(it)) }
                resource.system?.let { put("system", FhirHelper.toFhir(it)) }
                resource.code?.let { put("code", FhirHelper.toFhir(it)) }
            }
        }
    }
}
