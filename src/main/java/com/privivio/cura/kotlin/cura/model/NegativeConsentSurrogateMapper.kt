/*
 * Converts a negative consent surrogate between its model object and a JSON object whose name and
 * title are extension entries told apart by url. mapJson reads the id, then resolves each field
 * through the file-private mapRequiredJson, which tries the value mapper, then the invalid entity
 * handler, and throws when both give nothing. mapToFhir writes the same shape back with plain
 * valueString entries. A null input gives null in both directions.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

internal class NegativeConsentSurrogateMapper {

    companion object : BaseElementMapper<NegativeConsentSurrogate> {

        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): NegativeConsentSurrogate? {
            if (jsonResource == null) {
                return null
            }
            // An absent extension key leaves the array null, so every lookup below finds nothing;
            // a value that is present but not an array makes jsonArray throw.
            val jsonExtension: JsonArray? = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // A missing name entry reaches mapRequiredJson as a null receiver; if nothing maps,
            // the error reads Required value for field: NegativeConsentSurrogate.name not found
            // for resource: followed by the id. Name is resolved before title, so a missing name
            // throws before title is looked at.
            val name = JsonHelper.findJsonObject(jsonExtension, "url", "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentSurrogate/name")
                ?.jsonObject.mapRequiredJson(
                    id.toString(),
                    "NegativeConsentSurrogate",
                    "name",
                    StringMapper::mapJson
                )
            val title = JsonHelper.findJsonObject(jsonExtension, "url", "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentSurrogate/title")
                ?.jsonObject.mapRequiredJson(
                    id.toString(),
                    "NegativeConsentSurrogate",
                    "title",
                    StringMapper::mapJson
                )
            return NegativeConsentSurrogate(
                id = id,
                name = name,
                title = title
            )
        }

        override fun mapToFhir(resource: NegativeConsentSurrogate?): JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {
                // The id key is written only when the model has one, so a new surrogate produces
                // an object without it.
                resource.id?.let { put("id", it) }
                // Title is written before name, the reverse of the read order; mapJson matches
                // entries by url, not by position.
                putJsonArray("extension") {
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentSurrogate/title")
                        put("valueString", resource.title)
                    })
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentSurrogate/name")
                        put("valueString", resource.name)
                    })
                }
            }
        }
    }
}

/**
 * Maps this extension with the given mapper; a missing value is offered to the invalid entity
 * handler and fails when it has no substitute either.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> JsonObject?.mapRequiredJson(id: String, className: String, fieldName: String, mapper: (JsonObject?) -> T?): T =
    mapper(this) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing<T>(className, fieldName)
        ?: throw PlatformServiceException("Required value for field: $className.$fieldName not found for resource: $id")
