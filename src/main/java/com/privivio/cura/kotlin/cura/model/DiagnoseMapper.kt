/*
 * Converts a Diagnose to and from JSON in which its details sit as url-tagged objects in an
 * "extension" array. mapJson passes the main and other detail entries to MainDiagnoseDetailsMapper
 * and OtherDiagnoseDetailsMapper. mapToFhir calls the same mappers the other way and writes the
 * same url literals, so both directions must keep those strings identical.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class DiagnoseMapper {

    /**
     * The mapping lives in the companion, so callers use DiagnoseMapper.mapJson and
     * DiagnoseMapper.mapToFhir without an instance.
     */
    companion object : BaseElementMapper<Diagnose> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): Diagnose? {
            jsonResource ?: return null
            // A missing "extension" key gives null, which is passed on to both lookups; a value
            // that is not an array makes jsonArray throw IllegalArgumentException.
            val extension = jsonResource["extension"]?.jsonArray
            return Diagnose(
                id = JsonModelHelper.getIdAsString(jsonResource),
                mainDiagnoseDetails =
                MainDiagnoseDetailsMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extension,
                        "url",
                        "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/mainDiagnoseDetails"
                    )?.jsonObject, includes
                ),
                otherDiagnoseDetails =
                OtherDiagnoseDetailsMapper.mapJsonList(
                    JsonHelper.findJsonObjectList(
                        extension,
                        "url",
                        "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails"
                    ), includes
                )
            )
        }

        override fun mapToFhir(resource: Diagnose?): JsonObject? {
            resource ?: return null

            return buildJsonObject {
                resource.id?.let { put("id", it) }

                // The array is written even as [] when no details are set. Main details come
                // first, then each other detail in list order, so one main plus two others gives
                // three entries.
                val extensionArray = buildJsonArray {
                    resource.mainDiagnoseDetails?.let { mainDiagnoseDetails ->
                        add(buildJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/mainDiagnoseDetails"
                            )
                            // The child mapper's keys are copied into the same object after url,
                            // so a url key in its output would replace the one just written. A
                            // null result leaves only the url.
                            MainDiagnoseDetailsMapper.mapToFhir(mainDiagnoseDetails)?.forEach {
                                put(it.key, it.value)
                            }
                        })
                    }

                    resource.otherDiagnoseDetails?.forEach { otherDiagnoseDetails ->
                        add(buildJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails"
                            )
                            OtherDiagnoseDetailsMapper.mapToFhir(otherDiagnoseDetails)?.forEach {
                                put(it.key, it.value)
                            }
                        })
                    }
                }

                put("extension", extensionArray)
            }
        }

    }

}
