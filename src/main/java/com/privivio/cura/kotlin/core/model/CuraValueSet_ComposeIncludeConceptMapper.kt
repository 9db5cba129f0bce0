/*
 * Converts one concept listed in a value set include between FHIR JSON and
 * CuraValueSet.ComposeIncludeConcept, through a companion object that implements
 * BaseResourceMapper and keeps no state. Only code is required when reading, and display may be
 * absent.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class CuraValueSet_ComposeIncludeConceptMapper {
    companion object : BaseResourceMapper<CuraValueSet.ComposeIncludeConcept> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraValueSet.ComposeIncludeConcept? {
            if (jsonResource == null) return null

            val id = JsonModelHelper.getIdAsString(jsonResource)
            // If both StringMapper and the invalid entity handler yield null, a
            // PlatformServiceException naming the code field and the resource id is thrown, so no
            // concept is built without a code value.
            val code = StringMapper.mapJson(jsonResource["code"]) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraValueSet.ComposeIncludeConcept", "code") ?:  throw PlatformServiceException("Required value for field: CuraValueSet.ComposeIncludeConcept.code of type: ${String::class.simpleName} not found for resource: $id")
            val display = StringMapper.mapJson(jsonResource["display"])
            return CuraValueSet.ComposeIncludeConcept(id, code = code, display = display,  )
        }

        override fun mapToFhir(resource: CuraValueSet.ComposeIncludeConcept?) : JsonObject? {
            if (resource == null) return null
            return buildJsonObject{
                // The id is put as it is, without FhirHelper.toFhir, and is left out when null;
                // display below is likewise omitted when null.
                resource.id?.let {
                    put("id", it)
                }
                
                resource.code.let {
                    put("code", FhirHelper.toFhir(it))
                }
                
                resource.display?.let {
                    put("display", FhirHelper.toFhir(it))
                }
                
    		     
            }
        }
    }
}
