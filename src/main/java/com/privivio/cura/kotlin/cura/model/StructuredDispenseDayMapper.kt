/*
 * Converts a structured dispense day to and from a JSON object whose values sit in an "extension"
 * array, each entry found by its "url" value. mapJson passes the date entry to LocalDateMapper and
 * every dosageTime entry to DosageTimeMapper, and requires both fields; mapToFhir writes the same
 * entries back through those mappers.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class StructuredDispenseDayMapper {
	companion object : BaseElementMapper<StructuredDispenseDay> {

		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): StructuredDispenseDay? {
			if (jsonResource == null) {
				return null
			}
			val jsonExtensions = jsonResource["extension"]?.jsonArray
			// For each required field, a missing value is replaced by the handler's result only if
			// that result is non-null; otherwise a PlatformServiceException naming the field and
			// this id is thrown. For example, a resource with no dosageTime entries and a null
			// handler result fails on dosageTime.
			val entityId = JsonModelHelper.getIdAsString(jsonResource)
			// Missing required fields are delegated to the invalid entity handler before failing
			return StructuredDispenseDay(
				id = entityId,
				date = LocalDateMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/DosageInstruction/structuredDispenseDays/date")?.jsonObject)
					?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("StructuredDispenseDay", "date")
					?: throw PlatformServiceException("Required value for field: StructuredDispenseDay.date of type: ${LocalDate::class.simpleName} not found for resource: ${entityId}")) as LocalDate,
				dosageTime = DosageTimeMapper.mapJsonList(JsonHelper.findJsonObjectList(jsonExtensions, "url", "http://curafhir.dk/x/DosageInstruction/structuredDispenseDays/dosageTime"), includes)
					?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("StructuredDispenseDay", "dosageTime")
					?: throw PlatformServiceException("Required value for field: StructuredDispenseDay.dosageTime of type: ${List::class.simpleName} not found for resource: ${entityId}")) as List<DosageTime>,
			)
		}

		override fun mapToFhir(resource: StructuredDispenseDay?): JsonObject? {
			if (resource == null) {
				return null
			}
			return buildJsonObject {
				resource.id?.let { put("id", it) }
				// The date entry is always written first, then one entry per dosageTime item in
				// list order. An empty dosageTime list gives an array holding only the date entry.
				put("extension", buildJsonArray {
					add(buildJsonObject {
						put("url", "http://curafhir.dk/x/DosageInstruction/structuredDispenseDays/date")
						FhirHelper.toFhir(this, resource.date)
					})
					for(item in resource.dosageTime) {
						add(buildJsonObject {
							this.put("url", "http://curafhir.dk/x/DosageInstruction/structuredDispenseDays/dosageTime")
							// The nested mapper's fields are merged into the entry beside its url.
							// A null result leaves an entry holding only the url.
							DosageTimeMapper.mapToFhir(item)?.forEach { put(it.key, it.value) }
						})
					}
				})
			}
		}
	}
}
