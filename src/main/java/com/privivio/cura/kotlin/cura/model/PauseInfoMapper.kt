/*
 * Converts a PauseInfo to and from a FHIR-style JSON element whose fields are stored as entries in
 * an "extension" array, each tagged by a url under the pause profile. mapJson finds each entry by
 * its url and hands it to the matching field mapper, and mapToFhir writes the same entries back.
 * The url strings in the two methods must stay identical, or a field written by one is not found
 * by the other.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.PeriodMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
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

class PauseInfoMapper {
    companion object : BaseElementMapper<PauseInfo>{
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): PauseInfo? {
            if (jsonResource == null)
                return null

            val jarray = jsonResource["extension"]?.jsonArray
            // period is unwrapped from the entry's "valuePeriod" object, while when and who pass
            // the whole extension entry, so LocalDateTimeMapper and StringMapper choose which
            // value key to read.
            return PauseInfo(
                id = JsonModelHelper.getIdAsString(jsonResource),
                period = PeriodMapper.mapJson(JsonHelper.findJsonObject(jarray, "url", "http://curafhir.dk/x/CuraIntMedicationOrder/pauseInfo/period")?.jsonObject?.get("valuePeriod")?.jsonObject, includes),
                `when` = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(jarray, "url", "http://curafhir.dk/x/CuraIntMedicationOrder/pauseInfo/when")?.jsonObject),
                who = StringMapper.mapJson(JsonHelper.findJsonObject(jarray, "url", "http://curafhir.dk/x/CuraIntMedicationOrder/pauseInfo/who")?.jsonObject),
            )
        }

        override fun mapToFhir(resource: PauseInfo?): JsonObject? {
            if (resource == null)
                return null
            return buildJsonObject {
                resource.id?.let { put("id", it) }
                // The "extension" array is always written, even when every field is null; entries
                // go in period, who, when order, and only non-null fields get one.
                putJsonArray("extension") {
                    resource.period?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntMedicationOrder/pauseInfo/period")
                            // If PeriodMapper returns null, the entry keeps its url but has no
                            // valuePeriod member.
                            PeriodMapper.mapToFhir(it)?.let { put("valuePeriod", it) }
                        }
                    }
                    resource.who?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntMedicationOrder/pauseInfo/who")
                            put("valueString", it)
                        }
                    }
                    resource.`when`?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntMedicationOrder/pauseInfo/when")
                            // FhirHelper.toFhir receives this extension builder and adds the time
                            // value to it next to the url.
                            FhirHelper.toFhir(this, it)
                        }
                    }
                }
            }
        }
    }
}
