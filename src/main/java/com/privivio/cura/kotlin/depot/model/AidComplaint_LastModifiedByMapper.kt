/*
 * Converts the model to and from FHIR-style JSON in which id is a top-level key and name,
 * organization and role each sit in an entry of an extension array, identified by that entry's
 * url. Both directions return null for null input, and both rely on the same three urls to link
 * each field to its entry.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray

class AidComplaint_LastModifiedByMapper {

    companion object : BaseElementMapper<AidComplaint_LastModifiedBy> {

        /**
         * Each field is found by matching an extension entry's url field against that field's url,
         * and the found object goes to StringMapper. The results are passed by position as id,
         * name, organization and role, which must stay in the constructor's order.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): AidComplaint_LastModifiedBy? {
            if (jsonResource == null) return null;
            val _elements_extension = jsonResource["extension"]?.jsonArray
            return AidComplaint_LastModifiedBy(JsonModelHelper.getIdAsString(jsonResource),
                    StringMapper.mapJson( JsonHelper.findJsonObject(_elements_extension, "url", "http://curafhir.dk/x/AidComplaint/lastModifiedBy/name")?.jsonObject)
                    , StringMapper.mapJson( JsonHelper.findJsonObject(_elements_extension, "url", "http://curafhir.dk/x/AidComplaint/lastModifiedBy/organization")?.jsonObject)
                    , StringMapper.mapJson( JsonHelper.findJsonObject(_elements_extension, "url", "http://curafhir.dk/x/AidComplaint/lastModifiedBy/role")?.jsonObject)
            )

        }

        override fun mapToFhir(resource: AidComplaint_LastModifiedBy?): JsonObject? {
            if (resource == null) return null;
            return buildJsonObject {

                 resource.id?.let { put("id", it) }

                // Each set field becomes a FHIR extension entry keyed by its url
                val _elements_extension = buildJsonArray {
                    resource.name?.let {
                        this.add( buildJsonObject {
                            this.put("url", "http://curafhir.dk/x/AidComplaint/lastModifiedBy/name")
                            this.put("valueString", it) })
                    }

                    // Role is written before organization, which is not the constructor's order.
                    // Reading picks entries by url, so the order within the array does not affect
                    // mapJson.
                    resource.role?.let {
                        this.add( buildJsonObject {
                            this.put("url", "http://curafhir.dk/x/AidComplaint/lastModifiedBy/role")
                            this.put("valueString", it) })
                    }

                    resource.organization?.let {
                        this.add( buildJsonObject {
                            this.put("url", "http://curafhir.dk/x/AidComplaint/lastModifiedBy/organization")
                            this.put("valueString", it) })
                    }
                }
                // The extension key is always written, as an empty array when all three fields are
                // null. For example, with only role set, the array holds one entry whose url ends
                // in /role and whose valueString is the role.
                put("extension", _elements_extension)
            }
        }
    }
}
