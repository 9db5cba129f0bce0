/*
 * Converts FmkPackageSourceAndValidity to and from FHIR-style JSON. The id sits at the top level,
 * and the three strings are stored as extensions, each keyed by a url under the profile URL.
 * mapJson looks up each extension by its url, and mapToFhir writes one extension object with a
 * valueString for each non-null field. Both return null for null input, and neither keeps shared
 * state or needs calls in a set order.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class FmkPackageSourceAndValidityMapper {
    companion object : BaseElementMapper<FmkPackageSourceAndValidity> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): FmkPackageSourceAndValidity? {
            if (jsonResource == null) {
                return null
            }

            // If "extension" is missing, null is passed to each lookup below; if it is present but
            // not an array, jsonArray throws.
            val extensions = jsonResource["extension"]?.jsonArray

            // Arguments are positional and must follow the constructor order id, date, source,
            // yearAndWeek. Each field comes from the extension whose url ends in its name, so JSON
            // with only a source extension yields null date and yearAndWeek.
            return FmkPackageSourceAndValidity(
                JsonModelHelper.getIdAsString(jsonResource),
                StringMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions,
                        "url",
                        "http://curafhir.dk/x/fmkPackageSourceAndValidity/date"
                    )?.jsonObject
                ),
                StringMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions,
                        "url",
                        "http://curafhir.dk/x/fmkPackageSourceAndValidity/source"
                    )?.jsonObject
                ),
                StringMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions,
                        "url",
                        "http://curafhir.dk/x/fmkPackageSourceAndValidity/yearAndWeek"
                    )?.jsonObject
                )
            )
        }

        override fun mapToFhir(resource: FmkPackageSourceAndValidity?): JsonObject? {
            if (resource == null) {
                return null
            }

            val json = buildJsonObject {
                // A null id leaves the "id" key out instead of writing a JSON null.
                resource.id?.let { put("id", it) }
                // Extensions are written as date, yearAndWeek, source; mapJson finds them by url,
                // so this order need not match its argument order.
                val extensions = buildJsonArray {
                    resource.date?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/fmkPackageSourceAndValidity/date")
                            put("valueString", it)
                        })
                    }
                    resource.yearAndWeek?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/fmkPackageSourceAndValidity/yearAndWeek")
                            put("valueString", it)
                        })
                    }
                    resource.source?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/fmkPackageSourceAndValidity/source")
                            put("valueString", it)
                        })
                    }
                }
                // "extension" is written even when every field is null, which gives an empty
                // array.
                put("extension", extensions)
            }
            return json
        }

    }
}
