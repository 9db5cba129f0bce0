/*
 * Converts between a FHIR JSON object and a CuraForwardedEmerMunicipalityReferral.Payload, reading
 * the id and the "contentString" value into the model and writing them back under the same keys.
 * Content is required when reading: a missing or unmappable value is offered to
 * CuraInvalidEntityHandler, and a PlatformServiceException is thrown if the handler returns null.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class CuraForwardedEmerMunicipalityReferral_PayloadMapper {
    companion object : BaseResourceMapper<CuraForwardedEmerMunicipalityReferral.Payload> {

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraForwardedEmerMunicipalityReferral.Payload? {
            if (jsonResource == null) return null
            // The id is read as a plain string and may be null; it is also passed to required so
            // that an error message names the failing resource.
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // Content comes from StringMapper on "contentString"; when that yields null, required
            // asks the invalid entity handler for a substitute before throwing.
            return CuraForwardedEmerMunicipalityReferral.Payload(
                id = id,
                content = required(StringMapper.mapJson(jsonResource["contentString"]), "CuraForwardedEmerMunicipalityReferral.Payload", "content", id)
            )
        }

        override fun mapToFhir(resource: CuraForwardedEmerMunicipalityReferral.Payload?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                // The id key is omitted entirely when the payload has no id, so a payload mapped
                // from JSON without an id writes back without one.
                resource.id?.let { put("id", it) }
                with (resource.content) {
                    put("contentString", FhirHelper.toFhir(this))
                }

            }
        }
    }
}

/**
 * The mapped value, or else the invalid entity handler's substitute; throws when it has none.
 */
private inline fun <reified T> required(value: T?, className: String, fieldName: String, id: Any?): T =
    value ?: CuraInvalidEntityHandler.handleRequiredFieldMissing<T>(className, fieldName)
        ?: throw PlatformServiceException("Required value for field: $className.$fieldName of type: ${T::class.simpleName} not found for resource: $id")
