/*
 * Converts between a JSON object and UserActionAuditEvent.Source in both directions, through a
 * companion object implementing BaseResourceMapper. mapJson reads the id, a boolean extension
 * found by its url, the identifier object and the first entry of the type array, handing each to a
 * field mapper. mapToFhir writes the same fields back in that shape. Null input gives null either
 * way.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class UserActionAuditEvent_SourceMapper {
	companion object : BaseResourceMapper<UserActionAuditEvent.Source> {
		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): UserActionAuditEvent.Source? {
			if (jsonResource == null) return null

			val extensions = jsonResource["extension"]?.jsonArray
			val id = JsonModelHelper.getIdAsString(jsonResource)
			val autoConvertedJson = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/Source/autoConverted")
			// If the boolean mapper yields null, handleRequiredFieldMissing is asked for a value,
			// and only when that is also null is PlatformServiceException thrown naming the
			// resource id; identifier and type follow the same pattern.
			val autoConverted = BooleanMapper.mapJson(autoConvertedJson?.jsonObject)
				?: CoreInvalidEntityHandler.handleRequiredFieldMissing("UserActionAuditEvent.Source", "autoConverted") as Boolean?
				?: throw PlatformServiceException("Required value for field: UserActionAuditEvent.Source.autoConverted of type: ${Boolean::class.simpleName} not found for resource: $id")

			val identifier = IdentifierMapper.mapJson(jsonResource["identifier"]?.jsonObject)
				?: CoreInvalidEntityHandler.handleRequiredFieldMissing("UserActionAuditEvent.Source", "identifier") as Identifier?
				?: throw PlatformServiceException("Required value for field: UserActionAuditEvent.Source.identifier of type: ${Identifier::class.simpleName} not found for resource: $id")

			// Only index 0 of "type" is read, so extra entries are dropped and an empty or absent
			// array takes the missing-field path.
			val typeJson = jsonResource["type"]?.jsonArray?.getOrNull(0)?.jsonObject
			val type = CodingMapper.mapJson(typeJson, includes)
				?: CoreInvalidEntityHandler.handleRequiredFieldMissing("UserActionAuditEvent.Source", "type") as Coding?
				?: throw PlatformServiceException("Required value for field: UserActionAuditEvent.Source.type of type: ${Coding::class.simpleName} not found for resource: $id")

			return UserActionAuditEvent.Source(
				id = id,
				autoConverted = autoConverted,
				identifier = identifier,
				type = type,
				)
		}

		override fun mapToFhir(resource: UserActionAuditEvent.Source?): JsonObject? {
			if (resource == null) return null

			val json = buildJsonObject {
				// Only id is optional here; identifier, type and extension keys are always
				// written.
				resource.id?.let { put("id", it) }
				put("identifier", FhirHelper.toFhir(resource.identifier))
				// Type is written as an array so mapJson's index-0 read finds it; a null coding
				// leaves the array empty.
				put("type", buildJsonArray {
					CodingMapper.mapToFhir(resource.type)?.let { add(it) }
				})
				put("extension", buildJsonArray {
					add(buildJsonObject {
						// This url must equal the one mapJson searches for, or autoConverted would
						// not be found when read back.
						put("url", "http://curafhir.dk/x/Source/autoConverted")
						FhirHelper.toFhir(this, resource.autoConverted)
					})
				})
			}
			return json
		}
	}

}
