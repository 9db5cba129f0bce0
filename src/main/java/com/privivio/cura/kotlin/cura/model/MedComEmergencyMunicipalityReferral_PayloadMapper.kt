package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.put

/**
 * Resource mapper for the [MedComEmergencyMunicipalityReferral.Payload] class.
 */
class MedComEmergencyMunicipalityReferral_PayloadMapper {
    /**
     * The companion object is the mapper; callers pass the class name wherever a
     * BaseResourceMapper for this payload is expected.
     */
    companion object : com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper<MedComEmergencyMunicipalityReferral.Payload> {
        /**
         * Maps a [MedComEmergencyMunicipalityReferral.Payload] resource from the FHIR JSON object provided.
         * @param jsonResource the JSON object to map
         * @return the resulting resource or `null` if none was provided
         * @throws com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException if a required property wasn't found on the JSON resource
         */
        override fun mapJson(
            jsonResource: kotlinx.serialization.json.JsonObject?,
            includes: Map<String, kotlinx.serialization.json.JsonElement>
        ): MedComEmergencyMunicipalityReferral.Payload? {
            // A null object maps to null, not an error, so an absent payload stays absent.
            if (jsonResource == null) {
                return null
            }

            // Map all the properties from FHIR JSON
            val id = com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.getIdAsString(jsonResource)
            // Content is required: without a mappable "contentString" the invalid entity handler
            // may supply a value, and only when it returns null is PlatformServiceException thrown
            // with the id. Any value it does return is cast to String, so a wrong type fails with
            // a cast exception.
            val content = com.privivio.cura.kotlin.basictypes.mapper.StringMapper.mapJson(jsonResource["contentString"])
                ?: ((CuraInvalidEntityHandler as InvalidEntityHandler).handleRequiredFieldMissing(
                        "MedComEmergencyMunicipalityReferral.Payload",
                        "content"
                    ) ?: throw PlatformServiceException(
                        "Required value for field: MedComEmergencyMunicipalityReferral.Payload.content of type: ${String::class.simpleName} not found for resource: $id"
                    )) as String

            // Construct the result instance
            return MedComEmergencyMunicipalityReferral.Payload(
                id,
                content = content,
              )
        }

        /**
         * Maps the supplied resource to a FHIR JSON instance.
         * @param resource the resource to map
         * @return the resulting JSON object or `null` if nothing to convert
         */
        override fun mapToFhir(resource: MedComEmergencyMunicipalityReferral.Payload?): kotlinx.serialization.json.JsonObject? {
            // Null in, null out, like mapJson.
            if (resource == null) return null
            return kotlinx.serialization.json.buildJsonObject {
                // Skipping a null id keeps the "id" key out of the output entirely.
                if (resource.id != null) {
                    put("id", resource.id)
                }

                // Uses the same "contentString" key that mapJson reads, keeping the two directions
                // consistent.
                put("contentString", FhirHelper.toFhir(resource.content))

            }
        }
    }
}
