/*
 * Converts a value set include filter between FHIR JSON and CuraValueSet.ComposeIncludeFilter,
 * through a companion object that implements BaseResourceMapper and keeps no state. On reading,
 * op, property and value are all required, and each goes through the same fallback: first the
 * invalid entity handler, then an exception. On writing, these three are put without conditions,
 * and only the id is optional.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.FilterOperatorEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class CuraValueSet_ComposeIncludeFilterMapper {
    companion object : BaseResourceMapper<CuraValueSet.ComposeIncludeFilter> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraValueSet.ComposeIncludeFilter? {
            if (jsonResource == null) return null

            val id = JsonModelHelper.getIdAsString(jsonResource)
            // op is read as the primitive's text and looked up in FilterOperatorEnum. When the key
            // is absent or get yields null, the handler and then the exception take over, but a
            // non-primitive "op" makes jsonPrimitive throw first.
            val op = FilterOperatorEnum.get(jsonResource["op"]?.jsonPrimitive?.content) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraValueSet.ComposeIncludeFilter", "op") ?:  throw PlatformServiceException("Required value for field: CuraValueSet.ComposeIncludeFilter.op of type: ${FilterOperatorEnum::class.simpleName} not found for resource: $id")
            val property = StringMapper.mapJson(jsonResource["property"]) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraValueSet.ComposeIncludeFilter", "property") ?:  throw PlatformServiceException("Required value for field: CuraValueSet.ComposeIncludeFilter.property of type: ${String::class.simpleName} not found for resource: $id")
            // Fields are checked in the order op, property, value, so the exception reports the
            // first one in that order for which the handler also gives nothing.
            val value = StringMapper.mapJson(jsonResource["value"]) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraValueSet.ComposeIncludeFilter", "value") ?:  throw PlatformServiceException("Required value for field: CuraValueSet.ComposeIncludeFilter.value of type: ${String::class.simpleName} not found for resource: $id")
            return CuraValueSet.ComposeIncludeFilter(id, op = op, property = property, value = value,  )
        }

        override fun mapToFhir(resource: CuraValueSet.ComposeIncludeFilter?) : JsonObject? {
            if (resource == null) return null
            return buildJsonObject{
                resource.id?.let {
                    put("id", it)
                }
                
                // property, op and value are put without null checks, so every written filter
                // carries all three keys, unlike the id.
                resource.property.let {
                    put("property", FhirHelper.toFhir(it))
                }
                
                resource.op.let {
                    put("op", FhirHelper.toFhir(it))
                }
                
                resource.value.let {
                    put("value", FhirHelper.toFhir(it))
                }
                
    		     
            }
        }
    }
}
