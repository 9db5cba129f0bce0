package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.put

/**
 * Resource mapper for the [MedcomCareCommunicationLetter.Payload] class.
 */
class MedcomCareCommunicationLetter_PayloadMapper {
    /**
     * The companion object is the mapper itself, so the class name serves as the
     * BaseResourceMapper for this payload type.
     */
    companion object : com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper<MedcomCareCommunicationLetter.Payload> {
        /**
         * Maps a [MedcomCareCommunicationLetter.Payload] resource from the FHIR JSON object provided.
         * @param jsonResource the JSON object to map
         * @return the resulting resource or `null` if none was provided
         * @throws com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException if a required property wasn't found on the JSON resource
         */
        override fun mapJson(
            jsonResource: kotlinx.serialization.json.JsonObject?,
            includes: Map<String, kotlinx.serialization.json.JsonElement>
        ): MedcomCareCommunicationLetter.Payload? {
            // A null object maps to null rather than throwing, so an absent payload stays absent.
            if (jsonResource == null) {
                return null
            }

            // Map all the properties from FHIR JSON
            val id = com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.getIdAsString(jsonResource)
            // Content is required: a missing or unmappable "contentString" goes to the invalid
            // entity handler, and PlatformServiceException naming the id is thrown only when that
            // returns null. A returned value is cast to String, failing with a cast exception if
            // it is another type.
            val content = com.privivio.cura.kotlin.basictypes.mapper.StringMapper.mapJson(jsonResource["contentString"])
                ?: ((CuraInvalidEntityHandler as InvalidEntityHandler).handleRequiredFieldMissing(
                        "MedcomCareCommunicationLetter.Payload",
                        "content"
                    ) ?: throw PlatformServiceException(
                        "Required value for field: MedcomCareCommunicationLetter.Payload.content of type: ${String::class.simpleName} not found for resource: $id"
                    )) as String

            // Construct the result instance
            return MedcomCareCommunicationLetter.Payload(
                id,
                content = content,
              )
        }

        /**
         * Maps the supplied resource to a FHIR JSON instance.
         * @param resource the resource to map
         * @return the resulting JSON object or `null` if nothing to convert
         */
        override fun mapToFhir(resource: MedcomCareCommunicationLetter.Payload?): kotlinx.serialization.json.JsonObject? {
            // Null in, null out, as in mapJson.
            if (resource == null) return null
            return kotlinx.serialization.json.buildJsonObject {
                // Omits "id" entirely when the payload has none.
                if (resource.id != null) {
                    put("id", resource.id)
                }

                // Written under "contentString", matching what mapJson reads.
                put("contentString", FhirHelper.toFhir(resource.content))

            }
        }
    }
}
