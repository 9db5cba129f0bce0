/*
 * Converts a DynamicObservationInstructionLink to and from a JSON object in which both text fields
 * travel as entries of an "extension" array, each keyed by a profile URL in its "url" member.
 * Reading finds each entry by that URL and passes it to StringMapper. Writing emits the id, when
 * set, and then two entries that hold the value under "valueString". Both directions must use the
 * same two URLs, or a value written by one side is not found by the other. The companion holds no
 * state between calls.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class DynamicObservationInstructionLinkMapper {
    companion object: BaseElementMapper<DynamicObservationInstructionLink> {

        /**
         * A null resource gives null. The includes map is not read here.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): DynamicObservationInstructionLink? {
            if (jsonResource == null) {
                return null
            }

            // Both required fields are looked up in this one array, so the fields' positions in it
            // do not matter.
            val allExtensions = jsonResource["extension"]?.jsonArray
            val recordId = JsonModelHelper.getIdAsString(jsonResource)

            // The value is resolved in three steps. First the mapped extension is used. If that
            // gives null, CoreInvalidEntityHandler is asked for a value, which is cast to String?.
            // If that is also null, a PlatformServiceException is thrown that names the field and
            // recordId.
            val instructionsLinkText: String = StringMapper.mapJson(JsonHelper.findJsonObject(allExtensions, "url", "http://curafhir.dk/x/DynamicObservationInstructionLink/instructionsLinkText")
                                                                   ?.jsonObject
                ) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("DynamicObservationInstructionLink", "instructionsLinkText") as String? ?: throw PlatformServiceException("Required value for field: DynamicObservationInstructionLink.instructionsLinkText of type: ${String::class.simpleName} not found for resource: $recordId")
            // Uses the same three-step fallback as the text field, applied to the URL extension.
            val instructionsLinkUrl: String = StringMapper.mapJson(JsonHelper.findJsonObject(allExtensions, "url", "http://curafhir.dk/x/DynamicObservationInstructionLink/instructionsLinkUrl")
                                                                   ?.jsonObject
                ) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("DynamicObservationInstructionLink", "instructionsLinkUrl") as String? ?: throw PlatformServiceException("Required value for field: DynamicObservationInstructionLink.instructionsLinkUrl of type: ${String::class.simpleName} not found for resource: $recordId")


            // The id comes from the JSON id member, and the two required fields are non-null by
            // this point.
            return DynamicObservationInstructionLink(
                id = recordId,
                instructionsLinkText = instructionsLinkText,
                instructionsLinkUrl = instructionsLinkUrl
            )
        }

        override fun mapToFhir(resource: DynamicObservationInstructionLink?): JsonObject? {
            if (resource == null) {
                return null
            }

            val jsonObjectBuilder = JsonObjectBuilder()
 
            // The "id" key is written only when the id is non-null, so it is absent from the
            // output otherwise.
            resource.id?.let { jsonObjectBuilder.put("id", it) }

            val extensions = JsonArrayBuilder()

            val instructionsLinkText = resource.instructionsLinkText
            // Both fields are non-nullable, so each entry is always written. The text entry comes
            // first, then the URL entry.
            extensions.add(
                JsonObjectBuilder().apply {
                    put("url", "http://curafhir.dk/x/DynamicObservationInstructionLink/instructionsLinkText")
                    put("valueString", instructionsLinkText)
                }.build()
            )
            val instructionsLinkUrl = resource.instructionsLinkUrl
            extensions.add(
                JsonObjectBuilder().apply {
                    put("url", "http://curafhir.dk/x/DynamicObservationInstructionLink/instructionsLinkUrl")
                    put("valueString", instructionsLinkUrl)
                }.build()
            )

            // The array always holds exactly two entries, which matches the two lookups in
            // mapJson.
            jsonObjectBuilder.put("extension", extensions.build())

            return jsonObjectBuilder.build()
        }

   }
}
