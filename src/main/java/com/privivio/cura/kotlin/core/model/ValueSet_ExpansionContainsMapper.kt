/*
 * Converts one ValueSet expansion contains entry between its JSON object and the
 * ValueSet.ExpansionContains model, in both directions, through a companion object that implements
 * BaseResourceMapper. The nested contains array is read and written by calling this same mapper,
 * so a tree of entries is handled by recursion as deep as the input nests. No field is required:
 * on read a missing field stays null, and on write a null field is left out.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put

class ValueSet_ExpansionContainsMapper {
    companion object : BaseResourceMapper<com.privivio.cura.kotlin.core.model.ValueSet.ExpansionContains> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): com.privivio.cura.kotlin.core.model.ValueSet.ExpansionContains? {
            // A null input object gives null, not an empty entry.
            return if (jsonResource == null) null else com.privivio.cura.kotlin.core.model.ValueSet.ExpansionContains(
                id = JsonModelHelper.getIdAsString(jsonResource),
                abstract = BooleanMapper.mapJson(jsonResource["abstract"]),
                code = StringMapper.mapJson(jsonResource["code"]),
                contains = ValueSet_ExpansionContainsMapper.mapJsonList((jsonResource["contains"]?.jsonArray)?.toList(), includes),
                display = StringMapper.mapJson(jsonResource["display"]),
                system = UriMapper.mapJson(jsonResource["system"]),
                version = StringMapper.mapJson(jsonResource["version"])
            )
        }

        override fun mapToFhir(resource: com.privivio.cura.kotlin.core.model.ValueSet.ExpansionContains?): JsonObject? = buildJsonObject {
            // buildJsonObject is inline, so this return leaves mapToFhir itself with null instead
            // of yielding an empty object.
            if (resource == null) return null

            resource.id?.let { put("id", it) }
            resource.system?.let { put("system", FhirHelper.toFhir(it)) }
            resource.abstract?.let { put("abstract", FhirHelper.toFhir(it)) }
            resource.version?.let { put("version", FhirHelper.toFhir(it)) }
            resource.code?.let { put("code", FhirHelper.toFhir(it)) }
            resource.display?.let { put("display", FhirHelper.toFhir(it)) }
            // A present but empty list still writes an empty contains array; only a null list
            // leaves the key out.
            resource.contains?.let {
                put("contains", buildJsonArray {
                    for (element in it) {
                        // Any child that maps to null is dropped from the array rather than
                        // written as JSON null.
                        ValueSet_ExpansionContainsMapper.mapToFhir(element)?.let { elem -> add(elem) }
                    }
                })
            }
        }
    }
}
