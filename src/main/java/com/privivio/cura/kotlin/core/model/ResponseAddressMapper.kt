/*
 * Converts a response address between its JSON resource form and the ResponseAddress model, where
 * code and display are stored as extension entries keyed by url. The companion object is the
 * mapper. Its mapJson and mapToFhir functions are independent and keep no state, and each returns
 * null for null input. When reading, a missing code or display is first passed to
 * CoreInvalidEntityHandler, and only a null result from that handler becomes an exception.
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
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class ResponseAddressMapper {
    companion object : BaseElementMapper<ResponseAddress> {

        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): ResponseAddress? {
            jsonResource ?: return null

            // An absent extension key leaves extension null, while a present element that is not
            // an array makes kotlinx jsonArray throw.
            val extension = jsonResource["extension"]?.jsonArray
            // The id is read once and also embedded in both exception messages, so a failure names
            // the resource it came from.
            val idAsString = JsonModelHelper.getIdAsString(jsonResource)
            // Constructor arguments evaluate in order, so a missing code aborts before display is
            // looked up. For each field the fallback chain is the extension value, then the
            // handler's replacement, then PlatformServiceException.
            return ResponseAddress(
                id = idAsString,
                code = StringMapper.mapJson(
                    JsonHelper
                        .findJsonObject(
                            extension,
                            "url",
                            "http://curafhir.dk/x/letterAddressingConfig/responseAddress/code"
                        )
                        ?.jsonObject
                ) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing(
                    "ResponseAddress",
                    "code"
                ) as String?
                ?: throw PlatformServiceException(
                    "Required value for field: ResponseAddress.code of type: ${String::class.simpleName} not found for resource: $idAsString"
                ),
                display = StringMapper.mapJson(
                    JsonHelper
                        .findJsonObject(
                            extension,
                            "url",
                            "http://curafhir.dk/x/letterAddressingConfig/responseAddress/display"
                        )
                        ?.jsonObject
                ) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing(
                    "ResponseAddress",
                    "display"
                ) as String?
                ?: throw PlatformServiceException(
                    "Required value for field: ResponseAddress.display of type: ${String::class.simpleName} not found for resource: $idAsString"
                )
            )
        }

        /**
         * Writes id only when it is set, then always both extension entries, code before display.
         * Each entry is a url and valueString pair using the same urls mapJson searches for.
         */
        override fun mapToFhir(resource: ResponseAddress?): JsonObject? {
            resource ?: return null

            return buildJsonObject {
                resource.id?.let { put("id", it) }
                putJsonArray("extension") {
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/letterAddressingConfig/responseAddress/code")
                        put("valueString", resource.code)
                    })
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/letterAddressingConfig/responseAddress/display")
                        put("valueString", resource.display)
                    })
                }
            }
        }
    }
}
