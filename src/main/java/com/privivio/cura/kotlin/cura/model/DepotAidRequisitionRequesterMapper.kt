/*
 * Converts DepotAidRequisitionRequester to and from FHIR-style JSON, where name and telecom are
 * entries in an "extension" array found by url. mapJson reads these entries and hands the values
 * to StringMapper and CuraContactPointMapper. mapToFhir writes them back under the same urls, so
 * the url strings in both methods must match.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.CuraContactPointMapper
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

class DepotAidRequisitionRequesterMapper {
    companion object : BaseElementMapper<DepotAidRequisitionRequester> {
        /**
         * Returns null only for a null input. When no extension matches, the field is left null.
         * includes is passed only to the contact point mapper.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): DepotAidRequisitionRequester? {
            if (jsonResource == null) {
                return null
            }

            // If "extension" is present but not an array, jsonArray throws
            // IllegalArgumentException rather than giving null.
            val fhirExtensions = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // Extensions
            val name = StringMapper.mapJson(JsonHelper.findJsonObject(fhirExtensions, "url", "http://curafhir.dk/x/DepotAidRequisition/depotAidRequisitionRequester/name")?.jsonObject)
            // Name passes its whole extension object to StringMapper, but telecom is first
            // unwrapped to its valueContactPoint object.
            val telecom = CuraContactPointMapper.mapJson(JsonHelper.findJsonObject(fhirExtensions, "url", "http://curafhir.dk/x/DepotAidRequisition/depotAidRequisitionRequester/telecom")?.jsonObject?.get("valueContactPoint")?.jsonObject, includes)

            return DepotAidRequisitionRequester(
                id = id,
                name = name,
                telecom = telecom,
            )
        }

        /**
         * Writes id only when it is set, and always writes an extension array, which is empty when
         * both name and telecom are null.
         */
        override fun mapToFhir(resource: DepotAidRequisitionRequester?): JsonObject? {
            if (resource == null){
                return null
            }

            return buildJsonObject {
                resource.id?.let { put("id", it) }
            
                putJsonArray("extension") {
                    resource.name?.let { 
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidRequisition/depotAidRequisitionRequester/name")
                            put("valueString", it)
                        }
                    }
                    resource.telecom?.let { 
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidRequisition/depotAidRequisitionRequester/telecom")
                            // If the contact point mapper returns null, this entry keeps its url
                            // but has no valueContactPoint.
                            CuraContactPointMapper.mapToFhir(it)?.let{ 
                                put("valueContactPoint", it)
                            }
                        }
                    }
                }

            }
        }
    }

}
