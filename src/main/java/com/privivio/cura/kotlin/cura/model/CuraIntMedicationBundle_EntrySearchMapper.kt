/*
 * Converts between a JSON object and CuraIntMedicationBundle.EntrySearch through a
 * BaseResourceMapper companion object. Every field is optional, so neither direction throws for a
 * missing field, and null input gives null output.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir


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

class CuraIntMedicationBundle_EntrySearchMapper {
    companion object : BaseResourceMapper<CuraIntMedicationBundle.EntrySearch> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): CuraIntMedicationBundle.EntrySearch? {
            if(jsonResource == null) return null
            return CuraIntMedicationBundle.EntrySearch(
                JsonModelHelper.getIdAsString(jsonResource),
                SearchEntryModeEnum.get(jsonResource["mode"]?.jsonPrimitive?.content),
                DoubleMapper.mapJson(jsonResource["score"])
            )
        }

        override fun mapToFhir(resource: CuraIntMedicationBundle.EntrySearch?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                resource.id?.run { put("id", this) }
                resource.mode?.run { put("mode", FhirHelper.toFhir(this)) }
                resource.score?.run { put("score", FhirHelper.toFhir(this.toDouble())) }
              }
        }
    }
}
