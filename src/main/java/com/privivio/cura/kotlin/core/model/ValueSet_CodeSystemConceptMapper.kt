/*
 * Converts a ValueSet code-system concept between its JSON object form and the
 * ValueSet.CodeSystemConcept model, in both directions, through a companion object that serves as
 * the mapper. mapJson reads each field with the basic-type mappers and treats code as required. It
 * builds nested concept lists by calling its own list mapping, so a whole tree of concepts is read
 * in one call, and it hands designations to ValueSet_CodeSystemConceptDesignationMapper. mapToFhir
 * walks the same tree back out, recursing into child concepts and writing optional fields only
 * when they are set.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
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

public class ValueSet_CodeSystemConceptMapper {

  public companion object : BaseResourceMapper<ValueSet.CodeSystemConcept> {
    public override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): ValueSet.CodeSystemConcept? {
      if (jsonResource == null) return null
      val id = JsonModelHelper.getIdAsString(jsonResource)
      // When code is absent, the missing-field handler's result is cast to String?; only if that
      // is also null is a PlatformServiceException raised, naming the field and the id read above.
      val code = StringMapper.mapJson(jsonResource["code"]) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("ValueSet.CodeSystemConcept", "code") as String?
        ?: throw PlatformServiceException("Required value for field: ValueSet.CodeSystemConcept.code of type: ${String::class.simpleName} not found for resource: $id")
      val abstract = BooleanMapper.mapJson(jsonResource["abstract"])
      // Child concepts go through this same mapper, so nesting of any depth is mapped recursively.
      val concept = mapJsonList(jsonResource["concept"]?.jsonArray?.toList(), includes)
      val definition = StringMapper.mapJson(jsonResource["definition"])
      val display = StringMapper.mapJson(jsonResource["display"])
      val designation = ValueSet_CodeSystemConceptDesignationMapper.mapJsonList(jsonResource["designation"]?.jsonArray?.toList(), includes)
      return ValueSet.CodeSystemConcept(
            id = id,
            abstract = abstract,
            concept = concept,
            code = code,
            definition = definition,
            display = display,
            designation = designation,
         )
    }

    public override fun mapToFhir(resource: ValueSet.CodeSystemConcept?): JsonObject? {
      if (resource == null) return null
      val json: JsonObjectBuilder = JsonObjectBuilder()
      if (resource.id != null) {
        json.put("id", resource.id)
      }
      // Code is written without a null check, matching its required status in mapJson.
      json.put("code", FhirHelper.toFhir(resource.code))
      if (resource.abstract != null) {
        json.put("abstract", FhirHelper.toFhir(resource.abstract))
      }
      if (resource.display != null) {
        json.put("display", FhirHelper.toFhir(resource.display))
      }
      if (resource.definition != null) {
        json.put("definition", FhirHelper.toFhir(resource.definition))
      }
      // A non-null but empty designation list still produces an empty array, and entries whose
      // mapping returns null are dropped rather than written as null.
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
      if (resource.concept != null) {
        val jsonArray = JsonArrayBuilder()
        for (concept in resource.concept.orEmpty()) {
          // This recursive call serialises each child concept with this same method, mirroring the
          // recursive read in mapJson.
          val conceptJson = mapToFhir(concept)
          if (conceptJson != null) {
            jsonArray.add(conceptJson)
          }
        }
        json.put("concept", jsonArray.build())
      }
      return json.build()
    }
  }
}
