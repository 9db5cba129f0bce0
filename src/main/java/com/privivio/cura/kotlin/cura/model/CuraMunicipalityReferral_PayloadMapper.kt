/*
 * Converts CuraMunicipalityReferral.Payload to and from FHIR JSON. Apart from id, its only data is
 * the text kept under the "contentString" key. mapJson reads that key and mapToFhir writes the
 * same key back, so a payload keeps its content through a round trip.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class CuraMunicipalityReferral_PayloadMapper {

    /**
     * As a companion implementing BaseResourceMapper, the class name itself serves as the mapper
     * for payload resources.
     */
    companion object : BaseResourceMapper<CuraMunicipalityReferral.Payload> {

        override fun mapJson(
            jsonResource: JsonObject?,
            includes : Map<String, JsonElement>
        ): CuraMunicipalityReferral.Payload? {
            if (jsonResource == null) return null
            val resourceId = JsonModelHelper.getIdAsString(jsonResource)
            // content is required. If "contentString" is missing or maps to null, the result of
            // handleRequiredFieldMissing cast to String? is used instead. If that is null too, a
            // PlatformServiceException naming the field and resourceId is thrown.
            return CuraMunicipalityReferral.Payload(
                id = resourceId,
                content = StringMapper.mapJson(jsonResource["contentString"])
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMunicipalityReferral.Payload", "content") as String?
                    ?: throw PlatformServiceException("Required value for field: CuraMunicipalityReferral.Payload.content of type: ${String::class.simpleName} not found for resource: $resourceId")
            )
        }

        override fun mapToFhir(resource: CuraMunicipalityReferral.Payload?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                // id is emitted only when set. contentString is always emitted, converted by
                // FhirHelper's toFhir.
                resource.id ?.let{put("id", it)}
                put("contentString", resource.content.toFhir())
            }
        }

    }

}
