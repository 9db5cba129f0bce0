/*
 * Converts CodeableConcept between JSON objects and model instances. mapJson reads the id, hands
 * each coding element to CodingMapper and the text to StringMapper. mapToFhir reverses this and
 * writes only the fields that are set. Both live on the companion, so callers need no instance,
 * and both return null for null input.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class CodeableConceptMapper {
    companion object : BaseElementMapper<CodeableConcept> {

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CodeableConcept? {
            if (jsonResource == null) {
                return null
            }
            // A "coding" value that is present but not a JSON array makes jsonArray throw; an
            // absent key passes null on.
            return CodeableConcept(
                JsonModelHelper.getIdAsString(jsonResource),
                CodingMapper.mapJsonList(jsonResource["coding"]?.jsonArray?.toList(), includes),
                StringMapper.mapJson(jsonResource["text"])
            )
        }

        override fun mapToFhir(resource: CodeableConcept?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                resource.id?.let {
                    put("id", it)
                }
                // A null list omits the key entirely, while an empty list still writes an empty
                // "coding" array.
                resource.coding?.let {
                    putJsonArray("coding") {
                        for (curElement in it) {
                            // Codings that CodingMapper maps to null are dropped, so the array can
                            // be shorter than the list.
                            CodingMapper.mapToFhir(curElement)?.let { mappedElem ->
                                add(mappedElem)
                            }
                        }
                    }
                }
                resource.text?.let {
                    put("text", FhirHelper.toFhir(it))
                }
            }
        }
    }
}
