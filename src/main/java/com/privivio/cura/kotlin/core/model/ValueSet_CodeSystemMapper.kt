/*
 * Maps the code-system part of a ValueSet between its JSON object and the ValueSet.CodeSystem
 * model. mapJson requires both concept and system and leaves version and caseSensitive optional.
 * It reads the concept list through ValueSet_CodeSystemConceptMapper, which in turn handles any
 * nested concepts. mapToFhir writes id, system and the optional fields, then always ends with the
 * concept array, delegating each element back to the concept mapper.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.basictypes.types.Uri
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

public class ValueSet_CodeSystemMapper {

  public companion object : BaseResourceMapper<ValueSet.CodeSystem> {
    /**
     * The suppression covers the cast to List<ValueSet.CodeSystemConcept>? below; because of
     * erasure, only the List type is checked at runtime, not the element type.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): ValueSet.CodeSystem? {
      if (jsonResource == null) return null
      val id = JsonModelHelper.getIdAsString(jsonResource)
      // A missing concept follows the same fallback as system: the missing-field handler is
      // consulted first, and a PlatformServiceException naming the field and id is thrown only if
      // the handler also yields null.
      val concept = ValueSet_CodeSystemConceptMapper.mapJsonList(jsonResource["concept"]?.jsonArray?.toList(), includes)
        ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("ValueSet.CodeSystem", "concept") as List<ValueSet.CodeSystemConcept>?
        ?: throw PlatformServiceException("Required value for field: ValueSet.CodeSystem.concept of type: ${List::class.simpleName} not found for resource: $id")
      val system = UriMapper.mapJson(jsonResource["system"]) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("ValueSet.CodeSystem", "system") as Uri?
        ?: throw PlatformServiceException("Required value for field: ValueSet.CodeSystem.system of type: ${Uri::class.simpleName} not found for resource: $id")
      val version = StringMapper.mapJson(jsonResource["version"])
      val caseSensitive = BooleanMapper.mapJson(jsonResource["caseSensitive"])
      return ValueSet.CodeSystem(
            id = id,
            concept = concept,
            system = system,
            version = version,
            caseSensitive = caseSensitive,
         )
    }

    public override fun mapToFhir(resource: ValueSet.CodeSystem?): JsonObject? {
      if (resource == null) return null
      val json: JsonObjectBuilder = JsonObjectBuilder()
      if (resource.id != null) {
        json.put("id", resource.id)
      }
      // System is written with no null check, in line with it being required on read.
      json.put("system", FhirHelper.toFhir(resource.system))
      if (resource.version != null) {
        json.put("version", FhirHelper.toFhir(resource.version))
      }
      if (resource.caseSensitive != null) {
        json.put("caseSensitive", FhirHelper.toFhir(resource.caseSensitive))
      }
      // Concept is iterated without a null check, so the array is always written, as [] for an
      // empty list; concepts whose mapping returns null are left out.
      val jsonArray = JsonArrayBuilder()
      for (concept in resource.concept) {
        val conceptJson = ValueSet_CodeSystemConceptMapper.mapToFhir(concept)
        if (conceptJson != null) {
          jsonArray.add(conceptJson)
        }
      }
      json.put("concept", jsonArray.build())
      return json.build()
    }
  }
}
