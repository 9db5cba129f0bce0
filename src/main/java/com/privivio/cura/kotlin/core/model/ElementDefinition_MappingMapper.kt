/*
 * Converts an ElementDefinition mapping between its FHIR JSON object form and an
 * ElementDefinition.Mapping. mapJson requires identity and map, falling back to
 * CoreInvalidEntityHandler and then throwing PlatformServiceException, and reads language as
 * optional. The includes map is not used. mapToFhir always writes identity and map and adds id and
 * language only when they are non-null.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Mapper which performs mapping of complex type Mapping
 */
class ElementDefinition_MappingMapper {

    companion object : BaseElementMapper<ElementDefinition.Mapping> {

        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): ElementDefinition.Mapping? {

            // A null input gives null rather than an exception.
            if (jsonResource == null) {
                return null
            }

            // The id is read before the required fields so that a missing one can be reported with
            // this resource's id.
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // Required fields: fall back to the invalid entity handler, otherwise fail
            val identity = StringMapper.mapJson(jsonResource["identity"])
                ?: CoreInvalidEntityHandler.handleRequiredFieldMissing(
                    "ElementDefinition.Mapping",
                    "identity"
                ) as String?
                ?: throw PlatformServiceException(
                    "Required value for field: ElementDefinition.Mapping.identity of type: " +
                        "${String::class.simpleName} not found for resource: $id"
                )
            // identity is checked first. When both fields are missing and the handler returns
            // null, the exception names identity and map is never looked at.
            val map = StringMapper.mapJson(jsonResource["map"])
                ?: CoreInvalidEntityHandler.handleRequiredFieldMissing(
                    "ElementDefinition.Mapping",
                    "map"
                ) as String?
                ?: throw PlatformServiceException(
                    "Required value for field: ElementDefinition.Mapping.map of type: " +
                        "${String::class.simpleName} not found for resource: $id"
                )
            // language is optional and is taken as StringMapper returns it, with no handler call.
            val language = StringMapper.mapJson(jsonResource["language"])

            return ElementDefinition.Mapping(
                id = id,
                identity = identity,
                map = map,
                language = language
            )
        }

        override fun mapToFhir(resource: ElementDefinition.Mapping?): JsonObject? {
            if (resource == null) {
                return null
            }
            // A Mapping with identity and map set and no id or language yields an object with just
            // the keys identity and map, each value produced by FhirHelper.toFhir.
            return buildJsonObject {
                // The id is put as a plain string, not through FhirHelper.toFhir.
                resource.id?.let { put("id", it) }
                put("identity", FhirHelper.toFhir(resource.identity))
                resource.language?.let { put("language", FhirHelper.toFhir(it)) }
                put("map", FhirHelper.toFhir(resource.map))
            }
        }
    }
}
