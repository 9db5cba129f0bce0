/*
 * Converts a CuraTiming between JSON and the model through a companion object that implements
 * BaseElementMapper. Core fields (id, code, event, repeat) sit at the top level of the JSON.
 * fixTimes and preferenceInformation live in an "extension" array and are keyed by url. The code
 * and the preference are coded values: reading takes the "code" of the first coding, and writing
 * rebuilds a single-coding CodeableConcept from the enum's code and system. Repeat handling is
 * delegated to CuraTiming_RepeatMapper in both directions.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalTimeMapper
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.valuesets.TimePreferenceValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.TimingAbbreviationEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class CuraTimingMapper {

    companion object : BaseElementMapper<CuraTiming> {

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraTiming? {
            if (jsonResource == null) return null
            // A missing "extension" key leaves this null, and it is passed as such to both
            // extension lookups.
            val curaTimingExtensionList = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // Only the first coding's "code" string reaches TimingAbbreviationEnum.get. Any
            // further codings and the coding's system are not read.
            val code = TimingAbbreviationEnum.get(jsonResource["code"]?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content)

            val event  = LocalDateTimeMapper.mapJsonList(jsonResource["event"]?.jsonArray?.toList())
            // fixTimes uses the list lookup because mapToFhir writes one extension entry per time
            // under the same url. For example, two times produce two entries, and both are
            // collected here.
            val fixTimes =
                LocalTimeMapper.mapJsonList(JsonHelper.findJsonObjectList(curaTimingExtensionList, "url", "http://curafhir.dk/x/CuraTiming/fixTimes"))
            val preferenceInformation =
                TimePreferenceValueSet.get(JsonHelper.findJsonObject(curaTimingExtensionList, "url", "http://curafhir.dk/x/CuraTiming/preferenceInformation")?.get("valueCodeableConcept")?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content)
            // The includes map is passed through so the repeat mapper receives the same context.
            val repeat = CuraTiming_RepeatMapper.mapJson(jsonResource["repeat"]?.jsonObject, includes)

            return CuraTiming(
                id,
                code,
                event =  event,
                repeat = repeat,
                fixTimes =  fixTimes,
                preferenceInformation = preferenceInformation
            )


        }

        override fun mapToFhir(resource: CuraTiming?): JsonObject? {

            if (resource == null) return null

            return buildJsonObject {
                resource.id?.let { put("id", it) }

                // The "event" array is omitted when event is null but written empty when the list
                // is empty.
                resource.event?.let { events ->
                    putJsonArray("event") {
                        events.forEach {
                            add(FhirHelper.toFhir(it))
                        }
                    }
                }

                resource.repeat?.let { repeat -> CuraTiming_RepeatMapper.mapToFhir(repeat)?.let { put("repeat", it) } }

                // The code is written back as a CodeableConcept holding exactly one Coding, built
                // from the enum's code and system, so mapJson reads it back from coding index 0.
                resource.code?.let { code ->
                    CodeableConceptMapper.mapToFhir(CodeableConcept(null, coding = listOf(Coding(null, code = code.code, system = Uri(code.system)))))?.let { put("code", it) }
                }

                // The extension array is always present. It is empty when fixTimes is null or
                // empty and preferenceInformation is null.
                putJsonArray("extension") {

                    resource.fixTimes?.forEach { fixTime ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraTiming/fixTimes")
                            FhirHelper.toFhir(this, fixTime)
                        }
                    }

                    // Preference information gets the same single-Coding CodeableConcept treatment
                    // as code. The url entry stays even if CodeableConceptMapper returns null.
                    resource.preferenceInformation?.let { preferenceInfo ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraTiming/preferenceInformation")
                            CodeableConceptMapper.mapToFhir(CodeableConcept(null, coding = listOf(Coding(
                                null, code = preferenceInfo.code, system = Uri(preferenceInfo.system)
                            ))))?.let { put("valueCodeableConcept", it) }
                        }
                    }
                }
            }
        }
    }
}
