/*
 * Converts an ElementDefinition slicing between its FHIR JSON object form and an
 * ElementDefinition.Slicing. mapJson requires rules, resolved through SlicingRulesEnum.get with
 * the same handler-then-exception fallback. It reads description, the discriminator list and the
 * ordered flag as optional, and the includes map is not used. mapToFhir reverses this, writing
 * each discriminator entry into a JSON array and putting rules last.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.valuesets.dstu2.SlicingRulesEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Mapper which performs mapping of complex type Slicing
 */
class ElementDefinition_SlicingMapper {

    companion object : BaseElementMapper<ElementDefinition.Slicing> {

        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): ElementDefinition.Slicing? {
            // A null input gives null, matching the other element mappers.
            if (jsonResource == null) {
                return null
            }

            // The id is read first so that a missing rules value can be reported against it. A
            // rules value that is a JSON object or array makes jsonPrimitive throw
            // IllegalArgumentException.
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // Required field: falls back to the invalid entity handler, otherwise fails
            val rules = SlicingRulesEnum.get(jsonResource["rules"]?.jsonPrimitive?.content)
                ?: CoreInvalidEntityHandler.handleRequiredFieldMissing(
                    "ElementDefinition.Slicing",
                    "rules"
                ) as SlicingRulesEnum?
                ?: throw PlatformServiceException(
                    "Required value for field: ElementDefinition.Slicing.rules of type: " +
                        "${SlicingRulesEnum::class.simpleName} not found for resource: $id"
                )

            val description = StringMapper.mapJson(jsonResource["description"])

            // When discriminator is present it must be a JSON array, since jsonArray throws
            // IllegalArgumentException otherwise. toList turns the array into a List for
            // StringMapper.mapJsonList, and an absent key passes null.
            val discriminator = StringMapper.mapJsonList(jsonResource["discriminator"]?.jsonArray?.toList())

            // ordered is passed on as BooleanMapper returns it, with no default applied here.
            val ordered = BooleanMapper.mapJson(jsonResource["ordered"])

            return ElementDefinition.Slicing(
                id = id,
                rules = rules,
                description = description,
                discriminator = discriminator,
                ordered = ordered
            )
        }

        /**
         * Null maps to null, mirroring mapJson.
         */
        override fun mapToFhir(resource: ElementDefinition.Slicing?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                resource.id?.let { put("id", it) }
                // A non-null but empty discriminator list still writes an empty discriminator
                // array, while a null list leaves the key out.
                resource.discriminator?.let {
                    put("discriminator", buildJsonArray {
                        it.forEach { discriminator ->
                            add(FhirHelper.toFhir(discriminator))
                        }
                    })
                }
                resource.description?.let { put("description", FhirHelper.toFhir(it)) }
                resource.ordered?.let { put("ordered", FhirHelper.toFhir(it)) }
                // rules is non-nullable, so it is always written, after all the optional fields.
                put("rules", FhirHelper.toFhir(resource.rules))
            }
        }
    }
}
