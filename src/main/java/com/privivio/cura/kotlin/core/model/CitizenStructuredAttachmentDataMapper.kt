/*
 * Converts CitizenStructuredAttachmentData to and from a FHIR-style JSON object in which id is a
 * top-level field and categoryCode and url each sit in their own entry of an "extension" array,
 * told apart by that entry's "url" key. mapJson finds both entries and needs both values, throwing
 * when one is absent and the invalid-entity handler supplies nothing. mapToFhir writes the same
 * two entries back, url first, then categoryCode, so a mapped object reads back through mapJson.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class CitizenStructuredAttachmentDataMapper {
	companion object : BaseElementMapper<CitizenStructuredAttachmentData> {
		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CitizenStructuredAttachmentData? {
			if (jsonResource == null) {
				return null
			}

			val extensionElement = jsonResource["extension"]
			// A missing "extension" key leaves the array null instead of failing here, but
			// jsonArray throws if the key holds something other than an array.
			val extensionArray = if (extensionElement != null) extensionElement.jsonArray else null
			val id = JsonModelHelper.getIdAsString(jsonResource)
			val categoryCodeJson = JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/CuraCitizen/attachmentData/categoryCode")?.jsonObject?.get("valueCoding")?.jsonObject
			// Both fallbacks run only when CodingMapper gives null: the handler's result is cast
			// to Coding, and if that is also null the required field ends the mapping with an
			// exception.
			val categoryCodeMapped = CodingMapper.mapJson(categoryCodeJson, includes) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CitizenStructuredAttachmentData", "categoryCode") as Coding?
				?: throw PlatformServiceException("Required value for field: CitizenStructuredAttachmentData.categoryCode of type: ${Coding::class.simpleName} not found for resource: $id")
			// Unlike categoryCode, the whole extension entry is handed to UriMapper rather than an
			// unwrapped value field.
			val urlJson = JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/CuraCitizen/attachmentData/url")?.jsonObject
			val urlMapped = UriMapper.mapJson(urlJson) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CitizenStructuredAttachmentData", "url") as Uri?
				?: throw PlatformServiceException("Required value for field: CitizenStructuredAttachmentData.url of type: ${Uri::class.simpleName} not found for resource: $id")
			return CitizenStructuredAttachmentData(id, categoryCodeMapped, urlMapped)
		}

		override fun mapJsonList(list: List<JsonElement>?, map: Map<String, JsonElement>): List<CitizenStructuredAttachmentData>? {
			// The explicit super selects the default list mapping from BaseElementMapper, which
			// this object implements.
			return super<BaseElementMapper>.mapJsonList(list, map)
		}

		override fun mapToFhir(item: CitizenStructuredAttachmentData?): JsonObject? {
			if (item == null) {
				return null
			}
			val result = buildJsonObject {
				// A null id is left out of the output entirely, not written as a JSON null.
				item.id?.let {
					put("id", it)
				}
				put("extension", buildJsonArray {
					run {
						val url = item.url
						val extensionJsonUrl = buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraCitizen/attachmentData/url")

							// The Uri is written into this same extension object, matching
							// mapJson, which passes the whole entry to UriMapper.
							FhirHelper.Companion.toFhir(this, url)
						}
						add(extensionJsonUrl)
					}
					run {
						val categoryCode = item.categoryCode
						val extensionJsonCategoryCode = buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraCitizen/attachmentData/categoryCode")
							val categoryCodeJson = CodingMapper.mapToFhir(categoryCode)
							// If the Coding maps to null, the entry keeps only its url key, so
							// reading it back finds no valueCoding.
							if (categoryCodeJson != null) {
								put("valueCoding", categoryCodeJson)
							}
						}
						add(extensionJsonCategoryCode)
					}
				})
			}
			return result
		}
	}
}
