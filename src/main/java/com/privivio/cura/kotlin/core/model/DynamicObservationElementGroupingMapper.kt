/*
 * Converts DynamicObservationElementGrouping to and from FHIR-style JSON in which every value sits
 * in the extension array under its own url. Reading selects extensions by url. Component entries
 * go to StringMapper. The valueCoding objects of group-title entries go, with the includes map, to
 * CodingMapper. Writing emits the id when set, then all group-title extensions before all
 * component extensions. Null input gives null both ways.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class DynamicObservationElementGroupingMapper
{
	companion object : BaseElementMapper<DynamicObservationElementGrouping>
	{
		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): DynamicObservationElementGrouping?
		{
			jsonResource ?: return null
			// Absent extensions leave this null, and the lookups below then receive null.
			val extensionList = jsonResource["extension"]?.jsonArray
			val id = JsonModelHelper.getIdAsString(jsonResource)
			val components = StringMapper.mapJsonList(
				JsonHelper.findJsonObjectList(
					extensionList,
					"url",
					"http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationElementGrouping/components"
				)
			)

 			val groupTitle = CodingMapper.mapJsonList(
				JsonHelper.findJsonObjectList(
					extensionList,
					"url",
					"http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationElementGrouping/groupTitle"
				)?.mapNotNull { extension ->
					extension.jsonObject["valueCoding"]?.jsonObject
				},
				includes
			)

			return DynamicObservationElementGrouping(
				id,
				components = components,
				groupTitle = groupTitle,
			)
		}

		override fun mapToFhir(resource: DynamicObservationElementGrouping?): JsonObject?
		{
			resource ?: return null


			return buildJsonObject {
				resource.id?.let{ put("id", it) }

				// The extension key is always written, as an empty array when both lists are null
				// or empty.
				put(
					"extension", buildJsonArray {
					resource.groupTitle?.forEach { groupTitle ->
						add(
							buildJsonObject {
								put("url", "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationElementGrouping/groupTitle")
								val value = CodingMapper.mapToFhir(groupTitle)
								// A title whose Coding maps to null still yields an extension
								// holding only its url.
								value?.let{ put("valueCoding", value) }
							}
						)
					}

						resource.components?.forEach { component ->
							add(
								buildJsonObject {
									put("url", "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationElementGrouping/components")
									put("valueString", component)
								}
							)
						}

				})
			}
		}
	}
}
