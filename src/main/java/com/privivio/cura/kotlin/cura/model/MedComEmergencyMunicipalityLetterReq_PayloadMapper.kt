package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.put

/**
 * Resource mapper for the [MedComEmergencyMunicipalityLetterReq.Payload] class.
 */
class MedComEmergencyMunicipalityLetterReq_PayloadMapper {
    /**
     * The companion object is the mapper, so callers use the class name itself as the
     * BaseResourceMapper for this payload type and no instance is ever created.
     */
    companion object : com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper<MedComEmergencyMunicipalityLetterReq.Payload> {
        /**
         * Maps a [MedComEmergencyMunicipalityLetterReq.Payload] resource from the FHIR JSON object provided.
         * @param jsonResource the JSON object to map
         * @return the resulting resource or `null` if none was provided
         * @throws com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException if a required property wasn't found on the JSON resource
         */
        override fun mapJson(
            jsonResource: kotlinx.serialization.json.JsonObject?,
            includes: Map<String, kotlinx.serialization.json.JsonElement>
        ): MedComEmergencyMunicipalityLetterReq.Payload? {
            // A null object maps to null rather than failing, so an absent payload stays absent.
            if (jsonResource == null) {
                return null
            }

            // Map all the properties from FHIR JSON
            val id = com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.getIdAsString(jsonResource)
            // Content is required: an absent or unmappable "contentString" first goes to the
            // invalid entity handler, and only if that also yields null is
            // PlatformServiceException thrown, naming the id. A non-null replacement from the
            // handler is cast to String, so a value of another type fails here with a cast
            // exception.
            val content = com.privivio.cura.kotlin.basictypes.mapper.StringMapper.mapJson(jsonResource["contentString"])
                ?: ((CuraInvalidEntityHandler as InvalidEntityHandler).handleRequiredFieldMissing(
                        "MedComEmergencyMunicipalityLetterReq.Payload",
                        "content"
                    ) ?: throw PlatformServiceException(
                        "Required value for field: MedComEmergencyMunicipalityLetterReq.Payload.content of type: ${String::class.simpleName} not found for resource: $id"
                    )) as String

            // Construct the result instance
            return MedComEmergencyMunicipalityLetterReq.Payload(
                id,
                content = content,
              )
        }

        /**
         * Maps the supplied resource to a FHIR JSON instance.
         * @param resource the resource to map
         * @return the resulting JSON object or `null` if nothing to convert
         */
        override fun mapToFhir(resource: MedComEmergencyMunicipalityLetterReq.Payload?): kotlinx.serialization.json.JsonObject? {
            // Null in, null out, matching mapJson.
            if (resource == null) return null
            return kotlinx.serialization.json.buildJsonObject {
                // The id is written only when set, so a payload without an id round-trips without
                // an "id" key.
                if (resource.id != null) {
                    put("id", resource.id)
                }

                // Content is always written under "contentString", the same key mapJson reads, so
                // a payload written here maps back with the same content.
                put("contentString", FhirHelper.toFhir(resource.content))

            }
        }
    }
}
