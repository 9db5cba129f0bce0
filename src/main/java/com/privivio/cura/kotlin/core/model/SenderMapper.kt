/*
 * Converts Sender to and from FHIR-style JSON, in which the two required strings,
 * certificateFileName and display, are stored as "valueString" extension entries keyed by url.
 * mapJson finds each entry by its url, whatever its position. When a value is missing, it falls
 * back to CoreInvalidEntityHandler and then to throwing. mapToFhir emits exactly those two
 * entries, plus the id when present, so its output is what mapJson reads.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class SenderMapper {
    companion object : BaseElementMapper<Sender> {

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Sender? {
            // A null input maps to null.
            jsonResource ?: return null
            // This is null when there is no "extension" key, and it is passed unchanged into the
            // lookups.
            val extensionList = jsonResource["extension"]?.jsonArray
            // The id is read first so that a missing-field exception can name the resource.
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // Fallback chain: the StringMapper value if present, otherwise the handler's result
            // cast to String?, otherwise a PlatformServiceException naming the field and the
            // resource id.
            val certificateFileName: String = StringMapper.mapJson(
                JsonHelper.findJsonObject(
                    extensionList,
                    "url",
                    "http://curafhir.dk/x/letterAddressingConfig/sender/certificateFileName"
                )
            ) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing(
                "Sender",
                "certificateFileName"
            ) as String? ?: throw PlatformServiceException(
                "Required value for field: Sender.certificateFileName of type: ${String::class.simpleName} not found for resource: $id"
            )

            // This uses the same chain as certificateFileName but runs after it, so if the handler
            // yields null for both fields, the exception reports certificateFileName.
            val display: String = StringMapper.mapJson(
                JsonHelper.findJsonObject(
                    extensionList,
                    "url",
                    "http://curafhir.dk/x/letterAddressingConfig/sender/display"
                ),
            ) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing(
                "Sender",
                "display"
            ) as String? ?: throw PlatformServiceException(
                "Required value for field: Sender.display of type: ${String::class.simpleName} not found for resource: $id"
            )

            return Sender(
                id = id,
                certificateFileName = certificateFileName,
                display = display
            )
        }

        /**
         * A null model maps to null.
         */
        override fun mapToFhir(resource: Sender?): JsonObject? {
            resource ?: return null
            return buildJsonObject {
                // The id is written only when it is set.
                resource.id?.let { put("id", it) }
                // The certificateFileName entry is emitted before display, although mapJson does
                // not depend on this order.
                putJsonArray("extension") {
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/letterAddressingConfig/sender/certificateFileName")
                        put("valueString", resource.certificateFileName)
                    }
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/letterAddressingConfig/sender/display")
                        put("valueString", resource.display)
                    }
                }
            }
        }
    }
}
