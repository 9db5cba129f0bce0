/*
 * Converts this element between its FHIR JSON form and the Kotlin data class, in both directions.
 * mapJson reads the id, then finds each of the three string fields in the extension array by its
 * url and unwraps it with StringMapper. mapToFhir writes the id and one extension entry with url
 * and valueString for each non-null field. Both return null for null input.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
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

@Suppress("SpellCheckingInspection")
class AidRequisition_LastModifiedByMapper {
	companion object : BaseElementMapper<AidRequisition_LastModifiedBy> {

		override fun mapJson(
			jsonResource: JsonObject?,
			includes: Map<String, JsonElement>
		): AidRequisition_LastModifiedBy? {
			if (jsonResource == null) {
				return null
			}
			// Null when the object has no extension key; throws if that key holds something other
			// than an array.
			val extensions = jsonResource["extension"]?.jsonArray
			// Each field is looked up by its own extension url, so the order of entries in the
			// array does not matter.
			return AidRequisition_LastModifiedBy(
						id = JsonModelHelper.getIdAsString(jsonResource),
								name = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url",
												"http://curafhir.dk/x/AidRequisition/lastModifiedBy/name")?.jsonObject),
								organization = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url",
												"http://curafhir.dk/x/AidRequisition/lastModifiedBy/organization")?.jsonObject),
								role = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url",
												"http://curafhir.dk/x/AidRequisition/lastModifiedBy/role")?.jsonObject),
						)
		}

		override fun mapToFhir(
			resource: AidRequisition_LastModifiedBy?
		): JsonObject? {
			if (resource == null) {
				return null
			}
			val jsonObject = buildJsonObject {
				// A null id is left out entirely rather than written as JSON null.
				resource.id?.let { put("id", it) }
				// The extension array is always written, and is empty when name, role and
				// organization are all null.
				putJsonArray("extension") {
					resource.name?.let {
						addJsonObject {
							put("url", "http://curafhir.dk/x/AidRequisition/lastModifiedBy/name")
							put("valueString", it)
						}
					}
					// Entries are written as name, role, organization, unlike the order mapJson
					// reads them in, which reading does not depend on because it matches by url.
					resource.role?.let {
						addJsonObject {
							put("url", "http://curafhir.dk/x/AidRequisition/lastModifiedBy/role")
							put("valueString", it)
						}
					}
					resource.organization?.let {
						addJsonObject {
							put("url", "http://curafhir.dk/x/AidRequisition/lastModifiedBy/organization")
							put("valueString", it)
						}
					}
				}
			}
			return jsonObject
		}
	}
}
