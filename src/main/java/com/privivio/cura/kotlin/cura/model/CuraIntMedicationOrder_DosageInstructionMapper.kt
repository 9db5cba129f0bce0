/*
 * Converts one dosage instruction of a medication order between its JSON form and the
 * DosageInstruction model. id, text and timing come from plain keys. longText, intervalLength and
 * dosageTimes come from extension entries matched by url. dosageTimes may occur several times, so
 * every matching entry is collected, while the other two take a single entry. mapToFhir writes the
 * same fields back and emits extension entries in the order longText, intervalLength, dosageTimes.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.CuraTimingMapper
import com.privivio.cura.kotlin.cura.model.CuraIntMedicationOrder.DosageInstruction
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class CuraIntMedicationOrder_DosageInstructionMapper {
    companion object : BaseResourceMapper<DosageInstruction> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): DosageInstruction? {
            // A null input yields null, so an absent element needs no check by the caller.
            if (jsonResource == null)
                return null

            val extensionList = jsonResource["extension"]?.jsonArray
            // Unlike the medication mapper, id is optional here and is passed through as returned,
            // even when absent.
            return DosageInstruction(
                id = JsonModelHelper.getIdAsString(jsonResource),
                dosageTimes = CuraIntDosageTimeMapper.mapJsonList(
                    JsonHelper.findJsonObjectList(extensionList, "url", "http://curafhir.dk/x/DosageInstruction/dosageTimes"),
                    includes
                ),
                intervalLength = IntMapper.mapJson(
                    JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/DosageInstruction/intervalLength")?.jsonObject
                ),
                longText = StringMapper.mapJson(
                    JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/DosageInstruction/longText")?.jsonObject
                ),
                text = StringMapper.mapJson(jsonResource["text"]),
                timing = CuraTimingMapper.mapJson(jsonResource["timing"]?.jsonObject, includes)
            )
        }

        override fun mapToFhir(resource: DosageInstruction?) =
            resource?.let {
                buildJsonObject {
                    // id and text are omitted when null; text goes through toFhir before it is
                    // stored.
                    it.id?.also { put("id", it) }
                    it.text?.also { put("text", it.toFhir()) }
                    // timing is omitted when it is null or when its mapper returns null.
                    it.timing?.let { r -> r.let { CuraTimingMapper.mapToFhir(it) }?.let { p -> put("timing", p) } }

                    // The extension key is always written, as an empty array when all three
                    // extension fields are null.
                    put("extension", buildJsonArray {
                        it.longText?.let {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/DosageInstruction/longText")
                                // On reading, StringMapper parses the whole entry object; on
                                // writing, the value is placed directly under valueString.
                                put("valueString", it)
                            })
                        }
                        it.intervalLength?.let {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/DosageInstruction/intervalLength")
                                toFhir(it)
                            })
                        }
                        // Each dosage time becomes its own entry with the same url, in list order.
                        // This matches findJsonObjectList collecting every entry with that url
                        // when reading.
                        it.dosageTimes?.forEach {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/DosageInstruction/dosageTimes")
                                // The mapper's fields are spread into the entry beside url rather
                                // than nested under a key.
                                CuraIntDosageTimeMapper.mapToFhir(it)?.forEach { (_key, _value) -> put(_key, _value) }
                            })
                        }
                    })
                }
            }
    }
}
