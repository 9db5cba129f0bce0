/*
 * Converts between a FHIR Practitioner JSON object and the CuraExternalAppointmentPractitioner
 * model, in both directions. mapJson requires an id and a name. It reads only the first
 * practitionerRole entry and collects meta information against the class's fhirProfile. mapToFhir
 * rebuilds the JSON with resourceType, id and a meta block, then adds the name and role objects.
 * It hands names to HumanNameMapper and roles to
 * CuraExternalAppointmentPractitioner_PractitionerRoleMapper, so changes to those mappers change
 * the output shape here.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.HumanName
import com.privivio.cura.kotlin.core.model.HumanNameMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler

import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

internal class CuraExternalAppointmentPractitionerMapper {

  companion object :
    com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper<CuraExternalAppointmentPractitioner> {

    /**
     * Returns null for a null input. Throws PlatformServiceException when a required field cannot
     * be resolved; otherwise builds the model from the id, name, first role and meta.
     */
    override fun mapJson(jsonResource: kotlinx.serialization.json.JsonObject?,
        includes: Map<String, kotlinx.serialization.json.JsonElement>): CuraExternalAppointmentPractitioner? {
      if (jsonResource == null) {
        return null
      }
      val id = JsonModelHelper.getId(jsonResource)
      // The id has no invalid-entity fallback, unlike name, so a resource without an id always
      // fails here.
      if (id == null) {
        throw PlatformServiceException(
            "Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null}")
      }

      // A missing name falls back to the invalid entity handler before failing
      val name = HumanNameMapper.mapJson(jsonResource["name"]?.jsonObject, includes)
          ?.let { it }
          ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
              "CuraExternalAppointmentPractitioner", "name") as HumanName?
          ?: throw PlatformServiceException(
              "Required value for field: CuraExternalAppointmentPractitioner.name of type: ${HumanName::class.simpleName} not found for resource: ${id}")
      // Only index 0 of the practitionerRole array is mapped and later entries are dropped; an
      // empty array gives null through getOrNull.
      val practitionerRole = CuraExternalAppointmentPractitioner_PractitionerRoleMapper.mapJson(
          (jsonResource["practitionerRole"]?.jsonArray?.getOrNull(0))?.jsonObject, includes)

      val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraExternalAppointmentPractitioner.fhirProfile)

      return CuraExternalAppointmentPractitioner(
          id = id,
          name = name,
          practitionerRole = practitionerRole,
          meta = meta,
      )
    }

    /**
     * Returns null for a null input. The output's role array mirrors mapJson, holding at most the
     * single role the model carries.
     */
    override fun mapToFhir(resource: CuraExternalAppointmentPractitioner?): kotlinx.serialization.json.JsonObject? {
      if (resource == null) {
        return null
      }
      return buildJsonObject {
        put("resourceType", "Practitioner")
        put("id", resource.id.idPart)
        if (true) {
          put("meta", buildJsonObject {
            if (true) {
              // The profile list always starts with the class's own fhirProfile, followed by any
              // additionalProfiles. A model with null meta still gets a one-entry profile list.
              put("profile", buildJsonArray {
                this.add(CuraExternalAppointmentPractitioner.fhirProfile)
                resource.meta?.additionalProfiles?.forEach {
                  this.add(it)
                }
              })
            }
            if (resource.meta?.lastUpdated != null) {
              put("lastUpdated", resource.meta?.lastUpdated)
            }
            // versionId comes from the id's version rather than from meta, so it is written even
            // when meta is null.
            if (resource.id.version != null) {
              put("versionId", resource.id.version)
            }
            // Each of the four timestamps goes through CuraTimestampMapper. Only that result's
            // inner "extension" member is copied, under the matching timestamp profile url. A
            // timestamp mapping to null is skipped. For example, with only serverCreated set, the
            // array holds one object whose url is SystemCreatedTimestamp.fhirProfile. If
            // timestamps is present but every entry maps to null, an empty extension array is
            // still written.
            resource.meta?.timestamps?.let { timestamps ->
              put("extension", buildJsonArray {
                CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                  add(buildJsonObject {
                    put("url", SystemCreatedTimestamp.fhirProfile)
                    it["extension"]?.let {
                      this.put("extension", it)
                    }
                  })
                }
                CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                  add(buildJsonObject {
                    put("url", SystemUpdatedTimestamp.fhirProfile)
                    it["extension"]?.let {
                      this.put("extension", it)
                    }
                  })
                }
                CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                  add(buildJsonObject {
                    put("url", ClientCreatedTimestamp.fhirProfile)
                    it["extension"]?.let {
                      this.put("extension", it)
                    }
                  })
                }
                CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                  add(buildJsonObject {
                    put("url", ClientUpdatedTimestamp.fhirProfile)
                    it["extension"]?.let {
                      this.put("extension", it)
                    }
                  })
                }
              })
            }
          })
        }
        (HumanNameMapper.mapToFhir(resource.name))?.let {
          // The name key is left out whenever HumanNameMapper returns null for the model's name.
          put("name", it)
        }
        // If the role mapper returns null for a non-null role, an empty practitionerRole array is
        // still written.
        resource.practitionerRole?.let {
          put("practitionerRole", buildJsonArray {
            CuraExternalAppointmentPractitioner_PractitionerRoleMapper.mapToFhir(it)?.let { add(it) }
          })
        }
      }
    }
  }
}
