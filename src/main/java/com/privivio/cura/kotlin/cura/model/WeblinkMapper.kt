/*
 * Converts between FHIR-style JSON and Weblink objects. Both fields are stored as entries in an
 * "extension" array, each keyed by its "url" value. mapJson reads the id and looks up the uri and
 * title entries by those urls. mapToFhir writes them back under the same two url constants, so the
 * two directions stay readable by each other only while they share these constants.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.basictypes.types.Uri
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

class WeblinkMapper {
    companion object : BaseElementMapper<Weblink> {
        private const val extensionUriUrl = "http://curafhir.dk/x/weblink/uri"
        private const val extensionTitleUrl = "http://curafhir.dk/x/weblink/title"

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Weblink? {
            if (jsonResource == null) {
                return null
            }

            // If there is no "extension" key, extension is null and is passed as null to both
            // lookups. jsonArray throws if the key holds something other than a JSON array.
            val extension = jsonResource["extension"]?.jsonArray

            val id = JsonModelHelper.getIdAsString(jsonResource)

            val uriObj = JsonHelper.findJsonObject(extension, "url", extensionUriUrl)
            // A missing or unmappable uri is handed to CuraInvalidEntityHandler. A non-null result
            // from the handler is cast to Uri and used. A null result ends in a
            // PlatformServiceException that names the resource id.
            val uri = UriMapper.mapJson(uriObj?.jsonObject) ?:
                (CuraInvalidEntityHandler.handleRequiredFieldMissing("Weblink", "uri") ?:
                    throw PlatformServiceException("Required value for field: Weblink.uri of type: " +
                        "${Uri::class.simpleName} not found for resource: $id")) as Uri

            val titleObj = JsonHelper.findJsonObject(extension, "url", extensionTitleUrl)
            // Title has no required-field handling, so a missing title entry just passes null to
            // StringMapper.
            val title = StringMapper.mapJson(titleObj?.jsonObject)

            return Weblink(id = id, uri = uri, title = title)
        }

        override fun mapToFhir(resource: Weblink?): JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {
                // The id is written only when set, so a Weblink without an id produces JSON with
                // no "id" key.
                resource.id?.let { put("id", it) }
                put (
                    "extension",
                    buildJsonArray {
                        // The title entry is added first and only when title is non-null. The uri
                        // entry that follows is always added.
                        resource.title?.let {
                            add(buildJsonObject {
                                put("url", extensionTitleUrl)
                                put("valueString", it)
                            })
                        }
                        resource.uri.let {
                            val uri = buildJsonObject {
                                put("url", extensionUriUrl)
                                // FhirHelper.toFhir writes the uri value into the same object that
                                // holds the uri extension url.
                                FhirHelper.toFhir(this,it)
                            }
                            add(uri)
                        }
                    }
                )
            }
        }
    }

}
