/*
 * Converts a MunicipalityPeriod to and from JSON, where municipality, start date and end date each
 * sit in an entry of the "extension" array, found by its "url". mapJson finds each entry by url,
 * and mapToFhir writes entries back under the same three urls, so the two methods must keep those
 * urls in step. Municipality and start date are required when reading, and end date may be absent.
 * Both methods return null for null input.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class MunicipalityPeriodMapper {

	companion object : BaseElementMapper<MunicipalityPeriod> {

		/**
		 * Reads the extension array once and searches it for each field. When a required field is
		 * missing, mapJson first asks CoreInvalidEntityHandler for a value. Only if that gives
		 * null does it throw a PlatformServiceException naming the field and the resource id.
		 */
		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): MunicipalityPeriod? {
			if (jsonResource == null) return null

			val extension = jsonResource["extension"]?.jsonArray
			val id = JsonModelHelper.getIdAsString(jsonResource)

			// The matched entry's "valueCoding" object goes to CodingMapper, and includes is
			// passed on unchanged.
			val municipalityJson =
				JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraCitizen/municipalityPeriod/municipality")
					?.jsonObject?.get("valueCoding")?.jsonObject
			val municipality = CodingMapper.mapJson(municipalityJson, includes)
				?: CoreInvalidEntityHandler.handleRequiredFieldMissing("MunicipalityPeriod", "municipality") as Coding?
				?: throw PlatformServiceException("Required value for field: MunicipalityPeriod.municipality of type: ${Coding::class.simpleName} not found for resource: $id")

			val startDate =
				LocalDateMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraCitizen/municipalityPeriod/startDate")?.jsonObject)
					?: CoreInvalidEntityHandler.handleRequiredFieldMissing(
						"MunicipalityPeriod",
						"startDate"
					) as LocalDate?
					?: throw PlatformServiceException("Required value for field: MunicipalityPeriod.startDate of type: ${
						LocalDate::class.simpleName
					} not found for resource: $id")

			// Has no fallback, so a missing endDate entry leaves endDate null.
			val endDate =
				LocalDateMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraCitizen/municipalityPeriod/endDate")?.jsonObject)


			return MunicipalityPeriod(id = id, municipality = municipality, startDate = startDate, endDate = endDate)
		}

		/**
		 * Writes the id key only when id is non-null, and always writes the municipality and
		 * startDate entries.
		 */
		override fun mapToFhir(resource: MunicipalityPeriod?): JsonObject? {
			resource?.let {
				with(resource) {
					return buildJsonObject {
						id?.also { put("id", it) }
						putJsonArray("extension") {
							addJsonObject {
								put("url", "http://curafhir.dk/x/CuraCitizen/municipalityPeriod/municipality")
								// When CodingMapper returns null, this entry keeps only its url.
								CodingMapper.mapToFhir(municipality)?.also { put("valueCoding", it) }
							}
							addJsonObject {
								put("url", "http://curafhir.dk/x/CuraCitizen/municipalityPeriod/startDate")
								toFhir(startDate)
							}
							// Adds an endDate entry only for a non-null endDate, matching mapJson,
							// which treats it as optional.
							endDate?.also {
								addJsonObject {
									put("url", "http://curafhir.dk/x/CuraCitizen/municipalityPeriod/endDate")
									toFhir(it)
								}
							}
						}
					}
				}
			}

			return null
		}

	}

}
