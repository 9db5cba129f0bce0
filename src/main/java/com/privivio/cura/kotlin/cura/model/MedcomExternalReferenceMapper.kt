/*
 * Converts a MedcomExternalReference to and from the JSON of a FHIR element whose two fields sit
 * in its extension array, each keyed by its full url. mapJson finds each extension by url and
 * falls back to the invalid entity handler when a required one is absent. mapToFhir writes both
 * extensions back under the same urls, so a round trip keeps both fields. A null input yields null
 * in both directions.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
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

class MedcomExternalReferenceMapper {
    companion object : BaseElementMapper<MedcomExternalReference> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): MedcomExternalReference? {
            if (jsonResource == null) return null
            // A present "extension" that isn't a JSON array makes jsonArray throw; an absent one
            // leaves __extension__ null.
            val __extension__ = jsonResource["extension"]?.jsonArray
            // The element id is kept as a plain string and may be null; the error messages below
            // then print "null" for the resource.
            val id = JsonModelHelper.getIdAsString(jsonResource)
            val handler: InvalidEntityHandler = CuraInvalidEntityHandler
            // A missing required field is first offered to the invalid entity handler for a fallback value
            val description_decoded = StringMapper.mapJson(JsonHelper.findJsonObject(__extension__, "url", "http://curafhir.dk/x/CuraMunicipalityLetterRequest/externalReference/description")?.jsonObject)
                ?: (handler.handleRequiredFieldMissing("MedcomExternalReference", "description")
                    ?: throw PlatformServiceException("Required value for field: MedcomExternalReference.description of type: " + String::class.simpleName + " not found for resource: " + id.toString())) as String
            // Follows the same steps as description, but the handler's fallback is cast to Uri, so
            // a fallback of another type fails with a ClassCastException rather than the
            // PlatformServiceException.
            val url_decoded = UriMapper.mapJson(JsonHelper.findJsonObject(__extension__, "url", "http://curafhir.dk/x/CuraMunicipalityLetterRequest/externalReference/url")?.jsonObject)
                ?: (handler.handleRequiredFieldMissing("MedcomExternalReference", "url")
                    ?: throw PlatformServiceException("Required value for field: MedcomExternalReference.url of type: " + Uri::class.simpleName + " not found for resource: " + id.toString())) as Uri
            return MedcomExternalReference(
                id = id,
                description = description_decoded,
                url = url_decoded,
            )
        }

        override fun mapToFhir(resource: MedcomExternalReference?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                // The id key is written only when set, mirroring the nullable id that mapJson
                // reads.
                resource.id?.let { put("id", it) }
                put("extension", buildJsonArray {
                    val description_decoded = resource.description
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraMunicipalityLetterRequest/externalReference/description")
                        put("valueString", description_decoded)
                    })
                    val url_decoded = resource.url
                    // Unlike description, which is written directly as valueString, the Uri value
                    // is filled into this object by FhirHelper.toFhir.
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraMunicipalityLetterRequest/externalReference/url")
                        FhirHelper.toFhir(this, url_decoded)
                    })
                })
            }
        }
    }
}
