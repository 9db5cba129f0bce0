/*
 * Converts Owner values to and from FHIR-style JSON, where each field except id travels as an
 * entry in the "extension" array, keyed by a fixed url. mapJson reads the id and looks up the
 * three entries by url, using CodingMapper for the coding and StringMapper for the string.
 * mapToFhir writes the entries back in the order ownerType, ownerCode, ownerString and skips null
 * fields. Both methods return null on null input.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.valuesets.HousingOwnerTypeValueSet
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class OwnerMapper {
    companion object : BaseElementMapper<Owner> {

    /**
     * Only hands off to the interface's default implementation and adds nothing owner-specific.
     */
    override fun mapJsonList(jsonResourceList: List<JsonElement>?, include: Map<String, JsonElement>): List<Owner>? {
	return super.mapJsonList(jsonResourceList, include)
    }

    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Owner? {
	if (jsonResource == null)
	    return null
	// With no "extension" key this is null and is passed on to each lookup. A non-array value
	// makes jsonArray throw.
	val jsonExtensions = jsonResource.get("extension")?.jsonArray
	val id: String? = JsonModelHelper.getIdAsString(jsonResource)
	val ownerCode: Coding? = CodingMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraHousingUnitLocation/owner/ownerCode")?.jsonObject?.get("valueCoding")?.jsonObject, includes)
	val ownerString: String? = StringMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraHousingUnitLocation/owner/ownerString")?.jsonObject)
	// Unlike ownerCode, ownerType is read from a bare valueCode primitive and resolved through
	// HousingOwnerTypeValueSet.get.
	val ownerType: HousingOwnerTypeValueSet? = HousingOwnerTypeValueSet.get(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraHousingUnitLocation/owner/ownerType")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
	// An Owner is built even when every lookup found nothing, giving all-null fields.
	return Owner(
			id = id,
			ownerCode = ownerCode,
			ownerString = ownerString,
			ownerType = ownerType)
    }

    override fun mapToFhir(element: Owner?): JsonObject? {
	if (element == null)
	    return null
	return buildJsonObject {
	    val id: String? = element.id
	    if (id != null)
		put("id", id)
	    val jsonExtensions = buildJsonArray {

		val ownerType: HousingOwnerTypeValueSet? = element.ownerType
		if (ownerType != null) {
		    add(buildJsonObject {
			put("url", "http://curafhir.dk/x/CuraHousingUnitLocation/owner/ownerType")
			toFhir(ownerType)
		    })
		}

		val ownerCode: Coding? = element.ownerCode
		if (ownerCode != null) {
		    add(buildJsonObject {
			put("url", "http://curafhir.dk/x/CuraHousingUnitLocation/owner/ownerCode")
			// If CodingMapper yields null, this entry keeps only its url.
			CodingMapper.mapToFhir(ownerCode)?.let { put("valueCoding", it) }
		    })
		}

		val ownerString: String? = element.ownerString
		if (ownerString != null) {
		    add(buildJsonObject {
			put("url", "http://curafhir.dk/x/CuraHousingUnitLocation/owner/ownerString")
			put("valueString", ownerString)
		    })
		}
	    }

	    // Always written, as an empty array when all three fields are null.
	    put("extension", jsonExtensions)
	}
    }
    }
}
