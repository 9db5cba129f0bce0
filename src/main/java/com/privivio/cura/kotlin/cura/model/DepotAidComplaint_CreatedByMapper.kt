/*
 * Converts between a JSON object shaped like a FHIR element and DepotAidComplaint_CreatedBy, in
 * both directions. Reading takes the id and picks each field from the "extension" entry whose url
 * names that field. Writing emits the id and one extension entry per non-null field. Both methods
 * use the same three url strings, so changing one in only one method loses that field.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class DepotAidComplaint_CreatedByMapper {
	companion object : BaseElementMapper<DepotAidComplaint_CreatedBy> {
		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): DepotAidComplaint_CreatedBy? {
			if (jsonResource == null) return null
			// If "extension" is present but not a JSON array, jsonArray throws
			// IllegalArgumentException.
			val extensions = jsonResource["extension"]?.jsonArray
			// The arguments are positional and follow the constructor order id, name,
			// organization, role. The includes map is not used here.
			return DepotAidComplaint_CreatedBy(
				JsonModelHelper.getIdAsString(jsonResource),
				StringMapper.mapJson(JsonHelper.findJsonObject( extensions,"url","http://curafhir.dk/x/DepotAidComplaint/createdBy/name")?.jsonObject),
				StringMapper.mapJson(JsonHelper.findJsonObject( extensions,"url","http://curafhir.dk/x/DepotAidComplaint/createdBy/organization")?.jsonObject),
				StringMapper.mapJson(JsonHelper.findJsonObject( extensions,"url","http://curafhir.dk/x/DepotAidComplaint/createdBy/role")?.jsonObject)
			)
		}

		override fun mapToFhir(resource: DepotAidComplaint_CreatedBy?): JsonObject? {
			if (resource == null) return null
			val jsonObject = buildJsonObject {
				// A null id leaves the "id" key out entirely.
				resource.id?.let { put("id", it) }
				// The array is always written, so it is empty when all three fields are null.
				// Entries go name, role, organization, and reading finds them by url, not
				// position.
				putJsonArray("extension") {
					resource.name?.let { 
						add(buildJsonObject { 
							put("url", "http://curafhir.dk/x/DepotAidComplaint/createdBy/name")
							put("valueString", it)
						}) }
					resource.role?.let { 
						add(buildJsonObject { 
							put("url", "http://curafhir.dk/x/DepotAidComplaint/createdBy/role")
							put("valueString", it)
						}) }
					resource.organization?.let { 
						add(buildJsonObject { 
							put("url", "http://curafhir.dk/x/DepotAidComplaint/createdBy/organization")
							put("valueString", it)
						}) }
				}
			}
			return jsonObject
		}
	}
}
