/*
 * Converts a DynamicObservationFormula to and from a FHIR-style JSON object whose fields are
 * stored as entries of an extension array, each entry keyed by a url. mapJson finds each entry by
 * its url and reads its string value, while mapToFhir writes the formula entry when it is present
 * and then the component entry. Both directions return null for null input.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class DynamicObservationFormulaMapper {
    companion object : BaseElementMapper<DynamicObservationFormula> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): DynamicObservationFormula? {
            if (jsonResource == null) return null
            // A missing extension key leaves this null, and that null is passed on to each lookup
            // below. An extension value that is not an array makes jsonArray throw.
            val extension = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)
            val handler: InvalidEntityHandler = CoreInvalidEntityHandler
            // The component is required. If no entry matches or its value maps to null, the
            // handler is asked for a substitute, which is cast to String?. If that is also null, a
            // PlatformServiceException naming the resource id is thrown.
            val component = StringMapper.mapJson(
                JsonHelper.findJsonObject(
                    extension,
                    "url",
                    "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationFormula/component"
                )?.jsonObject
            ) ?: handler.handleRequiredFieldMissing("DynamicObservationFormula", "component") as String?
                ?: throw PlatformServiceException(
                    "Required value for field: DynamicObservationFormula.component of type: " +
                            "${String::class.simpleName} not found for resource: $id"
                )
            // The formula is optional, so a missing entry just leaves it null.
            val formula = StringMapper.mapJson(
                JsonHelper.findJsonObject(
                    extension,
                    "url",
                    "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationFormula/formula"
                )?.jsonObject
            )
            return DynamicObservationFormula(
                id = id,
                component = component,
                formula = formula,
            )
        }

        /**
         * A null id and a null formula are left out of the output. The component is always
         * written, so the result always has an extension array with at least one entry.
         */
        override fun mapToFhir(resource: DynamicObservationFormula?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                resource.id?.let {
                    put("id", it)
                }
                val extensions = buildJsonArray {
                    resource.formula?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationFormula/formula")
                            put("valueString", it)
                        }
                    }
                    // The component is written after the formula. mapJson finds entries by url, so
                    // this order does not affect reading.
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationFormula/component")
                        put("valueString", resource.component)
                    }
                }
                put("extension", extensions)
            }
        }

        /**
         * This only delegates to the interface's default list mapping.
         */
        override fun mapJsonList(
            list: List<JsonElement>?,
            includes: Map<String, JsonElement>
        ): List<DynamicObservationFormula>? {
            return super.mapJsonList(list, includes)
        }
    }
}
