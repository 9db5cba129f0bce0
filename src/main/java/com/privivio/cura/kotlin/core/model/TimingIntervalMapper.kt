/*
 * Converts TimingInterval to and from FHIR-style JSON, where every field except id is carried as
 * an entry of an extension array and found by its url. mapJson reads that array and picks out the
 * max, min and unit entries to build a TimingInterval. mapToFhir does the reverse and adds an
 * entry only for each non-null field. Both return null for null input, and the mapper holds no
 * state and is used through its companion.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.valuesets.dstu2.UnitsOfTimeEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class TimingIntervalMapper {
    companion object : BaseElementMapper<TimingInterval> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): TimingInterval? {
            if (jsonResource == null) return null

            // Without an extension key, extensions is null and each lookup below gets null to deal
            // with. jsonArray throws if the key is present but not an array.
            val extensions = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // Max and min pass the whole matched entry object to IntMapper. Unit reads only the
            // entry's valueCode string and looks it up through UnitsOfTimeEnum's get operator.
            return TimingInterval(
                id = id,
                max = IntMapper.mapJson(JsonHelper.findJsonObject(extensions, "url","http://curafhir.dk/x/Repeat/interval/max")?.jsonObject),
                min = IntMapper.mapJson(JsonHelper.findJsonObject(extensions, "url","http://curafhir.dk/x/Repeat/interval/min")?.jsonObject),
                unit = UnitsOfTimeEnum[JsonHelper.findJsonObject(extensions, "url","http://curafhir.dk/x/Repeat/interval/unit")
                    ?.jsonObject?.get("valueCode")
                    ?.jsonPrimitive?.content]
            )
        }

        override fun mapToFhir(resource: TimingInterval?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                resource.id?.let { id ->
                    put("id", id)
                }
                // The extension array is written even when min, max and unit are all null, so it
                // can be empty. Entries go in min, max, unit order, while reading matches by url
                // and not by position.
                putJsonArray("extension") {
                    resource.min?.let { value ->
                        add(buildJsonObject {
                            put("url","http://curafhir.dk/x/Repeat/interval/min")
                            FhirHelper.toFhir(this, value)
                        })
                    }
                    resource.max?.let { value ->
                        add(buildJsonObject {
                            put("url","http://curafhir.dk/x/Repeat/interval/max")
                            FhirHelper.toFhir(this, value)

                        })
                    }
                    resource.unit?.let { value ->
                        add(buildJsonObject {
                            put("url","http://curafhir.dk/x/Repeat/interval/unit")
                            FhirHelper.toFhir(this, value)
                        })
                    }
                }
            }
        }
    }
}
