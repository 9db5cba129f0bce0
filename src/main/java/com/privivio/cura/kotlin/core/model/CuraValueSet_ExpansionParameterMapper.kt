/*
 * Converts a value set expansion parameter between JSON and the ExpansionParameter model, and the
 * expansion mapper uses it for each item of its parameter array. mapJson requires name and reads
 * each of the six value fields independently, so more than one of them can be populated. mapToFhir
 * writes name plus whichever value fields are non-null. Nothing is stored between calls.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.DoubleMapper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.core.model.CuraValueSet.ExpansionParameter
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

public class CuraValueSet_ExpansionParameterMapper {
    public companion object : BaseResourceMapper<ExpansionParameter> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): ExpansionParameter? {
            // A null object maps to null instead of throwing.
            if (jsonResource == null) return null
            // The id goes into the model and into the error message raised if name is missing.
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // name follows the required-field chain: first the primitive mapper, then the cast
            // result of handleRequiredFieldMissing, then a PlatformServiceException if both are
            // null. The value fields are plain optional reads, and valueCode is read as a String
            // just like valueString. For example, {"name":"count","valueInteger":5} gives name
            // "count", valueInteger 5 and the other five values null, provided IntMapper reads the
            // number.
            return ExpansionParameter(
                id = id,
                name = StringMapper.mapJson(
                    jsonResource["name"]
                ) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing(
                    "CuraValueSet.ExpansionParameter",
                    "name",
                ) as String? ?: throw PlatformServiceException(
                    "Required value for field: CuraValueSet.ExpansionParameter.name of type: " +
                        "${String::class.simpleName} not found for resource: $id"
                ),
                valueString = StringMapper.mapJson(
                    jsonResource["valueString"]
                ),
                valueBoolean = BooleanMapper.mapJson(
                    jsonResource["valueBoolean"]
                ),
                valueInteger = IntMapper.mapJson(
                    jsonResource["valueInteger"]
                ),
                valueDecimal = DoubleMapper.mapJson(
                    jsonResource["valueDecimal"]
                ),
                valueUri = UriMapper.mapJson(
                    jsonResource["valueUri"]
                ),
                valueCode = StringMapper.mapJson(
                    jsonResource["valueCode"]
                ),
            )
        }

        /**
         * A null parameter maps to null, which the expansion mapper's loop drops instead of adding
         * to its array.
         */
        override fun mapToFhir(resource: ExpansionParameter?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                // id is written only when present, so a parameter without one has no "id" key.
                resource.id?.let {
                    put("id", it)
                }
                // name is always written. The value keys follow in alphabetical order rather than
                // the order mapJson reads them, and each is omitted when null, so the example
                // above writes back only name and valueInteger.
                put(
                    "name",
                    FhirHelper.toFhir(resource.name),
                )
                resource.valueBoolean?.let {
                    put(
                        "valueBoolean",
                        FhirHelper.toFhir(it),
                    )
                }
                resource.valueCode?.let {
                    put(
                        "valueCode",
                        FhirHelper.toFhir(it),
                    )
                }
                resource.valueDecimal?.let {
                    put(
                        "valueDecimal",
                        FhirHelper.toFhir(it),
                    )
                }
                resource.valueInteger?.let {
                    put(
                        "valueInteger",
                        FhirHelper.toFhir(it),
                    )
                }
                resource.valueString?.let {
                    put(
                        "valueString",
                        FhirHelper.toFhir(it),
                    )
                }
                resource.valueUri?.let {
                    put(
                        "valueUri",
                        FhirHelper.toFhir(it),
                    )
                }
            }
        }
    }
}
