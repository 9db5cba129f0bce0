/*
 * Converts a last-modified-by element between FHIR-style JSON and the model. mapJson reads the id
 * and finds each text field in the extension array by its url. mapToFhir writes the fields back as
 * url/valueString extension objects. Both return null for null input.
 */
package com.privivio.cura.kotlin.cura.model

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

class DepotAidComplaint_LastModifiedByMapper
{
    companion object : BaseElementMapper<DepotAidComplaint_LastModifiedBy>
    {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): DepotAidComplaint_LastModifiedBy? {
            if( jsonResource == null ) return null

            // This is null when the element has no extension key. jsonArray throws if the key is
            // present but not an array.
            val extensions = jsonResource["extension"]?.jsonArray

            // The arguments are positional, so they must follow the constructor order: id, name,
            // organization, role.
            return DepotAidComplaint_LastModifiedBy(
                JsonModelHelper.getIdAsString(jsonResource),
                StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DepotAidComplaint/lastModifiedBy/name")?.jsonObject),
                StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DepotAidComplaint/lastModifiedBy/organization")?.jsonObject),
                StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DepotAidComplaint/lastModifiedBy/role")?.jsonObject)
            )
        }

        override fun mapToFhir(resource: DepotAidComplaint_LastModifiedBy?): JsonObject? {
            if( resource == null ) return null

            // The inner result shadows the outer one. Calls inside the block go to the builder,
            // and the built object is assigned to the outer result.
            val result = buildJsonObject { val result = this
            resource.id?.let { result.put("id", it) }

            // Only non-null fields get an entry. They are written as name, role, organization,
            // which differs from the read order, but mapJson looks entries up by url.
            val extensions = buildJsonArray { val extensions = this
            resource.name?.let { value ->
                extensions.add(buildJsonObject { also {
                    it.put("url", "http://curafhir.dk/x/DepotAidComplaint/lastModifiedBy/name")
                    it.put("valueString", value)
                } })
            }
            resource.role?.let { value ->
                extensions.add(buildJsonObject { also {
                    it.put("url", "http://curafhir.dk/x/DepotAidComplaint/lastModifiedBy/role")
                    it.put("valueString", value)
                } })
            }
            resource.organization?.let { value ->
                extensions.add(buildJsonObject { also {
                    it.put("url", "http://curafhir.dk/x/DepotAidComplaint/lastModifiedBy/organization")
                    it.put("valueString", value)
                } })
            }
            }
            // The extension key is always written, as an empty array when name, role and
            // organization are all null.
            result.put("extension", extensions)

            }
            return result
        }
    }
}
