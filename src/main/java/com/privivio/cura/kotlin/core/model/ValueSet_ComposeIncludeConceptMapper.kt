/*
 * Converts a concept listed in a ValueSet compose include between its JSON object and the
 * ValueSet.ComposeIncludeConcept model. It follows the same pattern as the code-system concept
 * mapper but has no child concepts, so there is no recursion. Code is required, display is
 * optional, and designations reuse ValueSet_CodeSystemConceptDesignationMapper in both directions.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put

public class ValueSet_ComposeIncludeConceptMapper {

  public companion object : BaseResourceMapper<ValueSet.ComposeIncludeConcept> {
    public override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): ValueSet.ComposeIncludeConcept? {
      if (jsonResource == null) return null
      val id = JsonModelHelper.getIdAsString(jsonResource)
      // If code is missing, the missing-field handler's result is used; if that is null too, a
      // PlatformServiceException carrying the resource id stops the mapping.
      val code = StringMapper.mapJson(jsonResource["code"]) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("ValueSet.ComposeIncludeConcept", "code") as String?
        ?: throw PlatformServiceException("Required value for field: ValueSet.ComposeIncludeConcept.code of type: ${String::class.simpleName} not found for resource: $id")
      val display = StringMapper.mapJson(jsonResource["display"])
      // Designations share the mapper used for code-system concepts, so both concept kinds read
      // and write them identically.
      val designation = ValueSet_CodeSystemConceptDesignationMapper.mapJsonList(jsonResource["designation"]?.jsonArray?.toList(), includes)
      return ValueSet.ComposeIncludeConcept(
            id = id,
            code = code,
            display = display,
            designation = designation,
         )
    }

    public override fun mapToFhir(resource: ValueSet.ComposeIncludeConcept?): JsonObject? {
      if (resource == null) return null
      val json: JsonObjectBuilder = JsonObjectBuilder()
      if (resource.id != null) {
        json.put("id", resource.id)
      }
      json.put("code", FhirHelper.toFhir(resource.code))
      if (resource.display != null) {
        json.put("display", FhirHelper.toFhir(resource.display))
      }
      // For example, a designation list of two entries where one maps to null yields a one-element
      // array, an empty list yields designation: [], and a null list omits the key entirely.
      if (resource.designation != null) {
        val jsonArray = JsonArrayBuilder()
        for (designation in resource.designation.orEmpty()) {
          val designationJson = ValueSet_CodeSystemConceptDesignationMapper.mapToFhir(designation)
          if (designationJson != null) {
            jsonArray.add(designationJson)
          }
        }
        json.put("designation", jsonArray.build())
      }
      return json.build()
    }
  }
}
