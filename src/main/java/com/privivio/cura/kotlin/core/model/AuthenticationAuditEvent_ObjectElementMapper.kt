/*
 * Converts AuthenticationAuditEvent.ObjectElement to and from JSON through a stateless companion
 * mapper. mapJson requires both identifier and type and builds the element from them plus the id.
 * mapToFhir writes the id if present, writes the identifier every time and writes the type only
 * when CodingMapper produces it.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

public class AuthenticationAuditEvent_ObjectElementMapper {
	public companion object : BaseResourceMapper<AuthenticationAuditEvent.ObjectElement> {
		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): AuthenticationAuditEvent.ObjectElement? {
			if(jsonResource == null) return null
			// id
			val json_id = JsonModelHelper.getIdAsString(jsonResource)
			// ObjectElement.identifier
			val json_identifier = jsonResource["identifier"]
			// identifier goes through IdentifierMapper without the includes map, while type below
			// receives includes. If the identifier is missing, the handler's substitute is used;
			// if there is none, a PlatformServiceException is thrown before type is looked at.
			val json_identifier2 = (with(IdentifierMapper) { mapJson(json_identifier?.jsonObject) })
				?: CoreInvalidEntityHandler.handleRequiredFieldMissing("AuthenticationAuditEvent.ObjectElement", "identifier") as Identifier? ?: throw PlatformServiceException("Required value for field: AuthenticationAuditEvent.ObjectElement.identifier of type: ${Identifier::class.simpleName} not found for resource: $json_id")
			// ObjectElement.type
			val json_type = jsonResource["type"]
			// The same fallback applies to type: a null substitute from the handler throws
			// PlatformServiceException naming the field and the resource id.
			val json_type2 = (with(CodingMapper) { mapJson(json_type?.jsonObject, includes) })
				?: CoreInvalidEntityHandler.handleRequiredFieldMissing("AuthenticationAuditEvent.ObjectElement", "type") as Coding? ?: throw PlatformServiceException("Required value for field: AuthenticationAuditEvent.ObjectElement.type of type: ${Coding::class.simpleName} not found for resource: $json_id")
			return AuthenticationAuditEvent.ObjectElement(
				id = json_id,
				identifier = json_identifier2,
				type = json_type2
			)
		}
		override fun mapToFhir(resource: AuthenticationAuditEvent.ObjectElement?): JsonObject? {
			if(resource == null) return null
			return JsonObjectBuilder().apply {
				resource.id?.let{ put("id", it) }
				// The identifier is serialized with FhirHelper's toFhir rather than
				// IdentifierMapper.
				put("identifier", with(FhirHelper){ resource.identifier.toFhir() })
				// The type key is left out when the field or its mapped JSON is null, even though
				// mapJson treats its absence as a missing required value.
				resource.type.also { field ->
					field?.let{ field ->
						with(CodingMapper) { mapToFhir(field) }?.let { put("type", it) }
					}
				}
			}.build()
		}
	}
}
