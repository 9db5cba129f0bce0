/*
 * Maps a Narrative to and from a flat JSON object with "id", "div" and "status" keys. mapJson
 * reads the same keys that mapToFhir writes. Both methods return null for null input.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.valuesets.dstu2.NarrativeStatusEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class NarrativeMapper {

	companion object : BaseElementMapper<Narrative> {

		/**
		 * div and status are both required. When either is missing, mapJson first asks
		 * CoreInvalidEntityHandler for a value, and if that gives null it throws a
		 * PlatformServiceException naming the field and the resource id.
		 */
		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Narrative? {
			if (jsonResource == null) return null

			val id = JsonModelHelper.getIdAsString(jsonResource)

			val div = StringMapper.mapJson(jsonResource["div"])
				?: CoreInvalidEntityHandler.handleRequiredFieldMissing("Narrative", "div") as String?
				?: throw PlatformServiceException("Required value for field: Narrative.div of type: ${String::class.simpleName} not found for resource: $id")

			// Looks the enum up by the string content of "status". A missing "status" key passes
			// null as the lookup key.
			val status = NarrativeStatusEnum[jsonResource["status"]?.jsonPrimitive?.content]
				?: CoreInvalidEntityHandler.handleRequiredFieldMissing("Narrative", "status") as NarrativeStatusEnum?
				?: throw PlatformServiceException("Required value for field: Narrative.status of type: ${
					NarrativeStatusEnum::class.simpleName
				} not found for resource: $id")


			return Narrative(id = id, div = div, status = status)
		}

		/**
		 * Writes id only when it is non-null. status and div are always written, since the model
		 * declares them non-null.
		 */
		override fun mapToFhir(resource: Narrative?): JsonObject? {
			resource?.let {
				with(resource) {
					return buildJsonObject {
						id?.also { put("id", it) }
						put("status", status.toFhir())
						put("div", div.toFhir())
					}
				}
			}

			return null
		}

	}

}
