/*
 * Maps between a JSON object and MedcomHomeCareObservationComReq.Payload in both directions. It
 * works through a companion object that implements BaseResourceMapper, so the class name itself
 * serves as the mapper. mapJson reads "id" and "contentString", and mapToFhir writes the same two
 * keys back, so the output of one fits the input of the other. Null input gives null either way.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

public class MedcomHomeCareObservationComReq_PayloadMapper {
    
    public companion object  : BaseResourceMapper<MedcomHomeCareObservationComReq.Payload> {
        /**
         * The includes map is part of the interface contract and is not read here.
         */
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): MedcomHomeCareObservationComReq.Payload? {
            if (jsonResource == null) {
                return null
            }
            
            val resourceId = JsonModelHelper.getIdAsString(jsonResource)
            val invalidEntityHandler: InvalidEntityHandler = CuraInvalidEntityHandler
            // Content is required. If StringMapper yields null for "contentString",
            // CuraInvalidEntityHandler supplies a fallback, which is cast to String. Only when the
            // handler also returns null is a PlatformServiceException thrown, naming the resource
            // id.
            return MedcomHomeCareObservationComReq.Payload(
                id = resourceId,
                content = StringMapper.mapJson(jsonResource["contentString"]) 
                 ?: (invalidEntityHandler.handleRequiredFieldMissing("MedcomHomeCareObservationComReq.Payload", "content")
                     ?: throw PlatformServiceException(
                         "Required value for field: MedcomHomeCareObservationComReq.Payload.content of type: " +
                             "${String::class.simpleName} not found for resource: $resourceId"
                     )) as String
            )
        }
    
        override fun mapToFhir(resource: MedcomHomeCareObservationComReq.Payload?): JsonObject? {
            if (resource == null) {
                return null
            }
            
            return buildJsonObject {
                // The id key is written only when present, so a payload without an id yields an
                // object holding contentString alone.
                resource.id?.let { put("id", it) }
                put("contentString", FhirHelper.toFhir(resource.content))
            }
        }
        
    }
}
