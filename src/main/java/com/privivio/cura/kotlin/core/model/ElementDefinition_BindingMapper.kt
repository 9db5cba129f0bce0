/*
 * Converts an ElementDefinition binding between its FHIR JSON object form and an
 * ElementDefinition.Binding. mapJson reads the id, requires strength, and reads the optional
 * description, value set reference and value set URI. mapToFhir writes these back, leaving out any
 * optional field that is null. Only the value set reference uses the includes map.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.CoreReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.BindingStrengthEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity

/**
 * Mapper which performs mapping of complex type Binding
 */
class ElementDefinition_BindingMapper {

    /**
     * The companion object implements BaseElementMapper, so callers use the class name directly,
     * as in ElementDefinition_BindingMapper.mapJson(json, includes), with no instance to create.
     */
    companion object : BaseElementMapper<ElementDefinition.Binding> {

        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): ElementDefinition.Binding? {

            // A null input gives null rather than an exception, so an absent nested binding passes
            // through as null.
            if (jsonResource == null) {
                return null
            }

            // The id is read first so that the required-field error below can name the resource.
            // In the strength chain, as binds tighter than ?:, so the handler's result is cast to
            // BindingStrengthEnum? and only a null from it reaches the throw. A strength that is a
            // JSON object or array makes jsonPrimitive throw IllegalArgumentException before the
            // handler is asked.
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // Required field: falls back to the invalid entity handler, otherwise fails
            val strength = BindingStrengthEnum.get(jsonResource["strength"]?.jsonPrimitive?.content)
                ?: CoreInvalidEntityHandler.handleRequiredFieldMissing(
                    "ElementDefinition.Binding",
                    "strength"
                ) as BindingStrengthEnum?
                ?: throw PlatformServiceException(
                    "Required value for field: ElementDefinition.Binding.strength of type: " +
                        "${BindingStrengthEnum::class.simpleName} not found for resource: $id"
                )

            val description = StringMapper.mapJson(jsonResource["description"])
            // A valueSetReference that is present but not a JSON object makes jsonObject throw
            // IllegalArgumentException.
            val valueSetReference =
                CoreReferenceMapper.mapJson<Entity>(jsonResource["valueSetReference"]?.jsonObject, includes)
            val valueSetUri = UriMapper.mapJson(jsonResource["valueSetUri"])
            return ElementDefinition.Binding(
                id = id,
                strength = strength,
                description = description,
                valueSetReference = valueSetReference,
                valueSetUri = valueSetUri
            )
        }

        /**
         * Null maps to null, mirroring mapJson.
         */
        override fun mapToFhir(resource: ElementDefinition.Binding?): JsonObject? {
            if (resource == null) {
                return null
            }
            // A Binding with only a strength set yields an object with the single key strength.
            // Keys appear in the order they are put.
            return buildJsonObject {
                // The id is written as a raw string, while every other field goes through
                // FhirHelper.toFhir.
                resource.id?.let { put("id", it) }
                // strength is non-nullable, so it is always written.
                put("strength", FhirHelper.toFhir(resource.strength))
                resource.description?.let { put("description", FhirHelper.toFhir(it)) }
                resource.valueSetReference?.let { put("valueSetReference", FhirHelper.toFhir(it)) }
                resource.valueSetUri?.let { put("valueSetUri", FhirHelper.toFhir(it)) }
            }
        }
    }
}
