/*
 * Converts FmkFormSourceAndValidity to and from a JSON object that keeps the id at top level and
 * the three fields as entries of an "extension" array. Each entry is keyed by a "url" built from
 * the element's profile URL. mapJson looks entries up by those URLs and mapToFhir writes them, so
 * both methods must use identical URL strings for a value to survive a round trip.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

public class FmkFormSourceAndValidityMapper {
    public companion object : BaseElementMapper<FmkFormSourceAndValidity> {
        /**
         * A null input gives null. A missing "extension" key leaves extension null, and that null
         * is handed to findJsonObject as is.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): FmkFormSourceAndValidity? {
            if (jsonResource == null) {
                return null
            }
            val extension = jsonResource["extension"]?.jsonArray
            val groupId = JsonModelHelper.getIdAsString(jsonResource)
            // Each field is looked up by passing the key "url" and that field's full URL to
            // findJsonObject. The matched object goes to StringMapper, and a miss passes null.
            return FmkFormSourceAndValidity(groupId,
                    StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/fmkFormSourceAndValidity/date")?.jsonObject),
                    StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/fmkFormSourceAndValidity/source")?.jsonObject),
                    StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/fmkFormSourceAndValidity/yearAndWeek")?.jsonObject)
            )
        }

        /**
         * A null resource gives null rather than an empty object.
         */
        override fun mapToFhir(resource: FmkFormSourceAndValidity?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                // The id is put only when it is set.
                resource.id?.let { put("id", it) }
                // The "extension" array is written even when all three fields are null, in which
                // case it is empty. Entries go out in date, yearAndWeek, source order, which
                // differs from the order of the constructor arguments.
                putJsonArray("extension") {
                    resource.date?.let {value->
                        addJsonObject {
                            put("url","http://curafhir.dk/x/fmkFormSourceAndValidity/date")
                            // The value is stored under valueString.
                            put("valueString",value)
                        }
                    }
                    resource.yearAndWeek?.let {value->
                        addJsonObject {
                            put("url","http://curafhir.dk/x/fmkFormSourceAndValidity/yearAndWeek")
                            put("valueString",value)
                        }
                    }
                    resource.source?.let {value->
                        addJsonObject {
                            put("url","http://curafhir.dk/x/fmkFormSourceAndValidity/source")
                            put("valueString",value)
                        }
                    }
                }
            }
        }
    }
}
