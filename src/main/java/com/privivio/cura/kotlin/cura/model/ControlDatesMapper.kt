/*
 * Converts ControlDates to and from FHIR-style JSON, where each date sits in its own entry of the
 * "extension" array and is told apart by its url. mapJson finds both entries, insists on the
 * performed date and builds the model. mapToFhir writes the dates back under the same urls that
 * mapJson looks up. Null input gives null in both directions.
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
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class ControlDatesMapper {
	companion object : BaseElementMapper<ControlDates> {

		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): ControlDates? {
			if (jsonResource == null) {
				return null
			}

			// The extension is null when the key is absent, and the url lookups below receive that
			// null; jsonArray throws if the key holds anything other than an array.
			val extension = jsonResource["extension"]?.jsonArray
			val id = JsonModelHelper.getIdAsString(jsonResource)

			// performedControlDate
			val performedControlDate = LocalDateMapper.mapJson(
				JsonHelper.findJsonObject(extension,
					"url", "http://curafhir.dk/x/controlDates/performedControlDate")) ?:
				CuraInvalidEntityHandler.handleRequiredFieldMissing("ControlDates", "performedControlDate")
				?: throw PlatformServiceException("Required value for field: ControlDates.performedControlDate of type: ${LocalDate::class.simpleName} not found for resource: $id")

			// plannedControlDate
			val plannedControlDate = LocalDateMapper.mapJson(
				JsonHelper.findJsonObject(extension,
					"url", "http://curafhir.dk/x/controlDates/plannedControlDate"))

			// The performed date must come from the entry with the performedControlDate url. If
			// that entry is missing, the value from CuraInvalidEntityHandler is used. If that is
			// also null, a PlatformServiceException naming the field and the resource id is
			// thrown. A missing planned date just stays null.
			return ControlDates(
				id = id,

				performedControlDate = performedControlDate,
				plannedControlDate = plannedControlDate
			)
		}

		/**
		 * Adds nothing and uses the BaseElementMapper default.
		 */
		override fun mapJsonList(list: List<JsonElement>?, includes: Map<String, JsonElement>): List<ControlDates>? {
			return super.mapJsonList(list, includes)
		}

		override fun mapToFhir(resource: ControlDates?): JsonObject? {
			if (resource == null) {
				return null
			}

			return buildJsonObject {
				/* ID */
				resource.id?.let { put("id", it) }

				// This array is always written, because the performed date is not nullable and
				// always adds an entry.
				putJsonArray("extension") {
					/* Performed */
					val performedControlDate = resource.performedControlDate
					addJsonObject {
						put("url", "http://curafhir.dk/x/controlDates/performedControlDate")
						FhirHelper.toFhir(this, performedControlDate)
					}

					/* Planned */
					resource.plannedControlDate?.let {
						// When there is no planned date, its entry is left out, so mapJson reads
						// it back as null.
						addJsonObject {
							put("url", "http://curafhir.dk/x/controlDates/plannedControlDate")
							FhirHelper.toFhir(this, it)
						}
					}
				}
			}
		}
	}
}
