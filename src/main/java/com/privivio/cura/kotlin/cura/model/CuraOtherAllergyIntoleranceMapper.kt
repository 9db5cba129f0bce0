/*
 * Converts allergy-intolerance resources between FHIR JSON and the CuraOtherAllergyIntolerance
 * model, in both directions. mapJson reads each field with the mapper for its type. It hands
 * references to CuraReferenceMapper, codeable concepts to CodeableConceptMapper and each reaction
 * to CuraOtherAllergyIntolerance_ReactionMapper. mapToFhir rebuilds the JSON with those same
 * helpers, plus FhirHelper and CuraTimestampMapper for the meta block. Both directions turn null
 * input into null output, and no state is kept between calls.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.CKTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.AllergyIntoleranceStatusEnum
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.add
import kotlinx.serialization.json.put

public class CuraOtherAllergyIntoleranceMapper {
  /**
   * The companion object itself implements BaseResourceMapper, so callers reach both methods
   * through the class name, just as this file calls the reaction mapper.
   */
  public companion object : BaseResourceMapper<CuraOtherAllergyIntolerance> {
    public override fun mapJson(jsonResource: JsonObject?, `includes`: Map<String, JsonElement>):
        CuraOtherAllergyIntolerance? {
      if (jsonResource == null) return null
      // A resource without an id cannot be mapped at all. The id is read first because the later
      // error messages quote it.
      val `id`: Id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException(
          "Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null}")
      // Required fields fall back in three steps: first the parsed value, then whatever
      // CuraInvalidEntityHandler supplies for the missing field. Only if that is also null is a
      // PlatformServiceException thrown, naming the field and the resource id.
      val `patient`: Reference<CuraCitizen> =
          CuraReferenceMapper.mapJson(jsonResource["patient"]?.jsonObject, `includes`) ?:
          CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraOtherAllergyIntolerance",
          "patient") ?: throw PlatformServiceException(
              "Required value for field: CuraOtherAllergyIntolerance.patient of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}")
      val `substance`: CodeableConcept =
          CodeableConceptMapper.mapJson(jsonResource["substance"]?.jsonObject, `includes`) ?:
          CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraOtherAllergyIntolerance",
          "substance") ?: throw PlatformServiceException(
              "Required value for field: CuraOtherAllergyIntolerance.substance of type: ${CodeableConcept::class.simpleName} not found for resource: ${id.toString()}")
      // Optional fields stay null when their key is absent. Here the reaction array is parsed
      // element by element by the reaction mapper.
      val `reaction`: List<CuraOtherAllergyIntolerance.Reaction>? =
          CuraOtherAllergyIntolerance_ReactionMapper.mapJsonList(jsonResource["reaction"]?.jsonArray?.toList(),
          `includes`)
      val `recorder`: Reference<CuraPractitioner>? =
          CuraReferenceMapper.mapJson(jsonResource["recorder"]?.jsonObject, `includes`)
      // The status is looked up by the string content of the JSON primitive. When the key is
      // missing, the lookup receives null.
      val `status`: AllergyIntoleranceStatusEnum? =
          AllergyIntoleranceStatusEnum[(jsonResource["status"]?.jsonPrimitive)?.content]
      // meta is rebuilt from the raw resource with this model's own profile passed in, so profile
      // handling stays inside JsonModelHelper.
      return CuraOtherAllergyIntolerance(
          `id` = `id`, 
          `patient` = `patient`, 
          `substance` = `substance`, 
          `reaction` = `reaction`, 
          `recorder` = `recorder`, 
          `status` = `status`, 
          `meta` = JsonModelHelper.getMetaInformation(jsonResource, CuraOtherAllergyIntolerance.fhirProfile)
          )
    }

    public override fun mapToFhir(resource: CuraOtherAllergyIntolerance?): JsonObject? {
      if (resource == null) return null
      // Keys are written in a fixed order: resourceType, id, meta, recorder, patient, substance,
      // status, then reaction. Each optional key is written only when it has a value.
      return buildJsonObject {
        put("resourceType", "AllergyIntolerance")
        put("id", resource.id.idPart)
        put("meta", buildJsonObject {
          // The model's own profile always comes first, followed by any additional ones. For
          // example, additionalProfiles of ["p2"] yields [fhirProfile, "p2"].
          put("profile", buildJsonArray {
            add(CuraOtherAllergyIntolerance.fhirProfile)
            resource.meta?.additionalProfiles?.forEach { profile -> add(profile) }
          })
          if (resource.meta?.lastUpdated != null) {
            put("lastUpdated", resource.meta?.lastUpdated)
          }
          // versionId comes from the version carried on the id, not from the meta information.
          if (resource.id.version != null) {
            put("versionId", resource.id.version)
          }
          val timestamp: CKTimestamp? = resource.meta?.timestamps
          // Once timestamps exist, an extension array is always written. If all four timestamps
          // map to null, that array is written empty.
          if (timestamp != null) {
            put("extension", buildJsonArray {
              // Each timestamp becomes one entry keyed by its own profile URL, keeping only the
              // nested extension of the mapped timestamp and no other keys. The entries appear in
              // a fixed order: server created, server updated, client created, client updated.
              val serverCreatedJson = CuraTimestampMapper.mapToFhir(timestamp.serverCreated)
              if (serverCreatedJson != null) {
                add(buildJsonObject {
                  put("url", SystemCreatedTimestamp.fhirProfile)
                  val value = serverCreatedJson["extension"]
                  if (value != null) put("extension", value)
                })
              }
              val serverUpdatedJson = CuraTimestampMapper.mapToFhir(timestamp.serverUpdated)
              if (serverUpdatedJson != null) {
                add(buildJsonObject {
                  put("url", SystemUpdatedTimestamp.fhirProfile)
                  val value = serverUpdatedJson["extension"]
                  if (value != null) put("extension", value)
                })
              }
              val clientCreatedJson = CuraTimestampMapper.mapToFhir(timestamp.clientCreated)
              if (clientCreatedJson != null) {
                add(buildJsonObject {
                  put("url", ClientCreatedTimestamp.fhirProfile)
                  val value = clientCreatedJson["extension"]
                  if (value != null) put("extension", value)
                })
              }
              val clientUpdatedJson = CuraTimestampMapper.mapToFhir(timestamp.clientUpdated)
              if (clientUpdatedJson != null) {
                add(buildJsonObject {
                  put("url", ClientUpdatedTimestamp.fhirProfile)
                  val value = clientUpdatedJson["extension"]
                  if (value != null) put("extension", value)
                })
              }
            })
          }
        })
        val recorder: Reference<CuraPractitioner>? = resource.recorder
        if (recorder != null) {
          put("recorder", FhirHelper.toFhir(recorder))
        ;}
        // patient is non-null in the model, so it is written unconditionally.
        put("patient", FhirHelper.toFhir(resource.patient))
        val substance: CodeableConcept = resource.substance
        // substance is also non-null in the model, yet its key is left out of the output whenever
        // its mapper returns null.
        val substanceJson: JsonObject? = CodeableConceptMapper.mapToFhir(substance)
        if (substanceJson != null) {
          put("substance", substanceJson)
        ;}
        val status: AllergyIntoleranceStatusEnum? = resource.status
        if (status != null) {
          put("status", FhirHelper.toFhir(status))
        ;}
        val reaction: List<CuraOtherAllergyIntolerance.Reaction>? = resource.reaction
        if (reaction != null) {
          put("reaction", buildJsonArray {
            // Reactions that map to null are skipped, so the array can be shorter than the list. A
            // present but empty list still writes an empty array.
            reaction.forEach { reactionElement ->
              val reactionJson = CuraOtherAllergyIntolerance_ReactionMapper.mapToFhir(reactionElement)
              if (reactionJson != null) add(reactionJson)
            }
          })
        ;}
      }
    }
  }
}
