/*
 * Converts a StructuredSpecificSenderInternal to and from JSON, where the care team and the
 * practitioner are entries of an "extension" array told apart by their "url". Reading hands each
 * matching entry whole to the nested mapper. Writing puts the url first and merges the nested
 * mapper's fields beside it, so the two directions mirror each other.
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

class StructuredSpecificSenderInternalMapper() {
    companion object : BaseElementMapper<StructuredSpecificSenderInternal> {
        override fun mapJson(jsonResource: JsonObject?, includes : Map<String, JsonElement>) : StructuredSpecificSenderInternal? {
            // A null resource maps to null rather than to an empty model.
            jsonResource ?: return null
            val extension = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // Holds the extension entry whose url marks the internal care team.
            val structuredSpecificSenderInternalExtension =
                JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/careComCareTeamInternal")
            val careComPractitionerInternalExtension =
                JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/careComPractitionerInternal")
            return StructuredSpecificSenderInternal(
                id = id,
                careComCareTeamInternal = CareComCareTeamInternalMapper.mapJson(structuredSpecificSenderInternalExtension?.jsonObject, includes),
                careComPractitionerInternal = CareComPractitionerInternalMapper.mapJson(careComPractitionerInternalExtension?.jsonObject, includes)
            )
        }

        /**
         * Always emits an "extension" array, which is empty when both parts are null; "id" is
         * written only when it is set.
         */
        override fun mapToFhir(resource: StructuredSpecificSenderInternal?): JsonObject? {
            resource ?: return null
            return buildJsonObject {
                resource.id?.let { put("id", it) }
                putJsonArray("extension") {
                    // Each entry is written only for a part that is present. The nested mapper's
                    // output keys are copied into the same object after "url", and a null output
                    // leaves just the url.
                    resource.careComCareTeamInternal?.let { addJsonObject { put("url", "http://curafhir.dk/x/careComCareTeamInternal"); CareComCareTeamInternalMapper.mapToFhir(it)?.forEach { (key, value) -> put(key, value) } } }
                    resource.careComPractitionerInternal?.let { addJsonObject {
                        put("url", "http://curafhir.dk/x/careComPractitionerInternal");
                        CareComPractitionerInternalMapper.mapToFhir(it)?.forEach { (key, value) -> put(key, value) }
                    } }
                }
            }
        }

    }
}
