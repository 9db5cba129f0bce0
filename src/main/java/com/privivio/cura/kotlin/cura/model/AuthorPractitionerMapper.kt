/*
 * Converts between an AuthorPractitioner and its FHIR-style JSON, where the identifiers and the
 * name live as url-keyed entries in an "extension" array. mapJson reads those entries, and
 * mapToFhir writes them back. The companion is the BaseElementMapper, so callers use the class
 * name itself. A null input gives null in both directions.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.HumanName
import com.privivio.cura.kotlin.core.model.HumanNameMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class AuthorPractitionerMapper {
    companion object : BaseElementMapper<AuthorPractitioner> {

        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): AuthorPractitioner? {

            // A null resource returns before any lookup, so the entity handler is never consulted.
            if (jsonResource == null) return null

            // The key may be missing, which leaves extension null; a present but non-array value
            // makes jsonArray throw.
            val extension = jsonResource["extension"]?.jsonArray
            // The id is read first so that both required-field errors can name the resource they
            // came from.
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // A missing required field is handed to the entity handler; a null answer from it is an error
            @Suppress("UNCHECKED_CAST")
            val identifier = IdentifierMapper.mapJsonList(
                JsonHelper.findJsonObjectList(extension, "url", "http://curafhir.dk/x/authorPractitioner/identifier")
            ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("AuthorPractitioner", "identifier")
                ?: throw PlatformServiceException(
                    "Required value for field: AuthorPractitioner.identifier of type: " +
                        "${List::class.simpleName} not found for resource: $id"
                )) as List<Identifier>

            // Plain let rather than ?.let means HumanNameMapper.mapJson runs even when no name
            // entry exists, and its null result falls through to the handler. A non-null handler
            // value that is not a HumanName fails the cast.
            val name = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/authorPractitioner/name")?.jsonObject
                ?.get("valueHumanName")?.jsonObject
                .let { HumanNameMapper.mapJson(it, includes) }
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("AuthorPractitioner", "name")
                    ?: throw PlatformServiceException(
                        "Required value for field: AuthorPractitioner.name of type: " +
                            "${HumanName::class.simpleName} not found for resource: $id"
                    )) as HumanName

            // The id may still be null here; only identifier and name are enforced.
            return AuthorPractitioner(
                id = id,
                identifier = identifier,
                name = name
            )

        }

        /**
         * Mirrors mapJson, so a null resource yields null rather than an empty object.
         */
        override fun mapToFhir(resource: AuthorPractitioner?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {

                // The id key is omitted entirely when the id is null.
                resource.id?.let { put("id", it) }

                val extension = buildJsonArray {
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/authorPractitioner/name")
                        // If the name maps to null, this entry keeps only its url.
                        HumanNameMapper.mapToFhir(resource.name)?.let { put("valueHumanName", it) }
                    })

                    // Each identifier gets its own extension entry, so an empty list adds nothing
                    // beyond the name entry.
                    resource.identifier.forEach { identifier ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/authorPractitioner/identifier")
                            // FhirHelper is the receiver so that its toFhir applies inside this
                            // entry's builder, next to the url.
                            with(FhirHelper) { toFhir(identifier) }
                        })
                    }
                }

                // The array is always written, because it holds at least the name entry.
                put("extension", extension)

            }
        }

    }
}
