/*
 * Converts the code system part of a value set between its FHIR JSON form and the
 * CuraValueSet.CodeSystem model, in both directions. The work is done by a companion object that
 * implements BaseResourceMapper, so callers use the class name itself as the mapper. mapJson reads
 * the id, hands the "concept" array to CuraValueSet_CodeSystemConceptMapper, and reads system and
 * caseSensitive through the basic type mappers. mapToFhir writes the same fields back, again
 * passing each concept to that mapper, and no state is kept between calls.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put

class CuraValueSet_CodeSystemMapper {
    companion object : BaseResourceMapper<CuraValueSet.CodeSystem> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraValueSet.CodeSystem? {
            if (jsonResource == null) return null

            val id = JsonModelHelper.getIdAsString(jsonResource)
            // Required field: the elvis chain takes the mapped list, then whatever the invalid
            // entity handler returns, and throws PlatformServiceException naming the field and the
            // id only if both are null. A "concept" value that is not a JSON array makes jsonArray
            // throw before this chain runs.
            val concept = CuraValueSet_CodeSystemConceptMapper.mapJsonList(jsonResource["concept"]?.jsonArray?.toList(), includes) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraValueSet.CodeSystem", "concept") ?:  throw PlatformServiceException("Required value for field: CuraValueSet.CodeSystem.concept of type: ${List::class.simpleName} not found for resource: $id")
            val system = UriMapper.mapJson(jsonResource["system"]) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraValueSet.CodeSystem", "system") ?:  throw PlatformServiceException("Required value for field: CuraValueSet.CodeSystem.system of type: ${Uri::class.simpleName} not found for resource: $id")
            // Optional, so a missing flag stays null here and is then left out of the JSON that
            // mapToFhir builds.
            val caseSensitive = BooleanMapper.mapJson(jsonResource["caseSensitive"])
            return CuraValueSet.CodeSystem(id, concept = concept, system = system, caseSensitive = caseSensitive,  )
        }

        override fun mapToFhir(resource: CuraValueSet.CodeSystem?) : JsonObject? {
            if (resource == null) return null
            return buildJsonObject{
                resource.id?.let {
                    put("id", it)
                }
                
                resource.system.let {
                    put("system", FhirHelper.toFhir(it))
                }
                
                resource.caseSensitive?.let {
                    put("caseSensitive", FhirHelper.toFhir(it))
                }
                
                // Entries whose mapping returns null are dropped, so the written array can be
                // shorter than the list, or even empty.
                resource.concept?.let {
                    put("concept", buildJsonArray {
                        it.forEach { concept ->
    			          val resourceJson = CuraValueSet_CodeSystemConceptMapper.mapToFhir(concept)
    			          if (resourceJson != null) {
    				          add(resourceJson)
    			          }
                        }
                    })
                }
    		     
            }
        }
    }
}
