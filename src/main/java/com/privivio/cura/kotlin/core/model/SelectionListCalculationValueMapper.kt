/*
 * Converts between SelectionListCalculationValue and its FHIR-style JSON form, in which each field
 * lives in an entry of the "extension" array, identified by that entry's "url". mapJson looks
 * entries up by url, so their order does not matter. Each required field goes through a fallback
 * chain: the mapped value, then CoreInvalidEntityHandler, then an exception. mapToFhir writes the
 * valueSetId entry first and then one entry per mapping coding, which is the shape mapJson reads
 * back.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class SelectionListCalculationValueMapper {
    companion object : BaseElementMapper<SelectionListCalculationValue> {

        /**
         * The suppression covers casting the handler's result to List<Coding>?, whose element type
         * cannot be checked at runtime.
         */
        @Suppress("UNCHECKED_CAST")
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): SelectionListCalculationValue? {
            // A null input maps to null instead of failing.
            jsonResource ?: return null
            // This is null when the resource has no "extension" key, and it is passed unchanged to
            // the lookups below.
            val extensionList = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // Every extension whose url is the mapping url adds one item. mapNotNull drops items
            // that have no "valueCoding" object, so two matching entries, one of them without a
            // coding, give a one-element list.
            val mappingJsonArray = JsonHelper.findJsonObjectList(
                extensionList,
                "url",
                "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/selectionListCalculationValue/mapping"
            )?.mapNotNull { it["valueCoding"]?.jsonObject }

            // Precedence is mapper ?: (handler result cast) ?: throw. The handler is consulted
            // only when CodingMapper yields null, and an exception naming the resource id is
            // thrown if the handler also yields null.
            val mapping: List<Coding> = CodingMapper.mapJsonList(
                mappingJsonArray, includes
            ) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing(
                "SelectionListCalculationValue",
                "mapping"
            ) as List<Coding>? ?: throw PlatformServiceException(
                "Required value for field: SelectionListCalculationValue.mapping of type: ${List::class.simpleName} not found for resource: $id"
            )

            // This uses the same fallback chain as mapping, but it reads a single entry found by
            // the valueSetId url, and StringMapper extracts the string from it.
            val valueSetId: String = StringMapper.mapJson(
                JsonHelper.findJsonObject(
                    extensionList,
                    "url",
                    "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/selectionListCalculationValue/valueSetId"
                )
            ) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing(
                "SelectionListCalculationValue",
                "valueSetId"
            ) as String? ?: throw PlatformServiceException(
                "Required value for field: SelectionListCalculationValue.valueSetId of type: ${String::class.simpleName} not found for resource: $id"
            )

            return SelectionListCalculationValue(id, mapping, valueSetId)
        }

        /**
         * A null model maps to null.
         */
        override fun mapToFhir(resource: SelectionListCalculationValue?): JsonObject? {
            resource ?: return null
            return buildJsonObject {
                // The id is written only when set, so a model without an id yields JSON without an
                // "id" key.
                resource.id?.let { put("id", it) }
                putJsonArray("extension") {
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/selectionListCalculationValue/valueSetId")
                        put("valueString", resource.valueSetId)
                    }
                    // Each coding becomes its own extension entry, and all of them share the
                    // mapping url; mapJson gathers them back into a list by that url.
                    resource.mapping.forEach { coding ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/selectionListCalculationValue/mapping")
                            // When CodingMapper returns null, the entry keeps only its url, and
                            // mapJson later drops it because it has no valueCoding.
                            CodingMapper.mapToFhir(coding)?.let {
                                put("valueCoding", it)
                            }
                        }
                    }
                }
            }
        }
    }
}
