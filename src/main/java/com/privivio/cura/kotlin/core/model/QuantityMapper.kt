/*
 * Converts Quantity to and from JSON through a companion BaseElementMapper, so callers call
 * QuantityMapper.mapJson or mapToFhir directly. Each JSON key is read by a type-specific mapper,
 * except comparator, whose raw string is resolved by QuantityComparatorEnum.get. Writing sends
 * every present field through FhirHelper.toFhir.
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
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class QuantityMapper {
	companion object : BaseElementMapper<Quantity> {
		override fun mapJson(jsonResource : JsonObject?, includes : Map<String, JsonElement>) : Quantity? {
			// Null input gives null, and includes is ignored.
			if (jsonResource == null) return null
			return Quantity(
				id = JsonModelHelper.getIdAsString(jsonResource),
				code = StringMapper.mapJson(jsonResource["code"]),
				comparator = QuantityComparatorEnum.get(jsonResource["comparator"]?.jsonPrimitive?.content),
				system = UriMapper.mapJson(jsonResource["system"]),
				unit = StringMapper.mapJson(jsonResource["unit"]),
				value = DoubleMapper.mapJson(jsonResource["value"])
			)
		}

		override fun mapToFhir(resource: Quantity?) : JsonObject? {
			if (resource == null) return null
			// Fields are written in the order value, comparator, unit, system, code, and null
			// fields are left out of the object.
			val json = JsonObjectBuilder()
			resource.id?.let { json.put("id", it) }
			resource.value?.let { json.put("value", FhirHelper.toFhir(it.toDouble())) }
			resource.comparator?.let { json.put("comparator", FhirHelper.toFhir(it)) }
			resource.unit?.let { json.put("unit", FhirHelper.toFhir(it)) }
			resource.system?.let { json.put("system", FhirHelper.toFhir(it)) }
			resource.code?.let { json.put("code", FhirHelper.toFhir(it)) }
			return json.build()
		}
	}
}
