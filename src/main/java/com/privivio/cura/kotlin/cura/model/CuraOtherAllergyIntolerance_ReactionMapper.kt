/*
 * Maps a single reaction entry of an allergy intolerance between its JSON object and
 * CuraOtherAllergyIntolerance.Reaction; the allergy-intolerance mapper calls it once per element.
 * A reaction carries an optional string id and a required list of manifestations, each handled by
 * CodeableConceptMapper. Null input gives null in both directions.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.add
import kotlinx.serialization.json.put

public class CuraOtherAllergyIntolerance_ReactionMapper {
  public companion object : BaseResourceMapper<CuraOtherAllergyIntolerance.Reaction> {
    public override fun mapJson(jsonResource: JsonObject?, `includes`: Map<String, JsonElement>):
        CuraOtherAllergyIntolerance.Reaction? {
      if (jsonResource == null) return null
      // Unlike the parent resource, a reaction's id is optional and read as a plain string. A
      // missing id is allowed and shows as "null" in the error message below.
      val `id`: String? = JsonModelHelper.getIdAsString(jsonResource)
      // manifestation is required. When the array is missing, the case is handed to
      // CuraInvalidEntityHandler, and if that also yields null, a PlatformServiceException is
      // thrown.
      val `manifestation`: List<CodeableConcept> =
          CodeableConceptMapper.mapJsonList(jsonResource["manifestation"]?.jsonArray?.toList(),
          `includes`) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraOtherAllergyIntolerance.Reaction",
          "manifestation") ?: throw PlatformServiceException(
              "Required value for field: CuraOtherAllergyIntolerance.Reaction.manifestation of type: ${List::class.simpleName} not found for resource: ${id.toString()}")
      return CuraOtherAllergyIntolerance.Reaction(
          `id` = `id`, 
          `manifestation` = `manifestation`
          )
    }

    public override fun mapToFhir(resource: CuraOtherAllergyIntolerance.Reaction?): JsonObject? {
      if (resource == null) return null
      return buildJsonObject {
        // The id key is written only when the reaction has one, mirroring how mapJson accepts its
        // absence.
        val id: String? = resource.id
        if (id != null) {
          put("id", id)
        ;}
        val manifestation: List<CodeableConcept> = resource.manifestation
        // manifestation is always written, even as an empty array for an empty list. Elements
        // whose mapping returns null are dropped.
        put("manifestation", buildJsonArray {
          manifestation.forEach { resourceElement ->
            val json = CodeableConceptMapper.mapToFhir(resourceElement)
            if (json != null) add(json)
          }
        })
      }
    }
  }
}
