/*
 * Converts ServiceAccount domain objects to and from FHIR Device JSON built with
 * kotlinx.serialization. mapJson reads the id, the first identifier, status, type and url-keyed
 * extension entries. Fields that must be present go through required with CoreInvalidEntityHandler
 * and the resource id. mapToFhir writes the same extension URLs back, along with the meta profile,
 * version and timestamp extensions. The URL strings in the two methods must stay identical for a
 * resource to survive a round trip.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper.Companion.findJsonObject
import com.privivio.cura.kotlin.basictypes.JsonHelper.Companion.findJsonObjectList
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.Companion.getMetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.CoreReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.DeviceStatusEnum

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import com.privivio.cura.kotlin.dataservice.coredataservice.required
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler

class ServiceAccountMapper {
  /**
   * Putting the BaseResourceMapper in the companion object lets callers use
   * ServiceAccountMapper.mapJson and mapToFhir without creating an instance.
   */
  companion object: BaseResourceMapper<ServiceAccount> {
    /**
     * A null resource maps to null without throwing; a present resource must carry an id and every
     * required field.
     */
    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): ServiceAccount? {
      // The let makes a null resource return null. Otherwise the ServiceAccount built below is the
      // result.
      return jsonResource?.let {
        // This is null when the resource has no extension array. It throws if extension is present
        // but is not a JSON array.
        val extension = jsonResource["extension"]?.jsonArray
        // The id is mandatory and cannot be supplied by the invalid entity handler
        val id = JsonModelHelper.getId(jsonResource)
          ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
        // The id is resolved first because its string form labels every required call, so a
        // missing field is reported against this resource. The identifier comes only from element
        // 0 of the identifier array, and an empty array gives null to required. The
        // securityCompartment and securityRole fields skip required and are therefore optional.
        // Compartment extensions without a valueCoding object are dropped by mapNotNull.
        ServiceAccount(id,
          displayName = StringMapper.mapJson(
            extension.findJsonObject("url",
              "http://curafhir.dk/x/ServiceAccount/displayName")?.jsonObject
          ).required(CoreInvalidEntityHandler, "ServiceAccount", "displayName", id.toString()),
          external = BooleanMapper.mapJson(
            extension.findJsonObject("url",
              "http://curafhir.dk/x/ServiceAccount/external")?.jsonObject
          ).required(CoreInvalidEntityHandler, "ServiceAccount", "external", id.toString()),
          identifier = IdentifierMapper.mapJson(jsonResource["identifier"]?.jsonArray?.getOrNull(0)?.jsonObject).required(CoreInvalidEntityHandler, "ServiceAccount", "identifier", id.toString()),
          status = DeviceStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content).required(CoreInvalidEntityHandler, "ServiceAccount", "status", id.toString()),
          type = CodeableConceptMapper.mapJson(jsonResource["type"]?.jsonObject, includes).required(CoreInvalidEntityHandler, "ServiceAccount", "type", id.toString()),
          securityCompartment = CodingMapper.mapJsonList(
            extension.findJsonObjectList(
              "url",
              "http://curafhir.dk/x/ServiceAccount/securityCompartment"
            )?.mapNotNull { it.jsonObject["valueCoding"]?.jsonObject }, includes
          ),
          securityRole = CoreReferenceMapper.mapJsonList(
            extension.findJsonObjectList(
              "url",
              "http://curafhir.dk/x/ServiceAccount/securityRole"
            ), includes
          ),
          meta = JsonModelHelper.getMetaInformation(jsonResource, ServiceAccount.fhirProfile)
        )
      }
    }

    /**
     * A null resource yields null, matching mapJson.
     */
    override fun mapToFhir(resource: ServiceAccount?): JsonObject? {
      return resource?.let {
        buildJsonObject {
          // A service account is stored as a FHIR Device, which is why the status is read through
          // DeviceStatusEnum.
          put("resourceType","Device")
          put("id", resource.id.idPart)
          put("meta", buildJsonObject {
            // The ServiceAccount profile is always listed first, followed by any additional
            // profiles from meta.
            putJsonArray("profile") {
              add(ServiceAccount.fhirProfile)
              resource.meta?.additionalProfiles?.forEach { add(it) }
            }
            // This guard, and the one on versionId, leaves the key out entirely instead of writing
            // it with a JSON null value.
            if(resource.meta?.lastUpdated != null)
              put("lastUpdated", resource.meta?.lastUpdated)
            if(resource.id.version != null)
              put("versionId", resource.id.version)
            // The extension array is written whenever timestamps is non-null. It stays empty if
            // all four timestamps map to null.
            resource.meta?.timestamps?.let { timestamp ->
              putJsonArray("extension") {
                // Only the nested extension of each mapped timestamp is copied, under the URL of
                // the matching timestamp profile. The same pattern repeats for the three
                // timestamps below.
                CuraTimestampMapper.mapToFhir(timestamp.serverCreated)?.let { json->
                  add(buildJsonObject {
                    put("url", SystemCreatedTimestamp.fhirProfile)
                    json["extension"]?.let {
                      put("extension", it)
                    }
                  })
                }
                CuraTimestampMapper.mapToFhir(timestamp.serverUpdated)?.let { json->
                  add(buildJsonObject {
                    put("url", SystemUpdatedTimestamp.fhirProfile)
                    json["extension"]?.let {
                      put("extension", it)
                    }
                  })
                }
                CuraTimestampMapper.mapToFhir(timestamp.clientCreated)?.let { json->
                  add(buildJsonObject {
                    put("url", ClientCreatedTimestamp.fhirProfile)
                    json["extension"]?.let {
                      put("extension", it)
                    }
                  })
                }
                CuraTimestampMapper.mapToFhir(timestamp.clientUpdated)?.let { json->
                  add(buildJsonObject {
                    put("url", ClientUpdatedTimestamp.fhirProfile)
                    json["extension"]?.let {
                      put("extension", it)
                    }
                  })
                }
              }
            }

          })

          // A one-element array mirrors mapJson, which reads only the first identifier.
          putJsonArray("identifier") {
            add(resource.identifier.toFhir())
          }

          // The type key is omitted when CodeableConceptMapper returns null.
          resource.type.let { CodeableConceptMapper.mapToFhir(it)?.let { put("type", it) } }

          put("status", resource.status.toFhir())

          // displayName is always written first and external last. The security entries fall
          // between them, one extension per element.
          putJsonArray("extension") {
            add(buildJsonObject {
              put("url", "http://curafhir.dk/x/ServiceAccount/displayName")
              put("valueString", resource.displayName)
            })

            // When CodingMapper returns null, the entry keeps only its url, and mapJson then skips
            // it because it has no valueCoding.
            resource.securityCompartment?.forEach { coding ->
                add(buildJsonObject {
                  put("url", "http://curafhir.dk/x/ServiceAccount/securityCompartment")
                  CodingMapper.mapToFhir(coding)?.let { put("valueCoding", it) }
                })
            }
            resource.securityRole?.forEach { reference ->
              add(buildJsonObject {
                put("url", "http://curafhir.dk/x/ServiceAccount/securityRole")
                toFhir(reference)
              })
            }
            add(buildJsonObject {
              put("url", "http://curafhir.dk/x/ServiceAccount/external")
              toFhir(resource.external)
            })
          }
        }
      }
    }
  }
}
