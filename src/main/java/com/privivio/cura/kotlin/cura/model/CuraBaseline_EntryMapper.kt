/*
 * Maps a single element of a baseline's entry array between JSON and CuraBaseline.Entry, for use
 * by CuraBaselineMapper on each element. The item reference is required and, like the baseline's
 * own required fields, is first offered to CuraInvalidEntityHandler before a
 * PlatformServiceException is thrown. The element id is optional.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

internal class CuraBaseline_EntryMapper {

	companion object : BaseResourceMapper<CuraBaseline.Entry> {

		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraBaseline.Entry? {
			
			if (jsonResource == null) {
				return null
			}
			
			// The id may be absent; it is kept as a plain string and also names the element in the
			// error message.
			val id = JsonModelHelper.getIdAsString(jsonResource)
			// A missing item is first offered to the invalid entity handler before failing
			val curaEntryItemRequired = CuraReferenceMapper.mapJson(jsonResource["item"]?.jsonObject, includes)
				?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraBaseline.Entry", "item") as Reference<CuraEntity>?
				?: throw PlatformServiceException("Required value for field: CuraBaseline.Entry.item of type: ${Reference::class.simpleName} not found for resource: ${id}")
			
			// Only id and item are read; any other keys in the element are ignored.
			return CuraBaseline.Entry(
				id = id,
				item = curaEntryItemRequired,
			)
		}

		override fun mapToFhir(resource: CuraBaseline.Entry?): JsonObject? {
			
			if (resource == null) {
				return null
			}
			
			return buildJsonObject {
				// A null id leaves the "id" key out entirely instead of writing it as null.
				if (resource.id != null) {
					put("id", resource.id!!)
				}
				
				// The item is required, so it is always written.
				put("item", FhirHelper.toFhir(resource.item))
				
			}
		}
	}
}
