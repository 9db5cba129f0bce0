/*
 * Converts between a JSON object and CuraForwardedReferral.Payload in both directions. The
 * companion object implements BaseResourceMapper. mapJson reads the id and the "contentString"
 * key, and mapToFhir writes the same two keys back, so the key names must match in both methods.
 * Null input gives null either way.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class CuraForwardedReferral_PayloadMapper {

    companion object : BaseResourceMapper<CuraForwardedReferral.Payload> {

        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>,
        ): CuraForwardedReferral.Payload? {
            if (jsonResource == null) return null

            val id = JsonModelHelper.getIdAsString(jsonResource)
            val entityName = "CuraForwardedReferral.Payload"
            // On a nullable id, Kotlin's toString yields "null", so the error message still names
            // the resource.
            val actualId = id.toString()

            // If "contentString" is missing or doesn't map, CuraInvalidEntityHandler may supply a
            // substitute, which is cast to String. If it returns null, a PlatformServiceException
            // naming the entity, field and id is thrown.
            return CuraForwardedReferral.Payload(
                id = id,
                content = StringMapper.mapJson(jsonResource["contentString"])
                    ?: ((CuraInvalidEntityHandler.handleRequiredFieldMissing(
                        entityName,
                        "content"
                    ) ?: throw PlatformServiceException("Required value for field: $entityName.content of type: ${String::class.simpleName} not found for resource: $actualId")) as String),
            )
        }

        override fun mapToFhir(resource: CuraForwardedReferral.Payload?): JsonObject? {
            if (resource == null) return null

            return buildJsonObject {
                // A null id is left out of the JSON rather than written as a JSON null.
                resource.id?.let {
                    put("id", it)
                }

                // content is non-optional on read, so it is always written.
                put("contentString", FhirHelper.toFhir(resource.content))
            }
        }
    }
}
