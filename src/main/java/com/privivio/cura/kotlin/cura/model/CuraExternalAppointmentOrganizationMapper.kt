/*
 * Converts in both directions between FHIR Organization JSON and the
 * CuraExternalAppointmentOrganization model. mapJson reads the id, name, addresses, first
 * identifier, telecom and meta, and hands the nested parts to the address, contact point and
 * identifier mappers. mapToFhir rebuilds an Organization object: it writes the profile, version
 * and timestamp meta, then the identifier, name, telecom and address. Both return null for null
 * input, and because the companion object is the BaseResourceMapper, callers use the class name
 * directly.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraAddress
import com.privivio.cura.kotlin.core.model.CuraAddressMapper
import com.privivio.cura.kotlin.core.model.CuraContactPoint
import com.privivio.cura.kotlin.core.model.CuraContactPointMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

public class CuraExternalAppointmentOrganizationMapper {
  public companion object : BaseResourceMapper<CuraExternalAppointmentOrganization> {
    public override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>):
        CuraExternalAppointmentOrganization? {
      if (jsonResource == null) {
        return null
      }
      // A missing id always throws, and the message says "resource: null" because no id exists yet
      // to name the resource.
      val id: Id = JsonModelHelper.getId(jsonResource)
        ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
      // When name is absent, the invalid-entity handler may supply a replacement, which is cast to
      // String; only if it returns null is the exception thrown.
      val name: String = StringMapper.mapJson(jsonResource["name"])
        ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraExternalAppointmentOrganization", "name")
          ?: throw PlatformServiceException("Required value for field: CuraExternalAppointmentOrganization.name of type: ${String::class.simpleName} not found for resource: $id")) as String
      val address: List<CuraAddress>? = CuraAddressMapper.mapJsonList(jsonResource["address"]?.jsonArray?.toList(), includes)
      // Only the element at index 0 of the identifier array is read and any later ones are
      // dropped; a missing or empty array passes null to IdentifierMapper.
      val identifier: Identifier? = IdentifierMapper.mapJson(jsonResource["identifier"]?.jsonArray?.getOrNull(0)?.jsonObject)
      val telecom: List<CuraContactPoint>? = CuraContactPointMapper.mapJsonList(jsonResource["telecom"]?.jsonArray?.toList(), includes)
      val meta: MetaInformation? = JsonModelHelper.getMetaInformation(jsonResource, CuraExternalAppointmentOrganization.fhirProfile)
      return CuraExternalAppointmentOrganization(id, name, address, identifier, telecom, meta)
    }

    public override fun mapToFhir(resource: CuraExternalAppointmentOrganization?): JsonObject? {
      if (resource == null) {
        return null
      }
      return buildJsonObject {
        put("resourceType", "Organization")
        put("id", resource.id.idPart)
        put(
          "meta",
          buildJsonObject {
            put(
              "profile",
              buildJsonArray {
                // The model's own profile always comes first, followed by any additional profiles
                // in their order, so two extras give a three-entry array.
                add(CuraExternalAppointmentOrganization.fhirProfile)
                resource.meta?.additionalProfiles?.forEach { add(it) }
              }
            )
            // A null lastUpdated leaves the key out instead of writing a JSON null.
            if (resource.meta?.lastUpdated != null) {
              put("lastUpdated", resource.meta?.lastUpdated)
            }
            if (resource.id.version != null) {
              put("versionId", resource.id.version)
            }
      // Each of the four timestamps is written only if CuraTimestampMapper returns non-null for
      // it. The entry takes the url for its kind and copies only the mapped timestamp's nested
      // "extension". When timestamps exists but all four map to null, an empty extension array is
      // still written.
      resource.meta?.timestamps?.let{ timestamps -> put("extension", buildJsonArray {
        (CuraTimestampMapper.mapToFhir(timestamps.serverCreated))?.let{ timestamp -> add(buildJsonObject {
    put("url", SystemCreatedTimestamp.fhirProfile)
    timestamp["extension"]?.let{ put("extension", it) }
  })}
        (CuraTimestampMapper.mapToFhir(timestamps.serverUpdated))?.let{ timestamp -> add(buildJsonObject {
    put("url", SystemUpdatedTimestamp.fhirProfile)
    timestamp["extension"]?.let{ put("extension", it) }
  })}
        (CuraTimestampMapper.mapToFhir(timestamps.clientCreated))?.let{ timestamp -> add(buildJsonObject {
    put("url", ClientCreatedTimestamp.fhirProfile)
    timestamp["extension"]?.let{ put("extension", it) }
  })}
        (CuraTimestampMapper.mapToFhir(timestamps.clientUpdated))?.let{ timestamp -> add(buildJsonObject {
    put("url", ClientUpdatedTimestamp.fhirProfile)
    timestamp["extension"]?.let{ put("extension", it) }
  })}
      }) }
          }
        )
        // The identifier is written as a one-element array, which matches mapJson reading only
        // index 0.
        resource.identifier?.let{ identifier -> put("identifier", buildJsonArray { add(FhirHelper.toFhir(identifier)) }) }
        put("name", FhirHelper.toFhir(resource.name))
        // Contact points whose mapper returns null are skipped, so the array can be shorter than
        // the list. An empty list gives an empty array, and a null list leaves the key out;
        // address below follows the same rules.
        resource.telecom?.let{ telecom -> put("telecom", buildJsonArray { telecom.forEach { element -> CuraContactPointMapper.mapToFhir(element)?.let{ add(it) } } }) }
        resource.address?.let{ address -> put("address", buildJsonArray { address.forEach { element -> CuraAddressMapper.mapToFhir(element)?.let{ add(it) } } }) }
      }
    }
  }
}
