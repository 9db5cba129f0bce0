/*
 * Reads and writes ExternalReference as a JSON object whose extension array carries referenceId
 * and version, each in its own entry. mapJson finds each entry by its url and reads the string,
 * falling back to the invalid-entity handler before throwing PlatformServiceException. Because
 * referenceId is resolved first, only its error is raised when both values are missing. mapToFhir
 * always writes both entries, with referenceId before version.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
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

/**
 * Maps the external reference, whose two required fields are extension entries keyed by url.
 */
class ExternalReferenceMapper {
    companion object : BaseElementMapper<ExternalReference> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): ExternalReference? {
            if (jsonResource == null) return null
            // Without an extension key the array is null, so both lookups below fall through to
            // the handler.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id is used only in the result and in the error messages, where a missing id
            // prints as "null".
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // A missing required field is first offered to the invalid entity handler for a fallback value
            val referenceId = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/externalReference/referenceId")?.jsonObject)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("ExternalReference", "referenceId")
                    ?: throw PlatformServiceException("Required value for field: ExternalReference.referenceId of type: " + String::class.simpleName + " not found for resource: " + id.toString())) as String
            // Reached only once referenceId has resolved. The parentheses make the as String cast
            // apply to the handler's value, so a non-String fallback raises ClassCastException.
            val version = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/externalReference/version")?.jsonObject)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("ExternalReference", "version")
                    ?: throw PlatformServiceException("Required value for field: ExternalReference.version of type: " + String::class.simpleName + " not found for resource: " + id.toString())) as String
            // Both fields are non-null here, since each either came from the JSON, came from the
            // handler or ended in an exception.
            return ExternalReference(id = id, referenceId = referenceId, version = version)
        }

        /**
         * Emits the same url keys that mapJson searches for.
         */
        override fun mapToFhir(resource: ExternalReference?): JsonObject? {
            // Null in gives null out.
            if (resource == null) return null
            return buildJsonObject {
                resource.id?.let { put("id", it) }
                // The extension array is always written with exactly two entries. For referenceId
                // "A" and version "2" the output is [{url: the referenceId url, valueString: "A"},
                // {url: the version url, valueString: "2"}].
                put("extension", buildJsonArray {
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/externalReference/referenceId")
                        put("valueString", resource.referenceId)
                    })
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/externalReference/version")
                        put("valueString", resource.version)
                    })
                })
            }
        }
    }
}
