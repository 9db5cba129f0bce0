/*
 * Converts between a JSON object and the Mapping model in both directions, through a companion
 * object that implements BaseResourceMapper. mapJson reads the id plus the identity, comments,
 * name and uri keys, and identity is the only one it requires. mapToFhir writes the same keys
 * back, and a null input gives null in either direction.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.core.model.CuraDynamicObservationStructureDefinition.Mapping
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

public class CuraDynamicObservationStructureDefinition_MappingMapper {
    public companion object:BaseResourceMapper<Mapping>{
        /**
         * The includes map is not used here, since every field is a simple value. Whatever the
         * mappers return for comments, name and uri is passed through as it is.
         */
        override fun mapJson(jsonResource:JsonObject?, includes:Map<String, JsonElement>):Mapping? {
            if (jsonResource == null) {
                return null
            }

            val id = JsonModelHelper.getIdAsString(jsonResource)
            return Mapping(
                id,
                (StringMapper.mapJson(jsonResource.get("identity"))) ?: run {
                    // Ask the invalid-entity handler for a fallback; fail when it has none
                    val handler: InvalidEntityHandler = CoreInvalidEntityHandler
                    // A null from the handler leads to the throw, whose message names the field
                    // and the resource id. A non-null result that is not a String would fail the
                    // cast before it reaches the constructor.
                    handler.handleRequiredFieldMissing(
                        "CuraDynamicObservationStructureDefinition.Mapping",
                        "identity"
                    ) as String? ?: throw PlatformServiceException(
                        "Required value for field: CuraDynamicObservationStructureDefinition.Mapping.identity of type: " +
                            String::class.simpleName + " not found for resource: " + id.toString()
                    )
                },
                
                StringMapper.mapJson(jsonResource.get("comments")),
                StringMapper.mapJson(jsonResource.get("name")),
                UriMapper.mapJson(jsonResource.get("uri"))
            )
        }

        override fun mapToFhir(resource:Mapping?):JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {

                // Keys are written in the order id, identity, uri, name, comments, which differs
                // from the order mapJson reads them. Because JSON object keys are matched by name,
                // this order does not matter.
                resource.id?.let { it -> put("id", it) }
                // identity is written with no null check, unlike the optional fields below, so it
                // is always present in the output.
                put("identity", FhirHelper.toFhir(resource.identity))
                resource.uri?.let { put("uri", FhirHelper.toFhir(it)) }
                resource.name?.let { put("name", FhirHelper.toFhir(it)) }
                resource.comments?.let { put("comments", FhirHelper.toFhir(it)) }
            }
        }
    }

}
