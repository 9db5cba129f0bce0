/*
 * Converts CuraPathwayActivityConfiguration to and from FHIR-style JSON, where each field sits in
 * an entry of the "extension" array keyed by its "url". mapJson reads the id, finds the
 * activityType and variant entries by url and builds the model, while mapToFhir writes entries
 * back under the same urls. CodingMapper handles the Coding value in both directions. Either
 * method returns null for null input.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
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

class CuraPathwayActivityConfigurationMapper {
    companion object : BaseElementMapper<CuraPathwayActivityConfiguration> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ) : CuraPathwayActivityConfiguration? {
            if (jsonResource == null) {
                return null
            }

            // A missing "extension" key leaves extensions null, and that null is passed on to both
            // findJsonObject lookups below.
            val extensions = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)
            val activityType: Coding
            // The value comes from a fallback chain: first the mapped Coding, then whatever the
            // invalid-entity handler returns cast to Coding?, and if that is null too, an
            // exception naming the resource id; id.toString() prints "null" when the resource has
            // no id.
            activityType = CodingMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraPathwayActivityConfiguration/activityType")?.get("valueCoding")?.jsonObject, includes)
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraPathwayActivityConfiguration", "activityType") as Coding?
                ?: throw PlatformServiceException("Required value for field: CuraPathwayActivityConfiguration.activityType of type: ${Coding::class.simpleName} not found for resource: ${id.toString()}")

            // StringMapper is given the whole matching extension object, not its valueString, and
            // a null result leaves variant null.
            val variant: String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraPathwayActivityConfiguration/variant"))
            
            return CuraPathwayActivityConfiguration(
                id,
                activityType, 
                variant
            )
        }

        override fun mapToFhir(resource: CuraPathwayActivityConfiguration?) : JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {
                resource.id?.let { put("id", it) }
                // The activityType entry is always written, but its valueCoding is left out when
                // CodingMapper returns null, so the entry then holds only the url.
                putJsonArray("extension") {
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraPathwayActivityConfiguration/activityType")
                        CodingMapper.mapToFhir(resource.activityType)?.let {
                            put("valueCoding", it)
                        }
                    }
                    // An entry is added only for a non-null variant, so a null variant yields a
                    // one-element extension array.
                    resource.variant?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraPathwayActivityConfiguration/variant")
                            put("valueString", it)
                        }
                    }
                }
            }
        }
    }
}
