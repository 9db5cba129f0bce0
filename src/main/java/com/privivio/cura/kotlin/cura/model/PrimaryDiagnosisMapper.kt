/*
 * Converts PrimaryDiagnosis to and from a JSON object that has the id at top level and each field
 * as a url/valueString entry in an "extension" array. mapJson picks out each field by its url and
 * builds the entity, and mapToFhir writes the same three entries back. Both return null when given
 * null.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class PrimaryDiagnosisMapper {
    companion object: BaseElementMapper<PrimaryDiagnosis> {
        /**
         * Reads the id first so that an error about a missing field can name the resource it came
         * from.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): PrimaryDiagnosis? {
            if (jsonResource == null) return null
            // An absent "extension" leaves this null, while a value that is not an array makes
            // jsonArray throw before any field is read.
            val extension = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)

                    // A missing required field is resolved by the invalid entity handler, or fails if it yields nothing
                    val diagnosisCode: String = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/diagnosisCode")?.jsonObject) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("PrimaryDiagnosis", "diagnosisCode") ?: throw PlatformServiceException("Required value for field: PrimaryDiagnosis.diagnosisCode of type: ${String::class.simpleName} not found for resource: $id")) as String
                    // If the handler returns a non-null value that is not a String, the cast
                    // throws ClassCastException instead of PlatformServiceException.
                    val text: String = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/text")?.jsonObject) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("PrimaryDiagnosis", "text") ?: throw PlatformServiceException("Required value for field: PrimaryDiagnosis.text of type: ${String::class.simpleName} not found for resource: $id")) as String
                    val typeCode: String = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/typeCode")?.jsonObject) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("PrimaryDiagnosis", "typeCode") ?: throw PlatformServiceException("Required value for field: PrimaryDiagnosis.typeCode of type: ${String::class.simpleName} not found for resource: $id")) as String
            // Arguments follow the constructor order id, diagnosisCode, text, typeCode, so any
            // reordering of fields in PrimaryDiagnosis must be repeated here.
            return PrimaryDiagnosis(
                            id,
                            diagnosisCode,
                            text,
                            typeCode
            )
        }

        override fun mapToFhir(resource: PrimaryDiagnosis?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                // The id key is written only when it is set, so an entity without an id produces
                // JSON with no id key at all.
                resource.id?.let{
                    put("id", it)
                }
                // Entries are written as diagnosisCode, typeCode, text. mapJson looks each one up
                // by url rather than by position, so this order need not match the class.
                put("extension", buildJsonArray {
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/diagnosisCode")
                        put("valueString", resource.diagnosisCode)
                    })
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/typeCode")
                        put("valueString", resource.typeCode)
                    })
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/text")
                        put("valueString", resource.text)
                    })
                })
            }
        }
    }

}
