/*
 * Converts between a FHIR "Basic" JSON resource and CuraAppointmentRota. mapJson reads id, code,
 * subject and identifier from top-level properties, and it reads the two dates, planned procedure
 * requests and tentative appointments from the "extension" array, matching each entry by its url.
 * mapToFhir reverses this. It writes a meta block with profile, lastUpdated, versionId and
 * timestamp extensions, then the fields, reusing the same keys and extension urls. Reference and
 * tentative-appointment entries are delegated to CuraReferenceMapper and
 * TentativeAppointmentMapper, which also receive the includes map.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class CuraAppointmentRotaMapper {
  companion object : BaseResourceMapper<CuraAppointmentRota> {
    override fun mapJson(
      jsonResource: JsonObject?,
      includes: Map<String, JsonElement>,
    ): CuraAppointmentRota? {
      if (jsonResource == null) return null
      // This is null when the resource has no "extension" property, and it is passed as-is to
      // every JsonHelper lookup below. If the property is present but is not an array, jsonArray
      // throws.
      val extensionList = jsonResource["extension"]?.jsonArray

      // The id is required, and unlike the other required fields it is never offered to the
      // invalid-entity handler. The message says "resource: null" because there is no id to
      // report.
      val id =
        JsonModelHelper.getId(jsonResource)
          ?: throw PlatformServiceException(
            "Required value for field: id of type: ${Id::class.simpleName} not found for resource: null",
          )
      // A missing required field is first offered to the invalid-entity handler before failing.
      val code =
        CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
          ?: (
            CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraAppointmentRota", "code")
              ?: throw PlatformServiceException(
                "Required value for field: CuraAppointmentRota.code of type: " +
                  "${CodeableConcept::class.simpleName} not found for resource: $id",
              )
          ) as CodeableConcept
      // The whole extension object whose url matches is handed to LocalDateMapper, not just a
      // value inside it. The handler's replacement must be a LocalDate for the cast to succeed.
      val firstStartDate =
        LocalDateMapper
          .mapJson(
            JsonHelper
              .findJsonObject(extensionList, "url", "http://curafhir.dk/x/CuraAppointmentRota/firstStartDate")
              ?.jsonObject,
          )
          ?: (
            CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraAppointmentRota", "firstStartDate")
              ?: throw PlatformServiceException(
                "Required value for field: CuraAppointmentRota.firstStartDate of type: " +
                  "${LocalDate::class.simpleName} not found for resource: $id",
              )
          ) as LocalDate
      val lastEndDate =
        LocalDateMapper
          .mapJson(
            JsonHelper
              .findJsonObject(extensionList, "url", "http://curafhir.dk/x/CuraAppointmentRota/lastEndDate")
              ?.jsonObject,
          )
          ?: (
            CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraAppointmentRota", "lastEndDate")
              ?: throw PlatformServiceException(
                "Required value for field: CuraAppointmentRota.lastEndDate of type: " +
                  "${LocalDate::class.simpleName} not found for resource: $id",
              )
          ) as LocalDate
      // The subject is typed as a reference to CuraCitizen, and includes is passed along with it.
      val subject =
        CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["subject"]?.jsonObject, includes)
          ?: (
            CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraAppointmentRota", "subject")
              ?: throw PlatformServiceException(
                "Required value for field: CuraAppointmentRota.subject of type: " +
                  "${Reference::class.simpleName} not found for resource: $id",
              )
          ) as Reference<CuraCitizen>
      // Only the first identifier is taken and any others are dropped. A missing or empty array
      // passes null to IdentifierMapper.
      val identifier = IdentifierMapper.mapJson(jsonResource["identifier"]?.jsonArray?.getOrNull(0)?.jsonObject)
      // The extension entries matching the plannedProcedureRequest url are mapped as a list of
      // references. This field is optional, so no handler is consulted.
      val plannedProcedureRequest =
        CuraReferenceMapper.mapJsonList<CuraPlannedProcedureRequest>(
          JsonHelper.findJsonObjectList(
            extensionList,
            "url",
            "http://curafhir.dk/x/CuraAppointmentRota/plannedProcedureRequest",
          ),
          includes,
        )
      // Tentative appointments come from the extension entries with their own url and are optional
      // like the planned procedure requests.
      val tentativeAppointment =
        TentativeAppointmentMapper.mapJsonList(
          JsonHelper.findJsonObjectList(extensionList, "url", "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment"),
          includes,
        )
      val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraAppointmentRota.fhirProfile)
      return CuraAppointmentRota(
        id = id,
        code = code,
        firstStartDate = firstStartDate,
        lastEndDate = lastEndDate,
        subject = subject,
        identifier = identifier,
        plannedProcedureRequest = plannedProcedureRequest,
        tentativeAppointment = tentativeAppointment,
        meta = meta,
      )
    }

    override fun mapToFhir(resource: CuraAppointmentRota?): JsonObject? {
      if (resource == null) {
        return null
      }
      return buildJsonObject {
        // The resource type is always "Basic", so the rota-specific data travels only in code,
        // subject, identifier and the extensions.
        put("resourceType", "Basic")
        put("id", resource.id.idPart)
        put(
          "meta",
          buildJsonObject {
            put(
              "profile",
              buildJsonArray {
                // The rota's own profile always comes first, followed by any additional profiles,
                // so the profile array is never empty.
                add(CuraAppointmentRota.fhirProfile)
                resource.meta?.additionalProfiles?.forEach { add(it) }
              },
            )
            resource.meta?.lastUpdated?.let { put("lastUpdated", it) }
            // versionId comes from the version carried on the Id, not from the meta object.
            resource.id.version?.let { put("versionId", it) }

            // The timestamp extensions are written only when meta has timestamps. Each of the four
            // is added only when CuraTimestampMapper returns a non-null object for it.
            resource.meta?.timestamps?.let { timestamps ->
              put(
                "extension",
                buildJsonArray {
                  // Only the nested "extension" member of the mapped timestamp is kept, and the
                  // url is replaced by the profile for this timestamp kind. If the mapped object
                  // has no "extension", the entry holds just the url.
                  CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { element ->
                    add(
                      buildJsonObject {
                        put("url", SystemCreatedTimestamp.fhirProfile)
                        if (element["extension"] != null) {
                          put("extension", element["extension"]!!)
                        }
                      },
                    )
                  }
                  CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { element ->
                    add(
                      buildJsonObject {
                        put("url", SystemUpdatedTimestamp.fhirProfile)
                        if (element["extension"] != null) {
                          put("extension", element["extension"]!!)
                        }
                      },
                    )
                  }
                  CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { element ->
                    add(
                      buildJsonObject {
                        put("url", ClientCreatedTimestamp.fhirProfile)
                        if (element["extension"] != null) {
                          put("extension", element["extension"]!!)
                        }
                      },
                    )
                  }
                  // The client-updated timestamp follows the same pattern with its own profile
                  // url, and it is written last of the four.
                  CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { element ->
                    add(
                      buildJsonObject {
                        put("url", ClientUpdatedTimestamp.fhirProfile)
                        if (element["extension"] != null) {
                          put("extension", element["extension"]!!)
                        }
                      },
                    )
                  }
                },
              )
            }
          },
        )
        // The identifier is written as a one-element array, which matches mapJson reading only
        // index 0.
        resource.identifier?.let {
          put(
            "identifier",
            buildJsonArray {
              add(FhirHelper.toFhir(it))
            },
          )
        }
        // The code is left out when the mapper returns null, even though mapJson treats it as
        // required.
        CodeableConceptMapper.mapToFhir(resource.code)?.let { put("code", it) }
        // The subject is always written, since it is a required field.
        put("subject", FhirHelper.toFhir(resource.subject))
        put(
          "extension",
          buildJsonArray {
            // The two date entries always come first in the extension array, ahead of the optional
            // list entries. toFhir writes the date value into the same object as the url.
            add(
              buildJsonObject {
                put("url", "http://curafhir.dk/x/CuraAppointmentRota/firstStartDate")
                FhirHelper.toFhir(this, resource.firstStartDate)
              },
            )
            add(
              buildJsonObject {
                put("url", "http://curafhir.dk/x/CuraAppointmentRota/lastEndDate")
                FhirHelper.toFhir(this, resource.lastEndDate)
              },
            )
            // Each reference gets its own extension entry carrying the same url, and a null list
            // writes none.
            resource.plannedProcedureRequest?.forEach { item ->
              add(
                buildJsonObject {
                  put("url", "http://curafhir.dk/x/CuraAppointmentRota/plannedProcedureRequest")
                  FhirHelper.toFhir(this, item)
                },
              )
            }
            resource.tentativeAppointment?.forEach { item ->
              add(
                buildJsonObject {
                  put("url", "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment")
                  // The mapped appointment's keys are copied into the entry after the url. A null
                  // mapping result leaves an entry holding only the url.
                  TentativeAppointmentMapper.mapToFhir(item)?.forEach { put(it.key, it.value) }
                },
              )
            }
          },
        )
      }
    }
  }
}
