package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.put

/**
 * Resource mapper for the [MedcomCareCommunicationComReq.Payload] class.
 */
class MedcomCareCommunicationComReq_PayloadMapper {
    /**
     * The companion object implements the mapper, so the class name is used directly as the
     * BaseResourceMapper for this payload.
     */
    companion object : com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper<MedcomCareCommunicationComReq.Payload> {
        /**
         * Maps a [MedcomCareCommunicationComReq.Payload] resource from the FHIR JSON object provided.
         * @param jsonResource the JSON object to map
         * @return the resulting resource or `null` if none was provided
         * @throws com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException if a required property wasn't found on the JSON resource
         */
        override fun mapJson(
            jsonResource: kotlinx.serialization.json.JsonObject?,
            includes: Map<String, kotlinx.serialization.json.JsonElement>
        ): MedcomCareCommunicationComReq.Payload? {
            // Null input gives null output, so an absent payload stays absent.
            if (jsonResource == null) {
                return null
            }

            // Map all the properties from FHIR JSON
            val id = com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.getIdAsString(jsonResource)
            // Content is required: if "contentString" is absent or unmappable, the invalid entity
            // handler is asked first, and PlatformServiceException with the id is thrown only if
            // it returns null. Its result is cast to String, so a non-String value fails with a
            // cast exception.
            val content = com.privivio.cura.kotlin.basictypes.mapper.StringMapper.mapJson(jsonResource["contentString"])
                ?: ((CuraInvalidEntityHandler as InvalidEntityHandler).handleRequiredFieldMissing(
                        "MedcomCareCommunicationComReq.Payload",
                        "content"
                    ) ?: throw PlatformServiceException(
                        "Required value for field: MedcomCareCommunicationComReq.Payload.content of type: ${String::class.simpleName} not found for resource: $id"
                    )) as String

            // Construct the result instance
            return MedcomCareCommunicationComReq.Payload(
                id,
                content = content,
              )
        }

        /**
         * Maps the supplied resource to a FHIR JSON instance.
         * @param resource the resource to map
         * @return the resulting JSON object or `null` if nothing to convert
         */
        override fun mapToFhir(resource: MedcomCareCommunicationComReq.Payload?): kotlinx.serialization.json.JsonObject? {
            // Null in, null out, mirroring mapJson.
            if (resource == null) return null
            return kotlinx.serialization.json.buildJsonObject {
                // The id is written only when non-null, so no "id" key is emitted otherwise.
                if (resource.id != null) {
                    put("id", resource.id)
                }

                // Same "contentString" key as mapJson reads, so content round-trips.
                put("contentString", FhirHelper.toFhir(resource.content))

            }
        }
    }
}
