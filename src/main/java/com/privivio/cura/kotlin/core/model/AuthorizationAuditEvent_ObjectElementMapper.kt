/*
 * Converts the ObjectElement part of an authorization audit event between JSON and the model in
 * both directions, using a companion BaseResourceMapper. Only type is required, and it uses the
 * same handler-or-throw chain as the other event mappers. identifier, reference and securityLabel
 * come back as null when they are absent. securityLabel is stored as a JSON array, but only one
 * Coding is kept, so extra labels do not survive a read followed by a write.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.CoreReferenceMapper

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

@Suppress("DEPRECATION")
class AuthorizationAuditEvent_ObjectElementMapper {
    companion object: BaseResourceMapper<AuthorizationAuditEvent.ObjectElement> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): AuthorizationAuditEvent.ObjectElement? {
            if (jsonResource == null) {
                return null
            }
            val _id = JsonModelHelper.getIdAsString(jsonResource)
            // The _id is used only in the error message for a missing type. securityLabel reads
            // only element 0, so [x, y] keeps x and [] gives null without any error, because the
            // field is optional. reference is resolved by CoreReferenceMapper together with the
            // includes map.
            return AuthorizationAuditEvent.ObjectElement(
                id = _id,
                type = CodingMapper.mapJson(jsonResource["type"]?.jsonObject, includes)
                    ?: (CoreInvalidEntityHandler.handleRequiredFieldMissing(
                        "AuthorizationAuditEvent.ObjectElement",
                        "type"
                    ) ?: throw PlatformServiceException(
                        "Required value for field: AuthorizationAuditEvent.ObjectElement.type of type: ${Coding::class.simpleName} not found for resource: $_id"
                    )) as Coding,
                identifier = IdentifierMapper.mapJson(jsonResource["identifier"]?.jsonObject),
                reference = CoreReferenceMapper.mapJson(
                    jsonResource["reference"]?.jsonObject,
                    includes
                ),
                securityLabel = CodingMapper.mapJson(
                    jsonResource["securityLabel"]?.jsonArray?.getOrNull(0)
                        ?.jsonObject, includes
                )
            )
        }

        override fun mapToFhir(resource: AuthorizationAuditEvent.ObjectElement?): JsonObject? {
            if (resource == null) {
                return null
            }
            // Each optional key is written only when its property is non-null, so a null field
            // produces no key at all.
            return buildJsonObject {
                resource.id?.let { put("id", it) }
                if (resource.identifier != null) {
                    // The cast passes identifier to toFhir as an Identifier.
                    put("identifier", FhirHelper.toFhir(resource.identifier as Identifier))
                }
                if (resource.reference != null) {
                    put("reference", FhirHelper.toFhir(resource.reference))
                }
                CodingMapper.mapToFhir(resource.type)?.let { put("type", it) }
                // When securityLabel is set, it is written as an array with at most one element,
                // mirroring the index-0 read in mapJson.
                if (resource.securityLabel != null) {
                    put ("securityLabel", buildJsonArray {
                        CodingMapper.mapToFhir(resource.securityLabel!!)?.let { add(it) }
                    })
                }
            }
        }
    }
}
