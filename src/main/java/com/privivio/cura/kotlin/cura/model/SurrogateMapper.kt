/*
 * Converts Surrogate entities to and from FHIR-style JSON resources that carry name and title as
 * string extensions keyed by url. mapJson reads the resource's extension array, picks each entry
 * by its url and builds a Surrogate with the resource id. mapToFhir writes the reverse shape,
 * adding id only when it is set. Both directions return null for null input. The extension urls in
 * the two methods must stay identical, or a round trip loses the field whose url differs.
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
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class SurrogateMapper  {

    companion object : BaseElementMapper<Surrogate> {

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Surrogate? {
            if(jsonResource == null) return null

            val extensions = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // A missing required field is delegated to the handler; without a substitute value the mapping fails
            val name = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraConsent/surrogate/name")?.jsonObject)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("Surrogate", "name")
                    ?: throw PlatformServiceException("Required value for field: Surrogate.name of type: ${String::class.simpleName} not found for resource: $id")) as String
            // Same lookup and fallback as name: a non-null handler result must be a String or the
            // cast throws, and a null result raises PlatformServiceException naming the resource
            // id.
            val title = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraConsent/surrogate/title")?.jsonObject)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("Surrogate", "title")
                    ?: throw PlatformServiceException("Required value for field: Surrogate.title of type: ${String::class.simpleName} not found for resource: $id")) as String
            return Surrogate(id, name, title)
        }

        override fun mapToFhir(resource: Surrogate?): JsonObject? {
            if(resource == null) return null
            return buildJsonObject {
                resource.id?.let { put("id", it) }

                // Entries are written title first, then name; mapJson finds them by url, so their
                // order does not matter when reading back.
                putJsonArray("extension") {
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraConsent/surrogate/title")
                        put("valueString", resource.title)
                    })

                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraConsent/surrogate/name")
                        put("valueString", resource.name)
                    })
                }
            }
        }

    }




}
