/*
 * Translates a Period between its JSON form and the model object through a companion that
 * implements BaseElementMapper, so callers use PeriodMapper.mapJson and PeriodMapper.mapToFhir
 * without an instance. Reading hands both timestamps to LocalDateTimeMapper, and writing converts
 * them with FhirHelper.toFhir.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put

class PeriodMapper {
    companion object : BaseElementMapper<Period> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Period? {
            // A null input yields null rather than an empty Period, and the includes map is not
            // consulted.
            if (jsonResource == null) return null
            return Period(
                id = JsonModelHelper.getIdAsString(jsonResource),
                end = LocalDateTimeMapper.mapJson(jsonResource["end"]),
                start = LocalDateTimeMapper.mapJson(jsonResource["start"])
            )
        }
        override fun mapToFhir(resource: Period?): JsonObject? {
            if (resource == null) return null
            val json = JsonObjectBuilder()

            // Each property is written only when it is non-null, so a Period with every field null
            // becomes an empty object, not null.
            resource.id?.let { json.put("id", it) }
            resource.start?.let { json.put("start", FhirHelper.toFhir(it)) }
            resource.end?.let { json.put("end", FhirHelper.toFhir(it)) }

            return json.build()
        }
    }
}
