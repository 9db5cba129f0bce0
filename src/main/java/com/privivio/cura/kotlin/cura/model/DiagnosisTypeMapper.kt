/*
 * Converts between a FHIR-style JSON object and DiagnosisType in both directions. Reading picks
 * diagnoses out of the resource's extension array by matching each entry's url against two fixed
 * URLs, then hands the matches to the primary and secondary mappers. Writing rebuilds that array
 * with the same URLs, so each direction mirrors the other.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class DiagnosisTypeMapper {
	companion object : BaseElementMapper<DiagnosisType> {

		override fun mapJson(
			jsonResource: JsonObject?,
			includes: Map<String, JsonElement>
		): DiagnosisType? {
			if (jsonResource == null) return null
			// A missing extension key yields null here, and that null is passed on to both find
			// helpers.
			val extension = jsonResource.get("extension")?.jsonArray
			val primaryDiagnosis = PrimaryDiagnosisMapper.mapJson(
				JsonHelper.findJsonObject(
					extension,
					"url",
					"http://curafhir.dk/x/CuraRehabilitationPlan/primaryDiagnosis"
				)?.jsonObject, includes
			)
			// The list lookup is used here, so several entries sharing the secondary URL can each
			// become a SecondaryDiagnoses.
			val secondaryDiagnoses = SecondaryDiagnosesMapper.mapJsonList(
				JsonHelper.findJsonObjectList(
					extension,
					"url",
					"http://curafhir.dk/x/CuraRehabilitationPlan/secondaryDiagnoses"
				), includes
			)
			return DiagnosisType(
				primaryDiagnosis = primaryDiagnosis,
				secondaryDiagnoses = secondaryDiagnoses,
				id = JsonModelHelper.getIdAsString(jsonResource)
			)
		}

		override fun mapToFhir(resource: DiagnosisType?): JsonObject? {
			if (resource == null) return null
			return buildJsonObject {
				resource.id?.let { id ->
					put("id", id)
				}
				val extension = buildJsonArray {
					resource.primaryDiagnosis?.let { primaryDiagnosis ->
						add(
							buildJsonObject {
								put(
									"url",
									"http://curafhir.dk/x/CuraRehabilitationPlan/primaryDiagnosis"
								)
								// The mapped diagnosis's entries are copied in after url, so a url
								// key in that output would replace the fixed one.
								PrimaryDiagnosisMapper.mapToFhir(primaryDiagnosis)?.entries?.forEach { (key, value) ->
									put(key, value)
								}
							}
						)
					}
					resource.secondaryDiagnoses?.forEach { secondaryDiagnosis ->
						add(
							buildJsonObject {
								put(
									"url",
									"http://curafhir.dk/x/CuraRehabilitationPlan/secondaryDiagnoses"
								)
								SecondaryDiagnosesMapper.mapToFhir(secondaryDiagnosis)?.entries?.forEach { (key, value) ->
									put(key, value)
								}
							}
						)
					}
				}
				// The extension key is always written, as an empty array when there are no
				// diagnoses.
				put("extension", extension)

			}
		}

	}
}
