/*
 * Converts the JSON form of a value set compose include filter into ValueSet.ComposeIncludeFilter
 * and back, through a companion object that implements BaseResourceMapper. mapJson reads the three
 * required fields op, property and value plus an id, and mapToFhir writes the same fields back.
 * Both methods return null for a null input, so a caller can pass an absent nested object straight
 * through.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.Companion.getIdAsString
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.FilterOperatorEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Mapper for the core model [ValueSet.ComposeIncludeFilter]
 */
public class ValueSet_ComposeIncludeFilterMapper {

    /**
     * Members live on the companion object, so other mappers such as ValueSet_ComposeIncludeMapper
     * call them through the class name alone.
     */
    public companion object: BaseResourceMapper<ValueSet.ComposeIncludeFilter> {

        /**
         * The includes map is part of the mapper contract, but this method never reads it because
         * a filter has no nested mapped types.
         */
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): ValueSet.ComposeIncludeFilter? =
            if (jsonResource == null) {
                null
            } else {
                // Fields are resolved in argument order op, property, value. For
                // {"property":"a","value":"b"} the missing op is checked first, so its error is
                // the one raised, and the message quotes this id. An op that is present but is not
                // a JSON primitive makes jsonPrimitive throw before the handler is asked.
                val id = jsonResource.getIdAsString()
                // Missing required fields are first offered to the invalid entity handler, then reported as an error
                val output = ValueSet.ComposeIncludeFilter(
                    id = id,
                    op = FilterOperatorEnum.get(jsonResource["op"]?.jsonPrimitive?.content)
                        ?: (CoreInvalidEntityHandler.handleRequiredFieldMissing("ValueSet.ComposeIncludeFilter", "op") as FilterOperatorEnum?)
                        ?: throw PlatformServiceException("Required value for field: ValueSet.ComposeIncludeFilter.op of type: ${FilterOperatorEnum::class.simpleName} not found for resource: $id"),
                    property = StringMapper.mapJson(jsonResource["property"])
                        ?: (CoreInvalidEntityHandler.handleRequiredFieldMissing("ValueSet.ComposeIncludeFilter", "property") as String?)
                        ?: throw PlatformServiceException("Required value for field: ValueSet.ComposeIncludeFilter.property of type: ${String::class.simpleName} not found for resource: $id"),
                    value = StringMapper.mapJson(jsonResource["value"])
                        ?: (CoreInvalidEntityHandler.handleRequiredFieldMissing("ValueSet.ComposeIncludeFilter", "value") as String?)
                        ?: throw PlatformServiceException("Required value for field: ValueSet.ComposeIncludeFilter.value of type: ${String::class.simpleName} not found for resource: $id")
                )
                output
            }



        /**
         * id is written only when it is non-null. The three required fields are written with no
         * null check, matching mapJson, which only builds a filter once each of them has been
         * found or supplied by the handler.
         */
        override fun mapToFhir(resource: ValueSet.ComposeIncludeFilter?): JsonObject? =
            if (resource == null) {
                null
            } else {
                // buildJsonObject keeps insertion order, so the output keys come out as id,
                // property, op, value.
                buildJsonObject {
                    resource.id?.let { put("id", it) }
                    put("property", resource.property.toFhir())
                    put("op", resource.op.toFhir())
                    put("value", resource.value.toFhir())
                }
            }
    }
}
