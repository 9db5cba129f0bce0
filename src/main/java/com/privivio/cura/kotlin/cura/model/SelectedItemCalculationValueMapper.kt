/*
 * Converts between SelectedItemCalculationValue objects and FHIR-style JSON in which each field is
 * stored as an entry of the "extension" array, identified by its url. mapJson reads the id, finds
 * the mapping and valueSetId entries and hands them to CodingMapper and StringMapper; mapToFhir
 * writes the same two entries back. When a required field cannot be mapped,
 * CuraInvalidEntityHandler is consulted, and a null answer from it ends in
 * PlatformServiceException.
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

class SelectedItemCalculationValueMapper {
	companion object : BaseElementMapper<SelectedItemCalculationValue> {
		override fun mapJson(
			jsonResource: JsonObject?,
			includes: Map<String, JsonElement>,
		): SelectedItemCalculationValue? {
			// A null resource maps to null rather than failing.
			jsonResource ?: return null

			// Stays null when the resource has no "extension" key, and is then passed as is to
			// each lookup below.
			val extensions = jsonResource["extension"]?.jsonArray

			val id = JsonModelHelper.getIdAsString(jsonResource)

			val selectedItemCalculationValueMappingField = JsonHelper.findJsonObject(
				extensions,
				"url",
				"http://curafhir.dk/x/CuraDynamicObservation/selectedItemCalculationValue/mapping",
			)
			val selectedItemCalculationValueMapping = selectedItemCalculationValueMappingField?.jsonObject?.get("valueCoding")?.jsonObject
			// If the coding cannot be mapped, the handler's non-null return value is cast to
			// Coding and used instead.
			val selectedItemCalculationValueMappingMapped = CodingMapper.mapJson(selectedItemCalculationValueMapping, includes)
				?: (
					CuraInvalidEntityHandler.handleRequiredFieldMissing("SelectedItemCalculationValue", "mapping")
						?: throw PlatformServiceException("Required value for field: SelectedItemCalculationValue.mapping of type: ${Coding::class.simpleName} not found for resource: $id")
				) as Coding

			val selectedItemCalculationValueValueSetIdField = JsonHelper.findJsonObject(
				extensions,
				"url",
				"http://curafhir.dk/x/CuraDynamicObservation/selectedItemCalculationValue/valueSetId",
			)
			// Unlike the mapping lookup, the whole extension object is passed here rather than one
			// of its value keys.
			val selectedItemCalculationValueValueSetIdMapped = StringMapper.mapJson(selectedItemCalculationValueValueSetIdField?.jsonObject)
				?: (
					CuraInvalidEntityHandler.handleRequiredFieldMissing("SelectedItemCalculationValue", "valueSetId")
						?: throw PlatformServiceException("Required value for field: SelectedItemCalculationValue.valueSetId of type: ${String::class.simpleName} not found for resource: $id")
				) as String

			return SelectedItemCalculationValue(id, selectedItemCalculationValueMappingMapped, selectedItemCalculationValueValueSetIdMapped)
		}

		override fun mapToFhir(resource: SelectedItemCalculationValue?): JsonObject? {
			resource ?: return null
			return buildJsonObject {
				// The id key is omitted when the id is null.
				resource.id?.let { put("id", it) }
				putJsonArray("extension") {
					val selectedItemCalculationValueValueSetId = resource.valueSetId
					addJsonObject {
						put(
							"url",
							"http://curafhir.dk/x/CuraDynamicObservation/selectedItemCalculationValue/valueSetId",
						)
						put("valueString", selectedItemCalculationValueValueSetId)
					}
					val selectedItemCalculationValueMappingMapped = resource.mapping
					addJsonObject {
						put("url", "http://curafhir.dk/x/CuraDynamicObservation/selectedItemCalculationValue/mapping")
						// If CodingMapper returns null, this entry keeps only its url, so reading
						// it back through mapJson would take the missing-mapping path.
						CodingMapper.mapToFhir(selectedItemCalculationValueMappingMapped)?.let { put("valueCoding", it) }
					}
				}
			}
		}
	}
}
