/*
 * Converts a letter generation context between JSON and LetterGenerationContext in both
 * directions. Reading takes the id and passes FieldMapper the entries of the "extension" array
 * whose url is the field extension URL. Writing emits the id and one extension entry per field,
 * each tagged with that URL. Both directions return null for null input.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put

/**
 * Mapper for the LetterGenerationContext model.
 */
class LetterGenerationContextMapper{
    companion object:BaseElementMapper<LetterGenerationContext>{
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): LetterGenerationContext? {
            if(jsonResource == null) return null
            // A missing "extension" key gives null here, which is passed on to findJsonObjectList;
            // a non-array value makes jsonArray throw.
            val extensionExtensionList: JsonArray? = jsonResource["extension"]?.jsonArray

            return LetterGenerationContext(
                id = JsonModelHelper.getIdAsString(jsonResource),
                field = FieldMapper.mapJsonList(JsonHelper.findJsonObjectList(extensionExtensionList,"url","http://curafhir.dk/x/CuraLetterCommunicationRequest/letterGenerationContext/field"), includes)
           )
        }

        override fun mapToFhir(resource: LetterGenerationContext?): JsonObject? {
            if(resource==null) return null

            return buildJsonObject{
                resource.id?.also {
                    put("id",it)
                }

                // "extension" is always written, as an empty array when field is null or empty.
                put("extension",buildJsonArray {
                    resource.field?.forEach {
                        add(buildJsonObject {
                            put("url","http://curafhir.dk/x/CuraLetterCommunicationRequest/letterGenerationContext/field")
                            // FieldMapper's keys are merged in after url, so a url key in its
                            // output would replace the one set above; a null result leaves only
                            // url.
                            FieldMapper.mapToFhir(it)?.forEach { (key, value) -> put(key, value) }
                        })
                    }
                })
            }
        }
    }
}
