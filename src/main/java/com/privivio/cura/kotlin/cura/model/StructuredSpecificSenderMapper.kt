/*
 * Maps a StructuredSpecificSender between the model and JSON, in the same way as the internal
 * variant but keyed on the non-internal care team and practitioner urls and their nested mappers.
 * Each part sits in an "extension" array entry identified by its "url". Reading passes the entry
 * whole to the nested mapper, and writing rebuilds it from the url plus the nested mapper's
 * fields.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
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

class StructuredSpecificSenderMapper() {
    companion object : BaseElementMapper<StructuredSpecificSender> {
        override fun mapJson(jsonResource: JsonObject?, includes : Map<String, JsonElement>) : StructuredSpecificSender? {
            // Null input yields null.
            jsonResource ?: return null
            // A missing "extension" key gives a null array, which is handed on to the lookups as
            // it is.
            val extension = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)
            val structuredSpecificSenderExtension =
                JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/careComCareTeam")
            val careComPractitionerExtension =
                JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/careComPractitioner")
            // The id comes from the top-level object, not from any extension entry.
            return StructuredSpecificSender(
                id = id,
                careComCareTeam = CareComCareTeamMapper.mapJson(structuredSpecificSenderExtension?.jsonObject, includes),
                careComPractitioner = CareComPractitionerMapper.mapJson(careComPractitionerExtension?.jsonObject, includes)
            )
        }

        override fun mapToFhir(resource: StructuredSpecificSender?): JsonObject? {
            resource ?: return null
            return buildJsonObject {
                resource.id?.let { put("id", it) }
                // The array is written even when both parts are null, giving an empty list.
                putJsonArray("extension") {
                    resource.careComCareTeam?.let { addJsonObject { put("url", "http://curafhir.dk/x/careComCareTeam"); CareComCareTeamMapper.mapToFhir(it)?.forEach { (key, value) -> put(key, value) } } }
                    resource.careComPractitioner?.let { addJsonObject {
                        put("url", "http://curafhir.dk/x/careComPractitioner");
                        // Copies every field of the nested practitioner JSON into this entry, next
                        // to its url.
                        CareComPractitionerMapper.mapToFhir(it)?.forEach { (key, value) -> put(key, value) }
                    } }
                }
            }
        }

    }
}
