/*
 * Converts one network entry of an authentication audit event participant between its JSON object
 * and the model, in both directions, through a companion object that serves as the
 * BaseResourceMapper. Reading requires both address and type, and writing puts them back together
 * with the id when one is set.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.AuditEventParticipantNetworkTypeEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class AuthenticationAuditEvent_ParticipantNetworkMapper {
    companion object : BaseResourceMapper<AuthenticationAuditEvent.ParticipantNetwork> {
        /**
         * Null input yields null and includes is not read. Each required field resolves left to
         * right: the parsed value, else whatever handleRequiredFieldMissing returns, else a
         * PlatformServiceException naming the field and the id.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): AuthenticationAuditEvent.ParticipantNetwork? {
            if(jsonResource == null) return null;
            val id = JsonModelHelper.getIdAsString(jsonResource)
            
            // The id read above is used only in the error text, and a failure here stops mapping
            // before type is read.
            val address = StringMapper.mapJson(jsonResource["address"]) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("AuthenticationAuditEvent.ParticipantNetwork", "address") ?: throw PlatformServiceException("Required value for field: AuthenticationAuditEvent.ParticipantNetwork.address of type: ${String::class.simpleName} not found for resource: $id")
            
            // jsonPrimitive throws if type holds an array or object, while a missing key passes
            // null to the enum lookup, and any null lookup result takes the same fallback as
            // address.
            val type = AuditEventParticipantNetworkTypeEnum[jsonResource["type"]?.jsonPrimitive?.content] ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("AuthenticationAuditEvent.ParticipantNetwork", "type") ?: throw PlatformServiceException("Required value for field: AuthenticationAuditEvent.ParticipantNetwork.type of type: ${AuditEventParticipantNetworkTypeEnum::class.simpleName} not found for resource: $id")
            
            return AuthenticationAuditEvent.ParticipantNetwork(id, address, type)
        }
        
        override fun mapToFhir(resource: AuthenticationAuditEvent.ParticipantNetwork?): JsonObject? {
            if(resource == null) return null;
            return buildJsonObject {
                // The id key is left out entirely when null rather than written as JSON null.
                resource.id?.let{ put("id", it) }
                //Mapping of non-array non-object non-null (AuthenticationAuditEvent.ParticipantNetwork)
                run {
                    put("address",FhirHelper.toFhir(resource.address));
                }
                //Mapping of enum type (AuthenticationAuditEvent.ParticipantNetwork)
                run {
                    put("type",FhirHelper.toFhir(resource.type));
                }
            }
        }
    }
}
