/*
 * Converts SksCodeConfig to and from FHIR-style JSON, where both fields are stored as extension
 * entries told apart by their url. mapJson finds each extension by url, maps it with CodingMapper
 * or BooleanMapper, and sends a missing required value to CuraInvalidEntityHandler through
 * dealWithNull, which throws when the handler offers no substitute. mapToFhir writes the same two
 * urls back, so output from one can be read by the other. A null input gives null in both
 * directions.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlin.reflect.KClass

class SksCodeConfigMapper {
    companion object : BaseElementMapper<SksCodeConfig> {

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): SksCodeConfig? {
            if (jsonResource == null) {
                return null
            }

            // Stays null when the resource has no "extension" key; kotlinx jsonArray throws if the
            // key holds something other than an array.
            val extensions = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // Constructor arguments are evaluated in order, so a missing code fails before
            // defaultOn is looked at.
            return SksCodeConfig(
                id = id,
                code = CodingMapper.mapJson(
                    jsonResource = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/SksCodeConfig/code")?.jsonObject?.get("valueCoding")?.jsonObject,
                    includes = includes
                ) ?: CuraInvalidEntityHandler.dealWithNull("SksCodeConfig", "code", id, Coding::class),
                defaultOn = BooleanMapper.mapJson(
                    JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/SksCodeConfig/defaultOn")
                ) ?: CuraInvalidEntityHandler.dealWithNull("SksCodeConfig", "defaultOn", id, Boolean::class),
            )
        }

        override fun mapToFhir(resource: SksCodeConfig?): JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {
                // The id is written only when present, so an unsaved config produces JSON without
                // an "id" key.
                resource.id?.let { put("id", it) }
                putJsonArray("extension") {
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/SksCodeConfig/code")
                        // If CodingMapper returns null, the extension keeps its url but gets no
                        // valueCoding.
                        CodingMapper.mapToFhir(resource.code)?.let { put("valueCoding", it) }
                    }
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/SksCodeConfig/defaultOn")
                        // The value entry comes from FhirHelper's toFhir, called with FhirHelper
                        // as receiver inside this extension's builder, mirroring how BooleanMapper
                        // reads the whole extension.
                        with(FhirHelper) { toFhir(resource.defaultOn) }
                    }
                }
            }
        }

        /**
         * Asks the handler for a substitute for a missing required field and fails when it has none.
         */
        private inline fun <reified T : Any> InvalidEntityHandler.dealWithNull(
            entityName: String,
            fieldName: String,
            id: String?,
            type: KClass<T>
        ): T {
            // For example, if defaultOn is missing on resource "42" and the handler returns null,
            // the message reads "Required value for field: SksCodeConfig.defaultOn of type:
            // Boolean not found for resource: 42".
            val value = handleRequiredFieldMissing(entityName, fieldName)
                ?: throw PlatformServiceException(
                    "Required value for field: $entityName.$fieldName of type: ${type.simpleName} not found for resource: $id"
                )
            // The handler's substitute is cast to the requested type so the caller gets a non-null
            // T.
            return value as T
        }
    }
}
