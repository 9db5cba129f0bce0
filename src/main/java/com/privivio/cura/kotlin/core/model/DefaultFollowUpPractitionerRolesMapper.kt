/*
 * Converts DefaultFollowUpPractitionerRoles to and from a JSON object in which each field is
 * stored as an extension keyed by a url. Reading finds extensions by url and passes codings to
 * CodingMapper. Writing emits the same urls, so output from mapToFhir can be read back by mapJson.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.valuesets.CuraUserRole
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class DefaultFollowUpPractitionerRolesMapper {
  companion object : BaseElementMapper<DefaultFollowUpPractitionerRoles> {

    /**
     * Returns null for null input; otherwise the result always carries a user role, or the call
     * throws.
     */
    override fun mapJson(
      jsonResource: JsonObject?,
      includes: Map<String, JsonElement>
    ): DefaultFollowUpPractitionerRoles? {
      jsonResource?.let {
        val extensions = it["extension"]?.jsonArray
        val id = JsonModelHelper.getIdAsString(it)

        // Takes the code of the first coding in the userRole extension's valueCodeableConcept; a
        // missing extension or key gives null.
        val userRoleCode = JsonHelper.findJsonObject(
          extensions,
          "url",
          "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/defaultFollowUpPractitionerRoles/userRole"
        )?.jsonObject?.get("valueCodeableConcept")?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content
        // Looks the code up in CuraUserRole, then falls back to the handler for a missing required
        // field, and throws with the field name and resource id only when both give null.
        val userRole = CuraUserRole[userRoleCode] ?: CoreInvalidEntityHandler.handleRequiredFieldMissing(
          DefaultFollowUpPractitionerRoles::class.simpleName.toString(), DefaultFollowUpPractitionerRoles::userRole.name
        ) ?: throw PlatformServiceException("Required value for field: ${DefaultFollowUpPractitionerRoles::class.simpleName}.${DefaultFollowUpPractitionerRoles::userRole.name} of type: ${CuraUserRole::class.simpleName} not found for resource: $id")

        // Keeps the valueCoding of each practitionerRoles extension and skips entries without one;
        // stays null when the lookup returns null.
        val practitionerRoleCodingObjects =
          JsonHelper.findJsonObjectList(
            extensions,
            "url",
            "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/defaultFollowUpPractitionerRoles/practitionerRoles"
          )?.mapNotNull { it.jsonObject["valueCoding"]?.jsonObject }


        val practitionerRoles = CodingMapper.mapJsonList(
          practitionerRoleCodingObjects,
          includes
        )
        return DefaultFollowUpPractitionerRoles(
          id = id,
          userRole = userRole,
          practitionerRoles = practitionerRoles
        )
      }
      return null

    }

    override fun mapToFhir(resource: DefaultFollowUpPractitionerRoles?): JsonObject? {
      resource?.let {
        return buildJsonObject {
          // The id key is omitted entirely when id is null.
          it.id?.let { id -> put("id", id) }

          // Practitioner-role extensions come first in list order, followed by exactly one
          // userRole extension, so the array is never empty.
          val extension = buildJsonArray {
            it.practitionerRoles?.forEach { role ->
              add(buildJsonObject {
                put(
                  "url",
                  "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/defaultFollowUpPractitionerRoles/practitionerRoles"
                )
                // When CodingMapper returns null, the extension keeps only its url.
                CodingMapper.mapToFhir(role)?.let { coding -> put("valueCoding", coding) }

              })
            }
            val userRole = it.userRole
            add(buildJsonObject {
              put(
                "url",
                "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/defaultFollowUpPractitionerRoles/userRole"
              )
              // Builds a coding from the enum's system and code and wraps it as the only coding of
              // a concept, which is the first-coding position that mapJson reads back.
              val coding = Coding(system = Uri(userRole.system), code = userRole.code)
              CodeableConceptMapper.mapToFhir(CodeableConcept(coding = listOf(coding)))?.let { concept ->
                put("valueCodeableConcept", concept)
              }
            })
          }

          put("extension", extension)
        }
      }
      return null
    }
  }
}
