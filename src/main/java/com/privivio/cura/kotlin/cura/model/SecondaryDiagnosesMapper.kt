/*
 * Converts between the JSON resource form of a secondary diagnosis and the SecondaryDiagnoses
 * model, through the companion that implements BaseElementMapper. mapJson reads the id and three
 * "extension" entries picked by url, and mapToFhir writes the same three values back as
 * url/valueString pairs. Both return null for null input.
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
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class SecondaryDiagnosesMapper {
    companion object : BaseElementMapper<SecondaryDiagnoses> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): SecondaryDiagnoses? {
            if (jsonResource == null) {
                return null
            }

            // The "extension" key may be absent, which gives null; if it is present but not an
            // array, kotlinx's jsonArray accessor throws.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id is read first so each PlatformServiceException message can name it; a missing
            // id shows there as "null".
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // There are three steps: the string StringMapper extracts, else whatever
            // handleRequiredFieldMissing returns cast to String?, else the exception. A resource
            // lacking the diagnosisCode url passes only if the handler supplies a string.
            val diagnosisCode = StringMapper.mapJson(
                JsonHelper.findJsonObject(
                    extensions,
                    "url",
                    "http://curafhir.dk/x/diagnosisCode"
                )?.jsonObject
            ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                "SecondaryDiagnoses",
                "diagnosisCode"
            ) as String? ?: throw PlatformServiceException(
                "Required value for field: SecondaryDiagnoses.diagnosisCode" +
                        " of type: ${String::class.simpleName}" +
                        " not found for resource: $id"
            )

            // This uses the same fallback keyed by the text url, and a failure here is raised
            // before typeCode is examined.
            val text = StringMapper.mapJson(
                JsonHelper.findJsonObject(
                    extensions,
                    "url",
                    "http://curafhir.dk/x/text"
                )?.jsonObject
            ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                "SecondaryDiagnoses",
                "text"
            ) as String? ?: throw PlatformServiceException(
                "Required value for field: SecondaryDiagnoses.text" +
                        " of type: ${String::class.simpleName}" +
                        " not found for resource: $id"
            )

            // This is the last required field; the lookup is by url, so the entry's position in
            // the array does not matter.
            val typeCode = StringMapper.mapJson(
                JsonHelper.findJsonObject(
                    extensions,
                    "url",
                    "http://curafhir.dk/x/typeCode"
                )?.jsonObject
            ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                "SecondaryDiagnoses",
                "typeCode"
            ) as String? ?: throw PlatformServiceException(
                "Required value for field: SecondaryDiagnoses.typeCode" +
                        " of type: ${String::class.simpleName}" +
                        " not found for resource: $id"
            )
            // The arguments are positional in the constructor order, so swapping text and typeCode
            // would still compile but would mix them up.
            return SecondaryDiagnoses(
                id,
                diagnosisCode,
                text,
                typeCode
            )
        }

        override fun mapToFhir(resource: SecondaryDiagnoses?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                    // A null id is left out entirely rather than written as a JSON null.
                    resource.id?.let { put("id", it) }
                    // The entries are written as diagnosisCode, typeCode, text; mapJson finds each
                    // one by url, so this differs from the read order harmlessly.
                    putJsonArray("extension") {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/diagnosisCode")
                            put("valueString", resource.diagnosisCode)
                        }
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/typeCode")
                            put("valueString", resource.typeCode)
                        }
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/text")
                            put("valueString", resource.text)
                        }
                    }
                }
            }


        }
    }
