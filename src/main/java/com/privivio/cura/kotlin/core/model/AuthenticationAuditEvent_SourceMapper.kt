/*
 * Converts the source part of an authentication audit event between JSON and the model, carrying
 * an optional id and a required identifier. The companion object acts as the BaseResourceMapper,
 * handing the identifier to IdentifierMapper when reading and to FhirHelper.toFhir when writing.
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
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class AuthenticationAuditEvent_SourceMapper {
    companion object : BaseResourceMapper<AuthenticationAuditEvent.Source> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): AuthenticationAuditEvent.Source? {
            if(jsonResource == null) return null;
            val id = JsonModelHelper.getIdAsString(jsonResource)
            
            // jsonObject throws if identifier holds a non-object, but an absent key gives null to
            // IdentifierMapper and enters the fallback, which is the handler's value or else a
            // PlatformServiceException.
            val identifier = IdentifierMapper.mapJson(jsonResource["identifier"]?.jsonObject) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("AuthenticationAuditEvent.Source", "identifier") ?: throw PlatformServiceException("Required value for field: AuthenticationAuditEvent.Source.identifier of type: ${Identifier::class.simpleName} not found for resource: $id")
            
            return AuthenticationAuditEvent.Source(id, identifier)
        }
        
        override fun mapToFhir(resource: AuthenticationAuditEvent.Source?): JsonObject? {
            if(resource == null) return null;
            return buildJsonObject {
                // The id key is omitted when the model id is null.
                resource.id?.let{ put("id", it) }
                //Mapping of non-array non-object non-null (AuthenticationAuditEvent.Source)
                run {
                    put("identifier",FhirHelper.toFhir(resource.identifier));
                }
            }
        }
    }
}
