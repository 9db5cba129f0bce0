package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.put

/**
 * Resource mapper for the [MedComEmergencyMunicipalityLetter.Payload] class.
 */
class MedComEmergencyMunicipalityLetter_PayloadMapper {
    /**
     * The companion object acts as the mapper, so the class name itself serves as the
     * BaseResourceMapper for this payload type.
     */
    companion object : com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper<MedComEmergencyMunicipalityLetter.Payload> {
        /**
         * Maps a [MedComEmergencyMunicipalityLetter.Payload] resource from the FHIR JSON object provided.
         * @param jsonResource the JSON object to map
         * @return the resulting resource or `null` if none was provided
         * @throws com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException if a required property wasn't found on the JSON resource
         */
        override fun mapJson(
            jsonResource: kotlinx.serialization.json.JsonObject?,
            includes: Map<String, kotlinx.serialization.json.JsonElement>
        ): MedComEmergencyMunicipalityLetter.Payload? {
            // A null object yields null instead of an error, so an absent payload stays absent.
            if (jsonResource == null) {
                return null
            }

            // Map all the properties from FHIR JSON
            val id = com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.getIdAsString(jsonResource)
            // Content is required: a missing or unmappable "contentString" is passed to the
            // invalid entity handler, and PlatformServiceException naming the id is thrown only if
            // that handler returns null. A non-null replacement is cast to String, so another type
            // fails with a cast exception.
            val content = com.privivio.cura.kotlin.basictypes.mapper.StringMapper.mapJson(jsonResource["contentString"])
                ?: ((CuraInvalidEntityHandler as InvalidEntityHandler).handleRequiredFieldMissing(
                        "MedComEmergencyMunicipalityLetter.Payload",
                        "content"
                    ) ?: throw PlatformServiceException(
                        "Required value for field: MedComEmergencyMunicipalityLetter.Payload.content of type: ${String::class.simpleName} not found for resource: $id"
                    )) as String

            // Construct the result instance
            return MedComEmergencyMunicipalityLetter.Payload(
                id,
                content = content,
              )
        }

        /**
         * Maps the supplied resource to a FHIR JSON instance.
         * @param resource the resource to map
         * @return the resulting JSON object or `null` if nothing to convert
         */
        override fun mapToFhir(resource: MedComEmergencyMunicipalityLetter.Payload?): kotlinx.serialization.json.JsonObject? {
            // Null in, null out, symmetric with mapJson.
            if (resource == null) return null
            return kotlinx.serialization.json.buildJsonObject {
                // The id is emitted only when present, so no "id" key appears for payloads without
                // one.
                if (resource.id != null) {
                    put("id", resource.id)
                }

                // Written under "contentString", the key mapJson reads, so content survives a
                // round trip.
                put("contentString", FhirHelper.toFhir(resource.content))

            }
        }
    }
}
