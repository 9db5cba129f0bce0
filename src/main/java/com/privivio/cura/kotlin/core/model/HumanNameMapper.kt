/*
 * Converts FHIR HumanName JSON objects to HumanName models and back. Reading takes each field by
 * its JSON key, hands string lists and text to StringMapper, the period to PeriodMapper, and
 * passes the includes map on to PeriodMapper. Writing builds a JSON object that carries only the
 * non-null fields.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.valuesets.dstu2.NameUseEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class HumanNameMapper {

    /**
     * As a companion object, the mapper is called on the class name, as in
     * HumanNameMapper.mapJson(json, includes).
     */
    companion object : BaseElementMapper<HumanName> {

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): HumanName? {
            // A null input yields null rather than an empty HumanName.
            jsonResource ?: return null
            return HumanName(
                JsonModelHelper.getIdAsString(jsonResource),
                StringMapper.mapJsonList(jsonResource["family"]?.jsonArray?.toList()),
                StringMapper.mapJsonList(jsonResource["given"]?.jsonArray?.toList()),
                PeriodMapper.mapJson(jsonResource["period"]?.jsonObject, includes),
                StringMapper.mapJsonList(jsonResource["prefix"]?.jsonArray?.toList()),
                StringMapper.mapJsonList(jsonResource["suffix"]?.jsonArray?.toList()),
                StringMapper.mapJson(jsonResource["text"]),
                NameUseEnum[jsonResource["use"]?.jsonPrimitive?.content]
            )
        }

        override fun mapToFhir(resource: HumanName?): JsonObject? {
        	resource ?: return null
            return buildJsonObject {
                // The keys come out in insertion order: id, use, text, family, given, prefix,
                // suffix, period.
                resource.id?.let { put("id", it) }
                resource.use?.let {  put("use", FhirHelper.toFhir(it)) }
                resource.text?.let { put("text", FhirHelper.toFhir(it)) }
                // A null list leaves the key out, while an empty list writes an empty array, e.g.
                // family = [] gives "family": [].
                resource.family?.let { put("family", buildJsonArray { it.forEach { add(FhirHelper.toFhir(it)) } }) }
                resource.given?.let { put("given", buildJsonArray { it.forEach { add(FhirHelper.toFhir(it)) } }) }
                resource.prefix?.let { put("prefix", buildJsonArray { it.forEach { add(FhirHelper.toFhir(it)) } }) }
                resource.suffix?.let { put("suffix", buildJsonArray { it.forEach { add(FhirHelper.toFhir(it)) } }) }
                // If the period maps to null, the label return leaves the builder without adding
                // "period". Because this is the last step, no other key is skipped.
                resource.period?.let { put("period", PeriodMapper.mapToFhir(it) ?: return@buildJsonObject) }
            }
        }
    }
}
