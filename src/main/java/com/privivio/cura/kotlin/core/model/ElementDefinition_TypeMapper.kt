/*
 * Converts between a JSON object and ElementDefinition.Type in both directions, through a
 * companion object that implements BaseElementMapper. mapJson reads the id, the required code, and
 * the optional aggregation and profile lists. mapToFhir writes the same fields back and leaves out
 * any optional field that is null. Both methods return null when given null.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.valuesets.dstu2.AggregationModeEnum

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

public class ElementDefinition_TypeMapper {
  public companion object : BaseElementMapper<ElementDefinition.Type> {
    public override fun mapJson(jsonResource: JsonObject?, includes: Map<String,
        JsonElement>): ElementDefinition.Type? {
      if (jsonResource == null) return null
      val id = JsonModelHelper.getIdAsString(jsonResource)
      // If StringMapper yields null, CoreInvalidEntityHandler.handleRequiredFieldMissing may still
      // supply a code. If it also returns null, a PlatformServiceException naming the field and
      // the resource id is thrown, so a Type is never built without a code.
      var code = StringMapper.mapJson(jsonResource["code"]) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing<String>("ElementDefinition.Type",
          "code") ?: throw PlatformServiceException(
              "Required value for field: ElementDefinition.Type.code of type: ${String::class.simpleName} not found for resource: $id")
      // An absent key leaves aggregation null. mapNotNull drops any entry whose text the
      // AggregationModeEnum lookup does not resolve, so three strings with one unrecognised give a
      // two-element list.
      var aggregation = jsonResource["aggregation"]?.jsonArray?.toList()?.let {
        it.mapNotNull { AggregationModeEnum[it.jsonPrimitive.content] }
      }
      var profile = UriMapper.mapJsonList(jsonResource["profile"]?.jsonArray?.toList())
      return ElementDefinition.Type(id = id,code = code, aggregation = aggregation, profile =
          profile)
    }

    public override fun mapToFhir(resource: ElementDefinition.Type?): JsonObject? {
      if (resource == null) return null
      return buildJsonObject {
        resource.id?.let{ put("id", it) }
        // Code is non-null here, so it is always written, after id and before the optional lists.
        put("code", FhirHelper.toFhir(resource.code))
        // Profile and aggregation are written only when non-null, and an empty list becomes an
        // empty JSON array rather than being omitted.
        resource.profile?.let{ put("profile", buildJsonArray { it.forEach{ add(FhirHelper.toFhir(it)) } }) }
        resource.aggregation?.let{ put("aggregation", buildJsonArray { it.forEach{
          add(
              FhirHelper.toFhir(it)) } }) }
      }
    }
  }
}
