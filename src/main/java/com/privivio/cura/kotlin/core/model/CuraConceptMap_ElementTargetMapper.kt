/*
 * Converts between a JSON object and CuraConceptMap.ElementTarget in both directions through a
 * companion object implementing BaseResourceMapper. mapJson reads id, equivalence, code and
 * codeSystem, and equivalence is the only field whose absence can abort the mapping. mapToFhir
 * reverses this, writing only the fields that are set.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.ConceptMapEquivalenceEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

public class CuraConceptMap_ElementTargetMapper {
  public companion object : BaseResourceMapper<CuraConceptMap.ElementTarget> {
    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>):
        CuraConceptMap.ElementTarget? {
      // A null input yields null rather than an error, so callers can pass an absent nested object
      // straight through.
      if (jsonResource == null) return null
      val id = JsonModelHelper.getIdAsString(jsonResource)
      val equivalence = jsonResource["equivalence"]?.jsonPrimitive?.content
      // The equivalence resolves in three stages: first an enum lookup on the raw string. If that
      // gives null, the invalid-entity handler's result is cast to the enum. If that is also null,
      // an exception naming the resource id is thrown, so a mapped target never carries a null
      // equivalence.
      val equivalence_ =
          ConceptMapEquivalenceEnum.get(equivalence)
              ?: CoreInvalidEntityHandler.handleRequiredFieldMissing(
                      "CuraConceptMap.ElementTarget", "equivalence")
                  as ConceptMapEquivalenceEnum?
              ?: PlatformServiceException(
                      message =
                          "Required value for field: CuraConceptMap.ElementTarget.equivalence of type: ${ConceptMapEquivalenceEnum::class.simpleName} not found for resource: ${id}")
                  .let { throw it }
      // Code and codeSystem are optional and go to their basic mappers as the raw element, present
      // or not.
      val code = StringMapper.mapJson(jsonResource["code"])
      val codeSystem = UriMapper.mapJson(jsonResource["codeSystem"])
      return CuraConceptMap.ElementTarget(
          id,
          equivalence = equivalence_,
          code = code,
          codeSystem = codeSystem,
      )
    }

    override fun mapToFhir(resource: CuraConceptMap.ElementTarget?): JsonObject? {
      if (resource == null) return null
      // Fields go in the order id, codeSystem, code, equivalence. Each optional field is skipped
      // when null instead of being written as JSON null.
      return JsonObjectBuilder()
          .let { p ->
            resource.id?.also { v -> p.put("id", v) }
            resource.codeSystem?.also { v -> p.put("codeSystem", FhirHelper.toFhir(v)) }
            resource.code?.also { v -> p.put("code", FhirHelper.toFhir(v)) }
            // Equivalence is written unconditionally, treated as a SimpleEnumCode for the
            // conversion.
            p.put("equivalence", FhirHelper.toFhir(resource.equivalence as SimpleEnumCode))
            p.build()
          }
    }
  }
}
