/*
 * Converts a DrugMedicationModification to and from JSON in which every field except id is an
 * entry of the "extension" array, keyed by its url. mapJson looks up each entry by the profile URL
 * plus a field suffix and builds the model. mapToFhir writes entries under the same urls, so
 * mapJson can read back what mapToFhir writes. Both methods return null for null input. The
 * external reference id is the only required field: writing always emits it, and reading fails
 * without it unless the invalid-entity handler supplies a value.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.valuesets.ExternalMedicationFlagTypeValueSet
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class DrugMedicationModificationMapper {

  companion object : BaseElementMapper<DrugMedicationModification> {

    override fun mapJson(
      jsonResource: JsonObject?,
      includes: Map<String, JsonElement>
    ): DrugMedicationModification? {

      if (jsonResource == null) return null;

      // A missing "extension" key leaves this null, and that null is passed on to every lookup
      // below.
      val extensions = jsonResource["extension"]?.jsonArray

      val id = JsonModelHelper.getIdAsString(jsonResource)

      // Required field. It is read from the entry whose url ends in "/externalReferenceId". If
      // that value is absent, the result of the invalid-entity handler is cast to String instead.
      // If the handler also returns null, a PlatformServiceException naming the resource id is
      // thrown.
      val externalReferenceId = StringMapper.mapJson(
        JsonHelper.findJsonObject(
          extensions,
          "url",
          "${DrugMedicationModification.fhirProfile}/externalReferenceId"
        )?.jsonObject
      ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
        DrugMedicationModification::class.java.simpleName, "externalReferenceId"
      ) ?: throw PlatformServiceException(
        "Required value for field: DrugMedicationModification.externalReferenceId of type: " +
          "${String::class.simpleName} not found for resource: $id"
      )) as String

      // Only the code of the first coding in valueCodeableConcept is read and resolved through the
      // value set; the coding's system is not checked here.
      val flagType = ExternalMedicationFlagTypeValueSet.get(
        JsonHelper.findJsonObject(
          extensions,
          "url",
          "${DrugMedicationModification.fhirProfile}/flagType"
        )?.get("valueCodeableConcept")
          ?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content
      )

      // Optional field, so no error is raised when this entry is absent.
      val nameWithStrength = StringMapper.mapJson(
        JsonHelper.findJsonObject(
          extensions,
          "url",
          "${DrugMedicationModification.fhirProfile}/nameWithStrength"
        )?.jsonObject
      )

      // Arguments are positional, in the constructor's order: id, externalReferenceId, flagType,
      // nameWithStrength.
      return DrugMedicationModification(
        id,
        externalReferenceId,
        flagType,
        nameWithStrength
      )
    }

    override fun mapToFhir(resource: DrugMedicationModification?): JsonObject? {
      if (resource == null) return null;
      return buildJsonObject {

        //<editor-fold desc="Resource">
        resource.id?.let {
          // The id key is left out entirely when the model has no id.
          put("id", resource.id)
        }
        //</editor-fold>

        //<editor-fold desc="Extensions">
        putJsonArray("extension") {
          //<editor-fold desc="DrugMedicationModification.ExternalReferenceId">
          addJsonObject {
            // Written unconditionally because the field is non-nullable, and mapJson needs this
            // entry to avoid the missing-field path.
            put("url", "${DrugMedicationModification.fhirProfile}/externalReferenceId")
            put("valueString", resource.externalReferenceId)
          }
          //</editor-fold>
          //<editor-fold desc="DrugMedicationModification.NameWithStrength">
          resource.nameWithStrength?.let {
            // This entry is added only when nameWithStrength is non-null, which matches its
            // optional read in mapJson.
            addJsonObject {
              put("url", "${DrugMedicationModification.fhirProfile}/nameWithStrength")
              put("valueString", resource.nameWithStrength)
            }
          }
          //</editor-fold>

          //<editor-fold desc="DrugMedicationModification.FlagType">
          resource.flagType?.let {
            // For example, a set flag type yields an entry with url
            // ".../drugMedicationModification/flagType". Its valueCodeableConcept holds one coding
            // built from the value set entry's code and system, and mapJson reads it back through
            // coding[0].code.
            addJsonObject {
              put("url", "${DrugMedicationModification.fhirProfile}/flagType")
              // If CodeableConceptMapper returns null, the entry keeps its url but gets no
              // valueCodeableConcept.
              CodeableConceptMapper.mapToFhir(
                CodeableConcept(
                  coding = listOf(
                    Coding(
                      code = it.code,
                      system = Uri(it.system)
                    )
                  )
                )
              )?.let { valueCodeableConcept ->
                put("valueCodeableConcept", valueCodeableConcept)
              }
            }
          }
          //</editor-fold>
        }
        //</editor-fold>

      }

    }

  }
}
