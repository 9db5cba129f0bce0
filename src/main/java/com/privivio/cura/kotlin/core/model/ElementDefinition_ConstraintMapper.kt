/*
 * Converts an ElementDefinition constraint between its FHIR JSON object form and an
 * ElementDefinition.Constraint. mapJson requires human, key, severity and xpath. Each of these
 * goes through the same chain: the mapper, then the invalid-entity handler, then an exception.
 * requirements is treated as optional, and the includes map is not read. mapToFhir always writes
 * the four required fields and adds id and requirements only when they are set.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.valuesets.dstu2.ConstraintSeverityEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Mapper which performs mapping of complex type Constraint
 */
class ElementDefinition_ConstraintMapper {

    companion object : BaseElementMapper<ElementDefinition.Constraint> {

        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): ElementDefinition.Constraint? {
            // A null input gives null, so an absent constraint is not treated as an error.
            if (jsonResource == null) {
                return null
            }

            // The id is read first so that each required-field error below can report which
            // resource failed.
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // Required fields: fall back to the invalid entity handler, otherwise fail
            val human = StringMapper.mapJson(jsonResource["human"])
                ?: CoreInvalidEntityHandler.handleRequiredFieldMissing(
                    "ElementDefinition.Constraint",
                    "human"
                ) as String?
                ?: throw PlatformServiceException(
                    "Required value for field: ElementDefinition.Constraint.human of type: " +
                        "${String::class.simpleName} not found for resource: $id"
                )

            // The required fields are checked one after another. If both human and key are missing
            // and the handler returns null for human, the exception names human and key is never
            // examined.
            val key = StringMapper.mapJson(jsonResource["key"])
                ?: CoreInvalidEntityHandler.handleRequiredFieldMissing(
                    "ElementDefinition.Constraint",
                    "key"
                ) as String?
                ?: throw PlatformServiceException(
                    "Required value for field: ElementDefinition.Constraint.key of type: " +
                        "${String::class.simpleName} not found for resource: $id"
                )

            // severity is taken from the raw content of a JSON primitive and looked up with
            // ConstraintSeverityEnum.get. An object or array in that field makes jsonPrimitive
            // throw IllegalArgumentException before the handler is reached.
            val severity = ConstraintSeverityEnum.get(jsonResource["severity"]?.jsonPrimitive?.content)
                ?: CoreInvalidEntityHandler.handleRequiredFieldMissing(
                    "ElementDefinition.Constraint",
                    "severity"
                ) as ConstraintSeverityEnum?
                ?: throw PlatformServiceException(
                    "Required value for field: ElementDefinition.Constraint.severity of type: " +
                        "${ConstraintSeverityEnum::class.simpleName} not found for resource: $id"
                )

            // As in the other chains, as binds tighter than ?:, so the handler's result is cast to
            // String? and only a null from it leads to the throw.
            val xpath = StringMapper.mapJson(jsonResource["xpath"])
                ?: CoreInvalidEntityHandler.handleRequiredFieldMissing(
                    "ElementDefinition.Constraint",
                    "xpath"
                ) as String?
                ?: throw PlatformServiceException(
                    "Required value for field: ElementDefinition.Constraint.xpath of type: " +
                        "${String::class.simpleName} not found for resource: $id"
                )
            // requirements has no fallback: when it is absent, StringMapper's result is passed on
            // as it is.
            val requirements = StringMapper.mapJson(jsonResource["requirements"])

            return ElementDefinition.Constraint(
                id = id,
                human = human,
                key = key,
                severity = severity,
                xpath = xpath,
                requirements = requirements
            )
        }

        /**
         * The output key order is id, key, requirements, severity, human, xpath. It follows the
         * put calls, not the order in which mapJson reads the fields.
         */
        override fun mapToFhir(resource: ElementDefinition.Constraint?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                // The id is written as a raw string, unlike the other fields, which go through
                // FhirHelper.toFhir.
                resource.id?.let { put("id", it) }
                put("key", FhirHelper.toFhir(resource.key))
                resource.requirements?.let { put("requirements", FhirHelper.toFhir(it)) }
                put("severity", FhirHelper.toFhir(resource.severity))
                put("human", FhirHelper.toFhir(resource.human))
                put("xpath", FhirHelper.toFhir(resource.xpath))
            }

        }
    }
}
